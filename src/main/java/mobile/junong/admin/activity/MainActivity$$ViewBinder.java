/*
 * Connects MainActivity's bottom menu and pager for ButterKnife. bind fetches each of the five
 * menu text views, its unread badge and the content pager, and casts each into the matching field.
 * Every menu view also gets a debouncing listener that forwards the clicked view to menuClick.
 * unbind nulls all eleven fields in the same order.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.view.CircleTextView;
import alnolin.lib.onecode.view.SimlpViewPager;

import mobile.junong.admin.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.main_menu_one, "field 'mainMenuOne' and method 'menuClick'");
    target.mainMenuOne = (TextView) finder.castView(view, R.id.main_menu_one, "field 'mainMenuOne'");
    // The clicked view is passed on as p0, which lets menuClick tell the five tabs apart by id;
    // debouncing drops a repeat click that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.menuClick(p0);
      }
    });
    // Badges are stored as fields only, with no click handling.
    view = finder.findRequiredView(source, R.id.main_menu_one_unread, "field 'mainMenuOneUnread'");
    target.mainMenuOneUnread = (CircleTextView) finder.castView(view, R.id.main_menu_one_unread, "field 'mainMenuOneUnread'");
    // Tabs two to five repeat the same pattern: the menu view is cast into its field and given the
    // listener, then its badge is bound.
    view = finder.findRequiredView(source, R.id.main_menu_two, "field 'mainMenuTwo' and method 'menuClick'");
    target.mainMenuTwo = (TextView) finder.castView(view, R.id.main_menu_two, "field 'mainMenuTwo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.menuClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_menu_two_unread, "field 'mainMenuTwoUnread'");
    target.mainMenuTwoUnread = (CircleTextView) finder.castView(view, R.id.main_menu_two_unread, "field 'mainMenuTwoUnread'");
    view = finder.findRequiredView(source, R.id.main_menu_three, "field 'mainMenuThree' and method 'menuClick'");
    target.mainMenuThree = (TextView) finder.castView(view, R.id.main_menu_three, "field 'mainMenuThree'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.menuClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_menu_three_unread, "field 'mainMenuThreeUnread'");
    target.mainMenuThreeUnread = (CircleTextView) finder.castView(view, R.id.main_menu_three_unread, "field 'mainMenuThreeUnread'");
    view = finder.findRequiredView(source, R.id.main_menu_four, "field 'mainMenuFour' and method 'menuClick'");
    target.mainMenuFour = (TextView) finder.castView(view, R.id.main_menu_four, "field 'mainMenuFour'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.menuClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_menu_four_unread, "field 'mainMenuFourUnread'");
    target.mainMenuFourUnread = (CircleTextView) finder.castView(view, R.id.main_menu_four_unread, "field 'mainMenuFourUnread'");
    view = finder.findRequiredView(source, R.id.main_menu_five, "field 'mainMenuFive' and method 'menuClick'");
    target.mainMenuFive = (TextView) finder.castView(view, R.id.main_menu_five, "field 'mainMenuFive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.menuClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.main_menu_five_unread, "field 'mainMenuFiveUnread'");
    target.mainMenuFiveUnread = (CircleTextView) finder.castView(view, R.id.main_menu_five_unread, "field 'mainMenuFiveUnread'");
    // The pager is the last view bound and takes no listener.
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = (SimlpViewPager) finder.castView(view, R.id.main_content, "field 'mainContent'");
  }

  /**
   * Only field references are cleared; listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mainMenuOne = null;
    target.mainMenuOneUnread = null;
    target.mainMenuTwo = null;
    target.mainMenuTwoUnread = null;
    target.mainMenuThree = null;
    target.mainMenuThreeUnread = null;
    target.mainMenuFour = null;
    target.mainMenuFourUnread = null;
    target.mainMenuFive = null;
    target.mainMenuFiveUnread = null;
    target.mainContent = null;
  }
}
