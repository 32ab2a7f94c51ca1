package config;

/** The policy page last opened. */
public class AppConfig {
    public static String currentPolicy;
}
