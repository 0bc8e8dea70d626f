/*
 * Tracks the device's active network and reports it through a ResultNotifier. The constructor
 * registers a connectivity-change receiver, then immediately reads and reports the current state;
 * each later broadcast repeats the same read-then-notify pair. The state is one OperationResult
 * overwritten in place. Its resultCode holds the network type or -1, and its errorCode holds the
 * Wi-Fi RSSI or -200. release unregisters the receiver and drops the listener and the state, after
 * which getNetworkState returns null.
 */
package com.milalio.ai.middleware.manager.dog;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.milalio.ai.middleware.manager.OperationResult;
import com.milalio.ai.middleware.manager.ResultNotifier;

public class NetworkMonitor {


    private static final String TAG = "b";
    private Context context;
    /**
     * Built during field initialisation, so the receiver already exists when the constructor
     * registers it.
     */
    private final BroadcastReceiver receiver = new NetworkChangeReceiver(this);
    public ResultNotifier listener;
    /**
     * The same object is reused for every update, and getNetworkState returns it, so holders of
     * the reference see later overwrites.
     */
    private OperationResult networkState = new OperationResult();
    /**
     * 网络状态监听
     */
    public NetworkMonitor(Context context, ResultNotifier listener) {
        final IntentFilter intentFilter = new IntentFilter();
        this.context =  context;
        this.listener = listener;
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(receiver, intentFilter);
        this.updateNetworkState();
        this.notifyListener();
    }

    /**
     * 获取网络状态
     */
    final boolean updateNetworkState() {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo != null) {
            boolean netStateIsavail = mNetworkInfo.isAvailable();
            boolean netStateIsconnected = mNetworkInfo.isConnected();
            boolean netState = netStateIsavail & netStateIsconnected;               // 为了区别网络不通的情况，此处将网络状态逻辑与一下


            Log.e(TAG, "networktype = " + mNetworkInfo.getType() + ", netStateIsavail = " + netStateIsavail
                    + ", netStateIsconnected = " + netStateIsconnected + ", netState = " + netState);
            if (netState) {

                // resultCode takes the ConnectivityManager type, e.g. TYPE_WIFI or TYPE_MOBILE; -1
                // below marks no usable network.
                networkState.resultCode = mNetworkInfo.getType();
                if (networkState.resultCode == ConnectivityManager.TYPE_WIFI) {
                    WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                    WifiInfo mWifiInfo = mWifiManager.getConnectionInfo();
                    // Wi-Fi signal in dBm, normally negative; every other case writes -200 instead
                    // of a signal level.
                    networkState.errorCode = mWifiInfo.getRssi();

                } else {
                    networkState.errorCode = -200;
                }
            } else {
                networkState.resultCode = -1;
                networkState.errorCode = -200;
            }

        } else {
            networkState.resultCode = -1;
            networkState.errorCode = -200;
            Log.e(TAG, "mNetworkInfo == null");
        }

        Log.e(TAG, "netConnectStatus-----connectedType = " + networkState.resultCode + " , networklevel = " + networkState.errorCode);

        // Always returns true, so callers learn the outcome only from networkState.
        return true;
    }

    final void notifyListener() {
        if (listener != null) {
            listener.notifyResult(networkState);
            Log.e(TAG, "sendmessage-----connectedType = " + networkState.resultCode + " , networklevel = " + networkState.errorCode);
        }
    }

    public void release() {
        // The listener check also makes a second release skip unregisterReceiver, which throws for
        // a receiver that is no longer registered.
        if (listener != null) {
            context.unregisterReceiver(receiver);
        }
        listener = null;
        networkState=null;
    }

    public OperationResult getNetworkState() {
        return networkState;
    }


}
