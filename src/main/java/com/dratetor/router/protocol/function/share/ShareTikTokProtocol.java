/*
 * Shares one ShareInfo to this platform, reporting through ShareListener.
 */
package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

/** Share to 抖音. */
public interface ShareTikTokProtocol {
    void share(ShareInfo shareInfo, ShareListener listener);
}
