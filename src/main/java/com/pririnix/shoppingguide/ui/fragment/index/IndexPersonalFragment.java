/*
 * Personal-center page whose rows each forward a click to PersonalPresenter. BaseFragment creates
 * the presenter in initPresenter before initViews runs. initViews then wires the click listeners,
 * marks the view initialized and tries loadData. loadData calls presenter.initData only when the
 * page is both visible and initialized, so data loads exactly when the later of the two conditions
 * arrives. The presenter reaches the logo, text and layout views through the PersonalView getters.
 */
package com.pririnix.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.presenter.fragment.PersonalPresenter;
import com.pririnix.shoppingguide.presenter.fragment.contract.PersonalPresenterApi;
import com.pririnix.shoppingguide.ui.fragment.view.PersonalView;
import com.pririnix.shoppingguide.ui.fragment.base.BaseFragment;

public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, PersonalView {
    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    /**
     * Assigned in initPresenter, which BaseFragment calls before initViews.
     */
    private PersonalPresenterApi presenter;

    /**
     * Returns true for any key except KEYCODE_BACK; the event argument is unused.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        //返回键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 实例生成
     * Note we are passing a value through a bundle here.
     *
     * @param tag tag
     * @return IndexPersonalFragment
     */
    public static IndexPersonalFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(args);// 接受参数
        return fragment;
    }

    @Override
    public void initPresenter() {
        // The presenter receives this fragment as its PersonalView, so it can call back through
        // the getters below.
        presenter = new PersonalPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super has already inflated, bound, created the presenter and set up the views.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

    @Override
    protected void loadData() {
        // Two paths meet here. If the visible hint comes first, initialized is still false, so
        // nothing loads until initViews calls again. If the view is built first, visible is false,
        // so nothing loads until the hint arrives. The guard also keeps presenter from being used
        // while it is null.
        if (visible && initialized) {
            presenter.initData();
        }
    }

    @Override
    protected void initViews() {
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);
        // initialized is set before the call below, so that call can pass the guard once the page
        // is visible.
        initialized = true;
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public ImageView getTopLogo() {
        return imagePersonalTopLogo;
    }

    @Override
    public TextView getCacheSizeText() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getVersionNameText() {
        return tvPersonalVersionName;
    }

    @Override
    public LinearLayout getVersionLayout() {
        return linearVersionName;
    }

    @Override
    public void onClick(View v) {
        // General pages go to openPage and shopping pages to openTradePage; the numeric codes are
        // passed to the presenter unchanged.
        switch (v.getId()) {
            case R.id.linear_personal_foot:
                presenter.openPage(20005);// 我的足迹
                break;
            case R.id.linear_personal_suggestion:
                presenter.openPage(20006);// 意见反馈
                break;
            case R.id.linear_personal_service:
                presenter.openPage(20007);// 客服中心
                break;
            case R.id.linear_personal_about_us:
                presenter.openPage(20008);// 关于我们
                break;
            case R.id.linear_to_myorder:
                presenter.openTradePage(30002);// 我的订单
                break;
            case R.id.linear_to_mycar:
                presenter.openTradePage(30001);// 我的购物车
                break;
            case R.id.linear_to_logistics:
                presenter.openTradePage(30003);// 物流查询
                break;
            case R.id.linear_to_after_sale:
                presenter.openTradePage(30004);// 售后服务
                break;
            case R.id.linear_personal_clear_cache:
                // Cache clearing, sharing and update checks are handled entirely by the presenter.
                presenter.clearCache();// 清除缓存
                break;
            case R.id.linear_personal_share:
                presenter.share();// 分享好友
                break;
            case R.id.linear_personal_update:
                presenter.checkUpdate();// 版本更新
                break;
            // Ids without a case, such as views given no listener, are ignored.
            default:
                break;
        }
    }
}
