/*
 * Binds the welcome layout, rooted at a ConstraintLayout, to sixteen typed child references: a
 * FrameLayout, five LottieAnimationViews, five indicator Views, the LinearLayout named indicators,
 * a MaterialTextView, an ImageView and two MaterialButtons. Both inflate overloads finish in bind,
 * which looks up each id in a fixed order and returns a binding only when all sixteen are found.
 * The first missing id ends the search and is reported by resource name in a NullPointerException.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import rest.com.rest.R;

public final class ActivityWelcomeBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot with its ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout animationContainer;

    /**
     * The five animation fields share one type, and bind checks their ids in the order Five, Four,
     * One, Three, Two rather than numerically, which decides the reported id when several are
     * absent.
     */
    @NonNull
    public final LottieAnimationView animationFive;

    @NonNull
    public final LottieAnimationView animationFour;

    @NonNull
    public final LottieAnimationView animationOne;

    @NonNull
    public final LottieAnimationView animationThree;

    @NonNull
    public final LottieAnimationView animationTwo;

    /**
     * The circle indicators are typed as plain View, so any view class with these ids passes bind,
     * and callers must cast before using anything beyond View methods.
     */
    @NonNull
    public final View circleIndicatorFive;

    @NonNull
    public final View circleIndicatorFour;

    @NonNull
    public final View circleIndicatorOne;

    @NonNull
    public final View circleIndicatorThree;

    @NonNull
    public final View circleIndicatorTwo;

    @NonNull
    public final MaterialTextView disclaimerTextView;

    @NonNull
    public final LinearLayout indicators;

    @NonNull
    public final MaterialButton joinRestButton;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final MaterialButton signInButton;

    /**
     * Arguments are positional and many share a type, so swapping two of them, say animationFive
     * and animationFour, would compile yet attach each field to the other view.
     */
    private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout animationContainer, @NonNull LottieAnimationView animationFive,
            @NonNull LottieAnimationView animationFour, @NonNull LottieAnimationView animationOne,
            @NonNull LottieAnimationView animationThree, @NonNull LottieAnimationView animationTwo,
            @NonNull View circleIndicatorFive, @NonNull View circleIndicatorFour,
            @NonNull View circleIndicatorOne, @NonNull View circleIndicatorThree,
            @NonNull View circleIndicatorTwo, @NonNull MaterialTextView disclaimerTextView,
            @NonNull LinearLayout indicators, @NonNull MaterialButton joinRestButton,
            @NonNull ImageView logoImageView, @NonNull MaterialButton signInButton) {
        this.rootView = rootView;
        this.animationContainer = animationContainer;
        this.animationFive = animationFive;
        this.animationFour = animationFour;
        this.animationOne = animationOne;
        this.animationThree = animationThree;
        this.animationTwo = animationTwo;
        this.circleIndicatorFive = circleIndicatorFive;
        this.circleIndicatorFour = circleIndicatorFour;
        this.circleIndicatorOne = circleIndicatorOne;
        this.circleIndicatorThree = circleIndicatorThree;
        this.circleIndicatorTwo = circleIndicatorTwo;
        this.disclaimerTextView = disclaimerTextView;
        this.indicators = indicators;
        this.joinRestButton = joinRestButton;
        this.logoImageView = logoImageView;
        this.signInButton = signInButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params from a container and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the parent only supplies layout params; adding the root happens
        // next, and only when attachToParent is true, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelcomeBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each step assigns id before its lookup, so a break always leaves id at the view that
        // came back null.
        missingId : {
            id = R.id.animationContainer;
            FrameLayout animationContainer = rootView.findViewById(id);
            if (animationContainer == null) {
                break missingId;
            }

            id = R.id.animationFive;
            // findViewById's result takes the variable's type, so a view with this id that is not
            // a LottieAnimationView throws ClassCastException instead of reaching the missing-id
            // path.
            LottieAnimationView animationFive = rootView.findViewById(id);
            if (animationFive == null) {
                break missingId;
            }

            id = R.id.animationFour;
            LottieAnimationView animationFour = rootView.findViewById(id);
            if (animationFour == null) {
                break missingId;
            }

            id = R.id.animationOne;
            LottieAnimationView animationOne = rootView.findViewById(id);
            if (animationOne == null) {
                break missingId;
            }

            id = R.id.animationThree;
            LottieAnimationView animationThree = rootView.findViewById(id);
            if (animationThree == null) {
                break missingId;
            }

            id = R.id.animationTwo;
            LottieAnimationView animationTwo = rootView.findViewById(id);
            if (animationTwo == null) {
                break missingId;
            }

            id = R.id.circleIndicatorFive;
            View circleIndicatorFive = rootView.findViewById(id);
            if (circleIndicatorFive == null) {
                break missingId;
            }

            id = R.id.circleIndicatorFour;
            View circleIndicatorFour = rootView.findViewById(id);
            if (circleIndicatorFour == null) {
                break missingId;
            }

            // If circleIndicatorFive and circleIndicatorOne were both missing, the message would
            // name circleIndicatorFive, whose check ran earlier.
            id = R.id.circleIndicatorOne;
            View circleIndicatorOne = rootView.findViewById(id);
            if (circleIndicatorOne == null) {
                break missingId;
            }

            id = R.id.circleIndicatorThree;
            View circleIndicatorThree = rootView.findViewById(id);
            if (circleIndicatorThree == null) {
                break missingId;
            }

            id = R.id.circleIndicatorTwo;
            View circleIndicatorTwo = rootView.findViewById(id);
            if (circleIndicatorTwo == null) {
                break missingId;
            }

            id = R.id.disclaimerTextView;
            MaterialTextView disclaimerTextView = rootView.findViewById(id);
            if (disclaimerTextView == null) {
                break missingId;
            }

            id = R.id.indicators;
            // indicators is a separate lookup from the circle views; bind does not check that they
            // sit inside it.
            LinearLayout indicators = rootView.findViewById(id);
            if (indicators == null) {
                break missingId;
            }

            id = R.id.joinRestButton;
            MaterialButton joinRestButton = rootView.findViewById(id);
            if (joinRestButton == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = rootView.findViewById(id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.signInButton;
            MaterialButton signInButton = rootView.findViewById(id);
            if (signInButton == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed; the cast requires rootView itself to
            // be a ConstraintLayout.
            return new ActivityWelcomeBinding((ConstraintLayout) rootView, animationContainer,
                    animationFive, animationFour, animationOne, animationThree, animationTwo,
                    circleIndicatorFive, circleIndicatorFour, circleIndicatorOne, circleIndicatorThree,
                    circleIndicatorTwo, disclaimerTextView, indicators, joinRestButton, logoImageView,
                    signInButton);
        }
        // getResourceName converts the numeric id into its package:type/name form for the message,
        // for example ending in id/signInButton when only that view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
