/*
 * Shows a full-screen notice before the app proper starts, asking the user to accept the terms,
 * and asks for runtime permissions as soon as it is created. The notice text is built from
 * matching lists of text pieces and colors. Tapping a piece calls back into click, which opens
 * WebActivity for the two titled pieces. Agreeing opens MainActivity and closes this screen.
 * Declining, or refusing any requested permission, closes it without going further.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.utils.Utils;

import java.util.ArrayList;

import uwant.com.mylibrary.permission.AskAgainCallback;
import uwant.com.mylibrary.permission.PermissionEnum;
import uwant.com.mylibrary.permission.PermissionManager;
import uwant.com.mylibrary.permission.SimpleCallback;
import uwant.com.mylibrary.utils.ToastUtils;

public class StartupPopup extends FragmentActivity implements Utils.ClickListener {

    private TextView tv;
    private TextView agree;
    private TextView unagree;

    private SharedPreferences setting;
    private Boolean first;

    /**
     * Name of the private SharedPreferences file that initView reads the FIRST flag from.
     */
    private final String SHARE_APP_TAG = "firstOpen";

    /**
     * str_list and color_list are parallel: entry i of color_list colors piece i of str_list, so
     * both must keep the same length, five here.
     */
    private ArrayList<String> str_list;
    private ArrayList<Integer> color_list;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startup_dialog);

        // Stretches the window to the full screen size reported by Utils and centers it, so the
        // activity covers the whole screen like a dialog.
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);  //此处可以设置dialog显示的位置
        lp.width = Utils.getScreenWidth(this);
        lp.height = Utils.getScreenHeight(this);

        dialogWindow.setAttributes(lp);
        // A transparent window background leaves only the inflated layout visible, so whatever
        // lies behind shows around it.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        initView();

        // The permission request starts right after the views are set up, so the system prompts
        // appear on top of the notice.
        verifyStoragePermissions();
    }

    public void verifyStoragePermissions() {
        // Requests all listed permissions in one call under request key 600, with askAgain
        // enabled; the ask-again callback does nothing, so only the final result is handled.
        PermissionManager.with(this)
                .key(600)
                .permission(
                        PermissionEnum.ACCESS_FINE_LOCATION,
                        PermissionEnum.CAMERA,
                        PermissionEnum.WRITE_EXTERNAL_STORAGE, PermissionEnum.READ_EXTERNAL_STORAGE, PermissionEnum.RECORD_AUDIO
                        , PermissionEnum.CALL_PHONE, PermissionEnum.READ_PHONE_STATE
                ) //申请多种权限
                .askAgain(true)
                .askAgainCallback(new AskAgainCallback() {
                    @Override
                    public void showRequestPermission(UserResponse response) {
                    }
                })
                .callback(new SimpleCallback() {
                    @Override
                    public void result(boolean allPermissionsGranted) {
                        // If any permission is refused, a toast is shown and the activity closes;
                        // granting them all leaves the notice open for the user to answer.
                        if (!allPermissionsGranted) {
                            ToastUtils.showToast(StartupPopup.this, "需要对应权限才能进行操作");
                            finish();
                        }
                    }
                })
                .ask();
    }

    private void initView() {
        setting = getSharedPreferences(SHARE_APP_TAG, Context.MODE_PRIVATE);
        // Defaults to true when the key has never been written to this preferences file.
        first = setting.getBoolean("FIRST", true);

        tv = findViewById(R.id.startup_dialog_content);
        agree = findViewById(R.id.startup_dialog_agree);
        unagree = findViewById(R.id.startup_dialog_unagree);

        str_list = new ArrayList<>();
        color_list = new ArrayList<>();
        str_list.add("请你务必审慎阅读。充分理解\u201C服务协议\u201D和\u201C隐私政策\u201D各条款。包括但不限于：为了向你提供周边优惠，我们需要收集你的定位信息。你可以在\u201C设置\u201D中管理你的授权。\n你可阅读");
        str_list.add("《用户协议》");
        str_list.add("和");
        str_list.add("《隐私政策》");
        str_list.add("了解详细信息。如你同意，请点击\u201C同意\u201D开始接受我们的服务。");
        // Dark gray for plain text and blue for the two titled pieces at indexes 1 and 3, with
        // full alpha in the top byte.
        color_list.add(0xFF333333);
        color_list.add(0xFF1B91FF);
        color_list.add(0xFF333333);
        color_list.add(0xFF1B91FF);
        color_list.add(0xFF333333);
        // Passes this activity as the click listener, so taps on the text pieces come back through
        // click with a piece position.
        Utils.setText(this, tv, str_list, color_list, this);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish after starting MainActivity removes the notice from the back stack, so
                // Back does not return to it.
                startActivity(new Intent(StartupPopup.this, MainActivity.class));
                finish();
            }
        });
        unagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }


    @Override
    public void click(int position) {
        // Positions 1 and 3 match the indexes of the two titled pieces in str_list; every other
        // position is ignored.
        if (position == 1) {
            startActivity(new Intent(this, WebActivity.class)
                    .putExtra("url", "http://www.docs-site.example/articles/7")
                    .putExtra("title", "服务协议"));
        } else if (position == 3) {
            startActivity(new Intent(this, WebActivity.class)
                    .putExtra("url", "http://www.docs-site.example/articles/8")
                    .putExtra("title", "隐私政策"));
        }
    }
}
