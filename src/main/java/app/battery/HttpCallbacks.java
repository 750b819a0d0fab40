package app.battery;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain HTTP loads for the worker threads: the body of a successful answer as text, null for any
 * other status.
 */
public final class HttpCallbacks {

    private static final OkHttpClient client = new OkHttpClient();

    /** GETs url. */
    public static String loadString(String url) throws IOException {
        return load(new Request.Builder().url(url).build());
    }

    /** POSTs params, a form-encoded body such as "a=1&b=2", to url. */
    public static String loadPair(String url, String params) throws IOException {
        RequestBody body = RequestBody.create(params, MediaType.get("application/x-www-form-urlencoded"));
        return load(new Request.Builder().url(url).post(body).build());
    }

    private static String load(Request request) throws IOException {
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful() ? response.body().string() : null;
        }
    }

    /** Gets the text a load gave. */
    public interface ResponseCallback {
        void onResponse(String response);
    }
}
