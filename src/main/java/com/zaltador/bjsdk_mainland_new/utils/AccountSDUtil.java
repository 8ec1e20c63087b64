/*
 * Keeps the list of saved login accounts in step between the preference-backed store
 * (AccountSharePUtils) and a JSON file on external storage, in a "hwy" folder, named by the app
 * package name plus a suffix. writeFile and getFiles are the raw file layer. getAccountList,
 * setAccountList and removeAccount map the account file to an ordered uid-to-PassPort map.
 * getSDKConfig and setSDKConfig do the same for a string-to-string config file. initAccountInfo
 * runs after the permission check: it copies file accounts missing from preferences into
 * preferences, then may rebuild the file from preferences through tranSPToSD. updateAccountList
 * runs for the current passport: it drops other accounts with the same display name, then writes
 * that passport last in the file map.
 */
package com.zaltador.bjsdk_mainland_new.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.zaltador.bjsdk_mainland_new.app.tools.BJMGFSDKTools;
import com.zaltador.collect.tools.AcquisitionTools;
import com.zaltador.collect.utils.Utils;
import com.jalvivel.foundation.bean.PassPort;
import com.jalvivel.foundation.tools.BaseSdkTools;
import com.jalvivel.foundation.utils.AccountSharePUtils;
import com.jalvivel.foundation.utils.AccountUtil;
import com.jalvivel.foundation.utils.FileUtil;
import com.jalvivel.foundation.utils.SpUtil;
import com.obbedex.ft_fastjson.JSON;
import com.obbedex.ft_fastjson.TypeReference;
import com.obbedex.ft_logger.LogProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AccountSDUtil {
	/**
	 * Suffix added to the package name to form the file name; for example, package
	 * "com.example.game" gives "com.example.game.obbedex".
	 */
	private static final String FILE_NAME_ACCOUNT=".obbedex";
	private static final String FILE_SDK_CONFIG=".ftconfig";
	private final static String TAG="AccountSDUtil";
	private static AccountSDUtil accountSDUtil=null;
	private String lastCurrentMills;
	
	private AccountSDUtil(){}
	
	public static AccountSDUtil getInstance(){
		if(null==accountSDUtil){
			synchronized (AccountSDUtil.class) {
				accountSDUtil = new AccountSDUtil();
			}
		}
		
		return accountSDUtil;
	}
	
	/**
	 * The preference flag "LOCAL_ACCOUNT_FILE_EXIST" remembers that the account file was seen
	 * once. If the flag is "1" but the file is now missing, a deletion event is reported. This
	 * class only ever sets the flag to "1", so every later call made while the file is still
	 * missing reports again.
	 */
	public void uploadFileStatus(Context context){
        try {
            File sdDirFile=new File(FileUtil.SDCardRoot + "hwy");
            if (!sdDirFile.exists()) {
                sdDirFile.mkdir();
            }
            String currentAppPackageName = Utils.getCurrentAppPackageName(context);
            File file = new File(sdDirFile, currentAppPackageName + FILE_NAME_ACCOUNT);
            if (!file.exists() && SpUtil.getStringValue(context, "LOCAL_ACCOUNT_FILE_EXIST","").equals("1")){
                LogProxy.d(TAG, "BASE_ACCOUNT_FILE_NOT_EXIST");
                AcquisitionTools.getInstance().collectNetWorkError(context, "deleteBaseAccountFile", "100", "003", "base account file has been deleted");
            }else if (file.exists()){
                SpUtil.setStringValue(context, "LOCAL_ACCOUNT_FILE_EXIST", "1");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
	/**
	 * Replaces the whole file with the bytes of data in the platform default charset. It does
	 * nothing when external storage is not mounted, and any exception is swallowed, so callers get
	 * no failure signal.
	 */
	public void writeFile(Context context,String data,String fName){
		FileOutputStream fout = null;
		LogProxy.d(TAG,"start write file");
		try {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File sdDirFile=new File(FileUtil.SDCardRoot + "hwy");
				if (!sdDirFile.exists()) {
					sdDirFile.mkdir();
				}
				String currentAppPackageName = Utils.getCurrentAppPackageName(context);
				File file = new File(sdDirFile, currentAppPackageName + fName);
				if (!file.exists()) {
					try {
						file.createNewFile();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				fout = new FileOutputStream(file);
				byte[] bytes = data.getBytes();
				fout.write(bytes);
			}
		} catch (Exception e) {

		} finally {
			try {
				if(fout!=null)
				fout.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Reads line by line and adds "\n" after each line, so a file holding "a" returns "a\n". It
	 * returns "" when storage is unmounted, the file is absent or the read fails, and callers
	 * treat "" as "no data".
	 */
	public String getFiles(Context context,String fName) {
		LogProxy.d(TAG,"start write file");
		String fileContent = "";
		try {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {

				File sdDirFile=new File(FileUtil.SDCardRoot + "hwy");
				if (!sdDirFile.exists()) {
					sdDirFile.mkdir();
				}
				String currentAppPackageName = Utils.getCurrentAppPackageName(context);
				File file = new File(sdDirFile, currentAppPackageName + fName);
				if (file.exists()) {
					FileInputStream fin = null;
					InputStreamReader is = null;
					BufferedReader reader = null;
					try {
						fin = new FileInputStream(file);
						is = new InputStreamReader(fin);
						reader = new BufferedReader(is);
						String line = null;
						while ((line = reader.readLine()) != null) {
							fileContent += line +"\n";
						}
					} catch (FileNotFoundException e) {
						LogProxy.d(TAG, "The File doesn't not exist.");
					} catch (IOException e) {
						LogProxy.d(TAG, e.getMessage());
					} finally {
						if(reader!=null){
						    reader.close();
						}
						if(is!=null){
						    is.close();
						}
						if(fin!=null){
						    fin.close();
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return fileContent;
	}

	/**
	 * 處理賬號登陸到游戲：

	 1.从SP读取登陆记录   2.从外部存储上读
	 */
	public void initAccountInfo(final Activity activity) {

		// Without the permissions nothing is read or synced.
		if(!BJMGFSDKTools.getInstance().requestPermissions(activity)){
			return;
		}
		uploadFileStatus(activity);
		// One list comes from preferences and one from the file, and either may be null.
		List<PassPort> passPorts=AccountSharePUtils.getLocalAccountList(activity);
		Map<String,PassPort> accountList = AccountSDUtil.getInstance().getAccountList(activity);
		if(passPorts==null && accountList==null){
			return;
		}
		try {
			// Only the file has accounts, so each one is copied into preferences. A missing time
			// is replaced with the current time plus the loop index, so three accounts without
			// times get t, t+1 and t+2 and stay distinct.
			if(accountList!=null&&passPorts==null){
				Set<String> uids=accountList.keySet();
				int i=0;
				for (String key : uids) {
					PassPort passPort = accountList.get(key);
					String passPortTime = passPort.getTime();
					if(TextUtils.isEmpty(passPortTime)){
						passPortTime = (System.currentTimeMillis()+i)+"";
					}
					AccountSDUtil.saveAccountToSP(activity,key, JSON.toJSONString(passPort),passPortTime);
					i++;
				}
			}else if(accountList!=null&&passPorts!=null){
				List<String> spUids=null;
				spUids=getUidStr(passPorts);
				Set<String> sdUids = accountList.keySet();
				boolean flag = false;
				int i=0;
				for (String key : sdUids) {
					// Only uids that are in the file but not in preferences are added.
					if(!spUids.contains(key)){
						PassPort passPort = accountList.get(key);
						String passPortTime = passPort.getTime();
						if(TextUtils.isEmpty(passPortTime)){
							passPortTime = (System.currentTimeMillis()+i)+"";
						}
						saveAccountToSP(activity, key, JSON.toJSONString(passPort), passPortTime);
						i++;
						flag = true;
					}
				}
				// Once something has been added, every existing preference account is removed and
				// saved again, in reversed order, after the new ones. Fallback times here start
				// 100 ms later, for example t+100, t+101.
				if(flag){
					Collections.reverse(passPorts);
					for(i=0;i<passPorts.size();i++){
						PassPort passPort = passPorts.get(i);
						AccountUtil.remove(activity,passPort.getUid());
						String passPortTime = passPort.getTime();
						if(TextUtils.isEmpty(passPortTime)){
							passPortTime = (System.currentTimeMillis()+i+100l)+"";
						}
						saveAccountToSP(activity, passPort.getUid(), JSON.toJSONString(passPort), passPortTime);
					}
				}
				// If the counts still differ, the file is rebuilt from preferences.
				if(AccountSharePUtils.getLocalAccountList(activity).size()!=accountList.size()){
						tranSPToSD(activity);
				}
				
			}else{
				// Only preferences have accounts, so they are written to the file.
				tranSPToSD(activity);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Returns an empty list rather than null, so the contains check in initAccountInfo needs no
	 * null check.
	 */
	private List<String> getUidStr(List<PassPort> passPorts) {
		List<String> spUids=null;
		if(passPorts==null||passPorts.size()==0){
			spUids=new ArrayList<String>();
		}else{
			try{
				spUids=new ArrayList<String>();
				for(int i=0;i<passPorts.size();i++){
					spUids.add(passPorts.get(i).getUid());
				}
			}catch (Exception e){
				e.printStackTrace();
			}
		}
		return spUids;
	}
	
	/**
	 * Stores the entry as "json,time". An empty key or value is skipped without any error.
	 */
	public static void saveAccountToSP(Context context,String key,String value,String time){
		if(TextUtils.isEmpty(key)||TextUtils.isEmpty(value)){
			return;
		}

            LogProxy.d(TAG,time);
            AccountSharePUtils.put(context,key,value+","+time);
	}

	/**
	 * Replaces the file's entire contents with the preference accounts. It does nothing when the
	 * preference list is null, and if a uid repeats, the later passport wins.
	 */
	public void tranSPToSD(Context context){
		List<PassPort> passPorts=AccountSharePUtils.getLocalAccountList(context);
		Map<String, PassPort> accountList = AccountSDUtil.getInstance().getAccountList(context);
		if(passPorts==null){
			return;
		}
		try{
			if(accountList!=null){
				accountList.clear();
			}else{
				accountList=new LinkedHashMap<String, PassPort>();
			}
			// The preference order is flipped before insertion, so the file map iterates in the
			// opposite order to getLocalAccountList.
			Collections.reverse(passPorts);
			for(PassPort passPort : passPorts){
                accountList.put(passPort.getUid(), passPort);
            }
			AccountSDUtil.getInstance().setAccountList(context, accountList);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	//有手机号用手机号，没有手机号用用户名
	private String getShowName(PassPort passPort){
		// A mobile value that is empty but not null still takes the place of the username.
		if(passPort.getMobile()!=null){
			return passPort.getMobile();
		}
		return passPort.getPp();
	}
	
	
	/**
	 * Removes from both stores every saved account, apart from the current one, whose display name
	 * matches the current one's, so one name is not listed twice.
	 */
	private void removeOldAccount(Context context){
		PassPort currentPassPort = BaseSdkTools.getInstance().getCurrentPassPort();
		String showName = getShowName(currentPassPort);
		
		List<PassPort> passPorts = AccountSharePUtils.getLocalAccountList(context);
		
		for(PassPort item:passPorts){
			if(TextUtils.equals(item.getUid(), currentPassPort.getUid())){
				continue;
			}
			if(TextUtils.equals(getShowName(item), showName)){
				AccountUtil.remove(context, item.getUid());
				AccountSDUtil.getInstance().removeAccount(context, item);
			}
		}
	}

	/**
	 * @Description: 将当前登陆的账号存入外部存储的账号Map
	 * @return: void
	 */
	public void updateAccountList(Context context) {
		try{
			removeOldAccount(context);
			PassPort currentPassPort = BaseSdkTools.getInstance().getCurrentPassPort();
			if(currentPassPort!=null){
				Map<String, PassPort> passPortMap = getAccountList(context);
				if(passPortMap!=null){
					// Removing and then putting again moves the uid to the end of the
					// LinkedHashMap order, so the latest login comes last; a plain put would keep
					// its old position.
					if(passPortMap.containsKey(currentPassPort.getUid())){
						passPortMap.remove(currentPassPort.getUid());
						passPortMap.put(currentPassPort.getUid(), currentPassPort);
					}else{
						passPortMap.put(currentPassPort.getUid(), currentPassPort);
					}
					writeFile(context,JSON.toJSONString(passPortMap),FILE_NAME_ACCOUNT);
				}else{
					// When the file gives no map, the file is rebuilt from preferences instead.
					tranSPToSD(context);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when the file is missing or empty or its JSON fails to parse. LinkedHashMap
	 * keeps the file's order.
	 */
	public Map<String, PassPort> getAccountList(Context context) {
        String files = getFiles(context,FILE_NAME_ACCOUNT);
		Map<String, PassPort> accountList =null;
		if(!TextUtils.isEmpty(files)){
			try {
	       accountList = JSON.parseObject(files, new TypeReference<LinkedHashMap<String, PassPort>>(){});
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return accountList;
    }

	/**
	 * A null map is ignored; any other map replaces the file.
	 */
	public void setAccountList(Context context,Map<String, PassPort> info){
		if(null==info){
			return ;
		}
		String load = JSON.toJSONString(info);
        writeFile(context,load,FILE_NAME_ACCOUNT);
    }

	/**
	 * The file is rewritten only when the uid is present.
	 */
	public void removeAccount(Context context,PassPort passPort){
		try{
			Map<String, PassPort> accountList = getAccountList(context);
			if(passPort!=null && accountList!=null && accountList.containsKey(passPort.getUid())){
				accountList.remove(passPort.getUid());
				writeFile(context, JSON.toJSONString(accountList),FILE_NAME_ACCOUNT);
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Keeps one value mirrored in preferences and the config file. If the file holds "abc" and
	 * preferences are empty, preferences get "abc" and "abc" is returned. If only preferences hold
	 * it, it is copied into the file. If neither holds it, "" is returned.
	 */
	public String getUuid(Context context,String key){
		String configForKey = getSDKConfigForKey(context,key);
		if(!TextUtils.isEmpty(configForKey)){
			if(SpUtil.getStringValue(context, key, "").equals("")){
				SpUtil.setStringValue(context, key, configForKey);
			}
		}else{
			if(!SpUtil.getStringValue(context, key, "").equals("")){
				savaSDKConfigForKey(context, key, SpUtil.getStringValue(context, key, ""));
			}
		}
		return SpUtil.getStringValue(context, key, "");
	}
	public String getSDKConfigForKey(Context context,String key){
		String uuid="";
		Map<String, String> sdkConfig = getSDKConfig(context);
		if(sdkConfig!=null && sdkConfig.containsKey(key)){
			uuid=sdkConfig.get(key);
		}
		return uuid;
	}
	
	/**
	 * A key that is already present is never overwritten, yet the file is rewritten even when
	 * nothing changed.
	 */
	public void savaSDKConfigForKey(Context context,String key,String value){
		try{
			Map<String, String> sdkConfig = getSDKConfig(context);
			if(!sdkConfig.containsKey(key) && !TextUtils.isEmpty(value)){
				sdkConfig.put(key, value);
			}
			setSDKConfig(context, sdkConfig);
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	private void setSDKConfig(Context context,Map<String, String> info){
		if(null==info){
			return ;
		}
		String load = JSON.toJSONString(info);
		writeFile(context,load,FILE_SDK_CONFIG);
    }
	/**
	 * Returns an empty map when the file is missing or empty.
	 */
	private Map<String, String> getSDKConfig(Context context){
		Map<String, String> hashMap=new LinkedHashMap<String, String>();
		String files = getFiles(context,FILE_SDK_CONFIG);
		if(!TextUtils.isEmpty(files)){
			hashMap = JSON.parseObject(files, new TypeReference<LinkedHashMap<String, String>>(){});
		}
		return hashMap;
	}
	
}
