/*
 * Non-binding-beneficiary screen built on PreAddBeneficiaryFragment that shows an add button
 * leading to the beneficiary edit screen, where the other screens bind a send button. A tap has
 * the presenter ensure the nominated type, replaces the shared draft container with an empty one,
 * and then navigates. As a result, the edit screen starts from a blank draft rather than from
 * earlier data.
 */
package rest.com.rest.beneficiaries.fragments;

import rest.com.rest.beneficiaries.models.BeneficiariesContainer;
import rest.com.rest.beneficiaryholder.BeneficiaryState;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rest.com.rest.R;
import rest.com.rest.util.ApiEndpoints;

public class AddNonBindingFragment extends PreAddBeneficiaryFragment {

    @StringRes
    @Override
    public int getHeaderRes() {
        return R.string.non_binding_beneficiary;
    }

    private void onAddButtonClicked(final View view) {
        getPresenter().ensureNominatedType();
        // Reset before navigating so the destination reads the fresh, empty draft.
        BeneficiaryState.INSTANCE.setDraftContainer(new BeneficiariesContainer());
        final NavController navController = NavHostFragment.findNavController(this);
        navController.navigate(R.id.action_nonBinding_to_editBeneficiaryInfo);
    }

    @NotNull
    @Override
    public String getContentKey() {
        return ApiEndpoints.nonBindingBeneficiaryContentPath;
    }

    @NotNull
    @Override
    public String getSubHeaderKey() {
        return ApiEndpoints.nonBindingBeneficiaryHeaderPath;
    }

    @Override
    public void initViews(@NotNull final View view) {
        button = view.findViewById(R.id.addNonBindingButton);
        button.setVisibility(View.VISIBLE);
        // Each setup installs a new listener, which routes taps through onAddButtonClicked.
        button.setOnClickListener(v -> onAddButtonClicked(v));
    }

    @Override
    public void onViewCreated(@NotNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looks the button up again after super.onViewCreated returns, so the field refers to this
        // view's button.
        button = view.findViewById(R.id.addNonBindingButton);
    }

    @Override
    @NotNull
    public String getFormId() {
        return "non_binding";
    }
}
