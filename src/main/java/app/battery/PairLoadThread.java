package app.battery;


/**
 * Like StringLoadThread, but posts params to url. callback runs on this worker thread, and
 * failures are only logged.
 */
public final class PairLoadThread extends Thread {

    public final String url;
    public final String params;

    public final HttpCallbacks.ResponseCallback callback;

    public PairLoadThread(String url, String params, HttpCallbacks.ResponseCallback callback) {
        this.url = url;
        this.params = params;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            String json = HttpCallbacks.loadPair(url, params);
            if (callback != null) callback.onResponse(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
