/*
 * Loads a photo path from the launching intent, decodes it on a background thread and passes it to
 * CropImageRunnable on the UI thread, then answers the BaseBottomView callbacks by changing the
 * CropperView canvas or the two bitmaps. base is what the bottom panel receives as its source,
 * while bitmap is what is shown. Every flip, turn and crop is applied to both, so they keep the
 * same size. Crop ratio, backdrop, frame, zoom, angle and stickers live on the canvas until save()
 * runs ImageNameCallable on the io scheduler and passes its result to PreviewResultListener on the
 * main thread.
 */
package com.fenvovel.videoeditor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fenvovel.videoeditor.base.baseview.BaseBottomView;
import com.fenvovel.videoeditor.common.CropperView;
import com.library.greensoft.add_text_to_photo_module.CreateTextStickerTool;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.editor.BlurBitmapRunnable;
import app.editor.CropImageRunnable;
import app.editor.ImageNameCallable;
import app.editor.PreviewResultListener;
import app.editor.ViewIds;
import app.filter.model.LabelItem;
import app.model.BottomObject;
import app.model.CropItem;
import app.model.FrameItemObject;
import app.template.BitmapTools;
import app.ui.BaseActivity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

/** Photo editor: the photo on a CropperView canvas, the BaseBottomView tools, save to DCIM/VideoMaker. */
public final class EditImageActivity extends BaseActivity implements BaseBottomView.Callback {
    /**
     * Request code used both to launch PickPhotoActivity from onReset and to recognise its result
     * in onActivityResult.
     */
    public static final int REQUEST_IMAGE_STICKER = 2;
    /**
     * Gate for save(): while false, the done action does nothing.
     */
    public boolean isReady;
    /**
     * Photo path from the bundle's key_path, or null when the bundle is missing; also returned by
     * both text getters at the end.
     */
    public String path;
    /** The photo after crop, flip and rotate (the filters' source) and the same with the filter. */
    public Bitmap base, bitmap;
    /**
     * Last crop choice, which onFlipChanged applies again; null until one is picked.
     */
    public CropItem cropItem;

    /**
     * Renders the canvas composite (backdrop, photo, stickers) at the photo's pixel size instead
     * of reading a field.
     */
    public static Bitmap getEditedBitmap(EditImageActivity activity) {
        return activity.editor().render();
    }

    /**
     * Keeps the field and the canvas in step, so the view redraws whenever bitmap changes.
     */
    public static void setEditedBitmap(EditImageActivity activity, Bitmap bitmap) {
        activity.bitmap = bitmap;
        activity.editor().setImageBitmap(bitmap);
    }

    public CropperView editor() {
        return (CropperView) findViewCached(ViewIds.imgEditor);
    }

    public BaseBottomView bottom() {
        return (BaseBottomView) findViewCached(ViewIds.bottom_view_edit);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_image;
    }

    @Override
    public void initViews() {
        setLeftAction(() -> { onBackPressed(); return Unit.INSTANCE; });
        setRightAction(R.drawable.ic_done_white_24dp, () -> { save(); return Unit.INSTANCE; });
        // Tools appear in this order; each entry pairs a BottomMode with its icon and label.
        ArrayList<BottomObject> items = new ArrayList<>();
        items.add(new BottomObject(BottomObject.BottomMode.CANVAS, R.drawable.ic_photo_tool, "Canvas", false, 8));
        items.add(new BottomObject(BottomObject.BottomMode.FILTER, R.drawable.ic_filter, getString(R.string.filter), false, 8));
        items.add(new BottomObject(BottomObject.BottomMode.ADJUST, R.drawable.ic_light, getString(R.string.adjust), false, 8));
        items.add(new BottomObject(BottomObject.BottomMode.BACKGROUND, R.drawable.ic_pattern, "Background", false, 8));
        items.add(new BottomObject(BottomObject.BottomMode.CROP, R.drawable.ic_crop_original_white_24dp, getString(R.string.crop), false, 8));
        items.add(new BottomObject(BottomObject.BottomMode.STICKER, R.drawable.ic_sticker, getString(R.string.sticker), false, 8));
        items.add(new BottomObject(BottomObject.BottomMode.TEXT, R.drawable.ic_text, getString(R.string.text), false, 8));
        items.add(new BottomObject(BottomObject.BottomMode.FRAME, R.drawable.ic_frame, getString(R.string.frame), false, 8));
        items.add(new BottomObject(BottomObject.BottomMode.ROTATE, R.drawable.ic_rotate, getString(R.string.rotate), false, 8));
        bottom().setBottomItems(items);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getBundleExtra("key_bundle");
        path = bundle != null ? bundle.getString("key_path") : null;
        // Decoding runs off the UI thread, and the fields and canvas are only touched back on the
        // UI thread; if decoding returns null, base and bitmap stay null and nothing is shown.
        new Thread(() -> {
            Bitmap loaded = BitmapTools.INSTANCE.loadRotatedBitmap(path);
            // base and bitmap start as the same object; a filter result later replaces only
            // bitmap.
            if (loaded != null) runOnUiThread(() -> { base = bitmap = loaded; new CropImageRunnable(this, loaded).run(); });
        }).start();
    }

    @SuppressWarnings("unchecked")
    public void save() {
        // showLoading comes before the background work so the spinner covers it.
        if (!isReady) return;
        showLoading();
        // The String result of ImageNameCallable is produced on the io scheduler and handed to
        // PreviewResultListener on the main thread.
        Observable.fromCallable((Callable<String>) new ImageNameCallable(this)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new PreviewResultListener(this));
    }

    /**
     * One matrix goes to both bitmaps so the shown image keeps matching its source, then the new
     * base goes to the bottom panel so later filters start from the transformed photo; the filter
     * flag smooths the resampled pixels.
     */
    private void transform(Matrix m) {
        base = Bitmap.createBitmap(base, 0, 0, base.getWidth(), base.getHeight(), m, true);
        setEditedBitmap(this, Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true));
        bottom().setSourceBitmap(base);
    }

    /**
     * Centre crop to width over height equal to ratio: width is capped by height times ratio,
     * height by width over ratio. Example: 1000x800 at ratio 2 gives w = min(1000, 1600) = 1000, h
     * = min(800, 500) = 500, taken from (0, 150).
     */
    private static Bitmap crop(Bitmap b, float ratio) {
        int w = Math.min(b.getWidth(), Math.round(b.getHeight() * ratio)), h = Math.min(b.getHeight(), Math.round(w / ratio));
        return Bitmap.createBitmap(b, (b.getWidth() - w) / 2, (b.getHeight() - h) / 2, w, h);
    }

    private Bitmap decodeSticker(String url) {
        String asset = "file:///android_asset/";
        try (InputStream in = url.startsWith(asset) ? getAssets().open(url.substring(asset.length()))
                : new java.io.FileInputStream(url)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick with data is used; its result string goes to onTextChanged as an
        // asset url or a path.
        if (requestCode == REQUEST_IMAGE_STICKER && resultCode == RESULT_OK && data != null) {
            onTextChanged(data.getStringExtra("key_result_add_image_sticker"));
        }
    }

    @Override public void onPanelClosed() { }

    @Override public void onTaskStarted() { showLoading(); }

    /**
     * Filter result: hides the spinner shown by onTaskStarted and shows the image without touching
     * base.
     */
    @Override
    public void onBitmapReady(Bitmap filtered) {
        hideLoading();
        setEditedBitmap(this, filtered);
    }

    @Override
    public void onAdjustChanged() {
        CropperView editor = editor();
        // A positive ratio means a crop outline is on screen, so it is cut from base and bitmap
        // alike; the outline is cleared in every case and the value panel toggled.
        if (editor.cropRatio > 0) {
            base = crop(base, editor.cropRatio);
            setEditedBitmap(this, crop(bitmap, editor.cropRatio));
            bottom().setSourceBitmap(base);
        }
        editor.cropRatio = 0f;
        bottom().toggleValuePanel();
    }

    @Override
    public void onEffectChanged() {
        // Drops the crop outline without cutting anything.
        editor().cropRatio = 0f;
        editor().invalidate();
        bottom().toggleValuePanel();
    }

    @Override
    public void onFlipChanged() {
        // Applies the last crop choice again, or a 10:10 item, which onEffectItemPicked turns into
        // no crop.
        onEffectItemPicked(cropItem != null ? cropItem : new CropItem(10, 10, "No Frame"));
    }

    @Override
    public void onEffectItemPicked(CropItem item) {
        cropItem = item;
        // 10:10 is the no-crop marker (ratio 0 hides the outline); any other pair gives width over
        // height, e.g. 16:9 gives about 1.78.
        editor().cropRatio = item.ratioW == 10 && item.ratioH == 10 ? 0f : item.ratioW / (float) item.ratioH;
        editor().invalidate();
    }

    @Override
    public void onFrameChanged() {
        // Mirrors left to right; both bitmaps flip.
        Matrix m = new Matrix();
        m.setScale(-1f, 1f);
        transform(m);
    }

    @Override
    public void onFilterChanged() {
        // Quarter turn clockwise; width and height swap in both bitmaps.
        Matrix m = new Matrix();
        m.setRotate(90f);
        transform(m);
    }

    @Override public void onRatioChanged() { }

    @Override
    public void onCropChanged() {
        // Shows the colour list inside the bottom panel.
        bottom().findViewCached(ViewIds.rcvColor).setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveRequested() {
        // Uses base, the photo without the filter, as the backdrop; the canvas scales it to cover
        // the whole area.
        editor().background = base;
        editor().invalidate();
    }

    @Override
    public void onBlurBitmapReady(Bitmap blurred) {
        // Sets the blurred backdrop at once and also posts BlurBitmapRunnable to the UI thread
        // with the same bitmap.
        editor().background = blurred;
        runOnUiThread(new BlurBitmapRunnable(this, blurred));
        editor().invalidate();
    }

    @Override
    public void onCancel() {
        // Clears the image backdrop so a plain black fill shows.
        editor().background = null;
        editor().backgroundColor = Color.BLACK;
        editor().invalidate();
    }

    @Override
    public void onFontChanged(String color) {
        editor().background = null;
        // color must be a string Color.parseColor accepts, such as #RRGGBB; otherwise it throws
        // IllegalArgumentException.
        editor().backgroundColor = Color.parseColor(color);
        editor().invalidate();
    }

    @Override
    public void onFrameItemPicked(FrameItemObject item) {
        // Frame shape and size are kept on the canvas and applied each time it draws.
        editor().setFrame(item);
    }

    @Override
    public void onRotationChanged(int frameSize) {
        editor().setFrameSize(frameSize);
    }

    @Override
    public void onSizeChanged(int size) {
        // Size 3 shrinks the photo to 85% of the canvas; any other value fills it.
        editor().zoom = size == 3 ? 0.85f : 1f;
        editor().invalidate();
    }

    @Override
    public void onTextChanged(String url) {
        // A null url or an undecodable file adds nothing.
        Bitmap sticker = url != null ? decodeSticker(url) : null;
        if (sticker != null) editor().addSticker(sticker);
    }

    @Override
    public void onReset() {
        // Opens the photo picker; its pick returns through onActivityResult under
        // REQUEST_IMAGE_STICKER.
        Intent intent = new Intent(this, PickPhotoActivity.class);
        intent.putExtra("requestCode", REQUEST_IMAGE_STICKER);
        startActivityForResult(intent, REQUEST_IMAGE_STICKER);
    }

    @Override
    public void onColorChanged(int zoom) {
        // Zoom is the value over 75: 75 fits the canvas, 150 doubles the photo, 0 shrinks it to
        // nothing.
        editor().zoom = zoom / 75f;
        editor().invalidate();
    }

    @Override
    public void onOpacityChanged(int degrees) {
        // Turns add up rather than replace: two calls with 90 leave the photo at 180 degrees.
        editor().angle += degrees;
        editor().invalidate();
    }

    @Override public void onApply() { }

    @Override public void onUndo() { }

    @Override public void onRedo() { }

    @Override
    public void onTextSelected() {
        // The text tool is laid over the whole content view and removed once a sticker is
        // committed or cleared; on empty input it stays open and only a toast shows.
        ViewGroup root = (ViewGroup) findViewById(android.R.id.content);
        CreateTextStickerTool tool = new CreateTextStickerTool(this);
        root.addView(tool, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tool.setCallback(new CreateTextStickerTool.StickerEditCallback() {
            @Override
            public void onStickerCommitted(LabelItem labelItem) {
                if (labelItem.bitmap != null) editor().addSticker(labelItem.bitmap);
                root.removeView(tool);
            }

            @Override
            public void onInputEmpty() {
                Toast.makeText(EditImageActivity.this, R.string.text_content_must_not_be_blank, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStickerCleared() {
                root.removeView(tool);
            }
        });
    }

    @Override public String getCurrentText() { return path; }

    @Override public String getSelectedText() { return path; }
}
