/*
 * Options sent to the recognizer in init and recognize: a language code, an int mode and an
 * optional Bundle of extras. They are written under ids 2 to 4 inside an object header, and the
 * Parcel constructor reads them back by the same ids.
 */
package ocr.remote.text;

import android.os.Bundle;
import android.os.Parcel;

import com.huawei.hms.base.common.AbstractSafeParcelable;
import com.huawei.hms.base.common.ParcelReader;
import com.huawei.hms.base.common.ParcelWriter;

public class RecognizeOptions extends AbstractSafeParcelable {
    public static final Creator<RecognizeOptions> CREATOR = new Creator() {
        public RecognizeOptions createFromParcel(Parcel in) {
            return new RecognizeOptions(in);
        }

        public RecognizeOptions[] newArray(int size) {
            return new RecognizeOptions[size];
        }
    };

    public String languageCode;

    public int mode;

    public Bundle extras;

    public RecognizeOptions(String languageCode, int mode, Bundle extras) {
        this.languageCode = languageCode;
        this.mode = mode;
        this.extras = extras;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ParcelWriter writer = new ParcelWriter(dest);
        int objHead = writer.beginObjectHeader();
        writer.writeString(2, this.languageCode, false);
        writer.writeInt(3, this.mode);
        writer.writeBundle(4, this.extras, true);
        writer.finishObjectHeader(objHead);
    }

    /**
     * Rebuilds options from a parcel. A missing languageCode or extras becomes null and a missing
     * mode becomes 0, so callers should not assume either object is present.
     */
    public RecognizeOptions(Parcel in) {
        ParcelReader reader = new ParcelReader(in);

        this.languageCode = reader.createString(2, null);
        this.mode = reader.readInt(3, 0);
        this.extras = reader.readBundle(4, null);
        reader.finish();
    }
}
