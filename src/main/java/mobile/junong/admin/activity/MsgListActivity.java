/*
 * Message center list built on RefreshBaseActivity. The field type selects a time window: 0 all, 1
 * last day, 2 last three days, 3 last week, 4 last month. The user chooses it from a picker opened
 * by the title bar's right action. Each choice stores the index and calls loadData, which relabels
 * the right text and requests that window's messages for the current page. Fresh data and cached
 * data both go to onDataSuccess with different empty-state statuses, and rows are ItemMsg holders.
 */
package mobile.junong.admin.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseActivity;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.view.TitleView;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Msg;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.DataUtil;
import mobile.junong.admin.utils.DateUtils;

/**
 * @call 消息列表页面
 */
public class MsgListActivity extends RefreshBaseActivity<Msg> {


    @Bind(R.id.title_view)
    TitleView titleView;

    private int type;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The container and the list share the same light background, matching the spacing left by
        // the row margins.
        getRefreshViewLayout().setBackgroundColor(Color.parseColor("#eeeeee"));
        getRefreshView().setBackgroundColor(Color.parseColor("#eeeeee"));

        titleView.setShow(1,2);
        titleView.setTextIcon("消息中心", "", "筛选", R.drawable.onecode_icon_back_w, 0);
        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int action) {
                // Action 1 is the left back icon and action 2 is the right filter text.
                if (action == 1) {
                    onBackPressed();
                } else if (action == 2) {
                    // The order of these labels defines the index stored in type and must match
                    // the ternary in loadData.
                    ArrayList<String> items = new ArrayList<String>();
                    items.add("全部");
                    items.add("近一天");
                    items.add("近三天");
                    items.add("近一周");
                    items.add("近一月");
                    // Passing the current type preselects the window the user last chose.
                    DataUtil.showItemSelect(MsgListActivity.this, items, type, new OptionsPickerView.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            type = options1;
                            loadData(false,false);
                        }
                    });
                }
            }
        });
        // Starts at 0 (all messages) before the first request.
        type = 0;
        loadData(false, false);
    }

    @Override
    public void loadData(boolean getMore, boolean fromUser) {
        super.loadData(getMore, fromUser);
        // Shows the active window on the right text; for example, type 3 shows "近一周", and 0 or any
        // unmapped value falls back to "筛选".
        titleView.getRightTextView().setText(type == 1 ? "近一天" : type == 2 ? "近三天" : type == 3 ? "近一周" : type == 4 ? "近一月" : "筛选");
        Http.init().msgList(nowPage, LOAD_COUNT, type, this, new HttpCallBack<List<Msg>>() {
            @Override
            public void onSuccess(List<Msg> data) {
                super.onSuccess(data);
                // An empty or null success result is reported with the NULL_DATA status.
                onDataSuccess(data, SYSTEN_STATUS.NULL_DATA,false);
            }


            @Override
            public void onCache(List<Msg> data) {
                super.onCache(data);
                // Cached data is delivered with the API_ERROR status, which the base class uses if
                // the cache holds nothing.
                onDataSuccess(data, SYSTEN_STATUS.API_ERROR,false);
            }


        });
    }

    @Override
    protected BaseViewHolder<Msg> getItem(int viewType) {
        return new ItemMsg();
    }

    /**
     * Returns "MsgListActivity" for this class.
     */
    public String getPageName() {
        return this.getClass().getSimpleName();
    }

    public class ItemMsg extends BaseViewHolder<Msg> {

        public ItemMsg() {
            // Inflated without a parent, so the row has no RecyclerView layout params until they
            // are set below.
            super(View.inflate(MsgListActivity.this, R.layout.app_item_msg, null));
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margin m is 10 * dp truncated to an int and applied to all four sides of the
            // row.
            int m = (int) (10 * dp);
            params.setMargins(m, m, m, m);
            itemView.setLayoutParams(params);
        }

        @Bind(R.id.item_time)
        TextView time;
        @Bind(R.id.item_title)
        TextView title;
        @Bind(R.id.item_desc)
        TextView desc;

        @Override
        public void initView(Msg s, int po) {
            // Formats the message's createDate through DateUtils with the pattern year-month-day
            // hour:minute.
            time.setText(DateUtils.getSelf().getTimeStr(s.createDate, "yyyy-MM-dd HH:mm"));
            title.setText(s.institutionName);
            desc.setText(s.content);
        }
    }
}
