/*
 * Computes the single-row RQ tax on final inventories: column 002 is 11.5% of column 001, rounded,
 * and checked at blocking level.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneImpostaSostitutivaRimanenzeFinali extends Sezione{

    protected void liquidaComponente()
    {
        long calcolato = 0;

        String riga = Util.formNum(3,primaRiga);
        String codice = quadro+riga+"002"+"00000001";
        //calcolo imposta
        calcolato = Math.round(L(quadro+riga+"001"+"00000001")*0.115);
        inserisciCampo(codice,calcolato);
        controllaMoltiplicazione(codice,calcolato,d.getInf().BLOCCANTE_NO_BP);
    }
	
	public SezioneImpostaSostitutivaRimanenzeFinali(Trace d, ContenutoDocumento doc, int primaRiga)
	{
	    super(d, doc, "RQ", primaRiga);
	}
}
