/*
 * Keeps a fingerprint prompt's texts and the context to show it in, which subclasses set through
 * the protected accessors. showFingerprintDialog builds a BiometricDialog from the stored texts,
 * starts FingerprintManagerCompat with a fresh cancellation signal and then shows the dialog. The
 * framework's callbacks then update or dismiss that dialog and pass each outcome on to the
 * caller's BiometricCallback. The context and texts are read only when the dialog is built, so
 * they must be set before showFingerprintDialog is called.
 */
package biometric;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

/**
 * Base of {@link BiometricAuthenticator}: holds the prompt's texts and, below API 28, asks for a
 * fingerprint through FingerprintManagerCompat while a {@link BiometricDialog} is shown.
 */
@SuppressWarnings("deprecation")
public class BiometricManagerV23 {

    private Context context;
    private String title;
    private String subtitle;
    private String description;
    private String negativeButtonText;
    /**
     * Replaced on each showFingerprintDialog call, so getFingerprintCancellationSignal returns the
     * signal of the latest authentication only.
     */
    private CancellationSignal fingerprintCancellationSignal = new CancellationSignal();

    protected void showFingerprintDialog(final BiometricCallback biometricCallback) {
        // A canceled signal cannot be reset, so every dialog gets a new one.
        fingerprintCancellationSignal = new CancellationSignal();
        final BiometricDialog dialog = new BiometricDialog(context, biometricCallback);
        dialog.setTitleText(title);
        dialog.setSubtitleText(subtitle);
        dialog.setDescriptionText(description);
        dialog.setNegativeButtonText(negativeButtonText);
        FingerprintManagerCompat.from(context).authenticate(null, 0, fingerprintCancellationSignal,
                new FingerprintManagerCompat.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errMsgId, CharSequence errString) {
                        // An error ends the attempt, so the dialog is dismissed before the
                        // callback hears the code and text.
                        dialog.dismiss();
                        biometricCallback.onError(errMsgId, errString);
                    }

                    @Override
                    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                        // Help is not final: the hint goes into the dialog's status line, the
                        // dialog stays open and the callback also hears it.
                        dialog.setStatusText(String.valueOf(helpString));
                        biometricCallback.onHelp(helpMsgId, helpString);
                    }

                    @Override
                    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                        dialog.dismiss();
                        biometricCallback.onSuccess();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        // A fingerprint that did not match leaves the dialog open and the attempt
                        // running, so only the callback hears about it.
                        biometricCallback.onFailed();
                    }
                }, null);
        dialog.show();
    }

    protected CancellationSignal getFingerprintCancellationSignal() {
        return fingerprintCancellationSignal;
    }

    protected Context getContext() {
        return context;
    }

    protected void setContext(Context context) {
        this.context = context;
    }

    protected String getTitle() {
        return title;
    }

    protected void setTitle(String title) {
        this.title = title;
    }

    protected String getSubtitle() {
        return subtitle;
    }

    protected void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    protected String getDescription() {
        return description;
    }

    protected void setDescription(String description) {
        this.description = description;
    }

    protected String getNegativeButtonText() {
        return negativeButtonText;
    }

    protected void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }
}
