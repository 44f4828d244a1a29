/*
 * Declares an empty class with no fields or methods.
 */
package rest.com.rest.balance.model;

public class EmptyBalanceModel {
}
