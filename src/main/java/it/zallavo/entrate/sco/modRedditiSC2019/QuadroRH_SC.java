/*
 * Specialises the inherited RH handling. The full inherited liquidation runs only when
 * `isEnteNonResPost()` holds; otherwise RH must be absent. It also replaces the check on RH010001
 * with a cap that depends on `soggettoOperativo` and RN005001.
 */
package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2019.QuadroRH;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRH_SC extends QuadroRH {
	@Override
	protected void liquidaComponente() {
		if (isEnteNonResPost()) {
			super.liquidaComponente();
		} else {
			controllaAssenzaQuadro("RH");
		}
	}

	@Override
	protected void checkPerditeImpresaCO() {
	    long calcolatoTot = 0L;
	    String codiceCampo = "RH01000100000001";
	    // The cap base is RH009003 minus RH007001 passed through `getValoreSePositivo`, e.g. 1000
	    // and 300 give 700.
	    long limite = getValoreSePositivo(L("RH00900300000001") - L("RH00700100000001"));
	    
	    if (L("RH00900300000001") == 0L
				&& L("RH01000100000001") > 0L) {
				DIA(((InfRedditi) d.getInf()).CONFERMA, "1027", // Errore 1027
						codiceCampo, S(codiceCampo), 0L);
		}
		// For operating subjects, or non-operating ones with RN005001 zero, RH010001 must not
		// exceed min(limit, RN005003). For example, 700 and 500 allow at most 500. Non-operating
		// subjects with RN005001 nonzero must leave RH010001 empty.
		if (soggettoOperativo) {
			calcolatoTot = getValoreSePositivo(Math.min(limite, L("RN00500300000001")));
			controllaMinoreUguale(
			    usaWarning,
			    codiceCampo,
			    "NP",
			    calcolatoTot,
			    d.getInf().CONFERMA
		    );
		} else if (!soggettoOperativo && L("RN00500100000001") != 0L) {
			controllaAssenza(
			    usaWarning,
			    codiceCampo,
			    d.getInf().CONFERMA
		    );
		} else if (!soggettoOperativo && L("RN00500100000001") == 0L) {
			calcolatoTot = getValoreSePositivo(Math.min(limite, L("RN00500300000001")));
			controllaMinoreUguale(
			    usaWarning,
			    codiceCampo,
			    "NP",
			    calcolatoTot,
			    d.getInf().CONFERMA
		    );
		}
	}

	public QuadroRH_SC(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, boolean soggettoOperativo,
			boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, soggettoOperativo);
		// `soggettoOperativo` is also given to the superclass, and `checkPerditeImpresaCO` reads
		// this field.
		this.soggettoOperativo = soggettoOperativo;
		this.usaWarning = usaWarning;
	}
}
