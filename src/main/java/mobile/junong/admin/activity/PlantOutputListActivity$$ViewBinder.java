/*
 * Connects PlantOutputListActivity's fields to the views of its layout and wires the confirm
 * button's clicks to the activity's onViewClicked. bind runs the base class binding first, then
 * looks up each view by id in the source and casts it to the field's type. unbind reverses this by
 * nulling the same fields after the base class releases its own. The activity may only touch these
 * fields between a bind and the following unbind, since outside that window they are null.
 */
package mobile.junong.admin.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import alnolin.lib.onecode.base.RefreshBaseActivity$$ViewBinder;
import alnolin.lib.onecode.refresh.PullToRefreshView;
import alnolin.lib.onecode.view.FilletBtView;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

/**
 *
 * 条田估产记录
 *
 */

public class PlantOutputListActivity$$ViewBinder<T extends
        PlantOutputListActivity> extends RefreshBaseActivity$$ViewBinder<T> {

    /**
     * Each field takes two steps: findRequiredView fetches the view by id and fails, quoting the
     * description string, if the layout lacks that id; castView then converts it to the field's
     * declared type. So a renamed or removed layout id breaks the screen here at bind time, not
     * later at first use.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base class binds its own views first, so the fields it manages are set before this
        // subclass's fields.
        super.bind(finder, target, source);
        // A single scratch variable is reused for every lookup, so each castView and
        // setOnClickListener must directly follow its own findRequiredView.
        View view;
        view = finder.findRequiredView(source, R.id.refresh_view_layout, "field 'refreshViewLayout'");
        target.refreshViewLayout = finder.castView(view, R.id.refresh_view_layout, "field 'refreshViewLayout'");
        view = finder.findRequiredView(source, R.id.title_name_one, "field 'titleNameOne'");
        target.titleNameOne = finder.castView(view, R.id.title_name_one, "field 'titleNameOne'");
        view = finder.findRequiredView(source, R.id.title_count_one, "field 'titleCountOne'");
        target.titleCountOne = finder.castView(view, R.id.title_count_one, "field 'titleCountOne'");
        view = finder.findRequiredView(source, R.id.ll_contract, "field 'llContract'");
        target.llContract = finder.castView(view, R.id.ll_contract, "field 'llContract'");
        view = finder.findRequiredView(source, R.id.title_name_two, "field 'titleNameTwo'");
        target.titleNameTwo = finder.castView(view, R.id.title_name_two, "field 'titleNameTwo'");
        view = finder.findRequiredView(source, R.id.title_count_two, "field 'titleCountTwo'");
        target.titleCountTwo = finder.castView(view, R.id.title_count_two, "field 'titleCountTwo'");
        view = finder.findRequiredView(source, R.id.ll_peasant, "field 'llPeasant'");
        target.llPeasant = finder.castView(view, R.id.ll_peasant, "field 'llPeasant'");
        view = finder.findRequiredView(source, R.id.title_name_three, "field 'titleNameThree'");
        target.titleNameThree = finder.castView(view, R.id.title_name_three, "field 'titleNameThree'");
        view = finder.findRequiredView(source, R.id.title_count_three, "field 'titleCountThree'");
        target.titleCountThree = finder.castView(view, R.id.title_count_three, "field 'titleCountThree'");
        view = finder.findRequiredView(source, R.id.ll_task, "field 'llTask'");
        target.llTask = finder.castView(view, R.id.ll_task, "field 'llTask'");
        view = finder.findRequiredView(source, R.id.tv_zoon, "field 'tvZoon'");
        target.tvZoon = finder.castView(view, R.id.tv_zoon, "field 'tvZoon'");
        view = finder.findRequiredView(source, R.id.tv_contract_num, "field 'tvContractNum'");
        target.tvContractNum = finder.castView(view, R.id.tv_contract_num, "field 'tvContractNum'");
        view = finder.findRequiredView(source, R.id.tv_plant_style, "field 'tvPlantStyle'");
        target.tvPlantStyle = finder.castView(view, R.id.tv_plant_style, "field 'tvPlantStyle'");
        view = finder.findRequiredView(source, R.id.tv_plant_farmer, "field 'tvPlantFarmer'");
        target.tvPlantFarmer = finder.castView(view, R.id.tv_plant_farmer, "field 'tvPlantFarmer'");
        view = finder.findRequiredView(source, R.id.ll_field_info, "field 'llFieldInfo'");
        target.llFieldInfo = finder.castView(view, R.id.ll_field_info, "field 'llFieldInfo'");
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        target.divider = finder.castView(view, R.id.divider, "field 'divider'");
        view = finder.findRequiredView(source, R.id.mFilterContentView, "field 'mFilterContentView'");
        target.mFilterContentView = finder.castView(view, R.id.mFilterContentView, "field 'mFilterContentView'");
        // The description names both the field and the click method because this one view backs
        // the commOk field and also triggers onViewClicked.
        view = finder.findRequiredView(source, R.id.comm_ok, "field 'commOk' and method 'onViewClicked'");
        target.commOk = finder.castView(view, R.id.comm_ok, "field 'commOk'");
        // The debouncing listener suppresses rapid repeated taps, so a double tap on the button
        // does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Delegates straight to the activity's click method, which opens the next screen
                // for the current id.
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.system_status, "field 'systemStatus'");
        target.systemStatus = finder.castView(view, R.id.system_status, "field 'systemStatus'");
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
    }

    /**
     * Base class fields are released first, then each field set in bind is cleared, so the
     * activity stops holding references to the destroyed view hierarchy.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.refreshViewLayout = null;
        target.titleNameOne = null;
        target.titleCountOne = null;
        target.llContract = null;
        target.titleNameTwo = null;
        target.titleCountTwo = null;
        target.llPeasant = null;
        target.titleNameThree = null;
        target.titleCountThree = null;
        target.llTask = null;
        target.tvZoon = null;
        target.tvContractNum = null;
        target.tvPlantStyle = null;
        target.tvPlantFarmer = null;
        target.llFieldInfo = null;
        target.divider = null;
        target.mFilterContentView = null;
        // Only the field reference is cleared here; the click listener set in bind stays attached
        // to the button view itself.
        target.commOk = null;
        target.systemStatus = null;
        target.titleView = null;
    }
}
