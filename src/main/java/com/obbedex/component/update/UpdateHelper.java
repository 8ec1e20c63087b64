/*
 * Chooses how the app updates itself when an update bean carries a force-update URL: it either
 * hands the URL to a browser or opens an in-app download page that saves the APK to external
 * storage. The choice comes from a remote update mode, and mode "2" splits devices by the last
 * character of their device id. The in-app path builds an UpdateView, hands it the download
 * address and target path through a parameter map, then shows it through the page manager. APK
 * paths are built from one shared root, so removeLocalApkFile can later find the same file.
 */
package com.obbedex.component.update;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.zaltador.collect.tools.AcquisitionTools;
import com.zaltador.collect.utils.Utils;
import com.jalvivel.foundation.bean.UpdateBean;
import com.jalvivel.foundation.ui.page.PageManager;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.PermissionUtils;
import com.jalvivel.foundation.utils.StringUtility;
import com.jalvivel.foundation.utils.ToastUtil;
import com.jalvivel.foundation.utils.Utility;
import com.jalvivel.foundation.widget.dialog.BJMGFDialog;
import com.obbedex.component.update.ui.UpdateView;
import com.obbedex.ft_logger.LogProxy;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class UpdateHelper {
    /**
     * The single shared instance returned by getInstance, created on the first call.
     */
    private static UpdateHelper updateHelper;
    private File sdCardDir;
    private String localFileRoot;

    public static UpdateHelper getInstance(){
        if(updateHelper == null){
            synchronized (UpdateHelper.class){
                updateHelper = new UpdateHelper();
            }
        }
        return updateHelper;
    }
    public UpdateHelper(){
         // The external storage root is read once here, so every path from this instance uses the
         // location as it was at construction.
         sdCardDir = Environment.getExternalStorageDirectory();
         // Root folder for downloaded APKs. It ends with a separator so a file name can be
         // appended directly.
         localFileRoot = sdCardDir + File.separator + "obbedex" + File.separator;
    }

    public void update(Context context, PageManager pageManager, BJMGFDialog bjmgfDialog, UpdateBean updateBean) {
        // An empty force-update URL only shows a toast, and no update is attempted.
        if(!StringUtility.isEmpty(updateBean.getForceUpdateUrl())){
            Uri uri = Uri.parse(updateBean.getForceUpdateUrl());
            // A mode other than "0", "1" or "2" matches no case, so nothing happens.
            switch (BaseDomainUtility.getInstance().getUpdateMode(context)){
                case "0": // 1. 跳转browser更新
                    openBrowser(context, null ,uri);
                    break;
                case "1": // 2. 应用内下载更新
                    // In-app download needs write permission on external storage and a '?' in the
                    // URL, because the download address is carried after it. Otherwise the browser
                    // opens the whole URL.
                    if(PermissionUtils.hasSelfPermissions(context,Manifest.permission.WRITE_EXTERNAL_STORAGE) && updateBean.getForceUpdateUrl().indexOf("?")>-1){
                        //取出?之后的下载地址
                        String param = updateBean.getForceUpdateUrl();
                        // The whole URL is decoded before it is split. For a URL of the form
                        // page?X with X percent-encoded, result is X in plain form.
                        String url = URLDecoder.decode(param);
                        String result = url.substring(url.indexOf("?")+1,url.length());

                        UpdateView updateView = new UpdateView(context, pageManager, bjmgfDialog);
                        Map map = new HashMap();
                        map.put("url",result);
                        // The file name is the package name, an underscore, the target version and
                        // ".apk". For package a.b and version 2.0 it is a.b_2.0.apk under the
                        // root.
                        map.put("path",localFileRoot+context.getPackageName()+"_"+updateBean.getVersion()+".apk");
                        updateView.putParams(map);
                        // The params must be set before the page is shown, because UpdateView
                        // reads them in onCreateView.
                        pageManager.clearTopPage(updateView);
                        AcquisitionTools.getInstance().collectEvent(context,"sdk","update_page","downloader_update","");
                    } else{
                        openBrowser(context, null ,uri);
                    }
                    break;
                case "2": // 3. 按设备号末位决定下载更新或浏览器更新
                    if(PermissionUtils.hasSelfPermissions(context,Manifest.permission.WRITE_EXTERNAL_STORAGE) && updateBean.getForceUpdateUrl().indexOf("?")>-1){
                        //取出?之后的下载地址
                        String param = updateBean.getForceUpdateUrl();
                        String url = URLDecoder.decode(param);
                        String result = url.substring(url.indexOf("?")+1,url.length());
                         String deviceId = Utils.getMainlandDeviceId(context, "hwy");
                        if(!TextUtils.isEmpty(deviceId)){
                            // Takes the last character of the device id; for id 12345678 it is
                            // "8".
                            String randomnum = deviceId.substring(deviceId.length()-1,deviceId.length());
                            // When the whole id is digits, only an even last digit leads to
                            // download. An id ending in 8 downloads, and one ending in 7 falls
                            // through to the browser.
                            if(Utility.isOnlyDigital(deviceId)){
                                if((Integer.parseInt(randomnum)%2) == 0){
                                    //下载
                                    UpdateView updateView = new UpdateView(context, pageManager, bjmgfDialog);
                                    Map map = new HashMap();
                                    map.put("url",result);
                                    map.put("path",localFileRoot+context.getPackageName()+"_"+updateBean.getVersion()+".apk");
                                    updateView.putParams(map);
                                    pageManager.clearTopPage(updateView);
                                    AcquisitionTools.getInstance().collectEvent(context,"sdk","update_page","downloader_update","");
                                    // This break leaves the switch, which skips the browser
                                    // fallback below.
                                    break;
                                }
                            } else if(Utility.isOnlyDigital(randomnum)){
                                    //下载
                                UpdateView updateView = new UpdateView(context, pageManager, bjmgfDialog);
                                Map map = new HashMap();
                                map.put("url",result);
                                map.put("path",localFileRoot+context.getPackageName()+"_"+updateBean.getVersion()+".apk");
                                updateView.putParams(map);
                                pageManager.clearTopPage(updateView);
                                AcquisitionTools.getInstance().collectEvent(context,"sdk","update_page","downloader_update","");
                                break;
                            }
                        }
                    }
                    // Reached when the permission check, the '?' test or the device-id test fails,
                    // or when the id is empty.
                    openBrowser(context, null ,uri);
                    break;
            }

        }
        else {
            ToastUtil.showMessage(context, R.string.ft_component_update_url_is_fail);
        }
    }


    /**
     *  功能描述:启动浏览器打开
     *  参数: Context context, Intent intentParam(未使用), Uri uri
     *  返回: void
     */
    public void openBrowser(Context context, Intent intentParam, Uri uri) {
        try{
            Intent intent = new Intent(Intent.ACTION_VIEW);

            intent.setDataAndNormalize(uri);
            String updateBrowserMode = BaseDomainUtility.getInstance().getUpdateBrowserMode(context);
            // Mode "0" prefers the system browser, and any other mode shows a chooser.
            if(updateBrowserMode.equals("0")){ // 1. 默认Android自带浏览器
                // The system browser is targeted only when its package has a launch intent;
                // otherwise the chooser is used.
                if(context.getPackageManager().getLaunchIntentForPackage("com.android.browser")!= null){  // 系统默认浏览器已经存在
                    intent.setClassName("com.android.browser", "com.android.browser.BrowserActivity"); // 1., 强制打开系统默认浏览器，
                    context.startActivity(intent);
                }
                else{  //  系统没有默认浏览器,弹出应用选择列表框
                    context.startActivity(Intent.createChooser(intent, context.getString(R.string.ft_component_update_open_browser)));
                }
            }
            else{ // 2.  showAppChoose 弹出应用选择列表框,打开浏览器或其他
                context.startActivity(Intent.createChooser(intent, context.getString(R.string.ft_component_update_open_browser)));
            }
            // This event is recorded only when the launch above did not throw.
            AcquisitionTools.getInstance().collectEvent(context,"sdk","update_page","browser_update","");
        }
        catch(Exception e){
            e.printStackTrace();
            // On any failure the error is recorded with code "98" and a plain view intent is
            // started, with no chooser and no class name. This launch sits outside the try.
            AcquisitionTools.getInstance().collectNetWorkError(context ,"browser_update","98","",e.getMessage());
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndNormalize(uri);
            context.startActivity(intent);
        }
    }


    public void removeLocalApkFile(Context context){
        try {
            // Uses the installed version name, so it deletes the APK downloaded for the version
            // now running. The name matches the one built in update.
            File local = new File(localFileRoot +context.getPackageName()+ "_"+Utility.getVersionName(context)+".apk");

            // A missing file, or a directory at that path, is left alone.
            if(local.isFile() && local.exists()){
                local.delete();
            }
        }
        catch (Exception e){

            e.printStackTrace();
        }
    }

    /**
     *  功能描述:检查系统是否允许后台启动
     *  参数: Context.
     *  返回: boolean.
     */
    public boolean canBackgroundStart(Context context) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(
                Context.APP_OPS_SERVICE);
        try {
            // 反射调用隐藏的 checkOpNoThrow(int, int, String)，操作码为 10021
            Method opMethod = ops.getClass()
                    .getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
            int result = (int) opMethod
                    .invoke(ops, 10021, android.os.Process.myUid(), context.getPackageName());
            // Only MODE_ALLOWED counts as allowed; any other mode returns false.
            return result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            // A failure to find or invoke the method is logged and treated as not allowed.
            LogProxy.d("Update","not support");
        }
        return false;
    }

}
