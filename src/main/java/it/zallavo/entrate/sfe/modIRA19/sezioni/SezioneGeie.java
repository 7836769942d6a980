/*
 * Totals the GEIE quota column over the detail rows of every module, passes the total to
 * inserisciCampo for the last row and checks it against that field. Rows primaRiga to ultimaRiga
 * minus one hold the detail; row ultimaRiga holds the total in column 002 and the ulterior
 * deduction in column 003.
 */
package it.zallavo.entrate.sfe.modIRA19.sezioni;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioneGeie extends Sezione  {
	
	public SezioneGeie(Trace d, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
	}

	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		
		long totaleGeie = getTotaleGeie();
		String codiceCampoTotaleGeie = getCampoTotaleGeie();
		
		// inserisco l'importo calcolato nel campo del totale
		inserisciCampo(codiceCampoTotaleGeie, totaleGeie);
		
		if (totaleGeie != L(codiceCampoTotaleGeie)){
			DIA(d.getInf().CONFERMA, "1018", codiceCampoTotaleGeie, S(codiceCampoTotaleGeie), totaleGeie);
		}
		
		String codiceCampoUlterioriDeduzioni = getCampoUlterioreDeduzione();
		
		// An ulterior deduction present without a GEIE total field calls DIA with 1012.
		if (!doc.dich.esisteCampo(codiceCampoTotaleGeie) && doc.dich.esisteCampo(codiceCampoUlterioriDeduzioni)){
			DIA(d.getInf().CONFERMA, "1012", codiceCampoUlterioriDeduzioni, "");
		}
		
		
	}

	private String getCampoTotaleGeie() {
		return quadro + Util.formNum(3, ultimaRiga) + "002" + "00000001";
	}

	private String getCampoUlterioreDeduzione() {
		return quadro + Util.formNum(3, ultimaRiga) + "003" + "00000001";
	}

	private long getTotaleGeie() {
		long totaleGeie = 0;
		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		for(int j = 1; j < maxModuli + 1; j++) {
			String modulo = Util.formNum(8, j);
			// The bound excludes ultimaRiga, the total row; a present row missing its column 001
			// or 002 field gets a 1016 for each.
			for(int k = primaRiga; k < ultimaRiga; k++) {
				String codiceFiscale = quadro + Util.formNum(3, k) + Util.formNum(3, 1) + modulo;
				String quotaGeie = quadro + Util.formNum(3, k) + Util.formNum(3, 2) + modulo;
		
				if (doc.dich.esisteQuadroRigaModello(quadro+Util.formNum(3, k) + modulo)) {
					if(!doc.dich.esisteCampo(codiceFiscale))
						DIA(d.getInf().CONFERMA, "1016", codiceFiscale, "");
					if(!doc.dich.esisteCampo(quotaGeie))
						DIA(d.getInf().CONFERMA, "1016", quotaGeie, "");
					
					totaleGeie = totaleGeie + L(quotaGeie);
				}
			}
		}	
	return totaleGeie;
	}
	
	/**
	 * Calls getTotaleGeie again, so its 1016 checks run once more.
	 */
	public long getTotaleGeieNetto() {
		return getTotaleGeie() - L(getCampoUlterioreDeduzione());
	}
	
}
