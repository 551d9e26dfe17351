/*
 * Connects PlantingStripInfoFragment's view fields to the widgets of an inflated layout and wires
 * its three section headers to the fragment's click handler. bind looks up each widget in source
 * by resource id, casts it to the field's type and stores it on the target. The headers also get a
 * debounced listener that calls onViewClicked. unbind writes null into the same fields, and the
 * fragment's show() treats a null checkBox1 as the sign that the views are gone, so both methods
 * must keep covering the same set of fields.
 */
package mobile.junong.admin.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

/**
 * T is bounded by the fragment type so the binder can assign the fragment's package-private view
 * fields directly; a subclass of the fragment reuses the same lookups.
 */
public class PlantingStripInfoFragment$$ViewBinder<T extends PlantingStripInfoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for every lookup; after each castView it still holds the plain View, so a click
        // listener can be attached to it.
        View view;
        // The description names both the field and the method because this id serves both: the
        // same found view becomes the field and also receives the listener below.
        view = finder.findRequiredView(source, R.id.item_basic_title, "field 'itemBasicTitle' and method 'onViewClicked'");
        // castView converts to the field's declared type; a widget of another type in the layout
        // makes binding fail with an error naming the field.
        target.itemBasicTitle = finder.castView(view, R.id.item_basic_title, "field 'itemBasicTitle'");
        // The debouncing listener drops a click that arrives before the previous click has been
        // handled, so a quick double tap on the header opens only one edit dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All three headers call the same method, which tells them apart by view.getId();
                // target is captured final so the listener keeps pointing at this fragment
                // instance.
                target.onViewClicked(view);
            }
        });
        // The fields from tv1 through tv1Nature form the basic plot section; show() fills the tv1*
        // ones from the server response, and the edit dialog's prefill reads several of them back.
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = finder.castView(view, R.id.tv1, "field 'tv1'");
        view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tv2 = finder.castView(view, R.id.tv2, "field 'tv2'");
        view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
        target.tv3 = finder.castView(view, R.id.tv3, "field 'tv3'");
        view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
        target.tv4 = finder.castView(view, R.id.tv4, "field 'tv4'");
        view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
        target.tv5 = finder.castView(view, R.id.tv5, "field 'tv5'");
        view = finder.findRequiredView(source, R.id.tv6, "field 'tv6'");
        target.tv6 = finder.castView(view, R.id.tv6, "field 'tv6'");
        view = finder.findRequiredView(source, R.id.tv7, "field 'tv7'");
        target.tv7 = finder.castView(view, R.id.tv7, "field 'tv7'");
        view = finder.findRequiredView(source, R.id.tv8, "field 'tv8'");
        target.tv8 = finder.castView(view, R.id.tv8, "field 'tv8'");
        view = finder.findRequiredView(source, R.id.tv9, "field 'tv9'");
        target.tv9 = finder.castView(view, R.id.tv9, "field 'tv9'");
        view = finder.findRequiredView(source, R.id.tv10, "field 'tv10'");
        target.tv10 = finder.castView(view, R.id.tv10, "field 'tv10'");
        view = finder.findRequiredView(source, R.id.tv11, "field 'tv11'");
        target.tv11 = finder.castView(view, R.id.tv11, "field 'tv11'");
        // Ids with underscores map to camel-case fields here, for example tv_1_id to tv1Id;
        // tv_bao_miao_area further down keeps its underscored name.
        view = finder.findRequiredView(source, R.id.tv_1_id, "field 'tv1Id'");
        target.tv1Id = finder.castView(view, R.id.tv_1_id, "field 'tv1Id'");
        view = finder.findRequiredView(source, R.id.tv_1_area, "field 'tv1Area'");
        target.tv1Area = finder.castView(view, R.id.tv_1_area, "field 'tv1Area'");
        view = finder.findRequiredView(source, R.id.tv_1_plant_name, "field 'tv1PlantName'");
        target.tv1PlantName = finder.castView(view, R.id.tv_1_plant_name, "field 'tv1PlantName'");
        view = finder.findRequiredView(source, R.id.tv_1_plant_tel, "field 'tv1PlantTel'");
        target.tv1PlantTel = finder.castView(view, R.id.tv_1_plant_tel, "field 'tv1PlantTel'");
        view = finder.findRequiredView(source, R.id.tv_1_plant_id, "field 'tv1PlantId'");
        target.tv1PlantId = finder.castView(view, R.id.tv_1_plant_id, "field 'tv1PlantId'");
        view = finder.findRequiredView(source, R.id.tv_1_user_name, "field 'tv1UserName'");
        target.tv1UserName = finder.castView(view, R.id.tv_1_user_name, "field 'tv1UserName'");
        view = finder.findRequiredView(source, R.id.tv_1_user_tel, "field 'tv1UserTel'");
        target.tv1UserTel = finder.castView(view, R.id.tv_1_user_tel, "field 'tv1UserTel'");
        view = finder.findRequiredView(source, R.id.tv_1_address, "field 'tv1Address'");
        target.tv1Address = finder.castView(view, R.id.tv_1_address, "field 'tv1Address'");
        view = finder.findRequiredView(source, R.id.tv_1_lon, "field 'tv1Lon'");
        target.tv1Lon = finder.castView(view, R.id.tv_1_lon, "field 'tv1Lon'");
        view = finder.findRequiredView(source, R.id.tv_1_lat, "field 'tv1Lat'");
        target.tv1Lat = finder.castView(view, R.id.tv_1_lat, "field 'tv1Lat'");
        view = finder.findRequiredView(source, R.id.tv_1_nature, "field 'tv1Nature'");
        target.tv1Nature = finder.castView(view, R.id.tv_1_nature, "field 'tv1Nature'");
        // Header for the planting section; like itemBasicTitle it is both a field and a click
        // source.
        view = finder.findRequiredView(source, R.id.item_evaluate_title, "field 'itemEvaluateTitle' and method 'onViewClicked'");
        target.itemEvaluateTitle = finder.castView(view, R.id.item_evaluate_title, "field 'itemEvaluateTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Planting-section values: the tv2x labels plus the other-crop, previous-crop, beet-area
        // and pattern views that show() writes.
        view = finder.findRequiredView(source, R.id.tv_2_1, "field 'tv21'");
        target.tv21 = finder.castView(view, R.id.tv_2_1, "field 'tv21'");
        view = finder.findRequiredView(source, R.id.tv_2_2, "field 'tv22'");
        target.tv22 = finder.castView(view, R.id.tv_2_2, "field 'tv22'");
        view = finder.findRequiredView(source, R.id.tv_2_3, "field 'tv23'");
        target.tv23 = finder.castView(view, R.id.tv_2_3, "field 'tv23'");
        view = finder.findRequiredView(source, R.id.tv_2_4, "field 'tv24'");
        target.tv24 = finder.castView(view, R.id.tv_2_4, "field 'tv24'");
        view = finder.findRequiredView(source, R.id.tv_2_5, "field 'tv25'");
        target.tv25 = finder.castView(view, R.id.tv_2_5, "field 'tv25'");
        view = finder.findRequiredView(source, R.id.tv_2_6, "field 'tv26'");
        target.tv26 = finder.castView(view, R.id.tv_2_6, "field 'tv26'");
        view = finder.findRequiredView(source, R.id.tv_crop_area1, "field 'tvCropArea1'");
        target.tvCropArea1 = finder.castView(view, R.id.tv_crop_area1, "field 'tvCropArea1'");
        view = finder.findRequiredView(source, R.id.tv_crop_area2, "field 'tvCropArea2'");
        target.tvCropArea2 = finder.castView(view, R.id.tv_crop_area2, "field 'tvCropArea2'");
        view = finder.findRequiredView(source, R.id.tv_crop_area3, "field 'tvCropArea3'");
        target.tvCropArea3 = finder.castView(view, R.id.tv_crop_area3, "field 'tvCropArea3'");
        view = finder.findRequiredView(source, R.id.tv_2_7, "field 'tv27'");
        target.tv27 = finder.castView(view, R.id.tv_2_7, "field 'tv27'");
        view = finder.findRequiredView(source, R.id.tv_2_8, "field 'tv28'");
        target.tv28 = finder.castView(view, R.id.tv_2_8, "field 'tv28'");
        view = finder.findRequiredView(source, R.id.tv_2_9, "field 'tv29'");
        target.tv29 = finder.castView(view, R.id.tv_2_9, "field 'tv29'");
        view = finder.findRequiredView(source, R.id.tv_2_10, "field 'tv210'");
        target.tv210 = finder.castView(view, R.id.tv_2_10, "field 'tv210'");
        view = finder.findRequiredView(source, R.id.tv_before_area1, "field 'tvBeforeArea1'");
        target.tvBeforeArea1 = finder.castView(view, R.id.tv_before_area1, "field 'tvBeforeArea1'");
        view = finder.findRequiredView(source, R.id.tv_before_area2, "field 'tvBeforeArea2'");
        target.tvBeforeArea2 = finder.castView(view, R.id.tv_before_area2, "field 'tvBeforeArea2'");
        view = finder.findRequiredView(source, R.id.tv_before_area3, "field 'tvBeforeArea3'");
        target.tvBeforeArea3 = finder.castView(view, R.id.tv_before_area3, "field 'tvBeforeArea3'");
        view = finder.findRequiredView(source, R.id.tv_beet_area, "field 'tvBeetArea'");
        target.tvBeetArea = finder.castView(view, R.id.tv_beet_area, "field 'tvBeetArea'");
        view = finder.findRequiredView(source, R.id.tv_plant_pattern, "field 'tvPlantPattern'");
        target.tvPlantPattern = finder.castView(view, R.id.tv_plant_pattern, "field 'tvPlantPattern'");
        view = finder.findRequiredView(source, R.id.tv_front, "field 'tvFront'");
        target.tvFront = finder.castView(view, R.id.tv_front, "field 'tvFront'");
        // Header for the sugar-test section, the third and last click source routed to
        // onViewClicked.
        view = finder.findRequiredView(source, R.id.item_land_title, "field 'itemLandTitle' and method 'onViewClicked'");
        target.itemLandTitle = finder.castView(view, R.id.item_land_title, "field 'itemLandTitle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Sugar-test values; tvTime's text is read back as the date prefill of that section's
        // dialog.
        view = finder.findRequiredView(source, R.id.tv_3_1, "field 'tv31'");
        target.tv31 = finder.castView(view, R.id.tv_3_1, "field 'tv31'");
        view = finder.findRequiredView(source, R.id.tv_3_2, "field 'tv32'");
        target.tv32 = finder.castView(view, R.id.tv_3_2, "field 'tv32'");
        view = finder.findRequiredView(source, R.id.tv_3_3, "field 'tv33'");
        target.tv33 = finder.castView(view, R.id.tv_3_3, "field 'tv33'");
        view = finder.findRequiredView(source, R.id.tv_3_4, "field 'tv34'");
        target.tv34 = finder.castView(view, R.id.tv_3_4, "field 'tv34'");
        view = finder.findRequiredView(source, R.id.tv_3_5, "field 'tv35'");
        target.tv35 = finder.castView(view, R.id.tv_3_5, "field 'tv35'");
        view = finder.findRequiredView(source, R.id.tv_3_6, "field 'tv36'");
        target.tv36 = finder.castView(view, R.id.tv_3_6, "field 'tv36'");
        view = finder.findRequiredView(source, R.id.tv_3_7, "field 'tv37'");
        target.tv37 = finder.castView(view, R.id.tv_3_7, "field 'tv37'");
        view = finder.findRequiredView(source, R.id.tv_varieties, "field 'tvVarieties'");
        target.tvVarieties = finder.castView(view, R.id.tv_varieties, "field 'tvVarieties'");
        // This field name keeps its underscores, so the id, the description string and the
        // fragment field must all match it exactly.
        view = finder.findRequiredView(source, R.id.tv_bao_miao_area, "field 'tv_bao_miao_area'");
        target.tv_bao_miao_area = finder.castView(view, R.id.tv_bao_miao_area, "field 'tv_bao_miao_area'");
        view = finder.findRequiredView(source, R.id.tv_yield, "field 'tvYield'");
        target.tvYield = finder.castView(view, R.id.tv_yield, "field 'tvYield'");
        view = finder.findRequiredView(source, R.id.tv_brix, "field 'tvBrix'");
        target.tvBrix = finder.castView(view, R.id.tv_brix, "field 'tvBrix'");
        view = finder.findRequiredView(source, R.id.tv_suger, "field 'tvSuger'");
        target.tvSuger = finder.castView(view, R.id.tv_suger, "field 'tvSuger'");
        view = finder.findRequiredView(source, R.id.tv_mu_cost, "field 'tvMuCost'");
        target.tvMuCost = finder.castView(view, R.id.tv_mu_cost, "field 'tvMuCost'");
        view = finder.findRequiredView(source, R.id.tv_mu_profit, "field 'tvMuProfit'");
        target.tvMuProfit = finder.castView(view, R.id.tv_mu_profit, "field 'tvMuProfit'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.linearLayout, "field 'linearLayout'");
        target.linearLayout = finder.castView(view, R.id.linearLayout, "field 'linearLayout'");
        // Bound before the fragment's initView runs, which sets its refresh listener and posts the
        // first load on it.
        view = finder.findRequiredView(source, R.id.refresh_view_layout, "field 'refresh_view_layout'");
        target.refresh_view_layout = finder.castView(view, R.id.refresh_view_layout, "field 'refresh_view_layout'");
        // The check boxes are the last fields bound; show() and initCheck test checkBox1 for null
        // to decide whether views are present.
        view = finder.findRequiredView(source, R.id.check_box_1, "field 'checkBox1'");
        target.checkBox1 = finder.castView(view, R.id.check_box_1, "field 'checkBox1'");
        view = finder.findRequiredView(source, R.id.check_box_2, "field 'checkBox2'");
        target.checkBox2 = finder.castView(view, R.id.check_box_2, "field 'checkBox2'");
        view = finder.findRequiredView(source, R.id.check_box_3, "field 'checkBox3'");
        target.checkBox3 = finder.castView(view, R.id.check_box_3, "field 'checkBox3'");
    }

    @Override
    public void unbind(T target) {
        // Kept in the same order as bind, so a field added to one method is easy to check against
        // the other.
        target.itemBasicTitle = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.tv6 = null;
        target.tv7 = null;
        target.tv8 = null;
        target.tv9 = null;
        target.tv10 = null;
        target.tv11 = null;
        target.tv1Id = null;
        target.tv1Area = null;
        target.tv1PlantName = null;
        target.tv1PlantTel = null;
        target.tv1PlantId = null;
        target.tv1UserName = null;
        target.tv1UserTel = null;
        target.tv1Address = null;
        target.tv1Lon = null;
        target.tv1Lat = null;
        target.tv1Nature = null;
        target.itemEvaluateTitle = null;
        target.tv21 = null;
        target.tv22 = null;
        target.tv23 = null;
        target.tv24 = null;
        target.tv25 = null;
        target.tv26 = null;
        target.tvCropArea1 = null;
        target.tvCropArea2 = null;
        target.tvCropArea3 = null;
        target.tv27 = null;
        target.tv28 = null;
        target.tv29 = null;
        target.tv210 = null;
        target.tvBeforeArea1 = null;
        target.tvBeforeArea2 = null;
        target.tvBeforeArea3 = null;
        target.tvBeetArea = null;
        target.tvPlantPattern = null;
        target.tvFront = null;
        target.itemLandTitle = null;
        target.tv31 = null;
        target.tv32 = null;
        target.tv33 = null;
        target.tv34 = null;
        target.tv35 = null;
        target.tv36 = null;
        target.tv37 = null;
        target.tvVarieties = null;
        target.tv_bao_miao_area = null;
        target.tvYield = null;
        target.tvBrix = null;
        target.tvSuger = null;
        target.tvMuCost = null;
        target.tvMuProfit = null;
        target.tvTime = null;
        target.linearLayout = null;
        target.refresh_view_layout = null;
        target.checkBox1 = null;
        target.checkBox2 = null;
        target.checkBox3 = null;
    }
}
