/*
 * Computes column 2 of one RQ row from column 1, both read from module 1 only, so further modules
 * of the row are never examined.
 */
package it.zallavo.entrate.sco.modRedditi2021.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaSostitutivaRimanenzeFinali extends Sezione {

	@Override
	protected void liquidaComponente() {
		long calcolato = 0;
		String riga = Util.formNum(3, this.primaRiga);
		String codice = quadro + riga + "002" + "00000001";

		// Column 2 is 11.5% of column 1, rounded. For example, 1,000 gives 115.
		calcolato = Math.round(L(this.quadro + riga + "001" + "00000001") * 0.115);
		inserisciCampo(codice, calcolato);
		// The same rounded value given to inserisciCampo is the one checked here, and a mismatch
		// is reported at BLOCCANTE_NO_BP level.
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	public SezioneImpostaSostitutivaRimanenzeFinali(Trace d, ContenutoDocumento doc, int primaRiga) {
		// The quadro is always "RQ", and the row comes from the caller.
		super(d, doc, "RQ", primaRiga);
	}
}
