/*
 * Derives three RQ fields from other fields of the document, stores each with inserisciCampo and
 * checks the declared value against it. The first result feeds the second, so the order of steps
 * matters. The third row is placed relative to primaRiga.
 */
package it.zallavo.entrate.sco.modRedditi2020.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneEsclusioneBeniStrumentali extends Sezione {

	public SezioneEsclusioneBeniStrumentali(Trace d, ContenutoDocumento doc) {
		super(d, doc, "RQ", 81);
	}

	@Override
	protected void liquidaComponente() {

		String codice = "RQ08100300000001";	
		// Column 003 of row 81 is 001 minus 002 and may be negative.
		long calcolato = L("RQ08100100000001") - L("RQ08100200000001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		codice = "RQ08200100000001";
		// Row 82 column 001 takes only the positive part: -50 becomes 0.
		calcolato = Math.max(0, L("RQ08100300000001"));
		inserisciCampo(codice, calcolato);
		// A mismatch here is reported directly through DIA with code 1017.
		if (L(codice) != calcolato) this.DIA(d.getInf().BLOCCANTE_NO_BP, "1017", codice, S(codice), calcolato);

		String riga = Util.formNum(3, this.primaRiga+1);
		codice = this.quadro + riga + "002" + "00000001";
		// The row after primaRiga charges 8% of column 001: 1000 gives 80.
		calcolato = Math.round(D(this.quadro + riga + "001" + "00000001") * 0.08);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato,d.getInf().BLOCCANTE_NO_BP);

	}
}
