/*
 * Validates the RS frame's consortium section, emitting one blocking 1016 diagnostic for each
 * module that is incomplete.
 */
package it.zallavo.entrate.sco.modUNICOSE2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;
import it.zallavo.entrate.sco.modUNICO2012.InfUnico;

public class SezioneConsorzi extends Sezione {
	protected void liquidaComponente() {
		// For every module whose first row exists, column 1 of that row must be present, else
		// 1016.
		for ( int indmod=1; indmod<=getNumMaxMod(); indmod++) {
			// Module numbers are padded to 8 digits and rows to 3, giving codes laid out as frame,
			// row, column, module.
			String modello = Util.formNum(8, indmod);
			String riga = Util.formNum(3, primaRiga);
			if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
				if (!doc.dich.esisteCampo(quadro + riga + "001" + modello)) {
					DIA(((InfUnico)d.getInf()).BLOCCANTE_NO_BP,"1016",quadro + riga + "001" + modello,"");
				}
			}
		}
	}

	public SezioneConsorzi(Trace d, ContenutoDocumento doc, long numMod, int primaRiga) {
		// The frame is always RS; callers pass only the module count and the first row.
		super(d, doc, "RS", numMod, primaRiga);
	}
}
