/*
 * Builds a three-column filter menu. The first column holds two options created in code, and the
 * other two are parsed from the JSON object's commodityClasss2 and commodityClasss3 values. Every
 * column gets the getAllCMD() entry at index 0 and is stored under keys 0 to 2.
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

public class GoodsListMenu extends BaseMenu {

    @Override
    public String getTag() {
        return "GoodsListMenu";
    }

    public GoodsListMenu(Context context, OnFilterDoneListener onFilterDoneListener, JSONObject data) {
        super(context, onFilterDoneListener, data);
        saveDataInit(data);
    }

    @Override
    public String[] getTitles() {
        return new String[]{"类型", "用途", "品牌"};
    }

    @Override
    public Map<Integer, List<CommMD>> initData(JSONObject json) {
        Map<Integer, List<CommMD>> data = new HashMap<>();

        List<CommMD> one = null, two = null,three=null;
        // The options for column 0 are only created when json is non-null; with null json, column
        // 0 ends up holding just the getAllCMD() entry, like the other two.
        if (json != null){
            one = new ArrayList<>();
            CommMD c1 = new CommMD();
            c1.id = "1";
            c1.name = "农资";
            one.add(c1);

            CommMD c2 = new CommMD();
            c2.id = "2";
            c2.name = "农机";
            one.add(c2);

            two = BaseModule.parseArray(json.getString("commodityClasss2"), CommMD.class);
            three = BaseModule.parseArray(json.getString("commodityClasss3"), CommMD.class);
        }
        if(one == null)one = new ArrayList<>();
        one.add(0, getAllCMD());
        data.put(0, one);

        if (two == null) two = new ArrayList<>();
        two.add(0, getAllCMD());
        data.put(1, two);

        if (three == null) three = new ArrayList<>();
        three.add(0, getAllCMD());
        data.put(2, three);
        return data;
    }

}
