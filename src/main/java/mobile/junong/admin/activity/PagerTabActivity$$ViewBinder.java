/*
 * Looks up the title bar, tab indicator and page container of a PagerTabActivity layout by id,
 * casts each to its field type and stores it on the activity, then clears those three fields again
 * on unbind.
 */
package mobile.junong.admin.activity;

import android.view.View;

import butterknife.ButterKnife;

import alnolin.lib.onecode.view.SimlpViewPager;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PagerTabActivity$$ViewBinder<T extends PagerTabActivity> implements ButterKnife.ViewBinder<T> {


  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error raised when the id is missing from the layout
    // or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    view = finder.findRequiredView(source, R.id.pager_tab, "field 'pagerTab'");
    target.pagerTab = finder.castView(view, R.id.pager_tab, "field 'pagerTab'");
    view = finder.findRequiredView(source, R.id.pager_content, "field 'pagerContent'");
    target.pagerContent = finder.castView(view, R.id.pager_content, "field 'pagerContent'");
  }


  /**
   * Clearing the fields means the activity no longer holds its views after unbinding.
   */
  public void unbind(T target) {
    target.titleView = null;
    target.pagerTab = null;
    target.pagerContent = null;
  }
}
