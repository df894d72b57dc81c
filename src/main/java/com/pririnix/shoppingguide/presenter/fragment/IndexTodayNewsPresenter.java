/*
 * Drives the Today page for its fragment from API answers. The categories become the pager's pages
 * and tabs, the title call sets the logo and hot-search text, and the float-ad call fills the drag
 * view. initViewPager must run before initListData, whose callback fills pagerAdapter. titles is
 * shared state: the category loader refills this one list in place, and it is handed both to the
 * pager adapter and to the pop's grid adapter.
 */
package com.pririnix.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ArrayAdapter;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.adapter.BaseChildFragmentAdapter;
import com.pririnix.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.pririnix.shoppingguide.ui.fragment.view.IIndexTodayNewsFragment;
import com.pririnix.shoppingguide.ui.widget.tablayout.TabEntity;
import com.pririnix.shoppingguide.util.http.ApiClient;
import com.pririnix.shoppingguide.util.picload.ImageLoader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日上新：标题、分类标签与页面、分类弹窗、搜索、浮动广告
 */
public class IndexTodayNewsPresenter {
    private final IIndexTodayNewsFragment view;
    private BaseChildFragmentAdapter pagerAdapter;
    /**
     * The category names in page order.
     */
    private final List<String> titles = new ArrayList<>();

    public IndexTodayNewsPresenter(IIndexTodayNewsFragment view) {
        this.view = view;
    }

    public void initViewPager() {
        // The child fragment manager is used because the category pages are nested inside this
        // fragment.
        pagerAdapter = new BaseChildFragmentAdapter(view.getFragment().getChildFragmentManager(),
                view.getAttachActivity());
        view.getViewPager().setAdapter(pagerAdapter);
    }

    /**
     * The API's categories become the pages and tabs; when it fails, the error layout shows and
     * its button asks again.
     */
    public void initListData() {
        final Activity activity = view.getAttachActivity();
        // The reload listener is set on every call, before the request, so the button works
        // whichever way the answer goes; a tap runs the whole load again.
        view.getLinearErrorReload().findViewById(R.id.btn_error_reload).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        initListData();
                    }
                });
        ApiClient.get(activity, "categories", new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray data = json.optJSONArray("data");
                List<TodayCategoryFragment> fragments = new ArrayList<>();
                List<TabEntity> tabEntities = new ArrayList<>();
                // titles is cleared in place rather than replaced, because this same list is
                // handed to the pager adapter here and to the pop's grid.
                titles.clear();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject category = data.optJSONObject(i);
                    titles.add(category.optString("title"));
                    // Each page gets its category's title and cid; a missing key gives an empty
                    // string.
                    fragments.add(TodayCategoryFragment.newInstance(category.optString("title"),
                            category.optString("cid")));
                    TabEntity tabEntity = new TabEntity();
                    tabEntity.setTitle(category.optString("title"));
                    tabEntities.add(tabEntity);
                }
                // The pages are set before the tab layout is linked to the pager, and the tab list
                // has one entry per page in the same order.
                pagerAdapter.setData(titles, fragments);
                view.getTabLayout().setViewPager(view.getViewPager(), tabEntities);
                // A success after an earlier failure hides the error layout again.
                view.getLinearErrorReload().setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Exception e) {
                // On failure the existing pages stay as they are.
                view.getLinearErrorReload().setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The logo picture and the hot-search words.
     */
    public void initTitle() {
        ApiClient.get(view.getAttachActivity(), "title", new ApiClient.Callback() {
            @Override
            public void onSuccess(JSONObject json) {
                // A missing logo or hot_search key passes an empty string on.
                ImageLoader.load(view.getAttachActivity(), json.optString("logo"), view.getImageTitleTodayLogo());
                view.getTvTitleTodayHotSearchDesc().setText(json.optString("hot_search"));
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * A refresh repeats the same title request; nothing is cached between calls.
     */
    public void refreshTitle() {
        initTitle();
    }

    /**
     * The API's float ad shows in the drag view and a tap opens its link; without one the view
     * stays hidden.
     */
    public void initFloatButton() {
        ApiClient.get(view.getAttachActivity(), "float_ad", new ApiClient.Callback() {
            @Override
            public void onSuccess(final JSONObject json) {
                // optString gives an empty string for a missing key, so a missing image and an
                // empty one both leave the drag view untouched.
                if (json.optString("image").equals("")) {
                    return;
                }
                view.getDragFloatViewIndexAd().setVisibility(View.VISIBLE);
                ImageLoader.load(view.getAttachActivity(), json.optString("image"), view.getImageFloatIndexAd());
                // json is final, so a tap reads the link from this answer; a later answer sets a
                // new listener.
                view.getImageFloatIndexAd().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openUrl(json.optString("link"));
                    }
                });
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    /**
     * The pop's grid shows the category names in page order.
     */
    public void initDeployGrid() {
        // The adapter is built over the shared titles list, not a copy, so it names the same
        // categories as the pager.
        view.getDeployGridView().setAdapter(new ArrayAdapter<>(view.getAttachActivity(),
                android.R.layout.simple_list_item_1, titles));
    }

    public void toSearch() {
        // The search address comes from ApiClient.url and opens in whatever app handles
        // ACTION_VIEW for it.
        openUrl(ApiClient.url(view.getAttachActivity(), "search"));
    }

    private void openUrl(String url) {
        // Every outside address, the ad link and the search page alike, opens through this
        // ACTION_VIEW intent.
        view.getAttachActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
