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
import h.g.b.b.f.a.yv1;

import java.util.ArrayList;
import java.util.HashMap;

import u.o.r;
import u.o.y_2;

import z.c;
import z.h_2;
import z.m;
import app.checks.i;
import app.checks.k;
import app.checks.q;
import z.t.f;

/**
 * Picker screen showing media buckets in a three-column grid, with a folder list panel laid over
 * it. The arrow icon, back press and title clicks all open or close that panel.
 */
public final class PickPhotoActivity extends BaseActivity {
    /**
     * Slot 0 describes the view model property and slot 1 the photo adapter; the getters read
     * these indices, so the order set in the static block must stay the same.
     */
    public static final f[] $$delegatedProperties;
    public HashMap viewCache;
    public final c pickPhotoViewModel;
    public final RecentAdapter recentFolderAdapter;
    public final c photoAdapter;

    public PickPhotoActivity() {
        // Creates the view model scoped to this activity on first access
        final class ViewModelFactory extends i implements z.q.b.a {
            public ViewModelFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return (GalleryViewModel) new y_2(PickPhotoActivity.this).a(GalleryViewModel.class);
            }
        }
        this.pickPhotoViewModel = yv1.a(new ViewModelFactory());

        // Shows the chosen folder's content and closes the folder list
        final class FolderClickHandler extends i implements z.q.b.b {
            public FolderClickHandler() {
                super(1);
            }

            /**
             * Installs the slide-right animation before swapping the buckets, so
             * scheduleLayoutAnimation replays it for the chosen folder's content.
             */
            @Override
            public Object a(Object item) {
                PickFolderItem folderItem = (PickFolderItem) item;
                PickPhotoActivity.access$runLayoutAnimation(PickPhotoActivity.this);
                PickPhotoActivity.access$getAdapter$p(PickPhotoActivity.this).setBuckets(folderItem.buckets);
                ((RecyclerView) PickPhotoActivity.this.findViewCached(ViewIds.recycleview_select_image)).scheduleLayoutAnimation();
                ConstraintLayout recentPanel = (ConstraintLayout) PickPhotoActivity.this.findViewCached(ViewIds.constraint_recent);
                // 8 is View.GONE. This has to happen before updateToggleIcon, which picks the
                // arrow from the panel's current visibility.
                recentPanel.setVisibility(8);
                GTextView recentTitle = (GTextView) PickPhotoActivity.this.findViewCached(ViewIds.tvRecent);
                // The title switches from the recent label to the chosen folder's name.
                recentTitle.setText(folderItem.getName());
                PickPhotoActivity.this.updateToggleIcon();
                return m.a;
            }
        }
        this.recentFolderAdapter = new RecentAdapter(new FolderClickHandler());

        final class AdapterFactory extends i implements z.q.b.a {
            public AdapterFactory() {
                super(0);
            }

            @Override
            public Object invoke() {
                return new BucketAdapter(new PickResultHandler(this));
            }
        }
        this.photoAdapter = yv1.a(new AdapterFactory());
    }

    public static final void access$goBack(PickPhotoActivity activity) {
        activity.i_2.a();
    }

    public static final BucketAdapter access$getAdapter$p(PickPhotoActivity activity) {
        c lazy = activity.photoAdapter;
        f property = $$delegatedProperties[1];
        return (BucketAdapter) ((h_2) lazy).a();
    }

    public static final void access$runLayoutAnimation(PickPhotoActivity activity) {
        activity.applyLayoutAnimation();
    }

    @Override
    public void initData() {
        ((RecyclerView) this.findViewCached(ViewIds.recycleview_select_image)).setLayoutManager(new GridLayoutManager(this, 3));
        RecyclerView selectImageList = (RecyclerView) this.findViewCached(ViewIds.recycleview_select_image);
        c lazy = this.photoAdapter;
        f property = $$delegatedProperties[1];
        selectImageList.setAdapter((BucketAdapter) ((h_2) lazy).a());
        ((RecyclerView) this.findViewCached(ViewIds.recycle_recent)).setLayoutManager(new LinearLayoutManager(getApplicationContext(), 1, false));
        RecyclerView recentList = (RecyclerView) this.findViewCached(ViewIds.recycle_recent);
        recentList.setAdapter(this.recentFolderAdapter);
        // Registered before loadVideos below, so the callback is already in place when loading
        // starts.
        this.getViewModel().getLiveVideos().a(this, new r() {
            @Override
            public void a(Object value) {
                // Every emission replaces the grid contents and replays the slide-right animation
                // on the new items.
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
        c lazy = this.pickPhotoViewModel;
        f property = $$delegatedProperties[0];
        return (GalleryViewModel) ((h_2) lazy).a();
    }

    @Override
    public void onBackPressed() {
        ConstraintLayout recentPanel = (ConstraintLayout) this.findViewCached(ViewIds.constraint_recent);
        if (recentPanel.getVisibility() == 0) {
            ConstraintLayout panel = (ConstraintLayout) this.findViewCached(ViewIds.constraint_recent);
            panel.setVisibility(8);
            this.updateToggleIcon();
        } else {
            this.i_2.a();
        }
    }

    /**
     * Only installs the controller. The caller still has to call scheduleLayoutAnimation on the
     * grid for it to run.
     */
    public final void applyLayoutAnimation() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_slide_right);
        RecyclerView imageList = (RecyclerView) this.findViewCached(ViewIds.recycleview_select_image);
        imageList.setLayoutAnimation(controller);
    }

    /**
     * Shows an up arrow while the panel is visible and a down arrow otherwise. Call this after
     * every visibility change of the panel.
     */
    public final void updateToggleIcon() {
        ConstraintLayout recentPanel = (ConstraintLayout) this.findViewCached(ViewIds.constraint_recent);
        AppCompatImageView toggleIcon;
        if (recentPanel.getVisibility() == 0) {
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
        // The map is created on first lookup, not at construction.
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        // A null from findViewById is stored too, but get returns null for it, so an id with no
        // view is looked up again on every call.
        if (view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    static {
        // Entries are stored in the order the getters index them: view model at 0, adapter at 1.
        f[] properties = new f[2];
        k viewModelProperty = new k(q.a(PickPhotoActivity.class), "mPickPhotoViewModel",
                "getMPickPhotoViewModel()Lcom/fenvovel/videoeditor/viewmodel/PickPhotoViewModel;");
        q.a.a(viewModelProperty);
        properties[0] = viewModelProperty;
        k adapterProperty = new k(q.a(PickPhotoActivity.class), "adapter",
                "getAdapter()Lcom/fenvovel/videoeditor/adapter/PhotoAdapter;");
        q.a.a(adapterProperty);
        properties[1] = adapterProperty;
        $$delegatedProperties = properties;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pick_photo_fragment;
    }
}
