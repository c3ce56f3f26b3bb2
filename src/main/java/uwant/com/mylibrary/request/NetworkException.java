package uwant.com.mylibrary.request;

/**
 * The request did not reach the server; callbacks pass over it silently.
 */
public class NetworkException extends Exception {
}
