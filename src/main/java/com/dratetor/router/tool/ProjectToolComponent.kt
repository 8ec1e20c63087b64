package com.dratetor.router.tool

import android.os.Process
import com.dratetor.router.component.ServiceComponent
import com.dratetor.router.pool.ProxyPool
import sdk.proxy.protocol.ProjectToolProtocol

/** Project-wide actions: leaving the game, sizes in pixels. */
class ProjectToolComponent : ServiceComponent(), ProjectToolProtocol {

    /** Ends the app, unless the project lets the game handle exiting (the exit then goes to the game). */
    override fun exitGame() {
        if (ProxyPool.getInstance().interruptedExitGame()) return
        activity?.finish()
        Process.killProcess(Process.myPid())
    }

    override fun dip2px(dp: Float): Int {
        val density = context?.resources?.displayMetrics?.density ?: 1f
        return (dp * density + 0.5f).toInt()
    }
}
