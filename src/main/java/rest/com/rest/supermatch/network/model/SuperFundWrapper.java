/*
 * Wraps one entry of a mixed list. It pairs one of the type codes below with an int text id and an
 * OtherFund, and the constructor stores all three as given, without checks.
 */
package rest.com.rest.supermatch.network.model;

public class SuperFundWrapper {

    private int type;
    private int textResId;
    private OtherFund fund;

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_DESCRIPTION = 1;
    public static final int TYPE_AVAILABLE_TO_COMBINE = 2;
    public static final int TYPE_OTHER_SUPER = 3;
    public static final int TYPE_DIVIDER = 4;

    public SuperFundWrapper(int type, int textResId, OtherFund fund) {
        this.type = type;
        this.textResId = textResId;
        this.fund = fund;
    }

    public OtherFund getFund() {
        return fund;
    }

    public int getTextResId() {
        return textResId;
    }

    public int getType() {
        return type;
    }
}
