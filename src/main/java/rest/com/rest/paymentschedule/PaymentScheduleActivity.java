/*
 * Screen host that puts MyPaymentsFragment into its container and implements
 * PaymentScheduleListener, so the fragment's close request finishes the activity.
 */
package rest.com.rest.paymentschedule;

import android.os.Bundle;

import rest.com.rest.R;
import rest.com.rest.lock.PinActivity;

/**
 * Displays a fragment which shows 'MyPayments' screen of the app
 */
public class PaymentScheduleActivity extends PinActivity implements PaymentScheduleListener {

    private boolean fromDashboard = false;

    @Override
    public void close() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_container);

        if (getIntent() != null) {
            // This reads the same key that MyPaymentsFragment uses for its arguments. The default
            // is false.
            fromDashboard = getIntent().getBooleanExtra("ARG_FROM_DASHBOARD", false);
        }
        // The fragment is added only on first creation. After recreation, the fragment manager
        // restores it, so adding it again would create a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, MyPaymentsFragment.newInstance(fromDashboard))
                    .commit();
        }
    }

}
