/*
 * Liquidates quadro RB only when isEnteNonResPost() holds; otherwise it calls
 * controllaAssenzaQuadro("RB") and returns. When it holds, three sections are liquidated in order:
 * SezioneFabbricatiSC with bounds 1 and 34, then SezioneCanoniConvenzionali with 36 and 50, then
 * RicercaCanoniConvenzionali spanning 1 to 35 and 36 to 50. The inherited QuadroRB liquidation
 * runs after them.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.dic.liquidatori2025.SezioneCanoniConvenzionali;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.QuadroRB;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRB_SC extends QuadroRB {
	public QuadroRB_SC(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, int n_rigo_tot,
			int n_col_imponibile_ordinario,
			boolean controllo_tolleranza) {
		super(d, doc, quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario,
				controllo_tolleranza);
	}		
	
	public QuadroRB_SC(Trace d, ContenutoDocumento doc,
			String quadroDaLiquidare, int n_rigo_tot,
			int n_col_imponibile_ordinario,int n_col_immobili_non_locati,
			boolean controllo_tolleranza) {
		super(d, doc, quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario,n_col_immobili_non_locati,
				controllo_tolleranza);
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
			controllaAssenzaQuadro("RB");
			return;
		}
		
		// rcAppo is the last argument passed to RicercaCanoniConvenzionali: the InfUnico CONFERMA
		// value, or 4 when ASSISTENZA is set. Both casts throw ClassCastException if d.getInf() is
		// not an InfUnico.
		int rcAppo = ((InfUnico)d.getInf()).CONFERMA;
		
		if(((InfUnico)d.getInf()).ASSISTENZA)rcAppo=4;
		
		Sezione sez;
		sez = new SezioneFabbricatiSC( d, doc, getQuadro(), getNumMaxMod(), 1, 34, "U6016_QuadroRB" );
		sez.liquida();
		sez = new SezioneCanoniConvenzionali( d, doc, getQuadro(), getNumMaxMod(), 36, 50 );
		sez.liquida();
		// Runs after both sections whose bounds it spans, 1 to 35 and 36 to 50.
		sez= new RicercaCanoniConvenzionali ( d, doc,getQuadro(), getNumMaxMod(), 1, 35, 36, 50, rcAppo );
		sez.liquida();
		super.liquidaComponente();
	}
}
