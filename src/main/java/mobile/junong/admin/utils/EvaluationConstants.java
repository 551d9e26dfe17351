/*
 * Holds the same scoring options as EvaluateConstans, but as ordered lists of MyPopupBean, each
 * built from an option's text and its score, so they show in a fixed order. Six oc and seven sc
 * lists each get three options in the constructor, from highest to lowest score, and the getters
 * return the live lists. getInstance lazily creates one shared instance. The values are typed here
 * separately from EvaluateConstans, so changing an option's text or score means changing it in
 * both classes to keep them matching.
 */
package mobile.junong.admin.utils;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.module.MyPopupBean;

/**
 * 评分项选项列表（选项文字与对应分值）
 */

public class EvaluationConstants {

    /**
     * Shared instance, created on the first getInstance call; the public constructor still allows
     * separate instances with their own lists.
     */
    private static EvaluationConstants evaluationConstants;

    /**
     * Index 0 of each list is the top-scoring option, e.g. oc_List1 holds 12, 10 and 8.
     */
    private List<MyPopupBean> oc_List1 = new ArrayList<>();
    private List<MyPopupBean> oc_List2 = new ArrayList<>();
    private List<MyPopupBean> oc_List3 = new ArrayList<>();
    private List<MyPopupBean> oc_List4 = new ArrayList<>();
    private List<MyPopupBean> oc_List5 = new ArrayList<>();
    private List<MyPopupBean> oc_List6 = new ArrayList<>();

    /**
     * The first options of all thirteen lists add up to 100: 48 from oc and 52 from sc.
     */
    private List<MyPopupBean> sc_List1 = new ArrayList<>();
    private List<MyPopupBean> sc_List2 = new ArrayList<>();
    private List<MyPopupBean> sc_List3 = new ArrayList<>();
    private List<MyPopupBean> sc_List4 = new ArrayList<>();
    private List<MyPopupBean> sc_List5 = new ArrayList<>();
    private List<MyPopupBean> sc_List6 = new ArrayList<>();
    private List<MyPopupBean> sc_List7 = new ArrayList<>();

    /**
     * Declared as ArrayList, unlike the List-typed option lists, and returned as that type by
     * getEr_list.
     */
    private ArrayList<String> er_list = new ArrayList<>();

    public static EvaluationConstants getInstance()
    {
        if (evaluationConstants == null) {
            evaluationConstants = new EvaluationConstants();
        }
        return evaluationConstants;
    }

    public EvaluationConstants()
    {
        initData();
    }

    private void initData()
    {
        // Each text and score pair matches the same entry in EvaluateConstans, e.g. "高糖区域" is 12
        // in both.
        oc_List1.add(new MyPopupBean("高糖区域",12));
        oc_List1.add(new MyPopupBean("中糖区域",10));
        oc_List1.add(new MyPopupBean("低糖区域",8));

        oc_List2.add(new MyPopupBean("壤土、沙壤土",8));
        oc_List2.add(new MyPopupBean("粘质壤土",6));
        oc_List2.add(new MyPopupBean("粘土、盐碱土",4));

        oc_List3.add(new MyPopupBean("自有",5));
        oc_List3.add(new MyPopupBean("租赁",3));
        oc_List3.add(new MyPopupBean("其它",1));

        oc_List4.add(new MyPopupBean("麦类、谷类",5));
        oc_List4.add(new MyPopupBean("棉花、油葵、番茄",3));
        oc_List4.add(new MyPopupBean("玉米、瓜类及其他",2));

        oc_List5.add(new MyPopupBean("好",8));
        oc_List5.add(new MyPopupBean("较好",6));
        oc_List5.add(new MyPopupBean("一般",4));

        oc_List6.add(new MyPopupBean("公司推荐品种",10));
        oc_List6.add(new MyPopupBean("自购品种",8));
        oc_List6.add(new MyPopupBean("其它",4));


        sc_List1.add(new MyPopupBean("≥3年",5));
        sc_List1.add(new MyPopupBean("1-3年",3));
        sc_List1.add(new MyPopupBean("≤1年",1));

        sc_List2.add(new MyPopupBean("≥85%",5));
        sc_List2.add(new MyPopupBean("70—85%",3));
        sc_List2.add(new MyPopupBean("≤70%",1));

        sc_List3.add(new MyPopupBean("自有资金",5));
        sc_List3.add(new MyPopupBean("需要贷款",3));
        sc_List3.add(new MyPopupBean("有债务违约",1));

        // Range texts such as "300-1000亩" are display labels; only the paired integer carries the
        // score.
        sc_List4.add(new MyPopupBean("300-1000亩",5));
        sc_List4.add(new MyPopupBean("100-300亩",3));
        sc_List4.add(new MyPopupBean("≤100亩或≥1000亩",2));

        sc_List5.add(new MyPopupBean("完全按公司要求管理",10));
        sc_List5.add(new MyPopupBean("有选择性地听从公司指导",8));
        sc_List5.add(new MyPopupBean("完全按照自己的方式管理",1));

        sc_List6.add(new MyPopupBean("16%以上",12));
        sc_List6.add(new MyPopupBean("13-16%",10));
        sc_List6.add(new MyPopupBean("13%以下",1));

        sc_List7.add(new MyPopupBean("4-5吨",10));
        sc_List7.add(new MyPopupBean("3—4吨",8));
        sc_List7.add(new MyPopupBean("≤3吨或≥5吨",6));

        // Same four grades in the same order as EvaluateConstans, best first.
        er_list.add("优");
        er_list.add("良好");
        er_list.add("合格");
        er_list.add("不合格");
    }

    /**
     * Getters return the stored lists themselves, so a caller's edits show through the shared
     * instance.
     */
    public List<MyPopupBean> getOc_List1() {
        return oc_List1;
    }

    public List<MyPopupBean> getOc_List2() {
        return oc_List2;
    }

    public List<MyPopupBean> getOc_List3() {
        return oc_List3;
    }

    public List<MyPopupBean> getOc_List4() {
        return oc_List4;
    }

    public List<MyPopupBean> getOc_List5() {
        return oc_List5;
    }

    public List<MyPopupBean> getOc_List6() {
        return oc_List6;
    }

    public List<MyPopupBean> getSc_List1() {
        return sc_List1;
    }

    public List<MyPopupBean> getSc_List2() {
        return sc_List2;
    }

    public List<MyPopupBean> getSc_List3() {
        return sc_List3;
    }

    public List<MyPopupBean> getSc_List4() {
        return sc_List4;
    }

    public List<MyPopupBean> getSc_List5() {
        return sc_List5;
    }

    public List<MyPopupBean> getSc_List6() {
        return sc_List6;
    }

    public List<MyPopupBean> getSc_List7() {
        return sc_List7;
    }

    /**
     * Index 0 of the returned list is the best grade.
     */
    public ArrayList<String> getEr_list() {
        return er_list;
    }
}
