/*
 * Checks and fills one three-row block of tax losses in module numMod of a quadro. Rows primaRiga
 * and primaRiga+1 each hold an amount in column 001 and a carry-forward amount in column 002, and
 * row primaRiga+2 holds their totals. liquidaComponente builds the keys, checks each carry-forward
 * against its amount, then writes and compares both totals.
 */
package it.zallavo.entrate.sco.modRSP2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class PerditeFiscali  extends Sezione
{	
	String perdite_limitate_importo = "";
	String perdite_limitate_importo_riportabile = "";
	String perdite_piene_importo = "";
	String perdite_piene_importo_riportabile = "";
    String totale_importo = "";	
	String totale_importo_riportabile = "";
	long moduloCorrente;	

	public PerditeFiscali(Trace d, ContenutoDocumento doc, String quadro,  long numMod, int primaRiga) {
		  super(d, doc, quadro, numMod, primaRiga);
		  moduloCorrente = numMod;
	}	
	
	protected void liquidaComponente()
	{
		String numMod = Util.formNum(8,moduloCorrente) ;	
		
		perdite_limitate_importo            = quadro + Util.formNum(3,primaRiga  ) + "001" + numMod;
		perdite_limitate_importo_riportabile= quadro + Util.formNum(3,primaRiga  ) + "002" + numMod;

		perdite_piene_importo               = quadro + Util.formNum(3,primaRiga+1) + "001" + numMod;
		perdite_piene_importo_riportabile   = quadro + Util.formNum(3,primaRiga+1) + "002" + numMod;

		totale_importo                      = quadro + Util.formNum(3,primaRiga+2) + "001" + numMod;
		totale_importo_riportabile          = quadro + Util.formNum(3,primaRiga+2) + "002" + numMod;
				
		// Only a carry-forward that is strictly greater than its amount gives code 5271 or 5272.
		// Equal values pass.
		if(L(perdite_limitate_importo_riportabile) > L( perdite_limitate_importo))
			DIA(d.getInf().BLOCCANTE_NO_BP, "5271", perdite_limitate_importo_riportabile, S(perdite_limitate_importo_riportabile));
		
		if(L(perdite_piene_importo_riportabile) > L( perdite_piene_importo) )
			DIA(d.getInf().BLOCCANTE_NO_BP, "5272", perdite_piene_importo_riportabile, S(perdite_piene_importo_riportabile));
		
		// Column 001 of the total row receives the sum of the two amounts, e.g. 100 and 50 give
		// 150. The same sum then goes to controllaUguaglianza at BLOCCANTE_NO_BP level. Column 002
		// is handled the same way from the two carry-forwards.
		inserisciCampo(totale_importo, L(perdite_limitate_importo) + L( perdite_piene_importo));
		controllaUguaglianza(totale_importo, L(perdite_limitate_importo) + L( perdite_piene_importo), d.getInf().BLOCCANTE_NO_BP);
		
		inserisciCampo(totale_importo_riportabile, L(perdite_limitate_importo_riportabile) + L(perdite_piene_importo_riportabile));
		controllaUguaglianza(totale_importo_riportabile, L(perdite_limitate_importo_riportabile) + L(perdite_piene_importo_riportabile), d.getInf().BLOCCANTE_NO_BP);		
	}
}
