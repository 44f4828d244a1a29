/*
 * Annotation type whose constants are the status strings AppStatusResult compares against.
 */
package au.com.pelrilix.konductor.model;

public @interface AppStatus {
    String EXPIRED = "expired";
    String UPGRADE = "upgrade";
    String OK = "ok";
}
