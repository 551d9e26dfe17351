/*
 * Keeps thirteen label-to-points tables and a list of four grade labels as instance state that
 * starts out null. initData fills every field in one pass. Each getter returns the current
 * reference unchanged, so initData must run on the same instance first, or callers receive null.
 */
package mobile.junong.admin.utils

/**
 * 描述：评估用常量类
 */
class EvaluateConstants {
    /**
     * Each oc_ table maps an option label to its points. The highest values in these six add up to
     * 12+8+5+5+8+10 = 48.
     */
    private var oc_map1: Map<String, Int>? = null
    private var oc_map2: Map<String, Int>? = null
    private var oc_map3: Map<String, Int>? = null
    private var oc_map4: Map<String, Int>? = null
    private var oc_map5: Map<String, Int>? = null
    private var oc_map6: Map<String, Int>? = null
    /**
     * The seven sc_ tables have the same shape, and their highest values add up to
     * 5+5+5+5+10+12+10 = 52. The top entries of all thirteen tables therefore sum to 100.
     */
    private var sc_map1: Map<String, Int>? = null
    private var sc_map2: Map<String, Int>? = null
    private var sc_map3: Map<String, Int>? = null
    private var sc_map4: Map<String, Int>? = null
    private var sc_map5: Map<String, Int>? = null
    private var sc_map6: Map<String, Int>? = null
    private var sc_map7: Map<String, Int>? = null
    private var er_list: List<String>? = null

    /**
     * Assigns fresh read-only maps built with mapOf, which keep their listed order, so iterating a
     * table yields its labels from highest to lowest points. Calling this again just replaces each
     * reference.
     */
    fun initData() {
        oc_map1 = mapOf(
                "高糖区域" to 12,
                "中糖区域" to 10,
                "低糖区域" to 8)

        oc_map2 = mapOf(
                "壤土、沙壤土" to 8,
                "粘质壤土" to 6,
                "粘土、盐碱土" to 4)

        oc_map3 = mapOf(
                "自有" to 5,
                "租赁" to 3,
                "其它" to 1)

        oc_map4 = mapOf(
                "麦类、谷类" to 5,
                "棉花、油葵、番茄" to 3,
                "玉米、瓜类及其他" to 2)

        oc_map5 = mapOf(
                "好" to 8,
                "较好" to 6,
                "一般" to 4)

        oc_map6 = mapOf(
                "公司推荐品种" to 10,
                "自购品种" to 8,
                "其它" to 4)

        sc_map1 = mapOf(
                "≥3年" to 5,
                "1-3年" to 3,
                "≤1年" to 1)

        sc_map2 = mapOf(
                "≥85%" to 5,
                "70—85%" to 3,
                "≤70%" to 1)

        sc_map3 = mapOf(
                "自有资金" to 5,
                "需要贷款" to 3,
                "有债务违约" to 1)

        sc_map4 = mapOf(
                "300-1000亩" to 5,
                "100-300亩" to 3,
                "≤100亩或≥1000亩" to 2)

        sc_map5 = mapOf(
                "完全按公司要求管理" to 10,
                "有选择性地听从公司指导" to 8,
                "完全按照自己的方式管理" to 1)

        sc_map6 = mapOf(
                "16%以上" to 12,
                "13-16%" to 10,
                "13%以下" to 1)

        sc_map7 = mapOf(
                "4-5吨" to 10,
                "3—4吨" to 8,
                "≤3吨或≥5吨" to 6)

        er_list = listOf("优", "良好", "合格", "不合格")

    }

    /**
     * Returns the stored map, or null if initData has not run. Calling get with a label that is
     * not listed also yields null.
     */
    fun getOcMap1(): Map<String, Int>? {
        return oc_map1
    }

    fun getOcMap2(): Map<String, Int>? {
        return oc_map2
    }

    fun getOcMap3(): Map<String, Int>? {
        return oc_map3
    }

    fun getOcMap4(): Map<String, Int>? {
        return oc_map4
    }

    fun getOcMap5(): Map<String, Int>? {
        return oc_map5
    }

    fun getOcMap6(): Map<String, Int>? {
        return oc_map6
    }

    fun getScMap1(): Map<String, Int>? {
        return sc_map1
    }

    fun getScMap2(): Map<String, Int>? {
        return sc_map2
    }

    fun getScMap3(): Map<String, Int>? {
        return sc_map3
    }

    fun getScMap4(): Map<String, Int>? {
        return sc_map4
    }

    fun getScMap5(): Map<String, Int>? {
        return sc_map5
    }

    fun getScMap6(): Map<String, Int>? {
        return sc_map6
    }

    fun getScMap7(): Map<String, Int>? {
        return sc_map7
    }

    /**
     * Returns the four grade labels in their listed order, or null before initData.
     */
    fun getERList1(): List<String>? {
        return er_list
    }

}
