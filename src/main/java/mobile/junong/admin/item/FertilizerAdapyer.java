/*
 * RecyclerView adapter that lists fertilizer records. Each row has a header showing the date, plus
 * a collapsible panel holding the method and the nitrogen, phosphorus and potassium amounts.
 * Expanded or collapsed state lives in each record's itemIsShow, not in the holder, so it survives
 * recycling. Every bind re-applies that state. A click on the header flips the flag and updates
 * the row in place. setItems swaps in a new list and redraws every row.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.PlantingStripFertilizer;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.utils.TxtStyle;

/**
* 施肥记录
*/

public class FertilizerAdapyer extends RecyclerView.Adapter<FertilizerAdapyer.ViewHolder> {

    /**
     * Stays null until setItems is called; getItemCount reports 0 in that case, so binding is
     * never requested before then.
     */
    public List<PlantingStripFertilizer> datas;
    public Activity actionActivity;
    /**
     * Overwritten on every bind, so it only refers to the row being bound while onBindViewHolder
     * runs.
     */
    PlantingStripFertilizer current;

    public FertilizerAdapyer(Activity activity) {
        this.actionActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.app_item_planting_strip_fertilizer, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        // A recycled holder still shows the previous row's state, so visibility and the arrow icon
        // are set again from this record on every bind.
        current = datas.get(i);
        viewHolder.itemFertilizerShow.setVisibility(current.itemIsShow ? View.VISIBLE : View.GONE);
        // The left drawable is always the circle; the right one shows the develop icon when the
        // row is expanded and the putaway icon when it is collapsed.
        viewHolder.itemFertilizerTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.app_planting_strip_soil_circle, 0,
                current.itemIsShow ? R.drawable.app_icon_develop : R.drawable.app_icon_putaway, 0);
        viewHolder.itemFertilizerTime.setText(DateUtils.getSelf().getTimeStr(current.applyTime, "施肥时间：yyyy.MM.dd"));

        viewHolder.itemFertilizerType.setText(String.format("施肥方式：%s", current.mode));

        // Hint text shorter than 3 characters counts as not yet styled. After setHint a hint reads
        // e.g. "氮 品种/kg", which is 7 characters, so a recycled holder skips this restyling.
        if (viewHolder.itemFertilizerOneHint.getText().length() < 3) {
            setHint("氮", " 品种/kg", viewHolder.itemFertilizerOneHint);
            setHint("磷", " 品种/kg", viewHolder.itemFertilizerTwoHint);
            setHint("钾", " 品种/kg", viewHolder.itemFertilizerThreeHint);
        }
        viewHolder.itemFertilizerOne.setText(current.nitrogen);
        viewHolder.itemFertilizerTwo.setText(current.phosphorus);
        viewHolder.itemFertilizerThree.setText(current.potassium);
        // 点击时切换的是本条记录，而不是最后绑定的那条
        final PlantingStripFertilizer bound = current;
        viewHolder.itemFertilizerTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is flipped on the record itself, so when the row scrolls away and is
                // rebound, the bind above restores the same state.
                bound.itemIsShow = !bound.itemIsShow;
                viewHolder.itemFertilizerShow.setVisibility(bound.itemIsShow ? View.VISIBLE : View.GONE);
                viewHolder.itemFertilizerTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.app_planting_strip_soil_circle, 0,
                        bound.itemIsShow ? R.drawable.app_icon_develop : R.drawable.app_icon_putaway, 0);
            }
        });
    }

    /**
     * Joins the two strings and passes each part's length with its own style to TxtStyle. For "氮"
     * + " 品种/kg", the first style gets length 1 and the second gets length 6.
     */
    private void setHint(String paramete, String huoyun, TextView tx) {
        new TxtStyle(actionActivity, paramete + huoyun)
                .add(paramete.length(), R.style.fertilizer_title)
                .add(huoyun.length(), R.style.fertilizer_title_hint)
                .set(tx);
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * The list is stored by reference, and notifyDataSetChanged rebinds every visible row. Passing
     * null empties the list.
     */
    public void setItems(List<PlantingStripFertilizer> listBean) {
        datas = listBean;
        notifyDataSetChanged();
    }

    /**
     * The constructor lets ButterKnife fill the annotated views from the inflated row layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
