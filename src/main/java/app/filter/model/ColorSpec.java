/*
 * Holds a list of color strings copied in order from varargs, with the mode fixed to FILL_COLOR
 * because the constructor assigns no other value.
 */
package app.filter.model;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ColorSpec {

    public final ArrayList<String> colors;
    public final ColorMode mode;

    public ColorSpec(String...colors) {
        // A null array throws a NullPointerException naming colors, so the throw after it is never
        // reached.
        if(colors == null){
            Intrinsics.throwJavaNpe("colors");
            throw null;
        }
        ArrayList<String> objectList = new ArrayList<>();
        this.colors = objectList;
        this.mode = ColorMode.FILL_COLOR;

        int size = colors.length;
        // Elements are appended in argument order, and duplicates and null elements are kept as
        // given; calling with no arguments leaves an empty list.
        for(int i = 0 ; i < size ; i++){
            this.colors.add(colors[i]);
        }
    }
}
