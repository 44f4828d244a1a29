/*
 * Holds the CMS content keys as compile-time string constants grouped by screen, so callers share
 * one spelling of each key. Every value begins with a slash, and some add a section segment such
 * as /supermatch/ or /investments/. Two of them are format templates with a %d placeholder rather
 * than finished keys.
 */
package rest.com.rest.kentiko

//To do: review move these kentiko keys where they are used in the code
// All kentiko keys are encapsulated here for ease of use and to prevent errors using inconsistent keys
object KentikoKeys {

    //Group my Super------------------------------------------------------------------------------
    //combine super strings
    const val COMBINE_SUPER_KEY = "/combine_my_super_explained_popup"
    /**
     * Badge keys are bare feature paths without the _explained_popup suffix, so
     * COMBINE_SUPER_NEW_BADGE and COMBINE_SUPER_KEY name different content.
     */
    const val COMBINE_SUPER_NEW_BADGE = "/combine_super"
    //Badge strings
    const val PDS_NEW_BADGE = "/pds"
    const val MAKE_CONTRIBUTION_NEW_BADGE = "/make_contribution"
    const val SECURITY_SETTINGS_NEW_BADGE = "/security_settings"
    const val TIPS_AND_CALCULATOR_NEW_BADGE = "/tips_and_calculators"
    const val CALL_US_NEW_BADGE = "/call_us"

    //My Account ---------------------------------------------------------------------------------
    //change of name strings
    const val ACCOUNT_CHANGE_NAME_TITLE = "/my_account_change_of_name_title"
    /**
     * The title and the description of the change of name content sit under separate keys and are
     * looked up one by one.
     */
    const val ACCOUNT_CHANGE_NAME_BODY = "/my_account_change_of_name_description"
    /**
     * The four check_*_explained_popup keys share one naming pattern and differ only in the
     * section name.
     */
    const val ACCOUNT_DETAILS_KEY = "/check_details_explained_popup"
    const val PAYMENTS_KEY = "/check_payment_details_explained_popup"
    const val INSURANCE_KEY = "/check_insurance_explained_popup"
    const val INVESTMENT_KEY = "/check_investments_explained_popup"

    //Getting started strings
    const val GETTING_STARTED_KEY = "/getting_started"
    const val TFN_INFO_KEY = "/my_account_tfn_provided"
    const val TERMS_CONDITIONS_NEW_BADGE = "/terms_conditions"

    //Account Summary details
    const val SUMMARY_BANNER = "/account_summary_blue_banner"
    //Account Details Screen
    const val SUPER_BALANCE = "/current_balance_tooltip_body_copy"
    const val ACCOUNT_ADJUSTEMENTS_DISCLAIMER = "/transaction_summary_account_adjustments_disclaimer"
    const val ACCOUNT_ADJUSTMENT_HELP = "/transaction_summary_account_adjustments_body"
    /**
     * This is a template, not a key, so the tile number must be filled in first:
     * String.format(CAROUSEL_HEADER, 2) yields /transaction_summary_carousel_tile_2_title, and
     * CAROUSEL_BODY works the same way.
     */
    const val CAROUSEL_HEADER = "/transaction_summary_carousel_tile_%d_title"
    const val CAROUSEL_BODY = "/transaction_summary_carousel_tile_%d_body_copy"
    /**
     * It has no placeholder, so one counter key serves every carousel tile.
     */
    const val CAROUSEL_COUNTER = "/transaction_summary_carousel_tile_counter"
    const val INSURANCE_PREMIUM_DISCLAIMER = "/transaction_summary_insurance_premium_disclaimer"
    const val INSURANCE_PREMIUM_HELP = "/transaction_summary_insurance_premium_body"
    const val INVESTMENT_RETURN_DISCLAIMER = "/transaction_summary_investment_return_disclaimer"
    const val OTHER_CONTRIBUTION_DISCLAIMER = "/transaction_summary_other_contributions_disclaimer"
    const val OTHER_CONTRIBUTION_HELP = "/transaction_summary_other_contributions_body"

    /**
     * Most transaction summary categories come as a disclaimer and body pair, but investment
     * return has only a disclaimer key and the other category has only a body key.
     */
    const val EMPLOYER_CONTRIBUTION_DISCLAIMER = "/transaction_summary_employer_contributions_disclaimer"
    const val EMPLOYER_CONTRIBUTION_HELP = "/transaction_summary_employer_contributions_body"
    const val TAX_DISCLAIMER = "/transaction_summary_tax_disclaimer"
    const val TAX_HELP = "/transaction_summary_tax_body"
    const val FEES_DISCLAIMER = "/transaction_summary_fees_disclaimer"
    const val FEES_HELP = "/transaction_summary_fees_body"
    const val SUMMARY_OTHERS_HELP = "/transaction_summary_other_body"
    const val WITHDRAWALS_DISCLAIMER = "/transaction_summary_withdrawals_disclaimer"
    const val WITHDRAWALS_HELP = "/transaction_summary_withdrawals_body"
    const val TRANSFER_ROLLOVER_DISCLAIMER = "/transaction_summary_transfers_rollovers_disclaimer"
    const val TRANSFER_ROLLOVER_HELP = "/transaction_summary_transfers_rollovers_body"
    //rewards top banner
    const val REWARD_HAS_TOP_BANNER = "/rewards_has_top_banner"
    /**
     * It sits beside REWARD_HAS_TOP_BANNER under its own value, so each must be looked up
     * separately.
     */
    const val REWARD_TOP_BANNER_IMAGE = "/rewards_top_banner_image"

    //Removing intro popup from dashbaord
    const val REMOVE_FROM_DASHBOARD_KEY = "/cancel_module_popup"

    /*-- Supermatch --*/
    //accounts screen
    const val CONSOLIDATE_INTRODUCTION = "/supermatch/consolidate_introduction"
    const val INSURANCE = "/supermatch/insurance"
    /**
     * It is grouped with the Supermatch keys, yet its value has no /supermatch/ segment, so it is
     * looked up at top level like the account keys.
     */
    const val SUMMARY_DISCLAIMER = "/account_summary_disclaimer"
    /**
     * Full failure and partial failure each have their own header and body keys, four keys in all.
     */
    const val CONSOLIDATION_FAIL_HEADER = "/supermatch/consolidation_fail_header"
    const val CONSOLIDATION_FAIL_BODY = "/supermatch/consolidation_fail_body"
    const val CONSOLIDATION_PARTIAL_FAIL_HEADER = "/supermatch/consolidation_partial_fail_header"
    const val CONSOLIDATION_PARTIAL_FAIL_BODY = "/supermatch/consolidation_partial_fail_body"
    const val COULDNT_MATCH_DETAILS = "/supermatch/could_not_match_details"
    const val NO_OTHER_ACCOUNTS = "/supermatch/no_other_accounts"
    const val HELP_MESSAGE_US = "/supermatch/help_message_us"

    //consolidate success screen
    const val CONSOLIDATION_SUCCESS_BODY_1 = "/supermatch/consolidation_success_body_pt1"
    /**
     * The success message body is split across three numbered keys, pt1 to pt3.
     */
    const val CONSOLIDATION_SUCCESS_BODY_2 = "/supermatch/consolidation_success_body_pt2"
    const val CONSOLIDATION_SUCCESS_BODY_3 = "/supermatch/consolidation_success_body_pt3"
    //other screens
    const val SIGNIN_BODY = "/supermatch/signin_body"
    //investments screens
    const val INVESTMENT_BANNER = "/investments/zero_balance/blue_banner"


    const val PENDING_YEAR = "/financial_year_pending_cylinder"
    /**
     * It shares the financial_year_pending_cylinder stem with PENDING_YEAR and adds the _explained
     * suffix.
     */
    const val HISTORICAL_BODY = "/financial_year_pending_cylinder_explained"

    /*Employer Link*/
    const val ADD_BENEFICIARIES_KEY = "/add_beneficiaries_explained_popup"
    const val CHANGING_JOBS_NEW_BADGE = "/changing_jobs"
    //drop down query
    const val MY_ACCOUNT_ADDRESS_EMPTY = "/my_account_address_empty"
    /**
     * It shares the /changing_jobs stem with CHANGING_JOBS_NEW_BADGE: the badge key is the bare
     * path, and this one adds _explained_popup.
     */
    const val CHANGING_JOBS_KEY = "/changing_jobs_explained_popup"

}
