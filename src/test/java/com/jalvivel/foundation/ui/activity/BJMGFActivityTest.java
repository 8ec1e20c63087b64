/*
 * Starts BJMGFActivity with the Page_Class_Name_Key extra. It checks that the activity builds the
 * named page through its manager and shows that page's title bar, title and close-button state. It
 * also checks that pressing back on this first page closes the activity, and that a name which
 * resolves to no class ends the activity during setup.
 */
package com.jalvivel.foundation.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zaltador.bjsdk_mainland_new.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BJMGFActivityTest {

    @Test
    public void opensThePageNamedInTheIntentAndBackOnItClosesTheActivity() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BJMGFActivity.class);
        // The page is named by its canonical name. Its setView supplies the title text checked
        // below and hides the right button.
        intent.putExtra("Page_Class_Name_Key", TitledTestPage.class.getCanonicalName());
        BJMGFActivity activity = Robolectric.buildActivity(BJMGFActivity.class, intent).setup().get();

        assertTrue(activity.getManager().getCurrentPage() instanceof TitledTestPage);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bjmgf_sdk_activity_title_bar).getVisibility());
        assertEquals("监护", ((TextView) activity.findViewById(R.id.bjmgf_sdk_activity_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.bjmgf_sdk_activity_close).getVisibility());

        // 返回 on the first page closes the activity, as the back key does on Android
        activity.findViewById(R.id.bjmgf_sdk_activity_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownPageClassClosesTheActivity() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BJMGFActivity.class);
        intent.putExtra("Page_Class_Name_Key", "com.example.NoSuchPage");
        BJMGFActivity activity = Robolectric.buildActivity(BJMGFActivity.class, intent).setup().get();
        assertTrue(activity.isFinishing());
    }
}
