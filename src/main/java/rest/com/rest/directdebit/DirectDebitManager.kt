/*
 * Keeps the app's direct debit state in one shared singleton and runs the network calls that fill
 * and change it. Each fetch method returns at once when its cached value is already loaded.
 * Otherwise it asks the API service from ServiceLocator, casts the first view model of the result,
 * stores it here and reports through Callback. confirmContribution picks the edit, one-off or new
 * monthly request from editMonthly and contributionType. Those requests read amount,
 * lastPaymentDate and the bank account in directDebitDetails, so callers set those fields first.
 * One-off and deletion markers are also written to PreferenceStore, so they outlast the in-memory
 * values that invalidate resets.
 */
package rest.com.rest.directdebit

import au.com.pelrilix.laframework.model.BaseViewModelContainer
import app.dispatch.Command
import app.intercept.ApiError
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.NoSuchElementException
import java.util.TimeZone
import rest.com.rest.api.PreferenceStore
import rest.com.rest.api.ServiceLocator
import rest.com.rest.directdebit.model.BSBModel
import rest.com.rest.directdebit.model.BSBResponse
import rest.com.rest.directdebit.model.BpayModel
import rest.com.rest.directdebit.model.BpayResponse
import rest.com.rest.directdebit.model.DeleteRequest
import rest.com.rest.directdebit.model.DirectDebitDetails
import rest.com.rest.directdebit.model.DirectDebitResponse
import rest.com.rest.directdebit.model.EditOngoingContributionRequest
import rest.com.rest.directdebit.model.OnGoing
import rest.com.rest.directdebit.model.OnGoingResponse
import rest.com.rest.directdebit.model.OneOff
import rest.com.rest.directdebit.model.OneOffContributionRequest
import rest.com.rest.directdebit.model.OneOffResponse
import rest.com.rest.directdebit.model.OngoingContributionRequest

object DirectDebitManager {
    const val SPOUSE = "SPOUSE"
    const val MEMBER = "MEMBER"
    const val INDEFINITE = "Indefinite"
    const val FREQUENCY_PATTERN = "MMMM yyyy"
    const val LAST_PAYMENT_DATE_PATTERN = "yyyy-MM"
    const val AMOUNT_FIFTY = 50.0
    const val AMOUNT_HUNDRED = 100.0
    const val AMOUNT_TWENTY = 20.0
    const val DEFAULT_AMOUNT = 0.0

    private val gson = Gson()

    /**
     * Comparing against the EMPTY sentinel marks the details as not yet fetched. Any other value
     * makes fetchDirectDebit skip the network until invalidate puts EMPTY back.
     */
    var directDebitDetails = DirectDebitDetails.EMPTY
    var oneOffContribution = OneOff.EMPTY
    /**
     * Set after a successful delete and refreshed from the stored end-of-day marker by
     * fetchDeletedContribution.
     */
    var recentlyDeletedContribution = false
    /**
     * When true, confirmContribution edits the existing monthly debit whatever contributionType
     * holds. Only a successful modify reply clears it.
     */
    var editMonthly = false
    var contributionType = ContributionType.NONE
    var bpayModels = emptyList<BpayModel>()
    var bsbList = emptyList<BSBModel>()
    /**
     * Amount sent by every confirm request. It stays at DEFAULT_AMOUNT until a caller sets it.
     */
    var amount: Double = DEFAULT_AMOUNT
    /**
     * Null and empty are both sent as an empty string by the monthly requests.
     */
    var lastPaymentDate: String? = null

    /**
     * Every network method reports back through exactly one of these, or through none when the
     * callback passed is null.
     */
    interface Callback {
        fun onSuccess()
        fun onFailed()
    }

    /**
     * A second call after a success or a 404 returns from the cache without a request.
     */
    fun fetchDirectDebit(callback: Callback?) {
        if (directDebitDetails != DirectDebitDetails.EMPTY) {
            callback?.onSuccess()
            return
        }

        ServiceLocator.getApiService().getDirectDebitDetails(object : Command.CommandCallback {
            override fun didFail(restCommand: Command, container: BaseViewModelContainer?,
                                 baseCommandResult: ApiError) {
                // No direct debit set up yet is not treated as a failure. The details start empty in a
                // value of their own: the screens fill them in (bank account, contribution), and the
                // shared EMPTY must not carry them on to the next member signed in.
                if (baseCommandResult.statusCode == 404) {
                    directDebitDetails = DirectDebitDetails()
                    callback?.onSuccess()
                } else {
                    callback?.onFailed()
                }
            }

            override fun didSucceed(restCommand: Command,
                                    baseViewModelContainer: BaseViewModelContainer) {
                // The response is taken from the first view model of the first group in the
                // container.
                val directDebitResponse = baseViewModelContainer
                        .allViewModels[0][0] as DirectDebitResponse
                directDebitDetails = directDebitResponse.directDebitDetails
                callback?.onSuccess()
            }
        })
    }

    /**
     * The cache test is non-emptiness, so a server reply with no entries makes every later call go
     * to the network again.
     */
    fun fetchBSBs(callback: Callback?) {
        if (bsbList.isNotEmpty()) {
            callback?.onSuccess()
            return
        }

        ServiceLocator.getApiService().getBSB(object : Command.CommandCallback {
            override fun didFail(restCommand: Command, container: BaseViewModelContainer?,
                                 baseCommandResult: ApiError) {
                callback?.onFailed()
            }

            override fun didSucceed(restCommand: Command,
                                    baseViewModelContainer: BaseViewModelContainer) {
                val bsbResponse = baseViewModelContainer
                        .allViewModels[0][0] as BSBResponse
                bsbList = bsbResponse.bsbModels
                callback?.onSuccess()
            }
        })
    }

    /**
     * Cached like fetchBSBs, and the getBpayModel lookups read the list loaded here.
     */
    fun fetchBpayList(callback: Callback?) {
        if (bpayModels.isNotEmpty()) {
            callback?.onSuccess()
            return
        }

        ServiceLocator.getApiService().getBpay(object : Command.CommandCallback {
            override fun didFail(restCommand: Command, container: BaseViewModelContainer?,
                                 baseCommandResult: ApiError) {
                callback?.onFailed()
            }

            override fun didSucceed(restCommand: Command,
                                    baseViewModelContainer: BaseViewModelContainer) {
                val bpayResponse = baseViewModelContainer
                        .allViewModels[0][0] as BpayResponse
                bpayModels = bpayResponse.bpayModels
                callback?.onSuccess()
            }
        })
    }

    /**
     * editMonthly is checked before the type, so an edit wins over a one-off selection. NONE, or
     * any type that is neither one-off nor monthly, fails at once without a request.
     */
    fun confirmContribution(callback: Callback?) {
        when {
            editMonthly -> modifyOngoingContribution(callback)
            contributionType.isOneOff() -> confirmOneOffContribution(callback)
            contributionType.isMonthly() -> confirmOnGoingContribution(callback)
            else -> callback?.onFailed()
        }
    }

    private fun confirmOneOffContribution(callback: Callback?) {
        val oneOffContributionRequest = OneOffContributionRequest()
        oneOffContributionRequest.amount = amount
        // A missing bank account leaves the id null in the request.
        oneOffContributionRequest.planMemberBankId = directDebitDetails.bankAccount?.planMemberBankId

        ServiceLocator.getApiService().confirmOneOffContribution(oneOffContributionRequest, object : Command.CommandCallback {
            override fun didFail(restCommand: Command, container: BaseViewModelContainer?,
                                 baseCommandResult: ApiError) {
                callback?.onFailed()
            }

            override fun didSucceed(restCommand: Command,
                                    baseViewModelContainer: BaseViewModelContainer) {
                val oneOffResponse = baseViewModelContainer
                        .allViewModels[0][0] as OneOffResponse

                // Only the exact status string "success" counts as accepted. Any other status
                // reports failure even though the call itself succeeded.
                if (oneOffResponse.status == "success") {
                    // Saved through setOneOff with the current time, so fetchOneOff keeps
                    // returning it for 24 hours after this moment.
                    setOneOff(OneOff(oneOffContributionRequest.amount, System.currentTimeMillis()))
                    callback?.onSuccess()
                } else {
                    callback?.onFailed()
                }
            }
        })
    }

    private fun confirmOnGoingContribution(callback: Callback?) {
        val ongoingContributionRequest = OngoingContributionRequest()
        ongoingContributionRequest.amount = amount
        // Null and empty both become "", so the request never carries null for this field.
        ongoingContributionRequest.lastPaymentDate = if (lastPaymentDate.isNullOrEmpty()) "" else lastPaymentDate
        ongoingContributionRequest.planMemberBankId = directDebitDetails.bankAccount?.planMemberBankId

        ServiceLocator.getApiService().confirmOnGoingContribution(ongoingContributionRequest, object : Command.CommandCallback {
            override fun didFail(restCommand: Command, container: BaseViewModelContainer?,
                                 baseCommandResult: ApiError) {
                callback?.onFailed()
            }

            override fun didSucceed(restCommand: Command,
                                    baseViewModelContainer: BaseViewModelContainer) {
                val onGoingResponse = baseViewModelContainer
                        .allViewModels[0][0] as OnGoingResponse

                // Success means the returned ongoing entry differs from OnGoing.EMPTY. That entry
                // then replaces onGoing inside the shared details object in place.
                if (onGoingResponse.resource?.ongoing != OnGoing.EMPTY) {
                    directDebitDetails.onGoing = onGoingResponse.resource?.ongoing
                    callback?.onSuccess()
                } else {
                    callback?.onFailed()
                }
            }
        })
    }

    private fun modifyOngoingContribution(callback: Callback?) {
        val editOngoingContributionRequest = EditOngoingContributionRequest()
        editOngoingContributionRequest.amount = amount
        editOngoingContributionRequest.lastPaymentDate = if (lastPaymentDate.isNullOrEmpty()) "" else lastPaymentDate
        editOngoingContributionRequest.planMemberBankId = directDebitDetails.bankAccount?.planMemberBankId
        // The sequence of the current monthly debit tells the server which debit to change.
        editOngoingContributionRequest.directDebitSequence = directDebitDetails.onGoing?.directDebitSequence

        ServiceLocator.getApiService().modifyOnGoingContribution(editOngoingContributionRequest, object : Command.CommandCallback {
            override fun didFail(restCommand: Command, container: BaseViewModelContainer?,
                                 baseCommandResult: ApiError) {
                callback?.onFailed()
            }

            override fun didSucceed(restCommand: Command,
                                    baseViewModelContainer: BaseViewModelContainer) {
                // Cleared on any successful reply, before the content check, so the next confirm
                // goes back to the new-contribution paths.
                editMonthly = false
                val onGoingResponse = baseViewModelContainer
                        .allViewModels[0][0] as OnGoingResponse

                if (onGoingResponse.resource?.ongoing != OnGoing.EMPTY) {
                    directDebitDetails.onGoing = onGoingResponse.resource?.ongoing
                    callback?.onSuccess()
                } else {
                    callback?.onFailed()
                }
            }
        })
    }

    fun deleteOngoingContribution(callback: Callback?) {
        val deleteRequest = DeleteRequest()
        // With no monthly debit present the request carries amount 0.0, sequence 0 and an empty
        // end date.
        deleteRequest.value = directDebitDetails.onGoing?.amount ?: DEFAULT_AMOUNT
        deleteRequest.directDebitSequence = directDebitDetails.onGoing?.directDebitSequence ?: 0
        deleteRequest.endDate = if (directDebitDetails.onGoing?.lastPaymentDate.isNullOrEmpty()) "" else
            directDebitDetails.onGoing?.lastPaymentDate

        ServiceLocator.getApiService().deleteOnGoingContribution(deleteRequest, object : Command.CommandCallback {
            override fun didFail(restCommand: Command, container: BaseViewModelContainer?,
                                 baseCommandResult: ApiError) {
                callback?.onFailed()
            }

            override fun didSucceed(restCommand: Command,
                                    baseViewModelContainer: BaseViewModelContainer) {
                // The in-memory entry is replaced with EMPTY. The stored marker is then set to
                // tonight's end of day, so fetchDeletedContribution keeps reporting the deletion
                // until then.
                directDebitDetails.onGoing = OnGoing.EMPTY
                recentlyDeletedContribution = true
                setDeletedContribution(getDeletedContributionEndOfDayTime())
                callback?.onSuccess()
            }
        })
    }

    /**
     * first throws NoSuchElementException when no entry has the MEMBER code. The catch turns that
     * into BpayModel.EMPTY.
     */
    fun getBpayModelMember() =
            try {
                bpayModels.first { it.contributionType.code == MEMBER }
            } catch (e: NoSuchElementException) {
                BpayModel.EMPTY
            }

    /**
     * Same lookup as for members, but matching the SPOUSE code.
     */
    fun getBpayModelSpouse() =
            try {
                bpayModels.first { it.contributionType.code == SPOUSE }
            } catch (e: NoSuchElementException) {
                BpayModel.EMPTY
            }

    /**
     * Keeps today's date in Sydney time and moves only the hour, minute and second. The
     * millisecond field is left as is, so a call at 10:15:30.456 returns 23:59:59.456 of the same
     * day.
     */
    internal fun getDeletedContributionEndOfDayTime(): Long {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"))
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        return calendar.timeInMillis
    }

    /**
     * With nothing stored, this returns whatever one-off is already in memory.
     */
    fun fetchOneOff(): OneOff {
        val oneOffString = PreferenceStore.getInstance().getString("ONE_OFF_CONTRIBUTION")
        if (!oneOffString.isNullOrEmpty()) {
            oneOffContribution = gson.fromJson(oneOffString, OneOff::class.java)
            // A stored one-off contribution expires after 24 hours
            if (oneOffContribution.contributionTime < System.currentTimeMillis() - 86400000) {
                oneOffContribution = OneOff.EMPTY
                PreferenceStore.getInstance().putString("ONE_OFF_CONTRIBUTION", null)
            }
        }
        return oneOffContribution
    }

    fun fetchDeletedContribution(): Boolean {
        // The default of 0 lies in the past, so a missing marker reads as not deleted. A marker
        // still ahead of now, for example tonight's 23:59:59 read during the afternoon, reads as
        // deleted.
        if (PreferenceStore.getInstance().getLong("DELETED_CONTRIBUTION", 0) < System.currentTimeMillis()) {
            recentlyDeletedContribution = false
            // The expired marker is reset to 0 so later reads take the same branch.
            PreferenceStore.getInstance().putLong("DELETED_CONTRIBUTION", 0)
        } else {
            recentlyDeletedContribution = true
        }
        return recentlyDeletedContribution
    }

    internal fun setDeletedContribution(deleteTime: Long) {
        PreferenceStore.getInstance().putLong("DELETED_CONTRIBUTION", deleteTime)
    }

    /**
     * Updates memory and the stored JSON together, so fetchOneOff can rebuild the value after a
     * restart.
     */
    fun setOneOff(onOff: OneOff) {
        oneOffContribution = onOff
        PreferenceStore.getInstance().putString("ONE_OFF_CONTRIBUTION", gson.toJson(onOff))
    }

    /**
     * Resets the cached lists and selections to their empty defaults so the next fetch calls go to
     * the network. Values in PreferenceStore are left unchanged.
     */
    fun invalidate() {
        bpayModels = emptyList()
        bsbList = emptyList()
        directDebitDetails = DirectDebitDetails.EMPTY
        oneOffContribution = OneOff.EMPTY
        contributionType = ContributionType.NONE
        amount = DEFAULT_AMOUNT
        lastPaymentDate = null
    }

    /**
     * Returns "Indefinite" followed by 24 month labels. On the 25th of March the months run from
     * April to March two years on. On the 5th of March they run from March to February two years
     * on.
     */
    fun generateFrequencyItems(calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("Australia/Sydney"))): List<String> {
        val elements = mutableListOf<String>()
        elements.add(INDEFINITE)

        var month = calendar.get(Calendar.MONTH)
        // From the 20th onwards the list starts with the next month
        if (calendar.get(Calendar.DAY_OF_MONTH) >= 20) month += 1
        // Start from the first of the month so that setting a shorter month does not roll over
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        // i may go past 11 once month has been advanced. Month 11 on the 20th becomes 12, which
        // maps to January of the next year below.
        for (i in month..month + 23) {
            // A new formatter is made on each pass and set to the calendar's zone, so labels are
            // formatted in Sydney time.
            val sdf = SimpleDateFormat(FREQUENCY_PATTERN, Locale.ENGLISH)
            sdf.timeZone = calendar.timeZone
            // i % 12 keeps the month field within 0 to 11.
            calendar.set(Calendar.MONTH, i % 12)
            // The year goes up at each multiple of 12 after the first. Starting from 3, the
            // calendar advances one year at i = 12 and again at i = 24. The i != 0 check keeps a
            // January start in its own year.
            if (i != 0 && i % 12 == 0) {
                calendar.add(Calendar.YEAR, 1)
            }

            elements.add(sdf.format(calendar.time))
        }

        return elements
    }
}
