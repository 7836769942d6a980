/*
 * Taxpayer form of the natural-person checks, with return code 16 for every diagnostic. A tax code
 * counts as absent only when its value starts with "PROG REC N". liquidaCF also reports a formally
 * invalid code as 1013. Both reports are dropped for a type 7 or 8 supplier whose surname and name
 * are filled in.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class AnagraficaPFContribuente extends AnagraficaPF {
    
	  public AnagraficaPFContribuente(Trace d, ContenutoDocumento doc, String quadro,int tipoFornitore, String file) {		
		  super(d,doc,quadro,tipoFornitore,file,16,16);
	  }
	  
	  @Override
	  protected void impostaCFAssente(){
		String CF10="";
		
		// Values shorter than ten characters, the empty one included, never count as absent.
		if(S(CF).length()>9)
			CF10=S(CF).substring(0,10);
		
		isCfAssente=CF10.equals("PROG REC N");
	  }
	  
	  @Override
	  protected void liquidaCF() {
		String codice=CF;
		
		boolean isCFerrato=false;
		
		// An absent code is not checked for validity.
		if(!isCfAssente)
			isCFerrato = !Util.controlloCF(S(CF));
		
		boolean errore=true;
		  
		if(banchePoste && S(cognome).length()!=0 && S(nome).length()!=0)
			errore=false;
		
		if(errore){
			
			if(isCfAssente){
				// il campo è obbligatorio
				DIA(16,"1016", restituisciCodiceCampo("XX"+codice),"");
			}
			
			if(isCFerrato){
				// codice fiscale formalmente errato
				DIA(16,"1013", restituisciCodiceCampo("XX"+codice),S(codice));
			}
		}
	   }

}
