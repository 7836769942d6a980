/*
 * Checks four consecutive RQ rows in module 00000001. The first three rows each carry 6% of column
 * 001 in column 002. The fourth row carries the sum of those three 002 values. Each 002 is set
 * before the total reads it back, so the steps must keep this order.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaSostitutivaRiallineamentiCivileFiscale extends Sezione {
    
	protected void liquidaComponente()
	{	
		String riga = Util.formNum(3, primaRiga);

		// 002 = 001*6%	prima riga
		String codice = quadro + riga + "002" + "00000001";
		// For example, 50000 in column 001 gives 3000.
		long calcolato = Math.round( L(quadro + riga + "001" + "00000001") * 0.06);
		inserisciCampo(codice, calcolato);
		
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		riga = Util.formNum(3, primaRiga + 1);
		// 002 = 001*6%	seconda riga
		codice = quadro + riga + "002" + "00000001";
		calcolato = Math.round( L(quadro + riga + "001" + "00000001") * 0.06 );
		inserisciCampo(codice, calcolato);
		
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		riga = Util.formNum(3, primaRiga + 2);
		// 002 = 001*6%	terza riga
		codice = quadro + riga + "002" + "00000001";
		calcolato = Math.round( L(quadro + riga + "001" + "00000001") * 0.06 );
		inserisciCampo(codice, calcolato);
		
		controllaMoltiplicazione(codice, calcolato, ((InfUnico) d.getInf()).BLOCCANTE_NO_BP);

		riga = Util.formNum(3, primaRiga + 3);
		// 002 = 002 riga 1 + 002 riga 2 + 002 riga 3
		codice = quadro + riga + "002" + "00000001";
		// Reads the three 002 values set above; for 3000, 1200 and 600 the total is 4800.
		calcolato = L(quadro + Util.formNum(3, primaRiga) + "002" + "00000001") +
		L(quadro + Util.formNum(3, primaRiga + 1 ) + "002" + "00000001") +
		L(quadro + Util.formNum(3, primaRiga + 2 ) + "002" + "00000001");
		inserisciCampo(codice, calcolato);

		// The total is checked by direct comparison, reporting code 1018 with the declared and
		// computed values when they differ.
		if ( L(codice) != calcolato )
			DIA( ((InfUnico) d.getInf()).BLOCCANTE_NO_BP, "1018", codice, S(codice), calcolato );
	}
	
	/**
	 * The quadro is fixed to RQ, and primaRiga is the first of the four rows.
	 */
	public SezioneImpostaSostitutivaRiallineamentiCivileFiscale(Trace d, ContenutoDocumento doc, int primaRiga ){
		super(d, doc, "RQ", primaRiga);
	}

}
