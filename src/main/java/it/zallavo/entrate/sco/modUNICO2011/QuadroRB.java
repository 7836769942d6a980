/*
 * Sums one imponibile column of the RB section over every data row and module and writes the total
 * into the total row of module 1. It then compares D of that field with the sum, and a mismatch
 * gets code 1018. Subclasses can change how each cell contributes by overriding calcolaImponibile.
 * When tolleranza is set, a first-component tolleranzaTotale above 60 gives code 4086.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Liquidatore;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

public class QuadroRB extends Quadro {
	
	protected int n_rigo_tot;
	String rigo_tot;

	protected String col_imponibile;
	/**
	 * Running sum held in a field. liquidaComponente does not reset it, so a further call adds to
	 * what was summed before.
	 */
	protected double imponibile = 0;

	boolean tolleranza;

	protected void preliquidaComponente() {

		inserisciCampo(quadro+rigo_tot+col_imponibile+"00000001",0.0);
	
	}//preliquidaComponente


	protected void liquidaComponente() {

		String codice;
		
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++){
		//---gestione delle righe base del quadro
			for (int indriga=1; indriga <= n_rigo_tot - 1; indriga++){
				calcolaImponibile(indriga,indmod);
			}//for indriga
		}//modelli

		codice=quadro+rigo_tot+col_imponibile+"00000001";
		inserisciCampo(codice, imponibile);
		if ( D(codice) != imponibile ) DIA(Costanti.BLOCCANTE_NO_BP,"1018",codice,S(codice),imponibile);

		if ( tolleranza ) {
			// leggo il valore di tolleranza
			Liquidatore SezI = componenti.elementAt(0);
			double tolleranzaTotale = SezI.getCalcolati().leggiDouble("tolleranzaTotale");
			if ( tolleranzaTotale > 60 ) DIA(Costanti.CONFERMA,"4086",quadro,"");
		}
	}//liquidaComponente

	/**
	 * Adds row indriga of module indmod to imponibile. An override must keep adding into that
	 * field, because liquidaComponente reads it after the loops.
	 */
	protected void calcolaImponibile(int indriga,int indmod) {
			imponibile += D(quadro+Util.formNum(3,indriga)+col_imponibile+Util.formNum(8,indmod));
	}

	
	//---costruttore
    public QuadroRB(ContenutoDocumento doc,String quadroDaLiquidare, int n_rigo_tot, boolean controllo_tolleranza ) {
		// Defaults the imponibile column to 8.
		this(doc, quadroDaLiquidare, n_rigo_tot, 8, controllo_tolleranza);
    }//costruttore

    //---costruttore
    public QuadroRB(ContenutoDocumento doc,String quadroDaLiquidare, int n_rigo_tot, int n_col_imponibile, boolean controllo_tolleranza ) {
		super(doc,"RB",quadroDaLiquidare);
	  
	    this.n_rigo_tot = n_rigo_tot;
	    rigo_tot = Util.formNum(3,n_rigo_tot);
	    
	    // Column number formatted to width 3, used in every field code this class builds.
	    col_imponibile = Util.formNum(3,n_col_imponibile); 
	    
	    tolleranza = controllo_tolleranza;

    }//costruttore
    
    
}//class
