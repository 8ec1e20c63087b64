/*
 * Checks how BaseSdkTools and BaseDomainUtility read settings: values from the project settings
 * asset, a domain JSON cached in shared preferences, and a service domain whose scheme follows the
 * network env. Static and singleton state outlives each test, so reset puts the env back to HTTP,
 * clears the domain and empties the cached JSON.
 */
package com.jalvivel.foundation.tools;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.jalvivel.foundation.config.NetWorkEnvConstants;
import com.jalvivel.foundation.config.SdkSettings;
import com.jalvivel.foundation.utils.BaseDomainUtility;
import com.jalvivel.foundation.utils.SpUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SdkDomainTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        BaseSdkTools.setNetWorkProxyEnv(NetWorkEnvConstants.HTTP);
        BaseSdkTools.getInstance().setServiceSdkDomain(null);
        SpUtil.setStringValue(context, "domain_json", "");
    }

    @Test
    public void hwyParamsOfTheProjectSettingsFeedTheDomainConfig() {
        // src/main/assets/project_info.json: components.hwy
        assertEquals("10001", SdkSettings.get(context, "gf_app_game_id", ""));
        assertEquals("0", BaseDomainUtility.getInstance().getOneKeyShowFlag(context));

        // Stored domain JSON overrides the default flag of 0, and a flag of 1 turns on the
        // easy-login switch.
        SpUtil.setStringValue(context, "domain_json", "{\"one_key_show_flag\":\"1\"}");
        assertEquals("1", BaseDomainUtility.getInstance().getOneKeyShowFlag(context));
        assertEquals(true, BaseSdkTools.getInstance().getIsShowEasyLoginSwitch(context));
    }

    @Test
    public void domainWithoutSchemeFollowsTheHttpsSetting() {
        BaseSdkTools.getInstance().setServiceSdkDomain("127.0.0.1:8086");
        assertEquals("http://127.0.0.1:8086", BaseSdkTools.getInstance().getServiceSdkDomain());
        BaseSdkTools.setNetWorkProxyEnv(NetWorkEnvConstants.HTTPS);
        assertEquals("https://127.0.0.1:8086", BaseSdkTools.getInstance().getServiceSdkDomain());
        BaseSdkTools.getInstance().setServiceSdkDomain("http://127.0.0.1:9");
        assertEquals("http://127.0.0.1:9", BaseSdkTools.getInstance().getServiceSdkDomain());
    }
}
