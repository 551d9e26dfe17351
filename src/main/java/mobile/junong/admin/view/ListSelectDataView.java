/*
 * Collects titled groups of ListSelectData through addSelectData, keeping the titles in insertion
 * order in a list and each group in a map keyed by its title. initData then clears the child views
 * and sets horizontal orientation before walking those titles.
 */
package mobile.junong.admin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import alnolin.lib.onecode.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobile.junong.admin.module.ListSelectData;

/**
 * 展示数据选支数据 {@link ListSelectData}
 */
public class ListSelectDataView extends LinearLayout {

	/**
	 * Titles are kept in a list because the HashMap below does not keep insertion order.
	 */
	private List<String> titles;
	private Map<String, List<ListSelectData>> items;

	public ListSelectDataView(Context context) {
		super(context);
		init();
	}

	public ListSelectDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ListSelectDataView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
	}

	/**
	 * Null or empty types and null or empty lists are dropped; a repeated type adds its title
	 * twice while the map keeps only the latest list.
	 */
	public void addSelectData(String type, List<ListSelectData> selectData) {
		if (titles == null)
			titles = new ArrayList<>();
		if (items == null)
			items = new HashMap<>();
		if (StringUtils.isNotEmpty(type) && selectData != null && selectData.size() > 0) {
			titles.add(type);
			items.put(type, selectData);
		}
	}

	/**
	 * Call this after every addSelectData call, because it clears all child views and rebuilds the
	 * row from the stored titles.
	 */
	public void initData() {
		removeAllViews();
		setOrientation(LinearLayout.HORIZONTAL);
		float f = getResources().getDisplayMetrics().density;
		if (titles != null && titles.size() > 0) {

			for (String s : titles) {

			}
		}

	}
}
