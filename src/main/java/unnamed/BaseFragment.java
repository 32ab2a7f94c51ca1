/*
 * Template fragment: onCreateView inflates the layout into rootView and then runs five hooks in a
 * fixed order.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/** Base fragment: inflates getLayoutId(), then the view hooks, then the content hooks. */
public abstract class BaseFragment extends Fragment {
    public View rootView;

    public abstract int getLayoutId();

    public void bindViews() {
    }

    public void initViews() {
    }

    public void setupView() {
    }

    public void setUpContent() {
    }

    public void setListeners() {
    }

    public View findView(int id) {
        // Valid only after onCreateView has set rootView; any earlier call meets a null rootView.
        return rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // rootView is assigned before the hooks run, so they can use findView.
        bindViews();
        initViews();
        setupView();
        setUpContent();
        setListeners();
        return rootView;
    }
}
