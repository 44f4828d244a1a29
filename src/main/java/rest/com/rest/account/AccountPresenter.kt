/*
 * Builds the ordered rows of the account screen from the session member and from text fetched
 * through two Kentiko helpers, and sends row taps to the AccountView as navigation ids. The member
 * is cached in a field that buildItems refreshes, and every derived property reads that field.
 * Their values therefore reflect the member as of the last buildItems call or of construction.
 */
package rest.com.rest.account

import android.text.Spanned
import android.view.View
import androidx.annotation.VisibleForTesting
import androidx.core.text.HtmlCompat
import rest.com.rest.MemberSessionManager
import rest.com.rest.R
import rest.com.rest.api.KentikoHelper
import rest.com.rest.api.GeneralKentikoHelper
import rest.com.rest.navigation.IdNavigationListener
import rest.com.rest.network.model.member.Member
import rest.com.rest.util.ApiEndpoints
import rest.com.rest.util.Util
import rest.com.rest.util.extensions.formatDate

class AccountPresenter(private val view: AccountView,
                       private val kentikoHelper: KentikoHelper = KentikoHelper.getInstance(),
                       private val generalKentikoHelper: GeneralKentikoHelper = GeneralKentikoHelper.getInstance()
) {

    private var member: Member = MemberSessionManager.getInstance().member

    fun buildItems(): List<AccountItem> {
        // Refreshing here makes each rebuilt list use the member the session currently holds.
        member = MemberSessionManager.getInstance().member
        // Row order is fixed: card, account details, contact details, optional addresses and
        // change-of-name text, then the disclaimer last.
        return mutableListOf<AccountItem>().apply {
            add(CardItem(
                    name = fullName,
                    memberNumber = member.memberReference,
                    usiSpinRes = spinRes
            ))
            add(
                HeaderItem(
                    R.string.my_account_details
                )
            )
            add(
                InfoItem(
                    R.string.plan,
                    planName
                )
            )
            add(
                InfoItem(
                    R.string.member_since,
                    memberSince
                )
            )
            // The TFN row shows only provided or not provided, never the number, and its icon tap
            // branches on hasTfn.
            add(
                InfoItem(
                    labelId = R.string.tax_file_number,
                    valueId = tfnStatusRes,
                    editVisibility = View.VISIBLE,
                    onClick = { navigateToTfn() }
                )
            )
            add(
                HeaderItem(
                    R.string.my_contact_details,
                    editVisibility = View.VISIBLE
                ) { view.navigateTo(R.id.actionNavToEditContactDetails) }
            )
            add(
                InfoItem(
                    R.string.mobile,
                    member.mobileNumber
                )
            )
            add(
                InfoItem(
                    R.string.home_ph,
                    member.phoneNumber
                )
            )
            add(
                InfoItem(
                    R.string.email,
                    member.email
                )
            )
            // Postal and residential rows are skipped when the member has no address of that kind.
            postalAddress?.let { add(
                InfoItem(
                    R.string.postal,
                    it
                )
            ) }
            residentialAddress?.let { add(
                InfoItem(
                    R.string.residential,
                    it
                )
            ) }
            changeOfNameTitle?.let { changeOfNameTitle ->
                add(
                    HeaderItem(
                        valueString = changeOfNameTitle
                    )
                )
            }
            changeOfNameDescription?.let { changeOfNameDescription ->
                add(DescriptionItem(changeOfNameDescription))
            }
            add(
                AccountDisclaimer(
                    disclaimer
                )
            )
        }
    }

    /**
     * Fetched text is parsed as HTML in legacy mode, so its links become spans that
     * DescriptionViewHolder can make clickable.
     */
    @VisibleForTesting
    val changeOfNameDescription: Spanned?
        get() = HtmlCompat.fromHtml(
                generalKentikoHelper.getValue("/my_account_change_of_name_description"),
                HtmlCompat.FROM_HTML_MODE_LEGACY
        )

    @VisibleForTesting
    val changeOfNameTitle: String?
        get() = generalKentikoHelper.getValue("/my_account_change_of_name_title")

    /**
     * The disclaimer keeps its markup so that the row can render it as HTML.
     */
    @VisibleForTesting
    val disclaimer: String
        get() = kentikoHelper.getValue(ApiEndpoints.disclaimerPath)

    /**
     * Joins the two parts with one space, e.g. given names "A B" and family name "C" give "A B C".
     */
    @VisibleForTesting
    val fullName: String
        get() = String.format("%s %s", member.givenNames, member.familyName)

    /**
     * Formats the join date as two-digit day, two-digit month and four-digit year, separated by
     * slashes.
     */
    @VisibleForTesting
    val memberSince: String
        get() = member.dateJoinedFund.formatDate("dd/MM/yyyy")

    @VisibleForTesting
    val tfnStatusRes: Int
        get() = if (hasTfn()) R.string.provided else R.string.not_provided

    /**
     * A TFN counts as provided only when it is non-null, non-empty and not the literal "0" or
     * "null"; "0" gives false, "123" gives true.
     */
    @VisibleForTesting
    fun hasTfn(): Boolean {
        val tfn = member.tfn
        return (tfn != null
                && tfn.isNotEmpty()
                && !tfn.contentEquals("0")
                && !tfn.contentEquals("null"))
    }

    @VisibleForTesting
    val planName: String
        get() = Util.getMemberPlan(member.classificationId)

    /**
     * Takes the first address flagged postal; null when there is none, which drops the postal row.
     */
    @VisibleForTesting
    val postalAddress: String?
        get() = member.membersAddressModel.firstOrNull { it.isPostal }?.fullAddress

    /**
     * Any address not flagged postal counts as residential, and the first one wins.
     */
    @VisibleForTesting
    val residentialAddress: String?
        get() = member.membersAddressModel.firstOrNull { !it.isPostal }?.fullAddress

    @VisibleForTesting
    val spinRes: Int
        get() = if (member.isAcumenUser) {
            R.string.member_card_rest_spin_acumen
        } else R.string.member_card_rest_spin

    /**
     * A provided TFN opens the TFN info bottom sheet; otherwise the TFN entry fragment opens.
     */
    private fun navigateToTfn() {
        if (hasTfn()) {
            view.navigateTo(R.id.actionNavToTfnInfoBottomSheet)
        } else {
            view.navigateTo(R.id.actionNavToTfnFragment)
        }
    }

    interface AccountView : IdNavigationListener
}
