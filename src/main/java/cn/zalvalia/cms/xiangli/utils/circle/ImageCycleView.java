/*
 * Shows a list of ADInfo slides in a ViewPager that fills the frame, with a row of dots laid over
 * the bottom edge that follows the selected page. setImageResources builds one ImageView and one
 * dot per slide, asks the listener to load each image, installs an adapter over those views and
 * starts the cycle. A runnable posted on the Handler moves the pager on every INTERVAL
 * milliseconds and wraps back to the first slide. Dragging, detaching and pushImageCycle remove
 * that runnable, while a settled scroll, attaching and a new slide list post it again. With fewer
 * than two slides nothing is posted and the dots are hidden.
 */
package cn.zalvalia.cms.xiangli.utils.circle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zalvalia.cms.xiangli.utils.Utils;

import java.util.ArrayList;

/**
 * An auto-cycling banner: a pager of images with dot indicators. Loading an image and a tap on it
 * are left to the listener.
 */
public class ImageCycleView extends FrameLayout {
    private static final long INTERVAL = 3000;
    private final ViewPager pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler();
    /**
     * Starts empty so the size checks in startImageCycle hold before any slides are set;
     * setImageResources replaces it with the caller's list by reference.
     */
    private ArrayList<ADInfo> infos = new ArrayList<>();
    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            // Wraps around: with 3 slides, item 2 becomes (2 + 1) % 3 = 0. It is posted only when
            // infos holds more than one slide, so the modulo has a nonzero size.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % infos.size());
            // Re-posts itself, so a single post keeps the cycle going until removeCallbacks takes
            // it off the queue.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public ImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        int pad = Utils.dp2px(getContext(), 8);
        dots.setPadding(pad, pad, pad, pad);
        addView(dots, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Repaints every dot, so only the dot at the selected position shows the selected
                // look.
                for (int i = 0; i < dots.getChildCount(); i++) {
                    dots.getChildAt(i).setBackground(dot(i == position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // A finger on the banner holds the cycle; it resumes when the page settles.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    pushImageCycle();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startImageCycle();
                }
            }
        });
    }

    /**
     * Shows the slides and starts cycling. indicatorGravity places the dots along the bottom.
     */
    public void setImageResources(ArrayList<ADInfo> infos, final ImageCycleViewListener listener, int indicatorGravity) {
        this.infos = infos;
        final ArrayList<ImageView> views = new ArrayList<>();
        dots.removeAllViews();
        // The caller's gravity sets only the horizontal placement; CENTER_VERTICAL is always added
        // to it.
        dots.setGravity(indicatorGravity | Gravity.CENTER_VERTICAL);
        for (int i = 0; i < infos.size(); i++) {
            final int position = i;
            final ADInfo info = infos.get(i);
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position and info are this iteration's final copies, so each click reports
                    // its own slide.
                    listener.onImageClick(info, position, v);
                }
            });
            // Loading is requested at once for every slide rather than when its page is shown;
            // listener is used here without a null check, so it must be set.
            listener.displayImage(info.getUrl(), iv);
            views.add(iv);
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Utils.dp2px(getContext(), 6), Utils.dp2px(getContext(), 6));
            lp.setMargins(Utils.dp2px(getContext(), 3), 0, Utils.dp2px(getContext(), 3), 0);
            // The first dot starts selected to match the pager's initial item 0, before any
            // onPageSelected call.
            dot.setBackground(dot(i == 0));
            dots.addView(dot, lp);
        }
        // A single slide shows no dots; startImageCycle also posts nothing for it, so it stays
        // still.
        dots.setVisibility(infos.size() > 1 ? VISIBLE : GONE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a view built in advance and added on demand; destroyItem removes it
                // again, so the same view can be added back later.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        startImageCycle();
    }

    private void startImageCycle() {
        // Removing first leaves at most one pending post, even when a settled scroll, an attach
        // and the runnable's own re-post all call in.
        pushImageCycle();
        if (infos.size() > 1) {
            handler.postDelayed(cycle, INTERVAL);
        }
    }

    /**
     * Stops the automatic cycling.
     */
    public void pushImageCycle() {
        // Removes every pending post of the runnable; a later settled scroll or attach starts the
        // cycling again.
        handler.removeCallbacks(cycle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startImageCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping before the detach keeps the handler from turning pages of a view that is no
        // longer on screen.
        pushImageCycle();
        super.onDetachedFromWindow();
    }

    private GradientDrawable dot(boolean selected) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(selected ? Color.WHITE : 0x80000000);
        return d;
    }

    public interface ImageCycleViewListener {
        void displayImage(String imageURL, ImageView imageView);

        void onImageClick(ADInfo info, int position, View imageView);
    }
}
