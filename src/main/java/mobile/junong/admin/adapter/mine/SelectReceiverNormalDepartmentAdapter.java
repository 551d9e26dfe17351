/*
 * Shows a department tree in an expandable list with labels from three nested string arrays. By
 * default there are two groups, each with one child that has two grandsons. setData can replace
 * the group and child arrays, but grandson labels always come from arrayGrandSon at the same group
 * and child positions. Checked state lives in selectedKeys, which is read on each bind and updated
 * on each tap. Grandson rows are drawn without a click listener, so they cannot be checked.
 */
package mobile.junong.admin.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import mobile.junong.admin.R;

/**
 * Same row layout and three-level shape as SelectReceiverLowerAdminAdapter, but backed by fixed
 * string arrays. Group and child selection is kept per position in this adapter and is never
 * reported out.
 */
public class SelectReceiverNormalDepartmentAdapter extends BaseExpandableListAdapter {

    private Context mContext;

    /**
     * Holds one key per checked row: "g" plus the position for groups, "group:child" for children,
     * so group 1 is "g1" and its first child is "1:0". The "g" prefix keeps the two kinds apart,
     * since only child keys contain a colon.
     */
    private Set<String> selectedKeys = new HashSet<String>();

    /**
     * Default labels, indexed as arrayGroup[g], arrayChild[g][c] and arrayGrandSon[g][c][k]; each
     * inner array must line up with its outer array by position.
     */
    private String arrayGroup[] = {"北糖部", "南糖部"};
    private String arrayChild[][] = {{"原料部"}, {"原料部"}};
    private String arrayGrandSon[][][] = {{{"示例一公司", "示例二公司"}},
            {{"示例一公司", "示例二公司"}}};

    public SelectReceiverNormalDepartmentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Neither array may be null, and arrayChild needs a row for every group, since
     * getChildrenCount indexes it by group position.
     */
    public void setData(String arrayGroup[], String arrayChild[][]) {
        this.arrayGroup = arrayGroup;
        this.arrayChild = arrayChild;
        // Selection is kept by position, so it does not carry over to new data.
        selectedKeys.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return arrayGroup.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count is the length of this group's row in arrayChild, so a group with no row
        // there throws an out-of-bounds exception.
        return arrayChild[groupPosition].length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return arrayGroup[groupPosition];
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return arrayChild[groupPosition][childPosition];
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHoler groupViewHoler;
        if (convertView == null) {
            // cb_item's selected state is set from selectedKeys below, so a recycled view does
            // not keep the selected state it last had.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_receiver, parent, false);
            groupViewHoler = new GroupViewHoler();
            convertView.setTag(groupViewHoler);
        } else {
            groupViewHoler = ((GroupViewHoler) convertView.getTag());
        }
        groupViewHoler.lly_item_parent_view = (LinearLayout) convertView.findViewById(R.id.lly_item_parent_view);
        groupViewHoler.rl_cb = (RelativeLayout) convertView.findViewById(R.id.rl_cb);
        groupViewHoler.cb_item = (ImageView) convertView.findViewById(R.id.cb_item);
        // The key is built from the current position on each bind and captured by the listener
        // below, so a recycled view toggles the key of the group it now shows.
        final String groupKey = "g" + groupPosition;
        groupViewHoler.cb_item.setSelected(selectedKeys.contains(groupKey));
        final GroupViewHoler holer = groupViewHoler;
        // A tap toggles the view and records it in selectedKeys; no callback reports it.
        groupViewHoler.rl_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.rl_cb) {
                    // The view and the set change together: tapping unchecked group 0 draws it
                    // checked and adds "g0", and tapping it again removes "g0".
                    if (holer.cb_item.isSelected()) {
                        holer.cb_item.setSelected(false);
                        selectedKeys.remove(groupKey);
                    } else {
                        holer.cb_item.setSelected(true);
                        selectedKeys.add(groupKey);
                    }
                }
            }
        });
        groupViewHoler.tv_name = ((TextView) convertView.findViewById(R.id.tv_name));
        groupViewHoler.tv_name.setText(arrayGroup[groupPosition]);
        groupViewHoler.lly_item_parent_view.setBackgroundColor(mContext.getResources()
                .getColor(R.color.color_fafbfb));
        // Group rows get px_20 left padding, against px_25 for children and px_30 for grandsons,
        // which gives the indent steps of the tree.
        groupViewHoler.rl_cb.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.px_20)
                , mContext.getResources().getDimensionPixelSize(R.dimen.px_15)
                , mContext.getResources().getDimensionPixelSize(R.dimen.px_20)
                , mContext.getResources().getDimensionPixelSize(R.dimen.px_15));

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_receiver, parent, false);
            childViewHolder = new ChildViewHolder();
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = ((ChildViewHolder) convertView.getTag());
        }
        childViewHolder.lly_item_parent_view = (LinearLayout) convertView.findViewById(R.id.lly_item_parent_view);
        childViewHolder.rl_cb = (RelativeLayout) convertView.findViewById(R.id.rl_cb);
        childViewHolder.cb_item = (ImageView) convertView.findViewById(R.id.cb_item);
        // The child key pairs both positions so the same child index under two groups is tracked
        // separately, as "0:0" and "1:0".
        final String childKey = groupPosition + ":" + childPosition;
        childViewHolder.cb_item.setSelected(selectedKeys.contains(childKey));
        childViewHolder.tv_name = ((TextView) convertView.findViewById(R.id.tv_name));
        childViewHolder.lly_grandson = ((LinearLayout) convertView.findViewById(R.id.lly_grandson));
        // The checkbox is resized to px_32 and the text set to 14 sp on every bind, since a
        // recycled view may come from any child.
        ViewGroup.LayoutParams params = childViewHolder.cb_item.getLayoutParams();
        params.height = mContext.getResources().getDimensionPixelSize(R.dimen.px_32);
        params.width = mContext.getResources().getDimensionPixelSize(R.dimen.px_32);
        childViewHolder.cb_item.setLayoutParams(params);

        childViewHolder.tv_name.setText(arrayChild[groupPosition][childPosition]);
        childViewHolder.tv_name.setTextSize(14);
        childViewHolder.rl_cb.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.px_25),
                mContext.getResources().getDimensionPixelSize(R.dimen.px_15),
                mContext.getResources().getDimensionPixelSize(R.dimen.px_20),
                mContext.getResources().getDimensionPixelSize(R.dimen.px_15));

        final ChildViewHolder holder = childViewHolder;
        childViewHolder.rl_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.rl_cb) {
                    if (holder.cb_item.isSelected()) {
                        holder.cb_item.setSelected(false);
                        selectedKeys.remove(childKey);
                    } else {
                        holder.cb_item.setSelected(true);
                        selectedKeys.add(childKey);
                    }
                }
            }
        });

        try {
            // Removes the grandson rows left from the child this recycled view showed before, so
            // rows do not pile up.
            if (childViewHolder.lly_grandson.getChildCount() > 0) {
                childViewHolder.lly_grandson.removeAllViews();
            }
            // setData never replaces arrayGrandSon. If the arrays set there reach a group or child
            // position it lacks, the index throws here, the exception is printed and the child row
            // shows no grandson rows.
            initGrandSonView(childViewHolder.lly_grandson
                    , arrayGrandSon[groupPosition][childPosition]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Appends one row per label in array order, with no click listener. The checkbox is resized
     * and padded like the other rows, but its state is never set, so it keeps the layout's
     * default.
     */
    private void initGrandSonView(final LinearLayout parentView
            , String[] arrayGrandSon) throws Exception {
        for (int i = 0; i < arrayGrandSon.length; i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_receiver, null, false);
            parentView.removeView(view);
            parentView.addView(view);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            RelativeLayout rl_cb = (RelativeLayout) view.findViewById(R.id.rl_cb);
            ImageView cb_item = (ImageView) view.findViewById(R.id.cb_item);
            view.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
            tv_name.setTextSize(13);
            tv_name.setText(arrayGrandSon[i]);
            ViewGroup.LayoutParams params = cb_item.getLayoutParams();
            params.height = mContext.getResources().getDimensionPixelSize(R.dimen.px_30);
            params.width = mContext.getResources().getDimensionPixelSize(R.dimen.px_30);
            cb_item.setLayoutParams(params);
            rl_cb.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.px_30),
                    mContext.getResources().getDimensionPixelSize(R.dimen.px_15),
                    mContext.getResources().getDimensionPixelSize(R.dimen.px_20),
                    mContext.getResources().getDimensionPixelSize(R.dimen.px_15));
        }
    }

    private class GroupViewHoler {
        public LinearLayout lly_item_parent_view;
        public RelativeLayout rl_cb;
        public ImageView cb_item;
        public TextView tv_name;
    }

    static class ChildViewHolder {
        public LinearLayout lly_item_parent_view;
        public RelativeLayout rl_cb;
        public ImageView cb_item;
        public TextView tv_name;
        public View view_line;
        public LinearLayout lly_grandson;
    }

    static class GrandSonViewHolder {
        public LinearLayout lly_item_parent_view;
        public RelativeLayout rl_cb;
        public ImageView cb_item;
        public TextView tv_name;
        public View view_line;
        public LinearLayout lly_grandson;
    }
}
