/*
 * Passive view for PaymentSchedulePresenter on the payments screen. onCreate gives the presenter
 * the dashboard flag from the arguments. onCreateView binds the widgets and attaches this view to
 * the presenter. onViewCreated then configures the toolbar and loading view and starts the payment
 * and disclaimer loads. The presenter answers through the PaymentScheduleView methods, and close
 * requests go to the host through the listener taken in onAttach.
 */
package rest.com.rest.paymentschedule;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import rest.com.rest.R;
import rest.com.rest.network.model.member.pension.PensionPaymentCalendarItem;
import rest.com.rest.util.Util;
import rest.com.rest.views.LoadingView;

/**
 * Displays 'MyPayments' screen of the app
 */
public class MyPaymentsFragment extends Fragment implements PaymentSchedulePresenter.PaymentScheduleView {

    @BindView(R.id.image_view_back)
    ImageView mImageViewBack;

    @BindView(R.id.image_view_cross)
    ImageView mImageViewCross;

    @BindView(R.id.text_view_header)
    TextView mTextViewToolbarHeader;

    @BindView(R.id.view_shadow)
    View mViewShadow;

    @BindView(R.id.text_view_payment_amount)
    TextView mTextViewPaymentAmount;

    @BindView(R.id.text_view_payment_frequency)
    TextView mTextViewPaymentFrequency;

    @BindView(R.id.view_loading)
    LoadingView mLoadingView;

    @BindView(R.id.recycler_view_recent_payments)
    RecyclerView mRecyclerViewRecentPayments;

    @BindView(R.id.view_recent_payments_caption)
    View mViewRecentPaymentsCaption;

    @BindView(R.id.text_view_no_recent_payments)
    TextView mTextViewNoRecentPayments;

    @BindView(R.id.text_view_disclaimer)
    TextView mTextViewDisclaimer;

    /**
     * This is a field, so the presenter and its dashboard flag outlive view recreation while the
     * fragment instance exists.
     */
    private PaymentSchedulePresenter presenter = new PaymentSchedulePresenter();

    /**
     * This is set only when the host implements PaymentScheduleListener, and onDetach clears it,
     * so each use is null-checked.
     */
    @Nullable
    private PaymentScheduleListener listener;

    public static MyPaymentsFragment newInstance(boolean fromDashboard) {
        MyPaymentsFragment fragment = new MyPaymentsFragment();
        Bundle args = new Bundle();

        // The key must match the one read in onCreate; PaymentScheduleActivity reads the same
        // string from its intent.
        args.putBoolean("ARG_FROM_DASHBOARD", fromDashboard);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * This uses the bound fields, so it must run after ButterKnife.bind. onViewCreated calls it
     * after onCreateView.
     */
    private void setupViews() {
        // The presenter makes back and cross mutually exclusive. Opening from the dashboard shows
        // the cross and hides back.
        mImageViewBack.setVisibility(presenter.getBackVisibility());
        mImageViewCross.setVisibility(presenter.getCrossVisibility());
        mLoadingView.setLoadingVisible(presenter.isFromDashboard());
        mLoadingView.setTitle(R.string.my_payments);

        mLoadingView.setListener(new LoadingView.LoadingListenerAdapter() {
            @Override
            public void onBackPressed() {
                if (listener != null) {
                    listener.close();
                }
            }

            @Override
            public void onTryAgainClicked() {
                // Once the fragment is detached, a retry tap does nothing.
                if (getActivity() != null) {
                    loadPayments();
                }
            }

        });

        loadPayments();
    }

    private void loadPayments() {
        // The presenter calls getView() here without a null check, so this needs the view bound.
        // bindView in onCreateView ensures that before onViewCreated runs.
        presenter.loadPayments();
    }

    @Override
    public void setPaymentAmount(String paymentAmount) {
        mTextViewPaymentAmount.setText(paymentAmount);
    }

    @Override
    public void showRecentPayments(List<PensionPaymentCalendarItem> pensionPaymentCalendarItems) {
        // A null or empty list hides the caption and shows the no-payments label. Any other list
        // gets a new vertical layout manager and adapter on each call.
        if (pensionPaymentCalendarItems != null && !pensionPaymentCalendarItems.isEmpty()) {
            // Configure the recycler view
            LinearLayoutManager layoutManager =
                    new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            PensionPaymentsAdapter pensionPaymentsAdapter =
                    new PensionPaymentsAdapter(pensionPaymentCalendarItems);

            mRecyclerViewRecentPayments.setLayoutManager(layoutManager);
            mRecyclerViewRecentPayments.setAdapter(pensionPaymentsAdapter);
        } else {
            // Show 'No Recent Payments' label
            mViewRecentPaymentsCaption.setVisibility(View.GONE);
            mTextViewNoRecentPayments.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setShadowVisible(boolean visible) {
        mViewShadow.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setToolbarTitle() {
        mTextViewToolbarHeader.setText(R.string.payment_schedule);
    }

    @Override
    public void setLoading(boolean loading) {
        mLoadingView.setLottieVisible(loading);
    }

    @Override
    public void showDisclaimer(String disclaimer) {
        Util.linkifyView(mTextViewDisclaimer);
        // The disclaimer is treated as HTML markup, not shown as plain text.
        mTextViewDisclaimer.setText(Html.fromHtml(disclaimer));
    }

    @Override
    public void setPaymentFrequency(String paymentFrequency) {
        mTextViewPaymentFrequency.setText(paymentFrequency);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // If the host does not implement the listener, back and cross taps are ignored.
        if (context instanceof PaymentScheduleListener) {
            listener = (PaymentScheduleListener) context;
        }
    }

    /**
     * Back and cross both close the host in the same way; only one of them is visible at a time.
     */
    @OnClick({R.id.image_view_back, R.id.image_view_cross})
    public void onBack() {
        if (listener != null) {
            listener.close();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean fromDashboard = false;
        // The flag defaults to false when the fragment was created without arguments.
        if (getArguments() != null) {
            fromDashboard = getArguments().getBoolean("ARG_FROM_DASHBOARD", false);
        }
        presenter.setup(fromDashboard);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Passing false lets the fragment manager attach the view to the container later.
        View rootView = inflater.inflate(R.layout.fragment_my_payments, container, false);
        ButterKnife.bind(this, rootView);
        // This binds early so that loadPayments in onViewCreated finds a view.
        presenter.bindView(this);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        listener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // This re-attaches the view after onStop detached it, so results arriving after a return
        // are shown again.
        presenter.bindView(this);
    }

    @Override
    public void onStop() {
        // The view is unbound before super.onStop. Presenter callbacks after this see a null view
        // and are dropped.
        presenter.unBindView();
        super.onStop();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        presenter.loadDisclaimer();
    }

    @Override
    public void showError(boolean error) {
        // The error message is shown inside the loading view.
        mLoadingView.setMessageVisible(error);
    }

}
