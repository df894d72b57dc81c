/*
 * Shows a two-column goods grid for one category id with pull-to-refresh, and leaves adapter
 * creation, data setup and loading to a TodayCategoryPresenterImpl that pulls the views back
 * through the getters here. The header and floating controls come from static getters on
 * IndexTodayNewsFragment. The presenter must already exist when initViews runs, because initViews
 * configures the grid and then calls loadData. Page statistics start in onVisible with a name
 * built from the id and end in onInvisible.
 */
package com.pririnix.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.presenter.fragment.TodayCategoryPresenterImpl;
import com.pririnix.shoppingguide.presenter.fragment.contract.TodayCategoryPresenter;
import com.pririnix.shoppingguide.ui.fragment.view.TodayCategoryView;
import com.pririnix.shoppingguide.ui.fragment.base.BaseFragment;
import com.pririnix.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.pririnix.shoppingguide.ui.widget.BetterRecyclerView;
import com.pririnix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.pririnix.shoppingguide.util.SpaceItemDecoration;
import com.xckj.stat.sdk.page.PageStatAgent;

public class TodayCategoryFragment extends BaseFragment implements OnRefreshListener,
                                                                    OnItemClickListener,TodayCategoryView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.order_view_today_category)
    GoodsListOrderByView orderView;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    private GridLayoutManager layoutManager;
    private TodayCategoryPresenter presenter;
    IndexTodayNewsFragment newsFragment = new IndexTodayNewsFragment();
    /**
     * Stays empty unless the arguments carry a non-empty "cid". It is exposed to the presenter and
     * used in the page name.
     */
    private String categoryId = "";
    public static TodayCategoryFragment newInstance(String title,String categoryId) {
        Bundle bundle = new Bundle();
        bundle.putString("cid",categoryId);
        TodayCategoryFragment fragment = new TodayCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is reported only when the base-class flag firstVisibleDone is set.
        if(firstVisibleDone){
            PageStatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        // Does nothing until both base-class flags are true.
        if(visible&&initialized){
            presenter.updatePosition(1);
            // A null adapter marks the first load. Unlike the nine-nine list, there is no activity
            // check, and initData runs between creating the adapter and loading.
            if(recyclerGoodsList.getAdapter()==null){
                presenter.initAdapter();
                presenter.initData();
                // 首次加载
                presenter.loadGoodsList(70002);
            }else {
                // This replaces the reset to 1 above with the last visible index. If items up to
                // index 9 are on screen, the presenter gets 9.
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(),2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // The two numbers are passed to SpaceItemDecoration unchanged.
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003,8));
        // The refresh listener is attached before the first load. initialized is set just before
        // loadData, so its check can pass.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        initialized = true;
        loadData();
    }

    @Override
    public void initPresenter() {
        // Must run before initViews, which reaches presenter through loadData.
        presenter = new TodayCategoryPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity ;
    }
    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }
    @Override
    public String getCategoryId() {
        return categoryId;
    }
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }
    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * The floating-control getters return static views owned by IndexTodayNewsFragment, so all
     * category pages drive the same controls.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexTodayNewsFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnNum();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexTodayNewsFragment.getTvFloatBtnNumCurrent();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexTodayNewsFragment.getTvFloatBtnNumTotal();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return IndexTodayNewsFragment.getLinearFloatBtnToTop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding follows the base class call, so the view it returns supplies the @Bind fields.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getHeaderView() {
        return IndexTodayNewsFragment.getHeaderView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // Read without a null check, so the fragment must be built through newInstance, which
        // stores the id under "cid".
        String cid = getArguments().getString("cid");
        if(!TextUtils.isEmpty(cid)){
            categoryId=cid;
        }
        Log.e("tabName------------>>>","cid"+categoryId);
    }
    /**
     * Pull-to-refresh passes the request straight to the presenter.
     */
    @Override
    public void onRefresh() {
        // 下拉刷新
        presenter.loadGoodsList(70001);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // For the id "12" the page name is "TodayCategoryFragment_cid=12", since the runtime
        // class's simple name is used.
        PageStatAgent.onPageStart(getClass().getSimpleName()+"_cid="+categoryId);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is destroyed.
        ButterKnife.unbind(this);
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
