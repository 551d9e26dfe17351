/*
 * Binds a Finance product to a full-width row showing the image from checkImage, its name and
 * three feature values, and opens the finance detail screen on a tap. The values come from
 * productFeatures. Each feature code is tested with StringUtils.startWithTag against 额, 年 and 期,
 * and a match fills one, two or three in that order.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.StringUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Finance;
import mobile.junong.admin.module.FinanceItem;
import mobile.junong.admin.utils.ActivityUtil;

public class ItemFinance extends BaseViewHolder<Finance> {

    @Bind(R.id.item_image)
    SimpleDraweeView image;
    @Bind(R.id.item_title)
    TextView title;
    @Bind(R.id.item_one)
    TextView one;
    @Bind(R.id.item_two)
    TextView two;
    @Bind(R.id.item_three)
    TextView three;

    private Finance item;
    private int index;

    public ItemFinance(Activity activity, Object tag) {
        super(View.inflate(activity, R.layout.app_item_finance, null));
        this.actionActivity = activity;
        this.actionTag = tag;

        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // item is null until initView runs, so earlier taps do nothing.
                if (item != null)
                    ActivityUtil.init().goFinanceDetail(actionActivity, item, item.id);
            }
        });
    }

    @Override
    public void initView(Finance t, int index) {
        this.item = t;
        this.index = index;

        ImageShow.loadImage(image, item.checkImage());
        title.setText(item.name);

        // These defaults are reset on every bind, so a recycled row never keeps the previous
        // product's figures when a feature is missing.
        one.setText("0");
        two.setText("0%");
        three.setText("0年");

        if (item.productFeatures != null && item.productFeatures.size() > 0) {
            // Features are read in list order and each match overwrites, so when two codes match
            // the same tag the later one is shown. A code that matches none of the three tags is
            // ignored.
            for (FinanceItem i : item.productFeatures) {
                if (StringUtils.startWithTag(i.code, "额")) {
                    one.setText(i.details);
                } else if (StringUtils.startWithTag(i.code, "年")) {
                    two.setText(i.details);
                } else if (StringUtils.startWithTag(i.code, "期")) {
                    three.setText(i.details);
                }
            }
        }
    }

}
