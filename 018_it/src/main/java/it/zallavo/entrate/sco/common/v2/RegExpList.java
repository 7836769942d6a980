/*
 * Holds regular-expression strings for validating the values of liquidation fields, one pattern
 * per field format; the class declares only constants.
 */
package it.zallavo.entrate.sco.common.v2;

/**
 * Cotiene tutte le regular expression necessarie alle liquidazioni
 *
 */
public class RegExpList {

	public static final String CONTROLLO_AN =
											"([0-9A-Z\\-]|&quot;){1}([ 0-9A-Z&amp;]|'|\\-|\\.|,|/|°|\\^|\\(|\\)|À|È|É|Ì|Ò|Ù|Ü|&quot;|\\\\|\\||\\+)*";
	/**
	 * Matches a non-zero integer with an optional minus and no leading zero, so "-12" and "7" fit
	 * but "0" and "012" do not.
	 */
	public static final String CONTROLLO_NU = "(\\-[1-9]|[1-9])[0-9]*";
	/**
	 * Matches a percentage from 0 to 100 with up to three decimals after a comma, for example
	 * "99,125"; 100 takes only zero decimals, as in "100,00".
	 */
	public static final String CONTROLLO_PC = "[0-9]?[0-9](,\\d{1,3})?|100(,0{1,3})?";
	/**
	 * Matches a quantity of any number of digits with up to five decimals after a comma.
	 */
	public static final String CONTROLLO_QU = "[0-9]+(,[0-9]{1,5})?";
	/**
	 * Matches an amount with exactly two decimals after a comma, for example "1234,50"; the next
	 * pattern also allows a leading minus.
	 */
	public static final String CONTROLLO_VP = "[0-9]+,[0-9]{2}";
	public static final String CONTROLLO_VN = "[\\-]{0,1}[0-9]+,[0-9]{2}";
	public static final String CONTROLLO_N1 = "[1-9]";
	public static final String CONTROLLO_NP = "[1-9]{1}[0-9]*";
	/**
	 * Matches eleven digits whose first digit is 0 to 7.
	 */
	public static final String CONTROLLO_PI = "[0-7][0-9]{10}";
	public static final String CONTROLLO_CN = "[0-9]{11}";
	/**
	 * Matches either eleven digits or a sixteen-character form in which the positions that
	 * otherwise hold digits also accept the letters L to N and P to V.
	 */
	public static final String CONTROLLO_CF =
											"[0-9]{11}|[A-Z]{6}[0-9LMNPQRSTUV]{2}[A-Z]{1}[0-9LMNPQRSTUV]{2}[A-Z]{1}[0-9LMNPQRSTUV]{3}[A-Z]{1}";
	public static final String CONTROLLO_CB = "[01]";
	public static final String CONTROLLO_CB12 = "[01]{12}";

	// Data GGMMAAAA con controllo dei giorni del mese e degli anni bisestili
	public static final String CONTROLLO_DT =
											"(((0[1-9]|[12][0-9]|3[01])(0[13578]|10|12)(\\d{4}))|(([0][1-9]|[12][0-9]|30)(0[469]|11)(\\d{4}))|((0[1-9]|1[0-9]|2[0-8])(02)(\\d{4}))|((29)(02)([02468][048]00))|((29)(02)([13579][26]00))|((29)(02)([0-9][0-9][0][48]))|((29)(02)([0-9][0-9][2468][048]))|((29)(02)([0-9][0-9][13579][26])))";

	/**
	 * Matches a four-digit year from 1800 to 2099.
	 */
	public static final String CONTROLLO_DA = "(18|19|20)[0-9]{2}";

	/**
	 * Matches a GGMMAAAA date where the last day depends on the month and 29 February needs a leap
	 * year, so 29022000 matches but 29021900 does not, since 19 is not divisible by four.
	 */
	public static final String CONTROLLO_DN =
											"(((0[1-9]|[12][0-9]|3[01])(0[13578]|10|12)(\\d{4}))|(([0][1-9]|[12][0-9]|30)(0[469]|11)(\\d{4}))|((0[1-9]|1[0-9]|2[0-8])(02)(\\d{4}))|((29)(02)([02468][048]00))|((29)(02)([13579][26]00))|((29)(02)([0-9][0-9][0][48]))|((29)(02)([0-9][0-9][2468][048]))|((29)(02)([0-9][0-9][13579][26])))";

	/**
	 * Matches a month and year written as MMAAAA, with years from 1900 to 2099.
	 */
	public static final String CONTROLLO_D6 = "((0[0-9])|(1[0-2]))((19|20)[0-9][0-9])";

	public static final String CONTROLLO_EM = "[a-zA-Z0-9._%\\-'&quot;?^~=]+@[a-zA-Z0-9.\\-]+\\.[a-zA-Z]{2,64}";

	// Giorni dell'anno, da 1 a 365
	public static final String CONTROLLO_GA =
											"[1-9]|([1-9][0-9])|([12][0-9][0-9])|(3[0-5][0-9])|(36[0-5])";

	/**
	 * Matches any run of digits, and also the empty string.
	 */
	public static final String CONTROLLO_TL = "[0-9]*";

	// Controllo campi codice postale
	public static final String CONTROLLO_CP = "[0-9]{5}";

	// Controllo campi negativi
	public static final String CONTROLLO_NN = "\\-[1-9][0-9]*";
}
