/*
 * Shows a two-column grid of goods for one category tag inside a pull-to-refresh container, and
 * leaves adapter setup and loading to a NineNineListPresenterImpl that reads the views back
 * through the getters here. The floating number, counter and back-to-top controls come from static
 * getters on IndexNineNineFragment, so every list fragment works on one shared set. Loading starts
 * only when the base-class flags visible and initialized are both true. Views must already be
 * bound and the presenter created in initViews before initPresenter runs, because it calls
 * loadData. Page statistics open in onVisible and close in onInvisible.
 */
package com.pririnix.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.pririnix.shoppingguide.presenter.fragment.NineNineListPresenterImpl;
import com.pririnix.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.pririnix.shoppingguide.ui.fragment.view.NineNineListView;
import com.pririnix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.pririnix.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.pririnix.shoppingguide.ui.widget.BetterRecyclerView;
import com.pririnix.shoppingguide.ui.widget.GoodsListOrderByView;
import com.pririnix.shoppingguide.util.SpaceItemDecoration;
import com.pririnix.shoppingguide.util.log.StatLogger;
import com.xckj.stat.sdk.page.PageStatAgent;

/**
 * 9.9商品列表碎片
 */
public class NineNineListFragment extends BaseChildFragment implements OnRefreshListener,
        OnItemClickListener,NineNineListView {
    /**
     * Used as the prefix of the page name sent to PageStatAgent.
     */
    private static String simpleClassName = NineNineListFragment.class.getSimpleName();
    /**
     * Stays empty when the arguments carry no tag or an empty one. It appears in every log line
     * and in the page name.
     */
    private String categoryTag = "";
    /**
     * The bound fields are package-visible because the generated ViewBinder in this package
     * assigns them directly.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.order_view_nine_nine_list)
    GoodsListOrderByView orderView;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    /**
     * Created in initPresenter. loadData reads its last visible position when the adapter already
     * exists.
     */
    private GridLayoutManager gridLayoutManager;
    private NineNineListPresenter presenter;
    @Override
    protected void initPresenter() {
        recyclerGoodsList.setHasFixedSize(true);
        gridLayoutManager = new GridLayoutManager(getActivity(),2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        // The two numbers are passed to SpaceItemDecoration unchanged.
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006,8));
        // initialized must be set before loadData, or its visible-and-initialized check fails and
        // nothing loads. The refresh listener is attached only after that first load has been
        // started.
        initialized = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    protected void loadData() {
        // When either flag is false nothing happens, so calling this early is harmless.
        if(visible&&initialized){
            StatLogger.log("STAT_LOG_TAG-->"+categoryTag);
            // The position is first reset to 1. When the adapter already exists it is then
            // overwritten with the last visible index: if the grid shows items up to index 13, the
            // presenter ends up with 13.
            presenter.updatePosition(1);
            if(recyclerGoodsList.getAdapter()==null){
                // Without an activity nothing is created and the adapter stays null, so the next
                // call that passes the flag check tries the first load again.
                if(activity!=null){
                    presenter.initAdapter();
                    // 首次加载
                    presenter.loadGoodsList(70002);
                }
            }else {
                presenter.updatePosition(gridLayoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initViews() {
        // Passes this fragment as the view the presenter drives. It must run before initPresenter,
        // since loadData dereferences presenter.
        presenter = new NineNineListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity ;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    public static void noop() {
    }
    @Override
    public String getCategoryTag() {
        return categoryTag;
    }
    @Override
    public GoodsListOrderByView getOrderView() {
        return orderView;
    }
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }
    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    /**
     * This and the other floating-control getters return static views held by
     * IndexNineNineFragment, not views from this fragment's layout.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexNineNineFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexNineNineFragment.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexNineNineFragment.getCurrentNumText();
    }

    /**
     * Stores the tag under "category_tag", the key inflateView reads back. Arguments are kept by
     * the framework when the fragment is recreated.
     */
    public static NineNineListFragment newInstance(String categoryTag) {
        Bundle bundle = new Bundle();
        bundle.putString("category_tag",categoryTag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public TextView getTotalNumText() {
        return IndexNineNineFragment.getTotalNumText();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return IndexNineNineFragment.getToTopLayout();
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
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after the base class returns the view, so the @Bind fields are filled
        // from that view.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }
    @Override
    public void onVisible() {
        super.onVisible();
        StatLogger.log("STAT_LOG_TAG-isVisible->"+IndexNineNineFragment.tabShowing);
        StatLogger.log("STAT_LOG_TAG-onVisible->"+categoryTag);
        // The page name joins the class name and the tag. For the tag "abc" it is
        // "NineNineListFragment_categoryTag=abc".
        PageStatAgent.onPageStart(simpleClassName+"_categoryTag="+categoryTag);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // The arguments are read without a null check, so the fragment must be created through
        // newInstance.
        String ct = getArguments().getString("category_tag");
        if(!TextUtils.isEmpty(ct)){
            categoryTag=ct;
        }
    }
    /**
     * The presenter receives the pull-to-refresh request and handles the data request and the end
     * of the refresh.
     */
    @Override
    public void onRefresh() {
        // 下拉刷新
        presenter.loadGoodsList(70001);
    }
    @Override
    public void onStart() {
        super.onStart();
        StatLogger.log("STAT_LOG_TAG-onStart->"+categoryTag);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view hierarchy is gone.
        ButterKnife.unbind(this);
    }
    @Override
    public void onResume() {
        super.onResume();
        StatLogger.log("STAT_LOG_TAG-onResume->"+categoryTag);
    }
    @Override
    public void onPause() {
        super.onPause();
        StatLogger.log("STAT_LOG_TAG-onPause->"+categoryTag);
    }
    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is reported only once the base-class flag hasBeenVisible is set, so this end
        // matches a start sent from onVisible.
        if(hasBeenVisible){
            StatLogger.log("STAT_LOG_TAG-END-isVisible>"+IndexNineNineFragment.tabShowing);
            StatLogger.log("STAT_LOG_TAG-onInvisible->"+categoryTag);
            PageStatAgent.onPageEnd();
        }
    }
}
