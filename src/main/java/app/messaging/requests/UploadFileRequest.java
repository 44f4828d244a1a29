/*
 * Uploads a byte payload with an HTTP PUT as text/plain and relays the outcome to the caller's
 * callback. execute builds an https URI whose path is baseUrl followed by path and lets the
 * UploadAuthorizer adjust the builder. It then sets the headers and timeout and queues the
 * request.
 */
package app.messaging.requests;

import com.evdedex.infra.logging.LPLogger;

import android.net.Uri;

import com.evdedex.infra.Request2;
import com.evdedex.infra.network.http.body.HttpRequestBody;
import com.evdedex.infra.network.http.HttpHandler;
import com.evdedex.infra.network.http.requests.HttpRequest;

import app.sdk.common.model.upload.UploadAuthorizer;

import java.util.List;

public class UploadFileRequest implements Request2
{
	private String path;
	private UploadAuthorizer authorizer;
	private com.evdedex.infra.e_2<Object, Throwable> callback;
	private String baseUrl;
	private List<String> headers;
	private byte[] payload;
	/**
	 * This default is kept when the constructor gets a null timeout.
	 */
	private int timeoutMs = 30000;


	public UploadFileRequest(String baseUrl, String path, UploadAuthorizer authorizer, List<String> headers, com.evdedex.infra.e_2<Object, Throwable> callback, byte[] payload, Integer timeoutMs)
	{
		this.path = path;
		this.authorizer = authorizer;
		this.callback = callback;
		this.baseUrl = baseUrl;
		this.payload = payload;
		this.headers = headers;
		if (timeoutMs != null) {
			this.timeoutMs = timeoutMs;
		}
	}

	@Override
	public void execute()
	{
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("https");
		builder.path(this.baseUrl + this.path);
		// Runs after scheme and path are set and before build, so whatever it adds to the builder
		// becomes part of the final URL.
		this.authorizer.authorize(builder);
		HttpRequest request = new HttpRequest(builder.build().toString(), "PUT");
		request.setBody(new HttpRequestBody()
		{
			@Override
			public String getContentType()
			{
				return "text/plain";
			}

			@Override
			public byte[] get()
			{
				return payload;
			}
		});
		request.setHeaders(headers);
		request.setTimeout(timeoutMs);

		LPLogger.INSTANCE.debug("UploadFileRequest", "Sending upload file to swift with timeout: " + timeoutMs);
		request.setCallback(new com.evdedex.infra.e_2<String, Exception>()
		{
			// Both outcomes pass straight to the constructor's callback, which is called without a
			// null check and so must be non-null.
			@Override
			public void a(Exception exception)
			{
				callback.a(exception);
			}

			@Override
			public void onSuccess(String value)
			{
				callback.onSuccess(value);
			}
		});

		HttpHandler.enqueue(request);
	}
}
