/*
 * Fetches a conversation's message history over HTTP, parses it into conversation events, stores
 * them per dialog and reports the outcome to the command's listener on the main thread. execute
 * builds the request and marks the conversation as queried. Its HTTP callback either fails through
 * finishWithError or hands the parsed events to storeMessages. storeMessages groups events by
 * dialog and issues one state update per group; each update reports into a shared AckCollector
 * whose list of results reaches handleResults. Both finishing paths clear the conversation's query
 * mark before notifying the listener.
 */
package app.messaging.requests;

import com.evdedex.infra.errors.ErrorCode;

import com.evdedex.infra.logging.LPLogger;

import android.net.Uri;
import android.text.TextUtils;

import com.evdedex.infra.ContextProvider;
import com.evdedex.infra.logging.ApiFlow;
import com.evdedex.infra.utils.AckCollector;
import com.evdedex.messaging.model.Dialog;
import com.evdedex.messaging.model.AccountContext;

import app.sdk.common.api.HistoryMessagesParser;
import messaging.conversation.event.ConversationEvent;
import d.e.messaging.MessagingManager;
import d.e.messaging.RequestType;
import app.sdk.messaging.commands.MessagingCommand;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IncaHistoryCommand extends MessagingCommand
{
    public IncaHistoryCommand(MessagingManager messaging, String accountId, String conversationId, String dialogId, boolean appendHistory)
    {
        super(messaging, accountId, conversationId, dialogId, appendHistory);
    }


    /**
     * Runs later on the main thread; the listener was checked for null when the task was posted,
     * not here.
     */
    private void reportFailure(final Exception exception)
    {
        listener.onError(RequestType.QUERY_MESSAGES, exception);
    }

    private void reportSuccess()
    {
        listener.onSuccess();
    }


    /**
     * Null entries are skipped and an empty list counts as success. Example: [true, null, false]
     * gives false and ends in an error, while [true, null] ends in success.
     */
    private void handleResults(ArrayList<Boolean> responses)
    {
        // Partial results are not acceptable - all requests need to succeed
        boolean result = true;
        for (Boolean response : responses)
        {
            if (response != null)
            {
                result &= response;
            }
        }

        if (result)
        {
            finishSuccessfully();
        } else
        {
            // No exception is passed, so finishWithError substitutes its generic one.
            finishWithError( null);
        }
    }

    /**
     * Inform listener on failure.
     * @param exception Exception
     */
    private void finishWithError(Exception exception)
    {
        // The query mark is cleared before the listener check, so the conversation is released
        // even when no one listens.
        unlockDialog();
        if (listener != null)
        {
            if (exception == null)
            {
                exception = new Exception("unexpected QueryMessages");
            }
            // The parameter is reassigned above, so the lambda needs this final copy to capture.
            final Exception exception2report = exception;
            ContextProvider.instance.postOnMainThread(() -> this.reportFailure(exception2report));
        }
    }

    /**
     * Inform listener on success.
     */
    private void finishSuccessfully()
    {
        unlockDialog();
        if (listener != null)
        {
            ContextProvider.instance.postOnMainThread(this::reportSuccess);
        }
    }


    /**
     * Lock and unlock both do nothing when conversationId is null or empty, so such a command
     * never touches the conversation manager's query state.
     */
    private void unlockDialog()
    {
        if (!TextUtils.isEmpty(this.conversationId))
        {
            messaging.conversationManager.markQueryFinished(this.conversationId);
        }
    }

    private void lockDialog()
    {
        if (!TextUtils.isEmpty(this.conversationId))
        {
            messaging.conversationManager.markQueryStarted(this.conversationId);
        }
    }

    /**
     * Groups events by dialog id and calls updatePciState once per group, each with its own ack.
     * Example: with current dialog C and events for A, A and B, there are three groups (C empty, A
     * with two, B with one) and three acks. C's empty group still logs an error and is still
     * updated.
     */
    private void storeMessages(ArrayList<ConversationEvent> messages)
    {
        Map<String, ArrayList<ConversationEvent>> eventsPerDialog = new HashMap<>();

        // Always handle current dialog, even if no messages received.
        eventsPerDialog.put(dialogId, new ArrayList<>());

        for (ConversationEvent event : messages)
        {
            if (TextUtils.isEmpty(event.dialogId))
            {
                LPLogger.INSTANCE.errorFlow(
                        "QueryMessagesINCACommand",
                        ApiFlow.DIALOGS,
                        ErrorCode.ERR_000000CD,
                        "Dialog ID of message is empty after fetching from INCA"
                );
                // Events without a dialog id are filed under the conversation id, so each event
                // still lands in some group.
                event.dialogId = conversationId;
            }

            if (!eventsPerDialog.containsKey(event.dialogId))
            {
                eventsPerDialog.put(event.dialogId, new ArrayList<>());
            }
            eventsPerDialog.get(event.dialogId).add(event);
        }
        AckCollector ack = new AckCollector<>(this::handleResults);

        for (Map.Entry<String, ArrayList<ConversationEvent>> entry : eventsPerDialog.entrySet())
        {
            final AckCollector.Ack singleAck = ack.newAck();
            if (entry.getValue().isEmpty())
            {
                LPLogger.INSTANCE.errorFlow(
                        "QueryMessagesINCACommand",
                        ApiFlow.DIALOGS,
                        ErrorCode.ERR_000000CE,
                        "Received empty messages list."
                );
            }
            // Each callback reports its own ack, failure as false and success as true, and
            // handleResults later combines them.
            messaging.dialogManager.updatePciState(
                    entry.getKey(),
                    entry.getValue(),
                    false,
                    false,
                    new com.evdedex.infra.e_2<Dialog, Exception>()
                    {

                        @Override
                        public void a(Exception ex)
                        {
                            singleAck.report(false);
                        }

                        @Override
                        public void onSuccess(Dialog response)
                        {
                            singleAck.report(true);
                        }
                    });
        }
    }

    @Override
    public void execute()
    {
        final String schema = messaging.dataStore.getServiceDomain(accountId, "msgHist");

        // With no "msgHist" domain, no request is sent, the conversation is never locked and the
        // listener hears of the failure.
        if (TextUtils.isEmpty(schema))
        {
            finishWithError(new Exception("No history domain for " + accountId));
            return;
        }

        // The host is the msgHist domain and the path embeds the account id, ending in a fixed
        // search segment. The conversation id and a fixed source tag follow as query parameters.
        final String path = String.format("https://%1$s/messaging_history/api/account/%2$s/conversations/conversation/content/%3$s", schema, accountId, "search");
        final Uri.Builder builder = Uri.parse(path).buildUpon();
        builder.appendQueryParameter("conversationId", this.conversationId);
        builder.appendQueryParameter("source", "SDK_Android_History");
        LPLogger.INSTANCE.debug("QueryMessagesINCACommand", "Getting inca messages url " + builder.build().toString());

        com.evdedex.infra.network.http.requests.HttpRequest request = new com.evdedex.infra.network.http.requests.BasicHttpRequest(builder.build().toString());
        AccountContext accountInfo = messaging.dataStore.getAccount(accountId);
        // When no account record exists, the header is still added, with an empty token after
        // Bearer.
        request.addHeader("Authorization", "Bearer " + ((accountInfo == null) ?  "" : messaging.dataStore.getToken(accountId)));
        request.setHeaders(messaging.dataStore.getHeaders(accountId));
        // The timeout is in milliseconds, so this is 30 seconds.
        request.setTimeout(30000);
        request.setCallback(new com.evdedex.infra.e_2<String, Exception>()
        {
            @Override
            public void a(Exception e)
            {
                LPLogger.INSTANCE.error("QueryMessagesINCACommand", ErrorCode.ERR_000000CC, "Exception", e);
                finishWithError(e);
            }

            @Override
            public void onSuccess(String msgHistoryResponse)
            {
                LPLogger.INSTANCE.debug("QueryMessagesINCACommand", "onSuccess with INCA history response details " + msgHistoryResponse);
                // An empty body ends processing without saving anything and fails the query.
                if (TextUtils.isEmpty(msgHistoryResponse))
                {
                    finishWithError(new Exception("Empty history response"));
                    return;
                }

                try
                {
                    // A body that is not a JSON object makes the constructor throw JSONException,
                    // which ends in the catch below.
                    JSONArray messageEventRecords = new JSONObject(msgHistoryResponse)
                            .optJSONArray("messageEventRecords");
                    ArrayList<ConversationEvent> messages = new HistoryMessagesParser(messageEventRecords).parse();
                    storeMessages(messages);
                }
                catch (JSONException e)
                {
                    LPLogger.INSTANCE.error(
                            "QueryMessagesINCACommand",
                            ErrorCode.ERR_000000CB,
                            "JSONException while parsing " + msgHistoryResponse,
                            e
                    );
                    finishWithError(e);
                }
            }
        });
        // The mark is set after the callback is attached and just before queuing, and each
        // finishing path in the callback clears it.
        lockDialog();
        com.evdedex.infra.network.http.HttpHandler.enqueue(request);
    }
}
