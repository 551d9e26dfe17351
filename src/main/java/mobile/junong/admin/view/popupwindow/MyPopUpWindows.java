/*
 * Shows a list of MyPopupBean names in a PopupWindow positioned against an anchor view, and
 * reports a tap as the item's name and its integer getValue() through this class's own
 * IPopCallBack. The constructor only stores the context, list, anchor and callback. showPopup
 * inflates the layout, creates and sizes the window from the list length and the width style,
 * fills the list through PopupAdapter, paints a white background, shows the window and finally
 * attaches the click listener. The window and list view are kept in fields, so getWindow and the
 * listener act on whatever the latest showPopup call created.
 */
package mobile.junong.admin.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import alnolin.lib.onecode.utils.DensityUtil;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.MyPopupBean;

public class MyPopUpWindows {

    private Context mContext;
    private PopupWindow popwindow;
    private View parentView;

    private ListView listView;
    private List<MyPopupBean> list;
    private IPopCallBack callback;

    public MyPopUpWindows(final Context mContext, final List<MyPopupBean> list,
                          final View parentView, final IPopCallBack callback) {
        super();
        this.mContext = mContext;
        this.list = list;
        this.parentView = parentView;
        this.callback = callback;
    }

    /**
     * Receives the tapped item's name and integer value; it is invoked before the window is
     * dismissed.
     */
    public interface IPopCallBack {

        void callBack(String str, int value);
    }

    /**
     * Returns null until showPopup has created a window; afterwards it returns the window built by
     * the most recent call.
     */
    public PopupWindow getWindow() {
        return popwindow;
    }

    // 显示窗口样式,即显示哪个listview控件
    private View setView(final int popupWindowCount) {
        View view = null;
        // Only a count of 1 inflates popup_listview_layout. Its first list view is shown and the
        // other two hidden, since showPopup reads only first_listview.
        switch (popupWindowCount) {
            case 1:
                view = View.inflate(mContext, R.layout.popup_listview_layout, null);
                view.findViewById(R.id.first_listview).setVisibility(View.VISIBLE);
                view.findViewById(R.id.second_listview).setVisibility(View.GONE);
                view.findViewById(R.id.third_listview).setVisibility(View.GONE);
                break;
        }
        return view;
    }

    /**
     * 显示弹出列表
     *
     * @param popupWindowCount 显示的级数,目前只支持1
     * @param windowLoaction   窗口位置 0在屏幕的中央 1在屏幕的底部 2跟随点击的view
     * @param widthStyle       窗口宽度 0比点击的view窄200 1铺满 2等于点击的view宽度
     * @param topPositionClickable 第一个item 是否可点击 ,0不可点击 其他情况可以
     */
    public void showPopup(final int popupWindowCount, final int windowLoaction,
                          final int widthStyle, final int topPositionClickable) {
        final View view = setView(popupWindowCount);
        switch (widthStyle) {
            case 0:
                // 小于
                if (list.size() < 13) {
                    popwindow = new PopupWindow(view,
                                                parentView.getWidth() - 200,
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                true);
                } else {
                    popwindow = new PopupWindow(view,
                                                parentView.getWidth() - 200,
                                                (parentView.getHeight() / 2) + 200,
                                                true);
                }
                break;
            case 1:
                // 等于
                if (list.size() < 13) {
                    popwindow = new PopupWindow(view,
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                true);
                } else {
                    popwindow = new PopupWindow(view,
                                                ViewGroup.LayoutParams.MATCH_PARENT,
                                                (parentView.getHeight() / 2) + 200,
                                                true);
                }
                break;
            case 2:
                // The anchor's width, and from 7 items on a fixed 600 px height instead of
                // wrapping.
                if (list.size() < 7) {
                    popwindow = new PopupWindow(view,
                                                parentView.getWidth(),
                                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                                true);
                } else {
                    popwindow = new PopupWindow(view, parentView.getWidth(),
                                                600, true);
                }

                break;
        }
        // Stored in the field because setListener, called after showing, registers the click
        // handler on it.
        listView = (ListView) view.findViewById(R.id.first_listview);
        setData(list, listView);
        // A background set together with setOutsideTouchable lets a touch outside the window close
        // it.
        final ColorDrawable color = new ColorDrawable(Color.WHITE);
        popwindow.setBackgroundDrawable(color);
        popwindow.setOutsideTouchable(true);
        switch (windowLoaction) {
            case 0:
                popwindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                break;
            case 1:
                popwindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                break;
            case 2:
                // The anchor's top-left position inside its window; only the y value matters
                // below.
                final int[] panentLocation = new int[2];
                parentView.getLocationInWindow(panentLocation);

                final int length;
                // length is the item count, but at least 3, so short lists still need room for
                // three anchor-high rows.
                if (list.size() > 3) {
                    length = list.size();
                } else {
                    length = 3;
                }
                // isOver tests whether the space below the anchor is smaller than length
                // anchor-heights. Example: heightPixels 1920, anchor at y 1700 and 100 px tall, 4
                // items: 220 < 400, so it is true.
                final boolean isOver = (DensityUtil.heightPixels - panentLocation[1]) < (parentView.getMeasuredHeight() * (length));
                if (isOver) {
                    // The upward shift is count anchor heights plus one more plus 5; for the
                    // example 100*4 + 100 + 5 = 505, passed as -505 so the window sits above its
                    // normal drop-down spot.
                    int yoff = parentView.getMeasuredHeight();
                    final int count = list.size();
                    // An empty list skips the multiply, leaving a shift of two anchor heights plus
                    // 5.
                    if (count > 0) {
                        yoff = yoff * count;
                    }
                    yoff = yoff + parentView.getMeasuredHeight() + 5;
                    popwindow.showAsDropDown(parentView, 0, -yoff);
                } else {
                    // Enough room: the window opens directly below the anchor's bottom-left
                    // corner.
                    popwindow.showAsDropDown(parentView);
                }

                break;
        }

        setListener(topPositionClickable);

    }

    private void setListener(final int topPositionClickable) {
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> arg0, final View arg1, final int position,
                                    final long arg3) {
                // With topPositionClickable 0, a tap on the first row is ignored and the window
                // stays open; any other value makes every row selectable.
                if ((position == 0) && (topPositionClickable == 0)) {

                } else {
                    // The callback may be null; the window is dismissed after a tap in both cases.
                    if (callback != null) {
                        callback.callBack(list.get(position).getName(),
                                          list.get(position).getValue());
                    }
                    popwindow.dismiss();
                }

            }
        });
    }

    private void setData(final List<MyPopupBean> list, final ListView listView) {
        final PopupAdapter adapter = new PopupAdapter(list);
        listView.setAdapter(adapter);
    }

    /**
     * Adapter over the list passed to setData; each row shows only the bean's name.
     */
    private class PopupAdapter extends BaseAdapter {

        public PopupAdapter(final List<MyPopupBean> list) {
            this.list = list;
        }

        private List<MyPopupBean> list;

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(final int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(final int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder holder = null;
            // A row is inflated from item_popup only when the ListView has no recycled view to
            // offer; the ViewHolder kept in the tag avoids looking up the text view again on
            // reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.item_popup, null);
                holder.getView(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.poptext.setText(list.get(position).getName());
            return convertView;
        }

        class ViewHolder {

            TextView poptext;

            public void getView(final View v) {
                poptext = (TextView) v.findViewById(R.id.text);

            }
        }
    }
}
