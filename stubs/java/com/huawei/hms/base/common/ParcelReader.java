// Stand-in for the outside base library's ParcelReader: reads what ParcelWriter wrote (see its
// format). The constructor indexes the fields of one object by id, so fields may come in any
// order; every read falls back to its default for an absent id, an empty payload reads as null.
package com.huawei.hms.base.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ParcelReader {
    private final Parcel parcel;
    private final int end;
    /** id to {payload position, payload size} */
    private final Map<Integer, int[]> fields = new HashMap<>();

    public ParcelReader(Parcel parcel) {
        this.parcel = parcel;
        int header = parcel.readInt();
        if (header != ParcelWriter.OBJECT_HEADER) {
            throw new IllegalArgumentException("not an object header: " + Integer.toHexString(header));
        }
        int size = parcel.readInt();
        end = parcel.dataPosition() + size;
        if (size < 0 || end > parcel.dataSize()) {
            throw new IllegalArgumentException("object size out of range: " + size);
        }
        while (parcel.dataPosition() < end) {
            int id = parcel.readInt();
            int fieldSize = parcel.readInt();
            int pos = parcel.dataPosition();
            if (fieldSize < 0 || pos + fieldSize > end) {
                throw new IllegalArgumentException("field " + id + " size out of range: " + fieldSize);
            }
            fields.put(id, new int[] {pos, fieldSize});
            parcel.setDataPosition(pos + fieldSize);
        }
    }

    /** Moves past this object, so the enclosing reader goes on after it. */
    public void finish() {
        parcel.setDataPosition(end);
    }

    /** Positions the parcel at the field's payload; false when the field is absent or empty. */
    private boolean seek(int id) {
        int[] field = fields.get(id);
        if (field == null || field[1] == 0) {
            return false;
        }
        parcel.setDataPosition(field[0]);
        return true;
    }

    private boolean has(int id) {
        return fields.containsKey(id);
    }

    public int readInt(int id, int def) {
        return seek(id) ? parcel.readInt() : def;
    }

    public long readLong(int id, long def) {
        return seek(id) ? parcel.readLong() : def;
    }

    public float readFloat(int id, float def) {
        return seek(id) ? parcel.readFloat() : def;
    }

    public boolean readBoolean(int id, boolean def) {
        return seek(id) ? parcel.readInt() != 0 : def;
    }

    public Integer readIntegerObject(int id, Integer def) {
        if (!has(id)) {
            return def;
        }
        return seek(id) ? Integer.valueOf(parcel.readInt()) : null;
    }

    public Float readFloatObject(int id, Float def) {
        if (!has(id)) {
            return def;
        }
        return seek(id) ? Float.valueOf(parcel.readFloat()) : null;
    }

    public String createString(int id, String def) {
        if (!has(id)) {
            return def;
        }
        return seek(id) ? parcel.readString() : null;
    }

    public byte[] createByteArray(int id, byte[] def) {
        if (!has(id)) {
            return def;
        }
        return seek(id) ? parcel.createByteArray() : null;
    }

    public Bundle readBundle(int id, Bundle def) {
        if (!has(id)) {
            return def;
        }
        return seek(id) ? parcel.readBundle(getClass().getClassLoader()) : null;
    }

    public <T> T readParcelable(int id, Parcelable.Creator<T> creator, T def) {
        if (!has(id)) {
            return def;
        }
        return seek(id) ? creator.createFromParcel(parcel) : null;
    }

    public <T> T[] createTypedArray(int id, Parcelable.Creator<T> creator, T[] def) {
        if (!has(id)) {
            return def;
        }
        return seek(id) ? parcel.createTypedArray(creator) : null;
    }

    public <T> List<T> createTypedList(int id, Parcelable.Creator<T> creator, List<T> def) {
        if (!has(id)) {
            return def;
        }
        return seek(id) ? parcel.createTypedArrayList(creator) : null;
    }
}
