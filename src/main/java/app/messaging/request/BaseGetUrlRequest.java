/*
 * Shared base for socket requests that ask the server for a file URL, leaving the request body and
 * name to subclasses. Its response handler reports to one FileUrlListener in three ways: a body
 * reply with a relative path goes to onFileUrl, while a body without one, a StringResponse, or a
 * socket closed before any reply each go to onError. forType checks for another message type
 * before falling back to this handler, so a string reply from the server is routed to its own
 * handler instead of being parsed as a URL body.
 */
package app.messaging.request;

import com.evdedex.infra.logging.LPLogger;

import android.text.TextUtils;

import messaging.conversation.FileUrlListener;
import app.requests.BodyRequest;
import app.requests.NamedRequest;
import app.requests.StringResponse;
import d.e.messaging.MessagingManager;
import com.evdedex.infra.SocketResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base request for getting URL for file download/upload
 */
public abstract class BaseGetUrlRequest extends NamedRequest<BodyRequest.BodyResponse, BaseGetUrlRequest> {

  /**
   * Receives the outcome of the request; each handler below calls it without a null check, so it
   * must be non-null.
   */
  private FileUrlListener urlListener;

  public BaseGetUrlRequest(MessagingManager messagingManager, String requestId, FileUrlListener urlListener) {
    // The base class is given the connection URL that the data store holds for requestId, not the
    // id itself.
    super(messagingManager.dataStore.getConnectionUrl(requestId));

    this.urlListener = urlListener;
  }

  @Override
  protected SocketResponseHandler<BodyRequest.BodyResponse, BaseGetUrlRequest> getResponseHandler() {
    return new SocketResponseHandler<BodyRequest.BodyResponse, BaseGetUrlRequest>() {
      @Override
      public String getMessageType() {
        return ".ams.ms.BaseGenerateURL$Response";
      }

      @Override
      public SocketResponseHandler forType(String json) {
        // A handler for another message type takes precedence; only when none applies is this URL
        // handler used.
        SocketResponseHandler handler = handlerForOtherType(json);
        if (handler != null) {
          return handler;
        }
        return this;
      }

      @Override
      protected SocketResponseHandler handlerForOtherType(String json) {
        if (TextUtils.equals(json, "StringResponse")) {
          return new SocketResponseHandler<StringResponse, NewConversationRequest>() {
            @Override
            protected StringResponse parse(JSONObject jsonObject) throws JSONException {
              return new StringResponse(jsonObject);
            }

            @Override
            public String getMessageType() {
              return "StringResponse";
            }

            @Override
            protected boolean handle(StringResponse response) {
              LPLogger.INSTANCE.debug("BaseGetUrlRequest", "Received String response (" + response.code + ").");
              // Any string reply is treated as a failure, whatever its code, and returning true
              // marks it consumed.
              urlListener.onError("response code: " + response.code + " error: " + response.getMessage());
              return true;
            }
          };
        } else {
          return super.handlerForOtherType(json);
        }
      }

      @Override
      protected BodyRequest.BodyResponse parse(JSONObject jsonObject) throws JSONException {
        return new BodyRequest.BodyResponse(jsonObject);
      }

      @Override
      protected boolean handle(BodyRequest.BodyResponse response) {
        // A body whose relativePath is null is reported through onError; only a non-null path
        // reaches onFileUrl.
        if (response.getBody().relativePath == null) {
          urlListener.onError("No relative path returned!!");
        } else {
          urlListener.onFileUrl(response.getBody());
        }

        return true;
      }

      @Override
      protected void onSocketClosed() {
        // The base close handling runs first, then the listener gets an error carrying this
        // request's id, so a caller waiting for a URL still gets an answer.
        super.onSocketClosed();
        // There was no response and the socket was closed before the response returned.
        String error = BaseGetUrlRequest.this.getRequestId() + ": Request lost (socket closed) for get url.";
        urlListener.onError(error);
        LPLogger.INSTANCE.info("BaseGetUrlRequest", error);
      }
    };
  }
}
