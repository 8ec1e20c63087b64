/*
 * Controls the torch of the first camera that reports a flash unit. The on/off state is a static
 * field shared by every instance. setFlashlight updates it after a successful torch call, and a
 * single process-wide torch callback updates it when the system reports a change. That callback is
 * registered by the first instance that finds a flash camera.
 */
package com.jalvivel.foundation.utils;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

import com.obbedex.ft_logger.LogProxy;

/**
 * 手电筒：有没有闪光灯、是否开着、开关。
 */
public class FlashLighUtils {

    private static final String TAG = "FlashLighUtils";

    private final CameraManager cameraManager;
    private String cameraId;
    /** 手电筒只有一个：各实例看同一个状态 */
    private static boolean enabled;
    /** 系统回调只注册一次，所有实例共用 */
    private static boolean torchCallbackRegistered;

    public FlashLighUtils(Context context) {
        // The application context is used, so the service is not tied to the calling activity.
        cameraManager = (CameraManager) context.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        try {
            if (cameraManager != null) {
                for (String id : cameraManager.getCameraIdList()) {
                    Boolean flash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    if (Boolean.TRUE.equals(flash)) {
                        cameraId = id;
                        break;
                    }
                }
            }
        } catch (Exception e) {
            LogProxy.e(TAG, "camera list: " + e);
        }
        // The callback is registered once per process, and its handler is on the main looper, so
        // callback updates to enabled happen on the main thread.
        if (cameraId != null && !torchCallbackRegistered) {
            torchCallbackRegistered = true;
            final String torchId = cameraId;
            // 手电筒可能被别处（另一个实例、别的应用）打开或关闭：跟着系统报的状态走
            cameraManager.registerTorchCallback(new CameraManager.TorchCallback() {
                @Override
                public void onTorchModeChanged(String id, boolean on) {
                    if (id.equals(torchId)) {
                        enabled = on;
                    }
                }
            }, new Handler(Looper.getMainLooper()));
        }
    }

    public boolean isAvailable() {
        return cameraId != null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setFlashlight(boolean on) {
        if (!isAvailable()) {
            return;
        }
        try {
            cameraManager.setTorchMode(cameraId, on);
            // If setTorchMode throws, the shared state keeps its old value.
            enabled = on;
        } catch (Exception e) {
            LogProxy.e(TAG, "setTorchMode: " + e);
        }
    }
}
