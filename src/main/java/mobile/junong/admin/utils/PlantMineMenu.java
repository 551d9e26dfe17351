/*
 * Supplies a two-column filter menu whose choices come from the zones and farmers arrays of a JSON
 * object. The constructor hands that object to BaseMenu and to saveDataInit.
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

public class PlantMineMenu extends BaseMenu {

    public PlantMineMenu(Context context, OnFilterDoneListener onFilterDoneListener, JSONObject object) {
        super(context, onFilterDoneListener, object);
        saveDataInit(object);
    }

    @Override
    public String getTag() {
        return "PlantOutputMenu";
    }


    @Override
    public String[] getTitles() {
        String[] titles =
                new String[]{
                        "片区"
                        , "种植农户"
                };
        return titles;
    }

    @Override
    public Map<Integer, List<CommMD>> initData(JSONObject jsonObject) {
        // Key 0 holds the parsed zones and key 1 the parsed farmers, matching the title order.
        // Each list falls back to empty when the object is null or the parse yields null, and then
        // gets the getAllCMD entry prepended. So index 0 of every column is always that entry,
        // e.g. two farmers give three items under key 1.
        Map<Integer, List<CommMD>> ret = new HashMap<>();
        List<CommMD> one = null, two = null;
        if (jsonObject != null) {
            one = BaseModule.parseArray(jsonObject.getString("zones"), CommMD.class);
            two = BaseModule.parseArray(jsonObject.getString("farmers"), CommMD.class);
        }
        if (one == null) one = new ArrayList<>();
        one.add(0, getAllCMD());
        ret.put(0, one);
        if (two == null) two = new ArrayList<>();
        two.add(0, getAllCMD());
        ret.put(1, two);
        return ret;
    }
}
