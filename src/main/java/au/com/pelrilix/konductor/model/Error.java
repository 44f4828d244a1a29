/*
 * Integer failure codes, one through six, passed to callback failure methods along with a message.
 */
package au.com.pelrilix.konductor.model;

public class Error {

    public static int FCM_TOKEN_NOT_FOUND = 1;
    public static int SERVER_ERROR = 2;
    public static int NEXT_PAGE_NOT_FOUND = 3;
    public static int OPERATION_ALREADY_IN_PROGRESS = 4;
    public static int SDK_NOT_CONFIGURED = 5;
    public static int OPERATION_NOT_PERMITTED = 6;
    
}
