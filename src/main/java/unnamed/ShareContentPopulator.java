/*
 * Adjusts the share parameters for each target platform, chosen by its sort id. For ids 1 to 5 and
 * 13, an "app" share gets fixed promotional text around the title and url. Any other type, null
 * included, gets the title, a fixed label and the url. Non-app shares also clear the image URL for
 * ids 1, 2, 4 and 13, while 3 and 5 keep it; an app share on id 4 clears the image path instead.
 */
package unnamed;

import cn.sharesdk.framework.Platform;

final class ShareContentPopulator implements PlatformShareCustomizer {
    final String shareType;
    final String title;
    final String url;

    ShareContentPopulator(String shareType, String title, String url) {
        this.shareType = shareType;
        this.title = title;
        this.url = url;
    }

    @Override
    public void customizeShareParams(Platform platform, Platform.ShareParams shareParams) {
        switch (platform.getSortId()) {
            case 1:
                // The literal comes first in equals, so a null shareType safely takes the non-app
                // text.
                if ("app".equals(this.shareType)) {
                    shareParams.setText("\u5206\u4eab\u4e00\u4e2a\u5f88\u68d2\u7684\u5e94\u7528\uff1a" + this.title + "\u4e0b\u8f7d\u5730\u5740\uff1a" + this.url);
                    return;
                }
                shareParams.setImageUrl(null);
                shareParams.setText(this.title + " \u8be6\u60c5\u70b9\u51fb:" + this.url);
                return;
            case 2:
                if ("app".equals(this.shareType)) {
                    shareParams.setText("\u5206\u4eab\u4e00\u4e2a\u5f88\u68d2\u7684\u5e94\u7528\uff1a" + this.title + "\u4e0b\u8f7d\u5730\u5740\uff1a" + this.url);
                    return;
                }
                shareParams.setImageUrl(null);
                shareParams.setText(this.title + " \u8be6\u60c5\u70b9\u51fb:" + this.url);
                return;
            case 3:
                if ("app".equals(this.shareType)) {
                    shareParams.setText("\u5206\u4eab\u4e00\u4e2a\u5f88\u68d2\u7684\u5e94\u7528\uff1a" + this.title + "\u4e0b\u8f7d\u5730\u5740\uff1a" + this.url);
                    return;
                }
                shareParams.setText(this.title + " \u8be6\u60c5\u70b9\u51fb:" + this.url);
                return;
            case 4:
                if ("app".equals(this.shareType)) {
                    shareParams.setImagePath(null);
                    shareParams.setText("\u5206\u4eab\u4e00\u4e2a\u5f88\u68d2\u7684\u5e94\u7528\uff1a" + this.title + "\u4e0b\u8f7d\u5730\u5740\uff1a" + this.url);
                    return;
                }
                shareParams.setImageUrl(null);
                shareParams.setText(this.title + " \u8be6\u60c5\u70b9\u51fb:" + this.url);
                return;
            case 5:
                if ("app".equals(this.shareType)) {
                    shareParams.setText("\u5206\u4eab\u4e00\u4e2a\u5f88\u68d2\u7684\u5e94\u7528\uff1a" + this.title + "\u4e0b\u8f7d\u5730\u5740\uff1a" + this.url);
                    return;
                }
                shareParams.setText(this.title + " \u8be6\u60c5\u70b9\u51fb:" + this.url);
                return;
            case 13:
                if ("app".equals(this.shareType)) {
                    shareParams.setText("\u5206\u4eab\u4e00\u4e2a\u5f88\u68d2\u7684\u5e94\u7528\uff1a" + this.title + "\u4e0b\u8f7d\u5730\u5740\uff1a" + this.url);
                    return;
                }
                shareParams.setImageUrl(null);
                shareParams.setText(this.title + " \u8be6\u60c5\u70b9\u51fb:" + this.url);
                return;
            // Platforms not listed keep whatever parameters the caller already set.
            default:
                return;
        }
    }
}
