/*
 * Shows a refreshable list of Persion entries fetched with departMentList. Each row can expand to
 * list the Admin entries for its id, fetched with queryAdmins. Tapping an admin opens a chat
 * through ImManager with that admin's username. Row holders are reused, so each holder keeps its
 * own expansion state in expandedPersion, selectposion and isShow. initView reconciles that state
 * with newly bound data, and isCurrent drops replies that arrive after the holder has moved to
 * another entry.
 */
package mobile.junong.admin.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.view.TitleView;

import com.android.volley.VolleyError;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.im.ImManager;
import mobile.junong.admin.module.Admin;
import mobile.junong.admin.module.Persion;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

public class PersionActivity extends RefreshBaseActivity<Persion> {

    @Bind(R.id.title_view)
    TitleView titleView;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The outer refresh layout and the list get the same gray so row margins show as gaps
        // between cards.
        getRefreshViewLayout().setBackgroundColor(Color.parseColor("#eeeeee"));
        getRefreshView().setBackgroundColor(Color.parseColor("#eeeeee"));
        titleView.setShow(1, 2);
        titleView.setTitle("选择联系人");
        loadData(false, false);
    }

    @Override
    protected BaseViewHolder<Persion> getItem(int viewType) {
        return new ItemPersion();
    }


    @Override
    public void loadData(final boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        // Both callbacks pass the list to onDataSuccess. They differ only in the status given:
        // NULL_DATA for a network reply and API_ERROR for cached data.
        Http.init().departMentList(this, new HttpCallBack<List<Persion>>() {
            @Override
            public void onSuccess(List<Persion> data) {
                super.onSuccess(data);
                onDataSuccess(data, SYSTEN_STATUS.NULL_DATA, false);
            }

            @Override
            public void onCache(List<Persion> data) {
                super.onCache(data);
                onDataSuccess(data, SYSTEN_STATUS.API_ERROR, false);
            }
        });
    }

    public class ItemPersion extends BaseViewHolder<Persion> {

        @Bind(R.id.item_name)
        TextView name;

        @Bind(R.id.image)
        TextView image;

        @Bind(R.id.lin)
        LinearLayout lin;

        @OnClick(R.id.persion_rel)
        public void rel(View view) {
            if (isShow) {
                isShow = false;
                lin.removeAllViews();
                // After a collapse, initView checks expandedPersion first, so a null value there
                // keeps the stale 0 from being compared.
                selectposion = 0;
                expandedPersion = null;
            } else {
                //展开
                selectposion = getAdapterPosition();
                expandedPersion = boundPersion;
                lin.removeAllViews();
                loadfromNet(boundPersion.id);
            }
        }

        private boolean isCurrent(int id) {
            // Both the expanded entry and the entry currently bound must carry the id. For
            // example, a row expanded for id 5 and rebound to id 8 before the reply ignores that
            // reply.
            return expandedPersion != null && expandedPersion.id == id && boundPersion != null && boundPersion.id == id;
        }

        private void loadfromNet(final int id) {
            // Set before the request returns, so a second tap collapses the row even if no admins
            // have arrived yet.
            isShow = true;
            Http.init().queryAdmins(id, this, new HttpCallBack<List<Admin>>() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    super.onErrorResponse(error);
                }

                @Override
                public void onSuccess(List<Admin> admins) {
                    super.onSuccess(admins);
                    if (isCurrent(id)) loadLin(admins);
                }

                @Override
                public void onCache(List<Admin> admins) {
                    super.onCache(admins);
                    if (isCurrent(id)) loadLin(admins);
                }
            });
        }

        private void loadLin(List<Admin> admins) {
            // A null or empty list leaves the row with no child views while isShow stays as
            // loadfromNet set it.
            if (admins == null || admins.size() == 0) return;
            isShow = true;
            // Cleared on each call so that, if both onCache and onSuccess deliver, the rows are
            // replaced rather than doubled.
            lin.removeAllViews();
            for (Admin admin : admins) {
                View view = View.inflate(PersionActivity.this, R.layout.app_item_persion, null);
                // Child rows reuse the item layout but hide its image view and show only the admin
                // name.
                view.findViewById(R.id.image).setVisibility(View.GONE);
                TextView nameView = (TextView) view.findViewById(R.id.item_name);
                nameView.setText(admin.name);

                // The username is stored as the tag so the shared click listener reads the right
                // admin for each row.
                view.findViewById(R.id.persion_rel).setTag(admin.username);
                view.findViewById(R.id.persion_rel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String tag = (String) v.getTag();
                        ImManager.goChat(PersionActivity.this, tag);
                    }
                });
                lin.addView(view);
            }

        }

        /**
         * boundPersion is the entry this holder last displayed, and expandedPersion is the entry
         * whose admins it was asked to show.
         */
        Persion boundPersion;
        Persion expandedPersion;

        /**
         * The adapter position at expand time; initView compares it to tell a rebind of the same
         * row from the same entry at another position.
         */
        int selectposion;
        boolean isShow = false;


        public ItemPersion() {
            super(View.inflate(PersionActivity.this, R.layout.app_item_persion, null));
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            // The margin is dp times 10, truncated to an int and applied on all four sides.
            int margin = ((int) (dp * 10));
            lp.setMargins(margin, margin, margin, margin);
            itemView.setLayoutParams(lp);
        }

        @Override
        public void initView(Persion data, int position) {
            name.setText(data.name);

            // When an expansion is recorded, a matching id at the recorded position fetches the
            // admins again. A matching id at another position, or a different id, clears the child
            // views.
            if (expandedPersion != null) {
                if (expandedPersion.id == data.id) {
                    //位置相同展开  位置不同 关闭
                    if (selectposion == position) {
                        // isShow is reset to false just below, so until the reply's loadLin sets
                        // it again, a tap expands instead of collapsing.
                        loadfromNet(expandedPersion.id);
                    } else {
                        lin.removeAllViews();
                    }
                } else {
                    if (expandedPersion.id != data.id) {
                        lin.removeAllViews();
                    }
                }
            }
            // Assigned after the fetch above is started, so when the reply arrives the bound id
            // matches and isCurrent lets it through.
            boundPersion = data;
            isShow = false;
        }
    }
}
