/*
 * Lets the user pick announcement receivers among departments and returns the chosen ids and names
 * to the calling activity. initView wires the expandable list and its adapter, then callingAPI
 * loads the department tree. Its success callback stores the bean, fills the list with the
 * departments nested under the first sub-department, and labels the two top rows. Tapping a row
 * flips the selected state of its checkbox image. Tapping confirm joins the checked rows' ids and
 * names with text from a static OnConfirmClickListener into the result Intent, then finishes.
 */
package mobile.junong.admin.activity.mine;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.adapter.mine.SelectReceiverAdminAdapter;
import mobile.junong.admin.module.mine.AnnunicateReceiverAdminBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

public class SelectReceiverAdminActivity extends BaseActivity {

    /**
     * Static, so every instance shares it and it outlives any one screen; the opener sets it
     * through setOnConfirmClickListener before confirm is tapped, otherwise its text is simply
     * left out.
     */
    public static OnConfirmClickListener onConfirmClickListener;
    @Bind(R.id.expandable_listview)
    ExpandableListView expandableListView;

    @Bind(R.id.tv_admin_department_1)
    TextView tv_admin_department_1;
    @Bind(R.id.tv_admin_department_2)
    TextView tv_admin_department_2;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    @Bind(R.id.iv_cb_department_1)
    ImageView iv_cb_department_1;
    @Bind(R.id.iv_cb_department_2)
    ImageView iv_cb_department_2;

    /**
     * Backing list for the adapter, filled by the network callback; callingAPI appends to it
     * rather than replacing its contents.
     */
    private List<AnnunicateReceiverAdminBean.DepartMentBean.DepartMentsBeanXXX.DepartMentsBeanXX> parentList = new ArrayList<>();

    private SelectReceiverAdminAdapter adminAdapter;

    private AnnunicateReceiverAdminBean annunicateBean = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_receiver_admin;
    }

    @Override
    public void initView() {

        adminAdapter = new SelectReceiverAdminAdapter(this);
        // Returning false lets the list expand or collapse the tapped group as usual.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        });
        // Returning true marks child clicks as handled, so the list does nothing further with
        // them.
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return true;
            }
        });
        SelectReceiverAdminAdapter.setOnClickDepartmentListener(new SelectReceiverAdminAdapter.OnClickDepartmentListener() {
            @Override
            public void onSelect(boolean isSelect) {

            }
        });
        SelectReceiverAdminAdapter.setOnClickFactoryListener(new SelectReceiverAdminAdapter.OnClickFactoryListener() {
            @Override
            public void clickFactory(boolean isSelect) {

            }
        });
        // The adapter is attached while still empty; the request below fills it later through
        // setData.
        expandableListView.setAdapter(adminAdapter);
        callingAPI();
    }

    protected void callingAPI() {
        Http.init().getAnnunicateReceiverAdmin(this, new HttpCallBack<AnnunicateReceiverAdminBean>() {
            @Override
            public void onSuccess(AnnunicateReceiverAdminBean bean) {
                super.onSuccess(bean);
                // Any exception in this block, such as get(0) on an empty sub-department list, is
                // caught and printed, which leaves the list and both labels as they were.
                try {
                    Log.i("aa", bean.toString());
                    annunicateBean = bean;
                    // Only the children of the first sub-department become list groups;
                    // sub-departments after index 0 are not shown.
                    parentList.addAll(bean.getDepartMent().getDepartMents().get(0).getDepartMents());
                    adminAdapter.setData(parentList);

                    tv_admin_department_1.setText(bean.getDepartMent().getName());
                    tv_admin_department_2.setText("制糖部");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.tv_confirm, R.id.rl_department_1, R.id.rl_department_2})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                String id = "";
                String name = "";
                // The null check covers a confirm tapped before the request succeeded, in which
                // case neither row adds anything. Example: top id 5 named A and first sub id 7
                // named B, both checked, plus a listener returning {"9","C"}, give id "5,7,9" and
                // name "A |B |C".
                if (iv_cb_department_1.isSelected() && annunicateBean != null) {
                    id += annunicateBean.getDepartMent().getId() + ",";
                    name += annunicateBean.getDepartMent().getName() + " |";
                }
                if (iv_cb_department_2.isSelected() && annunicateBean != null) {
                    id += annunicateBean.getDepartMent().getDepartMents().get(0).getId() + ",";
                    name += annunicateBean.getDepartMent().getDepartMents().get(0).getName() + " |";
                }

                if (onConfirmClickListener != null) {
                    // The returned array must hold at least two entries, id text at index 0 and
                    // name text at index 1; a null array adds nothing.
                    String[] dp = onConfirmClickListener.selectId();
                    if (dp != null) {
                        id += dp[0];
                        name += dp[1];
                    }
                }

                // The result code is the app's permission type parsed as an int, so that value
                // must be a numeric string; the caller reads the two extras back by these keys.
                setResult(Integer.parseInt(App.getInstance().getPermissionsType()),
                        new Intent().putExtra("ANNUNICATE_SELECT_RECEIVER_ID", id)
                                .putExtra("ANNUNICATE_SELECT_RECEIVER_NAME", name));
                finish();
                break;

            case R.id.rl_department_1:
                // The image's selected flag is the only record of this row's checked state, and
                // confirm reads it back.
                if (iv_cb_department_1.isSelected()) {
                    iv_cb_department_1.setSelected(false);
                } else {
                    iv_cb_department_1.setSelected(true);
                }
                break;
            case R.id.rl_department_2:
                if (iv_cb_department_2.isSelected()) {
                    iv_cb_department_2.setSelected(false);
                } else {
                    iv_cb_department_2.setSelected(true);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Supplies extra receiver text that confirm appends after the entries for the checked rows.
     */
    public interface OnConfirmClickListener {
        public String[] selectId();
    }


    public static void setOnConfirmClickListener(OnConfirmClickListener clickListener) {
        onConfirmClickListener = clickListener;
    }

    /**
     * 设置所有部门及其子部门的选择状态
     *
     * @param type  0 全选，其他 全不选
     * @param dList 部门列表
     */
    private void selectOrUnSelectAllChild(int type, List<AnnunicateReceiverAdminBean.DepartMentBean.DepartMentsBeanXXX.DepartMentsBeanXX> dList) {

        // Walks three levels (each department, its children and their children) and sets the same
        // flag on all of them; any nonzero type takes the else branch, which clears those same
        // three levels.
        if (type == 0) {//选择
            for (int i = 0; i < dList.size(); i++) {//设置一级列表
                dList.get(i).setSelected(true);
                for (int j = 0; j < dList.get(i).getDepartMents().size(); j++) {//设置二级列表
                    dList.get(i).getDepartMents().get(j).setSelected(true);
                    for (int k = 0; k < dList.get(i).getDepartMents().get(j).getDepartMents().size(); k++) {
                        dList.get(i).getDepartMents().get(j).getDepartMents().get(k).setSelected(true);
                    }
                }
            }


        } else {

            for (int i = 0; i < dList.size(); i++) {
                dList.get(i).setSelected(false);
                for (int j = 0; j < dList.get(i).getDepartMents().size(); j++) {
                    dList.get(i).getDepartMents().get(j).setSelected(false);
                    for (int k = 0; k < dList.get(i).getDepartMents().get(j).getDepartMents().size(); k++) {
                        dList.get(i).getDepartMents().get(j).getDepartMents().get(k).setSelected(false);
                    }
                }
            }
        }
    }
}
