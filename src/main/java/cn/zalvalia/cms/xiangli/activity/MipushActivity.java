package cn.zalvalia.cms.xiangli.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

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

			if (!TextUtils.isEmpty(body)){
				AppStatusManager.getInstance().setAppStatus(1);
				try {
					JSONObject jsonObjectp = new JSONObject(body);
					JSONObject obj = jsonObjectp.getJSONObject("extra");
					if(handler!=null){
						// Cancels the countdown started in onResume, so it does not also open
						// StartupPopup or MainActivity after this push has been routed.
						handler.removeMessages(1);
					}
					if(obj!=null){
						String routeName = obj.getString("routeName");
						MobclickAgent.onEvent(MipushActivity.this,"push_open");
						if("Notice".equals(routeName)){
							Intent inten1t = new Intent();
							// Starting an activity from the application context, rather than from
							// an Activity, requires FLAG_ACTIVITY_NEW_TASK.
							inten1t.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							inten1t.setClass(getApplicationContext(), MessageActivity.class);
							getApplicationContext().startActivity(inten1t);

						}else if("Web".equals(routeName)){
							//打开网页
							JSONObject obj1 = obj.getJSONObject("params");
							if(obj1!=null){
								Intent inten2t = new Intent();
								inten2t.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								inten2t.setClass(getApplicationContext(), WebActivity.class);
								inten2t.putExtra("url",obj1.getString("url")).putExtra("schemeAble",obj1.getBoolean("scheme_able")).putExtra("title", obj1.getString("title"));
								getApplicationContext().startActivity(inten2t);
							}
						}else if("Detail".equals(routeName)){

							JSONObject obj1 = obj.getJSONObject("params");
							if(obj1!=null){
								String id = obj1.getString("id");
								String activity_id =  obj1.getString("activity_id");
								Bundle bundle = new Bundle();
								bundle.putString("id", ""+id);
								bundle.putString("activityId", ""+activity_id);
								Intent inten3t = new Intent();
								inten3t.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								inten3t.setClass(getApplicationContext(), ProductActivity.class);
								inten3t.putExtras(bundle);
								getApplicationContext().startActivity(inten3t);
							}

						}else{
							AppStatusManager.getInstance().setAppStatus(1);
							startActivity(new Intent(MipushActivity.this,
									MainActivity.class));
							MipushActivity.this.finish();
						}
					}else{
						AppStatusManager.getInstance().setAppStatus(1);
						startActivity(new Intent(MipushActivity.this,
								MainActivity.class));
						MipushActivity.this.finish();
					}
				} catch (JSONException e) {
					// A body that does not parse cancels the countdown too, before MainActivity opens.
					handler.removeMessages(1);
					AppStatusManager.getInstance().setAppStatus(1);
					startActivity(new Intent(MipushActivity.this,
							MainActivity.class));
					MipushActivity.this.finish();
					e.printStackTrace();
				}
			}
		}



	}
	/**
	 * Countdown in one-second ticks. With 2, the first tick lowers it to 1 and reschedules, and
	 * the second tick hits 0 and navigates, about 2 s after onResume.
	 */
	private int defaultSecond=2;
	// 倒计时结束后跳转到引导页或首页
	private final Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 1){
				defaultSecond --;
				if(defaultSecond == 0){
					AppStatusManager.getInstance().setAppStatus(1);
					SharedPreferences sp = MipushActivity.this.getSharedPreferences("isFirst", 0);
					// A missing "isDaKai" preference counts as true, so a device with no saved
					// value goes to StartupPopup.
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
        // If MainActivity is already running, this screen just closes. Otherwise the countdown
        // restarts from 2 and navigates unless onMessage removes message 1 first.
        if (Utils.isLaunchedActivity(MipushActivity.this,MainActivity.class))
        {
        	this.finish();
        }else{
        	defaultSecond=2;
        	handler.removeMessages(1);
        	handler.sendEmptyMessageDelayed(1, 1000);

        }
    }


}
