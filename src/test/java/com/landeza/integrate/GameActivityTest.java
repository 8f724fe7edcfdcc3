/*
 * Drives the IAPPUtils activity the way the game calls it and checks two things: the text messages
 * it sends back, collected by unityMessages, and the requests the test server records, read
 * through requests and nth. setUp starts that server before building a fresh activity for each
 * test.
 */
package com.landeza.integrate;

import static com.landeza.integrate.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.prilalix.infiniteknights.IAPPUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 20: what IAPPUtils sends back to Unity for each method Unity calls. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
    /**
     * The login flow and the account-change flow both send this same text, so tests tell them
     * apart by its count.
     */
    private static final String LOGGED_IN = "GoogleLogin.ZYLoginSuccess(100001)";
    private IAPPUtils game;

    @Before
    public void setUp() throws Exception {
        startServer();
        game = Robolectric.buildActivity(IAPPUtils.class).setup().get();
    }

    /**
     * Waits until text has appeared at least times times; counting rather than checking presence
     * lets a test wait for a second occurrence of a message it has already seen.
     */
    private static void message(final String text, final int times) throws Exception {
        await(text, new Callable<Boolean>() {
            public Boolean call() {
                return Collections.frequency(unityMessages(), text) >= times;
            }
        });
    }

    @Test
    public void loginAccountChangeAndRoleSubmits() throws Exception {
        game.loginBtnTapped("");
        message(LOGGED_IN, 1);
        game.changeZYAccount("");
        message(LOGGED_IN, 2);
        game.enterGameSubmit("10", "r1", "knight", "");
        game.createRoleSubmit("10", "r1", "knight", "");
        game.crossDimensionSubmit("10", "r1", "knight", "");
        game.exitGameSubmit("10", "r1", "knight", "");
        // Waits for the fourth submitGameUserInfo request (index 3) and the first submitEntergame
        // request. The short settle then lets any extra request arrive before the counts are
        // checked.
        nth("api/submitGameUserInfo", 3);
        nth("api/submitEntergame", 0);
        settle(300);
        List<String> types = new ArrayList<String>();
        for (Map<String, String> r : requests("api/submitGameUserInfo")) {
            types.add(r.get("submitType"));
        }
        // Sorted because the four submits may arrive in any order; each of types 1 to 4 must
        // appear exactly once.
        Collections.sort(types);
        assertEquals(Arrays.asList("1", "2", "3", "4"), types);
        assertEquals(1, requests("api/submitEntergame").size());
        assertEquals("1", requests("api/submitEntergame").get(0).get("submitType"));
    }

    @Test
    public void payUsesTheProductTableAndReportsTheResult() throws Exception {
        // The first pay is expected to report PayFail; after setNextPayResult(0) the second pay
        // must report success.
        String gem = IAPPUtils.product_1;
        game.loginBtnTapped("");
        message(LOGGED_IN, 1);
        game.onPay(gem, "o1", "10", "r1", "knight");
        message("ShopListener.PayFail(" + gem + ")", 1);
        Map<String, String> order = requests("api/order").get(0);
        // The game's product key must map to productId 1415 and money 6 in the order request, both
        // sent as strings.
        assertEquals("1415", order.get("productId"));
        assertEquals("6", order.get("money"));
        MiCommplatform.setNextPayResult(0);
        game.onPay(gem, "o2", "10", "r1", "knight");
        message("ShopListener.ShanJiPaySuccess(" + gem + ")", 1);
        assertEquals("o2", requests("api/order").get(1).get("gameOrderId"));
    }

    /**
     * Each call consumes one started intent and returns the ACTION_SEND wrapped inside the
     * chooser.
     */
    private Intent chooser() {
        Intent chooser = shadowOf(game).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void redeemShareAndExit() throws Exception {
        game.checkRedeem("a@b.c", "C0DE");
        assertEquals(Arrays.asList("checkRedeem refused: email=a@b.c code=C0DE game=infiniteknight"),
                logs("LemonjamRedeemCheck"));
        // A missing image path must still produce a text-only share.
        game.ShareApp("come and play", "Share", "/no/such.jpg");
        assertEquals("come and play", chooser().getStringExtra(Intent.EXTRA_TEXT));
        File shot = new File(game.getCacheDir(), "shot.jpg");
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(shot.toPath(), jpeg);
        game.ShareApp("look", "Share", shot.getPath());
        Intent image = chooser();
        assertEquals("image/jpg", image.getType());
        assertEquals("look", image.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = image.getParcelableExtra(Intent.EXTRA_STREAM);
        // An existing image is shared through a content URI, and reading it back through the
        // content resolver must return the same bytes.
        assertEquals("content", stream.getScheme());
        try (InputStream in = game.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(jpeg, in.readAllBytes());
        }
        game.shareWithText("hi");
        assertEquals("hi", chooser().getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(game.isFinishing());
        game.exitZY("");
        assertTrue(game.isFinishing());
    }
}
