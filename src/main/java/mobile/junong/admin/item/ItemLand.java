/*
 * Shows one land record as a card and switches its rows by land type. A type starting with 自 hides
 * both contracting parties, the begin and end dates, the month count, the fee and the signing
 * date, and relabels the size and term rows. Any other type shows all of them. The two-argument
 * binding shows the title only at the first position, while the three-argument form lets the
 * caller decide.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.utils.StringUtils;

import mobile.junong.admin.R;
import mobile.junong.admin.module.Land;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.view.MediaShowView;
import mobile.junong.admin.view.TagTxtView;

public class ItemLand extends BaseViewHolder<Land> {

    @Bind(R.id.item_land_title)
    TextView itemLandTitle;
    @Bind(R.id.item_land_two)
    TagTxtView itemLandTwo;
    @Bind(R.id.item_land_two_card)
    TagTxtView itemLandTwoCard;
    @Bind(R.id.item_land_two_lay)
    LinearLayout itemLandTwoLay;
    @Bind(R.id.item_land_one)
    TagTxtView itemLandOne;
    @Bind(R.id.item_land_one_card)
    TagTxtView itemLandOneCard;
    @Bind(R.id.item_land_one_lay)
    LinearLayout itemLandOneLay;
    @Bind(R.id.item_land_type)
    TagTxtView itemLandType;
    @Bind(R.id.item_land_addr)
    TagTxtView itemLandAddr;
    @Bind(R.id.item_land_size)
    TagTxtView itemLandSize;
    @Bind(R.id.item_land_money)
    TagTxtView itemLandMoney;
    @Bind(R.id.item_land_begin_time)
    TagTxtView itemLandBeginTime;
    @Bind(R.id.item_land_end_time)
    TagTxtView itemLandEndTime;
    @Bind(R.id.item_land_month)
    TagTxtView itemLandMonth;
    @Bind(R.id.item_land_year)
    TagTxtView itemLandYear;
    @Bind(R.id.item_land_date)
    TagTxtView itemLandDate;
    @Bind(R.id.item_image_show)
    MediaShowView itemImageShow;

    private Land item;

    public ItemLand(Activity activity, Object tag) {
        super(View.inflate(activity, R.layout.app_item_user_land, null));
        this.actionActivity = activity;
        this.actionTag = tag;

        itemView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
    }

    @Override
    public void initView(Land land, int position) {
        // Bound through the base interface, the title appears only at position 0, so later rows
        // show no type heading.
        initView(land, position, position == 0);
    }

    public void initView(Land land, int position, boolean same) {
        item = land;

        if (item != null) {
            // isTman is true when StringUtils.startWithTag finds item.type starting with 自, and it
            // drives every visibility and label choice below.
            boolean isTman = StringUtils.startWithTag(item.type, "自");

            itemLandTitle.setText(item.type);
            setVis(itemLandTitle, same);
            setVis(itemLandOneLay, !isTman);
            setVis(itemLandTwoLay, !isTman);
            setVis(itemLandBeginTime, !isTman);
            setVis(itemLandEndTime, !isTman);
            setVis(itemLandMonth, !isTman);
            setVis(itemLandMoney, !isTman);
            setVis(itemLandDate, !isTman);

            // Party and date fields are set even when their rows are hidden, so a recycled holder
            // never shows values from an earlier land if the next type shows those rows.
            itemLandOne.setTxt(land.partyAwardingContract);
            itemLandOneCard.setTxt(land.pacIdCard);
            itemLandTwo.setTxt(land.contractor);
            itemLandTwoCard.setTxt(land.contractorIdCard);

            itemLandBeginTime.setTxt(DateUtils.getSelf().getTimeStr(land.beginDate, "yyyy-MM-dd"));
            itemLandEndTime.setTxt(DateUtils.getSelf().getTimeStr(land.endDate, "yyyy-MM-dd"));
            // A beginEndMonth of 12 shows 12月, and a contractFee of 500 shows 500元/年.
            itemLandMonth.setTxt(String.format("%s月", land.beginEndMonth));
            itemLandMoney.setTxt(String.format("%s元/年", land.contractFee));
            itemLandDate.setTxt(DateUtils.getSelf().getTimeStr(land.contractSigintTime, "yyyy-MM-dd"));

            // The images span the screen less 20 dp, and each tile is a third of that width less
            // another 20 dp; with screenW 1080 and dp 3 this gives 1020 px and (1020 - 60) / 3 =
            // 320 px.
            int imageW = screenW - (int) (dp * 20);
            int imageWH = (imageW - (int) (dp * 20)) / 3;
            itemImageShow.showImages(land.profScanImages, false, imageW, imageWH);

            itemLandType.setTxt(land.landType);
            itemLandAddr.setTxt(land.address);
            itemLandSize.setTagStr(isTman ? "土地亩数" : "承包亩数");
            itemLandSize.setTxt(String.format("%s亩", land.number));
            itemLandYear.setTagStr(isTman ? "使用年限" : "承包期限");
            itemLandYear.setTxt(String.format("%s年", land.durableYears));

        }
    }
}
