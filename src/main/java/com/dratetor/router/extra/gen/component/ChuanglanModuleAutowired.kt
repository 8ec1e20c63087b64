/*
 * Registers one autowired name, reactHelperProtocol, for ChuanglanModule by class string, matched
 * to the ReactHelperProtocol type.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.initAutowired

@Synchronized
fun initAutowiredChuanglanModule() {
	initAutowired("reactHelperProtocol", "com.dratetor.react.component.ChuanglanModule", "com.dratetor.router.protocol.function.react.ReactHelperProtocol")
}
