/*
 * Adds to the inherited TotaliImporti row checks, which run first: every column listed in
 * numColonne must then be non-zero, or a CONFERMA 1016 is raised.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneConImportoObbligatorio extends TotaliImporti {
	
	@Override
	protected void controlli(String quadro, String riga, String modulo) {
		super.controlli(quadro, riga, modulo);
		for (int indColonna = 0; indColonna < numColonne.length; indColonna++) {
			String codice;
			// On the first row, when esisteConsolidante is set, each column number is shifted down
			// by one, e.g. column 5 is read as 004.
			if (riga.equals(Util.formNum(3, primaRiga)) && esisteConsolidante)
				codice = quadro + riga + Util.formNum(3, numColonne[indColonna] -1) + modulo;
			else
				codice = quadro + riga + Util.formNum(3, numColonne[indColonna]) + modulo;
			if (L(codice) == 0)
					DIA(d.getInf().CONFERMA, "1016", codice,"");
		}

	}

	public SezioneConImportoObbligatorio(Trace trace, ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga,
			int ultimaRiga, int[] numColonne, boolean esisteRigoConsolidante) {
		super(trace, doc, quadro, numMaxmod, primaRiga, ultimaRiga, numColonne, esisteRigoConsolidante);
	}

}
