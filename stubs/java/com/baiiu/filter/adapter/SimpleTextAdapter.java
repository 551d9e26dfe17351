// Stand-in for DropDownMenu (com.baiiu.filter): list adapter showing each item's text (provideText) in a
// FilterCheckedTextView that the subclass may style (initCheckedTextView).
package com.baiiu.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baiiu.filter.view.FilterCheckedTextView;

import java.util.ArrayList;
import java.util.List;

public abstract class SimpleTextAdapter<T> extends BaseAdapter {

    private final List<T> list;
    private final Context context;
    private final int menuPosition;

    /** menuPosition: the drop-down menu (tab) this list belongs to. */
    public SimpleTextAdapter(List<T> list, Context context, int menuPosition) {
        this.list = list != null ? list : new ArrayList<T>();
        this.context = context;
        this.menuPosition = menuPosition;
    }

    public abstract String provideText(T t, int position);

    protected abstract void initCheckedTextView(FilterCheckedTextView checkedTextView, T t, int position);

    public int getMenuPosition() {
        return menuPosition;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterCheckedTextView view = convertView instanceof FilterCheckedTextView
                ? (FilterCheckedTextView) convertView : new FilterCheckedTextView(context);
        T item = getItem(position);
        view.setText(provideText(item, position));
        initCheckedTextView(view, item, position);
        return view;
    }
}
