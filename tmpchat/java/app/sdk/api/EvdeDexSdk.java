package app.sdk.api;
// TEMPORARY scaffolding on part/start only (removed when part/chat joins).
public class EvdeDexSdk {
    public static void logout(android.content.Context c, String a, String b, app.v0.callbacks.OperationCallback cb) { cb.onSuccess(); }
}
