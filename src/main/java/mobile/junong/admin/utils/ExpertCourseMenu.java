/*
 * Builds a four-column filter menu whose option lists are parsed into CommMD items from a JSON
 * object. The type passed to the constructor picks which JSON keys are read. Each column's list
 * gets the entry from getAllCMD() inserted at the front and is stored in the map under keys 0 to
 * 3. Column titles come from a caller-supplied list, or stay null until setTitles is called when
 * the four-argument constructor is used.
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

public class ExpertCourseMenu extends BaseMenu {

    public static final int TYPE_EXPERT = 1;
    public static final int TYPE_COURSE = 2;
    public static final int TYPE_ZERO = 3;

    @Override
    public String getTag() {
        // The type is part of the tag, so menus built with different types get different tags; for
        // example, type 2 gives ExpertCourseMenu_2.
        return "ExpertCourseMenu_" + type;
    }

    private int type;
    String[] titles;
    private List<String> titleList;
    Context context;

    public ExpertCourseMenu(Context context, OnFilterDoneListener onFilterDoneListener, JSONObject data, int type) {
        super(context, onFilterDoneListener, data);
        // type is assigned only after super(...) returns, so it holds the chosen value from
        // saveDataInit(data) onward.
        this.type = type;
        this.context = context;
        saveDataInit(data);
    }

    public ExpertCourseMenu(Context context, List<String> title, OnFilterDoneListener onFilterDoneListener, JSONObject data, int type) {
        super(context, onFilterDoneListener, data);
        this.type = type;
        // titleList keeps the caller's list itself, not a copy.
        titleList = title;
        this.context = context;
        // titles is a separate array taken from the list at construction, so adding to or removing
        // from the list later does not change it.
        titles = title.toArray(new String[title.size()]);
        saveDataInit(data);
    }

    @Override
    public String[] getTitles() {
        return titles;
    }

    public void setTitles(String[] s) {
        this.titles = s;
    }

    @Override
    public Map<Integer, List<CommMD>> initData(JSONObject json) {
        Map<Integer, List<CommMD>> data = new HashMap<>();

        // Any list left null, either because json is null or because parsing returned null, is
        // replaced by an empty list below.
        List<CommMD> one = null, two = null, three = null, four = null;
        if (json != null) {
            if (type == TYPE_EXPERT) {
                one = BaseModule.parseArray(json.getString("zwList"), CommMD.class);
                two = BaseModule.parseArray(json.getString("zyList"), CommMD.class);
                three = BaseModule.parseArray(json.getString("tjList"), CommMD.class);
                four = BaseModule.parseArray(json.getString("aqList"), CommMD.class);
            }
            else if (type == TYPE_COURSE) {
                one = BaseModule.parseArray(json.getString("zwList"), CommMD.class);
                two = BaseModule.parseArray(json.getString("nwList"), CommMD.class);
                three = BaseModule.parseArray(json.getString("zjList"), CommMD.class);
                four = BaseModule.parseArray(json.getString("yyList"), CommMD.class);
            }else{
                one = BaseModule.parseArray(json.getString("zwList"), CommMD.class);
                two = BaseModule.parseArray(json.getString("zyList"), CommMD.class);
                three = BaseModule.parseArray(json.getString("tjList"), CommMD.class);
                four = BaseModule.parseArray(json.getString("apList"), CommMD.class);
            }
        }
        if (one == null) one = new ArrayList<>();
        // Index 0 of every column is the item from getAllCMD(); for example, a parsed zwList of
        // three items becomes four, with the parsed items at indexes 1 to 3.
        one.add(0, getAllCMD());
        data.put(0, one);

        if (two == null) two = new ArrayList<>();
        two.add(0, getAllCMD());
        data.put(1, two);

        if (three == null) three = new ArrayList<>();
        three.add(0, getAllCMD());
        data.put(2, three);

        if (four == null) four = new ArrayList<>();
        four.add(0, getAllCMD());
        data.put(3, four);
        return data;
    }

}
