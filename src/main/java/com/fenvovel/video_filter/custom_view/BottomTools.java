/*
 * Hosts a row of four tools (effect, filter, adjust, speed) inflated from a layout. Parallel lists
 * of icon and label views let one index name one tool. Static helpers clear or set a highlight by
 * that index. Each tool's container gets a BottomToolsClickListener built with its index and this
 * view. Views are looked up through a lazily built id-to-view map. The Callback is only stored and
 * returned here.
 */
package com.fenvovel.video_filter.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenvovel.videoeditor.R;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BottomToolsClickListener;

public final class BottomTools extends LinearLayout {
    public Callback callback;
    /**
     * Created on first lookup; maps a resource id to the view found for it.
     */
    public HashMap<Integer, View> viewCache;
    /**
     * Index i in iconViews and labelViews is the same tool; initViews fixes the order 0 effect, 1
     * filter, 2 adjust, 3 speed.
     */
    public final ArrayList<AppCompatImageView> iconViews = new ArrayList<>();
    public final ArrayList<AppCompatTextView> labelViews = new ArrayList<>();

    public BottomTools(Context context) {
        super(context);
        initViews();
    }

    public BottomTools(Context context, AttributeSet attributes) {
        super(context, attributes);
        initViews();
    }

    /** Removes the highlight from every tool. */
    public static void clearHighlights(BottomTools tools) {
        // The loop bound comes from iconViews but labelViews is indexed too, so the two lists must
        // stay the same length.
        int size = tools.iconViews.size();
        for (int i = 0; i < size; i++) {
            tools.iconViews.get(i).setBackgroundDrawable(null);
            // Resets the label text to a fixed colour value.
            tools.labelViews.get(i).setTextColor(-16777216);
        }
    }

    /** Highlights the tool at the given position. */
    public static void highlight(BottomTools tools, int index) {
        // Other tools are left as they are, so call clearHighlights first to have only one tool
        // highlighted; an index outside 0–3 throws IndexOutOfBoundsException.
        AppCompatImageView iconView = tools.iconViews.get(index);
        Context context = tools.getContext();
        iconView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.highlight_tools_in_effect_video));
        TextView labelView = tools.labelViews.get(index);
        labelView.setTextColor(tools.getContext().getResources().getColor(R.color.pink_a01));
    }

    public final void initViews() {
        // Inflating with this as the root attaches the layout's children here, so this must run
        // before any findCachedViewById call.
        View.inflate(getContext(), R.layout.layout_bottom_tools_in_video_effect, this);

        // Add in order: effect, filter, adjust, speed
        iconViews.add((AppCompatImageView) findCachedViewById(R.id.ic_effect));
        iconViews.add((AppCompatImageView) findCachedViewById(R.id.ic_filter));
        iconViews.add((AppCompatImageView) findCachedViewById(R.id.ic_adjust));
        iconViews.add((AppCompatImageView) findCachedViewById(R.id.ic_speed));

        labelViews.add((AppCompatTextView) findCachedViewById(R.id.effect_label));
        labelViews.add((AppCompatTextView) findCachedViewById(R.id.filter_label));
        labelViews.add((AppCompatTextView) findCachedViewById(R.id.adjust_label));
        labelViews.add((AppCompatTextView) findCachedViewById(R.id.speed_label));

        ((LinearLayout) findCachedViewById(R.id.effect)).setOnClickListener(new BottomToolsClickListener(0, this));
        ((LinearLayout) findCachedViewById(R.id.filter)).setOnClickListener(new BottomToolsClickListener(1, this));
        ((LinearLayout) findCachedViewById(R.id.adjust)).setOnClickListener(new BottomToolsClickListener(2, this));
        ((LinearLayout) findCachedViewById(R.id.speed)).setOnClickListener(new BottomToolsClickListener(3, this));
    }

    /**
     * A missing id stores null, and get then returns null again, so the next call repeats
     * findViewById rather than trusting the cache.
     */
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final Callback getCallback() {
        return callback;
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    // ------------------------------------------------- Interfaces --------------------------------

    public interface Callback {
        void onFilterPressed();

        void onAdjustPressed();

        void onSpeedPressed();
    }
}
