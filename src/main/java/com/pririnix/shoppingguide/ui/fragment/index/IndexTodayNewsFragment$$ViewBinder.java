/*
 * Generated-style ButterKnife binder that connects the fourteen @Bind fields of
 * IndexTodayNewsFragment to views in an inflated layout and clears them again. bind is called with
 * the layout root as source: each field is looked up by its resource id, cast to the field's
 * declared type and assigned on the target. unbind nulls the same fields, so views from a
 * destroyed layout are no longer held through them. Each field keeps the name of its declaration,
 * even where it differs from the id's name.
 */
package com.pririnix.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app739444.R;
import com.pririnix.shoppingguide.ui.widget.DragFloatView;

public class IndexTodayNewsFragment$$ViewBinder<T extends IndexTodayNewsFragment>
        implements ButterKnife.ViewBinder<T> {
    /**
     * Runs in a fixed order, one field per id; if any id is missing from source, the required-view
     * lookup fails there and the fields after it stay unassigned.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is only used in the error message when the view is absent or has
        // the wrong type, so it must name the field being filled.
        view = finder.findRequiredView(source, R.id.image_title_today_logo, "field 'imageTitleTodayLogo'");
        target.imageTitleTodayLogo = finder.castView(view, R.id.image_title_today_logo,
                "field 'imageTitleTodayLogo'");
        // The field linearTitleTodayRec is filled from the id linear_title_search_rec; the
        // fragment registers its search click handler on this view.
        view = finder.findRequiredView(source, R.id.linear_title_search_rec, "field 'linearTitleTodayRec'");
        target.linearTitleTodayRec = finder.castView(view, R.id.linear_title_search_rec, "field 'linearTitleTodayRec'");
        view = finder.findRequiredView(source, R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'");
        target.linearIndexTitleLogo = finder.castView(view, R.id.linear_index_title_logo, "field 'linearIndexTitleLogo'");
        view = finder.findRequiredView(source, R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'");
        target.tvTitleTodayHotSearchDesc = finder.castView(view, R.id.tv_title_today_hot_search_desc, "field 'tvTitleTodayHotSearchDesc'");
        view = finder.findRequiredView(source, R.id.linear_today_deploy, "field 'linearTodayDeploy'");
        target.linearTodayDeploy = finder.castView(view, R.id.linear_today_deploy, "field 'linearTodayDeploy'");
        view = finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'");
        target.linearTab = finder.castView(view, R.id.linear_tab, "field 'linearTab'");
        view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
        target.tab = finder.castView(view, R.id.tab, "field 'tab'");
        view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
        target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
        target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
        target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
        view = finder.findRequiredView(source, R.id.image_float_index_ad, "field 'imageFloatIndexAd'");
        target.imageFloatIndexAd = finder.castView(view, R.id.image_float_index_ad, "field 'imageFloatIndexAd'");
        view = finder.findRequiredView(source, R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'");
        target.dragFloatViewIndexAd = finder.castView(view, R.id.drag_float_view_index_ad, "field 'dragFloatViewIndexAd'");
        // No cast is needed here because the target field is a plain View, so any view type with
        // this id is accepted.
        view = finder.findRequiredView(source, R.id.view_cut_line_indicator, "field 'viewCutLineIndicator'");
        target.viewCutLineIndicator = view;
    }

    /**
     * Clears exactly the fields that bind sets, in the same order; the fragment's statically held
     * views are not touched here.
     */
    @Override
    public void unbind(T target) {
        target.imageTitleTodayLogo = null;
        target.linearTitleTodayRec = null;
        target.linearIndexTitleLogo = null;
        target.tvTitleTodayHotSearchDesc = null;
        target.linearTodayDeploy = null;
        target.linearTab = null;
        target.tab = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.imageFloatIndexAd = null;
        target.dragFloatViewIndexAd = null;
        target.viewCutLineIndicator = null;
    }
}
