/*
 * Keeps one shared inbox state and runs the inbox network commands, reporting each outcome to the
 * caller's callback. fetchMessages loads the first page and caches it, fetchMoreMessages follows
 * the cached next-page URL, and fetchMessageDetail and markAsRead leave the cache alone. Every
 * public method except clearMessages first checks that the inbox configuration is set and
 * otherwise reports SDK_NOT_CONFIGURED. Two Date fields act as generation tokens: async callbacks
 * compare them by reference with the value captured at request start, so responses overtaken by a
 * newer fetch or by clearMessages are dropped without calling back.
 */
package au.com.pelrilix.konductor.inbox;

import androidx.annotation.NonNull;

import au.com.pelrilix.konductor.Konductor;
import au.com.pelrilix.konductor.callback.DefaultCallback;
import au.com.pelrilix.konductor.callback.InboxCallback;
import au.com.pelrilix.konductor.callback.InboxMessageDetailCallback;
import au.com.pelrilix.konductor.helper.DateHelper;
import au.com.pelrilix.konductor.model.Error;
import au.com.pelrilix.konductor.model.InboxResult;
import au.com.pelrilix.konductor.network.command.FetchInboxMessagesCommand;
import au.com.pelrilix.konductor.network.command.FetchMessageDetailCommand;
import au.com.pelrilix.konductor.network.command.FetchMoreInboxMessagesCommand;
import au.com.pelrilix.konductor.network.command.MarkAsReadCommand;
import au.com.pelrilix.konductor.network.model.InboxMessageDetailResponse;
import au.com.pelrilix.konductor.network.model.InboxResponse;
import au.com.pelrilix.laframework.model.BaseViewModelContainer;

import app.dispatch.Command;
import app.intercept.ApiError;
import app.context.CommandContext;

import java.util.Date;
import java.util.List;

public class InboxManager {
    /**
     * Blocks a second concurrent first-page load; cleared only by a current-generation response or
     * by clearMessages.
     */
    private boolean isFetching = false;
    /**
     * Blocks a second concurrent page request; also cleared when a first-page load succeeds, since
     * that changes the token the in-flight page request compares against.
     */
    private boolean isFetchingMore = false;
    /**
     * Cached result returned by non-forced fetchMessages and the source of the next-page URL.
     */
    private InboxResult inboxResult;
    /**
     * Token of the latest first-page request; a new Date object per request, so == tells requests
     * apart even within the same millisecond.
     */
    private Date initialFetchMessagesTimestamp;
    /**
     * Token of the page set currently held, replaced on each first-page success and captured by
     * each fetch-more request.
     */
    private Date fetchedMessagesTimestamp;
    /**
     * Last-read marker taken from the latest accepted response.
     */
    private Date lastRead;
    private static InboxManager instance;

    /**
     * Lazily creates the shared instance on the first call and returns that same one afterwards.
     */
    public static InboxManager getInstance() {
        if (instance == null) {
            instance = new InboxManager();
        }
        return instance;
    }

    /**
     * Nulling the tokens makes every in-flight request's callbacks see a mismatch, so their
     * results are neither stored nor reported.
     */
    public void clearMessages() {
        inboxResult = null;
        isFetching = false;
        isFetchingMore = false;
        initialFetchMessagesTimestamp = null;
        fetchedMessagesTimestamp = null;
        lastRead = null;
    }

    /**
     * Touches no cached state. On success the first item of the first view-model list is cast to
     * InboxMessageDetailResponse and its data passed on; a failure without a message gets a fixed
     * default text.
     */
    public void fetchMessageDetail(String url, final InboxMessageDetailCallback callback) {
        if (Konductor.config.isInboxConfigSet()) {
            new FetchMessageDetailCommand(CommandContext.get(), Konductor.config.getInboxConfig(), url, new Command.CommandCallback() {
                @Override
                public void didSucceed(@NonNull Command command, @NonNull BaseViewModelContainer viewModelContainer) {
                    InboxMessageDetailResponse response = (InboxMessageDetailResponse) ((List) viewModelContainer.getAllViewModels().get(0)).get(0);
                    callback.success(response.getData());
                }

                @Override
                public void didFail(@NonNull Command command, BaseViewModelContainer viewModelContainer, @NonNull ApiError apiError) {
                    callback.failure(Error.SERVER_ERROR, apiError.getMessage() == null ? "Failed to fetch message detail." : apiError.getMessage());
                }
            }).executeAsync();
        } else if (callback != null) {
            callback.failure(Error.SDK_NOT_CONFIGURED, "");
        }
    }

    public void fetchMessages(boolean forceFetch, final InboxCallback callback) {
        if (Konductor.config.isInboxConfigSet()) {
            // Checked before the cache, so even a non-forced call fails while a load runs.
            // Example: fetchMessages(true) starts a load; an immediate fetchMessages(false) gets
            // OPERATION_ALREADY_IN_PROGRESS, not the old cached result.
            if (isFetching) {
                callback.failure(Error.OPERATION_ALREADY_IN_PROGRESS, "Already fetching.");
                return;
            }

            // The first call always reaches the network, because inboxResult starts null.
            if (!forceFetch && inboxResult != null) {
                callback.success(inboxResult);
                return;
            }

            isFetching = true;
            // Stores the new token and keeps a local copy for the callbacks to compare against.
            final Date timeStamp = initialFetchMessagesTimestamp = new Date();
            new FetchInboxMessagesCommand(CommandContext.get(), Konductor.config.getInboxConfig(),
                    new Command.CommandCallback() {
                        @Override
                        public void didSucceed(@NonNull Command command, @NonNull BaseViewModelContainer viewModelContainer) {
                            // Ignore the result if a newer fetch was started or the messages were cleared meanwhile.
                            if (initialFetchMessagesTimestamp == timeStamp) {
                                // Clearing isFetchingMore lets a new fetchMoreMessages start right
                                // away, since the old page request's callbacks stop matching once
                                // fetchedMessagesTimestamp changes below.
                                isFetching = false;
                                isFetchingMore = false;
                                // Expects the first view model to be a list whose first item is
                                // the InboxResponse; its result replaces any pages held before.
                                InboxResponse response = (InboxResponse) ((List) viewModelContainer.getAllViewModels().get(0)).get(0);
                                inboxResult = response.getLAConnectInboxResult();
                                lastRead = response.getMeta().getLastRead();
                                // Set before success is delivered. Fetch-more requests record this
                                // value to tell which page set they belong to.
                                fetchedMessagesTimestamp = new Date();
                                callback.success(inboxResult);
                            }
                        }

                        @Override
                        public void didFail(@NonNull Command command, BaseViewModelContainer viewModelContainer, @NonNull ApiError apiError) {
                            // Ignore the failure if a newer fetch was started or the messages were cleared meanwhile.
                            if (initialFetchMessagesTimestamp == timeStamp) {
                                // isFetchingMore is left alone on failure, because the held page
                                // set and its token don't change, so a page request in flight
                                // still completes normally.
                                isFetching = false;
                                callback.failure(Error.SERVER_ERROR, apiError.getMessage() == null ? "Failed to fetch messages." : apiError.getMessage());
                            }
                        }
                    }).executeAsync();
        } else if (callback != null) {
            callback.failure(Error.SDK_NOT_CONFIGURED, "");
        }
    }

    public void fetchMoreMessages(final InboxCallback callback) {
        if (Konductor.config.isInboxConfigSet()) {
            // Needs a loaded first page with a next-page URL; checked before the in-progress flag,
            // so a call without a next page always gets NEXT_PAGE_NOT_FOUND.
            if (inboxResult == null || !inboxResult.hasNextPageURL()) {
                callback.failure(Error.NEXT_PAGE_NOT_FOUND, "No more messages.");
                return;
            }
            if (isFetchingMore) {
                callback.failure(Error.OPERATION_ALREADY_IN_PROGRESS, "Already fetching more.");
                return;
            }
            isFetchingMore = true;
            // If a first-page load succeeds or clearMessages runs before this request returns, the
            // token differs and the response is dropped; the callback is then never called.
            final Date timeStamp = fetchedMessagesTimestamp;
            // Uses the next-page URL from the cached result rather than the inbox config.
            new FetchMoreInboxMessagesCommand(CommandContext.get(), inboxResult.getNextPageURL(), new Command.CommandCallback() {

                @Override
                public void didFail(@NonNull Command command, BaseViewModelContainer viewModelContainer, @NonNull ApiError apiError) {
                    // Only report for the page set this request was started from.
                    if (fetchedMessagesTimestamp == timeStamp) {
                        isFetchingMore = false;
                        callback.failure(Error.SERVER_ERROR, apiError.getMessage() == null ? "Failed to fetch more messages." : apiError.getMessage());
                    }
                }

                @Override
                public void didSucceed(@NonNull Command command, @NonNull BaseViewModelContainer viewModelContainer) {
                    if (fetchedMessagesTimestamp == timeStamp) {
                        isFetchingMore = false;
                        InboxResponse response = (InboxResponse) ((List) viewModelContainer.getAllViewModels().get(0)).get(0);
                        // The stored result is replaced by the response's result, so the next call
                        // follows whatever next-page URL this response carries.
                        inboxResult = response.getLAConnectInboxResult();
                        lastRead = response.getMeta().getLastRead();
                        callback.success(inboxResult);
                    }
                }
            }

            ).executeAsync();
        } else if (callback != null) {
            callback.failure(Error.SDK_NOT_CONFIGURED, "");
        }
    }

    /**
     * Sends the date as second-precision text with a literal T between date and time and no zone
     * part; local state, lastRead included, is not changed here.
     */
    public void markAsRead(Date date, final DefaultCallback callback) {
        if (Konductor.config.isInboxConfigSet()) {
            new MarkAsReadCommand(CommandContext.get(), Konductor.config.getInboxConfig(), DateHelper.convertDate(date), new Command.CommandCallback() {
                @Override
                public void didSucceed(@NonNull Command command, @NonNull BaseViewModelContainer viewModelContainer) {
                    if (callback != null) {
                        callback.success();
                    }
                }

                @Override
                public void didFail(@NonNull Command command, BaseViewModelContainer viewModelContainer, @NonNull ApiError apiError) {
                    if (callback != null) {
                        callback.failure(Error.SERVER_ERROR, apiError.getMessage() == null ? "Failed to mark as read." : apiError.getMessage());
                    }
                }
            }).executeAsync();
        } else if (callback != null) {
            callback.failure(Error.SDK_NOT_CONFIGURED, "");
        }
    }
}
