/*
 * Serves GET responses from memory as a CommandHandler. On a fresh hit it posts the cached
 * container to the command's callback and reports the command handled, so later handlers are
 * skipped. cacheResponse stores a new GET response under the command's hash for as long as its
 * TimeToLiveStrategy allows.
 */
package app.dispatch;

import android.os.Handler;

import au.com.pelrilix.laframework.model.BaseViewModelContainer;

import app.log.Logger;

/**
 * This class handles the caching of in memory responses. It returns cached data
 * instead of executing the network call while the data is still fresh.
 */
public class MemoryCache extends BaseCache<BaseViewModelContainer> implements CommandHandler {

    private static final String LOG_TAG = "b";

    private static MemoryCache instance;

    /**
     * The no-arg Handler binds to the Looper of the thread that loads this class; cache-hit
     * callbacks run there rather than on the dispatch worker thread.
     */
    private static Handler mainHandler = new Handler();

    private MemoryCache() {

    }

    public static MemoryCache getInstance() {
        if (instance == null) {
            instance = new MemoryCache();
        }
        return instance;
    }

    @Override
    public boolean handle(final Command command) {
        boolean handled = false;
        // Flush-data commands bypass the cache and fall through to the next handler.
        if (command.getMethodType() == Command.METHOD_GET && !command.isFlushData()) {
            final BaseViewModelContainer cached = this.get(command.hashCode());
            handled = cached != null;

            if (handled) {
                Logger.debug(LOG_TAG, "data is in cache");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Any exception from the callback is caught and logged, so none
                            // escapes the posted Runnable.
                            command.getCommandCallback().didSucceed(command, cached);
                        } catch (Exception e) {
                            Logger.error(LOG_TAG, e);
                        }
                    }
                });

            } else {
                Logger.debug(LOG_TAG , "data is NOT in cache");
            }
        }

        return handled;
    }

    public void cacheResponse(Command command, BaseViewModelContainer response) {
        if (command.getMethodType() == Command.METHOD_GET) {
            // A ttl of 0 makes put store nothing.
            long timeToLive = command.getTimeToLiveStrategy().getTimeToLive(response);

            int hashCode = command.hashCode();

            this.put(hashCode, response, timeToLive);
        }
    }
}
