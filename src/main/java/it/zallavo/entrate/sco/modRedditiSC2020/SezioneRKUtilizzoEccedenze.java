/*
 * Checks the RK lines from RK023 to RK027 in sequence, each line reading the ones before it. The
 * amounts declared in RK are compared with fields in other quadri. For RK023 that field is RN022,
 * GN021 or TN016, chosen by the CONSOLIDATO and TRASPARENZA flags. RK025 is compared with RN023
 * and RK026 with RQ006. The constructor's `rc` sets the severity of these cross-quadro
 * diagnostics. When ASSISTENZA is set and `rc` is not 4, it also swaps the diagnostic code and the
 * field the diagnostic is reported on.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 *         Classe per la liquidazione del quadro RK.
 */
public class SezioneRKUtilizzoEccedenze extends Sezione{

	/**
	 * Passed as the severity to DIA for the cross-quadro comparisons. Compared with 4 to choose
	 * between code 1017 and an ASSISTENZA-specific code.
	 */
	int rc;

	@Override
	protected void liquidaComponente() {
		/**
		 * RK023
		 */
		String codice = "RK02300100000001";
		// The upper bound is RK021−RK022 floored at zero. Example: 300−500 gives 0, so any
		// positive RK023 raises 5017.
		long calcolato = L("RK02100100000001") - L("RK02200100000001");
		if(calcolato < 0) {calcolato = 0;}
		if(L(codice) > calcolato) {
			DIA(true, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5017", codice, S(codice), calcolato);
		}

		String codiceCampoQuadroRiepilogativo;
		if(!((InfRedditi)d.getInf()).CONSOLIDATO && !((InfRedditi)d.getInf()).TRASPARENZA) {
			codiceCampoQuadroRiepilogativo = "RN02200100000001";
		} else if(((InfRedditi)d.getInf()).CONSOLIDATO) {
			codiceCampoQuadroRiepilogativo = "GN02100100000001";
		} else {
			codiceCampoQuadroRiepilogativo = "TN01600100000001";
		}
		calcolato = L(codiceCampoQuadroRiepilogativo);
		String diagn = "1017";
		// Under ASSISTENZA with rc≠4, code 5405 is reported on the summary field. Otherwise code
		// 1017 is reported on RK023 itself.
		if(((InfRedditi)d.getInf()).ASSISTENZA && rc != 4) {
			diagn = "5405";
		} else
			codiceCampoQuadroRiepilogativo = codice;

		if(L(codice) != calcolato) {
			DIA(rc, diagn, codiceCampoQuadroRiepilogativo, S(codice), calcolato);
		}

		/**
		 * RK024
		 */
		codice = "RK02400100000001";
		// Uses the declared RK023, not the bound computed above. Example: 1000+300−100−150=1050,
		// and a negative result becomes 0.
		calcolato = L("RK02000100000001")
			      + L("RK02100100000001")
			      - L("RK02200100000001")
			      - L("RK02300100000001");
		
		if(calcolato < 0) {calcolato = 0;}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP);

		/**
		 * RK025
		 */
		codice = "RK02500100000001";
		calcolato = L("RK02400100000001");
		if(L(codice) > calcolato) {
			DIA(((InfRedditi)d.getInf()).CONFERMA, "5017", codice, S(codice), calcolato);
		}

		diagn = "1017";
		// The expected value is RN023 column 2, or 0 under CONSOLIDATO or TRASPARENZA.
		codiceCampoQuadroRiepilogativo = "RN02300200000001";
		if(((InfRedditi)d.getInf()).ASSISTENZA && rc != 4) {
			diagn = "5410";
		} else	
			codiceCampoQuadroRiepilogativo = codice;
		if(!((InfRedditi)d.getInf()).CONSOLIDATO && !((InfRedditi)d.getInf()).TRASPARENZA) {
			calcolato = L("RN02300200000001");
		}  else 
			calcolato = 0;
		if(L(codice) != calcolato) {
			DIA(rc, diagn, codiceCampoQuadroRiepilogativo, S(codice), calcolato);
		}

		/**
		 * RK026
		 */
		codice = "RK02600100000001";
		// RK026 may not exceed what is left after RK025, floored at zero.
		calcolato = L("RK02400100000001") - L("RK02500100000001");
		if(calcolato < 0) {calcolato = 0;}
		if(L(codice) > calcolato) {
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5017", codice, S(codice), calcolato);
		}

		// Unlike RK023 and RK025, RK026 is compared with RQ006 whatever the CONSOLIDATO and
		// TRASPARENZA flags. The diagnostic is always reported on RK026.
		calcolato = L("RQ00600100000001");
		diagn = "1017";
		if(((InfRedditi)d.getInf()).ASSISTENZA && rc != 4) {
			diagn = "5406";
		}
		if(L(codice) != calcolato) {
			DIA(rc, diagn, codice, S(codice), calcolato);
		}

		/**
		 * RK027
		 */
		codice = "RK02700100000001";
		// The remainder after RK025 and RK026 is stored and checked as RK027, floored at zero.
		calcolato = L("RK02400100000001")
			      - L("RK02500100000001")
			      - L("RK02600100000001");
		if(calcolato < 0) {calcolato = 0;}
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, ((InfRedditi)d.getInf()).BLOCCANTE_NO_BP);
	}

	/**
	 * Costruttore.
	 * 
	 * @param d  classe di contenimento di Trace
	 * @param doc documento
	 * @param rc condizione usata per i diagnostici
	 */
	public SezioneRKUtilizzoEccedenze(Trace d, ContenutoDocumento doc, int rc) {
		super(d, doc, "RK");
		this.rc = rc;
	}
}
