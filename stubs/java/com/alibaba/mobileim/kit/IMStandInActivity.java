// Stand-in for the Alibaba OpenIM kit (com.alibaba.mobileim): the plain screen that the kit's intents open
// (a chat with a user, a group chat, or the conversation list), built in code. With no IM server, a chat
// shows its partner (with the default picture of the class bound to CHATTING_FRAGMENT_UI_POINTCUT) and an
// empty message list. Declare it in the manifest: <activity android:name="com.alibaba.mobileim.kit.IMStandInActivity"/>
package com.alibaba.mobileim.kit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.mobileim.aop.AdviceBinder;
import com.alibaba.mobileim.aop.PointCutEnum;
import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMChattingPageUI;

public class IMStandInActivity extends FragmentActivity implements Pointcut {
    public static final String KIND_CHAT = "chat";
    public static final String KIND_TRIBE = "tribe";
    public static final String KIND_CONVERSATIONS = "conversations";

    private static final String EXTRA_KIND = "im_kind";
    private static final String EXTRA_TARGET = "im_target";
    private static final String EXTRA_USER = "im_user";
    private static final String EXTRA_LOGGED_IN = "im_logged_in";

    /** The intent that opens this screen. */
    public static Intent intent(Context context, String kind, String target, String userId, boolean loggedIn) {
        return new Intent(context, IMStandInActivity.class)
                .putExtra(EXTRA_KIND, kind)
                .putExtra(EXTRA_TARGET, target)
                .putExtra(EXTRA_USER, userId)
                .putExtra(EXTRA_LOGGED_IN, loggedIn);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String kind = getIntent().getStringExtra(EXTRA_KIND);
        String target = getIntent().getStringExtra(EXTRA_TARGET);
        boolean loggedIn = getIntent().getBooleanExtra(EXTRA_LOGGED_IN, false);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout header = new LinearLayout(this);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.setPadding(pad, pad, pad, pad);
        root.addView(header, new LinearLayout.LayoutParams(-1, -2));

        if (KIND_CHAT.equals(kind)) {
            IMChattingPageUI ui = AdviceBinder.newAdvice(PointCutEnum.CHATTING_FRAGMENT_UI_POINTCUT, this, IMChattingPageUI.class);
            int head = ui != null ? ui.getDefaultHeadImageResId() : 0;
            if (head != 0) {
                ImageView avatar = new ImageView(this);
                try {
                    avatar.setImageResource(head);
                    header.addView(avatar, new LinearLayout.LayoutParams(pad * 4, pad * 4));
                } catch (RuntimeException ignored) {
                    // the picture's resource is missing: no picture
                }
            }
        }
        TextView title = new TextView(this);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setPadding(pad, 0, 0, 0);
        if (KIND_CHAT.equals(kind)) {
            title.setText("与 " + target + " 聊天");
        } else if (KIND_TRIBE.equals(kind)) {
            title.setText("群聊 " + target);
        } else {
            title.setText("会话");
        }
        header.addView(title, new LinearLayout.LayoutParams(0, -2, 1));

        if (!loggedIn) {
            TextView state = new TextView(this);
            state.setText("未登录");
            header.addView(state);
        }

        if (KIND_CHAT.equals(kind) || KIND_TRIBE.equals(kind)) {
            TextView empty = new TextView(this);
            empty.setText("暂无消息");
            empty.setGravity(Gravity.CENTER);
            root.addView(empty, new LinearLayout.LayoutParams(-1, 0, 1));
        } else {
            FrameLayout box = new FrameLayout(this);
            box.setId(android.R.id.widget_frame);
            root.addView(box, new LinearLayout.LayoutParams(-1, 0, 1));
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(box.getId(), new OpenConversationFragment()).commit();
            }
        }
        setContentView(root);
    }
}
