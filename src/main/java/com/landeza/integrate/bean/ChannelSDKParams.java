package com.landeza.integrate.bean;

/**
 * 渠道SDK参数
 */
public class ChannelSDKParams {
}
