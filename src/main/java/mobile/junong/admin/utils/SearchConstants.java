/*
 * Provides fixed option lists for search popups: a search type list and an acreage range list,
 * both filled once when an instance is constructed. getInstance caches one instance, but the
 * public constructor can still create others, each with its own lists.
 */
package mobile.junong.admin.utils;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.module.MyPopupBean;

public class SearchConstants {
    private List<MyPopupBean> typeList = new ArrayList<>();
    private List<MyPopupBean> areaTypeList = new ArrayList<>();
    private static SearchConstants searchConstants = null;

    public SearchConstants() {
        initData();
    }

    public static SearchConstants getInstance() {
        if (searchConstants == null) {
            searchConstants = new SearchConstants();
        }
        return searchConstants;
    }

    private void initData() {
        typeList.add(new MyPopupBean("面积", 0));
        typeList.add(new MyPopupBean("农务员", 1));
        typeList.add(new MyPopupBean("农户", 2));
        typeList.add(new MyPopupBean("全部", 3));


        // Range options use values 1 to 5, while type options use 0 to 3, with 3 for the 全部 entry.
        areaTypeList.add(new MyPopupBean("100亩以下", 1));
        areaTypeList.add(new MyPopupBean("101-300亩", 2));
        areaTypeList.add(new MyPopupBean("301-500亩", 3));
        areaTypeList.add(new MyPopupBean("501-1000亩", 4));
        areaTypeList.add(new MyPopupBean("1000亩以上", 5));
    }

    public List<MyPopupBean> getTypeList() {
        // The fields are set inline and never reassigned, so these getters return the live lists;
        // edits by one caller are seen by every later caller of the same instance.
        return typeList != null ? typeList : new ArrayList<>();
    }

    public List<MyPopupBean> getAreaTypeList() {
        return areaTypeList != null ? areaTypeList : new ArrayList<>();
    }
}
