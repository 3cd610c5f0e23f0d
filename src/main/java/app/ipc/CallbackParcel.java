/*
 * Wraps a result callback so it can travel inside a Parcel. The sending side lazily creates a
 * local CallbackStub and writes its binder, and the receiving side turns the binder it reads back
 * into a ResultCallback. When the remote side calls send on the stub, the result is either posted
 * through handler as a ResultDelivery or passed straight to deliverResult. writeToParcel is
 * synchronized, so concurrent writes create at most one stub.
 */
package app.ipc;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable that carries a binder callback; results sent through it are handed to {@link #deliverResult}. */
@SuppressLint("BanParcelableUsage")
public class CallbackParcel implements Parcelable {
    /**
     * On the sending side this is null until the first writeToParcel; on the receiving side it
     * holds the interface read from the parcel.
     */
    public ResultCallback callback;

    public final Handler handler = null;

    public CallbackParcel(Parcel in) {
        this.callback = ResultCallback.Stub.asInterface(in.readStrongBinder());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        synchronized (this) {
            if (this.callback == null) {
                this.callback = new CallbackStub();
            }

            out.writeStrongBinder(this.callback.asBinder());
        }
    }

    /**
     * The body is empty, so results are dropped unless a subclass overrides this public, non-final
     * method.
     */
    public void deliverResult(int resultCode, Bundle resultData) {
    }

    public class CallbackStub extends ResultCallback.Stub {
        @Override
        public void send(int resultCode, Bundle resultData) {
            // handler is final and null here, so send always takes the direct branch and runs
            // deliverResult on the calling thread.
            if (CallbackParcel.this.handler != null) {
                CallbackParcel.this.handler.post(new ResultDelivery(resultCode, resultData));
            } else {
                CallbackParcel.this.deliverResult(resultCode, resultData);
            }
        }
    }

    public class ResultDelivery implements Runnable {
        public final int resultCode;
        public final Bundle resultData;

        public ResultDelivery(int resultCode, Bundle resultData) {
            this.resultCode = resultCode;
            this.resultData = resultData;
        }

        public void run() {
            CallbackParcel.this.deliverResult(this.resultCode, this.resultData);
        }
    }

    public static final Creator<CallbackParcel> CREATOR = new Creator() {
        public CallbackParcel createFromParcel(Parcel in) {
            return new CallbackParcel(in);
        }

        public CallbackParcel[] newArray(int size) {
            return new CallbackParcel[size];
        }
    };
}
