package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

/** QQ: to a friend, or to QZone. */
public interface ShareQQProtocol {
    void shareFriends(ShareInfo shareInfo, ShareListener listener);

    void shareZone(ShareInfo shareInfo, ShareListener listener);
}
