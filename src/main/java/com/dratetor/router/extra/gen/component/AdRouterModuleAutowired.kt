/*
 * Registers autowiring for AdRouterModule by a class-name string rather than an instance. Both
 * lists hold six semicolon fields, with each name given twice against a class-then-tag pair.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.router.process.initAutowired

@Synchronized
fun initAutowiredAdRouterModule() {
	initAutowired("gdtComponent;gdtComponent;ttComponent;ttComponent;kuaiShouComponent;kuaiShouComponent", "com.dratetor.react.component.AdRouterModule", "com.dratetor.router.component.AdServiceComponent;gdt;com.dratetor.router.component.AdServiceComponent;toutiao;com.dratetor.router.component.AdServiceComponent;kuaishouad")
}
