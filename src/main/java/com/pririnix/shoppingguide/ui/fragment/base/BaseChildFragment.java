/*
 * Base for fragments shown as ViewPager pages. onCreateView has the subclass inflate rootView,
 * stores the host activity in a static field shared by every instance, binds views with
 * ButterKnife, and then calls initViews before initPresenter. The pager's visibility hints set
 * visible and hasBeenVisible and pass on to onVisible or onInvisible; by default onVisible calls
 * loadData.
 */
package com.pririnix.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * 和 ViewPager 一起使用时
 */
public abstract class BaseChildFragment extends Fragment {
    public final String className = getClass().getName();

    protected View rootView;
    protected boolean initialized;
    protected boolean visible;
    protected static Activity activity;
    protected boolean hasBeenVisible = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses must assign rootView here, because the bind call and the return value both
        // use it.
        inflateView(inflater, container, savedInstanceState);

        // The field is static, so it holds the activity of whichever instance created its view
        // last.
        activity = getActivity();
        ButterKnife.bind(this, rootView);
        // Views are set up before the presenter exists, so initViews must not call into a
        // presenter.
        initViews();
        initPresenter();
        return rootView;
    }

    public abstract void initViews();

    protected abstract void initPresenter();

    protected abstract void loadData();

    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back after super has stored it, so it is the same value as
        // isVisibleToUser.
        if (getUserVisibleHint()) {
            visible = true;
            // Once set, this flag is never cleared.
            hasBeenVisible = true;
            onVisible();
        } else {
            visible = false;
            onInvisible();
        }
    }

    protected void onVisible() {
        // This runs on every visible hint, not only the first, so loadData should tolerate repeat
        // calls.
        loadData();
    }

    protected void onInvisible() {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
