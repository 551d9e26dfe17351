/*
 * Loads one farmer's property data and shows it as a single list, split into three groups with a
 * header row at the start of each. initView schedules loadData, which requests the data for
 * farmerId. Both the cached reply and the network reply go to showInfo. showInfo tags entries with
 * selfType 1 for houses, 2 for both equipment lists and 3 for livestock, appends them in that
 * order, records where each group starts and hands the list to the base class. initHolder then
 * flags a row as a header when its position equals one of the stored start indices.
 */
package mobile.junong.admin.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.item.ItemProperty;
import mobile.junong.admin.module.Property;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

import org.simple.eventbus.Subscriber;

public class UserPropertyFragment extends RefreshBaseFragment<Property> {

    /**
     * Index in list of the first row of each group, or -1 when the last reply had no such group;
     * initHolder compares every position against all three.
     */
    private int oneStart = -1;//第一个One开始
    private int twoStart = -1;//第二个two开始
    private int threeStart = -1;//第三个three开始

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtil.getList(getActivity());
    }

    /**
     * The id travels in the fragment arguments so it is kept when the fragment is re-created;
     * initView reads it back under the same "farmerId" key.
     */
    public static final UserPropertyFragment newInstance(String farmerId) {
        UserPropertyFragment fragment = new UserPropertyFragment();
        Bundle bundle = new Bundle(1);
        bundle.putString("farmerId", farmerId);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String farmerId;

    @Override
    public void initView() {
        // The load is posted rather than called directly, so it runs after farmerId is assigned
        // below. It is skipped when the list already holds rows.
        if (list == null || 0 >= list.size()) {
            getRefreshView().post(new Runnable() {
                @Override
                public void run() {
                    loadData(false, false);
                }
            });
        }
        farmerId = getArguments().getString("farmerId");
    }

    @Override
    public void loadData(boolean getMore, boolean isUser) {
        super.loadData(getMore, isUser);
        // onSuccess and onCache both rebuild the list from scratch, so a cached reply followed by
        // a network reply is simply replaced.
        Http.init().getuserProperty(farmerId, this, new HttpCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                super.onSuccess(object);
                showInfo(object);
            }

            @Override
            public void onCache(JSONObject object) {
                super.onCache(object);
                showInfo(object);
            }
        });
    }

    /**
     * Each of these three events ignores its image argument and reloads the whole list.
     */
    @Subscriber(tag = "event.image.property.house")
    public void onImageHouseEnd(String image) {
        loadData(false, false);
    }

    @Subscriber(tag = "event.image.property.device")
    public void onImageDeviceEnd(String image) {
        loadData(false, false);
    }

    @Subscriber(tag = "event.image.property.livestock")
    public void onImageLivestockEnd(String image) {
        loadData(false, false);
    }


    /**
     * Example: 2 houses, 3 jdEquipment, 1 njEquipment and 4 livestock give oneStart 0, twoStart 2
     * and threeStart 6 over 10 rows.
     */
    private void showInfo(JSONObject object) {
        // Reset first, so an index from an earlier reply cannot mark a header in a group that is
        // now empty.
        oneStart = -1;
        twoStart = -1;
        threeStart = -1;
        List<Property> houses = null;
        List<Property> jdEquipment = null;
        List<Property> njEquipment = null;
        List<Property> livestock = null;
        if (object != null) {
            if (object.get("houseList") != null) {
                houses = BaseModule.parseArray(object.getString("houseList"), Property.class);
            }
            if (object.get("jdEquipMentList") != null) {
                jdEquipment = BaseModule.parseArray(object.getString("jdEquipMentList"), Property.class);
            }
            if (object.get("njEquipMentList") != null) {
                njEquipment = BaseModule.parseArray(object.getString("njEquipMentList"), Property.class);
            }
            if (object.get("livestockList") != null) {
                livestock = BaseModule.parseArray(object.getString("livestockList"), Property.class);
            }
        }
        // houses doubles as the output list that the other groups are appended to, so it must not
        // be null even when there are no houses.
        if (houses == null) {
            houses = new ArrayList<>();
        }
        if (houses.size() > 0) {
            // oneStart becomes 0 only when at least one house exists; otherwise it stays -1 and
            // row 0 gets its header from twoStart or threeStart.
            for (Property property : houses) {
                oneStart = 0;
                property.selfType = 1;
            }
        }
        // jdEquipment and njEquipment both get selfType 2 and share the one header at twoStart.
        twoStart = houses.size();
        if (jdEquipment != null && jdEquipment.size() > 0) {
            for (Property property : jdEquipment) {
                property.selfType = 2;
            }
            houses.addAll(jdEquipment);
        }
        if (njEquipment != null && njEquipment.size() > 0) {
            for (Property property : njEquipment) {
                property.selfType = 2;
            }
            houses.addAll(njEquipment);
        }
        // If jdEquipment and njEquipment are both empty this equals twoStart; if livestock is
        // empty, no row sits at this index.
        threeStart = houses.size();
        if (livestock != null && livestock.size() > 0) {
            for (Property property : livestock) {
                property.selfType = 3;
            }
            houses.addAll(livestock);
        }

        onDataSuccess(houses, SYSTEN_STATUS.NULL_DATA, false);
    }


    @Override
    protected BaseViewHolder<Property> getItem(int viewType) {
        // Every view type gets an ItemProperty; the groups differ only through each Property's
        // selfType and the header flag passed in initHolder.
        return new ItemProperty(getActivity(), this);
    }


    @Override
    protected void initHolder(BaseViewHolder<Property> holder, int position) {
        // A position is never -1, so an absent group flags nothing; e.g. no houses, 2 equipment
        // and 3 livestock give oneStart -1, twoStart 0 and threeStart 2, so rows 0 and 2 are
        // headers.
        if (holder instanceof ItemProperty) {
            ((ItemProperty) holder).initView(list.get(position), position, position == oneStart || position == twoStart || position == threeStart);
        } else {
            super.initHolder(holder, position);
        }
    }


    /**
     * Returns the simple class name, "UserPropertyFragment".
     */
    public String getPageName() {
        return this.getClass().getSimpleName();
    }


}
