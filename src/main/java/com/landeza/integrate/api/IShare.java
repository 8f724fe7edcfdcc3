package com.landeza.integrate.api;

import android.app.Activity;

import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.ShareParams;

/**
 * 分享组件接口
 */
public interface IShare {

    void share(Activity activity, ShareParams params);

    void parise(Activity activity, PariseParams params);

    void invite(Activity activity, InviteParams params);
}
