/*
 * Computes the revaluation substitute taxes for a fixed set of RQ rows, all in module 1. Rows 86
 * to 91 and row 93 each get column 2 as a percentage of column 1. Row 92 column 1 is the sum of
 * the six column-2 taxes of rows 86 to 91. Column 2 of row 92 and column 3 of row 93 must each lie
 * between a fraction of a base field and the base itself.
 */
package it.zallavo.entrate.sco.modRedditi2020.RQ;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni extends Sezione {

	protected void liquidaComponente() {		
		// Rates are 12 percent for rows 86 and 89 and 10 percent for the others, row 93 included.
		controllaImpostaSostitutiva("RQ086002", "RQ086001", 12);
		controllaImpostaSostitutiva("RQ087002", "RQ087001", 10);
		controllaImpostaSostitutiva("RQ088002", "RQ088001", 10);
		controllaImpostaSostitutiva("RQ089002", "RQ089001", 12);
		controllaImpostaSostitutiva("RQ090002", "RQ090001", 10);
		controllaImpostaSostitutiva("RQ091002", "RQ091001", 10);
		String codice = "RQ09200100000001" ;
		// Sums the six taxes as read back from the document, so this must follow the six calls
		// above.
		double calcolato = D("RQ08600200000001") + D("RQ08700200000001") + D("RQ08800200000001")
	    + D("RQ08900200000001") + D("RQ09000200000001") + D("RQ09100200000001");
		inserisciCampo(codice, calcolato);
    	controllaUguaglianza(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
    	codice = "RQ09200200000001";
    	// The lower bound is one sixth of the total when it exceeds 3,000,000, otherwise one
    	// third. A total of 4,000,000 gives 666,667; exactly 3,000,000 gives 1,000,000.
    	if (  L("RQ09200100000001") > 3000000)
    		calcolato = D("RQ09200100000001") / 6;
		else
			calcolato = D("RQ09200100000001") / 3;
	    calcolato = Math.round(calcolato);
		controllaMaggioreUguale(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
	    // The same field may not exceed the full total in row 92 column 1.
	    calcolato = D("RQ09200100000001");
		controllaMinoreUguale(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
		controllaImpostaSostitutiva("RQ093002", "RQ093001", 10);
		codice = "RQ09300300000001";
    	// Same rule as for row 92, but the base is row 93 column 2, the tax computed just above.
    	if (  L("RQ09300200000001") > 3000000)
    		calcolato = D("RQ09300200000001") / 6;
		else
			calcolato = D("RQ09300200000001") / 3;
	    calcolato = Math.round(calcolato);
		controllaMaggioreUguale(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
	    calcolato = D("RQ09300200000001");
		controllaMinoreUguale(codice, calcolato, ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP);
		
	}

	public SezioneImpostaSostitutivaRivalutazioneBeniEPartecipazioni(Trace d,  ContenutoDocumento doc) {
		super(d, doc,"RQ");
	}
	
	private void controllaImpostaSostitutiva(String codiceCampo, String codiceCampoParam, int fattoreMoltiplicativo) {
		String codice = codiceCampo + "00000001";
		// Multiplies before dividing by 100, then rounds: a base of 1,000 at rate 12 gives 120.
		long calcolato = Math.round(D(codiceCampoParam + "00000001") * fattoreMoltiplicativo / 100);
		inserisciCampo(codice, calcolato);
	   	controllaMoltiplicazione(codice, calcolato , ((InfRedditi) d.getInf()).BLOCCANTE_NO_BP );
	}

}
