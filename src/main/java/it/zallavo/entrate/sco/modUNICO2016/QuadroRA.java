/*
 * Totals the configured taxable columns of RA over every module and every row before the total
 * row. Each total is written into the total row of module 1 and compared with the declared value
 * at blocking severity. preliquidaComponente first seeds those total fields with 0. When tolerance
 * checking is on, three tolerance figures computed by the first component are each compared with
 * 40.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Quadro RA
 *
 */
public class QuadroRA extends LiquidazioneGenerale{

	/* PROPRIETA' */
	int n_rigo_tot;
	String rigo_tot;
	String[] colonne_imponibili;
	boolean tolleranza;
	
	/* COSTRUTTORI */
	
	public QuadroRA(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, String[] colonne_imponibili, boolean controllo_tolleranza) {
		super(d, doc, "RA", quadroDaLiquidare);
		this.n_rigo_tot = n_rigo_tot;
		// Row code of the total, built once and reused for every total key.
		this.rigo_tot = Util.formNum(3, n_rigo_tot);
		this.colonne_imponibili = colonne_imponibili;
		this.tolleranza = controllo_tolleranza;
	}
	
	/* LIQUIDATORE */
	
	@Override
	protected void preliquidaComponente () {
        // Each total key uses module "00000001", whatever the number of modules.
        for (int c = 0; c < colonne_imponibili.length; c++)
            inserisciCampo(quadro + rigo_tot + colonne_imponibili[c] + "00000001", 0.0);		
	}
	
	@Override
	protected void liquidaComponente () {

		// Sized to at least 3, but only the first colonne_imponibili.length slots are filled and
		// written.
		long[] totali = new long[Math.max(3, colonne_imponibili.length)];
		
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);

			// Stops before n_rigo_tot, so the total row is never added into its own total.
			for (int indriga = 1; indriga <= n_rigo_tot - 1; indriga++) {
				
				String riga = Util.formNum(3, indriga);

				for (int c = 0; c < colonne_imponibili.length; c++)
					totali[c] += L(quadro + riga + colonne_imponibili[c] + modulo);
			}
		}
		
		for (int c = 0; c < colonne_imponibili.length; c++) {
			String codice = quadro + rigo_tot + colonne_imponibili[c] + "00000001";
			inserisciCampo(codice, totali[c] );
			controllaUguaglianza(codice, totali[c], d.getInf().BLOCCANTE_NO_BP);
		}
		
		// controllo tolleranze-eccedenze immobiliari
		if ( tolleranza )  {
			// The tolerance figures are read from the calculated values of the first component.
			Liquidatore SezI  = componenti.elementAt(0);
			
			double tolleranzaTotale = SezI.getCalcolati().leggiDouble("tolleranzaTotale");
			// Each of the three figures is tested on its own, so message 4087 can be raised up to
			// three times.
			if ( tolleranzaTotale > 40.0 ) // conferma solo se tolleranza > 40
				DIA(d.getInf().CONFERMA, "4087", quadro, "");
			
			tolleranzaTotale = SezI.getCalcolati().leggiDouble("tolleranzaTotaleAgrario");
			if ( tolleranzaTotale > 40.0 ) 
				DIA(d.getInf().CONFERMA, "4087", quadro, "");
			
			tolleranzaTotale = SezI.getCalcolati().leggiDouble("tolleranzaTotaleDominicaleNonImponibile");
			if ( tolleranzaTotale > 40.0 ) 
				DIA(d.getInf().CONFERMA, "4087", quadro, "");
		}	
	}
	
	@Override
	public void liquida () {
		super.liquida();
	}	
	
}
