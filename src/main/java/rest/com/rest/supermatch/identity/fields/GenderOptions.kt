/*
 * Maps a nullable Gender to and from the two radio button ids of item_gender_options. A user's
 * choice is reported through onChecked.
 */
package rest.com.rest.supermatch.identity.fields

import androidx.annotation.IdRes
import rest.com.rest.R
import rest.com.rest.model.Gender

data class GenderOptions(
    private val gender: Gender?,
    private val onChecked: (Gender) -> Unit,
) : KycFormItem() {

    // 0 leaves every radio button unchecked.
    @IdRes
    fun getCheckedRadioId(): Int = when (gender) {
        null -> 0
        Gender.MALE -> R.id.radioBtnMale
        Gender.FEMALE -> R.id.radioBtnFemale
    }

    fun selectGenderById(@IdRes id: Int) {
        // Any id other than the two buttons matches no branch, so onChecked is not called.
        when (id) {
            R.id.radioBtnMale -> onChecked(Gender.MALE)
            R.id.radioBtnFemale -> onChecked(Gender.FEMALE)
        }
    }

    override val layoutRes: Int get() = R.layout.item_gender_options

    companion object
}
