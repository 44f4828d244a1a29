/*
 * Receives the result of a file upload: the file id, URL and name on success, or an error message.
 */
package app.messaging.requests;

public interface UploadCallback
{
	void onFileUploaded(String fileId, String fileUrl, String fileName);


	void onUploadFailed(String errorMessage);
}
