package app.filter2.definitions;

import android.content.Context;

import java.util.ArrayList;

import app.filter2.FilterItem;
import app.filter3.gpu.GpuFilterFactory;

/** Builds the list of effect rows by title and filter type. */
public final class FilterList {
    public final ArrayList<FilterItem> items = new ArrayList<>();

    public void add(String title, GpuFilterFactory.FilterType type, Context context) {
        items.add(new FilterItem(title, type, context));
    }
}
