/*
 * Keeps one lazily created instance holding the type-0 plugin from ComponentFactory and forwards
 * account actions to it: activity init, login, account switch, data, exit, anti-addiction, plugin
 * messages and float visibility. The no-argument init must run first; until then, or if the
 * factory yields null, every forwarder is a no-op.
 */
package com.landeza.integrate.manager;

import android.app.Activity;

import com.landeza.integrate.ComponentFactory;
import com.landeza.integrate.api.IUser;
import com.landeza.integrate.bean.SubmitExtraDataParams;

/**
 * 用户组件，转发到渠道的用户插件(类型0)
 */
public class UserComponent {

    private static UserComponent instance;

    private IUser user;

    public static UserComponent getInstance() {
        if (instance == null) {
            instance = new UserComponent();
        }
        return instance;
    }

    /**
     * Loads the plugin. It is not the same as init(Activity), which only passes the call on and
     * relies on this one having run.
     */
    public void init() {
        user = (IUser) ComponentFactory.getInstance().initComponent(0);
    }

    public void init(Activity activity) {
        if (user != null) {
            user.init(activity);
        }
    }

    public void login(Activity activity, String exinfo) {
        if (user != null) {
            user.login(activity, exinfo);
        }
    }

    public void switchAccount(Activity activity) {
        if (user != null) {
            user.switchAccount(activity);
        }
    }

    public void setData(Activity activity, SubmitExtraDataParams params) {
        if (user != null) {
            user.setData(activity, params);
        }
    }

    public void exit(Activity activity) {
        if (user != null) {
            user.exit(activity);
        }
    }

    /**
     * Forwards to the plugin's antiAddiction method.
     */
    public void doAntiAddiction(Activity activity) {
        if (user != null) {
            user.antiAddiction(activity);
        }
    }

    /**
     * Passes the action string unchanged to the plugin's onPlugMessage.
     */
    public void setPluginMsg(Activity activity, String action) {
        if (user != null) {
            user.onPlugMessage(activity, action);
        }
    }

    public void setFloatVisible(boolean isVisible) {
        if (user != null) {
            user.setFloatVisible(isVisible);
        }
    }
}
