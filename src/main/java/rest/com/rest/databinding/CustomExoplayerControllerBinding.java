/*
 * Binds the custom_exoplayer_controller layout to typed final fields: a RelativeLayout holding
 * playback buttons, two time texts and a progress placeholder. Callers either inflate the layout
 * or pass an existing tree to bind. bind finds all thirteen children by id in a fixed order, and
 * the first absent one ends the search with a NullPointerException naming its id. Once built, the
 * fields and getRoot expose the views directly, with no further lookups.
 */
package rest.com.rest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import rest.com.rest.R;

public final class CustomExoplayerControllerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ccButton;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageButton fastForwardButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton pauseButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final ImageButton previousButton;

  /**
   * Kept as a plain View: bind does not cast it, so any view type carrying this id satisfies the
   * lookup.
   */
  @NonNull
  public final View progressPlaceholder;

  @NonNull
  public final ImageButton repeatToggleButton;

  @NonNull
  public final ImageButton rewindButton;

  @NonNull
  public final ImageButton shuffleButton;

  @NonNull
  public final ImageButton vrButton;

  /**
   * Only reached from bind after every lookup succeeded, so each argument is non-null as
   * annotated.
   */
  private CustomExoplayerControllerBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ccButton, @NonNull TextView durationText,
      @NonNull ImageButton fastForwardButton, @NonNull ImageButton nextButton,
      @NonNull ImageButton pauseButton, @NonNull ImageButton playButton,
      @NonNull TextView positionText, @NonNull ImageButton previousButton,
      @NonNull View progressPlaceholder, @NonNull ImageButton repeatToggleButton,
      @NonNull ImageButton rewindButton, @NonNull ImageButton shuffleButton,
      @NonNull ImageButton vrButton) {
    this.rootView = rootView;
    this.ccButton = ccButton;
    this.durationText = durationText;
    this.fastForwardButton = fastForwardButton;
    this.nextButton = nextButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.positionText = positionText;
    this.previousButton = previousButton;
    this.progressPlaceholder = progressPlaceholder;
    this.repeatToggleButton = repeatToggleButton;
    this.rewindButton = rewindButton;
    this.shuffleButton = shuffleButton;
    this.vrButton = vrButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExoplayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExoplayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the RelativeLayout root itself comes back; when attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.custom_exoplayer_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExoplayerControllerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A null from any lookup breaks out of this block to the throw after it; id then still names
    // the view that was not found.
    missingId: {
      // Lookups follow this listed order rather than layout order; if exo_cc and exo_vr are both
      // missing, the error names exo_cc, because the block is left at the first null.
      id = R.id.exo_cc;
      // Each cast throws ClassCastException if a view with the id exists but has another type; a
      // null result passes the cast and is caught by the check.
      ImageButton ccButton = (ImageButton) rootView.findViewById(id);
      if (ccButton == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView durationText = (TextView) rootView.findViewById(id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton fastForwardButton = (ImageButton) rootView.findViewById(id);
      if (fastForwardButton == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageButton nextButton = (ImageButton) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton pauseButton = (ImageButton) rootView.findViewById(id);
      if (pauseButton == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton playButton = (ImageButton) rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView positionText = (TextView) rootView.findViewById(id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageButton previousButton = (ImageButton) rootView.findViewById(id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.exo_progress_placeholder;
      // No cast here, so this view only has to exist.
      View progressPlaceholder = rootView.findViewById(id);
      if (progressPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_repeat_toggle;
      ImageButton repeatToggleButton = (ImageButton) rootView.findViewById(id);
      if (repeatToggleButton == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton rewindButton = (ImageButton) rootView.findViewById(id);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.exo_shuffle;
      ImageButton shuffleButton = (ImageButton) rootView.findViewById(id);
      if (shuffleButton == null) {
        break missingId;
      }

      id = R.id.exo_vr;
      ImageButton vrButton = (ImageButton) rootView.findViewById(id);
      if (vrButton == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a RelativeLayout fails with
      // ClassCastException after all thirteen children were found.
      return new CustomExoplayerControllerBinding((RelativeLayout) rootView, ccButton, durationText,
          fastForwardButton, nextButton, pauseButton, playButton, positionText, previousButton,
          progressPlaceholder, repeatToggleButton, rewindButton, shuffleButton, vrButton);
    }
    // The full resource name, in package:type/entry form, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
