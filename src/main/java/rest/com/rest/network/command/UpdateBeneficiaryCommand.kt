/*
 * Builds an authenticated request that replaces a member's beneficiary nomination for the current
 * plan and member. The init block sets the endpoint and headers, then picks one of three body
 * shapes by UpdateType: a single estate nominee, a field-by-field copy of the caller's
 * beneficiaries, or the caller's own beneficiaries cleaned in place. That body is turned into JSON
 * once and kept for getBodyString. On success the caller's callback runs first, then an email
 * request goes out for the plan; on failure only the caller is told.
 */
package rest.com.rest.network.command

import app.dispatch.Command
import app.framework.mobile.core.cache.FixedTimeToLive
import app.lib.core.base.intercept.json.JsonMapper
import app.intercept.ApiError
import app.viewmodel.mapping.ViewModelMapper
import au.com.pelrilix.laframework.model.BaseViewModelContainer
import rest.com.rest.beneficiaries.models.BeneficiariesContainer
import rest.com.rest.beneficiaries.models.Beneficiary
import rest.com.rest.beneficiaries.models.BeneficiaryResponse
import rest.com.rest.network.AuthenticatedCommand
import rest.com.rest.network.SendEmailManager
import rest.com.rest.network.model.beneficiary.UpdateBeneficiaryRequest
import rest.com.rest.util.ApiEndpoints
import rest.com.rest.util.Util
import rest.com.rest.util.extensions.FinancialYear

class UpdateBeneficiaryCommand(type: UpdateType, request: BeneficiariesContainer, id: Int, commandCallback: Command.CommandCallback) : AuthenticatedCommand(id) {
    /**
     * Built once at the end of init, so any later change to the request objects does not reach the
     * sent body.
     */
    private val bodyString: String

    enum class UpdateType {
        DEFAULT, PERCENTAGE, UPDATE
    }

    init {
        methodType = 1
        baseUrl = ApiEndpoints.apiBaseUrl
        url = "/rma/1.0.0/member/plans/" +
                getPlanCode() +
                "/members/" +
                getMemberId() + "/beneficiaries"
        // The caller's callback is wrapped, not passed straight through, so the email step can
        // follow a success.
        setCommandCallback(object : Command.CommandCallback {
            override fun didFail(restCommand: Command, container: BaseViewModelContainer?, baseCommandResult: ApiError) {
                commandCallback.didFail(restCommand, container, baseCommandResult)
            }

            override fun didSucceed(restCommand: Command, baseViewModelContainer: BaseViewModelContainer) {
                commandCallback.didSucceed(restCommand, baseViewModelContainer)
                // Runs only after the caller's didSucceed returns, and never on failure.
                SendEmailManager.getInstance().sendEmail(getPlanCode(),
                        "Rest.UpdateBeneficiaryEmailContent")
            }
        })
        addCustomHeader("Content-Type", "application/json")

        val requestBeneficiaries = UpdateBeneficiaryRequest()
        val beneficiaryList = ArrayList<Beneficiary>()
        // DEFAULT ignores the request argument's contents; the other two branches read from it.
        when (type) {
            // Nominates the estate as the sole beneficiary
            UpdateType.DEFAULT -> {
                val defaultBenefeciary = Beneficiary()
                defaultBenefeciary.percentage = 100.0
                defaultBenefeciary.paymentOptionType = "TrusteeDetermined"
                defaultBenefeciary.givenNames = "My"
                defaultBenefeciary.familyName = "ESTATE"
                defaultBenefeciary.relationshipCode = "ESTATE"
                defaultBenefeciary.address = null
                // This Beneficiary has no gender set, so it is sent as "Unknown" unless the
                // Beneficiary class gives it a default of Male or Female.
                defaultBenefeciary.gender = getGender(defaultBenefeciary)

                beneficiaryList.add(defaultBenefeciary)
                requestBeneficiaries.beneficiaryType = "Nominated"
                requestBeneficiaries.effectiveDate = Util.todayDate()
                requestBeneficiaries.expiryDate = Util.todayDate()
                requestBeneficiaries.beneficiaryList = beneficiaryList
            }
            UpdateType.PERCENTAGE -> {
                // Each entry is copied into a fresh Beneficiary, so the caller's objects keep
                // their fields, except gender, which getGender rewrites on the source object.
                for (beneficiary in request.memberBeneficiaryDetails) {
                    val beneficiary1 = Beneficiary()
                    beneficiary1.sequence = beneficiary.sequence
                    beneficiary1.percentage = beneficiary.percentage
                    // A null address and an address whose isProvided is false both leave the
                    // address out of the body.
                    if (beneficiary.address?.isProvided == true) {
                        beneficiary1.address = beneficiary.address
                    } else {
                        beneficiary1.address = null
                    }
                    beneficiary1.givenNames = beneficiary.givenNames
                    beneficiary1.birthDate = beneficiary.birthDate
                    beneficiary1.birthDate = convertDate(beneficiary.birthDate)
                    beneficiary1.title = beneficiary.title
                    beneficiary1.familyName = beneficiary.familyName
                    beneficiary1.relationshipCode = beneficiary.relationshipCode
                    beneficiary1.gender = getGender(beneficiary)

                    beneficiaryList.add(beneficiary1)
                }
                requestBeneficiaries.effectiveDate = request.effectiveDate
                requestBeneficiaries.expiryDate = request.expiryDate
                requestBeneficiaries.beneficiaryList = beneficiaryList
            }
            // Unlike PERCENTAGE, this branch edits the caller's Beneficiary objects directly:
            // birthDate, address and gender are changed on them.
            UpdateType.UPDATE -> {
                requestBeneficiaries.beneficiaryType = request.beneficiaryType
                requestBeneficiaries.effectiveDate = request.effectiveDate
                requestBeneficiaries.expiryDate = request.expiryDate

                for (beneficiary in request.memberBeneficiaryDetails) {
                    beneficiary.birthDate = convertDate(beneficiary.birthDate)
                    // The null check lets the compiler smart-cast address, so isProvided can be
                    // read without a safe call.
                    if (beneficiary.address != null && !beneficiary.address.isProvided) {
                        beneficiary.address = null
                    }
                    beneficiary.gender = getGender(beneficiary)
                }
                // A new list is made, but it holds the same Beneficiary objects edited just above.
                requestBeneficiaries.beneficiaryList = ArrayList(request.memberBeneficiaryDetails)
            }
        }
        val body = JsonMapper.getInstance().mapToJson(requestBeneficiaries)
        bodyString = body

        mapper = ViewModelMapper(BeneficiaryResponse::class.java)
        timeToLiveStrategy = FixedTimeToLive(0)
    }

    // Converts a server timestamp to a plain date in Sydney time, as the form picks and shows it
    private fun convertDate(date: String?): String? {
        var localDate: String? = null
        if (date != null && !date.isEmpty()) {
            localDate = FinancialYear.convertDateFormat(date,
                    "yyyy-MM-dd'T'HH:mm:ssZZZZZ",
                    "yyyy-MM-dd")
        }
        return localDate
    }

    // Any gender other than Male or Female is sent as Unknown
    private fun getGender(beneficiary: Beneficiary): String {
        if (beneficiary.gender != "Male" && beneficiary.gender != "Female") {
            beneficiary.gender = "Unknown"
        }
        return beneficiary.gender
    }

    override fun getBodyString(): String {
        return bodyString
    }
}
