/*
 * Raises a CONFERMA-level warning when the field named by PIVA is positive but column 001 of the
 * row is zero.
 */
package it.zallavo.entrate.sco.modUNICO2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;

public class RigaConservazioneDocumenti extends Riga {
	/**
	 * Holds a field code, used the same way as the row's own codes.
	 */
	protected String PIVA;
	protected boolean liqRN=false;

	public RigaConservazioneDocumenti(Trace d, ContenutoDocumento doc, String quadro, int riga, String PIVA, boolean liqRN) {
		super(d, doc, quadro, riga);
		this.PIVA=PIVA;
		this.liqRN=liqRN;
	}

	protected void liquidaComponente(){
		// Inizializzo i parametri
		String quadroRiga = quadro + Util.formNum(3, riga);
		String codice = quadroRiga + "001" + "00000001";
		String DGN="5518";
		// liqRN swaps diagnostic 5518 for 5984; the test itself does not change.
		if(liqRN)
			DGN="5984";
	
		// WARNING se è indicata la partita IVA deve essere compilato il campo del rigo
		if(L(codice)==0 && L(this.PIVA)>0){
			DIA(d.getInf().CONFERMA,DGN,codice,"");
		}
	}
}
