// Stand-in for the customer-service chat SDK ("Qiyu") that the app opens its consult page with.
// The SDK is not served; this is written from the callers and only tells the user that the
// chat is not available in this build.
package com.cybevia.android.lib_common.widget.qiyu;

import android.content.Context;
import android.widget.Toast;

public class ConsultLauncher {

    /**
     * Opens the customer-service chat. The three further arguments (all passed as null by the
     * callers) are left unused here.
     */
    public static void openConsult(Context context, Object title, Object source, Object product) {
        Toast.makeText(context, "在线客服暂不可用", Toast.LENGTH_SHORT).show();
    }
}
