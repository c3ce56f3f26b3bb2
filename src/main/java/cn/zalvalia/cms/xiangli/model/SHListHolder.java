/*
 * Binds a coupon list that mixes section headers with claimable coupons. A header row shows only
 * the top strip, titled with the coupon name. Any other row shows the card with logo, name,
 * amount, condition text, expiry in days, and a claim button. A tap goes through get: with no
 * token it opens login; otherwise it posts the coupon id with the token and toasts success or the
 * server message. If the call reports an expired session, a returned token is stored for later
 * requests, and an empty one sends the user to login.
 */
package cn.zalvalia.cms.xiangli.model;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.LoginActivity;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.hb.SubBean;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;
import uwant.com.mylibrary.utils.ToastUtils;

public class SHListHolder extends BaseViewHolder<SubBean> {
    private LinearLayout text = $(R.id.text);
    private LinearLayout content = $(R.id.content);
    private TextView get = $(R.id.get);
    private TextView time = $(R.id.time);
    private TextView condition = $(R.id.condition);
    private TextView money = $(R.id.money);
    private TextView title = $(R.id.title);
    private TextView top_title = $(R.id.top_title);
    private ImageView logo = $(R.id.logo);

    public SHListHolder(ViewGroup parent) {
        super(parent, R.layout.item_sh_list);
    }

    @Override
    public void setData(final SubBean data) {
        // Both containers get a visibility in each branch, so a recycled row switches cleanly
        // between header and card.
        if (data.isHead()){
            text.setVisibility(View.VISIBLE);
            content.setVisibility(View.GONE);
            top_title.setText(data.getCoupon_name());
        }else {
            text.setVisibility(View.GONE);
            content.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(data.getCoupon_logo(), logo);
            title.setText(data.getCoupon_name());
            money.setText("￥"+data.getDiscount_amount());
            condition.setText(data.getPrice_limit_text());
            // The expiry is a day count, so 7 reads "有效期：7日".
            time.setText("有效期："+data.getExpire_day()+"日");
            // A fresh listener per bind captures this coupon's id, so a recycled card claims the
            // coupon it currently shows.
            get.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    get(data.getId());
                }
            });
        }
    }

    /**
     * The token is checked at tap time, so a user who logged in after the list loaded can claim
     * without a refresh.
     */
    private void get(long id){
        if (TextUtils.isEmpty(MyApplication.getInstance().getToken())){
            getContext().startActivity(new Intent(getContext(), LoginActivity.class));
        }else {
            Map<String,Object> map = new HashMap<>();
            // The id is sent as a decimal string; for example 42 becomes "42".
            map.put("coupon_id",id+"");
            // The current token goes along as the last argument. A successful result's body is
            // ignored, and only a toast confirms the claim.
            ApiManager.Post("https://api.shop.example/api/hbcoupon/send", map, new MyCallBack<CommonBeanBase<Object>>() {
                @Override
                public void onSuccess(CommonBeanBase<Object> result) {
                    ToastUtils.showToast(getContext(),"获取成功");
                }

                @Override
                public void onError(String message) {
                    ToastUtils.showToast(getContext(),message);
                }

                @Override
                protected void relogin(String token) {
                    if (!TextUtils.isEmpty(token)){
                        MyApplication.getInstance().setToken(getContext(),token);
                    }else {
                        getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    }
                }

                @Override
                protected void needPhone() {
                    super.needPhone();
                }
            },MyApplication.getInstance().getToken());
        }
    }
}
