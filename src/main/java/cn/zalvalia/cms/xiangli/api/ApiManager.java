/*
 * Builds xUtils RequestParams for GET, form POST, multipart upload, file download and JSON POST
 * calls, then hands them to x.http() and returns the Cancelable so callers can abort. Every method
 * except DownLoadFile sends the caller's token unchanged as the Authorization header. Get and Post
 * also add device and app-v headers, plus channel headers for the ks1 to ks5 environments.
 * UpLoadFile and postJson send a NetVersion header instead. All results and failures are delivered
 * only through the supplied callback.
 */
package cn.zalvalia.cms.xiangli.api;

import android.util.Log;

import cn.zalvalia.cms.xiangli.utils.Utils;

import com.google.gson.Gson;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.http.body.StringBody;
import org.xutils.x;

public class ApiManager {

    /**
     * get请求 Token
     */
    public static <T> Callback.Cancelable Get(String url, Map<String, String> params, Callback.CommonCallback<T> callback, String token) {
        RequestParams rp = new RequestParams(url);
        rp.addHeader("Authorization", token);
        rp.addHeader("device", "android");
        rp.addHeader("app-v", Utils.getVersion());
        // Only Get sends X-Request-From; Post sets the other headers but not this one.
        rp.addHeader("X-Request-From", "mtop");

        // The channel headers are added only when getWebEnv() exactly equals one of ks1 to ks5,
        // and channel-name repeats that value. For example, ks3 gives channel 1 and channel-name
        // ks3, while any other environment gets neither header.
        if (Utils.getWebEnv().equals("ks1") || Utils.getWebEnv().equals("ks2") || Utils.getWebEnv().equals("ks3") || Utils.getWebEnv().equals("ks4") || Utils.getWebEnv().equals("ks5")) {
            rp.addHeader("channel", "1");
            rp.addHeader("channel-name", Utils.getWebEnv());
        }
        // A null map sends the bare URL; otherwise each entry becomes one query parameter in the
        // map's iteration order.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                rp.addQueryStringParameter(entry.getKey(), entry.getValue());
            }

        }

        // Logs only the parameter map, not the URL, and at error level.
        Log.e("请求参数API", String.valueOf(params));

        return x.http().get(rp, callback);
    }


    /**
     * post请求 Token
     */
    public static <T> Callback.Cancelable Post(String url, Map<String, Object> params, Callback.CommonCallback<T> callback, String token) {

        RequestParams rp = new RequestParams(url);
        rp.addHeader("Authorization", token);
        rp.addHeader("device", "android");
        rp.addHeader("app-v", Utils.getVersion());

        if (Utils.getWebEnv().equals("ks1") || Utils.getWebEnv().equals("ks2") || Utils.getWebEnv().equals("ks3") || Utils.getWebEnv().equals("ks4") || Utils.getWebEnv().equals("ks5")) {
            rp.addHeader("channel", "1");
            rp.addHeader("channel-name", Utils.getWebEnv());
        }
        // Both timeouts are in milliseconds, so 60 * 1000 is 60 seconds; Get leaves the xUtils
        // defaults in place.
        rp.setConnectTimeout(60 * 1000);
        rp.setReadTimeout(60 * 1000);

        Log.e("API,request:", url + " <----> " + params);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {

                // Each list element is added under the same key, and the list itself is not. The
                // cast assumes String elements, so any other element type throws
                // ClassCastException inside the loop.
                if (entry.getValue() instanceof List<?>) {
                    List<String> paths = (List<String>) entry.getValue();
                    for (String path : paths) {
                        rp.addParameter(entry.getKey(), path);
                    }
                } else {
                    rp.addParameter(entry.getKey(), entry.getValue());
                }
            }

        }
        return x.http().post(rp, callback);
    }


    /**
     * 文件上传
     */
    public static <T> Callback.Cancelable UpLoadFile(String url, Map<String, Object> params, Callback.CommonCallback<T> callback, String token) {

        // Uses a NetVersion header instead of the app-v, device and channel headers that Get and
        // Post send.
        RequestParams rp = new RequestParams(url);
        rp.setConnectTimeout(1000 * 60);
        rp.setReadTimeout(1000 * 60);
        rp.addHeader("NetVersion", Utils.getVersion());
        rp.addHeader("Authorization", token);

        Log.e("API,request:", url + " <----> " + params);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Entries with null values are skipped entirely, whereas Post passes them through.
                if (entry.getValue() != null) {

                    // The list check runs before the key check, so a list under "file" still
                    // yields one part per path. For example, {"file": "/a.jpg", "type": 2} gives
                    // one file part and a text part "2". A non-String value under "file" throws
                    // ClassCastException at the cast.
                    if (entry.getValue() instanceof List<?>) {
                        List<String> paths = (List<String>) entry.getValue();
                        for (String path : paths) {
                            rp.addBodyParameter(entry.getKey(), new File(path));
                        }
                    } else if (entry.getValue() instanceof File) {
                        rp.addBodyParameter(entry.getKey(), (File) entry.getValue());
                    } else if ("file".equals(entry.getKey())) {
                        rp.addBodyParameter(entry.getKey(), new File((String) entry.getValue()));
                    } else {
                        rp.addBodyParameter(entry.getKey(), entry.getValue().toString());
                    }
                }
            }

        }

        // Multipart is forced, so even a map holding only text fields goes out as multipart form
        // data.
        rp.setMultipart(true);
        return x.http().post(rp, callback);
    }

    /**
     * 下载文件
     */
    public static <T> Callback.Cancelable DownLoadFile(String url, String filepath, Callback.CommonCallback<T> callback) {
        // No Authorization or version headers are added. With auto-resume on, xUtils can continue
        // a partial file at filepath rather than restart it.
        RequestParams rp = new RequestParams(url);
        rp.setAutoResume(true);
        rp.setSaveFilePath(filepath);
        return x.http().get(rp, callback);
    }

    /**
     * Gson serializes paramObj into a UTF-8 string body. A null paramObj posts with no body. If
     * serialization throws, the exception is only logged and the request still goes out without a
     * body.
     */
    public static <T> Callback.Cancelable postJson(String url, Object paramObj, Callback.CommonCallback<T> callback, String token) {

        RequestParams rp = new RequestParams(url);
        rp.addHeader("NetVersion", Utils.getVersion());
        rp.addHeader("Authorization", token);
        if (paramObj != null) {
            try {
                Gson g = new Gson();
                String param = g.toJson(paramObj);
                Log.e("API,request:", url + " <----> " + param);
                StringBody sb = new StringBody(param, "UTF-8");
                rp.setRequestBody(sb);
            } catch (Exception e) {
                Log.e("API,request:", url + " <----> ", e);
            }
        }
        return x.http().post(rp, callback);
    }
}
