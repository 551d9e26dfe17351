/*
 * Models a purchase order, holding buyer and seller contacts, payment mode, amounts, timestamps, a
 * status code, its goods lines and its seller, and lets the whole object graph move between
 * Android components as a Parcel. writeToParcel and the Parcel constructor walk the same fields in
 * the same order. The goods list is handled by OrderGoods.CREATOR and the seller by Seller's own
 * parceling. A field added on one side must therefore be added at the same position on the other.
 * getStatusName turns the STATUS_ codes into display labels.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.utils.StringUtils;

import java.util.List;

public class Order extends BaseModule implements Parcelable {
    /**
     * Status codes as stored in the status field; getStatusName maps each one to its label.
     */
    public   static  final String STATUS_waitConfirm="waitConfirm";
    public   static  final String STATUS_waitPayment="waitPayment";
    public   static  final String STATUS_waitDeliver="waitDeliver";
    public   static  final String STATUS_waitGet="waitGet";
    public   static  final String STATUS_cancel="cancel";
    public   static  final String STATUS_complete="complete";

  /**
   * Compares the input against each STATUS_ code in turn and returns the matching label, so
   * "waitGet" gives "待收货". Any other input, including an unknown code, yields the empty string
   * rather than null, so callers can show the result directly.
   */
  public   static  String getStatusName(String status){
      String name="";
      if(StringUtils.equals(status,STATUS_waitConfirm)){
          name="待确认";
      }else  if(StringUtils.equals(status,STATUS_waitPayment)){
          name="待支付";
      }else  if(StringUtils.equals(status,STATUS_waitDeliver)){
          name="待发货";
      }else  if(StringUtils.equals(status,STATUS_waitGet)){
          name="待收货";
      }else  if(StringUtils.equals(status,STATUS_cancel)){
          name="已取消";
      }else  if(StringUtils.equals(status,STATUS_complete)){
          name="已完成";
      }
      return  name;
  }
    public String id;
    //支付宝交易 id
    public String alipayTradeNo;
    //收货地址
    public String cAddress;
    //买方联系电话
    public String cMobile;
    //联系人
    public String contact;
    //合同号
    public String contractNo;
    //合同种植地
    public String contractPlant;
    //商品数
    public int count;
    //创建时间
    public long createDate;
    //配送时间
    public String disTime;
    //运费
    public double freight;
    //付款方式 ( bank : 银行转账,
    // acceptAccount : 承兑汇票,
    // creditAccount : 赊销 , cod : 货到付款 ,
    // threeParagraph :三方协议)
    public String mode;
    //最后修改时间
    public long modifyDate;
    //总钱数
    public double moneyTotle;
    //订单号
    public String orderNumber;
    //相关人员
    public String people;
    //单价
    public double price;
    //备注
    public String remark;
    //发货地址
    public String sAddress;
    //发货方联系电话
    public String sMobile;
    //卖方名称
    public String sName;
    //运输方式
    public String shippMethod;
    //订单状态  waitConfirm=待确认 waitPayment:待支付   waitDeliver:待发货   waitGet:待收货    cancel:已取消     complete:已完成
    public  String status;
    public String stockTime;
    public String takeTime;
    public String validTime;
    public List<OrderGoods> commodityTrans;//一对多，订单的商品集合
    public Seller institution;//一对一  订单的的商家

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.alipayTradeNo);
        dest.writeString(this.cAddress);
        dest.writeString(this.cMobile);
        dest.writeString(this.contact);
        dest.writeString(this.contractNo);
        dest.writeString(this.contractPlant);
        dest.writeInt(this.count);
        dest.writeLong(this.createDate);
        dest.writeString(this.disTime);
        dest.writeDouble(this.freight);
        dest.writeString(this.mode);
        dest.writeLong(this.modifyDate);
        dest.writeDouble(this.moneyTotle);
        dest.writeString(this.orderNumber);
        dest.writeString(this.people);
        dest.writeDouble(this.price);
        dest.writeString(this.remark);
        dest.writeString(this.sAddress);
        dest.writeString(this.sMobile);
        dest.writeString(this.sName);
        dest.writeString(this.shippMethod);
        dest.writeString(this.status);
        dest.writeString(this.stockTime);
        dest.writeString(this.takeTime);
        dest.writeString(this.validTime);
        // Writes the list size followed by each OrderGoods. A null list is marked so that
        // createTypedArrayList returns null rather than an empty list.
        dest.writeTypedList(this.commodityTrans);
        // Writes the seller's class name before its data, which is why the reader passes Seller's
        // class loader. A null seller reads back as null.
        dest.writeParcelable(this.institution, flags);
    }

    /**
     * Kept explicit because declaring the Parcel constructor removes Java's implicit no-argument
     * one.
     */
    public Order() {
    }

    /**
     * Reads fields strictly in write order; a mismatch would shift later values into the wrong
     * fields.
     */
    protected Order(Parcel in) {
        this.id = in.readString();
        this.alipayTradeNo = in.readString();
        this.cAddress = in.readString();
        this.cMobile = in.readString();
        this.contact = in.readString();
        this.contractNo = in.readString();
        this.contractPlant = in.readString();
        this.count = in.readInt();
        this.createDate = in.readLong();
        this.disTime = in.readString();
        this.freight = in.readDouble();
        this.mode = in.readString();
        this.modifyDate = in.readLong();
        this.moneyTotle = in.readDouble();
        this.orderNumber = in.readString();
        this.people = in.readString();
        this.price = in.readDouble();
        this.remark = in.readString();
        this.sAddress = in.readString();
        this.sMobile = in.readString();
        this.sName = in.readString();
        this.shippMethod = in.readString();
        this.status = in.readString();
        this.stockTime = in.readString();
        this.takeTime = in.readString();
        this.validTime = in.readString();
        this.commodityTrans = in.createTypedArrayList(OrderGoods.CREATOR);
        this.institution = in.readParcelable(Seller.class.getClassLoader());
    }

    /**
     * Entry point Android uses to rebuild Order instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {
        @Override
        public Order createFromParcel(Parcel source) {
            return new Order(source);
        }

        @Override
        public Order[] newArray(int size) {
            return new Order[size];
        }
    };
}
