/*
 * Builds two subtotals for a block of rows starting at primaRiga and then runs a third check. Rows
 * primaRiga to primaRiga+8 are summed into primaRiga+9, and rows primaRiga+10 to primaRiga+17 into
 * primaRiga+18. Each sum is written, then checked with the count of nonzero addends as tolerance.
 * Finally MaggioreSommaColonne runs on row primaRiga+20.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class DatiBilancio extends Sezione {
	/**
	 * Kept here because the two-argument super constructor takes no row, and every offset below is
	 * measured from it.
	 */
	private int primaRiga;
	private boolean UPF;
	
	
	public DatiBilancio(ContenutoDocumento doc, String quadro, int primaRiga) {
		this(doc, quadro, primaRiga, false);
	}
	
	public DatiBilancio(ContenutoDocumento doc, String quadro, int primaRiga, boolean UPF) {
		super(doc, quadro);
		
		this.primaRiga = primaRiga;
		this.UPF = UPF;
	}	
	
	protected void liquidaComponente() {
		
		double calcolato = 0;
		int tolleranza = 0;
		int indriga = primaRiga;
		String riga, colonna;

		// Prima fase: somma delle righe da primaRiga a primaRiga+8, riportata in primaRiga+9
		while (indriga <= primaRiga + 8) {
			riga = Util.formNum(3, indriga);
			
			if (indriga == primaRiga+1)
				colonna = "002";
			else
				colonna = "001";
				
			if (D(quadro + riga + colonna + "00000001") != 0) {
				calcolato += D(quadro + riga + colonna + "00000001");
				// Only nonzero addends are counted, so three filled rows pass a tolerance of 3.
				tolleranza++;
			}
			
			indriga++;
		}
		
		String codice = quadro + Util.formNum(3, primaRiga+9) + "001" + "00000001";
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA, tolleranza);

		// Seconda fase: somma delle righe da primaRiga+10 a primaRiga+17, riportata in primaRiga+18
		calcolato = 0;
		tolleranza = 0;
		indriga = primaRiga+10; 
		
		while (indriga <= primaRiga+17) {
			riga = Util.formNum(3, indriga);

			// With UPF, the first row of the second group is read from column 002. The
			// four-argument constructor sets UPF; the three-argument one leaves it false.
			if (UPF && (indriga == primaRiga+10)) 
				colonna = "002";
			else
				colonna = "001";
				
			if (D(quadro + riga + colonna + "00000001") != 0) {
				calcolato += D(quadro + riga + colonna + "00000001");
				tolleranza++;
			}
			
			indriga++;
		}

		codice = quadro + Util.formNum(3, primaRiga+18) + "001" + "00000001";
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.CONFERMA, tolleranza);
		
		// Runs only after both subtotals have been written.
		Riga r = new MaggioreSommaColonne(doc, quadro, primaRiga+20, 2, Costanti.CONFERMA);
		r.liquida();
	}
}
