package com.nortarix.runservice.engine;

/**
 *  引擎类，获取运动引擎使用
 */

public final class NortaRixEngine {


    static {
        // Runs once when the class is first initialized, for example on the first new
        // NortaRixEngine(), and loads libNortaRixEngine.so; if the library is missing this throws
        // UnsatisfiedLinkError and every later use of the class fails. Every method is native and
        // bound by its JNI name and signature, so renaming the package, class or a method, or
        // changing a parameter type, breaks the binding and fails with UnsatisfiedLinkError at the
        // first call. Only maraGetAuthenticationResult is synchronized, on the engine instance, so
        // calls to it from several threads run one at a time while the other methods have no such
        // guard. Session ids are long; the manager's int SESSION_ID is widened when passed to
        // maraDelTrackerLogFile.
        System.loadLibrary("NortaRixEngine");
    }

    /**
     * @param packageName   应用包名
     * @param applicationId 应用key
     * @param userId        用户ID
     * @return 认证URI
     */
    public native String maraGetAuthenticationURI(String packageName, String applicationId, String userId);

    /**
     * @param authenticationResult 服务器返回的认证信息
     * @return 认证结果
     */
    public synchronized native int maraGetAuthenticationResult(String authenticationResult, String logCacheDir);

    /**
     * 初始化运动模式
     *
     * @return
     */
    public native int maraInitRunnerTracker(String logCacheDir, long runSessionID, long sessionTickTime, String trackerInfo);


    /**
     * 设置是否打印日志
     *
     * @param debugmode
     * @return
     */
    public native int maraSetDebugMode(int debugmode);

    /**
     * 加载已保存的运动模式info
     *
     * @param trackerInfo
     * @return
     */
    public native int maraLoadTrackerInfo(String trackerInfo);

    /**
     * @param dencoiseMode 去噪模式
     * @return
     */
    public native int maraSetDenoiseMode(int dencoiseMode);

    /**
     * @param selectMode 设置冗余策略是否需要开启
     * @return
     */
    public native int maraSetSelectMode(int selectMode);

    /**
     * 获取采样间隔
     *
     * @return
     */
    public native int maraGetSampleingInterval();

    /**
     * @param environment 运动环境
     * @return
     */
    public native int maraSetEnvironment(int environment);

    /**
     * 获取状态机位置
     *
     * @return
     */
    public native int maraGetTrackerStatus();

    /**
     * 激励计步
     *
     * @return
     */
    public native int maraRunnerStepUpdate();

    /**
     * 更新cadence
     *
     * @return
     */
    public native int maraRunnerTimeUpdate();


    /**
     * 更新轨迹总时间
     *
     * @return
     */
    public native int maraUpdateTrackerTime();

    /**
     * 定位更新
     *
     * @param latitude
     * @param longitude
     * @param altitude
     * @return
     */
    public native int maraRunnerLocUpdate(double latitude, double longitude, double altitude);

    /**
     * 左右手模式设置
     *
     * @param mode
     * @return
     */
    public native int maraSetCalMode(int mode);

    /**
     * 心率更新
     *
     * @param mode
     * @return
     */
    public native int maraRunnerHBUpdate(int mode);

    /**
     * 设置暂停策略
     *
     * @param enable
     * @return
     */
    public native int maraSetAutoPause(int enable);

    /**
     * 暂停
     *
     * @return
     */
    public native int maraAttemptPause();

    /**
     * resume
     *
     * @return
     */
    public native int maraResumeTracker();


    /**
     * 设置配置项
     *
     * @param option
     * @param input
     * @return
     */
    public native int maraSetConfig(int option, double input);

    /**
     * 开始
     *
     * @return
     */
    public native int maraStartRunning();

    /**
     * 结束
     *
     * @return
     */
    public native int maraStopRunning();

    /**
     * 获取计算后的里程
     *
     * @return
     */
    public native double maraGetCurrentDistance();

    /**
     * 获取卡路里
     *
     * @return
     */
    public native double maraGetCalorie();

    /**
     * 获取当前总时长
     *
     * @return
     */
    public native double maraGetCurrentDuration();

    /**
     * 获取暂停时长
     *
     * @return
     */
    public native double maraGetHaltDuration();

    /**
     * 获取当前速度
     *
     * @return
     */
    public native double maraGetCurrentSpeed();

    /**
     * 获取平均步频
     *
     * @return
     */
    public native double maraGetAvrStepFrenq();

    /**
     * 获取平均步长
     *
     * @return
     */
    public native double maraGetAvrStepDistance();

    /**
     * 获取平均配速
     *
     * @return
     */
    public native double maraGetAvrPace();

    /**
     * 获取上升海拔
     *
     * @return
     */
    public native double maraGetCurrentAltitudeUp();

    /**
     * 获取下降海拔
     *
     * @return
     */
    public native double maraGetCurrentAltitudeDown();

    /**
     * 获取当前海拔
     *
     * @return
     */
    public native double maraGetCurrentAltitude();


    /**
     * 获取当前运动模式
     *
     * @return
     */
    public native int maraGetRunningMode();

    /**
     * 获取运动环境
     *
     * @return
     */
    public native int maraGetEnvironment();

    /**
     * 结束(>=2)
     *
     * @return
     */
    public native int maraCloseRunnerTracker(int mode);

    /**
     * 获取节点位置
     *
     * @return
     */
    public native int maraGetCurLapNum();

    /**
     * 获取子节点里程
     *
     * @return
     */
    public native double maraGetCurLapDistance();

    /**
     * 获取子节点累积海拔
     *
     * @return
     */
    public native double maraGetCurLapAltitudeUp();

    /**
     * 获取子节点累积下降海拔
     *
     * @return
     */
    public native double maraGetCurLapAltitudeDown();

    /**
     * 获取子节点累积时长
     *
     * @return
     */
    public native double maraGetCurLapDuration();

    /**
     * 获取子节点累积配速
     *
     * @return
     */
    public native double maraGetCurLapPace();

    /**
     * 获取节点信息
     *
     * @return
     */
    public native String maraGetTrackerInfo();

    /**
     * 获取error信息
     *
     * @return
     */
    public native String maraGetErrorMsg();

    /**
     * 获取更新返回时间
     *
     * @return
     */
    public native long maraGetLastUpdateTime();

    /**
     * @param logCacheDir
     * @param sessionID
     * @return
     */
    public native int maraDelTrackerLogFile(String logCacheDir, long sessionID);

}
