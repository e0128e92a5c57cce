/* Stand-in for the share service com.umeng.socialize (not served by any registry): records what would be shared and reports the result to the listener. */
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SinaSsoHandler extends UMSsoHandler {

    public SinaSsoHandler() {
        super(SHARE_MEDIA.SINA, 5657, null, null, null);
    }
}
