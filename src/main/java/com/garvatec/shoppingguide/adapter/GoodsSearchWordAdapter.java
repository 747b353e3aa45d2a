/*
 * Lists related search words in the platform's one-line list row, putting each bean's val into
 * text1. Each bind attaches a new click listener that captures the position being bound. The
 * listener field is read only at click time, so it can be set or replaced at any point.
 */
package com.garvatec.shoppingguide.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garvatec.shoppingguide.model.GoodsSearchWordRelativeBean;

import java.util.List;

/**
 * 搜索联想词列表Adapter: one text row per related word; a tap on a row goes to the
 * OnWordClickListener with the row's position.
 */
public class GoodsSearchWordAdapter extends BaseAdapter {

    private Context context;
    private List<GoodsSearchWordRelativeBean> wordList;
    /**
     * May stay null; clicks are then ignored.
     */
    private OnWordClickListener wordClickListener;

    public interface OnWordClickListener {
        void onWordClick(View view, int position);
    }

    public GoodsSearchWordAdapter(Context context, List<GoodsSearchWordRelativeBean> wordList) {
        this.context = context;
        this.wordList = wordList;
    }

    /**
     * Replaces the list as passed; a null list would fail in getCount.
     */
    public void setData(List<GoodsSearchWordRelativeBean> wordList) {
        this.wordList = wordList;
        notifyDataSetChanged();
    }

    public void setOnWordClickListener(OnWordClickListener wordClickListener) {
        this.wordClickListener = wordClickListener;
    }

    @Override
    public int getCount() {
        return wordList.size();
    }

    @Override
    public Object getItem(int position) {
        return wordList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(wordList.get(position).getVal());
        // Replaced on every bind, so a recycled row reports its current position, not the one it
        // showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked at click time rather than at bind time, so setting the listener after
                // the rows are drawn still works.
                if (wordClickListener != null) {
                    wordClickListener.onWordClick(v, position);
                }
            }
        });
        return convertView;
    }
}
