/*
 * Lists three named login states, with no behaviour attached here.
 */
package rest.com.rest.login

enum class LoginState {
	INIT,
	HIDING,
	MESSAGE_US
}
