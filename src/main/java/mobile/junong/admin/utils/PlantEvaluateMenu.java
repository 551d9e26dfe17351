/*
 * Builds a two-column filter menu from the JSON object's companyCodes and seasonList values,
 * parsed into CommMD items. Each column gets the getAllCMD() entry at index 0 and is stored under
 * key 0 or 1. A null json, or a null parse result, leaves a column holding only that entry.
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

public class PlantEvaluateMenu extends BaseMenu {

    @Override
    public String getTag() {
        return "PlantEvaluateMenu";
    }

    public PlantEvaluateMenu(Context context, OnFilterDoneListener onFilterDoneListener, JSONObject data) {
        super(context, onFilterDoneListener, data);
        saveDataInit(data);
    }

    @Override
    public String[] getTitles() {
        // Titles follow the same order as the map keys: index 0 matches companyCodes and index 1
        // matches seasonList.
        return new String[]{"片区", "产季"};
    }

    @Override
    public Map<Integer, List<CommMD>> initData(JSONObject json) {
        Map<Integer, List<CommMD>> data = new HashMap<>();

        List<CommMD> one = null, two = null;
        if(json != null){
            one = BaseModule.parseArray(json.getString("companyCodes"), CommMD.class);
            two = BaseModule.parseArray(json.getString("seasonList"), CommMD.class);
        }
       if(one == null) one = new ArrayList<>();
        one.add(0, getAllCMD());
        data.put(0, one);

        if(two == null) two = new ArrayList<>();
        two.add(0, getAllCMD());
        data.put(1, two);
        return data;
    }

}
