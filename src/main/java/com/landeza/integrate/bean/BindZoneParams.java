package com.landeza.integrate.bean;

/**
 * 绑定区服参数
 */
public class BindZoneParams {

    @Override
    public String toString() {
        return "BindZoneParams{}";
    }
}
