/*
 * Checks the account store in the foundation utilities on a Robolectric application. Accounts
 * saved through AccountUtil come back from AccountSharePUtils newest-first, and saveAccounts keeps
 * the order of the map it is given. A uuid created by AccountSDFileUtil is written both to
 * preferences and to a config file on external storage, and it is copied back into preferences
 * once they are wiped. Each test reads and writes the store through the same application context.
 */
package com.jalvivel.foundation.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.jalvivel.foundation.bean.PassPort;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SavedAccountsTest {

    /**
     * The Robolectric application; the utilities under test keep their preferences and files
     * behind it.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a PassPort's JSON with the token "t-" plus the uid, so a lookup can show which record
     * came back (uid "2" gives "t-2").
     */
    private static String passport(String uid, String pp) {
        PassPort p = new PassPort();
        p.setUid(uid);
        p.setPp(pp);
        p.setToken("t-" + uid);
        return JSON.toJSONString(p);
    }

    @Test
    public void lastSavedAccountComesFirstAndSurvivesInPreferences() throws Exception {
        // With nothing saved, the list is null rather than empty; the order checks below start
        // from this empty store.
        assertNull(AccountSharePUtils.getLocalAccountList(context));
        AccountUtil.saveAccount(context, "1", passport("1", "alice"));
        // The short pauses put the saves at different moments before their order is checked.
        Thread.sleep(2);
        AccountUtil.saveAccount(context, "2", passport("2", "bob"));
        Thread.sleep(2);
        // Logging in again with alice: remove then save, as RnSdkModule.saveAccount does.
        AccountUtil.remove(context, "1");
        AccountUtil.saveAccount(context, "1", passport("1", "alice"));

        // Three saves and one remove leave two entries: alice, saved last, comes first and bob
        // second.
        List<PassPort> list = AccountSharePUtils.getLocalAccountList(context);
        assertEquals(2, list.size());
        assertEquals("alice", list.get(0).getPp());
        assertEquals("bob", list.get(1).getPp());
        // The raw entries under this preference key match the list, so the earlier alice record
        // left no copy behind.
        assertEquals(2, AccountSharePUtils.getAll(context, "BJMGF_NEW_SDK_USER").size());
        assertEquals("t-2", AccountUtil.getPassportByUid(context, "2").getToken());

        // Removing uid "2" clears the lookup by uid and the list at the same time.
        AccountUtil.remove(context, "2");
        assertNull(AccountUtil.getPassportByUid(context, "2"));
        assertEquals(1, AccountSharePUtils.getLocalAccountList(context).size());
    }

    @Test
    public void mergedAccountsKeepTheGivenOrder() {
        // A LinkedHashMap keeps "9" ahead of "8", and the list is expected to follow that
        // insertion order.
        Map<String, String> merged = new LinkedHashMap<>();
        merged.put("9", passport("9", "newest"));
        merged.put("8", passport("8", "older"));
        AccountUtil.saveAccounts(context, merged);
        List<PassPort> list = AccountSharePUtils.getLocalAccountList(context);
        assertEquals("newest", list.get(0).getPp());
        assertEquals("older", list.get(1).getPp());
    }

    @Test
    public void sdkConfigOnExternalStorageRestoresPreferencesAfterReinstall() {
        // The returned uuid must equal both the preference value and the value read from the SD
        // config.
        String uuid = AccountSDFileUtil.getInstance().dealSDKInfo(context, "uuid");
        assertEquals(uuid, SpUtil.getStringValue(context, "uuid", ""));
        assertEquals(uuid, AccountSDFileUtil.getInstance().getSDKConfigForKey(context, "uuid"));

        // Reinstall: preferences are gone, the file in <sdcard>/hwy stays.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().clear().commit();
        // With preferences cleared, the same uuid can only come from the file, and dealSDKInfo
        // writes it back to preferences.
        assertEquals(uuid, AccountSDFileUtil.getInstance().dealSDKInfo(context, "uuid"));
        assertEquals(uuid, SpUtil.getStringValue(context, "uuid", ""));
        // The config lives at <SD root>/hwy/<package name>.ftconfig; it is deleted so its uuid
        // does not reach another test.
        File file = new File(FileUtil.SDCardRoot + "hwy", context.getPackageName() + ".ftconfig");
        assertEquals(true, file.exists());
        file.delete();
    }
}
