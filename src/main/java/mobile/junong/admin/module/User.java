/*
 * Holds a user's profile: account and token, institution and season counters, personal and spouse
 * household details, points, image lists and contact fields, plus nested count and grade objects.
 * isLogin treats the user as logged in only when both id and mobileToken are non-empty. The object
 * is parcelled field by field in one fixed order: counters as ints, dates as longs, image lists
 * through Image.CREATOR and the two flags as bytes. suc and sug are left out of the parcel.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.image.Image;
import alnolin.lib.onecode.utils.StringUtils;

import java.util.List;

/**
 * 用户数据
 */
public class User extends BaseModule implements Parcelable {

    public static final String EVENT_REFRESH = "mobile.junong.admin.user.refresh";
    public static final String EVENT_SAVE = "mobile.junong.admin.user.save";

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    // 用户统计
    public UserCount suc;
    // 用户等级
    public UserGrade sug;
    /**
     * id is one of the two values isLogin checks.
     */
    public String id;
    // 用户登陆用户名
    public String username;
    // 部门
    public String department;
    // 头像
    public String headPortrait;
    // 机构名称
    public String institutionName;
    // 本季农民数
    public int seasonfarmerNumber;
    // 总农民数
    public int farmerTotal;
    // 本季合同数
    public int seasonContractNumber ;
    // 总合同数
    public int contractTotal;
    // 本季地块数
    public int seasonStripNumber ;
    // 总地块数
    public int stripTotal;
    // Token
    public String mobileToken;
    // 昵称
    public String nickName;
    // 姓名
    public String name;
    // 身份证号
    public String idCard;
    // 生日
    public long birth;
    // 头像
    public String logo;
    // 民族
    public String nation;
    // 籍贯 -县乡
    public String origin;
    // 户口所在地址N
    public String homeAddress;
    // 现在居住N
    public String realAddress;
    // 身高 厘米
    public String height;
    // 血型
    public String bloodType;
    // 性别ID
    public String sex;
    // 户主，是否为户主
    public String htype;
    // 文化程度
    public String education;
    // 婚姻状况ID
    public String maritalStatus;
    // 服兵役年份
    public String militaryService;
    // 家庭人口
    public String familyPopulation;
    // 移民N
    public String immigration;
    // 身份证扫描
    public String idCardScanner;
    // 配偶手机号
    public String spouseMobile;
    // 配偶名称
    public String spouseName;
    // 配偶证件号
    public String spouseIdCard;
    // 是否为户主N
    public String spouseHtype;
    // 性别ID
    public String spouseSex;
    // 民族
    public String spouseNation;
    // 籍贯 县乡
    public String spouseOrigin;
    // 生日
    public long spouseBirth;
    // 户口所在地址N
    public String spouseHomeAddress;
    // 现在居住N
    public String spouseRealAddress;
    // 身高 厘米N
    public String spouseHeight;
    // 血型
    public String spouseBloodType;
    // 文化程度
    public String spouseEducation;
    // 婚姻状况ID
    public String spouseMaritalStatus;
    // 服兵役年份
    public String spouseMilitaryService;
    // 移民N
    public String spouseImmigration;
    // 身份证扫描
    public String spouseIdCardScanner;
    // 登记日期N
    public long recordDate;
    // 结婚证编号N
    public String marrCerNo;
    // 登记备注N
    public String mcRemark;
    // 可用积分
    public String integral;
    // 累计积分
    public String cumulateIntegral;
    // 成长值
    public String growthValue;
    // 农民状态
    public String status;
    // 机构ID
    public String institution;
    // 从事家庭农业年限N
    public String familyLabor;
    // 出生地址 市、县N
    public String birthAddress;
    // 户主户口号N
    public String houseHolder;
    // 户口号N
    public String houseNo;
    // 与户主关系N 字典值
    public String relHouseHolder;
    // 体重 kg N
    public String weight;
    // 配偶出生地址 市、县N
    public String spouseBirthAddress;
    // 户主户口号N
    public String spouseHouseHolder;
    // 户口号N
    public String spouseHouseNo;
    // 与户主关系N 字典值
    public String spouseRelHouseHolder;
    // 体重 kg N
    public String spouseWeight;
    //合同
    public String contractNumberAll;
    //地块
    public String stripNumberAll;
    //农民数
    public String farmerNumberAll;
    //本季地块
    public String quarterStripNumber;
    //本季合同
    public String quarterContractNumber;
    //本季农名
    public String quarterFarmerNumber;

    // 用户头像
    public List<Image> logos;
    // 身份证照片
    public List<Image> idCardImages;
    // 配偶身份证照片
    public List<Image> spouseIdCardImages;
    // 结婚证照片
    public List<Image> marryImages;

    /**
     * These contact fields are declared after the image lists and are parcelled in that same
     * position, after the four lists.
     */
    public String mobile;  // 手机
    public String abbreviation;  // 简称
    public String post;  // 职位
    public String email; // 邮箱

    public String type;

    /**
     * isSender and isReviewer are written as the final two bytes, after hasData.
     */
    public boolean isSender;
    public boolean isReviewer;
    /**
     * hasData is a String, not a boolean, so it is parcelled with writeString among the other
     * strings.
     */
    public String hasData;


    public boolean isLogin() {
        // Both id and mobileToken must pass StringUtils.isNotEmpty. A user with an id but no token
        // counts as logged out, and so does one with a token but no id.
        return StringUtils.isNotEmpty(id) && StringUtils.isNotEmpty(mobileToken);
    }

    public User() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * suc and sug are not written here, so a User rebuilt from a Parcel has both of them null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the parcel format. The constructor must read every field with the
        // matching call at the same position, or every later value shifts.
        dest.writeString(this.id);
        dest.writeString(this.username);
        dest.writeString(this.department);
        dest.writeString(this.headPortrait);
        dest.writeString(this.institutionName);
        // The six season and total counters are primitive ints and are always written; an unset
        // counter arrives as 0.
        dest.writeInt(this.seasonfarmerNumber);
        dest.writeInt(this.farmerTotal);
        dest.writeInt(this.seasonContractNumber);
        dest.writeInt(this.contractTotal);
        dest.writeInt(this.seasonStripNumber);
        dest.writeInt(this.stripTotal);
        // mobileToken is parcelled like any other string, so it is present in every copy made
        // through a Parcel.
        dest.writeString(this.mobileToken);
        dest.writeString(this.nickName);
        dest.writeString(this.name);
        dest.writeString(this.idCard);
        // birth is a long, so an unset value is written as 0 and reads back as 0, not null.
        dest.writeLong(this.birth);
        dest.writeString(this.logo);
        dest.writeString(this.nation);
        dest.writeString(this.origin);
        dest.writeString(this.homeAddress);
        dest.writeString(this.realAddress);
        dest.writeString(this.height);
        dest.writeString(this.bloodType);
        dest.writeString(this.sex);
        dest.writeString(this.htype);
        dest.writeString(this.education);
        dest.writeString(this.maritalStatus);
        dest.writeString(this.militaryService);
        dest.writeString(this.familyPopulation);
        dest.writeString(this.immigration);
        dest.writeString(this.idCardScanner);
        dest.writeString(this.spouseMobile);
        dest.writeString(this.spouseName);
        dest.writeString(this.spouseIdCard);
        dest.writeString(this.spouseHtype);
        dest.writeString(this.spouseSex);
        dest.writeString(this.spouseNation);
        dest.writeString(this.spouseOrigin);
        // spouseBirth, and later recordDate, follow the same long convention as birth.
        dest.writeLong(this.spouseBirth);
        dest.writeString(this.spouseHomeAddress);
        dest.writeString(this.spouseRealAddress);
        dest.writeString(this.spouseHeight);
        dest.writeString(this.spouseBloodType);
        dest.writeString(this.spouseEducation);
        dest.writeString(this.spouseMaritalStatus);
        dest.writeString(this.spouseMilitaryService);
        dest.writeString(this.spouseImmigration);
        dest.writeString(this.spouseIdCardScanner);
        dest.writeLong(this.recordDate);
        dest.writeString(this.marrCerNo);
        dest.writeString(this.mcRemark);
        // Points and growth values are kept as strings, so no arithmetic or range check happens
        // here.
        dest.writeString(this.integral);
        dest.writeString(this.cumulateIntegral);
        dest.writeString(this.growthValue);
        dest.writeString(this.status);
        dest.writeString(this.institution);
        dest.writeString(this.familyLabor);
        dest.writeString(this.birthAddress);
        dest.writeString(this.houseHolder);
        dest.writeString(this.houseNo);
        dest.writeString(this.relHouseHolder);
        dest.writeString(this.weight);
        dest.writeString(this.spouseBirthAddress);
        dest.writeString(this.spouseHouseHolder);
        dest.writeString(this.spouseHouseNo);
        dest.writeString(this.spouseRelHouseHolder);
        dest.writeString(this.spouseWeight);
        // The All and quarter totals are strings, separate from the int counters written near the
        // start.
        dest.writeString(this.contractNumberAll);
        dest.writeString(this.stripNumberAll);
        dest.writeString(this.farmerNumberAll);
        dest.writeString(this.quarterStripNumber);
        dest.writeString(this.quarterContractNumber);
        dest.writeString(this.quarterFarmerNumber);
        // Each image list writes a count and then each Image in turn; a null list writes -1.
        dest.writeTypedList(this.logos);
        dest.writeTypedList(this.idCardImages);
        dest.writeTypedList(this.spouseIdCardImages);
        dest.writeTypedList(this.marryImages);
        dest.writeString(this.mobile);
        dest.writeString(this.abbreviation);
        dest.writeString(this.post);
        dest.writeString(this.email);
        dest.writeString(this.type);
        dest.writeString(this.hasData);
        // Booleans go out as one byte each, 1 for true and 0 for false.
        dest.writeByte(this.isSender ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isReviewer ? (byte) 1 : (byte) 0);
    }

    /**
     * The reads mirror writeToParcel one for one. A field added to one method but not the other
     * corrupts every value after it.
     */
    protected User(Parcel in) {
        this.id = in.readString();
        this.username = in.readString();
        this.department = in.readString();
        this.headPortrait = in.readString();
        this.institutionName = in.readString();
        // These six readInt calls pair with the six writeInt calls for the counters, in the same
        // order.
        this.seasonfarmerNumber = in.readInt();
        this.farmerTotal = in.readInt();
        this.seasonContractNumber = in.readInt();
        this.contractTotal = in.readInt();
        this.seasonStripNumber = in.readInt();
        this.stripTotal = in.readInt();
        // Reading the token back here restores isLogin's result in the rebuilt copy, since id and
        // mobileToken are both parcelled.
        this.mobileToken = in.readString();
        this.nickName = in.readString();
        this.name = in.readString();
        this.idCard = in.readString();
        this.birth = in.readLong();
        this.logo = in.readString();
        this.nation = in.readString();
        this.origin = in.readString();
        this.homeAddress = in.readString();
        this.realAddress = in.readString();
        this.height = in.readString();
        this.bloodType = in.readString();
        this.sex = in.readString();
        this.htype = in.readString();
        this.education = in.readString();
        this.maritalStatus = in.readString();
        this.militaryService = in.readString();
        this.familyPopulation = in.readString();
        this.immigration = in.readString();
        this.idCardScanner = in.readString();
        this.spouseMobile = in.readString();
        this.spouseName = in.readString();
        this.spouseIdCard = in.readString();
        this.spouseHtype = in.readString();
        this.spouseSex = in.readString();
        this.spouseNation = in.readString();
        this.spouseOrigin = in.readString();
        this.spouseBirth = in.readLong();
        this.spouseHomeAddress = in.readString();
        this.spouseRealAddress = in.readString();
        this.spouseHeight = in.readString();
        this.spouseBloodType = in.readString();
        this.spouseEducation = in.readString();
        this.spouseMaritalStatus = in.readString();
        this.spouseMilitaryService = in.readString();
        this.spouseImmigration = in.readString();
        this.spouseIdCardScanner = in.readString();
        this.recordDate = in.readLong();
        this.marrCerNo = in.readString();
        this.mcRemark = in.readString();
        this.integral = in.readString();
        this.cumulateIntegral = in.readString();
        this.growthValue = in.readString();
        this.status = in.readString();
        this.institution = in.readString();
        this.familyLabor = in.readString();
        this.birthAddress = in.readString();
        this.houseHolder = in.readString();
        this.houseNo = in.readString();
        this.relHouseHolder = in.readString();
        this.weight = in.readString();
        this.spouseBirthAddress = in.readString();
        this.spouseHouseHolder = in.readString();
        this.spouseHouseNo = in.readString();
        this.spouseRelHouseHolder = in.readString();
        this.spouseWeight = in.readString();
        this.contractNumberAll = in.readString();
        this.stripNumberAll = in.readString();
        this.farmerNumberAll = in.readString();
        this.quarterStripNumber = in.readString();
        this.quarterContractNumber = in.readString();
        this.quarterFarmerNumber = in.readString();
        // createTypedArrayList returns null for a list written as null. Otherwise it returns an
        // ArrayList built element by element with Image.CREATOR.
        this.logos = in.createTypedArrayList(Image.CREATOR);
        this.idCardImages = in.createTypedArrayList(Image.CREATOR);
        this.spouseIdCardImages = in.createTypedArrayList(Image.CREATOR);
        this.marryImages = in.createTypedArrayList(Image.CREATOR);
        this.mobile = in.readString();
        this.abbreviation = in.readString();
        this.post = in.readString();
        this.email = in.readString();
        this.type = in.readString();
        this.hasData = in.readString();
        // Any non-zero byte reads as true.
        this.isSender = in.readByte() != 0;
        this.isReviewer = in.readByte() != 0;
    }

    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            // createFromParcel goes through the protected Parcel constructor; it is the path the
            // platform uses to rebuild a User.
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
