/*
 * Splits a registry record into one of two cases and hands it to the matching section: a natural
 * person goes to AnagraficaPF, any other subject goes to AnagraficaPNF. The constructor reads
 * every field code from the resource file and keeps the file name, so the person branch can
 * rebuild its checks from the same file. Before delegating, each branch raises 1316 on the fields
 * that belong to the other case.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.AnagraficaPNF;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class AnagraficaPF_PNF extends Sezione {
	
	protected int tipoFornitore;
	
	protected String CF;
	private String cognome;
	private String nome;
	/**
	 * Kept only so that liquidaPF can pass it on to AnagraficaPF.
	 */
	protected String file;
	protected String denominazione;
	private String comuneNascita;
	private String provinciaNascita;
	private String dataNascita;
	private String sesso;
	/**
	 * rc is used for the birth fields and is passed to the delegate; rcFinestra is used for
	 * surname, name and company name.
	 */
	private int rc;
	private int rcFinestra;
	
	public AnagraficaPF_PNF(Trace d, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc) {
		// Both severities are set to rc, so the two only differ when a subclass passes its own
		// rcFinestra.
		this(d, doc, quadro, tipoFornitore, file, rc, rc);
	}
	
	protected AnagraficaPF_PNF(Trace d, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc, int rcFinestra) {
		super(d, doc, quadro);
		
		inizializzaRisorse(file);
		
		this.tipoFornitore = tipoFornitore;
		this.file = file;
		
		CF = leggiRisorse("CF");
		
		denominazione = leggiRisorse("denominazione");		
		cognome = leggiRisorse("cognome");
		nome = leggiRisorse("nome");
		comuneNascita = leggiRisorse("comuneNascita");
		provinciaNascita = leggiRisorse("provinciaNascita");
		dataNascita = leggiRisorse("dataNascita");
		sesso = leggiRisorse("sesso");
		
		this.rc = rc;
		this.rcFinestra = rcFinestra;
		
	}

	@Override
	protected void liquidaComponente() {
				
		// A numeric CF with a company name is treated as a non-natural person: any personal field
		// filled raises 1316; otherwise company name must be empty and personal checks apply.
		if(Util.isNumericoAssoluto(S(CF)) && S(denominazione).length() != 0) {
			String codice = cognome;
			if (S(codice).length() != 0)
				DIA(rcFinestra, "1316", restituisciCodiceCampo("XX" + codice), "");
				
			codice = nome;
			if (S(codice).length() != 0)
				DIA(rcFinestra, "1316", restituisciCodiceCampo("XX" + codice), "");
		
			codice = comuneNascita;
			if (S(codice).length() != 0)
				DIA(rc, "1316", restituisciCodiceCampo("XX" + codice), "");
		
			codice = dataNascita;
			if (L(codice) != 0)
				DIA(rc, "1316", restituisciCodiceCampo("XX" + codice), "");
		
			codice = sesso;
			if (S(codice).length() != 0)
				DIA(rc, "1316", restituisciCodiceCampo("XX" + codice), "");
								
			liquidaPNF();
		} else {
			// Reached when the CF is not all digits or the company name is empty; in this branch a
			// non-empty company name is flagged.
			String codice = denominazione;
			if (S(codice).length() != 0)
				DIA(rcFinestra, "1316", restituisciCodiceCampo("XX" + codice), "");
			
			liquidaPF();
		}
	}
			
	protected void liquidaPF() {			    
		// Delegating builds a new section, so the resource file is read again.
		Sezione sez = new AnagraficaPF(d, doc, quadro, tipoFornitore, file, rc);
		sez.liquida();
	}
	
	protected void liquidaPNF() {
		// Passes the CF and company-name field codes, not the values read through S().
		Sezione sez = new AnagraficaPNF(d, doc, quadro, tipoFornitore, CF, denominazione, rc);
		sez.liquida();
	}
}
