/*
 * Checks and fills the separately taxed part of section DB of the CUR document. Totals 511, 512
 * and 513 are first set to zero. The per-module checks then run while 516, 517 and 518 are summed
 * over the existing modules. With currentSystem 0 those sums are written into the totals; with
 * currentSystem 1 the declared totals are compared with them instead.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Liquida il quadro DB 3 del documento CUR
 */
public class SezioneDBtassazioneSeparata extends Sezione {

	private String valueCfPerc = null;
	/**
	 * Severity for the checks that follow the receipt; codes get 100 added unless it equals
	 * CONFERMA.
	 */
	private int codError = 0; 

	public SezioneDBtassazioneSeparata(Trace trace, ContenutoDocumento doc, String percipiente,int codGravError) {
		super(trace, doc, "DB");
		valueCfPerc = percipiente;

		codError = codGravError;
	}

	protected void liquidaComponente() {
		final String riga = "001";
		double totCompensiDetraz = 0, totCompensiNoDetraz = 0, totRitOperate = 0, somma = 0;

		// Valori di default per i campi totali
		inserisciCampo("DB" + riga + "511" + "00000001", "0");
		inserisciCampo("DB" + riga + "512" + "00000001", "0");
		inserisciCampo("DB" + riga + "513" + "00000001", "0");

		final boolean controllo = d.getInf().currentSystem == 1;
		final boolean assistenza = d.getInf().currentSystem == 0;;
		
		//Se la ricevuta è in Conferma si genereranno Bloccanti al posto di Warning
		int codMessErr = codError == d.getInf().CONFERMA ? 0 : 100;
		
		UtilityCUR utility = new UtilityCUR(d, doc);

		for (int indmod = 1; indmod <= doc.dich.maxModuliDaQuadro(quadro); indmod++) {
			String modulo = Util.formNum(8, indmod);

			if (doc.dich.esisteModulo(modulo)) {

				// For example, modules 1 and 3 with 516 = 100 and 250 give 350.
				totCompensiDetraz += D(quadro + riga + "516" + modulo);
				totCompensiNoDetraz += D(quadro + riga + "517" + modulo);
				totRitOperate += D(quadro + riga + "518" + modulo);

				if (D(quadro + riga + "519" + modulo) > D(quadro + riga + "518" + modulo) + 1)
					DIA(d.getInf().WARNING_CONTROLLI, "5224", quadro + riga + "519" + modulo, "", "", "", valueCfPerc);

				// somma is recomputed for each module, not carried across modules.
				somma = D(quadro + riga + "516" + modulo) + D(quadro + riga + "517" + modulo);

				if (D(quadro + riga + "520" + modulo) > somma + 1)
					DIA(codError, (5225+codMessErr)+"", quadro + riga + "520" + modulo, "", "", "", valueCfPerc);

				// Here the year 2015 itself is rejected, while the first-module field 515 at the
				// end is rejected only above 2015.
				if (I(quadro + riga + "521" + modulo) >= 2015)
					DIA(d.getInf().BLOCCANTE_NO_BP, "5226", quadro + riga + "521" + modulo, "", "", "", valueCfPerc);

				// An amount in 520 needs a year in 521 in the same module.
				if (doc.dich.esisteCampo(quadro, riga, "520", modulo) && !doc.dich.esisteCampo(quadro, riga, "521", modulo))
					DIA(codError, (5227+codMessErr)+"", quadro + riga + "521" + modulo, "", "", "", valueCfPerc);

				if (S(quadro + riga + "522" + modulo).equals(S("B2")))
					DIA(d.getInf().WARNING_CONTROLLI, "5228", quadro + riga + "522" + modulo, "", "", "", valueCfPerc);

			}
		}

		// Il totale compensi con detrazione deve corrispondere alla somma dei moduli
		if (assistenza)
			inserisciCampoConVirgola(quadro + riga + "511" + "00000001", totCompensiDetraz);
		
		// With any currentSystem other than 0 or 1, neither the write nor this comparison happens,
		// and the totals keep whatever value they already hold.
		if (controllo && utility.isDiffMaggioreDi3(D(quadro + riga + "511" + "00000001"), totCompensiDetraz))
			DIA(codError, (5229+codMessErr) +"", quadro + riga + "511" + "00000001", "", "", "", valueCfPerc);

		// Il totale compensi senza detrazione deve corrispondere alla somma dei moduli
		if (assistenza)
			inserisciCampoConVirgola(quadro + riga + "512" + "00000001", totCompensiNoDetraz);

		if (controllo && utility.isDiffMaggioreDi3(D(quadro + riga + "512" + "00000001"), totCompensiNoDetraz))
			DIA(codError, (5230+codMessErr) +"", quadro + riga + "512" + "00000001", "", "", "", valueCfPerc);

		// Il totale ritenute operate deve corrispondere alla somma dei moduli
		if (assistenza)
			inserisciCampoConVirgola(quadro + riga + "513" + "00000001", totRitOperate);

		if (controllo && utility.isDiffMaggioreDi3(D(quadro + riga + "513" + "00000001"), totRitOperate))
			DIA(codError, (5231+codMessErr) +"", quadro + riga + "513" + "00000001", "", "", "", valueCfPerc);
		
		// In assistance mode 513 has just been overwritten, so 514 is measured against the
		// computed total of 518.
		if (D(quadro + riga + "514" + "00000001") > D(quadro + riga + "513" + "00000001") + 1)
			DIA(d.getInf().WARNING_CONTROLLI, "5232", quadro + riga + "514" + "00000001", "", "", "", valueCfPerc);
		
		// L'anno di riferimento non può essere successivo al 2015.
		if (I(quadro + riga + "515" + "00000001") > 2015 )	 
			DIA(d.getInf().BLOCCANTE_NO_BP, "5233", quadro + riga + "515" + "00000001", "", "", "", valueCfPerc);
		
	}
}
