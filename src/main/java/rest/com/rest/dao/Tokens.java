/*
 * Plain data holder for one stored token row: access token, expiry as a Double, token type and
 * plan code. TokensDao reads and writes these fields in that column order.
 */
package rest.com.rest.dao;

public class Tokens {


    /**
     * String constants only; the column names TokensDao writes come from its Properties and
     * createTable, not from here.
     */
    public static final String TOKEN = "TOKEN";
    public static final String EXPIRES_IN = "EXPIRES_IN";
    public static final String TOKEN_TYPE = "TOKEN_TYPE";
    public static final String SCOPE = "SCOPE";

    private String access_token;
    /**
     * A boxed Double, so a missing expiry can stay null and be stored as SQL NULL.
     */
    private Double expires_in;
    private String token_type;
    private String plan_code;

    public Tokens() {
    }

    public Tokens(String access_token, Double expires_in, String token_type, String plan_code) {
        this.access_token = access_token;
        this.expires_in = expires_in;
        this.token_type = token_type;
        this.plan_code = plan_code;
    }

    public String getAccess_token() {
        return access_token;
    }

    public Double getExpires_in() {
        return expires_in;
    }

    public String getPlan_code() {
        return plan_code;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setExpires_in(Double expires_in) {
        this.expires_in = expires_in;
    }

    public void setPlan_code(String plan_code) {
        this.plan_code = plan_code;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }
}
