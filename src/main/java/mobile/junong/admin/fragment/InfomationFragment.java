/*
 * Lists news items of one category in a vertical, paged list drawn with ItemInformation. The
 * category comes from a parcelable "type" argument. loadData sends the category's id, or an empty
 * id when there is none, together with nowPage and LOAD_COUNT. An empty live result shows
 * NULL_DATA and an empty cached result shows NET_ERROR.
 */
package mobile.junong.admin.fragment;

import android.support.v7.widget.RecyclerView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import java.util.List;

import mobile.junong.admin.item.ItemInformation;
import mobile.junong.admin.module.Infomation;
import mobile.junong.admin.module.InfomationType;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

/**
 * 资讯列表
 */
public class InfomationFragment extends RefreshBaseFragment<Infomation> {

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(getActivity());
    }

    @Override
    public void initView() {
        // The argument is read only while type is still null, so a category the fragment already
        // holds is kept.
        if (type == null && getArguments() != null) {
            type = getArguments().getParcelable("type");
        }
        if (list == null || list.size() <= 0) {
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false, false);
                }
            });
        }
    }

    private InfomationType type;

    @Override
    protected BaseViewHolder<Infomation> getItem(int viewType) {
        return new ItemInformation(getActivity(), this);
    }

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        // Without a category an empty id is sent rather than null.
        Http.init().informationList(type != null ? type.id : "", nowPage, LOAD_COUNT, this, new HttpCallBack<List<Infomation>>() {
            @Override
            public void onSuccess(List<Infomation> infomations) {
                super.onSuccess(infomations);
                onDataSuccess(infomations, SYSTEN_STATUS.NULL_DATA);
            }

            @Override
            public void onCache(List<Infomation> infomations) {
                super.onCache(infomations);
                onDataSuccess(infomations, SYSTEN_STATUS.NET_ERROR);
            }
        });
    }
}
