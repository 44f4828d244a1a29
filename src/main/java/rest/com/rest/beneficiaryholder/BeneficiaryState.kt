/*
 * Holds beneficiary data shared across screens as mutable singleton state. Type checks compare
 * beneficiaryType with fixed strings, so a null type makes each false. reset empties both
 * containers but keeps currentMember.
 */
package rest.com.rest.beneficiaryholder

import rest.com.rest.MemberSessionManager
import rest.com.rest.beneficiaries.models.BeneficiariesContainer
import rest.com.rest.beneficiaries.models.Beneficiary
import rest.com.rest.network.model.member.Member

object BeneficiaryState {

    var currentMember: Member = MemberSessionManager.getInstance().member
    var beneficiariesContainer =  BeneficiariesContainer();
    var draftContainer =  BeneficiariesContainer();

    /**
     * With no sequence match, the first beneficiary is returned; an empty list still throws
     * NoSuchElementException.
     */
    fun getBeneficiaryBySequence(sequenceId: Int): Beneficiary {
        return try {
            beneficiariesContainer.memberBeneficiaryDetails.first { b -> b.sequence == sequenceId }
        } catch (ex: NoSuchElementException){
            beneficiariesContainer.memberBeneficiaryDetails.first()
        }
    }

    fun isBinding() : Boolean {
        return beneficiariesContainer.beneficiaryType == "Binding" || beneficiariesContainer.beneficiaryType == "BindingNonLapsing"
    }

    fun isReversionary() : Boolean {
        return beneficiariesContainer.beneficiaryType == "Reversionary"
    }

    val isNominated: Boolean
        get() = beneficiariesContainer.beneficiaryType == "Nominated"

    fun isPensioner() : Boolean {
        return currentMember.isPensioner
    }

    fun reset(){
        beneficiariesContainer =  BeneficiariesContainer();
        draftContainer =  BeneficiariesContainer();
    }
}
