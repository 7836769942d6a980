/*
 * For each module, column 002 of the first two rows is checked as 16% of that row's column 001.
 * Column 002 of the third row is checked as the sum of the first two rows' 002 values. Each value
 * goes to inserisciCampo before its check.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaSostitutivaDaRecuperare extends Sezione {
	@Override
	protected void liquidaComponente() {
		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modulo = Util.formNum(8, m);
			String riga = Util.formNum(3, primaRiga);
			String codice = quadro+riga+"002"+modulo;
			// For example, 1000 gives 160 and 1003 gives 160.48, which rounds to 160.
			long calcolato = Math.round(L(quadro+riga+"001"+modulo)*0.16);
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato,d.getInf().BLOCCANTE_NO_BP);
			
			riga = Util.formNum(3, primaRiga+1);
			codice = quadro+riga+"002"+modulo;
			calcolato = Math.round(L(quadro+riga+"001"+modulo)*0.16);
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato,d.getInf().BLOCCANTE_NO_BP);
			
			riga = Util.formNum(3, primaRiga+2);
			codice = quadro+riga+"002"+modulo;
			// Reads back the two 002 values written above, so the first two rows must be processed
			// before this one.
			calcolato = L(quadro+Util.formNum(3, primaRiga)+"002"+modulo) + L(quadro+Util.formNum(3, primaRiga+1)+"002"+modulo);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
	}
	public SezioneImpostaSostitutivaDaRecuperare(Trace d,ContenutoDocumento doc,long numMaxMod,int primaRiga) {
		super(d,doc,"RQ",numMaxMod,primaRiga);
	}

	/**
	 * Convenience form for a single module.
	 */
	public SezioneImpostaSostitutivaDaRecuperare(Trace d,ContenutoDocumento doc, int primaRiga) {
		this(d,doc,1L,primaRiga);
	}

}
