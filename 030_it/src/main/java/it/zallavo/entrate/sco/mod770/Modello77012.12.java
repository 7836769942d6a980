package it.zallavo.entrate.sco.mod770;

import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;

import java.util.Hashtable;

public class Modello77012 extends ModelloLiquidazione implements
		Assistenza {

	private Hashtable<String, String> versamentiSV = null;

	private Hashtable<String, String> codiceComuneSX = null;

	protected TabellaRiassuntivi12 riassuntivi;

	private int liquidaSSAssistenza() {
		int rc = 0;
		riassuntivi = new TabellaRiassuntivi12();

		// Totals are rebuilt from every module before SS is checked, since the SS check reads
		// them.
		for (int i = 1; i <= dich.maxModuli(); i++)
			aggiorna_riassuntivi(Util.formNum(8, i));

		// Even when no SS module is counted, module 1 is still checked.
		int nMod = dich.maxModuliDaQuadro("SS");
		// se ci sono tutte le X necessarie nel caso restituisco come max mod
		// zero
		if (nMod == 0)
			nMod = 1;
	
		for (int i = 1; i <= nMod; i++) {
			liquidaSS(Util.formNum(8, i));
		}

		return rc;
	}

	public void setVersamentiSV(Hashtable<String, String> versamentiSV) {
		this.versamentiSV = versamentiSV;
	}

	public void setCodiceComuneSX(Hashtable<String, String> codiceComuneSX) {
		this.codiceComuneSX = codiceComuneSX;
	}

	/* confronta le caselle B60-B73 con la presenza dei quadri SF-SX */
	private int liquidaRecBSezFirma() {
		int rc = 0;
		int codice = 0;
		String campo = "";
		String    []quadri = {"SF","SG","SH","SI","SK","SL","SM","SO","SP","SQ","SR","ST","SV","SX"};

		boolean quadro_presente = false;

		/* controllo presenza di una dichiarazione di variazione o di una */ 		
               /*  Dichiarazione Integrativa */
		if (AI(7)==0 && AI(8)==0){
		/* controllo quadri barrati */


		for (int ind = 60; ind <= 73; ind++) {
			codice=ind;
			campo = "XXB" + codice;

			// The index offset maps box 60 to quadri[0] ("SF") and box 73 to quadri[13] ("SX"), so
			// the array must keep exactly 14 entries in box order.
			double casellaBarrata = varGlob.ricavaImporto("quadro"+quadri[ind-60]);

				if (casellaBarrata == 1)
					quadro_presente = true;
				else
					quadro_presente = false;

				// Error 1322 is raised when the frame is present but its box is not ticked; 1321
				// is raised when the box is ticked but the frame is absent.
				if (BI(codice) != 1 && quadro_presente)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
							"1322", campo, BS(codice), "");

				if (BI(codice) == 1 && !quadro_presente)
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante,
							"1321", campo, BS(codice), "");
		    
			
		}

}

		return rc;
	}

}
