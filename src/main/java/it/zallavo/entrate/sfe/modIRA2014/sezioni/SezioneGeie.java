/*
 * Totals the quotaGeie column over the rows from primaRiga up to the row before ultimaRiga, in all
 * modules of the quadro. The parent's processing runs first. The total is then written into column
 * 002 of ultimaRiga in the first module and compared with that field. A missing codiceFiscale or
 * quotaGeie field in a present row gives 1016, and a column 003 further deduction with no total
 * field gives 1012.
 */
package it.zallavo.entrate.sfe.modIRA2014.sezioni;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneGeie extends Sezione {

	public SezioneGeie(Trace d, ContenutoDocumento doc, String quadro,
			int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, primaRiga, ultimaRiga);
	}
		
	@Override
	protected void liquidaComponente() {
		super.liquidaComponente();
		
		long totaleGeie = getTotaleGeie();
		
		String codiceCampoTotaleGeie = getCampoTotaleGeie();
		
		inserisciCampo(codiceCampoTotaleGeie, totaleGeie);
		
		if (totaleGeie != L(codiceCampoTotaleGeie)) {
			DIA(d.getInf().CONFERMA, "1018", codiceCampoTotaleGeie, S(codiceCampoTotaleGeie),  totaleGeie);			
		}
		
		String codiceCampoUlterioriDeduzioni = getCampoUlterioreDeduzione();
		if (!doc.dich.esisteCampo(codiceCampoTotaleGeie) && doc.dich.esisteCampo(codiceCampoUlterioriDeduzioni)) {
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
		long totaleGeie = 0L;
		String codiceFiscale, quotaGeie;
		int maxModuli = doc.dich.maxModuliDaQuadro(quadro);

		for (int j = 1; j < maxModuli + 1; j++) {
			String modulo = Util.formNum(8, j);
			// The loop leaves out ultimaRiga because that row holds the total and further
			// deduction columns.
			for (int k = primaRiga; k < ultimaRiga; k++) {
				codiceFiscale = quadro + Util.formNum(3, k)
						+ Util.formNum(3, 1) + modulo;
				quotaGeie = quadro + Util.formNum(3, k) + Util.formNum(3, 2)
						+ modulo;
				// Rows absent from a module are skipped. A present row is still added even when
				// one of its fields is missing.
				if (doc.dich.esisteQuadroRigaModello(quadro + Util.formNum(3, k)
						+ modulo)) {
					if (!doc.dich.esisteCampo(codiceFiscale)) {
						DIA(d.getInf().CONFERMA, "1016", codiceFiscale,"");

					}
					if (!doc.dich.esisteCampo(quotaGeie)) {
						DIA(d.getInf().CONFERMA, "1016", quotaGeie,"");

					}
					
					totaleGeie += L(quotaGeie);
				}
			}
		}
		return totaleGeie;
	}
	
	/**
	 * The sum over all modules is computed again rather than read from the total field, and the
	 * further deduction is then subtracted.
	 */
	public long getTotaleGeieNetto() {
		return getTotaleGeie() - L(getCampoUlterioreDeduzione());
	}
}
