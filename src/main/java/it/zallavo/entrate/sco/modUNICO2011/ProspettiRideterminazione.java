/*
 * Validates a revaluation section for every module up to getNumMaxMod. If any row of the section
 * exists in a module, column 001 of the first row must be filled. Column 004 of the relevant row
 * is computed as the lower of columns 002 and 003, then stored and compared. In each of the next
 * three rows, column 005 may not exceed the lower of that row's columns 003 and 004. In the
 * seven-row layout, those three column-005 values are also totalled into the last row.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class ProspettiRideterminazione extends Sezione {
	int rigaRilevante;
	boolean trasparenza = false;
	
	public ProspettiRideterminazione(ContenutoDocumento doc, String quadro, long numMaxMod,
					 int primaRiga, int ultimaRiga) {
		super(doc,quadro,numMaxMod,primaRiga,ultimaRiga);
		// A span of six rows between first and last (e.g. 10 to 16) marks the seven-row layout. It
		// moves the relevant row to 12 and enables the total in row 16. Otherwise the relevant row
		// is primaRiga+1.
		if (ultimaRiga - primaRiga == 6)
			trasparenza = true;
		if (trasparenza)
			rigaRilevante = primaRiga+2;
		else
			rigaRilevante = primaRiga+1;
	}

	protected void liquidaComponente() {
		
		String modello, codice, riga;
		double calcolato = 0;
		
		for (int indmod=1; indmod<=getNumMaxMod(); indmod++) {
		
			modello = Util.formNum(8, indmod);
			
			codice = quadro + Util.formNum(3, primaRiga)+"001"+modello; 
		        boolean esisteSezione=false;
			// Stops at the first row found in this module.
			for (int r=primaRiga; r<=ultimaRiga && !esisteSezione; r++)
				if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3,r), modello))
					esisteSezione=true;
					
			if (esisteSezione && L(codice)==0)
				DIA(Costanti.CONFERMA, "1016" , codice, "" , "");

			// Controllo fondo di riferimento riservato
			codice = quadro + Util.formNum(3, rigaRilevante)+"004"+modello; 
			calcolato = Math.min(D(quadro + Util.formNum(3, rigaRilevante)+"002"+modello),
					    D(quadro + Util.formNum(3, rigaRilevante)+"003"+modello));
			inserisciCampo(codice,calcolato);
			controllaUguaglianza(codice, calcolato, Costanti.CONFERMA);

			long totale=0;
			// Controllo Revisione valore
			for (int r=rigaRilevante+1; r<=rigaRilevante+3; r++) {
			
				riga = Util.formNum(3,r);

				codice = quadro + riga+"005"+modello; 
				calcolato = Math.min(D(quadro + riga+"003"+modello),
					    D(quadro + riga+"004"+modello));
				if (L(codice) > calcolato) 
					DIA(Costanti.CONFERMA, "1027" , codice, S(codice), calcolato);

				totale += L(quadro + riga+"005"+modello);
			}
			
			if (trasparenza) {
				codice = quadro + Util.formNum(3, primaRiga+6)+"001"+modello;
				// Example with primaRiga 10: column 005 of rows 13–15 plus column 001 of row 11
				// goes into column 001 of row 16.
				totale = L(quadro + Util.formNum(3, primaRiga+1)+"001"+modello) + totale;
				inserisciCampo(codice, totale);
				controllaUguaglianza(codice, totale, Costanti.CONFERMA);
			}

		
		}
	}
}
