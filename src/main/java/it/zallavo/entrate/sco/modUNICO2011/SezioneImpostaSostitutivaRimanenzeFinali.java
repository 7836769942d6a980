/*
 * Fills and checks one RQ row at primaRiga, reading only module 00000001 and passing the rounded
 * product to the shared Sezione helpers.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

/**
 * Single row: column 2 is 11.5% of column 1, rounded, e.g. 1000 becomes 115.
 */
public class SezioneImpostaSostitutivaRimanenzeFinali extends Sezione 
{
	protected void liquidaComponente() 
	{
		long calcolato = 0;
		
		// (8) 11,50 % di (7) 
		String riga = Util.formNum(3, primaRiga);
		String codice = quadro + riga + "002" + "00000001";
		calcolato = Math.round(L(quadro + riga + "001" + "00000001") * 0.115);
		// The computed value is recorded before the check, so controllaMoltiplicazione works on
		// the field just set.
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
	}
	
	public SezioneImpostaSostitutivaRimanenzeFinali(ContenutoDocumento doc, int primaRiga)
	{
		// The quadro is always RQ; callers choose only the row.
		super(doc, "RQ", primaRiga);
	}
}
