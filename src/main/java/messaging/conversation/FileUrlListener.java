/*
 * Callback pair: receives parsed file URL data, or the relative path whose lookup failed.
 */
package messaging.conversation;

public interface FileUrlListener {
    void onFileUrl(FileUrlData fileUrlData);
    void onError(String relativePath);
}
