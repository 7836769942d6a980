package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class VistoConformita extends Sezione{
	
	private String CF_resp_CAF;
	
	private String CF_CAF;
	
	private String CF_prof;
	
	private String firma;
	
	boolean banchePoste=false;


	public VistoConformita(Trace d, ContenutoDocumento doc, String quadro,
			String CF_resp_CAF, String CF_CAF, String CF_prof,
			String firma, int tipoFornitore) {
		super(d, doc, quadro);
		this.CF_resp_CAF = CF_resp_CAF;
		this.CF_CAF = CF_CAF;
		this.CF_prof = CF_prof;
		this.firma = firma;
		// Supplier types 7 and 8 may not fill this section at all.
		if(tipoFornitore==7 || tipoFornitore==8)
			banchePoste=true;
	}

	@Override
	protected void liquidaComponente() {
		
		// quando è tutto vuoto, il quadro non fa blocco scarto
		if ((S(this.CF_resp_CAF).equals(""))&&
				(L(this.CF_CAF) == 0 )&&
				(S(this.CF_prof).equals("")) &&
				(L(this.firma) == 0))
			return;

		
		//Se è stato indicato il soggetto che appone il visto di conformità allora ci deve essere un codice di chi appone il visto.
		//questo controllo non segue questa gerarchia proprio perché il Codice Fiscale Del responsabile Caf può essere compilato solo per
		//il caso che il visto lo ha apposto un professionista, in tal caso come soggetto non si indica il CAF ma il professionista.
		//Quindi per controllare se è corretto si va a vedere che almeno una di questa variabili sia valorizzata
		
		if(banchePoste){
			// Any value in the section from supplier types 7 or 8 raises 1397 and stops the
			// remaining checks.
			DIA(16, "1397", "XXB", "");
			return;
		}
		
		String codice;
		codice = CF_resp_CAF;

		// controllo che il campo sia obbligatorio quando CF_CAF è valorizzato
		if((!(L(this.CF_CAF) == 0))&&
				(S(codice).length() == 0))
			DIA(16, "1016", restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()), "");
		else if(Util.isNumericoAssoluto(S(codice)))
				DIA(16, "1013",restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()), S(codice));
		
		
		// campo obbligatorio
		codice = firma;
		// A missing signature is only a warning; with a signature, either the resp. CAF code or
		// the professional code must be given.
		if ((L(codice) == 0)){
			DIA(d.getInf().WARNING_CONTROLLI, "1310", restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()), "");
		}else{
			if(S(this.CF_resp_CAF).length()==0 && S(this.CF_prof).length()==0)
				DIA(16, "1016", restituisciCodiceCampo(new StringBuilder("XX").append(this.CF_resp_CAF).toString()), "");
		}
		
		/** Se si è indicato il codice di chi ha apposto il visto di conformità deve essere indicato anche
		 * il soggetto che lo appone, altrimenti devo segnalare un'errore
		 * */
		codice = this.CF_CAF;
		
		if(   (S(this.CF_resp_CAF).length()!=0)   && (L(codice) == 0 ))
			DIA(16, "1016", restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()), "");
		

		codice = this.CF_prof;
		
		// The professional code excludes both CAF fields, and raises 1365 if given alongside
		// either.
		if((S(this.CF_resp_CAF).length()!=0 
				// il CAF si mette solo quando indica il caf che ha fatto il visto
				    || (L(this.CF_CAF)!=0) )
				 && (S(codice).length()!=0))
					DIA(16, "1365", restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()), "");
		
		//se valorizzato il campo non deve essere numerico
		if ((S(codice).length()!=0) && Util.isNumericoAssoluto(S(codice)))
			DIA(16, "1013", restituisciCodiceCampo(new StringBuilder("XX").append(codice).toString()), S(codice));
		
		
	}
	

	
}
