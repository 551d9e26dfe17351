/*
 * Binds the three text views of one message row (title, description and time) into an ItemMsg by
 * id, and nulls them again in unbind. Each lookup is required, so a row layout missing any of
 * these ids fails during bind.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class MsgListActivity$ItemMsg$$ViewBinder<T extends MsgListActivity.ItemMsg> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.item_title, "field 'title'");
      target.title = finder.castView(view, R.id.item_title, "field 'title'");
      view = finder.findRequiredView(source, R.id.item_desc, "field 'desc'");
      target.desc = finder.castView(view, R.id.item_desc, "field 'desc'");
      view = finder.findRequiredView(source, R.id.item_time, "field 'time'");
      target.time = finder.castView(view, R.id.item_time, "field 'time'");
    }

    @Override public void unbind(T target) {
      target.title = null;
      target.desc = null;
      target.time = null;
    }
  }
