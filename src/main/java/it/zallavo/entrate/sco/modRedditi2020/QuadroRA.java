/*
 * Builds totals for the RA section. It adds up each configured column over rows 1 to n_rigo_tot −
 * 1 across every module, then writes and checks each total on the total row of module 00000001.
 * When the tolerance check is enabled, it also reads four tolerance amounts computed by the first
 * component and calls DIA with code 3101 for each one above 40.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRA extends LiquidazioneGenerale {
	int n_rigo_tot;
	String rigo_tot;
	String[] colonne_imponibili;
	boolean tolleranza;
	/**
	 * Holds one running total per entry of colonne_imponibili, at the same index.
	 */
	long[] totali;
	
	public QuadroRA(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, String[] colonne_imponibili, boolean controllo_tolleranza) {
		super(d,doc,"RA",quadroDaLiquidare);
		this.n_rigo_tot = n_rigo_tot;
		this.rigo_tot = Util.formNum(3, n_rigo_tot);
		this.colonne_imponibili = colonne_imponibili;
		this.tolleranza = controllo_tolleranza;
		this.totali = new long[colonne_imponibili.length];
	}
	
	/**
	 * The totals are reset only here; liquidaComponente adds to them with +=, so skipping this
	 * step would add on top of earlier totals.
	 */
	protected void preliquidaComponente() {
			for (int c=0; c<this.colonne_imponibili.length; c++) {
				inserisciCampo( this.quadro+this.rigo_tot+this.colonne_imponibili[c]+"00000001" , 0.0);
				this.totali[c] = 0;
			}
	}
	
	protected void liquidaComponente() {
		for (int indmod=1; indmod<=this.getNumMaxMod(); indmod++) {
		String modulo = Util.formNum( 8, indmod);
			// The loop stops before n_rigo_tot, so the total row itself is never added into its
			// own sum.
			for (int indriga=1; indriga<=this.n_rigo_tot-1; indriga++) {
				String riga = Util.formNum( 3, indriga);
				for (int c=0; c<this.colonne_imponibili.length; c++) {
					this.totali[c] += L(this.quadro+riga+this.colonne_imponibili[c]+modulo);
				}
			}
		}
		// scrivo i campi sul calcolato
		for (int c = 0; c<this.colonne_imponibili.length; c++) {
			String codice = this.quadro+this.rigo_tot+this.colonne_imponibili[c]+"00000001";
				inserisciCampo(codice, this.totali[c]);
				controllaUguaglianza(codice, this.totali[c], d.getInf().BLOCCANTE_NO_BP);
		}
		if (this.tolleranza) {
			// The four tolerance values are read from component 0, so that component must have
			// computed them before this method runs.
			Liquidatore SezI = this.componenti.elementAt(0);
			double tolleranzaTotale = SezI.getCalcolati().leggiDouble("tolleranzaTotale");
			
			if(tolleranzaTotale > 40)
				DIA(d.getInf().CONFERMA, "3101", this.quadro, "");
			
			tolleranzaTotale = SezI.getCalcolati().leggiDouble("tolleranzaTotaleAgrario");
			
			if(tolleranzaTotale > 40)
				DIA(d.getInf().CONFERMA, "3101", this.quadro, "");
			
			tolleranzaTotale = SezI.getCalcolati().leggiDouble("tolleranzaTotaleDominicaleNonImponibile");
			
			if(tolleranzaTotale > 40)
				DIA(d.getInf().CONFERMA, "3101", this.quadro, "");
			
			tolleranzaTotale = SezI.getCalcolati().leggiDouble("tolleranzaTotaleAgrarioNonImponibile");
			
			if(tolleranzaTotale > 40)
				DIA(d.getInf().CONFERMA, "3101", this.quadro, "");				

		}
	}
	
	public void liquida() {
		super.liquida();
	}
}
