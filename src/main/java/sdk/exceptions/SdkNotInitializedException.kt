/*
 * An IllegalStateException that always carries the same fixed message.
 */
package sdk.exceptions

class SdkNotInitializedException : IllegalStateException(SDK_NOT_INITIALIZED_EXCEPTION_MESSAGE) {

    companion object {
        private const val SDK_NOT_INITIALIZED_EXCEPTION_MESSAGE = "EvdeDex SDK is not initialized."
    }
}
