package com.landeza.integrate.callback;

/**
 * 设置角色数据回调
 */
public interface GameSetDataBack {

    void setDataSuccess();

    void setDataFail();
}
