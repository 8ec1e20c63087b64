/*
 * Declares an Activity subclass that adds no behavior of its own.
 */
package com.dratetor.react.component.provider

import android.app.Activity

class FlagActivity : Activity()
