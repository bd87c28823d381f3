/*
 * Turns a layout resource id plus an inflated root view into the matching binding object, and
 * turns a root tag back into a layout id. getDataBinder first translates the resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 19. It then switches on that number and
 * checks the root's tag against the one string that layout expects before constructing the
 * binding. getLayoutId runs the other way through InnerLayoutIdLookup, keyed by the same tag
 * strings. The two tables and the switch must list the same layouts with the same tags, or a
 * layout goes unrecognised (null or 0) or fails with an exception.
 */
package cards.davno;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cards.davno.databinding.ActivityMainBindingImpl;
import cards.davno.databinding.AdapterPostcardListBindingImpl;
import cards.davno.databinding.AdapterSwipeImageBindingImpl;
import cards.davno.databinding.AllAppsListBindingImpl;
import cards.davno.databinding.FragmentGdprAgreementBindingImpl;
import cards.davno.databinding.FragmentGdprResultBindingImpl;
import cards.davno.databinding.FragmentMessageBindingImpl;
import cards.davno.databinding.FragmentOtherAppsBindingImpl;
import cards.davno.databinding.FragmentPostcardListBindingImpl;
import cards.davno.databinding.FragmentShopBindingImpl;
import cards.davno.databinding.FragmentSinglePostcardBindingImpl;
import cards.davno.databinding.ViewDialogAppRateBindingImpl;
import cards.davno.databinding.ViewDialogBirthdayReminderBindingImpl;
import cards.davno.databinding.ViewDialogDisableAdsBindingImpl;
import cards.davno.databinding.ViewDialogDownloadBindingImpl;
import cards.davno.databinding.ViewDialogMsgToDevelopersBindingImpl;
import cards.davno.databinding.ViewDialogOverlayingProgressBindingImpl;
import cards.davno.databinding.ViewDialogProgressBindingImpl;
import cards.davno.databinding.ViewDialogUserOverlayTextBindingImpl;

import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their bindings. A root must carry the tag
 * "layout/<name>_0" of the layout it is bound as.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers for the switch in getDataBinder, one per layout. They start at 1 because
   * SparseIntArray.get returns 0 for a missing key, so 0 is left to mean that a layout id does not
   * belong to this mapper. Any renumbering must keep every value above 0 and distinct.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;
  private static final int LAYOUT_ADAPTERPOSTCARDLIST = 2;
  private static final int LAYOUT_ADAPTERSWIPEIMAGE = 3;
  private static final int LAYOUT_ALLAPPSLIST = 4;
  private static final int LAYOUT_FRAGMENTGDPRAGREEMENT = 5;
  private static final int LAYOUT_FRAGMENTGDPRRESULT = 6;
  private static final int LAYOUT_FRAGMENTMESSAGE = 7;
  private static final int LAYOUT_FRAGMENTOTHERAPPS = 8;
  private static final int LAYOUT_FRAGMENTPOSTCARDLIST = 9;
  private static final int LAYOUT_FRAGMENTSHOP = 10;
  private static final int LAYOUT_FRAGMENTSINGLEPOSTCARD = 11;
  private static final int LAYOUT_VIEWDIALOGAPPRATE = 12;
  private static final int LAYOUT_VIEWDIALOGBIRTHDAYREMINDER = 13;
  private static final int LAYOUT_VIEWDIALOGDISABLEADS = 14;
  private static final int LAYOUT_VIEWDIALOGDOWNLOAD = 15;
  private static final int LAYOUT_VIEWDIALOGMSGTODEVELOPERS = 16;
  private static final int LAYOUT_VIEWDIALOGOVERLAYINGPROGRESS = 17;
  private static final int LAYOUT_VIEWDIALOGPROGRESS = 18;
  /**
   * The highest local number equals the count of layouts, 19, which is also the capacity given to
   * both lookup tables.
   */
  private static final int LAYOUT_VIEWDIALOGUSEROVERLAYTEXT = 19;

  /**
   * Translates R.layout ids, which are large and far apart, into the small local numbers above so
   * that the switch can use constants; it is filled once in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each put pairs one layout with its local number. A layout added here also needs a case in
    // getDataBinder and a tag in InnerLayoutIdLookup; with only this entry, binding its root would
    // pass the lookup, match no case and return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(cards.davno.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cards.davno.R.layout.adapter_postcard_list, LAYOUT_ADAPTERPOSTCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cards.davno.R.layout.adapter_swipe_image, LAYOUT_ADAPTERSWIPEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cards.davno.R.layout.all_apps_list, LAYOUT_ALLAPPSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cards.davno.R.layout.fragment_gdpr_agreement, LAYOUT_FRAGMENTGDPRAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cards.davno.R.layout.fragment_gdpr_result, LAYOUT_FRAGMENTGDPRRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cards.davno.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cards.davno.R.layout.fragment_other_apps, LAYOUT_FRAGMENTOTHERAPPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cards.davno.R.layout.fragment_postcard_list, LAYOUT_FRAGMENTPOSTCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cards.davno.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cards.davno.R.layout.fragment_single_postcard, LAYOUT_FRAGMENTSINGLEPOSTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cards.davno.R.layout.view_dialog_app_rate, LAYOUT_VIEWDIALOGAPPRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cards.davno.R.layout.view_dialog_birthday_reminder, LAYOUT_VIEWDIALOGBIRTHDAYREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cards.davno.R.layout.view_dialog_disable_ads, LAYOUT_VIEWDIALOGDISABLEADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cards.davno.R.layout.view_dialog_download, LAYOUT_VIEWDIALOGDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cards.davno.R.layout.view_dialog_msg_to_developers, LAYOUT_VIEWDIALOGMSGTODEVELOPERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cards.davno.R.layout.view_dialog_overlaying_progress, LAYOUT_VIEWDIALOGOVERLAYINGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cards.davno.R.layout.view_dialog_progress, LAYOUT_VIEWDIALOGPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(cards.davno.R.layout.view_dialog_user_overlay_text, LAYOUT_VIEWDIALOGUSEROVERLAYTEXT);
  }

  /**
   * Resolves a root view in three steps: layout id to local number, a null-tag check, then an
   * exact tag match inside the case. An unknown layout id gives null without looking at the view.
   * A known layout with the wrong tag throws, so a view inflated from one layout cannot be bound
   * with another layout's binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id not put in the table, the default 0 comes back and the method goes straight to the
    // final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known, so an untagged view passed in with a
      // foreign layout id gives null rather than an exception.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be matched by any case, so it fails here
        // with RuntimeException before the switch is reached.
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares with String.equals on a literal. A tag that is not a String, or a
      // String with another suffix such as _1, fails the match, and the case throws
      // IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMAIN: {
          // Worked case: layoutId R.layout.activity_main maps to 1. A root tagged
          // "layout/activity_main_0" gets a new ActivityMainBindingImpl, while a root tagged
          // "layout/fragment_shop_0" reaches the throw below with that tag in the message.
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPOSTCARDLIST: {
          if ("layout/adapter_postcard_list_0".equals(tag)) {
            return new AdapterPostcardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_postcard_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERSWIPEIMAGE: {
          if ("layout/adapter_swipe_image_0".equals(tag)) {
            return new AdapterSwipeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_swipe_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLAPPSLIST: {
          if ("layout/all_apps_list_0".equals(tag)) {
            return new AllAppsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_apps_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGDPRAGREEMENT: {
          if ("layout/fragment_gdpr_agreement_0".equals(tag)) {
            return new FragmentGdprAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gdpr_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGDPRRESULT: {
          if ("layout/fragment_gdpr_result_0".equals(tag)) {
            return new FragmentGdprResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gdpr_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMESSAGE: {
          if ("layout/fragment_message_0".equals(tag)) {
            return new FragmentMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERAPPS: {
          if ("layout/fragment_other_apps_0".equals(tag)) {
            return new FragmentOtherAppsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_apps is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTCARDLIST: {
          if ("layout/fragment_postcard_list_0".equals(tag)) {
            return new FragmentPostcardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_postcard_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if ("layout/fragment_shop_0".equals(tag)) {
            return new FragmentShopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSINGLEPOSTCARD: {
          if ("layout/fragment_single_postcard_0".equals(tag)) {
            return new FragmentSinglePostcardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_single_postcard is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGAPPRATE: {
          if ("layout/view_dialog_app_rate_0".equals(tag)) {
            return new ViewDialogAppRateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_app_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGBIRTHDAYREMINDER: {
          if ("layout/view_dialog_birthday_reminder_0".equals(tag)) {
            return new ViewDialogBirthdayReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_birthday_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGDISABLEADS: {
          if ("layout/view_dialog_disable_ads_0".equals(tag)) {
            return new ViewDialogDisableAdsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_disable_ads is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGDOWNLOAD: {
          if ("layout/view_dialog_download_0".equals(tag)) {
            return new ViewDialogDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_download is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGMSGTODEVELOPERS: {
          if ("layout/view_dialog_msg_to_developers_0".equals(tag)) {
            return new ViewDialogMsgToDevelopersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_msg_to_developers is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGOVERLAYINGPROGRESS: {
          if ("layout/view_dialog_overlaying_progress_0".equals(tag)) {
            return new ViewDialogOverlayingProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_overlaying_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGPROGRESS: {
          if ("layout/view_dialog_progress_0".equals(tag)) {
            return new ViewDialogProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGUSEROVERLAYTEXT: {
          if ("layout/view_dialog_user_overlay_text_0".equals(tag)) {
            return new ViewDialogUserOverlayTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_user_overlay_text is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0. The switch covers all nineteen numbers and each
    // case either returns or throws, so a known layout never falls out of it.
    return null;
  }

  /**
   * Returns null for every layout id, including the nineteen that the single-view overload
   * recognises.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a <merge> root, so none binds to several views.
    return null;
  }

  /**
   * Runs the tag check in reverse. The tag "layout/fragment_shop_0" gives R.layout.fragment_shop,
   * while null or any string not among the nineteen keys of InnerLayoutIdLookup gives 0, the same
   * value the local lookup uses for not found.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag answers 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    // The value is a boxed Integer so that a missing key shows as null; it is unboxed to 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 has a name, "_all". Any other id returns null, since SparseArray.get yields null for
   * a key it lacks.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * There are no dependent mappers; each call builds a new empty list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * Held in a nested class so that, under the JVM's class-initialisation rules, the table is built
   * only when convertBrIdToString first reads it, not when the outer mapper loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built lazily like InnerBrLookup, on the first getLayoutId call with a non-null tag. Keys are
   * the exact tags that getDataBinder compares against and values are the R.layout ids, so this
   * table is the reverse of the tag checks in the switch.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      // Each key must equal, character for character, the literal in the matching case of
      // getDataBinder, or getLayoutId and getDataBinder disagree about the same view.
      sKeys.put("layout/activity_main_0", cards.davno.R.layout.activity_main);
      sKeys.put("layout/adapter_postcard_list_0", cards.davno.R.layout.adapter_postcard_list);
      sKeys.put("layout/adapter_swipe_image_0", cards.davno.R.layout.adapter_swipe_image);
      sKeys.put("layout/all_apps_list_0", cards.davno.R.layout.all_apps_list);
      sKeys.put("layout/fragment_gdpr_agreement_0", cards.davno.R.layout.fragment_gdpr_agreement);
      sKeys.put("layout/fragment_gdpr_result_0", cards.davno.R.layout.fragment_gdpr_result);
      sKeys.put("layout/fragment_message_0", cards.davno.R.layout.fragment_message);
      sKeys.put("layout/fragment_other_apps_0", cards.davno.R.layout.fragment_other_apps);
      sKeys.put("layout/fragment_postcard_list_0", cards.davno.R.layout.fragment_postcard_list);
      sKeys.put("layout/fragment_shop_0", cards.davno.R.layout.fragment_shop);
      sKeys.put("layout/fragment_single_postcard_0", cards.davno.R.layout.fragment_single_postcard);
      sKeys.put("layout/view_dialog_app_rate_0", cards.davno.R.layout.view_dialog_app_rate);
      sKeys.put("layout/view_dialog_birthday_reminder_0", cards.davno.R.layout.view_dialog_birthday_reminder);
      sKeys.put("layout/view_dialog_disable_ads_0", cards.davno.R.layout.view_dialog_disable_ads);
      sKeys.put("layout/view_dialog_download_0", cards.davno.R.layout.view_dialog_download);
      sKeys.put("layout/view_dialog_msg_to_developers_0", cards.davno.R.layout.view_dialog_msg_to_developers);
      sKeys.put("layout/view_dialog_overlaying_progress_0", cards.davno.R.layout.view_dialog_overlaying_progress);
      sKeys.put("layout/view_dialog_progress_0", cards.davno.R.layout.view_dialog_progress);
      sKeys.put("layout/view_dialog_user_overlay_text_0", cards.davno.R.layout.view_dialog_user_overlay_text);
    }
  }
}
