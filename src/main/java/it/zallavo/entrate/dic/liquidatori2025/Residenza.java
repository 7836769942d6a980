/*
 * Checks an address block whose field keys come from the caller. The checks run only when
 * residence is mandatory or the province is set to something other than EE. Missing comune,
 * indirizzo or cadastral code, and an unknown cadastral code, are reported at the caller's
 * severity rc. CAP problems are only warnings.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class Residenza extends Sezione {
	
	private String comune;
	private String provincia;
	private String cap;
	private String indirizzo;
	private String codComune;
	private int rc;
	private boolean residenzaObbligatoria;
	/**
	 * Set when comune, indirizzo or codComune has a non-empty S value, or cap has a nonzero L.
	 */
	private boolean esisteSezione = false;
	
	public Residenza(Trace trace,ContenutoDocumento doc, String quadro, String comune, String provincia, String cap, String indirizzo, String codComune, int rc, boolean residenzaObbligatoria){
		super(trace,doc,quadro);
			
		this.comune = comune;
		this.provincia = provincia;
		this.cap = cap;
		this.indirizzo  = indirizzo;
		this.codComune  = codComune;
		this.rc = rc;
		this.residenzaObbligatoria = residenzaObbligatoria;
		
		if ((S(comune).length() != 0) || (L(cap) != 0) || (S(indirizzo).length() != 0) || (S(codComune).length() != 0))
			esisteSezione = true;
	}

	/**
	 * An empty codComune key turns off the cadastral-code check below.
	 */
	public Residenza(Trace trace,ContenutoDocumento doc, String quadro, String comune, String provincia, String cap, String indirizzo, int rc){
		this(trace,doc,quadro,comune,provincia,cap,indirizzo,"",rc,false);
	}

	public Residenza(Trace trace,ContenutoDocumento doc, String quadro, String comune, String provincia, String cap, String indirizzo, int rc, boolean residenzaObbligatoria){
		this(trace,doc,quadro,comune,provincia,cap,indirizzo,"",rc,residenzaObbligatoria);
	}
	
	@Override
	protected void liquidaComponente() {
			
		// An empty or EE province leaves isProvIta false, so with residenzaObbligatoria false no
		// check runs.
		boolean isProvIta = false;
		if(!S(provincia).equals("EE") && !Util.isNonValorizzato(S(provincia)))
			isProvIta = true;

		if (residenzaObbligatoria || isProvIta){
			String codice = comune;
			if (S(codice).length() == 0) {
					DIA(rc, "1016", restituisciCodiceCampo("XX" + codice), "");
			}
			
			codice = cap;
			// A missing CAP is a warning, and only for a non-EE province.
			if (isProvIta && L(codice) == 0) {
				DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("XX" + codice), "");
			}
			
			// The format check depends only on ASSISTENZA, so it also runs on an empty CAP.
			if (d.getInf().ASSISTENZA && !Util.controlloCAP(S(codice)))
				DIA(d.getInf().WARNING_CONTROLLI, "1012", restituisciCodiceCampo("XX" + codice), "", "");
			
			codice = indirizzo;
			if (S(codice).length() == 0) {
					DIA(rc, "1016", restituisciCodiceCampo("XX" + codice), "");
			}
			
			if (isProvIta) {
				codice = codComune;
				// The key, not the value, is tested here; a missing value then gives 1016, and a
				// value absent from ComuniProvincia gives 1012.
				if(!codComune.equals("")){
					if (S(codice).length() == 0) {
						DIA(rc, "1016", restituisciCodiceCampo("XX" + codice), "");
					}
					else if (!ComuniProvincia.esisteCodCat(S(codComune))){
						DIA(rc, "1012", restituisciCodiceCampo("XX" + codice), "");
					}
				}	
			}
		}
		
	}

}
