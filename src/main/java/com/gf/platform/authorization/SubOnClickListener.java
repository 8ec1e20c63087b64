/*
 * Run when the dialog's submit button is pressed, just before the dialog closes.
 */
package com.gf.platform.authorization;

interface SubOnClickListener {
    void onClick();
}
