/*
 * Initialises the SDK against the test server in setUp with empty callbacks, because the tests
 * check the server requests rather than the callback results. It then checks the init report's
 * sign and channel fields, where a pay report goes after the channel is switched by reflection,
 * and the config values used when the assets are empty.
 */
package com.landeza.integrate;

import static com.landeza.integrate.TestSupport.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.helper.UploadServer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** UploadServer's sign and channel rules; ComponentFactory's config fallback. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ZYSDK.initSDK(activity, new GameInitCallBack() {
            public void initSuccess() {
            }

            public void initFail() {
            }
        });
    }

    @Test
    public void initReportIsSignedAndSubChannelFallsBackToChannel() throws Exception {
        Map<String, String> init = nth("api/submitInit", 0);
        // The expected sign is the MD5 of these four pieces concatenated in this order, so
        // changing or reordering any piece on either side breaks the match.
        byte[] md5 = MessageDigest.getInstance("MD5").digest(("10143" + 1 + "900031" + "zykey10143").getBytes("UTF-8"));
        // BigInteger with signum 1 reads the digest as unsigned, and %032x pads it to 32 lowercase
        // hex digits, the same format CryptogramUtil.encryptMD5 produces even when the digest
        // starts with zero bytes.
        assertEquals(String.format("%032x", new BigInteger(1, md5)), init.get("sign"));
        assertEquals("900031", init.get("advChannel"));
        assertEquals("900031", init.get("advSubChannel"));
    }

    @Test
    public void channel900018PaysToApiPaymentAndReadsSnowfishId() throws Exception {
        ZYSDK.login(activity, "", new GameLoginCallBack() {
            public void loginSuccess(LoginResult result) {
            }

            public void loginFail() {
            }

            public void loginCancel() {
            }
        });
        nth("api/submitLogin", 0);
        // advChannel is a static field, so the finally block restores 900031, the value the init
        // test expects, for later tests in the same process.
        Field channel = UploadServer.class.getDeclaredField("advChannel");
        channel.setAccessible(true);
        channel.set(null, "900018");
        try {
            PayParams pay = new PayParams();
            pay.setOrderId("g1");
            pay.setProductId("1415");
            UploadServer.pay(activity, pay);
            Map<String, String> report = nth("api/payment", 0);
            assertEquals("g1", report.get("gameOrderId"));
            assertEquals("900018", report.get("advChannel"));
            assertNull(UploadServer.getSubChannel(activity));
            settle(200);
            assertTrue(requests("client/log/payment").isEmpty());
        } finally {
            channel.set(null, "900031");
        }
    }

    @Test
    public void configFallsBackToSimulatedValuesWithoutTheFile() throws Exception {
        // AssetManager's no-argument constructor is not public, so reflection builds an empty one.
        // The ContextWrapper returns it instead of the activity's assets, so no config file can be
        // found.
        Constructor<AssetManager> make = AssetManager.class.getDeclaredConstructor();
        make.setAccessible(true);
        final AssetManager empty = make.newInstance();
        SDKConfigData config = ComponentFactory.getInstance().getSDKConfigData(new ContextWrapper(activity) {
            public AssetManager getAssets() {
                return empty;
            }
        });
        assertEquals("10143", config.getValue("appId"));
        assertEquals("900049", config.getValue("advChannel"));
        assertEquals("0", config.getValue("logOpen"));
    }
}
