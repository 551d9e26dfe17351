/*
 * Binds the plant estimation row's views for ButterKnife, so ItemPlantingStripSoil can use its
 * annotated fields. bind finds each required view in the source by id, casts it to the field's
 * declared type, and assigns it to the target. Three views also get debounced click listeners: the
 * title row calls rl_title to expand or collapse, the delete text calls delete, and the edit text
 * calls onViewClicked. The casts rely on the layout's widget types matching the fields. For
 * example, detailImages must be a MediaShowView and vv must be a RecyclerView. unbind clears all
 * of these fields again.
 */
package mobile.junong.admin.item;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;
import mobile.junong.admin.view.MediaShowView;

public class ItemPlantingStripSoil$$ViewBinder<T extends ItemPlantingStripSoil> implements ButterKnife.ViewBinder<T> {
  /**
   * The one local variable view is reused for each lookup in turn. Any statement that uses view,
   * such as attaching a listener, must come right after that view's own lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    // The title row gets both a field and a click method, which is why its description string
    // names both of them.
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle' and method 'rl_title'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    // Debounced so that a fast double tap does not flip the expand state twice and leave it where
    // it started.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rl_title();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_h_cm, "field 'tvHCm'");
    target.tvHCm = finder.castView(view, R.id.tv_h_cm, "field 'tvHCm'");
    view = finder.findRequiredView(source, R.id.tv_z_cm, "field 'tvZCm'");
    target.tvZCm = finder.castView(view, R.id.tv_z_cm, "field 'tvZCm'");
    view = finder.findRequiredView(source, R.id.tv_z_m2, "field 'tvZM2'");
    target.tvZM2 = finder.castView(view, R.id.tv_z_m2, "field 'tvZM2'");
    view = finder.findRequiredView(source, R.id.tv_z_mu, "field 'tvZMu'");
    target.tvZMu = finder.castView(view, R.id.tv_z_mu, "field 'tvZMu'");
    view = finder.findRequiredView(source, R.id.tv_estYield, "field 'tvEstYield'");
    target.tvEstYield = finder.castView(view, R.id.tv_estYield, "field 'tvEstYield'");
    view = finder.findRequiredView(source, R.id.tv_baomiao_lv, "field 'tv_baomiao_lv'");
    target.tv_baomiao_lv = finder.castView(view, R.id.tv_baomiao_lv, "field 'tv_baomiao_lv'");
    view = finder.findRequiredView(source, R.id.tv_text, "field 'tvText'");
    target.tvText = finder.castView(view, R.id.tv_text, "field 'tvText'");
    view = finder.findRequiredView(source, R.id.tv_text_info, "field 'tvTextInfo'");
    target.tvTextInfo = finder.castView(view, R.id.tv_text_info, "field 'tvTextInfo'");
    view = finder.findRequiredView(source, R.id.tv_text_line, "field 'tvTextLine'");
    target.tvTextLine = finder.castView(view, R.id.tv_text_line, "field 'tvTextLine'");
    view = finder.findRequiredView(source, R.id.tv_yield, "field 'tvYield'");
    target.tvYield = finder.castView(view, R.id.tv_yield, "field 'tvYield'");
    view = finder.findRequiredView(source, R.id.tv_brix, "field 'tvBrix'");
    target.tvBrix = finder.castView(view, R.id.tv_brix, "field 'tvBrix'");
    view = finder.findRequiredView(source, R.id.tv_accuracy, "field 'tvAccuracy'");
    target.tvAccuracy = finder.castView(view, R.id.tv_accuracy, "field 'tvAccuracy'");
    view = finder.findRequiredView(source, R.id.ll_text, "field 'llText'");
    target.llText = finder.castView(view, R.id.ll_text, "field 'llText'");
    view = finder.findRequiredView(source, R.id.c, "field 'detailImages'");
    target.detailImages = finder.castView(view, R.id.c, "field 'detailImages'");
    view = finder.findRequiredView(source, R.id.item_assess_show, "field 'itemAssessShow'");
    target.itemAssessShow = finder.castView(view, R.id.item_assess_show, "field 'itemAssessShow'");
    // Delete tap: the holder's delete method shows a confirmation dialog before it tells any
    // listener.
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'delete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.delete();
      }
    });
    // Edit tap: onViewClicked opens an update screen chosen by the estimation method.
    view = finder.findRequiredView(source, R.id.edit, "field 'edit' and method 'onViewClicked'");
    target.edit = finder.castView(view, R.id.edit, "field 'edit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.vv, "field 'vv'");
    target.vv = finder.castView(view, R.id.vv, "field 'vv'");
  }

  /**
   * Clears all 23 fields that bind assigned, one for each lookup above. After this the holder
   * holds no view references, and any use of those fields would find null.
   */
  @Override public void unbind(T target) {
    target.tvTime = null;
    target.tvStatus = null;
    target.tvName = null;
    target.ivMore = null;
    target.rlTitle = null;
    target.tvHCm = null;
    target.tvZCm = null;
    target.tvZM2 = null;
    target.tvZMu = null;
    target.tvEstYield = null;
    target.tv_baomiao_lv = null;
    target.tvText = null;
    target.tvTextInfo = null;
    target.tvTextLine = null;
    target.tvYield = null;
    target.tvBrix = null;
    target.tvAccuracy = null;
    target.llText = null;
    target.detailImages = null;
    target.itemAssessShow = null;
    target.tv_delete = null;
    target.edit = null;
    target.vv = null;
  }
}
