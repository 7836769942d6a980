/*
 * Processes the RA section for the SC 2019 form. Output fields are initialized for every module
 * first. If isEnteNonResPost() is false, the whole RA section is checked for absence and nothing
 * else runs. Otherwise a SezioneTerreniSC with bounds 1 and 51 runs before the inherited RA logic.
 */
package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.sco.modRedditiSC2020.SezioneTerreniSC;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRA;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRA_SC extends QuadroRA {

	public QuadroRA_SC(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, String [] colonne_imponibili, boolean controllo_tolleranza) {
		super(trace, doc, quadroDaLiquidare, n_rigo_tot, colonne_imponibili, controllo_tolleranza);
	}
	
	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}
	
	@Override
	protected void liquidaComponente() {		
		if (!isEnteNonResPost()) {
			controllaAssenzaQuadro("RA");
			return;
		}		
		Sezione sez = new SezioneTerreniSC(d, doc, getQuadro(), getNumMaxMod(), 1, 51);
		sez.liquida();
		super.liquidaComponente();
	}
}
