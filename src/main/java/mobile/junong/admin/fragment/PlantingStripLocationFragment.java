/*
 * Shows the details of one planting strip, read from a PlantingStrip passed as the "detail"
 * parcelable argument. onCreateView binds the nine text views, and initView copies one field of
 * the strip into each; with no strip the views are left unfilled.
 */
package mobile.junong.admin.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import alnolin.lib.onecode.base.BaseFragment;

import mobile.junong.admin.R;
import mobile.junong.admin.module.PlantingStrip;
import mobile.junong.admin.view.TagTxtView;

/**
 * 种植地块详细
 */
public class PlantingStripLocationFragment extends BaseFragment {
    private PlantingStrip detail;
    @Bind(R.id.txt_dabh)
    TagTxtView            txtDabh;
    @Bind(R.id.txt_dkbh)
    TagTxtView            txtDkbh;
    @Bind(R.id.txt_dkwz)
    TagTxtView            txtDkwz;
    @Bind(R.id.txt_dkzt)
    TagTxtView            txtDkzt;
    @Bind(R.id.txt_pq)
    TagTxtView            txtPq;
    @Bind(R.id.txt_pqbh)
    TagTxtView            txtPqbh;
    @Bind(R.id.txt_tdmj)
    TagTxtView            txtTdmj;
    @Bind(R.id.txt_tdxz)
    TagTxtView            txtTdxz;
    @Bind(R.id.txt_ttbh)
    TagTxtView            txtTtbh;

    @Override public int getLayoutId() {
        return R.layout.app_fragment_planting_strip_location;
    }

    @Override public void initView() {
        // Reads the argument only while detail is null, so a strip already held is kept on a later
        // initView.
        if (detail == null && getArguments() != null) {
            detail = getArguments().getParcelable("detail");
        }
        if (detail != null) {
            txtPq.setTxt(detail.zone);
            txtPqbh.setTxt(detail.zoneNumber);
            txtDkwz.setTxt(detail.location);
            txtTdxz.setTxt(detail.type);
            txtTdmj.setTxt(detail.acreage);
            txtTtbh.setTxt(detail.stripNumber);
            txtDabh.setTxt(detail.archivesNumber);
            txtDkbh.setTxt(detail.massifNumber);
            // Status is compared as the string "true": that value gets the 已使用 label and any other
            // value gets 未使用.
            if (detail.status.equals("true"))
                txtDkzt.setTxt("已使用");
            else
                txtDkzt.setTxt("未使用");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View      view   = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow super, which inflates the view the binder searches.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears the nine bound views once the fragment's view is destroyed.
        ButterKnife.unbind(this);
    }
}
