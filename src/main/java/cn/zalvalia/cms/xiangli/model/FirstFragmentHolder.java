/*
 * Binds one ProductBean row of an EasyRecyclerView list into a single inflated layout that holds
 * three alternative sections: the shangpin block, the standalone zhuanjiiv image, and the zhuanji
 * block with a top image and three sub-entries. setData picks the visible section from the bean's
 * type and fills it. It then calls click, which attaches listeners that read the same bean, so the
 * listeners always match the row just shown.
 */
package cn.zalvalia.cms.xiangli.model;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zalvalia.cms.xiangli.R;
import cn.zalvalia.cms.xiangli.activity.ProductActivity;
import cn.zalvalia.cms.xiangli.bean.ProductBean;
import cn.zalvalia.cms.xiangli.bean.ProductItemBean;
import cn.zalvalia.cms.xiangli.utils.Utils;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * One instance is reused across many rows, so each branch of setData sets the visibility of all
 * three sections instead of relying on the inflated defaults.
 */
public class FirstFragmentHolder extends BaseViewHolder<ProductBean> {
    /**
     * Top-level containers toggled by setData; after binding a row of type 0 to 3, exactly one of
     * shangpin, zhuanji and zhuanjiiv is VISIBLE.
     */
    RelativeLayout shangpin, zhuanji;
    ImageView zhuanjiiv;

    TextView shangpinTitle, shangpinShopName, shangpinQianHouJia, shangpinYuanJia, shangpinQuan, shangpinZhuan, shangpinXiao;
    ImageView shangpinImage, shangpinIcon,shangpinYuShou;
    TextView zhuanjiFirstTitle, zhuanjiFirstZhuan, zhuanjiFirstQuanHouJia;
    TextView zhuanjiSecondTitle, zhuanjiSecondZhuan, zhuanjiSecondQuanHouJia;
    TextView zhuanjiThirdTitle, zhuanjiThirdZhuan, zhuanjiThirdQuanHouJia;
    ImageView zhuanjiTitleImage, zhuanjiFirstIV, zhuanjiSecondIV, zhuanjiThirdIV;
    /**
     * Clickable wrappers of the three zhuanji sub-entries; their listeners open items 0, 1 and 2
     * of the bean's list respectively.
     */
    RelativeLayout firstLayout, secondLayout, thirdLayout;

    /**
     * Inflates first_fragment_item into parent and looks up each child view once through $, so
     * later binds only update the cached views.
     */
    public FirstFragmentHolder(ViewGroup parent) {
        super(parent, R.layout.first_fragment_item);
        shangpin = $(R.id.first_fragment_item_shangpin_layout);
        zhuanji = $(R.id.first_fragment_item_zhuanji_layout);
        zhuanjiiv = $(R.id.first_fragment_item_zhuanji_image);
        shangpinTitle = $(R.id.first_fragment_item_shangpin_title);
        shangpinShopName = $(R.id.first_fragment_item_shop_name);
        shangpinQianHouJia = $(R.id.first_fragment_item_quanhoujia);
        shangpinYuanJia = $(R.id.first_fragment_item_yuanjia);
        shangpinQuan = $(R.id.first_fragment_item_quan);
        shangpinZhuan = $(R.id.first_fragment_item_zhuan);
        shangpinXiao = $(R.id.first_fragment_item_xiaoliang);
        shangpinImage = $(R.id.first_fragment_item_image);
        shangpinIcon = $(R.id.first_fragment_item_icon);
        shangpinYuShou = $(R.id.first_fragment_item_image_yushou);
        zhuanjiFirstTitle = $(R.id.first_fragment_item_zhuanji_first_shangpin_title);
        zhuanjiFirstZhuan = $(R.id.first_fragment_item_zhuanji_first_shangpin_jiang);
        zhuanjiFirstQuanHouJia = $(R.id.first_fragment_item_zhuanji_first_shangpin_quanhoujia);
        zhuanjiSecondTitle = $(R.id.first_fragment_item_zhuanji_second_shangpin_title);
        zhuanjiSecondZhuan = $(R.id.first_fragment_item_zhuanji_second_shangpin_jiang);
        zhuanjiSecondQuanHouJia = $(R.id.first_fragment_item_zhuanji_second_shangpin_quanhoujia);
        zhuanjiThirdTitle = $(R.id.first_fragment_item_zhuanji_third_shangpin_title);
        zhuanjiThirdZhuan = $(R.id.first_fragment_item_zhuanji_third_shangpin_jiang);
        zhuanjiThirdQuanHouJia = $(R.id.first_fragment_item_zhuanji_third_shangpin_quanhoujia);
        zhuanjiTitleImage = $(R.id.first_fragment_item_zhuanji_top_image);
        zhuanjiFirstIV = $(R.id.first_fragment_item_zhuanji_first_shangpin_image);
        zhuanjiSecondIV = $(R.id.first_fragment_item_zhuanji_second_shangpin_image);
        zhuanjiThirdIV = $(R.id.first_fragment_item_zhuanji_third_shangpin_image);
        firstLayout = $(R.id.first_fragment_item_zhuanji_first_layout);
        secondLayout = $(R.id.first_fragment_item_zhuanji_second_layout);
        thirdLayout = $(R.id.first_fragment_item_zhuanji_third_layout);
    }

    @Override
    public void setData(ProductBean data) {
        super.setData(data);
        // Types 0 and 1 share the shangpin layout, type 2 shows only a rounded image, and type 3
        // shows the zhuanji block.
        switch (data.getType()) {
            case 0:
            case 1:
                shangpin.setVisibility(View.VISIBLE);
                zhuanji.setVisibility(View.GONE);
                zhuanjiiv.setVisibility(View.GONE);
                // The presell badge is shown only when an icon URL is present; hiding it otherwise
                // stops a recycled view from keeping an earlier row's badge.
                if(TextUtils.isEmpty(data.getDouble_eleven_presell_icon())){
                    shangpinYuShou.setVisibility(View.GONE);
                }else{
                    shangpinYuShou.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(data.getDouble_eleven_presell_icon(),shangpinYuShou);
                }
                Utils.setRoundedImage(data.getCover_image(), Utils.dp2px(getContext(), 2), 15, shangpinImage);
                shangpinTitle.setText(data.getTitle());
                shangpinTitle.getPaint().setFakeBoldText(true);
                ImageLoader.getInstance().displayImage(data.getMall_icon(), shangpinIcon);
                if (TextUtils.isEmpty(data.getShop_name())) {
                    shangpinShopName.setVisibility(View.GONE);
                } else {
                    shangpinShopName.setVisibility(View.VISIBLE);
                    shangpinShopName.setText(data.getShop_name());
                }
                shangpinQianHouJia.setText(data.getDiscount_price());
                shangpinYuanJia.setText("￥" + data.getPrice());
                // OR-ing STRIKE_THRU_TEXT_FLAG into the existing paint flags keeps any other
                // flags, and repeating it on later binds changes nothing.
                shangpinYuanJia.getPaint().setFlags(shangpinYuanJia.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                // isEmpty runs first, so equals is never called on null; null, empty and exactly
                // "0" hide the label, while a value such as "0.0" would still be shown with the
                // suffix.
                if (TextUtils.isEmpty(data.getCoupon_money()) || data.getCoupon_money().equals("0")) {
                    shangpinQuan.setVisibility(View.GONE);
                } else {
                    shangpinQuan.setVisibility(View.VISIBLE);
                    shangpinQuan.setText(data.getCoupon_money() + "元券");
                }

                // The count is compared as a number, so only zero hides the label; any other
                // value, including a negative one, is shown between the fixed prefix and suffix.
                if (data.getMonth_sales() == 0) {
                    shangpinXiao.setVisibility(View.GONE);
                } else {
                    shangpinXiao.setVisibility(View.VISIBLE);
                    shangpinXiao.setText("已售" + data.getMonth_sales() + "件");
                }

                // The commission text is shown exactly as the bean gives it, with nothing added.
                if (TextUtils.isEmpty(data.getFl_commission())) {
                    shangpinZhuan.setVisibility(View.GONE);
                } else {
                    shangpinZhuan.setVisibility(View.VISIBLE);
                    shangpinZhuan.setText(data.getFl_commission());
                }

                break;
            case 2://图片
                shangpin.setVisibility(View.GONE);
                zhuanjiiv.setVisibility(View.VISIBLE);
                zhuanji.setVisibility(View.GONE);
                // The standalone image uses a 10dp value where the shangpin cover uses 2dp.
                Utils.setRoundedImage(data.getImg_url(), Utils.dp2px(getContext(), 10), 15, zhuanjiiv);
                break;
            case 3://专题
                shangpin.setVisibility(View.GONE);
                zhuanjiiv.setVisibility(View.GONE);
                zhuanji.setVisibility(View.VISIBLE);
                Utils.setRoundedImage(data.getImg_url(), Utils.dp2px(getContext(), 10), 3, zhuanjiTitleImage);
                // Type 3 rows need an items list with at least three entries: indexes 0 to 2 are
                // read here and again in the click listeners, and a shorter list throws
                // IndexOutOfBoundsException.
                List<ProductItemBean> items = data.getItems();
                // Each of the three sub-entries gets the same steps: cover image, commission
                // hidden when empty, bold title and discount price.
                ImageLoader.getInstance().displayImage(items.get(0).getCover_image(), zhuanjiFirstIV);
                if (TextUtils.isEmpty(items.get(0).getFl_commission())) {
                    zhuanjiFirstZhuan.setVisibility(View.GONE);
                } else {
                    zhuanjiFirstZhuan.setVisibility(View.VISIBLE);
                    zhuanjiFirstZhuan.setText(items.get(0).getFl_commission());
                }
                zhuanjiFirstTitle.getPaint().setFakeBoldText(true);
                zhuanjiFirstTitle.setText(items.get(0).getTitle());
                zhuanjiFirstQuanHouJia.setText(items.get(0).getDiscount_price());

                ImageLoader.getInstance().displayImage(items.get(1).getCover_image(), zhuanjiSecondIV);
                if (TextUtils.isEmpty(items.get(1).getFl_commission())) {
                    zhuanjiSecondZhuan.setVisibility(View.GONE);
                } else {
                    zhuanjiSecondZhuan.setVisibility(View.VISIBLE);
                    zhuanjiSecondZhuan.setText(items.get(1).getFl_commission());
                }
                zhuanjiSecondTitle.getPaint().setFakeBoldText(true);
                zhuanjiSecondTitle.setText(items.get(1).getTitle());
                zhuanjiSecondQuanHouJia.setText(items.get(1).getDiscount_price());

                ImageLoader.getInstance().displayImage(items.get(2).getCover_image(), zhuanjiThirdIV);
                if (TextUtils.isEmpty(items.get(2).getFl_commission())) {
                    zhuanjiThirdZhuan.setVisibility(View.GONE);
                } else {
                    zhuanjiThirdZhuan.setVisibility(View.VISIBLE);
                    zhuanjiThirdZhuan.setText(items.get(2).getFl_commission());
                }
                zhuanjiThirdTitle.getPaint().setFakeBoldText(true);
                zhuanjiThirdTitle.setText(items.get(2).getTitle());
                zhuanjiThirdQuanHouJia.setText(items.get(2).getDiscount_price());
                break;
        }

        // Listeners are attached after every branch, even when the zhuanji views are hidden, so
        // each bind replaces the previous row's listeners.
        click(data);
    }

    /**
     * Each listener captures the bean bound now; because they are replaced on every bind, a
     * recycled view never opens the previous row's target or items.
     */
    private void click(final ProductBean data) {
        zhuanjiTitleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.handleBean(getContext(), data.getTarget());
            }
        });
        firstLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens ProductActivity for the first sub-entry's item_id with an empty activityId
                // extra; the second and third listeners differ only in the list index.
                getContext().startActivity(new Intent(getContext(), ProductActivity.class)
                        .putExtra("activityId", "")
                        .putExtra("id", data.getItems().get(0).getItem_id()));
            }
        });
        secondLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), ProductActivity.class)
                        .putExtra("activityId", "")
                        .putExtra("id", data.getItems().get(1).getItem_id()));
            }
        });
        thirdLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), ProductActivity.class)
                        .putExtra("activityId", "")
                        .putExtra("id", data.getItems().get(2).getItem_id()));
            }
        });
    }
}
