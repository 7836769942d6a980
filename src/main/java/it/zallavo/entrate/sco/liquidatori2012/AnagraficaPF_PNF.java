package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

/**
 * Decides whether the data describe a person or an entity and delegates to the matching check.
 */
public class AnagraficaPF_PNF extends Sezione {
    
  protected int tipoFornitore;
  protected String CF;
  private String cognome;
  private String nome;
  protected String file;
  protected String denominazione;
  private String comuneNascita;
  private String provinciaNascita;
  private String dataNascita;
  private String sesso;
  private int rc;
  private int rcFinestra;
    
  public AnagraficaPF_PNF(Trace d, ContenutoDocumento doc, String quadro,int tipoFornitore, String file, int rc) {		
	  this(d,doc,quadro,tipoFornitore,file,rc,rc);
  }
  
  protected AnagraficaPF_PNF(Trace d, ContenutoDocumento doc, String quadro,int tipoFornitore, String file, int rc, int rcFinestra) {
	super(d,doc,quadro);
	
	inizializzaRisorse(file);
	this.tipoFornitore=tipoFornitore;
	this.file=file;
	CF           		 	= leggiRisorse("CF");
	denominazione          	= leggiRisorse("denominazione");
	cognome      		 	= leggiRisorse("cognome");
	nome                 	= leggiRisorse("nome");
	comuneNascita      	 	= leggiRisorse("comuneNascita");
	provinciaNascita   		= leggiRisorse("provinciaNascita");
	dataNascita     	 	= leggiRisorse("dataNascita");
	sesso          		 	= leggiRisorse("sesso");
	this.rc=rc;
	this.rcFinestra=rcFinestra;
  }	
  
  @Override
  protected void liquidaComponente() {
	
	// An all-numeric code together with a name marks an entity; in every other case the data are
	// treated as a natural person.
	if(Util.isNumericoAssoluto(S(CF)) && S(denominazione).length()!=0){
		// ANAGRAFICA PERSONA NON FISICA
		
		String codice=cognome;
		// The personal fields must be empty for an entity, and each filled one raises diagnostic
		// 1316.
		if(S(codice).length()!=0){
			// per una persona non fisica non può essere valorizzato
			DIA(rcFinestra,"1316", restituisciCodiceCampo("XX"+codice),"");
		}
		
		codice=nome;
		if(S(codice).length()!=0){
			// per una persona non fisica non può essere valorizzato
			DIA(rcFinestra,"1316", restituisciCodiceCampo("XX"+codice),"");
		}
		
		codice=comuneNascita;
		if(S(codice).length()!=0){
			// per una persona non fisica non può essere valorizzato
			DIA(rc,"1316", restituisciCodiceCampo("XX"+codice),"");
		}
		
		codice=dataNascita;
		if(L(codice)!=0){
			// per una persona non fisica non può essere valorizzato
			DIA(rc,"1316", restituisciCodiceCampo("XX"+codice),"");
		}
		
		codice=sesso;
		if(S(codice).length()!=0){
			// per una persona non fisica non può essere valorizzato
			DIA(rc,"1316", restituisciCodiceCampo("XX"+codice),"");
		}
		
		liquidaPNF();
	
	}else{
		// ANAGRAFICA PERSONA FISICA
		String codice=denominazione;
		if(S(codice).length()!=0){
			// per una persona fisica non può essere valorizzato
			DIA(rcFinestra,"1316", restituisciCodiceCampo("XX"+codice),"");
		}
		
		liquidaPF();
	
	}
  }
  
  protected void liquidaPF(){
	  // The delegate rereads the resource file itself, so it does not reuse the values already
	  // loaded here.
	  Sezione sez=new AnagraficaPF(d,doc,quadro,tipoFornitore,file,rc);
	  sez.liquida();
  }
  
  protected void liquidaPNF(){
	  Sezione sez=new AnagraficaPNF(d,doc,quadro,tipoFornitore,CF,denominazione,rc);
	  sez.liquida();
  }
  
}
