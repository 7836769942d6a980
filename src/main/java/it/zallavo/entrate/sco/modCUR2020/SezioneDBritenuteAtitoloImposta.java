/*
 * Totals columns 485 and 487 of row 001 over every existing module, running per-module checks
 * along the way. In assistance mode it then writes those totals into fields 481 and 482 of module
 * 1. In control mode it compares the stored values with the totals instead. If currentSystem is
 * neither, it does neither.
 */
package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneDBritenuteAtitoloImposta extends Sezione {
	private String valueCfPerc = null;
	private int codError = 0;

	public SezioneDBritenuteAtitoloImposta (Trace d, ContenutoDocumento doc, String percipiente, int codGravError){
		super(d, doc, "DB");
		valueCfPerc = percipiente;
		codError = codGravError;
	}
	
	protected void liquidaComponente(){
		String riga="001";
		//Inizializzo ai totali
		double totRedditi=0d;
		double totRitenute=0d;
		// Provides isDiffMaggioreDi3, used in control mode to compare stored totals with the
		// computed ones.
		UtilityCUR utility;//per il controllo sul 3%
		inserisciCampo("DB00148100000001", "0");
		inserisciCampo("DB00148200000001", "0");
	
		boolean controllo = d.getInf().currentSystem==1;
		boolean assistenza = d.getInf().currentSystem==0;
	
		// Message codes from codError checks are shifted by 100 unless codError equals CONFERMA,
		// e.g. 6131 becomes 6231.
		int codMessErr = (codError==d.getInf().CONFERMA) ? 0 : 100;
	
		String modulo = "";
	
		utility = new UtilityCUR(d, doc);
		for (int indmod = 1; indmod<=doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			modulo = Util.formNum(8,indmod);
			if (doc.dich.esisteModulo(modulo)){
				totRedditi+=D(quadro+riga+"485"+modulo);
				//ritenute
				totRitenute+=D(quadro+riga+"487"+modulo);
				// Per-module warning when 488 exceeds 487 by more than 1.
				if (D(quadro+riga+"488"+modulo) > D(quadro+riga+"487"+modulo)+1)
					DIA(d.getInf().WARNING_CONTROLLI, "5219", quadro+riga+"488"+modulo, "", "", "", valueCfPerc);
				// When 484 reads as integer 5, both 492 and 493 become required.
				if (I(quadro+riga+"484"+modulo)==5){
					if (!doc.dich.esisteCampo(quadro, riga, "492", modulo))
						DIA(codError, ""+(6131+codMessErr), quadro+riga+"492"+modulo, "", "", "", valueCfPerc);
					if (!doc.dich.esisteCampo(quadro, riga, "493", modulo))
						DIA(codError, ""+(7074+codMessErr), quadro+riga+"493"+modulo, "", "", "", valueCfPerc);
				}
				// Compares 494 with 493 through Util.isData1MinoreData2 only when 494 is present,
				// and reports when it returns true.
				if (doc.dich.esisteCampo(quadro, riga, "494", modulo) && Util.isData1MinoreData2(S(quadro+riga+"494"+modulo), S(quadro+riga+"493"+modulo)))
					DIA(d.getInf().BLOCCANTE_NO_BP, "7075", quadro+riga+"494"+modulo, "", "", "", valueCfPerc);
				if (S(quadro+riga+"495"+modulo).equals(S("B2")))
					DIA(d.getInf().BLOCCANTE_NO_BP, "5220", quadro+riga+"495"+modulo, "", "", "", valueCfPerc);
			}
		}
	
		// The computed total is written with inserisciCampoConVirgola only in assistance mode.
		if (assistenza)
			inserisciCampoConVirgola(quadro+riga+"481"+"00000001", totRedditi);
		if (controllo)
			if (utility.isDiffMaggioreDi3(D(quadro+riga+"481"+"00000001"), totRedditi))
				DIA(codError, ""+(5221+codMessErr), quadro+riga+"481"+"00000001", "", "", "", valueCfPerc);
	
		if (assistenza)
			inserisciCampoConVirgola(quadro+riga+"482"+"00000001", totRitenute);
		if (controllo)
			if (utility.isDiffMaggioreDi3(D(quadro+riga+"482"+"00000001"), totRitenute))
				DIA(codError, ""+(5222+codMessErr), quadro+riga+"482"+"00000001", "", "", "", valueCfPerc);
	
		// Runs in every mode after 482 has been written or checked: 483 may exceed 482 by at most
		// 1.
		if (D(quadro+riga+"483"+"00000001") > D(quadro+riga+"482"+"00000001")+1)
			DIA(d.getInf().WARNING_CONTROLLI, "5223", quadro+riga+"483"+"00000001", "", "", "", valueCfPerc);
	}

}
