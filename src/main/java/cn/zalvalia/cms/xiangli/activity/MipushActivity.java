/*
 * Routes a tapped push notification to the matching screen, with a short countdown as the
 * fallback. onResume closes the activity at once when Utils.isLaunchedActivity reports
 * MainActivity; otherwise it starts one-second ticks on the handler. onMessage parses the JSON
 * "body" extra, removes the pending tick and opens the screen named by extra.routeName. A tick
 * left running reaches zero in handleMessage, which opens StartupPopup or MainActivity and
 * finishes.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.zalvalia.cms.xiangli.restart.AppStatus;
import cn.zalvalia.cms.xiangli.restart.AppStatusManager;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.message.UmengNotifyClickActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MipushActivity extends UmengNotifyClickActivity{
	@Override
	public void onMessage(Intent intent) {
		super.onMessage(intent);

		if(intent!=null){

			final String body = intent.getStringExtra("body");

			// A missing or empty body changes nothing here, so the countdown keeps running and
			// picks the screen.
			if (!TextUtils.isEmpty(body)){
				AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
				try {
					JSONObject bodyJson = new JSONObject(body);
					JSONObject extra = bodyJson.getJSONObject("extra");
					if(handler!=null){
						// Removing message 1 stops the countdown, so the timed jump in
						// handleMessage cannot open a second screen over the routed one.
						handler.removeMessages(1);
					}
					if(extra!=null){
						String routeName = extra.getString("routeName");
						MobclickAgent.onEvent(MipushActivity.this,"push_open");
						if("Notice".equals(routeName)){
							Intent noticeIntent = new Intent();
							// These three routes start from the application context, which is not
							// an activity, so FLAG_ACTIVITY_NEW_TASK is needed to launch.
							noticeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							noticeIntent.setClass(getApplicationContext(), MessageActivity.class);
							getApplicationContext().startActivity(noticeIntent);

						}else if("Web".equals(routeName)){
							//打开网页
							JSONObject params = extra.getJSONObject("params");
							if(params!=null){
								Intent webIntent = new Intent();
								webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								webIntent.setClass(getApplicationContext(), WebActivity.class);
								// getString and getBoolean throw JSONException when url,
								// scheme_able or title is absent, which sends control to the catch
								// block and MainActivity.
								webIntent.putExtra("url",params.getString("url")).putExtra("schemeAble",params.getBoolean("scheme_able")).putExtra("title", params.getString("title"));
								getApplicationContext().startActivity(webIntent);
							}
						}else if("Detail".equals(routeName)){

							JSONObject params = extra.getJSONObject("params");
							if(params!=null){
								String id = params.getString("id");
								String activity_id =  params.getString("activity_id");
								Bundle bundle = new Bundle();
								bundle.putString("id", ""+id);
								bundle.putString("activityId", ""+activity_id);
								Intent detailIntent = new Intent();
								detailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								detailIntent.setClass(getApplicationContext(), ProductActivity.class);
								detailIntent.putExtras(bundle);
								getApplicationContext().startActivity(detailIntent);
							}

						}else{
							AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
							startActivity(new Intent(MipushActivity.this,
									MainActivity.class));
							MipushActivity.this.finish();
						}
					}else{
						AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
						startActivity(new Intent(MipushActivity.this,
								MainActivity.class));
						MipushActivity.this.finish();
					}
				} catch (JSONException e) {
					// A body that does not parse cancels the countdown too, before MainActivity opens.
					handler.removeMessages(1);
					AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
					startActivity(new Intent(MipushActivity.this,
							MainActivity.class));
					MipushActivity.this.finish();
					e.printStackTrace();
				}
			}
		}



	}
	/**
	 * Seconds left in the countdown; onResume resets it to 2, and each message 1 subtracts one.
	 */
	private int defaultSecond=2;
	// 倒计时结束后跳转到引导页或首页
	private final Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 1){
				defaultSecond --;
				// Starting from 2, the first tick leaves 1 and reschedules. The second tick, about
				// two seconds after onResume, reaches 0 and navigates.
				if(defaultSecond == 0){
					AppStatusManager.getInstance().setAppStatus(AppStatus.STATUS_NORMAL);
					SharedPreferences sp = MipushActivity.this.getSharedPreferences("isFirst", Context.MODE_PRIVATE);
					// The flag defaults to true, so StartupPopup opens when "isDaKai" was never
					// stored in the "isFirst" preferences.
					boolean isDaKai = sp.getBoolean("isDaKai", true);
					if (isDaKai) {
						startActivity(new Intent(MipushActivity.this,
								StartupPopup.class));
					} else {
						startActivity(new Intent(MipushActivity.this,
								MainActivity.class));
					}
					MipushActivity.this.finish();
				}else{
					handler.sendEmptyMessageDelayed(1, 1000);

				}
			}
		}
	};


	@Override
    protected void onResume() {
        super.onResume();
        if (Utils.isLaunchedActivity(MipushActivity.this,MainActivity.class))
        {
        	this.finish();
        }else{
        	// Removing any pending tick before posting keeps only one countdown running when the
        	// activity resumes again.
        	defaultSecond=2;
        	handler.removeMessages(1);
        	handler.sendEmptyMessageDelayed(1, 1000);

        }
    }


}
