/*
 * Shares one ShareInfo to this platform, reporting through ShareListener.
 */
package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

/** Share to Facebook. */
public interface ShareFacebookProtocol {
    void share(ShareInfo shareInfo, ShareListener listener);
}
