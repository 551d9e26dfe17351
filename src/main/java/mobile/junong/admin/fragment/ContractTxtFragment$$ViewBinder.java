/*
 * ButterKnife binder for ContractTxtFragment. bind finds each of the fourteen TagTxtView ids in
 * the source and assigns the view to the field of the same name. unbind clears those same fourteen
 * fields. Each field name used here must match a field in the fragment that carries the same @Bind
 * id.
 */
package mobile.junong.admin.fragment;

import android.view.View;

import butterknife.ButterKnife;

import mobile.junong.admin.R;
import mobile.junong.admin.view.TagTxtView;

public class ContractTxtFragment$$ViewBinder<T extends ContractTxtFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and castView throws if the view
    // found is not the field's type. A layout that drops or retypes one of these views therefore
    // fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.txt_htrq, "field 'txtHtrq'");
    target.txtHtrq = finder.castView(view, R.id.txt_htrq, "field 'txtHtrq'");
    view = finder.findRequiredView(source, R.id.txt_htbh, "field 'txtHtbh'");
    target.txtHtbh = finder.castView(view, R.id.txt_htbh, "field 'txtHtbh'");
    view = finder.findRequiredView(source, R.id.txt_nhdm, "field 'txtNhdm'");
    target.txtNhdm = finder.castView(view, R.id.txt_nhdm, "field 'txtNhdm'");
    view = finder.findRequiredView(source, R.id.txt_gcdm, "field 'txtGcdm'");
    target.txtGcdm = finder.castView(view, R.id.txt_gcdm, "field 'txtGcdm'");
    view = finder.findRequiredView(source, R.id.txt_yllx, "field 'txtYllx'");
    target.txtYllx = finder.castView(view, R.id.txt_yllx, "field 'txtYllx'");
    view = finder.findRequiredView(source, R.id.txt_htcl, "field 'txtHtcl'");
    target.txtHtcl = finder.castView(view, R.id.txt_htcl, "field 'txtHtcl'");
    view = finder.findRequiredView(source, R.id.txt_sbmj, "field 'txtSbmj'");
    target.txtSbmj = finder.castView(view, R.id.txt_sbmj, "field 'txtSbmj'");
    view = finder.findRequiredView(source, R.id.txt_dkbh, "field 'txtDkbh'");
    target.txtDkbh = finder.castView(view, R.id.txt_dkbh, "field 'txtDkbh'");
    view = finder.findRequiredView(source, R.id.txt_htdm, "field 'txtHtdm'");
    target.txtHtdm = finder.castView(view, R.id.txt_htdm, "field 'txtHtdm'");
    view = finder.findRequiredView(source, R.id.txt_nh, "field 'txtNh'");
    target.txtNh = finder.castView(view, R.id.txt_nh, "field 'txtNh'");
    view = finder.findRequiredView(source, R.id.txt_gcmc, "field 'txtGcmc'");
    target.txtGcmc = finder.castView(view, R.id.txt_gcmc, "field 'txtGcmc'");
    view = finder.findRequiredView(source, R.id.txt_nwy, "field 'txtNwy'");
    target.txtNwy = finder.castView(view, R.id.txt_nwy, "field 'txtNwy'");
    view = finder.findRequiredView(source, R.id.txt_htmj, "field 'txtHtmj'");
    target.txtHtmj = finder.castView(view, R.id.txt_htmj, "field 'txtHtmj'");
    view = finder.findRequiredView(source, R.id.txt_bmmj, "field 'txtBmmj'");
    target.txtBmmj = finder.castView(view, R.id.txt_bmmj, "field 'txtBmmj'");
  }

  /**
   * Clearing all fourteen references after the view goes away keeps the fragment from holding on
   * to the old view tree.
   */
  @Override
  public void unbind(T target) {
    target.txtHtrq = null;
    target.txtHtbh = null;
    target.txtNhdm = null;
    target.txtGcdm = null;
    target.txtYllx = null;
    target.txtHtcl = null;
    target.txtSbmj = null;
    target.txtDkbh = null;
    target.txtHtdm = null;
    target.txtNh = null;
    target.txtGcmc = null;
    target.txtNwy = null;
    target.txtHtmj = null;
    target.txtBmmj = null;
  }
}
