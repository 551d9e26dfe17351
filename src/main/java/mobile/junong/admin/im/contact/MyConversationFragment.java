/*
 * Subclasses the IM kit's conversation fragment without adding or overriding any behaviour.
 */
package mobile.junong.admin.im.contact;

import com.alibaba.mobileim.kit.OpenConversationFragment;

public class MyConversationFragment extends OpenConversationFragment {
}
