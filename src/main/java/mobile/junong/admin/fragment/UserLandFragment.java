/*
 * Lists the lands of the farmer whose id is passed to newInstance. Lands whose type starts with
 * "自" come first, and the rest follow. showLand reorders each cached or fresh result and records
 * where each group begins. initHolder uses those two positions to flag the first row of each group
 * to ItemLand. A bus event after an image upload reloads the list.
 */
package mobile.junong.admin.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;
import alnolin.lib.onecode.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import mobile.junong.admin.item.ItemLand;
import mobile.junong.admin.module.Land;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

public class UserLandFragment extends RefreshBaseFragment<Land> {

	private String farmerId;

	public static final UserLandFragment newInstance(String farmerId) {
		UserLandFragment positionFragment = new UserLandFragment();
		Bundle bundle = new Bundle(1);
		bundle.putString("farmerId", farmerId);
		positionFragment.setArguments(bundle);
		return positionFragment;
	}

	@Override
	public RecyclerView.LayoutManager getLayoutManager() {
		return LayoutManagerUtil.getList(getActivity());
	}

	@Override
	public void initView() {
		// The first load is posted so it runs after farmerId is assigned below, and only when the
		// list is still empty.
		if (list == null || list.size() <= 0) {
			getRefreshView().post(new Runnable() {

				@Override
				public void run() {
					loadData(false,false);
				}
			});
		}
		farmerId = getArguments().getString("farmerId");
	}

	@Override
	public void loadData(boolean getMore, boolean isUser) {
		super.loadData(getMore, isUser);
		Http.init().getUserLand(farmerId,this, new HttpCallBack<List<Land>>() {

			@Override
			public void onSuccess(List<Land> lands) {
				super.onSuccess(lands);
				showLand(lands);
			}

			@Override
			public void onCache(List<Land> lands) {
				super.onCache(lands);
				showLand(lands);
			}
		});
	}

	/** An upload to a land (CommUploadImageActivity.EVENT_LAND) reloads the list, as the property tab does. */
	@org.simple.eventbus.Subscriber(tag = "event.image.land")
	public void onImageLandEnd(String image) {
		loadData(false, false);
	}

	/**
	 * Positions in the reordered list where each group starts, or -1 when unset. They are reset on
	 * every showLand, so they always describe the last list shown.
	 */
	private int selfStart = -1;
	private int otherStart = -1;

	/**
	 * Splits lands into two lists, keeping each group's original order, then joins them. For types
	 * [自A, 承B, 自C] the result is [自A, 自C, 承B], selfStart 0 and otherStart 2. With no "自" land,
	 * selfStart stays -1 and otherStart is 0. With only "自" lands, otherStart equals the list size
	 * and matches no row.
	 */
	private void showLand(List<Land> lands) {
		selfStart = -1;
		otherStart = -1;
		List<Land> selfLnads = new ArrayList<>();
		List<Land> otherLands = new ArrayList<>();
		// A null or empty result still goes to onDataSuccess, as an empty list.
		if (lands != null && lands.size() > 0) {
			for (int i = 0; i < lands.size(); i++) {
				Land l = lands.get(i);
				if (StringUtils.startWithTag(l.type, "自")) {
					selfStart = 0;
					selfLnads.add(l);
				} else {
					otherLands.add(l);
				}
			}
		}
		otherStart = selfLnads.size();
		selfLnads.addAll(otherLands);
		onDataSuccess(selfLnads, SYSTEN_STATUS.NULL_DATA, false);
	}

	@Override
	protected BaseViewHolder<Land> getItem(int viewType) {
		return new ItemLand(getActivity(), this);
	}

	@Override
	protected void initHolder(BaseViewHolder<Land> holder, int position) {
		if (holder instanceof ItemLand) {
			((ItemLand) holder).initView(list.get(position), position, position == selfStart || position == otherStart);
		} else {
			super.initHolder(holder, position);
		}
	}

	/**
	 * Reports the class name, e.g. "UserLandFragment", as this fragment's page name.
	 */
	public String getPageName() {
		return getClass().getSimpleName();
	}
}
