/*
 * Fragment that fetches one contract by id and farmerId and fills fourteen labelled text views
 * with its fields. initView reads the arguments and queues loadData. loadData shows the loading
 * status and asks Http for the contract. Both the cached and the network result go through
 * showData, which stores the contract, sets the status and fills the views. A null result leaves
 * the API_ERROR status, and reLoad retries only from that status.
 */
package mobile.junong.admin.fragment;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseFragment;
import alnolin.lib.onecode.base.SYSTEN_STATUS;

import mobile.junong.admin.R;
import mobile.junong.admin.activity.ContractDetailActivity;
import mobile.junong.admin.module.Contract;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.view.TagTxtView;

public class ContractTxtFragment extends BaseFragment {
    @Bind(R.id.txt_htrq)
    TagTxtView txtHtrq;
    @Bind(R.id.txt_htbh)
    TagTxtView txtHtbh;
    @Bind(R.id.txt_nhdm)
    TagTxtView txtNhdm;
    @Bind(R.id.txt_gcdm)
    TagTxtView txtGcdm;
    @Bind(R.id.txt_yllx)
    TagTxtView txtYllx;
    @Bind(R.id.txt_htcl)
    TagTxtView txtHtcl;
    @Bind(R.id.txt_sbmj)
    TagTxtView txtSbmj;
    @Bind(R.id.txt_dkbh)
    TagTxtView txtDkbh;
    @Bind(R.id.txt_htdm)
    TagTxtView txtHtdm;
    @Bind(R.id.txt_nh)
    TagTxtView txtNh;
    @Bind(R.id.txt_gcmc)
    TagTxtView txtGcmc;
    @Bind(R.id.txt_nwy)
    TagTxtView txtNwy;
    @Bind(R.id.txt_htmj)
    TagTxtView txtHtmj;
    @Bind(R.id.txt_bmmj)
    TagTxtView txtBmmj;

    private String id;
    private String farmerId;

    /**
     * A non-null contract stops initView from re-reading the arguments or starting another
     * request.
     */
    private Contract detail;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_contract_txt;
    }


    @Override
    public void initView() {
        if (detail == null && getArguments() != null) {
            id = getArguments().getString("id");
            farmerId = getArguments().getString("farmerId");
        }
        if (detail == null) {
            // Posting to contentView defers the request until the UI thread finishes its current
            // work.
            contentView.post(new Runnable() {
                @Override
                public void run() {
                    loadData();
                }
            });
        }
    }

    private void loadData() {
        showSystemStatus(SYSTEN_STATUS.LOADING);
        Http.init().contractDetail(id, farmerId, this, new HttpCallBack<Contract>() {
            @Override
            public void onSuccess(Contract data) {
                super.onSuccess(data);
                showData(data);
            }

            @Override
            public void onCache(Contract data) {
                // A cached copy is rendered the same way, so the views can be filled twice: once
                // from the cache and once from the network result.
                super.onCache(data);
                showData(data);
            }
        });
    }

    private void showData(Contract data) {
        this.detail = data;
        // A null contract maps to API_ERROR. This is the one status reLoad acts on, so reloading
        // from it repeats the same request.
        showSystemStatus(detail != null ? SYSTEN_STATUS.HIDE : SYSTEN_STATUS.API_ERROR);
        if (detail != null) {
            // The title is changed only when the host is ContractDetailActivity. Other hosts still
            // get the fields filled in.
            if (getActivity() instanceof ContractDetailActivity) {
                ((ContractDetailActivity) getActivity()).setTitle(
                        String.format("合同编号:%s", detail.contractNumber));
            }
            // contractDate is formatted through DateUtils with the pattern year.month.day,
            // zero-padded.
            txtHtrq.setTxt(DateUtils.getSelf().getTimeStr(detail.contractDate, "yyyy.MM.dd"));
            txtHtdm.setTxt(detail.contractCode);
            txtHtbh.setTxt(detail.contractNumber);
            txtNhdm.setTxt(detail.memberCode);
            txtNh.setTxt(detail.farmer);
            txtGcdm.setTxt(detail.processorsCode);
            txtGcmc.setTxt(detail.institutionName);
            txtYllx.setTxt(detail.category);
            txtNwy.setTxt(detail.adminName);
            // Each numeric field is joined to its unit suffix by plain string concatenation,
            // without rounding or number formatting.
            txtHtcl.setTxt(detail.contractYield + "吨");
            txtHtmj.setTxt(detail.contractAcreage + "亩");
            txtSbmj.setTxt(detail.sownArea + "亩");
            txtBmmj.setTxt(detail.seedArea + "亩");
            txtDkbh.setTxt(detail.stripNumber);
        }
    }

    @Override
    protected void reLoad(SYSTEN_STATUS status) {
        if (status == SYSTEN_STATUS.API_ERROR) {
            loadData();
        }
    }

}
