package app.battery;


/**
 * Like StringLoadThread, but loads with both key and url. callback runs on this worker thread, and
 * failures are only logged.
 */
public final class PairLoadThread extends Thread {

    public final String key;
    public final String url;

    public final HttpCallbacks.ResponseCallback callback;

    public PairLoadThread(String key, String url, HttpCallbacks.ResponseCallback callback) {
        this.key = key;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            String json = HttpCallbacks.loadPair(key, url);
            if (callback != null) callback.onResponse(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
