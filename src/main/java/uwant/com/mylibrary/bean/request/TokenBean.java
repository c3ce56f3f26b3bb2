package uwant.com.mylibrary.bean.request;

/**
 * Base of the result beans that the server hands out with a login token.
 */
public class TokenBean {
}
