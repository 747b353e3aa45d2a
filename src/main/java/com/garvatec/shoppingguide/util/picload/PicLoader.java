package com.garvatec.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures from the network into image views.
 */
public class PicLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(buildUrl(url)).into(imageView);
    }

    /**
     * Links without a scheme ("//host/pic.jpg") get https.
     */
    public static String buildUrl(String url) {
        if (url != null && url.startsWith("//")) {
            return "https:" + url;
        }
        return url;
    }
}
