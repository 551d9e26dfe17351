package mobile.junong.admin.fragment.stripefield;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class OtherInfoFragment$$ViewBinder<T extends OtherInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = finder.findRequiredView(source, R.id.tv_agrimensor, "field 'tv_agrimensor'");
    target.tv_agrimensor = finder.castView(view, R.id.tv_agrimensor, "field 'tv_agrimensor'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tv_area'");
    target.tv_area = finder.castView(view, R.id.tv_area, "field 'tv_area'");
    view = finder.findRequiredView(source, R.id.tv_perimeter, "field 'tv_perimeter'");
    target.tv_perimeter = finder.castView(view, R.id.tv_perimeter, "field 'tv_perimeter'");
    view = finder.findRequiredView(source, R.id.tv_longtitude, "field 'tv_longtitude'");
    target.tv_longtitude = finder.castView(view, R.id.tv_longtitude, "field 'tv_longtitude'");
    view = finder.findRequiredView(source, R.id.tv_latitude, "field 'tv_latitude'");
    target.tv_latitude = finder.castView(view, R.id.tv_latitude, "field 'tv_latitude'");
  }

  @Override
  public void unbind(T target) {
    target.tv_date = null;
    target.tv_agrimensor = null;
    target.tv_type = null;
    target.tv_area = null;
    target.tv_perimeter = null;
    target.tv_longtitude = null;
    target.tv_latitude = null;
  }
}
