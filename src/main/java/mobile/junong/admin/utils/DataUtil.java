/*
 * Static helpers for form screens: date and list pickers that first close the soft keyboard, text
 * shortening with an ellipsis, and conversion between decimal degrees and degree, minute and
 * second parts. convertToSexagesimal relies on getdPoint for exact fractional parts, and toValue
 * turns the parts back into a decimal value.
 */
package mobile.junong.admin.utils;

import android.app.Activity;
import android.text.TextUtils;

import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class DataUtil {
	/** 通用时间控件 */
	public static final int TIME_COMM = 1;
	/** 出生时间控件 -15延后*/
	public static final int TIME_BIRTH = 2;
	/** 截止今年时间控件 */
	public static final int TIME_END_NOW = 3;

	/**
	 * Gives seconds two decimals in convertToSexagesimal.
	 */
	public static final DecimalFormat df = new DecimalFormat("0.00");
	public static final DecimalFormat d = new DecimalFormat("0");
	
	/** 显示时间样式 */
	public static void showTimeSelect(Activity context,int t , TimePickerView.OnTimeSelectListener onTimeSelectListener) {

		UiUtil.init().closeBroads(context);
		
		Calendar cal = Calendar.getInstance();
		
		int mToYear = cal.get(Calendar.YEAR);
		String defaultSTR = "";
		
		// The first selectable year is always 1970. With current year Y, the last is Y+10 for
		// TIME_COMM, Y-15 for TIME_BIRTH, and Y for TIME_END_NOW or any other value.
		if(t == TIME_COMM){
			mToYear = mToYear +10;
		}else if(t == TIME_BIRTH){
			mToYear = mToYear - 15;
			defaultSTR = "1990-10-01";
		}
		TimePickerView popWindow = new TimePickerView(context,
				TimePickerView.Type.YEAR_MONTH_DAY);
		popWindow.setRange(1970, mToYear);
		// Only TIME_BIRTH opens on a fixed default date; the others open on today.
		popWindow.setTime(StringUtils.isNotEmpty(defaultSTR) ? DateUtils.getSelf().getDate(defaultSTR,"yyyy-MM-dd") : new Date());
		popWindow.setCyclic(false);
		popWindow.setCancelable(true);
		popWindow.setOnTimeSelectListener(onTimeSelectListener);
		popWindow.show();

	}
	
	/** 显示数据样式 */
	public static void showItemSelect(Activity activity,ArrayList<String> itemList,int select,OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener){
		
		UiUtil.init().closeBroads(activity);
		
		// A null or empty list shows nothing, and the listener is never called.
		if (itemList != null && itemList.size() > 0) {
			OptionsPickerView<String> popWindow = new OptionsPickerView<String>(activity);

			popWindow.setPicker(itemList);
			popWindow.setLabels("");
			popWindow.setCyclic(false);
			popWindow.setCancelable(true);
			// An out-of-range selection falls back to the first item; for example, select 5 in a
			// three-item list opens on item 0.
			popWindow.setSelectOptions(select < 0 || select >= itemList.size() ? 0:select);
			popWindow.setOnoptionsSelectListener(onOptionsSelectListener);
			popWindow.show();
		}
	}
	
	public static void showItemSelect(Activity activity,ArrayList<String> itemList,OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener){
		
		UiUtil.init().closeBroads(activity);
		
		if (itemList != null && itemList.size() > 0) {
			OptionsPickerView<String> popWindow = new OptionsPickerView<String>(activity);

			popWindow.setPicker(itemList);
			popWindow.setLabels("");
			popWindow.setCyclic(false);
			popWindow.setCancelable(true);
			popWindow.setSelectOptions(0);
			popWindow.setOnoptionsSelectListener(onOptionsSelectListener);
			popWindow.show();
		}
	}
	
	/**
	 * 数据截取
	 * @param data 原数据
	 * @param length 长度
	 * @param directionFlg 截取方向,true 首部截取,false 尾部截取
	 */
	public static String subString(String data , int length ,boolean directionFlg){
		// Text no longer than length, or a length of zero or less, comes back unchanged. For
		// "abcdefgh" with length 3, the true branch keeps the last four characters, giving
		// "...efgh", and the false branch keeps the first two, giving "ab...".
		if(length > 0 && length < data.length()){
			if(directionFlg){
				data = "..." + data.substring(data.length() - length - 1);
			}else{
				data = data.substring(0,length - 1 ) + "...";
			}
		}
		return data;
	}

	/**
	 * 十进制转为六十进制度分秒
	 * @param type 0:表示纬度,1:表示经度
	 * @param num string格式的十进制度数
	 */
	public static String[] convertToSexagesimal(int type, String num) throws Exception {
		String[] temp;
		// Empty input and the exact text "0" give an empty array; other non-numeric text makes
		// parseDouble throw.
		if(TextUtils.isEmpty(num) || "0".equals(num)) {
			temp = new String[0];
		}else {
			if (TextUtils.isEmpty(num)) {
				temp = new String[0];
			} else {
				// Works on the absolute value: 39.5 gives 39 degrees, then 0.5 times 60 gives 30
				// minutes, and the zero remainder gives seconds "0.00".
				double inputValue = Double.parseDouble(num);
				//获得度
				int du = (int) Math.floor(Math.abs(inputValue));
				//获得分
				double temp3 = getdPoint(Math.abs(inputValue)) * 60;
				int fen = (int) Math.floor(temp3);
				//获得秒
				double temp4 = getdPoint(temp3) * 60;

				//秒保留两位小数
				String result;
				// Both branches build the same "degrees,minutes,seconds" text; type only changes
				// the local names.
				if (type == 0) {
					//纬度
					String latitudeDu = String.valueOf(du);
					String latitudeFen = String.valueOf(fen);
					String latitudeMiao = df.format(temp4);
					result = latitudeDu + "," + latitudeFen + "," + latitudeMiao;
				} else {
					//经度
					String longtitudeDu = String.valueOf(du);
					String longtitudeFen = String.valueOf(fen);
					String longtitudeMiao = df.format(temp4);
					result = longtitudeDu + "," + longtitudeFen + "," + longtitudeMiao;
				}
				temp = result.split(",");

				// A negative input adds a fourth element "-", so -39.5 yields
				// {"39","30","0.00","-"}.
				if (inputValue < 0) {
					temp = Arrays.copyOf(temp, 4);
					temp[3] = "-";
				}
			}
		}
		return temp;


	}

	/**
	 * The first year that a date picker offers for a stored date: the date's year when it is
	 * earlier than the current year, else (also for null) the current year.
	 */
	public static int firstPickerYear(Date date) {
		Calendar calendar = Calendar.getInstance();
		int thisYear = calendar.get(Calendar.YEAR);
		if (date != null) {
			// Without a date the calendar still holds the current moment, so the result is the
			// current year.
			calendar.setTime(date);
		}
		return Math.min(calendar.get(Calendar.YEAR), thisYear);
	}

	/**
	 * Takes the fractional part from the decimal text of d, so 39.7 yields 0.7 rather than the
	 * binary-rounded result of 39.7 - 39. For a negative d the result is negative too, because the
	 * int cast truncates toward zero.
	 */
	public static double getdPoint(double d) {
		int intPart = (int) d;
		String valueText = Double.toString(d);
		BigDecimal exactValue = new BigDecimal(valueText);
		String intPartText = Integer.toString(intPart);
		BigDecimal exactIntPart = new BigDecimal(intPartText);
		return exactValue.subtract(exactIntPart).doubleValue();
	}

	/**
	 * 六十进制求十进制
	 * @param Degrees 度
	 * @param Minutes 分
	 * @param Seconds 秒
	 * @return 十进制的值
	 */
	public static double toValue(String Degrees, String Minutes, String Seconds) throws Exception {
		// Any empty part yields 0. For example, "39", "30", "0" gives 39 + 30/60 + 0/3600 = 39.5,
		// and non-numeric text throws NumberFormatException.
		if(TextUtils.isEmpty(Degrees)||TextUtils.isEmpty(Minutes)||TextUtils.isEmpty(Seconds)){
			return 0;
		}

		return Double.valueOf(Degrees) + Double.valueOf(Minutes) / 60 + Double.valueOf(Seconds) / 3600;

	}

}
