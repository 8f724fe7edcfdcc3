package com.landeza.achive;

import android.app.Activity;

import com.landeza.integrate.api.IShare;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.ShareParams;

/**
 * 模拟渠道的分享组件
 */
public class SimulateShare implements IShare {

    public SimulateShare(Activity context) {
    }

    @Override
    public void share(Activity activity, ShareParams params) {
        SimulateSDK.getInstance().share(activity, params);
    }

    @Override
    public void parise(Activity activity, PariseParams params) {
        SimulateSDK.getInstance().parise(activity, params);
    }

    @Override
    public void invite(Activity activity, InviteParams params) {
        SimulateSDK.getInstance().invite(activity, params);
    }
}
