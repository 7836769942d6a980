/*
 * Sums one or two columns over every non-total row of every module of a return section, and checks
 * the results against the total row of module 1. The constructor builds the row and column parts
 * of the field keys. preliquidaComponente sets both totals to zero before any check runs.
 * liquidaComponente adds up the values through calcolaImponibile, writes and checks the totals,
 * and can also raise a confirm-level diagnostic when the first component's tolerance is exceeded.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.sco.modRedditi2020.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRB extends LiquidazioneGenerale {
	protected int n_rigo_tot;
	protected String rigo_tot;
	protected String col_imponibile_ordinario;
	/**
	 * Stays empty when the constructor gets column 0, and so adds nothing to the keys it is part
	 * of.
	 */
	protected String col_immobili_non_locati = "";
	/**
	 * Running sums that calcolaImponibile fills during liquidaComponente; they are not reset
	 * inside that method.
	 */
	protected double imponibile_ordinario = 0;
	protected double immobili_non_locati = 0;
	boolean tolleranza;
	
	public QuadroRB(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, 
			int n_col_imponibile_ordinario, boolean controllo_tolleranza) {
		// Passes 0 as the second column, which leaves col_immobili_non_locati empty.
		this(d,doc,quadroDaLiquidare,n_rigo_tot, n_col_imponibile_ordinario,0,controllo_tolleranza);
	}
	
	public QuadroRB(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int n_rigo_tot, 
			int n_col_imponibile_ordinario,int n_col_immobili_non_locati, boolean controllo_tolleranza) {
		super(d,doc,"RB",quadroDaLiquidare);
		
		this.n_rigo_tot = n_rigo_tot;
		this.rigo_tot = Util.formNum(3, n_rigo_tot);
		 
		this.col_imponibile_ordinario = Util.formNum(3, n_col_imponibile_ordinario);
		
		if (n_col_immobili_non_locati != 0)
			this.col_immobili_non_locati = Util.formNum(3, n_col_immobili_non_locati);
		tolleranza=controllo_tolleranza;
	}

	@Override
	protected void preliquidaComponente() {
		
		inserisciCampo(quadro + rigo_tot + col_imponibile_ordinario+"00000001",  0.0);
		// Both totals are declared as 0, so any codes placed on the total row can be found.
		inserisciCampo(quadro + rigo_tot + col_immobili_non_locati+"00000001",  0.0); // dichiarato a 0 x trovare eventuali codici appioppati
	}

	@Override
	protected void liquidaComponente() {
		
		for (int indmod = 1;indmod<=getNumMaxMod();indmod++) { 
			// Stops one row short of n_rigo_tot, so the total row is never added into its own sum.
			for (int indriga = 1;indriga<=(n_rigo_tot-1);indriga++) {
				
				calcolaImponibile(indriga, indmod);
				
			}
		}
		
		String codice = quadro + rigo_tot + col_imponibile_ordinario + "00000001";
		double calcolato = imponibile_ordinario;
		inserisciCampo(codice, calcolato);
		// A mismatch between the declared total and the computed one is blocking.
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		codice = quadro + rigo_tot + col_immobili_non_locati + "00000001";
		calcolato = immobili_non_locati;
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
		
		if (tolleranza) {
			// Reads the total tolerance from the first registered component, so that component
			// must already have stored "tolleranzaTotale".
			Liquidatore SezI = componenti.elementAt(0);
			double tolleranzaTotale= SezI.getCalcolati().leggiDouble("tolleranzaTotale");			
			// Only a total above 60 raises diagnostic 3102, and only at confirm level.
			if (tolleranzaTotale > 60)			
				DIA(d.getInf().CONFERMA, "3102",quadro,"");
		}
	}
	
	protected void calcolaImponibile (int indriga, int indmod) {
		imponibile_ordinario += D(quadro + Util.formNum(3, indriga) + col_imponibile_ordinario+Util.formNum(8,indmod));
		immobili_non_locati += D(quadro + Util.formNum(3, indriga) + col_immobili_non_locati+Util.formNum(8,indmod));
	}
}
