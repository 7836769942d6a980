/*
 * Checks a residence block whose field keys are passed in by the caller, at the diagnostic level
 * rc. The checks run only when the residence is mandatory or the province is Italian, meaning
 * filled and not "EE". They then require the municipality and the address, require the postal code
 * only for an Italian province, and validate the cadastral code when one is configured.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

//  **********************************************************************************
//
//    Classe che definisce la sezione Residenza prevedendo che l'indirizzo di
//    residenza sia obbligatorio o no in presenza di Residenza estera
//
//  **********************************************************************************
public class Residenza extends Sezione {

	private String comune;
	private String provincia;
	private String cap;
	private String indirizzo;
	private String codComune;

	private int rc;
	private boolean residenzaObbligatoria;
	private boolean esisteSezione = false;

	public Residenza( Trace trace,
			ContenutoDocumento doc,
			String quadro,
			String comune,
			String provincia,
			String cap,
			String indirizzo,
			String codComune,
			int rc,
			boolean residenzaObbligatoria ) {
		super(trace, doc, quadro);

		this.comune = comune;
		this.provincia = provincia;
		this.cap = cap;
		this.indirizzo = indirizzo;
		this.codComune = codComune;

		this.rc = rc;
		this.residenzaObbligatoria = residenzaObbligatoria;
		if ((S(comune).length())!=0||
				(L(cap))!=0||
				(S(indirizzo).length())!=0||
				(S(codComune).length())!=0) {
			this.esisteSezione = true;
		}
	}

	public Residenza(Trace trace, ContenutoDocumento doc,
			String quadro, String comune, String provincia, String cap,
			String indirizzo, int rc)
	{
		// A codComune key of "" turns off the cadastral-code check in liquidaComponente.
		this(trace, doc, quadro, comune, provincia, cap, indirizzo, "", rc, false);
	}

	public Residenza(Trace trace, ContenutoDocumento doc,
			String quadro, String comune, String provincia, String cap,
			String indirizzo, int rc, boolean residenzaObbligatoria)
	{
		this(trace, doc, quadro, comune, provincia, cap, indirizzo, "", rc, residenzaObbligatoria);
	}

	@Override
	protected void liquidaComponente() {

		boolean isProvIta = false;

		// Italian means filled and different from "EE"; an empty province with
		// residenzaObbligatoria false skips every check.
		if ((!S(provincia).equals("EE")) && (!Util.isNonValorizzato(S(provincia)))) {
			isProvIta = true;
		}

		if (residenzaObbligatoria || isProvIta) {

			String codice = comune;

			if (S(codice).length()==0){
				// A missing municipality uses the caller's level rc, while a missing postal code
				// is only a warning.
				DIA(rc, "1016", restituisciCodiceCampo("XX"+codice),"");
			}


			codice = cap;		
			if (isProvIta && L(codice)==0) {
				DIA(d.getInf().WARNING_CONTROLLI, "1016", restituisciCodiceCampo("XX"+codice), "");
			}
			// In assistance mode the postal-code format is checked even when the code is empty.
			if((d.getInf().ASSISTENZA)) {
				if (! Util.controlloCAP(S(codice))) {
					DIA(d.getInf().WARNING_CONTROLLI, "1012", restituisciCodiceCampo("XX"+codice), "","");
				}
			}

			codice = indirizzo;		
			if (S(codice).length()==0){
				DIA(rc, "1016", restituisciCodiceCampo("XX"+codice),"");
			}

			if (isProvIta) {

				codice = codComune;

				// This tests the configured key, not the field value; the value is checked inside.
				if(!(codComune.equals(""))) {

					if (S(codice).length()==0){
						DIA(rc, "1016", restituisciCodiceCampo("XX"+codice),"");
					} else {
						if (!ComuniProvincia.esisteCodCat(S(codComune))) 
							DIA(rc, "1012", restituisciCodiceCampo("XX"+codice), "");
					}
				}	
			}	
		}
	}
}
