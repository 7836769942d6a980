package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquida la sezione DB 2 del documento CUR
 */
public class SezioneDBritenuteAtitoloImposta extends Sezione {

	private String valueCfPerc = null;
	private int codError = 0; 
	
	/**
	 * Same parameter roles as the other DB sections: taxpayer code for messages and the severity
	 * for receipt-dependent codes.
	 */
	public SezioneDBritenuteAtitoloImposta(Trace trace, ContenutoDocumento doc, String percipiente,int codGravError) {
		super(trace, doc, "DB");
		valueCfPerc = percipiente;
		
		codError = codGravError;
	}

	/**
	 * Sums the per-module income (485) and withholdings (487) of row 001. Assistance writes these
	 * totals into 481 and 482; control compares the declared totals against them.
	 */
	protected void liquidaComponente() {
		final String riga = "001";
		double totRedditi = 0, totRitenute = 0;

		// Valori di default per i campi totale redditi e totale ritenute
		inserisciCampo("DB" + riga + "481" + "00000001", "0");
		inserisciCampo("DB" + riga + "482" + "00000001", "0");

		// System 1 is control and 0 is assistance. The two are exclusive, so each total is either
		// written or checked, never both.
		final boolean controllo = d.getInf().currentSystem == 1;
		final boolean assistenza = d.getInf().currentSystem == 0;;
		
		//Se la ricevuta è in Conferma si genereranno Bloccanti al posto di Warning
		int codMessErr = codError == d.getInf().CONFERMA ? 0 : 100;	
		
		UtilityCUR utility = new UtilityCUR(d, doc);

		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			String modulo = Util.formNum(8, indmod);
			if (doc.dich.esisteModulo(modulo)) {

				totRedditi += D(quadro + riga + "485" + modulo);
				totRitenute += D(quadro + riga + "487" + modulo);

				// Per module, the amount in 488 may exceed 487 by at most 1.
				if (D(quadro + riga + "488" + modulo) > D(quadro + riga + "487" + modulo) + 1)
					DIA(d.getInf().WARNING_CONTROLLI, "5219", quadro + riga + "488" + modulo, "", "", "", valueCfPerc);

				if (S(quadro + riga + "492" + modulo).equals(S("B2")))
					DIA(d.getInf().BLOCCANTE_NO_BP, "5220", quadro + riga + "492" + modulo, "", "", "", valueCfPerc);

			}
		}

		// Il totale redditi deve corrispondere alla somma dei redditi dei moduli
		if (assistenza)
			inserisciCampoConVirgola(quadro + riga + "481" + "00000001", totRedditi);
		
		// The difference between declared and summed totals is judged by
		// UtilityCUR.isDiffMaggioreDi3. Outside CONFERMA the code is shifted by 100, for example
		// 5321.
		if (controllo && utility.isDiffMaggioreDi3(D(quadro + riga + "481" + "00000001"), totRedditi))
			DIA(codError, (5221+codMessErr) +"", quadro + riga + "481" + "00000001", "", "", "", valueCfPerc);

		// Il totale ritenute deve corrispondere alla somma delle ritenute dei moduli
		if (assistenza)
			inserisciCampoConVirgola(quadro + riga + "482" + "00000001", totRitenute);

		if (controllo && utility.isDiffMaggioreDi3(D(quadro + riga + "482" + "00000001"), totRitenute))
			DIA(codError, (5222+codMessErr) +"", quadro + riga + "482" + "00000001", "", "", "", valueCfPerc);
		
		// Uses the value of 482 after the assistance overwrite, so in assistance it is compared
		// with the computed total.
		if (D(quadro + riga + "483" + "00000001") > D(quadro + riga + "482" + "00000001") + 1)
			DIA(d.getInf().WARNING_CONTROLLI, "5223", quadro + riga + "483" + "00000001", "", "", "", valueCfPerc);

	}

}
