/*
 * Extends the base refresh binder. bind lets the parent bind its views first and then requires
 * goods_main_items, which holds the category tabs. unbind clears the parent's fields and then that
 * one.
 */
package mobile.junong.admin.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import alnolin.lib.onecode.base.RefreshBaseFragment$$ViewBinder;

import mobile.junong.admin.R;

public class GoodsMainFragment$$ViewBinder<T extends mobile.junong.admin.fragment.GoodsMainFragment> extends RefreshBaseFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.goods_main_items, "field 'goodsMainItems'");
    target.goodsMainItems = finder.castView(view, R.id.goods_main_items, "field 'goodsMainItems'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.goodsMainItems = null;
  }
}
