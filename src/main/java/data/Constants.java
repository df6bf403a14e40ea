/*
 * Gathers the string constants shared across the program in one class, so callers compare or build
 * keys from these fields rather than repeating literals. Most values are lowercase snake_case,
 * some are camelCase and a final group is hyphenated. The class also offers a pass-through
 * identity helper.
 */
package data;

/**
 * 字符串常量统一管理
 */
public class Constants {

  /**
   * Each value here is distinct, so DEVICE_ID and KEY_DEVICE_ID yield different strings and cannot
   * be swapped without changing what is matched.
   */
  public static final String VERSION_CODE = "version_code";
  public static final String VERSION_NAME = "version_name";
  public static final String DEVICE_ID = "device_id";
  public static final String KEY_DEVICE_ID = "key_device_id";
  public static final String PARAMS = "params";
  public static final String APP_DATA = "app_data";
  public static final String SIGN_TYPE = "sign_type";
  public static final String TIMESTAMP = "timestamp";
  public static final String NONCE_STR = "nonce_str";

  /**
   * Identifier and version keys written in snake_case, matching the group above.
   */
  public static final String REPORT_ID = "report_id";
  public static final String SDK_VERSION = "sdk_version";
  public static final String OAID = "oaid";
  public static final String PLATFORM = "platform";

  /**
   * EVENT_NAME, PARAM_NAME and PARAM_VALUE are camelCase while their neighbours are snake_case, so
   * the two styles must not be mixed when matching: "eventName" is not "event_name".
   */
  public static final String SYSTEM_TIME = "system_time";
  public static final String EVENT_ID = "event_id";
  public static final String AD_VERSION_NAME = "ad_version_name";
  public static final String ADJUST_IS_TF = "adjust_is_tf";
  public static final String PAYLOAD = "payload";
  public static final String EVENT_NAME = "eventName";
  public static final String PARAM_NAME = "paramName";
  public static final String PARAM_VALUE = "paramValue";
  public static final String PARAM = "param";
  public static final String KEY_IP_RESULT = "key_ip_result";

  public static final String KEY_REAL_COUNTRY = "key_real_country";
  public static final String DATA = "data";
  public static final String COUNTRY = "country";
  public static final String QUERY = "query";
  /**
   * URL_STRATEGY_KEY holds "url_strategy", while each of the four option values that follow spells
   * its own constant name in upper case.
   */
  public static final String URL_STRATEGY_KEY = "url_strategy";
  public static final String URL_STRATEGY_CN = "URL_STRATEGY_CN";
  public static final String URL_STRATEGY_CHINA = "URL_STRATEGY_CHINA";
  public static final String URL_STRATEGY_INDIA = "URL_STRATEGY_INDIA";
  public static final String URL_STRATEGY_CN_ONLY = "URL_STRATEGY_CN_ONLY";

  /**
   * Error and status markers; ERROR_MSG is camelCase like the event keys above.
   */
  public static final String ADJUST_SDK_NOT_INIT = "adjust_sdk_not_init";
  public static final String DEVICE_ID_NOT_INIT = "device_id_not_init";
  public static final String ERROR_MSG = "errorMsg";
  public static final String ADJUST_NETWORK = "adjust_network";
  public static final String NETWORK_TYPE = "network_type";

  /**
   * Device detail keys, with UNKNOWN giving a fixed fallback string.
   */
  public static final String ANDROID_ID = "android_id";
  public static final String OS_VERSION = "os_version";
  public static final String PHONE_BRAND = "phone_brand";
  public static final String PHONE_MODEL = "phone_model";
  public static final String UNKNOWN = "unknown";

  public static final String INIT_ADJUST_EXCEPTION = "init_adjust_exception";
  public static final String CHANNEL_NAME = "channel_name";
  public static final String SDK_KEY = "sdk_key";
  public static final String IS_ACTIVE = "is_active";
  public static final String REPORT_PANGLE_DATA = "report_pangle_data";

  /**
   * Flags and identifiers written as plain snake_case strings.
   */
  public static final String ADJUST_FIRST_INIT = "adjust_first_init";
  public static final String ADJUST_CALLBACK_TIME = "adjust_callback_time";
  public static final String BOX_PKG_NAME = "box_pkg_name";
  public static final String KEY_GOOGLE_ID = "key_google_id";
  public static final String KEY_USER_ID = "key_user_id";

  public static final String APP_LAUNCH = "app_launch";
  public static final String ADJUST_ATTRIBUTION = "adjust_attribution";
  public static final String ADJUST_BY_SDK = "adjust_by_sdk";
  public static final String FB_APP_ID = "fb_app_id";

  /**
   * NGISTER and GET_NGISTER differ only by a prefix and casing, giving "ngister" and "getNgister".
   */
  public static final String IS_INIT_FIREBASE = "is_init_firebase";
  public static final String LOCAL_COUNTRY = "local_country";
  public static final String NGISTER = "ngister";
  public static final String GET_NGISTER = "getNgister";

  public static final String CHEATING_USER_STATUS = "cheating_user_status";
  /**
   * networkTypeKey holds the same "network_type" value as NETWORK_TYPE, so either field matches
   * the same key; changing one alone would split them.
   */
  public static final String networkTypeKey = "network_type";
  public static final String isRootKey = "isRoot";

  /**
   * Status keys written in camelCase.
   */
  public static final String IS_VPN = "isVPN";
  public static final String IS_WIFI_PROXY = "isWifiProxy";
  public static final String IS_USER_USB_DEBUG = "isUserUsbDebug";
  public static final String IS_OPEN_DEVELOPMENT_SETTING = "isOpenDevelopmentSetting";
  public static final String ET = "et";

  public static final String PUBLICITY_CAMPAIGN = "publicityCampaign";
  /**
   * PUBLICITY_CAMPAIGN_ALT carries exactly the same value as PUBLICITY_CAMPAIGN, so the two are
   * interchangeable in comparisons.
   */
  public static final String PUBLICITY_CAMPAIGN_ALT = "publicityCampaign";

  /**
   * Hyphenated keys, the only ones here that use dashes; each value mirrors its constant name in
   * lowercase.
   */
  public static final String HAPPENING_EMBLEM_LABEL_SYMBOL = "happening-emblem-label-symbol";
  public static final String FRESH_IDEA_CONCEPT_DESIGN = "fresh-idea-concept-design";
  public static final String CHANGE_TECHNIQUE_WAY_TACTIC = "change-technique-way-tactic";
  public static final String WATCH_TEXT_DIGIT_LABEL = "watch-text-digit-label";
  public static final String TEXT_COLLECTION_MODIFICATION_VERSION = "text-collection-modification-version";
  public static final String WATCH_RECOGNITION_DIGIT_LABEL = "watch-recognition-digit-label";
  public static final String WATCH_RECORD_IDENTIFIER_MARK = "watch-record-identifier-mark";
  public static final String UNIQUE_INSTANT_INTERVAL_TERM = "unique-instant-interval-term";
  public static final String ADVERTISEMENT_GROUP_LABEL_IDENTIFIER = "advertisement-group-label-identifier";
  public static final String START_SCHEME_MODIFY_ORGANIZE = "start-scheme-modify-organize";
  public static final String GRID_PLACE_ORIGIN_BEGINNING = "grid-place-origin-beginning";

  /**
   * Returns its argument unchanged, null included, without copying it.
   */
  public static String identity(String input) {
    return input;
  }

}
