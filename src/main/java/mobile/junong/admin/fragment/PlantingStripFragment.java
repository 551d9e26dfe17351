/*
 * Lists the planting strips for one id taken from the fragment arguments. initView reads the id
 * and, while no rows are held, posts a first loadData. loadData requests the strips for that id in
 * one call with no page number and hands the result to the base list, and every row holder
 * receives the same id.
 */
package mobile.junong.admin.fragment;

import android.support.v7.widget.RecyclerView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import java.util.List;

import mobile.junong.admin.item.ItemPlantingStrip;
import mobile.junong.admin.module.PlantingStrip;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

public class PlantingStripFragment
    extends RefreshBaseFragment<PlantingStrip> {
    private String id;

    @Override public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(getActivity());
    }

    @Override public void initView() {
        // Without arguments the id stays null.
        if (getArguments() != null)
            id = getArguments().getString("id");
        if (list == null || list.size() <= 0)
            getRefreshView().post(new Runnable() {
                @Override public void run() {
                    loadData(false, false);
                }
            });
    }

    @SuppressWarnings("unchecked")
    @Override public void loadData(boolean next, boolean isRefresh) {
        super.loadData(next,isRefresh);
        Http.init()
            .AgricultureStrips(id, this, new HttpCallBack<List<PlantingStrip>>() {
                @Override public void onSuccess(List<PlantingStrip> data) {
                    super.onSuccess(data);
                    // A live response is passed with NULL_DATA, while a cached one below is passed
                    // with API_ERROR though its rows are still handed over.
                    onDataSuccess(data, SYSTEN_STATUS.NULL_DATA);
                }

                @Override public void onCache(List<PlantingStrip> data) {
                    super.onCache(data);
                    onDataSuccess(data, SYSTEN_STATUS.API_ERROR);
                }
            });
    }

    @Override protected BaseViewHolder<PlantingStrip> getItem(int viewType) {
        // Each row gets the strip-list id along with the activity and this fragment.
        return new ItemPlantingStrip(id,getActivity(),this);
    }

    public String getPageName() {
        // The page name is the simple class name, PlantingStripFragment.
        return getClass().getSimpleName();
    }
}
