/*
 * Colours an underline view by whether the watched text is empty: after every edit the line gets
 * sColor when text is present and dColor otherwise. The short constructor uses grey #bbbbbb as
 * dColor and green #2BAF2B as sColor.
 */
package mobile.junong.admin.utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import alnolin.lib.onecode.utils.StringUtils;

public class EditLineWatcher implements TextWatcher {

    private int sColor;
    private int dColor;
    private EditText editText;
    private View line;

    public EditLineWatcher(EditText editText, View line) {
        this(editText, line, Color.parseColor("#bbbbbb"), Color.parseColor("#2BAF2B"));
    }

    /**
     * The empty-text colour comes before the non-empty colour.
     */
    public EditLineWatcher(EditText editText, View line, int dColor, int sColor) {
        this.editText = editText;
        this.line = line;
        this.dColor = dColor;
        this.sColor = sColor;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A null line makes the watcher do nothing.
        if (line != null) {
            line.setBackgroundColor(StringUtils.isNotEmpty(s) ? sColor : dColor);
        }
    }


}
