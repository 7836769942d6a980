/*
 * Checks that the compensation on the section's first row is not below the amount in row 0, column
 * 2 of the quadro, module 1, and then runs the parent's production processing. The check runs only
 * when the section has data between primaRiga and ultimaRiga, while the parent's processing runs
 * in every case.
 */
package it.zallavo.entrate.sfe.modIRA21.sezioni;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA21.SezioneProduzione;
import it.zallavo.entrate.sfe.utility.Utility;

public class EsercentiArti extends SezioneProduzione {

	public EsercentiArti(
			Trace d, 
			ContenutoDocumento doc, 
			String quadro, 
			int primaRiga, 
			int ultimaRiga) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
	}

	protected void liquidaComponente() {
		String codiceCompensi = quadro + Util.formNum(3, primaRiga) + "001" + "00000001";
		// The reference amount is read before the section test, so it is fetched even when the
		// section turns out to be empty.
		long maggioriCompensi = L(quadro + "000" + "002" + "00000001");
		if (doc.esisteSezione(quadro, primaRiga, ultimaRiga)) {
			// Equal amounts pass, while 5000 against 6000 raises 4607 and reports 6000.
			if (L(codiceCompensi) < maggioriCompensi) {
				Utility.stampaErrore(4607, new java.lang.Exception().getStackTrace()[0]);
				DIA(d.getInf().CONFERMA, "4607", codiceCompensi, S(codiceCompensi), maggioriCompensi);
			}
		}
		super.liquidaComponente();
	}
}
