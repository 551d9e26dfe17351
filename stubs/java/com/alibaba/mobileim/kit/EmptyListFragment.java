// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): base of the kit's list fragments: a list
// built in code that shows its empty text (there is no IM server to fill it).
package com.alibaba.mobileim.kit;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public abstract class EmptyListFragment extends Fragment {
    /** The text shown while the list is empty. */
    protected abstract String emptyText();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        ListView list = new ListView(inflater.getContext());
        TextView empty = new TextView(inflater.getContext());
        empty.setText(emptyText());
        empty.setGravity(Gravity.CENTER);
        root.addView(list, new FrameLayout.LayoutParams(-1, -1));
        root.addView(empty, new FrameLayout.LayoutParams(-1, -1));
        list.setEmptyView(empty);
        list.setAdapter(new ArrayAdapter<String>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>()));
        return root;
    }
}
