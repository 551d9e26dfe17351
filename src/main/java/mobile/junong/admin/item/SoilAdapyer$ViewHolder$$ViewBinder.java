/*
 * Connects the thirteen view fields of a soil-sample row holder to views in its layout. The
 * holder's constructor triggers bind through ButterKnife.bind. bind walks the ids in order, finds
 * each one in source and casts it to the field's type, and unbind nulls them all.
 */
package mobile.junong.admin.item;

import android.view.View;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class SoilAdapyer$ViewHolder$$ViewBinder<T extends SoilAdapyer.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, and the text passed in names the field in that
    // error, so each id must exist in the row layout the adapter inflates.
    view = finder.findRequiredView(source, R.id.item_soil_time, "field 'itemSoilTime'");
    target.itemSoilTime = finder.castView(view, R.id.item_soil_time, "field 'itemSoilTime'");
    // castView casts to the type the target field declares, so a layout view of a different type
    // for an id fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.item_soil_id, "field 'itemSoilId'");
    target.itemSoilId = finder.castView(view, R.id.item_soil_id, "field 'itemSoilId'");
    view = finder.findRequiredView(source, R.id.item_soil_title, "field 'itemSoilTitle'");
    target.itemSoilTitle = finder.castView(view, R.id.item_soil_title, "field 'itemSoilTitle'");
    view = finder.findRequiredView(source, R.id.item_soil_get_time, "field 'itemSoilGetTime'");
    target.itemSoilGetTime = finder.castView(view, R.id.item_soil_get_time, "field 'itemSoilGetTime'");
    view = finder.findRequiredView(source, R.id.item_soil_type, "field 'itemSoilType'");
    target.itemSoilType = finder.castView(view, R.id.item_soil_type, "field 'itemSoilType'");
    view = finder.findRequiredView(source, R.id.item_soil_youji, "field 'itemSoilYouji'");
    target.itemSoilYouji = finder.castView(view, R.id.item_soil_youji, "field 'itemSoilYouji'");
    view = finder.findRequiredView(source, R.id.item_soil_qiugeng, "field 'itemSoilQiugeng'");
    target.itemSoilQiugeng = finder.castView(view, R.id.item_soil_qiugeng, "field 'itemSoilQiugeng'");
    view = finder.findRequiredView(source, R.id.item_soil_get_user, "field 'itemSoilGetUser'");
    target.itemSoilGetUser = finder.castView(view, R.id.item_soil_get_user, "field 'itemSoilGetUser'");
    view = finder.findRequiredView(source, R.id.item_soil_check_user, "field 'itemSoilCheckUser'");
    target.itemSoilCheckUser = finder.castView(view, R.id.item_soil_check_user, "field 'itemSoilCheckUser'");
    view = finder.findRequiredView(source, R.id.item_soil_zuowu, "field 'itemSoilZuowu'");
    target.itemSoilZuowu = finder.castView(view, R.id.item_soil_zuowu, "field 'itemSoilZuowu'");
    view = finder.findRequiredView(source, R.id.item_soil_ph, "field 'itemSoilPh'");
    target.itemSoilPh = finder.castView(view, R.id.item_soil_ph, "field 'itemSoilPh'");
    // These two LinearLayouts are the container the adapter refills with fertilizer rows and the
    // panel it shows or hides.
    view = finder.findRequiredView(source, R.id.item_soil_items, "field 'itemSoilItems'");
    target.itemSoilItems = finder.castView(view, R.id.item_soil_items, "field 'itemSoilItems'");
    view = finder.findRequiredView(source, R.id.item_soil_show, "field 'itemSoilShow'");
    target.itemSoilShow = finder.castView(view, R.id.item_soil_show, "field 'itemSoilShow'");
  }

  @Override
  public void unbind(T target) {
    // After unbind every field is null, so the holder must not be filled with data until bind runs
    // again.
    target.itemSoilTime = null;
    target.itemSoilId = null;
    target.itemSoilTitle = null;
    target.itemSoilGetTime = null;
    target.itemSoilType = null;
    target.itemSoilYouji = null;
    target.itemSoilQiugeng = null;
    target.itemSoilGetUser = null;
    target.itemSoilCheckUser = null;
    target.itemSoilZuowu = null;
    target.itemSoilPh = null;
    target.itemSoilItems = null;
    target.itemSoilShow = null;
  }
}
