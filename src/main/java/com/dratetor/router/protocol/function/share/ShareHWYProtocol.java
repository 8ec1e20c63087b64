/*
 * Shares one ShareInfo to HWY, reporting through the ShareListener.
 */
package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

/** Share to 好玩友. */
public interface ShareHWYProtocol {
    void share(ShareInfo shareInfo, ShareListener listener);
}
