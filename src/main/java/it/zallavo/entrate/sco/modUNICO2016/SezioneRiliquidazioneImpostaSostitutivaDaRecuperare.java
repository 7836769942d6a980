/*
 * Computes one RQ row: column 002 of module 00000001 is set to 6% of column 001 of the row given
 * at construction, and the result is then checked through controllaMoltiplicazione at
 * BLOCCANTE_NO_BP severity.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

// class SezioneRiliquidazioneImpostaSostitutivaDaRecuperare
//===============================================================================
public class SezioneRiliquidazioneImpostaSostitutivaDaRecuperare extends Sezione {

	// liquidaComponente
	//------------------------------------------------
	protected void liquidaComponente() {
		long calcolato = 0;
		String riga = Util.formNum(3, primaRiga);
		String codice = quadro+riga+"002"+"00000001";
		// Math.round on the product gives the nearest whole unit: 1250 × 0.06 = 75.0 becomes 75,
		// and 1260 × 0.06 = 75.6 becomes 76.
		calcolato = Math.round(L(quadro+riga+"001"+"00000001") * 0.06);
		inserisciCampo (codice, calcolato);
		controllaMoltiplicazione (codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	} // liquidazione


	// sezioneRiliquidazioneImpostaSostitutivaDaRecuperare
	//------------------------------------------------
	public SezioneRiliquidazioneImpostaSostitutivaDaRecuperare (Trace d, ContenutoDocumento doc, int primaRiga) {
		// The row number given here is formatted to three digits and used as the only row the
		// calculation reads and writes.
		super (d,doc,"RQ",primaRiga);
	} // sezioneRiliquidazioneImpostaSostitutivaDaRecuperare
} // sezioneRiliquidazioneImpostaSostitutivaDaRecuperare
