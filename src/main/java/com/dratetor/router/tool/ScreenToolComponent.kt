package com.dratetor.router.tool

import android.content.res.Configuration
import com.dratetor.router.component.ServiceComponent
import sdk.proxy.protocol.ScreenToolProtocol

/**
 * The game's screen: landscape unless the project's settings say "portrait" (screenTool.orientation),
 * or, with no setting, as the screen is now.
 */
class ScreenToolComponent : ServiceComponent(), ScreenToolProtocol {

    override fun screenOrientation(): Boolean {
        when (getComponentParams("orientation")) {
            "portrait" -> return false
            "landscape" -> return true
        }
        return context?.resources?.configuration?.orientation != Configuration.ORIENTATION_PORTRAIT
    }
}
