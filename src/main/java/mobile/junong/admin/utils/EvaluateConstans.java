/*
 * Holds fixed scoring tables for an evaluation form: six oc and seven sc maps from option text to
 * score, plus four grade labels. All data is filled in the constructor, and the getters hand out
 * the live, mutable objects, so a caller that edits one changes it for every user of the shared
 * instance. The top option of every map gives 48 from the oc maps and 52 from the sc maps, 100 in
 * total; the lowest options give 23 and 13.
 */
package mobile.junong.admin.utils;

import android.support.v4.util.ArrayMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 全部评分项：选项文字与对应分值
 */

public class EvaluateConstans {

    /**
     * ArrayMap keeps keys ordered by hash code, so iterating a map does not return options in the
     * order they are put here; the lists in EvaluationConstants hold the same options in insertion
     * order.
     */
    private Map<String,Integer> oc_map1 = new ArrayMap<>();
    private Map<String,Integer> oc_map2 = new ArrayMap<>();
    private Map<String,Integer> oc_map3 = new ArrayMap<>();
    private Map<String,Integer> oc_map4 = new ArrayMap<>();
    private Map<String,Integer> oc_map5 = new ArrayMap<>();
    private Map<String,Integer> oc_map6 = new ArrayMap<>();

    /**
     * Each map holds three options. Keys only need to be unique within one map, so "其它" appears in
     * both oc_map3 and oc_map6 with different scores.
     */
    private Map<String,Integer> sc_map1 = new ArrayMap<>();
    private Map<String,Integer> sc_map2 = new ArrayMap<>();
    private Map<String,Integer> sc_map3 = new ArrayMap<>();
    private Map<String,Integer> sc_map4 = new ArrayMap<>();
    private Map<String,Integer> sc_map5 = new ArrayMap<>();
    private Map<String,Integer> sc_map6 = new ArrayMap<>();
    private Map<String,Integer> sc_map7 = new ArrayMap<>();

    private List<String> er_list = new ArrayList<>();//评价等级结果

    /**
     * Created lazily by getInstance. The constructor is public, so instances built separately hold
     * their own copies of the tables.
     */
    private static EvaluateConstans evaluateConstans;

    public static EvaluateConstans getInstance()
    {
        if (evaluateConstans == null) {
            evaluateConstans = new EvaluateConstans();
        }

        return evaluateConstans;
    }

    public EvaluateConstans()
    {
        initData();
    }

    private void initData()
    {
        // Within every map the options are put from highest to lowest score, e.g. 12, 10 and 8
        // here.
        oc_map1.put("高糖区域",12);
        oc_map1.put("中糖区域",10);
        oc_map1.put("低糖区域",8);

        oc_map2.put("壤土、沙壤土",8);
        oc_map2.put("粘质壤土",6);
        oc_map2.put("粘土、盐碱土",4);

        oc_map3.put("自有",5);
        oc_map3.put("租赁",3);
        oc_map3.put("其它",1);

        oc_map4.put("麦类、谷类",5);
        oc_map4.put("棉花、油葵、番茄",3);
        oc_map4.put("玉米、瓜类及其他",2);

        oc_map5.put("好",8);
        oc_map5.put("较好",6);
        oc_map5.put("一般",4);

        oc_map6.put("公司推荐品种",10);
        oc_map6.put("自购品种",8);
        oc_map6.put("其它",4);


        sc_map1.put("≥3年",5);
        sc_map1.put("1-3年",3);
        sc_map1.put("≤1年",1);

        sc_map2.put("≥85%",5);
        sc_map2.put("70—85%",3);
        sc_map2.put("≤70%",1);

        sc_map3.put("自有资金",5);
        sc_map3.put("需要贷款",3);
        sc_map3.put("有债务违约",1);

        sc_map4.put("300-1000亩",5);
        sc_map4.put("100-300亩",3);
        sc_map4.put("≤100亩或≥1000亩",2);

        sc_map5.put("完全按公司要求管理",10);
        sc_map5.put("有选择性地听从公司指导",8);
        sc_map5.put("完全按照自己的方式管理",1);

        // sc_map6 has the widest spread, 12 down to 1.
        sc_map6.put("16%以上",12);
        sc_map6.put("13-16%",10);
        sc_map6.put("13%以下",1);

        sc_map7.put("4-5吨",10);
        sc_map7.put("3—4吨",8);
        sc_map7.put("≤3吨或≥5吨",6);

        // Grades are added best first, so index 0 is the top grade and index 3 the failing one.
        er_list.add("优");
        er_list.add("良好");
        er_list.add("合格");
        er_list.add("不合格");
    }

    public Map<String, Integer> getOcMap1() {
        return oc_map1;
    }

    public Map<String, Integer> getOcMap2() {
        return oc_map2;
    }

    public Map<String, Integer> getOcMap3() {
        return oc_map3;
    }

    public Map<String, Integer> getOcMap4() {
        return oc_map4;
    }

    public Map<String, Integer> getOcMap5() {
        return oc_map5;
    }

    public Map<String, Integer> getOcMap6() {
        return oc_map6;
    }

    public Map<String, Integer> getScMap1() {
        return sc_map1;
    }

    public Map<String, Integer> getScMap2() {
        return sc_map2;
    }

    public Map<String, Integer> getScMap3() {
        return sc_map3;
    }

    public Map<String, Integer> getScMap4() {
        return sc_map4;
    }

    public Map<String, Integer> getScMap5() {
        return sc_map5;
    }

    public Map<String, Integer> getScMap6() {
        return sc_map6;
    }

    public Map<String, Integer> getScMap7() {
        return sc_map7;
    }

    /**
     * Returns the same list object each time, not a copy.
     */
    public List<String> getERList1() {
        return er_list;
    }
}
