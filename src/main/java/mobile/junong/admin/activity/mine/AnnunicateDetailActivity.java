/*
 * Shows one notice and the actions allowed on it. initView reads the role flags from shared
 * preferences and the notice id, receive id, status and entry type from the Intent. It sets the
 * title button from the status when the entry type is "2", sets the reject/approve bar when the
 * user is a reviewer, and then getAnnunicateDetail fetches and renders the notice. The title's
 * right action either opens the editor or withdraws the notice, and the bar's buttons confirm
 * through a dialog before operateAnnunicate sends the decision; a successful withdrawal or
 * decision closes the screen.
 */
package mobile.junong.admin.activity.mine;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.Alert;
import alnolin.lib.onecode.view.TitleView;

import java.util.List;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.item.mine.ItemAnnunciateSameDownLoadFile;
import mobile.junong.admin.module.mine.AnnunicateDetailBean;
import mobile.junong.admin.module.mine.AnnunicateReceiverRawMaterialBean;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.ActivityUtil;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.utils.WidgetLimitUtils;
import mobile.junong.admin.view.ContentTextView;
import mobile.junong.admin.view.LinearLayoutAnnunicateDetailTitle;

public class AnnunicateDetailActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title_view)
    TitleView title_view;
    @Bind(R.id.tv_content)
    ContentTextView tv_content;
    @Bind(R.id.lly_annunciate_title)
    LinearLayoutAnnunicateDetailTitle lly_annunciate_title;
    @Bind(R.id.lly_download_file)
    LinearLayout lly_download_file;
    @Bind(R.id.lly_operation)
    LinearLayout lly_operation;
    @Bind(R.id.tv_bo_hui)
    TextView tv_bo_hui;
    @Bind(R.id.tv_tong_guo)
    TextView tv_tong_guo;
    @Bind(R.id.web_view)
    WebView web_view;
    /**
     * The notice id and receive id both go into the detail request, while id alone is used for
     * withdraw, approve/reject and edit.
     */
    private String id = "";
    private String rId = "";
    /**
     * The status string (reject, waitRead, withdraw, success or empty) picks the title icon,
     * whether the operation bar shows and what the right title action does.
     */
    private String status = "";
    /**
     * The entry type "2" enables the status-based title button, while "1" and "0" choose which
     * date the detail header shows.
     */
    private String type = "";
    private boolean isReviewer = false;
    private boolean isSender = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_annunicate_detail;
    }

    @Override
    public void initView() {
        isReviewer = App.getInstance().getSP().getBoolean("isReviewer", false);
        isSender = App.getInstance().getSP().getBoolean("isSender", false);
        id = getIntent().getStringExtra("ANNUNICATE_ID");
        rId = getIntent().getStringExtra("ANNUNICATE_RECEIVE_ID");
        tv_bo_hui.setOnClickListener(this);
        tv_tong_guo.setOnClickListener(this);
        status = getIntent().getStringExtra("ANNUNICATE_STATUS");
        type = getIntent().getStringExtra("ENTTER_ANNUNICATE_DETAIL_TYPE");
        // Only entry type "2" reaches setWithdrawView, and other types skip it entirely.
        if ("2".equals(type)) {
            setWithdrawView(status);

        }
        // 如果是审核人,根据不同的status显示不同的view
        if (isReviewer) {
            // For reviewers the bar is visible only for waitRead, and non-reviewers never see it,
            // whatever the status.
            setReviewerView(status);
        }else {
            lly_operation.setVisibility(View.GONE);
        }
        title_view.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int action) {
                // 1返回0无2右图标
                if (action == 2) {
                    // This mirrors setWithdrawView: reject and withdraw show the edit icon, so
                    // they open the editor with id, rId and status. Any other status calls
                    // withDrawAnnunicate, and waitRead is the status setWithdrawView gives the
                    // withdraw icon.
                    if (status.equals("reject") || status.equals("withdraw")) {
                        ActivityUtil.init().goEditAnnunicateActivity(id, rId, status, AnnunicateDetailActivity.this);
                    } else {
                        withDrawAnnunicate(id);
                    }
                } else if (action == 1) {
                    finish();
                }
            }
        });
        // The request runs last, after id and rId have been read from the Intent, because it needs
        // both.
        getAnnunicateDetail();
    }

    private void getAnnunicateDetail() {
        Http.init().getAnnunicateDetail(id, rId, this, new HttpCallBack<AnnunicateDetailBean>() {
            @Override
            public void onSuccess(AnnunicateDetailBean bean) {
                super.onSuccess(bean);
                String date = "";
                // Header date: type "1" shows the creation date and "0" the receive date, both
                // formatted as yyyy-MM-dd, while any other type, such as "2", leaves it as the
                // empty string.
                if ("1".equals(type)) {
                    date = DateUtils.getSelf().getTimeStr(bean.getNotice().getCreateDate(), "yyyy-MM-dd");
                } else if ("0".equals(type)) {
                    date = DateUtils.getSelf().getTimeStr(bean.getNotice().getReceiveDate(), "yyyy-MM-dd");
                }
                AnnunicateDetailBean.NoticeBean notice = bean.getNotice();
                // The title block gets title, admin, date and file size, and the notice content
                // goes to the web view through WidgetLimitUtils.showInfo.
                lly_annunciate_title.setData(notice.getTitle(), notice.getAdmin(), date, notice.getFileSize());
                WidgetLimitUtils.showInfo(web_view, notice.getContent());
                List<AnnunicateDetailBean.NoticeBean.FilesBean> files = notice.getFiles();
                // A null or empty file list adds no rows; otherwise one download row is appended
                // per attachment, in list order.
                if (files != null && files.size() > 0) {
                    for (AnnunicateDetailBean.NoticeBean.FilesBean filesBean : files) {
                        initItemFile(lly_download_file, filesBean);
                    }
                }

            }
        });
    }

    /**
     * The parameter type is the decision code ("0" reject, "1" approve) and shadows the entry-type
     * field inside this method.
     */
    private void operateAnnunicate(final String type) {
        UiUtil.init().showDialog(this, true);
        Http.init().operateAnnunicate(id, type, this, new HttpCallBack<AnnunicateDetailBean>() {
            @Override
            public void onSuccess(AnnunicateDetailBean annunicateDetailBean) {
                super.onSuccess(annunicateDetailBean);
                // The toast and finish happen only when the response status is "200", and any
                // other status leaves the screen open with no message from this method.
                if (annunicateDetailBean.getStatus().equals("200")) {
                    if (type.equals("0")) {
                        UiUtil.init().toast(AnnunicateDetailActivity.this, "驳回成功");
                    } else {
                        UiUtil.init().toast(AnnunicateDetailActivity.this, "已通过");
                    }
                    finish();
                }
            }
        });
    }

    /**
     * Wraps one attachment in an ItemAnnunciateSameDownLoadFile and appends its view at full width
     * and content height.
     */
    private void initItemFile(LinearLayout layout, AnnunicateDetailBean.NoticeBean.FilesBean bean) {
        ItemAnnunciateSameDownLoadFile itemsameFile = new ItemAnnunciateSameDownLoadFile(this, bean);
        layout.removeView(itemsameFile.getItemView());
        layout.addView(itemsameFile.getItemView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // 根据status决定是否显示右侧按钮及其图标
    private void setWithdrawView(String type) {
        // The argument is the notice status despite its name. reject and withdraw get the edit
        // icon, waitRead gets the withdraw icon, and success and the empty status hide the right
        // button; any other value leaves the title bar unchanged.
        switch (type) {

            case "reject":
                title_view.setShow(1, 1);
                title_view.setRightIcon(R.drawable.bian_ji);
                break;
            case "waitRead":
                title_view.setShow(1, 1);
                title_view.setRightIcon(R.drawable.che_hui);
                break;
            case "withdraw":
                title_view.setShow(1, 1);
                title_view.setRightIcon(R.drawable.bian_ji);
                break;
            case "success":
                title_view.setShow(1, -1);
                break;
            case "":
                title_view.setShow(1, -1);
                break;
        }
    }

    private void setReviewerView(String type) {
        // This also receives the status: only waitRead makes the reject/approve bar visible, and a
        // status outside the listed cases leaves its visibility as it was.
        switch (type) {

            case "reject":
                lly_operation.setVisibility(View.GONE);
                break;
            case "waitRead":
                lly_operation.setVisibility(View.VISIBLE);
                break;
            case "withdraw":
                lly_operation.setVisibility(View.GONE);
                break;
            case "success":
                lly_operation.setVisibility(View.GONE);
                break;
            case "":
                lly_operation.setVisibility(View.GONE);
                break;
        }

    }

    private void withDrawAnnunicate(String id) {
        UiUtil.init().showDialog(this, true);
        // Withdraws by notice id only and closes the screen once the callback reports success,
        // without inspecting the returned body.
        Http.init().WithdrawAnnunicate(id, this, new HttpCallBack<AnnunicateReceiverRawMaterialBean>() {
            @Override
            public void onSuccess(AnnunicateReceiverRawMaterialBean annunicateReceiverRawMaterialBean) {
                super.onSuccess(annunicateReceiverRawMaterialBean);
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both buttons ask for confirmation first. Cancel only dismisses, while confirm sends "0"
        // to reject (tv_bo_hui) or "1" to approve (tv_tong_guo) through operateAnnunicate before
        // dismissing.
        switch (v.getId()) {
            case R.id.tv_bo_hui:
                new Alert.Builder(this).setCancelable(true)
                        .setMessage("确认要驳回通告?")
                        .setLeftButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setRightButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                operateAnnunicate("0");
                                dialog.dismiss();
                            }
                        })
                        .createShow();
                break;
            case R.id.tv_tong_guo:
                new Alert.Builder(this).setCancelable(true)
                        .setMessage("确认要通过通告?")
                        .setLeftButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setRightButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                operateAnnunicate("1");
                                dialog.dismiss();
                            }
                        })
                        .createShow();
                break;
            default:
        }

    }
}
