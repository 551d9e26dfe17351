/*
 * Base for the three-column filter dropdowns. A subclass supplies the preference key and the
 * titles, and turns a JSON object into one list of CommMD options per column index. saveDataInit
 * must be called after construction, as the subclasses do: until then titles and dataMap are null
 * and the menu reports no columns. getView builds a single-choice list for a column and reports
 * each pick to the listener as column, title and id.
 */
package mobile.junong.admin.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.utils.StringUtils;

import com.alibaba.fastjson.JSONObject;
import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;
import com.baiiu.filter.typeview.SingleListView;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mobile.junong.admin.App;
import mobile.junong.admin.module.CommMD;

public abstract class BaseMenu implements MenuAdapter {

    private final Context mContext;
    private String[] titles;
    private Map<Integer, List<CommMD>> dataMap;
    private OnFilterDoneListener onFilterDoneListener;

    public abstract String getTag();

    public abstract String[] getTitles();

    /**
     * The data argument is not used here; subclasses pass it to saveDataInit themselves.
     */
    public BaseMenu(Context context, OnFilterDoneListener onFilterDoneListener, JSONObject data) {
        this.mContext = context;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    /**
     * 数据保存
     */
    public void saveDataInit(JSONObject json){
        // Fresh JSON is persisted in the app's SharedPreferences under getTag(). Without JSON, the
        // last persisted copy is reloaded, but only when it starts with "{".
        if(StringUtils.isNotEmpty(getTag()) && json != null){
            App.getInstance().getSP().edit().putString(getTag(), json.toString()).apply();
        }else if(StringUtils.isNotEmpty(getTag())){
            String str = App.getInstance().getSP().getString(getTag(), "");
            if(StringUtils.startWithTag(str, "{")){
                json = BaseModule.parseObject(str);
            }
        }
        // With an empty tag nothing is saved or loaded, and json reaches initData as given,
        // possibly null.
        titles = getTitles();
        dataMap = initData(json);
    }

    public abstract Map<Integer, List<CommMD>> initData(JSONObject json);

    public boolean hasData(){
        return dataMap != null && dataMap.size() > 0;
    }

    /**
     * Sentinel option: the click handler in getView recognises the id "all" and reports it as an
     * empty id.
     */
    public CommMD getAllCMD(){
        CommMD all = new CommMD();
        all.id = "all";
        all.name = "全部";
        return all;
    }

    @Override
    public int getMenuCount() {
        return titles != null ? titles.length : 0;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles != null ? titles[position] : "";
    }

    @Override
    public int getBottomMargin(int position) {
        // Every column gets the same fixed 180dp margin.
        return UIUtil.dp(mContext, 180);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {

        List<CommMD> list = dataMap != null ? dataMap.get(position) : null;

        // A column with no list still shows a single "全部" option.
        if(list == null){
            list = new ArrayList<>();
            list.add(getAllCMD());
        }

        SingleListView<CommMD> view = new SingleListView<CommMD>(mContext)
                .adapter(new SimpleTextAdapter<CommMD>(list, mContext, position) {
                    @Override
                    public String provideText(CommMD cmd, int position) {
                        return cmd != null ? cmd.name : "";
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView, CommMD item, int position) {
                        checkedTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    }
                }).onItemClick(new OnFilterItemClickListener<CommMD>() {
                    @Override
                    public void onItemClick(CommMD item, Object viewTag) {
                        // The tag arrives as an Object and is read as an int, with 0 when it is
                        // null.
                        int id = StringUtils.toInt(viewTag != null ? viewTag.toString() : "0");
                        String idStr = item != null ? item.id : "";
                        String titleStr = item != null ? item.name : "";
                        // Picking the sentinel resets the reported title to the column's own title
                        // and clears the id; for example, choosing "全部" in column 1 reports (1,
                        // titles[1], "").
                        if(StringUtils.equals(idStr, "all")){
                            titleStr = getTitleStr(id);
                        }
                        onFilterDone(id, titleStr, StringUtils.equals(idStr, "all") ? "" : idStr);
                    }
                });
        view.setTag(position);
        return view;
    }

    /**
     * Returns "" for an index outside titles, so an unexpected tag value cannot throw here.
     */
    private String getTitleStr(int i){
        return titles != null && titles.length > 0 && i >=0 && i < titles.length ? titles[i] : "";
    }

    /**
     * With a null listener a pick does nothing.
     */
    private void onFilterDone(int i,String titleStr,String id){
        if(onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(i, titleStr, id);
        }
    }

}
