package com.jalvivel.networkstatereceiver;

/**
 * 网络状态。
 */
public enum NetworkState {
    /** Wi-Fi可用。 */
    WIFI_AVAILABLE,
    /** 移动数据可用。 */
    MOBILE_AVAILABLE,
    /** 其他网络（以太网等）可用。 */
    OTHER_AVAILABLE,
    /** Wi-Fi与移动数据都不可用。 */
    WIFI_UNAVAILABLE_MOBILE_UNAVAILABLE
}
