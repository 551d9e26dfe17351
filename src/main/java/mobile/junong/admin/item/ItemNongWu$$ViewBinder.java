/*
 * Binds the four views of an ItemNongWu holder by id and clears them again. bind looks up each
 * required view in the source through the finder and casts it into the matching target field.
 * unbind sets those fields back to null, so the holder keeps no view references afterwards.
 */
package mobile.junong.admin.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class ItemNongWu$$ViewBinder<T extends ItemNongWu> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // The description string is what the finder reports if the id is missing from the layout,
        // which makes the lookup fail instead of leaving the field null.
        view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
        target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
        target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
        view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared. No listeners were set here, so there is nothing else to
        // undo.
        target.iv_icon = null;
        target.tv_time = null;
        target.tv_type = null;
        target.tv_name = null;
    }
}
