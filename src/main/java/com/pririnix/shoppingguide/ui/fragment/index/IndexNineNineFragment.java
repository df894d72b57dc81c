/*
 * Tab page that shows two NineNineListFragment pages in a ViewPager under a custom tab strip.
 * inflateView inflates the layout and stores the floating-button views in static fields, which are
 * exposed through static getters so that code without an instance can reach them. initViews then
 * builds the tab strip, the pages and the adapter. Visibility hints toggle the static tabShowing
 * flag, and visibility changes and lifecycle callbacks write stat log lines.
 */
package com.pririnix.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.pririnix.shoppingguide.ui.fragment.NineNineListFragment;
import com.pririnix.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.pririnix.shoppingguide.ui.fragment.base.BaseFragment;
import com.pririnix.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.pririnix.shoppingguide.ui.widget.tablayout.TabEntity;
import com.pririnix.shoppingguide.util.log.StatLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    private CustomTabLayout tabLayout;
    private String[] tabNames;


    private List<TabEntity> tabEntities = new ArrayList<>();
    private List<BaseChildFragment> listFragments = new ArrayList<>();
    private BaseChildFragmentAdapter pagerAdapter;

    /**
     * These static fields hold the views of the instance inflated last, and the getters return
     * null before any inflateView has run.
     */
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatNumLayout;
    private static LinearLayout toTopLayout;
    private static RelativeLayout floatBtnLayout;

    /**
     * True from a visible hint until the next invisible hint that follows a first visible one.
     */
    public static boolean tabShowing = false;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    /**
     * Returns false only for KEYCODE_BACK; the event argument is not read.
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
     * @return IndexNineNineFragment
     */
    public static IndexNineNineFragment newInstance(String tag) {
        Bundle args = new Bundle();
        // The tag is stored in the arguments under the key "tag".
        args.putString("tag", tag);
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        fragment.setArguments(args);// 接受参数
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super has already inflated the layout, bound the views and run initViews, and it returns
        // rootView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initViews() {
        // The tab layout is inflated with attachToRoot false and then added by hand, so the
        // FrameLayout becomes its parent exactly once.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        // The code below reads indices 0 and 1, so this array needs at least two names; the whole
        // array also becomes the list of tab titles.
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);
        // A view made again keeps the pages of the first one, which the child manager still holds.
        if (listFragments.isEmpty()) {
            listFragments.add(NineNineListFragment.newInstance(tabNames[0]));
            listFragments.add(NineNineListFragment.newInstance(tabNames[1]));
        }
        // activity is the static field that BaseFragment.onCreateView sets just before initViews
        // runs.
        pagerAdapter = new BaseChildFragmentAdapter(getChildFragmentManager(), activity);
        List<String> tabList = Arrays.asList(tabNames);
        pagerAdapter.setData(tabList, listFragments);
        viewpager.setAdapter(pagerAdapter);
        // Clearing first keeps a second initViews call from doubling the entries; for example, two
        // names give two entries each time, not four.
        tabEntities.clear();
        for (String title : tabList) {
            TabEntity tabEntity = new TabEntity();
            tabEntity.setTitle(title);
            tabEntities.add(tabEntity);
        }
        tabLayout.setViewPager(viewpager, tabEntities);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either one.
        viewpager.setOffscreenPageLimit(2);// 预加载2个
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);

        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // An invisible hint that arrives before any visible one logs nothing. For example, the
        // hints false, true, false give one START and then one END.
        if (firstVisibleDone) {
            StatLogger.log("STAT_LOG_TAG-END->tab_nine");
            tabShowing = false;
        }
    }

    @Override
    protected void onVisible() {
        // super calls loadData, which does nothing here.
        super.onVisible();
        tabShowing = true;
        StatLogger.log("STAT_LOG_TAG-START->tab_nine");
        NineNineListFragment.noop();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onStart() {
        super.onStart();
        StatLogger.log("STAT_LOG_TAG-onStart->tab_nine");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound view fields are released once the view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResume() {
        super.onResume();
        StatLogger.log("STAT_LOG_TAG-onResume->tab_nine");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatLogger.log("STAT_LOG_TAG-onPause->tab_nine");
    }
}
