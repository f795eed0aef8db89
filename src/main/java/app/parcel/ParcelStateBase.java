package app.parcel;

import androidx.collection.ArrayMap;

import java.lang.reflect.Method;

/**
 * Base of the keyed state readers and writers: the shared caches of read and write methods and of
 * classes, and the entry steps each parcel format implements.
 */
public abstract class ParcelStateBase {
    protected final ArrayMap<String, Method> readMethods;
    protected final ArrayMap<String, Method> writeMethods;
    protected final ArrayMap<String, Class> classes;

    public ParcelStateBase(ArrayMap<String, Method> readMethods, ArrayMap<String, Method> writeMethods,
                           ArrayMap<String, Class> classes) {
        this.readMethods = readMethods;
        this.writeMethods = writeMethods;
        this.classes = classes;
    }

    public abstract void beginEntry(int key);

    public abstract void finishEntry();

    public abstract boolean seekTo(int key);

    public abstract ParcelStateBase slice();

    public abstract String readName();
}
