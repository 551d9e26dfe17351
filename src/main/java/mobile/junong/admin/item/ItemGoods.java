/*
 * Renders a goods entry as a card one half of the screen wide, with image, name and price text,
 * and opens the goods detail screen on tap.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.utils.ImageShow;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Goods;
import mobile.junong.admin.utils.ActivityUtil;

public class ItemGoods extends BaseViewHolder<Goods> {
    private Goods item;

    @Bind(R.id.item_title)
    TextView title;
    @Bind(R.id.item_desc)
    TextView desc;
    @Bind(R.id.item_image)
    SimpleDraweeView image;

    public ItemGoods(Activity activity, Object tag) {
        super(View.inflate(activity, R.layout.app_item_goods, null));
        this.actionActivity = activity;
        this.actionTag = tag;

        // The width is half of the base holder's screenW, so two cards fit per row; a 1080 px
        // screen gives 540 px cards.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(screenW / 2, ViewGroup.LayoutParams.WRAP_CONTENT));

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first initView call item is null, so an empty id is passed instead of
                // failing.
                ActivityUtil.init().goGoodsDetail(actionActivity, item != null ? item.id : "");
            }
        });
    }

    @Override
    public void initView(Goods goods, int position) {
        item = goods;

        // initView reads item.firstImage without a check, so goods must not be null.
        ImageShow.loadImage(image, item.firstImage);

        title.setText(item.name);
        desc.setText(item.checkPrice());
    }

}
