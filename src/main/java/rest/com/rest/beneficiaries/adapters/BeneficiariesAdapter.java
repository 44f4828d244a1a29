/*
 * Shows the beneficiaries of one BeneficiariesContainer as rows in a RecyclerView and forwards row
 * taps and edit-icon taps to an OnBeneficiaryActionListener. The row count and each row's name,
 * relationship, percentage and address come from the container's memberBeneficiaryDetails list.
 * The type, expiry date and editability come from the container itself, so they are the same on
 * every row. onCreateViewHolder inflates one layout for every row, and onBindViewHolder fills it
 * for a position.
 */
package rest.com.rest.beneficiaries.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import rest.com.rest.R;
import rest.com.rest.beneficiaries.models.BeneficiariesContainer;
import rest.com.rest.beneficiaries.models.Beneficiary;
import rest.com.rest.util.CurrencyFormatter;
import rest.com.rest.util.ReferenceDataCache;
import rest.com.rest.util.Util;

public class BeneficiariesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private BeneficiariesContainer container = new BeneficiariesContainer();

    /**
     * May be null, in which case both click handlers do nothing.
     */
    private OnBeneficiaryActionListener listener;

    public BeneficiariesAdapter(final BeneficiariesContainer container, final OnBeneficiaryActionListener listener) {
        this.container = container;
        this.listener = listener;
    }

    private void onEditClicked(final Beneficiary beneficiary, final View view) {
        if (listener != null) {
            listener.onBeneficiaryEdit(beneficiary);
        }
    }

    private void onItemClicked(final Beneficiary beneficiary, final View view) {
        if (listener != null) {
            listener.onBeneficiarySelected(beneficiary);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the container's live list on each call, so the count follows whatever the list
        // holds when RecyclerView asks.
        return container.getMemberBeneficiaryDetails().size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        final Beneficiary beneficiary = container.getMemberBeneficiaryDetails().get(position);
        final BeneficiaryViewHolder beneficiaryHolder = (BeneficiaryViewHolder) holder;
        // Joins given and family names with one space after passing each through Util.nullToEmpty,
        // so an empty family name still leaves a trailing space.
        beneficiaryHolder.mTextViewName.setText(String.format("%s %s", Util.nullToEmpty(beneficiary.getGivenNames()), Util.nullToEmpty(beneficiary.getFamilyName())));
        beneficiaryHolder.mTextViewRelationship.setText(ReferenceDataCache.INSTANCE.getRelationshipDescription(beneficiary.getRelationshipCode()));
        beneficiaryHolder.mTextViewPercentage.setText(CurrencyFormatter.formatPlain(String.valueOf(beneficiary.getPercentage())));
        beneficiaryHolder.mTextViewType.setText(Util.nullToEmpty(container.getDisplayBeneficiaryType()));
        // The expiry shown is the container's, not the beneficiary's own expiryDate. It is
        // reformatted from yyyy-MM-dd to dd/MM/yyyy, and an empty value shows NA instead.
        if (!container.getExpiryDate().isEmpty()) {
            beneficiaryHolder.mTextViewExpiry.setText(Util.convertDate(container.getExpiryDate(), "yyyy-MM-dd",
                    "dd/MM/yyyy"));
        } else {
            beneficiaryHolder.mTextViewExpiry.setText("NA");
        }
        // Both branches set visibility because holders are reused across positions, and a row
        // bound for a non-editable container would otherwise keep the icon state from an earlier
        // editable one.
        if (container.canEdit()) {
            beneficiaryHolder.mEditImageView.setOnClickListener(view -> onEditClicked(beneficiary, view));
            beneficiaryHolder.mEditImageView.setVisibility(View.VISIBLE);
        } else {
            beneficiaryHolder.mEditImageView.setVisibility(View.GONE);
        }
        beneficiaryHolder.mTextViewAddress.setText(beneficiary.getAddress().isProvided() ? "Provided" : "Not " +
                "provided");
        // The lambda captures this position's beneficiary, and rebinding replaces it, so a reused
        // row reports the item it now shows.
        beneficiaryHolder.itemView.setOnClickListener(view -> onItemClicked(beneficiary, view));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout params are resolved against it.
        final View view = inflater.inflate(R.layout.beneficiary_adapter_view_layout, parent, false);
        return new BeneficiaryViewHolder(view);
    }

    /**
     * Fields are package-private so BeneficiariesAdapter$BeneficiaryViewHolder_ViewBinding can
     * assign them when ButterKnife.bind runs in the constructor.
     */
    class BeneficiaryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.edit)
        ImageView mEditImageView;
        @BindView(R.id.address)
        TextView mTextViewAddress;
        @BindView(R.id.expiry)
        TextView mTextViewExpiry;
        @BindView(R.id.name)
        TextView mTextViewName;
        @BindView(R.id.percentage)
        TextView mTextViewPercentage;
        @BindView(R.id.relationship)
        TextView mTextViewRelationship;
        @BindView(R.id.type)
        TextView mTextViewType;

        BeneficiaryViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onBeneficiarySelected fires on a tap anywhere on the row. onBeneficiaryEdit fires only on
     * the edit icon, which is visible only when the container's canEdit is true.
     */
    public interface OnBeneficiaryActionListener {
        void onBeneficiarySelected(Beneficiary beneficiary);

        void onBeneficiaryEdit(Beneficiary beneficiary);
    }
}
