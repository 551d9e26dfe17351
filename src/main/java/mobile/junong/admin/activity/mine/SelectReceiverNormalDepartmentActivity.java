/*
 * Lets the user pick notice receivers from a department tree: a parent department, its first child
 * department, and that child's own sub-departments listed below. initView starts one network
 * request, and on success the response fills the two header rows and factoryList, and addView
 * builds one checkable row per factoryList entry. Selection state lives in two places: the
 * selected flag of the two header ImageViews, and the select flag on each factoryList bean, which
 * each row click keeps in step with its ImageView. Confirm joins the chosen ids and names into
 * strings and returns them through setResult before finishing.
 */
package mobile.junong.admin.activity.mine;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.module.mine.AnnunicatalReceNormalDepartmentBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

public class SelectReceiverNormalDepartmentActivity extends BaseActivity {
    /**
     * Stays null until a response is parsed, and is set back to null when parsing fails; while it
     * is null, confirm leaves out both header entries.
     */
    private AnnunicatalReceNormalDepartmentBean annunicateBean = null;
    @Bind(R.id.lly_factory_list)
    LinearLayout lly_factory_list;
    @Bind(R.id.tv_admin_department_1)
    TextView tv_admin_department_1;
    @Bind(R.id.iv_cb_department_1)
    ImageView iv_cb_department_1;
    @Bind(R.id.tv_admin_department_2)
    TextView tv_admin_department_2;
    @Bind(R.id.iv_cb_department_2)
    ImageView iv_cb_department_2;
    @Bind(R.id.rl_cb1)
    RelativeLayout rl_cb1;
    @Bind(R.id.rl_cb2)
    RelativeLayout rl_cb2;
    /**
     * Holds the sub-departments of the response's first child department; each bean's select flag
     * is what getSelectId reads on confirm, not the row views.
     */
    private List<AnnunicatalReceNormalDepartmentBean.DepartMentBean.DepartMentsBeanX.DepartMentsBean> factoryList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_receiver_normal_department;
    }

    @Override
    public void initView() {
        // The data arrives asynchronously, so the views are filled only once onSuccess runs.
        callingAPI();
    }

    protected void callingAPI() {
        Http.init().getAnnunicateReceiverNormalDepartment(this, new HttpCallBack<AnnunicatalReceNormalDepartmentBean>() {
            @Override
            public void onSuccess(AnnunicatalReceNormalDepartmentBean bean) {
                super.onSuccess(bean);
                try {
                    annunicateBean = bean;
                    // Only index 0 of the child list is used; a missing department or an empty
                    // child list throws here, and the catch logs the error and clears
                    // annunicateBean.
                    factoryList.addAll(annunicateBean.getDepartMent().getDepartMents().get(0).getDepartMents());
                    tv_admin_department_1.setText(annunicateBean.getDepartMent().getName());
                    tv_admin_department_2.setText(annunicateBean.getDepartMent().getDepartMents().get(0).getName());
                    addView();
                } catch (Exception e) {
                    annunicateBean = null;
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.rl_cb1, R.id.rl_cb2, R.id.tv_confirm})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                {
                    // Example: header 1 checked with id 3 and name A, plus one selected
                    // sub-department with id 9 and name B, gives id "3,9," and name "A |B |", with
                    // the trailing separators kept.
                    String id = "";
                    String name = "";
                    if (iv_cb_department_1.isSelected() && annunicateBean != null) {
                        id += annunicateBean.getDepartMent().getId() + ",";
                        name += annunicateBean.getDepartMent().getName() + " |";
                     }
                        if (iv_cb_department_2.isSelected() && annunicateBean != null) {
                            id += annunicateBean.getDepartMent().getDepartMents().get(0).getId() + ",";
                            name += annunicateBean.getDepartMent().getDepartMents().get(0).getName() + " |";
                        }
                        id += getSelectId(factoryList)[0];
                        name += getSelectId(factoryList)[1];
                        // The result code is the app's permissions type parsed as an int rather
                        // than a fixed RESULT_OK; both strings travel as extras in the result
                        // Intent.
                        setResult(Integer.parseInt(App.getInstance().getPermissionsType()), new Intent().putExtra("ANNUNICATE_SELECT_RECEIVER_ID", id).putExtra("ANNUNICATE_SELECT_RECEIVER_NAME", name));
                        finish();
                    }
                    break;
            case R.id.rl_cb1:
                // The header rows only flip their ImageView selection and change no bean, because
                // confirm reads these two ImageViews directly.
                if (iv_cb_department_1.isSelected()) {
                    iv_cb_department_1.setSelected(false);
                }else {
                    iv_cb_department_1.setSelected(true);
                }
                break;

            case R.id.rl_cb2:
                if (iv_cb_department_2.isSelected()) {
                    iv_cb_department_2.setSelected(false);
                }else {
                    iv_cb_department_2.setSelected(true);
                }
                break;
        }
    }

    private void addView() {
        View view;
        TextView tv_name;
        RelativeLayout rl_cb;
        // Rebuilds the list from scratch so the rows always mirror factoryList, with each row's
        // initial checked state taken from its bean.
        if (lly_factory_list.getChildCount() > 0) {
            lly_factory_list.removeAllViews();
        }
        for (int i = 0; i < factoryList.size(); i++) {
            view = View.inflate(this, R.layout.item_select_receiver, null);
            lly_factory_list.removeView(view);
            lly_factory_list.addView(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            rl_cb = (RelativeLayout) view.findViewById(R.id.rl_cb);
            final ImageView cb_item = (ImageView) view.findViewById(R.id.cb_item);

            tv_name.setText(factoryList.get(i).getName());
            // The item layout's text and checkbox are resized in code for this screen: 13sp text,
            // a px_30 square checkbox, and a px_45 left padding on the row.
            tv_name.setTextSize(13);
            ViewGroup.LayoutParams params = cb_item.getLayoutParams();
            params.height = getResources().getDimensionPixelSize(R.dimen.px_30);
            params.width = getResources().getDimensionPixelSize(R.dimen.px_30);
            cb_item.setLayoutParams(params);
            cb_item.setSelected(factoryList.get(i).isSelect());
            rl_cb.setPadding(getResources().getDimensionPixelSize(R.dimen.px_45), getResources().getDimensionPixelSize(R.dimen.px_15), getResources().getDimensionPixelSize(R.dimen.px_20), getResources().getDimensionPixelSize(R.dimen.px_15));
            // Captures the loop index so each listener updates its own bean; the index matches
            // only while factoryList keeps the order it had when the rows were built.
            final int finalI = i;
            rl_cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Changing the view and the bean together means confirm, which reads the
                    // beans, sees the same state the user sees.
                    if (cb_item.isSelected()) {
                        cb_item.setSelected(false);
                        factoryList.get(finalI).setSelect(false);
                    }else {
                        cb_item.setSelected(true);
                        factoryList.get(finalI).setSelect(true);
                    }
                }
            });
        }
    }

    /**
     * 全选不全选
     *
     * @param type 0 为全选，其他为全不选
     */
    private void selectOrUnSelectAllChild(int type) {
        if (type == 0) {
            iv_cb_department_1.setSelected(true);
            iv_cb_department_2.setSelected(true);
            for (int i = 0; i < factoryList.size(); i++) {
                factoryList.get(i).setSelect(true);
            }

        } else {
            iv_cb_department_1.setSelected(false);
            iv_cb_department_2.setSelected(false);
            for (int i = 0; i < factoryList.size(); i++) {
                factoryList.get(i).setSelect(false);
            }
        }
        // The beans changed, but the existing row ImageViews do not follow them, so the rows are
        // rebuilt to show the new flags.
        addView();
    }

    /**
     * Walks the list in order and, for each selected bean, appends its id plus "," and its name
     * plus " |"; index 0 holds the ids and index 1 the names, and an empty or wholly unselected
     * list gives two empty strings.
     */
    private String[] getSelectId(List<AnnunicatalReceNormalDepartmentBean.DepartMentBean.DepartMentsBeanX.DepartMentsBean> factoryList) {
        String id = "";
        String name = "";
        for (int i = 0; i < factoryList.size(); i++) {
            if (factoryList.get(i).isSelect()) {
                id += factoryList.get(i).getId() + ",";
                name += factoryList.get(i).getName() + " |";
            }
        }
        return new String[]{id, name};
    }
}
