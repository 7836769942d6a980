/*
 * Holds regular-expression strings for checking the text form of field values: letters, codes,
 * integers, decimals with a comma, percentages, dates, day counts, postcode-like digits, e-mails
 * and identifiers. The patterns carry no ^ or $ anchors, so whether a whole value must match
 * depends on the matching call used.
 */
package it.zallavo.entrate.dic.common.v4;

public class RegExpList {
  public static final String CONTROLLO_LE = "[\\p{L}\\s\\-/°^&']*";
  public static final String CONTROLLO_AN = "[0-9A-Z\\-\"\\\\]{1}[ 0-9A-Z&'\\-.,/°^()ÀÈÉÌÒÙÜ\"\\|\\+\\\\]*";
  /**
   * A non-zero integer with no leading zero and an optional minus sign: "-15" and "7" match, while
   * "0" and "07" fail.
   */
  public static final String CONTROLLO_NU = "(\\-[1-9]|[1-9])[0-9]*";
  /**
   * A comma decimal from 0 to 100 with up to three decimals: "99,5" and "100,000" match, while
   * "100,5" and "101" fail.
   */
  public static final String CONTROLLO_PC = "[0-9]?[0-9](,\\d{1,3})?|100(,0{1,3})?";
  public static final String CONTROLLO_QU = "[0-9]+(,[0-9]{1,5})?";

  public static final String CONTROLLO_VP = "[0-9]+,[0-9]{2}";
  public static final String CONTROLLO_VN = "[\\-]{0,1}[0-9]+,[0-9]{2}";

  public static final String CONTROLLO_N1 = "[1-9]";
  public static final String CONTROLLO_NP = "[1-9]{1}[0-9]*";

  public static final String CONTROLLO_PI = "[0-7][0-9]{10}";
  public static final String CONTROLLO_CN = "[0-9]{11}";
  public static final String CONTROLLO_CF = "[0-9]{11}|[A-Z]{6}[0-9LMNPQRSTUV]{2}[A-Z]{1}[0-9LMNPQRSTUV]{2}[A-Z]{1}[0-9LMNPQRSTUV]{3}[A-Z]{1}";

  public static final String CONTROLLO_CB = "[01]";
  public static final String CONTROLLO_CB12 = "[01]{12}";

  /**
   * A DDMMYYYY date with month lengths checked; 29 February is accepted only in leap years, so
   * "29022024" and "29022000" match but "29021900" fails.
   */
  public static final String CONTROLLO_DT = "(((0[1-9]|[12][0-9]|3[01])(0[13578]|10|12)(\\d{4}))|(([0][1-9]|[12][0-9]|30)(0[469]|11)(\\d{4}))|((0[1-9]|1[0-9]|2[0-8])(02)(\\d{4}))|((29)(02)([02468][048]00))|((29)(02)([13579][26]00))|((29)(02)([0-9][0-9][0][48]))|((29)(02)([0-9][0-9][2468][048]))|((29)(02)([0-9][0-9][13579][26])))";

  public static final String CONTROLLO_DA = "(18|19|20)[0-9]{2}";
  public static final String CONTROLLO_DN = "(((0[1-9]|[12][0-9]|3[01])(0[13578]|10|12)(\\d{4}))|(([0][1-9]|[12][0-9]|30)(0[469]|11)(\\d{4}))|((0[1-9]|1[0-9]|2[0-8])(02)(\\d{4}))|((29)(02)([02468][048]00))|((29)(02)([13579][26]00))|((29)(02)([0-9][0-9][0][48]))|((29)(02)([0-9][0-9][2468][048]))|((29)(02)([0-9][0-9][13579][26])))";

  // Regular Expression MMYYYY
  public static final String CONTROLLO_D6 = "((0[0-9])|(1[0-2]))((19|20)[0-9][0-9])";

  public static final String CONTROLLO_EM = "[a-zA-Z0-9._%\\-'&quot;?^~=]+@[a-zA-Z0-9.\\-]+\\.[a-zA-Z]{2,64}";

  /**
   * A day number from 1 to 365 with no leading zero: "365" matches, while "366" and "0" fail.
   */
  public static final String CONTROLLO_GA = "[1-9]|([1-9][0-9])|([12][0-9][0-9])|(3[0-5][0-9])|(36[0-5])";
  public static final String CONTROLLO_TL = "[0-9]*";

  public static final String CONTROLLO_CP = "[0-9]{5}";
  public static final String CONTROLLO_NN = "\\-[1-9][0-9]*";

  public static final String CONTROLLO_MF = "(AT|BE|BG|BG|CY|CZ|DE|DK|EE|ES|FI|FR|GB|GR|HR|HU|IE|IT|LT|LU|LV|MT|NL|PL|PT|PT|RO|SE|SI|SK)A20[2-9][0-9](((0[13578]|10|12)(0[1-9]|[12][0-9]|3[01]))|((0[469]|11)([0][1-9]|[12][0-9]|30))|((02)(0[1-9]|1[0-9]|2[0-9])))[A-Z0-9]{6}";

}
