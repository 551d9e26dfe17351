/*
 * Defines a filter menu with three titles and option lists built in code; initData never reads its
 * json argument, so the menu's contents do not depend on the data passed to the constructor.
 */
package mobile.junong.admin.utils;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.baiiu.filter.interfaces.OnFilterDoneListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobile.junong.admin.module.CommMD;

public class FieldSendMenu extends BaseMenu {

    @Override
    public String getTag() {
        // A constant tag, so every instance of this menu shares the same tag, unlike
        // ExpertCourseMenu where it varies with type.
        return "FieldSendMenu";
    }

    public FieldSendMenu(Context context, OnFilterDoneListener onFilterDoneListener, JSONObject data) {
        super(context, onFilterDoneListener, data);
        saveDataInit(data);
    }

    @Override
    public String[] getTitles() {
        return new String[]{"合同面积", "片区", "种子类型"};
    }

    @Override
    public Map<Integer, List<CommMD>> initData(JSONObject json) {
        Map<Integer, List<CommMD>> data = new HashMap<>();

        // Options for column 0 carry ids 1 to 4 in ascending order; unlike the JSON-driven menus,
        // no getAllCMD() entry is put in front.
        List<CommMD> one = new ArrayList<>();
        CommMD cmd1 = new CommMD();
        cmd1.id = "1";
        cmd1.name = "小于50亩";
        one.add(cmd1);
        CommMD cmd2 = new CommMD();
        cmd2.id = "2";
        cmd2.name = "小于100亩";
        one.add(cmd2);
        CommMD cmd3 = new CommMD();
        cmd3.id = "3";
        cmd3.name = "100-300亩";
        one.add(cmd3);
        CommMD cmd4 = new CommMD();
        cmd4.id = "4";
        cmd4.name = "300亩以上";
        one.add(cmd4);
        List<CommMD> two = new ArrayList<>();
        CommMD cmd5 = new CommMD();
        cmd5.id = "1";
        cmd5.name = "片区";
        two.add(cmd5);
        List<CommMD> three = new ArrayList<>();
        CommMD cmd6 = new CommMD();
        cmd6.id = "1";
        cmd6.name = "种子类型";
        three.add(cmd6);
        data.put(0, one);
        return data;
    }

}
