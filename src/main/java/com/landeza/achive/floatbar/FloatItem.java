package com.landeza.achive.floatbar;

import android.graphics.Bitmap;

/**
 * 浮标菜单的一项
 */
public class FloatItem {

    private String title;
    int titleColor;
    int bgColor;
    Bitmap icon;
    public String dotNum;

    public FloatItem(String title, int titleColor, int bgColor, Bitmap icon, String dotNum) {
        this.title = title;
        this.titleColor = titleColor;
        this.bgColor = bgColor;
        this.icon = icon;
        this.dotNum = dotNum;
    }

    public String getTitle() {
        return title;
    }
}
