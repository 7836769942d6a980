/*
 * For each module and each row in the section's range, checks that field 004 does not exceed 002
 * plus 003, then stores field 005 as 002 + 003 − 004, floored at zero.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class ValoriFiscaliSocietaAgricole extends Sezione {

	public ValoriFiscaliSocietaAgricole(Trace d, ContenutoDocumento doc,String quadro,long lista_moduli,int prima_riga,int ultima_riga) {
		super(d, doc,quadro,lista_moduli,prima_riga,ultima_riga);
	}
	
	protected void liquidaComponente(){
		long calcolato = 0;		
		for(int mm=1;mm<=getNumMaxMod();mm++){
			String modulo = Util.formNum(8,mm);
			for(int r=primaRiga;r<=ultimaRiga;r++){
				String riga = Util.formNum(3,r);
				
				// Field 005 is zeroed first, so rows missing from the declaration still end with
				// zero.
				inserisciCampo(quadro+riga+"005"+modulo, 0.0);
				
				if(doc.dich.esisteQuadroRigaModello(quadro, riga, modulo)){
					String codice = quadro + riga + "004" + modulo; 
					calcolato = L(quadro + riga + "002" + modulo) + L(quadro + riga + "003" + modulo);
					// Diagnostic 5553 at the CONFERMA level gets the field, its text and the
					// computed limit.
					if (L(codice) > calcolato) DIA(d.getInf().CONFERMA,"5553",codice,S(codice),calcolato);
					
					codice = quadro + riga + "005" + modulo;
					calcolato = L(quadro + riga + "002" + modulo) + L(quadro + riga + "003" + modulo) - L(quadro + riga + "004" + modulo);
					// Example: 002=100, 003=50, 004=200 gives −50, stored as 0.
					if (calcolato < 0) calcolato = 0;
					inserisciCampo(codice,calcolato);
					controllaMoltiplicazione(codice,calcolato,d.getInf().CONFERMA,3);					
					
				}
			}
		}
	}
}
