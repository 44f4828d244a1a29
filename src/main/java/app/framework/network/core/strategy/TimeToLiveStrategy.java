package app.framework.network.core.strategy;

import au.com.pelrilix.laframework.model.BaseViewModelContainer;

/**
 * How long, in milliseconds, a command's response stays in the memory cache. 0 means not cached.
 */
public interface TimeToLiveStrategy {
    long getTimeToLive(BaseViewModelContainer response);
}
