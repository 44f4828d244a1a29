/*
 * Sends a JSON POST for one consumer to a REST messaging endpoint, addressed by the host, account
 * and consumer held in UploadParams. The body comes from the superclass's getRequestBody applied
 * to the stored encoder. The outcome is only logged, so nothing is reported back to the caller.
 */
package app.messaging.requests;

import com.evdedex.infra.logging.LPLogger;

import android.net.Uri;

import com.evdedex.infra.Request2;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.infra.network.http.body.HttpRequestBody;
import com.evdedex.infra.network.http.requests.HttpRequest;
import com.evdedex.infra.SocketFrameRestRequest;

import app.requests.NamedRequest;
import app.messaging.request.SendMessageRequest;

public class SendFileRestRequest extends SocketFrameRestRequest implements Request2
{

	private final NamedRequest encoder;
	private final UploadParams params;

	public SendFileRestRequest(UploadParams params, SendMessageRequest encoder)
	{
		this.params = params;
		this.encoder = encoder;
	}

	@Override
	public void execute()
	{
		Uri.Builder builder = new Uri.Builder();
		// The scheme and host are set on the builder, and only the endpoint path goes into path().
		builder.scheme("https").authority(params.host);
		// Example: account 12 and consumer c give the path
		// /rest_api/account/12/messaging/consumer/c.
		builder.path(String.format("/rest_api/account/%1$s/messaging/consumer/%2$s",
				params.accountId, params.consumerId));
		HttpRequest request = new HttpRequest(builder.build().toString(), "POST");
		request.setBody(new HttpRequestBody() {

			@Override
			public String getContentType()
			{
				return "application/json";
			}

			@Override
			public byte[] get()
			{
				// The body is built when the HTTP layer asks for it, not when execute runs, and is
				// encoded as UTF-8.
				return SendFileRestRequest.this.getRequestBody(SendFileRestRequest.this.encoder).getBytes(java.nio.charset.StandardCharsets.UTF_8);
			}
		});
		request.setHeaders(params.headers);
		// The timeout is in milliseconds, so this is 30 seconds.
		request.setTimeout(30000);

		LPLogger.INSTANCE.debug("SendFileRequestRest", "Sending upload file to swift: ");
		request.setCallback(new com.evdedex.infra.e_2<String, Exception>() {

			@Override
			public void a(Exception exception) {
				// Log the failure
				LPLogger.INSTANCE.debug("SendFileRequestRest", "Rest request failed: " + exception);
			}

			@Override
			public void onSuccess(String value) {
				LPLogger.INSTANCE.debug("SendFileRequestRest", "Rest response: " + value);
			}
		});
		HttpHandler.enqueue(request);
	}
}
