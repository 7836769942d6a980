package it.zallavo.entrate.sco.common.v2;

/**
 * Pattern strings only, with no anchors; each one describes a whole field value only when applied
 * with a full-match call such as String.matches.
 */
public class RegExpList {

	/**
	 * formato: non specificato<br/>
	 * ammessi caratteri A-Z 0-9 e punteggiatura.
	 */
	public static final String CONTROLLO_AN = "([0-9A-Z\\-]|&quot;){1}([ 0-9A-Z&amp;]|'|\\-|\\.|,|/|°|\\^|\\(|\\)|À|È|É|Ì|Ò|Ù|Ü|&quot;|\\\\|\\||\\+)*";

	/**
	 * formato: NU (numerico intero)<br/>
	 * n, ossia un qualsiasi numero intero diverso da zero; es. -415, 72354
	 */
	public static final String CONTROLLO_NU = "(\\-[1-9]|[1-9])[0-9]*";

	/**
	 * formato: PC<br/>
	 * nn,nnn (percentuale); ad es. 15,67
	 */
	public static final String CONTROLLO_PC = "[0-9]?[0-9](,\\d{1,3})?|100(,0{1,3})?";

	/**
	 * formato: QU<br/>
	 * n,nnnnn (quota, float); ad es. 25,75
	 */
	public static final String CONTROLLO_QU = "[0-9]+(,[0-9]{1,5})?";

	/**
	 * formato:VP<br/>
	 * n,nn (valuta, importo); es. 35,52
	 */
	public static final String CONTROLLO_VP = "[0-9]+,[0-9]{2}";

	/**
	 * formato: N1 Un solo numero tra 1 e 9
	 */
	public static final String CONTROLLO_N1 = "[1-9]";

	/**
	 * formato: NP (numerico positivo)<br/>
	 * ammessi (es. 12345) le cifre da 0 a 9, la prima diversa da 0.
	 */
	public static final String CONTROLLO_NP = "[1-9]{1}[0-9]*";

	/**
	 * formato:PI
	 */
	public static final String CONTROLLO_PI = "[0-7][0-9]{10}";

	/**
	 * formato:CN
	 */
	public static final String CONTROLLO_CN = "[0-9]{11}";

	/**
	 * Accepts either 11 digits or a 16-character layout; in the digit slots the letters L M N P Q
	 * R S T U V may stand in place of digits.
	 */
	public static final String CONTROLLO_CF = "[0-9]{11}|[A-Z]{6}[0-9LMNPQRSTUV]{2}[A-Z]{1}[0-9LMNPQRSTUV]{2}[A-Z]{1}[0-9LMNPQRSTUV]{3}[A-Z]{1}";

	/**
	 * formato: CB
	 */
	public static final String CONTROLLO_CB = "[01]";

	/**
	 * Exactly twelve characters, each 0 or 1; an empty string never matches.
	 */
	public static final String CONTROLLO_CB12 = "[01]{12}";

	/**
	 * formato: DT
	 */
	public static final String CONTROLLO_DT = "(((0[1-9]|[12][0-9]|3[01])(0[13578]|10|12)(\\d{4}))|(([0][1-9]|[12][0-9]|30)(0[469]|11)(\\d{4}))|((0[1-9]|1[0-9]|2[0-8])(02)(\\d{4}))|((29)(02)([02468][048]00))|((29)(02)([13579][26]00))|((29)(02)([0-9][0-9][0][48]))|((29)(02)([0-9][0-9][2468][048]))|((29)(02)([0-9][0-9][13579][26])))";

	/**
	 * formato: DA
	 */
	public static final String CONTROLLO_DA = "(18|19|20)[0-9]{2}";

	/**
	 * formato: DN (ggmmaaaa)
	 */
	public static final String CONTROLLO_DN = "(((0[1-9]|[12][0-9]|3[01])(0[13578]|10|12)(\\d{4}))|(([0][1-9]|[12][0-9]|30)(0[469]|11)(\\d{4}))|((0[1-9]|1[0-9]|2[0-8])(02)(\\d{4}))|((29)(02)([02468][048]00))|((29)(02)([13579][26]00))|((29)(02)([0-9][0-9][0][48]))|((29)(02)([0-9][0-9][2468][048]))|((29)(02)([0-9][0-9][13579][26])))";

	/** formato: D6 (mmaaaa) */
	public static final String CONTROLLO_D6 = "((0[0-9])|(1[0-2]))((19|20)[0-9][0-9])";

	/** formato: EM (indirizzo email) */
	public static final String CONTROLLO_EM = "[a-zA-Z0-9._%\\-'&quot;?^~=]+@[a-zA-Z0-9.\\-]+\\.[a-zA-Z]{2,4}";

	/**
	 * Integer from 1 to 365 with no leading zero, so 366 and 0 are rejected.
	 */
	public static final String CONTROLLO_GA = "[1-9]|([1-9][0-9])|([12][0-9][0-9])|(3[0-5][0-9])|(36[0-5])";

	/**
	 * The star also matches the empty string, so an empty value passes this check.
	 */
	public static final String CONTROLLO_TL = "[0-9]*";

	/** formato: CP */
	public static final String CONTROLLO_CP = "[0-9]{5}";

	/**
	 * Strictly negative integers only; -0 and positive values do not match.
	 */
	public static final String CONTROLLO_NN = "\\-[1-9][0-9]*";
}
