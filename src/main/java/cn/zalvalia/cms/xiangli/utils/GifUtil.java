package cn.zalvalia.cms.xiangli.utils;

import com.bumptech.glide.Glide;

import pl.droidsonroids.gif.GifImageView;

public class GifUtil {

    /**
     * Loads the animated GIF at url into the view.
     */
    public static void loadImage(GifImageView view, String url) {
        Glide.with(view.getContext()).load(url).asGif().into(view);
    }
}
