/*
 * Callback a host implements so the payments fragment can close it.
 */
package rest.com.rest.paymentschedule;

public interface PaymentScheduleListener {

    void close();

}
