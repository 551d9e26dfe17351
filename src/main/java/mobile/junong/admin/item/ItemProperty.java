/*
 * Fills a list row with one asset record and lays out the record's scanned images in a grid. The
 * record's selfType picks the labels and which of the six tag rows show. The constructor inflates
 * the row and makes it full-width, the generated binder fills the view fields, and initView writes
 * text into them on every bind.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Property;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.view.MediaShowView;
import mobile.junong.admin.view.TagTxtView;

public class ItemProperty extends BaseViewHolder<Property> {
	private Property item;

	@Bind(R.id.item_image_show)
	MediaShowView itemImageShow;
	@Bind(R.id.item_title)
	TextView itemTitle;
	@Bind(R.id.item_one)
	TagTxtView itemOne;
	@Bind(R.id.item_two)
	TagTxtView itemTwo;
	@Bind(R.id.item_three)
	TagTxtView itemThree;
	@Bind(R.id.item_four)
	TagTxtView itemFour;
	@Bind(R.id.item_five)
	TagTxtView itemFive;
	@Bind(R.id.item_six)
	TagTxtView itemSix;


	public ItemProperty(Activity activity, Object object) {
		super(View.inflate(activity, R.layout.app_item_user_property, null));
		this.actionActivity = activity;
		super.actionTag = object;
		// The row is inflated without a parent, so these params give it full width and content
		// height inside a RecyclerView.
		itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
				RecyclerView.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Only the row at position 0 shows the section title, so a list of several records carries a
	 * single heading.
	 */
	@Override public void initView(Property buy, int position) {
		initView(buy, position, position == 0);
	}

	public void initView(Property buy, int position, boolean showTitle) {
		item = buy;
		// A null record returns before any view is touched, so the row keeps whatever it showed
		// from its previous bind.
		if (item == null) return;
		setVis(itemTitle, showTitle);
		// itemOne shows only for selfType 2, and itemTwo and itemThree hide only for selfType 3.
		// Each branch fills itemFour to itemSix, and none of them is hidden here.
		setVis(itemOne, item.selfType == 2);
		setVis(itemTwo, item.selfType != 3);
		setVis(itemThree, item.selfType != 3);
		if (item.selfType == 1) {
			itemTitle.setText("房产");
			itemTwo.setData("房产类型", item.type);
			itemThree.setData("购房时间", DateUtils.getSelf().getTimeStr(item.purchaseDate, "yyyy-MM-dd"));
			itemFour.setData("面积", String.format("%s㎡", item.area));
			itemFive.setData("年限", String.format("%s年", item.ageLimit));
			itemSix.setData("地址", item.address);
		} else if (item.selfType == 2){
			itemTitle.setText("设备");
			itemOne.setData("类型", item.type);
			itemTwo.setData("名称", item.name);
			itemThree.setData("车牌号", item.carNum);
			itemFour.setData("品牌", item.brand);
			itemFive.setData("型号", item.modelNumber);
			itemSix.setData("购买时间", DateUtils.getSelf().getTimeStr(item.buyDate, "yyyy-MM-dd"));
		} else {
			itemTitle.setText("禽畜");
			itemFour.setData("类型", item.type);
			itemFive.setData("品类", item.brand);
			itemSix.setData("数量", item.num);
		}
		// Images fit a width of the screen minus 20dp, split into three squares after another 20dp
		// of gaps. With screenW 1080 and dp 3, maxW is 1020 and each side is (1020 - 60) / 3 =
		// 320.
		final int maxW = screenW - ((int) (dp * 20));
		final int itemWH = (maxW - ((int) (dp * 20))) / 3;
		itemImageShow.showImages(item.profScanImages, false, maxW, itemWH);
	}
}
