/*
 * Checks three utility screens under Robolectric: the web page screen opened by
 * ActivityUtil.goWeb, the QR share screen reached from 设置, and the text editor opened by
 * ActivityUtil.goEditTxt. Each test logs in as the seed user first. It then inspects what the
 * screen holds: the URL its WebView last loaded, the QR bitmap decoded with ZXing, or the result
 * code and intent the editor finishes with.
 */
package mobile.junong.admin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import mobile.junong.admin.AppConstants;
import mobile.junong.admin.AppRunner;
import mobile.junong.admin.R;
import mobile.junong.admin.ServerStandIn;
import mobile.junong.admin.activity.AgentWebViewActivity;
import mobile.junong.admin.activity.EditTxtActivity;
import mobile.junong.admin.activity.MainActivity;
import mobile.junong.admin.activity.SetupActivity;
import mobile.junong.admin.activity.WebActivity;
import mobile.junong.admin.activity.ZxActivity;
import mobile.junong.admin.utils.ActivityUtil;

/** Jobs 11 and 12: the web page screens, the QR share screen and the text editor. */
@RunWith(RobolectricTestRunner.class)
public class WebQrEditJobsTest {

    @Test
    public void webPageOpensHttpLinksOnlyWithTheirTitle() {
        MainActivity main = AppRunner.login("13800000000", "123456");
        // Clears the starts recorded so far, so the null check below sees only what goWeb started.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityUtil.init().goWeb(main, "mailto:someone@example.com", "邮件");
        // A mailto link starts no activity at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        String url = ServerStandIn.start() + "h5/download.html";
        ActivityUtil.init().goWeb(main, url, "下载页");
        Activity web = AppRunner.next(WebActivity.class);
        assertTrue(AppRunner.texts(web).contains("下载页"));
        // The shadow WebView records the last loaded URL, so the page is checked without being
        // fetched.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void qrCodeDecodesToTheDownloadAddressAndLongPressSavesOrOpensIt() throws Exception {
        MainActivity main = AppRunner.login("13800000000", "123456");
        AppRunner.click(main.findViewById(R.id.main_menu_five));
        AppRunner.click(main.findViewById(R.id.setting));
        SetupActivity setup = AppRunner.next(SetupActivity.class);
        AppRunner.click(setup.findViewById(R.id.lin_zx));
        Activity zx = AppRunner.next(ZxActivity.class);

        ImageView image = zx.findViewById(R.id.image);
        // The drawable is cast to BitmapDrawable, so the screen must set the QR code as a bitmap.
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // Pixels are copied row by row with a stride of the width into ARGB ints, which
        // RGBLuminanceSource turns into luminance for the QR reader.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(AppConstants.APP_DOWNLOAD_URL, decoded);

        image.performLongClick();
        AppRunner.tapInDialog("保存到本地");
        String toast = AppRunner.toast();
        assertTrue(toast, toast.startsWith("已保存到/"));
        // The save toast carries the absolute path after "已保存到", so cutting that prefix leaves the
        // file, which must exist and be non-empty.
        File saved = new File(toast.substring("已保存到".length()));
        assertTrue(saved.getPath(), saved.isFile() && saved.length() > 0);

        image.performLongClick();
        AppRunner.tapInDialog("直接打开");
        // The dialog's other choice opens the decoded download address in AgentWebViewActivity.
        Activity web = AppRunner.next(AgentWebViewActivity.class);
        assertEquals(AppConstants.APP_DOWNLOAD_URL, shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void editTextReturnsTextWithinItsLimitsAndRefusesOtherLengths() {
        MainActivity main = AppRunner.login("13800000000", "123456");
        // Passes the title, starting text, hint and a 2 to 5 length range; the refusal toast is
        // built from the hint and that range.
        ActivityUtil.init().goEditTxt(main, "备注", "a", "请输入备注", 2, 5);
        Activity edit = AppRunner.next(EditTxtActivity.class);
        EditText text = edit.findViewById(R.id.edit_txt);
        assertEquals("a", text.getText().toString());

        // The starting "a" is one character, below the minimum of 2.
        Accounts.tap(edit.findViewById(R.id.onecode_title_right));
        assertEquals("请输入备注（2-5字）", AppRunner.toast());
        // Six characters is one above the maximum of 5, refused in the same way.
        text.setText("abcdef");
        Accounts.tap(edit.findViewById(R.id.onecode_title_right));
        assertEquals("请输入备注（2-5字）", AppRunner.toast());
        assertFalse(edit.isFinishing());

        text.setText("甜菜地");
        // Three characters fit, so the editor finishes with RESULT_OK and hands the text back in
        // the "data" extra.
        Accounts.tap(edit.findViewById(R.id.onecode_title_right));
        assertTrue(edit.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        assertEquals("甜菜地", shadowOf(edit).getResultIntent().getStringExtra("data"));
    }
}
