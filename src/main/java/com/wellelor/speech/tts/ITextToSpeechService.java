/*
 * Defines the binder contract for speaking, stopping, cancelling, registering a callback and
 * setting parameters, with a Stub that unpacks incoming transactions and a Proxy that packs
 * outgoing ones. The Proxy writes each argument in the exact order the Stub reads it, with an int
 * flag of 1 or 0 before each nullable parcelable, so both sides must change together. Several Stub
 * cases bypass the interface methods: they cast the stub to TextToSpeechService.ServiceStub, build
 * a speech item with the caller's uid and pid, and enqueue it on the service's item queue,
 * replying -1 when a required argument is null.
 */
package com.wellelor.speech.tts;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.text.TextUtils;

import java.io.IOException;

import playback.PlaybackHandler;

/**
 * Binder interface of the text-to-speech service.
 */
public interface ITextToSpeechService extends IInterface {
    /**
     * Binder stub that dispatches incoming transactions to the service.
     */
    public abstract static class Stub extends Binder implements ITextToSpeechService {
        /**
         * Interface token written by the Proxy and checked by enforceInterface in each case; both
         * sides must use the same string or every call is rejected.
         */
        private static final String DESCRIPTOR = "com.wellelor.speech.tts.ITextToSpeechService";

        /**
         * Transaction codes are offsets from FIRST_CALL_TRANSACTION; the Proxy and any existing
         * client depend on these exact values, so reordering them routes calls to the wrong case.
         */
        static final int TRANSACTION_speak = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_cancel = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_synthesizeSpeech = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_playAudio = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_playSilence = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_isSpeaking = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_stop = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_setCallback = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_setParams = IBinder.FIRST_CALL_TRANSACTION + 8;

        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface on this binder in
            // the same process returns it directly instead of a Proxy.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Each case reads arguments in the order the sender wrote them; reading one out of
            // order shifts every later read and corrupts the call.
            switch (code) {
                // Answers a descriptor query without enforceInterface, since the caller is asking
                // which interface this is.
                case INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_speak: {
                    // enforceInterface rejects a parcel whose leading token differs from
                    // DESCRIPTOR, so a call meant for another interface fails before any argument
                    // is read.
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _arg0;
                    CharSequence _arg1;
                    int _arg2;
                    Bundle _arg3;
                    String _arg4;
                    _arg0 = data.readStrongBinder();
                    // A leading int of 0 means the sender passed null and no CharSequence follows;
                    // any other value means the object follows.
                    if (0 != data.readInt()) {
                        _arg1 = android.text.TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    // queueMode is read as a plain int with no null flag, between the text and the
                    // params Bundle.
                    _arg2 = data.readInt();
                    if (0 != data.readInt()) {
                        _arg3 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg3 = null;
                    }
                    _arg4 = data.readString();
                    // The int from speak is written after the no-exception marker, which is the
                    // order the Proxy reads them back.
                    int _result = this.speak(_arg0, _arg1, _arg2, _arg3, _arg4);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_stop: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _arg0;
                    // stop carries only the caller's binder and replies with the service's int
                    // result.
                    _arg0 = data.readStrongBinder();
                    int _result = this.stop(_arg0);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_synthesizeSpeech: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _arg0;
                    CharSequence _arg1;
                    ParcelFileDescriptor _arg2;
                    Bundle _arg3;
                    String _arg4;
                    _arg0 = data.readStrongBinder();
                    if (0 != data.readInt()) {
                        _arg1 = android.text.TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    if (0 != data.readInt()) {
                        _arg2 = ParcelFileDescriptor.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    if (0 != data.readInt()) {
                        _arg3 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg3 = null;
                    }
                    _arg4 = data.readString();
                    // This cast needs the concrete stub to be a TextToSpeechService.ServiceStub;
                    // any other subclass throws ClassCastException here.
                    TextToSpeechService.ServiceStub stub = (TextToSpeechService.ServiceStub) this;
                    // Stays -1 and is sent back as is when checkNonNull rejects the arguments.
                    int _result = -1;
                    if (stub.checkNonNull(_arg0, _arg1, _arg2, _arg3)) {
                        // Take over the descriptor so the written audio goes to its own stream.
                        ParcelFileDescriptor sameDescriptor = ParcelFileDescriptor.adoptFd(_arg2.detachFd());
                        TextToSpeechService service = stub.getService();
                        // Uid and pid are read here, on the binder thread during the transaction,
                        // because Binder reports the caller only while the incoming call is being
                        // handled.
                        TextToSpeechService.SynthesisToFileSpeechItem item = service.new SynthesisToFileSpeechItem(_arg0,
                                Binder.getCallingUid(), Binder.getCallingPid(), _arg3, _arg4, _arg1,
                                new ParcelFileDescriptor.AutoCloseOutputStream(sameDescriptor));
                        // File synthesis always enqueues with mode 1 rather than a mode from the
                        // caller.
                        _result = service.itemQueue.enqueueSpeechItem(1, item);
                    } else if (_arg2 != null) {
                        try {
                            _arg2.close();
                        } catch (IOException ignored) {
                        }
                    }
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_playAudio: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _arg0;
                    Uri _arg1;
                    int _arg2;
                    Bundle _arg3;
                    String _arg4;
                    _arg0 = data.readStrongBinder();
                    if (0 != data.readInt()) {
                        _arg1 = Uri.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    // Unlike file synthesis, audio playback takes its queue mode from the caller's
                    // int.
                    _arg2 = data.readInt();
                    if (0 != data.readInt()) {
                        _arg3 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg3 = null;
                    }
                    _arg4 = data.readString();
                    TextToSpeechService.ServiceStub stub = (TextToSpeechService.ServiceStub) this;
                    int _result = -1;
                    if (stub.checkNonNull(_arg0, _arg1, _arg3)) {
                        TextToSpeechService service = stub.getService();
                        TextToSpeechService.AudioSpeechItem item = service.new AudioSpeechItem(_arg0,
                                Binder.getCallingUid(), Binder.getCallingPid(), _arg3, _arg4, _arg1);
                        // The item goes on the same service item queue that file synthesis and
                        // silence use.
                        _result = service.itemQueue.enqueueSpeechItem(_arg2, item);
                    }
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_playSilence: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _arg0;
                    long _arg1;
                    int _arg2;
                    String _arg3;
                    _arg0 = data.readStrongBinder();
                    // Silence duration is read as a long; senders must write the binder, a long,
                    // an int and a string in that order, with no null flags since none of these is
                    // a parcelable.
                    _arg1 = data.readLong();
                    _arg2 = data.readInt();
                    _arg3 = data.readString();
                    TextToSpeechService.ServiceStub stub = (TextToSpeechService.ServiceStub) this;
                    int _result = -1;
                    if (stub.checkNonNull(_arg0)) {
                        TextToSpeechService service = stub.getService();
                        TextToSpeechService.SilenceSpeechItem item = service.new SilenceSpeechItem(_arg0,
                                Binder.getCallingUid(), Binder.getCallingPid(), _arg3, _arg1);
                        _result = service.itemQueue.enqueueSpeechItem(_arg2, item);
                    }
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                case TRANSACTION_isSpeaking: {
                    data.enforceInterface(DESCRIPTOR);
                    TextToSpeechService service = ((TextToSpeechService.ServiceStub) this).getService();
                    TextToSpeechService.ItemQueue queue = service.itemQueue;
                    boolean _result;
                    // Read under the queue's own lock, the same one EnqueueTask holds while
                    // setting and clearing currentSpeechItem.
                    synchronized (queue) {
                        _result = queue.currentSpeechItem != null;
                    }
                    // Also busy while audio is queued or playing.
                    if (!_result) {
                        PlaybackHandler handler = service.playbackHandler;
                        // For example, with no current speech item but one work item still waiting
                        // in the playback queue, the reply is 1.
                        _result = handler.queue.peek() != null || handler.currentWorkItem != null;
                    }
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false.
                    reply.writeInt(_result ? 1 : 0);
                    return true;
                }
                case TRANSACTION_cancel: {
                    data.enforceInterface(DESCRIPTOR);
                    android.os.IBinder _arg0;
                    Bundle _arg1;
                    _arg0 = data.readStrongBinder();
                    if (0 != data.readInt()) {
                        _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    // cancel returns nothing, so the reply carries only the no-exception marker.
                    this.cancel(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setCallback: {
                    data.enforceInterface(DESCRIPTOR);
                    android.os.IBinder _arg0;
                    ITextToSpeechCallback _arg1 = null;
                    _arg0 = data.readStrongBinder();
                    // The callback arrives as a raw binder, possibly null, which leaves _arg1 null
                    // for setCallback.
                    IBinder callbackBinder = data.readStrongBinder();
                    if (callbackBinder != null) {
                        // A callback from the same process resolves to its local object and is
                        // called directly; a remote one is wrapped in a Proxy that makes binder
                        // calls.
                        IInterface iin = callbackBinder.queryLocalInterface("com.wellelor.speech.tts.ITextToSpeechCallback");
                        _arg1 = ((iin != null) && (iin instanceof ITextToSpeechCallback))
                                ? ((ITextToSpeechCallback) iin)
                                : new ITextToSpeechCallback.Stub.Proxy(callbackBinder);
                    }
                    this.setCallback(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_setParams: {
                    data.enforceInterface(DESCRIPTOR);
                    IBinder _arg0;
                    Bundle _arg1;
                    _arg0 = data.readStrongBinder();
                    if (0 != data.readInt()) {
                        _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    // setParams reads the token binder and an optional Bundle, in that order, and
                    // replies with the service's int.
                    int _result = this.setParams(_arg0, _arg1);
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
                default: {
                    // Codes not handled above go to Binder's own handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
        }

        /**
         * Client side of the interface: each method packs its arguments into a Parcel, makes a
         * blocking transact call on mRemote, and reads the reply.
         */
        public static final class Proxy implements ITextToSpeechService {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }

            @Override
            public final int speak(IBinder callingInstance, CharSequence text, int queueMode, android.os.Bundle params, String utteranceId) throws android.os.RemoteException {
                // Both parcels come from Parcel's pool and are recycled in the finally block even
                // if transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callingInstance);
                    // Writes the 1 or 0 flag that the Stub reads before deciding whether a
                    // CharSequence follows.
                    if ((text != null)) {
                        _data.writeInt(1);
                        android.text.TextUtils.writeToParcel(text, _data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeInt(queueMode);
                    if ((params != null)) {
                        _data.writeInt(1);
                        params.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeString(utteranceId);
                    // Flags of 0 make this a two-way call that waits for the reply.
                    mRemote.transact(Stub.TRANSACTION_speak, _data, _reply, 0);
                    // Rethrows an exception the remote side wrote in place of writeNoException,
                    // before any result is read.
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final int stop(IBinder callingInstance) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callingInstance);
                    mRemote.transact(Stub.TRANSACTION_stop, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final void cancel(IBinder callingInstance, android.os.Bundle params) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(callingInstance);
                    if ((params != null)) {
                        _data.writeInt(1);
                        params.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // The reply is still awaited so a remote exception reaches the caller even
                    // though cancel returns nothing.
                    mRemote.transact(Stub.TRANSACTION_cancel, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final void setCallback(IBinder caller, ITextToSpeechCallback callback) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(caller);
                    // A null callback is sent as a null binder, which the Stub turns back into a
                    // null callback.
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_setCallback, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final int setParams(IBinder token, android.os.Bundle params) throws android.os.RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder(token);
                    if ((params != null)) {
                        _data.writeInt(1);
                        params.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_setParams, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }

    /**
     * Argument order here matches the order the Proxy writes and the Stub reads for
     * TRANSACTION_speak.
     */
    int speak(IBinder callingInstance, CharSequence text, int queueMode,
            Bundle params, String utteranceId) throws RemoteException;

    void cancel(IBinder callingInstance, Bundle params) throws RemoteException;

    int stop(IBinder callingInstance) throws RemoteException;

    /**
     * @param caller
     * @param cb binder for invoking the callback functions.
     */
    void setCallback(IBinder caller, ITextToSpeechCallback cb) throws RemoteException;

    int setParams(IBinder token, Bundle bundle) throws RemoteException;
}
