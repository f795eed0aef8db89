/*
 * Builds the editor's three pager pages, one media picker fragment per page, each created from its
 * page index. The 1 passed to the superclass is the flag that resumes only the fragment of the
 * current page.
 */
package app.editor.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.media.picker.MediaPickerFragment;

public final class EditorPagerAdapter extends FragmentPagerAdapter {

    public Context context;

    public EditorPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager, 1);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Must match the three media types that page indexes map to in getItem.
        return 3;
    }

    // Page i lists MediaManager's type i: 0 videos, 1 photos, 2 both.
    @Override
    public Fragment getItem(int position) {
        return MediaPickerFragment.Companion.newInstance(position);
    }
}
