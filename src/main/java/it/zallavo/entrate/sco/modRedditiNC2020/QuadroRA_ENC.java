/*
 * Variant of the RA section liquidator that replaces the parent's pre-step with
 * inizializzaCampiOutput. It runs a SezioneTerreniEnC section over the arguments 1 and 51 before
 * the parent liquidation.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRA;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRA_ENC extends QuadroRA {
	public QuadroRA_ENC(Trace d, ContenutoDocumento doc,String quadroDaLiquidare, int n_rigo_tot, String[] colonne_imponibili, boolean controllo_tolleranza) {
		super(d, doc, quadroDaLiquidare, n_rigo_tot, colonne_imponibili, controllo_tolleranza);
	}

	@Override
	protected void preliquidaComponente() {
		// The parent preliquidaComponente is not called.
		inizializzaCampiOutput( getQuadro() , getNumMaxMod() );
	}

	@Override
	protected void liquidaComponente() {
		Sezione sez  = new SezioneTerreniEnC( d, doc, getQuadro() , getNumMaxMod(), 1, 51);
		// The section is liquidated before the parent logic runs.
		sez.liquida();	
		super.liquidaComponente();
	}
}
