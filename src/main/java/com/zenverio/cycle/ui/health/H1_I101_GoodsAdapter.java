/*
 * Binds a list of Good records to ListView rows, each showing a name, price, origin and a picture
 * loaded from a URL. Rows are recycled: a new row is inflated only when the list offers no old
 * view. Its child views are cached in a ViewHolder stored as the row's tag, so later binds skip
 * the lookups.
 */
package com.zenverio.cycle.ui.health;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenverio.cycle.R;
import com.zenverio.cycle.pojo.Good;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.List;

public class H1_I101_GoodsAdapter extends BaseAdapter {

    private List<Good> goods;
    private LayoutInflater mInflater;

    public H1_I101_GoodsAdapter(Context context, List<Good> goods) {
        super();
        // The list is kept by reference, so getCount and getView read whatever the caller's list
        // currently holds.
        this.goods = goods;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no recycled row is available. Otherwise the holder saved in the
        // tag is reused, and every field is overwritten below so no text from the previous item
        // remains.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.h1_i101_good_item, null);
            holder.ivGoodTupian = (ImageView) convertView
                    .findViewById(R.id.iv_good_tupian);
            holder.tvGoodShangpin = (TextView) convertView
                    .findViewById(R.id.tv_good_shangpin);
            holder.tvGoodJiage = (TextView) convertView
                    .findViewById(R.id.tv_good_jiage);
            holder.tvGoodChandi = (TextView) convertView
                    .findViewById(R.id.tv_good_chandi);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvGoodShangpin.setText(goods.get(position)
                .getShangpin());
        holder.tvGoodJiage.setText(goods.get(position).getJiage());
        holder.tvGoodChandi.setText(goods.get(position).getChandi());

        // The bai drawable is shown as the placeholder while the picture at this row's URL is
        // fetched.
        UrlImageViewHelper.setUrlDrawable(holder.ivGoodTupian, goods.get(
                position).getTupian(), R.drawable.bai, null);

        return convertView;
    }

    /**
     * Holds the four child views of one inflated row.
     */
    public final class ViewHolder {
        public ImageView ivGoodTupian;
        public TextView tvGoodShangpin;
        public TextView tvGoodJiage;
        public TextView tvGoodChandi;

    }
}
