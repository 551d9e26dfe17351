package mobile.junong.admin.module;

import alnolin.lib.onecode.base.BaseModule;
import alnolin.lib.onecode.utils.StringUtils;

// 广告 (a page of the ad banner)
public class Ads extends BaseModule {
    public String id;
    public String image; // 广告图片
    public String url; // 点击打开的网页

    public Ads() {
    }

    /**
     * The image to load: the address when it is an http one, otherwise "" (the banner then shows
     * its empty grey page).
     */
    public String checkImage() {
        return StringUtils.startWithHttp(image) ? image : "";
    }
}
