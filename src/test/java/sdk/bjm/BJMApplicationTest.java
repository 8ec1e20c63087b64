/*
 * Checks that Robolectric starts the application class named in the manifest and that the app can
 * reach resources defined in the authorization library.
 */
package sdk.bjm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BJMApplicationTest {

    @Test
    public void bootsFromManifestWithItsResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BJMApplication);
        // The version is already set once the application has started.
        assertEquals("1.0.1", com.jalvivel.foundation.tools.BaseSdkTools.getInstance().getTinkerNewVersion());

        int string = app.getResources().getIdentifier("hwy_dialog_sub", "string", app.getPackageName());
        // Looking the name up in the app's own package yields the library's id, so the library's
        // resources are merged into the app's package.
        assertEquals(com.gf.platform.authorization.R.string.hwy_dialog_sub, string);
        assertEquals("确定", app.getString(string));

        int layout = app.getResources().getIdentifier("hwy_dialog", "layout", app.getPackageName());
        View view = LayoutInflater.from(app).inflate(layout, null);
        assertNotNull(view.findViewById(com.gf.platform.authorization.R.id.hwy_dialog_content));
    }
}
