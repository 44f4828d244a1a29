package rest.com.rest.navigation

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.IdRes
import rest.com.rest.R
import rest.com.rest.api.PreferenceStore
import rest.com.rest.api.ServiceLocator
import rest.com.rest.util.MessageBoard
import rest.com.rest.util.extensions.isAnyOf

sealed class DeepLink : Parcelable {

    /**
     * Companion holding the resolution entry points; resolveUri, resolveQuery and resolveMessage
     * all end in resolveTarget, which maps a target name and an optional argument to a DeepLink or
     * null.
     */
    companion object {
        /**
         * Holds the result of the latest preference lookup. resolveTarget overwrites it on every
         * call before any branch reads it, so a value left from an earlier call never decides a
         * later result. Only the two contributions branches read it.
         */
        private var isPensioner = false

        /**
         * Accepts two URI shapes and reads the target from the dlink query parameter in both: the
         * app's custom scheme with any host, or http/https whose host matches either configured
         * universal-link host. Any other scheme or host returns null. A missing dlink parameter
         * also ends in null, because resolveQuery(null) resolves to null. Example: https with a
         * configured host and ?dlink=benefit/42 becomes OfferDetail("42", "ARG_BENEFIT").
         */
        fun resolveUri(uri: Uri): DeepLink? {
            // Both hosts are read from string resources on each call, so the plain and www
            // variants are matched without being written into this class.
            val appUrl = ServiceLocator.getStringProvider().getString(R.string.universal_link_rest)
            val appWwwUrl = ServiceLocator.getStringProvider().getString(R.string.universal_link_rest_www)

            // scheme and host can be null for a relative URI. The ignoreCase equals calls below
            // return false against null, so such a URI falls through to the else branch.
            val scheme = uri.scheme
            val host = uri.host
            // Branches are tried in order. Scheme and host are compared case-insensitively, so
            // HTTPS or an upper-case host still match.
            return when {
                "restsuper".equals(scheme, ignoreCase = true) -> resolveQuery(uri.getQueryParameter("dlink"))
                ("http".equals(scheme, ignoreCase = true) || "https".equals(scheme, ignoreCase = true))
                        && (appUrl.equals(host, ignoreCase = true) || appWwwUrl.equals(host, ignoreCase = true)) -> resolveQuery(uri.getQueryParameter("dlink"))
                else -> null
            }
        }

        /**
         * Turns a "target/argument" string into the two inputs of resolveTarget. A query without a
         * slash is treated as a bare target with a null argument.
         */
        fun resolveQuery(query: String?): DeepLink? {
            // A query of the form "target/argument" carries an argument for the target
            if (query != null && query.contains("/")) {
                // "benefit/42" splits into ["benefit", "42"]. Only the first two pieces are used,
                // so "benefit/42/x" drops "x", and "benefit/" passes an empty string as the
                // argument.
                val splitQuery = query.split("/".toRegex())
                return resolveTarget(splitQuery[0], splitQuery[1])
            }
            // A null query reaches resolveTarget as a null target and yields null.
            return resolveTarget(query, null)
        }

        /**
         * Message-based entry point. The MessageBoard already supplies the target and the argument
         * separately, so no splitting happens here.
         */
        fun resolveMessage(messageBoard: MessageBoard): DeepLink? {
            return resolveTarget(messageBoard.deepLinkTarget(), messageBoard.deepLinkArgument())
        }

        private fun resolveTarget(target: String?, param: String?): DeepLink? {
            // Read afresh on each resolution, so a change to the stored flag takes effect on the
            // next link resolved.
            isPensioner = PreferenceStore.getInstance().getFlag("IS_PENSIONER")
            // Each branch passes an upper-case and a lower-case spelling to isAnyOf. The first
            // matching branch wins, and a target that matches none returns null. Some lower-case
            // spellings are shorter than their upper-case forms, for example "jobs" for
            // CHANGING_JOBS and "calculator" for RETIREMENT_CALCULATOR.
            return when {
                target == null -> null
                target.isAnyOf("ACCOUNT_DETAILS", "account_details") -> AccountDetails
                target.isAnyOf("ANNUAL_STATEMENTS", "annual_statements") -> AnnualStatements
                target.isAnyOf("BENEFICIARIES", "beneficiaries") -> Beneficiaries
                target.isAnyOf("BENEFITS", "benefits") -> Benefits
                // BENEFIT, COMPETITION and REWARD all build an OfferDetail and differ only in the
                // type string. param becomes the offer id and is null when the query had no slash
                // or the message had no argument.
                target.isAnyOf("BENEFIT", "benefit") -> OfferDetail(param, "ARG_BENEFIT")
                target.isAnyOf("CHANGING_JOBS", "jobs") -> ChangingJobs
                target.isAnyOf("CHAT", "chat") -> Chat
                target.isAnyOf("COMPETITION", "competition") -> OfferDetail(param, "ARG_COMPETITION")
                target.isAnyOf("CONSOLIDATE_SUPER", "consolidate") -> ConsolidateSuper
                target.isAnyOf("CONTACT_DETAILS", "contact") -> ContactDetails
                target.isAnyOf("DASHBOARD", "dashboard") -> Dashboard
                target.isAnyOf("DIRECT_DEBIT", "direct_debit") -> DirectDebit
                target.isAnyOf("INBOX", "inbox") -> Inbox
                target.isAnyOf("INSURANCE", "insurance") -> Insurance
                target.isAnyOf("INVESTMENTS", "investments") -> Investments
                target.isAnyOf("INVESTMENT_OPTIONS", "investment_options") -> InvestmentOptions
                target.isAnyOf("RETIREMENT_CALCULATOR", "calculator") -> RetirementCalculator
                target.isAnyOf("REWARD", "reward") -> OfferDetail(param, "ARG_REWARD")
                target.isAnyOf("TRANSACTIONS", "transactions") -> Transactions
                // The same target is split by the pensioner flag: non-pensioners get Contributions
                // and pensioners get Dashboard. The two conditions exclude each other, so exactly
                // one of these branches matches the target.
                target.isAnyOf("TRANSACTIONS_CONTRIBUTIONS", "transactions_contributions") && !isPensioner -> Contributions
                target.isAnyOf("TRANSACTIONS_CONTRIBUTIONS", "transactions_contributions") && isPensioner -> Dashboard
                target.isAnyOf("NOTIFICATIONS", "notifications") -> Notifications
                target.isAnyOf("LEARN_VIDEOS", "learn_videos") -> LearnVideo
                target.isAnyOf("LEARN_ARTICLES", "learn_articles") -> LearnArticle
                else -> null
            }
        }
    }

    /**
     * Final URI segment used by the default toUri. For every singleton except Contributions it
     * equals the lower-case spelling that resolveTarget accepts for that link.
     */
    abstract val path: String

    @get:IdRes
    abstract val navigationId: Int

    /**
     * The default URI is the fixed android-app prefix followed by path, so Inbox gives .../inbox.
     * Only OfferDetail overrides this to append its type and id.
     */
    open fun toUri(): Uri = Uri.parse("android-app://app.example/$path")

    /**
     * Every singleton below uses the same parcel pattern. writeToParcel stores a single int, and
     * createFromParcel reads that int back and returns the same object, so an unparcelled value is
     * identical to the singleton and == or when checks still match it. The write and the read must
     * stay paired; removing one shifts any data read later from the same Parcel.
     */
    object AccountDetails : DeepLink() {
        override val path = "account_details"

        override val navigationId = R.id.nav_home

        // Zero means the parcel carries no file descriptors.
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        // @JvmField exposes CREATOR as a static field of the object's class, which is where the
        // Android Parcelable runtime looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<AccountDetails> = object : Parcelable.Creator<AccountDetails> {
            override fun createFromParcel(parcel: Parcel): AccountDetails {
                parcel.readInt()
                return AccountDetails
            }

            // Only allocates a null-filled array of the requested size; the caller fills in the
            // elements.
            override fun newArray(size: Int): Array<AccountDetails?> = arrayOfNulls(size)
        }
    }

    object AnnualStatements : DeepLink() {
        override val path = "annual_statements"

        override val navigationId = R.id.nav_home

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AnnualStatements> = object : Parcelable.Creator<AnnualStatements> {
            override fun createFromParcel(parcel: Parcel): AnnualStatements {
                parcel.readInt()
                return AnnualStatements
            }

            override fun newArray(size: Int): Array<AnnualStatements?> = arrayOfNulls(size)
        }
    }

    object Beneficiaries : DeepLink() {
        override val path = "beneficiaries"

        override val navigationId = R.id.nav_home

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Beneficiaries> = object : Parcelable.Creator<Beneficiaries> {
            override fun createFromParcel(parcel: Parcel): Beneficiaries {
                parcel.readInt()
                return Beneficiaries
            }

            override fun newArray(size: Int): Array<Beneficiaries?> = arrayOfNulls(size)
        }
    }

    object Benefits : DeepLink() {
        override val path = "benefits"

        /**
         * Benefits leaves the nav_home group and uses nav_menu, like ContactDetails, DirectDebit
         * and the other menu-side links.
         */
        override val navigationId = R.id.nav_menu

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Benefits> = object : Parcelable.Creator<Benefits> {
            override fun createFromParcel(parcel: Parcel): Benefits {
                parcel.readInt()
                return Benefits
            }

            override fun newArray(size: Int): Array<Benefits?> = arrayOfNulls(size)
        }
    }

    object ChangingJobs : DeepLink() {
        override val path = "jobs"

        override val navigationId = R.id.nav_home

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ChangingJobs> = object : Parcelable.Creator<ChangingJobs> {
            override fun createFromParcel(parcel: Parcel): ChangingJobs {
                parcel.readInt()
                return ChangingJobs
            }

            override fun newArray(size: Int): Array<ChangingJobs?> = arrayOfNulls(size)
        }
    }

    object Chat : DeepLink() {
        override val path = "chat"

        /**
         * Chat is the only link whose navigationId is -1 rather than an R.id value.
         */
        override val navigationId = -1

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Chat> = object : Parcelable.Creator<Chat> {
            override fun createFromParcel(parcel: Parcel): Chat {
                parcel.readInt()
                return Chat
            }

            override fun newArray(size: Int): Array<Chat?> = arrayOfNulls(size)
        }
    }

    object ConsolidateSuper : DeepLink() {
        override val path = "consolidate"

        override val navigationId = R.id.nav_home

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ConsolidateSuper> = object : Parcelable.Creator<ConsolidateSuper> {
            override fun createFromParcel(parcel: Parcel): ConsolidateSuper {
                parcel.readInt()
                return ConsolidateSuper
            }

            override fun newArray(size: Int): Array<ConsolidateSuper?> = arrayOfNulls(size)
        }
    }

    object ContactDetails : DeepLink() {
        override val path = "contact"

        override val navigationId = R.id.nav_menu

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ContactDetails> = object : Parcelable.Creator<ContactDetails> {
            override fun createFromParcel(parcel: Parcel): ContactDetails {
                parcel.readInt()
                return ContactDetails
            }

            override fun newArray(size: Int): Array<ContactDetails?> = arrayOfNulls(size)
        }
    }

    object Dashboard : DeepLink() {
        override val path = "dashboard"

        override val navigationId = R.id.nav_home

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Dashboard> = object : Parcelable.Creator<Dashboard> {
            override fun createFromParcel(parcel: Parcel): Dashboard {
                parcel.readInt()
                return Dashboard
            }

            override fun newArray(size: Int): Array<Dashboard?> = arrayOfNulls(size)
        }
    }

    object DirectDebit : DeepLink() {
        override val path = "direct_debit"

        override val navigationId = R.id.nav_menu

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DirectDebit> = object : Parcelable.Creator<DirectDebit> {
            override fun createFromParcel(parcel: Parcel): DirectDebit {
                parcel.readInt()
                return DirectDebit
            }

            override fun newArray(size: Int): Array<DirectDebit?> = arrayOfNulls(size)
        }
    }

    object Inbox : DeepLink() {
        override val path = "inbox"

        /**
         * Inbox is the only link that uses nav_messages.
         */
        override val navigationId = R.id.nav_messages

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Inbox> = object : Parcelable.Creator<Inbox> {
            override fun createFromParcel(parcel: Parcel): Inbox {
                parcel.readInt()
                return Inbox
            }

            override fun newArray(size: Int): Array<Inbox?> = arrayOfNulls(size)
        }
    }

    object Insurance : DeepLink() {
        override val path = "insurance"

        override val navigationId = R.id.nav_home

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Insurance> = object : Parcelable.Creator<Insurance> {
            override fun createFromParcel(parcel: Parcel): Insurance {
                parcel.readInt()
                return Insurance
            }

            override fun newArray(size: Int): Array<Insurance?> = arrayOfNulls(size)
        }
    }

    object Investments : DeepLink() {
        override val path = "investments"

        override val navigationId = R.id.nav_home

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Investments> = object : Parcelable.Creator<Investments> {
            override fun createFromParcel(parcel: Parcel): Investments {
                parcel.readInt()
                return Investments
            }

            override fun newArray(size: Int): Array<Investments?> = arrayOfNulls(size)
        }
    }

    object InvestmentOptions : DeepLink() {
        override val path = "investment_options"

        override val navigationId = R.id.nav_menu

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<InvestmentOptions> = object : Parcelable.Creator<InvestmentOptions> {
            override fun createFromParcel(parcel: Parcel): InvestmentOptions {
                parcel.readInt()
                return InvestmentOptions
            }

            override fun newArray(size: Int): Array<InvestmentOptions?> = arrayOfNulls(size)
        }
    }

    /**
     * Unlike the others this is a class, so each resolution creates a new instance. It has no
     * equals override, so two OfferDetail values with the same id and type compare unequal.
     * offerType is one of ARG_BENEFIT, ARG_COMPETITION or ARG_REWARD when built by resolveTarget,
     * and offerId may be null.
     */
    class OfferDetail(private val offerId: String?, private val offerType: String?) : DeepLink() {
        override val path = "offer"

        /**
         * All three offer types share the nav_menu destination; the type and id only reach the URI
         * and the parcel.
         */
        override val navigationId = R.id.nav_menu

        override fun describeContents() = 0

        /**
         * Appends the type and the id. For example, OfferDetail("42", "ARG_REWARD") gives
         * .../offer/ARG_REWARD?id=42. A null field is interpolated as the text "null".
         */
        override fun toUri(): Uri = Uri.parse("android-app://app.example/$path/$offerType?id=$offerId")

        /**
         * Writes the id, then the type. createFromParcel reads them in the same order, and
         * writeString/readString carry null through, so a null id survives the round trip.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(offerId)
            dest.writeString(offerType)
        }

        companion object OfferDetailCompanion {
            @JvmField
            val CREATOR: Parcelable.Creator<OfferDetail> = object : Parcelable.Creator<OfferDetail> {
                // The argument order matches the write order: the first string read is offerId and
                // the second is offerType.
                override fun createFromParcel(parcel: Parcel): OfferDetail = OfferDetail(parcel.readString(), parcel.readString())
                override fun newArray(size: Int): Array<OfferDetail?> = arrayOfNulls(size)
            }
        }
    }

    object RetirementCalculator : DeepLink() {
        override val path = "calculator"

        override val navigationId = R.id.nav_menu

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RetirementCalculator> = object : Parcelable.Creator<RetirementCalculator> {
            override fun createFromParcel(parcel: Parcel): RetirementCalculator {
                parcel.readInt()
                return RetirementCalculator
            }

            override fun newArray(size: Int): Array<RetirementCalculator?> = arrayOfNulls(size)
        }
    }

    object Transactions : DeepLink() {
        override val path = "transactions"

        override val navigationId = R.id.nav_home

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Transactions> = object : Parcelable.Creator<Transactions> {
            override fun createFromParcel(parcel: Parcel): Transactions {
                parcel.readInt()
                return Transactions
            }

            override fun newArray(size: Int): Array<Transactions?> = arrayOfNulls(size)
        }
    }

    object Contributions : DeepLink() {
        /**
         * Contributions is the only singleton whose path is the upper-case target spelling, so its
         * default toUri ends in TRANSACTIONS_CONTRIBUTIONS.
         */
        override val path = "TRANSACTIONS_CONTRIBUTIONS"

        /**
         * resolveTarget returns this object only when the pensioner flag is false; pensioners
         * resolving the same target get Dashboard.
         */
        override val navigationId = R.id.nav_home

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Contributions> = object : Parcelable.Creator<Contributions> {
            override fun createFromParcel(parcel: Parcel): Contributions {
                parcel.readInt()
                return Contributions
            }

            override fun newArray(size: Int): Array<Contributions?> = arrayOfNulls(size)
        }
    }

    object Notifications : DeepLink() {
        override val path = "notifications"

        override val navigationId = R.id.nav_menu

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Notifications> = object : Parcelable.Creator<Notifications> {
            override fun createFromParcel(parcel: Parcel): Notifications {
                parcel.readInt()
                return Notifications
            }

            override fun newArray(size: Int): Array<Notifications?> = arrayOfNulls(size)
        }
    }

    object LearnVideo : DeepLink() {
        override val path = "learn_videos"

        /**
         * LearnVideo and LearnArticle are the only links that use nav_learn; they differ by path
         * alone.
         */
        override val navigationId = R.id.nav_learn

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LearnVideo> = object : Parcelable.Creator<LearnVideo> {
            override fun createFromParcel(parcel: Parcel): LearnVideo {
                parcel.readInt()
                return LearnVideo
            }

            override fun newArray(size: Int): Array<LearnVideo?> = arrayOfNulls(size)
        }
    }

    object LearnArticle : DeepLink() {
        override val path = "learn_articles"

        override val navigationId = R.id.nav_learn

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LearnArticle> = object : Parcelable.Creator<LearnArticle> {
            override fun createFromParcel(parcel: Parcel): LearnArticle {
                parcel.readInt()
                return LearnArticle
            }

            override fun newArray(size: Int): Array<LearnArticle?> = arrayOfNulls(size)
        }
    }
}
