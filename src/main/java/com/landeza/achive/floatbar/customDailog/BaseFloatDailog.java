package com.landeza.achive.floatbar.customDailog;

import android.app.Dialog;
import android.content.Context;

/**
 * 浮标菜单弹出的对话框
 */
public class BaseFloatDailog extends Dialog {

    public BaseFloatDailog(Context context) {
        super(context);
    }
}
