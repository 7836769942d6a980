/*
 * Scans every module and rows 14 to 18 of quadro NI, and flags with diagnostic 1016 (confirmation
 * level) each present row whose column 001 is zero.
 */
package it.zallavo.entrate.sco.liquidatori2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneIIIQuadroNI extends Sezione {

	@Override
	protected void liquidaComponente() {		

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3, indriga);
				// Absent rows are skipped, so only rows the declaration actually contains must
				// carry a nonzero column 001.
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo) == false)
					continue;

				String codice = quadro + riga + "001" + modulo;
				if (L(codice) == 0)
					DIA(d.getInf().CONFERMA, "1016", codice, ""); 
			}
		}
	}

	public SezioneIIIQuadroNI(Trace d, ContenutoDocumento doc, long numMaxmod) {
		// QUADRO - SEZIONE 3 - righe da 14 a 18
		super(d, doc, "NI", numMaxmod, 14, 18);
	}

}
