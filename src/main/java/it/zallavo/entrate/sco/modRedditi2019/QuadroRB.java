/*
 * Totals quadro RB. For every module up to getNumMaxMod and every row above the total row, it adds
 * the ordinary taxable column and the optional unlet-property column into two running fields. It
 * then writes both sums at the total row of module 1 and checks the declared values against them
 * with a blocking severity. preliquidaComponente zeroes those two total fields first. When
 * tolerance checking is on, it also reads tolleranzaTotale from the first component's calculated
 * values.
 */
package it.zallavo.entrate.sco.modRedditi2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

// RB - Liquidazione quadro RB

public class QuadroRB extends LiquidazioneGenerale {
	
	/**
	 * Row that holds the totals; only rows 1 to n_rigo_tot-1 are summed, so a value of 5 sums rows
	 * 1 to 4.
	 */
	protected int n_rigo_tot;
	protected String rigo_tot;
	
	protected String col_imponibile_ordinario;
	protected String col_immobili_non_locati = "";
	/**
	 * Running sums filled by calcolaImponibile; they start at zero and liquidaComponente never
	 * resets them.
	 */
	protected double imponibile_ordinario = 0d;
	protected double immobili_non_locati = 0d;
	boolean tolleranza;
	
	
	public QuadroRB(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, int n_col_imponibile_ordinario, boolean controllo_tolleranza) {
		// Delegates with unlet-property column 0, so col_immobili_non_locati keeps its empty
		// default.
		this(d, doc, quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario, 0, controllo_tolleranza);
	}
	
	public QuadroRB(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, int n_col_imponibile_ordinario,int n_col_immobili_non_locati , boolean controllo_tolleranza) { 
		
	super(d, doc ,"RB",quadroDaLiquidare);
		
	this.n_rigo_tot = n_rigo_tot;
	this.rigo_tot =  Util.formNum(3, n_rigo_tot); 
	
	this.col_imponibile_ordinario = Util.formNum(3, n_col_imponibile_ordinario);
	// A column number of 0 means the quadro has no unlet-property column, and no code is built for
	// it.
	if (n_col_immobili_non_locati!=0){
		col_immobili_non_locati = Util.formNum(3, n_col_immobili_non_locati);
	}
	
	this.tolleranza = controllo_tolleranza;	
}

	
	protected void preliquidaComponente() { 
		//inizializzo le variabili del quadro liquidato
		
		inserisciCampo(this.quadro+rigo_tot+col_imponibile_ordinario+"00000001", 0d);
		inserisciCampo(this.quadro+rigo_tot+col_immobili_non_locati+"00000001", 0d);
	
		return;
	}
	

	protected void liquidaComponente() { 
		
		
		int rigo = n_rigo_tot;
		//Calcolo ed inserisco gli imponibili totali
		for ( int indmod = 1; indmod <= getNumMaxMod(); indmod++ ) {
			// The loop stops one row short of the total row, so the declared total is never added
			// into its own sum.
			for ( int indriga = 1; indriga <= rigo-1; indriga++ ) {
				calcolaImponibile(indriga, indmod);
					
			}
		}
		String codice = this.quadro+rigo_tot+col_imponibile_ordinario+"00000001";
		double calcolato = this.imponibile_ordinario;
		inserisciCampo(codice, calcolato); 
		// Writing the field first and then comparing reports a blocking error when the declared
		// total differs from the sum of the rows.
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = this.quadro+rigo_tot+col_immobili_non_locati+"00000001";
		calcolato = this.immobili_non_locati;
		inserisciCampo(codice, calcolato); 
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
	
		// Only a warning needing confirmation (3102), not a block, and only when the tolerance
		// accumulated by the first component exceeds 60.
		if (this.tolleranza) {
			Liquidatore SezI = componenti.elementAt(0);
			double tolleranzaTotale = SezI.getCalcolati().leggiDouble("tolleranzaTotale");
			if (tolleranzaTotale > 60d) //DIA 3102
				DIA (d.getInf().CONFERMA, "3102", this.quadro, "");
				
		}
		return;
	}
	
	// Procedo a sommare in due variabili (imponibile ordinario e immobili non locati) gli imponibili dei singoli moduli per le singole righe
	protected void calcolaImponibile(int indriga, int indmod){
		// Field code is quadro, the three-character row, the column and the eight-character
		// module, e.g. row 2 of module 3 yields quadro + formNum(3,2) + column + formNum(8,3).
		this.imponibile_ordinario = this.imponibile_ordinario + D(this.quadro+Util.formNum(3, indriga)+col_imponibile_ordinario+Util.formNum(8, indmod));
		this.immobili_non_locati = this.immobili_non_locati + D (this.quadro+Util.formNum(3, indriga)+col_immobili_non_locati+Util.formNum(8, indmod));
		}
	
	
	
}
