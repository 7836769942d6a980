/*
 * Checks the value in the field named by casellaTrust against whether PN and RN are filled, and
 * raises a blocking diagnostic on each mismatch. The checks are independent, so value 2 with PN
 * empty and RN filled yields both 5574 and 5575.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class Trust extends Sezione {

	private String casellaTrust;
	private String casella_PN;
	private String casella_RN;

	public Trust (Trace d, ContenutoDocumento doc, String quadro, String casellaTrust, String casella_PN, String casella_RN)
	{
	  super(d,doc, quadro);
		this.casellaTrust = casellaTrust;
		this.casella_PN = casella_PN;
		this.casella_RN = casella_RN;
   }
	
	protected void liquidaComponente()
	{

		String codice = casellaTrust;
		if ((L(codice) == 2 || L(codice) == 3) && L(casella_PN) == 0 )
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,  "5574", restituisciCodiceCampo("XX"+codice), S(codice),   "0" );
		}
		// Values above 3 fall outside both this check and the previous one, so PN is not tested
		// for them.
		if ((L(codice) == 0 || L(codice) == 1) && L(casella_PN) != 0 )
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,  "5576", restituisciCodiceCampo("XX"+codice), S(codice),  "");
		}
		if (L(codice) == 2 && L(casella_RN) != 0 )
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,  "5575", restituisciCodiceCampo("XX"+codice), S(codice),   "");
		}
		

	}

  
}
