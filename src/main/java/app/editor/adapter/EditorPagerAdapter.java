package app.editor.adapter;

import android.content.Context;

public final class EditorPagerAdapter extends u.m.d.w_2 {

    public Context context;

    public EditorPagerAdapter(Context context, u.m.d.r fragmentManager) {
        super(fragmentManager, 1);
        this.context = context;
    }

    @Override
    public int a() {
        // The page count is fixed at three.
        return 3;
    }
}
