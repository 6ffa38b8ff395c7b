/*
 * A static getter returns the TTAdSdk's shared TTAdManager.
 */
package lib.ads.manager;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdManagerHolder {

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }
}
