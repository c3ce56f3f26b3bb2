/*
 * Holds the status and msg that Gson fills from a response; isSuccess compares status with "200"
 * as a string, so a missing status counts as failure.
 */
package uwant.com.mylibrary.bean.request;

import org.xutils.http.annotation.HttpResponse;

/**
 * The envelope {"status", "msg", "result"} without a result.
 */
@HttpResponse(parser = JsonResponseParser.class)
public class BaseResult {
    public static final String SUCCESS_STATUS = "200";

    private String status;
    private String msg;

    public boolean isSuccess() {
        return SUCCESS_STATUS.equals(status);
    }

    public String getMsg() {
        return msg;
    }
}
