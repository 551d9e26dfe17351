/*
 * Shows one course as a card with its image, its name and a line of text, in two forms. One is a
 * RecyclerView holder whose views are bound by annotation and refilled through initView. The other
 * is a standalone view built by the static get for LinearLayout parents. Both size the card to the
 * screen width less 16 dp and open the course detail screen through ActivityUtil on a tap. The
 * holder keeps the last bound course in a field that its click listener reads, while get stores
 * the course in the view tag and reads it back on click.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.UiUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Course;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DateUtils;

public class ItemCourse extends BaseViewHolder<Course> {

    @Bind(R.id.item_image)
    SimpleDraweeView image;
    @Bind(R.id.item_title)
    TextView title;
    @Bind(R.id.item_content)
    TextView content;

    private Course item;
    private int index;

    public ItemCourse(Activity activity, Object tag) {
        super(View.inflate(activity, R.layout.app_item_course, null));
        this.actionActivity = activity;
        this.actionTag = tag;

        // screenW and dp are inherited; on a 1080 px screen at density 3 this gives 1080 - 48 =
        // 1032 px, which leaves a 16 dp margin in total.
        final int itemW = screenW - (int) (16 * dp);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(itemW, RecyclerView.LayoutParams.WRAP_CONTENT));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item stays null until initView runs, so a tap before the first bind, or after
                // binding null, does nothing.
                if (item != null)
                    ActivityUtil.init().goCourseDetail(actionActivity, item, item.id);
            }
        });
    }

    @Override
    public void initView(Course t, int index) {
        this.item = t;
        this.index = index;

        // With a null course the views keep whatever the previous bind put in them.
        if (item != null) {
            ImageShow.loadImage(image, item.image);
            title.setText(item.name);
            content.setText(DateUtils.getSelf().getTimeStr(item.createDate, "yyyy-MM-dd"));
        }
    }

    public static View get(Context c, Course course) {
        // Returns null when course is null, so callers must check before adding the result to a
        // parent.
        View v = null;

        if (course != null) {
            v = View.inflate(c, R.layout.app_item_course, null);

            final int w = c.getResources().getDisplayMetrics().widthPixels;
            final float dp = c.getResources().getDisplayMetrics().density;
            final int itemW = w - (int) (16 * dp);
            v.setLayoutParams(new LinearLayout.LayoutParams(itemW, LinearLayout.LayoutParams.WRAP_CONTENT));

            SimpleDraweeView image = (SimpleDraweeView) UiUtil.findV(v, R.id.item_image);
            TextView title = (TextView) UiUtil.findV(v, R.id.item_title);
            TextView content = (TextView) UiUtil.findV(v, R.id.item_content);

            ImageShow.loadImage(image, course.image);
            title.setText(course.name);
            // This form shows the introduction text, where initView shows the creation date.
            content.setText(course.introduce);
            v.setTag(course);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (view.getTag() != null && view.getTag() instanceof Course) {
                        Course course = (Course) view.getTag();
                        // No holder activity is available here, so the activity from
                        // ActivityUtil's getLast starts the detail screen.
                        ActivityUtil.init().goCourseDetail(ActivityUtil.init().getLast(), course, course.id);
                    }
                }
            });
        }

        return v;
    }

}
