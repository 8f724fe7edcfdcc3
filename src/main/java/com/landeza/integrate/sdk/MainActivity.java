/*
 * A demo screen for the integration SDK. It forwards its lifecycle events to ZYSDK and starts SDK
 * initialisation in onCreate. Each button fills a params bean with fixed test values and calls one
 * ZYSDK method, and the callback reports the outcome as a short toast. Toasts go through
 * runOnUiThread, so they show on the main thread whichever thread the SDK calls back on. The Back
 * key starts the ZYSDK exit flow instead of closing the activity directly.
 */
package com.landeza.integrate.sdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.landeza.integrate.ZYSDK;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.LoginResult;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.ShareParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.callback.GameExitCallBack;
import com.landeza.integrate.callback.GameInitCallBack;
import com.landeza.integrate.callback.GameInviteCallBack;
import com.landeza.integrate.callback.GameLoginCallBack;
import com.landeza.integrate.callback.GameNewPayCallBack;
import com.landeza.integrate.callback.GamePariseCallBack;
import com.landeza.integrate.callback.GameSetDataBack;
import com.landeza.integrate.callback.GameShareCallBack;

import java.util.Random;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// ZYSDK.onCreate runs right after super.onCreate, so the SDK gets the creation event
		// before the window setup and before initSDK further down.
		ZYSDK.onCreate(savedInstanceState, this);
		
		// requestWindowFeature must run before setContentView; Android throws an
		// AndroidRuntimeException if the feature is requested after content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The layout is looked up by name rather than through R constants; getIdentifier returns 0
		// for an unknown name, and setContentView(0) then fails with a resources exception.
		setContentView(this.getResources().getIdentifier("cg_test_activity",
				"layout", this.getPackageName()));
		initView();
		
		// Both init callbacks post their toast with runOnUiThread, because Toast has to be shown
		// from the main thread.
		ZYSDK.initSDK(MainActivity.this, "0.1.0", new GameInitCallBack() {
			@Override
			public void initSuccess() {
				MainActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(MainActivity.this, "初始化成功！",
								Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void initFail() {
				MainActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(MainActivity.this, "初始化失败！",
								Toast.LENGTH_SHORT).show();
					}
				});
			}
		});
		
	}

	/**
	 * Looks up seven buttons by resource name and attaches a click listener to each. If a name is
	 * missing from the layout, findViewById returns null and the setOnClickListener call on that
	 * button throws a NullPointerException.
	 */
	public void initView() {
		Button showLoginbtn = this.findViewById(this.getResources()
				.getIdentifier("login_view_btn", "id", this.getPackageName()));
		Button autoLoginBtn = this.findViewById(this.getResources()
				.getIdentifier("login_btn", "id", this.getPackageName()));
		Button payBtn = this.findViewById(this.getResources()
				.getIdentifier("pay_btn", "id", this.getPackageName()));
		Button bindBtn = this.findViewById(this.getResources()
				.getIdentifier("bind_zone", "id", this.getPackageName()));
		Button pariseBtn = this.findViewById(this.getResources()
				.getIdentifier("parise", "id", this.getPackageName()));
		Button shareBtn = this.findViewById(this.getResources()
				.getIdentifier("share", "id", this.getPackageName()));
		Button inviteBtn = this.findViewById(this.getResources()
				.getIdentifier("invite", "id", this.getPackageName()));
		showLoginbtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// changeAccount uses the same GameLoginCallBack shape as login; on success it also
				// prints the token and sub-channel from LoginResult to standard output.
				ZYSDK.changeAccount(MainActivity.this, new GameLoginCallBack() {

					@Override
					public void loginSuccess(LoginResult result) {
						Toast("切换账号成功！");
						System.out.println("token  ::::::: "+result.getToken()+"subChannel :::::"+result.getSubChannel());
					}

					@Override
					public void loginFail() {
						Toast("切换账号失败！");
					}

					@Override
					public void loginCancel() {
						Toast("取消账号切换！");
					}
				});
			}
		});

		autoLoginBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Plain login passes an empty string as its second argument; loginCancel is left
				// empty, so a cancelled login shows no toast.
				ZYSDK.login(MainActivity.this, "", new GameLoginCallBack() {

					@Override
					public void loginSuccess(LoginResult result) {
						Toast("账号登录成功！");
					}

					@Override
					public void loginFail() {
						Toast("账号登录失败！");
					}

					@Override
					public void loginCancel() {
					}
				});
			}
		});

		payBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new order id is drawn from Random.nextInt on every tap, so it can be any int
				// value, including a negative one, for example "-1482731".
				Random random = new Random();
				PayParams param = new PayParams();
				param.setOrderId(String.valueOf(random.nextInt()));
				param.setServerId("123");
				param.setRoleId("3234");
				param.setRoleLevel("99");
				param.setRoleName("oppoRoleName");
				param.setMoney("6");
				param.setCoinType("人民币");
				param.setProductId("1147");
				param.setProductName("大礼包");
				param.setProductDesc("商品描述");
				param.setoExInfo("额外参数");//透传的参数
				param.setCount(1);
				// Only success, fail and cancel show toasts; payTransactionId receives the id but
				// does nothing with it.
				ZYSDK.startPay(MainActivity.this, param,
						new GameNewPayCallBack() {

							@Override
							public void paySuccess() {
								Toast("支付成功！");
							}

							@Override
							public void payFail() {
								Toast("支付失败！");
							}

							@Override
							public void payCancel() {
								Toast("取消支付！");
							}

							@Override
							public void payTransactionId(String transactionID) {
								
							}
						});
			}
		});
		bindBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Fixed test role data is sent through setData; both callbacks are empty, so this
				// button gives no visible feedback.
				SubmitExtraDataParams params=new SubmitExtraDataParams();
				params.setRoleLevel("99");
				params.setRoleId("lyss");
				params.setServerName("天涯过客");
				params.setRoleName("ss");
				params.setSubmitType(1);
				params.setRoleVIPLevel("34");
				params.setrExInfo("");
				ZYSDK.setData(MainActivity.this,params,new GameSetDataBack() {
					
					@Override
					public void setDataSuccess() {
					}
					
					@Override
					public void setDataFail() {
					}
				});
			}
		});
		
		pariseBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				PariseParams param = new PariseParams();
				param.setMainFaceUrl("https://www.facebook.com/examplegamepage");
				// Each of the three outcomes shows its own toast; the request carries only the
				// page URL set just above.
				ZYSDK.parise(MainActivity.this, param,new GamePariseCallBack() {
					
					@Override
					public void pariseSuccess() {
						Toast("点赞成功！");
					}
					
					@Override
					public void pariseFail() {
						Toast("点赞失败！");
					}
					
					@Override
					public void pariseCancel() {
						Toast("取消点赞！");
					} 
				});
			}
		});
		shareBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ShareParams param=new ShareParams();
	            // The bitmap is decoded again from the drawable named "logo" on every tap and
	            // handed to ShareParams for the share call.
	            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("logo", "drawable",MainActivity.this.getPackageName()));
	            param.setShareBitmap(bitmap);	
				param.setShareChannel(1);
				ZYSDK.share(MainActivity.this, param,new GameShareCallBack() {
					
					@Override
					public void shareSuccess() {
						Toast("分享成功！");
					}
					
					@Override
					public void shareFail() {
						Toast("分享失败！");
					}
					
					@Override
					public void shareCancel() {
						Toast("取消分享！");
					}
				});
			}
		});
		
		
		inviteBtn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
                InviteParams param=new InviteParams();
                param.setInviteChannel(1);
                param.setInviteImageUrl("http://i2.tietuku.com/7f22c5643f755944.png");
                param.setInviteUrl("https://fb.me/APP_LINK_ID");
                // The invite request carries a channel number, an image URL and a link URL; each
                // outcome shows a toast.
                ZYSDK.invite(MainActivity.this, param,new GameInviteCallBack() {

                    @Override
                    public void inviteSuccess() {
                        Toast("邀请好友成功！");
                    }

                    @Override
                    public void inviteFail() {
                        Toast("邀请好友失败");
                    }
					@Override
					public void inviteCancel() {
						Toast("取消邀请好友！");
					}
                    
                });
            
			}
		});
	}

	/**
	 * Hands the exit decision to ZYSDK.exit. Only didExit goes on to call ZYSDK.onBackPressed;
	 * cancelExit does nothing, so the activity stays open.
	 */
	private void exit() {
		ZYSDK.exit(this, new GameExitCallBack() {
			@Override
			public void didExit() {
				ZYSDK.onBackPressed();
			}

			@Override
			public void cancelExit() {
			}
		});
	}

	/**
	 * The helper takes the same name as the Toast class; inside it, Toast.makeText still refers to
	 * android.widget.Toast, because Java keeps method names and type names apart. msg is final so
	 * the Runnable can capture it.
	 */
	public void Toast(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MainActivity.this, msg, Toast.LENGTH_SHORT)
						.show();
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The SDK is told about the resume after the activity's own resume handling has run.
		ZYSDK.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results from activities started by the SDK are passed through so the SDK can finish
		// those flows.
		ZYSDK.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ZYSDK.onPause();
	}

	@Override
	protected void onDestroy() {
		// Unlike the other hooks, ZYSDK.onDestroy runs before super.onDestroy, so the SDK sees the
		// destroy while the activity has not yet finished its own teardown.
		ZYSDK.onDestroy();
		super.onDestroy();
	}

	/**
	 * Back starts the exit flow; the activity stays open unless the exit is confirmed.
	 */
	@Override
	public void onBackPressed() {
		exit();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first Back key-down (repeat count 0) starts the exit flow and returns true to
		// consume the event. Repeats from a held key, and every other key, go to super.onKeyDown.
		boolean result = false;
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& (event.getRepeatCount() == 0)) {
			exit();
			result = true;
		} else
			result = super.onKeyDown(keyCode, event);
		return result;
	}
}
