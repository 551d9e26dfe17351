/*
 * Shows the spouse and household details of one farmer in read-only text rows plus two image
 * strips. The farmer id comes in through the arguments set by newInstance and is read in initView.
 * loadDate then uses it both for the first load and for each pull-to-refresh. loadDate fetches the
 * member record, builds a User from its nested JSON parts and hands that User to showInfo, which
 * stops the refresh spinner and writes every row.
 */
package mobile.junong.admin.fragment;

import android.os.Bundle;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseFragment;
import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.image.Image;
import alnolin.lib.onecode.refresh.PullToRefreshView;
import alnolin.lib.onecode.utils.StringUtils;

import com.alibaba.fastjson.JSONObject;

import mobile.junong.admin.App;
import mobile.junong.admin.R;
import mobile.junong.admin.module.User;
import mobile.junong.admin.module.UserCount;
import mobile.junong.admin.module.UserGrade;
import mobile.junong.admin.net.Http;
import mobile.junong.admin.net.HttpCallBack;
import mobile.junong.admin.utils.DateUtils;
import mobile.junong.admin.view.MediaShowView;
import mobile.junong.admin.view.TagTxtView;

public class UserInfoHomeFragment extends BaseFragment implements PullToRefreshView.OnRefreshListener {

	/**
	 * Pull-to-refresh container. Its spinner is turned off both when a user is shown and when the
	 * response holds none, so a successful response ends the spinner whichever branch it takes.
	 */
	@Bind(R.id.refresh_view_layout)
	PullToRefreshView refreshViewLayout;

	// 配偶信息
	@Bind(R.id.info_two_real_name)
	TagTxtView infoTwoRealName;
	@Bind(R.id.info_two_card)
	TagTxtView infoTwoCard;
	@Bind(R.id.info_two_mobile)
	TagTxtView infoTwoMobile;
	@Bind(R.id.info_two_sex)
	TagTxtView infoTwoSex;
	@Bind(R.id.info_two_birth)
	TagTxtView infoTwoBirth;
	@Bind(R.id.info_two_jiguan)
	TagTxtView infoTwoJiguan;
	@Bind(R.id.info_two_hubie)
	TagTxtView infoTwoHubie;
	@Bind(R.id.info_two_minzu)
	TagTxtView infoTwoMinzu;
	@Bind(R.id.info_two_home_addr)
	TagTxtView infoTwoHomeAddr;
	@Bind(R.id.info_two_addr)
	TagTxtView infoTwoAddr;
	@Bind(R.id.info_two_height)
	TagTxtView infoTwoHeight;
	@Bind(R.id.info_two_blod)
	TagTxtView infoTwoBlod;
	@Bind(R.id.info_two_wenhua)
	TagTxtView infoTwoWenhua;
	@Bind(R.id.info_two_hunyin)
	TagTxtView infoTwoHunyin;
	@Bind(R.id.info_two_bingyi)
	TagTxtView infoTwoBingyi;
	@Bind(R.id.info_two_home)
	TagTxtView infoTwoHome;
	@Bind(R.id.info_two_qianru)
	TagTxtView infoTwoQianru;
	@Bind(R.id.info_two_jiehun_time)
	TagTxtView infoTwoJiehunTime;
	@Bind(R.id.info_two_jiehun_card)
	TagTxtView infoTwoJiehunCard;
	@Bind(R.id.info_two_jiehun_desc)
	TagTxtView infoTwoJiehunDesc;
	@Bind(R.id.info_two_huzhu)
	TagTxtView infoTwoHuzhu;
	@Bind(R.id.info_two_huhao)
	TagTxtView infoTwoHuhao;
	@Bind(R.id.info_two_huzhu_guanxi)
	TagTxtView infoTwoHuzhuGuanxi;
	@Bind(R.id.info_two_both_addr)
	TagTxtView infoTwoBothAddr;
	@Bind(R.id.info_two_ldl)
	TagTxtView infoTwoLdl;
	@Bind(R.id.info_two_weight)
	TagTxtView infoTwoWeight;
	@Bind(R.id.image_show_one)
	MediaShowView imageShowOne;
	@Bind(R.id.image_show_two)
	MediaShowView imageShowTwo;

	/**
	 * Id of the farmer whose details are fetched; it stays null until initView reads it from the
	 * arguments.
	 */
	private String farmerId;

	/**
	 * Create the fragment with this factory rather than the constructor. initView reads the id
	 * back under the same "farmerId" key, and getArguments returns null for a fragment created
	 * without arguments.
	 */
	public static final UserInfoHomeFragment newInstance(String farmerId) {
		UserInfoHomeFragment userInfoBaseFragment = new UserInfoHomeFragment();
		Bundle bundle = new Bundle();
		bundle.putString("farmerId", farmerId);
		userInfoBaseFragment.setArguments(bundle);
		return userInfoBaseFragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.app_fragment_user_info_home;
	}

	@Override
	public void initView() {
		// The listener is attached before the first load, so a pull during that load already
		// reaches onRefresh.
		refreshViewLayout.setOnRefreshListener(this);
		farmerId = getArguments().getString("farmerId");
		loadDate();
	}

	@Override
	public void onRefreshStauts(int stauts) {

	}

	/**
	 * A pull re-runs the same fetch with the stored farmerId. Nothing is cleared first, so the old
	 * values stay visible until showInfo overwrites them.
	 */
	@Override
	public void onRefresh() {
		loadDate();
	}

	private void loadDate() {
		Http.init().getMember(farmerId, this, new HttpCallBack<JSONObject>() {
			@Override
			public void onSuccess(JSONObject json) {
				super.onSuccess(json);
				User u = null;
				// A User is parsed only when the response and its user key are both present;
				// otherwise u stays null and the else branch below runs.
				if (json != null && json.get("user") != null) {
					u = BaseModule.parseObject(json.getString("user"), User.class);
				}
				if (u != null) {
					// Each nested part is parsed only if its key is present. For example, a
					// response without logos leaves u.logos null rather than failing.
					u.suc = json.get("numberInfo") != null ? BaseModule.parseObject(json.getString("numberInfo"), UserCount.class) : null;
					u.sug = json.get("gradeInfo") != null ? BaseModule.parseObject(json.getString("gradeInfo"), UserGrade.class) : null;
					u.logos = json.get("logos") != null ? BaseModule.parseArray(json.getString("logos"), Image.class) : null;
					u.marryImages = json.get("marryImages") != null ? BaseModule.parseArray(json.getString("marryImages"), Image.class) : null;
					u.idCardImages = json.get("idCardImages") != null ? BaseModule.parseArray(json.getString("idCardImages"), Image.class) : null;
					u.spouseIdCardImages = json.get("spouseIdCardImages") != null ? BaseModule.parseArray(json.getString("spouseIdCardImages"), Image.class) : null;
					// The farmer is shown, not stored: the logged-in user stays as it is.
					showInfo(u);
				} else {
					// With no user there is nothing to show, so only the spinner is stopped and
					// the rows keep whatever they held.
					refreshViewLayout.setRefreshing(false);
				}
			}
		});
	}

	/**
	 * Every row below checks u for null, so passing null would blank all text rows and hand null
	 * lists to both image strips; loadDate only calls this with a non-null user.
	 */
	private void showInfo(User u) {
		refreshViewLayout.setRefreshing(false);
		// 配偶信息
		infoTwoRealName.setTxt(u != null ? u.spouseName : "");//姓名
		infoTwoCard.setTxt(u != null ? u.spouseIdCard : "");//身份证
		infoTwoMobile.setTxt(u != null ? u.spouseMobile : "");//手机号
		infoTwoSex.setTxt(u != null ? u.spouseSex : "");//性别
		// A birth time of zero or less counts as unset and shows an empty row; any positive value
		// is formatted as yyyy-MM-dd by DateUtils.
		infoTwoBirth.setTxt(u != null && u.spouseBirth > 0 ? DateUtils.getSelf().getTimeStr(u.spouseBirth, "yyyy-MM-dd") : "");//出生年月
		infoTwoJiguan.setTxt(u != null ? u.spouseOrigin : "");//籍贯
		infoTwoHubie.setTxt(u != null ? u.spouseHtype : "");//户别
		infoTwoMinzu.setTxt(u != null ? u.spouseNation : "");//民族
		infoTwoHomeAddr.setTxt(u != null ? u.spouseHomeAddress : "");//户籍地址
		infoTwoAddr.setTxt(u != null ? u.spouseRealAddress : "");//现居住地址
		// The cm suffix is added only to a non-empty height, so a missing height shows as empty
		// rather than a bare unit; family size at infoTwoHome follows the same rule.
		infoTwoHeight.setTxt(u != null && StringUtils.isNotEmpty(u.spouseHeight) ? u.spouseHeight + "cm" : "");//身高
		infoTwoBlod.setTxt(u != null ? u.spouseBloodType : "");//血型
		infoTwoWenhua.setTxt(u != null ? u.spouseEducation : "");//文化程度
		infoTwoHunyin.setTxt(u != null ? u.spouseMaritalStatus : "");//婚姻状况
		infoTwoBingyi.setTxt(u != null ? u.spouseMilitaryService : "");//兵役状况
		infoTwoHome.setTxt(u != null && StringUtils.isNotEmpty(u.familyPopulation) ? u.familyPopulation + "人" : "");//家庭人数
		infoTwoQianru.setTxt(u != null ? u.spouseImmigration : "");//一年内有没有迁入地址
		infoTwoJiehunTime.setTxt(u != null && u.recordDate > 0 ? DateUtils.getSelf().getTimeStr(u.recordDate, "yyyy-MM-dd") : "");//结婚时间
		infoTwoJiehunCard.setTxt(u != null ? u.marrCerNo : "");//结婚证号码
		infoTwoJiehunDesc.setTxt(u != null ? u.mcRemark : "");//配偶情况说明
		// Image strip sizing: w is the screen width less 20dp, and ww is a third of w after 20dp
		// of gaps. For a 1080px screen at dp 3, w = 1080 - 60 = 1020 and ww = (1020 - 60) / 3 =
		// 320 pixels.
		int w = screenW - (int) (20 * dp);
		int ww = (w - (int) (10 * 2 * dp)) / 3;
		imageShowOne.showImages(u != null ? u.spouseIdCardImages : null, false, w, ww);// 配偶身份证照片
		imageShowTwo.showImages(u != null ? u.marryImages : null, false, w, ww);// 结婚证
		infoTwoHuzhu.setTxt(u != null ? u.spouseHouseHolder : "");//户主姓名
		infoTwoHuhao.setTxt(u != null ? u.spouseHouseNo : "");//户号
		infoTwoHuzhuGuanxi.setTxt(u != null ? u.spouseRelHouseHolder : "");//与户主关系
		infoTwoBothAddr.setTxt(u != null ? u.spouseBirthAddress : "");//出生地
		// Unlike height and family size, the labour count here and the weight below get their
		// suffix whenever u is non-null, with no check that a value is present.
		infoTwoLdl.setTxt(u != null ? u.familyLabor + "人" : "");//家庭劳动力人数
		infoTwoWeight.setTxt(u != null ? u.spouseWeight + "kg" : "");//体重
	}

	/**
	 * Fixed label for this page, returned as is whichever farmer is loaded.
	 */
	public String getPageName() {
		return "家庭情况";
	}
}
