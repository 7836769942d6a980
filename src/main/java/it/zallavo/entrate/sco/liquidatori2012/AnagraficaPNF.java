/*
 * Checks a non-natural person: the caller passes the field codes of the tax code and the name
 * (denominazione). As in AnagraficaPF, type 7 or 8 suppliers are marked banchePoste, and
 * impostaCFAssente runs in the constructor. liquidaComponente then decides whether the checks
 * apply and always runs liquidaCF. When the checks apply, it reports an empty name as 1016.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class AnagraficaPNF extends Sezione {
    
  int tipoFornitore;
  protected String CF;
  protected String denominazione;
  protected int rc;
  protected int rcFinestra;
  
  protected boolean isCfAssente=false;
  protected boolean banchePoste=false;
  
  public AnagraficaPNF(Trace d, ContenutoDocumento doc, String quadro, int tipoFornitore, String CF, String denominazione, int rc) {		
	  this(d,doc,quadro,tipoFornitore,CF,denominazione,rc,rc);
  }
  
  protected AnagraficaPNF(Trace d, ContenutoDocumento doc, String quadro, int tipoFornitore, String CF, String denominazione, int rc, int rcFinestra) {		
	super(d,doc,quadro);
	this.tipoFornitore=tipoFornitore;
	this.CF=CF;
	this.denominazione=denominazione;
	this.rc=rc;
	this.rcFinestra=rcFinestra;
	
	if((tipoFornitore==7 || tipoFornitore==8))
		banchePoste=true;
	
	impostaCFAssente();
	
  }	
  
  @Override
  protected void liquidaComponente() {
	  
	// Taken before liquidaCF; only a type 7 or 8 supplier with a present, formally valid tax code
	// skips the name check.
	boolean controlloDaFare=controlloDaFare();
	  
	liquidaCF();
	
	String codice=denominazione;
	if(S(codice).length()==0){
		if(controlloDaFare)
			// il campo è obbligatorio
			DIA(rcFinestra,"1016", restituisciCodiceCampo("XX"+codice),"");
	}
	
  }
  
  private boolean controlloDaFare(){
	  
		boolean errore=true;
		
		if(banchePoste && !isCfAssente && Util.controlloCF(S(CF)))
			errore=false;
		
		return errore;
		  
  }
  
  protected void impostaCFAssente(){
	isCfAssente=(S(CF).length()==0);
  }
  
  protected void liquidaCF() {
	String codice=CF;
	
	boolean errore=true;
	
	// A missing tax code is tolerated only for a type 7 or 8 supplier with the name filled in.
	if(banchePoste && S(denominazione).length()>0)
		errore=false;
	
	if(isCfAssente && errore)
		// il campo è obbligatorio
		DIA(rc,"1016", restituisciCodiceCampo("XX"+codice),"");
   }
  
	
  
}
