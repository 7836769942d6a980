/*
 * Sums the ordinary taxable column and, if one is configured, the non-rented property column of RB
 * over every module and every row before the total row. calcolaImponibile adds each row into two
 * instance fields. liquidaComponente then writes both sums into the total row of module 1 and
 * checks them at blocking severity. When tolerance checking is on, message 4086 asks for
 * confirmation if the first component's total tolerance exceeds 60.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRB extends LiquidazioneGenerale {
	
	/* PROPRIETA' */
	protected int n_rigo_tot;
	
	protected String rigo_tot;
	            
	protected String col_imponibile_ordinario;
	
	/**
	 * Stays empty when the constructor gets 0, so the keys built from it have no column part.
	 */
	protected String col_immobili_non_locati= "";
	
	/**
	 * Running sum that only calcolaImponibile adds to. It starts at 0 and is not reset between
	 * calls.
	 */
	protected double imponibile_ordinario = 0;
	
	protected double immobili_non_locati = 0;
	
	boolean tolleranza;
	
	/* COSTRUTTORI */
	
	public QuadroRB(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, int n_col_imponibile_ordinario, boolean controllo_tolleranza) {
		// Passes 0 as the non-rented column, which leaves col_immobili_non_locati empty.
		this(d, doc, quadroDaLiquidare, n_rigo_tot, n_col_imponibile_ordinario, 0, controllo_tolleranza);
	}
	
	public QuadroRB(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, int n_col_imponibile_ordinario, int n_col_immobili_non_locati, boolean controllo_tolleranza) {
		super(d, doc, "RB", quadroDaLiquidare);
		this.n_rigo_tot = n_rigo_tot;
		this.rigo_tot = Util.formNum(3, n_rigo_tot);
		
		this.col_imponibile_ordinario = Util.formNum(3, n_col_imponibile_ordinario);
		// A column number of 0 means the column is absent, so the field keeps its default value.
		if ( n_col_immobili_non_locati != 0)
			this.col_immobili_non_locati = Util.formNum(3, n_col_immobili_non_locati);
		this.tolleranza = controllo_tolleranza;
	}

	/* LIQUIDATORE */
	
	@Override
	protected void preliquidaComponente () {
        
		// i totali sono privi di modulo nei campi di input, li inizializzo a 0
		inserisciCampo(quadro + rigo_tot + col_imponibile_ordinario + "00000001", 0.0);
		// Seeded with 0 like the ordinary total, even when the column part is empty.
		inserisciCampo(quadro + rigo_tot + col_immobili_non_locati + "00000001", 0.0);
	
	}

	@Override
	protected void liquidaComponente () {

		String codice;
		
		double calcolato;
		
		// calcolo imponibili
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			
			for (int indriga = 1; indriga <= n_rigo_tot - 1; indriga++) {
				
				calcolaImponibile(indriga, indmod); 
	
			}
		}
		
		// scrittura imponibile ordinario		
		codice = quadro + rigo_tot + col_imponibile_ordinario + "00000001";
		// The sums are complete only here, after every module and row has passed through
		// calcolaImponibile.
		calcolato = imponibile_ordinario;	
		inserisciCampo(codice, calcolato );
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
				
		codice = quadro + rigo_tot + col_immobili_non_locati + "00000001";
		calcolato = immobili_non_locati;	
		inserisciCampo(codice, calcolato );
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// controllo tolleranze-eccedenze immobiliari
		if ( tolleranza )  {
			
			Liquidatore SezI  = componenti.elementAt(0);
			
			double tolleranzaTotale = SezI.getCalcolati().leggiDouble("tolleranzaTotale");
			// Threshold is 60 here. Only the total tolerance figure is checked.
			if ( tolleranzaTotale > 60.0 ) // conferma solo se tolleranza > 60
				DIA(d.getInf().CONFERMA, "4086", quadro, "");
		}
	}
	
	/**
	 * Adds one row of one module into both sums. For example, indriga 2 and indmod 1 read the
	 * row-2 field of module 1 in each column.
	 */
	protected void calcolaImponibile(int indriga, int indmod){
		
		imponibile_ordinario += D(quadro + Util.formNum(3, indriga) + col_imponibile_ordinario + Util.formNum(8, indmod)); 
		immobili_non_locati += D(quadro + Util.formNum(3, indriga) + col_immobili_non_locati + Util.formNum(8, indmod)); 

	}
}
