/*
 * Reuses SezioneCanoniConvenzionali unchanged except for condizione, which tests the value in
 * column 2 of the current row and module.
 */
package it.zallavo.entrate.sco.modUNICOPF2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2011.SezioneCanoniConvenzionali;

public class SezioneCanoniConvenzionaliPF extends SezioneCanoniConvenzionali {
	
	public SezioneCanoniConvenzionaliPF(ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		super(doc, quadro, numMaxMod, primaRiga, ultimaRiga);
	}	

	// vera se la colonna 2 non vale 8, 14, 15 o 3
	protected boolean condizione() {
        // The same column 2 code is read up to four times. For example, 14 fails at the second
        // test and returns false, while 0 passes all four and returns true.
        if (D(quadro+Riga+"002"+Modulo)!=8&&
        		D(quadro+Riga+"002"+Modulo)!=14&&
        		D(quadro+Riga+"002"+Modulo)!=15&&
        		D(quadro+Riga+"002"+Modulo)!=3){
        	return true;
        }
        return false;
	}
  }
