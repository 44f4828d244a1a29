/*
 * Stores each new non-empty messaging token in preferences, after initialising the
 * PreferenceHelper with the application context.
 */
package au.com.pelrilix.konductor.services.fcm;

import au.com.pelrilix.konductor.helper.PreferenceHelper;

import com.google.firebase.messaging.FirebaseMessagingService;

public class FirebaseInstanceIdService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {

        if (!token.isEmpty()) {
            PreferenceHelper preferenceHelper = PreferenceHelper.getInstance();
            preferenceHelper.init(getApplicationContext());

            preferenceHelper.saveToken(token);
        }
    }

}
