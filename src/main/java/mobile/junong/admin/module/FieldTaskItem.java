/*
 * One fillable item of a field task: whether it is required, its name, its input kind (input, date
 * or select), the allowed choices for a select item as one comma-joined string, and the entered
 * value. initSelectItems splits that string into separate choices, and the object is parcelled as
 * a Parcelable.
 */
package mobile.junong.admin.module;

import android.os.Parcel;
import android.os.Parcelable;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.utils.StringUtils;

import java.util.ArrayList;

// 大田任务明细
public class FieldTaskItem extends BaseModule implements Parcelable {

    public String id;
    public boolean isRequired; // 是否必填
    public String name; // 明细名称
    public String selectItem; // 选择项的值,使用","分割
    public String valueType; // 明细选项卡类型
    public static final String TYPE_input = "input", TYPE_date = "date", TYPE_select = "select";
    public String itemValue; // 明细内容

    /**
     * Splits selectItem on commas, e.g. "a,b,c" gives [a, b, c], while "a,,b," gives [a, , b]
     * because String.split keeps inner empties but drops trailing ones; an empty list is returned
     * when StringUtils.isNotEmpty rejects selectItem.
     */
    public ArrayList<String> initSelectItems(){
        ArrayList<String> items = new ArrayList<>();
        if (StringUtils.isNotEmpty(selectItem)){
            String[] str = selectItem.split(",");
            for (String s:str) {
                items.add(s);
            }
        }
        return items;
    }

    public FieldTaskItem() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        // isRequired goes out as byte 1 or 0 and reads back as true for any non-zero byte.
        dest.writeByte(this.isRequired ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeString(this.selectItem);
        dest.writeString(this.valueType);
        dest.writeString(this.itemValue);
    }

    protected FieldTaskItem(Parcel in) {
        this.id = in.readString();
        this.isRequired = in.readByte() != 0;
        this.name = in.readString();
        this.selectItem = in.readString();
        this.valueType = in.readString();
        this.itemValue = in.readString();
    }

    public static final Parcelable.Creator<FieldTaskItem> CREATOR = new Parcelable.Creator<FieldTaskItem>() {
        @Override
        public FieldTaskItem createFromParcel(Parcel source) {
            return new FieldTaskItem(source);
        }

        @Override
        public FieldTaskItem[] newArray(int size) {
            return new FieldTaskItem[size];
        }
    };
}
