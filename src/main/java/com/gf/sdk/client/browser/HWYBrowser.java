/*
 * Serves as the single shared entry point that opens a web page in HWYBrowserActivity and runs a
 * repeating background timer task. init registers an Observer with HWYObservable and restarts the
 * timer, and destroy removes observers and cancels timers. Every openUrl overload funnels into the
 * seven-argument openUrl. That method rebuilds the shared parameter map through fillData, resolves
 * the address through generateUrl, optionally builds an HWYBrowserBG frame from a map or a JSON
 * file, and then starts the activity on the main thread. The constructor seeds
 * LanguageUtils.languageAll with UI text for five language suffixes, and setDefaultLanguage
 * records the chosen one in a static field.
 */
package com.gf.sdk.client.browser;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;

import com.gf.sdk.client.browser.bridge.HWYBrowserCloseCallback;
import com.gf.sdk.client.browser.frame.HWYBrowserBG;
import com.gf.sdk.client.browser.model.BrowserParcel;
import com.gf.sdk.client.browser.task.HWYObservable;
import com.gf.sdk.client.browser.task.HWYTimer;
import com.gf.sdk.client.browser.task.HWYTimerTask;
import com.gf.sdk.client.browser.utils.LanguageUtils;
import com.gf.sdk.client.browser.utils.ReflectUtil;
import com.gf.sdk.client.browser.utils.WebAddress;
import com.gf.sdk.client.utils.exception.UploadLogger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;

import org.json.JSONObject;

public class HWYBrowser {
    /**
     * Tag is "HWYBrowser_" followed by the fully qualified class name, used by every Log call
     * here.
     */
    private static final String TAG = "HWYBrowser_" + HWYBrowser.class.getName();
    /**
     * Sent to the page as the "appv" parameter in fillData.
     */
    public static final String BUILD_VERSION = "1.7.0";
    /**
     * Fallback address returned by generateUrl when the url is null, empty or makes WebAddress
     * throw.
     */
    public static final String HWY_URL = "http://www.portal.example/";
    public static final HWYConstant.Orientation LANDSCAPE = HWYConstant.Orientation.LANDSCAPE;
    /**
     * Public alias: VERTICAL maps to PORTRAIT rather than to an orientation of its own.
     */
    public static final HWYConstant.Orientation VERTICAL = HWYConstant.Orientation.PORTRAIT;
    /**
     * Static and mutable, starting at CN; within this class only setDefaultLanguage changes it.
     */
    public static HWYConstant.language defaultLanguage = HWYConstant.language.CN;
    /**
     * Static list of timers started by startRedDotTask; timers are cancelled but never removed, so
     * it grows by one on each start.
     */
    public static final List<HWYTimer> task = new ArrayList<>();
    /**
     * Interval handed both to the HWYTimerTask and to schedule as the repeat argument; 10 * 60 *
     * 1000 = 600000. It is static and non-final, so a new value takes effect at the next
     * startRedDotTask only.
     */
    public static long period = 10 * 60 * 1000;
    /**
     * Bound to the main looper so openUrl can post the activity launch from any thread.
     */
    private final Handler mHandler;
    /**
     * One map object reused for every launch: fillData clears and refills it, and this same object
     * goes into each BrowserParcel.
     */
    private Map<String, String> mParameterMap;
    /**
     * Written by every openUrl; read only by the main-thread launch branch.
     */
    private HWYBrowserCloseCallback closeCallback;

    /**
     * Returns the live shared map, so callers see, and can alter, what the next launch sends.
     */
    public Map<String, String> getParameterMap() {
        return mParameterMap;
    }

    /**
     * Holder idiom: the nested class is initialised on the first getInstance call, so the private
     * constructor runs once, lazily, with class initialisation making that single construction
     * thread safe.
     */
    private static class HwyBrowserHolder {
        private static final HWYBrowser INSTANCE = new HWYBrowser();
    }

    public static HWYBrowser getInstance() {
        return HwyBrowserHolder.INSTANCE;
    }

    /**
     * Runs once through the holder; besides the main-thread Handler and empty parameter map it
     * seeds the shared text table.
     */
    private HWYBrowser() {
        Log.i(TAG, "BuildConfig VERSION_NAME :1.7.0.5");
        mHandler = new Handler(Looper.getMainLooper());
        mParameterMap = new HashMap<>();

        // Keys are message name + "_" + language suffix; each of the five suffixes (CN, TW, EN,
        // JP, KR) gets the same six message names, so a new message needs five entries.
        LanguageUtils.languageAll.put("hwy_browser_loading_CN", "正在努力加载中...");
        LanguageUtils.languageAll.put("hwy_browser_error_CN", "咦?页面打不开了,再刷新下试试");
        LanguageUtils.languageAll.put("hwy_tips_open_camera_failed_CN", "打开相机失败");
        LanguageUtils.languageAll.put("hwy_tips_open_gallery_failed_CN", "打开相册失败");
        LanguageUtils.languageAll.put("hwy_tips_open_file_chooser_failed_CN", "打开文件管理器失败");
        LanguageUtils.languageAll.put("hwy_tips_image_not_exist_CN", "图片路径不存在");

        LanguageUtils.languageAll.put("hwy_browser_loading_TW", "正在努力加載中...");
        LanguageUtils.languageAll.put("hwy_browser_error_TW", "咦？頁面打不開了，再重繪下試試");
        LanguageUtils.languageAll.put("hwy_tips_open_camera_failed_TW", "打開相機失敗");
        LanguageUtils.languageAll.put("hwy_tips_open_gallery_failed_TW", "打開相册失敗");
        LanguageUtils.languageAll.put("hwy_tips_open_file_chooser_failed_TW", "打開文件管理器失敗");
        LanguageUtils.languageAll.put("hwy_tips_image_not_exist_TW", "圖片路徑不存在");

        LanguageUtils.languageAll.put("hwy_browser_loading_EN", "Loading...");
        LanguageUtils.languageAll.put("hwy_browser_error_EN", "The requested URL could not be retrieved,\nPlease try again");
        LanguageUtils.languageAll.put("hwy_tips_open_camera_failed_EN", "Failed to turn on camera");
        LanguageUtils.languageAll.put("hwy_tips_open_gallery_failed_EN", "Failed to open the album");
        LanguageUtils.languageAll.put("hwy_tips_open_file_chooser_failed_EN", "Failed to open file chooser");
        LanguageUtils.languageAll.put("hwy_tips_image_not_exist_EN", "The image does not exist");

        LanguageUtils.languageAll.put("hwy_browser_loading_JP", "ローディング...");
        LanguageUtils.languageAll.put("hwy_browser_error_JP", "要求されたURLを取得できませんでした, もう一度試してください");
        LanguageUtils.languageAll.put("hwy_tips_open_camera_failed_JP", "カメラをオンに失敗しました");
        LanguageUtils.languageAll.put("hwy_tips_open_gallery_failed_JP", "アルバムを開くのに失敗しました");
        LanguageUtils.languageAll.put("hwy_tips_open_file_chooser_failed_JP", "ファイル選択子のオープンに失敗しました");
        LanguageUtils.languageAll.put("hwy_tips_image_not_exist_JP", "画像は存在しません");

        LanguageUtils.languageAll.put("hwy_browser_loading_KR", "Loading...");
        LanguageUtils.languageAll.put("hwy_browser_error_KR", "요청한 URL 찾을 수 없습니다,다시 시도해 주십시오");
        LanguageUtils.languageAll.put("hwy_tips_open_camera_failed_KR", "카메라를 열 수 없습니다");
        LanguageUtils.languageAll.put("hwy_tips_open_gallery_failed_KR", "그림책을 열 수 없음");
        LanguageUtils.languageAll.put("hwy_tips_open_file_chooser_failed_KR", "파일을 선택할 수 없음");
        LanguageUtils.languageAll.put("hwy_tips_image_not_exist_KR", "이 그림 존재하지 않습니다");

    }


    /**
     * Drops parameters left by an earlier openUrl, registers the observer, then restarts the
     * background task with params.
     */
    public void init(Map<String, String> params, Observer o) {
        Log.d(TAG, "init: params = " + (params == null ? null : params.keySet()) + " ; observer = " + o);
        if (mParameterMap != null) {
            mParameterMap.clear();
        }

        // Observers are only removed by destroy, so calling init again adds o alongside any
        // earlier observer.
        HWYObservable.getInstance().addObserver(o);

        startRedDotTask(params);
    }


    /**
     * Case-insensitive match against each enum constant's getValue(); for example the EN value in
     * lower case selects EN. Anything unmatched, including CN's own value, ends in CN.
     */
    public void setDefaultLanguage(String lanage) {
        if (lanage.equalsIgnoreCase(HWYConstant.language.EN.getValue())) {
            defaultLanguage = HWYConstant.language.EN;
        } else if (lanage.equalsIgnoreCase(HWYConstant.language.JP.getValue())) {
            defaultLanguage = HWYConstant.language.JP;
        } else if (lanage.equalsIgnoreCase(HWYConstant.language.KR.getValue())) {
            defaultLanguage = HWYConstant.language.KR;
        } else if (lanage.equalsIgnoreCase(HWYConstant.language.TW.getValue())) {
            defaultLanguage = HWYConstant.language.TW;
        } else {
            defaultLanguage = HWYConstant.language.CN;
        }
    }

    /**
     * Cancels every timer already in the list, printing and ignoring any exception from cancel,
     * before creating a fresh one, so the timer created here is the only one left uncancelled.
     */
    public void startRedDotTask(Map<String, String> params) {
        if (task.size() > 0) {
            for (HWYTimer timer : task) {
                try {
                    timer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        HWYTimer backgroundTask = new HWYTimer();
        HWYTimerTask timerTask = new HWYTimerTask();
        // The task gets the same interval it is scheduled with, plus the caller's params through
        // requestParam.
        timerTask.period = period;
        timerTask.requestParam(params);
        // Arguments 0 and period: the first run has no delay, then it repeats every period (600000
        // by default).
        backgroundTask.schedule(timerTask, 0, period);
        // Stored so the next startRedDotTask or destroy can cancel it.
        task.add(backgroundTask);
    }

    /**
     * Removes every observer and cancels each timer, while the list keeps the cancelled timers; a
     * later init registers a new observer and starts a new timer.
     */
    public void destroy() {
        Log.d(TAG, "destroy");
        HWYObservable.getInstance().deleteObservers();

        if (task.size() > 0) {
            for (HWYTimer timer : task) {
                try {
                    timer.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Overloads differ only in which of params, callback, screenMode, browserBGMap and
     * frameJSONPath they supply, passing null for the rest to the seven-argument openUrl. No
     * overload supplies both browserBGMap and frameJSONPath.
     */
    public void openUrl(Activity activity, String url, HWYConstant.Orientation screenMode,
                        Map<String, Map<String, Object>> browserBGMap) {
        openUrl(activity, url, null, null, screenMode, browserBGMap, null);
    }

    public void openUrl(Activity activity, String url, HWYBrowserCloseCallback callback,
                        HWYConstant.Orientation screenMode, String frameJSONPath) {
        openUrl(activity, url, null, callback, screenMode, null, frameJSONPath);
    }

    public void openUrl(Activity activity, String url, Map<String, String> params, HWYBrowserCloseCallback callback,
                        HWYConstant.Orientation screenMode, String frameJSONPath) {
        openUrl(activity, url, params, callback, screenMode, null, frameJSONPath);
    }

    public void openUrl(Activity activity, String url, Map<String, String> params,
                        HWYConstant.Orientation screenMode, String frameJSONPath) {
        openUrl(activity, url, params, null, screenMode, null, frameJSONPath);
    }

    public void openUrl(Activity activity, String url,
                        HWYConstant.Orientation screenMode, String frameJSONPath) {
        openUrl(activity, url, null, null, screenMode, null, frameJSONPath);
    }

    public void openUrl(Activity activity, String url, HWYBrowserCloseCallback callback, HWYConstant.Orientation screenMode,
                        Map<String, Map<String, Object>> browserBGMap) {
        openUrl(activity, url, null, callback, screenMode, browserBGMap, null);
    }

    public void openUrl(Activity activity, String url, Map<String, String> params, HWYConstant.Orientation screenMode,
                        Map<String, Map<String, Object>> browserBGMap) {
        openUrl(activity, url, params, null, screenMode, browserBGMap, null);
    }

    public void openUrl(Activity activity, String url, Map<String, String> params, HWYBrowserCloseCallback callback,
                        HWYConstant.Orientation screenMode, Map<String, Map<String, Object>> browserBGMap) {
        openUrl(activity, url, params, callback, screenMode, browserBGMap, null);
    }

    /**
     * This overload and the next three pass a null screenMode on to
     * HWYBrowserActivity.startIntent.
     */
    public void openUrl(Activity activity, String url) {
        openUrl(activity, url, null, null, null, null, null);
    }

    public void openUrl(Activity activity, String url, HWYBrowserCloseCallback callback) {
        openUrl(activity, url, null, callback, null, null, null);
    }


    public void openUrl(Activity activity, String url, Map<String, String> params, HWYBrowserCloseCallback callback) {
        openUrl(activity, url, params, callback, null, null, null);
    }

    public void openUrl(Activity activity, String url, Map<String, String> params) {
        openUrl(activity, url, params, null, null, null, null);
    }


    /**
     * 启动Activity，加载网页资源。
     *
     * @param activity          窗口对象
     * @param url               需要加载的url，如果为空，跳转到默认首页
     * @param params            H5需要的参数
     * @param callback          窗口关闭后的回调
     * @param screenMode        屏幕方向
     * @param browserBGMap      自定义窗口背景框架传入的参数
     * @param frameJSONPath     自定义窗口背景框架传入的参数
     */
    public void openUrl(Activity activity, String url, Map<String, String> params, HWYBrowserCloseCallback callback,
                        HWYConstant.Orientation screenMode, Map<String, Map<String, Object>> browserBGMap, String frameJSONPath) {
        // Kept on the singleton. The posted runnable uses the callback passed to this call, not
        // whatever a later openUrl stores in this field.
        this.closeCallback = callback;
        Log.d(TAG, "openUrl -------> url = " + url + "  params = " + (params == null ? null : params.keySet()));
        // Both colours come from the same resource found by the name "hwy_primary_color" through
        // ReflectUtil, so background and status bar colour are equal.
        int backgroundColor = activity.getResources().getColor(ReflectUtil.getColorId(activity, "hwy_primary_color"));
        int statusBarColor = activity.getResources().getColor(ReflectUtil.getColorId(activity, "hwy_primary_color"));

        // A null params becomes an empty map so fillData can read keys from it; every copied key
        // then maps to null except the values fillData derives from the device.
        fillData(activity, params == null ? new HashMap<String, String>(1) : params);

        final String finalUrl;
        // Any exception while building the address is uploaded, and the activity is not started.
        try {
            finalUrl = generateUrl(url);
            Log.d(TAG, "openUrl -------> HWYBrowser.this.closeCallback is null : " + (HWYBrowser.this.closeCallback == null));
        } catch (Exception e) {
            UploadLogger.getInstance().upload(e);
            return;
        }

        HWYBrowserBG HWYBG = null;
        try {
            // The frame block runs only when a map or a non-empty JSON path is given; any
            // exception inside it is caught below, and the page then opens with no frame.
            if (null != browserBGMap || !TextUtils.isEmpty(frameJSONPath)) {
                Log.d(TAG, "openUrl: browserBGMap = " + browserBGMap);
                Log.d(TAG, "openUrl: frameJSONPath = " + frameJSONPath);
                float bgTopRatio = 0f, bgBottomRatio = 0f, bgLeftRatio = 0f, bgRightRatio = 0f;
                float backImageTopRatio = 0f, backImageLeftRatio = 0f, backImageHeightRatio = 0f;
                float closeImageTopRatio = 0f, closeImagerRightRatio = 0f, closeImageHeightRatio = 0f;
                Uri bgUri = null, backImageUri = null, closeImageUri = null;
                float bgAlpha = 1.0f;

                // The map is used only if it has a "frameImage" key. A map without that key falls
                // through to the JSON file, and a map with it never reads the JSON, even when its
                // path is absent.
                if (null != browserBGMap && browserBGMap.containsKey("frameImage")) {
                    Map<String, Object> map = browserBGMap.get("frameImage");
                    // Without a frame image path no frame is shown at all
                    if (null != map && map.containsKey("path")) {
                        bgUri = Uri.fromFile(new File((String) map.get("path")));

                        // Each ratio goes through radioTransform, so a missing key gives 0 and a
                        // numeric string such as "0.1" gives 0.1f.
                        bgTopRatio = radioTransform(map, "topRatio");
                        bgBottomRatio = radioTransform(map, "bottomRatio");
                        bgLeftRatio = radioTransform(map, "leftRatio");
                        bgRightRatio = radioTransform(map, "rightRatio");
                        // Like the JSON branch, a map without "alpha" keeps the 1.0 default.
                        if (map.containsKey("alpha")) {
                            bgAlpha = radioTransform(map, "alpha");
                        }

                        // Back and close images are read only when frameImage has a path; their
                        // "path" values are used as file paths as given, whereas the JSON branch
                        // prefixes the JSON file's directory.
                        if (browserBGMap.containsKey("backImage")) {
                            Map<String, Object> backImageMap = browserBGMap.get("backImage");
                            backImageUri = Uri.fromFile(new File((String) backImageMap.get("path")));

                            backImageTopRatio = radioTransform(backImageMap, "topRatio");
                            backImageLeftRatio = radioTransform(backImageMap, "leftRatio");
                            backImageHeightRatio = radioTransform(backImageMap, "heightRatio");
                        }

                        if (browserBGMap.containsKey("closeImage")) {
                            Map<String, Object> closeImageMap = browserBGMap.get("closeImage");
                            closeImageUri = Uri.fromFile(new File((String) closeImageMap.get("path")));

                            closeImageTopRatio = radioTransform(closeImageMap, "topRatio");
                            closeImagerRightRatio = radioTransform(closeImageMap, "rightRatio");
                            closeImageHeightRatio = radioTransform(closeImageMap, "heightRatio");
                        }
                    }
                } else {
                    // Reached when the map is null or has no "frameImage" key.
                    if (!TextUtils.isEmpty(frameJSONPath)) {
                        InputStream inputStream = null;
                        // Paths under the "/android_asset/" prefix are read from the app's assets:
                        // "/android_asset/frame/f.json" splits into "" and "frame/f.json", and the
                        // second part is opened as the asset name.
                        if (frameJSONPath.startsWith("/android_asset/")) {
                            String s = frameJSONPath.split("/android_asset/")[1];
                            inputStream = activity.getAssets().open(s);//得到数据的输入流
                        } else {
                            // A plain file path that does not exist leaves inputStream null, so
                            // json stays null and no frame is built.
                            if (new File(frameJSONPath).exists()) {
                                inputStream = new FileInputStream(frameJSONPath);
                            }
                        }
                        String json = null;
                        if (inputStream != null) {
                            ByteArrayOutputStream bos = new ByteArrayOutputStream();
                            try {
                                // Copies the stream in 1024-byte chunks until read returns -1.
                                byte[] buffer = new byte[1024];
                                int len;

                                while ((len = inputStream.read(buffer)) != -1) {
                                    bos.write(buffer, 0, len);
                                }

                                // Bytes are decoded with the platform default charset.
                                json = new String(bos.toByteArray());
                            } finally {
                                // Both streams are closed in finally even when reading throws;
                                // errors from close are only printed.
                                try {
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                    bos.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                        if (json != null) {
                            JSONObject jsonObject = new JSONObject(json);
                            // Directory of the JSON file, with its trailing slash: for
                            // "/sdcard/f/frame.json" the last segment is "frame.json", giving
                            // "/sdcard/f/". Image paths inside the JSON are appended to it, so
                            // they are relative to the JSON file.
                            String fileParentPath = frameJSONPath.substring(0, frameJSONPath.lastIndexOf(Uri.parse(frameJSONPath).getLastPathSegment()));
                            // Absent keys, or values that are not JSON objects, are skipped.
                            // backImage and closeImage are read only inside this block, so they
                            // are ignored without a frameImage object.
                            if (jsonObject.has("frameImage") && jsonObject.get("frameImage") instanceof JSONObject) {
                                JSONObject temp = jsonObject.getJSONObject("frameImage");
                                // Unlike the map branch, ratios are read even without a path, but
                                // then bgUri stays null and no frame is built.
                                if (temp.has("path")) {
                                    bgUri = Uri.fromFile(new File(fileParentPath + temp.getString("path")));
                                }

                                if (temp.has("topRatio")) {
                                    // getDouble narrowed to float; a non-numeric value throws
                                    // JSONException, which the catch below turns into no frame.
                                    bgTopRatio = (float) temp.getDouble("topRatio");
                                }

                                if (temp.has("leftRatio")) {
                                    bgLeftRatio = (float) temp.getDouble("leftRatio");
                                }

                                if (temp.has("bottomRatio")) {
                                    bgBottomRatio = (float) temp.getDouble("bottomRatio");
                                }

                                if (temp.has("rightRatio")) {
                                    bgRightRatio = (float) temp.getDouble("rightRatio");
                                }

                                if (temp.has("alpha")) {
                                    // A missing "alpha" keeps the 1.0f default.
                                    bgAlpha = (float) temp.getDouble("alpha");
                                }

                                if (jsonObject.has("backImage") && jsonObject.get("backImage") instanceof JSONObject) {
                                    temp = jsonObject.getJSONObject("backImage");

                                    if (temp.has("path")) {
                                        backImageUri = Uri.fromFile(new File(fileParentPath + temp.getString("path")));
                                    }

                                    if (temp.has("topRatio")) {
                                        backImageTopRatio = (float) temp.getDouble("topRatio");
                                    }

                                    if (temp.has("leftRatio")) {
                                        backImageLeftRatio = (float) temp.getDouble("leftRatio");
                                    }

                                    if (temp.has("heightRatio")) {
                                        backImageHeightRatio = (float) temp.getDouble("heightRatio");
                                    }
                                }

                                if (jsonObject.has("closeImage") && jsonObject.get("closeImage") instanceof JSONObject) {
                                    temp = jsonObject.getJSONObject("closeImage");

                                    if (temp.has("path")) {
                                        closeImageUri = Uri.fromFile(new File(fileParentPath + temp.getString("path")));
                                    }

                                    if (temp.has("topRatio")) {
                                        closeImageTopRatio = (float) temp.getDouble("topRatio");
                                    }

                                    if (temp.has("rightRatio")) {
                                        closeImagerRightRatio = (float) temp.getDouble("rightRatio");
                                    }

                                    if (temp.has("heightRatio")) {
                                        closeImageHeightRatio = (float) temp.getDouble("heightRatio");
                                    }

                                }

                            }
                        }
                    }
                }
                // Everything hinges on the frame image: without bgUri the back and close images
                // are discarded too.
                if (bgUri != null) {
                    // The first argument is always true here; a back or close image left unset is
                    // passed as a null Uri with 0 ratios.
                    HWYBG = new HWYBrowserBG(true, bgUri, bgTopRatio, bgBottomRatio, bgLeftRatio, bgRightRatio, backImageUri,
                            backImageTopRatio, backImageLeftRatio, backImageHeightRatio, closeImageUri, closeImageTopRatio,
                            closeImagerRightRatio, closeImageHeightRatio, bgAlpha);
                } else {
                    HWYBG = null;
                }
            } else {
                HWYBG = null;
            }
        } catch (Exception e2) {
            // Frame errors are only logged, not uploaded, and the launch continues with HWYBG
            // null; only an exception thrown while logging aborts the launch.
            Exception ee = e2;
            try {
                Log.d(TAG, "openUrl: ee " + ee.getMessage());
                ee.printStackTrace();
                HWYBG = null;
            } catch (Exception e) {
                UploadLogger.getInstance().upload(e);
                return;
            }
        }


        try {
            // startIntent always runs on the main thread: directly when already there, otherwise
            // posted through mHandler.
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                // Copied into final locals so the anonymous Runnable can capture them.
                final HWYBrowserBG browserBG = HWYBG;
                final HWYConstant.Orientation orientation = screenMode;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reads mParameterMap when the runnable executes, so it sees whatever the
                        // most recent fillData has left in the shared map at that moment.
                        BrowserParcel browserParcel = new BrowserParcel(finalUrl, backgroundColor,
                                statusBarColor, mParameterMap, callback);
                        HWYBrowserActivity.startIntent(activity, browserParcel, orientation, browserBG);
                    }
                });
            } else {
                // On the main thread closeCallback still holds the callback stored at the top of
                // this same call.
                BrowserParcel browserParcel = new BrowserParcel(finalUrl, backgroundColor,
                        statusBarColor, mParameterMap, closeCallback);
                HWYBrowserActivity.startIntent(activity, browserParcel, screenMode, HWYBG);
            }
        } catch (Exception e) {
            // Launch failures are uploaded and not rethrown, so callers get no signal.
            UploadLogger.getInstance().upload(e);
        }
    }

    /**
     * Reads a key as a float: a String is parsed with Float.parseFloat ("0.25" gives 0.25f), a
     * Number is converted with floatValue (Integer 1 gives 1.0f), and anything else is cast to
     * Float. A null map or a missing key gives 0. An unparsable string throws
     * NumberFormatException, which the frame block in openUrl catches.
     */
    private float radioTransform(Map<String, Object> paramMap, String key) {
        return null != paramMap && paramMap.containsKey(key) ?
                ((paramMap.get(key) instanceof String) ?
                        Float.parseFloat((String) paramMap.get(key)) :
                        (paramMap.get(key) instanceof Number ?
                                ((Number) paramMap.get(key)).floatValue() :
                                (Float) paramMap.get(key)))
                : 0;
    }

    /**
     * Null or empty urls go straight to HWY_URL; otherwise the result is new
     * WebAddress(url).toString(), with any exception from WebAddress also falling back to HWY_URL.
     */
    private String generateUrl(String url) {
        if (null == url || TextUtils.isEmpty(url)) {
            return HWY_URL;
        }
        try {
            return new WebAddress(url).toString();
        } catch (Exception e) {
            return HWY_URL;
        }
    }

    /**
     * Rebuilds the shared map from scratch: only the fixed keys below are copied, so extra caller
     * keys are dropped and absent ones are stored as null values, which HashMap accepts.
     */
    private void fillData(Context context, Map<String, String> params) {
        mParameterMap.clear();
        mParameterMap.put("uuid", params.get("uuid"));
        mParameterMap.put("token", params.get("token"));
        mParameterMap.put("appid", params.get("appid"));
        mParameterMap.put("channelid", params.get("channelid"));
        mParameterMap.put("productid", params.get("productid"));
        mParameterMap.put("rzType", params.get("rzType"));
        mParameterMap.put("uid", params.get("uid"));
        mParameterMap.put("headurl", params.get("headurl"));
        mParameterMap.put("rolename", params.get("rolename"));
        mParameterMap.put("roleid", params.get("roleid"));
        mParameterMap.put("sex", params.get("sex"));
        mParameterMap.put("serverid", params.get("serverid"));
        mParameterMap.put("mac", params.get("mac"));
        mParameterMap.put("sdkv", params.get("sdkv"));
        mParameterMap.put("ycuid", params.get("ycuid"));

        // These two get defaults instead of null: the device's Build.MODEL and an empty string.
        String model = params.get("model");
        String server = params.get("servername");

        if (model == null || TextUtils.isEmpty(model)) {
            model = Build.MODEL;
        }
        mParameterMap.put("model", model);

        if (server == null || TextUtils.isEmpty(server)) {
            server = "";
        }
        mParameterMap.put("servername", server);

        // gamev is the host app's versionName; if the package lookup fails, the key is simply
        // absent from the map.
        PackageManager manager = context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            if (info != null) {
                mParameterMap.put("gamev", info.versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // No separator is inserted: release "11" gives "Android11".
        mParameterMap.put("os", "Android" + Build.VERSION.RELEASE);
        // Display size in pixels as width*height, for example "1080*2340".
        mParameterMap.put("resolution", context.getResources().getDisplayMetrics().widthPixels + "*" + context.getResources().getDisplayMetrics().heightPixels);
        mParameterMap.put("appv", BUILD_VERSION);
        // Resolves the theme's actionBarSize attribute to a resource id, then converts that
        // dimension to pixels.
        TypedValue tv = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);
        int actionBarHeight = context.getResources().getDimensionPixelSize(tv.resourceId);
        mParameterMap.put("topBarHeight", String.valueOf(actionBarHeight));
        // System dimension "status_bar_height" from the android package; getIdentifier returns 0
        // when it is not found, leaving statusHeight at 0.
        int resourceId = context.getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight = 0;
        if (resourceId > 0) {
            statusHeight = context.getApplicationContext().getResources().getDimensionPixelSize(resourceId);
        }
        // Both heights are sent as decimal strings in pixels.
        mParameterMap.put("statusHeight", String.valueOf(statusHeight));
    }

}
