/*
 * Shows one page of pickable media as a three-column grid, fed by a LiveData list from the
 * activity-scoped MediaManager chosen by the page's mode. The mode arrives as a fragment argument
 * set by the factory, is read in initData and then picks the list in initViews. Each list update
 * replaces the adapter's contents and replays the layout animation. Taps in the adapter come back
 * through two callbacks: one passes the item to a VideoActivity host, the other opens the trim
 * screen for a result.
 */
package app.media.picker;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.TrimVideoActivity;
import com.fenvovel.videoeditor.VideoActivity;

import app.ui.BaseFragment;
import app.editor.ViewIds;
import app.editor.adapter.VideoListAdapter;
import app.gallery.MediaManager;
import app.ui.ActivityNav;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MediaPickerFragment extends BaseFragment {
    public final VideoListAdapter adapter;
    /**
     * Overwritten from the "key_mode" argument in initData; the default only matters before that
     * runs.
     */
    public int mode = 1;
    /**
     * Position of the item from the most recent trim request, set just before the trim screen
     * opens.
     */
    public int selectedPosition;
    public HashMap viewCache;
    public static final MediaPickerFragmentFactory Companion = new MediaPickerFragmentFactory(null);


    /**
     * Views are looked up once and then served from the map. Before the root view exists, the
     * result is null and nothing is cached.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<Integer, Object>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * A null list throws. Otherwise the adapter's list is cleared, refilled from the new one and
     * redrawn as a whole through notifyDataSetChanged.
     */
    public final void updateMediaList(ArrayList<MediaData> arrayList) {
        if (arrayList != null) {
            RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rcv_media);
            // The animation is attached here but scheduled only after the data change, so it plays
            // over the new rows.
            recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(getContext(), R.anim.layout_animation_from_bottom));
            VideoListAdapter videoListAdapter = this.adapter;
            videoListAdapter.mediaDatas.clear();
            videoListAdapter.mediaDatas.addAll(arrayList);
            videoListAdapter.notifyDataSetChanged();
            ((RecyclerView) findCachedView(ViewIds.rcv_media)).scheduleLayoutAnimation();
            return;
        }
        Intrinsics.checkNotNullParameter(arrayList, "listMedia");
        throw null;
    }

    public MediaPickerFragment() {
        // Forwards a tapped item to the host only when that host is a VideoActivity; under any
        // other activity the tap does nothing.
        final class VideoSelectHandler extends Lambda<Unit> implements Function1<Object, Unit> {
            @Override
            public Unit invoke(Object obj) {
                MediaData mediaData = (MediaData) obj;
                VideoActivity videoEditorActivity = null;
                if (mediaData != null) {
                    FragmentActivity activity = MediaPickerFragment.this.getActivity();
                    if (activity instanceof VideoActivity) {
                        videoEditorActivity = (VideoActivity) activity;
                    }
                    if (videoEditorActivity != null) {
                        videoEditorActivity.onMediaSelected(mediaData);
                    }
                } else {
                    Intrinsics.checkNotNullParameter(mediaData, "mediaData");
                    throw null;
                }
                return Unit.INSTANCE;
            }

            public VideoSelectHandler() {
                // The arity passed to Lambda matches Function1; TrimRequestHandler passes 2 for
                // Function2.
                super(1);
            }
        }

        final class TrimRequestHandler extends Lambda<Unit> implements Function2<Object, Object, Unit> {
            @Override
            public Unit invoke(Object obj, Object obj2) {
                MediaData mediaData = (MediaData) obj;
                // The second argument is the adapter position, cast through Number before the item
                // is null-checked.
                int intValue = ((Number) obj2).intValue();
                if (mediaData != null) {
                    selectedPosition = intValue;
                    FragmentActivity appCompatActivity = MediaPickerFragment.this.getActivity();
                    if (!(appCompatActivity instanceof AppCompatActivity)) {
                        appCompatActivity = null;
                    }
                    AppCompatActivity appCompatActivity2 = (AppCompatActivity) appCompatActivity;
                    if (appCompatActivity2 != null) {
                        // The whole MediaData goes under "key_path" as a Parcelable, not just its
                        // path string. Request code 4 identifies this trim request, and the launch
                        // only happens when the host is an AppCompatActivity.
                        int requestCode = 4;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("key_path", mediaData);
                        ActivityNav.openForResult(appCompatActivity2, TrimVideoActivity.class, requestCode, bundle);
                    }
                } else {
                    Intrinsics.checkNotNullParameter(mediaData, "media");
                    throw null;
                }
                return Unit.INSTANCE;
            }

            public TrimRequestHandler() {
                super(2);
            }
        }

        // VideoListAdapter takes the trim handler first and the select handler second.
        this.adapter = new VideoListAdapter(new TrimRequestHandler(), new VideoSelectHandler());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_media_picker;
    }

    @Override
    public void initData() {
        // requireArguments throws when the fragment was built without arguments, so instances
        // should come from the factory's newInstance.
        this.mode = requireArguments().getInt("key_mode");
    }

    // A grid of the host's MediaManager list for this page's mode: 0 videos, 1 photos, 2 both.
    @Override
    public void initViews() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rcv_media);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(this.adapter);
        // The provider is keyed on the activity, so every picker page in that activity shares one
        // MediaManager. Any mode other than 0 or 1 falls to the combined list.
        MediaManager manager = new ViewModelProvider(requireActivity()).get(MediaManager.class);
        MutableLiveData<ArrayList<MediaData>> list = mode == 0 ? manager.getVideoLiveData() : mode == 1 ? manager.getImageLiveData() : manager.getAllLiveData();
        // Observing with the view's lifecycle owner stops updates once the view is destroyed, so
        // updateMediaList does not run against the cleared view cache.
        list.observe(getViewLifecycleOwner(), this::updateMediaList);
    }

    // Drops the cached views along with the fragment's view
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            // Without clearing, a recreated view would be served the views cached from the old
            // one.
            hashMap.clear();
        }
    }

    public final void selectMedia(MediaData mediaData) {
        Intrinsics.checkNotNullParameter(mediaData, "mediaData");
        VideoListAdapter videoListAdapter = this.adapter;
        // indexOf relies on MediaData.equals, which compares every field, so only an entry
        // identical in all fields, selection and trim state included, is removed; no match leaves
        // the list unchanged.
        int indexOf = videoListAdapter.mediaDatas.indexOf(mediaData);
        if (indexOf != -1) {
            videoListAdapter.removeItem(indexOf);
        }
    }

    public static final class MediaPickerFragmentFactory {
        public MediaPickerFragmentFactory(DefaultConstructorMarker marker) {
        }

        public final MediaPickerFragment newInstance(int i) {
            MediaPickerFragment fragment = new MediaPickerFragment();
            Bundle bundle = new Bundle();
            // Stored under the key that initData reads back.
            bundle.putInt("key_mode", i);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

}
