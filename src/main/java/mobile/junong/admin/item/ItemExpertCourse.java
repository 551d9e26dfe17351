/*
 * Binds a Course to a full-width list row showing its image, name and introduction, and opens the
 * course detail screen through ActivityUtil on a tap. initView stores the course in a field that
 * the click listener reads, so a tap before any bind, or after binding null, does nothing.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.utils.ImageShow;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Course;
import mobile.junong.admin.utils.ActivityUtil;

public class ItemExpertCourse extends BaseViewHolder<Course> {

    @Bind(R.id.item_image)
    SimpleDraweeView image;
    @Bind(R.id.item_title)
    TextView title;
    @Bind(R.id.item_content)
    TextView content;

    private Course item;
    private int index;

    public ItemExpertCourse(Activity activity, Object tag) {
        super(View.inflate(activity, R.layout.app_item_expert_course, null));
        this.actionActivity = activity;
        this.actionTag = tag;

        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item != null)
                    ActivityUtil.init().goCourseDetail(actionActivity, item, item.id);
            }
        });
    }

    @Override
    public void initView(Course t, int index) {
        this.item = t;
        this.index = index;

        // t is the reference just stored in item. When it is null, the views keep the previous
        // row's content.
        if (t != null) {
            ImageShow.loadImage(image, item.image);
            title.setText(item.name);
            content.setText(item.introduce);
        }
    }

}
