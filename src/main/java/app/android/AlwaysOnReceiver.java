/*
 * Restarts the application's configured services when they are not among the running ones, driven
 * by the broadcasts this receiver gets. onReceive counts broadcasts and, on the first one and then
 * every sixth, calls startMissingServices under the lock. That method collects running service
 * class names from ActivityManager and starts each class from TXApplication.getServiceClasses that
 * is absent. It relies on the context's application context being a TXApplication.
 */
package app.android;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class AlwaysOnReceiver extends BroadcastReceiver{
    /**
     * Counts broadcasts in a cycle of 0..5, and a check runs only at 0. Trace: broadcasts 1, 7 and
     * 13 find 0 and check; the sixth increment reaches 6, which is reset to 0.
     */
    int receiveCount = 0;
    
    //线程锁
    Lock lock = new ReentrantLock();
    
    //启动缺少的服务
    private void startMissingServices(Context cxt){
        // The receiver is registered by the TXApplication, so its application context is that
        // TXApplication.
        TXApplication app = (TXApplication)cxt.getApplicationContext();
        //得到已经启动的服务
        List<String> startedServices = new ArrayList<String>();
        ActivityManager am = (ActivityManager)cxt.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE removes any cap on how many running services the system reports, so a
        // running service is not mistaken for a missing one.
        List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(Integer.MAX_VALUE);
        int size = list.size();
        for(int i = 0; i < size; i++)
            startedServices.add(list.get(i).service.getClassName());
        // This is the application's live list, so classes added after onCreate are checked too.
        List<Class> sclasses = app.getServiceClasses();
        for(Class c : sclasses){
            //如果服务没有启动则启动它
            if(!startedServices.contains(c.getName())){
                app.startService(new Intent(app, c));
                Log.d("AlwaysOn", "startService:" + c.getName());
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("AlwaysOn", "OnReceiver:" + intent.getAction());
        //每收到6次广播检查一次服务
        if(receiveCount == 0){
            lock.lock();
            startMissingServices(context);
            lock.unlock();
        }            
        // With TIME_TICK, which the system sends once a minute, this cycle gives a check about
        // every six minutes.
        receiveCount++;
        if(receiveCount > 5)
            receiveCount = 0;
    }
}
