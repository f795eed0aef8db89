/*
 * Writes and reads keyed entries in a Parcel, each framed by a size int followed by a key int. On
 * the writing side, beginEntry and finishEntry work as a pair: finishEntry fills in the size after
 * the payload is written. On the reading side, seekTo walks entry headers forward from cursor.
 * slice then wraps the found payload in a child state that shares this state's method and class
 * maps.
 */
package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

import androidx.collection.ArrayMap;

/**
 * Class for reading/writing state to a Parcel.
 */
public class ParcelState extends ParcelStateBase {

    public final Parcel parcel;
    public final SparseIntArray positions = new SparseIntArray();
    /**
     * Holds the key of the entry last begun, or -1 before any; finishEntry uses -1 to know nothing
     * is open.
     */
    public int entryStart = -1;
    public final int start;
    public final int end;
    public final String prefix;
    /**
     * Offset of the next entry header to read; seekTo moves it forward by each entry's size.
     */
    public int cursor = 0;
    public int currentKey = -1;

    public ParcelState(Parcel parcel) {
        this(parcel,
                parcel.dataPosition(),
                parcel.dataSize(),
                "",
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Method>(),
                new ArrayMap<String, Class>());
    }

    public ParcelState(Parcel parcel, int start, int end, String prefix,
                         ArrayMap<String, Method> readMethods,
                         ArrayMap<String, Method> writeMethods,
                         ArrayMap<String, Class> classes) {
        super(readMethods, writeMethods, classes);
        this.parcel = parcel;
        this.start = start;
        this.end = end;
        cursor = this.start;
        this.prefix = prefix;
    }

    @Override
    public void beginEntry(int key) {
        // Closes any open entry first, so its size is written before the next header starts.
        finishEntry();

        entryStart = key;

        // remember where the entry starts, then write a size placeholder and the key
        positions.put(key, parcel.dataPosition());
        parcel.writeInt(0);
        parcel.writeInt(key);
    }

    @Override
    public void finishEntry() {
        if (entryStart < 0) {
            // no entry has been started
            return;
        }

        // write entry size to the beginning
        int i = positions.get(entryStart);
        int resetPos = parcel.dataPosition();
        parcel.setDataPosition(i);
        // The size is measured from the placeholder, so it covers both header ints and the
        // payload: a placeholder at 100 with a 4-byte payload ending at 112 stores 12.
        parcel.writeInt(resetPos - i);
        parcel.setDataPosition(resetPos);
    }

    @Override
    public boolean seekTo(int key) {
        while (true) {
            if (cursor >= end) {
                // we are at the end
                return currentKey == key;
            }

            if (currentKey == key) {
                return true;
            }

            // Stop once the current key sorts after the requested one (compared as strings).
            if (String.valueOf(currentKey).compareTo(
                    String.valueOf(key)) > 0) {
                return false;
            }

            parcel.setDataPosition(cursor);
            final int size = parcel.readInt();
            currentKey = parcel.readInt();
            // Because the size includes the 8 header bytes, cursor lands on the next header (100
            // plus 12 gives 112). The data position is left at 108, where the payload starts.
            cursor += size;
        }
    }

    @Override
    public ParcelStateBase slice() {
        // After a successful seekTo, the data position is the found payload and cursor is that
        // entry's end, so the slice covers just that payload. If nothing has been read yet, the
        // slice runs to this state's end. Each level adds two spaces to prefix.
        return new ParcelState(parcel,
                parcel.dataPosition(),
                cursor == start ? end : cursor,
                prefix + "  ",
                readMethods,
                writeMethods,
                classes);
    }

    @Override
    public String readName() {
        return parcel.readString();
    }

}
