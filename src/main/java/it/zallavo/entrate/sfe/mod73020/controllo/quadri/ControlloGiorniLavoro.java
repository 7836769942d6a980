/*
 * Requires day counts in section C once any income field is present there. It scans every module,
 * rows 1 to 3, for a column 003 field and stops at the first one found. If one is found and the
 * two counts in row 5 of module 1 add up to zero, DIA receives code 2693.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;

/**
 * Controlli giorni lavoro
 *
 */
public class ControlloGiorniLavoro extends ControlloQuadro {

	/**
	 * 
	 * Costruttore
	 * 
	 * @param d
	 * @param doc
	 * @param soggetto
	 */
	public ControlloGiorniLavoro(Trace d, ContenutoDocumento doc, Soggetto soggetto) {
		super(d, doc, QuadroContabile.QUADROC, soggetto);
	}

	@Override
	protected void liquidaComponente() {
		int maxMod = doc.getMaxModulo(quadro);
		boolean esisteReddito = false;
		// The !esisteReddito guard in both loops ends the scan as soon as one field is found.
		for (int indMod = 1; !esisteReddito && indMod <= maxMod; indMod++) {
			String modello = Util.formNum(8, indMod);
			for (int indRiga = 1; !esisteReddito && indRiga <= 3; indRiga++)
				esisteReddito = doc.esisteCampo(quadro + Util.formNum(3, indRiga) + "003" + modello);
		}
		// Se c'e' reddito allora sono obbligatori i giorni lavoro domestico
		if (esisteReddito && I(quadro + "005001" + "00000001") + I(quadro + "005002" + "00000001") == 0)
			DIA(4, "2693", quadro, "", "");
	}


}
