/*
 * Checks the RH section for SC returns: the section must be absent unless isEnteNonResPost()
 * holds, and in that case the parent QuadroRH liquidation runs. The overridden loss check caps
 * RH010001 using RH009003, RH007001 and RN005003, and it uses the soggettoOperativo and usaWarning
 * fields that the constructor sets.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRH;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRH_SC extends QuadroRH {
	
	@Override
	protected void liquidaComponente() {
		if (!isEnteNonResPost()) {
			controllaAssenzaQuadro("RH");
		} else {
			super.liquidaComponente();	
		}
	}

	@Override
	protected void checkPerditeImpresaCO() {
		String codiceCampo = "RH01000100000001";
		// Example: RH009003=1000 and RH007001=300 give limite 700; with RN005003=500, RH010001 may
		// not exceed 500.
		long limite = getValoreSePositivo(L("RH00900300000001") - L("RH00700100000001"));

		if ((L("RH00900300000001") == 0) && (L("RH01000100000001") > 0))
			DIA(((InfRedditi)d.getInf()).CONFERMA, "1027", codiceCampo, S(codiceCampo), 0L);

		long calcolatoTot = 0;
		// Operating subjects and subjects with RN005001 at zero get the same cap; any other
		// subject must leave RH010001 empty.
		if (soggettoOperativo) {
			calcolatoTot = getValoreSePositivo(Math.min(limite, L("RN00500300000001")));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolatoTot, d.getInf().CONFERMA);

		} else if (!soggettoOperativo && L("RN00500100000001") != 0) {
			controllaAssenza(usaWarning, codiceCampo, d.getInf().CONFERMA);

		} else if (!soggettoOperativo && L("RN00500100000001") == 0) {
			calcolatoTot = getValoreSePositivo(Math.min(limite, L("RN00500300000001")));
			controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolatoTot, d.getInf().CONFERMA);

		}
	}

	public QuadroRH_SC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean soggettoOperativo, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, soggettoOperativo);
		this.soggettoOperativo = soggettoOperativo;
		this.usaWarning = usaWarning;
	}
}
