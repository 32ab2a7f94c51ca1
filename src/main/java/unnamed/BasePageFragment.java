package unnamed;

import android.content.Context;
import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;

/** A page of the home pager; it gets the bus events and is told when its page is shown. */
public abstract class BasePageFragment extends BaseFragment {
    public PageContract pageContract;
    public boolean shown;

    public abstract int getPageType();

    public void showCurrentPage(boolean first) {
        shown = true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (pageContract == null && context instanceof PageContract) {
            pageContract = (PageContract) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
