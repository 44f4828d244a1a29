package rest.com.rest.network.model.member

/**
 * Body of the member-number and password sign-in.
 */
class MemberAuthenticateRequest {
    var username: String? = null
    var password: String? = null
}
