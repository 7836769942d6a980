package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class Residenza extends Sezione{
	private String comune;
	private String provincia;
	private String cap;
	private String indirizzo;
	private String codComune;
	private int rc;
	private boolean residenzaObbligatoria;
	private boolean esisteSezione=false;

	/**
	 * Controlla la Residenza. Se la residenza è obbligatoria o la provincia è italiana (valorizzata e diversa da EE)
	 * controlla comune, cap e indirizzo; il codice del comune è controllato solo per provincia italiana.
	 * 
	 * @param d Trace
	 * @param doc Documento che si sta liquidando
	 * @param quadro Prefisso delle risorse
	 * @param comune Campo che indica il comune
	 * @param provincia Campo che indica la provincia
	 * @param cap Campo che indica il cap
	 * @param indirizzo Campo che indica il indirizzo
	 * @param codComune Campo che indica il codice del comune. Solo per il comune dentro l'Italia
	 * @param rc Numero che indica il livello di bloccante
	 * @param residenzaObbligatoria true se obbligatoria e false altrimenti
	 */
	public Residenza(Trace d, ContenutoDocumento doc, String quadro, String comune, String provincia, String cap, String indirizzo, String codComune, int rc, boolean residenzaObbligatoria){
		super(d,doc,quadro);
		this.comune=comune;
		this.provincia=provincia;
		this.cap=cap;
		this.indirizzo=indirizzo;
		this.codComune=codComune;
		this.rc=rc;
		this.residenzaObbligatoria=residenzaObbligatoria;

		// esisteSezione records whether any residence field is filled. liquidaComponente does not
		// consult it.
		if(S(comune).length()!=0 || L(cap)!=0 || S(indirizzo).length()!=0 || S(codComune).length()!=0)
			esisteSezione=true;
	}
	
	public Residenza(Trace d, ContenutoDocumento doc, String quadro, String comune, String provincia, String cap, String indirizzo, int rc){
		// This constructor uses no municipal code field and makes the residence optional.
		this(d, doc, quadro, comune, provincia, cap, indirizzo, "", rc, false);
	}

	/**
	 * Controlla la Residenza senza codice del comune. Se la residenza è obbligatoria o la provincia è italiana
	 * (valorizzata e diversa da EE) controlla comune, cap e indirizzo.
	 * 
	 * @param d Trace
	 * @param doc Documento che si sta liquidando
	 * @param quadro Prefisso delle risorse
	 * @param comune Campo che indica il comune
	 * @param provincia Campo che indica la provincia
	 * @param cap Campo che indica il cap
	 * @param indirizzo Campo che indica il indirizzo
	 * @param rc Numero che indica il livello di bloccante
	 * @param residenzaObbligatoria true se obbligatoria e false altrimenti
	 */
	public Residenza(Trace d, ContenutoDocumento doc, String quadro, String comune, String provincia, String cap, String indirizzo, int rc, boolean residenzaObbligatoria){
		this(d, doc, quadro, comune, provincia, cap, indirizzo, "", rc, residenzaObbligatoria);
	}

	@Override
	protected void liquidaComponente(){
		boolean isProvIta=false;
		// The province counts as Italian only when it is filled and is not "EE". An empty province
		// is treated as neither Italian nor foreign.
		if(!S(provincia).equals("EE")&&!Util.isNonValorizzato(S(provincia)))
			isProvIta=true;
		
		if(residenzaObbligatoria || isProvIta){
			String codice=comune;
			if(S(codice).length()==0)
				DIA(rc,"1016",restituisciCodiceCampo("XX"+codice),"");
	  	
			codice=cap;
			// The missing CAP is only a warning, and it is raised only for an Italian province.
			// The CAP format check runs whenever the program is in assistance mode, even when the
			// CAP is empty.
			if(isProvIta && L(codice)==0)
				DIA(d.getInf().WARNING_CONTROLLI,"1016",restituisciCodiceCampo("XX"+codice),"");
			if(d.getInf().ASSISTENZA && !Util.controlloCAP(S(codice)))
				DIA(d.getInf().WARNING_CONTROLLI,"1012",restituisciCodiceCampo("XX"+codice),"","");
	  	     
			codice=indirizzo;
			if(S(codice).length()==0)
				DIA(rc,"1016",restituisciCodiceCampo("XX"+codice),"");
		
			if(isProvIta){
				codice=codComune;
				// An empty codComune key means no municipal code field is configured, as in the
				// constructors without one, and then the check is skipped. With a key set, the
				// value must be present and must be a known cadastral code.
				if(!codComune.equals("")){
					if(S(codice).length()==0)
						DIA(rc,"1016",restituisciCodiceCampo("XX"+codice),"");
					else if(!ComuniProvincia.esisteCodCat(S(codComune)))
						DIA(rc,"1012",restituisciCodiceCampo("XX"+codice),"");
				}
			}
		}
	}
}
