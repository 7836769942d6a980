package it.zallavo.entrate.sco.modRedditiNC2019;

import it.zallavo.entrate.sco.modRedditiNC2020.SezioneFabbricatiENC;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.RicercaCanoniConvenzionali;
import it.zallavo.entrate.dic.liquidatori2025.SezioneCanoniConvenzionali;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditi2019.QuadroRB;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RB
 */
public class QuadroRB_ENC extends QuadroRB {

	/**
	 * Costruttore
	 * 
	 * @param d                         Trace
	 * @param doc                       ContenutoDocumento
	 * @param quadroDaLiquidare         this quadro name
	 * @param n_rigo_tot                int totale locali Rigo
	 * @param n_col_imponibile_ordinario   int col reddito imponibile non in locazione
	 * @param controlloTolleranza       boolean abilita controllo tolleranza
	 */
	public QuadroRB_ENC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, int n_col_imponibile_ordinario, boolean controlloTolleranza) {
		super(d, doc, quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario, controlloTolleranza);
	}

	/**
	 * Costruttore
	 * 
	 * @param d                         Trace
	 * @param doc                       ContenutoDocumento
	 * @param quadroDaLiquidare         this quadro name
	 * @param n_rigo_tot                int totale locali Rigo
	 * @param n_col_imponibile_ordinario    int col reddito imponibile non in locazione
	 * @param n_col_immobili_non_locati   int col immobili non locati
	 * @param controlloTolleranza       boolean abilita controllo tolleranza
	 */
	public QuadroRB_ENC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, int n_col_imponibile_ordinario, int n_col_immobili_non_locati, boolean controlloTolleranza) {
		super(d, doc, quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario, n_col_immobili_non_locati, controlloTolleranza);
	}
	
	@Override
	protected void preliquidaComponente() {  
		// Output fields are initialised for every module up to getNumMaxMod() before liquidation.
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());                  
	}

	/**
	 * Liquida le sezioni fabbricati e canoni convenzionali, poi il quadro RB
	 */
	@Override
	protected void liquidaComponente() { 
		// Outcome code passed to RicercaCanoniConvenzionali: CONFERMA normally, forced to 4 when
		// ASSISTENZA is set.
		int rcAppo = ((InfRedditi) d.getInf()).CONFERMA;
		if (((InfRedditi) d.getInf()).ASSISTENZA) {
			rcAppo = 4;
		}
		// Fabbricati are liquidated first over columns 1 to 34, then canoni convenzionali over 36
		// to 38, and the search spans 1 to 38, so it reads what both sections have already set.
		Sezione sez = new SezioneFabbricatiENC(d,doc,getQuadro(),getNumMaxMod(),1,34,d.getInf().getNomeModello() + "_QuadroRB",S("B63"));
		sez.liquida();
		sez = new SezioneCanoniConvenzionali(d,doc,getQuadro(),getNumMaxMod(),36,38);
		sez.liquida();
		sez = new RicercaCanoniConvenzionali(d,doc,getQuadro(),getNumMaxMod(),1,35,36,38,rcAppo);
		sez.liquida();
		// The base RB liquidation runs last, after the three sections have filled their fields.
		super.liquidaComponente();
	}    	
}
