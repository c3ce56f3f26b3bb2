package uwant.com.mylibrary.permission;

/**
 * Asked after a refusal the system would explain; the answer decides whether to request again.
 */
public interface AskAgainCallback {
    void showRequestPermission(UserResponse response);

    interface UserResponse {
        void result(boolean askAgain);
    }
}
