@file:JvmName("InjectExtension")

package com.dratetor.router.process

/** Fills the fields that initAutowired named for this object's class (this.inject()). */
fun Any.inject() {
    injectInto(this)
}
