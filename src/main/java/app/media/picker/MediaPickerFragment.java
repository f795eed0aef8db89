package app.media.picker;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvovel.videoeditor.R;
import com.fenvovel.videoeditor.TrimVideoActivity;
import com.fenvovel.videoeditor.VideoActivity;

import app.ui.BaseFragment;
import app.editor.ViewIds;
import app.editor.adapter.VideoListAdapter;
import h.g.b.b.f.a.yv1;

import java.util.ArrayList;
import java.util.HashMap;

import u.b.k.l;

import z.m;
import z.q.b.b;
import z.q.b.c;
import app.checks.f;
import app.checks.h_2;
import app.checks.i;

public final class MediaPickerFragment extends BaseFragment {
    public final VideoListAdapter adapter;
    public int mode = 1;
    public int selectedPosition;
    public HashMap viewCache;
    public static final MediaPickerFragmentFactory Companion = new MediaPickerFragmentFactory(null);


    /**
     * Views are looked up once and then served from the map. Before the root view J exists, the
     * result is null and nothing is cached.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<Integer, Object>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View rootView = this.J;
            if (rootView == null) {
                return null;
            }
            view = rootView.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public final void updateMediaList(ArrayList<MediaData> arrayList) {
        if (arrayList != null) {
            RecyclerView recyclerView = (RecyclerView) findCachedView(ViewIds.rcv_media);
            // The layout animation is set before the data changes and started after
            // notifyDataSetChanged, so the new items animate in from the bottom.
            recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(f(), R.anim.layout_animation_from_bottom));
            VideoListAdapter videoListAdapter = this.adapter;
            // The adapter's list is replaced as a whole, not merged; a null list is rejected
            // before anything is touched.
            videoListAdapter.mediaDatas.clear();
            videoListAdapter.mediaDatas.addAll(arrayList);
            videoListAdapter.notifyDataSetChanged();
            ((RecyclerView) findCachedView(ViewIds.rcv_media)).scheduleLayoutAnimation();
            return;
        }
        h_2.a("listMedia");
        throw null;
    }

    public MediaPickerFragment() {
        final class VideoSelectHandler extends i implements b {
            /**
             * Forwards the picked item only when the hosting activity is a VideoActivity; under
             * any other host the selection is dropped.
             */
            @Override
            public Object a(Object obj) {
                MediaData mediaData = (MediaData) obj;
                VideoActivity videoEditorActivity = null;
                if (mediaData != null) {
                    u.m.d.e activity = MediaPickerFragment.this.c();
                    if (activity instanceof VideoActivity) {
                        videoEditorActivity = (VideoActivity) activity;
                    }
                    if (videoEditorActivity != null) {
                        videoEditorActivity.onMediaSelected(mediaData);
                    }
                } else {
                    h_2.a("mediaData");
                    throw null;
                }
                return m.a;
            }

            public VideoSelectHandler() {
                super(1);
            }
        }

        final class TrimRequestHandler extends i implements c {
            @Override
            public Object a(Object obj, Object obj2) {
                MediaData mediaData = (MediaData) obj;
                int intValue = ((Number) obj2).intValue();
                if (mediaData != null) {
                    // The position is stored before the trim screen opens, so it still names the
                    // item when the result comes back.
                    selectedPosition = intValue;
                    u.m.d.e appCompatActivity = MediaPickerFragment.this.c();
                    if (!(appCompatActivity instanceof l)) {
                        appCompatActivity = null;
                    }
                    l appCompatActivity2 = (l) appCompatActivity;
                    if (appCompatActivity2 != null) {
                        // The whole MediaData goes under "key_path" as a Parcelable, not just its
                        // path string. Request code 4 identifies this trim request, and the launch
                        // only happens when the host is an l.
                        int requestCode = 4;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("key_path", mediaData);
                        yv1.a(appCompatActivity2, new TrimVideoActivity(), requestCode, bundle);
                    }
                } else {
                    h_2.a("media");
                    throw null;
                }
                return m.a;
            }

            public TrimRequestHandler() {
                super(2);
            }
        }

        // The trim handler takes two arguments (item and position) and the select handler takes
        // one, matching the arity each passes to super.
        this.adapter = new VideoListAdapter(new TrimRequestHandler(), new VideoSelectHandler());
    }

    // Drops the cached views along with the fragment's view
    @Override
    public void A() {
        super.A();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final void selectMedia(MediaData mediaData) {
        if (mediaData == null) {
            h_2.a("mediaData");
            throw null;
        }
        VideoListAdapter videoListAdapter = this.adapter;
        // Matching uses MediaData.equals over every field, so an item changed since it was added
        // is not found and nothing is removed.
        int indexOf = videoListAdapter.mediaDatas.indexOf(mediaData);
        if (indexOf != -1) {
            videoListAdapter.removeItem(indexOf);
        }
    }

    public static final class MediaPickerFragmentFactory {
        public MediaPickerFragmentFactory(f marker) {
        }

        public final MediaPickerFragment newInstance(int i) {
            MediaPickerFragment fragment = new MediaPickerFragment();
            Bundle bundle = new Bundle();
            // The mode travels in the fragment arguments under "key_mode".
            bundle.putInt("key_mode", i);
            fragment.d(bundle);
            return fragment;
        }
    }

}
