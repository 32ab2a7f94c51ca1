package unnamed;

public final class UnifiedListenerManagerFactory extends LambdaBase implements Initializer<DownloadListenerManager> {
    public static final UnifiedListenerManagerFactory INSTANCE;

    static {
        INSTANCE = new UnifiedListenerManagerFactory();
    }

    public UnifiedListenerManagerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DownloadListenerManager();
    }
}
