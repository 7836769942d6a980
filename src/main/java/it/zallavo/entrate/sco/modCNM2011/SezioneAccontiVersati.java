/*
 * Adds a rule to the inherited row checks: every row after primaRiga must hold a nonzero value in
 * at least one of the three columns named by numColonne.
 */
package it.zallavo.entrate.sco.modCNM2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;

public class SezioneAccontiVersati extends TotaliImporti {

	protected void controlli(String quadro, String riga, String modulo) {

		super.controlli(quadro, riga, modulo);
		
		String colonnaEccedenza=Util.formNum(3, numColonne[0]);
		String colonnaIacconto=Util.formNum(3, numColonne[1]);
		String colonnaIIacconto=Util.formNum(3, numColonne[2]);
		
		String codice = quadro + riga + colonnaIIacconto + modulo;

		if (!riga.equals(Util.formNum(3, primaRiga))){
			// When all three columns are zero, code 5703 is reported on the third column's field.
			if ( !(L(codice)!=0 || 
					L(quadro + riga + colonnaEccedenza + modulo)!=0 || 
					L(quadro + riga + colonnaIacconto + modulo)!=0 ))
					DIA(Costanti.CONFERMA, "5703", codice, "");
		}
	}

	public SezioneAccontiVersati(ContenutoDocumento doc, long numMaxMod) {
		super(doc, "NX",numMaxMod,56,62, new int[]{2,3,4},true);
	}
}
