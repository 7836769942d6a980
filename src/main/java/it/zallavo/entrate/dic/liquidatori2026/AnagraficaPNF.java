/*
 * Checks the CF and the name of a non-natural person, using field codes given by the caller. The
 * constructor flags supplier types 7/8 and sets isCfAssente. liquidaComponente then reports a
 * missing CF via liquidaCF, and a missing name unless the supplier is type 7/8 with a valid CF.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class AnagraficaPNF extends Sezione {
	
	int tipoFornitore;
	
	protected String CF;
	protected String denominazione;
	
	protected int rc;				
	protected int rcFinestra;		
	
	protected boolean isCfAssente=false;
	protected boolean banchePoste=false;

	public AnagraficaPNF(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String CF, String denominazione, int rc)
	{
		this(trace,doc,quadro,tipoFornitore,CF,denominazione,rc,rc);
		
	}
	
	protected AnagraficaPNF(Trace trace, ContenutoDocumento doc, String quadro, int tipoFornitore, String CF, String denominazione, int rc, int rcFinestra) {
		super(trace, doc, quadro);
		this.tipoFornitore=tipoFornitore;
		this.CF=CF;
		this.denominazione=denominazione;
		this.rc=rc;
		this.rcFinestra=rcFinestra;
		
		if ((tipoFornitore==7)||(tipoFornitore==8)) this.banchePoste=true; 
		// Must follow the CF assignment; AnagraficaPNFContribuente overrides it.
		impostaCFAssente();
	}
	
	protected void liquidaComponente() {

		boolean controlloDaFare = controlloDaFare();
		
		liquidaCF();
		
		String codice = denominazione;
		// For types 7/8 with a present, valid CF the name is optional.
		if ((S(codice).length()==0) && controlloDaFare)
		{
			DIA(rcFinestra, "1016",restituisciCodiceCampo("XX"+codice), "");
		}
	}

	///////////////////////////// METODI AGGIUNTIVI RISPETTO ALL GENERICO //////////////////////////
	
	private boolean controlloDaFare() {
		// Returns false only for types 7/8 whose CF is present and passes controlloCFlegacy.
		boolean errore=true;
		if (banchePoste)
		{
			if ( (isCfAssente) || (!Util.controlloCFlegacy(S(CF))) )
			{
				// CF non presente oppure non valido: il controllo va fatto
			}
			else {
				
				// CF valido: la denominazione resta facoltativa
				errore=false;
			}
		}
		
		return errore;
	}
	
	protected void impostaCFAssente() {
		
		isCfAssente=S(CF).length()==0;
	}
	
	protected void liquidaCF() {
		
		String codice=CF;
		
		boolean errore=true;
		
		// For types 7/8 a filled name makes a missing CF acceptable.
		if (banchePoste){
			if (
					( S(denominazione).length()>0 )
				)
			{
				errore=false;
			}
		}
		
		if (isCfAssente && errore)  	DIA(rc, "1016",restituisciCodiceCampo("XX"+codice), "");
		
	}
	
	

}
