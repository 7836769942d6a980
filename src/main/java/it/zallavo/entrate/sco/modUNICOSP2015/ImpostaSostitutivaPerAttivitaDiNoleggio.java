/*
 * Computes a 20 percent substitute tax: column 002 of the first row gets column 001 times 0.20,
 * rounded, so 1234 gives 247, and the result is checked with blocking severity.
 */
package it.zallavo.entrate.sco.modUNICOSP2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class ImpostaSostitutivaPerAttivitaDiNoleggio extends Sezione { 
	protected void liquidaComponente() {
		long calcolato = 0;	
		
		String riga = Util.formNum(3,primaRiga);
		String codice = quadro + riga+"002"+"00000001";
		calcolato = Math.round(L(quadro + riga+"001"+"00000001")*0.20);
		
		inserisciCampo(codice,calcolato);
		controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);	
	}

	public ImpostaSostitutivaPerAttivitaDiNoleggio(Trace d,ContenutoDocumento doc,String quadro, long numMod, int primaRiga) {		
		// The section code passed up is always RQ, whatever quadro is given.
		super(d,doc,"RQ",primaRiga);
	}
}
