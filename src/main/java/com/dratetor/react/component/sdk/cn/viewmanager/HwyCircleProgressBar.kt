/*
 * Registers "HwyCircleProgressBar" with React Native as a small indeterminate ProgressBar whose
 * animation comes from the module's drawable_hwy_circle_progress_bar resource; it takes no props.
 */
package com.dratetor.react.component.sdk.cn.viewmanager

import android.widget.ProgressBar
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.dratetor.react.component.sdk.cn.R

class HwyCircleProgressBar : SimpleViewManager<ProgressBar>() {
    override fun getName(): String {
        return "HwyCircleProgressBar"
    }

    override fun createViewInstance(context: ThemedReactContext): ProgressBar {
        val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleSmall)
        progressBar.isIndeterminate = true
        progressBar.indeterminateDrawable = context.resources.getDrawable(R.drawable.drawable_hwy_circle_progress_bar)
        return progressBar
    }

}
