package com.landeza.integrate.choose;

/**
 * 选择登录方式的回调
 */
public interface ChooseListener {

    /**
     * @param way 选中的登录方式位置：0 QQ，1 微信
     */
    void onChoose(int way);
}
