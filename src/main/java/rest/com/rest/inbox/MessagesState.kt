/*
 * Models the inbox list's screen state as a closed set of success, loading and error cases, each
 * exposing the message list through StateHolder and each carrying an isRefresh flag.
 */
package rest.com.rest.inbox

import au.com.pelrilix.konductor.model.InboxMessage
import rest.com.rest.model.ViewState
import rest.com.rest.ui.widgets.ErrorStateData
import rest.com.rest.ui.widgets.StateHolder

sealed class MessagesState : StateHolder<List<InboxMessage>> {

    data class SuccessState(override val data: List<InboxMessage>, val isRefresh: Boolean)
        : MessagesState() {
        override val viewState: ViewState = ViewState.SUCCESS
    }

    /**
     * Every StateHolder member, data and viewState alike, is delegated to the wrapped source.
     */
    class LoadingState(source: rest.com.rest.state.LoadingState<List<InboxMessage>>, val isRefresh: Boolean)
        : MessagesState(), StateHolder<List<InboxMessage>> by source

    /**
     * viewState and errorMessage are read from the source on each access, not copied.
     */
    class ErrorState(private val source: ErrorStateData<List<InboxMessage>>, val isRefresh: Boolean)
        : MessagesState(), rest.com.rest.state.ErrorState<List<InboxMessage>> {
        override val viewState: ViewState
            get() = source.viewState

        override val errorMessage: String
            get() = source.message
    }
}
