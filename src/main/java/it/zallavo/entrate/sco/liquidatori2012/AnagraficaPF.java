/*
 * Checks the personal data of a natural person: tax code, surname, name, birth municipality, date
 * and sex. The fields hold field codes read from a resource file, and their values are read
 * through S and L. The constructor marks suppliers of type 7 or 8 (banchePoste) and calls
 * impostaCFAssente, which a subclass overrides. liquidaComponente first decides whether the checks
 * apply, always runs liquidaCF, and then, when they apply, reports 1016 for each empty field and
 * compares the data with the tax code through CF.
 */
package it.zallavo.entrate.sco.liquidatori2012;

import it.zallavo.entrate.dic.common.v5.CF;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;

public class AnagraficaPF extends Sezione {
    
  protected int tipoFornitore;
  protected String CF;
  protected String cognome;
  protected String nome;
  protected String comuneNascita;
  protected String provinciaNascita;
  protected String dataNascita;
  protected String sesso;
  /**
   * Return code passed to DIA for birth municipality, date, sex and a missing tax code; rcFinestra
   * is used for surname and name.
   */
  protected int rc;
  protected int rcFinestra;
  
  protected boolean isCfAssente=false;
  protected boolean banchePoste=false;
    
  public AnagraficaPF(Trace d, ContenutoDocumento doc, String quadro,int tipoFornitore, String file, int rc) {		
	  // The public form uses the same return code for both kinds of field.
	  this(d,doc,quadro,tipoFornitore,file,rc,rc);
  }
  
  protected AnagraficaPF(Trace d, ContenutoDocumento doc, String quadro,int tipoFornitore, String file, int rc, int rcFinestra) {
	super(d,doc,quadro);
	inizializzaRisorse(file);
	this.tipoFornitore = tipoFornitore;
	CF           		 = leggiRisorse("CF");
	cognome      		 = leggiRisorse("cognome");
	nome                 = leggiRisorse("nome");
	comuneNascita        = leggiRisorse("comuneNascita");
	provinciaNascita 	 = leggiRisorse("provinciaNascita");
	dataNascita     	 = leggiRisorse("dataNascita");
	sesso          		 = leggiRisorse("sesso");
	this.rc = rc;
	this.rcFinestra = rcFinestra;
	
	if((tipoFornitore==7 || tipoFornitore==8))
		banchePoste=true;
	
	// Must follow the reads above because it inspects the CF field.
	impostaCFAssente();
	
  }	
  
  @Override
  protected void liquidaComponente() {
	
	// Computed before liquidaCF; the checks are skipped only for a type 7 or 8 supplier whose tax
	// code is present and passes Util.controlloCF.
	boolean controlloDaFare=controlloDaFare();
	
	liquidaCF();
	
	if(controlloDaFare){
		String codice=cognome;
		if(S(codice).length()==0){
			// il campo è obbligatorio
			DIA(rcFinestra,"1016", restituisciCodiceCampo("XX"+codice),"");
		}
		
		codice=nome;
		if(S(codice).length()==0){
			// il campo è obbligatorio
			DIA(rcFinestra,"1016", restituisciCodiceCampo("XX"+codice),"");
		}
		
		codice=comuneNascita;
		if(S(codice).length()==0){
			// il campo è obbligatorio
			DIA(rc,"1016", restituisciCodiceCampo("XX"+codice),"");
		}
		
		codice=dataNascita;
		// The birth date is read as a number, so 0 means empty.
		if(L(codice)==0){
			// il campo è obbligatorio
			DIA(rc,"1016", restituisciCodiceCampo("XX"+codice),"");
		}
		
		codice=sesso;
		if(S(codice).length()==0){
			// il campo è obbligatorio
			DIA(rc,"1016", restituisciCodiceCampo("XX"+codice),"");
		}
		
		// Only reached when the checks run; CF.charAt(0) reads the field code from the resources, never empty.
		controllaCongruenzaCFDatiAnagrafici();
	}
  }
  
  private boolean controlloDaFare(){
	  
	boolean errore=true;
	
	if(banchePoste && !isCfAssente && Util.controlloCF(S(CF)))
		errore=false;
	
	return errore;
	  
  }
  
  protected void impostaCFAssente(){
	if(S(CF).length()==0)
		  isCfAssente=true;
  }
  
  protected void liquidaCF() {
	String codice=CF;
	
	boolean errore=true;
	
	// A missing tax code is tolerated only for a type 7 or 8 supplier with all five personal
	// fields filled in.
	if(banchePoste && S(cognome).length()>0 && S(nome).length()>0 && S(comuneNascita).length()>0 && L(dataNascita)>0 && S(sesso).length()>0)
		errore=false;
	
	if(errore && isCfAssente){
		// il campo è obbligatorio
		DIA(rc,"1016", restituisciCodiceCampo("XX"+codice),"");
	}
   }
  
  private void controllaCongruenzaCFDatiAnagrafici(){
	  
	String appoggio="";
	
	// When the field code starts with 'B', diagnostic codes get the same "XX" prefix that the 1016
	// reports use.
	if(CF.charAt(0)=='B')
		appoggio="XX";
	
	String diagn_cognome=appoggio+cognome;
	String diagn_nome=appoggio+nome;
	String diagn_data=appoggio+dataNascita;
	String diagn_sesso=appoggio+sesso;
	String diagn_comune=appoggio+comuneNascita;
	String diagn_prov=appoggio+provinciaNascita;
	
	// The date string is laid out as day (0-2), month (2-4) and year (4-8); an empty date becomes
	// all zeros so parseInt still gets digits.
	String data="00000000";
	
	if(L(dataNascita)!=0)
		data=S(dataNascita);
	
	CF c=new CF(S(CF),S(cognome),S(nome),data.substring(4,8),Integer.parseInt(data.substring(2,4)),Integer.parseInt(data.substring(0,2)),S(sesso),S(comuneNascita),S(provinciaNascita));
	
	// Return codes 5 to 8 point at surname, name, date and sex in turn; date and sex share message
	// 1384.
	if(c.getCfCodiceRitorno()==5)
		// Il campo non è congruente con il Codice Fiscale;
		DIA(d.getInf().WARNING_CONTROLLI,"1385",restituisciCodiceCampo(diagn_cognome),"","");
	
	if(c.getCfCodiceRitorno()==6)
		// Il campo non è congruente con il Codice Fiscale
		DIA(d.getInf().WARNING_CONTROLLI,"1383",restituisciCodiceCampo(diagn_nome),"","");
	
	if(c.getCfCodiceRitorno()==7)
		// Il campo non è congruente con il Codice Fiscale
		DIA(d.getInf().WARNING_CONTROLLI,"1384",restituisciCodiceCampo(diagn_data),"","");
	
	if(c.getCfCodiceRitorno()==8)
		// Il campo non è congruente con il Codice Fiscale
		DIA(d.getInf().WARNING_CONTROLLI,"1384",restituisciCodiceCampo(diagn_sesso),"","");
	
	// Possible omocodia on municipality or province (10, 11) is reported only in assistance mode.
	if(d.getInf().ASSISTENZA){
		if(c.getCfCodiceRitorno()==10)
			// Il campo potrebbe contenere un'omocodia
			DIA(d.getInf().WARNING_CONTROLLI,"1386",restituisciCodiceCampo(diagn_comune),"","");
		
		if(c.getCfCodiceRitorno()==11)
			// Il campo potrebbe contenere un'omocodia
			DIA(d.getInf().WARNING_CONTROLLI,"1387",restituisciCodiceCampo(diagn_prov),"","");
	}
	  
  }
  
}
