/*
 * Totals a section's per-row amounts across every module and writes the sum to the section's last
 * row. The rows from primaRiga up to ultimaRiga-1 are detail rows; ultimaRiga holds the total in
 * column 002 and a further deduction in column 003. Raises 1016 where a present row lacks a
 * column, and 1018 if the stored total differs. The inherited liquidaComponente runs before any of
 * this.
 */
package it.zallavo.entrate.sfe.modIRA21.sezioni;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.utility.Utility;

public class SezioneGeie extends Sezione {

	public SezioneGeie(Trace trace, ContenutoDocumento doc, String quadro, int primaRiga, int ultimaRiga) {
		super(trace, doc, quadro, primaRiga, ultimaRiga);
	}

	@Override
	protected void liquidaComponente() {
        super.liquidaComponente();
        
        long totaleGeie = getTotaleGeie();
        String codiceCampoTotaleGeie = getCampoTotaleGeie();
        
        inserisciCampo(codiceCampoTotaleGeie, totaleGeie);
        if (totaleGeie != L(codiceCampoTotaleGeie)){
        	Utility.stampaErrore(1018,new Exception().getStackTrace()[0]);
			DIA(d.getInf().CONFERMA, "1018", codiceCampoTotaleGeie, S(codiceCampoTotaleGeie), totaleGeie);
        }
        
        String codiceCampoUlterioriDeduzioni = getCampoUlterioreDeduzione();
        // If the deduction column is filled in but the total field is absent, 1016 is raised.
        if (!doc.dich.esisteCampo(codiceCampoTotaleGeie) && doc.dich.esisteCampo(codiceCampoUlterioriDeduzioni)){
        	Utility.stampaErrore(1016,new Exception().getStackTrace()[0]);
            DIA(d.getInf().CONFERMA,"1016","IS04000200000001","");        			
        }
	}

	private String getCampoTotaleGeie() {
		// Field codes are quadro, a 3-digit row, a 3-digit column and an 8-digit module. For
		// quadro "IQ" with ultimaRiga 5 this gives "IQ005002" + "00000001".
		return quadro + Util.formNum(3, ultimaRiga) + "002" + "00000001"; 
	}
	
	private String getCampoUlterioreDeduzione() {
		return quadro + Util.formNum(3, ultimaRiga) + "003" + "00000001";
	}

	public long getTotaleGeie() {
		long totaleGeie = 0;
		String codiceFiscale;
		String quotaGeie;
		int maxModuli=doc.dich.maxModuliDaQuadro(quadro);
		for(int j=1; j<(maxModuli+1); j++){
			String modulo=Util.formNum(8,j);
			// The loop stops before ultimaRiga because that row holds the total, not a detail
			// entry. Rows missing from a module are skipped. A present row with either column
			// missing is flagged but still added to the sum.
			for(int k = primaRiga; k<ultimaRiga;k++){
				codiceFiscale=quadro+Util.formNum(3,k)+Util.formNum(3,1)+modulo;
				quotaGeie=quadro+Util.formNum(3,k)+Util.formNum(3,2)+modulo;
				if(doc.dich.esisteQuadroRigaModello(quadro+Util.formNum(3,k)+modulo)){
					if(!doc.dich.esisteCampo(codiceFiscale)){
						Utility.stampaErrore(1016,new Exception().getStackTrace()[0]);
						DIA(d.getInf().CONFERMA,"1016",codiceFiscale,"");
					}
					if(!doc.dich.esisteCampo(quotaGeie)){
						Utility.stampaErrore(1016,new Exception().getStackTrace()[0]);
						DIA(d.getInf().CONFERMA,"1016",quotaGeie,"");
					}
					totaleGeie += L(quotaGeie);
				}
			}
		}
		return totaleGeie;
	}

	/**
	 * This calls getTotaleGeie again, so its 1016 diagnostics are emitted again on each call.
	 */
	public long getTotaleGeieNetto() {
		return getTotaleGeie() - L(getCampoUlterioreDeduzione());
	}
	
}
