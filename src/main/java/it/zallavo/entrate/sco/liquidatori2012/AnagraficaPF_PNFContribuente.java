/*
 * Taxpayer form of the natural/non-natural dispatch: once AnagraficaPF_PNF has chosen the branch,
 * it hands over to the taxpayer checkers, which report with return code 16.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;

public class AnagraficaPF_PNFContribuente extends AnagraficaPF_PNF {
    
	  public AnagraficaPF_PNFContribuente(Trace d, ContenutoDocumento doc, String quadro,int tipoFornitore, String file) {		
		  super(d,doc,quadro,tipoFornitore,file,16,16);
	  }
	
	  @Override
	  protected void liquidaPF(){
		  Sezione sez=new AnagraficaPFContribuente(d,doc,quadro,tipoFornitore,file);
		  sez.liquida();
	  }
	  
	  @Override
	  protected void liquidaPNF(){
		  Sezione sez=new AnagraficaPNFContribuente(d,doc,quadro,tipoFornitore,CF,denominazione);
		  sez.liquida();
	  }
	  
}
