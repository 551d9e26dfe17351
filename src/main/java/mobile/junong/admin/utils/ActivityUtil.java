/*
 * Routes the app between its screens: each go method builds an explicit Intent for one target
 * activity, attaches extras under string keys that the target reads back, and starts it through
 * the two startActivity helpers below. Most go methods first require
 * App.getInstance().checkLogin(m) to return true, and often a non-empty id, and otherwise return
 * without doing anything or telling the caller. Session methods tie login, logout and exit to the
 * saved user in App, to LiteDB, to the image cache and to ActivityHelper's record of open
 * activities. Screens opened for a result use the REQUEST_CODE_* values 6 to 9 or literal codes,
 * and the calling activity must match them in onActivityResult.
 */
package mobile.junong.admin.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.image.Image;
import alnolin.lib.onecode.utils.ImageShow;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import com.alibaba.fastjson.JSON;

import java.net.URISyntaxException;
import java.util.ArrayList;

import mobile.junong.admin.App;
import mobile.junong.admin.activity.AboutActivity;
import mobile.junong.admin.activity.CommUploadImageActivity;
import mobile.junong.admin.activity.CommonProblemActivity;
import mobile.junong.admin.activity.CommonProblemDetailActicity;
import mobile.junong.admin.activity.ContractDetailActivity;
import mobile.junong.admin.activity.ContractListActivity;
import mobile.junong.admin.activity.ContractListFarmerActivity;
import mobile.junong.admin.activity.ContractListUserActivity;
import mobile.junong.admin.activity.CourseDetailActivity;
import mobile.junong.admin.activity.EditTxtActivity;
import mobile.junong.admin.activity.ExpertCourseActivity;
import mobile.junong.admin.activity.ExpertDetailActivity;
import mobile.junong.admin.activity.ExpertDetailsActivity;
import mobile.junong.admin.activity.ExpertOrderActivity;
import mobile.junong.admin.activity.FieldDetailActivity;
import mobile.junong.admin.activity.FieldSendActivity;
import mobile.junong.admin.activity.FieldTaskCreateActivity;
import mobile.junong.admin.activity.FieldTaskCreateNwActivity;
import mobile.junong.admin.activity.FieldTaskDetailActivity;
import mobile.junong.admin.activity.FieldTaskSubmitActivity;
import mobile.junong.admin.activity.FinanceConsultActivity;
import mobile.junong.admin.activity.FinanceDetailActivity;
import mobile.junong.admin.activity.FinanceMoneyActivity;
import mobile.junong.admin.activity.ForgotCodeActivity;
import mobile.junong.admin.activity.ForgotMobileActivity;
import mobile.junong.admin.activity.ForgotPwdActivity;
import mobile.junong.admin.activity.GoodsDetailActivity;
import mobile.junong.admin.activity.GoodsListActivity;
import mobile.junong.admin.activity.ImMsgActivity;
import mobile.junong.admin.activity.InfomationActivity;
import mobile.junong.admin.activity.InfomationDetailActivity;
import mobile.junong.admin.activity.LoanListUserActivity;
import mobile.junong.admin.activity.LoginActivity;
import mobile.junong.admin.activity.MainActivity;
import mobile.junong.admin.activity.MinePlantListActivity;
import mobile.junong.admin.activity.OrderConfirmActivity;
import mobile.junong.admin.activity.OrderDetailActivity;
import mobile.junong.admin.activity.OrderListActivity;
import mobile.junong.admin.activity.OrderSubmitActivity;
import mobile.junong.admin.activity.PlanWorkSaveActivity;
import mobile.junong.admin.activity.PlantEvaluateListActivity;
import mobile.junong.admin.activity.PlantFindNewActivity;
import mobile.junong.admin.activity.PlantFindUpdActivity;
import mobile.junong.admin.activity.PlantOutputDetailActivity;
import mobile.junong.admin.activity.PlantOutputListActivity;
import mobile.junong.admin.activity.PlantTestNewActivity;
import mobile.junong.admin.activity.PlantTestUpdActivity;
import mobile.junong.admin.activity.PlantingStripDetailActivity;
import mobile.junong.admin.activity.PlantingStripFertilizerNewActivity;
import mobile.junong.admin.activity.PlantingStripFertilizerUpdateActivity;
import mobile.junong.admin.activity.PlantingStripNewActivity;
import mobile.junong.admin.activity.PlantingStripSoilNewActivity;
import mobile.junong.admin.activity.PlantingStripSoilUpdActivity;
import mobile.junong.admin.activity.RegionListActivity;
import mobile.junong.admin.activity.RegisterActivity;
import mobile.junong.admin.activity.SelectReceiverNewActivity;
import mobile.junong.admin.activity.SellerActivity;
import mobile.junong.admin.activity.SellerDetailActivity;
import mobile.junong.admin.activity.SellerStoreActivity;
import mobile.junong.admin.activity.SettingActivity;
import mobile.junong.admin.activity.SetupActivity;
import mobile.junong.admin.activity.SetupPwdActivity;
import mobile.junong.admin.activity.SetupUserActivity;
import mobile.junong.admin.activity.StripNewActivity;
import mobile.junong.admin.activity.UserAddressActivity;
import mobile.junong.admin.activity.UserAddressSaveActivity;
import mobile.junong.admin.activity.UserDetailInfoActivity;
import mobile.junong.admin.activity.WebActivity;
import mobile.junong.admin.activity.ZxActivity;
import mobile.junong.admin.activity.agriculture.AddMachineRecordActivity;
import mobile.junong.admin.activity.agriculture.AddRecoveryOperationActivity;
import mobile.junong.admin.activity.agriculture.BrokenMachineActivity;
import mobile.junong.admin.activity.agriculture.BrokenMachineDetailActivity;
import mobile.junong.admin.activity.agriculture.MachineRecordDetailActivity;
import mobile.junong.admin.activity.agriculture.RecoveryRecordActivity;
import mobile.junong.admin.activity.mine.AnnunciateActivity;
import mobile.junong.admin.activity.mine.AnnunicateDetailActivity;
import mobile.junong.admin.activity.mine.EditAnnunicateActivity;
import mobile.junong.admin.activity.mine.GisManageMentActivity;
import mobile.junong.admin.activity.mine.PreParePayActivity;
import mobile.junong.admin.activity.stripefield.AddStripeFieldEvaluationActivity;
import mobile.junong.admin.activity.stripefield.CheckStripeFieldEvaluationActivity;
import mobile.junong.admin.activity.stripefield.GisEvaluateStripeFieldActivity;
import mobile.junong.admin.activity.stripefield.YieldEstimationRecordActivity;
import mobile.junong.admin.module.Address;
import mobile.junong.admin.module.Course;
import mobile.junong.admin.module.Expert;
import mobile.junong.admin.module.Finance;
import mobile.junong.admin.module.Infomation;
import mobile.junong.admin.module.MyPopupBean;
import mobile.junong.admin.module.Order;
import mobile.junong.admin.module.PlantWork;
import mobile.junong.admin.module.Seller;
import mobile.junong.admin.module.User;
import mobile.junong.admin.module.agriculture.RecoveryRecordBean;
import mobile.junong.admin.module.mine.TechnicalsBean;
import mobile.junong.admin.module.videoList;

/**
 * Has no instance fields, so the shared object from init() only dispatches calls; all state it
 * touches lives in App, LiteDB, ImageShow and ActivityHelper.
 */
public class ActivityUtil {
	/**
	 * Request codes form a chain from this base: EDIT_TXT is 6, REGION 6+1=7, ADDRESS 7+1=8,
	 * SELLER_STORE 8+1=9. Changing the base shifts all four, and any caller that compares against
	 * the constants follows along, but literal codes elsewhere in this class (0, 10, parsed
	 * strings) do not move.
	 */
	public static final int REQUEST_CODE_EDIT_TXT = 6;
	public static final int REQUEST_CODE_REGION = REQUEST_CODE_EDIT_TXT + 1;
	public static final int REQUEST_CODE_ADDRESS = REQUEST_CODE_REGION + 1;
	public static final int REQUEST_CODE_SELLER_STORE = REQUEST_CODE_ADDRESS + 1;
	/**
	 * Created lazily by init() and never reset, so the same instance serves for the rest of the
	 * process.
	 */
	private static ActivityUtil self;

	/**
	 * Creates the instance on the first call and returns that same object on every later call;
	 * callers inside this class also go through init() rather than this.
	 */
	public static ActivityUtil init() {
		if (self == null) {
			self = new ActivityUtil();
		}
		return self;
	}

	/**
	 * Delegates to ActivityHelper.removeALl with no other side effect; the saved user and LiteDB
	 * are left as they are.
	 */
	public void clearTask() {
		ActivityHelper.getInstance().removeALl();
	}

	//程序启动进入
	public void enterApp() {
		// Runs from loginEnd after the user has been saved, so LiteDB is initialised only once a
		// valid login exists; exitApp is its counterpart.
		LiteDB.init();
	}

	//程序退出
	public void exitApp() {
		// Closes LiteDB first, then drops cached images, then hands control to
		// ActivityHelper.exit, so the database is already closed by the time the activities are
		// torn down.
		LiteDB.close();
		ImageShow.clearMemoryCaches();
		ActivityHelper.getInstance().exit();
	}

	/**
	 * Opens the login screen from m before finishing m, because m is needed as the Context for the
	 * Intent; the saved user is cleared last by passing null to saveUser.
	 */
	public void goLoginOut(Activity m) {
		// goLogin also passes LoginActivity.class to ActivityHelper.saveOnly, so logging out goes
		// through the same stack handling as a normal trip to login.
		ActivityUtil.init().goLogin(m);
		m.finish();
		App.getInstance().saveUser(null);
	}

	/**
	 * Returns whatever ActivityHelper.getLast returns; this class adds no check of its own.
	 */
	public Activity getLast() {
		return ActivityHelper.getInstance().getLast();
	}

	/**
	 * Passes m straight to ActivityHelper.checkRemove.
	 */
	public void checkRemove(Activity m) {
		ActivityHelper.getInstance().checkRemove(m);
	}

	//登录结束
	public void loginEnd(Activity m, User user) {
		// A null user, or one whose isLogin() is false, only shows a toast and returns: nothing is
		// saved, LiteDB is not initialised and no screen opens, so the caller stays on the login
		// screen.
		if (user == null || user.isLogin() == false) {
			UiUtil.init().toast(m, "登录失败,请重试");
			return;
		}
		// Order matters: the user is saved, then LiteDB is initialised, then MainActivity opens,
		// so the main screen starts after both steps have run.
		App.getInstance().saveUser(user);
		ActivityUtil.init().enterApp();
		ActivityUtil.init().goMain(m);
	}

	/**
	 * Every non-result navigation in this class funnels through here; both branches pass the same
	 * Intent, the first one through the library's BaseActivity type.
	 */
	public void startActivity(Activity m, Intent intent) {
		if (m instanceof BaseActivity) {
			((BaseActivity) m).startActivity(intent);
		} else {
			m.startActivity(intent);
		}
	}

	/**
	 * Result-based counterpart of startActivity; the requestCode is passed through unchanged, so
	 * the caller's onActivityResult receives exactly the value chosen by the go method.
	 */
	public void startActivityForResult(Activity m, Intent intent, int requestCode) {
		if (m instanceof BaseActivity) {
			((BaseActivity) m).startActivityForResult(intent, requestCode);
		} else {
			m.startActivityForResult(intent, requestCode);
		}
	}

	//登录主界面
	public void goMain(Activity m) {
		// Starts MainActivity and only then passes its class to ActivityHelper.saveOnly, so the
		// new screen has already been requested when the stack handling runs.
		Intent intent = new Intent(m, MainActivity.class);
		this.startActivity(m, intent);
		ActivityHelper.getInstance().saveOnly(MainActivity.class);
	}

	// 登录界面
	public void goLogin(Activity m) {
		// Same pattern as goMain with LoginActivity; goLoginOut relies on this method for its
		// stack handling.
		Intent intent = new Intent(m, LoginActivity.class);
		this.startActivity(m, intent);
		ActivityHelper.getInstance().saveOnly(LoginActivity.class);
	}

	// 注册界面
	public void goRegister(Activity m) {
		// Like the other account screens before login, this opens without a login check, since the
		// user is not signed in yet.
		Intent intent = new Intent(m, RegisterActivity.class);
		this.startActivity(m, intent);
	}

	// 忘记密码
	public void goForgotMobile(Activity m) {
		Intent intent = new Intent(m, ForgotMobileActivity.class);
		this.startActivity(m, intent);
	}

	// 设置界面
	public void goSetupActivity(Activity m) {
		// The setup, about and contact screens here open directly, with no login check and no
		// extras.
		this.startActivity(m, new Intent(m, SetupActivity.class));
	}

	// 设置个人信息
	public void goSetupUserActivity(Activity m) {
		this.startActivity(m, new Intent(m, SetupUserActivity.class));
	}

	// 设置修改密码界面
	public void goSetupPwdActivity(Activity m) {
		this.startActivity(m, new Intent(m, SetupPwdActivity.class));
	}

	// 关于界面
	public void goAboutActivity(Activity m) {
		this.startActivity(m, new Intent(m, AboutActivity.class));
	}

	// 咨询我们
	public void goZxActivity(Activity m) {
		this.startActivity(m, new Intent(m, ZxActivity.class));
	}

	// 忘记代码
	public void goForgotCode(Activity m, String mobile) {
		// An empty mobile number means nothing opens and no message is shown; otherwise the number
		// travels under the key "mobile".
		if (StringUtils.isNotEmpty(mobile)) {
			Intent intent = new Intent(m, ForgotCodeActivity.class);
			intent.putExtra("mobile", mobile);
			this.startActivity(m, intent);
		}
	}

	// 忘记密码界面
	public void goForgotPwd(Activity m, String mobile, String codeId, String code) {
		// All three of mobile, codeId and code must be non-empty; if any is missing the call does
		// nothing, so the password screen always gets a complete set of extras.
		if (StringUtils.isNotEmpty(mobile) && StringUtils.isNotEmpty(codeId) && StringUtils.isNotEmpty(code)) {
			Intent intent = new Intent(m, ForgotPwdActivity.class);
			intent.putExtra("mobile", mobile);
			intent.putExtra("codeId", codeId);
			intent.putExtra("code", code);
			this.startActivity(m, intent);
		}
	}

	// 资料养护主界面
	public void goInfomation(Activity m) {
		// Opens only when checkLogin returns true; otherwise nothing further happens here.
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, InfomationActivity.class);
			this.startActivity(m, intent);
		}
	}

	// 进入资料养护详情
	public void goInfomationDetail(Activity m, String id, Infomation infomation) {
		// Either the id or the object is enough to pass the check, but both extras are always
		// written, so the target may receive null for one of them and must cope with either.
		if (App.getInstance().checkLogin(m) && (StringUtils.isNotEmpty(id) || infomation != null)) {
			Intent intent = new Intent(m, InfomationDetailActivity.class);
			intent.putExtra("infomation", infomation);
			intent.putExtra("id", id);
			this.startActivity(m, intent);
		}
	}

	// 种植方案主界面
	public void goCourse(Activity m) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, ExpertCourseActivity.class);
			// goCourse, goManage and goExpert all open ExpertCourseActivity and differ only in
			// this index: 0 here, 1 for goManage and 2 for goExpert.
			intent.putExtra("index", 0);
			this.startActivity(m, intent);
		}
	}

	// 社会化托管与一体化主界面
	public void goManage(Activity m) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, ExpertCourseActivity.class);
			intent.putExtra("index", 1);
			this.startActivity(m, intent);
		}
	}

	// 专家团队主界面
	public void goExpert(Activity m) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, ExpertCourseActivity.class);
			intent.putExtra("index", 2);
			this.startActivity(m, intent);
		}
	}

	// 专家信息
	public void goExpertDetail(Activity m, Expert expert, String id) {
		// Same either-or rule as goInfomationDetail: a non-null expert or a non-empty id passes,
		// and both are put into the Intent.
		if (App.getInstance().checkLogin(m) && (expert != null || StringUtils.isNotEmpty(id))) {
			Intent intent = new Intent(m, ExpertDetailActivity.class);
			intent.putExtra("expert", expert);
			intent.putExtra("id", id);
			this.startActivity(m, intent);
		}
	}

	// 专家预约
	public void goExpertOrder(Activity m, String id) {
		// Booking needs the id itself; unlike goExpertDetail there is no object alternative.
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(id)) {
			Intent intent = new Intent(m, ExpertOrderActivity.class);
			intent.putExtra("id", id);
			this.startActivity(m, intent);
		}
	}

	// 课程信息
	public void goCourseDetail(Activity m, Course course, String id) {
		if (App.getInstance().checkLogin(m) && (course != null || StringUtils.isNotEmpty(id))) {
			Intent intent = new Intent(m, CourseDetailActivity.class);
			intent.putExtra("course", course);
			intent.putExtra("id", id);
			this.startActivity(m, intent);
		}
	}

	public void goExpertsDetail(Activity m, TechnicalsBean.TechnicalBean.ImageVosBean path) {
		// Only the image bean is passed, under the key "path"; a null bean means nothing opens.
		if (App.getInstance().checkLogin(m) && path != null) {
			Intent intent = new Intent(m, ExpertDetailsActivity.class);
			intent.putExtra("path", path);
			this.startActivity(m, intent);
		}
	}

	// 金融贷款详情
	public void goFinanceDetail(Activity m, Finance finance, String id) {
		// A non-null finance object or a non-empty id passes; both are written as extras.
		if (App.getInstance().checkLogin(m) && (finance != null || StringUtils.isNotEmpty(id))) {
			Intent intent = new Intent(m, FinanceDetailActivity.class);
			intent.putExtra("finance", finance);
			intent.putExtra("id", id);
			this.startActivity(m, intent);
		}
	}

	// 金融申请信息
	public void goFinanceConsult(Activity m, Finance finance) {
		// finance is tested for null before finance.id is read, so the short-circuit order keeps a
		// null object from being dereferenced; a finance with an empty id is also rejected.
		if (App.getInstance().checkLogin(m) && finance != null && StringUtils.isNotEmpty(finance.id)) {
			Intent intent = new Intent(m, FinanceConsultActivity.class);
			intent.putExtra("finance", finance);
			this.startActivity(m, intent);
		}
	}

	// 金融利息还款信息
	public void goFinanceMoney(Activity m, Finance finance) {
		// Same guard as goFinanceConsult: a non-null finance with a non-empty id.
		if (App.getInstance().checkLogin(m) && finance != null && StringUtils.isNotEmpty(finance.id)) {
			Intent intent = new Intent(m, FinanceMoneyActivity.class);
			intent.putExtra("finance", finance);
			this.startActivity(m, intent);
		}
	}

	// 上传图片
	public void goCommUploadImage(Activity m, String event, ArrayList<Image> selectImages, String id) {
		// Edit mode of the shared upload screen: isCreate is false and event plus id tell the
		// target which record the images belong to; neither is checked for empty here.
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, CommUploadImageActivity.class);
			intent.putParcelableArrayListExtra("selectImages", selectImages);
			intent.putExtra("isCreate", false);
			intent.putExtra("event", event);
			intent.putExtra("id", id);
			this.startActivity(m, intent);
		}
	}

	/**
	 * Create mode of the same screen: isCreate is true and only the selected images are sent, with
	 * no event or id.
	 */
	public void goCreateUploadImage(Activity m, ArrayList<Image> selectImages) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, CommUploadImageActivity.class);
			intent.putParcelableArrayListExtra("selectImages", selectImages);
			intent.putExtra("isCreate", true);
			this.startActivity(m, intent);
		}
	}

	// 编辑文本
	public void goEditTxt(Activity m, String title, String txt, String txtHint, int min, int max) {
		// No login check. min and max are passed unvalidated. The result comes back under
		// REQUEST_CODE_EDIT_TXT.
		Intent intent = new Intent(m, EditTxtActivity.class);
		// The target reads min and max as ints under these keys, alongside the title, text and
		// hint.
		intent.putExtra("min", min);
		intent.putExtra("max", max);
		intent.putExtra("title", title);
		intent.putExtra("txt", txt);
		intent.putExtra("txtHint", txtHint);
		this.startActivityForResult(m, intent, REQUEST_CODE_EDIT_TXT);
	}

	// 打开网页
	public void goWeb(Activity m, String url, String holdTitle) {
		// Only a url accepted by StringUtils.startWithHttp opens the web screen; a null, empty or
		// other value quietly does nothing, and no login is required.
		if (StringUtils.startWithHttp(url)) {
			Intent intent = new Intent(m, WebActivity.class);
			intent.putExtra("holdTitle", holdTitle);
			intent.putExtra("url", url);
			this.startActivity(m, intent);
		}
	}

	// 跳转商品列表
	public void goGoodsList(Activity m) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, GoodsListActivity.class);
			this.startActivity(m, intent);
		}
	}

	// 跳转商品详情
	public void goGoodsDetail(Activity m, String id) {
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(id)) {
			Intent intent = new Intent(m, GoodsDetailActivity.class);
			intent.putExtra("id", id);
			this.startActivity(m, intent);
		}
	}

	// 转跳地区
	public void goRegionList(Activity m, int type) {
		// No login check. The result comes back under REQUEST_CODE_REGION.
		Intent intent = new Intent(m, RegionListActivity.class);
		// type is forwarded as is; the caller's onActivityResult sees request code 7.
		intent.putExtra("type", type);
		this.startActivityForResult(m, intent, REQUEST_CODE_REGION);
	}

	// 转跳地址列表
	public void goUserAddress(Activity m, boolean isSelect) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, UserAddressActivity.class);
			// Request code 8 comes back to the caller.
			intent.putExtra("isSelect", isSelect);
			// The result comes back under REQUEST_CODE_ADDRESS whether or not isSelect is true.
			this.startActivityForResult(m, intent, REQUEST_CODE_ADDRESS);
		}
	}

	// 转跳地址添加
	public void goUserAddressSave(Activity m, Address address) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, UserAddressSaveActivity.class);
			intent.putExtra("address", address);
			this.startActivity(m, intent);
		}
	}

	// 转跳订单提交
	public void goOrderSubmit(Activity m, String goodsId) {
		// goodsId must be non-empty; it is sent under the key "goodsId", not "id".
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(goodsId)) {
			Intent intent = new Intent(m, OrderSubmitActivity.class);
			intent.putExtra("goodsId", goodsId);
			this.startActivity(m, intent);
		}
	}

	// 转跳机构选择
	public void goSellerStore(Activity m, String sellerId) {
		// Request code 9 comes back to the caller.
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(sellerId)) {
			Intent intent = new Intent(m, SellerStoreActivity.class);
			intent.putExtra("sellerId", sellerId);
			// The result comes back under REQUEST_CODE_SELLER_STORE.
			this.startActivityForResult(m, intent, REQUEST_CODE_SELLER_STORE);
		}
	}

	// 转跳订单确认
	public void goOrderConfirm(Activity m, Order order, Seller institution) {
		// Only order is required; institution may be null and is still written to the Intent.
		if (App.getInstance().checkLogin(m) && order != null) {
			Intent intent = new Intent(m, OrderConfirmActivity.class);
			intent.putExtra("institution", institution);
			intent.putExtra("order", order);
			this.startActivity(m, intent);
		}
	}

	// 转跳订单列表
	public void goOrderList(Activity m, int index) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, OrderListActivity.class);
			// index is passed unchecked and its meaning is left to OrderListActivity.
			intent.putExtra("index", index);
			this.startActivity(m, intent);
		}
	}

	// 转跳订单详情
	public void goOrderDetail(Activity m, String id) {
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(id)) {
			Intent intent = new Intent(m, OrderDetailActivity.class);
			intent.putExtra("id", id);
			this.startActivity(m, intent);
		}
	}

	// 转跳服务商列表
	public void goSeller(Activity m, String id) {
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(id)) {
			Intent intent = new Intent(m, SellerActivity.class);
			intent.putExtra("id", id);
			this.startActivity(m, intent);
		}
	}

	// 转跳服务商详情
	public void goSellerDetail(Activity m, String id) {
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(id)) {
			Intent intent = new Intent(m, SellerDetailActivity.class);
			intent.putExtra("id", id);
			this.startActivity(m, intent);
		}
	}

	// 跳转设置界面
	public void goSetting(Activity m) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, SettingActivity.class);
			this.startActivity(m, intent);
		}
	}

	// 所有合同列表
	public void goContractList(Activity m) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, ContractListActivity.class);
			this.startActivity(m, intent);
		}
	}

	// 合同列表详情
	public void goContractDetail(Activity m, String id, String farmerId, int index) {
		// Only id is required; farmerId may be null or empty and index is passed as given.
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(id)) {
			Intent intent = new Intent(m, ContractDetailActivity.class);
			intent.putExtra("index", index);
			intent.putExtra("id", id);
			intent.putExtra("farmerId", farmerId);
			this.startActivity(m, intent);
		}
	}

	// 田块详情
	public void goFieldDetail(Activity m, String id, String farmerId) {
		// Same rule as goContractDetail: id required, farmerId optional.
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(id)) {
			Intent intent = new Intent(m, FieldDetailActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("farmerId", farmerId);
			this.startActivity(m, intent);
		}
	}

	// 任务提交详情
	public void goFieldTaskSubmit(Activity m, String id) {
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(id)) {
			Intent intent = new Intent(m, FieldTaskSubmitActivity.class);
			intent.putExtra("id", id);
			this.startActivity(m, intent);
		}
	}

	// 田块任务详情
	public void goFieldTaskDetail(Activity m, String id) {
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(id)) {
			Intent intent = new Intent(m, FieldTaskDetailActivity.class);
			intent.putExtra("id", id);
			this.startActivity(m, intent);
		}
	}

	// 我的合同列表
	public void goContractListUser(Activity m) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, ContractListUserActivity.class);
			this.startActivity(m, intent);
		}
	}

	// 种植方案
	public void goPlantMineListActivity(Activity m) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, MinePlantListActivity.class);
			this.startActivity(m, intent);
		}
	}

	//种植方案详情
	public void goPlantingStripDetail(Activity m, String id, int index, String contractId, String time) {
		// Only id is checked; index, contractId and time are forwarded unchanged.
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(id)) {
			Intent intent = new Intent(m, PlantingStripDetailActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("index", index);
			intent.putExtra("contractId", contractId);
			intent.putExtra("time", time);
			this.startActivity(m, intent);
		}
	}

	//种植方案验证列表
	public void goStripEstimationList(Activity m, String id) {
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(id)) {
			Intent intent = new Intent(m, PlantOutputListActivity.class);
			intent.putExtra("id", id);
			this.startActivity(m, intent);
		}
	}

	//土看估算列表
	public void goPlantEvaluateList(Activity m, String id) {
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(id)) {
			Intent intent = new Intent(m, PlantEvaluateListActivity.class);
			intent.putExtra("id", id);
			this.startActivity(m, intent);
		}
	}

	//新建土地估产
	public void goPlantEstimateNew(Activity m, String id, String contractId) {
		// Despite the estimate naming, this opens AddStripeFieldEvaluationActivity and waits for a
		// result.
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(id)) {
			Intent intent = new Intent(m, AddStripeFieldEvaluationActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("contractId", contractId);
			// Request code 0 is a literal, outside the REQUEST_CODE_* range.
			this.startActivityForResult(m, intent, 0);
		}
	}

	//新建种植方案
	public void goPlantingStripNew(Activity m, String id) {
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(id)) {
			Intent intent = new Intent(m, PlantingStripNewActivity.class);
			intent.putExtra("id", id);
			this.startActivity(m, intent);
		}
	}

	//进入估产记录列表
	public void startYieldEstimationRecordActivity(Activity m, String id, String contractId) {
		// Opens with no login check and no id check, unlike the neighbouring methods, so id and
		// contractId may arrive empty.
		Intent intent = new Intent(m, YieldEstimationRecordActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("contractId", contractId);
		this.startActivity(m, intent);
	}

	public void goStripEstimationDetail(Activity m, String id, String estimationId) {
		// Both the plan id and estimationId must be non-empty.
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(estimationId)) {
			Intent intent = new Intent(m, PlantOutputDetailActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("estimationId", estimationId);
			this.startActivity(m, intent);
		}
	}

	public void goPlantEstimateDetail(Activity m, String id) {
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(id)) {
			Intent intent = new Intent(m, CheckStripeFieldEvaluationActivity.class);
			// The id is sent under the key "lnadValuatId", which is the name the target must read.
			intent.putExtra("lnadValuatId", id);
			this.startActivity(m, intent);
		}
	}

	public void goStripNew(Activity m, String id) {
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(id)) {
			Intent intent = new Intent(m, StripNewActivity.class);
			intent.putExtra("id", id);
			this.startActivity(m, intent);
		}
	}

	//所有种植方案列表
	public void goContractListFarmer(Activity m) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, ContractListFarmerActivity.class);
			this.startActivity(m, intent);
		}
	}

	//金融贷款申请列表
	public void goLoanListUser(Activity m) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, LoanListUserActivity.class);
			this.startActivity(m, intent);
		}
	}

	/**
	 * Two overloads share this name: with a contractId it opens FieldTaskCreateActivity, without
	 * one (below) it opens FieldTaskCreateNwActivity.
	 */
	public void goFieldTaskCreate(Activity m, String contractId) {
		if (App.getInstance().checkLogin(m) && StringUtils.isNotEmpty(contractId)) {
			Intent intent = new Intent(m, FieldTaskCreateActivity.class);
			intent.putExtra("contractId", contractId);
			this.startActivity(m, intent);
		}
	}

	// 田块任务
	public void goFieldTaskCreate(Activity m) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, FieldTaskCreateNwActivity.class);
			this.startActivity(m, intent);
		}
	}

	// 任务发布
	public void goFieldSend(Activity m) {
		// The caller receives request code 10 from the task screen.
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, FieldSendActivity.class);
			// Request code 10 is a literal, one past REQUEST_CODE_SELLER_STORE.
			this.startActivityForResult(m, intent, 10);
		}
	}

	// 用户信息详情
	public void goUserDetailInfo(Activity m, int index, String farmerId) {
		// No check on index or farmerId beyond the login check.
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, UserDetailInfoActivity.class);
			intent.putExtra("index", index);
			intent.putExtra("farmerId", farmerId);
			this.startActivity(m, intent);
		}
	}

	//施肥方案新建
	public void goPlantingStripFertilizerNew(Activity m, String stripId) {
		// stripId is sent under the key "id" and is not checked for empty.
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, PlantingStripFertilizerNewActivity.class);
			intent.putExtra("id", stripId);
			this.startActivity(m, intent);
		}
	}


	//施肥方案修改
	public void goPlantingStripFertilizerUpd(Activity m, String id,
	                                         String type1, String type2, String type3, String type4,
	                                         String useaccount1, String useaccount2, String useaccount3, String useaccount4,
	                                         long applyTime,
	                                         String mode, String nitrogen, String phosphorus, String potassium, String other,
	                                         ArrayList<String> imageList, ArrayList<videoList> videos) {
		// Prefills the fertilizer edit screen: the scalar fields, then four type/useaccount pairs,
		// then the media lists; applyTime is a long and the rest are strings.
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, PlantingStripFertilizerUpdateActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("applyTime", applyTime);
			intent.putExtra("nitrogen", nitrogen);
			intent.putExtra("phosphorus", phosphorus);
			intent.putExtra("potassium", potassium);
			intent.putExtra("other", other);
			intent.putExtra("mode", mode);

			intent.putExtra("type1", type1);
			intent.putExtra("type2", type2);
			intent.putExtra("type3", type3);
			intent.putExtra("type4", type4);

			intent.putExtra("useaccount1", useaccount1);
			intent.putExtra("useaccount2", useaccount2);
			intent.putExtra("useaccount3", useaccount3);
			intent.putExtra("useaccount4", useaccount4);

			// Images go as a String list and videos as a Parcelable list, so videoList must
			// implement Parcelable for this call to compile.
			intent.putStringArrayListExtra("imageList", imageList);
			intent.putParcelableArrayListExtra("videos", videos);
			this.startActivity(m, intent);
		}
	}

	//土壤分析修改
	public void goPlantingStripSoilUpdActivity(Activity m, String stripId,
	                                           long samplingTime,
	                                           String SamplPeople, String SoilType, String BeforeCrop, boolean isAutumnPlow, String TestPeople,
	                                           String OrganicCompound, String PHValue, String ContentD,
	                                           String ContentL, String ContentJ, String ProAppfeRtTypeD,
	                                           String ProAppfeRtTypeL, String ProAppfeRtTypeJ,
	                                           String FertilizationAmountD, String FertilizationAmountL,
	                                           String FertilizationAmountJ, String SamplesNumber,
	                                           String idD, String idL, String idJ,
	                                           ArrayList<String> imageList, ArrayList<videoList> videos) {
		// Prefills the soil-analysis edit screen; stripId is sent under "id" and is not checked
		// for empty.
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, PlantingStripSoilUpdActivity.class);
			intent.putExtra("id", stripId);
			// Keys are the parameter names with a lowercase first letter, e.g. SamplesNumber
			// becomes "samplesNumber" and PHValue becomes "pHValue"; each D, L and J parameter
			// keeps its own suffix.
			intent.putExtra("samplesNumber", SamplesNumber);
			intent.putExtra("contentD", ContentD);
			intent.putExtra("contentL", ContentL);
			intent.putExtra("contentJ", ContentJ);
			intent.putExtra("proAppfeRtTypeD", ProAppfeRtTypeD);
			intent.putExtra("proAppfeRtTypeL", ProAppfeRtTypeL);
			intent.putExtra("proAppfeRtTypeJ", ProAppfeRtTypeJ);
			intent.putExtra("fertilizationAmountD", FertilizationAmountD);
			intent.putExtra("fertilizationAmountL", FertilizationAmountL);
			intent.putExtra("fertilizationAmountJ", FertilizationAmountJ);

			intent.putExtra("samplingTime", samplingTime);
			intent.putExtra("samplPeople", SamplPeople);
			intent.putExtra("soilType", SoilType);
			intent.putExtra("beforeCrop", BeforeCrop);
			// isAutumnPlow is the only boolean extra and samplingTime the only long; the target
			// must read them with the matching typed getters.
			intent.putExtra("isAutumnPlow", isAutumnPlow);
			intent.putExtra("testPeople", TestPeople);
			intent.putExtra("organicCompound", OrganicCompound);
			intent.putExtra("pHValue", PHValue);

			// The three record ids idD, idL and idJ go with the D, L and J content, type and
			// amount values above.
			intent.putExtra("idD", idD);
			intent.putExtra("idL", idL);
			intent.putExtra("idJ", idJ);
			intent.putStringArrayListExtra("imageList", imageList);
			intent.putParcelableArrayListExtra("videos", videos);

			this.startActivity(m, intent);
		}
	}


	//土壤分析新建
	public void goPlantingStripSoilNew(Activity m, String stripId) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, PlantingStripSoilNewActivity.class);
			intent.putExtra("id", stripId);
			this.startActivity(m, intent);
		}
	}

	public void goPlantFindNewActivity(Activity m, String id, String contractId) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, PlantFindNewActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("contractId", contractId);
			this.startActivity(m, intent);
		}
	}

	public void goPlantFindUpdActivity(Activity m, String id, String contractId,
	                                   long estTime, String linewidth, String spacing,
	                                   String plantMNumber, String plantMuNumber, String plantAcreage,
	                                   String survivalRateInSpring, String estName, ArrayList<String> images,
	                                   ArrayList<videoList> videoStrLists) {
		// Prefills the emergence survey edit screen; none of the ids or values is checked beyond
		// login.
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, PlantFindUpdActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("contractId", contractId);
			intent.putExtra("estTime", estTime);
			intent.putExtra("linewidth", linewidth);
			intent.putExtra("spacing", spacing);
			intent.putExtra("plantMNumber", plantMNumber);
			intent.putExtra("plantMuNumber", plantMuNumber);
			intent.putExtra("plantAcreage", plantAcreage);
			intent.putExtra("survivalRateInSpring", survivalRateInSpring);
			intent.putExtra("estName", estName);
			// images is passed through the Serializable overload of putExtra, while videos use the
			// Parcelable list under the singular key "video", not "videos".
			intent.putExtra("images", images);
			intent.putParcelableArrayListExtra("video", videoStrLists);
			this.startActivity(m, intent);
		}
	}

	public void goPlantTestUpdActivity(Activity m, String id, String contractId,
									   long estTime, String linewidth, String spacing,
									   String plantMNumber, String plantMuNumber, String singleYield,
									   String yield, String estYield, String brix,
									   String accuracy, String estName, ArrayList<String> images,
									   ArrayList<videoList> videoStrLists) {
		// Shares the keys "id", "contractId", "estTime", "linewidth", "spacing", "plantMNumber",
		// "plantMuNumber", "estName", "images" and "video" with goPlantFindUpdActivity, and adds
		// the yield, brix and accuracy fields.
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, PlantTestUpdActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("contractId", contractId);
			intent.putExtra("estTime", estTime);
			intent.putExtra("linewidth", linewidth);
			intent.putExtra("spacing", spacing);
			intent.putExtra("plantMNumber", plantMNumber);
			intent.putExtra("plantMuNumber", plantMuNumber);
			intent.putExtra("singleYield", singleYield);
			intent.putExtra("estYield", estYield);
			intent.putExtra("brix", brix);
			intent.putExtra("accuracy", accuracy);
			intent.putExtra("yield", yield);
			intent.putExtra("estName", estName);
			intent.putExtra("images", images);
			intent.putParcelableArrayListExtra("video", videoStrLists);
			this.startActivity(m, intent);
		}
	}

	public void goPlantTestNewActivity(Activity m, String id, String contractId) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, PlantTestNewActivity.class);
			intent.putExtra("id", id);
			intent.putExtra("contractId", contractId);
			this.startActivity(m, intent);
		}
	}

	/**
	 * The PlantWork is turned into a JSON string with fastjson rather than passed as an object, so
	 * PlanWorkSaveActivity must parse "plant" back; type goes into the same Bundle as an int.
	 */
	public void goPlanWorkAdd(Activity m, int type, PlantWork p) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, PlanWorkSaveActivity.class);
			Bundle b = new Bundle();
			b.putInt("type", type);
			b.putString("plant", JSON.toJSONString(p));
			intent.putExtras(b);
			this.startActivity(m, intent);
		}
	}

	public void goPerParePayActivity(Activity m) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, PreParePayActivity.class);
			this.startActivity(m, intent);
		}
	}

	/*跳转到GIS测产*/
	public void goGISEvaluateStripeFieldActivity(Activity m, String stripenumbers, String centrylat, String centrylng) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, GisEvaluateStripeFieldActivity.class);
			// The parameters are stored under camel-case keys "stripNumbers", "centryLat" and
			// "centryLng" and are not checked.
			intent.putExtra("stripNumbers", stripenumbers);
			intent.putExtra("centryLat", centrylat);
			intent.putExtra("centryLng", centrylng);
			this.startActivity(m, intent);
		}
	}

	public void goGISManageMentActivity(Activity m) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, GisManageMentActivity.class);
			this.startActivity(m, intent);
		}
	}


	public void goAMApActivity(Activity m, String lon, String lat) throws URISyntaxException {
		if (App.getInstance().checkLogin(m)) {
			// Builds the map URI by string concatenation with lat placed before lon and dev fixed
			// at 0; setPackage then limits the view intent to that one app package. If no
			// installed app can take it, Activity.startActivity throws ActivityNotFoundException,
			// and this method does not catch it.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("androidamap://viewMap?sourceApplication=农聚通&poiname=条田中心点&lat=" + lat + "&lon=" + lon + "&dev=0"));
			intent.setPackage("com.autonavi.minimap");
			this.startActivity(m, intent);
		}
	}

	public void goBaiduMaoActivity(Activity m, String lon, String lat) throws URISyntaxException {
		if (App.getInstance().checkLogin(m)) {
			// The location parameter is "lat,lon" in that order; with no package set, Android
			// picks any installed app that handles this URI scheme.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/geocoder?location=" + lat + "," + lon));
			this.startActivity(m, intent);
		}
	}



	/*公告*/
	public void goAnnunicateActivity(Activity m) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, AnnunciateActivity.class);
			this.startActivity(m, intent);
		}
	}

	public void goCommon(Activity m) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, CommonProblemActivity.class);
			this.startActivity(m, intent);
		}
	}

	public void goAnnunicateDetailActivity(String type, String ANNUNICATEID, String ANNUNICATERECEIVEID, String READSTATUS, Activity m) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, AnnunicateDetailActivity.class);
			// The four values travel under upper-case keys; READSTATUS goes out as
			// "ANNUNICATE_STATUS".
			intent.putExtra("ENTTER_ANNUNICATE_DETAIL_TYPE", type);
			intent.putExtra("ANNUNICATE_ID", ANNUNICATEID);
			intent.putExtra("ANNUNICATE_RECEIVE_ID", ANNUNICATERECEIVEID);
			intent.putExtra("ANNUNICATE_STATUS", READSTATUS);
			this.startActivity(m, intent);
		}
	}

	/**
	 * Reuses the key "ANNUNICATE_STATUS" for intentType, so the edit screen reads a different kind
	 * of value under the same name as the detail screen.
	 */
	public void goEditAnnunicateActivity(String id, String rid, String intentType, Activity m) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, EditAnnunicateActivity.class);
			intent.putExtra("ANNUNICATE_ID", id);
			intent.putExtra("ANNUNICATE_RECEIVE_ID", rid);
			intent.putExtra("ANNUNICATE_STATUS", intentType);
			this.startActivity(m, intent);
		}
	}


	public void goSelectAnnunicateReceiver(Activity m, String permissionsType, String ids) {
		// The request code is Integer.parseInt(permissionsType), so the caller's onActivityResult
		// sees that number; a null or non-numeric value throws NumberFormatException before
		// anything starts. There is no login check.
		this.startActivityForResult(m, new Intent(m, SelectReceiverNewActivity.class).putExtra("ids", ids), Integer.parseInt(permissionsType));
	}

	//农机回收某人一段时间内操作记录
	public void goOperationRecordActivity(boolean b, String id, Activity m) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, RecoveryRecordActivity.class);
			intent.putExtra("MACHINE_ID", id);
			// id goes under "MACHINE_ID" and the boolean under "MACHINE_show".
			intent.putExtra("MACHINE_show", b);
			this.startActivity(m, intent);
		}
	}

	/*修改回收操作时间*/
	public void goAddRecoveryOperationUpActivity(Activity m, String flag, RecoveryRecordBean b,
	                                             RecoveryRecordBean.RecoveryLogsBean bean,
	                                             RecoveryRecordBean.HarvesterArchivesBean harvesterArchivesBean) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, AddRecoveryOperationActivity.class);
			// Update mode of AddRecoveryOperationActivity: flag under "fl" plus three beans, any
			// of which may be null.
			intent.putExtra("fl", flag);
			intent.putExtra("bean", b);
			intent.putExtra("logsbean", bean);
			intent.putExtra("harvesterArchivesBean", harvesterArchivesBean);
			this.startActivity(m, intent);
		}
	}

	//新建回收操作记录
	public void goAddRecoveryOperationActivity(Activity m) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, AddRecoveryOperationActivity.class);
			// Create mode of the same screen: "fl" is an empty string and no beans are attached,
			// so the target can tell this call apart from goAddRecoveryOperationUpActivity.
			intent.putExtra("fl", "");
			this.startActivity(m, intent);
		}
	}

	public void goBrokenMachineListActivity(Activity m, String departMentId, String factoryId, String departMent, String factory) {
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, BrokenMachineActivity.class);
			// putExtra returns the same Intent, so the chained calls fill one Intent with four
			// strings, none of them checked.
			intent.putExtra("factoryId", factoryId)
					.putExtra("departMentId", departMentId)
					.putExtra("departMent", departMent)
					.putExtra("factory", factory);
			this.startActivity(m, intent);
		}
	}

	//操作记录详情
	public void goMachineRecordDetailActivity(Activity m, String s) {
		if (App.getInstance().checkLogin(m)) {
			// s is sent as "id" without any empty check.
			this.startActivity(m, new Intent(m, MachineRecordDetailActivity.class).putExtra("id", s));
		}
	}

	//新建操作记录
	public void goAddMachineRecordActivity(Activity m, ArrayList<MyPopupBean> strs) {
		if (App.getInstance().checkLogin(m)) {
			// The list is placed in a Bundle under "factory" and merged into the Intent, so
			// MyPopupBean must be Parcelable.
			Bundle b = new Bundle();
			b.putParcelableArrayList("factory", strs);
			this.startActivity(m, new Intent(m, AddMachineRecordActivity.class).putExtras(b));
		}
	}

	//报废机主详情
	public void goBrokenMachineDetailActivity(Activity m, String bean) {
		if (App.getInstance().checkLogin(m)) {
			// bean is a plain String here and is forwarded unchanged under "bean".
			this.startActivity(m, new Intent(m, BrokenMachineDetailActivity.class).putExtra("bean", bean));
		}
	}
	//农机信息互动内的消息列表
	public void goMsgList(Activity m) {
		// Opens the message list after the login check, with no extras.
		if (App.getInstance().checkLogin(m)) {
			Intent intent = new Intent(m, ImMsgActivity.class);
			this.startActivity(m, intent);
		}
	}
	//帮助页面详情
	public void getcommon(Activity m,String s) {
		if (App.getInstance().checkLogin(m)) {
			// s is sent as "id" to the help detail screen and is not checked for empty, even
			// though the method name begins with get.
			Intent intent =new Intent(m, CommonProblemDetailActicity.class).putExtra("id",s);
			this.startActivity(m,intent);
		}
	}

}
