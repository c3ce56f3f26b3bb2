/*
 * Shows a header with a back button that finishes the screen, plus a tutorial image chosen from
 * the "title" extra. The title fills the header and is matched exactly against three fixed
 * strings, each of which picks one mipmap image. Any other title leaves the image set by the
 * layout.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.content.Intent;
import android.view.View;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.databinding.ActivityShengQianBinding;

public class ShengQianActivity extends BaseActivity<ActivityShengQianBinding> {
    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_sheng_qian;
    }

    @Override
    protected void onCreate() {
        changebarColor(R.color.white);
        statusBarLightMode();
        binding.shengqianHead.setBackFuncs(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent =getIntent();
        if(intent != null){
            binding.shengqianHead.setTitle(intent.getStringExtra("title"));
            // equals is called on the extra itself, so a present intent must carry a "title"
            // extra.
            if (intent.getStringExtra("title").equals("美团教程")){
                binding.shengQianImage.setImageResource(R.mipmap.meituanjiaocheng);
            }else if (intent.getStringExtra("title").equals("大众点评教程")){
                binding.shengQianImage.setImageResource(R.mipmap.dianpingjiaocheng);
            }else if (intent.getStringExtra("title").equals("省钱教程")){
                binding.shengQianImage.setImageResource(R.mipmap.shengqianjiaocheng);
            }

        }
    }
}
