/*
 * Polls a red-dot endpoint on a timer and syncs the local HWYRedDot store with the result.
 * requestParam parses the user parameters, initialises USdk with them and registers user info; it
 * also keeps the map as a fallback. run builds a query from the browser's parameter map (or that
 * fallback) and from USdk's app id, token and operator id. From the reply it drops local keys the
 * server no longer lists, stores entries with newer stamps, and tells HWYObservable to refresh.
 * run does nothing unless a map is available and USdk reports all three credentials.
 */
package com.gf.sdk.client.browser.task;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.gf.sdk.client.browser.HWYBrowser;
import com.gf.sdk.client.browser.HWYConstant;
import com.gf.sdk.client.browser.model.HWYRedDot;
import com.gf.sdk.client.usdk.IUSdkCallback;
import com.gf.sdk.client.usdk.USdk;
import com.gf.sdk.client.utils.http.HttpUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class HWYTimerTask extends TimerTask {

    private static final String TAG = "HWYBrowser_"+ HWYTimerTask.class.getName();
    /**
     * 10 * 60 * 1000 = 600000 ms, ten minutes. run compares it with HWYBrowser.period to decide
     * whether to restart the task.
     */
    public long period = 10 * 60 * 1000;
    /**
     * Used by run only when HWYBrowser's own parameter map is null or empty.
     */
    private Map<String, String> reddot_params;

    public void requestParam(Map<String, String> params){
        reddot_params = params;
        // params must not be null. A missing key yields null, which the defaults below absorb.
        String str_appid = params.get("appid");
        String str_channelid = params.get("channelid");
        String str_ycuid = params.get("ycuid");
        String str_token = params.get("token");
        String str_uuid = params.get("uuid");
        String str_uid = params.get("uid");
        String str_productid = params.get("productid");
        String str_rzType = params.get("rzType");

        String str_rolename = params.get("rolename");
        String str_sex = params.get("sex");
        String str_version = "1.7.0.5";
        // No space is added: release "13" gives "Android13".
        String str_os = "Android" + Build.VERSION.RELEASE;

        String str_roleid = params.get("roleid");
        String str_serverid = params.get("serverid");
        String str_headurl = params.get("headurl");
        String str_mac = params.get("mac");

        //解析数值参数，失败时保留默认值
        int appid = -1;
        // createtime is never read from params, so setAutoRegister always receives 0.
        long roleid = 0;
        long serverid = 0;
        long createtime = 0;
        try{
            // Each value is parsed in its own try, so a bad one keeps only its own default.
            appid = Integer.parseInt(str_appid == null || TextUtils.isEmpty(str_appid) ? "-1" : str_appid);
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            roleid = Long.parseLong(str_roleid == null || TextUtils.isEmpty(str_roleid) ? "0" : str_roleid);
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            serverid = Long.parseLong(str_serverid == null || TextUtils.isEmpty(str_serverid) ? "0" : str_serverid);
        }catch (Exception e){
            e.printStackTrace();
        }

        // Turns a missing channel id into an empty string before it reaches USdk init.
        if(str_channelid == null || TextUtils.isEmpty(str_channelid)){
            str_channelid = "";
        }

        // A non-empty ycuid takes the place of uid.
        if(!TextUtils.isEmpty(str_ycuid)){
            str_uid = str_ycuid;
        }

        if(TextUtils.isEmpty(str_version)){
            str_version = "1.7.0.5";
        }
        if(str_os == null || TextUtils.isEmpty(str_os)){
            str_os = "Android" + Build.VERSION.RELEASE;
        }

        //init
        USdk.getInstance().init( appid,
                str_channelid,
                str_token,
                str_uuid,
                str_uid,
                str_productid,
                str_rzType,
                new IUSdkCallback() {
                    // Token expiry is only logged; nothing here refreshes the token.
                    @Override
                    public void onAccessTokenExpired(int code, String error) {
                        Log.d(TAG, "onAccessTokenExpired: " + "[code: " + code + ",msg:" + error + "]");
                    }
                });
        //更新用户信息
        USdk.getInstance().setAutoRegister(str_rolename,
                str_sex,
                createtime,
                str_version,
                str_os,
                roleid,
                serverid,
                str_version,
                str_headurl,
                str_mac);
    }

    @Override
    public void run() {
        // The whole body is inside the catch because an uncaught exception from a TimerTask would
        // end the java.util.Timer thread and stop all later polls.
        try {
            Log.d(TAG, "run: time " + System.currentTimeMillis());
            Map<String, String> map = HWYBrowser.getInstance().getParameterMap();
            // The browser's current map wins; the one saved by requestParam is the fallback.
            if(map == null || map.size() == 0){
                map = reddot_params;
            }
            if(map == null || map.size() == 0){
                return;
            }

            int appid = USdk.getInstance().getAppId();
            String token = USdk.getInstance().getAccessToken();
            String opr_id = USdk.getInstance().getOprId();

            // The literal string "null" counts as missing for the token and the operator id.
            if(appid == -1 || token == null || token.length() == 0 || token.equalsIgnoreCase("null")
                    || opr_id == null || opr_id.length() == 0 || opr_id.equalsIgnoreCase("null")){
                return;
            }

            StringBuffer buffer = new StringBuffer();
            buffer.append(HWYConstant.getRedDotUrl());
            // Values are appended without URL encoding, and a missing key appends the text "null",
            // as in "&server_id=null".
            buffer.append("?product_id=" + map.get("productid"));
            buffer.append("&server_id=" + map.get("serverid"));
            buffer.append("&role_id=" + map.get("roleid"));
            buffer.append("&appid=" + appid);
            buffer.append("&token=" + token);
            buffer.append("&opr_id=" + opr_id);
            buffer.append("&os=android");

            String url = buffer.toString();
            // The check above guarantees a non-empty token, so replace masks it and never matches
            // an empty string.
            Log.i(TAG, "HWYTimerTask run: url =  " + url.replace(token, "***"));
            String str = HttpUtils.get(url);
            if(str != null){

                JSONObject jo = new JSONObject(str);
                String code = jo.getString("code");
                String msg = jo.getString("msg");
                // code is compared as a string. A missing "code" or "msg" throws and is caught
                // below.
                if(code.equals("0")){
                    String obj = jo.getString("obj");
                    if(obj != null && obj.length() > 0 && !obj.equalsIgnoreCase("null")){

                        JSONObject jsonObject = new JSONObject(obj);
                        JSONArray jsonArray = jsonObject.names();

                        //检查本地移除服务器不存在的key
                        Iterator<String> iterator = HWYRedDot.getInstance().getAll().keySet().iterator();
                        while (iterator.hasNext()){
                            String next = iterator.next();
                            boolean exist = false;
                            for(int i = 0; i < jsonArray.length(); i ++){
                                String key = jsonArray.getString(i);
                                if(key.equals(next)){
                                    exist = true;
                                    break;
                                }
                            }
                            if(!exist){
                                HWYRedDot.getInstance().remove(next);
                            }
                        }

                        //设置数据
                        for(int i = 0; i < jsonArray.length(); i ++){
                            String key = jsonArray.getString(i);
                            JSONObject object = jsonObject.getJSONObject(key);
                            // Each value object must hold numeric "stamp" and "status" or getLong
                            // throws.
                            long stamp = object.getLong("stamp");
                            long status = object.getLong("status");

                            Map<String, Long> data = HWYRedDot.getInstance().getRedDot(key);
                            // Only a strictly newer stamp replaces a stored entry. With local
                            // stamp 5, a server stamp of 5 keeps the old status, while 6 stores
                            // the new stamp and status.
                            if(data == null || stamp > data.get("stamp")){
                                Map<String, Long> d = new HashMap<>();
                                d.put("stamp", stamp);
                                d.put("status", status);
                                HWYRedDot.getInstance().putRedDot(key, d);
                            }
                        }

                        // The refresh runs only when the server returned a non-empty object, after
                        // both removals and updates.
                        HWYObservable.getInstance().refreshRedDot();
                    }
                }
            }
            Log.d(TAG, "run: str = " + str);

            // When this task's period differs from HWYBrowser.period, the current map is passed to
            // startRedDotTask.
            if(period != HWYBrowser.period){
                HWYBrowser.getInstance().startRedDotTask(map);
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, "run: reddot request fail " + e.getMessage());
        }
    }

    @Override
    public boolean cancel() {
        // TimerTask.cancel returns true only if it prevented a scheduled run.
        return super.cancel();
    }
}
