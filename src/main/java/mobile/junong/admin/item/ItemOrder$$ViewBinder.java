/*
 * Binds ItemOrder's eight views by id and wires its two action buttons. bind finds each required
 * view through the finder and casts it into the target field. For the two action views it also
 * sets a click listener that calls the target's item_order_action1 or item_order_action2. unbind
 * nulls all eight fields but leaves those listeners on the views.
 */
package mobile.junong.admin.item;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import mobile.junong.admin.R;

public class ItemOrder$$ViewBinder<T extends ItemOrder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.item_order_base_name, "field 'baseName'");
        target.baseName = finder.castView(view, R.id.item_order_base_name, "field 'baseName'");
        view = (View) finder.findRequiredView(source, R.id.item_order_time, "field 'time'");
        target.time = finder.castView(view, R.id.item_order_time, "field 'time'");
        view = (View) finder.findRequiredView(source, R.id.item_order_goods, "field 'goods'");
        target.goods = finder.castView(view, R.id.item_order_goods, "field 'goods'");
        view = (View) finder.findRequiredView(source, R.id.item_order_send_price, "field 'sendPrice'");
        target.sendPrice = finder.castView(view, R.id.item_order_send_price, "field 'sendPrice'");
        view = (View) finder.findRequiredView(source, R.id.item_order_price, "field 'price'");
        target.price = finder.castView(view, R.id.item_order_price, "field 'price'");
        view = (View) finder.findRequiredView(source, R.id.item_order_actionLay, "field 'actionLay'");
        target.actionLay = finder.castView(view, R.id.item_order_actionLay, "field 'actionLay'");
        // The description names both the field and the method, so a missing id is reported against
        // both uses.
        view = (View) finder.findRequiredView(source, R.id.item_order_action1, "field 'action1' and method 'item_order_action1'");
        target.action1 = finder.castView(view, R.id.item_order_action1, "field 'action1'");
        // DebouncingOnClickListener ignores a click that follows another before it re-enables
        // itself, so a quick double tap runs the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // target is declared final in bind so that this anonymous listener can capture it.
                target.item_order_action1();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.item_order_action2, "field 'action2' and method 'item_order_action2'");
        target.action2 = finder.castView(view, R.id.item_order_action2, "field 'action2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.item_order_action2();
            }
        });
    }

    /**
     * The click listeners stay on the views and keep a reference to target after unbind.
     */
    @Override
    public void unbind(T target) {
        target.baseName = null;
        target.time = null;
        target.goods = null;
        target.sendPrice = null;
        target.price = null;
        target.actionLay = null;
        target.action1 = null;
        target.action2 = null;
    }
}
