/*
 * Pages full-screen images in a ViewPager and keeps an "n/total" counter in step with it. onCreate
 * reads the list, installs an adapter that builds one ImageView per page on demand and removes it
 * on destroy, listens for page changes to refresh the counter, then jumps to the requested start
 * page. Every page sends its click to this activity, which finishes.
 */
package cn.zalvalia.cms.xiangli.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import uwant.com.mylibrary.databinding.ImagedetailDistinctBinding;

/**
 * Full-screen photos: pages through the "picList" extra, opening at "position". A tap closes it.
 */
public class ShowRealPhotoActivity extends BaseActivity<ImagedetailDistinctBinding> {

    private ArrayList<String> picList;

    @Override
    protected void setContentLayout() {
        layoutId = uwant.com.mylibrary.R.layout.imagedetail_distinct;
    }

    @Override
    protected void onCreate() {
        picList = getIntent().getStringArrayListExtra("picList");
        // A missing extra becomes an empty list, so getCount and showIndex never see null.
        if (picList == null) {
            picList = new ArrayList<>();
        }
        binding.imagedetailPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return picList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself, so an identity check matches a
                // page to its view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ctx);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(ShowRealPhotoActivity.this);
                ImageLoader.getInstance().displayImage(picList.get(position), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view that instantiateItem added, so only pages near the current one
                // stay attached.
                container.removeView((View) object);
            }
        });
        binding.imagedetailPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int position = getIntent().getIntExtra("position", 0);
        binding.imagedetailPager.setCurrentItem(position);
        // Reads back getCurrentItem rather than the raw extra, because ViewPager clamps the
        // position into range: position 9 with 3 pictures shows 3/3.
        showIndex(binding.imagedetailPager.getCurrentItem());
    }

    private void showIndex(int position) {
        // Shows a 1-based index, so position 0 of 4 pictures reads "1/4"; an empty list shows an
        // empty string.
        binding.imagedetailIndex.setText(picList.isEmpty() ? "" : (position + 1) + "/" + picList.size());
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
