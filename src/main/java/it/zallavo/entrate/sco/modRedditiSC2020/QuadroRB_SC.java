/*
 * Liquidates the RB section for this model. When isEnteNonResPost is false, RB must be absent and
 * nothing else runs. Otherwise three sections run in order: fabbricati with bounds 1 to 34, canoni
 * convenzionali with 36 to 38, then the canoni search spanning 1 to 38. The inherited RB logic
 * runs last.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.sco.liquidatori2020.SezioneCanoniConvenzionali;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2020.QuadroRB;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRB_SC extends QuadroRB
{

	public QuadroRB_SC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, int n_col_imponibile_ordinario,
			boolean controllo_tolleranza)
	{
		super(d, doc, quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario, controllo_tolleranza);
	}


	/**
	 * Same as the first constructor, but also passes n_col_immobili_non_locati to the parent.
	 */
	public QuadroRB_SC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, int n_col_imponibile_ordinario,
			int n_col_immobili_non_locati, boolean controllo_tolleranza)
	{
		super(d, doc, quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario, n_col_immobili_non_locati, controllo_tolleranza);
	}


	@Override
	protected void preliquidaComponente()
	{
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
	}


	@Override
	protected void liquidaComponente()
	{
		Sezione sez;
		
		if (!isEnteNonResPost())				
		{			
			controllaAssenzaQuadro("RB"); 			
			return;
		}
			
		// rcAppo is the code handed to RicercaCanoniConvenzionali: CONFERMA normally, or 4 when
		// the ASSISTENZA flag is set.
		int rcAppo = ((InfRedditi) d.getInf()).CONFERMA;
		if (((InfRedditi) d.getInf()).ASSISTENZA)
			rcAppo = 4;

		// Fabbricati
		sez = new SezioneFabbricatiSC(d, doc, getQuadro(), getNumMaxMod(), 1, 34, d.getInf().getNomeModello() + "_" + "QuadroRB", S("B63"));
		sez.liquida();

		// Canoni convenzionali
		sez = new SezioneCanoniConvenzionali(d, doc, getQuadro(), getNumMaxMod(), 36, 38);
		sez.liquida();

		// Ricerca canoni convenzionali
		sez = new RicercaCanoniConvenzionali(d, doc, getQuadro(), getNumMaxMod(), 1, 35, 36, 38, rcAppo);
		sez.liquida();

		super.liquidaComponente();
	}

}
