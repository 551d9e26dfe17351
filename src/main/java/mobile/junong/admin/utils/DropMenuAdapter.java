/*
 * Supplies tab titles and drop-down panels to the filter menu library. Every panel is a
 * single-choice list of the same ten sample strings, and a tap forwards the chosen text to the
 * OnFilterDoneListener given at construction.
 */
package mobile.junong.admin.utils;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;

import alnolin.lib.onecode.utils.StringUtils;

import com.baiiu.filter.adapter.MenuAdapter;
import com.baiiu.filter.adapter.SimpleTextAdapter;
import com.baiiu.filter.interfaces.OnFilterDoneListener;
import com.baiiu.filter.interfaces.OnFilterItemClickListener;
import com.baiiu.filter.typeview.SingleListView;
import com.baiiu.filter.util.UIUtil;
import com.baiiu.filter.view.FilterCheckedTextView;

import java.util.ArrayList;
import java.util.List;

public class DropMenuAdapter implements MenuAdapter {

    private final Context mContext;
    private OnFilterDoneListener onFilterDoneListener;
    private String[] titles;

    public DropMenuAdapter(Context mContext, String[] titles, OnFilterDoneListener onFilterDoneListener) {
        this.titles = titles;
        this.mContext = mContext;
        this.onFilterDoneListener = onFilterDoneListener;
    }

    @Override
    public int getMenuCount() {
        // A null titles array gives zero tabs.
        return titles != null ? titles.length : 0;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles != null ? titles[position] : "";
    }

    @Override
    public int getBottomMargin(int position) {
        // Every panel leaves a 180 dp bottom margin, converted to pixels for the screen density.
        return UIUtil.dp(mContext, 180);
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        final List<String> area = new ArrayList<>();
        // The same ten entries, "我是0" to "我是9", are built for every position; position only
        // reaches the adapter and the view tag.
        for (int i = 0; i < 10; i++) {
            area.add("我是" + i);
        }
        SingleListView<String> gridView = new SingleListView<String>(mContext).adapter(new SimpleTextAdapter<String>(area, mContext, position) {
            @Override
            public String provideText(String string, int position) {
                return string;
            }

            @Override
            protected void initCheckedTextView(FilterCheckedTextView checkedTextView, String string, int position) {
                // Each row's text is set to 14 sp.
                checkedTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }
        }).onItemClick(new OnFilterItemClickListener<String>() {
            @Override
            public void onItemClick(String item, Object viewTag) {
                // The tag is parsed as an int, and null counts as 0. For example, a tag of 2 and a
                // tap on "我是3" call onFilterDone(2, "我是3", "我是3").
                int position = StringUtils.toInt(viewTag == null ? "0" : viewTag.toString());
                // The item text is passed as both the shown title and the value.
                onFilterDone(position, item, item);
            }
        });

        // Stores the menu position on the view.
        gridView.setTag(position);
        return gridView;
    }

    //完成数据选择后，回调方法
    private void onFilterDone(int position, String positionTitle, String urlValue) {
        // With no listener, taps are ignored.
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(position, positionTitle, urlValue);
        }
    }
}
