/*
 * Adapter that lists soil sample records, each as a row with a header and a detail panel the user
 * can open or close. setItems swaps in a new list and redraws. onBindViewHolder fills the header,
 * the tag rows and a nested list of fertilizer entries, then wires the header to toggle the panel.
 * Each record's itemIsShow flag holds the open or closed state, so the state follows the data
 * rather than the recycled view.
 */
package mobile.junong.admin.item;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.module.PlantingStripSoil;
import mobile.junong.admin.module.PlantingStripSoilItem;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.view.TagTxtView;

public class SoilAdapyer extends RecyclerView.Adapter<SoilAdapyer.ViewHolder> {
    private static final String TAG = "SoilAdapyer";

    /**
     * Starts as an empty list. setItems replaces it with the caller's list, so later changes to
     * that list appear only after another notify.
     */
    public List<PlantingStripSoil> datas = new ArrayList<>();
    /**
     * Shared scratch field for the record being bound; it is overwritten on every bind.
     */
    PlantingStripSoil s;
    public boolean itemIsShow = false;
    Activity actionActivity;

    public SoilAdapyer(Activity activity) {
        this.actionActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false gives the row the parent's layout params without
        // adding it; RecyclerView attaches the row itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_planting_strip_soil, parent, false);
        return new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        s = datas.get(position);
        // Panel visibility and the right-hand icon both come from the same flag, so they always
        // agree: a shown panel pairs with app_icon_develop and a hidden one with app_icon_putaway.
        viewHolder.itemSoilShow.setVisibility(s.itemIsShow ? View.VISIBLE : View.GONE);
        viewHolder.itemSoilTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.app_planting_strip_soil_circle, 0, s.itemIsShow ? R.drawable.app_icon_develop : R.drawable.app_icon_putaway, 0);
        viewHolder.itemSoilTime.setText(DateUtils.getSelf().getTimeStr(s.createDate, "yyyy.MM.dd"));
        viewHolder.itemSoilId.setText(String.format("土样编号：%s", s.samplesNumber));
        viewHolder.itemSoilGetTime.setTxt(DateUtils.getSelf().getTimeStr(s.samplingTime, "yyyy.MM.dd"));
        viewHolder.itemSoilType.setTxt(s.soilType);
        viewHolder.itemSoilYouji.setTxt(s.organicCompound);
        // The boolean is shown as a yes or no label.
        viewHolder.itemSoilQiugeng.setTxt(s.isAutumnPlow ? "是" : "否");
        viewHolder.itemSoilGetUser.setTxt(s.samplPeople);
        viewHolder.itemSoilCheckUser.setTxt(s.testPeople);
        viewHolder.itemSoilZuowu.setTxt(s.beforeCrop);
        viewHolder.itemSoilPh.setTxt(s.pHValue);
        // A recycled holder still holds the previous record's fertilizer rows, so the container is
        // emptied first; without this, rows from other records would pile up.
        viewHolder.itemSoilItems.removeAllViews();
        // A null or empty list leaves the container empty.
        if (s.fertilizerdProjects != null && s.fertilizerdProjects.size() > 0) {
            // All added rows share one params object; each row gets full width and its own content
            // height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            for (PlantingStripSoilItem i : s.fertilizerdProjects) {
                View v = View.inflate(actionActivity, R.layout.app_item_planting_strip_soil_item, null);
                TextView iOne = (TextView) v.findViewById(R.id.item_one);
                TextView iTwo = (TextView) v.findViewById(R.id.item_two);
                TextView iThree = (TextView) v.findViewById(R.id.item_three);
                TextView iFour = (TextView) v.findViewById(R.id.item_four);
                iOne.setText(i.name);
                iTwo.setText(i.content);
                iThree.setText(i.proAppfeRtType);
                iFour.setText(i.fertilizationAmount);
                // Logs the four fields of each fertilizer entry at debug level on every bind.
                Log.d(TAG, "onBindViewHolder: name: " + i.name + " content: " + i.content + " proAppfeRtType: " + i.proAppfeRtType + " fertilizationAmount: " + i.fertilizationAmount);
                viewHolder.itemSoilItems.addView(v, params);
            }
        }
        // keep the item of this row, the field is overwritten by later binds
        final PlantingStripSoil soil = s;
        // The listener is replaced on every bind so the header always acts on the record now shown
        // in this holder.
        viewHolder.itemSoilTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag on the record, then redrawing the panel and icon, keeps the
                // state when the row scrolls off and is bound again.
                soil.itemIsShow = !soil.itemIsShow;
                viewHolder.itemSoilShow.setVisibility(soil.itemIsShow ? View.VISIBLE : View.GONE);
                viewHolder.itemSoilTime.setCompoundDrawablesWithIntrinsicBounds(R.drawable.app_planting_strip_soil_circle, 0, soil.itemIsShow ? R.drawable.app_icon_develop : R.drawable.app_icon_putaway, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against setItems being given null, which yields zero rows.
        return datas == null ? 0 : datas.size();
    }

    public void setItems(List<PlantingStripSoil> listBean) {
        this.datas = listBean;
        // notifyDataSetChanged redraws every row, since nothing records which ones changed.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.item_soil_time)
        TextView itemSoilTime;
        @Bind(R.id.item_soil_id)
        TextView itemSoilId;
        @Bind(R.id.item_soil_title)
        RelativeLayout itemSoilTitle;
        @Bind(R.id.item_soil_get_time)
        TagTxtView itemSoilGetTime;
        @Bind(R.id.item_soil_type)
        TagTxtView itemSoilType;
        @Bind(R.id.item_soil_youji)
        TagTxtView itemSoilYouji;
        @Bind(R.id.item_soil_qiugeng)
        TagTxtView itemSoilQiugeng;
        @Bind(R.id.item_soil_get_user)
        TagTxtView itemSoilGetUser;
        @Bind(R.id.item_soil_check_user)
        TagTxtView itemSoilCheckUser;
        @Bind(R.id.item_soil_zuowu)
        TagTxtView itemSoilZuowu;
        @Bind(R.id.item_soil_ph)
        TagTxtView itemSoilPh;
        @Bind(R.id.item_soil_items)
        LinearLayout itemSoilItems;
        @Bind(R.id.item_soil_show)
        LinearLayout itemSoilShow;

        /**
         * ButterKnife.bind fills the annotated fields from itemView through the generated binder,
         * so they are ready before the first onBindViewHolder.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
