// Stand-in for the outside base library's ParcelWriter. Format (shared with ParcelReader): an
// object is OBJECT_HEADER, its body size in bytes, then its fields; each field is its id, its
// payload size in bytes, then the payload. A null value written with writeNull = true has an
// empty payload; with writeNull = false the field is left out, so the reader takes its default.
package com.huawei.hms.base.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelWriter {
    static final int OBJECT_HEADER = 0x53504f31;

    private final Parcel parcel;

    public ParcelWriter(Parcel parcel) {
        this.parcel = parcel;
    }

    /** Writes the object header and returns the position of its size, for finishObjectHeader. */
    public int beginObjectHeader() {
        parcel.writeInt(OBJECT_HEADER);
        return beginSized();
    }

    public void finishObjectHeader(int header) {
        finishSized(header);
    }

    private int beginSized() {
        int sizePos = parcel.dataPosition();
        parcel.writeInt(0);
        return sizePos;
    }

    private void finishSized(int sizePos) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizePos);
        parcel.writeInt(end - sizePos - 4);
        parcel.setDataPosition(end);
    }

    private int beginField(int id) {
        parcel.writeInt(id);
        return beginSized();
    }

    /** Returns false when nothing more is to be written: a null value, written empty or left out. */
    private boolean beginValue(int id, Object value, boolean writeNull) {
        if (value != null) {
            return true;
        }
        if (writeNull) {
            finishSized(beginField(id));
        }
        return false;
    }

    public void writeInt(int id, int value) {
        int pos = beginField(id);
        parcel.writeInt(value);
        finishSized(pos);
    }

    public void writeLong(int id, long value) {
        int pos = beginField(id);
        parcel.writeLong(value);
        finishSized(pos);
    }

    public void writeFloat(int id, float value) {
        int pos = beginField(id);
        parcel.writeFloat(value);
        finishSized(pos);
    }

    public void writeBoolean(int id, boolean value) {
        writeInt(id, value ? 1 : 0);
    }

    public void writeIntegerObject(int id, Integer value, boolean writeNull) {
        if (beginValue(id, value, writeNull)) {
            writeInt(id, value);
        }
    }

    public void writeFloatObject(int id, Float value, boolean writeNull) {
        if (beginValue(id, value, writeNull)) {
            writeFloat(id, value);
        }
    }

    public void writeString(int id, String value, boolean writeNull) {
        if (beginValue(id, value, writeNull)) {
            int pos = beginField(id);
            parcel.writeString(value);
            finishSized(pos);
        }
    }

    public void writeByteArray(int id, byte[] value, boolean writeNull) {
        if (beginValue(id, value, writeNull)) {
            int pos = beginField(id);
            parcel.writeByteArray(value);
            finishSized(pos);
        }
    }

    public void writeBundle(int id, Bundle value, boolean writeNull) {
        if (beginValue(id, value, writeNull)) {
            int pos = beginField(id);
            parcel.writeBundle(value);
            finishSized(pos);
        }
    }

    public void writeParcelable(int id, Parcelable value, int flags, boolean writeNull) {
        if (beginValue(id, value, writeNull)) {
            int pos = beginField(id);
            value.writeToParcel(parcel, flags);
            finishSized(pos);
        }
    }

    public <T extends Parcelable> void writeTypedArray(int id, T[] value, int flags, boolean writeNull) {
        if (beginValue(id, value, writeNull)) {
            int pos = beginField(id);
            parcel.writeTypedArray(value, flags);
            finishSized(pos);
        }
    }

    public <T extends Parcelable> void writeTypedList(int id, List<T> value, boolean writeNull) {
        if (beginValue(id, value, writeNull)) {
            int pos = beginField(id);
            parcel.writeTypedList(value);
            finishSized(pos);
        }
    }
}
