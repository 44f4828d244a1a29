// Stand-in for androidx.databinding:viewbinding, which no registry here serves: the same one-method
// interface that the generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
