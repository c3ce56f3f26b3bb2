/*
 * Adds a result of the request's own generic type to the status-and-msg envelope.
 */
package uwant.com.mylibrary.bean.request;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class CommonBeanBase<T> extends BaseResult {
    private T result;

    public T getResult() {
        return result;
    }
}
