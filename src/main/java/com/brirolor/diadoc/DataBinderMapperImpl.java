/*
 * Maps each Android layout resource id to the data binding class that wraps a view inflated from
 * that layout. A static table turns each resource id into a dense local number from 1 to 85.
 * getDataBinder switches on that number, checks that the root view's tag names the matching
 * layout, and constructs the binding over that view. getLayoutId works in the opposite direction,
 * from a tag string back to the resource id, through a second table keyed by tag.
 * convertBrIdToString names bindable variable ids through a third table, and collectDependencies
 * returns the mappers of four libraries. All tables are filled in static initializers, and nothing
 * in this class writes to them afterwards.
 */
package com.brirolor.diadoc;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirolor.diadoc.databinding.ActivityMainBindingImpl;
import com.brirolor.diadoc.databinding.DataProcessingPolicyBindingImpl;
import com.brirolor.diadoc.databinding.FragmentAttachmentSendingBindingImpl;
import com.brirolor.diadoc.databinding.FragmentCertificateMissingBindingImpl;
import com.brirolor.diadoc.databinding.FragmentCertificateRequestBindingImpl;
import com.brirolor.diadoc.databinding.FragmentContractorListBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDepartmentDetailsBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDepartmentListBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentActionErrorBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentApprovementBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentCreationActionBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentCreationBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentDetailsActionBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentDetailsBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentEditBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentHistoryCommentBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentPreviewBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentPreviewErrorBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentRejectSigningBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentResolveBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentSigningAcceptanceBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentSigningApprovinglyBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentSigningAuthorityInfoBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentSigningCargoReceiverBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentSigningFormalBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentSigningInformalBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentSigningRedirectBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentsCategoryBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentsFilterBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentsFilterDateBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentsFilterDocumentStatusBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentsFilterDocumentTypeBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDocumentsProcessingBindingImpl;
import com.brirolor.diadoc.databinding.FragmentDssCryptoBindingImpl;
import com.brirolor.diadoc.databinding.FragmentEmployeeListBindingImpl;
import com.brirolor.diadoc.databinding.FragmentHelpBindingImpl;
import com.brirolor.diadoc.databinding.FragmentOnboardingBindingImpl;
import com.brirolor.diadoc.databinding.FragmentOnboardingDssBindingImpl;
import com.brirolor.diadoc.databinding.FragmentOrganizationListBindingImpl;
import com.brirolor.diadoc.databinding.FragmentSettingsBindingImpl;
import com.brirolor.diadoc.databinding.ItemAttachmentBindingImpl;
import com.brirolor.diadoc.databinding.ItemContractorBindingImpl;
import com.brirolor.diadoc.databinding.ItemContractorHeaderBindingImpl;
import com.brirolor.diadoc.databinding.ItemDepartmentBindingImpl;
import com.brirolor.diadoc.databinding.ItemDepartmentDefaultBindingImpl;
import com.brirolor.diadoc.databinding.ItemDepartmentLeafBindingImpl;
import com.brirolor.diadoc.databinding.ItemDocumentBindingImpl;
import com.brirolor.diadoc.databinding.ItemDocumentCreationActionBindingImpl;
import com.brirolor.diadoc.databinding.ItemDocumentDayBindingImpl;
import com.brirolor.diadoc.databinding.ItemDocumentDetailsActionBindingImpl;
import com.brirolor.diadoc.databinding.ItemDocumentDetailsHistoryBindingImpl;
import com.brirolor.diadoc.databinding.ItemDocumentFilterDateBindingImpl;
import com.brirolor.diadoc.databinding.ItemDocumentFilterDocumentMetaGroupBindingImpl;
import com.brirolor.diadoc.databinding.ItemDocumentFilterDocumentMetaItemBindingImpl;
import com.brirolor.diadoc.databinding.ItemDocumentSigningAcceptanceBindingImpl;
import com.brirolor.diadoc.databinding.ItemDocumentSigningAcceptanceDocumentTypeBindingImpl;
import com.brirolor.diadoc.databinding.ItemDocumentSigningCargoReceiverBindingImpl;
import com.brirolor.diadoc.databinding.ItemDocumentSigningCargoReceiverFieldBindingImpl;
import com.brirolor.diadoc.databinding.ItemDocumentStateBindingImpl;
import com.brirolor.diadoc.databinding.ItemDssCryptoReferenceBindingImpl;
import com.brirolor.diadoc.databinding.ItemEmployeeBindingImpl;
import com.brirolor.diadoc.databinding.ItemEmployeeDefaultBindingImpl;
import com.brirolor.diadoc.databinding.ItemOrganizationBindingImpl;
import com.brirolor.diadoc.databinding.PageCertificateBindingImpl;
import com.brirolor.diadoc.databinding.ViewContractorSelectionBindingImpl;
import com.brirolor.diadoc.databinding.ViewDepartmentSelectionBindingImpl;
import com.brirolor.diadoc.databinding.ViewDocumentDetailsMetaBindingImpl;
import com.brirolor.diadoc.databinding.ViewDocumentDetailsSumBindingImpl;
import com.brirolor.diadoc.databinding.ViewDocumentFilterDateBindingImpl;
import com.brirolor.diadoc.databinding.ViewDocumentFilterDividerBindingImpl;
import com.brirolor.diadoc.databinding.ViewDocumentFilterOptionBindingImpl;
import com.brirolor.diadoc.databinding.ViewDocumentFilterSubdepartmentsBindingImpl;
import com.brirolor.diadoc.databinding.ViewDocumentsEmptyBindingImpl;
import com.brirolor.diadoc.databinding.ViewHelpHeaderBindingImpl;
import com.brirolor.diadoc.databinding.ViewHelpImageBindingImpl;
import com.brirolor.diadoc.databinding.ViewHelpImagedTextBindingImpl;
import com.brirolor.diadoc.databinding.ViewHelpNumberedTextBindingImpl;
import com.brirolor.diadoc.databinding.ViewHelpTextBindingImpl;
import com.brirolor.diadoc.databinding.ViewLoadingBindingImpl;
import com.brirolor.diadoc.databinding.ViewOboardingDssButtonBindingImpl;
import com.brirolor.diadoc.databinding.ViewOboardingDssHeaderBindingImpl;
import com.brirolor.diadoc.databinding.ViewOboardingDssNumberedTextBindingImpl;
import com.brirolor.diadoc.databinding.ViewOboardingDssTextBindingImpl;
import com.brirolor.diadoc.databinding.ViewOboardingDssTitleBindingImpl;
import com.brirolor.diadoc.databinding.ViewOrganizationsEmptyBindingImpl;
import com.brirolor.diadoc2.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Three lookups work together here. A resource id becomes a case number through
 * INTERNAL_LAYOUT_ID_LOOKUP, and a case number becomes a binding through the switch in
 * getDataBinder. A tag string becomes a resource id through InnerLayoutIdLookup. Adding a layout
 * means adding an entry in each of the two layout tables and a case with the matching number.
 * Without the first, the layout yields null. Without the case, a tagged view of that layout yields
 * null. Without the tag entry, getLayoutId answers 0 for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are case numbers in getDataBinder's switch.
   * SparseIntArray.get answers 0 for a key it does not hold, so 0 is never used as a case number
   * and stands for an unknown layout. The capacity of 85 is only an initial size; the array grows
   * when the static block's 86 puts exceed it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(85);

  static {
    // Numbers start at 1 and rise in the alphabetical order of the layout names: activity_main is
    // 1 and view_organizations_empty is 85. Each number must equal the case label that builds that
    // layout's binding. A layout given the wrong number reaches another layout's case, and that
    // case then rejects the view's tag with an IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.data_processing_policy, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_attachment_sending, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_certificate_missing, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_certificate_request, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contractor_list, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_department_details, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_department_list, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_action_error, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_approvement, 10);
    // The creation layout gets 11 and creation_action gets 12. The two names share a prefix, so
    // each must keep its own number and case; reusing 11 would send creation_action views to a
    // case whose tag check they fail.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_creation, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_creation_action, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_details, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_details_action, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_edit, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_history_comment, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_preview, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_preview_error, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_reject_signing, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_resolve, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_signing_acceptance, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_signing_approvingly, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_signing_authority_info, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_signing_cargo_receiver, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_signing_formal, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_signing_informal, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_document_signing_redirect, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_documents_category, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_documents_filter, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_documents_filter_date, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_documents_filter_document_status, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_documents_filter_document_type, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_documents_processing, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dss_crypto, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_employee_list, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_dss, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_organization_list, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contractor, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_contractor_header, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_department, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_department_default, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_department_leaf, 46);
    // This is the second key that maps to 46, so getDataBinder takes both resource ids to case 46
    // and builds ItemDepartmentLeafBindingImpl for either. Case 46 accepts only the
    // item_department_leaf tag string, so a view looked up under this id must carry that tag to
    // pass. From this entry on, the number on each line is one less than its position in the
    // block, which is why 86 puts use numbers only up to 85.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_department_details, 46); // the same layout under its second name
    // Numbering resumes at 47 and does not skip a value after the shared 46. The case numbers
    // below rely on that: item_document is case 47, not 48.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_creation_action, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_day, 49);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_details_action, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_details_history, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_filter_date, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_filter_document_meta_group, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_filter_document_meta_item, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_signing_acceptance, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_signing_acceptance_document_type, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_signing_cargo_receiver, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_signing_cargo_receiver_field, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_document_state, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dss_crypto_reference, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employee, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_employee_default, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_organization, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.page_certificate, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_contractor_selection, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_department_selection, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_document_details_meta, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_document_details_sum, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_document_filter_date, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_document_filter_divider, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_document_filter_option, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_document_filter_subdepartments, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_documents_empty, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_help_header, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_help_image, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_help_imaged_text, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_help_numbered_text, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_help_text, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loading, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_oboarding_dss_button, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_oboarding_dss_header, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_oboarding_dss_numbered_text, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_oboarding_dss_text, 83);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_oboarding_dss_title, 84);
    // 85 is the highest number and matches the last case of the switch. Any id absent from this
    // table reads as 0, fails the greater-than-zero test and leaves getDataBinder returning null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_organizations_empty, 85);
  }

  /**
   * Resolves the binding for a layout whose root is a single view. Example: R.layout.fragment_help
   * looks up to 36, the view's tag must then equal "layout/fragment_help_0", and a
   * FragmentHelpBindingImpl is built over the view with the given component. An id absent from the
   * table gives null without reading the tag. A known layout whose view has no tag throws
   * RuntimeException. A tag that names another layout throws IllegalArgumentException quoting the
   * received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The resource id is translated first so that the switch can use small consecutive numbers. A
    // result of 0 means the id is not in the table, because 0 is SparseIntArray's answer for a
    // missing key and no entry stores it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be in the table, so views of unknown
      // layouts are never required to carry one in this method.
      final Object tag = view.getTag();
      // A missing tag is rejected before the switch, so every known layout reports it the same
      // way, as a RuntimeException. Without this check, a null tag would reach the case's
      // comparison, fail it, and be reported as an invalid tag instead of a missing one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with one fixed string of the form layout/<name>_0. The literal
      // is the receiver of equals, so a tag that is not a String just fails the comparison instead
      // of causing a ClassCastException. Each case either returns or throws, so control never
      // falls from one case into the next.
      switch(localizedLayoutId) {
        // Case 1 is the pattern that every later case repeats: an exact tag match constructs the
        // binding over the passed view and component, and anything else throws. The binding wraps
        // the view it receives; nothing is inflated here.
        case  1:{
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message names the layout this number expected and appends the received tag, which
          // string concatenation turns into text through its toString. This makes a tag from a
          // different layout visible in the exception.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  2:{
          if ("layout/data_processing_policy_0".equals(tag)) {
            return new DataProcessingPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for data_processing_policy is invalid. Received: " + tag);
        }
        case  3:{
          if ("layout/fragment_attachment_sending_0".equals(tag)) {
            return new FragmentAttachmentSendingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attachment_sending is invalid. Received: " + tag);
        }
        case  4:{
          if ("layout/fragment_certificate_missing_0".equals(tag)) {
            return new FragmentCertificateMissingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_certificate_missing is invalid. Received: " + tag);
        }
        case  5:{
          if ("layout/fragment_certificate_request_0".equals(tag)) {
            return new FragmentCertificateRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_certificate_request is invalid. Received: " + tag);
        }
        case  6:{
          if ("layout/fragment_contractor_list_0".equals(tag)) {
            return new FragmentContractorListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contractor_list is invalid. Received: " + tag);
        }
        case  7:{
          if ("layout/fragment_department_details_0".equals(tag)) {
            return new FragmentDepartmentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_department_details is invalid. Received: " + tag);
        }
        case  8:{
          if ("layout/fragment_department_list_0".equals(tag)) {
            return new FragmentDepartmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_department_list is invalid. Received: " + tag);
        }
        case  9:{
          if ("layout/fragment_document_action_error_0".equals(tag)) {
            return new FragmentDocumentActionErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_action_error is invalid. Received: " + tag);
        }
        case  10:{
          if ("layout/fragment_document_approvement_0".equals(tag)) {
            return new FragmentDocumentApprovementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_approvement is invalid. Received: " + tag);
        }
        case  11:{
          if ("layout/fragment_document_creation_0".equals(tag)) {
            return new FragmentDocumentCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_creation is invalid. Received: " + tag);
        }
        case  12:{
          if ("layout/fragment_document_creation_action_0".equals(tag)) {
            return new FragmentDocumentCreationActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_creation_action is invalid. Received: " + tag);
        }
        // equals is exact, so a view tagged "layout/fragment_document_details_action_0" that
        // reaches this case fails it, even though the two strings start the same. That view
        // belongs in case 14.
        case  13:{
          if ("layout/fragment_document_details_0".equals(tag)) {
            return new FragmentDocumentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_details is invalid. Received: " + tag);
        }
        case  14:{
          if ("layout/fragment_document_details_action_0".equals(tag)) {
            return new FragmentDocumentDetailsActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_details_action is invalid. Received: " + tag);
        }
        case  15:{
          if ("layout/fragment_document_edit_0".equals(tag)) {
            return new FragmentDocumentEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_edit is invalid. Received: " + tag);
        }
        case  16:{
          if ("layout/fragment_document_history_comment_0".equals(tag)) {
            return new FragmentDocumentHistoryCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_history_comment is invalid. Received: " + tag);
        }
        case  17:{
          if ("layout/fragment_document_preview_0".equals(tag)) {
            return new FragmentDocumentPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_preview is invalid. Received: " + tag);
        }
        case  18:{
          if ("layout/fragment_document_preview_error_0".equals(tag)) {
            return new FragmentDocumentPreviewErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_preview_error is invalid. Received: " + tag);
        }
        case  19:{
          if ("layout/fragment_document_reject_signing_0".equals(tag)) {
            return new FragmentDocumentRejectSigningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_reject_signing is invalid. Received: " + tag);
        }
        case  20:{
          if ("layout/fragment_document_resolve_0".equals(tag)) {
            return new FragmentDocumentResolveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_resolve is invalid. Received: " + tag);
        }
        case  21:{
          if ("layout/fragment_document_signing_acceptance_0".equals(tag)) {
            return new FragmentDocumentSigningAcceptanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_signing_acceptance is invalid. Received: " + tag);
        }
        case  22:{
          if ("layout/fragment_document_signing_approvingly_0".equals(tag)) {
            return new FragmentDocumentSigningApprovinglyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_signing_approvingly is invalid. Received: " + tag);
        }
        case  23:{
          if ("layout/fragment_document_signing_authority_info_0".equals(tag)) {
            return new FragmentDocumentSigningAuthorityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_signing_authority_info is invalid. Received: " + tag);
        }
        case  24:{
          if ("layout/fragment_document_signing_cargo_receiver_0".equals(tag)) {
            return new FragmentDocumentSigningCargoReceiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_signing_cargo_receiver is invalid. Received: " + tag);
        }
        case  25:{
          if ("layout/fragment_document_signing_formal_0".equals(tag)) {
            return new FragmentDocumentSigningFormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_signing_formal is invalid. Received: " + tag);
        }
        case  26:{
          if ("layout/fragment_document_signing_informal_0".equals(tag)) {
            return new FragmentDocumentSigningInformalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_signing_informal is invalid. Received: " + tag);
        }
        case  27:{
          if ("layout/fragment_document_signing_redirect_0".equals(tag)) {
            return new FragmentDocumentSigningRedirectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_document_signing_redirect is invalid. Received: " + tag);
        }
        case  28:{
          if ("layout/fragment_documents_category_0".equals(tag)) {
            return new FragmentDocumentsCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_documents_category is invalid. Received: " + tag);
        }
        case  29:{
          if ("layout/fragment_documents_filter_0".equals(tag)) {
            return new FragmentDocumentsFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_documents_filter is invalid. Received: " + tag);
        }
        // Three different layouts end in filter_date: this one (30), item_document_filter_date
        // (52) and view_document_filter_date (69). Each case accepts only its own full tag.
        case  30:{
          if ("layout/fragment_documents_filter_date_0".equals(tag)) {
            return new FragmentDocumentsFilterDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_documents_filter_date is invalid. Received: " + tag);
        }
        case  31:{
          if ("layout/fragment_documents_filter_document_status_0".equals(tag)) {
            return new FragmentDocumentsFilterDocumentStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_documents_filter_document_status is invalid. Received: " + tag);
        }
        case  32:{
          if ("layout/fragment_documents_filter_document_type_0".equals(tag)) {
            return new FragmentDocumentsFilterDocumentTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_documents_filter_document_type is invalid. Received: " + tag);
        }
        case  33:{
          if ("layout/fragment_documents_processing_0".equals(tag)) {
            return new FragmentDocumentsProcessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_documents_processing is invalid. Received: " + tag);
        }
        case  34:{
          if ("layout/fragment_dss_crypto_0".equals(tag)) {
            return new FragmentDssCryptoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dss_crypto is invalid. Received: " + tag);
        }
        case  35:{
          if ("layout/fragment_employee_list_0".equals(tag)) {
            return new FragmentEmployeeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_employee_list is invalid. Received: " + tag);
        }
        case  36:{
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  37:{
          if ("layout/fragment_onboarding_0".equals(tag)) {
            return new FragmentOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding is invalid. Received: " + tag);
        }
        case  38:{
          if ("layout/fragment_onboarding_dss_0".equals(tag)) {
            return new FragmentOnboardingDssBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_onboarding_dss is invalid. Received: " + tag);
        }
        case  39:{
          if ("layout/fragment_organization_list_0".equals(tag)) {
            return new FragmentOrganizationListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_organization_list is invalid. Received: " + tag);
        }
        case  40:{
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  41:{
          if ("layout/item_attachment_0".equals(tag)) {
            return new ItemAttachmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attachment is invalid. Received: " + tag);
        }
        case  42:{
          if ("layout/item_contractor_0".equals(tag)) {
            return new ItemContractorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contractor is invalid. Received: " + tag);
        }
        case  43:{
          if ("layout/item_contractor_header_0".equals(tag)) {
            return new ItemContractorHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contractor_header is invalid. Received: " + tag);
        }
        case  44:{
          if ("layout/item_department_0".equals(tag)) {
            return new ItemDepartmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_department is invalid. Received: " + tag);
        }
        case  45:{
          if ("layout/item_department_default_0".equals(tag)) {
            return new ItemDepartmentDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_department_default is invalid. Received: " + tag);
        }
        // Reached for both resource ids that map to 46 in the lookup. Only the leaf tag passes, so
        // either id produces an ItemDepartmentLeafBindingImpl, and any other tag on such a view
        // throws with item_department_leaf named in the message.
        case  46:{
          if ("layout/item_department_leaf_0".equals(tag)) {
            return new ItemDepartmentLeafBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_department_leaf is invalid. Received: " + tag);
        }
        case  47:{
          if ("layout/item_document_0".equals(tag)) {
            return new ItemDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document is invalid. Received: " + tag);
        }
        case  48:{
          if ("layout/item_document_creation_action_0".equals(tag)) {
            return new ItemDocumentCreationActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_creation_action is invalid. Received: " + tag);
        }
        case  49:{
          if ("layout/item_document_day_0".equals(tag)) {
            return new ItemDocumentDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_day is invalid. Received: " + tag);
        }
        case  50:{
          if ("layout/item_document_details_action_0".equals(tag)) {
            return new ItemDocumentDetailsActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_details_action is invalid. Received: " + tag);
        }
        case  51:{
          if ("layout/item_document_details_history_0".equals(tag)) {
            return new ItemDocumentDetailsHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_details_history is invalid. Received: " + tag);
        }
        case  52:{
          if ("layout/item_document_filter_date_0".equals(tag)) {
            return new ItemDocumentFilterDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_filter_date is invalid. Received: " + tag);
        }
        case  53:{
          if ("layout/item_document_filter_document_meta_group_0".equals(tag)) {
            return new ItemDocumentFilterDocumentMetaGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_filter_document_meta_group is invalid. Received: " + tag);
        }
        case  54:{
          if ("layout/item_document_filter_document_meta_item_0".equals(tag)) {
            return new ItemDocumentFilterDocumentMetaItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_filter_document_meta_item is invalid. Received: " + tag);
        }
        case  55:{
          if ("layout/item_document_signing_acceptance_0".equals(tag)) {
            return new ItemDocumentSigningAcceptanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_signing_acceptance is invalid. Received: " + tag);
        }
        case  56:{
          if ("layout/item_document_signing_acceptance_document_type_0".equals(tag)) {
            return new ItemDocumentSigningAcceptanceDocumentTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_signing_acceptance_document_type is invalid. Received: " + tag);
        }
        case  57:{
          if ("layout/item_document_signing_cargo_receiver_0".equals(tag)) {
            return new ItemDocumentSigningCargoReceiverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_signing_cargo_receiver is invalid. Received: " + tag);
        }
        case  58:{
          if ("layout/item_document_signing_cargo_receiver_field_0".equals(tag)) {
            return new ItemDocumentSigningCargoReceiverFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_signing_cargo_receiver_field is invalid. Received: " + tag);
        }
        case  59:{
          if ("layout/item_document_state_0".equals(tag)) {
            return new ItemDocumentStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_document_state is invalid. Received: " + tag);
        }
        case  60:{
          if ("layout/item_dss_crypto_reference_0".equals(tag)) {
            return new ItemDssCryptoReferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dss_crypto_reference is invalid. Received: " + tag);
        }
        case  61:{
          if ("layout/item_employee_0".equals(tag)) {
            return new ItemEmployeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_employee is invalid. Received: " + tag);
        }
        case  62:{
          if ("layout/item_employee_default_0".equals(tag)) {
            return new ItemEmployeeDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_employee_default is invalid. Received: " + tag);
        }
        case  63:{
          if ("layout/item_organization_0".equals(tag)) {
            return new ItemOrganizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_organization is invalid. Received: " + tag);
        }
        // page_certificate is the only layout with a page_ prefix. It sits between the item_ and
        // view_ groups purely by alphabetical order, which keeps the numbering consecutive.
        case  64:{
          if ("layout/page_certificate_0".equals(tag)) {
            return new PageCertificateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_certificate is invalid. Received: " + tag);
        }
        case  65:{
          if ("layout/view_contractor_selection_0".equals(tag)) {
            return new ViewContractorSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_contractor_selection is invalid. Received: " + tag);
        }
        case  66:{
          if ("layout/view_department_selection_0".equals(tag)) {
            return new ViewDepartmentSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_department_selection is invalid. Received: " + tag);
        }
        case  67:{
          if ("layout/view_document_details_meta_0".equals(tag)) {
            return new ViewDocumentDetailsMetaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_document_details_meta is invalid. Received: " + tag);
        }
        case  68:{
          if ("layout/view_document_details_sum_0".equals(tag)) {
            return new ViewDocumentDetailsSumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_document_details_sum is invalid. Received: " + tag);
        }
        case  69:{
          if ("layout/view_document_filter_date_0".equals(tag)) {
            return new ViewDocumentFilterDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_document_filter_date is invalid. Received: " + tag);
        }
        case  70:{
          if ("layout/view_document_filter_divider_0".equals(tag)) {
            return new ViewDocumentFilterDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_document_filter_divider is invalid. Received: " + tag);
        }
        case  71:{
          if ("layout/view_document_filter_option_0".equals(tag)) {
            return new ViewDocumentFilterOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_document_filter_option is invalid. Received: " + tag);
        }
        case  72:{
          if ("layout/view_document_filter_subdepartments_0".equals(tag)) {
            return new ViewDocumentFilterSubdepartmentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_document_filter_subdepartments is invalid. Received: " + tag);
        }
        case  73:{
          if ("layout/view_documents_empty_0".equals(tag)) {
            return new ViewDocumentsEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_documents_empty is invalid. Received: " + tag);
        }
        case  74:{
          if ("layout/view_help_header_0".equals(tag)) {
            return new ViewHelpHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_help_header is invalid. Received: " + tag);
        }
        case  75:{
          if ("layout/view_help_image_0".equals(tag)) {
            return new ViewHelpImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_help_image is invalid. Received: " + tag);
        }
        case  76:{
          if ("layout/view_help_imaged_text_0".equals(tag)) {
            return new ViewHelpImagedTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_help_imaged_text is invalid. Received: " + tag);
        }
        case  77:{
          if ("layout/view_help_numbered_text_0".equals(tag)) {
            return new ViewHelpNumberedTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_help_numbered_text is invalid. Received: " + tag);
        }
        case  78:{
          if ("layout/view_help_text_0".equals(tag)) {
            return new ViewHelpTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_help_text is invalid. Received: " + tag);
        }
        case  79:{
          if ("layout/view_loading_0".equals(tag)) {
            return new ViewLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_loading is invalid. Received: " + tag);
        }
        // The compared string matches the R.layout field name view_oboarding_dss_button letter for
        // letter, as every case's string does. If one of the two changes without the other, this
        // case stops matching.
        case  80:{
          if ("layout/view_oboarding_dss_button_0".equals(tag)) {
            return new ViewOboardingDssButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_oboarding_dss_button is invalid. Received: " + tag);
        }
        case  81:{
          if ("layout/view_oboarding_dss_header_0".equals(tag)) {
            return new ViewOboardingDssHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_oboarding_dss_header is invalid. Received: " + tag);
        }
        case  82:{
          if ("layout/view_oboarding_dss_numbered_text_0".equals(tag)) {
            return new ViewOboardingDssNumberedTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_oboarding_dss_numbered_text is invalid. Received: " + tag);
        }
        case  83:{
          if ("layout/view_oboarding_dss_text_0".equals(tag)) {
            return new ViewOboardingDssTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_oboarding_dss_text is invalid. Received: " + tag);
        }
        case  84:{
          if ("layout/view_oboarding_dss_title_0".equals(tag)) {
            return new ViewOboardingDssTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_oboarding_dss_title is invalid. Received: " + tag);
        }
        // This is the last case. A number above 85 could come only from a table entry that has no
        // case, and it would leave the switch without a match.
        case  85:{
          if ("layout/view_organizations_empty_0".equals(tag)) {
            return new ViewOrganizationsEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_organizations_empty is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in the table, or when its number has no case. A known
    // layout with a missing or wrong tag has already thrown above.
    return null;
  }

  /**
   * Form used when a layout has several root views. Only the first view's tag is inspected, and
   * only to reject a missing tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty array returns null before views[0] is read; reading it would otherwise throw
    // ArrayIndexOutOfBoundsException.
    if(views.length == 0) {
      return null;
    }
    // The same table as in the single-view form. An unknown id skips the tag check and leads
    // straight to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout, a first view without a tag still throws RuntimeException, the same
      // failure as in the single-view form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No switch follows the tag check, so every path that does not throw returns null. No layout
    // in the table is turned into a binding through this multi-view form.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: given a root view's tag string, it returns the
   * layout's R.layout id. Example: "layout/item_document_0" gives R.layout.item_document, and the
   * first table then turns that into case 47. A null tag and an unknown tag both give 0, the same
   * value the first table uses for an absent entry.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would also find no entry for null and lead to 0. The early return gives that
    // answer without touching InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The map lives in a nested class, so it is built the first time this line runs rather than
    // when DataBinderMapperImpl itself is initialized. Code that never asks for a layout id by tag
    // never builds it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing entry is turned into
    // 0 before the value is returned as an int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable variable's numeric id into its name. Example: 13 gives "vm" and 0 gives
   * "_all". An id with no entry returns null, which is what SparseArray.get answers for a missing
   * key, and no exception is thrown.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // As with the layout tag map, this read is what first initializes InnerBrLookup and fills its
    // table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on every call; no instance is cached between calls. The list holds, in this
   * order, the mapper of the data binding base adapters, the mappers of the binding collection
   * adapter library and of its RecyclerView module, and a livedata module's mapper. The capacity
   * of 4 equals the number of adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new ru.brirolor.livedata.DataBinderMapperImpl());
    return result;
  }

  /**
   * Ids run without gaps from 0 to 13. "_all" holds 0, and the other names follow in alphabetical
   * order from 1 onward. The capacity of 14 equals the number of entries. The class is public,
   * unlike InnerLayoutIdLookup, so code outside this file can read the names directly.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // "_all" holds id 0, which SparseArray stores like any other key. The names from 1 onward
      // keep their alphabetical order only while new names are inserted in order and the later ids
      // are renumbered to match.
      sKeys.put(0, "_all");
      sKeys.put(1, "acceptanceBinding");
      sKeys.put(2, "binding");
      sKeys.put(3, "cargoReceiverBinding");
      sKeys.put(4, "contractorSelector");
      sKeys.put(5, "emptyText");
      sKeys.put(6, "enabled");
      sKeys.put(7, "handler");
      sKeys.put(8, "isVisible");
      sKeys.put(9, "item");
      sKeys.put(10, "label");
      sKeys.put(11, "organizationSelector");
      sKeys.put(12, "parent");
      // "vm" is the last and highest id, 13. A new variable name sorting after it would take 14
      // and need the capacity raised to keep it exact.
      sKeys.put(13, "vm");
    }
  }

  /**
   * Maps each root tag string to its R.layout id, the opposite direction of the case checks in
   * getDataBinder. It has 85 entries, one per case. The second resource id that shares number 46
   * has no tag entry of its own, so getLayoutId never returns that id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With an initial capacity of 85, HashMap sizes its table to 128 buckets with a resize
     * threshold of 96 at the default load factor of 0.75. The 85 puts below therefore fill it
     * without any resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(85);

    static {
      // The key is the same string the matching case compares against, and the value is the same
      // resource id used as a key in INTERNAL_LAYOUT_ID_LOOKUP. For example,
      // "layout/activity_main_0" gives R.layout.activity_main, which the first table turns into 1,
      // the case that accepts that exact tag.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/data_processing_policy_0", R.layout.data_processing_policy);
      sKeys.put("layout/fragment_attachment_sending_0", R.layout.fragment_attachment_sending);
      sKeys.put("layout/fragment_certificate_missing_0", R.layout.fragment_certificate_missing);
      sKeys.put("layout/fragment_certificate_request_0", R.layout.fragment_certificate_request);
      sKeys.put("layout/fragment_contractor_list_0", R.layout.fragment_contractor_list);
      sKeys.put("layout/fragment_department_details_0", R.layout.fragment_department_details);
      sKeys.put("layout/fragment_department_list_0", R.layout.fragment_department_list);
      sKeys.put("layout/fragment_document_action_error_0", R.layout.fragment_document_action_error);
      sKeys.put("layout/fragment_document_approvement_0", R.layout.fragment_document_approvement);
      sKeys.put("layout/fragment_document_creation_0", R.layout.fragment_document_creation);
      sKeys.put("layout/fragment_document_creation_action_0", R.layout.fragment_document_creation_action);
      sKeys.put("layout/fragment_document_details_0", R.layout.fragment_document_details);
      sKeys.put("layout/fragment_document_details_action_0", R.layout.fragment_document_details_action);
      sKeys.put("layout/fragment_document_edit_0", R.layout.fragment_document_edit);
      sKeys.put("layout/fragment_document_history_comment_0", R.layout.fragment_document_history_comment);
      sKeys.put("layout/fragment_document_preview_0", R.layout.fragment_document_preview);
      sKeys.put("layout/fragment_document_preview_error_0", R.layout.fragment_document_preview_error);
      sKeys.put("layout/fragment_document_reject_signing_0", R.layout.fragment_document_reject_signing);
      sKeys.put("layout/fragment_document_resolve_0", R.layout.fragment_document_resolve);
      sKeys.put("layout/fragment_document_signing_acceptance_0", R.layout.fragment_document_signing_acceptance);
      sKeys.put("layout/fragment_document_signing_approvingly_0", R.layout.fragment_document_signing_approvingly);
      sKeys.put("layout/fragment_document_signing_authority_info_0", R.layout.fragment_document_signing_authority_info);
      sKeys.put("layout/fragment_document_signing_cargo_receiver_0", R.layout.fragment_document_signing_cargo_receiver);
      sKeys.put("layout/fragment_document_signing_formal_0", R.layout.fragment_document_signing_formal);
      sKeys.put("layout/fragment_document_signing_informal_0", R.layout.fragment_document_signing_informal);
      sKeys.put("layout/fragment_document_signing_redirect_0", R.layout.fragment_document_signing_redirect);
      sKeys.put("layout/fragment_documents_category_0", R.layout.fragment_documents_category);
      sKeys.put("layout/fragment_documents_filter_0", R.layout.fragment_documents_filter);
      sKeys.put("layout/fragment_documents_filter_date_0", R.layout.fragment_documents_filter_date);
      sKeys.put("layout/fragment_documents_filter_document_status_0", R.layout.fragment_documents_filter_document_status);
      sKeys.put("layout/fragment_documents_filter_document_type_0", R.layout.fragment_documents_filter_document_type);
      sKeys.put("layout/fragment_documents_processing_0", R.layout.fragment_documents_processing);
      sKeys.put("layout/fragment_dss_crypto_0", R.layout.fragment_dss_crypto);
      sKeys.put("layout/fragment_employee_list_0", R.layout.fragment_employee_list);
      sKeys.put("layout/fragment_help_0", R.layout.fragment_help);
      sKeys.put("layout/fragment_onboarding_0", R.layout.fragment_onboarding);
      sKeys.put("layout/fragment_onboarding_dss_0", R.layout.fragment_onboarding_dss);
      sKeys.put("layout/fragment_organization_list_0", R.layout.fragment_organization_list);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/item_attachment_0", R.layout.item_attachment);
      sKeys.put("layout/item_contractor_0", R.layout.item_contractor);
      sKeys.put("layout/item_contractor_header_0", R.layout.item_contractor_header);
      sKeys.put("layout/item_department_0", R.layout.item_department);
      sKeys.put("layout/item_department_default_0", R.layout.item_department_default);
      // Only the leaf tag is listed. A view tagged with it resolves to
      // R.layout.item_department_leaf even if it was looked up in getDataBinder under the other id
      // that shares case 46.
      sKeys.put("layout/item_department_leaf_0", R.layout.item_department_leaf);
      sKeys.put("layout/item_document_0", R.layout.item_document);
      sKeys.put("layout/item_document_creation_action_0", R.layout.item_document_creation_action);
      sKeys.put("layout/item_document_day_0", R.layout.item_document_day);
      sKeys.put("layout/item_document_details_action_0", R.layout.item_document_details_action);
      sKeys.put("layout/item_document_details_history_0", R.layout.item_document_details_history);
      sKeys.put("layout/item_document_filter_date_0", R.layout.item_document_filter_date);
      sKeys.put("layout/item_document_filter_document_meta_group_0", R.layout.item_document_filter_document_meta_group);
      sKeys.put("layout/item_document_filter_document_meta_item_0", R.layout.item_document_filter_document_meta_item);
      sKeys.put("layout/item_document_signing_acceptance_0", R.layout.item_document_signing_acceptance);
      sKeys.put("layout/item_document_signing_acceptance_document_type_0", R.layout.item_document_signing_acceptance_document_type);
      sKeys.put("layout/item_document_signing_cargo_receiver_0", R.layout.item_document_signing_cargo_receiver);
      sKeys.put("layout/item_document_signing_cargo_receiver_field_0", R.layout.item_document_signing_cargo_receiver_field);
      sKeys.put("layout/item_document_state_0", R.layout.item_document_state);
      sKeys.put("layout/item_dss_crypto_reference_0", R.layout.item_dss_crypto_reference);
      sKeys.put("layout/item_employee_0", R.layout.item_employee);
      sKeys.put("layout/item_employee_default_0", R.layout.item_employee_default);
      sKeys.put("layout/item_organization_0", R.layout.item_organization);
      sKeys.put("layout/page_certificate_0", R.layout.page_certificate);
      sKeys.put("layout/view_contractor_selection_0", R.layout.view_contractor_selection);
      sKeys.put("layout/view_department_selection_0", R.layout.view_department_selection);
      sKeys.put("layout/view_document_details_meta_0", R.layout.view_document_details_meta);
      sKeys.put("layout/view_document_details_sum_0", R.layout.view_document_details_sum);
      sKeys.put("layout/view_document_filter_date_0", R.layout.view_document_filter_date);
      sKeys.put("layout/view_document_filter_divider_0", R.layout.view_document_filter_divider);
      sKeys.put("layout/view_document_filter_option_0", R.layout.view_document_filter_option);
      sKeys.put("layout/view_document_filter_subdepartments_0", R.layout.view_document_filter_subdepartments);
      sKeys.put("layout/view_documents_empty_0", R.layout.view_documents_empty);
      sKeys.put("layout/view_help_header_0", R.layout.view_help_header);
      sKeys.put("layout/view_help_image_0", R.layout.view_help_image);
      sKeys.put("layout/view_help_imaged_text_0", R.layout.view_help_imaged_text);
      sKeys.put("layout/view_help_numbered_text_0", R.layout.view_help_numbered_text);
      sKeys.put("layout/view_help_text_0", R.layout.view_help_text);
      sKeys.put("layout/view_loading_0", R.layout.view_loading);
      sKeys.put("layout/view_oboarding_dss_button_0", R.layout.view_oboarding_dss_button);
      sKeys.put("layout/view_oboarding_dss_header_0", R.layout.view_oboarding_dss_header);
      sKeys.put("layout/view_oboarding_dss_numbered_text_0", R.layout.view_oboarding_dss_numbered_text);
      sKeys.put("layout/view_oboarding_dss_text_0", R.layout.view_oboarding_dss_text);
      sKeys.put("layout/view_oboarding_dss_title_0", R.layout.view_oboarding_dss_title);
      // This is the last of the 85 entries and matches case 85. The tag of a layout added later
      // needs its own put here, or getLayoutId answers 0 for it.
      sKeys.put("layout/view_organizations_empty_0", R.layout.view_organizations_empty);
    }
  }
}
