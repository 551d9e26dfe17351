/*
 * Callers go through show(), which puts the Image into the launching intent as a parcelable extra.
 * initView reads that extra back and hands its display address from checkUrl to ImageShow, which
 * picks the loader by the view's type.
 */
package alnolin.lib.onecode.image;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import alnolin.lib.onecode.base.BaseActivity;
import alnolin.lib.onecode.utils.ImageShow;
import mobile.junong.admin.R;

/**
 * Shows one picture over the whole screen, fitted inside it; a tap closes it.
 */
public class SimlpBigImageActivity extends BaseActivity {
    private static final String EXTRA_IMAGE = "image";

    public static void show(Activity activity, Image image) {
        // A null activity or image starts nothing.
        if (activity == null || image == null) {
            return;
        }
        Intent intent = new Intent(activity, SimlpBigImageActivity.class);
        intent.putExtra(EXTRA_IMAGE, image);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.onecode_activity_big_image;
    }

    @Override
    public void initView() {
        ImageView view = (ImageView) findViewById(R.id.onecode_big_image);
        Image image = getIntent().getParcelableExtra(EXTRA_IMAGE);
        // If the extra is missing, an empty address goes to ImageShow, which shows its placeholder
        // instead of trying a load.
        ImageShow.loadImage(view, image != null ? image.checkUrl() : "");
        findViewById(R.id.onecode_big_image_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
