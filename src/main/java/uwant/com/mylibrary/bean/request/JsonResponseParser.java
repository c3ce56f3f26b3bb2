package uwant.com.mylibrary.bean.request;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.xutils.http.app.HttpRetryHandler;
import org.xutils.http.app.ResponseParser;
import org.xutils.http.request.UriRequest;

import java.lang.reflect.Type;

import uwant.com.mylibrary.request.ServiceException;

/**
 * Reads an envelope into the callback's full generic type. A status other than SUCCESS_STATUS
 * throws ServiceException(status, msg), which xUtils hands to Callback.onError.
 */
public class JsonResponseParser implements ResponseParser {
    private static final Gson GSON = new Gson();

    static {
        // A business error is an answer, not a failed connection: xUtils must not resend the GET.
        new HttpRetryHandler() {
            {
                blackList.add(ServiceException.class);
            }
        };
    }

    @Override
    public void checkResponse(UriRequest request) throws Throwable {
    }

    @Override
    public Object parse(Type resultType, Class<?> resultClass, String result) throws Throwable {
        JsonObject json = JsonParser.parseString(result).getAsJsonObject();
        String status = string(json.get("status"));
        if (!BaseResult.SUCCESS_STATUS.equals(status)) {
            throw new ServiceException(status, string(json.get("msg")));
        }
        return GSON.fromJson(json, resultType);
    }

    private static String string(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}
