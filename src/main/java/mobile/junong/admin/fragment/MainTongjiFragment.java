/*
 * Inflates the fragment_tiaotian layout and sets up no views or data in initView.
 */
package mobile.junong.admin.fragment;

import alnolin.lib.onecode.base.BaseFragment;

import mobile.junong.admin.R;

public class MainTongjiFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_tiaotian;
    }

    @Override
    public void initView() {


    }
}
