/*
 * Translates analytics event codes into lower snake_case event names with one long chain of
 * equality checks. Codes 1 to 56 each map to exactly one name, and any other code throws. Related
 * events share prefixes such as filter_, create_doc_ and login_option_. The checks run in an
 * unordered sequence, so lookup cost depends on a code's position in the chain, not on its value.
 */
package com.brirolor.diadoc.log.analytic;

public final class AnalyticsEventNames {
    /**
     * Returns at the first matching code. For example, 3 matches on the first test and yields
     * "user_auth", while 26 is tested last and needs 56 comparisons. Adding a code means adding
     * one branch anywhere before the final throw.
     */
    public static String getEventName(int param) {
        if (param == 3) {
            return "user_auth";
        }
        if (param == 7) {
            return "document_action_selected";
        }
        // Date filter events are split across two codes: 13 for opening the date filter and 14,
        // checked much later, for changing it.
        if (param == 13) {
            return "filter_date_clicked";
        }
        if (param == 10) {
            return "filter_reset";
        }
        // Filter events cover codes 10 to 35. Each filter field has its own clicked, updated and
        // reset variants under different codes, e.g. doc status uses 23, 24 and 25.
        if (param == 23) {
            return "filter_doc_status_reset";
        }
        if (param == 40) {
            return "create_doc_file_details_preview_opened";
        }
        if (param == 30) {
            return "filter_sender_department_reset";
        }
        if (param == 12) {
            return "filter_applied";
        }
        if (param == 37) {
            // Document creation events use codes 36 to 42, from create_doc_opened at 36 through
            // picking, previewing and deleting files to create_doc_action at 42.
            return "create_doc_file_photo_picked";
        }
        if (param == 2) {
            return "app_launch";
        }
        if (param == 20) {
            return "filter_doc_type_clicked";
        }
        if (param == 48) {
            // Login option events span codes 45 to 49, covering password, phone, DSS, KEP
            // certificate and register.
            return "login_option_cert_kep";
        }
        if (param == 50) {
            // Codes 43, 44 and 50 to 55 pair a source screen with either a details view or a DSS
            // order, e.g. 50 is banner details and 51 is the banner's order action.
            return "banner_no_dss_details";
        }
        if (param == 41) {
            return "create_doc_file_deleted";
        }
        if (param == 18) {
            return "filter_partner_search_empty_results";
        }
        if (param == 38) {
            return "create_doc_file_document_picked";
        }
        if (param == 17) {
            return "filter_partner_updated";
        }
        if (param == 28) {
            return "filter_department_updated";
        }
        if (param == 21) {
            return "filter_doc_type_updated";
        }
        if (param == 19) {
            return "filter_doc_type_reset";
        }
        if (param == 42) {
            return "create_doc_action";
        }
        if (param == 27) {
            return "filter_department_clicked";
        }
        if (param == 11) {
            return "filter_opened";
        }
        if (param == 16) {
            return "filter_partner_clicked";
        }
        if (param == 6) {
            return "document_printform_selected";
        }
        if (param == 33) {
            return "filter_recipient_department_reset";
        }
        if (param == 39) {
            return "create_doc_file_details_opened";
        }
        if (param == 56) {
            return "how_to_work_with_attorney_link_clicked";
        }
        if (param == 34) {
            return "filter_recipient_department_clicked";
        }
        if (param == 31) {
            return "filter_sender_department_clicked";
        }
        if (param == 47) {
            return "login_option_dss";
        }
        if (param == 1) {
            // Code 1 marks the first launch and code 2 the ordinary launch, so the two stay
            // distinct events.
            return "app_launch_first";
        }
        if (param == 29) {
            return "filter_department_include_nested_updated";
        }
        if (param == 24) {
            return "filter_doc_status_clicked";
        }
        if (param == 9) {
            return "payment_required";
        }
        if (param == 22) {
            return "filter_doc_type_search_empty_results";
        }
        if (param == 51) {
            return "banner_no_dss_order_dss";
        }
        if (param == 53) {
            return "no_cert_sign_error_order_dss";
        }
        if (param == 32) {
            return "filter_sender_department_updated";
        }
        if (param == 54) {
            return "settings_banner_order_dss";
        }
        if (param == 35) {
            return "filter_recipient_department_updated";
        }
        if (param == 15) {
            return "filter_partner_reset";
        }
        if (param == 36) {
            return "create_doc_opened";
        }
        if (param == 46) {
            return "login_option_phone";
        }
        if (param == 52) {
            return "no_cert_sign_error_dss_details";
        }
        if (param == 4) {
            return "organization_selected";
        }
        if (param == 43) {
            return "onboarding_dss_details";
        }
        if (param == 44) {
            return "onboarding_order_dss";
        }
        if (param == 45) {
            return "login_option_password";
        }
        if (param == 14) {
            return "filter_date_updated";
        }
        if (param == 5) {
            return "document_selected";
        }
        if (param == 25) {
            return "filter_doc_status_updated";
        }
        if (param == 8) {
            return "dss_signing_stage_changed";
        }
        if (param == 49) {
            return "login_option_register";
        }
        if (param == 55) {
            return "settings_menu_order_dss";
        }
        if (param == 26) {
            return "filter_department_reset";
        }
        // Any code outside 1 to 56, such as 0 or 57, reaches this line and throws a
        // NullPointerException.
        throw null;
    }
}
