/*
 * Hosts a NetworkMonitor whose notifications go to a Handler on a dedicated HandlerThread. The
 * constructor starts the thread, builds the handler on its looper, wraps it in a ResultNotifier
 * and creates the monitor, which reports the current state at once. registerListener and
 * unregisterListener maintain a list of ResultCallbacks, rejecting null and duplicate
 * registrations. release stops the monitor and the thread and clears the list.
 */
package com.milalio.ai.middleware.manager.service;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.milalio.ai.middleware.manager.OperationResult;
import com.milalio.ai.middleware.manager.ResultCallback;
import com.milalio.ai.middleware.manager.ResultNotifier;
import com.milalio.ai.middleware.manager.dog.NetworkMonitor;

import java.util.ArrayList;

public class NetWorkManagerService {

    private final String TAG = NetWorkManagerService.class.getSimpleName();
    private Context context;
    private Handler handler;
    ArrayList<ResultCallback> listeners = new ArrayList();
    private HandlerThread handlerThread = new HandlerThread("NetWorkHandler_thread");
    private NetworkMonitor networkMonitor;

    public NetWorkManagerService(Context c) {
        Log.i(TAG, "Start new NetWorkManagerService .....");
        this.context = c;
        // The thread must be started first, since getLooper returns null for a thread that was
        // never started.
        handlerThread.start();
        handler = new NetWorkManagerHandler(this, handlerThread.getLooper());
        final ResultNotifier notifier = new ResultNotifier(handler);
        networkMonitor = new NetworkMonitor(context, notifier);
    }


    /**
     * Returns 0 even when the listener was never registered.
     */
    public int unregisterListener(ResultCallback listener) {

        if (listener == null) {
            Log.e(TAG, "error, NetWork module unregister CallBack NetWorkListener fail!");
            return -1;
        }


        Log.e(TAG, "remove listener.size =" + listeners.size());
        listeners.remove(listener);

        return 0;
    }

    public void release(){
        if(networkMonitor!=null){
            networkMonitor.release();
        }
        if(handlerThread!=null){
            handlerThread.quit();
        }
        handler=null;
        networkMonitor=null;
        listeners.clear();
        handlerThread=null;
    }

    public synchronized OperationResult getNetworkState() {

        // Precondition: call before release, which sets networkMonitor to null.
        return networkMonitor.getNetworkState();
    }

    public int registerListener(ResultCallback listener) {

        if (listener == null) {
            Log.e(TAG, "error, NetWork module register CallBack NetWorkListener fail!");
            return -1;
        }

        Log.e(TAG, "sListeners.isEmpty() = " + listeners.isEmpty() + " , sListeners.size() = " + listeners.size());
        // Identity comparison, so an equal but distinct callback object is still accepted.
        for (int i = 0; i < listeners.size(); i++) {
            ResultCallback temp = listeners.get(i);
            if (temp == listener) {
                Log.e(TAG, "error, this NetWorkListener is registered!");
                return -1;
            }
        }

        listeners.add(listener);

        return 0;
    }

}
