/*
 * Looks up each of 26 views in a UserInfoSelfFragment's layout by resource id and stores it in the
 * matching package-private field, then clears the same fields again. bind runs first, after the
 * fragment's view exists, so that code reading the fields finds views. unbind is meant to follow
 * once that view is torn down, so the fragment no longer holds views that have been destroyed.
 * Both methods touch the same set of fields, so a field added to one must be added to the other.
 */
package mobile.junong.admin.fragment;

import android.view.View;

import butterknife.ButterKnife;

import alnolin.lib.onecode.refresh.PullToRefreshView;

import mobile.junong.admin.R;
import mobile.junong.admin.view.MediaShowView;
import mobile.junong.admin.view.TagTxtView;

/**
 * The type parameter lets this binder also serve subclasses of UserInfoSelfFragment, since it only
 * touches fields they inherit.
 */
public class UserInfoSelfFragment$$ViewBinder<T extends UserInfoSelfFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup, since each view is needed only long enough to be cast
    // and stored.
    View view;
    // findRequiredView fails rather than returning null when the id is absent from source. The
    // quoted description names the field in that error, so a layout missing any of these ids stops
    // binding at that point.
    view = finder.findRequiredView(source, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    // castView returns whatever type the assignment expects, here PullToRefreshView, and reports
    // the same description if the view found is of another class.
    target.refreshViewLayout = finder.castView(view, R.id.refresh_view_layout, "field 'refreshViewLayout'");
    // The remaining pairs repeat the same lookup and cast, one id per field. Each field is set
    // before the next lookup, so a failure partway leaves the earlier fields bound and the later
    // ones untouched.
    view = finder.findRequiredView(source, R.id.info_one_name, "field 'infoOneName'");
    target.infoOneName = finder.castView(view, R.id.info_one_name, "field 'infoOneName'");
    view = finder.findRequiredView(source, R.id.info_one_real_name, "field 'infoOneRealName'");
    target.infoOneRealName = finder.castView(view, R.id.info_one_real_name, "field 'infoOneRealName'");
    view = finder.findRequiredView(source, R.id.info_one_card, "field 'infoOneCard'");
    target.infoOneCard = finder.castView(view, R.id.info_one_card, "field 'infoOneCard'");
    view = finder.findRequiredView(source, R.id.info_one_mobile, "field 'infoOneMobile'");
    target.infoOneMobile = finder.castView(view, R.id.info_one_mobile, "field 'infoOneMobile'");
    view = finder.findRequiredView(source, R.id.info_one_sex, "field 'infoOneSex'");
    target.infoOneSex = finder.castView(view, R.id.info_one_sex, "field 'infoOneSex'");
    view = finder.findRequiredView(source, R.id.info_one_birth, "field 'infoOneBirth'");
    target.infoOneBirth = finder.castView(view, R.id.info_one_birth, "field 'infoOneBirth'");
    view = finder.findRequiredView(source, R.id.info_one_jiguan, "field 'infoOneJiguan'");
    target.infoOneJiguan = finder.castView(view, R.id.info_one_jiguan, "field 'infoOneJiguan'");
    view = finder.findRequiredView(source, R.id.info_one_hubie, "field 'infoOneHubie'");
    target.infoOneHubie = finder.castView(view, R.id.info_one_hubie, "field 'infoOneHubie'");
    view = finder.findRequiredView(source, R.id.info_one_minzu, "field 'infoOneMinzu'");
    target.infoOneMinzu = finder.castView(view, R.id.info_one_minzu, "field 'infoOneMinzu'");
    view = finder.findRequiredView(source, R.id.info_one_home_addr, "field 'infoOneHomeAddr'");
    target.infoOneHomeAddr = finder.castView(view, R.id.info_one_home_addr, "field 'infoOneHomeAddr'");
    view = finder.findRequiredView(source, R.id.info_one_addr, "field 'infoOneAddr'");
    target.infoOneAddr = finder.castView(view, R.id.info_one_addr, "field 'infoOneAddr'");
    view = finder.findRequiredView(source, R.id.info_one_height, "field 'infoOneHeight'");
    target.infoOneHeight = finder.castView(view, R.id.info_one_height, "field 'infoOneHeight'");
    view = finder.findRequiredView(source, R.id.info_one_blod, "field 'infoOneBlod'");
    target.infoOneBlod = finder.castView(view, R.id.info_one_blod, "field 'infoOneBlod'");
    view = finder.findRequiredView(source, R.id.info_one_wenhua, "field 'infoOneWenhua'");
    target.infoOneWenhua = finder.castView(view, R.id.info_one_wenhua, "field 'infoOneWenhua'");
    view = finder.findRequiredView(source, R.id.info_one_hunyin, "field 'infoOneHunyin'");
    target.infoOneHunyin = finder.castView(view, R.id.info_one_hunyin, "field 'infoOneHunyin'");
    view = finder.findRequiredView(source, R.id.info_one_bingyi, "field 'infoOneBingyi'");
    target.infoOneBingyi = finder.castView(view, R.id.info_one_bingyi, "field 'infoOneBingyi'");
    view = finder.findRequiredView(source, R.id.info_one_home, "field 'infoOneHome'");
    target.infoOneHome = finder.castView(view, R.id.info_one_home, "field 'infoOneHome'");
    view = finder.findRequiredView(source, R.id.info_one_qianru, "field 'infoOneQianru'");
    target.infoOneQianru = finder.castView(view, R.id.info_one_qianru, "field 'infoOneQianru'");
    // This is the one entry cast to MediaShowView rather than TagTxtView, so the layout element
    // with this id must be of that class.
    view = finder.findRequiredView(source, R.id.image_show, "field 'imageShow'");
    target.imageShow = finder.castView(view, R.id.image_show, "field 'imageShow'");
    view = finder.findRequiredView(source, R.id.info_one_huzhu, "field 'infoOneHuzhu'");
    target.infoOneHuzhu = finder.castView(view, R.id.info_one_huzhu, "field 'infoOneHuzhu'");
    view = finder.findRequiredView(source, R.id.info_one_huhao, "field 'infoOneHuhao'");
    target.infoOneHuhao = finder.castView(view, R.id.info_one_huhao, "field 'infoOneHuhao'");
    view = finder.findRequiredView(source, R.id.info_one_huzhu_guanxi, "field 'infoOneHuzhuGuanxi'");
    target.infoOneHuzhuGuanxi = finder.castView(view, R.id.info_one_huzhu_guanxi, "field 'infoOneHuzhuGuanxi'");
    view = finder.findRequiredView(source, R.id.info_one_both_addr, "field 'infoOneBothAddr'");
    target.infoOneBothAddr = finder.castView(view, R.id.info_one_both_addr, "field 'infoOneBothAddr'");
    view = finder.findRequiredView(source, R.id.info_one_ldl, "field 'infoOneLdl'");
    target.infoOneLdl = finder.castView(view, R.id.info_one_ldl, "field 'infoOneLdl'");
    view = finder.findRequiredView(source, R.id.info_one_weight, "field 'infoOneWeight'");
    target.infoOneWeight = finder.castView(view, R.id.info_one_weight, "field 'infoOneWeight'");
  }

  /**
   * Sets to null each field that bind assigned, in the same order. Nothing is detached or released
   * here, so listeners set on these views elsewhere are not removed.
   */
  @Override
  public void unbind(T target) {
    target.refreshViewLayout = null;
    target.infoOneName = null;
    target.infoOneRealName = null;
    target.infoOneCard = null;
    target.infoOneMobile = null;
    target.infoOneSex = null;
    target.infoOneBirth = null;
    target.infoOneJiguan = null;
    target.infoOneHubie = null;
    target.infoOneMinzu = null;
    target.infoOneHomeAddr = null;
    target.infoOneAddr = null;
    target.infoOneHeight = null;
    target.infoOneBlod = null;
    target.infoOneWenhua = null;
    target.infoOneHunyin = null;
    target.infoOneBingyi = null;
    target.infoOneHome = null;
    target.infoOneQianru = null;
    target.imageShow = null;
    target.infoOneHuzhu = null;
    target.infoOneHuhao = null;
    target.infoOneHuzhuGuanxi = null;
    target.infoOneBothAddr = null;
    target.infoOneLdl = null;
    target.infoOneWeight = null;
  }
}
