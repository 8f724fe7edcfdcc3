/*
 * Connects a Unity game to the ZYSDK login, payment, role-data and exit flows, and to Android
 * share sheets, while running as the game's activity. Public methods take plain string arguments,
 * build SDK parameter objects and call ZYSDK. SDK callbacks report back through
 * UnityPlayer.UnitySendMessage to the "GoogleLogin" GameObject or to the one named in unityObj.
 * The static activity field set in onCreate is the context passed to every ZYSDK call that takes
 * one, so onCreate must run before any other method. Lifecycle overrides forward each event to
 * ZYSDK so the SDK follows the activity's state.
 */
package com.prilalix.infiniteknights;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.landeza.integrate.ZYSDK;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.callback.GameNewPayCallBack;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.callback.SDKChangeAccCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class IAPPUtils extends UnityPlayerActivity
{
    /**
     * Shared by every method and anonymous callback below; onCreate sets it to this, and it stays
     * null until then.
     */
    private static Activity activity;
    /**
     * GameObject that receives payment and exit results through UnitySendMessage; login results go
     * to "GoogleLogin" instead.
     */
    private String unityObj = "ShopListener";
    private String adsObj = "AD_SDK_MOUDULE_Manager";

    private static Context context;
    private static IAPPUtils instance = new IAPPUtils();
    /**
     * Store ids that payBtnTapped matches with equals; each maps to a fixed price, SDK product
     * number and display name.
     */
    public static String product_1 = "com.prilalix.infiniteknights.gem50";
    public static String product_2 = "com.prilalix.infiniteknights.gem300";
    public static String product_3 = "com.prilalix.infiniteknights.gem800";

    public static String product_4 = "com.prilalix.infiniteknights.gift1";
    public static String product_5 = "com.prilalix.infiniteknights.gift2";
    public static String product_6 = "com.prilalix.infiniteknights.gift3";

    public static String product_7 = "com.prilalix.infiniteknights.gift4";
    public static String product_8 = "com.prilalix.infiniteknights.gift5";
    public static String product_9 = "com.prilalix.infiniteknights.gift6";

    public static String product_10 = "com.prilalix.infiniteknights.doublecoin";
    public static String product_11 = "com.prilalix.infiniteknights.fond";

    public static String product_12 = "com.prilalix.infiniteknights.summon";
    public static String product_13 = "com.prilalix.infiniteknights.giftdaily";


    public static String product_14 = "com.prilalix.infiniteknights.gem68";
    public static String product_15 = "com.prilalix.infiniteknights.gem98";
    public static String product_16 = "com.prilalix.infiniteknights.gem328";
    public static String product_17 = "com.prilalix.infiniteknights.gem648";

    private String CATHYTAG="ROWANTAG";

    /**
     * Reused by the four submit methods: each replaces it with a new object before
     * getSubmitExtraDataParams fills it, so that helper needs it to be non-null.
     */
    public SubmitExtraDataParams params;
    /**
     * Instance flag: a second onCreate on the same object does nothing, so SDK init and listener
     * registration run once per instance.
     */
    private boolean onActivityCreated = false;
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        Log.d(CATHYTAG,"onCreate:1");
        if(!onActivityCreated) {
            onActivityCreated = true;
            // Assigned before super.onCreate so the static reference is ready for
            // LemonjamRedeemCheck.init and initSDK, which both receive or read it.
            activity = this;
            super.onCreate(savedInstanceState);
            LemonjamRedeemCheck.init(activity, "infiniteknight");

            Log.d(CATHYTAG, "onCreate:2");
            // The SDK init is started before ZYSDK.onCreate is forwarded, and its result only
            // reaches the log.
            initSDK();
            Log.d(CATHYTAG, "onCreate:3");
            ZYSDK.onCreate(savedInstanceState, activity);
            // When the SDK switches accounts on its own, Unity is told to return to its opening
            // scene rather than being sent a new user id.
            ZYSDK.sdkChangeAccListener(activity, new SDKChangeAccCallBack() {
                @Override
                public void doSwitch() {
                    UnityPlayer.UnitySendMessage("GoogleLogin", "SwitchToOpenScene", "");
                }
            });
            Log.d(CATHYTAG, "onCreate:4");
        }
    }

    /**
     * Unlike loginBtnTapped, these callbacks run on whatever thread the SDK calls them on; only
     * success reaches Unity, while fail and cancel are only logged.
     */
    public void changeZYAccount(String param)
    {
        Log.d(CATHYTAG, "changeZYAccount！");
        ZYSDK.changeAccount(activity, new GameLoginCallBack() {


            @Override

            public void loginSuccess(LoginResult loginResult) {
                Log.d(CATHYTAG, "账号切换成功！");
                String userId = loginResult.getUserId();
                Log.d(CATHYTAG, "账号登录成功！ userId:" + userId);

                // The new user id goes to the same ZYLoginSuccess handler that a normal login
                // uses.
                UnityPlayer.UnitySendMessage("GoogleLogin", "ZYLoginSuccess", userId);
            }

            @Override
            public void loginFail() {
                Log.d(CATHYTAG, "账号切换失败！");
            }

            @Override
            public void loginCancel() {
                Log.d(CATHYTAG, "账号切换取消！");
            }
        });
    }
    public void loginBtnTapped(String param)
    {
        Log.d(CATHYTAG, "loginBtnTapped！");
        ZYSDK.login(activity,"",new GameLoginCallBack(){
            @Override
            public void loginSuccess(final LoginResult loginResult) {
                // Each login result is posted to the UI thread before it is forwarded to Unity.
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Log.d(CATHYTAG, "账号登录成功！");
                        String userId = loginResult.getUserId();
                        Log.d(CATHYTAG, "账号登录成功！ userId:"+userId);

                        UnityPlayer.UnitySendMessage("GoogleLogin","ZYLoginSuccess",userId);
                    }
                });
            }

            @Override
            public void loginFail() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(CATHYTAG, "账号登录失败！");
                        UnityPlayer.UnitySendMessage("GoogleLogin","ZYLoginFail","");
                    }
                });

            }

            @Override
            public void loginCancel() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(CATHYTAG, "账号登录取消！");
                        // Cancel sends the same ZYLoginFail message with an empty string as
                        // failure does, so Unity cannot tell the two apart.
                        UnityPlayer.UnitySendMessage("GoogleLogin","ZYLoginFail","");
                    }
                });

            }
        });
        // Logged right after the login request is made; the callbacks above arrive later.
        Log.d(CATHYTAG, "loginBtnTapped2！");
    }

    /**
     * Reports submit type 1 with the caller's role data. The four submit methods differ only in
     * the type number and the log text, and each setData result is only logged.
     */
    public void enterGameSubmit(String roleLevel, String roleId, String roleName, String rExInfo){
        Log.d(CATHYTAG, "enterGameSubmit:"+roleLevel+","+roleId+","+roleName+","+rExInfo+"===");
        // Must be created before getSubmitExtraDataParams, which writes into this shared field
        // rather than returning an object.
        params = new SubmitExtraDataParams();
        getSubmitExtraDataParams(1,roleLevel,roleId,roleName,rExInfo);
        Log.d(CATHYTAG, params.getRoleLevel() +","+params.getRoleId()+","+params.getRoleName()+","+params.getSubmitType());

        ZYSDK.setData(activity, params, new GameSetDataBack() {
            @Override
            public void setDataSuccess() {
                Log.d(CATHYTAG, "设置进入游戏额外数据成功！");
            }

            @Override
            public void setDataFail() {
                Log.d(CATHYTAG, "设置进入游戏额外数据失败！");
            }
        });
    }
    /**
     * Same flow as enterGameSubmit with submit type 2.
     */
    public void createRoleSubmit(String roleLevel, String roleId, String roleName, String rExInfo){
        Log.d(CATHYTAG, "createRoleSubmit:"+roleLevel+","+roleId+","+roleName+","+rExInfo+"===");
        params = new SubmitExtraDataParams();
        getSubmitExtraDataParams(2,roleLevel,roleId,roleName,rExInfo);
        Log.d(CATHYTAG, params.getRoleLevel() +","+params.getRoleId()+","+params.getRoleName()+","+params.getSubmitType());
        ZYSDK.setData(activity, params, new GameSetDataBack() {
            @Override
            public void setDataSuccess() {
                Log.d(CATHYTAG, "设置创建角色额外数据成功！");
            }

            @Override
            public void setDataFail() {
                Log.d(CATHYTAG, "设置创建角色额外数据失败！");
            }
        });

    }
    /**
     * Same flow as enterGameSubmit with submit type 3.
     */
    public void crossDimensionSubmit(String roleLevel, String roleId, String roleName, String rExInfo){
        Log.d(CATHYTAG, "crossDimensionSubmit:"+roleLevel+","+roleId+","+roleName+","+rExInfo+"===");
        params = new SubmitExtraDataParams();
        getSubmitExtraDataParams(3,roleLevel,roleId,roleName,rExInfo);
        Log.d(CATHYTAG, params.getRoleLevel() +","+params.getRoleId()+","+params.getRoleName()+","+params.getSubmitType());

        ZYSDK.setData(activity, params, new GameSetDataBack() {
            @Override
            public void setDataSuccess() {
                Log.d(CATHYTAG, "设置穿越次元额外数据成功！");
            }

            @Override
            public void setDataFail() {
                Log.d(CATHYTAG, "设置穿越次元额外数据失败！");
            }
        });
    }
    /**
     * Same flow as enterGameSubmit with submit type 4.
     */
    public void exitGameSubmit(String roleLevel, String roleId, String roleName, String rExInfo){
        Log.d(CATHYTAG, "exitGameSubmit:"+roleLevel+","+roleId+","+roleName+","+rExInfo+"===");
        params = new SubmitExtraDataParams();
        getSubmitExtraDataParams(4,roleLevel,roleId,roleName,rExInfo);
        Log.d(CATHYTAG, params.getRoleLevel() +","+params.getRoleId()+","+params.getRoleName()+","+params.getSubmitType());
        ZYSDK.setData(activity, params, new GameSetDataBack() {
            @Override
            public void setDataSuccess() {
                Log.d(CATHYTAG, "设置退出游戏额外数据成功！");
            }

            @Override
            public void setDataFail() {
                Log.d(CATHYTAG, "设置退出游戏额外数据失败！");
            }
        });

    }
    /**
     * Fills the shared params field and throws NullPointerException if no submit method has
     * assigned params yet. Only level, id, name, type and extra info come from the caller; VIP
     * level "1", balance "9999", server "Ashgrove"/"1" and society are fixed.
     */
    public void getSubmitExtraDataParams(int type,String roleLevel, String roleId, String roleName, String rExInfo)
    {
        //角色等级
        params.setRoleLevel(roleLevel);
        //角色ID
        params.setRoleId(roleId);
        //角色名字
        params.setRoleName(roleName);
        //角色VIP等级
        params.setRoleVIPLevel("1");
        //角色游戏币数量
        params.setRoleBalance("9999");
        //提交（1：进入游戏，2：创建角色，3：穿越次元，4：退出游戏）
        params.setSubmitType(type);
        //服务器名字
        params.setServerName("Ashgrove");
        //服务器Id
        params.setServerId("1");
        //角色帮派
        params.setSociety("无");
        //拓展信息
        params.setrExInfo(rExInfo);
    }

    /**
     * Turns a store id into an SDK payment order and starts it. The local params hides the field
     * of the same name, so the submit state is untouched. productId is final because the pay
     * callback reports it back to Unity. A null productId throws at the first equals.
     */
    public void payBtnTapped(final String productId,String orderId,String roleLevel, String roleId, String roleName)
    {
        PayParams params = new PayParams();
        //游戏方订单号
        params.setOrderId(orderId);
        //服务器ID
        params.setServerId("1");
        //角色ID
        params.setRoleId(roleId);
        //角色等级
        params.setRoleLevel(roleLevel);
        //角色名
        params.setRoleName(roleName);


        // Example: product_14 sets money "68" (yuan) and SDK product "1417", the same product
        // number that product_3 uses. An id that matches no branch leaves money, product number
        // and name unset, and startPay is still called.
        if(productId.equals(product_1)){
            //支付金额（单位 元）
            params.setMoney("6");
            //商品编号
            params.setProductId("1415");
            //商品名称
            params.setProductName("60钻石");

        }else if(productId.equals(product_2)){
            //支付金额（单位 元）
            params.setMoney("30");
            //商品编号
            params.setProductId("1416");
            //商品名称
            params.setProductName("300钻石");

        }else if(productId.equals(product_3)){
            //支付金额（单位 元）
            params.setMoney("60");
            //商品编号
            params.setProductId("1417");
            //商品名称
            params.setProductName("800钻石");

        }else if(productId.equals(product_4)){
            //支付金额（单位 元）
            params.setMoney("3");
            //商品编号
            params.setProductId("1412");
            //商品名称
            params.setProductName("新手礼包1");
        }else if(productId.equals(product_5)){
            //支付金额（单位 元）
            params.setMoney("3");
            //商品编号
            params.setProductId("1412");
            //商品名称
            params.setProductName("新手礼包2");
        }else if(productId.equals(product_6)){
            //支付金额（单位 元）
            params.setMoney("3");
            //商品编号
            params.setProductId("1412");
            //商品名称
            params.setProductName("新手礼包3");
        }else if(productId.equals(product_7)){
            //支付金额（单位 元）
            params.setMoney("30");
            //商品编号
            params.setProductId("1414");
            //商品名称
            params.setProductName("VIP礼包");
        }else if(productId.equals(product_8)){
            //支付金额（单位 元）
            params.setMoney("10");
            //商品编号
            params.setProductId("1415");
            //商品名称
            params.setProductName("10元一次性礼包");
        }else if(productId.equals(product_9)){
            //支付金额（单位 元）
            params.setMoney("30");
            //商品编号
            params.setProductId("1415");
            //商品名称
            params.setProductName("30元一次性礼包");
        }else if(productId.equals(product_10)){
            //支付金额（单位 元）
            params.setMoney("3");
            //商品编号
            params.setProductId("1554");
            //商品名称
            params.setProductName("双倍金币礼包");
        }else if(productId.equals(product_11)){
            //支付金额（单位 元）
            params.setMoney("98");
            //商品编号
            params.setProductId("1553");
            //商品名称
            params.setProductName("关卡基金");
        }else if(productId.equals(product_12)){
            //支付金额（单位 元）
            params.setMoney("6");
            //商品编号
            params.setProductId("1413");
            //商品名称
            params.setProductName("召唤石礼包");
        }else if(productId.equals(product_13)){
            //支付金额（单位 元）
            params.setMoney("3");
            //商品编号
            params.setProductId("1412");
            //商品名称
            params.setProductName("新手每日礼包");
        }else if(productId.equals(product_14)){
            //支付金额（单位 元）
            params.setMoney("68");
            //商品编号
            params.setProductId("1417");
            //商品名称
            params.setProductName("680钻石");
        }else if(productId.equals(product_15)){
            //支付金额（单位 元）
            params.setMoney("98");
            //商品编号
            params.setProductId("1418");
            //商品名称
            params.setProductName("980钻石");
        }else if(productId.equals(product_16)){
            //支付金额（单位 元）
            params.setMoney("328");
            //商品编号
            params.setProductId("1420");
            //商品名称
            params.setProductName("3280钻石");
        }else if(productId.equals(product_17)){
            //支付金额（单位 元）
            params.setMoney("648");
            //商品编号
            params.setProductId("1421");
            //商品名称
            params.setProductName("6480钻石");
        }

        //币种
        params.setCoinType("人民币");
        //商品描述
        params.setProductDesc("内购");
        //拓展信息
        params.setoExInfo("内购");
        //商品数量
        params.setCount(1);
        //支付结果的回调地址
        params.setNotifyUrl("");

        //角色VIP等级
        params.setRoleVIPLevel("1");
        //角色帮派
        params.setRoleParty("无");
        //服务器名
        params.setServerName("Ashgrove");
        // Every product gets the same currency, description, count of 1, empty notify url, VIP
        // level, party and server name set above.
        Log.d(CATHYTAG, "ZYSDK.startPay" + productId);
        // Success sends ShanJiPaySuccess carrying the store id, not the order id. Fail and cancel
        // both send PayFail. The transaction id callback forwards nothing.
        ZYSDK.startPay(activity, params, new GameNewPayCallBack() {
            @Override
            public void paySuccess() {
                Log.d(CATHYTAG, "支付成功！");
                UnityPlayer.UnitySendMessage(unityObj,"ShanJiPaySuccess",productId);
            }

            @Override
            public void payFail() {
                Log.d(CATHYTAG, "支付失败！");
                UnityPlayer.UnitySendMessage(unityObj,"PayFail",productId);
            }

            @Override
            public void payCancel() {
                Log.d(CATHYTAG, "取消支付！");
                UnityPlayer.UnitySendMessage(unityObj,"PayFail",productId);
            }

            @Override
            public void payTransactionId(String transactionId) {
            }
        });
    }
    /**
     * Shows the SDK's exit dialog. Only a confirmed exit reaches Unity; cancelling changes
     * nothing.
     */
    private void exit() {
        //弹出退出对话框
        ZYSDK.exit(activity, new GameExitCallBack() {

            @Override
            public void didExit() {
                // The SDK's own back handling runs before Unity receives ExitSummit.
                ZYSDK.onBackPressed();
                UnityPlayer.UnitySendMessage(unityObj,"ExitSummit","");
            }

            @Override
            public void cancelExit() {
            }
        });
    }

    /**
     * Public entry to the same exit dialog that the back key opens.
     */
    public void exitZY(String param){
        exit();
    }

    /**
     * Each lifecycle override calls super first and then forwards the event to ZYSDK, except
     * onDestroy, which reverses the order.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ZYSDK.onResume();
    }
    @Override
    public void onRestart() {
        super.onRestart();
        ZYSDK.onRestart();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ZYSDK.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ZYSDK.onPause();
    }
    @Override
    protected void onDestroy() {
        // ZYSDK is told before super.onDestroy tears the activity down.
        ZYSDK.onDestroy();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the back key never finishes the activity
        // directly; leaving always goes through the SDK dialog.
        exit();
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        ZYSDK.onNewIntent(newIntent);
    }

    public void checkRedeem(String email,String redeemCode)
    {
        // Passes the email and code straight to LemonjamRedeemCheck, which init in onCreate
        // prepared; no result comes back here.
        LemonjamRedeemCheck.checkRedeem(email,redeemCode);
    }

    public void checkPermission(String param)
    {
        // Only logs; no permission is requested or checked.
        Log.d("rowan","checkPermission ... ");
    }

    /**
     * Starts SDK initialisation with the shared activity. Both outcomes are posted to the UI
     * thread and only logged, so Unity gets no init signal.
     */
    private void initSDK()
    {
        ZYSDK.initSDK(activity,"",new GameInitCallBack() {

            @Override
            public void initSuccess() {
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Log.d(CATHYTAG, "初始化成功！");
                    }
                });
            }

            @Override
            public void initFail() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(CATHYTAG, "初始化失败！");
                    }
                });
            }
        });
    }

    /**
     * Logs the request and delegates to payBtnTapped with the same arguments.
     */
    public void onPay(String productId,String orderId,String roleLevel, String roleId, String roleName)
    {
        Log.d("rowan","onPay productId:"+productId+"orderId:"+orderId);
        payBtnTapped(productId,orderId,roleLevel,roleId,roleName);
    }

    /**
     * Opens a share chooser with msg as the text and title as the chooser heading, and attaches
     * the image when one exists.
     */
    public void ShareApp(String msg,String title,String imagePath)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");

        // A null imagePath throws here. A missing path or a directory leaves a text-only share
        // with type text/plain.
        File file = new File(imagePath);
        if(file.exists() && file.isFile()){
            intent.setType("image/jpg");

            Uri uri;
            // From API 22 (LOLLIPOP_MR1) the image is shared as a MediaStore content URI with a
            // read grant; older versions pass a plain file URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                uri = getImageContentUri(this, file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            else
                uri =Uri.fromFile(file);
            // May be null when getImageContentUri could not produce a URI.
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        // The subject is fixed whatever the caller passes.
        intent.putExtra(Intent.EXTRA_SUBJECT, "Share Game");
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Finds or creates a MediaStore image entry for a file and returns its content URI. It looks
     * the file up by absolute path first, inserts a copy when no row matches, and returns null
     * when the file does not exist.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID },
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        // A matching row means the image is already indexed, so its id is reused instead of
        // inserting a duplicate.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            // Closed before returning, because the branch returns immediately after.
            cursor.close();
            Uri baseUri = Uri.parse("content://media/external/images/media");
            return Uri.withAppendedPath(baseUri, "" + id);
        } else {
            if (cursor != null) cursor.close();
            // Only when the file is on disk does it insert a new row named after the file with
            // MIME type image/jpeg, then copy the bytes into it.
            if (imageFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri uri = context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // try-with-resources closes both streams. A failed copy is only logged, and the
                // inserted URI is still returned, possibly pointing at a partly written entry.
                try (InputStream in = new FileInputStream(imageFile);
                     OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    byte[] buffer = new byte[8192];
                    // Copies in 8192-byte chunks and stops when read returns -1 at end of file or
                    // 0.
                    for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                } catch (IOException e) {
                    Log.e("rowan", "getImageContentUri copy failed", e);
                }
                return uri;
            } else {
                // Returned when the file is not indexed and does not exist, so the caller gets no
                // stream to attach.
                return null;
            }
        }
    }

    /**
     * Opens a text-only share chooser with a fixed heading; unlike ShareApp it sets no subject and
     * attaches no image.
     */
    public void shareWithText(String text) {
        // 系统分享内容到其它应用界面
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // 要分享文字
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // 分享格式
        intent.setType("text/plain");
        // 调用
        startActivity(Intent.createChooser(intent, "分享到"));
    }
}
