/*
 * Declares text, layout and image getters for the cache size, the current and new version names, a
 * new-version notice and a top logo.
 */
package com.garvatec.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public interface ReminderView {
    Activity getHostActivity();

    TextView getCacheSizeText();
    TextView getNewVersionNameText();
    TextView getVersionNameText();
    TextView getNewVersionNoticeText();
    LinearLayout getVersionNameLayout();
    ImageView getTopLogoImage();

}
