package cn.zalvalia.cms.xiangli.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.zalvalia.cms.xiangli.MyApplication;
import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.api.ApiManager;
import cn.zalvalia.cms.xiangli.api.MyCallBack;
import cn.zalvalia.cms.xiangli.bean.hb.HBBean;
import cn.zalvalia.cms.xiangli.bean.hb.SubBean;
import cn.zalvalia.cms.xiangli.databinding.ActivityMeiTuanDaZhongBinding;
import cn.zalvalia.cms.xiangli.model.SHListHolder;
import cn.zalvalia.cms.xiangli.utils.MyLinearLayoutManager;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uwant.com.mylibrary.bean.request.CommonBeanBase;

/**
 * Lists life coupons from one of two sources chosen by the "type" extra. 1 selects mt_list with
 * its own header, image and title; any other value selects dp_list.
 */
public class MeiTuanDaZhongActivity extends BaseActivity<ActivityMeiTuanDaZhongBinding> {


    private int type;
    RecyclerArrayAdapter<SubBean> adapter = new RecyclerArrayAdapter<SubBean>(ctx) {

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new SHListHolder(parent);
        }
    };

    @Override
    protected void setContentLayout() {
        layoutId = R.layout.activity_mei_tuan_da_zhong;
    }

    @Override
    protected void onCreate() {
        // The starting intent must carry extras, since getExtras() is dereferenced directly. A
        // missing "type" reads as 0 and takes the second branch.
        type = getIntent().getExtras().getInt("type");
        if (type == 1) {
            binding.mTDPView.setBackgroundColor(0xFF07C4BD);
            binding.mTDPImage.setImageResource(R.mipmap.meituan);
            binding.mTDPHead.setTitle("美团生活券");

        } else {
            binding.mTDPImage.setImageResource(R.mipmap.dianping);
            binding.mTDPView.setBackgroundColor(0xFFFFBA26);
            binding.mTDPHead.setTitle("大众点评生活券");
        }

        binding.mTDPRecycler.setAdapter(adapter);
        binding.mTDPRecycler.setEmptyView(R.layout.empty);

        MyLinearLayoutManager linearLayoutManager = new MyLinearLayoutManager(this);
        binding.mTDPRecycler.setLayoutManager(linearLayoutManager);

        // With auto-notify off, addAll does not refresh the view, so getData calls
        // notifyDataSetChanged itself after adding.
        adapter.setNotifyOnChange(false);

        getData();
        initClick();
    }

    private void getData() {
        // Cleared before the request, so reloading never appends to old rows. A null or empty list
        // leaves the adapter empty and the empty view shows.
        adapter.removeAll();
        Map<String, String> map = new HashMap<>();
        ApiManager.Get("https://api.coupon-shop.example/api/hbcoupon/list", map, new MyCallBack<CommonBeanBase<HBBean>>() {
            @Override
            public void onSuccess(CommonBeanBase<HBBean> result) {
                if (result != null && result.getResult() != null) {
                    HBBean hbBean = result.getResult();
                    List<SubBean> allList = new ArrayList<>();
                    if (type == 1) {
                        if (hbBean.getMt_list() != null && hbBean.getMt_list().size() > 0) {
                            allList.addAll(hbBean.getMt_list());
                        }
                    } else {
                        if (hbBean.getDp_list() != null && hbBean.getDp_list().size() > 0) {
                            allList.addAll(hbBean.getDp_list());
                        }
                    }

                    adapter.addAll(allList);
                    adapter.notifyDataSetChanged();
                } else {
                    binding.mTDPRecycler.setEmptyView(R.layout.empty);
                }
            }

            @Override
            public void onError(String message) {
                binding.mTDPRecycler.setEmptyView(R.layout.empty);
            }

        }, MyApplication.getInstance().getToken());
    }

    private void initClick() {
        binding.mTDPHead.setBackFuncs(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The card wallet opens only with a token; otherwise login opens.
        binding.mTDPHead.setFuncRightListener("卡券包", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(MyApplication.getInstance().getToken())) {
                    startActivity(new Intent(ctx, LoginActivity.class));
                } else {
                    startActivity(new Intent(ctx, KaJuanActivity.class));

                }
            }
        });
        binding.mTDPImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {

                    startActivity(new Intent(ctx, ShengQianActivity.class).putExtra("title", "美团教程"));
                } else {
                    startActivity(new Intent(ctx, ShengQianActivity.class).putExtra("title", "大众点评教程"));

                }
            }
        });

    }
}
