/*
 * Lists the user's addresses from the server in a refreshable list, with one ItemAddress per row.
 * Rows can set the default address, delete after a confirmation, or open the edit screen; the
 * title bar's add action opens the same screen with no address. When started with isSelect true,
 * tapping a row returns that address as the "data" result and closes the screen. The list reloads
 * on create, after a delete, and when an EVENT_REFRESH event arrives.
 */
package mobile.junong.admin.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.Alert;
import alnolin.lib.onecode.view.TitleView;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Address;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;

import org.simple.eventbus.Subscriber;

public class UserAddressActivity extends RefreshBaseActivity<Address> {

    /**
     * Event tag that refreshList subscribes to; posting any string with it reloads the list.
     */
    public static final String EVENT_REFRESH = "event.address.list.refrsh";

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(this);
    }

    @Override
    protected BaseViewHolder<Address> getItem(int viewType) {
        return new ItemAddress();
    }

    /**
     * Row holder; item is the address last shown, and every action below works on it.
     */
    public class ItemAddress extends BaseViewHolder<Address> {
        @Bind(R.id.item_title)
        TextView title;
        @Bind(R.id.item_desc)
        TextView desc;
        @Bind(R.id.item_action)
        TextView action;
        private Address item;

        public ItemAddress() {
            super(View.inflate(UserAddressActivity.this, R.layout.app_item_address, null));
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Row taps do nothing unless the screen was opened for picking.
                    if (item != null && isSelect) {
                        setResult(RESULT_OK, new Intent().putExtra("data", item));
                        finish();
                    }
                }
            });
        }

        @Override
        public void initView(Address address, int position) {
            item = address;
            title.setText(String.format("%s    %s", item.people, item.mobile));
            desc.setText(item.address);
            // The default row reads 默认地址 with the on icon and highlight color; the others offer
            // 设为默认.
            action.setText(item.isDefault ? "默认地址" : "设为默认");
            action.setTextColor(ContextCompat.getColor(UserAddressActivity.this, item.isDefault ? R.color.main_show_color : R.color.main_txt));
            action.setCompoundDrawablesWithIntrinsicBounds(item.isDefault ? R.drawable.app_icon_radio_on : R.drawable.app_icon_radio_off, 0, 0, 0);
        }

        @OnClick(R.id.item_action)
        void action() {
            // Tapping the current default does nothing.
            if (item != null && !item.isDefault) {
                UiUtil.init().showDialog(UserAddressActivity.this, true);
                Http.init().addressDefault(item.id, UserAddressActivity.this, new HttpCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        super.onSuccess(aBoolean);
                        // On success the flags are set locally instead of reloading: only the
                        // address whose id matches becomes default, and all others are cleared.
                        for (Address address : list) {
                            address.isDefault = StringUtils.equals(address.id, item.id);
                        }
                        refreshAdapter(-1, 0);
                    }
                });
            }
        }

        @OnClick(R.id.item_null)
        void del() {
            new Alert.Builder(UserAddressActivity.this)
                    .setMessage("确定要删除？")
                    .setLeftButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            UiUtil.init().showDialog(UserAddressActivity.this, true);
                            // An empty id is sent if no address is bound; on success the list is
                            // fetched again rather than the row being removed in place.
                            Http.init().addressDel(item != null ? item.id : "", UserAddressActivity.this, new HttpCallBack<Boolean>() {
                                @Override
                                public void onSuccess(Boolean aBoolean) {
                                    super.onSuccess(aBoolean);
                                    loadData(false, false);
                                }
                            });
                        }
                    })
                    .setRightButton("取消", null)
                    .createShow();
        }

        @OnClick(R.id.item_null_s)
        void update() {
            // Passes the row's address so the save screen edits it; the add action passes null
            // instead.
            ActivityUtil.init().goUserAddressSave(UserAddressActivity.this, item);
        }
    }


    @Subscriber(tag = EVENT_REFRESH)
    public void refreshList(String s) {
        loadData(false, false);
    }

    /**
     * Read once in onCreate from the "isSelect" extra; false means a plain management list.
     */
    private boolean isSelect;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        // titleView is used right after super.onCreate, so it must be bound by then.
        titleView.setShow(1, 1);
        titleView.setTextIcon("收货地址", "", "", R.drawable.onecode_icon_back_w, R.drawable.app_title_add);
        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int action) {
                // Action 1 goes back; 2 opens the save screen with no address, for adding.
                if (action == 1) {
                    onBackPressed();
                } else if (action == 2) {
                    ActivityUtil.init().goUserAddressSave(UserAddressActivity.this, null);
                }
            }
        });
        loadData(false, false);
    }

    @Bind(R.id.title_view)
    TitleView titleView;

    @Override
    public void loadData(boolean isMore, boolean isUser) {
        super.loadData(isMore, isUser);
        // The whole list is fetched on each call, whatever isMore says.
        Http.init().addressList(this, new HttpCallBack<List<Address>>() {
            @Override
            public void onSuccess(List<Address> addresses) {
                super.onSuccess(addresses);
                // Server rows are passed with NULL_DATA as the status, and cached rows below with
                // API_ERROR.
                onDataSuccess(addresses, SYSTEN_STATUS.NULL_DATA, false);
            }

            @Override
            public void onCache(List<Address> t) {
                super.onCache(t);
                onDataSuccess(t, SYSTEN_STATUS.API_ERROR, false);
            }
        });
    }


    /**
     * The page name is the simple class name, UserAddressActivity.
     */
    public String getPageName() {
        return this.getClass().getSimpleName();
    }
}
