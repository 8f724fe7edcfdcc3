/*
 * A dialog that shows a list of login methods. create() builds it with a transparent style, no
 * title bar and centered placement, and binds a ChooseAdapter that is given both the context and
 * the dialog. The dialog has no content view until setChooseListener() runs, because that method
 * inflates the layout and attaches the adapter to the list. Pressing back reports a login cancel
 * through SDKHelper.
 */
package com.landeza.integrate.choose;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.ListView;

import com.landeza.integrate.helper.SDKHelper;
import com.landeza.integrate.util.ResourceUtil;

/**
 * <Pre>
 * 选择登陆方式页面
 * </Pre>
 *
 */
public class ChooseView extends Dialog {

    /** SDKZY上下文*/
    private Context context;
    /** 选择列表适配器*/
    private ChooseAdapter adapter;


    /**
     * SDKZY选择登陆方式页面构造方法
     * @param context
     */
    public ChooseView(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * SDKZY选择登陆方式页面构造方法
     * @param context
     * @param theme
     */
    public ChooseView(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }


    /**
     * 创建SDKZY选择登陆方式页面
     * @param context
     * @return
     */
    public static ChooseView create(Context context) {
        // The style is looked up by resource name at runtime, so a missing "ZY_Transparent" style
        // is not caught at compile time.
        ChooseView form = new ChooseView(context, ResourceUtil.getStyleId(context, "ZY_Transparent"));
        // requestWindowFeature must run before any setContentView call; that call is made later,
        // in setChooseListener, so this order holds.
        form.requestWindowFeature(Window.FEATURE_NO_TITLE);
        form.getWindow().getAttributes().gravity = Gravity.CENTER;
        ChooseAdapter adapter = new ChooseAdapter(context, form);
        form.setListAdapter(adapter);
        return form;
    }


    /**
     * 设置适配器
     * @param adapter
     */
    private void setListAdapter(ChooseAdapter adapter) {
        this.adapter = adapter;
    }


    /**
     * 为adapter设置支持监听
     * @param listener
     */
    public void setChooseListener(ChooseListener listener) {
        adapter.setListener(listener);
        // The layout is inflated here rather than in create, so the dialog must not be shown
        // before a listener is set; each call inflates the layout again and binds the same adapter
        // to the new list.
        setContentView(ResourceUtil.getLayoutId(context, "dialog_choose_login_way"));
        ListView listView = findViewById(ResourceUtil.getId(context, "login_way_list"));
        listView.setAdapter(adapter);
    }

    /**
     * 设置是否允许选择
     * @param isClick 是否允许选择
     */
    public void setItemClickEnable(boolean isClick) {
        // The adapter is assigned only in create, so on a dialog built directly through a
        // constructor this call and setChooseListener throw NullPointerException.
        adapter.setItemClickEnable(isClick);
    }

    @Override
    public void onBackPressed() {
        // Dialog.onBackPressed cancels only when the dialog is cancelable, but loginCancel on the
        // next line runs in either case.
        super.onBackPressed();
        // 返回键关闭页面视为取消登录
        SDKHelper.loginCancel();
    }
}
