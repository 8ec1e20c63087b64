@file:JvmName("Inject")

package com.dratetor.router.process

/** Fills the fields that initAutowired named for the target's class (inject(this)). */
fun inject(target: Any) {
    injectInto(target)
}
