/*
 * Checks the EC section, which the caller splits into three sections by giving each section's
 * total row. First, each data row is checked for balance between the difference of columns 3 and 4
 * and the difference of columns 1 and 2. Next, each section's four column totals are recomputed
 * into its total row. The three section totals are then summed into the row after the third total
 * row, and the row after that gets column 1 minus column 2 of that sum. Each computed value is
 * passed to inserisciCampo and compared with L of the same code; a mismatch goes to DIA with code
 * 1018.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Quadro;

/*Classe di controllo per il quadro EC*/

public class QuadroEC extends Quadro {

	/**
	 * Section I's data rows are 1 to this value minus one, and section II starts right after it;
	 * the other two fields bound sections II and III the same way.
	 */
	int ultima_riga_sezione_I;
	int ultima_riga_sezione_II;
	int ultima_riga_sezione_III;
	
	protected void liquidaComponente() {

		long calcolato=0;
		// Outside assistance mode, an EC section in a declaration without an RF section is
		// reported with code 5518.
		if ( Costanti.ASSISTENZA == false ) {
			if ( !doc.esisteQuadro("RF") && doc.esisteQuadro("EC") ) DIA(Costanti.CONFERMA,"5518",quadro,"","");
		}

		// Controllo sezione 1
		controllaSezione(1,ultima_riga_sezione_I-1,true);
		
		// Controllo sezione 2
		controllaSezione(ultima_riga_sezione_I+1,ultima_riga_sezione_II-1,true);
		
		// Controllo sezione 3
		controllaSezione(ultima_riga_sezione_II+1,ultima_riga_sezione_III-1,false);
		
		String colonna="";
		
		// controllo totali globali per colonna
		for (int indcol = 1; indcol <= 4; indcol++) {
			colonna=Util.formNum(3,indcol);
			// Only module 00000001 is read. Example: section totals of 100, 50 and 20 in one
			// column give 170 in the grand-total row.
			calcolato = L(quadro+Util.formNum(3,ultima_riga_sezione_I)+colonna+"00000001") + 
				L(quadro+Util.formNum(3,ultima_riga_sezione_II)+colonna+"00000001") +
				L(quadro+Util.formNum(3,ultima_riga_sezione_III)+colonna+"00000001");
			String codice = quadro+Util.formNum(3,ultima_riga_sezione_III+1)+colonna+"00000001";
			inserisciCampo( codice, calcolato);
			if ( L(codice) != calcolato) DIA(Costanti.CONFERMA,"1018",codice,S(codice),calcolato);
		}

		// controllo imposte
		String codice = quadro+Util.formNum(3,ultima_riga_sezione_III+2)+"001"+"00000001";
		calcolato = L(quadro+Util.formNum(3,ultima_riga_sezione_III+1)+"001"+"00000001")
			- L(quadro+Util.formNum(3,ultima_riga_sezione_III+1)+"002"+"00000001");
		inserisciCampo( codice, calcolato);
		// This row allows a difference of 1 either way, while the grand column totals above must
		// match exactly.
		if ( Math.abs(L(codice) - calcolato) > 1 ) DIA(Costanti.CONFERMA,"1018",codice,S(codice),calcolato);
	}


  //---costruttore
    public QuadroEC(ContenutoDocumento doc,String quadroDaLiquidare,
    	int ultima_riga_sezione_I, int ultima_riga_sezione_II, int ultima_riga_sezione_III ) {
		super(doc,"EC",quadroDaLiquidare);
	  
	    this.ultima_riga_sezione_I = ultima_riga_sezione_I;
	    this.ultima_riga_sezione_II = ultima_riga_sezione_II;
	    this.ultima_riga_sezione_III = ultima_riga_sezione_III;

    }//costruttore
	
	/**
	 * Checks data rows primaRiga..ultimaRiga and writes the column totals into row ultimaRiga+1.
	 * With civileMaggioreFiscale true, column 3 must not be below column 4 (codes 5510 and 5503);
	 * with false, the columns swap roles (codes 5521 and 5514).
	 */
	private void controllaSezione(int primaRiga, int ultimaRiga, boolean civileMaggioreFiscale) {

		String riga="", colonna="";
		long calcolato1=0, calcolato2=0;
		
		// controllo quadratura
		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
			riga=Util.formNum(3,indriga);
			// The column named in reports starts as 4, becomes 3 if column 3 is positive, and goes
			// back to 4 if column 4 is positive, so column 4 wins when both are positive.
			colonna="004";
			if ( L(quadro+riga+"003"+"00000001") > 0 ) colonna="003";
			if ( L(quadro+riga+"004"+"00000001") > 0 ) colonna="004";
			String coderr, coderr1;
			if ( civileMaggioreFiscale ) {
				calcolato1 = L(quadro+riga+"003"+"00000001") - L(quadro+riga+"004"+"00000001");
				coderr="5510";
				coderr1="5503";
			}else{
				calcolato1 = L(quadro+riga+"004"+"00000001") - L(quadro+riga+"003"+"00000001");
				coderr="5521";
				coderr1="5514";
			}
			// A negative difference is reported on its own. A non-negative one is compared with
			// column 1 minus column 2, allowing a gap of 1. Example: columns 3 and 4 of 500 and
			// 200 give 300, and columns 1 and 2 of 1000 and 701 give 299, which is accepted.
			if ( calcolato1 < 0 ) {
				DIA(Costanti.CONFERMA,coderr, quadro+riga+colonna+"00000001","");
			}else{
				calcolato2 = L(quadro+riga+"001"+"00000001")
					- L(quadro+riga+"002"+"00000001");
				// !!! Attenzione se si volesse effettuare un controllo appropriato occorrerebbe traformare in double il result 3
				if ( Math.abs(calcolato1 - calcolato2) > 1 ) DIA(Costanti.CONFERMA,coderr1,quadro+riga+colonna+
					"00000001",Util.format(calcolato2),calcolato1);
			}
		}
		// controllo sommatoria
		int tolleranza=0;
		// The tolerance counts every non-zero cell summed and is not reset between columns.
		// Example: three non-zero cells in column 1 and two in column 2 let column 2's total
		// differ by up to 5.
		for (int indcol = 1; indcol <= 4; indcol++) {
			calcolato1=0;
			colonna=Util.formNum(3,indcol);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				riga=Util.formNum(3,indriga);
				if (L(quadro+riga+colonna+"00000001") != 0 ) {
					calcolato1 += L(quadro+riga+colonna+"00000001");
					tolleranza++;
				}
			}
			// The total row lies directly after the last data row of the section.
			String codice = quadro+Util.formNum(3,ultimaRiga+1)+colonna+"00000001";
			inserisciCampo( codice, calcolato1);
			if ( Math.abs(L(codice) - calcolato1) >  tolleranza ) DIA(Costanti.CONFERMA,"1018",codice,S(codice),calcolato1);
		}
	}

}//class
