/*
 * Inflates getLayoutId() without attaching it to the container, then, once the view exists, calls
 * initData() and then initViews().
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** Base of the app's fragments: like BaseActivity, it shows getLayoutId(), then runs initData() and initViews(). */
public abstract class BaseFragment extends Fragment {
    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Data comes first, so initViews() can rely on whatever initData() prepared.
        initData();
        initViews();
    }
}
