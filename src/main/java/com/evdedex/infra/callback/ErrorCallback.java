/*
 * Callback for an operation that either fails with an exception or completes.
 */
package com.evdedex.infra.callback;

public interface ErrorCallback
{
	void onError(Exception ex);

	void onComplete();
}
