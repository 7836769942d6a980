/*
 * Liquidates the industrial and commercial section of IC through two ListaComponenti runs, one
 * positive and one negative. The section's production total is then read from rows 6 and 14.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIC;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.CostantiIRAP;
import it.zallavo.entrate.sfe.modIRA20.ListaComponenti;

public class SezioneImpreseIndustrialiCommerciali extends Sezione implements CostantiIRAP {

	public SezioneImpreseIndustrialiCommerciali(Trace d, ContenutoDocumento doc, String quadro) {
		super(d, doc, quadro);
	}

	@Override
	protected void liquidaComponente() {
		// Rows 1 to 6 are the positive components and rows 7 to 14 the negative ones. Their totals
		// land in rows 6 and 14, which getTotaleProduzione subtracts.
		ListaComponenti positiviImprese = new ListaComponenti(d, doc, quadro, 1, 6, false, true);
		// The positive list must be liquidated before the total is read, because row 6 is seeded
		// only with "0" beforehand.
		positiviImprese.liquida();
		ListaComponenti negativiImprese = new ListaComponenti(d, doc, quadro, 7, 14, false, false);
		negativiImprese.liquida();
	}

	
	public long getTotaleProduzione() {
		// For example, with row 6 at 5000 and row 14 at 3200, the production total is 1800.
		return L("IC00600100000001") - L("IC01400100000001");
	}
	
	@Override
	protected void preliquidaComponente() {
		inserisciCampo("IC00600100000001", "0");
		inserisciCampo("IC01400100000001", "0");
	}
}
