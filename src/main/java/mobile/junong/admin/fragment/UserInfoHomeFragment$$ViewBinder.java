/*
 * Connects the views of UserInfoHomeFragment's layout to that fragment's fields, and releases them
 * again. bind looks up each of the 29 views by resource id in the given source, casts it to the
 * field's declared type and stores it on the target. unbind sets the same 29 fields back to null.
 * bind must run after the layout exists and before the fragment touches any of these fields, and
 * the fields must not be used after unbind.
 */
package mobile.junong.admin.fragment;

import android.view.View;

import butterknife.ButterKnife;

import alnolin.lib.onecode.refresh.PullToRefreshView;

import mobile.junong.admin.R;
import mobile.junong.admin.view.MediaShowView;
import mobile.junong.admin.view.TagTxtView;

/**
 * Typed on T extends UserInfoHomeFragment so it can write the fragment's package-private fields
 * directly, which sharing the fragment's package makes possible.
 */
public class UserInfoHomeFragment$$ViewBinder<T extends UserInfoHomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every field is filled by the same two steps in this order. findRequiredView looks the id up in
   * source and fails if the view is missing, then castView converts the view to the field's type.
   * The quoted field name serves only as the text of such a failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and holds nothing of use once bind returns.
    View view;
    // The pull-to-refresh container is bound first. The fragment attaches its refresh listener to
    // it in initView, so this field must already be set when initView runs.
    view = finder.findRequiredView(source, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    target.refreshViewLayout = finder.castView(view, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    // From here down to infoTwoWeight every view is a TagTxtView, matching the spouse and
    // household text rows that the fragment's showInfo fills.
    view = finder.findRequiredView(source, R.id.info_two_real_name, "field 'infoTwoRealName'");
    target.infoTwoRealName = finder.castView(view, R.id.info_two_real_name, "field 'infoTwoRealName'");
    view = finder.findRequiredView(source, R.id.info_two_card, "field 'infoTwoCard'");
    target.infoTwoCard = finder.castView(view, R.id.info_two_card, "field 'infoTwoCard'");
    view = finder.findRequiredView(source, R.id.info_two_mobile, "field 'infoTwoMobile'");
    target.infoTwoMobile = finder.castView(view, R.id.info_two_mobile, "field 'infoTwoMobile'");
    view = finder.findRequiredView(source, R.id.info_two_sex, "field 'infoTwoSex'");
    target.infoTwoSex = finder.castView(view, R.id.info_two_sex, "field 'infoTwoSex'");
    view = finder.findRequiredView(source, R.id.info_two_birth, "field 'infoTwoBirth'");
    target.infoTwoBirth = finder.castView(view, R.id.info_two_birth, "field 'infoTwoBirth'");
    view = finder.findRequiredView(source, R.id.info_two_jiguan, "field 'infoTwoJiguan'");
    target.infoTwoJiguan = finder.castView(view, R.id.info_two_jiguan, "field 'infoTwoJiguan'");
    view = finder.findRequiredView(source, R.id.info_two_hubie, "field 'infoTwoHubie'");
    target.infoTwoHubie = finder.castView(view, R.id.info_two_hubie, "field 'infoTwoHubie'");
    view = finder.findRequiredView(source, R.id.info_two_minzu, "field 'infoTwoMinzu'");
    target.infoTwoMinzu = finder.castView(view, R.id.info_two_minzu, "field 'infoTwoMinzu'");
    view = finder.findRequiredView(source, R.id.info_two_home_addr, "field 'infoTwoHomeAddr'");
    target.infoTwoHomeAddr = finder.castView(view, R.id.info_two_home_addr, "field 'infoTwoHomeAddr'");
    view = finder.findRequiredView(source, R.id.info_two_addr, "field 'infoTwoAddr'");
    target.infoTwoAddr = finder.castView(view, R.id.info_two_addr, "field 'infoTwoAddr'");
    // Height and weight rows are bound as plain text views; the unit suffixes are added by the
    // fragment when it writes them, not here.
    view = finder.findRequiredView(source, R.id.info_two_height, "field 'infoTwoHeight'");
    target.infoTwoHeight = finder.castView(view, R.id.info_two_height, "field 'infoTwoHeight'");
    view = finder.findRequiredView(source, R.id.info_two_blod, "field 'infoTwoBlod'");
    target.infoTwoBlod = finder.castView(view, R.id.info_two_blod, "field 'infoTwoBlod'");
    view = finder.findRequiredView(source, R.id.info_two_wenhua, "field 'infoTwoWenhua'");
    target.infoTwoWenhua = finder.castView(view, R.id.info_two_wenhua, "field 'infoTwoWenhua'");
    view = finder.findRequiredView(source, R.id.info_two_hunyin, "field 'infoTwoHunyin'");
    target.infoTwoHunyin = finder.castView(view, R.id.info_two_hunyin, "field 'infoTwoHunyin'");
    view = finder.findRequiredView(source, R.id.info_two_bingyi, "field 'infoTwoBingyi'");
    target.infoTwoBingyi = finder.castView(view, R.id.info_two_bingyi, "field 'infoTwoBingyi'");
    view = finder.findRequiredView(source, R.id.info_two_home, "field 'infoTwoHome'");
    target.infoTwoHome = finder.castView(view, R.id.info_two_home, "field 'infoTwoHome'");
    view = finder.findRequiredView(source, R.id.info_two_qianru, "field 'infoTwoQianru'");
    target.infoTwoQianru = finder.castView(view, R.id.info_two_qianru, "field 'infoTwoQianru'");
    // The three marriage rows (time, certificate number, remarks) are looked up like the others; a
    // missing id in the layout stops bind at that point.
    view = finder.findRequiredView(source, R.id.info_two_jiehun_time, "field 'infoTwoJiehunTime'");
    target.infoTwoJiehunTime = finder.castView(view, R.id.info_two_jiehun_time, "field 'infoTwoJiehunTime'");
    view = finder.findRequiredView(source, R.id.info_two_jiehun_card, "field 'infoTwoJiehunCard'");
    target.infoTwoJiehunCard = finder.castView(view, R.id.info_two_jiehun_card, "field 'infoTwoJiehunCard'");
    view = finder.findRequiredView(source, R.id.info_two_jiehun_desc, "field 'infoTwoJiehunDesc'");
    target.infoTwoJiehunDesc = finder.castView(view, R.id.info_two_jiehun_desc, "field 'infoTwoJiehunDesc'");
    // Household rows follow: householder name, household number and relation to the householder.
    view = finder.findRequiredView(source, R.id.info_two_huzhu, "field 'infoTwoHuzhu'");
    target.infoTwoHuzhu = finder.castView(view, R.id.info_two_huzhu, "field 'infoTwoHuzhu'");
    view = finder.findRequiredView(source, R.id.info_two_huhao, "field 'infoTwoHuhao'");
    target.infoTwoHuhao = finder.castView(view, R.id.info_two_huhao, "field 'infoTwoHuhao'");
    view = finder.findRequiredView(source, R.id.info_two_huzhu_guanxi, "field 'infoTwoHuzhuGuanxi'");
    target.infoTwoHuzhuGuanxi = finder.castView(view, R.id.info_two_huzhu_guanxi, "field 'infoTwoHuzhuGuanxi'");
    view = finder.findRequiredView(source, R.id.info_two_both_addr, "field 'infoTwoBothAddr'");
    target.infoTwoBothAddr = finder.castView(view, R.id.info_two_both_addr, "field 'infoTwoBothAddr'");
    view = finder.findRequiredView(source, R.id.info_two_ldl, "field 'infoTwoLdl'");
    target.infoTwoLdl = finder.castView(view, R.id.info_two_ldl, "field 'infoTwoLdl'");
    view = finder.findRequiredView(source, R.id.info_two_weight, "field 'infoTwoWeight'");
    target.infoTwoWeight = finder.castView(view, R.id.info_two_weight, "field 'infoTwoWeight'");
    // The two image rows are MediaShowView rather than TagTxtView, so a layout that declares
    // another view type for these ids fails in castView instead of later in the fragment.
    view = finder.findRequiredView(source, R.id.image_show_one, "field 'imageShowOne'");
    target.imageShowOne = finder.castView(view, R.id.image_show_one, "field 'imageShowOne'");
    view = finder.findRequiredView(source, R.id.image_show_two, "field 'imageShowTwo'");
    target.imageShowTwo = finder.castView(view, R.id.image_show_two, "field 'imageShowTwo'");
  }

  /**
   * Clears every field that bind set, in the same order, so the fragment keeps no views after its
   * layout is released. A field added to bind without a matching line here would stay set.
   */
  @Override public void unbind(T target) {
    target.refreshViewLayout = null;
    target.infoTwoRealName = null;
    target.infoTwoCard = null;
    target.infoTwoMobile = null;
    target.infoTwoSex = null;
    target.infoTwoBirth = null;
    target.infoTwoJiguan = null;
    target.infoTwoHubie = null;
    target.infoTwoMinzu = null;
    target.infoTwoHomeAddr = null;
    target.infoTwoAddr = null;
    target.infoTwoHeight = null;
    target.infoTwoBlod = null;
    target.infoTwoWenhua = null;
    target.infoTwoHunyin = null;
    target.infoTwoBingyi = null;
    target.infoTwoHome = null;
    target.infoTwoQianru = null;
    target.infoTwoJiehunTime = null;
    target.infoTwoJiehunCard = null;
    target.infoTwoJiehunDesc = null;
    target.infoTwoHuzhu = null;
    target.infoTwoHuhao = null;
    target.infoTwoHuzhuGuanxi = null;
    target.infoTwoBothAddr = null;
    target.infoTwoLdl = null;
    target.infoTwoWeight = null;
    // The image views are released last, matching their place at the end of bind.
    target.imageShowOne = null;
    target.imageShowTwo = null;
  }
}
