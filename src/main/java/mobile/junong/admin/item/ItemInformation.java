/*
 * Displays an information article (title, content, an optional image, and a date followed by the
 * author) in two ways. One is a recycler row bound through initView; the other is a standalone
 * view built by the static get. Both fill the same layout in the same way, and on tap both open
 * the detail screen with the item's id and the item itself. The row keeps the bound item in a
 * field for its click listener, while get stores the item as the view's tag and reads it back on
 * click.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Infomation;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.view.ContentTextView;

public class ItemInformation extends BaseViewHolder<Infomation> {
    @Bind(R.id.item_title)
    TextView title;
    @Bind(R.id.item_content)
    ContentTextView content;
    @Bind(R.id.item_image)
    SimpleDraweeView image;
    @Bind(R.id.item_time)
    TextView time;

    private Infomation item;
    private int index;

    public ItemInformation(Activity activity, Object tag) {
        super(View.inflate(activity, R.layout.app_item_information, null));
        this.actionActivity = activity;
        this.actionTag = tag;

        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height taken from the
        // content.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    ActivityUtil.init().goInfomationDetail(actionActivity, item.id, item);
                }
            }
        });
    }

    @Override
    public void initView(Infomation information, int position) {
        item = information;
        index = position;

        title.setText(item.title);
        content.setText(item.content, true);

        ImageShow.loadImage(image, item.image);
        // The image view stays visible only when StringUtils.startWithHttp accepts item.image;
        // otherwise it is GONE.
        image.setVisibility(StringUtils.startWithHttp(item.image) ? View.VISIBLE : View.GONE);

        // The creation date is formatted with the given pattern and followed by the author, or by
        // nothing when the author is empty.
        time.setText(DateUtils.getSelf().getTimeStr(item.createDate, "yyyy年MM月dd日  ") + (StringUtils.isNotEmpty(item.author) ? item.author : ""));
    }


    /**
     * Returns null when item is null; isFirst shows the item_null_s view and indents the title.
     */
    public static View get(final Context context, final Infomation item, boolean isFirst) {
        View view = null;
        if (item != null) {
            view = View.inflate(context, R.layout.app_item_information, null);

            View nullS = UiUtil.findV(view, R.id.item_null_s);
            nullS.setVisibility(isFirst ? View.VISIBLE : View.GONE);

            TextView title = (TextView) UiUtil.findV(view, R.id.item_title);
            float scale = context.getResources().getDisplayMetrics().density;
            // Converts 30 dp to pixels by screen density; at density 2.0 the left padding is 60
            // px, and it is 0 when not first.
            title.setPadding(isFirst ? (int) (30 * scale) : 0, 0, 0, 0);
            ContentTextView content = (ContentTextView) UiUtil.findV(view, R.id.item_content);
            SimpleDraweeView image = (SimpleDraweeView) UiUtil.findV(view, R.id.item_image);
            TextView time = (TextView) UiUtil.findV(view, R.id.item_time);

                        title.setText(item.title);
            content.setText(item.content, true);

            ImageShow.loadImage(image, item.image);
            image.setVisibility(StringUtils.startWithHttp(item.image) ? View.VISIBLE : View.GONE);

            time.setText(DateUtils.getSelf()
                    .getTimeStr(item.createDate, "yyyy年MM月dd日  ") + (StringUtils.isNotEmpty(item.author) ? item.author : ""));

            view.setTag(item);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v.getTag() != null && v.getTag() instanceof Infomation) {
                        Infomation item = (Infomation) v.getTag();
                        // The detail screen starts from ActivityUtil's last activity, because get
                        // receives only a Context.
                        ActivityUtil.init().goInfomationDetail(ActivityUtil.init().getLast(), item.id, item);
                    }
                }
            });
        }
        return view;
    }
}
