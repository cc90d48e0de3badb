/*
 * Resolves this module's layouts to their data-binding classes and answers the reverse lookups the
 * data-binding runtime asks for. A static block fills INTERNAL_LAYOUT_ID_LOOKUP from each R.layout
 * id to a small local constant. getDataBinder turns a layout id into that constant, checks the
 * root view's tag against the expected "layout/<name>_0" string, and builds the matching binding.
 * getLayoutId goes from tag to layout id through InnerLayoutIdLookup, and convertBrIdToString goes
 * from BR id to property name through InnerBrLookup. All state lives in static tables that are
 * filled at class initialization and only read afterwards.
 */
package com.quadavik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quadavik.databinding.ActivityMainBindingImpl;
import com.quadavik.databinding.AddPhoneBannerLayoutBindingImpl;
import com.quadavik.databinding.BarcodeFullScreenFragmentBindingImpl;
import com.quadavik.databinding.BrandHolderBindingImpl;
import com.quadavik.databinding.BrandHolderDropdownBindingImpl;
import com.quadavik.databinding.CardItemLayoutBindingImpl;
import com.quadavik.databinding.CardItemSearchLayoutBindingImpl;
import com.quadavik.databinding.CardLongPlaceholderLayoutBindingImpl;
import com.quadavik.databinding.CarouselBrandImageItemBindingImpl;
import com.quadavik.databinding.CarouselCardImageItemBindingImpl;
import com.quadavik.databinding.EditCardBannerLayoutBindingImpl;
import com.quadavik.databinding.ErrorLoadingCardsLayoutBindingImpl;
import com.quadavik.databinding.ErrorLoadingSupportLayoutBindingImpl;
import com.quadavik.databinding.FragmentBarcodeNumberBindingImpl;
import com.quadavik.databinding.FragmentCameraBindingImpl;
import com.quadavik.databinding.FragmentCardDetailsBindingImpl;
import com.quadavik.databinding.FragmentChangeEmailBindingImpl;
import com.quadavik.databinding.FragmentChangeEmailConfirmBindingImpl;
import com.quadavik.databinding.FragmentChangePhoneNumberBindingImpl;
import com.quadavik.databinding.FragmentEditCardBindingImpl;
import com.quadavik.databinding.FragmentEmailBindingImpl;
import com.quadavik.databinding.FragmentEmptyCardsBindingImpl;
import com.quadavik.databinding.FragmentMainBindingImpl;
import com.quadavik.databinding.FragmentPhoneAuthBindingImpl;
import com.quadavik.databinding.FragmentPhoneAuthConfirmBindingImpl;
import com.quadavik.databinding.FragmentSupportBindingImpl;
import com.quadavik.databinding.FragmentSupportMessageSuccessBindingImpl;
import com.quadavik.databinding.FragmentUserProfileBindingImpl;
import com.quadavik.databinding.FragmentWelcomeBindingImpl;
import com.quadavik.databinding.SearchBrandHolderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout takes four matching edits: a LAYOUT_ constant, a put in the static block, a case
 * in getDataBinder, and a tag entry in InnerLayoutIdLookup. Missing any one of them makes the
 * lookups for that layout return null or 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 stays free
   * to mean the layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_ADDPHONEBANNERLAYOUT = 2;

  private static final int LAYOUT_BARCODEFULLSCREENFRAGMENT = 3;

  private static final int LAYOUT_BRANDHOLDER = 4;

  private static final int LAYOUT_BRANDHOLDERDROPDOWN = 5;

  private static final int LAYOUT_CARDITEMLAYOUT = 6;

  private static final int LAYOUT_CARDITEMSEARCHLAYOUT = 7;

  private static final int LAYOUT_CARDLONGPLACEHOLDERLAYOUT = 8;

  private static final int LAYOUT_CAROUSELBRANDIMAGEITEM = 9;

  private static final int LAYOUT_CAROUSELCARDIMAGEITEM = 10;

  private static final int LAYOUT_EDITCARDBANNERLAYOUT = 11;

  private static final int LAYOUT_ERRORLOADINGCARDSLAYOUT = 12;

  private static final int LAYOUT_ERRORLOADINGSUPPORTLAYOUT = 13;

  private static final int LAYOUT_FRAGMENTBARCODENUMBER = 14;

  private static final int LAYOUT_FRAGMENTCAMERA = 15;

  private static final int LAYOUT_FRAGMENTCARDDETAILS = 16;

  private static final int LAYOUT_FRAGMENTCHANGEEMAIL = 17;

  private static final int LAYOUT_FRAGMENTCHANGEEMAILCONFIRM = 18;

  private static final int LAYOUT_FRAGMENTCHANGEPHONENUMBER = 19;

  private static final int LAYOUT_FRAGMENTEDITCARD = 20;

  private static final int LAYOUT_FRAGMENTEMAIL = 21;

  private static final int LAYOUT_FRAGMENTEMPTYCARDS = 22;

  private static final int LAYOUT_FRAGMENTMAIN = 23;

  private static final int LAYOUT_FRAGMENTPHONEAUTH = 24;

  private static final int LAYOUT_FRAGMENTPHONEAUTHCONFIRM = 25;

  private static final int LAYOUT_FRAGMENTSUPPORT = 26;

  private static final int LAYOUT_FRAGMENTSUPPORTMESSAGESUCCESS = 27;

  private static final int LAYOUT_FRAGMENTUSERPROFILE = 28;

  private static final int LAYOUT_FRAGMENTWELCOME = 29;

  /**
   * The values only need to be distinct and positive, since they serve as switch labels and are
   * tested with > 0.
   */
  private static final int LAYOUT_SEARCHBRANDHOLDER = 30;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ constants. The 30 is only an initial
   * capacity and matches the thirty puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(30);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each put pairs one resource id with its own constant. A constant used twice would send two
    // layouts into the same switch case, where the tag check would reject one of them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_phone_banner_layout, LAYOUT_ADDPHONEBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.barcode_full_screen_fragment, LAYOUT_BARCODEFULLSCREENFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_holder, LAYOUT_BRANDHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brand_holder_dropdown, LAYOUT_BRANDHOLDERDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item_layout, LAYOUT_CARDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_item_search_layout, LAYOUT_CARDITEMSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_long_placeholder_layout, LAYOUT_CARDLONGPLACEHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_brand_image_item, LAYOUT_CAROUSELBRANDIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.carousel_card_image_item, LAYOUT_CAROUSELCARDIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_card_banner_layout, LAYOUT_EDITCARDBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_loading_cards_layout, LAYOUT_ERRORLOADINGCARDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.error_loading_support_layout, LAYOUT_ERRORLOADINGSUPPORTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_barcode_number, LAYOUT_FRAGMENTBARCODENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_details, LAYOUT_FRAGMENTCARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_email, LAYOUT_FRAGMENTCHANGEEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_email_confirm, LAYOUT_FRAGMENTCHANGEEMAILCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_phone_number, LAYOUT_FRAGMENTCHANGEPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_card, LAYOUT_FRAGMENTEDITCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email, LAYOUT_FRAGMENTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty_cards, LAYOUT_FRAGMENTEMPTYCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_auth, LAYOUT_FRAGMENTPHONEAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_phone_auth_confirm, LAYOUT_FRAGMENTPHONEAUTHCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support_message_success, LAYOUT_FRAGMENTSUPPORTMESSAGESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_profile, LAYOUT_FRAGMENTUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_brand_holder, LAYOUT_SEARCHBRANDHOLDER);
  }

  /**
   * Builds the binding for a single-root layout. Example: R.layout.fragment_main maps to 23, the
   * root tag must equal "layout/fragment_main_0", and the result is a new FragmentMainBindingImpl
   * built from component and view. A layout id unknown to this table yields null without the
   * view's tag being read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table go further. For any other id, get returned 0 and control drops
    // to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag is read straight from the view passed in, so view must be non-null for any layout
      // this mapper knows.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error rather than as an unknown
      // layout, so the caller gets a RuntimeException instead of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares using the literal's equals, so a tag with any other value, or of a
      // non-String type, fails and throws IllegalArgumentException. No case falls through, because
      // every branch either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          // The message is built by string concatenation, so a non-String tag appears here through
          // its toString.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDPHONEBANNERLAYOUT: {
          if ("layout/add_phone_banner_layout_0".equals(tag)) {
            return new AddPhoneBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_phone_banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_BARCODEFULLSCREENFRAGMENT: {
          if ("layout/barcode_full_screen_fragment_0".equals(tag)) {
            return new BarcodeFullScreenFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for barcode_full_screen_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BRANDHOLDER: {
          if ("layout/brand_holder_0".equals(tag)) {
            return new BrandHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brand_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_BRANDHOLDERDROPDOWN: {
          if ("layout/brand_holder_dropdown_0".equals(tag)) {
            return new BrandHolderDropdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brand_holder_dropdown is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDITEMLAYOUT: {
          if ("layout/card_item_layout_0".equals(tag)) {
            return new CardItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDITEMSEARCHLAYOUT: {
          if ("layout/card_item_search_layout_0".equals(tag)) {
            return new CardItemSearchLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_item_search_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDLONGPLACEHOLDERLAYOUT: {
          if ("layout/card_long_placeholder_layout_0".equals(tag)) {
            return new CardLongPlaceholderLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_long_placeholder_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CAROUSELBRANDIMAGEITEM: {
          if ("layout/carousel_brand_image_item_0".equals(tag)) {
            return new CarouselBrandImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_brand_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CAROUSELCARDIMAGEITEM: {
          if ("layout/carousel_card_image_item_0".equals(tag)) {
            return new CarouselCardImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for carousel_card_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITCARDBANNERLAYOUT: {
          if ("layout/edit_card_banner_layout_0".equals(tag)) {
            return new EditCardBannerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_card_banner_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORLOADINGCARDSLAYOUT: {
          if ("layout/error_loading_cards_layout_0".equals(tag)) {
            return new ErrorLoadingCardsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_loading_cards_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ERRORLOADINGSUPPORTLAYOUT: {
          if ("layout/error_loading_support_layout_0".equals(tag)) {
            return new ErrorLoadingSupportLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for error_loading_support_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBARCODENUMBER: {
          if ("layout/fragment_barcode_number_0".equals(tag)) {
            return new FragmentBarcodeNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERA: {
          if ("layout/fragment_camera_0".equals(tag)) {
            return new FragmentCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDDETAILS: {
          if ("layout/fragment_card_details_0".equals(tag)) {
            return new FragmentCardDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEEMAIL: {
          if ("layout/fragment_change_email_0".equals(tag)) {
            return new FragmentChangeEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEEMAILCONFIRM: {
          if ("layout/fragment_change_email_confirm_0".equals(tag)) {
            return new FragmentChangeEmailConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_email_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPHONENUMBER: {
          if ("layout/fragment_change_phone_number_0".equals(tag)) {
            return new FragmentChangePhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITCARD: {
          if ("layout/fragment_edit_card_0".equals(tag)) {
            return new FragmentEditCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_card is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMAIL: {
          if ("layout/fragment_email_0".equals(tag)) {
            return new FragmentEmailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEMPTYCARDS: {
          if ("layout/fragment_empty_cards_0".equals(tag)) {
            return new FragmentEmptyCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty_cards is invalid. Received: " + tag);
        }
        // Same pattern as every other case. The literal is the layout's file name plus the "_0"
        // suffix, which is also the key used in InnerLayoutIdLookup.
        case  LAYOUT_FRAGMENTMAIN: {
          if ("layout/fragment_main_0".equals(tag)) {
            return new FragmentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONEAUTH: {
          if ("layout/fragment_phone_auth_0".equals(tag)) {
            return new FragmentPhoneAuthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPHONEAUTHCONFIRM: {
          if ("layout/fragment_phone_auth_confirm_0".equals(tag)) {
            return new FragmentPhoneAuthConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_phone_auth_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORT: {
          if ("layout/fragment_support_0".equals(tag)) {
            return new FragmentSupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORTMESSAGESUCCESS: {
          if ("layout/fragment_support_message_success_0".equals(tag)) {
            return new FragmentSupportMessageSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support_message_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERPROFILE: {
          if ("layout/fragment_user_profile_0".equals(tag)) {
            return new FragmentUserProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if ("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        // Last case. A new layout needs its own case here, with a tag literal identical to its
        // InnerLayoutIdLookup key.
        case  LAYOUT_SEARCHBRANDHOLDER: {
          if ("layout/search_brand_holder_0".equals(tag)) {
            return new SearchBrandHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_brand_holder is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP. Each of the thirty
    // constants has a case that returns or throws, so a known id never gets here.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views. A null or empty array returns null before
   * any lookup, and only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view method, so an unknown layout id again yields null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws here, before the switch is reached.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view finds no match and
      // ends at the null return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Converts a layout tag back to its layout resource id. Both null and an unrecognised tag give
   * 0. For example, "layout/fragment_welcome_0" gives R.layout.fragment_welcome.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an absent key. The null test comes before unboxing, which would
    // otherwise throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name for a BR id, or null when the id is not stored, since
   * SparseArray.get returns null for absent keys. For example, 7 gives "viewModel" and 12 gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a one-element list holding a new base-adapters DataBinderMapperImpl from the
   * data-binding library. A fresh list and mapper are created on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose table is built the first time sKeys is read, which is the first
   * convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * 13 is only an initial capacity. Twelve ids, 0 to 11, are stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Each id and name must equal the matching constant in BR. For example, BR.viewModel is 7
      // and 7 maps to "viewModel". A mismatch would make convertBrIdToString report the wrong
      // property name.
      sKeys.put(0, "_all");
      sKeys.put(1, "picturePath");
      sKeys.put(2, "handler");
      sKeys.put(3, "fragment");
      sKeys.put(4, "cardName");
      sKeys.put(5, "wm");
      sKeys.put(6, "isHaveBarcode");
      sKeys.put(7, "viewModel");
      sKeys.put(8, "isVisible");
      sKeys.put(9, "cell");
      sKeys.put(10, "brand");
      sKeys.put(11, "card");
    }
  }

  /**
   * Inverse of the tag check in getDataBinder. The keys are the same "layout/<name>_0" strings and
   * the values are the R.layout ids. It is initialized on the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 30 is an initial capacity for the thirty entries, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(30);

    static {
      // Keys must match the getDataBinder tag literals character for character, since lookups use
      // String equality.
      sKeys.put("layout/activity_main_0", com.quadavik.R.layout.activity_main);
      sKeys.put("layout/add_phone_banner_layout_0", com.quadavik.R.layout.add_phone_banner_layout);
      sKeys.put("layout/barcode_full_screen_fragment_0", com.quadavik.R.layout.barcode_full_screen_fragment);
      sKeys.put("layout/brand_holder_0", com.quadavik.R.layout.brand_holder);
      sKeys.put("layout/brand_holder_dropdown_0", com.quadavik.R.layout.brand_holder_dropdown);
      sKeys.put("layout/card_item_layout_0", com.quadavik.R.layout.card_item_layout);
      sKeys.put("layout/card_item_search_layout_0", com.quadavik.R.layout.card_item_search_layout);
      sKeys.put("layout/card_long_placeholder_layout_0", com.quadavik.R.layout.card_long_placeholder_layout);
      sKeys.put("layout/carousel_brand_image_item_0", com.quadavik.R.layout.carousel_brand_image_item);
      sKeys.put("layout/carousel_card_image_item_0", com.quadavik.R.layout.carousel_card_image_item);
      sKeys.put("layout/edit_card_banner_layout_0", com.quadavik.R.layout.edit_card_banner_layout);
      sKeys.put("layout/error_loading_cards_layout_0", com.quadavik.R.layout.error_loading_cards_layout);
      sKeys.put("layout/error_loading_support_layout_0", com.quadavik.R.layout.error_loading_support_layout);
      sKeys.put("layout/fragment_barcode_number_0", com.quadavik.R.layout.fragment_barcode_number);
      sKeys.put("layout/fragment_camera_0", com.quadavik.R.layout.fragment_camera);
      sKeys.put("layout/fragment_card_details_0", com.quadavik.R.layout.fragment_card_details);
      sKeys.put("layout/fragment_change_email_0", com.quadavik.R.layout.fragment_change_email);
      sKeys.put("layout/fragment_change_email_confirm_0", com.quadavik.R.layout.fragment_change_email_confirm);
      sKeys.put("layout/fragment_change_phone_number_0", com.quadavik.R.layout.fragment_change_phone_number);
      sKeys.put("layout/fragment_edit_card_0", com.quadavik.R.layout.fragment_edit_card);
      sKeys.put("layout/fragment_email_0", com.quadavik.R.layout.fragment_email);
      sKeys.put("layout/fragment_empty_cards_0", com.quadavik.R.layout.fragment_empty_cards);
      sKeys.put("layout/fragment_main_0", com.quadavik.R.layout.fragment_main);
      sKeys.put("layout/fragment_phone_auth_0", com.quadavik.R.layout.fragment_phone_auth);
      sKeys.put("layout/fragment_phone_auth_confirm_0", com.quadavik.R.layout.fragment_phone_auth_confirm);
      sKeys.put("layout/fragment_support_0", com.quadavik.R.layout.fragment_support);
      sKeys.put("layout/fragment_support_message_success_0", com.quadavik.R.layout.fragment_support_message_success);
      sKeys.put("layout/fragment_user_profile_0", com.quadavik.R.layout.fragment_user_profile);
      sKeys.put("layout/fragment_welcome_0", com.quadavik.R.layout.fragment_welcome);
      // Last of thirty entries, one per LAYOUT_ constant. Each layout id appears once as a value,
      // so every id has exactly one tag.
      sKeys.put("layout/search_brand_holder_0", com.quadavik.R.layout.search_brand_holder);
    }
  }
}
