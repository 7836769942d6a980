package it.zallavo.entrate.sco.modRPF2020.frontespizio;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori2025.ResidenzaPF;
import it.zallavo.entrate.sco.modRPF2020.costanti.Costanti;
import it.zallavo.entrate.sco.pf2020.AliquoteBean;
import it.zallavo.entrate.sco.pf2020.FusioneComuni;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Classe che rappresenta il componente residenza
 * 
 */
public class ResidenzaPFContribuente extends ResidenzaPF implements Costanti{
		
	//variazione di residenza
	private String dataVariazioneResidenza = leggiRisorse("dataVariazioneResidenza");			
	private String casellaResidenza = leggiRisorse("casellaResidenza");	
	
	//comune per addizionale comunale a saldo
	private String comune_saldo = leggiRisorse("comune_saldo"); 
	private String provincia_saldo = leggiRisorse("provincia_saldo"); 
	private String codcat_saldo = leggiRisorse("codcat_saldo"); 
	private String codcat_fusione_saldo = leggiRisorse("codcat_fusione_saldo");
	
	//comune per addizionale comunale in acconto
	private String comune_acconto = leggiRisorse("comune_acconto"); 
	private String provincia_acconto = leggiRisorse("provincia_acconto");
	private String codcat_acconto = leggiRisorse("codcat_acconto");
	private String codcat_fusione_acconto = leggiRisorse("codcat_fusione_acconto"); 
	
	//residenza estera e carica
	private String codicePaeseEstero = leggiRisorse("codicePaeseEstero");
	private String codiceCarica = leggiRisorse("codiceCarica");
	
	/**
	 * Field codes look like a letter followed by digits; the digits after the first character give
	 * the numeric range of the foreign-residence fields in record B.
	 */
	private int inizioResEstero = Integer.parseInt(leggiRisorse("inizioResEstero"));
	private int fineResEstero =  Integer.parseInt(leggiRisorse("fineResEstero"));	
 	/**
 	 * Field initializers run after the super constructor, so comuneResidenza and frazioneResidenza
 	 * must already be set by then; for a code such as "B12" the result is 12.
 	 */
 	private int inizioResidenza = Integer.parseInt(comuneResidenza.substring(1, comuneResidenza.length()));
	private int fineResidenza = Integer.parseInt(frazioneResidenza.substring(1, frazioneResidenza.length()));
	
	
	/** costruttore
	 * 
	 * @param d classe di trace
	 * @param doc ContenutoDocument
	 * @param quadro codice quadro
	 * @param file nome file
	 */
	public ResidenzaPFContribuente(Trace d, ContenutoDocumento doc, String quadro, String file ){
		super(d, doc, quadro, file);		
	}

	/**
	 * Il metodo effettua i controlli di coerenza per la sezione
	 */
	protected void liquidaComponente(){		
		// The residence checks run only when the carica code is not 2; the date, saldo and acconto
		// checks below always run.
		if(L(codiceCarica)!=2){ 
			boolean variazioneAnagrafica_primaDich = false;
			
			if(doc.esisteCampo(dataVariazioneResidenza) || doc.esisteCampo(casellaResidenza)) 
				variazioneAnagrafica_primaDich = true;
			
			if (variazioneAnagrafica_primaDich){
				//caso variazione residenza
				controllaResidenza();
				String codice = indirizzoResidenza;
				// se almeno un campo della residenza estera è popolato non eseguo controlli
				if(!Util.esisteAlmenoUnCampo(doc.recB, inizioResEstero, fineResEstero)){
					// With a changed residence and no foreign-residence data, an empty address is
					// blocking.
					if(S(codice).length()==0) DIA (d.getInf().BLOCCANTE_NO_BP, "1016","XX"+codice,"");				
					// The comune and address are compared only when both are non-empty; equal
					// values raise only a confirmation.
					if(!(S(comuneResidenza).length()==0 || S(indirizzoResidenza).length()==0) && (S(comuneResidenza)).equals(S(indirizzoResidenza)))			
						DIA (d.getInf().CONFERMA, "1012","XX"+codice,S(codice));   	
				}
				
			} else {
				//caso di assenza di variazione di residenza: i campi della residenza non devono essere presenti
				for(int i = inizioResidenza; i <=fineResidenza;i++  ){
					String codice = "B"+i;
					if(doc.esisteCampo(codice)) DIA (d.getInf().BLOCCANTE_NO_BP, "4129", "XX"+codice, S(codice));
				}
						
			}
			
		}	
		
		//data variazione residenza
		String codice = dataVariazioneResidenza ;
		// The change date must fall between 1 January of the reference year and 31 December of the
		// submission year.
		if(doc.esisteCampo(codice ) && !Util.isData1compresatraData2eData3(S(codice), "0101"+d.getInf().getAnnoRiferimento(), "3112"+d.getInf().getAnnoPresentazione())) DIA (d.getInf().BLOCCANTE_NO_BP, "1012", "XX"+codice, S(codice));
		
		//saldo
		codice = comune_saldo; 
		if(S(codice).length()==0) DIA (d.getInf().BLOCCANTE_NO_BP, "1016", "XX"+codice, "");
		codice = provincia_saldo; 
		if(S(codice).length()==0) DIA (d.getInf().BLOCCANTE_NO_BP, "1016", "XX"+codice, "","");
		else if ((S(codice)).equals("EE"))
			DIA (d.getInf().BLOCCANTE_NO_BP, "1012", "XX"+codice, S(codice));
		// aliquota is never read in this method.
		double aliquota = 0;
		codice = codcat_saldo;
		//addizionale comunale saldo 
		if(S(codice).length()==0) DIA (d.getInf().BLOCCANTE_NO_BP, "1016", "XX"+codice, "");				
		//codice_fusione_comune rispetto al codice catastale di saldo
		else {
			codice=codcat_fusione_saldo;
			// FusioneComuni is built from the fusion field number, parsed from the code after its
			// first character, before that field is used to look up the rates.
			FusioneComuni fusioneComuni = new FusioneComuni( d, doc, Integer.parseInt(codice.substring(1)), S(codcat_saldo),false);
			fusioneComuni.liquida();
			// Without a fusion code, the rates are looked up by the plain catastal code.
			if(S(codice).length()==0) codice =  codcat_saldo; 	
			AliquoteBean aliqBean = getAddizionaleBean(S(codice));		
			// A saldo_tipologia of -1 means the code has no row in the rate table.
			if(aliqBean.saldo_tipologia==-1){
				DIA( d.getInf().BLOCCANTE_NO_BP, "1012", "XX"+codice, S(codice));
			}	
		}
		//acconto
		//Controllo che almeno un campo dell'acconto sia presente
		if(Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(comune_acconto.substring(1)), Integer.parseInt(codcat_fusione_acconto.substring(1)))){
			codice = comune_acconto; 
			if(S(codice).length()==0) DIA (d.getInf().BLOCCANTE_NO_BP, "1016", "XX"+codice, "");
			
			codice = provincia_acconto;
			if(S(codice).length()==0) DIA (d.getInf().BLOCCANTE_NO_BP, "1016", "XX"+codice, "","");
			else if ((S(codice)).equals("EE"))
				DIA (d.getInf().BLOCCANTE_NO_BP, "1012", "XX"+codice, S(codice));
			
			codice = codcat_acconto;
			if(S(codice).length()==0) DIA (d.getInf().BLOCCANTE_NO_BP, "1016", "XX"+codice, "");
			//addizionale comunale acconto 
			//controllo se il comune in presenza di Fusione rispetto al cod_catastale di acconto esiste ancora
			if(!ComuniProvincia.esisteCodCatResidenza(S(codcat_acconto), d.getInf().getAnnoPresentazione()*10000+101))
				DIA( d.getInf().BLOCCANTE_NO_BP, "1012", "XX"+codcat_acconto, S(codcat_acconto));
			else{
				codice = codcat_fusione_acconto;
				FusioneComuni fusioneComuni = new FusioneComuni( d, doc, Integer.parseInt(codice.substring(1)), S(codcat_acconto),true);
				fusioneComuni.liquida();
				if(S(codice).length()==0) codice =  codcat_acconto; 
				
				AliquoteBean aliqBean = getAddizionaleBean(S(codice));		
				// The acconto rates are also judged by saldo_tipologia.
				if(aliqBean.saldo_tipologia==-1)  DIA( d.getInf().BLOCCANTE_NO_BP, "1012", "XX"+codice, S(codice));			
 
			}	
		}
		
		// A residence change dated 2 November of the reference year requires the acconto fields.
		if(S(dataVariazioneResidenza).equals("0211"+d.getInf().getAnnoRiferimento())) {
			codice = comune_acconto;		
			if(!doc.esisteCampo(codice)) DIA( 4, "4130", "XX"+codice, S(codice));						
			codice = provincia_acconto;		
			if(!doc.esisteCampo(codice)) DIA( 4, "4130", "XX"+codice, S(codice));						
			codice = codcat_acconto;
			if(!doc.esisteCampo(codice)) DIA( 4, "4130", "XX"+codice, S(codice));						
		}
		
		// se almeno un campo della residenza estera è popolato il rigo B163 deve essere valorizzato
		if(Util.esisteAlmenoUnCampo(doc.recB, inizioResEstero, fineResEstero)){
			// Any foreign-residence data requires B163 to be non-zero.
			if(L("B163")==0) DIA (d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B163"), ""); 
		}
		
		codice = "B167";
		//il rigo B167 non può essere presente se B163 non è valorizzato
		if (doc.esisteCampo(codice) && L("B163")==0 ) DIA(d.getInf().BLOCCANTE_NO_BP, "4131", restituisciCodiceCampo(codice), S(codice)); 
	}
 
	/**
	 * Ritorna la classe contenente le aliquote comunali in base ad un codice catastale
	 * @param codcat codice catastale
	 * @return bean contenente le aliquote comunali
	 */
	protected AliquoteBean getAddizionaleBean(String codcat){	
		// The rate table is loaded on first use and then reused.
		if(tabCatastali==null) tabCatastali  = new UtilizzaRisorsa("addizionali_comunali_2020");			
		// The table description is split on "*" into the values used by the rate bean.
		return new AliquoteBean(codcat, tabCatastali.getDescrizione(codcat).split("\\*"));
	}

}
