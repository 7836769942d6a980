/*
 * Extends the totals of TotaliImporti with a per-row check: for each present row, its
 * liquidaComponente calls controlli, which runs the parent's column 001 presence check and then
 * raises 1016 for each summed column whose amount is zero.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;

public class SezioneConImportoObbligatorio extends TotaliImporti {

	protected void controlli(String quadro, String riga, String modulo) {
		super.controlli(quadro, riga, modulo);
		for (int i=0; i<numColonne.length; i++) {
			String codice;
			// On the consolidante row every mandatory column sits one position to the left, so
			// each index is reduced by one.
			if(riga.equals(Util.formNum(3,primaRiga)) && esisteConsolidante)
				codice = quadro + riga + Util.formNum(3,numColonne[i]-1) + modulo;
			else	codice = quadro + riga + Util.formNum(3,numColonne[i]) + modulo;
			// Only the amount's value is tested here, at CONFERMA severity rather than the
			// parent's BLOCCANTE_NO_BP; with the default columns {2}, a non-consolidante row tests
			// column 002.
			if(L(codice) == 0) DIA(Costanti.CONFERMA, "1016", codice, "");
		}
	}

	public SezioneConImportoObbligatorio(ContenutoDocumento doc, String quadro, long numMaxmod, int primaRiga, int ultimaRiga, int[] numColonne, boolean esisteRigoConsolidante) {

		super(doc, quadro, numMaxmod, primaRiga, ultimaRiga, numColonne, esisteRigoConsolidante);
	}
}
