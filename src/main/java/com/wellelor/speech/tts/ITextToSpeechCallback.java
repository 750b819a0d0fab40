/*
 * Defines a binder interface with four progress events keyed by utterance id, plus the Stub and
 * Proxy that carry them across processes. A Proxy packs the interface token, the id and, for
 * onError only, the error code into a Parcel, then sends a one-way transaction. On the receiving
 * side the Stub checks the token, reads the same fields in the same order and calls the matching
 * method. Both sides must agree on the descriptor string and the four transaction codes.
 */
package com.wellelor.speech.tts;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which the service reports the progress of a caller's utterances.
 */
public interface ITextToSpeechCallback extends IInterface {

    void onStart(String utteranceId) throws RemoteException;

    void onSuccess(String utteranceId) throws RemoteException;

    void onStop(String utteranceId) throws RemoteException;

    void onError(String utteranceId, int errorCode) throws RemoteException;

    /**
     * Binder stub that dispatches incoming calls to the callback.
     */
    abstract class Stub extends Binder implements ITextToSpeechCallback {
        private static final String DESCRIPTOR = "com.wellelor.speech.tts.ITextToSpeechCallback";

        /**
         * The codes run consecutively from FIRST_CALL_TRANSACTION, which lets onTransact test its
         * range with two comparisons. Reordering them changes the wire protocol.
         */
        static final int TRANSACTION_onStart = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onSuccess = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_onStop = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 3;

        public Stub() {
            // Registers this object under the descriptor, so queryLocalInterface with the same
            // string in the same process returns it directly.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the framework's descriptor query without reading data.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside the four known ones fall back to Binder's default handling.
            if (code < TRANSACTION_onStart || code > TRANSACTION_onError) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException when the parcel was written for another interface token,
            // before any field is read.
            data.enforceInterface(DESCRIPTOR);
            String utteranceId = data.readString();
            if (code == TRANSACTION_onStart) {
                onStart(utteranceId);
            } else if (code == TRANSACTION_onSuccess) {
                onSuccess(utteranceId);
            } else if (code == TRANSACTION_onStop) {
                onStop(utteranceId);
            } else {
                // The error code follows the id only for onError, matching the extra writeInt in
                // the Proxy's send.
                onError(utteranceId, data.readInt());
            }
            return true;
        }

        /**
         * Caller-side proxy; the calls are one-way.
         */
        public static final class Proxy implements ITextToSpeechCallback {
            private final IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onStart(String utteranceId) throws RemoteException {
                send(TRANSACTION_onStart, utteranceId, 0);
            }

            @Override
            public void onSuccess(String utteranceId) throws RemoteException {
                send(TRANSACTION_onSuccess, utteranceId, 0);
            }

            @Override
            public void onStop(String utteranceId) throws RemoteException {
                send(TRANSACTION_onStop, utteranceId, 0);
            }

            @Override
            public void onError(String utteranceId, int errorCode) throws RemoteException {
                send(TRANSACTION_onError, utteranceId, errorCode);
            }

            private void send(int code, String utteranceId, int errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(utteranceId);
                    if (code == TRANSACTION_onError) {
                        data.writeInt(errorCode);
                    }
                    // FLAG_ONEWAY makes transact return without waiting for the receiver. So no
                    // reply parcel is passed, and exceptions thrown by the receiver never come
                    // back.
                    mRemote.transact(code, data, null, IBinder.FLAG_ONEWAY);
                } finally {
                    // Recycled in finally, so the pooled parcel is returned even when transact
                    // throws.
                    data.recycle();
                }
            }
        }
    }
}
