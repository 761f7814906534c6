/*
 * Base Application class. It records the package version, builds an image downloader, runs
 * subclass and plug-in initialization, then starts the configured services and keeps them running.
 * onCreate sets the static instance, then calls the abstract init() and each AppInitializer in the
 * order they were added, and these can fill the list returned by getServiceClasses. If that list
 * is non-empty, each service is started and an AlwaysOnReceiver is registered to restart missing
 * ones. The remaining methods wrap a shared private TXSETTING preferences file and choose a files
 * directory.
 */
package app.android;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import tx.android.cache.ImageLoaderConfig;
import tx.android.download.ImageDatabase;

public abstract class TXApplication extends Application {
    
    //实例
    public static TXApplication instance;
    
    //版本代码
    private int versionCode = 0;
    
    //版本名称
    private String versionName = "";
    
    //服务类型
    //自动启动服务
    private List<Class> serviceClasses = new ArrayList<Class>();
    
    //自定义初始化器
    private List<AppInitializer> initializers = new ArrayList<AppInitializer>();
    
    //下载图片
    private ImageDatabase imageDownloader;
    
    /**
     * Runs inside onCreate after instance, the version fields and the image downloader are set,
     * and before the added initializers run. This lets it add initializers and service classes
     * that onCreate then uses.
     */
    public abstract void init();
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        //实例
        instance = this;
        
        //版本
        String packageName = getPackageName();
        PackageManager manager = getPackageManager();
        try {
            // Flag 0 requests no optional package details, and only the version fields are read.
            PackageInfo packageInfo = manager.getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        try {
            manager.getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        
        //缓存设置
        ImageLoaderConfig config = new ImageLoaderConfig(this, "DownloadImage");
        // Built before init() so that subclasses can already use getImageDownloader there.
        imageDownloader = new ImageDatabase(config);
        
        //初始化应用
        init();
        
        //调用应用启动模块
        for(AppInitializer m : initializers)
            m.onAppCreate(this);
        
        //启动服务
        if(getServiceClasses() != null && getServiceClasses().size() > 0){
            
            // Services start only after init and every initializer have run, so each class they
            // added is included.
            for(Class c : getServiceClasses()){
                startService(new Intent(this, c));
            }
            
            BroadcastReceiver receiver = new AlwaysOnReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.intent.action.BOOT_COMPLETED");    //开机后广播
            // TIME_TICK is sent once a minute and is delivered only to receivers registered in
            // code like this one. These ticks drive AlwaysOnReceiver's periodic checks.
            filter.addAction("android.intent.action.TIME_TICK");
            registerReceiver(receiver, filter);
        }
    }
    
    /**
     * 取内部文件路径
     */
    public File getFilesDirectory(String type){
        File file;
        //判断SD卡存在
        boolean sdCardExist = Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        // With external storage mounted, getExternalFilesDir handles both cases: a null type gives
        // the app's root external files folder, and a named type gives a subfolder.
        if(sdCardExist)
            file = getExternalFilesDir(type);
        else{
            if(type == null || type == "")
                file = getFilesDir();
            else{
                // Example: with type "cache" and no external storage, this gives
                // getFilesDir()/cache, created together with any missing parent folders on first
                // use.
                file = new File(getFilesDir().getAbsolutePath() + "/" + type);
                if(!file.exists()){
                    file.mkdirs();
                }
            }
        }
        return file;
    }
    
    /**
     * 保存应用自定义数据
     */
    public void saveInt(String key, int value){
        // Every setting shares the private TXSETTING file. commit writes synchronously, and its
        // boolean result is ignored.
        SharedPreferences.Editor editor = getSharedPreferences("TXSETTING", MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }
    
    public void saveString(String key, String value){
        SharedPreferences.Editor editor = getSharedPreferences("TXSETTING", MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }
    
    /**
     * 增加初始化器
     */
    public void addInitializer(AppInitializer m){
        initializers.add(m);
    }
    
    /**
     * 取应用自定义数据
     */
    public String getSavedString(String key){
        // Returns null when the key was never saved.
        return getSharedPreferences("TXSETTING", MODE_PRIVATE).getString(key, null);
    }
    
    /**
     * 取服务类型
     */
    public List<Class> getServiceClasses(){
        // Returns the list itself, so a caller's adds change what onCreate starts and what
        // AlwaysOnReceiver checks.
        return serviceClasses;
    }
    
    /**
     * 取版本代码
     */
    public int getVersionCode(){
        return versionCode;
    }
    
    /**
     * 取应用自定义数据
     */
    public int getSavedInt(String key){
        // A missing key reads as 0, so an unsaved key and a saved 0 look the same.
        return getSharedPreferences("TXSETTING", MODE_PRIVATE).getInt(key, 0);
    }
    
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    /**
     * 取图片下载器
     */
    public ImageDatabase getImageDownloader() {
        // Null until onCreate reaches the line that builds it.
        return imageDownloader;
    }
    
}
