/*
 * Wires the six AnnunicatePendingFragment view fields and routes clicks on tv_pending and tv_sent
 * to the fragment's OnClick method. bind finds each id in source, casts the view to the field type
 * and stores it on target. For the two text views it also installs a click listener. unbind clears
 * only the fields; the listeners stay attached to the views.
 */
package mobile.junong.admin.fragment.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.refresh.PullToRefreshView;
import alnolin.lib.onecode.refresh.RefreshRecyclerView;

import mobile.junong.admin.R;

public class AnnunicatePendingFragment$$ViewBinder<T extends AnnunicatePendingFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, naming the field in its message, when an id is missing. Each of
        // these ids must therefore exist in the fragment's layout, including the recycler id
        // rectcler_view2 as spelled.
        view = finder.findRequiredView(source, R.id.refresh_view_layout1, "field 'pulltoRefreshView_1'");
        target.pulltoRefreshView_1 = finder.castView(view, R.id.refresh_view_layout1, "field 'pulltoRefreshView_1'");
        view = finder.findRequiredView(source, R.id.recycler_view1, "field 'recycler_view_1'");
        target.recycler_view_1 = finder.castView(view, R.id.recycler_view1, "field 'recycler_view_1'");
        view = finder.findRequiredView(source, R.id.refresh_view_layout2, "field 'pulltoRefreshView_2'");
        target.pulltoRefreshView_2 = finder.castView(view, R.id.refresh_view_layout2, "field 'pulltoRefreshView_2'");
        view = finder.findRequiredView(source, R.id.rectcler_view2, "field 'recycler_view_2'");
        target.recycler_view_2 = finder.castView(view, R.id.rectcler_view2, "field 'recycler_view_2'");
        view = finder.findRequiredView(source, R.id.tv_pending, "field 'tv_pending' and method 'OnClick'");
        target.tv_pending = finder.castView(view, R.id.tv_pending, "field 'tv_pending'");
        // DebouncingOnClickListener drops rapid repeat clicks. It passes the clicked view on so
        // OnClick can tell the two text views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_sent, "field 'tv_sent' and method 'OnClick'");
        target.tv_sent = finder.castView(view, R.id.tv_sent, "field 'tv_sent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the views. The fragment's refresh helpers check these fields
        // for null and skip their view updates.
        target.pulltoRefreshView_1 = null;
        target.recycler_view_1 = null;
        target.pulltoRefreshView_2 = null;
        target.recycler_view_2 = null;
        target.tv_pending = null;
        target.tv_sent = null;
    }
}
