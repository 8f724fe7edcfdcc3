package com.landeza.achive.floatbar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 浮标展开后的菜单：每行一个图标、标题和可选的红点数
 */
public class FloatMenuView extends LinearLayout {

    public interface OnMenuClickListener {
        void onItemClick(int position, String title);

        void dismiss();
    }

    private boolean drawRedPointNum;
    private OnMenuClickListener listener;

    public FloatMenuView(Context context, ArrayList<FloatItem> items, Drawable bgDrawable,
                         boolean drawRedPointNum, OnMenuClickListener listener) {
        super(context);
        this.drawRedPointNum = drawRedPointNum;
        this.listener = listener;
        setOrientation(VERTICAL);
        setBackground(bgDrawable);
        setPadding(dp(8), dp(4), dp(8), dp(4));
        setItems(items);
    }

    /**
     * 按列表重建菜单行
     */
    public void setItems(ArrayList<FloatItem> items) {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            addView(createRow(i, items.get(i)));
        }
    }

    private View createRow(final int position, final FloatItem item) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(0, dp(4), 0, dp(4));

        ImageView icon = new ImageView(getContext());
        icon.setImageBitmap(item.icon);
        row.addView(icon, new LayoutParams(dp(32), dp(32)));

        TextView title = new TextView(getContext());
        title.setText(item.getTitle());
        title.setTextColor(item.titleColor);
        title.setPadding(dp(8), 0, dp(8), 0);
        row.addView(title);

        if (drawRedPointNum && !TextUtils.isEmpty(item.dotNum)) {
            TextView dot = new TextView(getContext());
            dot.setText(item.dotNum);
            dot.setTextColor(Color.WHITE);
            dot.setTextSize(10);
            dot.setGravity(Gravity.CENTER);
            GradientDrawable red = new GradientDrawable();
            red.setShape(GradientDrawable.OVAL);
            red.setColor(Color.RED);
            dot.setBackground(red);
            row.addView(dot, new LayoutParams(dp(16), dp(16)));
        }

        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, item.getTitle());
                // 点击后收起菜单
                setVisibility(GONE);
                listener.dismiss();
            }
        });
        return row;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
