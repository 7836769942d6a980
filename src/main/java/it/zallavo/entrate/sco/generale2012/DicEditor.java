package it.zallavo.entrate.sco.generale2012;

import it.zallavo.entrate.sco.generale2013.DicModulo;
import it.zallavo.entrate.sco.generale2013.DicQuadro;

/**
 * Accesso alle parti della dichiarazione per i controlli dei quadri.
 */
public class DicEditor {

	/**
	 * Estrae un modulo di un quadro dalla dichiarazione.
	 *
	 * @param dic dichiarazione
	 * @param quadro quadro fiscale
	 * @param modulo modulo (8 cifre)
	 * @return il modulo, o null se il quadro o il modulo non sono presenti
	 */
	public static DicModulo extractDicModuloFrom(Dichiarazione dic, String quadro, String modulo) {
		// A null dic throws NullPointerException here.
		DicQuadro dicq = dic.getQuadro(quadro);
		if (dicq == null) {
			return null;
		}
		// The cast assumes a quadro's sub-elements are DicModulo. A null from getSubElement passes
		// through it as null.
		return (DicModulo) dicq.getSubElement(modulo);
	}
}
