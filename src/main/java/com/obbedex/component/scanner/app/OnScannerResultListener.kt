package com.obbedex.component.scanner.app

/**
 * app external call scan result listener
 */
interface OnScannerResultListener {
    /**
     * scanner result call back
     * @param result String
     */
    fun onScannerResult(result: String)

    /**
     * scanner error call back
     * @param isCancel Boolean
     * @param msg String?
     */
    fun onScannerFailure(isCancel: Boolean, msg: String?)
}
