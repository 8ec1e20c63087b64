/*
 * Carries scanner settings as a Parcelable so they can cross component boundaries. writeToParcel
 * emits the fields in one fixed order, and both the protected constructor and readFromParcel read
 * them back in that same order. A null string read from the parcel becomes an empty string.
 * CREATOR rebuilds instances through the protected constructor.
 */
package com.obbedex.component.scanner.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Open, with a public no-argument constructor, so callers set the fields one by one; strings
 * default to empty and flags to false.
 */
open class ScannerParams() : Parcelable {
    var language: String = ""
    var permissionTips: String = ""
    var scanTitleMsg: String = ""
    var cameraRejectedMsg: String = ""
    var ambientBrightnessMsg: String = ""
    var isEnableCrop: Boolean = false
    var showImage: Boolean = false

    /**
     * Must mirror writeToParcel: language, crop byte, four strings, showImage byte. Any reordering
     * shifts every later read onto the wrong field.
     */
    protected constructor(`in`: Parcel) : this() {
        language = `in`.readString() ?: ""
        isEnableCrop = `in`.readByte().toInt() != 0
        permissionTips = `in`.readString() ?: ""
        scanTitleMsg = `in`.readString() ?: ""
        cameraRejectedMsg = `in`.readString() ?: ""
        ambientBrightnessMsg = `in`.readString() ?: ""
        showImage = `in`.readByte().toInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(language)
        // Each flag is one byte, 1 or 0; on reading, any nonzero byte counts as true.
        dest.writeByte((if (isEnableCrop) 1 else 0).toByte())
        dest.writeString(permissionTips)
        dest.writeString(scanTitleMsg)
        dest.writeString(cameraRejectedMsg)
        dest.writeString(ambientBrightnessMsg)
        dest.writeByte((if (showImage) 1 else 0).toByte())
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Refills an existing instance in the constructor's order, so the two readers must change
     * together.
     */
    fun readFromParcel(source: Parcel) {
        language = source.readString() ?: ""
        isEnableCrop = source.readByte().toInt() != 0
        permissionTips = source.readString() ?: ""
        scanTitleMsg = source.readString() ?: ""
        cameraRejectedMsg = source.readString() ?: ""
        ambientBrightnessMsg = source.readString() ?: ""
        showImage = source.readByte().toInt() != 0
    }

    override fun toString(): String {
        return "ScannerParams(" +
                "language='$language', " +
                "isEnableCrop=$isEnableCrop, " +
                "permissionTips='$permissionTips', " +
                "scanTitleMsg='$scanTitleMsg', " +
                "cameraRejectedMsg='$cameraRejectedMsg', " +
                "ambientBrightnessMsg='$ambientBrightnessMsg', " +
                "showImage=$showImage" +
                ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScannerParams> = object : Parcelable.Creator<ScannerParams> {
            override fun createFromParcel(source: Parcel): ScannerParams {
                return ScannerParams(source)
            }

            override fun newArray(size: Int): Array<ScannerParams?> {
                return arrayOfNulls(size)
            }
        }
    }
}
