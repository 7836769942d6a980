/*
 * Liquidates a building-income section for one model variant by running three sections in sequence
 * and then the inherited liquidation. Output fields are initialized for each module beforehand.
 * The canoni search gets a result code that is CONFERMA, or 4 when assistance is requested.
 */
package it.zallavo.entrate.sco.modRedditiNC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2020.SezioneCanoniConvenzionali;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRB;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRB_ENC extends QuadroRB {

	public QuadroRB_ENC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, int n_col_imponibile_ordinario, boolean controllo_tolleranza) {
		super(d, doc,  quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario, controllo_tolleranza);
	}
	
	public QuadroRB_ENC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, int n_col_imponibile_ordinario, int n_col_immobili_non_locati, boolean controllo_tolleranza) {
		super(d, doc, quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario, n_col_immobili_non_locati, controllo_tolleranza);
	}

	
	/**
	 * Only initializes the output fields for the section and its module count. It does not call
	 * the parent's preliquidation.
	 */
	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());		
	}
	
	
	@Override
	protected void liquidaComponente() {
		// con richiesta di assistenza la ricerca dei canoni convenzionali usa il codice 4
		int rcAppo=((InfRedditi) d.getInf()).CONFERMA;
		if (((InfRedditi) d.getInf()).ASSISTENZA)
			rcAppo = 4;
		
		// The building section covers fields 1 to 34 and gets the model name with a "_QuadroRB"
		// suffix. The canoni section covers 36 to 38, and the search covers 1, 35, 36 and 38. The
		// parent liquidation runs only after all three.
		Sezione sez = new SezioneFabbricatiENC(d, doc, getQuadro(), getNumMaxMod(), 1, 34, d.getInf().getNomeModello() + "_QuadroRB", S("B63"));
		sez.liquida();
		sez = new SezioneCanoniConvenzionali(d, doc, getQuadro(), getNumMaxMod(), 36, 38);
		sez.liquida();
		sez = new RicercaCanoniConvenzionali(d, doc, getQuadro(), getNumMaxMod(), 1, 35, 36, 38, rcAppo);
		sez.liquida();

		super.liquidaComponente();
	}
}
