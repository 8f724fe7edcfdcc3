/*
 * Bridges the integration layer to the Xiaomi game-center SDK through a lazily created singleton.
 * The two-argument initSDK stores the host activity and the secret, registers lifecycle hooks with
 * SDKZY and reports that init succeeded. login and pay call MiCommplatform and turn its result
 * codes into SDKHelper or UserManager calls. logout runs the Xiaomi exit call and, for one code,
 * finishes the stored activity and kills the process, so the activity-storing initSDK must run
 * before logout. mRepeatCreate is shared by all the lifecycle hooks.
 */
package com.landeza.integrate.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.landeza.integrate.adapter.ActivityListenerAdapter;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.helper.SDKHelper;
import com.landeza.integrate.helper.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

public class XIAOMISDK{
	public static String TAG = "XIAOMITAG";
	/**
	 * Created on the first getInstance call; every later call returns the same object.
	 */
	private static XIAOMISDK instance;
	/**
	 * Filled by parseSDKParams from the config key "thirdAppSecretKey".
	 */
	private String appSecret;
	/**
	 * Set only by the two-argument initSDK; the exit handler in logout finishes this activity, not
	 * the one passed to logout.
	 */
	private Activity mActivity;
	/**
	 * Set to true in the onCreate hook when the activity was brought to front; nothing in this
	 * class sets it back to false, so later hooks keep logging it as a repeat.
	 */
	public boolean mRepeatCreate = false;

	public static XIAOMISDK getInstance() {
		if (instance == null) {
			instance = new XIAOMISDK();
		}
		return instance;
	}

	private void parseSDKParams(SDKConfigData params) {
		appSecret = params.getValue("thirdAppSecretKey");
	}

	/**
	 * Stores the activity and parses the secret first, then registers the callbacks and reports
	 * init through the one-argument overload.
	 */
	public void initSDK(Activity activity,SDKConfigData params) {
		mActivity = activity;
		parseSDKParams(params);
		initSDK(activity);
	}

	public void initSDK(final Activity activity) {

		 // Each hook calls super before its own check; the activity tested in them is the one
		 // captured when initSDK ran.
		 SDKZY.getInstance().setActivityCallback(new ActivityListenerAdapter() {

	            @Override
	            public void onCreate(Bundle savedInstanceState) {
	                super.onCreate(savedInstanceState);
	                // 被重复启动时结束这个多余的Activity
	                if ((activity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
	                    Log.i(TAG, "onCreate with flag FLAG_ACTIVITY_BROUGHT_TO_FRONT");
	                    mRepeatCreate = true;
	                    activity.finish();
	                    return;
	                }
				}

	            @Override
	            public void onBackPressed() {
	            	// Back on the host activity goes straight to the Xiaomi exit call rather than
	            	// to the default back handling.
	            	logout(activity);  //监听物理返回键回调
	            }

	            @Override
	            public void onDestroy() {
	                super.onDestroy();
	                // Once mRepeatCreate is set, this hook and each one after it logs which
	                // callback reached the duplicate activity.
	                if (mRepeatCreate) {
	                    Log.i(TAG, "onDestroy is repeat activity!");
	                    return;
	                }
	            }
	            @Override
	            public void onStart() {
	                super.onStart();

	                if (mRepeatCreate) {
	                    Log.i(TAG, "onStart is repeat activity!");
	                    return;
	                }
	            }

	            @Override
	            public void onRestart() {
	                super.onRestart();

	                if (mRepeatCreate) {
	                    Log.i(TAG, "onRestart is repeat activity!");
	                    return;
	                }
	            }

	            @Override
	            public void onStop() {
	                super.onStop();

	                if (mRepeatCreate) {
	                    Log.i(TAG, "onStop is repeat activity!");
	                    return;
	                }
	            }

	            @Override
	            public void onNewIntent(Intent newIntent) {
	                super.onNewIntent(newIntent);

	                if (mRepeatCreate) {
	                    Log.i(TAG, "onStart is repeat activity!");
	                    return;
	                }
	            }

	            @Override
	            public void onActivityResult(int requestCode, int resultCode, Intent data) {
	                super.onActivityResult(requestCode, resultCode, data);

	                if (mRepeatCreate) {
	                    Log.i(TAG, "onActivityResult is repeat activity!");
	                    return;
	                }
	            }
	            @Override
	            public void onResume() {
	                super.onResume();

	                if (mRepeatCreate) {
	                    Log.i(TAG, "onResume is repeat activity!");
	                    return;
	                }
	            }
	            @Override
	            public void onPause() {
	                super.onPause();

	                if (mRepeatCreate) {
	                    Log.i(TAG, "onPause is repeat activity!");
	                    return;
	                }
	            }

	        });
		 // Success is reported as soon as the hooks are registered, with no Xiaomi call here,
		 // because MyApplication already ran MiCommplatform.Init at process start.
		 SDKHelper.initSuccess();
	}

	public void login(final Activity activity) {
		MiCommplatform.getInstance().miLogin(activity,
				new OnLoginProcessListener() {
					@Override
					public void finishLoginProcess(int code,
							MiAccountInfo accountInfo) {
						// Code 0 builds a JSON token, for example uid "123" and session "abc" give
						// {"session":"abc","uid":"123"}, and passes it to UserManager.login. Code
						// -102 and any unlisted code report loginFail, and -12 reports
						// loginCancel.
						switch (code) {
						case 0:
							// 获取用户的登录后的UID（即用户唯一标识）
							String uid = accountInfo.getUid();
							// 获取用户的登录的Session
							String session = accountInfo.getSessionId();
							JSONObject jsonToken = new JSONObject();
							try {
								jsonToken.put("session", session);
								jsonToken.put("uid", uid);
							} catch (JSONException e) {
								e.printStackTrace();
							}
							UserManager.getInstance().login(
									activity, jsonToken.toString());
							break;
							//登陆失败
						case -102:
							SDKHelper.loginFail();
							 break;
							//取消登陆
						case -12:
							SDKHelper.loginCancel();
							break;
							//登录操作正在进行中
						case -18006:
							// This code is only logged, so no login callback fires for this
							// attempt.
							Log.d(TAG, "登录操作正在进行中");
							break;
							
						default:
							SDKHelper.loginFail();
							break;
						}
					}
				});
		
	}

	public void pay(final Activity activity, final PayParams data) {

        MiBuyInfo miBuyInfo = new MiBuyInfo();
        // The Xiaomi product code comes from the channel product id rather than the game's
        // productId, and the count is fixed at 1 whatever PayParams holds.
        miBuyInfo.setCpOrderId(data.getOrderId());
        miBuyInfo.setProductCode(data.getChannelProductId());
        miBuyInfo.setCount(1);
        MiCommplatform.getInstance().miUniPay(activity, miBuyInfo,
                new OnPayProcessListener() {

                    @Override
                    public void finishPayProcess(int code) {
                        Log.d(TAG, "pay result code=" + code);
                        // Code 0 passes the original PayParams to paySuccess. -18004 reports
                        // cancel, -18003 and every unlisted code report failure, and -18006 is
                        // only logged, so no pay callback fires for it.
                        switch (code) {
                            case 0:
                                SDKHelper.paySuccess(data);
                                break;
                            case -18004:
                                SDKHelper.payCancel();
                                break;
                            case -18006:
                                Log.d(TAG, "操作正在进行中");
                                break;
                            case -18003:
                                SDKHelper.payFail();
                                break;
                            default:
                                SDKHelper.payFail();
                                break;
                        }
                    }

                });
	}
//角色提交
	public void submitExtraData(Activity activity,
			SubmitExtraDataParams params) {
		// Reports success straight away with the given params; no Xiaomi call is made for role
		// submission.
		SDKHelper.submitDataSuccess(params);
		
	}
//数据提交服
	public void setData(Activity activity,
			SubmitExtraDataParams params) {
		// Like submitExtraData, this reports success immediately without calling the Xiaomi SDK.
		SDKHelper.setDataSuccess(params);
		
	}
	public void logout(Activity activity) {
		//调用退出接口
        MiCommplatform.getInstance().miAppExit(activity, new OnExitListner() {
            @Override
            public void onExit(int errorCode) {
                Log.e("errorCode===", errorCode+"");
                // Only errorCode 10001 finishes the stored activity and kills the process; any
                // other code leaves the app running.
                if(errorCode == 10001) {
                	mActivity.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            }
        });
	}

}
