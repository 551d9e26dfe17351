/*
 * Shows one farmer's personal record as a read-only list of labelled text rows plus a strip of ID
 * card images, fetched by the farmer id passed to newInstance. initView reads the id and starts
 * the first load. A pull-to-refresh gesture or an "event.image.user.self" bus event starts the
 * same load again. loadData parses the JSON reply into a User, attaching counts, grades and image
 * lists from sibling keys. showInfo then writes every field into its view and stops the refresh
 * spinner, or only the spinner is stopped when no user comes back.
 */
package mobile.junong.admin.fragment;

import android.os.Bundle;
import android.util.Log;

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

import org.simple.eventbus.Subscriber;

public class UserInfoSelfFragment extends BaseFragment implements PullToRefreshView.OnRefreshListener {
	@Bind(R.id.refresh_view_layout)
	PullToRefreshView refreshViewLayout;
	@Bind(R.id.info_one_name)
	TagTxtView       infoOneName;
	@Bind(R.id.info_one_real_name)
	TagTxtView infoOneRealName;
	@Bind(R.id.info_one_card)
	TagTxtView infoOneCard;
	@Bind(R.id.info_one_mobile)
	TagTxtView infoOneMobile;
	@Bind(R.id.info_one_sex)
	TagTxtView infoOneSex;
	@Bind(R.id.info_one_birth)
	TagTxtView infoOneBirth;
	@Bind(R.id.info_one_jiguan)
	TagTxtView infoOneJiguan;
	@Bind(R.id.info_one_hubie)
	TagTxtView infoOneHubie;
	@Bind(R.id.info_one_minzu)
	TagTxtView infoOneMinzu;
	@Bind(R.id.info_one_home_addr)
	TagTxtView infoOneHomeAddr;
	@Bind(R.id.info_one_addr)
	TagTxtView infoOneAddr;
	@Bind(R.id.info_one_height)
	TagTxtView infoOneHeight;
	@Bind(R.id.info_one_blod)
	TagTxtView infoOneBlod;
	@Bind(R.id.info_one_wenhua)
	TagTxtView infoOneWenhua;
	@Bind(R.id.info_one_hunyin)
	TagTxtView infoOneHunyin;
	@Bind(R.id.info_one_bingyi)
	TagTxtView infoOneBingyi;
	@Bind(R.id.info_one_home)
	TagTxtView infoOneHome;
	@Bind(R.id.info_one_qianru)
	TagTxtView infoOneQianru;
	@Bind(R.id.image_show)
	MediaShowView imageShow;
	@Bind(R.id.info_one_huzhu)
	TagTxtView infoOneHuzhu;
	@Bind(R.id.info_one_huhao)
	TagTxtView infoOneHuhao;
	@Bind(R.id.info_one_huzhu_guanxi)
	TagTxtView infoOneHuzhuGuanxi;
	@Bind(R.id.info_one_both_addr)
	TagTxtView infoOneBothAddr;
	@Bind(R.id.info_one_ldl)
	TagTxtView infoOneLdl;
	@Bind(R.id.info_one_weight)
	TagTxtView infoOneWeight;

	private static final String TAG = "UserInfoSelfFragment";

	/**
	 * Kept only for the request in loadData. It is null until initView has run.
	 */
	private String farmerId;
	/**
	 * The id travels in the arguments bundle under "farmerId", which initView reads back. A
	 * fragment created without this factory has no arguments, and initView would fail on them.
	 */
	public static final UserInfoSelfFragment newInstance(String farmerId) {
		UserInfoSelfFragment userInfoSelfFragment = new UserInfoSelfFragment();
		Bundle bundle = new Bundle();
		bundle.putString("farmerId", farmerId);
		userInfoSelfFragment.setArguments(bundle);
		return userInfoSelfFragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.app_fragment_user_info_self;
	}

	@Override
	public void initView() {
		refreshViewLayout.setOnRefreshListener (this);
		// Must be read before loadData on the next line, which sends this id with the request.
		farmerId = getArguments().getString("farmerId");
		loadData();
	}

	@Override
	public void onRefreshStauts(int stauts) {

	}

	@Override
	public void onRefresh() {
		loadData();
	}

	public void loadData() {
		Log.d(TAG, "loadData: " + farmerId);
		// The fragment is passed along with the callback, and the reply is handled only in
		// onSuccess.
		Http.init().getMember(farmerId, this, new HttpCallBack<JSONObject>() {

			@Override
			public void onSuccess(JSONObject jsonObject) {
				super.onSuccess(jsonObject);
				// If the response is null or has no "user", u stays null and showInfo is not called.
				// The fields are left as they were; only the refresh indicator is stopped.
				User u = null;
				if (jsonObject != null && jsonObject.get("user") != null) {
					u = BaseModule.parseObject(jsonObject.getString("user"), User.class);
				}
				if (u != null) {
					// Each optional key is parsed only when present in the reply, so a missing key
					// leaves that part of the user null rather than failing the whole parse.
					u.suc = jsonObject.get("numberInfo") != null ? BaseModule.parseObject(jsonObject.getString("numberInfo"), UserCount.class) : null;
					u.sug = jsonObject.get("gradeInfo") != null ? BaseModule.parseObject(jsonObject.getString("gradeInfo"), UserGrade.class) : null;
					u.logos = jsonObject.get("logos") != null ? BaseModule.parseArray(jsonObject.getString("logos"), Image.class) : null;
					//婚姻&结婚证&离婚证
					u.marryImages = jsonObject.get("marryImages") != null ? BaseModule.parseArray(jsonObject.getString("marryImages"), Image.class) : null;
					//当前用户身份证
					u.idCardImages = jsonObject.get("idCardImages") != null ? BaseModule.parseArray(jsonObject.getString("idCardImages"), Image.class) : null;
					//配偶
					u.spouseIdCardImages = jsonObject.get("spouseIdCardImages") != null ? BaseModule.parseArray(jsonObject.getString("spouseIdCardImages"), Image.class) : null;

					// The farmer is shown, not stored: the logged-in user stays as it is.
					showInfo(u);
				} else {
					// Without this, a failed or empty reply would leave the spinner running, since
					// only showInfo clears it otherwise.
					refreshViewLayout.setRefreshing(false);
				}
			}
		});
	}

	/** 显示用户*/
	private void showInfo(User u) {
		refreshViewLayout.setRefreshing(false);
		// Each row takes its User field as is, or "" when u is null, so a null user blanks every
		// row.
		infoOneName.setTxt(u != null ? u.nickName: "");
		infoOneRealName.setTxt(u != null ? u.name : "");
		infoOneCard.setTxt(u != null ? u.idCard : "");
		infoOneMobile.setTxt(u != null ? u.mobile : "");
		infoOneSex.setTxt(u != null ? u.sex : "");
		// A birth value of 0 or less is treated as unset and shown as "". A positive value is
		// formatted as a date such as 1980-05-01.
		infoOneBirth.setTxt(u != null && u.birth > 0 ? DateUtils.getSelf().getTimeStr(u.birth, "yyyy-MM-dd") : "");
		infoOneJiguan.setTxt(u != null ? u.origin : "");
		infoOneHubie.setTxt(u != null ? u.htype : "");
		infoOneMinzu.setTxt(u != null ? u.nation : "");
		infoOneHomeAddr.setTxt(u != null ? u.homeAddress : "");
		infoOneAddr.setTxt(u != null ? u.realAddress : "");
		// The unit is added only to a non-empty value: a height of "170" becomes "170cm", and an
		// empty one stays "".
		infoOneHeight.setTxt(u != null && StringUtils.isNotEmpty(u.height) ? u.height + "cm" : "");
		infoOneBlod.setTxt(u != null ? u.bloodType : "");
		infoOneWenhua.setTxt(u != null ? u.education : "");
		infoOneHunyin.setTxt(u != null ? u.maritalStatus : "");
		infoOneBingyi.setTxt(u != null ? u.militaryService : "");
		infoOneHome.setTxt(u != null && StringUtils.isNotEmpty(u.familyPopulation) ? u.familyPopulation + "人" : "");
		infoOneQianru.setTxt(u != null ? u.immigration : "");
		int padding = 20;
		// For example, with screenW 1080 and dp 3.0, maxW is 1080 - 60 = 1020 and itemWH is (1020
		// - 60) / 3 = 320. The second 20dp is subtracted before dividing, leaving room between the
		// three images in a row.
		int maxW = screenW - (int) (dp * padding);
		int itemWH = (maxW - (int) (dp * 20)) / 3;
		imageShow.showImages(u != null ? u.idCardImages : null, false, maxW, itemWH);
		infoOneHuzhu.setTxt(u != null ? u.houseHolder : "");
		infoOneHuhao.setTxt(u != null ? u.houseNo : "");
		infoOneHuzhuGuanxi.setTxt(u != null ? u.relHouseHolder : "");
		infoOneBothAddr.setTxt(u != null ? u.birthAddress : "");
		// Unlike height and family population, these two values get their unit without an
		// emptiness check.
		infoOneLdl.setTxt(u != null ? u.familyLabor + "人" : "");
		infoOneWeight.setTxt(u != null ? u.weight + "kg" : "");
	}

	/**
	 * Any post with this tag reloads the whole record. The posted image URL is not used.
	 */
	@Subscriber(tag = "event.image.user.self")
	public void onImageEnd(String imageUrl) {
		onRefresh();
	}
}
