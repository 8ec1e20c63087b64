/*
 * Holds one ScannerComponent, gives initComponent three extra names and initEvent two records, and
 * passes empty strings to initAutowired.
 */
package com.dratetor.router.extra.gen.component

import com.dratetor.react.component.ScannerComponent
import com.dratetor.router.process.adjustComponent
import com.dratetor.router.process.initAutowired
import com.dratetor.router.process.initComponent
import com.dratetor.router.process.initEvent

val scannerComponent: ScannerComponent by lazy { ScannerComponent() }

@Synchronized
fun initScannerComponent() {
    // Three names follow the 0 here, against one or none in most other mediators.
    initComponent(scannerComponent,0,"scanner","ft_scanner","PhotoScan")
    adjustComponent(scannerComponent, "default", "")
    // doGetFlashSate has an empty type field, while doOperateFlash carries the Params type.
    initEvent("doGetFlashSate;doGetFlashSate;;0;DEFAULT;;" +
            "`doOperateFlash;doOperateFlash;com.dratetor.router.utils.Params;0;DEFAULT;params;",scannerComponent)
}

@Synchronized
fun initAutowiredScannerComponent() {
    initAutowired("",scannerComponent, "")
}
