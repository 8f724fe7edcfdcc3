/*
 * Keeps one lazily created instance that, once init has run, holds the type-2 plugin from
 * ComponentFactory and forwards share, parise and invite calls to it with the caller's Activity
 * and params.
 */
package com.landeza.integrate.manager;

import android.app.Activity;

import com.landeza.integrate.ComponentFactory;
import com.landeza.integrate.api.IShare;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.ShareParams;

/**
 * 分享组件，转发到渠道的分享插件(类型2)，渠道没有时什么也不做
 */
public class ShareComponent {

    private static ShareComponent instance;

    private IShare share;

    public static ShareComponent getInstance() {
        if (instance == null) {
            instance = new ShareComponent();
        }
        return instance;
    }

    public void init() {
        share = (IShare) ComponentFactory.getInstance().initComponent(2);
    }

    public void share(Activity activity, ShareParams params) {
        // All three forwarders use this guard: with no plugin the request is dropped, and nothing
        // here reports back to the caller.
        if (share != null) {
            share.share(activity, params);
        }
    }

    public void parise(Activity activity, PariseParams params) {
        if (share != null) {
            share.parise(activity, params);
        }
    }

    public void invite(Activity activity, InviteParams params) {
        if (share != null) {
            share.invite(activity, params);
        }
    }
}
