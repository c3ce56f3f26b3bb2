/*
 * Binds one coupon row and makes its button open a partner app. The row shows the coupon's
 * validity date, spending threshold, discount amount, name and logo. A tap first checks the
 * app-wide login token: with none it opens the login screen, otherwise send turns the coupon's
 * platform code into an app-scheme URL. That URL is launched only if some installed activity can
 * handle it, and a "not installed" toast is shown otherwise. The url field is written by send
 * right before use, so it carries nothing between taps.
 */
package cn.zalvalia.cms.xiangli.model;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.bean.KaJuanDetailBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import uwant.com.mylibrary.utils.ToastUtils;

public class KJPHolder extends BaseViewHolder<KaJuanDetailBean> {
    private String url;
    /**
     * Field initializers run after the super constructor has inflated the row layout, so each
     * lookup finds a view of this row.
     */
    private TextView time = $(R.id.m_t_d_p_item_time);
    private TextView condition = $(R.id.m_t_d_p_item_condition);
    private TextView money = $(R.id.m_t_d_p_item_money);
    private TextView title = $(R.id.m_t_d_p_item_title);
    private ImageView logo = $(R.id.m_t_d_p_item_logo);
    private TextView get = $(R.id.m_t_d_p_item_get);

    public KJPHolder(ViewGroup parent) {
        super(parent, R.layout.m_t_d_p_item);
    }

    @Override
    public void setData(final KaJuanDetailBean data) {
        super.setData(data);
        time.setText("有效期：" + data.getEnd_use());
        condition.setText("满" + data.getPrice_limit() + "元可用");
        money.setText("￥" + data.getDiscount_amount());
        title.setText(data.getCoupon_name());
        ImageLoader.getInstance().displayImage(data.getCoupon_logo(), logo);
        get.setText("使用");
        // A new listener is set on every bind and captures the final parameter, so a recycled
        // row's button always acts on the coupon bound last.
        get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at tap time, not bind time, so a login made after the list
                // appeared takes effect without rebinding.
                if (TextUtils.isEmpty(MyApplication.getInstance().getToken())){
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                }else {
                    send(data.getPlatform());
                }
            }
        });
    }

    /**
     * Only platform 1 selects the first scheme; 0, 2 or any unknown code falls to the second.
     */
    private void send(int type){
        if (type == 1){
            url = "imeituan://www.meituan.com/home/";
        }else {
            url = "dianping://home";
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets the launch work even when the row's context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Asking the package manager first keeps startActivity from throwing
        // ActivityNotFoundException when no installed app handles the scheme.
        List<ResolveInfo> activities = getContext().getPackageManager().queryIntentActivities(intent, 0);
        boolean isValid = !activities.isEmpty();
        if (isValid) {
            getContext().startActivity(intent);
        } else {
            ToastUtils.showToast(getContext(),"未安装该应用");
        }
    }
}
