/*
 * Connects an ItemPlantingEvaluate row to its layout by filling the five text fields and the
 * RelativeLayout field. Clicks on item_five and on the recyclerView layout both go to the holder's
 * single onViewClicked, which tells them apart by view id. unbind clears every field reference,
 * but it does not remove the listeners set on the views.
 */
package mobile.junong.admin.item;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class ItemPlantingEvaluate$$ViewBinder<T extends ItemPlantingEvaluate> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_one, "field 'itemOne'");
        target.itemOne = finder.castView(view, R.id.item_one, "field 'itemOne'");
        view = finder.findRequiredView(source, R.id.item_two, "field 'itemTwo'");
        target.itemTwo = finder.castView(view, R.id.item_two, "field 'itemTwo'");
        view = finder.findRequiredView(source, R.id.item_three, "field 'itemThree'");
        target.itemThree = finder.castView(view, R.id.item_three, "field 'itemThree'");
        view = finder.findRequiredView(source, R.id.item_four, "field 'itemFour'");
        target.itemFour = finder.castView(view, R.id.item_four, "field 'itemFour'");
        view = finder.findRequiredView(source, R.id.item_five, "field 'itemFive' and method 'onViewClicked'");
        target.itemFive = finder.castView(view, R.id.item_five, "field 'itemFive'");
        // DebouncingOnClickListener ignores repeat clicks until the main thread has run again
        // after the first one, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The id recyclerView names a RelativeLayout here. Its clicks reach the same handler as
        // item_five and are routed by id.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView' and method 'onViewClicked'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.itemOne = null;
        target.itemTwo = null;
        target.itemThree = null;
        target.itemFour = null;
        target.itemFive = null;
        target.recyclerView = null;
    }
}
