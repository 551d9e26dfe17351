/*
 * Lists the joint-guarantee records of the farmer whose id is passed to newInstance, one
 * ItemJointGuarantee row each, in a vertical list. initView sets up the id and queues the first
 * load. loadData requests the records, and both cached and fresh results go through the same
 * onDataSuccess call.
 */
package mobile.junong.admin.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import alnolin.lib.onecode.base.BaseViewHolder;
import alnolin.lib.onecode.base.RefreshBaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;
import alnolin.lib.onecode.utils.LayoutManagerUtil;

import java.util.List;

import mobile.junong.admin.item.ItemJointGuarantee;
import mobile.junong.admin.module.JointGuarantee;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;

public class UserJointguaranteeFragment extends RefreshBaseFragment<JointGuarantee> {

	private String farmerId;

	@Override
	public RecyclerView.LayoutManager getLayoutManager() {
		return LayoutManagerUtil.getList(getActivity());
	}

	public static final UserJointguaranteeFragment newInstance(String farmerId) {
		UserJointguaranteeFragment userPropertyFragment = new UserJointguaranteeFragment();
		Bundle bundle = new Bundle(1);
		bundle.putString("farmerId", farmerId);
		userPropertyFragment.setArguments(bundle);
		return userPropertyFragment;
	}

	@Override
	public void initView() {
		// Loads only when nothing is listed yet, so a fragment whose view is rebuilt keeps what it
		// already shows.
		if (list == null || list.size() <= 0) {
			// Posting defers loadData until after initView returns, so farmerId, assigned below,
			// is already set when the request is built.
			getRefreshView().post(new Runnable() {

				@Override
				public void run() {
					loadData(false, false);
				}
			});
		}
		farmerId = getArguments().getString("farmerId");
	}


	@Override
	public void loadData(boolean getMore, boolean isUser) {
		// The base class is called first, before the request starts.
		super.loadData(getMore,isUser);
		Http.init().getUserJoinGuarantee(farmerId,this, new HttpCallBack<List<JointGuarantee>>() {

			@Override
			public void onSuccess(List<JointGuarantee> jointGuarantees) {
				super.onSuccess(jointGuarantees);
				// NULL_DATA is the status handed to the base class together with the records, and
				// is the same for cache and network.
				onDataSuccess(jointGuarantees, SYSTEN_STATUS.NULL_DATA,false);
			}

			@Override
			public void onCache(List<JointGuarantee> list) {
				super.onCache(list);
				onDataSuccess(list,SYSTEN_STATUS.NULL_DATA,false);
			}
		});
	}

	@Override
	protected BaseViewHolder<JointGuarantee> getItem(int viewType) {
		return new ItemJointGuarantee(getActivity(), this);
	}

}
