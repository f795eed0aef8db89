/*
 * Builds a full-screen editor that turns typed text into a sticker bitmap. It holds an input
 * field, a preview image over a backdrop, a toolbar, a font list, and a property panel with tabs,
 * a colour list and a slider. Three paints (fill, outline and label box) hold the style. The font,
 * colour and slider handlers change these paints and redraw through updatePreview, which calls
 * renderStickerBitmap. Typed text reaches stickerText only through commitTextInput, so a render
 * shows new text only after a commit.
 */
package com.library.greensoft.add_text_to_photo_module;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.DynamicLayout;
import android.text.Editable;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.videoeditor.R;
import app.textsticker.adapter.ColorAdapter;
import app.textsticker.adapter.FontAdapter;
import app.filter.model.LabelItem;
import app.filter.model.TextLayer;
import androidx.core.content.res.ResourcesCompat;

import java.util.HashMap;

/**
 * Build it through one of the constructors, which create every child view and wire the listeners.
 * Its fields are public, and the handler and listener classes read and write them directly.
 */
public final class CreateTextStickerTool extends ConstraintLayout {

    /**
     * May be null; every listener that uses it checks for null first.
     */
    public StickerEditCallback callback;

    /**
     * Created lazily by findViewCached; its keys are boxed view ids.
     */
    public HashMap viewCache;


    /**
     * Largest outline width in pixels; the slider's 0–100 progress maps linearly onto 0–20.
     */
    public final float maxBorderWidth = 20.0f;


    /**
     * The last text committed from the input field; this, not the field itself, is what gets
     * rendered.
     */
    public String stickerText;
    /**
     * The active property tab; it decides what the colour handler and the slider change.
     */
    public EditProperty editProperty;


    /**
     * Applied to both text paints only in the constructor; setMTextSize stores a new value without
     * touching the paints.
     */
    public float textSize;

    public final TextPaint textPaint = new TextPaint();
    /**
     * Paint for the glyph outline, drawn underneath the fill paint.
     */
    public final TextPaint strokePaint = new TextPaint();
    public float borderWidth;
    /**
     * Opacity as a percentage from 0 to 100, turned into alpha as opacity * 255 / 100. For
     * example, 50 gives 127.
     */
    public int opacity;

    /**
     * Fills a rectangle the size of the whole bitmap behind the text when a label colour is set.
     */
    public final Paint labelPaint;
    /**
     * Reused on every render and reset each time.
     */
    public final Path labelPath;
    public final FontAdapter fontAdapter;
    public final ColorAdapter colorAdapter;

    public final TextLayer defaultStyle;
    /**
     * Font resource id currently applied; it is copied into the LabelItem built on confirm.
     */
    public int fontId;
    /**
     * Kept as a string. The exact value "#00000000" makes renderStickerBitmap skip the label box.
     */
    public String labelColor;

    public final AppCompatImageView backgroundImage, stickerImage;
    public final View topToolsView;
    public final AppCompatEditText inputText;
    public final RecyclerView fontListView;
    public final ConstraintLayout propertyContainer;
    public final View textPropertyLayout;
    public final AppCompatSeekBar seekBar;
    public final RecyclerView colorListView;

    /**
     * Saved so resetSticker can restore the hint after clearing the field.
     */
    public String enterTextHint;

    public CreateTextStickerTool(Context context) {
        this(context, null);
    }

    public CreateTextStickerTool(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Creates the paints and every child view, adds the children, then applies constraints and
     * listeners. Those last two steps read views by id, so they must stay after the addView calls.
     */
    public CreateTextStickerTool(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stickerText = "";
        editProperty = EditProperty.TEXT;
        borderWidth = 0.0f;
        textSize = 100.0f;
        opacity = 100;
        labelPaint = new Paint();
        labelPath = new Path();
        fontId = R.font.roboto;
        labelColor = "#00000000";
        // A clickable view consumes touches, so taps on the editor's empty areas do not reach
        // views behind it.
        setClickable(true);
        setBackgroundColor(Color.parseColor("#252525"));
        // Supplies the starting fill and outline colours, both white.
        defaultStyle = new TextLayer("", Color.WHITE, Color.WHITE, 0, 0, null);


        //Text Paint
        TextPaint textPaint = this.textPaint;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(this.borderWidth);
        textPaint.setColor(defaultStyle.textColor);
        textPaint.setTextSize(this.textSize);
        textPaint.setAntiAlias(true);
        Log.e("mTextPaint", "alpha --> " + textPaint.getAlpha());


        //Border Paint
        TextPaint strokePaint = this.strokePaint;
        // STROKE style makes this paint draw only glyph outlines, at a width of borderWidth (0 at
        // start).
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.borderWidth);
        strokePaint.setColor(defaultStyle.textStrokeColor);
        strokePaint.setTextSize(this.textSize);
        strokePaint.setAntiAlias(true);


        //BG Paint
        Paint bgPaint = this.labelPaint;
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        // Transparent until a label colour is chosen.
        bgPaint.setColor(Color.TRANSPARENT);


        //Background Image
        AppCompatImageView appCompatImageView = new AppCompatImageView(this.getContext());
        appCompatImageView.setId(View.generateViewId());
        appCompatImageView.setBackgroundColor(Color.parseColor("#252525"));
        // A size of 0 by 0 means "match constraints"; with the 1:0.9 ratio the height is 0.9 of
        // the width, e.g. 1000 px wide gives 900 px tall.
        LayoutParams lp = new LayoutParams(0, 0);
        lp.dimensionRatio = "1:0.9";
        appCompatImageView.setLayoutParams(lp);
        this.backgroundImage = appCompatImageView;

        //Sticker Preview
        AppCompatImageView textSticker = new AppCompatImageView(this.getContext());
        textSticker.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // -2 is WRAP_CONTENT; the preview stays hidden until preview mode.
        textSticker.setLayoutParams(new LayoutParams(-2, -2));
        textSticker.setId(View.generateViewId());
        textSticker.setVisibility(View.GONE);
        stickerImage = textSticker;


        //Text Input EditText
        AppCompatEditText inlineEditText = new AppCompatEditText(this.getContext());
        inlineEditText.setId(View.generateViewId());
        inlineEditText.setTextColor(Color.WHITE);
        inlineEditText.setHintTextColor(Color.parseColor("#80FFFFFF"));
        // The editor opens in text-entry mode, with the field shown.
        inlineEditText.setVisibility(View.VISIBLE);
        inlineEditText.setLayoutParams(new LayoutParams(-2, -2));
        inputText = inlineEditText;


        //Top Tools Layout
        View toolsView = LayoutInflater.from(getContext()).inflate(R.layout.top_tools_layout, null);
        topToolsView = toolsView;
        topToolsView.setId(View.generateViewId());
        topToolsView.setLayoutParams(new LayoutParams(-1, -2));


        //Font Adapter
        FontChangeHandler fontChangeHandler = new FontChangeHandler(this);
        fontAdapter = new FontAdapter(fontChangeHandler);

        //Font List
        RecyclerView fontList = new RecyclerView(getContext());
        fontList.setLayoutParams(new ConstraintLayout.LayoutParams(0, 0));
        // Orientation 1 is vertical.
        fontList.setLayoutManager(new LinearLayoutManager(fontList.getContext(), 1, false));
        fontList.setAdapter(fontAdapter);
        fontList.setBackgroundColor(Color.parseColor("#252525"));
        // Shown only by the font toolbar button.
        fontList.setVisibility(View.GONE);
        fontList.setId(View.generateViewId());
        fontListView = fontList;

        //Color Adapter
        ColorChangeHandler colorChangeHandler = new ColorChangeHandler(this);
        colorAdapter = new ColorAdapter(colorChangeHandler);

        // Created here because setupPropertyLayout, called below, sizes it and adds it to the
        // property container.
        seekBar = new AppCompatSeekBar(getContext());

        RecyclerView colorList = new RecyclerView(getContext());
        Context listContext = colorList.getContext();
        colorList.setLayoutParams(new ConstraintLayout.LayoutParams(0,
                (int) TypedValue.applyDimension(1, 48.0f, listContext.getResources().getDisplayMetrics())));
        // Orientation 0 is horizontal.
        colorList.setLayoutManager(new LinearLayoutManager(colorList.getContext(), 0, false));
        colorList.setAdapter(colorAdapter);
        colorList.setId(View.generateViewId());
        colorListView = colorList;

        View propertyLayout = LayoutInflater.from(this.getContext()).inflate(R.layout.text_property_list_layout, null);
        this.textPropertyLayout = propertyLayout;

        ConstraintLayout constraintLayout = new ConstraintLayout(this.getContext());
        this.propertyContainer = constraintLayout;

        // Must run after the seek bar, colour list, tab layout and container exist, since it adds
        // the first three to the container.
        setupPropertyLayout();


        // Later children draw on top, so the input field added last sits above the other views.
        this.addView(this.backgroundImage);
        this.addView(topToolsView);
        this.addView(this.stickerImage);
        this.addView(this.fontListView);
        this.addView(this.propertyContainer);
        this.addView(this.inputText);
        // Must run after addView, because clone(this) copies constraints from the current
        // children.
        applyConstraints();
        // Must run after addView so findViewById can reach the toolbar icons through this view.
        setupListeners();
        // Starts empty; setPropertyTexts supplies the real hint.
        this.enterTextHint = "";

    }

    /**
     * Returns the pixel width of the widest line, splitting on '\n' and measuring each line's
     * bounds with the given paint. For example, "ab\ncde" measures "ab" at the newline and "cde"
     * after the loop, then returns the larger width. Empty text returns 0.
     */
    public final int measureTextWidth(String text, Paint paint) {
        int maxLen = 0;
        int linesLen = 0; // Number of line breaks in the string
        String newLineStr = "";
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '\n') { // Line break

                Rect bounds = new Rect();
                paint.getTextBounds(newLineStr, 0, newLineStr.length(), bounds);

                // Keeps the widest line seen so far.
                maxLen = Math.max(maxLen, bounds.width());
                linesLen++;
                newLineStr = ""; // Set to the string is empty, and then read the next character
            } else {
                newLineStr = newLineStr + c;
            }
        }

        if (linesLen == 0) // Does not contain newline
        {
            Rect bounds = new Rect();
            paint.getTextBounds(text, 0, text.length(), bounds);
            return bounds.width();
        } else {
            // The last line has no trailing line break, so measure it here
            Rect bounds = new Rect();
            paint.getTextBounds(newLineStr, 0, newLineStr.length(), bounds);
            return Math.max(maxLen, bounds.width());
        }
    }

    /**
     * Stacks the tab row, colour list and slider inside the property container, each full width
     * and 48 dp tall: tabs on top, colour list under the tabs, slider under the colour list. The
     * container starts hidden. The four tabs are given listeners for indexes 0 to 3.
     */
    public final void setupPropertyLayout() {

        View propertyLayout = this.textPropertyLayout;
        Context propertyContext = propertyLayout.getContext();
        Resources resources = propertyContext.getResources();
        int height = (int) TypedValue.applyDimension(1, 48.0f, resources.getDisplayMetrics());
        propertyLayout.setLayoutParams(new ConstraintLayout.LayoutParams(0, height));
        propertyLayout.setId(View.generateViewId());

        AppCompatSeekBar bar = this.seekBar;
        Context barContext = bar.getContext();
        Resources barResources = barContext.getResources();
        int barHeight = (int) TypedValue.applyDimension(1, 48.0f, barResources.getDisplayMetrics());
        bar.setLayoutParams(new ConstraintLayout.LayoutParams(0, barHeight));
        bar.setId(View.generateViewId());


        ConstraintLayout container = this.propertyContainer;
        container.setLayoutParams(new ConstraintLayout.LayoutParams(0, 0));
        container.setId(View.generateViewId());
        container.setVisibility(View.GONE);
        container.addView(this.textPropertyLayout);
        container.addView(this.colorListView);
        container.addView(this.seekBar);


        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(container);
        // Side ids 6, 7, 3 and 4 are start, end, top and bottom, and target id 0 is the parent.
        constraintSet.connect(this.textPropertyLayout.getId(), 6, 0, 6);
        constraintSet.connect(this.textPropertyLayout.getId(), 7, 0, 7);
        constraintSet.connect(this.textPropertyLayout.getId(), 3, 0, 3);
        constraintSet.connect(this.colorListView.getId(), 6, 0, 6);
        constraintSet.connect(this.colorListView.getId(), 7, 0, 7);
        constraintSet.connect(this.colorListView.getId(), 3, this.textPropertyLayout.getId(), 4);
        constraintSet.connect(this.seekBar.getId(), 6, 0, 6);
        constraintSet.connect(this.seekBar.getId(), 7, 0, 7);
        constraintSet.connect(this.seekBar.getId(), 3, this.colorListView.getId(), 4);
        constraintSet.applyTo(container);

            ((AppCompatTextView) this.textPropertyLayout.findViewById(R.id.textProperty))
                    .setOnClickListener(new PropertyTabClickListener(0, this));
            ((AppCompatTextView) this.textPropertyLayout.findViewById(R.id.borderProperty))
                    .setOnClickListener(new PropertyTabClickListener(1, this));
            ((AppCompatTextView) this.textPropertyLayout.findViewById(R.id.labelProperty))
                    .setOnClickListener(new PropertyTabClickListener(2, this));
            ((AppCompatTextView) this.textPropertyLayout.findViewById(R.id.opacityProperty))
                    .setOnClickListener(new PropertyTabClickListener(3, this));

        // Opens on the TEXT tab, so the colour list first edits the text colour.
        selectTextProperty();

    }

    public final void setCallback(StickerEditCallback callback) {
        this.callback = callback;
    }

    /**
     * Loads a LabelItem for editing. Its position is used as the font for both paints, and its
     * text, label colour, outline colour, outline width and fill colour are copied in. Then the
     * input field and preview are refreshed. The item's iconResId is used as a 0–100 percentage
     * for the label and outline alpha, e.g. 80 gives 204. The fill alpha comes from this editor's
     * opacity field instead. labelColor must be a string that Color.parseColor accepts, or an
     * IllegalArgumentException is thrown.
     */
    public final void setEditInput(LabelItem textStickerModel) {
        Context context = getContext();
        Typeface typeface = ResourcesCompat.getFont(context, textStickerModel.position);
        this.textPaint.setTypeface(typeface);
        this.strokePaint.setTypeface(typeface);
        stickerText = textStickerModel.text;
        Paint paint = this.labelPaint;

        Log.e("bgPaint", "color = " + textStickerModel.labelColor);
        this.labelColor = textStickerModel.labelColor;
        paint.setColor(Color.parseColor(textStickerModel.labelColor));
        // Alpha is set after setColor, because setColor also replaces the alpha with the colour's
        // own.
        paint.setAlpha((textStickerModel.iconResId * 255) / 100);
        TextPaint textPaint = this.strokePaint;
        textPaint.setColor(textStickerModel.backgroundColor);
        textPaint.setAlpha((textStickerModel.iconResId * 255) / 100);
        // The item's iconScale becomes the outline width in pixels.
        this.borderWidth = textStickerModel.iconScale;
        textPaint.setStrokeWidth(this.borderWidth);
        TextPaint textPaint2 = this.textPaint;
        textPaint2.setColor(textStickerModel.textColor);
        textPaint2.setAlpha((this.opacity * 255) / 100);
        this.inputText.setText(this.stickerText);
        updatePreview(this.stickerText);
    }

    public final void setMEnterTextHint(String str) {
        this.enterTextHint = str;
    }

    /**
     * Stores the text without touching the input field or the preview.
     */
    public final void setMText(String str) {
        this.stickerText = str;
    }

    /**
     * Places the top-level children. The backdrop spans the top, the toolbar sits below it, and
     * the preview is centred over the backdrop. The font list and property container both fill
     * from the toolbar to the bottom; they overlap, and visibility decides which one shows. The
     * input field runs from the top down to the toolbar.
     */
    public final void applyConstraints() {

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this);
        constraintSet.connect(this.backgroundImage.getId(), 6, 0, 6);
        constraintSet.connect(this.backgroundImage.getId(), 7, 0, 7);
        constraintSet.connect(this.backgroundImage.getId(), 3, 0, 3);
        constraintSet.connect(this.topToolsView.getId(), 6, 0, 6);
        constraintSet.connect(this.topToolsView.getId(), 3, this.backgroundImage.getId(), 4);
        constraintSet.connect(this.stickerImage.getId(), 6, this.backgroundImage.getId(), 6);
        constraintSet.connect(this.stickerImage.getId(), 7, this.backgroundImage.getId(), 7);
        constraintSet.connect(this.stickerImage.getId(), 3, this.backgroundImage.getId(), 3);
        constraintSet.connect(this.stickerImage.getId(), 4, this.backgroundImage.getId(), 4);
        constraintSet.connect(this.fontListView.getId(), 6, 0, 6);
        constraintSet.connect(this.fontListView.getId(), 7, 0, 7);
        constraintSet.connect(this.fontListView.getId(), 3, this.topToolsView.getId(), 4);
        constraintSet.connect(this.fontListView.getId(), 4, 0, 4);
        constraintSet.connect(this.propertyContainer.getId(), 6, 0, 6);
        constraintSet.connect(this.propertyContainer.getId(), 7, 0, 7);
        constraintSet.connect(this.propertyContainer.getId(), 3, this.topToolsView.getId(), 4);
        constraintSet.connect(this.propertyContainer.getId(), 4, 0, 4);
        constraintSet.connect(this.inputText.getId(), 6, 0, 6);
        constraintSet.connect(this.inputText.getId(), 7, 0, 7);
        constraintSet.connect(this.inputText.getId(), 3, 0, 3);
        constraintSet.connect(this.inputText.getId(), 4, this.topToolsView.getId(), 3);
        constraintSet.applyTo(this);
        setConstraintSet(null);

    }

    /**
     * Sets the hint and tab captions supplied by the caller; the hint is also saved for
     * resetSticker.
     */
    public final void setPropertyTexts(String enterText, String text, String border, String label, String opacity) {

        this.inputText.setHint(enterText);
        this.enterTextHint = enterText;
        TextView textTab = (AppCompatTextView) this.textPropertyLayout.findViewById(R.id.textProperty);
        textTab.setText(text);
        TextView borderTab = (AppCompatTextView) this.textPropertyLayout.findViewById(R.id.borderProperty);
        borderTab.setText(border);
        TextView labelTab = (AppCompatTextView) this.textPropertyLayout.findViewById(R.id.labelProperty);
        labelTab.setText(label);
        TextView opacityTab = (AppCompatTextView) this.textPropertyLayout.findViewById(R.id.opacityProperty);
        opacityTab.setText(opacity);

    }


    /**
     * Each select method first dims all four tabs and hides the slider through dimPropertyLabels.
     * It then highlights its own tab and shows only the controls that property uses.
     */
    public final void selectTextProperty() {
        dimPropertyLabels();
        this.editProperty = EditProperty.TEXT;
        TextView textView = (AppCompatTextView) this.textPropertyLayout.findViewById(R.id.textProperty);
        textView.setAlpha(1.0f);
        this.seekBar.setVisibility(View.GONE);
        this.colorListView.setVisibility(View.VISIBLE);
    }

    public final void selectBorderProperty() {
        dimPropertyLabels();
        this.editProperty = EditProperty.BORDER;
        TextView textView = (AppCompatTextView) this.textPropertyLayout.findViewById(R.id.borderProperty);
        textView.setAlpha(1.0f);
        this.seekBar.setVisibility(View.VISIBLE);
        AppCompatSeekBar appCompatSeekBar = this.seekBar;
        // Turns the stored width back into a slider position, e.g. 10 px gives 10 * 100 / 20 = 50.
        appCompatSeekBar.setProgress((int) (((this.borderWidth * 100.0f) / this.maxBorderWidth)));
        this.colorListView.setVisibility(View.VISIBLE);
    }

    public final void selectLabelProperty() {
        dimPropertyLabels();
        this.editProperty = EditProperty.LABEL;
        TextView textView = (AppCompatTextView) this.textPropertyLayout.findViewById(R.id.labelProperty);
        textView.setAlpha(1.0f);
        this.seekBar.setVisibility(View.GONE);
        this.colorListView.setVisibility(View.VISIBLE);
    }

    public final void selectOpacityProperty() {
        dimPropertyLabels();
        this.editProperty = EditProperty.OPACITY;
        TextView textView = (AppCompatTextView) this.textPropertyLayout.findViewById(R.id.opacityProperty);
        textView.setAlpha(1.0f);
        this.seekBar.setVisibility(View.VISIBLE);
        // The same slider is reused, and for opacity the progress is the percentage itself.
        this.seekBar.setProgress(this.opacity);
        // INVISIBLE keeps the colour row's space, so the slider below it, which is constrained to
        // that row's bottom, does not move up.
        this.colorListView.setVisibility(View.INVISIBLE);
    }

    public enum EditProperty {
        NONE, TEXT, BORDER, LABEL, OPACITY
    }

    /**
     * Draws the text into a new ARGB_8888 bitmap. Two layouts are drawn, outline first and fill
     * second, over an optional label rectangle that covers the whole bitmap. Each layout is the
     * widest line (measured with the outline paint) plus 30 wide, with centred lines. The bitmap
     * adds borderWidth to both sides' totals. For example, a 200 px line with a 10 px border gives
     * a 230 px layout in a 240 px wide bitmap.
     */
    public final Bitmap renderStickerBitmap(String text) {

        DynamicLayout bgTextLayout = new DynamicLayout(
                text,
                this.strokePaint,
                measureTextWidth(text, this.strokePaint) + 30, // width
                Layout.Alignment.ALIGN_CENTER,
                1.0f,
                1.0f,
                true);

        // Measured with the outline paint as well, so both layouts get the same width.
        DynamicLayout textLayout = new DynamicLayout(
                text,
                this.textPaint,
                measureTextWidth(text, this.strokePaint) + 30, // width
                Layout.Alignment.ALIGN_CENTER,
                1.0f,
                1.0f,
                true);


        Bitmap bm = Bitmap.createBitmap(
                bgTextLayout.getWidth() + (int) this.borderWidth,
                bgTextLayout.getHeight() + (int) this.borderWidth,
                Bitmap.Config.ARGB_8888);

        Log.e("createBitmap", "--> " +
                (bgTextLayout.getWidth() + (int) this.borderWidth) + " " +
                (bgTextLayout.getHeight() + (int) this.borderWidth));

        // Reset first so the rectangle from the previous render is not added again.
        this.labelPath.reset();
        this.labelPath.addRect(0.0f, 0.0f, (float)
                        bm.getWidth(),
                (float) bm.getHeight(), Path.Direction.CCW);
        labelPath.close();

        Canvas canvas = new Canvas(bm);
        canvas.save();

        // Compared as a string, so only the exact "#00000000" value suppresses the label box.
        if (!"#00000000".equals(this.labelColor)) {
            canvas.drawPath(labelPath, this.labelPaint);
        }

        // The outline is drawn before the fill so the fill colour lands on top of it.
        bgTextLayout.draw(canvas);
        textLayout.draw(canvas);

        canvas.restore();
        return bm;
    }

    /**
     * Renders a fresh bitmap on every call; nothing is cached.
     */
    public final void updatePreview(String str) {
        stickerImage.setImageBitmap(renderStickerBitmap(str));
    }

    /**
     * The commit already shows the preview and hides the field; the two lines below repeat that
     * state.
     */
    public final void showPreviewMode() {
        commitTextInput();
        this.stickerImage.setVisibility(View.VISIBLE);
        this.inputText.setVisibility(View.GONE);
    }

    /**
     * Does not open the keyboard itself; the toolbar listener pairs it with showKeyboard.
     */
    public final void showInputField() {
        this.stickerImage.setVisibility(View.GONE);
        this.inputText.setVisibility(View.VISIBLE);
        this.inputText.requestFocus();
    }

    /**
     * Copies the field's text into stickerText, re-renders, switches to the preview and hides the
     * soft keyboard.
     */
    public final void commitTextInput() {
        AppCompatEditText textInput = this.inputText;
        Editable text = textInput.getText();
        this.stickerText = String.valueOf(text);
        updatePreview(this.stickerText);
        this.stickerImage.setVisibility(View.VISIBLE);
        this.inputText.setVisibility(View.GONE);
        // "input_method" is the input method service name; if it is unavailable a
        // NullPointerException is thrown.
        Object systemService = getContext().getSystemService("input_method");
        if (systemService != null) {
            InputMethodManager imm = (InputMethodManager) systemService;
            View mTopToolsView = this.topToolsView;
            imm.hideSoftInputFromWindow(mTopToolsView.getApplicationWindowToken(), 0);
            return;
        }
        throw new NullPointerException();
    }

    public final void showKeyboard() {
        this.inputText.requestFocus();
        Object systemService = getContext().getSystemService("input_method");
        if (systemService != null) {
            InputMethodManager imm = (InputMethodManager) systemService;
            View mTopToolsView = topToolsView;
            // Flag 2 is SHOW_FORCED.
            imm.toggleSoftInputFromWindow(mTopToolsView.getApplicationWindowToken(), 2, 0);
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Commits the text and hides both bottom panels; callers then show whichever panel they need.
     */
    public final void hideFontList() {
        commitTextInput();
        this.fontListView.setVisibility(View.GONE);
        this.propertyContainer.setVisibility(View.GONE);
    }

    public final void dimPropertyLabels() {
        TextView textTab = (AppCompatTextView) this.textPropertyLayout.findViewById(R.id.textProperty);
        textTab.setAlpha(0.5f);
        TextView borderTab = (AppCompatTextView) this.textPropertyLayout.findViewById(R.id.borderProperty);
        borderTab.setAlpha(0.5f);
        TextView labelTab = (AppCompatTextView) this.textPropertyLayout.findViewById(R.id.labelProperty);
        labelTab.setAlpha(0.5f);
        TextView opacityTab = (AppCompatTextView) this.textPropertyLayout.findViewById(R.id.opacityProperty);
        opacityTab.setAlpha(0.5f);
        this.seekBar.setVisibility(View.GONE);
    }

    /**
     * The ToolbarClickListener index picks the action: 0 preview tap, 1 keyboard, 2 font, 3
     * colour, 4 confirm, 5 close.
     */
    public final void setupListeners() {
        this.stickerImage.setOnClickListener(new ToolbarClickListener(0,this));
        ((AppCompatImageView) this.topToolsView.findViewById(R.id.icKeyboard)).setOnClickListener(new ToolbarClickListener(1,this));
        ((AppCompatImageView) this.topToolsView.findViewById(R.id.icFont)).setOnClickListener(new ToolbarClickListener(2,this));
        ((AppCompatImageView) this.topToolsView.findViewById(R.id.icColorPick)).setOnClickListener(new ToolbarClickListener(3,this));
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                // Only the OPACITY and BORDER tabs use the slider; for any other tab the method
                // returns without a redraw.
                switch (editProperty) {
                    case OPACITY:
                        opacity = i;
                        // The same alpha goes to all three paints, e.g. progress 40 gives 102.
                        textPaint.setAlpha((opacity * 255) / 100);
                        strokePaint.setAlpha((opacity * 255) / 100);
                        labelPaint.setAlpha((opacity * 255) / 100);
                        Log.e("onSeekBarChange", "--> " + opacity);
                        break;

                    case BORDER:
                        // For example, progress 50 gives 50 * 20 / 100 = 10 px.
                        borderWidth = (((float) i) * maxBorderWidth) / 100.0f;
                        strokePaint.setStrokeWidth(borderWidth);
                        break;
                    default:
                        return;
                }

                updatePreview(stickerText);
            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });

        //Confirm and Cancel Buttons
        ((AppCompatImageView) findViewCached(R.id.icCheck)).setOnClickListener(new ToolbarClickListener(4,this));
        ((AppCompatImageView) findViewCached(R.id.icClose)).setOnClickListener(new ToolbarClickListener(5,this));

    }

    public final String getMEnterTextHint() {
        return this.enterTextHint;
    }

    public final String getMText() {
        return this.stickerText;
    }

    public final float getMTextSize() {
        return this.textSize;
    }

    /**
     * Puts the editor back in empty text-entry mode. The field and stickerText are cleared, the
     * field is shown with the saved hint, and the preview and panels are hidden. The label is
     * reset to transparent, the outline to black and the fill to white. borderWidth, opacity,
     * fontId and labelColor keep their values.
     */
    public final void resetSticker() {
        hideFontList();
        commitTextInput();
        this.stickerText = "";
        this.inputText.setText("");
        this.updatePreview(this.stickerText);
        this.inputText.setVisibility(View.VISIBLE);
        this.stickerImage.setVisibility(View.GONE);
        this.inputText.setHint(enterTextHint);
        this.propertyContainer.setVisibility(View.GONE);
        this.labelPaint.setColor(Color.TRANSPARENT);
        this.strokePaint.setColor(Color.BLACK);
        this.textPaint.setColor(Color.WHITE);
    }


    /**
     * Only stores the value; the paints keep their current size.
     */
    public final void setMTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * onStickerCommitted gets the built item on confirm, onInputEmpty fires on confirm with empty
     * input, and onStickerCleared fires on close.
     */
    public interface StickerEditCallback {
        void onStickerCommitted(LabelItem labelItem);

        void onInputEmpty();

        void onStickerCleared();
    }


    /**
     * Finds a descendant view by id and remembers it in viewCache. A null result is stored too,
     * but because get then returns null, the view is searched for again on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }


}
