/*
 * Binds the seventeen views in an ItemLand layout to the holder's fields by id, and clears each of
 * them on unbind. Most targets are TagTxtView rows. The title is a TextView, the two party groups
 * are LinearLayouts, and the image strip is a MediaShowView. castView casts each found view to its
 * field's type.
 */
package mobile.junong.admin.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;
import mobile.junong.admin.view.MediaShowView;
import mobile.junong.admin.view.TagTxtView;

public class ItemLand$$ViewBinder<T extends mobile.junong.admin.item.ItemLand> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes bind
   * fail with the quoted field description, rather than leave a field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title text view, which ItemLand shows only when its same flag is set.
    view = finder.findRequiredView(source, R.id.item_land_title, "field 'itemLandTitle'");
    target.itemLandTitle = finder.castView(view, R.id.item_land_title, "field 'itemLandTitle'");
    // The second party's name row, its ID card row, and the LinearLayout that wraps both; ItemLand
    // hides the wrapper for types starting with 自.
    view = finder.findRequiredView(source, R.id.item_land_two, "field 'itemLandTwo'");
    target.itemLandTwo = finder.castView(view, R.id.item_land_two, "field 'itemLandTwo'");
    view = finder.findRequiredView(source, R.id.item_land_two_card, "field 'itemLandTwoCard'");
    target.itemLandTwoCard = finder.castView(view, R.id.item_land_two_card, "field 'itemLandTwoCard'");
    view = finder.findRequiredView(source, R.id.item_land_two_lay, "field 'itemLandTwoLay'");
    target.itemLandTwoLay = finder.castView(view, R.id.item_land_two_lay, "field 'itemLandTwoLay'");
    // The same three-view group for the first party, also hidden as a whole through its
    // LinearLayout.
    view = finder.findRequiredView(source, R.id.item_land_one, "field 'itemLandOne'");
    target.itemLandOne = finder.castView(view, R.id.item_land_one, "field 'itemLandOne'");
    view = finder.findRequiredView(source, R.id.item_land_one_card, "field 'itemLandOneCard'");
    target.itemLandOneCard = finder.castView(view, R.id.item_land_one_card, "field 'itemLandOneCard'");
    view = finder.findRequiredView(source, R.id.item_land_one_lay, "field 'itemLandOneLay'");
    target.itemLandOneLay = finder.castView(view, R.id.item_land_one_lay, "field 'itemLandOneLay'");
    // The type, address and size rows stay visible for every land type.
    view = finder.findRequiredView(source, R.id.item_land_type, "field 'itemLandType'");
    target.itemLandType = finder.castView(view, R.id.item_land_type, "field 'itemLandType'");
    view = finder.findRequiredView(source, R.id.item_land_addr, "field 'itemLandAddr'");
    target.itemLandAddr = finder.castView(view, R.id.item_land_addr, "field 'itemLandAddr'");
    view = finder.findRequiredView(source, R.id.item_land_size, "field 'itemLandSize'");
    target.itemLandSize = finder.castView(view, R.id.item_land_size, "field 'itemLandSize'");
    // The money row and the date rows below it are hidden together with the party groups for types
    // starting with 自.
    view = finder.findRequiredView(source, R.id.item_land_money, "field 'itemLandMoney'");
    target.itemLandMoney = finder.castView(view, R.id.item_land_money, "field 'itemLandMoney'");
    view = finder.findRequiredView(source, R.id.item_land_begin_time, "field 'itemLandBeginTime'");
    target.itemLandBeginTime = finder.castView(view, R.id.item_land_begin_time, "field 'itemLandBeginTime'");
    view = finder.findRequiredView(source, R.id.item_land_end_time, "field 'itemLandEndTime'");
    target.itemLandEndTime = finder.castView(view, R.id.item_land_end_time, "field 'itemLandEndTime'");
    view = finder.findRequiredView(source, R.id.item_land_month, "field 'itemLandMonth'");
    target.itemLandMonth = finder.castView(view, R.id.item_land_month, "field 'itemLandMonth'");
    view = finder.findRequiredView(source, R.id.item_land_year, "field 'itemLandYear'");
    target.itemLandYear = finder.castView(view, R.id.item_land_year, "field 'itemLandYear'");
    view = finder.findRequiredView(source, R.id.item_land_date, "field 'itemLandDate'");
    target.itemLandDate = finder.castView(view, R.id.item_land_date, "field 'itemLandDate'");
    // The image strip, which ItemLand sizes for three images across the width.
    view = finder.findRequiredView(source, R.id.item_image_show, "field 'itemImageShow'");
    target.itemImageShow = finder.castView(view, R.id.item_image_show, "field 'itemImageShow'");
  }

  /**
   * Clearing all seventeen fields releases the holder's references to the item views; the order
   * matches bind but carries no meaning.
   */
  @Override public void unbind(T target) {
    target.itemLandTitle = null;
    target.itemLandTwo = null;
    target.itemLandTwoCard = null;
    target.itemLandTwoLay = null;
    target.itemLandOne = null;
    target.itemLandOneCard = null;
    target.itemLandOneLay = null;
    target.itemLandType = null;
    target.itemLandAddr = null;
    target.itemLandSize = null;
    target.itemLandMoney = null;
    target.itemLandBeginTime = null;
    target.itemLandEndTime = null;
    target.itemLandMonth = null;
    target.itemLandYear = null;
    target.itemLandDate = null;
    target.itemImageShow = null;
  }
}
