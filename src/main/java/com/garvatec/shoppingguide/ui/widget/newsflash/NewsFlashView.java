/*
 * Turns a list of NewsFlashItem into one ViewFlipper child each: a coloured title tag beside
 * single-line text that is cut off with an ellipsis. setItems rebuilds the children and restarts
 * flipping. The constructor sets up the slide animations and a click handler that passes
 * getDisplayedChild() to the stored listener.
 */
package com.garvatec.shoppingguide.ui.widget.newsflash;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * A one-line news ticker: shows its items one at a time, sliding up to the next every interval
 * (milliseconds) when there is more than one. A tap reports the position of the item shown.
 */
public class NewsFlashView extends ViewFlipper {

    /**
     * The flip period in milliseconds, and also the value used when setInterval gets one that is
     * not positive.
     */
    private static final int DEFAULT_INTERVAL = 3000;

    private NewsFlashItemClickListener listener;

    public NewsFlashView(Context context) {
        this(context, null);
    }

    public NewsFlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(DEFAULT_INTERVAL);
        // The incoming line starts one full view height below and ends in place, and the outgoing
        // one moves one height up, so lines scroll upward.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty ticker reports no click, because there is no displayed child.
                if (listener != null && getChildCount() > 0) {
                    listener.onItemClick(getDisplayedChild());
                }
            }
        });
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // A 500 ms slide, well inside DEFAULT_INTERVAL, so with the default period each slide ends
        // long before the next flip.
        animation.setDuration(500);
        return animation;
    }

    public void setInterval(int interval) {
        // Zero or a negative value falls back to 3000 instead of reaching setFlipInterval.
        setFlipInterval(interval > 0 ? interval : DEFAULT_INTERVAL);
    }

    public void setItems(List<NewsFlashItem> items) {
        // Flipping stops first so the old timer cannot flip while the children are replaced; a
        // single item is then shown still, with no flipping.
        stopFlipping();
        removeAllViews();
        for (NewsFlashItem item : items) {
            addView(createItemView(item));
        }
        if (items.size() > 1) {
            startFlipping();
        }
    }

    private View createItemView(NewsFlashItem item) {
        // 4dp of padding around the tag; the content gets twice that on its left as the gap after
        // the tag.
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(item.getTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        title.setTextColor(0xFFFFFFFF);
        title.setBackgroundColor(0xFFE8383D);
        title.setPadding(pad, 0, pad, 0);
        row.addView(title);
        TextView content = new TextView(getContext());
        content.setText(item.getContent());
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        content.setTextColor(0xFF333333);
        content.setSingleLine(true);
        content.setEllipsize(TextUtils.TruncateAt.END);
        content.setPadding(pad * 2, 0, 0, 0);
        row.addView(content);
        return row;
    }

    public void setOnItemClickListener(NewsFlashItemClickListener listener) {
        this.listener = listener;
    }

    public interface NewsFlashItemClickListener {
        void onItemClick(int position);
    }
}
