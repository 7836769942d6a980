/*
 * Sets column 002 of row primaRiga in the first module of quadro RQ to 6% of column 001, rounded
 * with Math.round. It then passes the field code and value to inserisciCampo and
 * controllaMoltiplicazione at the BLOCCANTE_NO_BP level.
 */
package it.zallavo.entrate.sco.modUNICO2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneRiliquidazioneImpostaSostitutivaDaRecuperare extends Sezione {

	protected void liquidaComponente() {
		String codice;
		String riga;
		long calcolato = 0;
		riga = Util.formNum(3, primaRiga);
		codice = quadro + riga + "002" + "00000001";
		// For example, 1234 in column 001 gives 74.04, which rounds to 74.
		calcolato = Math.round(L(quadro + riga + "001" + "00000001") * 0.06);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
	public SezioneRiliquidazioneImpostaSostitutivaDaRecuperare(Trace d, ContenutoDocumento doc, int primaRiga) {
		super(d, doc, "RQ",primaRiga);
	}
	
}
