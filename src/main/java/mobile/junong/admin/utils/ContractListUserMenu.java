/*
 * Filter menu for the contract list with three columns: season, crop category and contract
 * factory. They are filled from the "seasons", "categorys" and "institution" arrays of the given
 * JSON. Map keys 0, 1 and 2 follow the order of getTitles, and each list begins with the "all"
 * sentinel.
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

public class ContractListUserMenu extends BaseMenu {

    public ContractListUserMenu(Context context, OnFilterDoneListener onFilterDoneListener, JSONObject data) {
        super(context, onFilterDoneListener, data);
        // Must follow super: saveDataInit calls getTag, getTitles and initData, which this
        // subclass supplies.
        super.saveDataInit(data);
    }

    @Override
    public String getTag() {
        // Key under which the last filter JSON is kept in preferences.
        return "ContractListUserMenu";
    }

    @Override
    public String[] getTitles() {
        return new String[]{"产季","种植品类","合同工厂"};
    }

    @Override
    public Map<Integer, List<CommMD>> initData(JSONObject json) {

        Map<Integer, List<CommMD>> data = new HashMap<>();

        List<CommMD> one = null;
        List<CommMD> two = null;
        List<CommMD> three = null;

        if(json != null){
            one = new ArrayList<>();
            // Seasons are plain strings, so each one becomes an option whose id and name are both
            // that string.
            List<String> oneData = BaseModule.parseArray(json.getString("seasons"),String.class);
            if(oneData != null && oneData.size() > 0){
                for (String s : oneData) {
                    CommMD cmd = new CommMD();
                    cmd.id = s;
                    cmd.name = s;
                    one.add(cmd);
                }
            }
            two = BaseModule.parseArray(json.getString("categorys"),CommMD.class);
            three = BaseModule.parseArray(json.getString("institution"),CommMD.class);
        }

        // With no JSON or a missing array, the column holds only the sentinel.
        if(one == null){
            one = new ArrayList<>();
        }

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
