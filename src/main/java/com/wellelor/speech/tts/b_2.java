package com.wellelor.speech.tts;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import app.helper.ReadAloudCallback;

/**
 * The client of the app's TextToSpeechService: binds to it, then speaks and stops through its
 * binder. The init listener hears when the connection is ready; the progress of the utterances
 * goes to the listener set with setListener, on the main thread.
 */
public class b_2 {
    public final Context a_4;
    /** The connection while binding, until the service connects. */
    public ServiceConnection b;
    /** The established connection. */
    public c_2 c;
    private final d_2 d;
    /** The engine parameters sent once connected. */
    private final Bundle e;
    /** Guards b, c and i. */
    public final Object f = new Object();
    private volatile ReadAloudCallback g;
    /** The caller's identity at the service, and the callback the service reports to. */
    private final ProgressCallback h = new ProgressCallback();
    /** The parameters sent with each utterance. */
    public final Bundle i = new Bundle();

    public b_2(Context context, d_2 listener, Bundle params) {
        a_4 = context;
        d = listener;
        e = params;
        a();
    }

    /** Binds to the service; -1, which the init listener hears too, when binding fails. */
    private int a() {
        c_2 connection = new c_2();
        synchronized (f) {
            b = connection;
        }
        if (!a_4.bindService(new Intent(a_4, TextToSpeechService.class), connection, Context.BIND_AUTO_CREATE)) {
            synchronized (f) {
                b = null;
            }
            d.onInit(TextToSpeechService.ERROR);
            return TextToSpeechService.ERROR;
        }
        return TextToSpeechService.SUCCESS;
    }

    /** Speaks text under the utterance id; 0, or -1 when it could not be queued. */
    public int b(String utteranceId, String text, int queueMode) {
        Bundle params;
        synchronized (f) {
            params = new Bundle(i);
        }
        return (Integer) run(service -> service.speak(h, text, queueMode, params, utteranceId),
                TextToSpeechService.ERROR, true, true);
    }

    /** Stops this client's utterances. */
    public int c() {
        return (Integer) run(service -> service.stop(h), TextToSpeechService.ERROR, false, true);
    }

    private Object run(e_2 action, Object errorResult, boolean reconnect, boolean onlyEstablished) {
        synchronized (f) {
            return c == null ? errorResult : c.b(action, errorResult, reconnect, onlyEstablished);
        }
    }

    public IBinder getCallerIdentity() {
        return h;
    }

    public void setListener(ReadAloudCallback listener) {
        g = listener;
    }

    /** Hears whether the connection to the service is ready (0) or failed (-1). */
    public interface d_2 {
        void onInit(int status);
    }

    /** An action run on the connected service. */
    public interface e_2 {
        Object a(ITextToSpeechService service) throws RemoteException;
    }

    public class c_2 implements ServiceConnection {
        private ITextToSpeechService service;
        private boolean established;

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            ITextToSpeechService connected = new ITextToSpeechService.Stub.Proxy2(binder);
            synchronized (f) {
                // A connection given up while binding does not take over.
                if (b != this) {
                    return;
                }
                b = null;
                c = this;
                service = connected;
            }
            int status = TextToSpeechService.SUCCESS;
            try {
                connected.setCallback(h, h);
                connected.setParams(h, e);
                synchronized (f) {
                    established = true;
                }
            } catch (RemoteException ex) {
                status = TextToSpeechService.ERROR;
            }
            d.onInit(status);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            a();
        }

        /** Forgets the service; the caller unbinds. */
        public void a() {
            synchronized (f) {
                service = null;
                established = false;
                if (c == this) {
                    c = null;
                }
            }
        }

        /** Runs the action on the service, or gives errorResult when there is none or it fails. */
        public Object b(e_2 action, Object errorResult, boolean reconnect, boolean onlyEstablished) {
            synchronized (f) {
                try {
                    if (service == null || (onlyEstablished && !established)) {
                        return errorResult;
                    }
                    return action.a(service);
                } catch (RemoteException ex) {
                    if (reconnect) {
                        a_4.unbindService(this);
                        a();
                        b_2.this.a();
                    }
                    return errorResult;
                }
            }
        }
    }

    private final class ProgressCallback extends ITextToSpeechCallback.Stub {
        private final Handler main = new Handler(Looper.getMainLooper());

        private void post(int event) {
            main.post(() -> {
                ReadAloudCallback listener = g;
                if (listener == null) {
                    return;
                }
                if (event == 0) {
                    listener.onStart();
                } else if (event == 1) {
                    listener.onNext();
                } else {
                    listener.onStop();
                }
            });
        }

        @Override
        public void onStart(String utteranceId) {
            post(0);
        }

        @Override
        public void onSuccess(String utteranceId) {
            post(1);
        }

        @Override
        public void onStop(String utteranceId) {
            post(2);
        }

        @Override
        public void onError(String utteranceId, int errorCode) {
            post(2);
        }
    }
}
