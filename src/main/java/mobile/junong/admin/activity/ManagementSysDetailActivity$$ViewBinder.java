/*
 * Connects ManagementSysDetailActivity to its layout. bind looks up the name text, the detail text
 * and the attachment list by id and stores them in the activity's fields, then wires the back
 * image to Onclick; unbind clears the three fields.
 */
package mobile.junong.admin.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class ManagementSysDetailActivity$$ViewBinder<T extends ManagementSysDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.tv_str_name, "field 'tv_str_name'");
      target.tv_str_name = finder.castView(view, R.id.tv_str_name, "field 'tv_str_name'");
      view = finder.findRequiredView(source, R.id.tv_detail, "field 'tv_detail'");
      target.tv_detail = finder.castView(view, R.id.tv_detail, "field 'tv_detail'");
      view = finder.findRequiredView(source, R.id.recycle_detail_office, "field 'recycle_detail_office'");
      target.recycle_detail_office = finder.castView(view, R.id.recycle_detail_office, "field 'recycle_detail_office'");
      // The back image is looked up only to attach the listener, so no field holds it and unbind
      // has nothing to clear for it. DebouncingOnClickListener filters out taps that come in quick
      // succession.
      view = finder.findRequiredView(source, R.id.img_back, "method 'Onclick'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.Onclick();
        }
      });
    }

    @Override public void unbind(T target) {
      target.tv_str_name = null;
      target.tv_detail = null;
      target.recycle_detail_office = null;
    }
  }
