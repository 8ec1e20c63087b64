/*
 * Keeps a download alive in the background as a started service with an ongoing notification and a
 * partial wake lock. onCreate builds, in order, the notification channel, the tap intent that
 * opens the launcher activity, and a first notification, because getBuild reads openIntent.
 * onStartCommand then acts on the "state" extra. keep-live and progress re-post the current
 * notification with startForeground, and keep-live also swaps in a new notification and takes the
 * wake lock. finish and stop-live stop the service and release the lock. The wake lock is static,
 * so every instance and caller shares one lock.
 */
package com.sydatec.gamedownloader;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.unity3d.player.UnityPlayer;

public class LiveService extends Service {
    /**
     * Stays null when no launcher activity resolves, and getBuild then passes null as the content
     * intent.
     */
    public PendingIntent openIntent;//点击打开app
    /**
     * The notification that startForeground posts. It is replaced on keep-live and set to null on
     * stop-live. onCreate rebuilds it only while it is null.
     */
    public Notification foregroundNotification;

    @Override
    public void onCreate() {
        super.onCreate();

        // The channel must exist before anything is posted on O and above. The pending intent must
        // be ready before the notification is built.
        initChannel();
        //初始化打开notification
        initPendingIntent();

        //初始化前台通知
        initForwardNotification();
    }

    /**
     * The same id is used to create the channel and to build the notifications, so posted
     * notifications land on this channel.
     */
    public final String getChannel() {
        return "sydatec_download_live";
    }

    private final void initChannel() {
        // NotificationChannel exists only from API level O, so older devices skip channel
        // creation.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //创建通知渠道
            NotificationChannel channel = new NotificationChannel(getChannel(), "download live", NotificationManager.IMPORTANCE_DEFAULT);
            // Passing null for the sound and its audio attributes makes the channel silent.
            channel.setSound(null, null);
            //在创建的通知渠道上发送通知
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * Looks up the package's launch intent and loads its component class by name. It returns null
     * when there is no launch intent or component, or when loading throws, because the catch only
     * prints the trace.
     */
    public final Class<?> getLauncherActivity(Context context){
        try{
            PackageManager pm = context.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
            ComponentName cn = intent != null ? intent.getComponent() : null;
            if(cn!=null){
                String className = cn.getClassName();
                if (className!=null){
                    return Class.forName(className);
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return null;
    }
    private final void initPendingIntent(){
        Class<?> mainActivity = getLauncherActivity(LiveService.this);
        if(mainActivity!=null){
            Intent intent =new Intent(this,mainActivity);
            // NEW_TASK is needed to start an activity from a service context. CLEAR_TOP with
            // SINGLE_TOP brings an existing instance forward instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            //设置activity启动模式
            //SINGLE TOP意味着活动已在栈顶时不会重新创建
            //CLEAR TOP意味着如果要调用活动在堆栈中已经存在，那么较高级别的活动将被删除。
            int flag ;
            // FLAG_IMMUTABLE exists from API level M, so older devices get only UPDATE_CURRENT.
            if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.M){
                flag= PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            }else {
                flag =PendingIntent.FLAG_UPDATE_CURRENT;
            }
            // Request code 0 with UPDATE_CURRENT makes repeat calls update the same pending intent
            // rather than add another.
            openIntent =PendingIntent.getActivity(this,0,intent,flag);
        }
    }

    public final NotificationCompat.Builder getBuild(){
        NotificationCompat.Builder mBuilder =new NotificationCompat.Builder(this,getChannel());
        // The small icon is the app's own icon resource id, read from ApplicationInfo.
        mBuilder.setSmallIcon(this.getApplicationInfo().icon)
                .setOngoing(true)//ture，设置他为一个正在进行的通知。他们通常是用来表示一个后台任务,用户积极参与(如播放音乐)或以某种方式等待,因此占用设备(如一个文件下载,同步操作,主动网络连接)
                .setAutoCancel(false)//点击通知后不自动移除
                .setShowWhen(false) //隐藏时间
                .setPriority(0)//Notification.PRIORITY_DEFAULT:0
                .setChannelId(getChannel()) //渠道id
                .setContentIntent(openIntent); //点击打开app
        return mBuilder;
    }
    /**
     * Returns null if the package's own info can't be found, and the notification title is then
     * null.
     */
    public String getApplicationName() {
        try {
            PackageManager packageManager = getPackageManager();
            return (String) packageManager.getApplicationLabel(packageManager.getApplicationInfo(getPackageName(), 0));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private final void initForwardNotification(){
        // Builds the notification only once per instance. onStartCommand replaces it later.
        if (foregroundNotification==null){
            foregroundNotification = getBuild()
                    .setContentTitle(getApplicationName())
                    .setContentText("下载中…")
                    .build();
        }
    }
    /**
     * Shared by the static acquire and release methods. It stays non-null after the timeout
     * expires, and acquireWakeLock then reuses it.
     */
    public static PowerManager.WakeLock wakeLock;

    public static final void releaseWakeLock(){
        // A lock that has already timed out is not held. It is left in place rather than released
        // again.
        if (wakeLock!=null&&wakeLock.isHeld()){
            wakeLock.release();
            wakeLock=null;
        }
    }

    public static void acquireWakeLock() {
        try {
            if (null == wakeLock) {
                // The power service comes from the current Unity activity, not from the service's
                // own context.
                PowerManager pm = (PowerManager) UnityPlayer.currentActivity.getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, LiveService.class.getSimpleName());
            }
            // Wake locks are reference-counted by default, so this return stops repeat calls from
            // stacking extra acquisitions.
            if (wakeLock != null&&wakeLock.isHeld()) {
                return;
            }
            if (wakeLock != null) {
                // 5 × 60 × 1000 = 300000 ms. The system releases the lock after five minutes even
                // if releaseWakeLock is never called.
                wakeLock.acquire(5*60*1000L);// 超过指定时间后自动释放
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private final NotificationManagerCompat getNotifyManager(){
        return NotificationManagerCompat.from(this);
    }


    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can't bind to the service. It is used only through start
        // commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try{
            // A null intent or a missing extra ends in the catch below, which prints the trace and
            // still returns START_NOT_STICKY.
            String state = intent.getSerializableExtra("state").toString();

            if (state.equals("sydatec_download_keep_live")) {
                //开启app  发出顶部保活前台服务
                if (foregroundNotification!=null){
                    // Posts the existing notification as id 2 first. The new notification built
                    // next is used only by later commands.
                    startForeground(2,foregroundNotification);
                }

                foregroundNotification = getBuild()
                        .setContentTitle("下载资源中…")
                        .setContentText("")
                        .build();
                acquireWakeLock();

            } else if (state.equals("sydatec_download_progress")) {
                if (foregroundNotification!=null){
                    startForeground(2,foregroundNotification);
                }
            } else if (state.equals("sydatec_download_finish")) {
                if (foregroundNotification!=null){
                    startForeground(2,foregroundNotification);
                }

                // Stops the service without clearing foregroundNotification. stop-live is the
                // branch that clears it.
                stopSelf();
                releaseWakeLock();

            }else if (state.equals("sydatec_download_stop_live")) {
                if (foregroundNotification!=null){
                    startForeground(2,foregroundNotification);// 需要更新通知
                }
                //关闭app   关闭保活前台服务
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    // stopForeground(int) exists from API level N. REMOVE also dismisses the
                    // notification, and older devices skip this call.
                    stopForeground(STOP_FOREGROUND_REMOVE);
                }

                releaseWakeLock();
                // With the field null, later progress or finish commands to this same instance
                // post nothing.
                foregroundNotification = null;
                stopSelf();

            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // NOT_STICKY means the system won't restart the service after killing it.
        return START_NOT_STICKY;
    }
}
