/*
 * Copies a collection's elements into an array in the way Java's Collection.toArray does, trusting
 * the iterator over the reported size. Both functions fill a buffer sized from size(), grow it by
 * about half when the iterator yields more, and trim it when the iterator ends early; the second
 * can write into the caller's array.
 */
@file:JvmName("e")

package app.checks

@JvmField
val a: Array<Any?> = arrayOf()

fun a(collection: Collection<*>): Array<Any?> {

    val size = collection.size
    if (size == 0) return a
    val iter = collection.iterator()
    if (!iter.hasNext()) return a
    var dest = arrayOfNulls<Any>(size)
    var idx = 0
    while (true) {
        dest[idx++] = iter.next()
        if (idx >= dest.size) {
            if (!iter.hasNext()) return dest
            // Growth of about 1.5x plus one: idx 4 gives (4*3+1)>>>1 = 6. If the multiplication
            // overflows, newCapacity is not above idx and the cap Int.MAX_VALUE - 2 is used
            // instead.
            val newCapacity = (idx * 3 + 1).ushr(1)
            val growCapacity = when {
                newCapacity <= idx -> {
                    if (idx < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2
                    else throw OutOfMemoryError()
                }
                else -> newCapacity
            }
            dest = dest.copyOf(growCapacity)
        } else if (!iter.hasNext()) {
            // The iterator ended before the buffer filled, e.g. size 5 but only 3 elements gives a
            // 3-element copy.
            return dest.copyOf(idx)
        }
    }


}

fun a(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    // A null target array is rejected before the collection is touched.
    if (array == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        // Nulling the first slot marks where the data ends for callers that passed a larger array.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iter = collection.iterator()
    if (!iter.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    // The caller's array is reused when it can hold size elements; otherwise reflection makes a
    // new array of the same component type.
    var dest = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
        array.javaClass.componentType, size
    ) as Array<Any?>
    var idx = 0
    while (true) {
        dest[idx++] = iter.next()
        if (idx >= dest.size) {
            if (!iter.hasNext()) return dest
            val newCapacity = (idx * 3 + 1).ushr(1)
            val growCapacity = when {
                newCapacity <= idx -> {
                    if (idx < Int.MAX_VALUE - 2) Int.MAX_VALUE - 2
                    else throw OutOfMemoryError()
                }
                else -> newCapacity
            }
            dest = dest.copyOf(growCapacity)
        } else if (!iter.hasNext()) {
            // Inside the caller's array a null after the last element marks the end of data; a new
            // array is trimmed instead.
            if (dest === array) {
                dest[idx] = null
                return dest
            }
            return dest.copyOf(idx)
        }
    }


}
