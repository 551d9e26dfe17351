/*
 * Shows fertilizer records for one planting strip as a paged list, under a season picker and
 * nitrogen, phosphorus and potassium totals. onResume takes the strip id from the arguments and,
 * while the list is empty, posts a first loadData. A response fills the season totals in
 * selectTypes only while none are held, then hands the record page to the base list. Picking a
 * season changes selectIndex, rewrites the header and reloads, and loadData reads the season back
 * from the header text, so the header must be updated before each request. The add button opens
 * the new-record screen for the same strip.
 */
package mobile.junong.admin.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.R;
import mobile.junong.admin.item.ItemPlantingStripFertilizer;
import mobile.junong.admin.module.PlantingStripFertilizer;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DataUtil;
import mobile.junong.admin.utils.TxtStyle;

/**
 * 施肥情况
 */
public class PlantingStripFertilizerFragment extends RefreshBaseFragment<PlantingStripFertilizer> {
    /**
     * Strip id from the fragment arguments, refreshed in onResume and sent with every list
     * request.
     */
    private String id;
    @Bind(R.id.title_info_jia)
    TextView           titleInfoJia;
    @Bind(R.id.title_info_jia_hint)
    TextView           titleInfoJiaHint;
    @Bind(R.id.title_info_lin)
    TextView           titleInfoLin;
    @Bind(R.id.title_info_lin_hint)
    TextView           titleInfoLinHint;
    @Bind(R.id.title_info_qing)
    TextView           titleInfoQing;
    @Bind(R.id.title_info_qing_hint)
    TextView           titleInfoQingHint;
    @Bind(R.id.title_fertilize_year)
    TextView           titleInfoYear;
    /**
     * Index into selectTypes of the season shown in the header; starting at 0 means the first
     * season appears after the first load.
     */
    private int selectIndex = 0;
    /**
     * Per-season totals, parsed only while this is null or empty, so later pages and season
     * changes keep the first parsed set.
     */
    private List<PlantingStripFertilizer> selectTypes;
    @Override public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(getActivity());
    }

    @Override public int getLayoutId() {
        return R.layout.app_fragment_planting_strip_fertilizer;
    }

    @Override public void initView() {

    }

    /**
     * Concatenates label and hint and gives TxtStyle each part's length with its own style, e.g.
     * "氮" has length 1 with the title style and " 品种/kg" length 6 with the hint style.
     */
    private void setHint(String txt, String hint, TextView view) {
        new TxtStyle(getActivity(), txt + hint).add(txt.length(), R.style.fertilizer_title)
                .add(hint.length(), R.style.fertilizer_title_hint)
                .set(view);
    }

    /**
     * Opens a picker of the seasons in selectTypes; a tap does nothing until a load has filled
     * them.
     */
    @OnClick(R.id.title_fertilize_year) void title_info_year() {
        if (selectTypes != null && selectTypes.size() > 0) {
            ArrayList<String> data = new ArrayList<>();
            for (PlantingStripFertilizer type : selectTypes) {
                data.add(type.season);
            }
            DataUtil.showItemSelect(getActivity(), data,
                    new OptionsPickerView.OnOptionsSelectListener() {
                        @Override public void onOptionsSelect(int options1, int option2, int options3) {
                            // options1 matches an index in selectTypes because data was built from
                            // it in the same order; showTitleInfo must run before loadData since
                            // the request reads the season from the header text.
                            selectIndex = options1;
                            showTitleInfo();
                            loadData(false,false);
                        }
                    });
        }
    }

    /**
     * With nothing loaded or selectIndex out of range, the header is reset to an empty season and
     * "0" for all three totals.
     */
    private void showTitleInfo() {
        PlantingStripFertilizer info = null;
        if (selectTypes != null && selectTypes.size() > 0 && selectIndex >= 0 &&
                selectIndex < selectTypes.size()) {
            info = selectTypes.get(selectIndex);
        }
        // The season gets the 年 suffix here, which loadData strips again before sending.
        titleInfoYear.setText(info != null ? String.format("%s年", info.season) : "");

        titleInfoQing.setText(info != null ? info.nitrogen : "0");
        titleInfoLin.setText(info != null ? info.phosphorus : "0");
        titleInfoJia.setText(info != null ? info.potassium : "0");
    }

    @SuppressWarnings("unchecked") @Override
    public void loadData(boolean next, boolean isRefresh) {
        super.loadData(next, isRefresh);
        // Sends the header season with 年 removed, so an empty header sends an empty season;
        // nowPage and LOAD_COUNT come from the base class's paging state.
        Http.init().plantingStripFertilizerList(id,titleInfoYear.getText().toString().replace("年","") , nowPage, LOAD_COUNT, this, new HttpCallBack<JSONObject>() {
            @Override public void onSuccess(JSONObject data) {
                super.onSuccess(data);
                // Totals are parsed only while none are held; a response without "fertilizerTotal"
                // leaves selectTypes null, so the next response tries again.
                if (selectTypes==null||selectTypes.size()<=0) {
                    selectTypes = data != null && data.get("fertilizerTotal") != null ? BaseModule
                            .parseArray(data.getString("fertilizerTotal"),
                                    PlantingStripFertilizer.class) : null;
                    showTitleInfo();
                }
                // A missing "fertilizerRecordList" gives null, which is still passed to
                // onDataSuccess with the HIDE status.
                List<PlantingStripFertilizer> list = data != null && data.get("fertilizerRecordList")!=null ? BaseModule.parseArray(data.getString("fertilizerRecordList"), PlantingStripFertilizer.class) : null;
                onDataSuccess(list, SYSTEN_STATUS.HIDE);
            }

            @Override public void onCache(JSONObject data) {
                super.onCache(data);
                // The cached payload is not used; the base list is told the request failed.
                onDataSuccess(null, SYSTEN_STATUS.API_ERROR);
            }
        });
    }

    @Override protected BaseViewHolder<PlantingStripFertilizer> getItem(int viewType) {
        return new ItemPlantingStripFertilizer(getActivity(),this);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View      view   = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super, which inflates the view the binder searches.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment holds none once its view is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume so the id follows the current arguments.
        if (getArguments() != null){
            id = getArguments().getString("id");
        }
        // Once styled, each hint holds 7 characters, so this guard keeps the styling from being
        // redone on each resume.
        if (titleInfoQingHint.getText().length()<3){
            setHint("氮", " 品种/kg", titleInfoQingHint);
            setHint("磷", " 品种/kg", titleInfoLinHint);
            setHint("钾", " 品种/kg", titleInfoJiaHint);
        }
        // Loads only while no rows are held; posting to the refresh view defers the call to its
        // message queue, after the current resume pass.
        if (list==null||list.size()<=0){
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false,false);
                }
            });
        }
    }

    @OnClick(R.id.btn_add) public void onViewClicked() {
        // Takes the id straight from the arguments, not from the id field.
        ActivityUtil.init().goPlantingStripFertilizerNew(getActivity(),getArguments().getString("id"));
    }
}
