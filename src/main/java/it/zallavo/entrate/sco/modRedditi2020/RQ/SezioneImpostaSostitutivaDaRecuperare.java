/*
 * For each module, column 002 of rows primaRiga and primaRiga+1 gets 16% of that row's column 001,
 * rounded. Column 002 of row primaRiga+2 then gets the sum of those two values. The three-argument
 * constructor sets the module count to 1.
 */
package it.zallavo.entrate.sco.modRedditi2020.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaSostitutivaDaRecuperare extends Sezione {

	@Override
	protected void liquidaComponente() {
		String riga = "";
		String codice = "";
		long calcolato = 0;

		for (int m = 1; m <= getNumMaxMod(); m++) {
			String modulo = Util.formNum(8, m);
			
			riga = Util.formNum(3, this.primaRiga);
			codice = this.quadro + riga + "002" + modulo;
			// For example, 1000 gives 160 and 1003 (160.48) gives 160.
			calcolato = Math.round(L(this.quadro + riga + "001" + modulo) * 0.16);
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			
			riga = Util.formNum(3, this.primaRiga+1);
			codice = this.quadro + riga + "002" + modulo;
			calcolato = Math.round(L(this.quadro + riga + "001" + modulo) * 0.16);
			inserisciCampo(codice, calcolato);
			controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
			
			riga = Util.formNum(3, this.primaRiga+2);
			codice = this.quadro + riga + "002" + modulo;
			// This step comes after the two rows it sums, so it reads their column 002 after the
			// inserisciCampo calls above.
			calcolato = L(this.quadro + Util.formNum(3, this.primaRiga) + "002" + modulo) + L(this.quadro + Util.formNum(3, this.primaRiga+1) + "002" + modulo);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		}
	}

	public SezioneImpostaSostitutivaDaRecuperare(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga) {
		super(d, doc, "RQ", numMaxMod, primaRiga);		
	}

	public SezioneImpostaSostitutivaDaRecuperare(Trace d, ContenutoDocumento doc, int primaRiga) {
		// Single-module form: the module count is fixed at 1L.
		this(d, doc, 1L, primaRiga);		
	}
	
}
