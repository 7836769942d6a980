/*
 * Totals columns 9 and 10 of the RA section over every data row and module and writes both sums
 * into the total row of module 1. preliquidaComponente sets both total fields to 0.0. When
 * tolleranza is set, tolerance totals are read from the first registered component and checked
 * against fixed limits.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRA extends Quadro {

	/**
	 * Data rows are 1 to n_rigo_tot-1; rigo_tot holds this number formatted to width 3 for field
	 * codes.
	 */
	int n_rigo_tot;
	String rigo_tot;
	boolean tolleranza;
	
	protected void preliquidaComponente() {

		inserisciCampo(quadro+rigo_tot+"009"+"00000001",0.0);
		inserisciCampo(quadro+rigo_tot+"010"+"00000001",0.0);
	
	}//preliquidaComponente


	protected void liquidaComponente() {

		long totale_dominicale;
		long totale_agrario;
		String codice;
		
		totale_dominicale = 0;
		totale_agrario = 0;
		
		// Example: with two modules and n_rigo_tot 5, rows 1–4 of both modules, eight cells per
		// column, feed each sum.
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++){
			//---gestione delle righe base del quadro
			for (int indriga=1; indriga<=n_rigo_tot-1; indriga++){
				totale_dominicale += L(quadro+Util.formNum(3,indriga)+"009"+Util.formNum(8,indmod));
				totale_agrario += L(quadro+Util.formNum(3,indriga)+"010"+Util.formNum(8,indmod));
			}//for indriga
		}//modelli

		codice=quadro+rigo_tot+"009"+"00000001";
		inserisciCampo(codice, totale_dominicale);
		// A mismatch here uses BLOCCANTE_NO_BP, not CONFERMA, with code 1018.
		if ( D(codice) != totale_dominicale ) DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),totale_dominicale);

		codice=quadro+rigo_tot+"010"+"00000001";
		inserisciCampo(codice, totale_agrario);
		if ( D(codice) != totale_agrario ) DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),totale_agrario);
		
		if ( tolleranza ) {
			// leggo il valore di tolleranza
			Liquidatore SezI = componenti.elementAt(0);
			double tolleranzaTotale = SezI.getCalcolati().leggiDouble("tolleranzaTotale");
			if ( tolleranzaTotale > 75 ) DIA(Costanti.CONFERMA,"4087",quadro,"");
				
			tolleranzaTotale = SezI.getCalcolati().leggiDouble("tolleranzaTotaleAgrario");
			if ( tolleranzaTotale > 50 ) DIA(Costanti.CONFERMA,"4088",quadro,"");
		}
	}//liquidaComponente

	
  //---costruttore
    public QuadroRA(ContenutoDocumento doc,String quadroDaLiquidare, int n_rigo_tot, boolean controllo_tolleranza ) {
		super(doc,"RA",quadroDaLiquidare);
	  
	    this.n_rigo_tot = n_rigo_tot;
	    rigo_tot = Util.formNum(3,n_rigo_tot);
	    tolleranza = controllo_tolleranza;

    }//costruttore

	/**
	 * Only delegates to the superclass.
	 */
	@Override
	public void liquida() {
			// ------	reddito dominicale/agrario.
			super.liquida();
	}
    
}//class
