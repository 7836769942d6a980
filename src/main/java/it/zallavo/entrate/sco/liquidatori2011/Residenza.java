/*
 * Checks a residence address whose field codes the caller passes in directly, using the severity
 * rc that the caller chooses. Checks run only when the residence is mandatory or the province is
 * filled with something other than EE. In that case comune and indirizzo must be present, a
 * missing cap gives only a warning, and the catastal code is verified when the province is
 * Italian.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2011.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Util;

public class Residenza extends Sezione {

	private String comune;
	private String provincia;
	private String cap;
	private String indirizzo;
	private String codComune;
	private int rc;
	private boolean residenzaObbligatoria;
	private boolean esisteSezione=false; 	
	
	
	public Residenza(ContenutoDocumento doc, String quadro, 
						String comune, String provincia, String cap, String indirizzo,
						String codComune, int rc, boolean residenzaObbligatoria) {
		super(doc, quadro);
		this.comune=comune;
		this.provincia=provincia;
		this.cap=cap;
		this.indirizzo=indirizzo;
		this.codComune=codComune;
		this.rc=rc;		
		this.residenzaObbligatoria=residenzaObbligatoria;
		if (!(S(comune).length()==0 && L(cap)==0 && S(indirizzo).length()==0 && S(codComune).length()==0)) esisteSezione=true;    
	}	
		
	public Residenza(ContenutoDocumento doc, String quadro, 
			String comune, String provincia, String cap, String indirizzo,
			int rc) {
		// The shorter constructors pass an empty codComune, which skips the catastal code check
		// below; this one also makes the residence optional.
		this(doc, quadro, comune, provincia, cap, indirizzo, "", rc, false);
	}	
	
	public Residenza(ContenutoDocumento doc, String quadro, 
			String comune, String provincia, String cap, String indirizzo,
			int rc, boolean residenzaObbligatoria) {
		this(doc, quadro, comune, provincia, cap, indirizzo, "", rc, residenzaObbligatoria);
	}	
	
	protected void liquidaComponente(){
		
		String campoCodice;
		
		// flag in base al quale viene o no controllata la residenza con provincia italiana
		boolean isProvIta = false;
		if (!S(provincia).equals("EE") && !Util.isNonValorizzato(S(provincia)))
			isProvIta = true;
		
		if (residenzaObbligatoria || isProvIta) {
			// 1016
			campoCodice=comune;
			if (S(campoCodice).length()==0){
				DIA(this.rc, "1016", restituisciCodiceCampo("XX"+campoCodice), "");
			}
			
			// 1016
			campoCodice=cap;
			// cap is checked only for an Italian province, so a mandatory residence with EE needs
			// no cap.
			if (isProvIta && (L(campoCodice)==0)){
				DIA(Costanti.WARNING_CONTROLLI, "1016", restituisciCodiceCampo("XX"+campoCodice), "");
			}	
			
			// 1016
			campoCodice=indirizzo;
			if (S(campoCodice).length()==0){
				DIA(this.rc, "1016", restituisciCodiceCampo("XX"+campoCodice), "");
			}
			
			if (isProvIta) {
				// 1016
				campoCodice=codComune;
				// An empty codComune code means there is no such field. Otherwise a missing value
				// gives 1016, and a code unknown to ComuniProvincia.esisteCodCat gives 1012.
				if (!codComune.equals("")) {
					if (S(campoCodice).length()==0){
						DIA(this.rc, "1016", restituisciCodiceCampo("XX"+campoCodice), "");
					}else if (!ComuniProvincia.esisteCodCat(S(codComune))){
						// 1012
						DIA(this.rc, "1012", restituisciCodiceCampo("XX"+campoCodice), "");
					}	
				}
			}
		}
	}
}
