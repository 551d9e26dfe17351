/*
 * Sample three-column filter menu: columns "One", "Two" and "Three" are read as CommMD arrays from
 * the JSON keys "one", "two" and "three". Each list gets the "all" sentinel at index 0, and a
 * missing array leaves that column with the sentinel alone.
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

public class DemoMenu extends BaseMenu{

    public DemoMenu(Context context, OnFilterDoneListener onFilterDoneListener, JSONObject data) {
        super(context, onFilterDoneListener, data);
        super.saveDataInit(data);
    }

    @Override
    public String getTag() {
        // Preference key for the persisted menu JSON; a menu sharing this key would overwrite the
        // same saved data.
        return "DemoMenu_16843169";
    }

    @Override
    public String[] getTitles() {
        return new String[]{"One","Two","Three"};
    }

    @Override
    public Map<Integer, List<CommMD>> initData(JSONObject json) {

        Map<Integer, List<CommMD>> data = new HashMap<>();

        List<CommMD> one = null;
        List<CommMD> two = null;
        List<CommMD> three = null;

        if(json != null){
            one = BaseModule.parseArray(json.getString("one"),CommMD.class);
            two = BaseModule.parseArray(json.getString("two"),CommMD.class);
            three = BaseModule.parseArray(json.getString("three"),CommMD.class);
        }

        if(one == null){
            one = new ArrayList<>();
        }

        // Inserting at index 0 makes the sentinel the first choice; the parsed list is changed in
        // place.
        one.add(0,getAllCMD());
        data.put(0,one);

        if(two == null){
            two = new ArrayList<>();
        }

        two.add(0,getAllCMD());
        data.put(1,two);

        if(three == null){
            three = new ArrayList<>();
        }

        three.add(0,getAllCMD());
        data.put(2,three);

        return data;
    }
}
