/*
 * Shows the conversation fragment that ImManager supplies, added to the im_fragment container
 * under the tag "im" when initView runs.
 */
package mobile.junong.admin.activity;

import android.support.v4.app.Fragment;

import alnolin.lib.onecode.base.BaseActivity;

import mobile.junong.admin.R;
import mobile.junong.admin.im.ImManager;

public class ImMsgActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_im_msg;
    }

    @Override
    public void initView() {
        Fragment fragment = ImManager.getConversationFragment(this);
        getSupportFragmentManager().beginTransaction().add(R.id.im_fragment, fragment, "im").commit();
    }
}
