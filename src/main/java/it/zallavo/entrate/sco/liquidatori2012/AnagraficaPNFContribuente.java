/*
 * Taxpayer form of the non-natural person checks, with return code 16; the tax code counts as
 * absent when it starts with "PROG REC N".
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class AnagraficaPNFContribuente extends AnagraficaPNF {
    
	  public AnagraficaPNFContribuente(Trace d, ContenutoDocumento doc, String quadro, int tipoFornitore, String CF, String denominazione) {		
		  super(d,doc,quadro,tipoFornitore,CF,denominazione,16,16);
	  }

	  @Override
	  protected void impostaCFAssente(){
		String CF10="";
		
		if(S(CF).length()>9)
			CF10=S(CF).substring(0,10);
		
		isCfAssente=CF10.equals("PROG REC N");
	  }
	  
	  @Override
	  protected void liquidaCF() {
		String codice=CF;
		
		boolean errore=true;
		
		if(banchePoste && S(denominazione).length()>0)
			errore=false;
		
		if(errore & isCfAssente){
			// il campo è obbligatorio
			DIA(16,"1016", restituisciCodiceCampo("XX"+codice),"");
		}
		
		// && binds tighter than ||, so a present code that is not all digits is always reported. A
		// numeric code is also checked with controlloCF, unless the supplier is type 7 or 8 and a
		// name is given.
		if(!isCfAssente && (!Util.isNumericoAssoluto(S(codice)) || errore && !Util.controlloCF(S(CF))))
			// codice fiscale formalmente errato
			DIA(16,"1013", restituisciCodiceCampo("XX"+codice),S(codice));
	   }
	
}
