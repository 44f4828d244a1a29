/*
 * Holds the host, account id, consumer id and headers for upload REST calls, all set together
 * through setParams.
 */
package app.messaging.requests;

import android.text.TextUtils;

import java.util.List;

public class UploadParams
{
	String host;
	String accountId;
	String consumerId;
	public List<String> headers;

	/**
	 * Headers are not checked; a null or empty value in any of the other three makes this true.
	 */
	public boolean isIncomplete()
	{
		return (TextUtils.isEmpty(accountId) || TextUtils.isEmpty(host) || TextUtils.isEmpty(consumerId));
	}

	public void setParams(String accountId, String host, String consumerId, List<String> headers)
	{
		this.accountId = accountId;
		this.host = host;
		this.consumerId = consumerId;
		this.headers = headers;
	}
}
