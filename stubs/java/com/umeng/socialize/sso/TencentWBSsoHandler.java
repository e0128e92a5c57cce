/* Stand-in for the share service com.umeng.socialize (not served by any registry): records what would be shared and reports the result to the listener. */
package com.umeng.socialize.sso;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class TencentWBSsoHandler extends UMSsoHandler {

    public TencentWBSsoHandler() {
        super(SHARE_MEDIA.TENCENT, 5658, null, null, null);
    }
}
