package rest.com.rest.model

/**
 * Gender as shown on a passport.
 */
enum class Gender {
    MALE, FEMALE
}
