/*
 * Collects shared constants: string keys for camera, stamp and last-position settings, two integer
 * codes, one boolean default and one display text. Nearly every string's value repeats its
 * constant's name, so the value alone identifies the setting. ClickByNorlaNex is the exception:
 * its value is a sentence. Two of the fields are not final.
 */
package com.norlanex.scientificgpscamera.HelperClass;

public class AppConstants {

      /**
       * The value is the text "TIMER_SEC", not a number of seconds.
       */
      public static final String TIMER_SEC = "TIMER_SEC";

      /**
       * 1000 and 1001 are distinct, so one handler comparing a returned code against both can tell
       * the two cases apart. Giving them the same value would merge the cases.
       */
      public static final int LOCATION_REQUEST = 1000;
      public static final int GPS_REQUEST = 1001;

      //camera
      public static final String CAM_RATIO_BACK = "CAM_RATIO_BACK";
      public static final String CAM_RATIO_FRONT = "CAM_RATIO_FRONT";
      public static final String CAMERA_SOUNDS = "CAMERA_SOUNDS";
      public static final String GRID_VIEW = "GRID_VIEW";
      public static final String SELECT_FLASH = "SELECT_FLASH";
      public static final String TIME_ZONE = "TIME_ZONE";
      public static final String ELEVATION = "ELEVATION";
      public static final String OFF = "OFF";
      public static final String AZIMUTH_ANGLE = "AZIMUTH_ANGLE";


      /**
       * Unlike the keys around it, this value is a phrase with spaces, not a copy of the
       * constant's name.
       */
      public static final String ClickByNorlaNex = "Click by Angular Cam";
      public static final String isFirstTimeNEW = "isFirstTimeNEW";
      public static final String isFirstTimeONE = "isFirstTimeONE";

      //camera stamp settings//
      public static final String LATTITUDE = "LATTITUDE";
      public static final String LONGITUDE = "LONGITUDE";
      public static final String ACCURACY = "ACCURACY";
      public static final String AZZIMUTH = "AZZIMUTH";
      public static final String PITCH = "PITCH";
      public static final String DATE = "DATE";
      public static final String TIME = "TIME";
      public static final String NOTE = "NOTE";
      public static final String LASTNOTE = "LASTNOTE";
      public static final String TYPE_GPS_COORDINATE = "TYPE_GPS_COORDINATE";

      /**
       * The PREVIEW_ strings differ from the stamp keys above (PREVIEW_LATT versus LATTITUDE, for
       * example), so the two groups never share a value.
       */
      public static final String PREVIEW_LATT = "PREVIEW_LATT";
      public static final String PREVIEW_LONG = "PREVIEW_LONG";
      public static final String PREVIEW_AZIMUTH = "PREVIEW_AZIMUTH";
      public static final String PREVIEW_ELEVATION = "PREVIEW_ELEVATION";
      public static final String PREVIEW_ACCURACY = "PREVIEW_ACCURACY";
      public static final String PREVIEW_NOTE = "PREVIEW_NOTE";
      public static final String PREVIEW_PITCH = "PREVIEW_PITCH";
      public static final String PREVIEW_DATE = "PREVIEW_DATE";
      public static final String PREVIEW_TIME = "PREVIEW_TIME";
      public static final String PREVIEW_UTM = "PREVIEW_UTM";
      public static final String CAMERA_FOCUS = "CAMERA_FOCUS";
      //Camera Last Position setting///
      public static final String TIMES_FORMAT_POS = "TIMES_FORMAT_POS";
      /**
       * This constant and DATES_FORMAT_LST differ only in their suffix, and so do the TIMES_FORMAT
       * pair. Swapping one for the other reads a different entry.
       */
      public static final String DATES_FORMAT_POS = "DATES_FORMAT_POS";
      public static final String RATIO_POS = "RATIO_POS";
      public static final String DATES_FORMAT_LST = "DATES_FORMAT_LST";
      public static final String TIMES_FORMAT_LST = "TIMES_FORMAT_LST";
      public static final String PITCH_VALUE= "PITCH_VALUE";
      public static final String NOTE_VALUE= "NOTE_VALUE";
      public static final String SELECT_NOTE= "SELECT_NOTE";
      public static final String FINAL_TIME_VALUE_FORMAT = "FINAL_TIME_VALUE_FORMAT";
      public static final String FINAL_DATE_VALUE_FORMAT = "FINAL_DATE_VALUE_FORMAT";
      public static final String FINAL_TEXT_SIZE = "FINAL_TEXT_SIZE";
      public static final String FINAL_COL_LIST = "FINAL_COL_LIST";
      public static final String FINAL_BG_COLOR_LIST = "FINAL_BG_COLOR_LIST";
      public static final String TEXTSIZE_POS = "TEXTSIZE_POS";
      public static final String TIME_POS = "TIME_POS";
      public static final String DATE_POS = "DATE_POS";
      public static final String NOTE_POS = "NOTE_POS";
      public static final String DATE_VAL = "DATE_VAL";
      public static final String IS_RECENT_COLOR = "IS_RECENT_COLOR";
      public static final String PITCH_LEFT = "PITCH_LEFT";
      public static final String PITCH_RIGHT = "PITCH_RIGHT";
      public static final String SEL_TEXT_COLOR = "SEL_TEXT_COLOR";
      public static final String SEL_BGTEXT_COLOR = "SEL_BGTEXT_COLOR";
      public static final String SEL_BG_RECENT_COLOR = "SEL_BG_RECENT_COLOR";
      public static final String SEL_RECENT_COLOR = "SEL_RECENT_COLOR";
      public static final String CAM_CENTER_POINT_SIZE = "CAM_CENTER_POINT_SIZE";

      public static final String DISP_CENTER_LEVEL = "DISP_CENTER_LEVEL";
      /**
       * A boolean false, not a key string. Being final, every reader sees the same default.
       */
      public static final boolean DEF_CENTER_LEVEL = false;
      public static final String DISP_CENTER_POINT = "DISP_CENTER_POINT";
      public static final String MIRROR_FRONT = "MIRROR_FRONT";
      public static final String PRE_FONTS_NAME = "PRE_FONTS_NAME";
      public static final String FONT_TYPE = "FONT_TYPE";
      public static final String STAMP_BG_TRANSPERENT = "STAMP_BG_TRANSPERENT";
      public static final String TXT_TRANSPERENT = "TXT_TRANSPERENT";

      public static final String AZIMUTH_TOP = "AZIMUTH_TOP";
      public static final String UNIT_TYPE = "UNIT_TYPE";
      public static final String ORIENT_SET = "ORIENT_SET";
      public static final String APP_PURCHASE = "APP_PURCHASE";
      public static final String SELECT_DATE = "SELECT_DATE";
      public static final String TEMP_DATE_POSITON = "TEMP_DATE_POSITON";
      public static final String TEMP_TIME_POSITON = "TEMP_TIME_POSITON";
      public static final String TEMP_NOTE_POSITON = "TEMP_NOTE_POSITON";
      /**
       * Not final, unlike most fields here, so any class can reassign it at runtime, and later
       * readers then get the new string.
       */
      public static String RATE_COUNT = "RATE_COUNT";

      /**
       * Also not final, so its value can likewise be changed by any class.
       */
      public static String IS_SENSOR = "IS_SENSOR";
      /**
       * The name is in lower case, but the value still repeats it exactly.
       */
      public static final String three_times_Ads = "three_times_Ads";

}
