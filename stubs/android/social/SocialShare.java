package social;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * STAND-IN for the WeChat, Weibo and QQ share SDKs, which need those apps and cannot be had. It
 * takes a share as the SDKs would (target, title, text, link, picture URL), logs it and keeps it in
 * {@link #received()}, where a run or a test can see what the app shared.
 */
public final class SocialShare {
    public static final String WECHAT = "wechat", MOMENTS = "moments", WEIBO = "weibo", QZONE = "qzone";
    private static final List<String[]> shares = new ArrayList<String[]>();

    public static synchronized void share(String target, String title, String text, String link, String imageUrl) {
        shares.add(new String[] {target, title, text, link, imageUrl});
        Log.i("SocialShare", target + ": " + title + " | " + text + " | " + link + " | " + imageUrl);
    }

    /** Every share received so far, oldest first: {target, title, text, link, imageUrl}. */
    public static synchronized List<String[]> received() {
        return new ArrayList<String[]>(shares);
    }
}
