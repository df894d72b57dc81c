/*
 * Base for fragments used on their own rather than as pager pages. onCreateView has the subclass
 * inflate rootView, stores the host activity in a static field shared by all subclasses, binds
 * views with ButterKnife, and then calls initPresenter before initViews. Because of that order,
 * initViews can already use the presenter. Visibility hints set visible and firstVisibleDone and
 * call onVisible, which loads data, or onInvisible.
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
 * 独立 Fragment
 */
public abstract class BaseFragment extends Fragment {
    public final String className = getClass().getName();

    protected View rootView;
    protected boolean initialized;
    protected boolean visible;
    protected static Activity activity;
    protected boolean firstVisibleDone = false;

    /**
     * 加载布局
     * Fragment 一般只负责创建布局的代码
     *
     * @param inflater           inflater
     * @param container          container
     * @param savedInstanceState savedInstanceState
     */
    protected abstract void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView must be set by inflateView before ButterKnife binds against it.
        inflateView(inflater, container, savedInstanceState);

        // The field is static, so every instance sees the activity that was stored last.
        activity = getActivity();
        ButterKnife.bind(this, rootView);
        // Creating the presenter first lets initViews trigger loading through it.
        initPresenter();
        initViews();
        return rootView;
    }

    public abstract void initPresenter();

    protected abstract void initViews();

    protected abstract void loadData();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (this.getUserVisibleHint()) {
            this.visible = true;
            // This stays true after the first visible hint, so subclasses can ignore any invisible
            // hint that comes before it.
            firstVisibleDone = true;
            this.onVisible();
        } else {
            this.visible = false;
            this.onInvisible();
        }
    }

    protected void onVisible() {
        // Data is loaded again on each visible hint.
        this.loadData();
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
