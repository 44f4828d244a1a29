/*
 * Error categories passed to callbacks; IdpTask reports its failures as IDP_ERROR.
 */
package app.sdk.callbacks;

public enum SdkError  {
    NOT_INITIALIZED,
    INITIALIZATION_ERROR,
    LOGOUT_ERROR,
    PARAMETER_MISSING,
    NO_NETWORK,
    REQUEST_ERROR,
    CSDS_ERROR,
    ACCDN_ERROR,
    IDP_ERROR
}
