/*
 * Helpers for permission prompts: an alert dialog that cannot be dismissed without a button, with
 * buttons the caller supplies, and a check for API 33 behavior.
 */
package com.dratetor.react.component.permission.kt

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build

var language : String = "cn"

fun showDialog(
    context: Context,
    dialogInfo: Array<String>,
    negativeClick: (dialog: DialogInterface, which: Int) -> Unit,
    neutralClick: ((dialog: DialogInterface, which: Int) -> Unit)?
) {
    val builder: AlertDialog.Builder =
        AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert)
    // dialogInfo needs at least three entries: message, negative label and neutral label. Index 0
    // is shown as the message, not as a title.
    val title = dialogInfo[0]
    val negText = dialogInfo[1]
    val neuText = dialogInfo[2]
    builder.setNegativeButton(negText) { dialog, which ->
        negativeClick(dialog, which)
    }
    // The neutral button appears only when there is both a non-empty label and a callback.
    if (neuText.isNotEmpty() && neutralClick != null) {
        builder.setNeutralButton(neuText) { dialog, which ->
            neutralClick(dialog, which)
        }
    }
    builder.setMessage(title)
    builder.setCancelable(false)
    builder.show()
}

fun inAndroid33OrHigher(context: Context): Boolean {
    return Build.VERSION.SDK_INT >= 33 && context.applicationInfo.targetSdkVersion >= 33
}
