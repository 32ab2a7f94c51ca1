package unnamed;

/** Launch count kept as JSON in the app_user_status preference. */
public class UserStatus {
    public int startIndex;

    public UserStatus(Object marker) {
    }
}
