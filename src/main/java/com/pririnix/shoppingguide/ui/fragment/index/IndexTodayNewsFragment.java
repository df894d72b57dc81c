/*
 * Fragment for the "today" tab: a view pager with a custom tab strip, a drop-down grid for jumping
 * to a page, a search entry row, an error/reload area and a floating button group. inflateView
 * inflates the layout and stores most views in static fields, then onCreateView binds the @Bind
 * fields through ButterKnife. initViews hands most setup to a static presenter created in
 * initPresenter, so initPresenter has to have run first. Because views, popup state and presenter
 * are static, static methods such as handleBackKey, refreshTodayList and the getters reach them
 * without an instance, and a newer instance overwrites what an older one stored.
 */
package com.pririnix.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.presenter.fragment.IndexTodayNewsPresenter;
import com.pririnix.shoppingguide.ui.fragment.view.IIndexTodayNewsFragment;
import com.pririnix.shoppingguide.ui.fragment.base.BaseFragment;
import com.pririnix.shoppingguide.ui.widget.DragFloatView;
import com.pririnix.shoppingguide.ui.widget.HackyViewPager;
import com.pririnix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.pririnix.shoppingguide.util.log.StatLogger;
import com.xckj.stat.sdk.agent.StatAgent;

public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener,
        IIndexTodayNewsFragment {

    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    private CustomTabLayout customTabLayout;
    /**
     * Public and static so other classes can read the current pager directly; it is reassigned
     * every time inflateView runs.
     */
    public static HackyViewPager viewPager;
    /*
    Today Deploy Pop
     */
    private static LinearLayout layoutTodayPop;//deploy_pop_layout
    private static ImageView imgTodayDeploy;
    private static GridView gridTodayDeployPop;
    /**
     * Replaced with a freshly loaded animation on each open or close of the popup, after the
     * previous one is reset.
     */
    private static Animation deployAnimation;
    private static Animation popAnimation;
    /**
     * Loaded when the popup closes.
     */
    private static Animation layoutDismissAnimation;
    private static TextView tvTodayChoseType;
    private static View viewPopClose;
    private static int popState;// 0=POP_CLOSE; 1 = POP_SHOW

    /**
     * The floating button group is exposed through the static getters below; the grid's item click
     * hides it.
     */
    private static RelativeLayout relativeFloatBtn;
    private static View viewCutLine;
    private static LinearLayout linearFloatBtnNum;
    private static TextView tvFloatBtnNumCurrent;
    private static TextView tvFloatBtnNumTotal;
    private static LinearLayout linearFloatBtnToTop;

    private static LinearLayout linearTitleTodayNew;// linear_title_today_new

    /**
     * Returns whatever inflateView last stored, or null if no instance has inflated its layout
     * yet.
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static View getViewCutLine() {
        return viewCutLine;
    }

    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static LinearLayout getHeaderView() {
        return linearTitleTodayNew;
    }

    /**
     * Static and shared by all instances; it is null until initPresenter runs, so the static
     * refresh methods depend on that call having happened.
     */
    private static IndexTodayNewsPresenter presenter;

    public IndexTodayNewsFragment() {
    }

    public static void refreshTodayList() {
        presenter.initListData();
    }

    /**
     * Rebuilds the pager, reloads the list and refreshes the title, in that order, through the
     * shared presenter.
     */
    public static void refreshAllSections() {
        presenter.initViewPager();
        presenter.initListData();
        presenter.refreshTitle();
    }

    /**
     * Closes the popup first, then smooth-scrolls the pager to the given index.
     */
    private void selectPage(int pageToGo) {
        togglePop(false);
        viewPager.setCurrentItem(pageToGo, true);
    }


    /**
     * Returns true when the key was consumed. Back with the popup showing closes it and returns
     * true; back with no popup returns false so the caller can handle it; any other key code also
     * returns true.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                togglePop(false);
            } else {
                return false;
            }
            return true;
        }
        return true;

    }

    /**
     * Presenter fills the grid again on every open, then the item listener is set again. A tapped
     * position is used directly as the pager index, so grid position 2 selects page 2; grid order
     * must match page order.
     */
    private void setupPopGrid() {

        presenter.initDeployGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Records a search statistics event, closes the popup if open, then asks the presenter to open
     * search.
     */
    private void openSearch() {
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        togglePop(false);
        presenter.toSearch();
    }

    /**
     * Stores the tag under the key "tag" in the arguments bundle before returning the new
     * fragment.
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opening rotates the arrow from 0 to 180, makes the popup visible, animates the grid in and
     * sets popState to 1. Closing does nothing unless the popup is showing; then it rotates the
     * arrow back, animates the grid out and sets popState to 0 at once.
     */
    private static void togglePop(boolean openPop) {
        if (openPop) {
            deployAnimation.reset();
            deployAnimation = AnimationUtils.loadAnimation(activity,
                    R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(deployAnimation);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popAnimation);
            tvTodayChoseType.setVisibility(View.VISIBLE);
            popState = 1;
        } else {
            if (layoutTodayPop.isShown()) {
                deployAnimation.reset();
                deployAnimation = AnimationUtils.loadAnimation(activity,
                        R.anim.anim_rorate_deploy_180_360);
                imgTodayDeploy.startAnimation(deployAnimation);
                popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                gridTodayDeployPop.startAnimation(popAnimation);
                layoutDismissAnimation = AnimationUtils.loadAnimation(activity,
                        R.anim.anim_pop_layout_dismiss);
                // The popup layout is hidden only when the grid's dismiss animation ends, so it
                // stays visible (and isShown stays true) during the animation; the type label is
                // hidden as soon as that animation starts.
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        tvTodayChoseType.setVisibility(View.GONE);

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        viewPopClose.setClickable(true);
                        layoutTodayPop.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                popState = 0;
            }
        }
    }


    /*
    停止页面可见 统计
     */
    @Override
    protected void onInvisible() {
        // The end marker is logged only while the inherited firstVisibleDone flag is true.
        super.onInvisible();
        if (firstVisibleDone) {
            StatLogger.log("STAT_LOG_TAG-END->tab_today");
        }
    }

    @Override
    protected void loadData() {
    }

    /**
     * The custom tab layout is inflated into the tab frame and looked up inside it, so
     * getTabLayout returns it from this point on. The presenter then builds the pager, list data,
     * title and floating button. popState is reset to closed before the deploy button becomes
     * clickable.
     */
    @Override
    protected void initViews() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        tab.addView(layoutInflater.inflate(R.layout.layout_indicator_custom_tab_new, tab, false));
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        presenter.initViewPager();
        presenter.initListData();
        presenter.initTitle();
        presenter.initFloatButton();
        linearTitleTodayRec.setOnClickListener(this);
        popState = 0;// close
        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePop(false);
            }
        });
        // Loads the 0-to-180 rotation on the arrow, then branches on popState: 0 refills the grid
        // and opens the popup, 1 closes it and makes the pager non-focusable.
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deployAnimation = AnimationUtils.loadAnimation(activity,
                        R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(deployAnimation);
                if (popState == 0) {
                    setupPopGrid();
                    togglePop(true);
                } else if (popState == 1) {
                    togglePop(false);
                    viewPager.setFocusable(false);
                }
            }
        });
    }

    /**
     * Must run before initViews and before any static refresh or back-key call, because those use
     * the presenter assigned here.
     */
    @Override
    public void initPresenter() {
        presenter = new IndexTodayNewsPresenter(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass produces the root view; ButterKnife.bind then fills the @Bind fields from
        // that root, so those fields are null before this line.
        View root = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, root);
        StatLogger.log("Frag_status------->", "onCreateView");
        return root;
    }

    @Override
    public LinearLayout getLinearIndexTitleLogo() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getTvTitleTodayHotSearchDesc() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Besides the root, fills the static popup and floating-button views that the static
        // methods and getters use; these are not cleared in onDestroyView.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        // pop Today Deploy
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        // float button group
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public ImageView getImageTitleTodayLogo() {
        return imageTitleTodayLogo;
    }

    /*
    开始页面可见 统计
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        StatLogger.log("STAT_LOG_TAG-START->tab_today");
    }

    @Override
    public Activity getAttachActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the @Bind fields; getters that return them yield null after this until the view is
        // created again.
        ButterKnife.unbind(this);
        StatLogger.log("Frag_status------->", "onDestroyView");
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public GridView getDeployGridView() {
        return gridTodayDeployPop;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public ImageView getImageFloatIndexAd() {
        return imageFloatIndexAd;
    }

    @Override
    public DragFloatView getDragFloatViewIndexAd() {
        return dragFloatViewIndexAd;
    }

    @Override
    public View getViewCutLineIndicator() {
        return viewCutLineIndicator;
    }


    /**
     * Only the search row is given this listener in initViews, so the one case is the only id that
     * reaches here.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_title_search_rec:
                openSearch();
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        StatLogger.log("Frag_status------->", "onResume");
    }
}
