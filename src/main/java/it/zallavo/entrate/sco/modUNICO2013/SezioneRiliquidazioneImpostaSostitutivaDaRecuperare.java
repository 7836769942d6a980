/*
 * Computes column 002 of row primaRiga, module 1, in section RQ as 6 percent of column 001,
 * rounded to the nearest unit. It stores the value and checks it at BLOCCANTE_NO_BP level; for
 * example, 1000 gives 60.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneRiliquidazioneImpostaSostitutivaDaRecuperare extends Sezione {

	protected void liquidaComponente() {
		long calcolato = 0;
		String riga = Util.formNum(3,primaRiga);
		String codice = quadro + riga + "002" + "00000001";
		calcolato = Math.round(L(quadro+riga+"001"+"00000001")*0.06);
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	public SezioneRiliquidazioneImpostaSostitutivaDaRecuperare (Trace d, ContenutoDocumento doc,int primaRiga) {
		super(d,doc,"RQ",primaRiga);
	}

}
