/*
 * Lists a seller's stores and returns the tapped one to the calling screen. onCreate reads the
 * "sellerId" extra, sets up the title, and starts the first load. loadData fetches the whole list
 * through Http, and each result goes to the refresh base class through onDataSuccess. Rows are
 * ItemSellerStore holders. A tap on a loaded row puts that store in the result Intent and finishes
 * the activity. A post tagged EVENT_REFRESH reloads the list.
 */
package mobile.junong.admin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.view.TitleView;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.SellerStore;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

import org.simple.eventbus.Subscriber;

public class SellerStoreActivity extends RefreshBaseActivity<SellerStore> {

    /**
     * Other screens post with this tag to make an open list reload; the string must match exactly
     * for refreshList to receive it.
     */
    public static final String EVENT_REFRESH = "event.seller.store.list.refrsh";
    @Bind(R.id.title_view)
    TitleView titleView;
    private String sellerId;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sellerId = getIntent().getStringExtra("sellerId");
        titleView.setShow(1, 0);
        titleView.setTextIcon("商家门店", "", "", R.drawable.onecode_icon_back_w, 0);
        // sellerId is read before this first load, because loadData passes it straight to
        // sellerStoreList.
        loadData(false, false);
    }

    /**
     * Runs when an event with this tag is posted to an EventBus the activity is registered with;
     * the message content is not used.
     */
    @Subscriber(tag = EVENT_REFRESH)
    public void refreshList(String message) {
        loadData(false, false);
    }

    @Override
    public void loadData(boolean isUp, boolean isJia) {
        super.loadData(isUp, isJia);
        Http.init().sellerStoreList(sellerId, this, new HttpCallBack<List<SellerStore>>() {
            @Override
            public void onSuccess(List<SellerStore> data) {
                super.onSuccess(data);
                // A fresh network result passes SYSTEN_STATUS.NULL_DATA to onDataSuccess.
                onDataSuccess(data, SYSTEN_STATUS.NULL_DATA, false);
            }

            @Override
            public void onCache(List<SellerStore> data) {
                super.onCache(data);
                // A cached result passes API_ERROR instead, so the base class gets a different
                // status depending on whether the list came from cache or from the network.
                onDataSuccess(data, SYSTEN_STATUS.API_ERROR, false);
            }
        });
    }

    @Override
    protected BaseViewHolder<SellerStore> getItem(int viewType) {
        return new ItemSellerStore();
    }

    public String getPageName() {
        return getClass().getSimpleName();
    }

    public class ItemSellerStore extends BaseViewHolder<SellerStore> {
        @Bind(R.id.item_title)
        TextView title;
        @Bind(R.id.item_desc)
        TextView desc;
        private SellerStore item;

        public ItemSellerStore() {
            // Inflating with a null root leaves the row without RecyclerView layout params, which
            // is why they are set on the next line.
            super(View.inflate(SellerStoreActivity.this, R.layout.app_item_seller_store, null));
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row spans the list width and is as
            // tall as its content.
            itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is null until initView binds a store, so a tap on an unbound row does
                    // nothing.
                    if (item != null) {//返回结果
                        // The caller reads the chosen store from the "data" extra with RESULT_OK;
                        // putting it into an Intent requires SellerStore to be Serializable or
                        // Parcelable.
                        setResult(RESULT_OK,new Intent().putExtra("data",item));
                        finish();
                    }
                }
            });
        }

        @Override
        public void initView(SellerStore sellerStore, int position) {
            item = sellerStore;
            // Name and mobile are joined by four spaces, so name "A" and mobile "B" display as "A
            // B".
            title.setText(String.format("%s    %s", item.name, item.mobile));
            desc.setText(item.address);
        }
    }
}
