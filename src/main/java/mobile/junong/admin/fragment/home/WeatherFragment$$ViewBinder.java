/*
 * Wires the eleven WeatherFragment view fields to their views and releases them again. bind looks
 * up each id in source through the Finder, casts the view to the field's type and stores it on
 * target. unbind sets the same eleven fields back to null. bind must run before the fragment
 * touches these fields, and after unbind every one of them reads as null.
 */
package mobile.junong.admin.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class WeatherFragment$$ViewBinder<T extends WeatherFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each lookup. findRequiredView throws when the id is absent from
        // source and puts the quoted field name in that exception's message, so a layout missing
        // any of these ids fails at bind time rather than later with a null field.
        View view;
        view = finder.findRequiredView(source, R.id.tv_update_time, "field 'tv_update_time'");
        // castView fails with the same description if the found view is not of the field's
        // declared type; for example, iv_weather must be an ImageView.
        target.tv_update_time = finder.castView(view, R.id.tv_update_time, "field 'tv_update_time'");
        view = finder.findRequiredView(source, R.id.iv_weather, "field 'iv_weather'");
        target.iv_weather = finder.castView(view, R.id.iv_weather, "field 'iv_weather'");
        view = finder.findRequiredView(source, R.id.tv_tem, "field 'tv_tem'");
        target.tv_tem = finder.castView(view, R.id.tv_tem, "field 'tv_tem'");
        view = finder.findRequiredView(source, R.id.tv_tem_change, "field 'tv_tem_change'");
        target.tv_tem_change = finder.castView(view, R.id.tv_tem_change, "field 'tv_tem_change'");
        view = finder.findRequiredView(source, R.id.tv_weather, "field 'tv_weather'");
        target.tv_weather = finder.castView(view, R.id.tv_weather, "field 'tv_weather'");
        view = finder.findRequiredView(source, R.id.tv_1, "field 'tv_1'");
        target.tv_1 = finder.castView(view, R.id.tv_1, "field 'tv_1'");
        view = finder.findRequiredView(source, R.id.tv_2, "field 'tv_2'");
        target.tv_2 = finder.castView(view, R.id.tv_2, "field 'tv_2'");
        view = finder.findRequiredView(source, R.id.tv_3, "field 'tv_3'");
        target.tv_3 = finder.castView(view, R.id.tv_3, "field 'tv_3'");
        view = finder.findRequiredView(source, R.id.tv_4, "field 'tv_4'");
        target.tv_4 = finder.castView(view, R.id.tv_4, "field 'tv_4'");
        view = finder.findRequiredView(source, R.id.tv_5, "field 'tv_5'");
        target.tv_5 = finder.castView(view, R.id.tv_5, "field 'tv_5'");
        view = finder.findRequiredView(source, R.id.tv_wind_direction, "field 'tv_wind_direction'");
        target.tv_wind_direction = finder.castView(view, R.id.tv_wind_direction, "field 'tv_wind_direction'");
    }

    @Override
    public void unbind(T target) {
        // Clearing each reference drops the fragment's hold on the destroyed view hierarchy while
        // the fragment instance itself lives on.
        target.tv_update_time = null;
        target.iv_weather = null;
        target.tv_tem = null;
        target.tv_tem_change = null;
        target.tv_weather = null;
        target.tv_1 = null;
        target.tv_2 = null;
        target.tv_3 = null;
        target.tv_4 = null;
        target.tv_5 = null;
        target.tv_wind_direction = null;
    }
}
