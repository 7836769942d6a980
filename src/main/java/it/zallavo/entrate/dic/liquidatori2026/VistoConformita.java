package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

/**
* Oggetto contenente la logica per il controllo della sezione del visto di conformità.
* Si controlla la coerenza tra la firma del visto, il codice fiscale del responsabile del CAF, il codice del CAF 
* e il codice fiscale del professionista.
*/
public class VistoConformita extends Sezione {

	private String esonero;
	
	private String CF_resp_CAF;
	
	private String CF_CAF;
	
	private String CF_prof;

	private String firma;

	private String CF_incaricato = null;
	
	private String[] listaCodiciCampoCFOrganoC = new String[0];


	boolean banchePoste = false;

	/**
	 * @param trace oggetto di supporto per la diagnostica durante l'esecuzione del programma (tracciati di input, 
	 * nome file di input, modello dichiarazione, periodo di imposta, etc). 
	 * @param doc oggetto principale del dichiarante
	 * @param quadro il codice identificativo del quadro oggetto della validazione
	 * @param CF_resp_CAF il codice identificativo del codice fiscale del responsabile del CAF
	 * @param CF_CAF il codice identificativo del CAF che appone il visto di conformità
	 * @param CF_prof il codice identificativo del codice fiscale del professionista apponente
	 * @param firma il codice identificativo di controllo della presenza della firma in corrispondenza del visto di conformità
	 */
	public VistoConformita(Trace trace, ContenutoDocumento doc, String quadro, String CF_resp_CAF, String CF_CAF, String CF_prof, String firma, int tipoFornitore, String CF_incaricato )  {
		// Passing an empty string as the exemption code leaves codiceesonero at 0, because S is
		// never read for it.
		this(trace, doc, quadro, "", CF_resp_CAF, CF_CAF, CF_prof, firma, tipoFornitore, CF_incaricato );
	}
	
	/** Come il precedente, con l'elenco dei codici campo dei codici fiscali dell'organo di controllo */
	public VistoConformita(Trace trace, ContenutoDocumento doc, String quadro, String CF_resp_CAF, String CF_CAF, String CF_prof, String firma, int tipoFornitore, String CF_incaricato, String[] listaCodiciCampoCFOrganoC )  {
		this(trace, doc, quadro, "", CF_resp_CAF, CF_CAF, CF_prof, firma, tipoFornitore, CF_incaricato );
		// This assignment runs after the delegated constructor, replacing the empty default array.
		// A null list would fail at the length check in liquidaComponente.
		this.listaCodiciCampoCFOrganoC	= listaCodiciCampoCFOrganoC;		
	}


	/**
	 * @param trace oggetto di supporto per la diagnostica durante l'esecuzione del programma (tracciati di input, 
	 * nome file di input, modello dichiarazione, periodo di imposta, etc). 
	 * @param doc oggetto principale del dichiarante
	 * @param quadro il codice identificativo del quadro oggetto della validazione
	 * @param esonero il codice identificativo del campo che controlla l'esonero dall'apposizione del visto di conformità
	 * @param CF_resp_CAF il codice identificativo del codice fiscale del responsabile del CAF
	 * @param CF_CAF il codice identificativo del CAF che appone il visto di conformità
	 * @param CF_prof il codice identificativo del codice fiscale del professionista apponente
	 * @param firma il codice identificativo di controllo della presenza della firma in corrispondenza del visto di conformità
	 */
	public VistoConformita(Trace trace, ContenutoDocumento doc, String quadro, String esonero, String CF_resp_CAF, String CF_CAF, String CF_prof, String firma, int tipoFornitore, String CF_incaricato ) {
		super(trace, doc, quadro);
		this.esonero = esonero;
		this.CF_resp_CAF = CF_resp_CAF;
		this.CF_CAF = CF_CAF;
		this.CF_prof = CF_prof;
		this.firma = firma;
		this.CF_incaricato = CF_incaricato;	
		
		// Supplier types 7 and 8 set banchePoste. In that case any filled-in section is rejected
		// in liquidaComponente and no other checks run.
		if (tipoFornitore == 7 ||	tipoFornitore == 8)
			banchePoste = true;
	}

	/*
	 * @see it.zallavo.entrate.dic.liquidatori.v5.Sezione#liquidaComponente()
	 */
	@Override
	protected void liquidaComponente() {
			
		String codice = esonero;
		int codiceesonero= 0;
		// The empty code is tested first so that S is not called with an empty field code.
		if (codice.equals("")==false && S(codice).equals("1"))
			codiceesonero= 1;
		
			
		// When none of the four fields is filled the section counts as not compiled and nothing is
		// checked. This test comes before the banchePoste rejection.
		if ( S(CF_resp_CAF).equals("") 
				&& L(CF_CAF) == 0 
				&& S(CF_prof).equals("") 
				&& L(firma) == 0) 
		{ // il quadro non è compilato

			return;
		}
		if (this.banchePoste) {
			DIA(16, "1397", "XXB", ""); 
			return;
		}
		
		/* Controllo compilazione del responsabile CAF (se compilato il CAF deve esserci il responsabile) */
		codice = CF_resp_CAF;
		// A CAF without a responsible person is reported as missing. Only otherwise is the
		// responsible person's code checked for being purely numeric.
		if ( L(CF_CAF) != 0 && S(codice).length()==0 )
			DIA(16, "1016", restituisciCodiceCampo("XX"+codice), "");
		else if ( Util.isNumericoAssoluto( S(codice) ) )
			DIA(16, "1013", restituisciCodiceCampo("XX"+codice), S(codice));
	
		/* Controllo compilazione firma 	*/
		codice = firma;	
		// Nel caso del modello IRA la firma del visto è obbligatoria solo se non c'è una firma nel riquadro Attestazioni
		if(this.d.getInf().getNomeModello() != null  && this.d.getInf().getNomeModello().startsWith("IRA"))	{
			// For IRA models, any of these attestation signature fields counts as an existing
			// signature, which makes the visa signature optional.
			boolean firmaAttestazione = 	L("B57")!=0  || L("B61")!=0  || L("B65")!=0  || L("B69")!=0  || L("B73")!=0;
			// Firma obbligatoria se non è presente una firma di attestazione
			if( L(codice) == 0 && firmaAttestazione == false)
				DIA(16, "1339", restituisciCodiceCampo("XX"+codice), "");
			// Presenza di firma vuol dire che c'è il visto e quindi devono essere dichiarati almeno CF_resp_CAF o CF_prof, senza firma di attestazione
			else if( L(codice) != 0 && (S(CF_resp_CAF).length()==0 && S(CF_prof).length()==0 || firmaAttestazione == true) ) 
				DIA(16, "1016", restituisciCodiceCampo("XX"+codice), "");
		} else {
			if( L(codice) == 0 )
				DIA(16, "1339", restituisciCodiceCampo("XX"+codice), "");
			else if( S(CF_resp_CAF).length()==0 && S(CF_prof).length()==0 ) 
					DIA(16, "1016", restituisciCodiceCampo("XX"+CF_resp_CAF), "");
		
		}	
				
		// Se c'è la firma del visto allora non dovrebbero esserci i codici fiscali dell'organo di controllo.
		if(this.listaCodiciCampoCFOrganoC.length>0) {
			// The signature counts only when its value is exactly 1; other non-zero values do not
			// trigger code 1991.
			boolean firmaPresente = L(codice) == 1;
			for(String codiceCampoCF : this.listaCodiciCampoCFOrganoC) {
				// One diagnostic is raised for each listed control body field that exists, so
				// several may point to the same signature field.
				if(doc.esisteCampo(codiceCampoCF) && firmaPresente) {
					DIA(16, "1991", restituisciCodiceCampo("XX"+codice), "");
				}
				
			}
		}
		/* Se è compilato CF_resp_CAF ma CF_CAF non è compilato */
		codice = CF_CAF;		
		if (S(CF_resp_CAF).length()!=0 && L(codice) == 0)	// Il campo è facoltativo ma se compilato CF_resp_CAF allora deve essere compilato anche il CAF
			DIA(16, "1016", restituisciCodiceCampo("XX"+codice), "");
		
		/* Nel VC apposto da un CAF deve essere assente il CF_prof anche se facoltativo */
		codice = CF_prof;
		// A visa given by a CAF, shown by either the responsible person or the CAF code, must not
		// carry a professional's tax code.
		if ( (S(CF_resp_CAF).length() != 0 || L(CF_CAF) != 0) && S(codice).length()!=0) // non deve essere compilato il Cod.Fiscale del Professionista perchè è un CAF
			DIA(16, "1365", restituisciCodiceCampo("XX"+codice), "");

		//Il codice fiscale del prof deve essere alfanumerico
		if(S(codice).length()!=0 && Util.isNumericoAssoluto( S(codice)) )
			DIA(16, "1013", restituisciCodiceCampo("XX"+codice), S(codice));
		
	
		/* Se e' stato compilato CF_prof verifica che sia uguale a quello del prof incaricato della dichiarazione (se questo e' un
		 * prof con codice fiscale, non in caso sia in atto una delega a un CAF),
		 * in caso di incongruenza viene emesso un messaggio
		 */
		codice = CF_prof;
		// The match is required only when the person in charge has a legacy individual tax code.
		// The comparison ignores case, and a mismatch is raised at level 4 instead of 16.
		if (S(CF_prof).length() > 0 && S(CF_incaricato).length() > 0 && Util.isCFPFlegacy(S(CF_incaricato)) && !S(CF_incaricato).equalsIgnoreCase(S(CF_prof))) {
			DIA(4, "1874", restituisciCodiceCampo("XX"+codice), S(codice));
		}
	}

	


}
