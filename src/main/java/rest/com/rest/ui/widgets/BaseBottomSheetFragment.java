package rest.com.rest.ui.widgets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dd.CircularProgressButton;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import rest.com.rest.databinding.BottomSheetDefaultBinding;

/**
 * The app's standard bottom sheet (layout bottom_sheet_default): an icon, a title, a message, an
 * action button, and a cancel button and close icon that stay hidden until a subclass shows them.
 * Subclasses fill the views in onViewCreated.
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    private BottomSheetDefaultBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BottomSheetDefaultBinding.inflate(inflater, container, false);
        binding.bottomSheetCancelBtn.setVisibility(View.GONE);
        binding.closeImageView.setVisibility(View.GONE);
        binding.closeImageView.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    public ImageView getIconView() {
        return binding.bottomSheetImg;
    }

    public TextView getTitleView() {
        return binding.bottomSheetTitle;
    }

    public TextView getMessageView() {
        return binding.bottomSheetMessage;
    }

    public CircularProgressButton getActionButton() {
        return binding.bottomSheetCtaBtn;
    }

    public MaterialButton getCancelButton() {
        return binding.bottomSheetCancelBtn;
    }

    public ImageView getCloseButton() {
        return binding.closeImageView;
    }
}
