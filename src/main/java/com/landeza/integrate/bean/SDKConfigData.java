package com.landeza.integrate.bean;

import java.util.Properties;

/**
 * SDK配置数据，来自developer_config.properties
 */
public class SDKConfigData {

    private Properties configs;

    public SDKConfigData(Properties configs) {
        this.configs = configs;
    }

    public String getValue(String key) {
        return configs.getProperty(key);
    }

    @Override
    public String toString() {
        return "SDKConfigData" + configs;
    }
}
