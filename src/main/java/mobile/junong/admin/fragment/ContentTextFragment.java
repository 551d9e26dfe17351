/*
 * Fragment that shows a text string, taken from its "content" argument, in a ContentTextView.
 */
package mobile.junong.admin.fragment;

import butterknife.Bind;

import alnolin.lib.onecode.base.BaseFragment;
import alnolin.lib.onecode.utils.StringUtils;

import mobile.junong.admin.R;
import mobile.junong.admin.view.ContentTextView;

public class ContentTextFragment extends BaseFragment {
    @Bind(R.id.content_txet)
    ContentTextView contentTextView;

    private String content;

    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_content_text;
    }


    @Override
    public void initView() {
        // Arguments are read only while content is still empty, and a missing key gives an empty
        // string rather than null.
        if (StringUtils.isEmpty(content) && getArguments() != null) {
            content = getArguments().getString("content", "");
        }
        contentTextView.setText(content,true);
    }


}
