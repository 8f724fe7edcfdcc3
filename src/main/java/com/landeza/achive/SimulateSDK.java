/*
 * Simulates a channel SDK. Each operation (init, pay, share, like, invite, bind zone, submit data,
 * exit) shows a spinner dialog on an AsyncTask for about a second. It then reports success,
 * failure or cancel through SDKHelper, depending on which dialog button the user pressed. A single
 * instance holds the shared state: the float logo menu and its item list, the last pay params, the
 * host activity and the fail/cancel flag. initSDK must run first: it registers a lifecycle
 * callback with SDKZY whose onResume builds the float menu and whose onDestroy tears it down.
 * Login and account switch open SimulateLoginActivity.
 */
package com.landeza.achive;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.widget.Toast;

import com.landeza.achive.floatbar.FloatItem;
import com.landeza.achive.floatbar.FloatLogoMenu;
import com.landeza.achive.floatbar.FloatMenuView;
import com.landeza.achive.floatbar.customDailog.BaseFloatDailog;
import com.landeza.achive.simulateactivity.SimulateLoginActivity;
import com.landeza.achive.simulateactivity.SimulateLoginCallBack;
import com.landeza.integrate.adapter.ActivityListenerAdapter;
import com.landeza.integrate.api.SDKZY;
import com.landeza.integrate.bean.BindZoneParams;
import com.landeza.integrate.bean.ChannelSDKParams;
import com.landeza.integrate.bean.InviteParams;
import com.landeza.integrate.bean.PariseParams;
import com.landeza.integrate.bean.PayParams;
import com.landeza.integrate.bean.SDKConfigData;
import com.landeza.integrate.bean.ShareParams;
import com.landeza.integrate.bean.SubmitExtraDataParams;
import com.landeza.integrate.helper.SDKHelper;
import com.landeza.integrate.helper.UserManager;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SimulateSDK {


	/**
	 * Created on the first getInstance call; no shown code resets it, so every caller shares one
	 * instance and its state.
	 */
	private static SimulateSDK instance;
	private SimulateSDK(){

	}

	/**
	 * Cleared in each task's onPreExecute and set to true when the user presses the fail or cancel
	 * button of that task's dialog.
	 */
	private boolean isLoginFailOrCancel ;

	public boolean isLoginFailOrCancel() {
		return isLoginFailOrCancel;
	}

	public void setLoginFailOrCancel(boolean loginFailOrCancel) {
		isLoginFailOrCancel = loginFailOrCancel;
	}

	public static SimulateSDK getInstance(){
		if(instance == null ){
			instance = new SimulateSDK();
		}
		return instance;
	}

	/**
	 * The init dialog and activity listener are set up before mContext is assigned; onResume builds
	 * the float menu from the listener's own activity. Each call replaces the two float items.
	 */
	public void initSDK(Activity activity, SDKConfigData configData){
		parseSDKParams(activity, configData);
		initSDK(activity);
		mContext = activity;
		// Icons are looked up by resource name at runtime, so the drawables only need to exist in
		// the host app's package.
		menuIcons = new int[]{
				mContext.getResources().getIdentifier("yw_menu_account", "drawable", mContext.getPackageName()),
				mContext.getResources().getIdentifier("yw_menu_msg", "drawable", mContext.getPackageName())};
		itemList.clear();
		for (int i = 0; i < menuIcons.length; i++) {
			// Index 0 yields the item titled HOME with last argument "1", and index 1 the item
			// titled MESSAGE with "2". MENU_ITEMS and menuIcons must stay the same length.
			itemList.add(new FloatItem(MENU_ITEMS[i], 0x99000000, 0x99000000,
					BitmapFactory.decodeResource(activity.getResources(), menuIcons[i]), String.valueOf(i + 1)));
		}
	}

	public void initSDK(Activity activity){
		createActivityListener(activity);
	}



	private PayParams payParams;
	private ChannelSDKParams sdkParams;

	public void parseSDKParams(Activity activity, SDKConfigData configData){
		// Starts the type 0 task, so its buttons and timeout map to initFail, initCancel or
		// initSuccess.
		showDialog(activity, "正在初始化", configData.toString(), 0, null,null);
	}

	ArrayList<FloatItem> itemList = new ArrayList<>();
	String HOME = "首页";
	String MESSAGE = "切换账号";
	/**
	 * MESSAGE is compared against the clicked title in onItemClick, so changing this text changes
	 * which item triggers the account switch.
	 */
	String[] MENU_ITEMS = new String[]{HOME, MESSAGE};
	private FloatLogoMenu mFloatMenu;
	private Activity mContext;
	private int[] menuIcons;

	public void createActivityListener(final Activity context) {

		// Replaces any earlier callback on SDKZY. The captured context is the activity given to
		// initSDK and is used for every toast and for the float menu.
		SDKZY.getInstance().setActivityCallback(new ActivityListenerAdapter() {
			@Override
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				super.onActivityResult(requestCode, resultCode, data);

				Toast.makeText(context, "渠道端检测到了onActivityResult执行！", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onResume() {
				super.onResume();
				// Built only once per callback. destroyFloat sets mFloatMenu back to null, so a
				// later onResume builds a fresh menu.
				if (mFloatMenu == null) {

					mFloatMenu = new FloatLogoMenu.Builder()
							.withActivity(context)
							.logo(BitmapFactory.decodeResource(context.getResources(), context.getResources().getIdentifier("yw_game_logo", "drawable", context.getPackageName())))
							.drawCicleMenuBg(true)
							.backMenuColor(0xffe4e3e1)
							.setBgDrawable(context.getResources().getDrawable(context.getResources().getIdentifier("yw_game_float_menu_bg", "drawable", context.getPackageName())))
							.setFloatItems(itemList)
							.defaultLocation(1)
							.drawRedPointNum(false)
							.showWithListener(new FloatMenuView.OnMenuClickListener() {
								@Override
								public void onItemClick(int position, String title) {
									Toast.makeText(context, title + " is clicked.", Toast.LENGTH_SHORT).show();
									// Only the switch-account item has an action; other items just
									// show the toast.
									if (MESSAGE.equals(title)) {
										SDKHelper.doSwitch();
									}
								}

								@Override
								public void dismiss() {
								}
							});
				}
			}

			@Override
			public void onPause() {
				super.onPause();
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onDestroy() {
				//移除浮点
				destroyFloat();
				super.onDestroy();
				if(mBaseFloatDailog!=null)
					mBaseFloatDailog.dismiss();
			}

			@Override
			public void onCreate(Bundle savedInstanceState) {

			}

			@Override
			public void onBackPressed() {
				Toast.makeText(context, "渠道端检测到了onBackPressed执行！", Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void login(Activity activity){
		// The login result is not reported here; the started activity handles it.
		Intent intent = new Intent(activity, SimulateLoginActivity.class);
		activity.startActivity(intent);
	}

	public void pay(Activity activity, PayParams params){
		// The params are kept on the instance for the pay report that paySuccess sends.
		payParams = params;
		showDialog(activity, "正在支付", params.toString(), 3, null,null);
	}

	public void switchAccount(Activity activity) {
		Intent intent = new Intent(activity, SimulateLoginActivity.class);
		activity.startActivity(intent);
	}

	public void exit(Activity activity){
		// Type 8: a timeout calls the exit callback's didExit, while both fail and cancel report
		// exitFail.
		showDialog(activity, "正在退出", "", 8, null,null);
	}

	public void submitExtraData(Activity activity, SubmitExtraDataParams extraDataParams){
		showDialog(activity, "向渠道服务器提交数据", "提交的数据为：" + extraDataParams.toString(), 9, null, null);
	}

	public void setData(Activity activity, SubmitExtraDataParams dataParams){
		showDialog(activity, "提交额外数据", "提交的数据为：" + dataParams.toString(), 10, null, null);
	}

	public void share(Activity activity, ShareParams shareParams){
		showDialog(activity, "正在分享", "分享的数据为：" + shareParams.toString(), 4, null,null);
	}

	public void parise(Activity activity, PariseParams pariseParams){
		showDialog(activity, "正在点赞", "点赞的数据为：" + pariseParams.toString(), 5, null,null);
	}

	public void invite(Activity activity, InviteParams inviteParams){
		showDialog(activity, "模拟邀请好友", "邀请好友的数据：" + inviteParams.toString(), 6, null,null);
	}

	public void bindZone(Activity activity, BindZoneParams bindZoneParams){
		showDialog(activity, "正在绑定区服", "绑定区服的数据：" + bindZoneParams.toString(), 7, null,null);
	}

	/**
	 * Only shows a toast; the float menu's visibility is not changed.
	 */
	public void setFloatVisible(Activity activity,boolean isVisible){
		Toast.makeText(activity,"setFloatVisible == > "+isVisible,Toast.LENGTH_SHORT).show();
	}

	// type: 0 init, 1 login, 2 switch login, 3 pay, 4 share, 5 like, 6 invite,
	// 7 bind zone, 8 exit, 9 submit extra data, 10 set extra data
	public void showDialog(Activity activity, String title, String message, final int type, String userId, String pwd){
		TestTask testTask = new TestTask(activity, title, message, type, userId, pwd, new SimulateLoginCallBack() {
			@Override
			public void finishFail() {
				switch (type){
					case 0:
						SDKHelper.initFail();
						break;
					case 1:
						SDKHelper.loginFail();
						break;
					case 2:
						SDKHelper.loginFail();
						break;
					case 3:
						SDKHelper.payFail();
						break;
					case 4:
						SDKHelper.shareFail();
						break;
					case 5:
						SDKHelper.likeFail();
						break;
					case 6:
						SDKHelper.inviteFail();
						break;
					case 7:
						SDKHelper.submitDataFail();
						break;
					case 8:
						SDKHelper.exitFail();
						break;
					case 9:
						SDKHelper.submitDataFail();
						break;
					case 10:
						SDKHelper.setDatFail(new SubmitExtraDataParams());
						break;
				}
			}

			@Override
			public void finished() {
				switch (type){
					case 0:
						SDKHelper.initSuccess();
						break;
					case 3:
						SDKHelper.paySuccess(payParams);
						break;
					case 4:
						SDKHelper.shareSuccess();
						break;
					case 5:
						SDKHelper.likeSuccess();
						break;
					case 6:
						SDKHelper.inviteSuccess();
						break;
					case 7:
						SDKHelper.submitDataSuccess(new SubmitExtraDataParams());
						break;
					case 8:
						SDKZY.getInstance().getExitCallBack().didExit();
						break;
					case 9:
						SDKHelper.submitDataSuccess(new SubmitExtraDataParams());
						break;
					case 10:
						SDKHelper.setDataSuccess(new SubmitExtraDataParams());
						break;
				}

			}

			@Override
			public void cancel() {
				switch (type){
					case 0:
						SDKHelper.initCancel();
						break;
					case 1:
						SDKHelper.loginCancel();
						break;
					case 2:
						SDKHelper.loginCancel();
						break;
					case 3:
						SDKHelper.payCancel();
						break;
					case 4:
						SDKHelper.shareCancel();
						break;
					case 5:
						SDKHelper.likeCancel();
						break;
					case 6:
						SDKHelper.inviteCancel();
						break;
					case 7:
						SDKHelper.submitDataCancel();
						break;
					case 8:
						SDKHelper.exitFail();
						break;
					case 9:
						SDKHelper.submitDataCancel();
						break;
					case 10:
						SDKHelper.setDatFail(new SubmitExtraDataParams());
						break;
				}
			}
		});
		// The string argument is ignored by doInBackground.
		testTask.execute("");
	}


	final class LoginTask extends AsyncTask
	{
		/**
		 * Stays true unless a dialog button is pressed, and decides in onPostExecute whether the
		 * success callback runs.
		 */
		boolean isFinish = true;

		@Override
		protected final Object doInBackground(Object... params)
		{
			return doLogin();
		}

		@Override
		protected final void onPostExecute(Object obj)
		{
			progressDialog.dismiss();
			// Trace: for pay (type 3), pressing cancel calls payCancel and sets isFinish false, so
			// finished is skipped. For type 1, finished runs even after fail, but it has no type 1
			// branch.
			if(isFinish || type == 1 || type == 2)
				listener.finished();
			// A type 2 task finishes the activity it was given, typically the login screen.
			if(type == 2){
				activity.finish();
			}
			super.onPostExecute(obj);
		}

		Activity activity;
		ProgressDialog progressDialog;
		String tx_title;
		String tx_message;
		int type;
		SimulateLoginCallBack listener ;
		String mUserId;
		String mPwd;

		public LoginTask(Activity activity, String title, String message, int type , String userId, String pwd, SimulateLoginCallBack listener)
		{
			super();

			this.activity = activity;
			progressDialog = new ProgressDialog(activity);

			tx_title = title;
			tx_message = message;
			this.type = type;
			this.listener = listener;
			this.mUserId = userId;
			this.mPwd = pwd;
		}


		@Override
		protected final void onPreExecute()
		{
			// Reset per task, so the flag reflects only the most recent dialog.
			setLoginFailOrCancel(false);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(tx_title);
			progressDialog.setIndeterminate(false);
			// With cancel disabled, the buttons are the only way to report fail or cancel. If the
			// user does nothing, the task ends as success after the sleep.
			progressDialog.setCancelable(false);
			// Pressing a button dismisses the dialog but does not stop the task, which still
			// reaches onPostExecute.
			progressDialog.setButton("失败的回调", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.finishFail();
					setLoginFailOrCancel(true);
					isFinish = false;
				}
			});
			progressDialog.setButton2("取消的回调", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.cancel();
					setLoginFailOrCancel(true);
					isFinish = false;
				}
			});
			progressDialog.show();
			super.onPreExecute();
		}

		private String doLogin(){
			// Runs on the worker thread; the one-second pause is the window in which the user can
			// press fail or cancel.
			SystemClock.sleep(1000L);
			if(type == 1 || type == 2){
				JSONObject jsonObject = new JSONObject();
				String tokenStr = "";
				try {
					// org.json drops a key whose value is null, so userId "abc" with a null pwd
					// gives the token {"uid":"abc"}.
					jsonObject.put("uid",mUserId);
					jsonObject.put("pwd",mPwd);
					tokenStr = jsonObject.toString();
					UserManager.getInstance().login(activity, tokenStr);
				} catch (JSONException e) {
				}
			}
			return null;
		}
	}
	/**
	 * Runs the dialog flow for every showDialog call, with the same steps as LoginTask.
	 */
	private class TestTask extends AsyncTask<String, String, String> {

		Activity activity;
		ProgressDialog progressDialog;
		String tx_title;
		String tx_message;
		int type;
		SimulateLoginCallBack listener ;
		boolean isFinish = true;
		String mUserId;
		String mPwd;

		public TestTask(Activity activity, String title, String message, int type , String userId, String pwd, SimulateLoginCallBack listener)
		{
			super();

			this.activity = activity;
			progressDialog = new ProgressDialog(activity);

			tx_title = title;
			tx_message = message;
			this.type = type;
			this.listener = listener;
			this.mUserId = userId;
			this.mPwd = pwd;
		}

		@Override
		protected void onPreExecute()
		{
			// Reset per task, so the flag reflects only the most recent dialog.
			setLoginFailOrCancel(false);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(tx_title);
			progressDialog.setIndeterminate(false);
			// With cancel disabled, the buttons are the only way to report fail or cancel. If the
			// user does nothing, the task ends as success after the sleep.
			progressDialog.setCancelable(false);
			// Pressing a button dismisses the dialog but does not stop the task, which still
			// reaches onPostExecute.
			progressDialog.setButton("失败的回调", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.finishFail();
					setLoginFailOrCancel(true);
					isFinish = false;
				}
			});
			progressDialog.setButton2("取消的回调", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					listener.cancel();
					setLoginFailOrCancel(true);
					isFinish = false;
				}
			});
			progressDialog.show();
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {
			// Runs on the worker thread; the one-second pause is the window in which the user can
			// press fail or cancel.
			SystemClock.sleep(1000);
			if(type == 1 || type == 2){
				JSONObject jsonObject = new JSONObject();
				String tokenStr = "";
				try {
					// org.json drops a key whose value is null, so userId "abc" with a null pwd
					// gives the token {"uid":"abc"}.
					jsonObject.put("uid",mUserId);
					jsonObject.put("pwd",mPwd);
					tokenStr = jsonObject.toString();
					// UserManager.login is called from the background thread, not the UI thread.
					UserManager.getInstance().login(activity, tokenStr);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			return null;
		}

		@Override
		protected void onPostExecute(String s) {
			progressDialog.dismiss();
			// Trace: for pay (type 3), pressing cancel calls payCancel and sets isFinish false, so
			// finished is skipped. For type 1, finished runs even after fail, but it has no type 1
			// branch.
			if(isFinish || type == 1 || type == 2)
				listener.finished();
			// A type 2 task finishes the activity it was given, typically the login screen.
			if(type == 2){
				activity.finish();
			}
			super.onPostExecute(s);
		}
	}

	/**
	 * The added 0.5 rounds to nearest before truncation: 3dp at density 1.5 gives 4.5 + 0.5 = 5.0,
	 * so 5px. It needs mContext to be set.
	 */
	private int dip2px(float dipValue) {
		float scale = mContext.getResources().getDisplayMetrics().density;
		return (int) (dipValue * scale + 0.5f);
	}

	public void refreshDot(){
		for (FloatItem menuItem : itemList) {
			// Items built by initSDK are titled HOME and MESSAGE, so none of them match this
			// title.
			if (TextUtils.equals(menuItem.getTitle(), "我的")) {
				menuItem.dotNum = "8";
			}
		}
		// refresh menu dot num
		mFloatMenu.setFloatItemList(itemList);
	}

	public void hideFloat(){
		// Does nothing when no menu has been built.
		if(mFloatMenu != null){
			mFloatMenu.hide();
		}
	}

	public void destroyFloat() {
		if (mFloatMenu != null) {
			mFloatMenu.destoryFloat();
		}
		// Nulling mFloatMenu lets the next onResume rebuild the menu, and nulling mContext drops
		// the reference to the host activity.
		mFloatMenu = null;
		mContext = null;
	}

	BaseFloatDailog mBaseFloatDailog;
}
