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
public class TextToSpeechClient {
    public final Context context;
    /** The connection while binding, until the service connects. */
    public ServiceConnection connectingConnection;
    /** The established connection. */
    public Connection serviceConnection;
    private final OnInitListener initListener;
    /** The engine parameters sent once connected. */
    private final Bundle initParams;
    /** Guards connectingConnection, serviceConnection and utteranceParams. */
    public final Object startLock = new Object();
    private volatile ReadAloudCallback progressListener;
    /** The caller's identity at the service, and the callback the service reports to. */
    private final ProgressCallback progressCallback = new ProgressCallback();
    /** The parameters sent with each utterance. */
    public final Bundle utteranceParams = new Bundle();

    public TextToSpeechClient(Context context, OnInitListener listener, Bundle params) {
        this.context = context;
        initListener = listener;
        initParams = params;
        connect();
    }

    /** Binds to the service; -1, which the init listener hears too, when binding fails. */
    private int connect() {
        Connection connection = new Connection();
        synchronized (startLock) {
            connectingConnection = connection;
        }
        if (!context.bindService(new Intent(context, TextToSpeechService.class), connection, Context.BIND_AUTO_CREATE)) {
            synchronized (startLock) {
                connectingConnection = null;
            }
            initListener.onInit(TextToSpeechService.ERROR);
            return TextToSpeechService.ERROR;
        }
        return TextToSpeechService.SUCCESS;
    }

    /** Speaks text under the utterance id; 0, or -1 when it could not be queued. */
    public int speak(String utteranceId, String text, int queueMode) {
        Bundle params;
        synchronized (startLock) {
            params = new Bundle(utteranceParams);
        }
        return (Integer) run(service -> service.speak(progressCallback, text, queueMode, params, utteranceId),
                TextToSpeechService.ERROR, true, true);
    }

    /** Stops this client's utterances. */
    public int stop() {
        return (Integer) run(service -> service.stop(progressCallback), TextToSpeechService.ERROR, false, true);
    }

    private Object run(Action action, Object errorResult, boolean reconnect, boolean onlyEstablished) {
        synchronized (startLock) {
            return serviceConnection == null ? errorResult : serviceConnection.runAction(action, errorResult, reconnect, onlyEstablished);
        }
    }

    public IBinder getCallerIdentity() {
        return progressCallback;
    }

    public void setListener(ReadAloudCallback listener) {
        progressListener = listener;
    }

    /** Hears whether the connection to the service is ready (0) or failed (-1). */
    public interface OnInitListener {
        void onInit(int status);
    }

    /** An action run on the connected service. */
    public interface Action {
        Object run(ITextToSpeechService service) throws RemoteException;
    }

    public class Connection implements ServiceConnection {
        private ITextToSpeechService service;
        private boolean established;

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            ITextToSpeechService connected = new ITextToSpeechService.Stub.Proxy(binder);
            synchronized (startLock) {
                // A connection given up while binding does not take over.
                if (connectingConnection != this) {
                    return;
                }
                connectingConnection = null;
                serviceConnection = this;
                service = connected;
            }
            int status = TextToSpeechService.SUCCESS;
            try {
                connected.setCallback(progressCallback, progressCallback);
                connected.setParams(progressCallback, initParams);
                synchronized (startLock) {
                    established = true;
                }
            } catch (RemoteException ex) {
                status = TextToSpeechService.ERROR;
            }
            initListener.onInit(status);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            disconnect();
        }

        /** Forgets the service; the caller unbinds. */
        public void disconnect() {
            synchronized (startLock) {
                service = null;
                established = false;
                if (serviceConnection == this) {
                    serviceConnection = null;
                }
            }
        }

        /** Runs the action on the service, or gives errorResult when there is none or it fails. */
        public Object runAction(Action action, Object errorResult, boolean reconnect, boolean onlyEstablished) {
            synchronized (startLock) {
                try {
                    if (service == null || (onlyEstablished && !established)) {
                        return errorResult;
                    }
                    return action.run(service);
                } catch (RemoteException ex) {
                    if (reconnect) {
                        context.unbindService(this);
                        disconnect();
                        TextToSpeechClient.this.connect();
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
                ReadAloudCallback listener = progressListener;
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
