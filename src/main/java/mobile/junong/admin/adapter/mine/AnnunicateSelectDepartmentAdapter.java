/*
 * Feeds an ExpandableListView from two plain string lists. Each department is a group row, and
 * every group opens onto the same factory list, so a factory is chosen by its child position
 * alone. Each setter swaps its list and refreshes the view.
 */
package mobile.junong.admin.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Departments as groups of an ExpandableListView, each opening onto the list of factories.
 */
public class AnnunicateSelectDepartmentAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<String> departmentList = new ArrayList<>();
    private List<String> factoryList = new ArrayList<>();

    public AnnunicateSelectDepartmentAdapter(Context context) {
        this.mContext = context;
    }

    public void setDepartmentList(List<String> departmentList) {
        // A null list is swapped for an empty one, so the counts below never meet null.
        this.departmentList = departmentList == null ? new ArrayList<String>() : departmentList;
        notifyDataSetChanged();
    }

    public void setFactoryList(List<String> factoryList) {
        this.factoryList = factoryList == null ? new ArrayList<String>() : factoryList;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return departmentList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The group position is ignored: every department reports the full factory count.
        return factoryList.size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return departmentList.get(groupPosition);
    }

    @Override
    public String getChild(int groupPosition, int childPosition) {
        return factoryList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are simply positions, and hasStableIds reports them as stable.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are built from platform layouts and reused through convertView; only their
            // text1 is rewritten.
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every factory row can be clicked.
        return true;
    }
}
