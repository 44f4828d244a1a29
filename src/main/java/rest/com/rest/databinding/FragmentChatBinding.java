package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

/**
 * Use {@link #inflate} or {@link #inflateAttached} to inflate and get an instance of {@link FragmentChatBinding}
 */
public final class FragmentChatBinding implements ViewBinding {

    /**
     * fragment_chat must have a FrameLayout at its top for bind's cast and getRoot's return type.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Bound from R.id.chat_container. The underscore id maps to this camel-case field.
     */
    @NonNull
    public final FragmentContainerView chatContainer;

    private FragmentChatBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView chatContainer) {
        this.rootView = rootView;
        this.chatContainer = chatContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the view from a layout XML, adds it to {@code parent} when {@code attachToRoot} is set,
     * and returns an instance of {@link FragmentChatBinding}
     *
     * @param inflater to se inflate view with
     * @param parent to use as parent view when inflating and adding view to parent
     * @return a {@link FragmentChatBinding} object
     */
    @NonNull
    public static FragmentChatBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        // Returns the inflated root itself because attachToRoot is false. Parent only provides
        // layout params.
        final View root = inflater.inflate(R.layout.fragment_chat, parent, false);
        // Needs a non-null parent whenever attachToRoot is true.
        if (attachToRoot)
            parent.addView(root);
        return bind(root);
    }

    /**
     * inflates view from layout XML
     *
     * @param inflater to se inflate view with
     * @return a {@link FragmentChatBinding} object
     */
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAttached(inflater, null, false);
    }

    /**
     * Only chat_container is required. If it is absent, a NullPointerException naming it is thrown
     * and no binding is created.
     */
    @NonNull
    public static FragmentChatBinding bind(@NonNull View rootView) {
        // @formatter:off
        int id;
        missingId: {
            id = R.id.chat_container;
            FragmentContainerView chatContainer = rootView.findViewById(id);
            if (chatContainer == null) {
                break missingId;
            }

            // ClassCastException if rootView is not a FrameLayout.
            return new FragmentChatBinding((FrameLayout) rootView, chatContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        // @formatter:on
    }
}
