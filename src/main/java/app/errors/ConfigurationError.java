/*
 * Message-carrying error that extends Throwable directly, so catch (Exception) blocks do not catch
 * it.
 */
package app.errors;

public class ConfigurationError extends Throwable {
    public ConfigurationError(String message) {
        super(message);
    }
}
