// Stand-in for the face module of the device's service app (a host program): the creator class
// that FaceInitializer loads. Its detector finds at most one face per frame by one plain rule: the
// bounding box of the pixels unlike the frame's top-left corner colour (NV21 luma, or Bitmap
// colour); a uniform frame has no face. Key points, contours and 3D points lie at fixed fractions
// of that box, eye openness and smiling are the share of unlike pixels around the eyes and the
// mouth, and the 3D camera is a pinhole with focal length max(width, height) looking at a face
// 0.15 wide. Each value goes into the DetectedFace field that FaceHelper reads for its role.
package com.huawei.hms.mlkit.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;
import com.huawei.hms.feature.dynamic.IObjectWrapper;

import face.remote.DetectedFace;
import face.remote.DetectorOptions;
import face.remote.FaceContour;
import face.remote.FaceEulerAngles;
import face.remote.FaceLandmark;
import face.remote.Point3D;
import face.remote.RemoteFaceCreator;
import face.remote.RemoteFaceDetectorDelegate;
import face.remote.VideoFrame;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class FaceCreator extends RemoteFaceCreator.RemoteFaceCreatorStub {
    /** Key points (types 1 to 12 in this order) as fractions of the box: ears, brows, head top,
     * mouth, left eye, nose tip, mouth corners, right eye, chin. */
    private static final float[][] KEY_POINTS = {{0.1f, 0.45f}, {0.9f, 0.45f}, {0.35f, 0.25f}, {0.65f, 0.25f},
        {0.5f, 0.05f}, {0.5f, 0.75f}, {0.35f, 0.35f}, {0.5f, 0.55f}, {0.38f, 0.75f}, {0.62f, 0.75f},
        {0.65f, 0.35f}, {0.5f, 0.95f}};

    /** Contours (types 1 to 4: face, left eye, right eye, mouth) as ellipses: centre, radii, points. */
    private static final float[][] CONTOURS = {{0.5f, 0.5f, 0.5f, 0.5f, 16}, {0.35f, 0.35f, 0.08f, 0.04f, 8},
        {0.65f, 0.35f, 0.08f, 0.04f, 8}, {0.5f, 0.75f, 0.15f, 0.05f, 8}};

    private static final float FACE_SIZE = 0.15f;

    private final Delegate delegate = new Delegate();

    public FaceCreator() {
        attachInterface(this, "com.huawei.hms.ml.common.face.IRemoteFaceCreator");
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public RemoteFaceDetectorDelegate getDetectorDelegate() {
        return delegate;
    }

    public static class Delegate extends RemoteFaceDetectorDelegate.RemoteFaceDetectorDelegateStub {
        private volatile boolean initialized;

        Delegate() {
            attachInterface(this, "com.huawei.hms.ml.common.face.IRemoteFaceDetectorDelegate");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int initialize(IObjectWrapper context, DetectorOptions options) {
            initialized = true;
            return 0;
        }

        @Override
        public int destroy() {
            initialized = false;
            return 0;
        }

        /** Nothing is found before initialize or after destroy. */
        @Override
        public List<DetectedFace> detectFaces(Bundle bundle, VideoFrame frame, DetectorOptions options) {
            List<DetectedFace> faces = new ArrayList<>();
            Image image = initialized ? Image.of(frame) : null;
            if (image != null) {
                DetectedFace face = image.findFace();
                if (face != null) {
                    faces.add(face);
                }
            }
            return faces;
        }
    }

    /** The frame's pixels as ARGB, read through the frame's parcel layout. */
    private static final class Image {
        private final int width;
        private final int height;
        private final int[] pixels;

        private Image(int width, int height, int[] pixels) {
            this.width = width;
            this.height = height;
            this.pixels = pixels;
        }

        static Image of(VideoFrame frame) {
            Parcel parcel = Parcel.obtain();
            try {
                frame.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                ParcelReader reader = new ParcelReader(parcel);
                int format = reader.readInt(3, 0);
                int height = reader.readInt(4, 0);
                int width = reader.readInt(5, 0);
                int[] pixels = new int[width * height];
                if (format == 17) {
                    byte[] data = reader.createByteArray(8, null);
                    if (data == null || data.length < pixels.length) {
                        return null;
                    }
                    for (int i = 0; i < pixels.length; i++) {
                        pixels[i] = (data[i] & 0xff) * 0x010101;
                    }
                } else {
                    Bitmap bitmap = reader.readParcelable(10, Bitmap.CREATOR, null);
                    if (bitmap == null) {
                        return null;
                    }
                    width = bitmap.getWidth();
                    height = bitmap.getHeight();
                    pixels = new int[width * height];
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                }
                return pixels.length == 0 ? null : new Image(width, height, pixels);
            } finally {
                parcel.recycle();
            }
        }

        private boolean unlike(int x, int y) {
            int a = pixels[y * width + x];
            int b = pixels[0];
            for (int shift = 0; shift < 24; shift += 8) {
                if (Math.abs(((a >> shift) & 0xff) - ((b >> shift) & 0xff)) > 48) {
                    return true;
                }
            }
            return false;
        }

        /** Share of unlike pixels in the box's part around (fx, fy), a fifth of the box wide and high. */
        private float share(float left, float top, float w, float h, float fx, float fy) {
            int x0 = Math.max(0, (int) (left + (fx - 0.1f) * w));
            int y0 = Math.max(0, (int) (top + (fy - 0.1f) * h));
            int x1 = Math.min(width, (int) Math.ceil(left + (fx + 0.1f) * w));
            int y1 = Math.min(height, (int) Math.ceil(top + (fy + 0.1f) * h));
            int count = 0;
            for (int y = y0; y < y1; y++) {
                for (int x = x0; x < x1; x++) {
                    count += unlike(x, y) ? 1 : 0;
                }
            }
            return x1 > x0 && y1 > y0 ? (float) count / ((x1 - x0) * (y1 - y0)) : 0f;
        }

        DetectedFace findFace() {
            int minX = width;
            int minY = height;
            int maxX = -1;
            int maxY = -1;
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (unlike(x, y)) {
                        minX = Math.min(minX, x);
                        minY = Math.min(minY, y);
                        maxX = Math.max(maxX, x);
                        maxY = Math.max(maxY, y);
                    }
                }
            }
            if (maxX < 0) {
                return null;
            }
            float left = minX;
            float top = minY;
            float w = maxX - minX + 1;
            float h = maxY - minY + 1;
            DetectedFace face = new DetectedFace();
            // Roles as FaceHelper reads them: noseBase is the top-left corner, boundsLeft and
            // boundsTop the size, boundsRight, boundsBottom and pitchAngle (2D) and the mouth
            // fields (3D) the Euler angles, leftEyeOpenProbability smiling, smilingProbability
            // and rightEyeOpenProbability the eyes, landmark poses the key points, contour angles
            // the shape points, contourPoints all points, the eye contours the 3D vertices and key
            // points, faceOutline the 3D parameters (two per point).
            face.faceType = 0;
            face.noseBase = new PointF(left, top);
            face.boundsLeft = w;
            face.boundsTop = h;
            face.leftEyeOpenProbability = share(left, top, w, h, 0.5f, 0.75f);
            face.smilingProbability = share(left, top, w, h, 0.35f, 0.35f);
            face.rightEyeOpenProbability = share(left, top, w, h, 0.65f, 0.35f);
            face.landmarks = new ArrayList<>();
            for (int i = 0; i < KEY_POINTS.length; i++) {
                FaceLandmark landmark = new FaceLandmark();
                landmark.type = i + 1;
                landmark.pose = angles(left + KEY_POINTS[i][0] * w, top + KEY_POINTS[i][1] * h, 0f);
                face.landmarks.add(landmark);
            }
            face.contours = new ArrayList<>();
            face.contourPoints = new ArrayList<>();
            for (int i = 0; i < CONTOURS.length; i++) {
                float[] c = CONTOURS[i];
                List<PointF> points = ellipse(left + c[0] * w, top + c[1] * h, c[2] * w, c[3] * h, (int) c[4]);
                List<FaceEulerAngles> positions = new ArrayList<>();
                for (PointF point : points) {
                    positions.add(angles(point.x, point.y, 0f));
                }
                int type = i + 1;
                face.contours.add(build(FaceContour.CREATOR, writer -> {
                    writer.writeInt(2, type);
                    writer.writeTypedList(4, positions, false);
                }));
                face.contourPoints.addAll(points);
            }
            face.leftEyeContour = keyPoints3D(left, top, w, h);
            face.rightEyeContour = keyPoints3D(left, top, w, h);
            face.faceOutline = params(left + w / 2, top + h / 2, w);
            return face;
        }

        /** 37 parameters, two per point: the projection's first two rows at 16 to 21, the view's
         * rotation at 25 to 33 (none) and its translation at 34 to 36. */
        private List<PointF> params(float cx, float cy, float w) {
            float f = Math.max(width, height);
            float depth = f * FACE_SIZE / w;
            float[] p = new float[38];
            p[16] = 2 * f / width;
            p[20] = 2 * f / height;
            p[25] = 1;
            p[29] = 1;
            p[33] = 1;
            p[34] = (cx - width / 2f) * depth / f;
            p[35] = -(cy - height / 2f) * depth / f;
            p[36] = -depth;
            List<PointF> points = new ArrayList<>();
            for (int i = 0; i < p.length; i += 2) {
                points.add(new PointF(p[i], p[i + 1]));
            }
            return points;
        }
    }

    /** 68 points, z 0: jaw 0-16, brows 17-26, nose 27-35, eyes 36-41 and 42-47 (left corner
     * first), mouth 48-59 (left corner first, right corner at 54) and 60-67. */
    private static List<Point3D> keyPoints3D(float left, float top, float w, float h) {
        List<PointF> points = new ArrayList<>();
        for (int i = 0; i <= 16; i++) {
            double a = Math.PI * i / 16;
            points.add(new PointF((float) (0.5 - 0.5 * Math.cos(a)), (float) (0.4 + 0.55 * Math.sin(a))));
        }
        for (int i = 0; i < 10; i++) {
            points.add(new PointF(0.2f + i * 0.6f / 9, 0.25f));
        }
        for (int i = 0; i < 4; i++) {
            points.add(new PointF(0.5f, 0.35f + i * 0.2f / 3));
        }
        for (int i = 0; i < 5; i++) {
            points.add(new PointF(0.4f + i * 0.05f, 0.6f));
        }
        points.addAll(ellipse(0.35f, 0.35f, -0.08f, 0.04f, 6));
        points.addAll(ellipse(0.65f, 0.35f, -0.08f, 0.04f, 6));
        points.addAll(ellipse(0.5f, 0.75f, -0.15f, 0.06f, 12));
        points.addAll(ellipse(0.5f, 0.75f, -0.1f, 0.03f, 8));
        List<Point3D> result = new ArrayList<>();
        for (PointF point : points) {
            Point3D p = new Point3D();
            p.x = left + point.x * w;
            p.y = top + point.y * h;
            result.add(p);
        }
        return result;
    }

    /** n points on the ellipse, the first at (cx + rx, cy). */
    private static List<PointF> ellipse(float cx, float cy, float rx, float ry, int n) {
        List<PointF> points = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            double a = 2 * Math.PI * i / n;
            points.add(new PointF((float) (cx + rx * Math.cos(a)), (float) (cy + ry * Math.sin(a))));
        }
        return points;
    }

    private static FaceEulerAngles angles(float x, float y, float z) {
        return build(FaceEulerAngles.CREATOR, writer -> {
            writer.writeFloatObject(2, x, false);
            writer.writeFloatObject(3, y, false);
            writer.writeFloatObject(4, z, false);
        });
    }

    /** Makes a parcel class whose fields have no setters the way its receiver does: from its layout. */
    private static <T> T build(Parcelable.Creator<T> creator, Consumer<ParcelWriter> fields) {
        Parcel parcel = Parcel.obtain();
        try {
            ParcelWriter writer = new ParcelWriter(parcel);
            int header = writer.beginObjectHeader();
            fields.accept(writer);
            writer.finishObjectHeader(header);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }
}
