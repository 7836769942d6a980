/*
 * Flags which of the listed quadri are present in the document. For each row from primaRiga to
 * ultimaRiga, it writes field "B"+row as "1" when the matching entry of quadri exists and as "0"
 * otherwise. It then raises blocking diagnostic 1322 when L of that field is 0 while the quadro is
 * present, and 1321 when L is 1 while it is absent. The loop runs only on the first submission or
 * when both submission counters are zero.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

//  **********************************************************************************
//
//    Classe che definisce l'elenco dei quadri compilati presenti nella dichiarazione
//
//  **********************************************************************************
public class QuadriCompilati extends Sezione {
	String[] quadri;
	private int prog_invio;
	private int num_invio;

	public QuadriCompilati(Trace trace, ContenutoDocumento doc,
			String quadro, String[] quadri, int primoCampo, int ultimoCampo, int prog_invio, int num_invio) {

		super(trace, doc, quadro, primoCampo, ultimoCampo);

		this.quadri = quadri;
		this.prog_invio = prog_invio;
		this.num_invio = num_invio;
	}

	@Override
	protected void liquidaComponente() {

		// Both counters at zero, or prog_invio equal to 1, enables the checks; any other
		// submission skips the whole section.
		if((prog_invio==0 && num_invio==0) || prog_invio==1){
			for (int ind = primaRiga; ind <= ultimaRiga; ind++) {
				String codice = "B"+ind;
				boolean quadro_presente;
				// quadri is indexed from zero at primaRiga, so with primaRiga 5, row 7 reads
				// quadri[2]; the array needs at least ultimaRiga-primaRiga+1 entries.
				if(doc.esisteQuadro(quadri[ind-primaRiga]))
					quadro_presente=true;
				else
					quadro_presente=false;
				if(quadro_presente) {
					inserisciCampo(codice,"1");
				}else
					inserisciCampo(codice,"0");
				if( (L(codice) == 0) && quadro_presente )
					DIA(d.getInf().BLOCCANTE_NO_BP, "1322", restituisciCodiceCampo("XX"+codice),S(codice));
				if( (L(codice) == 1) && (!quadro_presente) )
					DIA(d.getInf().BLOCCANTE_NO_BP, "1321", restituisciCodiceCampo("XX"+codice),S(codice));
			}
		}
	}
}
