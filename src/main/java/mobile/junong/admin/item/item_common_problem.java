/*
 * Shows one article in a list row as its title and release date, and opens the article screen for
 * its id when the row's container is tapped.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;

import mobile.junong.admin.R;
import mobile.junong.admin.module.ArticlesBean;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DateUtils;

public class item_common_problem extends BaseViewHolder<ArticlesBean> {

    ArticlesBean articlesBean;
    int position;
    @Bind(R.id.tv_common_name)
    TextView tv_common_name;
    @Bind(R.id.tv_common_time)
    TextView tv_common_time;
    @Bind(R.id.lin_common)
    LinearLayout lin_common;

    public item_common_problem(Activity activity, Object object) {
        super(View.inflate(activity, R.layout.item_commom, null));
        this.actionActivity = activity;
        super.actionTag = object;
    }

    /**
     * A new listener is set on each bind and captures the final articlesBean parameter, so a tap
     * opens the article bound last to this row.
     */
    @Override public void initView(final ArticlesBean articlesBean, int position) {
        this.articlesBean = articlesBean;
        this.position = position;
        tv_common_name.setText(articlesBean.getTitle());
        tv_common_time.setText(DateUtils.getSelf().getTimeStr(articlesBean.getReleaseDate(),"yyyy-MM-dd"));
        lin_common.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Appending an empty string turns the id into its string form for the call.
                ActivityUtil.init().getcommon(actionActivity,articlesBean.getId()+"");
            }
        });
    }

}
