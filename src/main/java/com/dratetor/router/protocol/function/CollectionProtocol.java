package com.dratetor.router.protocol.function;

import com.dratetor.router.model.CollectInfo;

/** Collection of events and network errors. */
public interface CollectionProtocol {
    void collectEvent(CollectInfo info);

    void networkError(CollectInfo info);
}
