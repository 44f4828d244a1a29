/*
 * Central controller of the messaging layer: it owns the repositories, managers and connection
 * controller, and turns UI and SDK calls into command objects. init or initialize must run first,
 * because many methods use components that only initComponents creates. Sends and resends prepare
 * their text through a cached ConsumerFormatter and then execute a command. File transfers either
 * run in-process in BackgroundTaskManager or start BackgroundActionsService, depending on
 * useService. Logout, clearAll and logoutBrand tear that state down. Data deletion chains
 * asynchronous database results in the order messages, dialogs, conversations.
 */
package d.e.messaging;

import com.evdedex.infra.logging.LPLogger;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdedex.infra.Callback2;
import com.evdedex.infra.CampaignInfo;
import com.evdedex.infra.ContextProvider;
import com.evdedex.infra.ConversationViewParams;
import com.evdedex.infra.ProfileInfo;
import com.evdedex.infra.ResourceKeys;
import com.evdedex.infra.SyncOptions;
import com.evdedex.infra.auth.AuthType;
import com.evdedex.infra.auth.LPAuthenticationParams;
import com.evdedex.infra.callbacks.BaseSessionCallback;
import com.evdedex.infra.callbacks.InitCallback;
import com.evdedex.infra.configuration.FeatureToggles;
import com.evdedex.infra.errors.ErrorCode;
import com.evdedex.infra.events.EventManagerService;
import com.evdedex.infra.hooks.ErrorCallback;
import com.evdedex.infra.listeners.cleanup.CleanupListener;
import com.evdedex.infra.logging.ApiFlow;
import com.evdedex.infra.preferences.AuthManager;
import com.evdedex.infra.preferences.PreferenceManager;
import com.evdedex.infra.model.LPWelcomeMessage;
import com.evdedex.infra.model.status.ActivityState;
import com.evdedex.infra.SocketManager;
import com.evdedex.infra.resources.ConfigKeys;
import com.evdedex.infra.resources.FeatureFlags;
import com.evdedex.infra.resources.Strings;
import com.evdedex.infra.encryption.Encryptor;
import com.evdedex.infra.sessions.SessionTracker;
import com.evdedex.infra.utils.BroadcastSender;
import com.evdedex.infra.utils.ConsumerFormatter;
import com.evdedex.infra.utils.EncryptionVersion;
import com.evdedex.infra.utils.FileUtils;
import com.evdedex.infra.utils.PreparedMessage;
import com.evdedex.infra.utils.TaskScheduler;
import com.evdedex.messaging.background.BackgroundActionsService;
import com.evdedex.messaging.background.BackgroundTaskManager;
import com.evdedex.messaging.background.filesharing.FileExtensions;
import com.evdedex.messaging.background.filesharing.FileType;
import com.evdedex.messaging.model.AccountContext;
import com.evdedex.messaging.model.AgentData;
import com.evdedex.messaging.model.AgentInfo;
import com.evdedex.messaging.model.Conversation;
import com.evdedex.messaging.model.ConversationStore;
import com.evdedex.messaging.model.ConversationUtils;
import com.evdedex.messaging.model.Dialog;
import com.evdedex.messaging.model.DialogManager;
import com.evdedex.messaging.model.FilesRepository;
import com.evdedex.messaging.model.Form;
import com.evdedex.messaging.model.Message;
import com.evdedex.messaging.model.MessageManager;
import com.evdedex.messaging.model.UserProfile;
import com.evdedex.messaging.model.UsersRepository;
import com.evdedex.messaging.model.WelcomeMessageStore;

import app.events.ConversationListener;
import sdk.mobile.api.model.metadata.MessagingMetadata;
import chat.conversation.ConversationState;
import chat.conversation.DialogType;
import chat.conversation.LocalConversationState;
import chat.conversation.QueuePriority;
import app.requests.GenerateUploadTokenMessage;
import sdk.mobile.messaging.commands.CheckStateCommand;
import sdk.mobile.messaging.commands.CloseDialogCommand;
import sdk.mobile.messaging.commands.RequestDialogCommand;
import sdk.mobile.messaging.commands.RequestUploadTokenCommand;
import sdk.mobile.messaging.commands.ResendMessageCommand;
import d.e.messaging.commands.ResendUrlMessageCommand;
import d.e.messaging.commands.ResolveConversationCommand;
import sdk.mobile.messaging.commands.SendDialogUpdateCommand;
import sdk.mobile.messaging.commands.SendFileWithTitleCommand;
import sdk.mobile.messaging.commands.SendFormCommand;
import sdk.mobile.messaging.commands.SendMessageCommand;
import sdk.mobile.messaging.commands.SendSecureFormCommand;
import sdk.mobile.messaging.commands.SendStructuredFormCommand;
import sdk.mobile.messaging.commands.UpdateMessageStateCommand;
import sdk.mobile.messaging.commands.session.AuthenticateCommand;
import sdk.mobile.messaging.commands.session.SessionCleaner;
import sdk.mobile.messaging.commands.session.SyncCommand;
import sdk.mobile.messaging.commands.session.UpdateProfileCommand;
import sdk.mobile.messaging.commands.tasks.TaskQueue;
import sdk.mobile.messaging.commands.tasks.WhenConnected;
import sdk.mobile.messaging.controllers.BrandSettings;
import sdk.mobile.messaging.controllers.ClientPropertiesFactory;
import sdk.mobile.messaging.controllers.ConnectionController;
import sdk.mobile.messaging.controllers.PushManager;
import sdk.mobile.monitoring.Monitoring;
import app.sdk.callbacks.EngagementCallback;
import app.sdk.callbacks.SdkError;
import app.sdk.model.PageInfo;
import app.sdk.engagement.EngagementDetail;
import sdk.mobile.monitoring.params.MonitoringParams;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ConversationChecker through isReady and checkState, which both depend on the
 * connection controller's socket state.
 */
public class MessagingManager implements ConversationChecker {

    private static final String TAG = "Messaging";

    /**
     * Per-brand settings built from config in initComponents; supplies connection URLs, accounts
     * and auth params to most commands here.
     */
    public BrandSettings dataStore;

    private TaskScheduler eventManager;

    /**
     * Guard for subscribeToEvents; nothing in this class sets it back to false, including
     * clearAll.
     */
    private boolean responseHandlerRegistered;

    /**
     * The only component created in the constructor, so setNotificationListener works before
     * initialize has run.
     */
    public ConversationDispatcher conversationDispatcher;

    /**
     * Replaced with an empty queue on every initialize, so messages queued before a
     * re-initialization are no longer reachable through getPendingMessages.
     */
    private TaskQueue pendingMessages;

    public FilesRepository fileManager;

    public UsersRepository contactManager;

    public MessageManager messageManager;

    public PushManager pushManager;

    /**
     * Kept across initialize calls that pass no ConversationInfo (see initConfig); clearAll calls
     * its clear method.
     */
    private ClientPropertiesFactory config;

    public ConnectionController connectionManager;

    private Notification.Builder primaryNotificationBuilder = null;

    private Notification.Builder secondaryNotificationBuilder = null;

    /**
     * Set through initBrand when connect or moveToForeground pass params, or directly; read by
     * sendWelcomeMessage and the engagement refresh.
     */
    private ConversationViewParams conversationViewParams;

    /**
     * Whether the app is active.
     */
    private boolean active;

    /**
     * If true, uploads and downloads go through BackgroundActionsService.
     */
    private boolean useService;

    /**
     * Read once from FeatureToggles in initComponents and returned by isFeatureEnabled, so later
     * toggle changes need another initialize.
     */
    private boolean featureEnabled;

    private PendingIntent pendingIntent = null;

    /**
     * Separate from the brandId arguments most methods take; those arguments never change this
     * field.
     */
    private String brandId;

    public ConversationStore conversationManager;
    /**
     * Lazily built ConsumerFormatter shared by every brand; loadStrings and clearAll set it to
     * null so the next getConsumerAccount rebuilds it.
     */
    private ConsumerFormatter accountContext;
    private String brandName;

    private BackgroundTaskManager backgroundTaskManager;

    /**
     * Preference key scoped per brandId, shared by isHistoryCleared, setHistoryCleared and
     * resetHistoryCleared.
     */
    private final String clearHistoryKey = "KEY_DID_CLEAR_HISTORY";
    private String brandTitle;
    /**
     * Limits read from ConfigKeys in initComponents and passed to removeOlderFiles for images,
     * documents and voice files respectively.
     */
    private int photoFileType;
    private int documentFileType;
    private int voiceFileType;

    public DialogManager dialogManager;



    /**
     * The repositories and controllers are created later, by initialize.
     */
    public MessagingManager() {
        conversationDispatcher = new ConversationDispatcher();
    }

    /**
     * Rebuilds a stored form's submission and sends it again. The JSON carries only submissionId
     * and invitationId when it becomes the message text. A non-empty initiatingEventId selects
     * SendSecureFormCommand; otherwise SendFormCommand is used. If no formatter or prepared
     * message is available, the form and its message are set to ERROR and nothing is sent. Only
     * JSONException is caught and logged.
     */
    private void resendFormSubmission(String invitationId, String initiatingEventId) {
        final Form form = messageManager.formsManager.getForm(invitationId);

        if (form == null) {
            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000006F, "Failed to re-send form ID " + invitationId + " : form not found in FormsManager.");
            return;
        }

        try {
            JSONObject object = new JSONObject();
            object.put("submissionId", form.getSubmissionId());
            object.put("invitationId", form.getInvitationId());

            messageManager.formsManager.markSubmitted(form.getInvitationId(), form.getSubmissionId());

            // The formatter is looked up by the brand of the dialog that holds the form, not by
            // any id passed in.
            ConsumerFormatter consumerFormatter = getConsumerAccount(dialogManager.getDialogById(form.getDialogId()).getBrandId());

            PreparedMessage preparedMessage = consumerFormatter == null ? null : consumerFormatter.getPreparedMessage(object.toString(), false);

            if (preparedMessage == null) {
                form.setFormStatus(Form.FormStatus.ERROR);
                updatePciState(form.getInvitationId(), form.getDialogId(), Message.MessageType.AGENT_FORM, Message.MessageState.ERROR);
                return;
            }

            preparedMessage.setText(object.toString());

            // Because setText ran first, only the display text carries formTitle; the sent text
            // stays as the two ids.
            object.put("formTitle", form.getFormTitle());
            preparedMessage.setDisplayText(object.toString());

            // submit the form itself
            if (!TextUtils.isEmpty(initiatingEventId)) {
                (new SendSecureFormCommand(form, initiatingEventId, preparedMessage, this)).execute();
            } else {
                new SendFormCommand(form, preparedMessage, this).execute();
            }

            // The message state becomes SUBMITTED as soon as execute returns.
            updatePciState(form.getInvitationId(), form.getDialogId(), Message.MessageType.AGENT_FORM, Message.MessageState.SUBMITTED);

        } catch (JSONException e) {
            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_00000072, "JSONException while constructing JSON Object.", e);
        }

    }

    /**
     * Shared by connectBrand and moveToForeground: registers the brand, stores its auth params and
     * has the connection controller prepare it. A null params keeps the current conversation view
     * params.
     */
    private void initBrand(String brandId, LPAuthenticationParams authParams, @Nullable ConversationViewParams params) {
        LPLogger.INSTANCE.debug(TAG, "Init brand " + brandId);

        dataStore.addBrand(brandId);

        dataStore.setAuthParams(brandId, authParams);

        if (params != null) {
            setConversationViewParams(params);
        }

        connectionManager.prepareBrand(brandId);
    }

    /**
     * Builds a fresh set of components on every call, so a second initialize replaces the earlier
     * repositories and their in-memory state. BrandSettings is built from config, which is why
     * initConfig must run first. Feature flags and file limits are read only here.
     */
    private void initComponents(Context cxt) {
        connectionManager = new ConnectionController(this);
        dataStore = new BrandSettings(config);
        messageManager = new MessageManager(this);
        conversationManager = new ConversationStore(this);

        dialogManager = new DialogManager(this);
        contactManager = new UsersRepository();
        fileManager = new FilesRepository();
        pushManager = new PushManager(this);
        useService = FeatureToggles.getBoolean(FeatureFlags.uploadWithService);
        backgroundTaskManager = new BackgroundTaskManager(this, cxt);
        featureEnabled = FeatureToggles.getBoolean(FeatureFlags.featureEnabled);
        pendingMessages = new TaskQueue();
        photoFileType = FeatureToggles.getInteger(ConfigKeys.maxPhotoFiles);
        documentFileType = FeatureToggles.getInteger(ConfigKeys.maxDocumentFiles);
        voiceFileType = FeatureToggles.getInteger(ConfigKeys.maxVoiceFiles);

        eventManager = new TaskScheduler();
    }

    /**
     * Order matters: config, then components, then connection init, then the socket handler.
     * brandId changes only when conversationInfo is given. Only the first call registers a
     * GeneralResponseHandler with the socket manager singleton.
     */
    final void initialize(Context context, ConversationInfo conversationInfo) {
        LPLogger.INSTANCE.debug(TAG, "Initializing...");

        if (conversationInfo != null) {
            brandId = conversationInfo.getBrandId();
        }

        initConfig(conversationInfo);

        initComponents(context);

        connectionManager.initialize();

        subscribeToEvents();
    }

    /**
     * A ConversationInfo always replaces config with one built from its app id and label. Without
     * one, an existing config is kept, and a default one is created only when none exists yet.
     */
    private void initConfig(ConversationInfo conversationInfo) {
        if (conversationInfo != null) {
            config = new ClientPropertiesFactory(conversationInfo.getAppId(), conversationInfo.getLabel());
        } else if (config == null) {
            config = new ClientPropertiesFactory();
        }
    }

    /**
     * Second stage of clearAllConversationData: runs once the message rows are deleted, clears
     * in-memory messages, then deletes the brand's dialogs and hands their count to the next
     * stage.
     */
    private void clearDialogs(String brandId, Integer messageCount) {
        messageManager.clear();

        dialogManager.deleteAllDialogs(brandId).setOnResult((dialogCount) -> clearDialogsThenConversations(brandId, dialogCount)).execute();
    }

    /**
     * Last stage: drops in-memory conversations once the brand's conversation rows are deleted.
     */
    private void clearConversations(Integer dialogCount) {
        conversationManager.clear();
    }

    /**
     * Third stage: clears in-memory dialogs, then deletes the brand's conversations. Each delete
     * starts only from the previous one's result callback, which keeps the messages, dialogs,
     * conversations order.
     */
    private void clearDialogsThenConversations(String brandId, Integer dbResult) {
        dialogManager.clear();

        conversationManager.deleteAllConversations(brandId).setOnResult((dialogCount) -> clearConversations(dialogCount)).execute();
    }

    /**
     * Registers one GeneralResponseHandler per instance, bound to this manager.
     */
    private void subscribeToEvents() {
        if (responseHandlerRegistered) {
            return;
        }
        SocketManager.getInstance().registerHandler(new GeneralResponseHandler(this));
        responseHandlerRegistered = true;
    }

    /**
     * Runs as the result callback of queryMessageByEventId in resendMessageWithId; a null message
     * means no row matched, and nothing happens. The dialog fetched by convId supplies the brand
     * and target. The message type picks the route: URL and plain text go through resend commands,
     * images and documents through resendImage after a MIME lookup, voice straight to resendImage,
     * and forms through resendSecureForm.
     */
    private void resendMessage(String convId, Message.MessageType action, String brandId, long originalMessageTime, Message message) {

        Dialog dialog = dialogManager.queryDialogById(convId).executeSynchronously();

        if (message != null) {
            String messageText = message.getText();

            PreparedMessage preparedMessage;

            switch (action) {
                case CONSUMER_URL:
                    preparedMessage = getConsumerAccount(dialog.getBrandId()).getPreparedMessage(messageText, true);

                    new ResendUrlMessageCommand(this, brandId, dialog.getTargetId(), dialog.getBrandId(), preparedMessage).execute();
                    break;
                case CONSUMER_IMAGE:
                case CONSUMER_DOCUMENT:
                    String mimeType = message.getMimeType();

                    // An unknown MIME type yields no extension, and the resend is skipped without
                    // a log.
                    String fileExt = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);

                    if (fileExt != null) {
                        FileType fileType = FileType.getFileTypeFromExtension(fileExt);

                        resendImage(fileType, dialog.getBrandId(), dialog.getTargetId(), brandId, messageText, message.getTimestamp(), originalMessageTime);
                    }

                    break;
                case CONSUMER_VOICE:
                    // We do not need to check for the file extension in case of voice message.
                    resendImage(FileType.VOICE, dialog.getBrandId(), dialog.getTargetId(), brandId, messageText, message.getTimestamp(), originalMessageTime);
                    break;
                case CONSUMER_FORM:
                    // For a form, messageText is the form JSON and brandId is forwarded as the
                    // initiating event id.
                    resendSecureForm(brandId, messageText);
                    break;
                default:
                    preparedMessage = getConsumerAccount(dialog.getBrandId()).getPreparedMessage(messageText, true);

                    SendMessageCommand resendCommand;

                    // Metadata, when present, is parsed as a JSON array and resent with the
                    // message. Unparsable metadata is logged, and the message is resent without
                    // it.
                    if (TextUtils.isEmpty(message.getMetadata())) {
                        resendCommand = new ResendMessageCommand(this, brandId, dialog.getTargetId(), dialog.getBrandId(), preparedMessage);
                    } else {
                        try {
                            JSONArray procedure = new JSONArray(message.getMetadata());

                            resendCommand = new ResendMessageCommand(this, brandId, dialog.getTargetId(), dialog.getBrandId(), preparedMessage, new MessagingMetadata(procedure));
                        } catch (JSONException e) {
                            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000006D, "Failed to parse JSON", e);
                            resendCommand = new ResendMessageCommand(this, brandId, dialog.getTargetId(), dialog.getBrandId(), preparedMessage);
                        }
                    }

                    resendCommand.execute();

                    break;
            }
        }

    }

    /**
     * The push, message, dialog and conversation resets run right after the connection cleanup
     * starts. The caller's listener fires only when the connection controller reports done, which
     * may be after these resets.
     */
    final void cleanupSession(CleanupListener callback) {
        CleanupListener notifyListener = new CleanupListener() {
            @Override
            public void onDone() {
                callback.onDone();
            }
        };

        connectionManager.cleanup(notifyListener);

        pushManager.reset();

        messageManager.resetState();

        dialogManager.resetState();

        conversationManager.resetState();
    }

    /**
     * Re-uploads a file either in-process or by starting BackgroundActionsService, depending on
     * the useService field. The in-process callbacks only log; unlike uploadPhoto, a failure shows
     * no toast.
     */
    private void resendImage(FileType fileType, String title, String targetId, String brandId, String initiatingEvent, long mimeTime, long originalMessageTime) {
        final Context context = ContextProvider.instance.getApplicationContext();

        if (!useService) {
            LPLogger.INSTANCE.debug(TAG, "reSendImageMessage: re-uploading photo without a service");

            backgroundTaskManager.resendFile(fileType, title, targetId, initiatingEvent, brandId, mimeTime, originalMessageTime, new BackgroundTaskManager.UploadCallback() {
                @Override
                public void onDone() {
                    LPLogger.INSTANCE.debug(TAG, "onDoneUpload!");

                }

                @Override
                public void onFailed(Throwable e) {
                    LPLogger.INSTANCE.info(TAG, "onFailedUpload! ", e);

                }
            });

            return;
        }

        LPLogger.INSTANCE.debug(TAG, "reSendImageMessage: re-uploading photo using a service");

        Intent intent = new Intent(context, BackgroundActionsService.class);

        intent.putExtra("extra_action_type", 3);

        intent.putExtra("extra_file_type", fileType.ordinal());

        // Values go in by argument position. From resendMessage, the dialog's brand id fills the
        // brand-id extra, the message text the message extra, its own brandId argument the
        // event-id extra, the message timestamp the original-time extra and originalMessageTime
        // the file-row-id extra.
        intent.putExtra("service_extra_brand_id", title);

        intent.putExtra("service_extra_target_id", targetId);

        intent.putExtra("service_extra_message", initiatingEvent);

        intent.putExtra("service_extra_event_id", brandId);

        intent.putExtra("extra_original_message_time", mimeTime);

        intent.putExtra("service_extra_file_row_id", originalMessageTime);

        context.startService(intent);
    }

    /**
     * Asks Monitoring for an engagement at the configured entry points, using an empty list when
     * no monitoring params exist. The context id of the first returned engagement is copied into
     * the current campaign info. Empty or missing details leave the campaign unchanged. An
     * exception while updating it is only logged as a warning, and an error without an exception
     * is not logged at all.
     */
    private void fetchNewEngagement() {

        Monitoring monitoring = Monitoring.INSTANCE;

        MonitoringParams config = monitoring.getEngagementParams();

        ArrayList<String> engagementNames = new ArrayList<>();

        if (config != null) {
            engagementNames = config.getEntryPoints();
        }

        monitoring.getEngagement(ContextProvider.instance.getApplicationContext(), engagementNames, null, new EngagementCallback() {
            @Override
            public void onSuccess(@NonNull PageInfo response) {

                LPLogger.INSTANCE.debug(TAG, "new Engagement received" + LPLogger.INSTANCE.describe(response));

                final ConversationViewParams params = getConversationViewParams();

                List<EngagementDetail> campaignInfoList = response.getEngagementDetails();

                if (campaignInfoList == null || campaignInfoList.isEmpty()) {
                    return;
                }

                EngagementDetail result = campaignInfoList.get(0);

                try {
                    CampaignInfo campaignInfo = params.getCampaignInfo();
                    if (campaignInfo != null) {
                        campaignInfo.setContextId(result.getContextId());
                        params.setCampaignInfo(campaignInfo);
                    }
                } catch (Exception e) {
                    LPLogger.INSTANCE.warning(TAG, String.valueOf(e));
                }
            }

            @Override
            public void onError(@NonNull SdkError errorMessage, @Nullable Exception e) {
                if (e != null) {
                    LPLogger.INSTANCE.warning(TAG, "getNewEngagement: onError " + errorMessage + " " + e.getMessage());
                }
            }
        });

    }

    /**
     * Returns NO_NETWORK when the socket for dialogId is closed, NOT_ACTIVE when the brand has no
     * active conversation, and null when the caller may proceed. The socket is checked first, so a
     * closed socket hides a missing conversation.
     */
    @Nullable
    private SessionBlockReason checkConnectionState(String brandId, String dialogId) {
        if (!connectionManager.isSocketOpen(dialogId)) {
            LPLogger.INSTANCE.debug(TAG, "Socket is not open");

            return SessionBlockReason.NO_NETWORK;

        } else if (!conversationManager.hasActiveConversation(brandId)) {
            LPLogger.INSTANCE.debug(TAG, "There's no active dialog");

            return SessionBlockReason.NOT_ACTIVE;
        }

        return null;
    }

    /**
     * A null or non-open dialog gives NOT_ACTIVE, an open post-survey dialog gives
     * POST_SURVEY_IN_PROGRESS, and any other open dialog gives null.
     */
    @Nullable
    private SessionBlockReason checkDialogState(Dialog activeDialog) {
        if ((activeDialog == null) || !activeDialog.isOpen()) {
            return SessionBlockReason.NOT_ACTIVE;
        } else {
            if (activeDialog.getDialogType() == DialogType.POST_SURVEY) {
                return SessionBlockReason.POST_SURVEY_IN_PROGRESS;
            } else {
                return null;
            }
        }
    }

    /**
     * Takes invitationId from the stored form JSON and resends that form, with text as the
     * initiating event id. A non-empty text therefore selects the secure-form path. getString
     * throws for a missing key, so a missing invitationId ends in the catch; an empty one reaches
     * the final log.
     */
    private void resendSecureForm(String text, String message) {
        String invitationId = null;
        try {
            JSONObject object = new JSONObject(message);
            invitationId = object.getString("invitationId");
        } catch (JSONException e) {
            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_00000070, "Failed to parse message JSON while re-sending Secure Form.", e);
            return;
        }

        if (!TextUtils.isEmpty(invitationId)) {
            resendFormSubmission(invitationId, text);
        } else {
            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_00000071, "invitationID was null while re-sending Secure Form.");
        }
    }

    public Notification.Builder getSecondaryNotificationBuilder() {
        return secondaryNotificationBuilder;
    }

    /**
     * dialogId goes into resendMessageWithId's first parameter and brandId into its second, with
     * -1 as the original message time.
     */
    public int resendMessageByBrand(String dialogId, String brandId, Message.MessageType messageType) {
        return resendMessageWithId(dialogId, brandId, -1L, messageType);
    }

    public Notification.Builder getPrimaryNotificationBuilder() {
        return primaryNotificationBuilder;
    }

    public void resetDbEncryption() {
        ContextProvider.instance.resetDBEncryptionService();
    }

    public PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    /**
     * Called from closeDialog after a dialog close succeeds.
     */
    public void sendNonTypingBroadcast() {
        Bundle extras = new Bundle();
        extras.putBoolean("is_typing", false);
        BroadcastSender.sendBroadcast("agent_typing", extras);
        LPLogger.INSTANCE.debug(TAG, "Sent broadcast non-typing after closing dialog successfully");
    }

    /**
     * Always asks BackgroundTaskManager directly, even when useService is set.
     */
    public String getInProgressUploadRowIds() {
        LPLogger.INSTANCE.debug(TAG, "getInProgressUploadMessageRowIdsString: direct call (no service)");
        return backgroundTaskManager.getInProgressUploadMessageRowIdsString();
    }

    /**
     * The connection URL is looked up by text, not by brandId. A state set while the socket is closed is sent once
     * it is connected.
     */
    public void updateMessageState(String text, String brandId, int messageId, int messageType) {
        UpdateMessageStateCommand updateTask = new UpdateMessageStateCommand(dataStore.getConnectionUrl(text), brandId, messageId, messageType);

        WhenConnected.run(this, text, updateTask::execute);
    }

    /**
     * The formatter is looked up by text, and brandId is the content that gets formatted. With no
     * account, it falls back to a PreparedMessage built straight from brandId.
     */
    public PreparedMessage getConsumerDetails(String text, String brandId) {
        ConsumerFormatter consumerFormatter = this.getConsumerAccount(text);

        return consumerFormatter == null ? new PreparedMessage(brandId, brandId, false, null) : consumerFormatter.getPreparedMessage(brandId, true);
    }

    /**
     * The connection URL is resolved from brandId when the command is built. The command runs at
     * once, without the WhenConnected wait that updateMessageState uses.
     */
    public void sendFileWithTitle(String brandId, String targetId, String brandName, int fileSize, Message.MessageState fileType, MessagingMetadata proactiveAgent) {
        SendFileWithTitleCommand command = new SendFileWithTitleCommand(dataStore.getConnectionUrl(brandId), brandId, targetId, brandName, fileSize, fileType, proactiveAgent);

        command.execute();
    }

    /**
     * A cached formatter is returned for any brandId. The account is consulted only when the cache
     * is empty, and its authentication flag is fixed into the new formatter. brandTitle and
     * brandName are whatever loadStrings last set. Returns null when the cache is empty and the
     * brand has no account.
     */
    ConsumerFormatter getConsumerAccount(String brandId) {
        if (accountContext == null) {
            AccountContext account = dataStore.getAccount(brandId);

            if (account == null) {
                LPLogger.INSTANCE.info(TAG, "Missing account for a consumer. SDK may not be initialized for brandId: " + brandId);
                return null;
            } else {
                boolean b = account.isAuthenticated();

                // keep this instance so a new one is not created each time
                accountContext = new ConsumerFormatter(b, brandTitle, brandName);
            }
        }

        return accountContext;
    }

    /**
     * The useService field chooses the route; the useService parameter is only forwarded, as the
     * in-process flag or the camera extra. In-process failures post the toast through the
     * application handler so it is shown from that handler's thread.
     */
    public void uploadPhoto(FileType fileType, String title, String dialogId, String brandId, String brandName, boolean useService) {
        Context context = ContextProvider.instance.getApplicationContext();

        if (!this.useService) {
            LPLogger.INSTANCE.debug(TAG, "startUploadPhoto: uploading photo without a service");
            backgroundTaskManager.uploadFile(fileType, title, dialogId, brandId, brandName, useService, new BackgroundTaskManager.UploadCallback() {
                @Override
                public void onDone() {
                    LPLogger.INSTANCE.debug(TAG, "onDoneUpload!");
                }

                @Override
                public void onFailed(Throwable e) {
                    LPLogger.INSTANCE.info(TAG, "onFailedUpload! ", e);
                    ContextProvider.instance.getApplicationHandler().post(() -> {
                        Toast toast = Toast.makeText(ContextProvider.instance.getApplicationContext(), Strings.uploadFailed, Toast.LENGTH_LONG);
                        toast.show();
                    });
                }
            });

            return;
        }

        LPLogger.INSTANCE.debug(TAG, "startUploadPhoto: uploading photo using a service");

        Intent uploadIntent = new Intent(context, BackgroundActionsService.class);

        uploadIntent.putExtra("extra_action_type", 1);

        uploadIntent.putExtra("extra_file_type", fileType.ordinal());

        // As in resendImage, values go in by position: title fills the brand-id extra, dialogId
        // the target id, brandId the file URI and brandName the caption.
        uploadIntent.putExtra("service_extra_brand_id", title);

        uploadIntent.putExtra("service_extra_target_id", dialogId);

        uploadIntent.putExtra("service_extra_file_uri", brandId);

        uploadIntent.putExtra("service_extra_file_caption", brandName);

        uploadIntent.putExtra("service_extra_image_from_camera", useService);

        context.startService(uploadIntent);
    }

    public TaskQueue getPendingMessages() {
        return pendingMessages;
    }

    /**
     * A null initiating event id makes resendFormSubmission use SendFormCommand rather than the
     * secure variant.
     */
    public void resendForm(String invitationId) {
        resendFormSubmission(invitationId, null);
    }

    public String getContactValue(String contactKey) {
        return contactManager.getDisplayName(contactKey);
    }

    /**
     * The wrapper passes both outcomes to callback unchanged.
     */
    public void authenticate(String t, String eTag, LPAuthenticationParams authenticationParams, Callback2<Integer, Exception> callback) {
        AuthenticateCommand authenticateCommand = new AuthenticateCommand(this, t, eTag, authenticationParams, new Callback2<Integer, Exception>() {
            @Override
            public void onError(Exception e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(Integer count) {
                callback.onSuccess(count);
            }
        });

        authenticateCommand.execute();
    }

    /**
     * Nothing is sent when the brand has no formatter or the prepared text is empty; for example,
     * input that formats to an empty string is dropped with an info log.
     */
    public void sendMessage(String dialogId, String brandId, String text, @Nullable MessagingMetadata agentId) {
        ConsumerFormatter consumerFormatter = getConsumerAccount(brandId);
        PreparedMessage preparedMessage = consumerFormatter == null ? null : consumerFormatter.getPreparedMessage(text, true);

        if (preparedMessage == null || TextUtils.isEmpty(preparedMessage.getText())) {
            LPLogger.INSTANCE.info(TAG, "cannot send empty message");
            return;
        }

        SendMessageCommand command = new SendMessageCommand(this, dialogId, brandId, preparedMessage, agentId);
        command.execute();
    }

    /**
     * Stored encrypted; decryption must use the same EncryptionVersion that
     * saveWelcomeMessageMetadata encrypts with.
     */
    public String getWelcomeMessageMetadata(String brandId) {
        String metadata = PreferenceManager.getInstance().getStringValue("KEY_WELCOME_MESSAGE_METADATA", brandId, null);
        return metadata != null ? Encryptor.decrypt(EncryptionVersion.VERSION_1, metadata) : null;
    }

    /**
     * The formatter is looked up by engagementEvent, and campaignEvent is what gets formatted as
     * the message text.
     */
    public void sendStructuredForm(String brandId, String engagementEvent, String campaignEvent, String formName, String formTitle, String subject, String description, String engagementLabel) {
        PreparedMessage preparedMessage = getConsumerAccount(engagementEvent).getPreparedMessage(campaignEvent, true);
        SendStructuredFormCommand structuredFormCommand = new SendStructuredFormCommand(this, brandId, engagementEvent, preparedMessage, formName, formTitle, subject, description, engagementLabel);
        structuredFormCommand.execute();
    }

    /**
     * The SDK context is initialized first. Only when it reports success are the components built
     * through initialize, after which listener is told, so listener never sees success before the
     * manager is ready. Errors go through listener's own error callback.
     */
    public void init(final Context context, final ConversationInfo conversationInfo, final InitCallback listener) {
        ContextProvider.instance.init(context, conversationInfo, new InitCallback() {
            @Override
            public ErrorCallback getErrorCallback() {
                return listener.getErrorCallback();
            }

            @Override
            public void onInitSucceed() {
                initialize(context, conversationInfo);
                listener.onInitSucceed();
            }
        });

    }

    public void sendDialogUpdate(String brandId, UserProfile profile) {
        SendDialogUpdateCommand command = new SendDialogUpdateCommand(this, brandId, profile);

        command.execute();
    }

    public void initAnalytics(Context context, String t, String eTag) {
        ContextProvider.instance.initAnalyticsService(context, t, eTag);
    }

    public void onServiceStarted(String brandId) {
        LPLogger.INSTANCE.debug(TAG, "serviceStarted: brandId = " + brandId);

        connectionManager.serviceStarted(brandId);
    }

    public void onServiceStopped(String brandId) {
        LPLogger.INSTANCE.debug(TAG, "serviceStopped: brandId = " + brandId);

        connectionManager.serviceStopped(brandId);
    }

    /**
     * Dropping the cached formatter forces the next getConsumerAccount to build one with these new
     * strings.
     */
    public void loadStrings(Context context) {
        brandTitle = context.getString(ResourceKeys.brandTitle);

        brandName = context.getString(ResourceKeys.brandName);

        accountContext = null;
    }

    public void setNotificationListener(ConversationListener notificationListener) {
        conversationDispatcher.setDelegate(notificationListener);
    }

    /**
     * Writes displayUnreadMessages as the flag under the per-brand clear-history key.
     */
    public void setHistoryCleared(String brandId, boolean displayUnreadMessages) {
        PreferenceManager.getInstance().setBooleanValue(clearHistoryKey, brandId, displayUnreadMessages);
    }

    public void setConversationViewParams(ConversationViewParams conversationViewParams) {
        LPLogger.INSTANCE.debug(TAG, "Setting conversation view params : " + conversationViewParams);

        this.conversationViewParams = conversationViewParams;
    }

    /**
     * An unbuilt store, an unknown id and a locally closed conversation all count as closed, so
     * sendWelcomeMessage and moveToForeground treat each as having no open conversation.
     */
    public boolean isConversationClosed(String dialogId) {
        if (conversationManager == null) {
            LPLogger.INSTANCE.info(TAG, "amsConversations is null when checking conversation state. Return true by default.");
            return true;
        }

        Conversation conversation = conversationManager.getConversationById(dialogId);

        return (conversation == null) || (conversation.getState() == LocalConversationState.CLOSE);
    }

    public void setActive(boolean isActive) {
        this.active = isActive;
    }

    /**
     * A missing dialog counts as closed. resendMessageWithId combines this with its TEMP_DIALOG
     * exception.
     */
    public boolean isDialogClosed(String dialogId) {
        Dialog dialog = dialogManager.getDialogById(dialogId);

        if (dialog == null || dialog.getState() == ConversationState.CLOSE) {
            LPLogger.INSTANCE.debug(TAG, "isDialogClosed - dialog (dialogId = " + dialogId + ") does not exists or closed. " +
                    "(dialog = " + ((dialog == null) ? "null" : dialog.getState()) + ")");
            return true;
        } else {
            return false;
        }

    }

    /**
     * A null metadata is stored as null, which getWelcomeMessageMetadata returns as null without
     * decrypting.
     */
    public void saveWelcomeMessageMetadata(String metadata, String brandId) {
        String welcomeMessageMetadata = metadata != null
                ? Encryptor.encrypt(EncryptionVersion.VERSION_1, metadata)
                : null;

        PreferenceManager.getInstance().setStringValue("KEY_WELCOME_MESSAGE_METADATA", brandId, welcomeMessageMetadata);
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    /**
     * Read from app-level preferences, defaulting to false when the key was never written.
     */
    public boolean isThumbnailBlurEnabled() {
        return PreferenceManager.getInstance().getBooleanValue("site_settings_thumbnail_blur_enabled_preference_key", "appLevelPreferences", false);
    }

    public boolean isSdkInitialized() {
        return ContextProvider.instance.isInitialized();
    }

    public void syncConversation(String brandId, String dialogId, SyncOptions syncOptions, Callback2<Void, Exception> callback, boolean s) {
        SyncCommand syncCommand = new SyncCommand(this, brandId, dialogId, syncOptions, callback, s);
        syncCommand.execute();
    }

    public boolean isActive() {
        return active;
    }

    /**
     * logoutBrand calls this with its brandId and ssoKey.
     */
    public void syncDialogs(String t, String eTag) {
        SyncCommand command = new SyncCommand(this, t, eTag);

        command.execute();
    }

    /**
     * Finds the form by originalUuid and the dialog by brandId, and returns early if either is
     * missing or the dialog is closed. Otherwise the form's event id becomes the single entry of
     * the list whose messages get the state passed as dialogId. resendFormSubmission passes the
     * form's invitation id and dialog id here.
     */
    public void updatePciState(String originalUuid, String brandId, Message.MessageType messageId, Message.MessageState dialogId) {
        Form form = messageManager.formsManager.getForm(originalUuid);

        if (form == null) {
            LPLogger.INSTANCE.info(TAG, "pci update message- form does not exists or closed.");
            return;
        }

        Dialog dialog = dialogManager.getDialogById(brandId);

        if (dialog == null || dialog.getState() == ConversationState.CLOSE) {
            LPLogger.INSTANCE.info(TAG, "pci update message- dialog does not exists or closed.");
            return;
        }

        ArrayList<String> eventId = new ArrayList<>();

        eventId.add(form.getEventId());

        LPLogger.INSTANCE.info(TAG, "pci update message- with eventID " + form.getEventId() + " to state: " + dialogId);
        messageManager.updateMessagesState(eventId, dialogId);
    }

    /**
     * Shows the configured welcome message once per brand, and only while the conversation counts
     * as closed. Saving its text in WelcomeMessageStore stops later calls from repeating it until
     * logoutBrand clears that store. refresh runs after the message is inserted.
     */
    public void sendWelcomeMessage(String brandId) {
        if (isConversationClosed(brandId) && !WelcomeMessageStore.hasWelcomeMessage(brandId)) {
            LPWelcomeMessage welcomeMessage = conversationViewParams.getWelcomeMessage();

            ConversationUtils conversationUtils = new ConversationUtils(SdkHolder.getInstance().getConnector());
            conversationUtils.initWelcomeMessageFromConfig(brandId, welcomeMessage);

            messageManager.refresh();

            WelcomeMessageStore.saveWelcomeMessage(brandId, welcomeMessage.getText());
        }
    }

    @Override
    public boolean isReady(String brandId) {
        return connectionManager.isSocketReady(brandId);
    }

    /**
     * Only the connection checks decide the return value. When they pass, CheckStateCommand is
     * launched with the activity state, and null is returned without waiting for it.
     */
    @Override
    public SessionBlockReason checkState(String brandId, String dialogId, ActivityState activityState) {
        SessionBlockReason checkState = checkConnectionState(brandId, dialogId);

        if (checkState != null) {
            return checkState;
        }

        CheckStateCommand checkStateTask = new CheckStateCommand(dialogManager, dataStore.getConnectionUrl(dialogId), activityState);

        checkStateTask.execute();

        return null;
    }

    /**
     * True only for an open dialog that is not a post survey.
     */
    public boolean hasActiveDialog() {
        SessionBlockReason checkState = checkDialogState(dialogManager.getActiveDialog());

        return checkState == null;
    }

    /**
     * A null query result is reported as false; this method never calls onError.
     */
    public void hasConversation(String brandId, Callback2<Boolean, Exception> callback) {
        conversationManager.queryConversation(brandId)
                .setOnResult((conv) -> callback.onSuccess(conv != null))
                .execute();
    }

    /**
     * True only when a stored conversation exists, has URGENT priority and is open.
     */
    public void hasUrgentConversation(String brandId, Callback2<Boolean, Exception> callback) {
        conversationManager.queryConversation(brandId)
                .setOnResult((conv) ->
                        callback.onSuccess((conv != null) && (conv.getTtrType() == QueuePriority.URGENT) && (conv.isOpen()))
                )
                .execute();
    }

    /**
     * Empties the in-memory stores, brand settings, connection state and config, clears the app's
     * files directory and drops the cached formatter. LogoutSessionCallback runs it right after
     * starting clearAllConversationData.
     */
    public void clearAll() {
        conversationManager.clear();

        dialogManager.clear();

        messageManager.clear();

        contactManager.clear();

        dataStore.clear();

        connectionManager.clear();

        config.clear();

        FileUtils.clearDirectory(ContextProvider.instance.getApplicationContext().getFilesDir());

        accountContext = null;
    }

    /**
     * Removes the brand's connection and resets and clears the dialog and conversation stores
     * before syncDialogs starts. Brand preferences such as the welcome message and typed text are
     * removed first as well. Message clearing, the lite logout and clearing the consumer with
     * token follow the sync call.
     */
    public void logoutBrand(String brandId, String ssoKey, String token) {
        connectionManager.removeBrand(brandId);

        messageManager.resetState();

        dialogManager.resetState();
        dialogManager.clear();

        conversationManager.resetState();
        conversationManager.clear();

        contactManager.clear();

        WelcomeMessageStore.clear(brandId);

        PreferenceManager.getInstance().removeValue("KEY_TYPED_TEXT", brandId);

        syncDialogs(brandId, ssoKey);

        messageManager.clearBrand(brandId);

        ContextProvider.instance.liteLogout();

        contactManager.clearConsumer(brandId, token);
    }

    /**
     * Returns before any deletion completes, because each stage starts from the previous stage's
     * result callback. Callers cannot assume the data is gone when this returns.
     */
    public void clearAllConversationData(String brandId) {
        LPLogger.INSTANCE.debug(TAG, "clearAllConversationData");

        // After message are deleted, delete dialogs, then delete conversations
        messageManager.deleteAllMessages(brandId)
                .setOnResult((msgCount) -> clearDialogs(brandId, msgCount))
                .execute();
    }

    /**
     * Reinitialization on success, data clearing and the sync and cleanup hooks all happen in
     * LogoutSessionCallback as the context reports progress.
     */
    public void logout(Context context, ConversationInfo conversationInfo, boolean isSilent, SyncOptions syncOption, BaseSessionCallback callback) {
        ContextProvider.instance.logout(context, conversationInfo, new LogoutSessionCallback(this, context, conversationInfo, callback, isSilent, syncOption));
    }

    /**
     * Refuses while the brand has an active conversation. Otherwise it sets the flag through the
     * connector from SdkHolder and starts three independent deletions whose counts are only
     * logged. true means the deletions were started, not that they finished.
     */
    public boolean clearHistory(String brandId) {
        if (conversationManager.hasActiveConversation(brandId)) {
            LPLogger.INSTANCE.warning(TAG, "clearHistory: There is an open conversation. Cannot clear history");
            return false;
        }

        SdkHolder.getInstance().getConnector().setHistoryCleared(brandId, true);

        messageManager.removeHistoryMessages(brandId)
                .setOnResult((msgCount) -> LPLogger.INSTANCE.debug(TAG, "clearHistory: Removed " + msgCount + " messages"))
                .execute();

        dialogManager.removeHistoryDialogs(brandId)
                .setOnResult((dlgCount) -> LPLogger.INSTANCE.debug(TAG, "clearHistory: Removed " + dlgCount + " dialogs"))
                .execute();

        conversationManager.removeHistoryConversations(brandId)
                .setOnResult((convCount) -> LPLogger.INSTANCE.debug(TAG, "clearHistory: Removed " + convCount + " conversations"))
                .execute();

        return true;
    }

    /**
     * Runs the connection checks, then the dialog checks. A new dialog is requested only when an
     * open, non-survey dialog is active; otherwise the first block reason found is returned.
     */
    public SessionBlockReason requestNormalDialog(String brandId, String dialogId) {
        SessionBlockReason checkState = checkConnectionState(brandId, dialogId);

        if (checkState != null) {
            return checkState;
        }

        Dialog activeDialog = dialogManager.getActiveDialog();

        checkState = checkDialogState(activeDialog);

        if (checkState != null) {
            return checkState;
        }

        new RequestDialogCommand(conversationManager, brandId, dataStore.getConnectionUrl(dialogId), QueuePriority.NORMAL).execute();

        return null;
    }

    /**
     * The active dialog's brand id is passed to closeDialog as its conversationId.
     */
    public SessionBlockReason closeActiveDialog() {
        Dialog activeDialog = dialogManager.getActiveDialog();

        if (activeDialog == null) {
            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_00000073, "There's no active dialog. Aborting from closing dialog");
            return SessionBlockReason.NOT_ACTIVE;
        } else {
            return closeDialog(activeDialog.getBrandId());
        }
    }

    /**
     * Same checks and flow as requestNormalDialog; only the queue priority differs.
     */
    public SessionBlockReason requestUrgentDialog(String brandId, String dialogId) {
        SessionBlockReason checkState = checkConnectionState(brandId, dialogId);

        if (checkState != null) {
            return checkState;
        }

        Dialog activeDialog = dialogManager.getActiveDialog();

        checkState = checkDialogState(activeDialog);

        if (checkState != null) {
            return checkState;
        }

        new RequestDialogCommand(conversationManager, brandId, dataStore.getConnectionUrl(dialogId), QueuePriority.URGENT).execute();

        return null;
    }

    /**
     * One id serves as both brand and dialog id for the connection check and names the
     * conversation to resolve. Without an open active dialog, or when closing a dialog isn't
     * supported, the whole conversation is resolved. Otherwise only the dialog is closed, and a
     * 400 error falls back to resolving the conversation. Returns null once a command is launched;
     * results arrive only through callbacks.
     */
    public SessionBlockReason closeDialog(String conversationId) {
        SessionBlockReason checkState = checkConnectionState(conversationId, conversationId);

        if (checkState != null) {
            return checkState;
        }

        Dialog dialog = dialogManager.getActiveDialog();

        boolean isOpen = (dialog != null && dialog.isOpen());

        if (!isOpen || !DialogManager.isCloseDialogSupported()) {
            (new ResolveConversationCommand(conversationManager, conversationId, dataStore.getConnectionUrl(conversationId))).execute();
        } else {
            final CloseDialogCommand closeCommand = new CloseDialogCommand(dialogManager, dialog.getDialogId(), dataStore.getConnectionUrl(conversationId));

            closeCommand.setResponseCallback(new Callback2<Integer, Exception>() {
                @Override
                public void onSuccess(Integer integer) {
                    // The callback detaches itself from the command after handling a response.
                    closeCommand.setResponseCallback(null);

                    sendNonTypingBroadcast();
                }

                @Override
                public void onError(Exception e) {
                    // The exception message is parsed as the status code; for example, "400" gives
                    // 400 and triggers the fallback.
                    int code = Integer.parseInt(e.getMessage());

                    if (code == 400) {
                        LPLogger.INSTANCE.errorFlowThrowable(TAG, ApiFlow.DIALOGS, ErrorCode.ERR_00000074, "Failed to close dialog due to an error (with code 400), closing the whole conversation.", e);
                        new ResolveConversationCommand(conversationManager, conversationId, dataStore.getConnectionUrl(conversationId)).execute();
                    }

                    closeCommand.setResponseCallback(null);
                }
            });

            closeCommand.execute();
        }

        return null;
    }

    public void connect(String brandId, LPAuthenticationParams params, @Nullable ConversationViewParams conversationViewParams) {
        connectBrand(brandId, params, conversationViewParams, false);
    }

    public void moveToBackground(String brandId, long curMiliTime) {
        // Emptied before the try block, so this step happens even if the cleanup below throws.
        SdkHolder.getInstance().getConnector().getEventManager().getEventQueue().clear();

        try {
            SessionCleaner.INSTANCE.clean();

            ContextProvider.instance.getAnalyticsService().setInBackground(true);

            SessionTracker.INSTANCE.onBackground(brandId);

            // Acknowledged conversations are cleared only when the brand is not active. Any
            // exception in this block is logged, so the connection still moves to the background.
            if (!dataStore.isBrandActive(brandId)) {
                messageManager.clearAcknowledgedConversations().execute();
            }

        } catch (Exception e) {
            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000006C, "moveToBackground: Failed to clear acknowledged conversations", e);
        }

        connectionManager.moveToBackground(brandId, curMiliTime);
    }

    /**
     * initBrand runs before connect so that the brand, its auth params and its preparation are in
     * place when the controller connects.
     */
    public void connectBrand(String brandId, LPAuthenticationParams params, @Nullable ConversationViewParams conversationViewParams, boolean silent) {
        initBrand(brandId, params, conversationViewParams);

        LPLogger.INSTANCE.debug(TAG, "Connecting to brand " + brandId);

        connectionManager.connect(brandId, silent);
    }

    public void moveToForeground(String brandId, LPAuthenticationParams params, @Nullable ConversationViewParams conversationViewParams) {
        LPLogger.INSTANCE.debug(TAG, "moveToForeground: brandId = " + brandId);

        initBrand(brandId, params, conversationViewParams);

        connectionManager.moveToForeground(brandId);

        // An authenticated user whose conversation counts as closed gets the last closed
        // conversation refreshed. params must be non-null whenever the conversation is closed,
        // because getAuthType is called on it.
        if (isConversationClosed(brandId) && params.getAuthType() == AuthType.AUTH) {
            Conversation closedConversation = conversationManager.getLastClosedConversation(brandId);
            if (closedConversation != null) {
                conversationManager.refreshClosedConversation(closedConversation);
            }
        }
    }

    /**
     * Same two routes as uploadPhoto, chosen by the useService field. In-process failures post a
     * download-failed toast through the application handler.
     */
    public void downloadPhoto(FileType fileType, String dialogId, String title, String brandId, long originalMessageTime, long fileRowId, String conversationId) {
        final Context context = ContextProvider.instance.getApplicationContext();

        if (!useService) {
            BackgroundTaskManager.DownloadCallback downloadCallback = new BackgroundTaskManager.DownloadCallback() {
                @Override
                public void onFailed(Throwable e) {
                    LPLogger.INSTANCE.info(TAG, "onFailedDownload! ", e);

                    ContextProvider.instance.getApplicationHandler().post(() -> {
                        Toast toast = Toast.makeText(ContextProvider.instance.getApplicationContext(), Strings.downloadFailed, Toast.LENGTH_LONG);
                        toast.show();
                    });
                }

                @Override
                public void onDone() {
                    LPLogger.INSTANCE.debug(TAG, "onDoneDownload!");
                }
            };

            backgroundTaskManager.downloadFile(fileType, dialogId, title, brandId, originalMessageTime, fileRowId, conversationId, downloadCallback);

            return;
        }

        LPLogger.INSTANCE.debug(TAG, "startUploadPhoto: uploading photo using a service");

        Intent downloadIntent = new Intent(context, BackgroundActionsService.class);

        downloadIntent.putExtra("extra_action_type", 2);

        downloadIntent.putExtra("extra_file_type", fileType.ordinal());

        // Values go in by position: dialogId fills the brand-id extra, title the target id,
        // brandId the file URI, and originalMessageTime the message-row-id extra.
        downloadIntent.putExtra("service_extra_brand_id", dialogId);

        downloadIntent.putExtra("service_extra_target_id", title);

        downloadIntent.putExtra("service_extra_file_uri", brandId);

        downloadIntent.putExtra("service_extra_file_row_id", fileRowId);

        downloadIntent.putExtra("service_extra_message_row_id", originalMessageTime);

        downloadIntent.putExtra("extra_conversation_id", conversationId);

        context.startService(downloadIntent);
    }

    /**
     * Nothing happens without an application context. The dispatcher is told when the feature flag
     * is on or the caller asks for it; a null info sends null agent data.
     */
    public void updateAgentData(AgentInfo info, boolean responseWithAgentData) {

        if (ContextProvider.instance.getApplicationContext() == null) {
            return;
        }

        if (FeatureToggles.getBoolean(FeatureFlags.updateAgentData) || responseWithAgentData) {
            AgentData agentData = null;

            if (info != null) {
                agentData = new AgentData();
                agentData.userId = info.getAgentId();
                agentData.avatarUrl = info.getAvatarUrl();
                agentData.nickname = info.getNickName();
            }

            conversationDispatcher.onAgentDetailsChanged(agentData);
        }
    }

    /**
     * With no active dialog, the form is set to ERROR at once. Otherwise the token command runs
     * with the active dialog's id. On success, the read and write tokens are stored on the form,
     * and then its URL, invitation id and title are broadcast. An error sets the form to ERROR.
     */
    public void requestUploadToken(String formName, String formLabel, String invitationId) {
        Dialog activeDialog = dialogManager.getActiveDialog();

        if (activeDialog == null) {
            LPLogger.INSTANCE.error(TAG, ErrorCode.ERR_0000006E, "Failed to generate upload token, there's no active dialog!");
            SdkHolder.getInstance().getConnector().messageManager.formsManager.getForm(invitationId).setFormStatus(Form.FormStatus.ERROR);
            SdkHolder.getInstance().getConnector().messageManager.updateFormMessageState(SdkHolder.getInstance().getConnector().messageManager.formsManager.getForm(invitationId), Message.MessageState.ERROR);

        } else {
            new RequestUploadTokenCommand(dataStore.getConnectionUrl(formLabel), formName, activeDialog.getDialogId(), invitationId, new Callback2<Object, Throwable>() {

                @Override
                public void onError(Throwable e) {
                    LPLogger.INSTANCE.warning(TAG, "an error during generating OTK", e);

                    SdkHolder.getInstance().getConnector().messageManager.formsManager.getForm(invitationId).setFormStatus(Form.FormStatus.ERROR);
                    SdkHolder.getInstance().getConnector().messageManager.updateFormMessageState(SdkHolder.getInstance().getConnector().messageManager.formsManager.getForm(invitationId), Message.MessageState.ERROR);
                }

                @Override
                public void onSuccess(Object o) {

                    // store the generated OTK
                    messageManager.formsManager.updateFormOtks(invitationId, ((GenerateUploadTokenMessage.UploadTokenResponse.UploadToken) o).readOtk, ((GenerateUploadTokenMessage.UploadTokenResponse.UploadToken) o).writeOtk);

                    // The form is read again after the tokens are stored; a missing form only
                    // logs, and no broadcast is sent.
                    Form form = messageManager.formsManager.getForm(invitationId);

                    if (form == null) {
                        LPLogger.INSTANCE.debug(TAG, "no form was found ");
                    } else {
                        String url = form.getFormUrl();

                        LPLogger.INSTANCE.debug(TAG, "url = " + url);

                        Bundle extras = new Bundle();
                        extras.putString("url", url);
                        extras.putString("invitation_id", invitationId);
                        extras.putString("form_title", form.getFormTitle());

                        LPLogger.INSTANCE.debug(TAG, "Sending PCI update invitationId = " + LPLogger.INSTANCE.describe(invitationId) + " form title : " + LPLogger.INSTANCE.describe(form.getFormTitle()));

                        BroadcastSender.sendBroadcast("BROADCAST_UPDATE_FORM_URL", extras);
                    }
                }
            }).execute();
        }
    }

    /**
     * Clears the consumer manager's cache when the context has one; otherwise it only warns.
     */
    public void onConversationDestroyed(String brandId) {
        AuthManager consumerManager = ContextProvider.instance.getConsumerManager();

        if (consumerManager != null) {
            consumerManager.clearCache();
        } else {
            LPLogger.INSTANCE.warning(TAG, "onConversationDestroyed: Consumer manager is not initialized");
        }
    }

    public String getBrandId() {
        return brandId;
    }

    public void disconnect(String brandId) {
        connectionManager.disconnect(brandId);
    }

    public Context getAppContext() {
        return ContextProvider.instance.getApplicationContext();
    }

    public TaskScheduler getEventManager() {
        return eventManager;
    }

    /**
     * Defaults to false for brands with no stored flag.
     */
    public boolean isHistoryCleared(String brandId) {
        return PreferenceManager.getInstance().getBooleanValue(clearHistoryKey, brandId, false);
    }

    /**
     * An engagement is fetched only when campaign info exists, because fetchNewEngagement only
     * updates that campaign's context id.
     */
    public void checkEngagement() {
        final ConversationViewParams params = getConversationViewParams();

        if (params != null && params.getCampaignInfo() != null) {
            fetchNewEngagement();
        }
    }

    public void updateProfile(String t, String eTag, String encodedToken, ProfileInfo profileInfo, LPAuthenticationParams updatedParams, Callback2<Void, Exception> callback) {
        UpdateProfileCommand updateTask = new UpdateProfileCommand(this, t, eTag, encodedToken, profileInfo, updatedParams, callback);

        updateTask.execute();
    }

    public ConversationViewParams getConversationViewParams() {
        return conversationViewParams;
    }

    /**
     * timeSeconds is used as the scope of the clear-history key, the same way setHistoryCleared
     * uses brandId.
     */
    public void resetHistoryCleared(String timeSeconds) {
        PreferenceManager.getInstance().removeValue(clearHistoryKey, timeSeconds);
    }

    /**
     * Trims stored files in each category to the limits read in initComponents. This always runs
     * in-process, whatever useService says.
     */
    public void removeOlderFiles(String brandId) {
        LPLogger.INSTANCE.debug(TAG, "removeMultipleOlderFiles without service");

        backgroundTaskManager.removeMultipleOlderFiles(brandId, photoFileType, FileExtensions.getImageExtensions());

        backgroundTaskManager.removeMultipleOlderFiles(brandId, documentFileType, FileExtensions.getDocumentExtensions());

        backgroundTaskManager.removeMultipleOlderFiles(brandId, voiceFileType, FileExtensions.getVoiceExtensions());
    }

    public EventManagerService getEventManagerService() {
        return ContextProvider.instance.getEventManagerService();
    }

    public BackgroundTaskManager getBackgroundTaskManager() {
        return backgroundTaskManager;
    }

    /**
     * Returns a string resource id giving why a resend is refused, or -1 once the resend has
     * started. A closed or missing dialog blocks it unless the id is TEMP_DIALOG, and masked
     * consumer messages can't be resent. Otherwise the message is looked up by the first argument
     * as an event id, and resendMessage runs when the query returns.
     */
    public int resendMessageWithId(String brandId, String dialogId, long originalMessageTime, Message.MessageType messageType) {
        int result;

        // Checked before masking, so a masked message in a closed dialog returns the
        // closed-conversation string.
        if (isDialogClosed(dialogId) && !"TEMP_DIALOG".equals(dialogId)) {
            LPLogger.INSTANCE.info(TAG, "Resend message- conversation does not exists or closed.");

            result = Strings.resendClosedConversation;

        } else if (Message.MessageType.isConsumerMaskedMessage(messageType)) {
            LPLogger.INSTANCE.info(TAG, "Resend message- message is masked, resend is not available.");

            result = Strings.resendMaskedMessage;

        } else {
            messageManager.queryMessageByEventId(brandId)
                    .setOnResult((message) -> resendMessage(dialogId, messageType, brandId, originalMessageTime, message))
                    .execute();

            result = -1;
        }

        return result;
    }

}
