/*
 * Builds one GeneralComponent on first use and passes it to initComponent with 0, to
 * adjustComponent under "default", to initEvent with its event table, and to initAutowired with
 * empty lists. Both functions lock the same monitor, so they never run at once.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.react.component.GeneralComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initEvent

val generalComponent: GeneralComponent by lazy { GeneralComponent() }

@Synchronized
fun initGeneralComponent() {
	initComponent(generalComponent, 0)
	adjustComponent(generalComponent, "default", "")
	// Seven entries, each ended by a backtick and holding six semicolon fields. doOpenBrowser and
	// event_open_browser_url both lead to openBrowser on UI, while doSimulator leaves its type and
	// name fields empty.
	initEvent("doOpenBrowser;openBrowser;com.dratetor.router.utils.Params;0;UI;params;`event_open_browser_url;openBrowser;com.dratetor.router.utils.Params;0;UI;params;`doSimulator;doSimulator;;0;DEFAULT;;`doExitApp;doExitApp;com.dratetor.router.utils.Params;0;DEFAULT;params;`doLaunchApp;doLaunchApp;com.dratetor.router.utils.Params;0;DEFAULT;params;`doPersistentData;doPersistentData;com.dratetor.router.utils.Params;0;DEFAULT;params;`doScreenCapture;doScreenCapture;com.dratetor.router.utils.Params;0;DEFAULT;params;", generalComponent)
}

@Synchronized
fun initAutowiredGeneralComponent() {
	initAutowired("", generalComponent, "")
}
