/*
 * Processes the RB section for the SC 2019 form. If isEnteNonResPost() is false, the section must
 * be absent and processing stops. Otherwise three sections run in order, SezioneFabbricatiSC,
 * SezioneCanoniConvenzionali and RicercaCanoniConvenzionali, followed by the inherited RB logic.
 * Output fields are initialized beforehand in preliquidaComponente.
 */
package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.sco.modRedditiSC2020.SezioneFabbricatiSC;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.dic.liquidatori2025.SezioneCanoniConvenzionali;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2019.QuadroRB;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRB_SC extends QuadroRB {

	public QuadroRB_SC(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare, 
			int n_rigo_tot, int n_col_imponibile_ordinario, boolean controllo_tolleranza) {
		super(trace, doc, quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario, controllo_tolleranza);
	}

	public QuadroRB_SC(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare, 
			int n_rigo_tot, int n_col_imponibile_ordinario, 
			int n_col_immobili_non_locati, boolean controllo_tolleranza) {
		
		super(trace, doc, quadroDaLiquidare, n_rigo_tot, 
				n_col_imponibile_ordinario, n_col_immobili_non_locati, controllo_tolleranza);
	}
	
	@Override
	protected void preliquidaComponente() {
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}
	
	@Override
	protected void liquidaComponente() {
		if (!isEnteNonResPost()) {
			controllaAssenzaQuadro("RB");
			return;
		}
		// The severity passed to RicercaCanoniConvenzionali is CONFERMA, or 4 when the ASSISTENZA
		// flag of InfRedditi is set.
		int rcAppo = ((InfRedditi) d.getInf()).CONFERMA;
		if (((InfRedditi) d.getInf()).ASSISTENZA)
			rcAppo = 4;
		// The bound pairs overlap: fabbricati use 1 to 34, the canoni section uses 36 to 38, and
		// the search gets 1, 35, 36 and 38.
		Sezione sez = new SezioneFabbricatiSC (d, doc, getQuadro(), getNumMaxMod(), 1, 34, d.getInf().getNomeModello()+"_QuadroRB", S("B63"));
		sez.liquida();
		sez = new SezioneCanoniConvenzionali (d, doc, getQuadro(), getNumMaxMod(), 36, 38);
		sez.liquida();
		sez = new RicercaCanoniConvenzionali(d, doc, getQuadro(), getNumMaxMod(), 1, 35, 36, 38, rcAppo);
		sez.liquida();
		super.liquidaComponente();
	}
}
