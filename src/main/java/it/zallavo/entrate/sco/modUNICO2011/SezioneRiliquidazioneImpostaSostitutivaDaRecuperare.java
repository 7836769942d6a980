/*
 * Computes column 002 of one RQ row on module 00000001 from its column 001, stores it, then checks
 * it at the blocking level.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Single RQ row: the amount due is 6% of the base, rounded.
 */
public class SezioneRiliquidazioneImpostaSostitutivaDaRecuperare extends Sezione {

	protected void liquidaComponente() {
		long calcolato = 0;
		String riga = Util.formNum(3, primaRiga);
		// Only module 00000001 is read and written, and the constructor passes no module count.
		String codice = quadro + riga + "002" + "00000001";
		// Worked example: base 1234 gives 74.04, rounded to 74.
		calcolato = Math.round(L(quadro + riga + "001" + "00000001") * 0.06);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
	}

	/**
	 * Only the first row is given, and it is the only row handled.
	 */
	public SezioneRiliquidazioneImpostaSostitutivaDaRecuperare(ContenutoDocumento doc, int primaRiga) {
		super(doc, "RQ", primaRiga);
	}
}
