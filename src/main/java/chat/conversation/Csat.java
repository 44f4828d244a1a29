/*
 * Reads an optional nested "csat" object into a rating, a resolution confirmation and a status,
 * then derives a display state from them once in the constructor.
 */
package chat.conversation;

import com.evdedex.infra.logging.LPLogger;

import org.json.JSONObject;

public class Csat {

  public int rate = -1;
  public String resolutionConfirmation;
  public CsatStatus status;
  private CsatState state = CsatState.NO_VALUE;

  public Csat(JSONObject jsonObject) {
    JSONObject jsonCsat = jsonObject.optJSONObject("csat");

    if (jsonCsat != null && !jsonObject.isNull("csat")) {
      // A missing or null rating becomes -1, which updateState treats the same as no rating.
      rate = jsonCsat.isNull("csatRate") ? -1 : jsonCsat.optInt("csatRate", -1);
      resolutionConfirmation = jsonCsat.isNull("csatResolutionConfirmation") ? null : jsonCsat.optString("csatResolutionConfirmation", null);
      final String statusString = !jsonCsat.isNull("status") ? jsonCsat.optString("status", null) : null;
      status = CsatStatus.get(statusString);
    }
    // Runs even without a "csat" object, leaving rate -1 and status null, which gives NOT_SHOWN.
    updateState();
  }

  private void updateState() {
    // Example: rate 0, status EMPTY and no confirmation give NOT_SHOWN, while rate -1 with status
    // SKIPPED gives SHOWN; the state is only ever set to these two.
    if(rate <= 0 && status != CsatStatus.SKIPPED && resolutionConfirmation == null)
      state = CsatState.NOT_SHOWN;
    else
      state = CsatState.SHOWN;
  }

  public enum CsatState {
    NO_VALUE(-1),
    NOT_SHOWN(0),
    SHOWN(1),
    NO_NEED_TO_SHOW(2);
    private final int csatValue;

    CsatState(int csatValue) {
      this.csatValue = csatValue;
    }

    /**
     * Maps a stored number back to a constant, e.g. 2 gives NO_NEED_TO_SHOW and any unlisted
     * number gives NO_VALUE.
     */
    public static CsatState parse(int val) {
      CsatState csatState = null;
      for (CsatState state : CsatState.values()) {
        if (state.csatValue == val) {
          csatState = state;
        }
      }
      return csatState == null ? NO_VALUE : csatState;
    }

    public int getValue() {
      return csatValue;
    }
  }

  public CsatState getState(){
    LPLogger.INSTANCE.debug("CSAT", "CSAT state = " + state.name());
    return state;
  }

}
