/*
 * Shows a three-column grid of media buckets loaded by GalleryViewModel, with a folder list panel
 * that slides over it to switch which folder the grid shows. Construction only prepares the lazies
 * and the folder adapter; initViews wires four ClickDispatcher listeners, and initData attaches
 * adapters, observes the view model's live data and starts loadVideos. Choosing a folder refills
 * the grid, hides the panel, renames the title and refreshes the arrow, while the back key closes
 * an open panel before it leaves. The activity and its listeners reach views through
 * findViewCached, which keeps one shared map of views.
 */
package com.fenvovel.videoeditor;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.videoeditor.common.GTextView;

import app.editor.PickResultHandler;
import app.editor.ViewIds;
import app.editor.adapter.BucketAdapter;
import app.editor.adapter.RecentAdapter;
import app.gallery.GalleryViewModel;
import app.model.PickFolderItem;
import app.ui.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class PickPhotoActivity extends BaseActivity {
    /**
     * Property references for the two lazily delegated members, index 0 for the view model and
     * index 1 for the photo adapter; the accessors read their entry but take the value from the
     * matching Lazy.
     */
    public static final KProperty[] $$delegatedProperties;
    /**
     * Map from view id to view, created on the first findViewCached call.
     */
    public HashMap viewCache;
    /**
     * Resolved through getViewModel, so the ViewModelProvider lookup runs only on first access.
     */
    public final Lazy pickPhotoViewModel;
    /**
     * Built eagerly around the folder click handler, so folder rows call back into this activity;
     * the toggle branch of ClickDispatcher refills its buckets.
     */
    public final RecentAdapter recentFolderAdapter;
    /**
     * Created on first access from initData or a bucket update, wrapping a PickResultHandler built
     * around this activity.
     */
    public final Lazy photoAdapter;

    public PickPhotoActivity() {
        // Creates the view model scoped to this activity on first access
        final class ViewModelFactory extends Lambda implements Function0 {
            public ViewModelFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return (GalleryViewModel) new ViewModelProvider(PickPhotoActivity.this).get(GalleryViewModel.class);
            }
        }
        this.pickPhotoViewModel = LazyKt.lazy(new ViewModelFactory());

        // Shows the chosen folder's content and closes the folder list
        final class FolderClickHandler extends Lambda implements Function1 {
            public FolderClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object item) {
                PickFolderItem folderItem = (PickFolderItem) item;
                // Sets the grid's slide-right controller before the buckets change, so the
                // scheduleLayoutAnimation call below plays it on the refilled rows.
                PickPhotoActivity.access$runLayoutAnimation(PickPhotoActivity.this);
                PickPhotoActivity.access$getAdapter$p(PickPhotoActivity.this).setBuckets(folderItem.listBucket);
                ((RecyclerView) PickPhotoActivity.this.findViewCached(ViewIds.recycleview_select_image)).scheduleLayoutAnimation();
                ConstraintLayout recentPanel = (ConstraintLayout) PickPhotoActivity.this.findViewCached(ViewIds.constraint_recent);
                // This has to happen before updateToggleIcon, which picks the
                // arrow from the panel's current visibility.
                recentPanel.setVisibility(View.GONE);
                GTextView recentTitle = (GTextView) PickPhotoActivity.this.findViewCached(ViewIds.tvRecent);
                recentTitle.setText(folderItem.getFolderName());
                PickPhotoActivity.this.updateToggleIcon();
                return Unit.INSTANCE;
            }
        }
        this.recentFolderAdapter = new RecentAdapter(new FolderClickHandler());

        final class AdapterFactory extends Lambda implements Function0 {
            public AdapterFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new BucketAdapter(new PickResultHandler(PickPhotoActivity.this));
            }
        }
        this.photoAdapter = LazyKt.lazy(new AdapterFactory());
    }

    /**
     * Used by ClickDispatcher's leave branch; unlike onBackPressed below, it never checks the
     * folder panel first.
     */
    public static final void access$goBack(PickPhotoActivity activity) {
        activity.getOnBackPressedDispatcher().onBackPressed();
    }

    /**
     * Returns the grid adapter, creating it on the first call.
     */
    public static final BucketAdapter access$getAdapter$p(PickPhotoActivity activity) {
        Lazy lazy = activity.photoAdapter;
        KProperty property = $$delegatedProperties[1];
        return (BucketAdapter) lazy.getValue();
    }

    /**
     * Gives the folder click handler access to applyLayoutAnimation.
     */
    public static final void access$runLayoutAnimation(PickPhotoActivity activity) {
        activity.applyLayoutAnimation();
    }

    /**
     * Adapters are attached before the observer is registered, so every delivered bucket list
     * lands in an adapter already on screen, and loadVideos runs last so its result reaches that
     * observer.
     */
    @Override
    public void initData() {
        ((RecyclerView) this.findViewCached(ViewIds.recycleview_select_image)).setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerView selectImageList = (RecyclerView) this.findViewCached(ViewIds.recycleview_select_image);
        Lazy lazy = this.photoAdapter;
        KProperty property = $$delegatedProperties[1];
        selectImageList.setAdapter((BucketAdapter) lazy.getValue());
        ((RecyclerView) this.findViewCached(ViewIds.recycle_recent)).setLayoutManager(new LinearLayoutManager(getApplicationContext(), 1, false));
        RecyclerView recentList = (RecyclerView) this.findViewCached(ViewIds.recycle_recent);
        recentList.setAdapter(this.recentFolderAdapter);
        this.getViewModel().getLiveVideos().observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                // Each emission replaces the grid's buckets and replays the slide-right layout
                // animation on the next layout pass.
                ArrayList buckets = (ArrayList) value;
                PickPhotoActivity.access$getAdapter$p(PickPhotoActivity.this).setBuckets(buckets);
                LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(PickPhotoActivity.this, R.anim.layout_animation_slide_right);
                RecyclerView imageList = (RecyclerView) PickPhotoActivity.this.findViewCached(ViewIds.recycleview_select_image);
                imageList.setLayoutAnimation(controller);
                ((RecyclerView) PickPhotoActivity.this.findViewCached(ViewIds.recycleview_select_image)).scheduleLayoutAnimation();
            }
        });
        this.getViewModel().loadVideos();
    }

    @Override
    public boolean isAdEnabled() {
        return true;
    }

    /**
     * The ids follow ClickDispatcher's branches: the title toggles the panel, the panel background
     * closes it, the close icon leaves and the arrow forwards to the title.
     */
    @Override
    public void initViews() {
        ((GTextView) this.findViewCached(ViewIds.tvRecent)).setOnClickListener(new ClickDispatcher(0, this));
        ((ConstraintLayout) this.findViewCached(ViewIds.constraint_recent)).setOnClickListener(new ClickDispatcher(1, this));
        ((AppCompatImageView) this.findViewCached(ViewIds.ivClose)).setOnClickListener(new ClickDispatcher(2, this));
        ((AppCompatImageView) this.findViewCached(ViewIds.tvUp)).setOnClickListener(new ClickDispatcher(3, this));
    }

    @Override
    public boolean shouldShowHeader() {
        return false;
    }

    public final GalleryViewModel getViewModel() {
        Lazy lazy = this.pickPhotoViewModel;
        KProperty property = $$delegatedProperties[0];
        return (GalleryViewModel) lazy.getValue();
    }

    /**
     * A first back press only closes a visible folder panel and resets the arrow; a later press,
     * with the panel hidden, goes to the dispatcher and leaves.
     */
    @Override
    public void onBackPressed() {
        ConstraintLayout recentPanel = (ConstraintLayout) this.findViewCached(ViewIds.constraint_recent);
        if (recentPanel.getVisibility() == View.VISIBLE) {
            ConstraintLayout panel = (ConstraintLayout) this.findViewCached(ViewIds.constraint_recent);
            panel.setVisibility(View.GONE);
            this.updateToggleIcon();
        } else {
            this.getOnBackPressedDispatcher().onBackPressed();
        }
    }

    /**
     * Only sets the controller; nothing moves until scheduleLayoutAnimation is called on the grid.
     */
    public final void applyLayoutAnimation() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_slide_right);
        RecyclerView imageList = (RecyclerView) this.findViewCached(ViewIds.recycleview_select_image);
        imageList.setLayoutAnimation(controller);
    }

    public final void updateToggleIcon() {
        ConstraintLayout recentPanel = (ConstraintLayout) this.findViewCached(ViewIds.constraint_recent);
        AppCompatImageView toggleIcon;
        // Reads the panel's current visibility: VISIBLE gives the up arrow, INVISIBLE or GONE the
        // down arrow.
        if (recentPanel.getVisibility() == View.VISIBLE) {
            toggleIcon = (AppCompatImageView) this.findViewCached(ViewIds.tvUp);
            toggleIcon.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
        } else {
            toggleIcon = (AppCompatImageView) this.findViewCached(ViewIds.tvUp);
            toggleIcon.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
        }

    }

    // Looks up views by id once and caches them
    @Override
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        // The int id is boxed to an Integer key.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            // A null result is stored too, and because get then returns null again, a missing view
            // is looked up anew on every call.
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    static {
        // Fills the two references the lazy accessors read, index 0 then index 1, once at class
        // load.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl viewModelProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PickPhotoActivity.class), "mPickPhotoViewModel",
                "getMPickPhotoViewModel()Lcom/fenvovel/videoeditor/viewmodel/PickPhotoViewModel;");
        Reflection.property1(viewModelProperty);
        properties[0] = viewModelProperty;
        PropertyReference1Impl adapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PickPhotoActivity.class), "adapter",
                "getAdapter()Lcom/fenvovel/videoeditor/adapter/PhotoAdapter;");
        Reflection.property1(adapterProperty);
        properties[1] = adapterProperty;
        $$delegatedProperties = properties;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pick_photo_fragment;
    }
}
