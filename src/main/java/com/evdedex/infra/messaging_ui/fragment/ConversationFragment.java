/*
 * Shows one brand's conversation in a fragment: a RecyclerView of rows built from the welcome
 * message and the stored messages, plus a toolbar, inline notices and a text input with a send
 * button. newInstance stores the brand, auth and view params as arguments, and onAttach reads them
 * back. onCreateView builds the views, and onViewCreated decides once whether the welcome quick
 * replies are pending and tells the host. Between onResume and onPause a broadcast receiver feeds
 * onEvent, which updates the toolbar, adapter, typing decoration and host, and several events
 * rebuild the list through refreshRows. Row actions arrive in ChatActions; links and maps open
 * other apps, and date picker or scheduler answers return as text through sendText.
 */
package com.evdedex.infra.messaging_ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.LocalBroadcastReceiver;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.logging.LPLogger;
import com.evdedex.infra.messaging_ui.IdResources;
import com.evdedex.infra.messaging_ui.LayoutResources;
import com.evdedex.infra.messaging_ui.StringResources;
import com.evdedex.infra.messaging_ui.toolbar.ConversationToolBar;
import com.evdedex.infra.messaging_ui.uicomponents.notice.InlineMessagesController;
import com.evdedex.infra.model.LPWelcomeMessage;
import com.evdedex.infra.ui.view.uicomponents.ConversationInfo;
import com.evdedex.lpappointmentscheduler.models.AppointmentSlot;
import com.evdedex.lpappointmentscheduler.models.LPAppointmentInfo;
import com.evdedex.lpdatepicker.CalendarInitInfo;
import com.evdedex.lpdatepicker.DatePickerActivity;
import com.evdedex.messaging.model.AgentData;
import com.evdedex.messaging.model.MessagingChatMessage;
import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import app.action.ActionHandler;
import app.appointment.ui.AppointmentSchedulerFacade;
import app.appointment.ui.AppointmentSchedulerFragment;
import app.events.EventBroadcaster;
import chat.conversation.ChatEventType;
import d.e.messaging.MessagingManager;
import d.e.messaging.SdkHolder;
import sdk.modules.scheduler.AppointmentSchedulerOperations;

/**
 * The conversation screen: the messages of the account's conversation as rows, the welcome
 * message with its quick replies, the agent's name, typing indicator and notices, and a text
 * input that sends.
 */
public class ConversationFragment extends Fragment implements ConversationFragmentHandle, AppointmentSchedulerOperations {
    private static final String TAG = "ConversationFragment";
    /**
     * Argument keys shared by newInstance, which writes them, and onAttach, which reads them.
     */
    private static final String KEY_BRAND_ID = "brand_id";
    private static final String KEY_AUTH_PARAMS = "auth_params";
    private static final String KEY_VIEW_PARAMS = "view_params";
    /**
     * Request code for DatePickerActivity; onActivityResult acts only on results carrying this
     * code.
     */
    static final int REQUEST_DATE_PICKER = 4101;

    private String brandId;
    private LPAuthenticationParams authParams;
    private ConversationViewParams viewParams;
    @Nullable
    private ConversationFragmentCallbacks host;
    private ConversationAdapter adapter;
    private RecyclerView recyclerView;
    private EditText input;
    private ConversationToolBar toolbar;
    private InlineMessagesController notices;
    private com.evdedex.infra.messaging_ui.typing.TypingIndicatorDecoration typingDecoration;
    private LocalBroadcastReceiver eventsReceiver;
    /**
     * Null until an agent details event names an agent; it is handed to the host with typing and
     * details changes.
     */
    private String agentName;
    /**
     * Never null: set to an empty string when the agent or its avatar URL is missing, because the
     * adapter and the typing decoration receive it as is.
     */
    private String agentAvatarUrl = "";
    /**
     * True only from onViewCreated, when the welcome message has quick replies, until
     * skipQuickReplies clears it; it decides whether refreshRows adds the quick replies row and
     * whether sendText skips them.
     */
    private boolean quickRepliesPending;

    /**
     * The parameters go into the arguments bundle rather than fields, so a fragment recreated by
     * the system still finds them in onAttach.
     */
    public static ConversationFragment newInstance(String brandId, LPAuthenticationParams authParams, ConversationViewParams viewParams) {
        ConversationFragment fragment = new ConversationFragment();
        Bundle args = new Bundle();
        args.putString(KEY_BRAND_ID, brandId);
        args.putParcelable(KEY_AUTH_PARAMS, authParams);
        args.putParcelable(KEY_VIEW_PARAMS, viewParams);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        host = context instanceof ConversationFragmentCallbacks ? (ConversationFragmentCallbacks) context : null;
        // requireArguments throws if the fragment was built without arguments, for example by the
        // bare constructor instead of newInstance.
        Bundle args = requireArguments();
        brandId = args.getString(KEY_BRAND_ID);
        authParams = args.getParcelable(KEY_AUTH_PARAMS);
        viewParams = args.getParcelable(KEY_VIEW_PARAMS);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment manager attaches the returned
        // root itself.
        View root = inflater.inflate(LayoutResources.conversation_fragment, container, false);
        toolbar = root.findViewById(IdResources.conversation_toolbar);
        toolbar.setBrandId(brandId);
        // The toolbar shows no agent name until an agent details event arrives.
        toolbar.setAgentName(null);

        // The inner ChatActions receives the actions of the rows' buttons and quick replies, so
        // they can reach this fragment's methods.
        adapter = new ConversationAdapter(brandId, new ChatActions());
        recyclerView = root.findViewById(IdResources.conversation_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Stacking from the end keeps a short conversation at the bottom of the list, next to the
        // input.
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        typingDecoration = new com.evdedex.infra.messaging_ui.typing.TypingIndicatorDecoration();
        recyclerView.addItemDecoration(typingDecoration);

        input = root.findViewById(IdResources.conversation_input);
        Button send = root.findViewById(IdResources.conversation_send);
        // The text is read at click time; sendText trims it and ignores blank input.
        send.setOnClickListener(v -> sendText(input.getText().toString()));

        notices = new InlineMessagesController(requireContext(), getResources(), root, new ConversationInfo(brandId));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LPWelcomeMessage welcome = viewParams != null ? viewParams.getWelcomeMessage() : null;
        // Computed once per created view; after a skip the flag stays false until the view is
        // created again.
        quickRepliesPending = ConversationRows.welcomeQuickReplies(welcome) != null;
        refreshRows();
        if (host != null) {
            host.onConversationViewCreated(this);
            // The fragment is offered as the skip handle only while quick replies are pending,
            // otherwise null.
            host.onQuickRepliesPendingChanged(quickRepliesPending, quickRepliesPending ? this : null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is built on every resume and unregistered in onPause, so events arrive
        // only while the screen is resumed; ACTION_MESSAGES_CHANGED falls to the default case of
        // onEvent.
        eventsReceiver = new LocalBroadcastReceiver.LocalBroadcastBuilder()
                .addAction("LP_ON_AGENT_TYPING_INTENT_ACTION")
                .addAction("LP_ON_AGENT_DETAILS_CHANGED_INTENT_ACTION")
                .addAction("LP_ON_CONNECTION_CHANGED_INTENT_ACTION")
                .addAction("LP_ON_OFFLINE_HOURS_CHANGES_INTENT_ACTION")
                .addAction("LP_ON_CONVERSATION_STARTED_INTENT_ACTION")
                .addAction("LP_ON_CONVERSATION_RESOLVED_INTENT_ACTION")
                .addAction("LP_ON_CONVERSATION_MARKED_AS_URGENT_INTENT_ACTION")
                .addAction("LP_ON_CONVERSATION_MARKED_AS_NORMAL_INTENT_ACTION")
                .addAction("LP_ON_ERROR_TYPE_INTENT_ACTION")
                .addAction(ConversationRows.ACTION_MESSAGES_CHANGED)
                .build(this::onEvent);
        MessagingManager manager = SdkHolder.getInstance().getConnector();
        if (manager != null) {
            // Messaging reconnects on every resume, and pauses hand the brand back with
            // moveToBackground.
            manager.connect(brandId, authParams, viewParams);
        }
        notices.startMonitoring(brandId);
        // Rows that changed while the screen was paused appear once the asynchronous load returns.
        refreshRows();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (eventsReceiver != null) {
            eventsReceiver.unregister();
        }
        notices.unregisterReceivers();
        MessagingManager manager = SdkHolder.getInstance().getConnector();
        if (manager != null) {
            manager.moveToBackground(brandId, System.currentTimeMillis());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (getContext() != null) {
            // getContext is null once the fragment is detached, in which case no closed event is
            // broadcast.
            EventBroadcaster.sendConversationFragmentClosed(getContext());
        }
    }

    private void onEvent(Context context, Intent intent) {
        String action = intent.getAction();
        // Events that arrive after the view is destroyed are dropped, because the views used below
        // would no longer be valid.
        if (action == null || getView() == null) {
            return;
        }
        switch (action) {
            case "LP_ON_AGENT_TYPING_INTENT_ACTION": {
                boolean typing = intent.getBooleanExtra("LP_AGENT_IS_TYPING_INTENT_BOOLEAN_EXTRA", false);
                typingDecoration.setAvatar(typing, agentAvatarUrl);
                // The decoration draws outside the adapter, so the list must redraw its
                // decorations to show or hide the indicator.
                recyclerView.invalidateItemDecorations();
                if (host != null) {
                    host.onAgentTyping(typing, agentName);
                }
                break;
            }
            case "LP_ON_AGENT_DETAILS_CHANGED_INTENT_ACTION": {
                AgentData agent = intent.getParcelableExtra("LP_AGENT_DATA_INTENT_PARCELABLE_EXTRA");
                agentName = agent != null ? agent.nickname : null;
                // A missing agent gives a null name and an empty avatar, clearing what the toolbar
                // and rows showed.
                agentAvatarUrl = agent != null && agent.avatarUrl != null ? agent.avatarUrl : "";
                toolbar.setAgentName(agentName);
                adapter.setAgent(agentName, agentAvatarUrl);
                if (host != null) {
                    host.onAgentDetailsChanged(agentName);
                }
                break;
            }
            case "LP_ON_CONNECTION_CHANGED_INTENT_ACTION": {
                boolean connected = intent.getBooleanExtra("LP_IS_CONNECTED_INTENT_BOOLEAN_EXTRA", false);
                if (host != null) {
                    host.onConnectionChanged(connected);
                    // Sending is allowed exactly while connected.
                    host.onSendEnabledChanged(connected);
                }
                // Only a new connection reloads rows; a disconnect leaves the list as it is.
                if (connected) {
                    refreshRows();
                }
                break;
            }
            case "LP_ON_OFFLINE_HOURS_CHANGES_INTENT_ACTION":
                if (host != null) {
                    host.onOfflineHoursChanged(intent.getBooleanExtra("LP_IS_OFFLINE_HOURS_ON_INTENT_BOOLEAN_EXTRA", false));
                }
                break;
            case "LP_ON_CONVERSATION_STARTED_INTENT_ACTION":
            case "LP_ON_CONVERSATION_RESOLVED_INTENT_ACTION":
                if (host != null) {
                    // Started gives true and resolved gives false.
                    host.onConversationOpenChanged(action.equals("LP_ON_CONVERSATION_STARTED_INTENT_ACTION"));
                }
                if (action.equals("LP_ON_CONVERSATION_RESOLVED_INTENT_ACTION")) {
                    // A resolved conversation also clears every inline notice.
                    notices.hideAll();
                }
                refreshRows();
                break;
            case "LP_ON_CONVERSATION_MARKED_AS_URGENT_INTENT_ACTION":
            case "LP_ON_CONVERSATION_MARKED_AS_NORMAL_INTENT_ACTION":
                if (host != null) {
                    // The brand id goes in as the second callback argument.
                    host.onConversationMarkedAsUrgent(action.equals("LP_ON_CONVERSATION_MARKED_AS_URGENT_INTENT_ACTION"), brandId);
                }
                break;
            case "LP_ON_ERROR_TYPE_INTENT_ACTION":
                if (host != null) {
                    // The title comes from resources; the message extra may be null if the
                    // broadcast lacks it.
                    host.onError(getString(StringResources.error_title), intent.getStringExtra("LP_ON_ERROR_MESSAGE_INTENT_STRING_EXTRA"));
                }
                break;
            default:
                // Of the registered actions, only ACTION_MESSAGES_CHANGED reaches here, so a store
                // change rebuilds the list.
                refreshRows();
                break;
        }
    }

    /**
     * Shows the welcome message (and its quick replies while they wait for an answer), then the
     * stored messages of the conversation.
     */
    void refreshRows() {
        // Calls before onCreateView made the adapter do nothing.
        if (adapter == null) {
            return;
        }
        // Row order is fixed: welcome row, then quick replies row, then the stored messages, which
        // are appended when the load returns.
        List<MessagingChatMessage> rows = new ArrayList<>();
        LPWelcomeMessage welcome = viewParams != null ? viewParams.getWelcomeMessage() : null;
        if (welcome != null && !welcome.isTextEmpty()) {
            rows.add(ConversationRows.welcomeRow(welcome));
            // The quick replies JSON is rebuilt on every refresh, and skipped entirely once they
            // stop pending.
            String quickReplies = quickRepliesPending ? ConversationRows.welcomeQuickReplies(welcome) : null;
            if (quickReplies != null) {
                rows.add(ConversationRows.quickRepliesRow(quickReplies));
            }
        }
        ConversationRows.load(brandId, stored -> {
            // The load returns later on the main thread, so the view may be gone by then; the
            // result is dropped in that case.
            if (adapter == null || getView() == null) {
                return;
            }
            rows.addAll(stored);
            // The whole list is replaced on every refresh rather than updated by single rows.
            adapter.setItems(rows);
            if (adapter.getItemCount() > 0) {
                // The newest row sits last, so the list jumps to it after each load.
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
            // Read receipts go out only while resumed; the load started from onViewCreated, before
            // resume, marks nothing.
            if (isResumed()) {
                markShownMessagesRead();
            }
        });
    }

    /** The agent's messages on screen are read: stored so, and the agent is told (READ receipts). */
    private void markShownMessagesRead() {
        MessagingManager manager = SdkHolder.getInstance().getConnector();
        if (manager == null || manager.messageManager == null) {
            return;
        }
        // The result maps each dialog id to the sequences just marked read, and each one gets a
        // READ state; for example {d1: [3, 4]} makes two calls.
        manager.messageManager.markMessagesRead(brandId).setOnResult(read -> {
            for (Map.Entry<String, List<Integer>> dialog : read.entrySet()) {
                for (Integer sequence : dialog.getValue()) {
                    manager.updateMessageState(brandId, dialog.getKey(), sequence, ChatEventType.READ.ordinal());
                }
            }
        }).execute();
    }

    /** Sends a text of the consumer to the conversation; an empty text is not sent. */
    void sendText(String text) {
        // Null, empty and whitespace-only texts are dropped; for example "  " trims to "" and
        // returns here.
        if (TextUtils.isEmpty(text == null ? null : text.trim())) {
            return;
        }
        MessagingManager manager = SdkHolder.getInstance().getConnector();
        if (manager == null) {
            LPLogger.INSTANCE.warning(TAG, "sendText: messaging is not started");
            return;
        }
        // The trimmed text is sent, not the raw input.
        manager.sendMessage(brandId, brandId, text.trim(), null);
        // The input is cleared only after the message was handed to the manager.
        input.setText("");
        // The first message while quick replies are pending dismisses them; skipQuickReplies
        // refreshes the rows itself, which is why the other branch is the only one that refreshes
        // here.
        if (quickRepliesPending) {
            skipQuickReplies();
        } else {
            refreshRows();
        }
    }

    /** Skip: the welcome quick replies stop waiting for an answer. */
    @Override
    public void skipQuickReplies() {
        // Clearing the flag before refreshing drops the quick replies row, and the host gets null
        // as the handle since nothing is left to skip.
        quickRepliesPending = false;
        refreshRows();
        if (host != null) {
            host.onQuickRepliesPendingChanged(false, null);
        }
    }

    // region appointment scheduler

    @Override
    public void load(ImageView imageView, String url) {
        // An empty or null URL leaves the ImageView unchanged.
        if (!TextUtils.isEmpty(url)) {
            Picasso.get().load(url).into(imageView);
        }
    }

    /** The picked slot goes to the agent as the consumer's answer. */
    @Override
    public void onAppointmentConfirmed(AppointmentSlot slot) {
        // The scheduler closes before the answer is sent.
        closeScheduler();
        DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT);
        // With a title the text reads, for example, "Consult, " followed by the start as a medium
        // date and short time in the default locale; without one only the date and time are sent.
        String title = slot.getTitle() != null ? slot.getTitle() + ", " : "";
        // The start time is used directly as milliseconds.
        sendText(title + format.format(new Date(slot.getStartTime())));
    }

    @Override
    public void onSchedulerClosed() {
        closeScheduler();
    }

    private void closeScheduler() {
        // The tag matches the one openScheduler adds the fragment with, so only that fragment is
        // found.
        Fragment scheduler = getChildFragmentManager().findFragmentByTag(AppointmentSchedulerFragment.Companion.getTAG());
        if (scheduler != null) {
            // commitAllowingStateLoss does not throw when the state is already saved, for example
            // if the scheduler closes while the activity is stopping.
            getChildFragmentManager().beginTransaction().remove(scheduler).commitAllowingStateLoss();
        }
    }

    private void openScheduler(JSONObject json) {
        // This fragment is handed over as the scheduler's operations, so its load,
        // onAppointmentConfirmed and onSchedulerClosed are called back.
        LPAppointmentInfo info = AppointmentSchedulerFacade.Companion.createAppointmentInfo(requireContext(), json, this);
        AppointmentSchedulerFragment scheduler = new AppointmentSchedulerFragment();
        Bundle args = new Bundle();
        args.putParcelable("LPAppointmentInitInfo", info);
        scheduler.setArguments(args);
        // Added over the conversation in the overlay container, under the tag closeScheduler looks
        // for.
        getChildFragmentManager().beginTransaction()
                .add(IdResources.conversation_overlay, scheduler, AppointmentSchedulerFragment.Companion.getTAG())
                .commitAllowingStateLoss();
    }

    // endregion

    // region date picker

    private void openDatePicker(JSONObject json) {
        // minDate and maxDate come in seconds and are multiplied by 1000 for milliseconds; missing
        // ones give 0, and a missing class defaults to "single".
        CalendarInitInfo info = new CalendarInitInfo(
                json.optString("class", "single"),
                json.optString("title", ""),
                json.optLong("minDate", 0) * 1000,
                json.optLong("maxDate", 0) * 1000,
                json.optString("dateFormat", "dd/MM/yyyy"));
        Intent intent = new Intent(requireContext(), DatePickerActivity.class);
        intent.putExtra("CALENDAR_INIT_INFO", info);
        // The picked date returns to onActivityResult under REQUEST_DATE_PICKER.
        startActivityForResult(intent, REQUEST_DATE_PICKER);
    }

    /** The picked date (or range) goes to the agent as the consumer's answer. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests, cancelled pickers and results without data send nothing.
        if (requestCode != REQUEST_DATE_PICKER || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        // Both extras are seconds, and a missing end is 0; for example start 86400 and end 0 send
        // one date.
        long start = data.getLongExtra("RESULT_START_DATE_IN_SECONDS", 0);
        long end = data.getLongExtra("RESULT_END_DATE_IN_SECONDS", 0);
        String text = format.format(new Date(start * 1000));
        // A separate, positive end adds a range: start 86400 and end 172800 give two dates joined
        // by " - ".
        if (end > 0 && end != start) {
            text += " - " + format.format(new Date(end * 1000));
        }
        sendText(text);
    }

    // endregion

    /**
     * What structured content's buttons and quick replies do.
     */
    private class ChatActions extends ActionHandler {

        @Override
        public void onLinkClicked(String uri, JSONArray metadata) {
            // The link click is broadcast before the URI is opened.
            EventBroadcaster.sendStructuredContentLinkClicked(requireContext(), uri);
            view(Uri.parse(uri));
        }

        @Override
        public void onNavigate(String lat, String lng, JSONArray metadata) {
            // The coordinates appear both as the point and as the query, for example
            // "geo:1.5,2.5?q=1.5,2.5".
            view(Uri.parse("geo:" + lat + "," + lng + "?q=" + lat + "," + lng));
        }

        @Override
        public void onPublishText(String text, JSONArray metadata) {
            // Published text takes the same path as typed text, so it also dismisses pending quick
            // replies.
            sendText(text);
        }

        /** An action with no built-in kind: it asks for the date picker or the appointment scheduler. */
        @Override
        public void onStateChanged(JSONObject data) {
            // optString gives an empty string when type is missing, which then matches neither
            // named type.
            String type = data.optString("type");
            try {
                if ("datePicker".equals(type)) {
                    openDatePicker(data);
                } else if ("scheduleSlotList".equals(type)) {
                    openScheduler(data);
                } else if (data.optJSONObject("scheduleSlotList") != null) {
                    openScheduler(data.optJSONObject("scheduleSlotList"));
                } else {
                    LPLogger.INSTANCE.debug(TAG, "Unhandled structured content action: " + type);
                }
            } catch (IllegalArgumentException e) {
                LPLogger.INSTANCE.warning(TAG, "Structured content action failed: " + e.getMessage());
            }
        }

        private void view(Uri uri) {
            try {
                // Without an app that can view the URI, the click is only logged.
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } catch (ActivityNotFoundException e) {
                LPLogger.INSTANCE.warning(TAG, "No app shows " + uri);
            }
        }
    }
}
