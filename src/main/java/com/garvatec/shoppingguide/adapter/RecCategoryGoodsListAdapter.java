/*
 * Lays out a category page in a RecyclerView: a description header, an order tab header, one cell
 * per goods item, a footer at goods size plus 2 and, when the goods count is odd, one extra row
 * after the footer. getItemViewType maps each position to a type, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder fills it, reaching goods through the shared headerCount
 * offset. When the order tab row is attached, the stored sort order for the category is read from
 * a DAO. A newly picked order is written back before the presenter reloads. appendGoods and
 * setFooterStatus send notifications that match this position layout.
 */
package com.garvatec.shoppingguide.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app814060.R;
import com.garvatec.shoppingguide.adapter.holder.FixFooterViewHolder;
import com.garvatec.shoppingguide.adapter.holder.FooterViewHolder;
import com.garvatec.shoppingguide.adapter.holder.GoodsListGridVH;
import com.garvatec.shoppingguide.adapter.holder.TodayCategoryListHeader1VH;
import com.garvatec.shoppingguide.adapter.holder.TodayCategoryListHeader2VH;
import com.garvatec.shoppingguide.database.GoodsListOrderByDao;
import com.garvatec.shoppingguide.database.source.GoodsListOrderByDataSource;
import com.garvatec.shoppingguide.model.GoodsNormalBean;
import com.garvatec.shoppingguide.model.db.Goods_List_Order_By;
import com.garvatec.shoppingguide.presenter.apresenter.CategoryGoodsPresenter;
import com.garvatec.shoppingguide.ui.widget.GoodsListOrderByView;
import com.garvatec.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class RecCategoryGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Activity activity;
    private Context context;

    private OnItemClickListener itemClickListener;
    private List<GoodsNormalBean> goodsList;
    private String categoryDescription ;
    /**
     * Stays 0 until getItemViewType first types a goods row, then is 2. onBindViewHolder and
     * getGoods subtract it to turn an adapter position into a goods index, so position 2 maps to
     * index 0.
     */
    private int headerCount = 0;
    /**
     * Passed to the footer holder on every bind. setFooterStatus replaces it and rebinds only the
     * footer row.
     */
    private int footerStatus = 5;
    /**
     * Set in getItemViewType (1 for an even goods count, 2 for odd) for its footer test.
     */
    private int spanOffset = 0 ;

    private CategoryGoodsPresenter presenter;
    private String categoryId;
    /**
     * Read by loadOrderBy and written by saveOrderBy, both keyed on the goods_list value
     * 'category_' plus categoryId.
     */
    private GoodsListOrderByDataSource goodsListOrderDao ;

    /**
     * Leaves goodsList null, and getItemCount reads its size, so setGoodsList must run before the
     * adapter is counted.
     */
    public RecCategoryGoodsListAdapter() {
    }

    public RecCategoryGoodsListAdapter(Activity activity, CategoryGoodsPresenter presenter, String categoryId, List<GoodsNormalBean> goodsList , String categoryDescription) {
        this.activity = activity ;
        // The application context goes to goods holders; the header and footer holders get the
        // activity.
        this.context = activity.getApplicationContext();
        this.goodsList = goodsList;
        this.categoryDescription = categoryDescription ;
        this.presenter = presenter ;
        this.categoryId = categoryId ;
        goodsListOrderDao = new GoodsListOrderByDao() ;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof GoodsListGridVH) {
            // By bind time getItemViewType has typed this position as goods and set headerCount to
            // 2, so adapter position 2 reads goods index 0.
            GoodsNormalBean goods = goodsList.get(position - headerCount);
            GoodsListGridVH goodsListGridVH = (GoodsListGridVH) holder;
            goodsListGridVH.setIsRecyclable(false);
            goodsListGridVH.bindData(goods);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the adapter position with the headers counted, and getGoods maps
                    // that position back to a goods item. itemClickListener is called without a
                    // null check, so it must be set before a goods cell is tapped.
                    itemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            });

        } else if (holder instanceof TodayCategoryListHeader1VH) {
            ((TodayCategoryListHeader1VH) holder).bindImage(categoryDescription);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }else if (holder instanceof TodayCategoryListHeader2VH) {
            ((TodayCategoryListHeader2VH) holder).showOrderView();
        }else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setStatus(footerStatus, "");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });

        }

        // Every row, headers and footer included, carries its adapter position as text in its
        // content description.
        holder.itemView.setContentDescription("" + position);

    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Runs on every attach rather than on bind, so the stored sort order is re-read and the
        // listener re-registered each time the order tab row comes back on screen.
        if (holder instanceof TodayCategoryListHeader2VH) {
            TodayCategoryListHeader2VH headerViewHolder = (TodayCategoryListHeader2VH) holder;
            loadOrderBy(headerViewHolder.orderView) ;
            headerViewHolder.orderView.setOnOrderTagSelectedListener(new GoodsListOrderByView.OnOrderTagSelectedListener() {
                @Override
                public void onOrderTagSelected(String order_by) {
                    saveOrderBy(order_by) ;
                }
            });
        }
    }

    private void loadOrderBy(GoodsListOrderByView orderView){
        java.util.List<Goods_List_Order_By> goodsListOrderByList = new ArrayList<>();
        Goods_List_Order_By goodsListOrderBy = new Goods_List_Order_By();
        // Only the first row ordered by id is used. With no row, or a null stored order, the tab
        // keeps its current selection.
        goodsListOrderByList = goodsListOrderDao.queryWhereOrder("goods_list='category_"+categoryId+"'", "id");
        if (goodsListOrderByList.size() > 0) {
            goodsListOrderBy = goodsListOrderByList.get(0);
            if (null != goodsListOrderBy.getListOrderBy()) {
                orderView.setOrderTagSelected(goodsListOrderBy.getListOrderBy());
            }
        }
        LogUtil.log("goodsListOrderByList-adapter-onAttachedToWindow-Find>" + goodsListOrderBy.getListOrderBy());
    }

    /**
     * Stores the chosen order under the same key loadOrderBy reads, then asks the presenter to
     * load with 70003, so the reload starts only after updateWhere returns.
     */
    private void saveOrderBy(String order_by){
        LogUtil.log("goodsListOrderByList-adapter-change>" + order_by);

        String condition = " goods_list= 'category_"+categoryId+"'" ;
        ContentValues values = new ContentValues();
        values.put("list_order_by", order_by);
        goodsListOrderDao.updateWhere(values, condition);
        presenter.loadData(70003);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
    }

    @Override
    public int getItemCount() {
        // The two header rows and the footer add 3, and an odd count adds one more row after the
        // footer. 4 goods give 7 rows, and 3 goods give 7 as well.
        if(goodsList.size() % 2 == 0) {
            return goodsList.size() + 3 ;
        }
        return goodsList.size() + 4;
    }

    @Override
    public int getItemViewType(int position) {

        // With an even count, the footer test 1 + position == size + 3 holds at position size + 2.
        // With 4 goods: headers at 0 and 1, goods at 2 to 5, footer at 6.
        if (goodsList.size() % 2 == 0){
            spanOffset = 1 ;
            if(position == 0) {
                return -1;
            } else if (position == 1) {
                return -2 ;
            } else if (spanOffset + position == getItemCount()) { // 底部提示
                return -3;
            } else if (1< position && position <= goodsList.size() + 1) {
                headerCount = 2;
                return 0;
            }
        }else {
            // With an odd count, 2 + position == size + 4 also puts the footer at size + 2. With 3
            // goods: goods at 2 to 4, footer at 5, and position 6 falls through to the end.
            spanOffset = 2 ;
            if(position == 0) {
                return -1;
            } else if (position == 1) {
                return -2 ;
            } else if (spanOffset + position == getItemCount()) { // 底部提示
                return -3;
            } else if (1< position && position <= goodsList.size() + 1) {
                headerCount = 2;
                return 0;
            }
        }
        // Only the extra row of an odd count reaches this line. Its type is its own position (6
        // with 3 goods), and the last branch of onCreateViewHolder builds a FixFooterViewHolder
        // for it.
        return position;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The lookup is installed only for a GridLayoutManager. Both headers and the footer at
        // goods size + 2 take 2 spans, while goods cells and the extra row take 1. The footer
        // position is read from goodsList on each call, so it follows appends.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 0 || position == 1 || position == goodsList.size() + 2) { // header 和 底部提示
                        return 2;
                    }
                    return 1;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // -1 is the first header, -2 the order tab header, -3 the footer and 0 a goods cell. Any
        // other value is the extra row.
        if (viewType == -1) {
            View view = View.inflate(parent.getContext(), R.layout.item_head_category_descpic, null);
            holder = new TodayCategoryListHeader1VH(view, activity);
        } else if (viewType == -2) {
            View view = View.inflate(parent.getContext(), R.layout.item_tab_order_by, null);
            holder = new TodayCategoryListHeader2VH(view, activity);
        } else if (viewType == -3) {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FooterViewHolder(view, activity);
        } else if (viewType == 0) {
            View view = View.inflate(parent.getContext(), R.layout.item_recycler_goods_list_grid, null);
            holder = new GoodsListGridVH(view, context);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.layout_refresh_load_footer, null);
            holder = new FixFooterViewHolder(view, activity);
        }
        return holder;
    }

    public interface OnItemClickListener {
        public void onItemClick(View itemView, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Adds and announces one item at a time, so each notification matches getItemCount after that
     * single add.
     */
    public void appendGoods(List<GoodsNormalBean> goodsList) {
        for (GoodsNormalBean b : goodsList) {
            int position = this.goodsList.size();
            this.goodsList.add(b);
            // The new item's adapter position is its list index plus the two header rows;
            // appending to 4 goods gives position 6. The extra row after the footer comes with an
            // odd count and goes with an even one: here 8, after the footer at 7.
            notifyItemInserted(position + 2);
            if (position % 2 == 0) {
                notifyItemInserted(position + 4);
            } else {
                notifyItemRemoved(position + 4);
            }
        }
    }

    public void setGoodsList(List<GoodsNormalBean> goodsList) {
        this.goodsList = goodsList;
        notifyDataSetChanged();
    }
    public int getFooterStatus() {
        return footerStatus;
    }

    public void setFooterStatus(int footerStatus) {
        this.footerStatus = footerStatus;
        // The footer sits at goods size + 2 for both even and odd counts.
        notifyItemChanged(goodsList.size() + 2);
    }

    /**
     * Expects an adapter position such as the one onItemClick reports. It subtracts headerCount,
     * which is 0 until a goods row has been typed.
     */
    public GoodsNormalBean getGoods(int position) {
        return goodsList.get(position - headerCount);
    }
}
