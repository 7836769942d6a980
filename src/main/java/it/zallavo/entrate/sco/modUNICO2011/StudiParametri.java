/*
 * Sets and checks two boxes, one for studi and one for parametri, against flags that say whether
 * each attachment exists. Both boxes go through the same steps in one loop.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class StudiParametri extends Sezione {
	private String casellaStudi;
	private String casellaParametri;
	private boolean studi;
	private boolean parametri;
	String integrativa;

	public StudiParametri(ContenutoDocumento doc,String quadro, String casellaStudi, String casellaParametri, boolean studi, boolean parametri, String integrativa) {
		super(doc, quadro);
		this.casellaStudi = casellaStudi;
		this.casellaParametri = casellaParametri;
		this.studi = studi;
		this.parametri = parametri;
		this.integrativa = integrativa;
		
	}

	protected void liquidaComponente() {
		boolean esiste_allegato[] = {studi,parametri};
		String allegato[] = {casellaStudi,casellaParametri};
		for(int i=0; i<=1; i++) {
			String codice = allegato[i];
			if(Costanti.ASSISTENZA) {
				// With ASSISTENZA set and integrativa at 1, the code becomes MX, plus the
				// characters after the first formatted to six, plus 00000001. Those characters
				// must parse as an int or parseInt throws NumberFormatException.
				if(L(integrativa)==1) codice = "MX" + Util.formNum(6, Integer.parseInt(codice.substring(1,codice.length()))) + "00000001";
			}
			// A box at 2 is kept out of inserisciCampo when the attachment exists, and a box at 3
			// when it does not.
			if(esiste_allegato[i] && L(codice)!=2) 
				inserisciCampo(codice,"1");
			if(!esiste_allegato[i] && L(codice)!=3) 
				inserisciCampo(codice,"0");
			
			/*
			 * Blocco 1329 se la casella vale "1" o "2" e l'allegato non esiste;
			 * blocco 1313 se la casella vale "0" o "3" e l'allegato esiste.
			 */
			
			if( (L(codice)==1||L(codice)==2) && !esiste_allegato[i]) 
				DIA(Costanti.BLOCCANTE_NO_BP, "1329", restituisciCodiceCampo("XX" + codice), S(codice));
			if( (L(codice)==0||L(codice)==3) &&  esiste_allegato[i]) 
				DIA(Costanti.BLOCCANTE_NO_BP, "1313", restituisciCodiceCampo("XX" + codice), S(codice));
		}
	}

	
}
