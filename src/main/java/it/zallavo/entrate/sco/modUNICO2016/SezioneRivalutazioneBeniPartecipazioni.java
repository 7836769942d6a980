/*
 * Computes the RQ section starting at row 086, all in module 00000001. Rows 086 to 091 get column
 * 002 as their column 001 times a rate, and the sum of those results goes into row 092. Row 093
 * then gets 10% of its own column 001. Each value is inserted and then checked at BLOCCANTE_NO_BP
 * severity.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

// class SezioneRivalutazioneBeniPartecipazioni
//===============================================================================
public class SezioneRivalutazioneBeniPartecipazioni extends Sezione {

	// sezioneRivalutazioneBeniPartecipazioni
	//------------------------------------------------
	public SezioneRivalutazioneBeniPartecipazioni (Trace d, ContenutoDocumento doc) {
		// Fixes the quadro to RQ and the first row to 86, which the fixed loop bound and the +6
		// and +7 offsets in liquidaComponente rely on.
		super (d, doc, "RQ", 86);
	} // sezioneRivalutazioneBeniPartecipazioni

	// liquidaComponente
	//------------------------------------------------
	protected void liquidaComponente() {

		long calcolato = 0;
		long totale = 0;
		double aliquota;

		// righe fino alla 091: aliquota 16% per le righe 086 e 089, 12% per le altre
		for (int r = primaRiga; r < 92; r++) {
			// For example, 1000 in row 086 gives 160, while 1000 in row 087 gives 120.
			aliquota = (r == 86 || r == 89) ? 0.16 : 0.12;
			String riga = Util.formNum(3,r);
			String codice = quadro+riga+"002"+"00000001"; 
			calcolato = Math.round(L(quadro+riga+"001"+"00000001") * aliquota);
			inserisciCampo (codice, calcolato);
			controllaMoltiplicazione (codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			// The value is read back from the field after insertion, so the total adds up what the
			// field actually holds.
			totale+= L(codice);
		}

		// primaRiga+6 is row 092, the total of rows 086 to 091.
		String codice = quadro+Util.formNum(3,primaRiga+6)+"002"+"00000001"; 
		inserisciCampo (codice, totale);
		controllaUguaglianza (codice, totale, d.getInf().BLOCCANTE_NO_BP);

		// primaRiga+7 is row 093, which is taxed on its own at 10% and is not part of the total.
		String riga = Util.formNum(3,primaRiga+7);
		codice = quadro+riga+"002"+"00000001"; 
		calcolato = Math.round(L(quadro+riga+"001"+"00000001") * 0.10);
		inserisciCampo (codice, calcolato);
		controllaMoltiplicazione (codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

	} // liquidaComponente


} // class SezioneRivalutazioneBeniPartecipazioni
