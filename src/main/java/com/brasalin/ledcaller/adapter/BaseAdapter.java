/*
 * Generic RecyclerView adapter base that keeps its items in an ArrayList and holds the inflater,
 * display metrics and context for subclasses. A subclass binds its rows and makes itself each
 * row's click listener through the onClick hook. It then passes the resolved position on to the
 * optional OnItemClickListener.
 */
package com.brasalin.ledcaller.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements View.OnClickListener {
    protected LayoutInflater inflater;
    protected List<T> items;
    protected DisplayMetrics metrics;
    protected Context context;
    protected OnItemClickListener listener;

    public BaseAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();
        this.metrics = context.getResources().getDisplayMetrics();
        // With stable ids, getItemId must give the same value for the same item across data
        // changes; here that value is the item's hashCode.
        setHasStableIds(true);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public boolean contains(T item) {
        return items.contains(item);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).hashCode();
    }

    public boolean add(T item) {
        return items.add(item);
    }

    public void clear() {
        items.clear();
    }

    public T getItem(int position) {
        // A position at or past the item count returns null instead of throwing.
        return position < getItemCount() ? items.get(position) : null;
    }

    @Override
    public void onClick(View v) {
        // Subclasses override to handle item clicks
    }

    /**
     * The adapter is passed along with the position so a listener can tell which adapter raised
     * the click.
     */
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter<?> adapter, int position);
    }
}
