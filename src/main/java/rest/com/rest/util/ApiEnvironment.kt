/*
 * Picks the REST base URL from a stored environment name and builds each endpoint URL from it.
 * loadEnvironment reads the name from private preferences into memory, and it must run before
 * saveEnvironment, which needs those preferences. saveEnvironment writes the name but leaves the
 * in-memory value unchanged, so URLs change only after the next loadEnvironment. The
 * rest.api.server system property overrides every environment.
 */
package rest.com.rest.util

import android.content.Context
import android.content.SharedPreferences

object ApiEnvironment {
    private lateinit var preferences: SharedPreferences
    /**
     * Holds "prod" until loadEnvironment replaces it with the stored value.
     */
    private var environment: String = "prod"

    //urls
    private val LOCAL_URL: String
        get() = "http://dev-api.example"
    private val STAGING_URL: String
        get() = "https://uat-api.example/platform/v1.0.0"
    private val PROD_URL: String
        get() = "https://api.example/platform/v1.0.0"

    /**
     * A server on this machine that stands in for every remote host: the system property
     * "rest.api.server" (for example "http://127.0.0.1:8080"), which the tests and the start
     * command set. Null otherwise, and then the environment's hosts apply.
     */
    @JvmStatic
    val localServer: String?
        get() = System.getProperty("rest.api.server")

    /**
     * Any unrecognised name falls back to production. For example, "qa" with no system property
     * set gives the staging base.
     */
    private val baseUrl: String
        get() = localServer ?: when (environment) {
            "prod" -> PROD_URL
            "qa"   -> STAGING_URL
            "dev"  -> LOCAL_URL
            else   -> PROD_URL
        }

    val referenceUrl: String
        get() = "$baseUrl/v1/api/rest/reference"

    val benefitsUrl: String
        get() = "$baseUrl/v1/api/rest/benefits"

    /**
     * Reports "prod" as "default"; any other name, known or not, passes through unchanged.
     */
    val environmentName: String
        get() = when(environment) {
            "prod" -> "default"
            else -> environment
        }

    /**
     * These content URLs share one endpoint and differ only in the filters query value.
     */
    val generalContentUrl: String
        get() = "$baseUrl/v1/api/rest/content?filters=general"

    val investmentContentUrl: String
        get() = "$baseUrl/v1/api/rest/content?filters=investments"

    val investmentsUrl: String
        get() = "$baseUrl/v1/api/rest/investments"

    val menuItemsUrl: String
        get() = "$baseUrl/v1/api/rest/content?filters=cms_menuitem"

    val learnContentUrl: String
        get() = "$baseUrl/v1/api/rest/content?filters=learn"

    val superMatchContentUrl: String
        get() = "$baseUrl/v1/api/rest/content?filters=supermatch"

    val transactionTypesUrl: String
        get() = "$baseUrl/v1/api/rest/transactiontypes"

    fun loadEnvironment(context: Context) {
        preferences = context.getSharedPreferences("KenticoPreferences", Context.MODE_PRIVATE)
        // Gives "prod" when the key has never been saved.
        environment = preferences.getString("environment", "prod") as String
    }

    fun saveEnvironment(environment: String) {
        val editor = preferences.edit()
        editor.putString("environment", environment)
        editor.commit()
    }
}
