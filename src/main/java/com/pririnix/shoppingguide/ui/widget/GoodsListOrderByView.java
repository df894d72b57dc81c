/*
 * Builds one equal-width text item per order name and remembers the keys by index, so that one
 * item is marked. A tap marks its item through setOrder and only then passes the key to the
 * listener, if one is set.
 */
package com.pririnix.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app739444.R;

/**
 * The orders of a goods list (names and the API's keys from goods_order_name and
 * goods_order_key); choosing one marks it and tells the listener its key.
 */
public class GoodsListOrderByView extends LinearLayout {
    /**
     * Indexed like the children: child i stands for orderKeys[i], so both arrays must have the
     * same length.
     */
    private final String[] orderKeys;
    private OnOrderChangeListener listener;

    public interface OnOrderChangeListener {
        void onOrderChange(String order);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.color.color_white);
        orderKeys = getResources().getStringArray(R.array.goods_order_key);
        String[] names = getResources().getStringArray(R.array.goods_order_name);
        for (int i = 0; i < names.length; i++) {
            TextView item = new TextView(context);
            item.setText(names[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextColor(getResources().getColorStateList(R.color.selector_tab_text));
            // A final copy for each item lets each click listener carry its own key.
            final String order = orderKeys[i];
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setOrder(order);
                    if (listener != null) {
                        listener.onOrderChange(order);
                    }
                }
            });
            // A width of 0 with weight 1 splits the row evenly among the items.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Starts on the first key without notifying the listener.
        setOrder(orderKeys[0]);
    }

    public void setOnOrderChangeListener(OnOrderChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the order without telling the listener.
     */
    public void setOrder(String order) {
        // An unknown or null order leaves every item unselected, because matching uses equals on
        // each key.
        for (int i = 0; i < orderKeys.length; i++) {
            getChildAt(i).setSelected(orderKeys[i].equals(order));
        }
    }
}
