package mobile.junong.admin.utils;

import android.text.InputType;
import android.widget.EditText;

/**
 * Makes an edit text take an unsigned number (an amount such as kg per mu), whole or with
 * decimals, and brings up the number keyboard for it.
 */
public class EditNum {

    public static void setNum(EditText editText) {
        if (editText == null) {
            return;
        }
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }
}
