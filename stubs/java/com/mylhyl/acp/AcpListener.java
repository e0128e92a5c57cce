/* Stand-in for the permission helper com.mylhyl.acp (not served by any registry): checks and requests the permissions through the support library and calls the listener. */
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {

    void onGranted();

    void onDenied(List<String> permissions);
}
