/*
 * Shows one fertilizer record as a RecyclerView row that can collapse. The header shows the date
 * and an expand or collapse arrow, and three rows of nutrient amounts sit under it. initView
 * copies the model into the bound views and shows or hides the detail block from the model's
 * itemIsShow flag. A tap on the header flips that flag on the model itself, so the row keeps its
 * expanded state when it is recycled and bound again.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseViewHolder;

import mobile.junong.admin.R;
import mobile.junong.admin.module.PlantingStripFertilizer;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.utils.TxtStyle;

public class ItemPlantingStripFertilizer extends BaseViewHolder<PlantingStripFertilizer> {

    @Bind(R.id.item_fertilizer_time)
    TextView itemFertilizerTime;
    @Bind(R.id.item_fertilizer_type)
    TextView itemFertilizerType;
    @Bind(R.id.item_fertilizer_one_hint)
    TextView itemFertilizerOneHint;
    @Bind(R.id.item_fertilizer_one)
    TextView itemFertilizerOne;
    @Bind(R.id.item_fertilizer_two_hint)
    TextView itemFertilizerTwoHint;
    @Bind(R.id.item_fertilizer_two)
    TextView itemFertilizerTwo;
    @Bind(R.id.item_fertilizer_three_hint)
    TextView itemFertilizerThreeHint;
    @Bind(R.id.item_fertilizer_three)
    TextView itemFertilizerThree;
    @Bind(R.id.item_fertilizer_show)
    LinearLayout itemFertilizerShow;
    /**
     * Holds the model from the last initView call. It stays null until then, which is why the
     * click handler checks it first.
     */
    private PlantingStripFertilizer item;

    public ItemPlantingStripFertilizer(Activity context, Object tag) {
        super(View.inflate(context, R.layout.app_item_planting_strip_fertilizer, null));
        this.actionActivity = context;
        this.actionTag = tag;

        // Inflating with a null parent drops the root layout params from the XML, so they are set
        // here explicitly: full width and content height.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        itemView.setLayoutParams(lp);
    }

    @Override
    public void initView(PlantingStripFertilizer plantingStripFertilizer, int position) {
        this.item = plantingStripFertilizer;

        // The visibility and the right-hand arrow both come from item.itemIsShow, so a recycled
        // row shows the state its model last had, not the previous item's state.
        itemFertilizerShow.setVisibility(item.itemIsShow ? View.VISIBLE : View.GONE);

        itemFertilizerTime.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.app_planting_strip_soil_circle,
                0,
                item.itemIsShow ? R.drawable.app_icon_develop : R.drawable.app_icon_putaway,
                0
        );

        itemFertilizerTime.setText(DateUtils.getSelf().getTimeStr(item.applyTime, "施肥时间：yyyy.MM.dd"));
        itemFertilizerType.setText(String.format("施肥方式：%s", item.mode));

        // After setHint runs, a label is one title character plus the six-character suffix, seven
        // in all. While the first label is still under three characters, the three labels have not
        // been styled yet. Later binds of the same holder skip building the styled text again.
        if (itemFertilizerOneHint.getText().length() < 3) {
            setHint("氮", " 品种/kg", itemFertilizerOneHint);
            setHint("磷", " 品种/kg", itemFertilizerTwoHint);
            setHint("钾", " 品种/kg", itemFertilizerThreeHint);
        }

        itemFertilizerOne.setText(item.nitrogen);
        itemFertilizerTwo.setText(item.phosphorus);
        itemFertilizerThree.setText(item.potassium);
    }

    private void setHint(String title, String hint, TextView titleText) {
        TxtStyle textViewStyle = new TxtStyle(actionActivity, title + hint);
        // The two lengths split the joined string into its parts. For "氮" plus " 品种/kg", the first
        // character gets the title style and the next six get the hint style.
        textViewStyle.add(title.length(), R.style.fertilizer_title).add(hint.length(), R.style.fertilizer_title_hint);
        textViewStyle.set(titleText);
    }

    @OnClick(R.id.item_fertilizer_time)
    void item_fertilizer_time() {
        if (item != null) {
            // The flag is flipped on the shared model, not on the holder, so initView shows the
            // same state when the row scrolls back into view. The views are then updated right
            // away without rebinding.
            item.itemIsShow = !item.itemIsShow;

            itemFertilizerShow.setVisibility(item.itemIsShow ? View.VISIBLE : View.GONE);

            itemFertilizerTime.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.app_planting_strip_soil_circle,
                    0,
                    item.itemIsShow ? R.drawable.app_icon_develop : R.drawable.app_icon_putaway,
                    0
            );
        }
    }
}
