/*
 * Builds a host from a new RnSdkPackage, resumed with a game activity, and calls RnSdkModule's
 * dialog, SMS and date methods as JS would. Results are read from the promise, the latest shown
 * dialog and the intents started from the game activity.
 */
package com.dratetor.react.component

import android.content.Intent
import android.os.Looper
import android.widget.Button
import com.dratetor.react.component.sdk.cn.RnSdkPackage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sdk.example.GameActivity

/** RnSdkModule's small utilities called from JS: native dialog, SMS, dates. */
@RunWith(RobolectricTestRunner::class)
class SdkUtilitiesTest {

    /** The dialog's left text answers "left"; SMS opens the messaging app; dates compare by day. */
    @Test
    fun dialogSmsAndDates() {
        val game = Robolectric.buildActivity(GameActivity::class.java).setup().get()
        // Resuming with the game activity is what lets the SMS intent be read from that activity's
        // shadow.
        val host = Js.host(RnSdkPackage()).apply { onHostResume(game) }

        val dialog = Js.call(host, "RnSdkModule", "showNativeDialog", "[\"提示\",\"确定退出吗？\",\"退出\",\"取消\"]")
        val shown = ShadowDialog.getLatestDialog()
        // The third argument, the left text, is on the button with the positive id. Clicking it
        // resolves the promise with "left".
        val left = shown.findViewById<Button>(com.gf.p2ph5cncn.hwyad.hwy.R.id.ft_tipsdialog_positive)
        assertEquals("退出", left.text.toString())
        left.performClick()
        // Idling lets the click's result reach the promise before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("left", dialog.promise.value)

        // The number and body go into an ACTION_SENDTO intent: the number as an smsto: URI, the
        // body as the sms_body extra.
        Js.call(host, "RnSdkModule", "doSendSMS", "[\"10086\",\"验证码 1234\"]")
        val sms = shadowOf(game).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:10086", sms.dataString)
        assertEquals("验证码 1234", sms.getStringExtra("sms_body"))

        // An earlier first day gives 1 and the same day gives 0. A later first day is not checked
        // here.
        assertEquals(1, Js.call(host, "RnSdkModule", "compareTime", "[\"2026-12-16\",\"2026-12-17\"]").promise.value)
        assertEquals(0, Js.call(host, "RnSdkModule", "compareTime", "[\"2026-12-17\",\"2026-12-17\"]").promise.value)
    }
}
