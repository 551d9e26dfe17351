// Stand-in for DropDownMenu (com.baiiu.filter): a single-choice list of a drop-down menu; a click checks the item and
// reports it, with this view's tag, to the OnFilterItemClickListener.
package com.baiiu.filter.typeview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;

public class SingleListView<T> extends ListView implements AdapterView.OnItemClickListener {

    private SimpleTextAdapter<T> adapter;
    private OnFilterItemClickListener<T> onItemClickListener;

    public SingleListView(Context context) {
        super(context);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setBackgroundColor(Color.WHITE);
        setDivider(null);
        setOnItemClickListener(this);
    }

    public SingleListView<T> adapter(SimpleTextAdapter<T> adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
        return this;
    }

    public SingleListView<T> onItemClick(OnFilterItemClickListener<T> listener) {
        this.onItemClickListener = listener;
        return this;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter == null || position < 0 || position >= adapter.getCount()) return;
        setItemChecked(position, true);
        if (onItemClickListener != null) onItemClickListener.onItemClick(adapter.getItem(position), getTag());
    }
}
