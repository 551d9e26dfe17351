/*
 * Wires the goods detail screen's views into GoodsDetailActivity's fields and routes three clicks
 * to its handler methods, while unbind clears the same thirteen fields. bind looks up each id in
 * the source through the finder, casts the view to the field's type and stores it. A layout that
 * lacks one of these ids, or holds the wrong view type, therefore fails at bind time rather than
 * later. Each click listener is attached right after its own lookup, because the local view
 * variable is reused for the next id.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the description string only serves that
    // error message by naming the field and the method.
    view = finder.findRequiredView(source, R.id.detail_buy, "field 'detailBuy' and method 'detail_buy'");
    target.detailBuy = finder.castView(view, R.id.detail_buy, "field 'detailBuy'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap calls detail_buy once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail_buy();
      }
    });
    view = finder.findRequiredView(source, R.id.detail_bottom, "field 'detailBottom'");
    target.detailBottom = finder.castView(view, R.id.detail_bottom, "field 'detailBottom'");
    view = finder.findRequiredView(source, R.id.detail_image, "field 'detailImage'");
    target.detailImage = finder.castView(view, R.id.detail_image, "field 'detailImage'");
    view = finder.findRequiredView(source, R.id.detail_name, "field 'detailName'");
    target.detailName = finder.castView(view, R.id.detail_name, "field 'detailName'");
    view = finder.findRequiredView(source, R.id.detail_price, "field 'detailPrice'");
    target.detailPrice = finder.castView(view, R.id.detail_price, "field 'detailPrice'");
    view = finder.findRequiredView(source, R.id.detail_info, "field 'detailInfo'");
    target.detailInfo = finder.castView(view, R.id.detail_info, "field 'detailInfo'");
    view = finder.findRequiredView(source, R.id.detail_desc_title, "field 'detailDescTitle' and method 'detail_desc_title'");
    target.detailDescTitle = finder.castView(view, R.id.detail_desc_title, "field 'detailDescTitle'");
    // This listener has to be set before view is reassigned below, or it would end up on the next
    // view found.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail_desc_title();
      }
    });
    view = finder.findRequiredView(source, R.id.detail_desc, "field 'detailDesc'");
    target.detailDesc = finder.castView(view, R.id.detail_desc, "field 'detailDesc'");
    view = finder.findRequiredView(source, R.id.detail_use_info_title, "field 'detailUseInfoTitle' and method 'detail_use_info_title'");
    target.detailUseInfoTitle = finder.castView(view, R.id.detail_use_info_title, "field 'detailUseInfoTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.detail_use_info_title();
      }
    });
    view = finder.findRequiredView(source, R.id.detail_use_info, "field 'detailUseInfo'");
    target.detailUseInfo = finder.castView(view, R.id.detail_use_info, "field 'detailUseInfo'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    target.refreshViewLayout = finder.castView(view, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field set in bind means the activity no longer holds any of these views after
    // unbinding.
    target.detailBuy = null;
    target.detailBottom = null;
    target.detailImage = null;
    target.detailName = null;
    target.detailPrice = null;
    target.detailInfo = null;
    target.detailDescTitle = null;
    target.detailDesc = null;
    target.detailUseInfoTitle = null;
    target.detailUseInfo = null;
    target.refreshView = null;
    target.refreshViewLayout = null;
    target.titleView = null;
  }
}
