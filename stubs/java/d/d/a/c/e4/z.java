// Stand-in for ExoPlayer's DefaultDataSourceFactory (not served here): it only keeps the user agent.
package d.d.a.c.e4;

import android.content.Context;

public class z {
    public final String userAgent;

    public z(Context context, String userAgent) {
        this.userAgent = userAgent;
    }
}
