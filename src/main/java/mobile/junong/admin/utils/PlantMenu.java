/*
 * Builds the data for a four-column filter menu. Each column's choices come from one JSON array
 * string in the supplied object and are parsed into CommMD lists keyed 0 to 3, in the same order
 * as the titles. The constructor hands the object to BaseMenu and then to saveDataInit, and
 * setItems stores a replacement object later.
 */
package mobile.junong.admin.utils;

import android.content.Context;

import alnolin.lib.onecode.base.BaseModule;

import com.alibaba.fastjson.JSONObject;
import com.baiiu.filter.interfaces.OnFilterDoneListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobile.junong.admin.module.CommMD;

public class PlantMenu extends BaseMenu {

    /**
     * Holds the last JSON object given to the constructor or to setItems.
     */
    JSONObject data = null;

    public PlantMenu(Context context, OnFilterDoneListener onFilterDoneListener, JSONObject object) {
        super(context, onFilterDoneListener, object);
        data = object;
        saveDataInit(object);
    }

    @Override
    public String getTag() {
        return "FieldSendMenu";
    }

    @Override
    public String[] getTitles() {
        // The position of each title is the map key its choices use in initData, so the title
        // order and the key order must stay in step.
        String[] titles =
                new String[]{"事业部", "工厂", "片区", "农务员"};
        return titles;
    }

    @Override
    public Map<Integer, List<CommMD>> initData(JSONObject jsonObject) {
        // Keys are column indexes: 0 comes from maxDepartMents, 1 from factory, 2 from areaManages
        // and 3 from admins. A null object or a key that parses to null leaves that column's list
        // empty. Every list then gets the getAllCMD item inserted at position 0. So a null object
        // yields four one-item columns, and a factory array of three entries yields four items
        // under key 1.
        Map<Integer, List<CommMD>> ret = new HashMap<>();
        List<CommMD> one = null, two = null, three = null, four = null;
        if (jsonObject != null) {
            one = BaseModule.parseArray(jsonObject.getString("maxDepartMents"), CommMD.class);
            two = BaseModule.parseArray(jsonObject.getString("factory"), CommMD.class);
            three = BaseModule.parseArray(jsonObject.getString("areaManages"), CommMD.class);
            four = BaseModule.parseArray(jsonObject.getString("admins"), CommMD.class);
        }
        if (one == null) one = new ArrayList<>();
        one.add(0, getAllCMD());
        ret.put(0, one);
        if (two == null) two = new ArrayList<>();
        two.add(0, getAllCMD());
        ret.put(1, two);
        if (three == null) three = new ArrayList<>();
        three.add(0, getAllCMD());
        ret.put(2, three);
        if (four == null) four = new ArrayList<>();
        four.add(0, getAllCMD());
        ret.put(3, four);
        return ret;
    }

    public void setItems(JSONObject data) {
        this.data = data;
        initData(data);
    }
}
