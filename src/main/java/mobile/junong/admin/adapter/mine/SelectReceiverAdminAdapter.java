/*
 * Drives a three-level department picker in an ExpandableListView. Top-level departments are
 * groups and their sub-departments are children, while each child row builds its own nested rows
 * for the third level inside a LinearLayout. Each checkbox toggles the selected flag on its bean,
 * so selection lives in the data and survives view recycling. setData installs the list and
 * registers a confirm callback on SelectReceiverAdminActivity, which later walks all three levels
 * through getSelectId. Taps are reported through two static listeners that are shared by every
 * adapter instance.
 */
package mobile.junong.admin.adapter.mine;

import android.content.Context;
import android.util.Log;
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
import mobile.junong.admin.activity.mine.SelectReceiverAdminActivity;
import mobile.junong.admin.module.mine.AnnunicateReceiverAdminBean;

public class SelectReceiverAdminAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    /**
     * Every getter reads groups from here, and the default empty list gives zero groups until
     * setData runs.
     */
    private List<AnnunicateReceiverAdminBean.DepartMentBean.DepartMentsBeanXXX.DepartMentsBeanXX> parentList = new ArrayList<>();

    /**
     * Static, so the most recently registered listener receives group-checkbox events from any
     * adapter instance.
     */
    public static OnClickDepartmentListener onClickDepartmentListener;
    /**
     * Invoked directly when a third-level row is tapped, so it has to be registered before any
     * such tap.
     */
    public static OnClickFactoryListener onClickFactoryListener;


    public SelectReceiverAdminAdapter(Context activity) {
        this.mContext = activity;
    }

    public void setData(List<AnnunicateReceiverAdminBean.DepartMentBean.DepartMentsBeanXXX.DepartMentsBeanXX> list) {
        this.parentList = list;

        notifyDataSetChanged();
        // The callback captures this list and reads its selected flags only when the activity
        // asks, so it reflects taps made after setData.
        SelectReceiverAdminActivity.setOnConfirmClickListener(new SelectReceiverAdminActivity.OnConfirmClickListener() {
            @Override
            public String[] selectId() {
                return getSelectId(list);
            }
        });
    }

    @Override
    public int getGroupCount() {
        return parentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Only the second level counts as children; third-level items are drawn inside each child
        // row rather than as list entries.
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
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids restart at 0 in every group, so they are unique only within a group, and
        // hasStableIds returns false accordingly.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        GroupViewHoler holder;
        // A recycled view carries its holder in the tag, so only new views are inflated.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_select_receiver, viewGroup, false);
            holder = new GroupViewHoler();
            view.setTag(holder);
        } else {
            holder = (GroupViewHoler) view.getTag();
        }
        // Views are looked up again on every bind, even for a recycled holder, so the holder only
        // saves the allocation.
        holder.lly_item_parent_view = (LinearLayout) view.findViewById(R.id.lly_item_parent_view);
        holder.rl_cb = (RelativeLayout) view.findViewById(R.id.rl_cb);
        holder.cb_item = (ImageView) view.findViewById(R.id.cb_item);
        // The image mirrors the bean's flag, so a recycled row shows the state of the group it now
        // displays.
        holder.cb_item.setSelected(this.parentList.get(groupPosition).isSelected());
        final GroupViewHoler holer = holder;
        // A fresh listener is attached on each bind so the closure captures the current
        // groupPosition, not the one the view was built for.
        holder.rl_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.rl_cb) {
                    // The image's selected state, kept in step with the bean, decides the
                    // direction of the toggle. Only the group flag changes; its children keep
                    // their own flags.
                    if (holer.cb_item.isSelected()) {
                        holer.cb_item.setSelected(false);
                        parentList.get(groupPosition).setSelected(false);
                        if (onClickDepartmentListener != null)
                            onClickDepartmentListener.onSelect(false);
                    } else {
                        holer.cb_item.setSelected(true);
                        parentList.get(groupPosition).setSelected(true);
                        if (onClickDepartmentListener != null)
                            onClickDepartmentListener.onSelect(true);
                    }
                }
            }
        });

        holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        holder.tv_name.setText(parentList.get(groupPosition).getName());
        // Groups get a fixed background color, while child rows that share this layout set none.
        holder.lly_item_parent_view.setBackgroundColor(mContext.getResources().getColor(R.color.color_fafbfb));

        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        final ChildViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_select_receiver, viewGroup, false);
            holder = new ChildViewHolder();
            view.setTag(holder);
        } else {
            holder = (ChildViewHolder) view.getTag();
        }

        holder.lly_item_parent_view = (LinearLayout) view.findViewById(R.id.lly_item_parent_view);
        holder.rl_cb = (RelativeLayout) view.findViewById(R.id.rl_cb);
        holder.cb_item = (ImageView) view.findViewById(R.id.cb_item);
        holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        holder.view_line = view.findViewById(R.id.view_line);
        holder.lly_grandson = (LinearLayout) view.findViewById(R.id.lly_grandson);

        // Child rows reuse the group layout but take checkbox size and padding from their own
        // dimension resources to mark the second level. Third-level rows do the same with
        // different resources.
        ViewGroup.LayoutParams param = holder.cb_item.getLayoutParams();
        param.height = mContext.getResources().getDimensionPixelSize(R.dimen.px_32);
        param.width = mContext.getResources().getDimensionPixelSize(R.dimen.px_32);
        holder.cb_item.setLayoutParams(param);

        holder.cb_item.setSelected(parentList.get(groupPosition).getDepartMents().get(childPosition).isSelected());
        holder.view_line.setVisibility(View.VISIBLE);
        holder.tv_name.setText(parentList.get(groupPosition).getDepartMents().get(childPosition).getName());
        holder.tv_name.setTextSize(14);
        int paddingLeft = mContext.getResources().getDimensionPixelSize(R.dimen.px_35);
        int paddingTop = mContext.getResources().getDimensionPixelSize(R.dimen.px_15);
        int paddingRight = mContext.getResources().getDimensionPixelSize(R.dimen.px_20);
        int paddingBottom = mContext.getResources().getDimensionPixelSize(R.dimen.px_15);
        holder.rl_cb.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        holder.rl_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.rl_cb) {
                    // Unchecking a child also clears its group's flag, while checking one leaves
                    // the group untouched. The group image catches up only when the list redraws
                    // that row.
                    if (holder.cb_item.isSelected()) {
                        holder.cb_item.setSelected(false);
                        parentList.get(groupPosition).getDepartMents().get(childPosition).setSelected(false);
                        parentList.get(groupPosition).setSelected(false);
                    } else {
                        holder.cb_item.setSelected(true);
                        parentList.get(groupPosition).getDepartMents().get(childPosition).setSelected(true);
                    }
                }
            }
        });
        // initGrandSonView is declared to throw Exception. Any failure while building third-level
        // rows is printed, and the child row is still returned without them.
        try {
            // A recycled child row still holds the nested rows of the child it showed before. They
            // are removed before rebuilding, otherwise rows would pile up.
            if (holder.lly_grandson.getChildCount() > 0)
                holder.lly_grandson.removeAllViews();
            initGrandSonView(groupPosition, childPosition, holder.lly_grandson, parentList.get(groupPosition).getDepartMents().get(childPosition).getDepartMents());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Holds the group row's views and is reused through the view tag.
     */
    private class GroupViewHoler {
        LinearLayout lly_item_parent_view;
        RelativeLayout rl_cb;
        ImageView cb_item;
        TextView tv_name;

    }

    static class ChildViewHolder {
        LinearLayout lly_item_parent_view;
        RelativeLayout rl_cb;
        ImageView cb_item;
        TextView tv_name;
        View view_line;
        LinearLayout lly_grandson;
    }

    static class GrandSonViewHolder {
        LinearLayout lly_item_parent_view;
        RelativeLayout rl_cb;
        ImageView cb_item;
        TextView tv_name;
        View view_line;
        LinearLayout lly_grandson;
    }


    /**
     * Inflates one item_select_receiver row per third-level bean and appends it to the child's
     * container, styled with its own checkbox size and padding. Each row's click toggles the bean
     * at the index captured in finalI.
     */
    private void initGrandSonView(final int groupPositon, final int childPosition, LinearLayout lly_grandson, final List<AnnunicateReceiverAdminBean.DepartMentBean.DepartMentsBeanXXX.DepartMentsBeanXX.DepartMentsBeanX.DepartMentsBean> list) throws Exception {
        Log.i("aa", "initGrandSonView" + list.size());
        for (int i = 0; i < list.size(); i++) {
            // Inflated without a parent, so the root's XML layout attributes are not applied and
            // addView gives it the container's default parameters.
            final View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_receiver, null, false);
            lly_grandson.removeView(view);
            lly_grandson.addView(view);
            TextView tv_name_grandson = (TextView) view.findViewById(R.id.tv_name);
            RelativeLayout rl_cb_grandson = (RelativeLayout) view.findViewById(R.id.rl_cb);
            final ImageView cb_item_grandson = (ImageView) view.findViewById(R.id.cb_item);

            tv_name_grandson.setTextSize(13);
            tv_name_grandson.setText(list.get(i).getName());
            ViewGroup.LayoutParams param = cb_item_grandson.getLayoutParams();
            param.height = mContext.getResources().getDimensionPixelSize(R.dimen.px_30);
            param.width = mContext.getResources().getDimensionPixelSize(R.dimen.px_30);
            cb_item_grandson.setLayoutParams(param);

            cb_item_grandson.setSelected(list.get(i).isSelected());
            int paddingLeft = mContext.getResources().getDimensionPixelSize(R.dimen.px_42);
            int paddingTop = mContext.getResources().getDimensionPixelSize(R.dimen.px_15);
            int paddingRight = mContext.getResources().getDimensionPixelSize(R.dimen.px_20);
            int paddingBottom = mContext.getResources().getDimensionPixelSize(R.dimen.px_15);
            rl_cb_grandson.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            // Copied into a final local so the click listener captures this iteration's index.
            final int finalI = i;
            rl_cb_grandson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getId() == R.id.rl_cb) {
                        // Unchecking calls notifyDataSetChanged, which rebuilds every visible
                        // child row and its nested rows from the beans. Checking updates only this
                        // image.
                        if (cb_item_grandson.isSelected()) {
                            cb_item_grandson.setSelected(false);
                            list.get(finalI).setSelected(false);
                            // Reports the new state to whichever factory listener was registered
                            // last.
                            onClickFactoryListener.clickFactory(false);
                            notifyDataSetChanged();
                        } else {
                            cb_item_grandson.setSelected(true);
                            list.get(finalI).setSelected(true);
                            onClickFactoryListener.clickFactory(true);
                        }
                    }
                }
            });
        }
    }

    //    列表类型0.代表全全选择
    //    列表类型1.代表全部反选
    private void selectOrUnSelectAllChild(int type, List<AnnunicateReceiverAdminBean.DepartMentBean.DepartMentsBeanXXX.DepartMentsBeanXX.DepartMentsBeanX> childList) {
        // Type 0 sets every second-level bean and all of its third-level beans selected. Any other
        // value clears them all, and then the list redraws.
        if (type == 0) {
            for (int i = 0; i < childList.size(); i++) {
                childList.get(i).setSelected(true);
                for (int j = 0; j < childList.get(i).getDepartMents().size(); j++) {
                    childList.get(i).getDepartMents().get(j).setSelected(true);
                }
            }
        } else {
            for (int i = 0; i < childList.size(); i++) {
                childList.get(i).setSelected(false);
                for (int j = 0; j < childList.get(i).getDepartMents().size(); j++) {
                    childList.get(i).getDepartMents().get(j).setSelected(false);
                }
            }
        }
        notifyDataSetChanged();
    }

    //    列表类型0.代表全全选择
//    列表类型1.代表全部反选
    private void selectOrUnSelectAllGrandSon(int type, List<AnnunicateReceiverAdminBean.DepartMentBean.DepartMentsBeanXXX.DepartMentsBeanXX.DepartMentsBeanX.DepartMentsBean> grandList) {
        // Type 0 selects every third-level bean in the list and any other value clears them,
        // followed by a redraw.
        if (type == 0) {
            for (int i = 0; i < grandList.size(); i++) {
                grandList.get(i).setSelected(true);
            }
        } else {
            for (int i = 0; i < grandList.size(); i++) {
                grandList.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Walks all three levels in order and collects each selected bean independently, so a selected
     * group and its selected children are all listed. Ids get a trailing comma and names a
     * trailing " |". For example, selected group A (id 1) and its child B (id 5) give {"1,5,", "A
     * |B |"}, and nothing selected gives two empty strings.
     */
    private String[] getSelectId(List<AnnunicateReceiverAdminBean.DepartMentBean.DepartMentsBeanXXX.DepartMentsBeanXX> list) {
        String getTypeIds = "";
        String users = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                getTypeIds += list.get(i).getId() + ",";
                users += list.get(i).getName() + " |";
            }
            for (int j = 0; j < list.get(i).getDepartMents().size(); j++) {
                if (list.get(i).getDepartMents().get(j).isSelected()) {
                    getTypeIds += list.get(i).getDepartMents().get(j).getId() + ",";
                    users += list.get(i).getDepartMents().get(j).getName() + " |";
                }

                for (int k = 0; k < list.get(i).getDepartMents().get(j).getDepartMents().size(); k++) {
                    if (list.get(i).getDepartMents().get(j).getDepartMents().get(k).isSelected()) {
                        getTypeIds += list.get(i).getDepartMents().get(j).getDepartMents().get(k).getId() + ",";
                        users += list.get(i).getDepartMents().get(j).getDepartMents().get(k).getName() + " |";
                    }
                }
            }

        }
        // Index 0 holds the ids and index 1 holds the display names.
        return new String[]{getTypeIds, users};
    }


    /**
     * Replaces the static department listener for all instances at once.
     */
    public static void setOnClickDepartmentListener(OnClickDepartmentListener onClick) {
        onClickDepartmentListener = onClick;
    }

    /**
     * Replaces the static third-level listener for all instances at once.
     */
    public static void setOnClickFactoryListener(OnClickFactoryListener onClickFactoryListener1) {
        onClickFactoryListener = onClickFactoryListener1;
    }

    /**
     * Receives the new checked state of a group row after it is tapped.
     */
    public interface OnClickDepartmentListener {
        void onSelect(boolean isSelect);
    }

    /**
     * Receives the new checked state of a third-level row after it is tapped.
     */
    public interface OnClickFactoryListener {
        void clickFactory(boolean isSelected);
    }
}
