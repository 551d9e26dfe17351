package mobile.junong.admin.view.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import alnolin.lib.onecode.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mobile.junong.admin.R;

/**
 * Pop-up list of choices with a score each (an evaluation option and its points), shown by the
 * TextView that opened it. A tap reports the option's text and score and closes the list. The
 * options come in the map's own iteration order.
 */
public class MyPopUpWindow {

    private final Activity activity;
    private final List<String> names = new ArrayList<>();
    private final List<Integer> values = new ArrayList<>();
    private final View parentView;
    private final IPopCallBack callback;
    private PopupWindow popwindow;
    private ListView listView;

    public interface IPopCallBack {
        /** The tapped option's text and its score (0 for a missing score). */
        void callBack(String content, int statues);
    }

    public MyPopUpWindow(Activity activity, Map<String, Integer> map, TextView parentView, IPopCallBack callback) {
        this.activity = activity;
        this.parentView = parentView;
        this.callback = callback;
        if (map != null) {
            for (Map.Entry<String, Integer> entry : map.entrySet()) {
                names.add(entry.getKey());
                values.add(entry.getValue());
            }
        }
    }

    public PopupWindow getWindow() {
        return popwindow;
    }

    /**
     * Shows the list; the arguments mean the same as in {@link MyPopUpWindows#showPopup}.
     *
     * @param popupWindowCount     list levels; only 1 is supported
     * @param windowLoaction       0 screen centre, 1 screen bottom, 2 under (or over) the view
     * @param widthStyle           0 the view's width less 200px, 1 full width, 2 the view's width
     * @param topPositionClickable 0 makes the first option not clickable
     */
    public void showPopup(int popupWindowCount, int windowLoaction, int widthStyle, final int topPositionClickable) {
        View view = View.inflate(activity, R.layout.popup_listview_layout, null);
        view.findViewById(R.id.first_listview).setVisibility(View.VISIBLE);
        view.findViewById(R.id.second_listview).setVisibility(View.GONE);
        view.findViewById(R.id.third_listview).setVisibility(View.GONE);
        int size = names.size();
        int width;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        switch (widthStyle) {
            case 0:
                width = parentView.getWidth() - 200;
                if (size >= 13) height = parentView.getHeight() / 2 + 200;
                break;
            case 1:
                width = ViewGroup.LayoutParams.MATCH_PARENT;
                if (size >= 13) height = parentView.getHeight() / 2 + 200;
                break;
            default:
                width = parentView.getWidth();
                if (size >= 7) height = 600;
                break;
        }
        popwindow = new PopupWindow(view, width, height, true);
        listView = (ListView) view.findViewById(R.id.first_listview);
        listView.setAdapter(new PopupAdapter());
        popwindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popwindow.setOutsideTouchable(true);
        switch (windowLoaction) {
            case 0:
                popwindow.showAtLocation(parentView, Gravity.CENTER, 0, 0);
                break;
            case 1:
                popwindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
                break;
            default:
                int[] location = new int[2];
                parentView.getLocationInWindow(location);
                int rows = Math.max(size, 3);
                // Opens above the view when the rows would not fit below it.
                boolean isOver = (DensityUtil.heightPixels - location[1]) < parentView.getMeasuredHeight() * rows;
                if (isOver) {
                    int yoff = parentView.getMeasuredHeight() * Math.max(size, 1) + parentView.getMeasuredHeight() + 5;
                    popwindow.showAsDropDown(parentView, 0, -yoff);
                } else {
                    popwindow.showAsDropDown(parentView);
                }
                break;
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                if (position == 0 && topPositionClickable == 0) {
                    return;
                }
                if (callback != null) {
                    Integer value = values.get(position);
                    callback.callBack(names.get(position), value != null ? value : 0);
                }
                popwindow.dismiss();
            }
        });
    }

    private class PopupAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.item_popup, null);
            }
            TextView text = (TextView) convertView.findViewById(R.id.text);
            text.setText(names.get(position));
            return convertView;
        }
    }
}
