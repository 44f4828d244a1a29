/*
 * Shows a full-screen dialog with a banner model's title, HTML body, button label and an optional
 * blurred banner image with icon. newInstance puts the model in the arguments and sets the dismiss
 * listener. onCreate reads the model and the two overlay colours, and onCreateView binds the
 * views. onViewCreated fills the views and calls showBanner, which fades the holder's background
 * in and slides the card up. A tap on the dismiss button notifies the listener, runs the reverse
 * fade and slide, and dismisses the dialog once the slide has ended.
 */
package rest.com.rest.benefits.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import jp.wasabeef.picasso.transformations.BlurTransformation;

import rest.com.rest.R;
import rest.com.rest.benefits.models.BannerViewModel;

public class BannerDialogFragment extends DialogFragment {

    @BindView(R.id.alertCard)
    CardView alertCard;
    @BindView(R.id.alertHolder)
    ViewGroup alertHolder;
    @BindView(R.id.alertBanner)
    ImageView alertBanner;
    @BindView(R.id.alertIcon)
    ImageView alertIcon;
    @BindView(R.id.alertTitle)
    TextView alertTitle;
    @BindView(R.id.alertBody)
    TextView alertBody;
    @BindView(R.id.dismissButton)
    Button dismissButton;
    @BindView(R.id.bannerHolder)
    View bannerHolder;

    /**
     * Bundle key under which newInstance stores the Parcelable banner model and onCreate reads it
     * back.
     */
    private static final String ARG_VIEWMODEL = "ARG_VIEWMODEL";

    private Unbinder unbinder;
    private BannerViewModel bannerModel;

    /**
     * Start and end colours of the background fade, resolved in onCreate; showBanner animates from
     * transparentColor to transparentBlackColor and hideBanner goes the other way.
     */
    private int transparentColor;
    private int transparentBlackColor;

    /**
     * Set through newInstance or setDismissListener and may be null; it lives only in this field
     * and not in the arguments bundle.
     */
    private DismissListener dismissListener;

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Only the model goes into the arguments; the listener is stored in a field, so it is not part
     * of what setArguments keeps.
     */
    public static BannerDialogFragment newInstance(BannerViewModel bannerModel, DismissListener dismissListener) {
        BannerDialogFragment fragment = new BannerDialogFragment();

        Bundle args = new Bundle();
        args.putParcelable(ARG_VIEWMODEL, bannerModel);
        fragment.setArguments(args);
        fragment.setDismissListener(dismissListener);

        return fragment;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Called last in onViewCreated, once every view has its content. The colour fade and the card
     * slide start together and run side by side.
     */
    private void showBanner() {
        // ArgbEvaluator interpolates each colour channel separately, so over 300 ms the holder
        // darkens gradually behind the card.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), transparentColor, transparentBlackColor);
        colorAnimation.setDuration(300);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                alertHolder.setBackgroundColor((int) animator.getAnimatedValue());
            }

        });
        colorAnimation.start();

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up_from_outside);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        alertCard.startAnimation(animation);
        // The slide and the visibility change both take effect on the next frame drawn, so the
        // card first appears at the slide's start position.
        alertCard.setVisibility(View.VISIBLE);

    }

    /**
     * Reverses showBanner. The caller's listener receives the slide-out's end, and dismissButton
     * uses that end to dismiss the dialog.
     */
    private void hideBanner(Animation.AnimationListener animationListener) {

        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), transparentBlackColor, transparentColor);
        colorAnimation.setDuration(300);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // The colour animator is not tied to the view's lifetime, so an update can arrive
                // after unbind has set alertHolder to null.
                if (alertHolder != null) {
                    alertHolder.setBackgroundColor((int) animator.getAnimatedValue());
                }
            }
        });
        colorAnimation.start();

        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down_outside);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setAnimationListener(animationListener);

        // The card stays shown while it slides out and keeps its end position; the dialog itself
        // is dismissed from the listener's onAnimationEnd.
        animation.setFillAfter(true);
        alertCard.startAnimation(animation);
    }

    /**
     * The listener is called here and then cleared, so onDismiss does not call it again when
     * dismiss() runs after the slide-out. Listeners see one call for a button dismissal.
     */
    @OnClick(R.id.dismissButton)
    public void dismissButton() {

        if (dismissListener != null) {
            dismissListener.onDismiss();
            dismissListener = null;
        }

        // The dismiss waits until the slide-out ends; calling dismiss() here directly would remove
        // the window before the exit animation could be seen.
        hideBanner(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                BannerDialogFragment.this.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both colours are resolved before any view exists, so showBanner in onViewCreated and the
        // later hideBanner have them ready.
        transparentColor = getResources().getColor(R.color.transparent);
        transparentBlackColor = getResources().getColor(R.color.transparent_black);

        // newInstance always supplies arguments, which is the path that fills bannerModel;
        // onViewCreated reads the model without a null check.
        if (getArguments() != null) {
            bannerModel = getArguments().getParcelable(ARG_VIEWMODEL);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The default dialog is kept and only its title bar is removed; requestFeature has to run
        // before content is added to the window.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if(dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because DialogFragment places the view in the
        // dialog itself.
        View view = inflater.inflate(R.layout.fragment_dialog_banner, container, false);
        // The returned Unbinder is the generated binding; it is kept so onDestroy can clear the
        // view fields and the click listener.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        // unbinder is still null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Covers dismissals that do not go through the button, such as cancelling the dialog;
        // those get no slide-out animation.
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }

        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();

        // This runs after super.onStart, which shows the dialog, so the window settings below
        // apply to a window that is already showing.
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and the window
        // changes are then skipped.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }

        // A MATCH_PARENT window with a transparent background lets the card and alertHolder's
        // animated colour fill the screen instead of sitting in the default dialog frame.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ResourcesCompat.getColor(getResources(), R.color.transparent, null)));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        alertTitle.setText(bannerModel.getBannerTitle());

        if (bannerModel.getBannerBody() != null) {
            // Html.fromHtml turns anchor tags into URLSpans and other tags into styling spans over
            // the plain text.
            Spanned bodyHtml = Html.fromHtml(bannerModel.getBannerBody());
            SpannableString bodyText = new SpannableString(bodyHtml);
            // Links are added after the HTML is applied, so web URLs in the final text become
            // clickable. The HTML anchors are then put back, since Linkify removes them.
            Linkify.addLinks(bodyText, Linkify.WEB_URLS);
            // bodyText has the same characters as bodyHtml, so each anchor span is put back at its
            // original start, end and flags.
            for (URLSpan span : bodyHtml.getSpans(0, bodyHtml.length(), URLSpan.class)) {
                bodyText.setSpan(span, bodyHtml.getSpanStart(span), bodyHtml.getSpanEnd(span), bodyHtml.getSpanFlags(span));
            }
            alertBody.setText(bodyText);
            // LinkMovementMethod makes the URLSpans react to taps; without it the links would only
            // be styled.
            alertBody.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            // GONE removes the body from the layout, so it takes no space, rather than showing an
            // empty block.
            alertBody.setVisibility(View.GONE);
        }

        dismissButton.setText(bannerModel.getBannerButtonLabel());

        // Both images load only when the banner URL is non-null and non-empty. Otherwise
        // bannerHolder is hidden and the icon URL is never used.
        if (bannerModel.getBannerImageUrl() != null && !bannerModel.getBannerImageUrl().isEmpty()) {
            // Picasso loads asynchronously and applies the blur, with radius 5, to the bitmap
            // before it is set on alertBanner.
            Picasso.get().load(bannerModel.getBannerImageUrl())
                    .transform(new BlurTransformation(getContext(), 5))
                    .into(alertBanner);
            // fit() scales the icon to the ImageView's measured size and waits for layout if the
            // view has not been measured yet.
            Picasso.get().load(bannerModel.getIconImageUrl())
                    .fit()
                    .into(alertIcon);
        } else {
            bannerHolder.setVisibility(View.GONE);
        }

        showBanner();
    }

}
