/*
 * Shows one seller in a list row with its logo, name and introduction, and opens the seller screen
 * when the row is tapped. The constructor inflates a parentless full-width row and attaches a
 * single click listener; initView swaps in the current seller each time the row is bound.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.view.FilletBtView;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Seller;
import mobile.junong.admin.utils.ActivityUtil;

public class ItemSeller extends BaseViewHolder<Seller> {
	private int index;
	private Seller item;

	@Bind(R.id.item_title)
	TextView title;
	@Bind(R.id.item_desc)
	TextView desc;
	@Bind(R.id.item_image)
	SimpleDraweeView image;
	@Bind(R.id.item_null)
	TextView line;
	@Bind(R.id.item_null_s)
	LinearLayout lineLay;
	@Bind(R.id.item_action)
	FilletBtView action;
	@Bind(R.id.item_content)
	TextView content;


	public ItemSeller(Activity activity, Object object) {
		super(View.inflate(activity, R.layout.app_item_seller, null));
		this.actionActivity = activity;
		super.actionTag = object;
		itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
				RecyclerView.LayoutParams.WRAP_CONTENT));
		// The listener is created once and reads the item field at click time, so after recycling
		// it opens the seller bound last. If nothing has been bound yet, it passes an empty id.
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				ActivityUtil.init().goSeller(actionActivity, item != null ? item.id : "");
			}
		});
	}

	@Override public void initView(Seller buy, int position) {
		// Both fields are overwritten on each bind because the holder is reused for other
		// positions.
		item = buy;
		index = position;
		ImageShow.loadImage(image, item.logo);
		title.setText(item.name);
		desc.setText(item.introduction);
	}
}
