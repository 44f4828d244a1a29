/*
 * Routes each app launch to the right onboarding screen and carries along any deep link or message
 * screen that came with it. On creation it updates the security provider through Google Play
 * services and records build properties for analytics. resolveLaunchIntent then works out a deep
 * link and a screen from the intent's URI or extras and stores the screen on the shared
 * MessageBoard. navigateToNextScreen asks MemberAuthenticator what follows the splash step, starts
 * that activity and finishes, and finish marks setup done in PreferenceStore. A new intent reruns
 * the same resolution.
 */
package rest.com.rest.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.util.List;

import rest.com.rest.MemberSessionManager;
import rest.com.rest.R;
import rest.com.rest.RestApplication;
import rest.com.rest.activities.BaseActivity;
import rest.com.rest.analytics.AnalyticsUtils;
import rest.com.rest.dao.AppPin;
import rest.com.rest.api.PreferenceStore;
import rest.com.rest.api.ServiceLocator;
import rest.com.rest.navigation.DeepLink;
import rest.com.rest.network.ModelManager;
import rest.com.rest.network.model.member.Member;
import rest.com.rest.util.AppEnvironment;
import rest.com.rest.util.MessageBoard;
import rest.com.rest.util.Util;

public class SplashActivity extends BaseActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    try {
      // A Play services failure here is only printed, so launch carries on either way.
      ProviderInstaller.installIfNeeded(this);
    } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
      e.printStackTrace();
    }
    String versionCode = String.valueOf(2653);
    String isProdEnv = String.valueOf(AppEnvironment.isProd());
    // These properties are set in onCreate before any routing, whether or not a next screen is
    // found.
    Util.setAnalyticsProperties(RestApplication.getInstance(), "IS_PRODUCTION", isProdEnv, "APP_VERSION", "3.13.1(" + versionCode + ")");

    resolveLaunchIntent();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Replaces the stored intent so resolveLaunchIntent, which reads getIntent(), routes from this
    // new intent rather than the one that created the activity.
    setIntent(intent);
    resolveLaunchIntent();
  }

  @Override
  public void finish() {
    // Setup is marked done only while isSaved reports false; this runs on every finish, including
    // the one after navigation.
    if (!PreferenceStore.getInstance().isSaved()) {
      PreferenceStore.getInstance().setSettingDone();
    }
    super.finish();
  }

  // Copies the stored pin and member data into the preference store once.
  private void migrateLegacyPin() {
    ModelManager modelManager = ModelManager.getInstance(this);
    Member member = MemberSessionManager.getInstance().getMember();
    // Returns early when there is no model manager or stored pin, the member is the INVALID
    // sentinel, a member id is already saved, or the MIGRATED flag is set; the empty check means
    // get(0) below always finds an element.
    if (modelManager == null || modelManager.getAppPinCode().isEmpty() || member == Member.INVALID || PreferenceStore.getInstance().getString("MEMBER_ID", null) != null || PreferenceStore.getInstance().getFlag("MIGRATED", false)) {
      return;
    }

    List<AppPin> appPinCode = modelManager.getAppPinCode();
    // Only the first stored pin is carried over.
    AppPin appPin = appPinCode.get(0);
    String pinCode = appPin.getPinCode();
    String memberId = member.getMemberId();
    String planCode = member.getPlanCode();
    PreferenceStore.getInstance().putString("PIN_CODE", pinCode);
    PreferenceStore.getInstance().putString("MEMBER_ID", memberId);
    PreferenceStore.getInstance().putString("PLAN_CODE", planCode);
    // Once this flag is written, every later call stops at the guard, so the copy happens once.
    PreferenceStore.getInstance().putBoolean("MIGRATED", true);
  }

  /**
   * Picks the screen by priority: the "screen" extra, then "deeplink", then the screen already on
   * the MessageBoard, else an empty string; a bundle with screen=a and deeplink=b yields a.
   */
  private String extractScreenFromBundle(Bundle bundle, MessageBoard messageBoard) {
    String messageScreen;
    if (bundle.getString("screen") != null) {
      messageScreen = bundle.getString("screen");
    } else if (bundle.getString("deeplink") != null) {
      messageScreen = bundle.getString("deeplink");
    } else if (messageBoard.getMessageScreen() == null || messageBoard.getMessageScreen().isEmpty()) {
      messageScreen = "";
    } else {
      messageScreen = messageBoard.getMessageScreen();
    }
    // Either notification field is enough to store the bundle, texts and campaign id on the
    // MessageBoard and log a push event from the title and campaign id; absent fields become empty
    // strings.
    if (bundle.getString("notification-title") != null || bundle.getString("notification-body") != null) {
      String title = bundle.getString("notification-body", "");
      String subject = bundle.getString("notification-title", "");
      String campaignId = bundle.getString("campaign_id", "");
      MessageBoard.getInstance().setNotificationExtras(bundle);
      MessageBoard.getInstance().setNotificationBody(title);
      MessageBoard.getInstance().setNotificationTitle(subject);
      MessageBoard.getInstance().setCampaignId(campaignId);
      ServiceLocator.getAnalyticsTracker().logCustomEvent("push", AnalyticsUtils.ctaParams(subject, campaignId));
    }
    return messageScreen;
  }

  private void navigateToNextScreen(String screen, DeepLink deeplink) {
    Intent intent = null;
    // Only these three outcomes build an intent; any other leaves it null, so nothing starts and
    // the splash stays open.
    switch (MemberAuthenticator.INSTANCE.nextScreen(OnboardingStep.SPLASH)) {
      case WELCOME:
        intent = new Intent(this, WelcomeActivity.class);
        break;
      case TERMS_CONDITIONS:
        // Legacy pin data is copied only on this path, before terms are shown.
        migrateLegacyPin();
        intent = new Intent(this, TermsAndConditionsActivity.class);
        intent.putExtra("TermsConditionsSource", OnboardingStep.SPLASH);
        break;
      case LEGAL_DOCUMENTS:
        intent = new Intent(this, LegalDocumentsActivity.class);
        break;
    }

    if (intent != null) {
      intent.putExtra("EXTRA_DEEPLINK", deeplink);
      // A non-empty EXTRA_MESSAGE_SCREEN already on the launch intent wins over the screen
      // resolved here.
      if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("EXTRA_MESSAGE_SCREEN") != null && !getIntent().getExtras().getString("EXTRA_MESSAGE_SCREEN").isEmpty()) {
        intent.putExtra("EXTRA_MESSAGE_SCREEN", getIntent().getExtras().getString("EXTRA_MESSAGE_SCREEN"));
      } else {
        intent.putExtra("EXTRA_MESSAGE_SCREEN", screen);
      }
      startActivity(intent);
      // Closing the splash also runs the finish override that marks setup done.
      finish();
    }
  }

  private void resolveLaunchIntent() {
    MessageBoard messageBoard = MessageBoard.getInstance();
    // When URI data is present, extras are not read, and an unresolvable URI leaves both deep link
    // and screen null.
    Uri data = getIntent().getData();
    String screen = null;
    DeepLink deepLink;

    if (data != null) {
      deepLink = DeepLink.Companion.resolveUri(data);
      if (deepLink != null) {
        screen = deepLink.getPath();
      }
    } else {
      // An explicit deep link extra is kept; only when it is absent is one derived from the screen
      // string.
      deepLink = getIntent().getParcelableExtra("EXTRA_DEEPLINK");
      Bundle extras = getIntent().getExtras();
      if (extras != null) {
        screen = extractScreenFromBundle(extras, messageBoard);
        if (deepLink == null) {
          deepLink = DeepLink.Companion.resolveQuery(screen);
        }
      }
    }

    // Set even when the screen is null or empty.
    messageBoard.setMessageScreen(screen);
    navigateToNextScreen(screen, deepLink);
  }
}
