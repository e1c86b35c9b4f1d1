// The test's own tiny face module creator, under the class name FaceInitializer loads, until the
// face module's stand-in is written in stubs/java (then this file goes). It hands out one
// delegate that detects nothing.
package com.huawei.hms.mlkit.face;

import android.os.Bundle;
import android.os.IBinder;

import com.huawei.hms.feature.dynamic.IObjectWrapper;

import face.remote.DetectedFace;
import face.remote.DetectorOptions;
import face.remote.RemoteFaceCreator;
import face.remote.RemoteFaceDetectorDelegate;
import face.remote.VideoFrame;

import java.util.Collections;
import java.util.List;

public class FaceCreator extends RemoteFaceCreator.RemoteFaceCreatorStub {
    public FaceCreator() {
        attachInterface(this, "com.huawei.hms.ml.common.face.IRemoteFaceCreator");
    }

    @Override
    public RemoteFaceDetectorDelegate getDetectorDelegate() {
        return new Delegate();
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static class Delegate extends RemoteFaceDetectorDelegate.RemoteFaceDetectorDelegateStub {
        @Override
        public List<DetectedFace> detectFaces(Bundle bundle, VideoFrame frame, DetectorOptions options) {
            return Collections.emptyList();
        }

        @Override
        public int destroy() {
            return 0;
        }

        @Override
        public int initialize(IObjectWrapper imageContext, DetectorOptions detectorOptions) {
            return 0;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
