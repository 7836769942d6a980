/*
 * Checks every module's existing rows 14 to 18 of quadro NI and raises confirmation diagnostic
 * 1016 where column 001 is zero.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneIIIQuadroNI extends Sezione {


	@Override
	protected void liquidaComponente() {
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			final String modulo = Util.formNum(8, indmod);
			for(int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				final String riga = Util.formNum(3, indriga);
				if(doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					final String codice = quadro + riga + "001" + modulo;
					if (L(codice) == 0)
						DIA(d.getInf().CONFERMA, "1016", codice, "");
				}
			}
		}
	}

	public SezioneIIIQuadroNI(Trace t, ContenutoDocumento cc, long numRyMx) {

		// Fixes quadro NI and the row range 14 to 18 for the base section.
		super(t, cc, "NI", numRyMx, 14, 18);

	}

}
