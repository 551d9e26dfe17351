/*
 * Shows a tree of lower administrative departments fetched from the server. The user ticks entries
 * at three nested levels, plus the top department itself, and the ticked ids and names go back to
 * the caller. initView wires adapter callbacks that write each selected flag into the beans in
 * parentList and redraw through setData. callingAPI fills parentList when the response arrives.
 * Confirming walks the tree with getSelectId and returns the result before finishing. Selection
 * state lives in the beans, except the top department's, which is the selected state of
 * iv_cb_department_1.
 */
package mobile.junong.admin.activity.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.adapter.mine.SelectReceiverLowerAdminAdapter;
import mobile.junong.admin.module.mine.AnnunicateReceiverLowerAdminBean;
import mobile.junong.admin.module.mine.AnnunicateReceiverLowerAdminBean.DepartMentBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

/**
 * 公告通知收件人选择-下级行政部门
 */

public class SelectReceiverLowerAdminActivity extends BaseActivity {
    @Bind(R.id.expandable_listview)
    ExpandableListView expandableListView;
    @Bind(R.id.iv_cb_department_1)
    ImageView iv_cb_department_1;
    @Bind(R.id.tv_admin_department_1)
    TextView tv_admin_department_1;
    @Bind(R.id.rl_cb)
    RelativeLayout rl_cb;
    private SelectReceiverLowerAdminAdapter lowerAdminAdapter;
    /**
     * Departments under the top department; its beans carry the selection flags and the adapter is
     * fed from it. It is empty until the request succeeds.
     */
    private List<DepartMentBean.DepartMentsBeanXX> parentList = new ArrayList<>();
    /**
     * Stays null until callingAPI succeeds, which is why confirm checks it before reading the top
     * department.
     */
    private AnnunicateReceiverLowerAdminBean annunicateBean = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_receiver_lower_admin;
    }

    @Override
    public void initView() {
        lowerAdminAdapter = new SelectReceiverLowerAdminAdapter(this);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning false leaves group clicks to the list's default handling.
                return false;
            }
        });
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,int groupPosition, int childPosition, long id) {
                // Returning true consumes child clicks at the list level, so child selection only
                // changes through the adapter's own listener.
                return true;
            }
        });
        expandableListView.setAdapter(lowerAdminAdapter);
        lowerAdminAdapter.setOnGroupClickListener(new SelectReceiverLowerAdminAdapter.OnGroupClickListener() {
            @Override
            public void onGroupClick(int groupPosition, boolean flag) {
                // The adapter's positions index parentList directly, so its row order must match
                // parentList; setData redraws after each flag change.
                parentList.get(groupPosition).setSelected(flag);
                lowerAdminAdapter.setData(parentList);

            }
        });
        lowerAdminAdapter.setOnChildClickListener(new SelectReceiverLowerAdminAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int groupPosition, int childPosition, boolean flag) {
                parentList.get(groupPosition).getDepartMents().get(childPosition).setSelected(flag);
                lowerAdminAdapter.setData(parentList);
            }
        });
        lowerAdminAdapter.setOnGrandSonClickListener(new SelectReceiverLowerAdminAdapter.OnGrandSonClickListener() {
            @Override
            public void onGrandSonClick(int groupPosition, int childPosition, int grandSonPosition, boolean flag) {
                // Grandchild flags are reached by indexing three levels: group, then child, then
                // grandchild.
                parentList.get(groupPosition).getDepartMents().get(childPosition).getDepartMents().get(grandSonPosition).setSelected(flag);
                lowerAdminAdapter.setData(parentList);
            }
        });
        // The request starts only after the adapter and its listeners exist, so the response can
        // go straight into them.
        callingAPI();
    }

    protected void callingAPI() {
        Http.init().getAnnunicateReceiverLowerAdmin(this, new HttpCallBack<AnnunicateReceiverLowerAdminBean>() {
            @Override
            public void onSuccess(AnnunicateReceiverLowerAdminBean bean) {
                super.onSuccess(bean);
                // Any exception here, such as a missing department in the response, is printed and
                // swallowed, and steps already done, such as addAll, stay in effect.
                try {
                    annunicateBean=bean;
                    parentList.addAll(bean.getDepartMent().getDepartMents());
                    lowerAdminAdapter.setData(parentList);
                    tv_admin_department_1.setText(bean.getDepartMent().getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.tv_confirm, R.id.rl_cb})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                //获取Id ， Name
                String id = getSelectId(parentList)[0];
                String name = "";
                if (iv_cb_department_1.isSelected()&&annunicateBean!=null) {
                    // The top department's id goes after the others but its name goes before them:
                    // top id 1 named Top plus child 3 named A yields "3,1," and "Top |A |".
                    id = id + annunicateBean.getDepartMent().getId()+",";
                    name = annunicateBean.getDepartMent().getName()+" |";
                }
                // getSelectId walks the whole tree a second time here to get the names.
                name = name + getSelectId(parentList)[1];
                //带回页面
                setResult(Integer.parseInt(App.getInstance().getPermissionsType()), new Intent().putExtra("ANNUNICATE_SELECT_RECEIVER_ID", id).putExtra("ANNUNICATE_SELECT_RECEIVER_NAME", name));
                // The result set just above uses the app's permissions type parsed as an int as
                // its result code, with the id and name strings as extras; finish then returns to
                // the caller.
                finish();
                break;
            case R.id.rl_cb:
                //一级行政部门单独勾选
                if (iv_cb_department_1.isSelected()) {
                    // The top checkbox just flips its selected state; no bean records it.
                    iv_cb_department_1.setSelected(false);
                } else {
                    iv_cb_department_1.setSelected(true);
                }
                // parentList is unchanged here; the call only redraws the list after the toggle.
                lowerAdminAdapter.setData(parentList);
                break;
            default:
                break;
        }
    }

    //判断是否全选或全去，保存进javabean
    private void selectOrUnSelectAll(boolean flag, List<DepartMentBean.DepartMentsBeanXX> list) {
        // Sets the same flag on every node of all three levels. For example, one group with two
        // children, each having one grandchild, gets five flags set.
        if (flag) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(true);
                for (int j = 0; j < list.get(i).getDepartMents().size(); j++) {
                    list.get(i).getDepartMents().get(j).setSelected(true);
                    for (int k = 0; k < list.get(i).getDepartMents().get(j).getDepartMents().size(); k++) {
                        list.get(i).getDepartMents().get(j).getDepartMents().get(k).setSelected(true);
                    }
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
                for (int j = 0; j < list.get(i).getDepartMents().size(); j++) {
                    list.get(i).getDepartMents().get(j).setSelected(false);
                    for (int k = 0; k < list.get(i).getDepartMents().get(j).getDepartMents().size(); k++) {
                        list.get(i).getDepartMents().get(j).getDepartMents().get(k).setSelected(false);
                    }
                }
            }
        }
    }


    //判断是否全选或全去，2级去控制3级的全选或全去
    private void selectOrUnSelectAllChild(boolean flag, List<DepartMentBean.DepartMentsBeanXX.DepartMentsBeanX> list) {
        // Same as the method above but one level shallower: each given node and its direct
        // sub-departments.
        if (flag) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(true);
                for (int j = 0; j < list.get(i).getDepartMents().size(); j++) {
                    list.get(i).getDepartMents().get(j).setSelected(true);
                }
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
                for (int j = 0; j < list.get(i).getDepartMents().size(); j++) {
                    list.get(i).getDepartMents().get(j).setSelected(false);
                }
            }
        }
    }

    //判断是否全选或全去，3级去控制4级的全选或全去
    private void selectOrUnSelectAllGrandSon(boolean flag, List<DepartMentBean.DepartMentsBeanXX.DepartMentsBeanX.DepartMentsBean> list) {
        // Sets the flag on each node of a single level only.
        if (flag) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(true);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setSelected(false);
            }
        }
    }


    /**
     * Walks the tree depth first, adding a parent before its sub-departments, so output follows
     * tree order. Each level is checked on its own, so ticking a parent and its child lists both.
     * With nothing ticked, both strings come back empty.
     */
    private String[] getSelectId(List<DepartMentBean.DepartMentsBeanXX> list) {
        String id ="";
        String name ="";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelected()) {
                id = id + list.get(i).getId()+",";
                name = name + list.get(i).getName()+" |";
            }
            for (int j = 0; j < list.get(i).getDepartMents().size(); j++) {
                if (list.get(i).getDepartMents().get(j).isSelected()) {
                    id =id + list.get(i).getDepartMents().get(j).getId()+",";
                    name =name + list.get(i).getDepartMents().get(j).getName()+" |";
                }
                for (int k = 0; k < list.get(i).getDepartMents().get(j).getDepartMents().size(); k++) {
                    if (list.get(i).getDepartMents().get(j).getDepartMents().get(k).isSelected()) {
                        id =id + list.get(i).getDepartMents().get(j).getDepartMents().get(k).getId()+",";
                        name =name + list.get(i).getDepartMents().get(j).getDepartMents().get(k).getName()+" |";
                    }
                }
            }
        }
        return new String []{id,name};
    }


}
