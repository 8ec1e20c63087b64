/*
 * Shares one ShareInfo to this platform, reporting through ShareListener.
 */
package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

/** Share to 微博. */
public interface ShareWeiBoProtocol {
    void share(ShareInfo shareInfo, ShareListener listener);
}
