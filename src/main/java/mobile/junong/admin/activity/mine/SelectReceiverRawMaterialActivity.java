/*
 * Lets the user pick notice receivers from one department and its direct sub-departments. initView
 * makes the header row toggle its checkbox and then starts the request, and onSuccess fills the
 * header name and factoryList and builds one checkable row per entry through addView, which reLoad
 * also calls. Each row click flips both its ImageView and its bean's selected flag. Confirm
 * combines the header checkbox with the selected beans into id and name strings that are returned
 * through setResult.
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
import alnolin.lib.onecode.base.SYSTEN_STATUS;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.module.mine.AnnunicateReceiverRawMaterialBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

public class SelectReceiverRawMaterialActivity extends BaseActivity {
    /**
     * Holds the response's sub-departments; each bean's selected flag, not the row view, is what
     * getSelectId reads on confirm.
     */
    private List<AnnunicateReceiverRawMaterialBean.DepartMentBean.DepartMentsBean> factoryList = new ArrayList<>();
    /**
     * Assigned only after the list and header name are filled, so it stays null when the response
     * has no department, and confirm then ignores the header checkbox.
     */
    private AnnunicateReceiverRawMaterialBean annunicateBean = null;
    @Bind(R.id.lly_annunciate)
    LinearLayout lly_annunciate;
    @Bind(R.id.tv_admin_department_1)
    TextView tv_admin_department_1;
    @Bind(R.id.rl_cb)
    RelativeLayout rl_cb;
    @Bind(R.id.cb_item)
    ImageView cb_item1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_receiver_raw_material;
    }

    @Override
    public void initView() {
        // The header row only toggles its ImageView state, which confirm reads directly.
        rl_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cb_item1.isSelected()) {
                    cb_item1.setSelected(false);
                } else {
                    cb_item1.setSelected(true);
                }
            }
        });
       callingAPI();
    }

    protected void callingAPI() {
        Http.init().getAnnunicateReceiverRawMaterial(this, new HttpCallBack<AnnunicateReceiverRawMaterialBean>() {
            @Override
            public void onSuccess(AnnunicateReceiverRawMaterialBean bean) {
                super.onSuccess(bean);
                try {
                    // addAll appends to entries from any earlier response. A response without a
                    // department throws and is only logged, and is not kept for confirm.
                    factoryList.addAll(bean.getDepartMent().getDepartMents());
                    tv_admin_department_1.setText(bean.getDepartMent().getName());
                    annunicateBean = bean;
                    addView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void reLoad(SYSTEN_STATUS status) {
        super.reLoad(status);
        // After the base class reload, the rows are rebuilt from factoryList so they show each
        // bean's current selected flag.
        addView();
    }

    private void addView() {
        View view;
        TextView tv_name;
        RelativeLayout rl_cb;
        // Clearing first keeps exactly one row per entry across repeated calls from onSuccess,
        // reLoad and selectOrUnSelectAllChild.
        if (lly_annunciate.getChildCount() > 0) {
            lly_annunciate.removeAllViews();
        }
        for (int i = 0; i < factoryList.size(); i++) {
            view = View.inflate(this, R.layout.item_select_receiver, null);
            lly_annunciate.removeView(view);
            lly_annunciate.addView(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            rl_cb = (RelativeLayout) view.findViewById(R.id.rl_cb);
            final ImageView cb_item = (ImageView) view.findViewById(R.id.cb_item);

            tv_name.setText(factoryList.get(i).getName());
            // This screen uses the shared item layout with 15sp text and a px_35 left padding,
            // where the normal-department screen uses 13sp and px_45.
            tv_name.setTextSize(15);
            ViewGroup.LayoutParams params = cb_item.getLayoutParams();
            params.height = getResources().getDimensionPixelSize(R.dimen.px_30);
            params.width = getResources().getDimensionPixelSize(R.dimen.px_30);
            cb_item.setLayoutParams(params);
            cb_item.setSelected(factoryList.get(i).isSelected());
            rl_cb.setPadding(getResources().getDimensionPixelSize(R.dimen.px_35), getResources().getDimensionPixelSize(R.dimen.px_15), getResources().getDimensionPixelSize(R.dimen.px_20), getResources().getDimensionPixelSize(R.dimen.px_15));
            // finalI lets each listener address the bean at its own position.
            final int finalI = i;
            rl_cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cb_item.isSelected()) {
                        cb_item.setSelected(false);
                        factoryList.get(finalI).setSelected(false);
                    }else {
                        cb_item.setSelected(true);
                        factoryList.get(finalI).setSelected(true);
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
            for (int i = 0; i < factoryList.size(); i++) {
                factoryList.get(i).setSelected(true);
            }

        } else {
            for (int i = 0; i < factoryList.size(); i++) {
                factoryList.get(i).setSelected(false);
            }
        }
        // Existing row views do not follow changes to the beans, so the rows are rebuilt to show
        // the new flags.
        addView();
    }

    @OnClick({R.id.tv_confirm})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                {
                    String id = "";
                    String name= "";
                    // Example: header id 5 named P checked, with sub-departments 7 and 8 where
                    // only 8, named Y, is selected, gives id "5,8," and name "P |Y |".
                    if (cb_item1.isSelected() && annunicateBean != null) {
                        id += annunicateBean.getDepartMent().getId() + ",";
                        name+=annunicateBean.getDepartMent().getName()+" |";
                    }
                    id += getSelectId(factoryList)[0];
                    name += getSelectId(factoryList)[1];
                    // The result code is the app's permissions type parsed as an int, and the two
                    // strings are passed back as Intent extras.
                    setResult(Integer.parseInt(App.getInstance().getPermissionsType()), new Intent().putExtra("ANNUNICATE_SELECT_RECEIVER_ID", id).putExtra("ANNUNICATE_SELECT_RECEIVER_NAME", name));
                    finish();
                }
                break;
        }
    }

    /**
     * The parameter shadows the field. Each selected entry adds its id plus "," and its name plus
     * " |", and when nothing is selected the result is two empty strings.
     */
    private String[] getSelectId(List<AnnunicateReceiverRawMaterialBean.DepartMentBean.DepartMentsBean> factoryList) {
        String id = "";
        String name = "";
        for (int i = 0; i < factoryList.size(); i++) {
            if (factoryList.get(i).isSelected()) {
                id += factoryList.get(i).getId() + ",";
                name += factoryList.get(i).getName() + " |";
            }
        }
        return new String[]{id, name};
    }
}
