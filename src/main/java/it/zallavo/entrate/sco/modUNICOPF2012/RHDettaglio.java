/*
 * Walks every module and row of the RH section, validating each row and adding its amounts to
 * named accumulators held in getCalcolati(). All thirteen accumulators are zeroed first, so the
 * totals reflect only this pass. Each row's kind (tipo) decides which income or loss accumulator
 * receives column 4. Columns 8, 9, 10, 12, 13 and 14 are added for every row, and column 11 only
 * for rows 5 and 6. Field codes are built from quadro, a three-character row, a three-character
 * column and an eight-character module.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class RHDettaglio extends Sezione {

	@Override
	protected void liquidaComponente() {
	
		// azzera i calcolati
		getCalcolati().azzera("redditi_impresa");
		getCalcolati().azzera("perdite_impresa_ordinaria");
		getCalcolati().azzera("perdite_impresa_semplificata");
		getCalcolati().azzera("reddito_soc_nop");
		getCalcolati().azzera("reddito_soc_nop_tot");
		getCalcolati().azzera("redditi_autonomo");
		getCalcolati().azzera("redditi_soc_semplici");
		getCalcolati().azzera("ritenute");
		getCalcolati().azzera("crediti");
		getCalcolati().azzera("crediti_esteri");
		getCalcolati().azzera("oneri");
		getCalcolati().azzera("eccedenza");
		getCalcolati().azzera("acconti");
		
		int tipo=0;
		// Modules run from 1 to getNumMaxMod(), and rows run over the range given to the
		// constructor. Rows absent from a module are skipped entirely.
		for (int indmod=1;indmod<=getNumMaxMod();++indmod) {
			String modulo = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3, indriga);
				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modulo)) {
					
					// Rows 5 and 6 are always kind 1. Other rows read their kind from column 2,
					// and a zero kind is reported with 1016 just below.
					if (indriga == 5 || indriga == 6) tipo = 1;
					else tipo = I(quadro + riga + "002" + modulo);
					String casella = quadro + riga + "000" + modulo;
					String CF = quadro + riga + "001" + modulo;
					String quota = quadro + riga + "003" + modulo;
					String reddito = quadro + riga + "004" + modulo;
					String deduzioni = quadro + riga + "007" + modulo;
					String reddito_soc_nop = quadro + riga + "008" + modulo;
					String ritenute = quadro + riga + "009" + modulo;
					String crediti = quadro + riga + "010" + modulo;
					String crediti_esteri = quadro + riga + "011" + modulo;
					String oneri = quadro + riga + "012" + modulo;
					String eccedenza = quadro + riga + "013" + modulo;
					String acconti = quadro + riga + "014" + modulo;
					
					if (!doc.dich.esisteCampo(CF) || S(CF).equals("00000000000")) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", CF,"");
					// On rows 5 and 6 with column 000 at zero, column 1 must be purely numeric,
					// otherwise 4482 is raised.
					if ((indriga == 5 || indriga == 6) && 
							L(casella) == 0 && !Util.isNumericoAssoluto (S(CF))) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "4482", CF, S(CF));
					}
					if (tipo == 0) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "002" + modulo ,"");
					// A zero share in column 3 is reported only for kinds below 5.
					if (D(quota) == 0 && tipo < 5) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quota,"");
					// Only types above 3 reach here; types 4 and 8 block, the others warn.
					if (tipo > 3 && L(reddito) < 0) {
						if (tipo == 4 || tipo == 8)
							DIA(d.getInf().BLOCCANTE_NO_BP, "4461", reddito, S(reddito));
						else
							DIA(d.getInf().WARNING_CONTROLLI, "4226", reddito, S(reddito));
					}
					if (I(deduzioni)==1 && tipo != 2 && tipo != 3) {
						DIA(d.getInf().CONFERMA, "4557", deduzioni,"");
					}
					if (L(reddito_soc_nop) > L(reddito) && L(reddito) >= 0) {
						DIA(d.getInf().CONFERMA, "4486", reddito_soc_nop,"", "");
					}
					
					// Positive income goes to redditi_impresa for kinds 1, 3, 5 and 6, but losses
					// are kept only for kinds 1 and 3. For example, kind 3 with -500 adds 500 to
					// perdite_impresa_semplificata, while kind 5 with -500 adds nothing. Kinds 2
					// and 7 add income of either sign, and kinds 4 and 8 add only positive income.
					if (tipo == 1 || tipo == 3 || tipo == 5 || tipo == 6) {
						if (L(reddito) > 0)
							getCalcolati().aggiorna("redditi_impresa", L(reddito));
						else if (tipo == 1)
							getCalcolati().aggiorna("perdite_impresa_ordinaria", Math.abs(L(reddito)));
						else if (tipo == 3)
							getCalcolati().aggiorna("perdite_impresa_semplificata", Math.abs(L(reddito)));
					}
					else if (tipo == 2 || tipo == 7) getCalcolati().aggiorna("redditi_autonomo", L(reddito));
					else if ((tipo == 4 || tipo == 8) && L(reddito)>0) {
						getCalcolati().aggiorna("redditi_soc_semplici", L(reddito));
					}
					
					// Both accumulators receive the same amount and both were zeroed above, so
					// they match at the end of this pass.
					getCalcolati().aggiorna("reddito_soc_nop", L(reddito_soc_nop));
					getCalcolati().aggiorna("reddito_soc_nop_tot", L(reddito_soc_nop));
					getCalcolati().aggiorna("ritenute", L(ritenute));
					getCalcolati().aggiorna("crediti", L(crediti));
					
					if (indriga == 5 || indriga == 6) getCalcolati().aggiorna("crediti_esteri", L(crediti_esteri));
					getCalcolati().aggiorna("oneri", L(oneri));
					getCalcolati().aggiorna("eccedenza", L(eccedenza));
					getCalcolati().aggiorna("acconti", L(acconti));
				} // fine if
			} // fine for
		} // fine for dei moduli
	}
	

	/**
	 * The module count and row range are handed to Sezione, and liquidaComponente reads them back
	 * through getNumMaxMod(), primaRiga and ultimaRiga.
	 */
	public RHDettaglio(Trace d, ContenutoDocumento doc, long numMaxmod, int primaRiga, int ultimaRiga) {
		super(d, doc, "RH", numMaxmod, primaRiga, ultimaRiga);
	}
	
}
