/*
 * Forwards each application lifecycle callback to an ApplicationLifecycleAgent and serves
 * resources and theme from it. onCreate also registers a receiver for package install, replace and
 * remove broadcasts.
 */
package sdk.bjm

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.content.ContextCompat
import androidx.multidex.MultiDex
import com.zaltador.bjsdk_mainland_new.component.PackageStateReceiver
import com.jalvivel.foundation.tools.BaseSdkTools
import com.gf.support.engine.tool.gvoid.sdk.GvoidShell
import com.dratetor.router.agent.ApplicationLifecycleAgent
import com.dratetor.router.internal.AgentContext

class BJMApplication : GvoidShell(0) {

    /**
     * Built in init, before the framework calls attachBaseContext, so every override below can use
     * it.
     */
    private val agent: ApplicationLifecycleAgent

    init {
        this.agent = ApplicationLifecycleAgent(AgentContext())
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed before the agent gets the context, so that code in secondary dex files can
        // load.
        MultiDex.install(this)
        agent.attachBaseContext(this)
        BaseSdkTools.getInstance().setTinkerNewVersion(base)
    }

    override fun onCreate() {
        super.onCreate()
        agent.onCreate()
        // Installs of other apps reach only receivers registered at run time (Android 8 and later)
        val packages = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addAction(Intent.ACTION_PACKAGE_REPLACED)
            addAction(Intent.ACTION_PACKAGE_REMOVED)
            // Package broadcasts carry a package: URI, so without this scheme the filter matches
            // none of them.
            addDataScheme("package")
        }
        // Other apps cannot send to this receiver, but system broadcasts still arrive.
        ContextCompat.registerReceiver(this, PackageStateReceiver(), packages, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        agent.onConfigurationChanged(newConfig)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        agent.onLowMemory()
    }

    override fun onTerminate() {
        super.onTerminate()
        agent.onTerminate()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        agent.onTrimMemory(level)
    }

    override fun getResources(): Resources {
        // Resource lookups skip super and always go through the agent.
        return agent.resources
    }

    override fun getTheme(): Resources.Theme {
        return agent.theme
    }
}
