package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

/** Told how a share on a platform ended. */
public interface ShareListener {
    void shareSuccess(ShareInfo shareInfo, SharePlatformType type);

    void shareError(ShareInfo shareInfo, SharePlatformType type);

    void shareCancel(ShareInfo shareInfo, SharePlatformType type);
}
