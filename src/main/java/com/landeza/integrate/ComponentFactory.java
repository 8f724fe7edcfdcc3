/*
 * Maps integer component types to class names, builds those components by reflection, and loads
 * the developer properties that become SDKConfigData. One lazily created instance holds two maps.
 * The first is filled from the plugin XML asset by loadComponentInfo. The second is a fixed test
 * map, filled only when that XML cannot be read or parsed. Run init or loadComponentInfo before
 * initComponent, since name lookup uses the XML map when it has entries and the test map
 * otherwise.
 */
package com.landeza.integrate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.Xml;

import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.util.Encrypt;
import com.landeza.integrate.util.LogUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.xmlpull.v1.XmlPullParser;

/**
 * 组件工厂<br>
 * 通过读取assets下的plugin_config.xml存取当前需要加载的组件，并管理组件的初始化
 */
public class ComponentFactory  {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile ComponentFactory instance = null;
    private Map<Integer, String> supportedComponents = new HashMap<Integer, String>();//初始化配置文件读取组件信息
    private Map<Integer, String> supportedTest = new HashMap<Integer, String>();//默认测试信息

    /**
     * 获取ComponentFactory单例
     *
     * @return ComponentFactory
     */
    public static ComponentFactory getInstance() {

        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (ComponentFactory.class) {
                if (instance == null) {
                    instance = new ComponentFactory();
                }
            }
        }
        return instance;
    }

    /**
     * 将构造方法声明为私有, 子类不可见
     */
    @SuppressLint("UseSparseArrays")
    private ComponentFactory() {
    }


    /**
     * 加载组件配置信息
     */
    public void init(Activity context) {
        // The Activity argument is unused; the asset manager comes from the context stored in
        // SDKZY, which must already be set.
        loadComponentInfo();
    }

    /**
     * 判断是否支持该组件
     *
     * @param type 组件标志
     * @return 是否支持
     */
    private boolean isSupportComponent(int type) {
        // An empty XML map means the test fallback is in use, so every type counts as supported
        // even if the test map has no entry for it.
        return supportedComponents.isEmpty() || supportedComponents.containsKey(type);
    }

    /**
     * 获取组件名字,配置通过name获取
     *
     * @param type 组件标志
     * @return 组件类名，不支持时为null
     */
    private String getComponentName(int type) {
        // For type 5 with XML entries only for 0 and 1, isSupportComponent fails and null is
        // returned; with no XML entries the test map answers.
        return isSupportComponent(type) ? supportedComponents.isEmpty() ? supportedTest.get(type) : supportedComponents.get(type) : null;
    }

    /**
     * 获取配置信息
     *
     * @param context 上下文
     * @return SDK配置
     */
    public SDKConfigData getSDKConfigData(Context context) {
        Properties pro = new Properties();

        // Each stored line is decrypted on its own and rejoined with newlines, so lines a and b
        // become decrypt(a), newline, decrypt(b), newline before Properties parses them.
        try (InputStream is = context.getAssets().open("developer_config.properties")) {
            InputStreamReader isReader = new InputStreamReader(is);

            //用换行符分割
            BufferedReader reader = new BufferedReader(isReader);

            String newString = "";

            String tempString = null;
            while ((tempString = reader.readLine()) != null) {
                newString += Encrypt.decrypt(tempString) + "\n";
            }
            reader.close();

            InputStream stream = new ByteArrayInputStream(newString.getBytes("utf-8"));
            pro.load(stream);
        } catch (Exception e) {
           LogUtil.e("TAGget developer_config.properties wrong");
            // Any failure here fills the Properties with built-in values, so an SDKConfigData is
            // returned in every case.
            setSimulateChannelConfigData(pro);
        }
        return new SDKConfigData(pro);
    }

    /**
     * 初始化组件，因为有约定的构造函数参数，所以采用反射初始化
     *
     * @param type 组件标志
     * @return 组件实例，失败时为null
     */
    public Object initComponent(int type) {
        Object o = null;
        Class<?> componentClass;
        try {
            if (!isSupportComponent(type)) {
               LogUtil.e("The config of channel is not support plugin type:" + type);
            } else {
                String name = getComponentName(type);
                LogUtil.e("TAGClass.forName ====> " + name);
                componentClass = Class.forName(name);

                // The class must declare a constructor taking exactly one Activity, which receives
                // the context held by SDKZY.
                Constructor<?> con = componentClass.getDeclaredConstructor(Activity.class);//构建有参数构造方法

                o = con.newInstance(SDKZY.getInstance().getContext());//传参
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null when the type is unsupported or lookup or construction throws; exceptions are only
        // printed, so callers must check for null.
        return o;
    }

    /**
     * 读取assets下的支持组件的xml配置文件
     */
    public void loadComponentInfo() {
        XmlPullParser pullParser = Xml.newPullParser(); // 由android.util.Xml创建一个XmlPullParser实例
        AssetManager assets = SDKZY.getInstance().getContext().getAssets();
        //支持的组件放在assets下，plugin_config.xml作为配置文件
        try (InputStream is = assets.open("plugin_config.xml")) {
            pullParser.setInput(is, "utf-8"); // 设置输入流 并指明编码方式
            int eventType = pullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        String tag = pullParser.getName();
                        if ("plugin".equals(tag)) {
                            // Attributes are read by position, not name: the first is the class
                            // name, the second the integer type; a repeated type overwrites the
                            // earlier entry.
                            String name = pullParser.getAttributeValue(0);
                            int type = Integer.parseInt(pullParser.getAttributeValue(1));
                            supportedComponents.put(type, name);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        break;
                }
                eventType = pullParser.next();
            }
        } catch (Exception e) {
            // Plugin entries parsed before the error stay in the XML map, and while it is
            // non-empty the test map is not consulted.
            LogUtil.e("Exception ===> " + e);
            //设置默认测试程序
            setSupportTest();
        }
    }

    /**
     * 设置支持测试配置
     */
    private void setSupportTest() {
        // Types 0, 1 and 2 map to simulated user, pay and share classes.
        supportedTest.put(0, "com.landeza.achive.SimulateUser");
        supportedTest.put(1, "com.landeza.achive.SimulatePay");
        supportedTest.put(2, "com.landeza.achive.SimulateShare");
    }

    private void setSimulateChannelConfigData(Properties pro) {
        pro.setProperty("appId", "10143");
        pro.setProperty("isDebug", "1");
        pro.setProperty("logOpen", "0");
        pro.setProperty("sdkVersion", "1.0.2");
        pro.setProperty("advChannel", "900049");
        pro.setProperty("channelName", "ceshi");
    }

}
