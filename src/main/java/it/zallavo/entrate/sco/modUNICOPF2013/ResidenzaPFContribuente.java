/*
 * Checks the taxpayer's residence fields in record B of the document, reports problems through DIA
 * diagnostics, and writes the municipal surcharge rate output fields from a table keyed by
 * cadastral code. Field codes are read from resources when the object is built. liquidaComponente
 * first runs the residence-variation checks, then checks the start-of-tax-year residence. It then
 * checks up to two later residences, each only if at least one of its fields exists. Each block
 * rewrites the advance-rate fields, so the last block that runs sets them. getAddizionaleBean
 * loads the rate table on first use and keeps it in an inherited field.
 */
package it.zallavo.entrate.sco.modUNICOPF2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2014.AliquoteBean;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.ResidenzaPF;
import it.zallavo.entrate.sco.utility.UtilizzaRisorsa;

public class ResidenzaPFContribuente extends ResidenzaPF {
	
	/**
	 * Each of these fields holds a document field code fetched by key through leggiRisorse, so the
	 * checks address fields through these codes rather than through literals.
	 */
	private String dataVariazioneResidenza = leggiRisorse("dataVariazioneResidenza");
	private String casellaResidenza = leggiRisorse("casellaResidenza");
	
	private String comune_0101_anno_imposta = leggiRisorse("comune_0101_anno_imposta");
	private String provincia_0101_anno_imposta = leggiRisorse("provincia_0101_anno_imposta");
	private String codcat_0101_anno_imposta = leggiRisorse("codcat_0101_anno_imposta");
	
	private String comune_3112_anno_imposta = leggiRisorse("comune_3112_anno_imposta");
	private String provincia_3112_anno_imposta = leggiRisorse("provincia_3112_anno_imposta");
	private String codcat_3112_anno_imposta = leggiRisorse("codcat_3112_anno_imposta");
	
	private String comune_0101_anno_presentazione = leggiRisorse("comune_0101_anno_presentazione");
	private String provincia_0101_anno_presentazione = leggiRisorse("provincia_0101_anno_presentazione");	
	private String codcat_0101_anno_presentazione = leggiRisorse("codcat_0101_anno_presentazione");
	
	private String codicePaeseEstero = leggiRisorse("codicePaeseEstero");
	private String codiceCarica = leggiRisorse("codiceCarica");
	
    private int inizioResEstero = Integer.parseInt(leggiRisorse("inizioResEstero"));
    private int fineResEstero  = Integer.parseInt(leggiRisorse("fineResEstero"));
	
	/**
	 * Field initializers run after the superclass constructor, so comuneResidenza and
	 * frazioneResidenza must already hold codes by then. Dropping the first character leaves the
	 * numeric part: hypothetical codes B12 and B15 give the range 12 to 15.
	 */
	private int inizioResidenza = Integer.parseInt(comuneResidenza.substring(1, comuneResidenza.length()));
	private int fineResidenza = Integer.parseInt(frazioneResidenza.substring(1, frazioneResidenza.length()));
	
	public ResidenzaPFContribuente(Trace d,ContenutoDocumento doc, String quadro, String file) {
		super(d,doc,quadro,file);
	}
	
	protected void liquidaComponente(){
		// This block runs only when the codiceCarica value is not 2.
		if(L(codiceCarica)!=2){
			boolean variazioneAnagrafica_primaDich = false;
			if(doc.esisteCampo(dataVariazioneResidenza) || doc.esisteCampo(casellaResidenza))
				variazioneAnagrafica_primaDich = true;
			// If neither the variation date nor the box is filled, each field in the range B
			// inizioResidenza to B fineResidenza that is present is reported with 4529.
			if(!variazioneAnagrafica_primaDich){
				for(int i=inizioResidenza;i<=fineResidenza;i++){
					String codice = new StringBuilder("B").append(i).toString();
					if (doc.esisteCampo(codice)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4529", new StringBuilder("XX").append(codice).toString(), S(codice));
					}
				}		
			}else{
				// If the address is filled and no field in the foreign range exists, the address
				// is mandatory, and a commune equal to the address raises 1012 as CONFERMA. If a
				// foreign field exists, only a zero codicePaeseEstero is reported.
				controllaResidenza();	
				String codice = indirizzoResidenza;
				if(!Util.esisteAlmenoUnCampo(doc.recB, inizioResEstero,fineResEstero))	{
					if (S(codice).length() == 0){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016",  new StringBuilder("XX").append(codice).toString(), "");
					}
					if (S(comuneResidenza).length() != 0 && S(indirizzoResidenza).length() != 0 && S(comuneResidenza).equals(S(indirizzoResidenza))) {
						DIA(d.getInf().CONFERMA, "1012", new StringBuilder("XX").append(codice).toString(), S(codice));
					}
				}else{
					if (L(codicePaeseEstero) == 0){
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016",  new StringBuilder("XX").append(codicePaeseEstero).toString(), "");					
					}
				}				
			}
		} 
		//controlli residenza alla 01/01-31/12 indipendentemente dalla carica
		String codice = dataVariazioneResidenza;
		if (doc.esisteCampo(codice)) {
			// Each bound is day and month followed by a year: the reference year for the start and
			// the presentation year for the end.
			if(!Util.isData1compresatraData2eData3(S(codice), new StringBuilder("0101").append(d.getInf().ANNO_RIFERIMENTO).toString(), new StringBuilder("3112").append(d.getInf().ANNO_PRESENTAZIONE).toString())){ // data non compresa tra inizio anno imposta e fine anno presentazione
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", new StringBuilder("XX").append(codice).toString(), S(codice));
			}
		}
		
		codice = comune_0101_anno_imposta;
		if (S(codice).length() == 0) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016",  new StringBuilder("XX").append(codice).toString(), "");
		}
		
		codice = provincia_0101_anno_imposta;
		if (S(codice).length() == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016",  new StringBuilder("XX").append(codice).toString(), "", "");
		else if (S(codice).equals("EE")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", new StringBuilder("XX").append(codice).toString(), S(codice));
		}
		// Rates start at 0.0, so an unresolved cadastral code still writes the output fields, with
		// zero.
		AliquoteBean aliqBean;
		double aliquota = 0.0;
		double aliquotaAcconto = 0.0;
		codice = codcat_0101_anno_imposta;
		if (S(codice).length() == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016",  new StringBuilder("XX").append(codice).toString(), ""); 
		else {
			aliqBean = getAddizionaleBean(S(codice));
			// A saldo_tipologia of -1 marks a code the table did not resolve.
			if(aliqBean.saldo_tipologia != -1) {
				aliquota = aliqBean.saldo_aliquota_unica;
				aliquotaAcconto = aliqBean.acconto_aliquota_unica;
			}
			else {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012",  new StringBuilder("XX").append(codice).toString(), S(codice));
				//Liquidazione comunque eseguita con aliquota/minimo pari a 0
			}
			// The fields are reset first, so a type outside 0 to 3 leaves them at reset values.
			// Type 1 sets the marker to *. Types 0 and 2 write the rate with a comma separator, so
			// 0.8 becomes 0,8. Type 3 sets the flag to 1.0.
			inserisciCampo("RV00900100000001", 0.0);  
			inserisciCampo("MV00900200000001", ""); 
			inserisciCampo("RV00900200000001", 0.0);  
			if (aliqBean.saldo_tipologia == 1) {
				inserisciCampo("MV00900200000001", "*");
			} else if (aliqBean.saldo_tipologia == 0 || aliqBean.saldo_tipologia == 2) {
				inserisciCampo("RV00900200000001", String.valueOf(aliquota).replace('.',','));
			} else if (aliqBean.saldo_tipologia == 3) {
			  	inserisciCampo("RV00900100000001", 1.0); 
			}
			inserisciCampo("RV01700300000001", 0.0);  
			inserisciCampo("RV01700400000001", 0.0);  
			if (aliqBean.acconto_tipologia == 0 || aliqBean.acconto_tipologia == 2) {
				inserisciCampo("RV01700400000001", String.valueOf(aliquotaAcconto).replace('.',','));
			} else if (aliqBean.acconto_tipologia == 3) {
			  	inserisciCampo("RV01700300000001", 1.0); 
			}
		}
		
		// Runs only if some record B field exists in the numeric range from
		// comune_3112_anno_imposta to codcat_3112_anno_imposta, with each code parsed after its
		// first character.
		if(Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(comune_3112_anno_imposta.substring(1)), Integer.parseInt(codcat_3112_anno_imposta.substring(1)))){
			codice = comune_3112_anno_imposta;
			if (S(codice).length() == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016",  new StringBuilder("XX").append(codice).toString(), "");
			}
			codice = provincia_3112_anno_imposta;
			if (S(codice).length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016",  new StringBuilder("XX").append(codice).toString(), "", "");
			else if (S(codice).equals("EE")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", new StringBuilder("XX").append(codice).toString(), S(codice));
			}
			codice = codcat_3112_anno_imposta;
			if (S(codice).length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016",  new StringBuilder("XX").append(codice).toString(), ""); 
			aliqBean = getAddizionaleBean(S(codice));
			// On -1 the variable keeps the earlier aliquotaAcconto, but -1 matches no branch
			// below, so both advance fields stay at 0.0.
			if(aliqBean.acconto_tipologia != -1)
				aliquotaAcconto = aliqBean.acconto_aliquota_unica;
			else {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012",  new StringBuilder("XX").append(codice).toString(), S(codice));
				//Liquidazione comunque eseguita con aliquota pari a 0
			}
			// This reset replaces the advance values from the previous block.
			inserisciCampo("RV01700300000001", 0.0);  
			inserisciCampo("RV01700400000001", 0.0);  
			if (aliqBean.acconto_tipologia == 0 || aliqBean.acconto_tipologia == 2) {
				inserisciCampo("RV01700400000001", String.valueOf(aliquotaAcconto).replace('.',','));
			} else if (aliqBean.acconto_tipologia == 3) {
			  	inserisciCampo("RV01700300000001", 1.0); 
			}
		}
		
		// Same checks and advance-field rewrite for the presentation-year residence. When it runs,
		// its values win.
		if(Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(comune_0101_anno_presentazione.substring(1)), Integer.parseInt(codcat_0101_anno_presentazione.substring(1)))){
			codice = comune_0101_anno_presentazione;
			if (S(codice).length() == 0) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016",  new StringBuilder("XX").append(codice).toString(), "");
			}
			codice = provincia_0101_anno_presentazione;
			if (S(codice).length() == 0){
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016",  new StringBuilder("XX").append(codice).toString(), "", "");
			}
			else if (S(codice).equals("EE")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", new StringBuilder("XX").append(codice).toString(), S(codice));
			}
			codice = codcat_0101_anno_presentazione;
			if (S(codice).length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016",  new StringBuilder("XX").append(codice).toString(), ""); 
			aliqBean = getAddizionaleBean(S(codice));
			if(aliqBean.acconto_tipologia != -1)
				aliquotaAcconto = aliqBean.acconto_aliquota_unica;
			else{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012",  new StringBuilder("XX").append(codice).toString(), S(codice));
				//Liquidazione comunque eseguita con aliquota pari a 0
			}
			inserisciCampo("RV01700300000001", 0.0);  
			inserisciCampo("RV01700400000001", 0.0);  
			if (aliqBean.acconto_tipologia == 0 || aliqBean.acconto_tipologia == 2) {
				inserisciCampo("RV01700400000001", String.valueOf(aliquotaAcconto).replace('.',','));
			} else if (aliqBean.acconto_tipologia == 3) {
			  	inserisciCampo("RV01700300000001", 1.0); 
			}
		}	
		// When the variation date equals 0211 followed by the reference year, each missing
		// presentation-year field is reported with 4530 at level 4.
		if(S(dataVariazioneResidenza).equals(new StringBuilder("0211").append(d.getInf().ANNO_RIFERIMENTO).toString())){
			codice = comune_0101_anno_presentazione;
			if (!doc.esisteCampo(codice)) {
				DIA(4, "4530",  new StringBuilder("XX").append(codice).toString(), S(codice));
			}			
			codice = provincia_0101_anno_presentazione;
			if (!doc.esisteCampo(codice)) {
				DIA(4, "4530",  new StringBuilder("XX").append(codice).toString(), S(codice));
			}
			codice = codcat_0101_anno_presentazione;
			if (!doc.esisteCampo(codice)) {
				DIA(4, "4530",  new StringBuilder("XX").append(codice).toString(), S(codice));
			}
		}
	}
		
	/**
	 * Loads the addizionali_comunali_13 resource once into tabCatastali and reuses it. The
	 * description for the code is split on * into the parts that make up AliquoteBean.
	 */
	protected AliquoteBean getAddizionaleBean(String codcat) {
		if (tabCatastali == null) {
			tabCatastali = new UtilizzaRisorsa("addizionali_comunali_13");
		}
		return new AliquoteBean(codcat, tabCatastali.getDescrizione(codcat).split("\\*"));
	}
}
