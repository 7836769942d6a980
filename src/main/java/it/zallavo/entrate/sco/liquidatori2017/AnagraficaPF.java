/*
 * Validates the personal data of a natural person in one section. The constructor reads from a
 * resource file the field codes for the tax code, names, birth place, date and sex, and
 * liquidaComponente then checks them. liquidaCF always runs. The per-field presence checks and the
 * comparison with the tax code are skipped only when controlloDaFare finds a bank or post supplier
 * whose tax code is present and passes Util.controlloCFlegacy. Subclasses may replace
 * impostaCFAssente and liquidaCF.
 */
package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class AnagraficaPF extends Sezione {
	
	protected int tipoFornitore;
	/**
	 * Holds the field code read from the resources, not the field's value; it is passed to S, L
	 * and restituisciCodiceCampo.
	 */
	protected String CF;
	protected String cognome;
	protected String nome;
	protected String comuneNascita;
	protected String provinciaNascita;
	protected String dataNascita;
	protected String sesso;
	/**
	 * Severity for a missing tax code and missing birth data; rcFinestra is used instead for a
	 * missing surname or name.
	 */
	protected int rc;
	protected int rcFinestra;
	
	protected boolean isCfAssente = false;
	
	protected boolean banchePoste = false;
	protected boolean isSoggettoEstero = false;	
	
	/**
	 * The shorter constructors set rcFinestra to rc and soggetto_estero to false.
	 */
	public AnagraficaPF(Trace d, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc) {
		this(d, doc, quadro, tipoFornitore, file, rc, rc);
	}
	
	public AnagraficaPF(Trace d, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc, int rcFinestra) {
		this(d, doc, quadro, tipoFornitore, file, rc, rcFinestra, false);
	}
		
	public AnagraficaPF(Trace d, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc, boolean soggetto_estero) {
		this(d, doc, quadro, tipoFornitore, file, rc, rc, soggetto_estero);
	}
	
	protected AnagraficaPF(Trace d, ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc, int rcFinestra, boolean soggetto_estero) {
		super(d, doc, quadro);
		
		// The resources must be loaded before any leggiRisorse call below.
		inizializzaRisorse(file);
		
		this.tipoFornitore = tipoFornitore;
		
		CF = leggiRisorse("CF");
		
		cognome = leggiRisorse("cognome");		
		nome = leggiRisorse("nome");
		comuneNascita = leggiRisorse("comuneNascita");
		provinciaNascita = leggiRisorse("provinciaNascita");
		dataNascita = leggiRisorse("dataNascita");
		sesso = leggiRisorse("sesso");
		
		this.rc = rc;
		this.rcFinestra = rcFinestra;
		
		isSoggettoEstero = soggetto_estero;
		
		// Supplier types 7 and 8 set banchePoste, which relaxes the tax code checks.
		if (tipoFornitore==7 || tipoFornitore==8)
			banchePoste = true;		
		
		// Called last because it reads CF. It runs before any subclass constructor body, so an
		// override may use only fields set here.
		impostaCFAssente();
	}

	@Override
	protected void liquidaComponente() {
	boolean controlloDaFare = controlloDaFare();
	
	liquidaCF();

	if(controlloDaFare) {
		String codice = cognome;
		// A missing field is reported with the code that restituisciCodiceCampo gives for "XX"
		// plus the field code.
		if (S(codice).length() == 0)
			DIA(rcFinestra, "1016", restituisciCodiceCampo("XX" + codice), "");
	
		codice = nome;
		if (S(codice).length() == 0)
			DIA(rcFinestra, "1016", restituisciCodiceCampo("XX" + codice), "");
	
		codice = comuneNascita;
		if (S(codice).length() == 0)
			DIA(rc, "1016", restituisciCodiceCampo("XX" + codice), "");
	
		codice = dataNascita;
		if (L(codice) == 0)
			DIA(rc, "1016", restituisciCodiceCampo("XX" + codice), "");
	
		codice = sesso;
		if (S(codice).length() == 0)
			DIA(rc, "1016", restituisciCodiceCampo("XX" + codice), "");
		
		// The congruence check runs only when currentContext is 0.
		if (d.getInf().currentContext == 0)
			controllaCongruenzaCFDatiAnagrafici();
		}
	}

	private boolean controlloDaFare() {
		boolean errore = true;
		
		if(banchePoste && !isCfAssente && Util.controlloCFlegacy(S(CF)))
			errore = false;
		
		return errore;
	}
	
	protected void impostaCFAssente() {
		if (S(CF).length() == 0)
			isCfAssente = true;
	}

	protected void liquidaCF() {
		String codice = CF;
		
		boolean errore = true;
		// A bank or post supplier with all five personal fields filled is excused from giving the
		// tax code, and a foreign subject is always excused.
		if (banchePoste && S(cognome).length() > 0 && S(nome).length() > 0 && S(comuneNascita).length() > 0 && L(dataNascita) > 0 && S(sesso).length() > 0)
			errore = false;
		
		if(errore && isCfAssente && !isSoggettoEstero)
			DIA(rc, "1016", restituisciCodiceCampo("XX"+codice), "");
		
  }
	
	private void controllaCongruenzaCFDatiAnagrafici() {
		String appoggio = "";
		
		// Field codes that start with 'B' get the "XX" prefix before restituisciCodiceCampo; all
		// others are passed unchanged.
		if (CF.charAt(0) == 'B') {
			appoggio = "XX";
		}
		
		String diagn_cognome = appoggio + cognome;
		String diagn_nome = appoggio + nome;
		String diagn_data = appoggio + dataNascita;
		String diagn_sesso = appoggio + sesso;
		String diagn_comune = appoggio + comuneNascita;
		String diagn_prov = appoggio + provinciaNascita;
		
		String data = "00000000";
		
		// An empty date becomes "00000000". The value is split as GGMMAAAA, so "15031980" gives
		// year "1980", month 3 and day 15.
		if (L(dataNascita) != 0) {
			data = S(dataNascita);
		}
		CF c =
				new CF(S(CF), S(cognome), S(nome), data.substring(4, 8), Integer.parseInt(data.substring(2,4)), Integer.parseInt(data.substring(0,2)), S(sesso), S(comuneNascita), S(provinciaNascita));

		// Return codes 5 to 8 give warnings on surname, name, date and sex; codes 7 and 8 share
		// diagnostic 1384 but point at different fields.
		if (c.getCfCodiceRitorno() == 5)
			DIA(d.getInf().WARNING_CONTROLLI, "1385", restituisciCodiceCampo(diagn_cognome), "", "");

		if (c.getCfCodiceRitorno() == 6)
			DIA(d.getInf().WARNING_CONTROLLI, "1383", restituisciCodiceCampo(diagn_nome), "", "");

		if (c.getCfCodiceRitorno() == 7)
			DIA(d.getInf().WARNING_CONTROLLI, "1384", restituisciCodiceCampo(diagn_data), "", "");

		if (c.getCfCodiceRitorno() == 8)
			DIA(d.getInf().WARNING_CONTROLLI, "1384", restituisciCodiceCampo(diagn_sesso), "", "");

		// Return codes 10 and 11, on birth town and province, are reported only when ASSISTENZA is
		// set.
		if (d.getInf().ASSISTENZA) {
			if (c.getCfCodiceRitorno() == 10)
				DIA(d.getInf().WARNING_CONTROLLI, "1386", restituisciCodiceCampo(diagn_comune), "", "");

			if (c.getCfCodiceRitorno() == 11)
				DIA(d.getInf().WARNING_CONTROLLI, "1387", restituisciCodiceCampo(diagn_prov), "", "");
			}
	}
}
