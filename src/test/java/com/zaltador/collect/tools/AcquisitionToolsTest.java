/*
 * Checks that AcquisitionTools passes click events and network errors to the collection component
 * registered for CollectionProtocol, which keeps each one as a formatted line.
 */
package com.zaltador.collect.tools;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.dratetor.router.collect.HWYCollectComponent;
import com.dratetor.router.helper.ComponentHelper;
import com.dratetor.router.protocol.function.CollectionProtocol;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AcquisitionToolsTest {

    @Test
    public void clicksAndNetworkErrorsReachTheRegisteredCollectionComponent() {
        Context context = RuntimeEnvironment.getApplication();
        HWYCollectComponent collect = (HWYCollectComponent) ComponentHelper.getByClass(CollectionProtocol.class);
        List<String> collected = collect.getCollected();
        // The list may already hold lines from start-up, so the new lines are found by their
        // offset from this size.
        int before = collected.size();

        AcquisitionTools.getInstance().collectAccountRegisterAndLoginClickEvent(context, "login_page", "login_btn", "alice");
        AcquisitionTools.getInstance().collectNetWorkError(context, "/user/login", "98", "1001", "密码错误");

        assertEquals(before + 2, collected.size());
        assertEquals("event em=login_page,ep=login_btn,au=click,eb=alice,askType=,errorInfo=", collected.get(before));
        // For a network error the path goes to em, the last code to ep, the first code to askType,
        // and the message to both eb and errorInfo.
        assertEquals("network_error em=/user/login,ep=1001,au=network_error,eb=密码错误,askType=98,errorInfo=密码错误",
                collected.get(before + 1));
    }
}
