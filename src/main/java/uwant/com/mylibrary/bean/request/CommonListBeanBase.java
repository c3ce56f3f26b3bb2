/*
 * Adds a result list whose element type comes from the request's generic type argument.
 */
package uwant.com.mylibrary.bean.request;

import java.util.List;

import org.xutils.http.annotation.HttpResponse;

@HttpResponse(parser = JsonResponseParser.class)
public class CommonListBeanBase<T> extends BaseResult {
    private List<T> result;

    public List<T> getResult() {
        return result;
    }
}
