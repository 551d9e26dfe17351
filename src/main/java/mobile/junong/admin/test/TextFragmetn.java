/*
 * Test page fragment whose content depends on the position stored in its arguments. At position 0,
 * a full-size text opens the QR scanner, and a scan result opens the scanned string in a web view.
 * At position 1, a signature pad is inflated with a clear button. At position 2, a text is shown
 * whose click does nothing. getFragment puts the position into the arguments under the Tag key,
 * and onCreateView reads it back, defaulting to 0. Any other position yields a null view.
 */
package mobile.junong.admin.test;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import mobile.junong.admin.R;
import mobile.junong.admin.activity.AgentWebViewActivity;
import mobile.junong.admin.capture.QRCodeCallBack;
import mobile.junong.admin.capture.ShowCapture;
import mobile.junong.admin.view.signature.HandWriteView;

public class TextFragmetn extends Fragment {
    /**
     * Page titles, indexed by position; the adapter also takes its length as the page count, so it
     * has to match the branches in getView.
     */
    public static String[] titles = {"扫一扫", "签字版", "扫描识别"};
    /**
     * The class's simple name doubles as the arguments key for the position.
     */
    public static String Tag = TextFragmetn.class.getSimpleName();

    /**
     * The position goes into the arguments Bundle, which the framework restores when the fragment
     * is re-created, unlike constructor parameters.
     */
    public static TextFragmetn getFragment(int posion) {
        TextFragmetn fragmetn = new TextFragmetn();
        Bundle bundle = new Bundle();
        bundle.putInt(Tag, posion);
        fragmetn.setArguments(bundle);
        return fragmetn;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Relies on the fragment having been made through getFragment, which is what sets the
        // arguments.
        int position = getArguments().getInt(Tag, 0);
        return getView(inflater, container, position);
    }

    /**
     * Builds the page for one position and returns null for any position other than 0, 1 or 2.
     */
    public View getView(final LayoutInflater inflater, @Nullable final ViewGroup container, int position) {
        View view = null;
        if (position == 0) {
            TextView textView = new TextView(getActivity());
            view = textView;
            textView.setText("点击扫描");
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            // -1 is MATCH_PARENT in both directions, so the text fills the page and the whole page
            // is clickable.
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
            textView.setLayoutParams(layoutParams);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QRCodeCallBack codeCallBack = new QRCodeCallBack() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onCompleted(String s) {
                            // The scanned string is passed unchanged to the web view activity as
                            // the page to open.
                            AgentWebViewActivity.goWebView(getActivity(), s);
                        }
                    };
                    ShowCapture.goCapture(getActivity(), codeCallBack);
                }
            });
        } else if (position == 1) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.text_fragment, container, false);
            final HandWriteView handWriteView = (HandWriteView) view.findViewById(R.id.head);
            TextView clean = (TextView) view.findViewById(R.id.miss);
            clean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears the strokes drawn on the signature pad.
                    handWriteView.clear();
                }
            });
        } else if (position == 2) {
            TextView textView = new TextView(getActivity());
            view = textView;
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
            textView.setText("点击扫描识别");
            textView.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
            textView.setLayoutParams(layoutParams);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
        return view;
    }
}
