package com.dratetor.router.protocol.function.share

/**
 * What is shared. The game names it by its index in this order ("0" text, "1" image, "2" web page ...),
 * and value is that index as text.
 */
enum class ShareType {
    Text,
    Image,
    Http,
    Image_Text,
    MicroApp,
    LaunchMicroApp,
    Video;

    val value: String
        get() = ordinal.toString()
}
