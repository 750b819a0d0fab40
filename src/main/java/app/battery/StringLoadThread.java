/*
 * Worker thread that loads url through HttpCallbacks.loadString and passes the text to callback on
 * this same thread.
 */
package app.battery;

public final class StringLoadThread extends Thread {

    public final String url;

    public final HttpCallbacks.ResponseCallback callback;

    public StringLoadThread(String url, HttpCallbacks.ResponseCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            String json = HttpCallbacks.loadString(url);
            if (callback != null) callback.onResponse(json);
        } catch (Exception e) {
            // Failures from the load or from the callback are only printed, and callback never
            // receives an error.
            e.printStackTrace();
        }

    }
}
