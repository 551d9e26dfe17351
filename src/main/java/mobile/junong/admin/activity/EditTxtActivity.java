/*
 * Lets the user edit one piece of text and returns it to the caller. The intent gives the title,
 * the starting text, the hint and a length range, with min defaulting to 1 and max to 100. Title
 * bar action 1 goes back, and action 2 returns the text under "data" with RESULT_OK if its length
 * is in range.
 */
package mobile.junong.admin.activity;

import android.content.Intent;
import android.widget.EditText;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.StringUtils;
import alnolin.lib.onecode.utils.UiUtil;
import alnolin.lib.onecode.view.TitleView;

import mobile.junong.admin.R;

/**
 * 编辑文本
 */
public class EditTxtActivity extends BaseActivity {

    @Bind(R.id.title_view)
    TitleView titleView;
    @Bind(R.id.edit_txt)
    EditText editTxt;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_edit_txt;
    }

    private int min;
    private int max;

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        String txt = getIntent().getStringExtra("txt");
        String txtHint = getIntent().getStringExtra("txtHint");
        // Limits are inclusive and count Java chars; with the defaults, 0 chars is refused and 1
        // to 100 chars are accepted.
        min = getIntent().getIntExtra("min", 1);
        max = getIntent().getIntExtra("max", 100);

        titleView.setTitle(StringUtils.isNotEmpty(title) ? title : "编辑文本");
        // The hint states the range, e.g. "请输入内容（1-100字）" with the defaults.
        editTxt.setHint(String.format("%s（%s-%s字）", StringUtils.isNotEmpty(txtHint) ? txtHint : "请输入内容", min, max));
        editTxt.setText(txt);

        titleView.setOnTitleViewAction(new TitleView.OnTitleViewAction() {
            @Override
            public void onAction(int action) {
                if (action == 1) {
                    onBackPressed();
                } else if (action == 2) {
                    String txt = editTxt.getText().toString();

                    // With min 1 and max 100, empty text (0) or 101 chars fails and shows the hint
                    // again as a toast, which states the allowed range.
                    if (txt.length() >= min && txt.length() <= max) {
                        // The caller reads the text from the "data" extra of the result.
                        setResult(RESULT_OK, new Intent().putExtra("data", txt));
                        finish();
                    } else {
                        UiUtil.init().toast(EditTxtActivity.this, editTxt.getHint().toString());
                    }
                }
            }
        });
    }
}
