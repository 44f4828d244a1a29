/*
 * Holds one device identifier string, the single column MemberUDIDDao stores for each row.
 */
package rest.com.rest.dao;

public class MemberUDID {

    private String UDID;

    public MemberUDID() {
    }

    public MemberUDID(String UDID) {
        this.UDID = UDID;
    }

    public String getUDID() {
        return UDID;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }



}
