/*
 * Binding-beneficiary screen built on PreAddBeneficiaryFragment. It supplies the content and
 * sub-header keys, the header string and the form id "binding", and it binds the send button with
 * itself as the ResultCallback so that onResult receives the outcome.
 */
package rest.com.rest.beneficiaries.fragments;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import rest.com.rest.R;
import rest.com.rest.util.ApiEndpoints;

public class AddBindingFragment extends PreAddBeneficiaryFragment implements PreAddBeneficiaryFragment.ResultCallback {

    @NotNull
    @Override
    public String getContentKey() {
        return ApiEndpoints.bindingBeneficiaryContentPath;
    }

    @Override
    public String getSubHeaderKey() {
        return ApiEndpoints.bindingBeneficiaryHeaderPath;
    }

    @Override
    public void onResult(final boolean success) {
        // Progress becomes 50 on success and 0 on failure.
        sendButton.setProgress(success ? 50 : 0);
    }

    @Override
    public void initViews(@NotNull final View view) {
        bindSendButton(view, this);
    }

    @Override
    public int getHeaderRes() {
        return R.string.binding_beneficiary;
    }

    @NotNull
    @Override
    public String getFormId() {
        return "binding";
    }
}
