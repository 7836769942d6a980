/*
 * Liquidates quadro RA only when isEnteNonResPost() holds; otherwise it calls
 * controllaAssenzaQuadro("RA") and returns. When it holds, a SezioneTerreniSC with bounds 1 and 51
 * is liquidated before the inherited QuadroRA liquidation runs.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRA;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRA_SC extends QuadroRA {
	
	public QuadroRA_SC(Trace d,
			ContenutoDocumento doc,
            String quadroDaLiquidare,
            int n_rigo_tot,
            String[] colonne_imponibili,
            boolean controllo_tolleranza) {
		super(d,doc,quadroDaLiquidare,n_rigo_tot,colonne_imponibili,controllo_tolleranza);
	}	
	
	/**
	 * Replaces the superclass step without calling it, running only inizializzaCampiOutput for the
	 * quadro and its module count.
	 */
	protected void preliquidaComponente() {
		inizializzaCampiOutput( getQuadro(), getNumMaxMod() );
	}
	
	protected void liquidaComponente() {
		
		if(!isEnteNonResPost()){
			controllaAssenzaQuadro("RA");
			return;
		}
		
		Sezione sez;
		
		sez = new SezioneTerreniSC( d, doc, getQuadro(), getNumMaxMod(), 1, 51 );
		sez.liquida();
		
		super.liquidaComponente();
	}
}
