package rest.com.rest.dao;

/**
 * Entity of the APP_PIN table (column PIN_CODE), read and written through AppPinDao.
 */
public class AppPin {

    private String pinCode;

    public AppPin() {
    }

    public AppPin(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }
}
