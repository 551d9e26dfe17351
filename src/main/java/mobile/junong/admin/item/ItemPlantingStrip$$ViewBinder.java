/*
 * Attaches ItemPlantingStrip's three text fields to item_one, item_two and item_three in the
 * inflated row, and clears them on unbind. No click listeners are set here, because the holder
 * installs its own row click in its constructor.
 */
package mobile.junong.admin.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class ItemPlantingStrip$$ViewBinder<T extends ItemPlantingStrip> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted field description if the id is absent, so the row
        // layout must contain all three ids.
        view = finder.findRequiredView(source, R.id.item_one, "field 'one'");
        target.one = finder.castView(view, R.id.item_one, "field 'one'");
        view = finder.findRequiredView(source, R.id.item_two, "field 'two'");
        target.two = finder.castView(view, R.id.item_two, "field 'two'");
        view = finder.findRequiredView(source, R.id.item_three, "field 'three'");
        target.three = finder.castView(view, R.id.item_three, "field 'three'");
    }

    @Override
    public void unbind(T target) {
        target.one = null;
        target.two = null;
        target.three = null;
    }
}
