/*
 * Binder interface to a face detector with three calls: initialize, detectFaces and destroy.
 * asInterface returns a same-process implementation directly or wraps the binder in a proxy. The
 * proxy writes the interface token, then each argument in order, and sends transaction code 1, 2
 * or 3. It reads the reply only after readException. Argument order and codes must therefore match
 * what the remote side expects.
 */
package face.remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

import java.util.List;

public interface RemoteFaceDetectorDelegate extends IInterface {
    List<DetectedFace> detectFaces(Bundle bundle, VideoFrame frame, DetectorOptions frameOptions) throws RemoteException;

    int destroy() throws RemoteException;

    int initialize(IObjectWrapper imageContext, DetectorOptions detectorOptions) throws RemoteException;

    abstract class RemoteFaceDetectorDelegateStub extends Binder implements RemoteFaceDetectorDelegate {
        /**
         * Used as the local-interface lookup key and as the token written first in every call.
         */
        private static final String DESCRIPTOR = "com.huawei.hms.ml.common.face.IRemoteFaceDetectorDelegate";

        public static RemoteFaceDetectorDelegate asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }

            IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
            if (iInterface == null || !(iInterface instanceof RemoteFaceDetectorDelegate)) {
                return new RemoteFaceDetectorDelegateProxy(binder);
            }
            return (RemoteFaceDetectorDelegate) iInterface;
        }

        private static class RemoteFaceDetectorDelegateProxy implements RemoteFaceDetectorDelegate {
            private IBinder remote;

            RemoteFaceDetectorDelegateProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public int initialize(IObjectWrapper imageContext, DetectorOptions detectorOptions) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null wrapper is sent as a null binder.
                    data.writeStrongBinder(imageContext != null ? imageContext.asBinder() : null);
                    // A nullable Parcelable is preceded by 1 when present and 0 when null, so the
                    // receiver knows whether a payload follows.
                    if (detectorOptions != null) {
                        data.writeInt(1);
                        detectorOptions.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    // Reads the int result that follows the exception header.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int destroy() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // destroy sends nothing but the interface token.
                    this.remote.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public List<DetectedFace> detectFaces(Bundle bundle, VideoFrame videoFrame, DetectorOptions detectorOptions) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Three presence markers are written, one before each of bundle, frame and
                    // options, in that order.
                    if (bundle != null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (videoFrame != null) {
                        data.writeInt(1);
                        videoFrame.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    if (detectorOptions != null) {
                        data.writeInt(1);
                        detectorOptions.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 2 is sent here even though detectFaces is declared first: 1 is
                    // initialize, 2 is detectFaces and 3 is destroy.
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                    // Builds an ArrayList of DetectedFace through its CREATOR. A negative length
                    // from the remote side yields null instead of a list.
                    return reply.createTypedArrayList(DetectedFace.CREATOR);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
