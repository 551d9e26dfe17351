/*
 * Binds ItemPlantMine's seven TextViews by id into its fields and nulls them again on unbind. Each
 * lookup is required, so the layout the holder inflates must contain every id.
 */
package mobile.junong.admin.item;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import mobile.junong.admin.R;

public class ItemPlantMine$$ViewBinder<T extends ItemPlantMine> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.item_one, "field 'itemOne'");
        target.itemOne = finder.castView(view, R.id.item_one, "field 'itemOne'");
        view = (View) finder.findRequiredView(source, R.id.item_two, "field 'itemTwo'");
        target.itemTwo = finder.castView(view, R.id.item_two, "field 'itemTwo'");
        view = (View) finder.findRequiredView(source, R.id.item_three, "field 'itemThree'");
        target.itemThree = finder.castView(view, R.id.item_three, "field 'itemThree'");
        view = (View) finder.findRequiredView(source, R.id.item_four, "field 'itemFour'");
        target.itemFour = finder.castView(view, R.id.item_four, "field 'itemFour'");
        view = (View) finder.findRequiredView(source, R.id.item_five, "field 'itemFive'");
        target.itemFive = finder.castView(view, R.id.item_five, "field 'itemFive'");
        // The id tv_ariety lands in the field textView6. The description uses the field name, so a
        // missing id is reported as textView6.
        view = (View) finder.findRequiredView(source, R.id.tv_ariety, "field 'textView6'");
        target.textView6 = finder.castView(view, R.id.tv_ariety, "field 'textView6'");
        view = (View) finder.findRequiredView(source, R.id.line1, "field 'line1'");
        target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    }

    @Override
    public void unbind(T target) {
        target.itemOne = null;
        target.itemTwo = null;
        target.itemThree = null;
        target.itemFour = null;
        target.itemFive = null;
        target.textView6 = null;
        target.line1 = null;
    }
}
