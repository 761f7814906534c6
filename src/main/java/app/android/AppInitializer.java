package app.android;

/**
 * 应用初始化
 */
public interface AppInitializer {
    
    /**
     * 调用事件
     */
    public void onAppCreate(TXApplication application);

}
