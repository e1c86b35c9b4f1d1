/*
 * Immutable segmenter settings carried across processes. The public constructor sets all five
 * fields. writeToParcel writes them under ids 2 to 6 between the header's begin and finish, and
 * the protected parcel constructor reads the same ids in the same order. A new field therefore
 * needs a new id on both sides, or it reads back as its fallback.
 */
package lib.platform.ml.base.core.segmentation;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

/**
 * Segmenter settings sent with initialize and detect: segmentation type, fine or fast, the scene
 * (which images the result holds), the app's bundle and the parameters' version.
 */
public class AnalyzerParams implements Parcelable {
    /**
     * Lets the receiving process rebuild the params from a parcel.
     */
    public static final Creator<AnalyzerParams> CREATOR = new Creator<AnalyzerParams>() {
        @Override
        public AnalyzerParams createFromParcel(Parcel parcel) {
            return new AnalyzerParams(parcel);
        }

        @Override
        public AnalyzerParams[] newArray(int capacity) {
            return new AnalyzerParams[capacity];
        }
    };
    public final int analyzerType;
    public final boolean exact;
    public final int scene;
    public final Bundle extras;
    public final int version;

    public AnalyzerParams(int analyzerType, boolean exact, int scene, Bundle extras, int version) {
        this.analyzerType = analyzerType;
        this.exact = exact;
        this.scene = scene;
        this.extras = extras;
        this.version = version;
    }

    protected AnalyzerParams(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.analyzerType = reader.readInt(2, 0);
        // Absent fields fall back to type 0, not exact, scene 0, no bundle and version 0.
        this.exact = reader.readBoolean(3, false);
        this.scene = reader.readInt(4, 0);
        this.extras = reader.readBundle(5, null);
        this.version = reader.readInt(6, 0);
        reader.finish();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        ParcelWriter writer = new ParcelWriter(out);
        int start = writer.beginObjectHeader();
        writer.writeInt(2, this.analyzerType);
        writer.writeBoolean(3, this.exact);
        writer.writeInt(4, this.scene);
        // The extras bundle may be null, which matches the null fallback the reader uses for id 5.
        writer.writeBundle(5, this.extras, true);
        writer.writeInt(6, this.version);
        writer.finishObjectHeader(start);
    }
}
