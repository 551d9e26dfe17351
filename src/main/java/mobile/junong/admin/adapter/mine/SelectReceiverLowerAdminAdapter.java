/*
 * Shows a three-level department tree in an expandable list, with a checkbox image on every row,
 * built from the bean list passed to setData. Group and child rows come from getGroupView and
 * getChildView, while each child row refills its lly_grandson container with grandson rows every
 * time it is bound. The checked state of every row is read from the beans' isSelected on each
 * bind, and taps are only reported through the three listener interfaces. The caller must update
 * the beans and call setData again for a change to survive rebinding. Group and child taps also
 * flip the image at once, but grandson taps leave it as it is.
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

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.mine.AnnunicateReceiverLowerAdminBean;

public class SelectReceiverLowerAdminAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Starts empty, so the list shows no rows before setData; setData stores the caller's list
     * itself, so the caller's later edits to it show on the next rebind.
     */
    private List<AnnunicateReceiverLowerAdminBean.DepartMentBean.DepartMentsBeanXX> parentList = new ArrayList<>();

    /**
     * Each listener is optional; when one is null a group or child tap is still drawn but nothing
     * is reported.
     */
    private OnGroupClickListener onGroupClickListener;
    private OnChildClickListener onChildClickListener;
    private OnGrandSonClickListener onGrandSonClickListener;

    public SelectReceiverLowerAdminAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setOnGroupClickListener(OnGroupClickListener onGroupClickListener) {
        this.onGroupClickListener = onGroupClickListener;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public void setOnGrandSonClickListener(OnGrandSonClickListener onGrandSonClickListener) {
        this.onGrandSonClickListener = onGrandSonClickListener;
    }

    /**
     * Replaces the whole tree and redraws; the list passed in must not be null, since
     * getGroupCount calls size() on it.
     */
    public void setData(List<AnnunicateReceiverLowerAdminBean.DepartMentBean.DepartMentsBeanXX> parentList) {
        this.parentList = parentList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group's children are that bean's getDepartMents() list; grandsons are one level
        // further down and are read in getChildView.
        return parentList.get(groupPosition).getDepartMents().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return parentList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return parentList.get(groupPosition).getDepartMents().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which matches hasStableIds returning false, so the list does
        // not rely on ids surviving data changes.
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
        // The holder only carries the views; findViewById still runs on every bind below, so its
        // fields always point at this view's children.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_receiver, parent, false);
            groupViewHoler = new GroupViewHoler();
            convertView.setTag(groupViewHoler);
        } else {
            groupViewHoler = ((GroupViewHoler) convertView.getTag());
        }
        groupViewHoler.lly_item_parent_view = (LinearLayout) convertView.findViewById(R.id.lly_item_parent_view);
        groupViewHoler.rl_cb = (RelativeLayout) convertView.findViewById(R.id.rl_cb);
        groupViewHoler.cb_item = (ImageView) convertView.findViewById(R.id.cb_item);
        // State comes from the bean on each bind, so a recycled row shows this group's state
        // rather than the one it last drew.
        groupViewHoler.cb_item.setSelected(parentList.get(groupPosition).isSelected());
        final GroupViewHoler holer = groupViewHoler;
        // A new listener is set on every bind and captures this groupPosition, so a view first
        // drawn for group 0 and rebound for group 3 reports 3.
        groupViewHoler.rl_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.rl_cb) {
                    // The reported value is the state after the flip: tapping an unchecked group
                    // draws it checked and calls onGroupClick(position, true).
                    if (holer.cb_item.isSelected()) {
                        holer.cb_item.setSelected(false);
                        if (onGroupClickListener != null) {
                            onGroupClickListener.onGroupClick(groupPosition, false);
                        }
                    } else {
                        holer.cb_item.setSelected(true);
                        if (onGroupClickListener != null) {
                            onGroupClickListener.onGroupClick(groupPosition, true);
                        }
                    }
                }
            }
        });
        groupViewHoler.tv_name = ((TextView) convertView.findViewById(R.id.tv_name));
        groupViewHoler.tv_name.setText(parentList.get(groupPosition).getName());
        // Only group rows get this fixed background; child and grandson rows keep what the layout
        // gives them.
        groupViewHoler.lly_item_parent_view.setBackgroundColor(mContext.getResources()
                .getColor(R.color.color_fafbfb));

        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            // Child rows use the same layout as groups; the size, text and padding changes below
            // make them smaller and more indented.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_receiver, parent, false);
            childViewHolder = new ChildViewHolder();
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = ((ChildViewHolder) convertView.getTag());
        }
        childViewHolder.lly_item_parent_view = (LinearLayout) convertView.findViewById(R.id.lly_item_parent_view);
        childViewHolder.rl_cb = (RelativeLayout) convertView.findViewById(R.id.rl_cb);
        childViewHolder.cb_item = (ImageView) convertView.findViewById(R.id.cb_item);
        childViewHolder.tv_name = ((TextView) convertView.findViewById(R.id.tv_name));
        childViewHolder.lly_grandson = ((LinearLayout) convertView.findViewById(R.id.lly_grandson));
        // The checkbox is resized to px_32 and the text set to 14 sp on every bind, since a
        // recycled view may come from any child.
        ViewGroup.LayoutParams params = childViewHolder.cb_item.getLayoutParams();
        params.height = mContext.getResources().getDimensionPixelSize(R.dimen.px_32);
        params.width = mContext.getResources().getDimensionPixelSize(R.dimen.px_32);
        childViewHolder.cb_item.setLayoutParams(params);

        childViewHolder.cb_item.setSelected(parentList.get(groupPosition).getDepartMents().get(childPosition).isSelected());
        childViewHolder.tv_name.setText(parentList.get(groupPosition).getDepartMents().get(childPosition).getName());
        childViewHolder.tv_name.setTextSize(14);
        // The px_45 left padding indents the child under its group; grandson rows use px_60 to sit
        // one step deeper.
        childViewHolder.rl_cb.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.px_45),
                mContext.getResources().getDimensionPixelSize(R.dimen.px_15),
                mContext.getResources().getDimensionPixelSize(R.dimen.px_20),
                mContext.getResources().getDimensionPixelSize(R.dimen.px_15));

        final ChildViewHolder holder = childViewHolder;
        childViewHolder.rl_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.rl_cb) {
                    // Same flip-and-report as the group row, reporting the group and child
                    // positions with the new state.
                    if (holder.cb_item.isSelected()) {
                        holder.cb_item.setSelected(false);
                        if (onChildClickListener != null) {
                            onChildClickListener.onChildClick(groupPosition, childPosition, false);
                        }
                    } else {
                        holder.cb_item.setSelected(true);
                        if (onChildClickListener != null) {
                            onChildClickListener.onChildClick(groupPosition, childPosition, true);
                        }
                    }
                }
            }
        });

        try {
            // A recycled child view still holds the grandson rows of the child it last showed;
            // they are removed first so rows neither pile up nor show another child's grandsons.
            if (childViewHolder.lly_grandson.getChildCount() > 0) {
                childViewHolder.lly_grandson.removeAllViews();
            }
            initGrandSonView(groupPosition, childPosition, childViewHolder.lly_grandson
                    , parentList.get(groupPosition).getDepartMents().get(childPosition).getDepartMents());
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
     * Builds one row per entry of grandSonList and appends them to parentView in list order;
     * grandSonList is the same list the selection is read from below, so index i matches in both.
     */
    private void initGrandSonView(final int groupPosition
            , final int childPosition
            , final LinearLayout parentView
            , List<AnnunicateReceiverLowerAdminBean.DepartMentBean.DepartMentsBeanXX
            .DepartMentsBeanX.DepartMentsBean> grandSonList) throws Exception {
        for (int i = 0; i < grandSonList.size(); i++) {
            // A fresh view is inflated with no root on each pass; grandson rows are not recycled,
            // and every bind of the child rebuilds them.
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_receiver, null, false);
            parentView.removeView(view);
            parentView.addView(view);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            RelativeLayout rl_cb = (RelativeLayout) view.findViewById(R.id.rl_cb);
            final ImageView cb_item = (ImageView) view.findViewById(R.id.cb_item);
            // Grandson rows turn the divider line on; group and child rows leave it as the layout
            // sets it.
            view.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
            tv_name.setTextSize(13);
            tv_name.setText(grandSonList.get(i).getName());
            ViewGroup.LayoutParams params = cb_item.getLayoutParams();
            params.height = mContext.getResources().getDimensionPixelSize(R.dimen.px_30);
            params.width = mContext.getResources().getDimensionPixelSize(R.dimen.px_30);
            cb_item.setLayoutParams(params);

            cb_item.setSelected(parentList.get(groupPosition)
                    .getDepartMents().get(childPosition)
                    .getDepartMents().get(i).isSelected());
            rl_cb.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.px_60),
                    mContext.getResources().getDimensionPixelSize(R.dimen.px_15),
                    mContext.getResources().getDimensionPixelSize(R.dimen.px_20),
                    mContext.getResources().getDimensionPixelSize(R.dimen.px_15));
            // The loop index is copied into a final local so the click listener can capture it.
            final int finalI = i;
            rl_cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike group and child rows, the image is not flipped here: tapping an
                    // unchecked grandson reports true, and the image only changes once the caller
                    // updates the bean and the child is rebound.
                    if (cb_item.isSelected()) {
                        if (onGrandSonClickListener != null) {
                            onGrandSonClickListener.onGrandSonClick(groupPosition, childPosition, finalI, false);
                        }
                    } else {
                        if (onGrandSonClickListener != null) {
                            onGrandSonClickListener.onGrandSonClick(groupPosition, childPosition, finalI, true);
                        }
                    }
                }
            });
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

    /**
     * Receives a group tap with the checkbox state after the tap.
     */
    public interface OnGroupClickListener {
        void onGroupClick(int groupPosition, boolean isSelected);
    }

    /**
     * Receives a child tap by group and child position, with the state after the tap.
     */
    public interface OnChildClickListener {
        void onChildClick(int groupPosition, int childPosition, boolean isSelected);
    }

    /**
     * Receives a grandson tap by its three positions and the state the tap asks for; the adapter
     * does not redraw the image itself.
     */
    public interface OnGrandSonClickListener {
        void onGrandSonClick(int groupPosition, int childPosition, int grandSonPosition, boolean isSelected);
    }
}
