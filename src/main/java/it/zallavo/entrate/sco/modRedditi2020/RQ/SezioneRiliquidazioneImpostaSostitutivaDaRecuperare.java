/*
 * Derives column 002 of row primaRiga in module 1 of RQ from column 001 at a flat rate. It then
 * passes the result to inserisciCampo and to controllaMoltiplicazione at the blocking level.
 */
package it.zallavo.entrate.sco.modRedditi2020.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneRiliquidazioneImpostaSostitutivaDaRecuperare extends Sezione {

	protected void liquidaComponente() {		
		long calcolato = 0;
		String riga = Util.formNum(3, primaRiga);
		// The suffix 00000001 ties both fields to the first module, so later modules are never
		// computed.
		String codice = quadro + riga + "002" + "00000001";
	    // Column 002 is 6% of column 001, rounded to the nearest unit: 1234 gives 74.04, so 74.
	    calcolato = Math.round(L(quadro + riga + "001" + "00000001") * 0.06);
        inserisciCampo(codice, calcolato);
        controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	public SezioneRiliquidazioneImpostaSostitutivaDaRecuperare(Trace d, ContenutoDocumento doc, int primaRiga) {
		super(d, doc, "RQ", primaRiga);
	}
}
