/*
 * Screen that only inflates the activity_add_alipay layout; it sets up no listeners, data loading
 * or other behaviour of its own.
 */
package cn.zalvalia.cms.xiangli.activity.myreport;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.zalvalia.cms.xiangli.R;

public class AddAlipayActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_alipay);
    }
}
