/*
 * For every module from 1 to getNumMaxMod, looks at the single row primaRiga of quadro RS. When
 * that row exists in the module but its column 001 does not, it calls DIA with code 1016 on that
 * field.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

/**
 * <p>
 * Consorzi.
 * </p>
 */
public class SezioneConsorzi extends Sezione {
	protected void liquidaComponente() {
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			// Module index 3 becomes 00000003, so the codes read RS, then the three-digit row,
			// then the column, then 00000003.
			String modello = Util.formNum(8, indmod);
			String riga = Util.formNum(3, primaRiga);
			if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello) && 
					!doc.dich.esisteCampo(quadro + riga + "001" + modello)) {
				DIA(((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1016",  quadro + riga + "001" + modello, "");
			}
		}
	}

	public SezioneConsorzi (Trace d, ContenutoDocumento doc, long numMod, int primaRiga) {
		super(d, doc, "RS", numMod, primaRiga);
	}
}
