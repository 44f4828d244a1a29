/*
 * Stateless helpers used across the app for checking and masking text, formatting money and dates,
 * network checks, links, HTML wrapping and analytics properties. The date helpers build a fresh
 * SimpleDateFormat on each call.
 */
package rest.com.rest.util

import android.content.Context
import android.net.ConnectivityManager
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.util.Patterns
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.InputStream
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Shared text, date, number and device helpers.
 */
object Util {

    private const val API_DATE = "yyyy-MM-dd"

    /**
     * Treats the literal text "null" like a missing value, so nullToEmpty maps both to "".
     */
    @JvmStatic
    fun isNotNullString(value: String?): Boolean = value != null && value != "null"

    @JvmStatic
    fun nullToEmpty(value: String?): String = if (isNotNullString(value)) value!! else ""

    /**
     * Lower-cases everything, then capitalises the first letter of each space-separated word:
     * "MAIN STREET" becomes "Main Street"; repeated spaces are kept.
     */
    @JvmStatic
    fun toTitleCase(value: String?): String = nullToEmpty(value).lowercase(Locale.ROOT)
        .split(" ").joinToString(" ") { word -> word.replaceFirstChar { it.titlecase(Locale.ROOT) } }

    /**
     * isDigit accepts any Unicode digit, not just 0 to 9; null or empty text is not numeric.
     */
    @JvmStatic
    fun isNumeric(value: String?): Boolean = !value.isNullOrEmpty() && value.all { it.isDigit() }

    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    /** A phone number of 8 to 10 digits (spaces allowed), optionally starting with +61. */
    @JvmStatic
    fun isValidPhoneFormat(phone: String?): Boolean =
        phone != null && phone.replace(" ", "").removePrefix("+61").let { it.length in 8..10 && isNumeric(it) }

    /** An Australian mobile number: 04 followed by 8 digits (or +614...). */
    @JvmStatic
    fun isValidPhone(phone: String?): Boolean =
        phone != null && phone.replace(" ", "").replaceFirst("+61", "0").matches(Regex("04\\d{8}"))

    /**
     * Null is shown as zero, formatted with the Australian dollar pattern, e.g. 1234.5 becomes
     * "$1,234.50".
     */
    @JvmStatic
    fun formatDollars(amount: Double?): String = NumberFormat.getCurrencyInstance(Locale("en", "AU")).format(amount ?: 0.0)

    @JvmStatic
    fun formatCurrency(amount: Double): String = formatDollars(amount)

    /**
     * Both day helpers use the device's default time zone and the API's yyyy-MM-dd pattern.
     */
    @JvmStatic
    fun todayDate(): String = SimpleDateFormat(API_DATE, Locale.US).format(Date())

    @JvmStatic
    fun tomorrowDate(): String = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, 1) }
        .let { SimpleDateFormat(API_DATE, Locale.US).format(it.time) }

    /** Reformats a date; text that does not match the source pattern is returned unchanged. */
    @JvmStatic
    fun convertDate(date: String?, fromPattern: String, toPattern: String): String =
        convertDateInZone(date, fromPattern, toPattern, TimeZone.getDefault().id)

    @JvmStatic
    fun changeDateFormat(date: String?, fromPattern: String, toPattern: String): String =
        convertDate(date, fromPattern, toPattern)

    /**
     * Parses and formats in the same zone, so only the layout changes, not the time. Null or empty
     * input gives "", and text the source pattern cannot parse comes back as given.
     */
    @JvmStatic
    fun convertDateInZone(date: String?, fromPattern: String, toPattern: String, zone: String): String {
        if (date.isNullOrEmpty()) return ""
        return try {
            val from = SimpleDateFormat(fromPattern, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone(zone) }
            val to = SimpleDateFormat(toPattern, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone(zone) }
            to.format(from.parse(date)!!)
        } catch (e: ParseException) {
            date
        }
    }

    @JvmStatic
    fun parseDateWithFormat(date: String, pattern: String): Date = SimpleDateFormat(pattern, Locale.ENGLISH).parse(date)!!

    /** Parses an API date with or without its time part. */
    @JvmStatic
    fun parseDate(date: String?): Date {
        // The timestamp pattern goes first because parsing needs only a leading match: yyyy-MM-dd
        // would also accept a timestamp and drop its time.
        for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss", API_DATE, "dd/MM/yyyy")) {
            try {
                return parseDateWithFormat(date ?: "", pattern)
            } catch (ignored: ParseException) {
            }
        }
        // Unparseable or null input yields the current time rather than an error.
        return Date()
    }

    /**
     * Reads the whole stream as UTF-8 text and closes it.
     */
    @JvmStatic
    fun readStream(input: InputStream): String = input.bufferedReader().use { it.readText() }

    /** Converts a length given in dp, as the callers pass it, to device pixels. */
    @JvmStatic
    fun pxToDp(value: Float, context: Context): Float = value * context.resources.displayMetrics.density

    @JvmStatic
    fun linkifyView(view: TextView) {
        Linkify.addLinks(view, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
        view.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    fun wrapInHtml(body: String?): String = "<html><body>${body ?: ""}</body></html>"

    /** Wraps CMS HTML for a WebView in the app's font. */
    @JvmStatic
    fun changeWebViewFont(body: String?): String =
        "<html><head><style>body{font-family:sans-serif;}</style></head><body>${body ?: ""}</body></html>"

    @JvmStatic
    fun maskEmail(email: String?): String {
        if (email.isNullOrEmpty() || !email.contains("@")) return email ?: ""
        val name = email.substringBefore("@")
        return name.take(1) + "*".repeat((name.length - 1).coerceAtLeast(0)) + "@" + email.substringAfter("@")
    }

    /**
     * Stars every digit before the last three characters and keeps spaces and other marks: "1234
     * 567 890" becomes "**** *** 890".
     */
    @JvmStatic
    fun maskAllButLast3(value: String?): String =
        value?.mapIndexed { i, c -> if (i < value.length - 3 && c.isDigit()) '*' else c }?.joinToString("") ?: ""

    @JvmStatic
    fun getMobileNumberHiddenString(mobile: String?): String = maskAllButLast3(mobile)

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        // A missing service and a missing active network both count as offline.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }

    /** Sets analytics user properties from alternating name and value arguments. */
    @JvmStatic
    fun setAnalyticsProperties(context: Context, vararg namesAndValues: String) {
        val analytics = FirebaseAnalytics.getInstance(context)
        // Walks the arguments in pairs; a trailing name without a value is skipped, so three
        // arguments set one property.
        for (i in 0 until namesAndValues.size - 1 step 2) {
            analytics.setUserProperty(namesAndValues[i], namesAndValues[i + 1])
        }
    }

    /** The plan's name for a member's classification id (the groups of Member.is*User). */
    @JvmStatic
    fun getMemberPlan(classificationId: String?): String = when (classificationId) {
        "3", "4", "5", "17", "21", "24", "41", "561", "565", "575", "576", "577", "578", "579", "580" -> "Acumen"
        "6", "10", "14" -> "Pension"
        "57" -> "Select"
        "58" -> "Super"
        else -> "Corporate"
    }

    @JvmStatic
    fun getBrandName(classificationId: String?): String = getMemberPlan(classificationId)
}
