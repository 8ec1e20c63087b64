package com.dratetor.router.protocol.function.share;

import com.dratetor.router.model.ShareInfo;

/** WeChat: to a friend, or to moments. */
public interface ShareWeiXinProtocol {
    void shareFriends(ShareInfo shareInfo, ShareListener listener);

    void shareMoments(ShareInfo shareInfo, ShareListener listener);
}
