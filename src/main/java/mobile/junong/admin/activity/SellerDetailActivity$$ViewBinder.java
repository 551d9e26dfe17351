/*
 * Binds the twelve seller-detail views into a SellerDetailActivity and clears them again. bind
 * looks up each view by its resource id in the source and casts it to the field's declared type,
 * then stores it on the target. unbind nulls the same twelve fields. bind must run after the
 * layout is inflated, or the lookups find nothing.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import alnolin.lib.onecode.refresh.PullToRefreshView;
import alnolin.lib.onecode.view.TitleView;

import com.facebook.drawee.view.SimpleDraweeView;

import mobile.junong.admin.R;
import mobile.junong.admin.view.ContentTextView;
import mobile.junong.admin.view.ScrollListenerView;
import mobile.junong.admin.view.TagTxtView;

/**
 * The type parameter lets the same binder serve SellerDetailActivity and any subclass, since the
 * fields it writes are declared there.
 */
public class SellerDetailActivity$$ViewBinder<T extends SellerDetailActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required: if any id is absent from the inflated layout, findRequiredView
   * throws and names the field from its description string, so later fields stay unbound.
   */
  @Override public void bind(Finder finder, final T target, Object source) {
    View view;
    // castView checks the found View against the field type, for example SimpleDraweeView for
    // detailImage, so a layout that uses another widget class under this id fails here rather than
    // on first use.
    view = finder.findRequiredView(source, R.id.detail_image, "field 'detailImage'");
    target.detailImage = finder.castView(view, R.id.detail_image, "field 'detailImage'");
    view = finder.findRequiredView(source, R.id.detail_name, "field 'detailName'");
    target.detailName = finder.castView(view, R.id.detail_name, "field 'detailName'");
    view = finder.findRequiredView(source, R.id.detail_desc, "field 'detailDesc'");
    target.detailDesc = finder.castView(view, R.id.detail_desc, "field 'detailDesc'");
    view = finder.findRequiredView(source, R.id.detail_types, "field 'detailTypes'");
    target.detailTypes = finder.castView(view, R.id.detail_types, "field 'detailTypes'");
    view = finder.findRequiredView(source, R.id.detail_address, "field 'detailAddress'");
    target.detailAddress = finder.castView(view, R.id.detail_address, "field 'detailAddress'");
    view = finder.findRequiredView(source, R.id.detail_send_address, "field 'detailSendAddress'");
    target.detailSendAddress = finder.castView(view, R.id.detail_send_address, "field 'detailSendAddress'");
    view = finder.findRequiredView(source, R.id.detail_contacts, "field 'detailContacts'");
    target.detailContacts = finder.castView(view, R.id.detail_contacts, "field 'detailContacts'");
    view = finder.findRequiredView(source, R.id.detail_mobile, "field 'detailMobile'");
    target.detailMobile = finder.castView(view, R.id.detail_mobile, "field 'detailMobile'");
    view = finder.findRequiredView(source, R.id.detail_qq, "field 'detailQq'");
    target.detailQq = finder.castView(view, R.id.detail_qq, "field 'detailQq'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    // refreshView is the scrolling content and refreshViewLayout is the pull-to-refresh container
    // around it; the activity listens to both, so both must be bound before initView runs.
    view = finder.findRequiredView(source, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    target.refreshViewLayout = finder.castView(view, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
  }

  /**
   * Nulling the fields drops the activity's references to the views; the views themselves and any
   * listeners set on them are left as they are.
   */
  @Override public void unbind(T target) {
    target.detailImage = null;
    target.detailName = null;
    target.detailDesc = null;
    target.detailTypes = null;
    target.detailAddress = null;
    target.detailSendAddress = null;
    target.detailContacts = null;
    target.detailMobile = null;
    target.detailQq = null;
    target.refreshView = null;
    target.refreshViewLayout = null;
    target.titleView = null;
  }
}
