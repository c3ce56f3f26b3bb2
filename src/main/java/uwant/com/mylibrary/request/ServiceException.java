package uwant.com.mylibrary.request;

/**
 * A non-success status of the response envelope, with the server's code and message.
 */
public class ServiceException extends Exception {
    private final String code;

    public ServiceException(String code, String msg) {
        super(msg);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
