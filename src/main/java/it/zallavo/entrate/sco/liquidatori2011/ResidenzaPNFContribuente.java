package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.sco.generale2011.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Util;

public class ResidenzaPNFContribuente extends Sezione{
	
	private boolean sedeLegaleItaliana;
	// Campi sede legale
	private String dataSedeLegale;
	private String comuneSedeLegale;
	private String provinciaSedeLegale;
	private String indirizzoSedeLegale;
	private String capSedeLegale;
	// Campi domicilio fiscale
	private String dataDomicilioFiscale;
	private String comuneDomicilioFiscale;
	private String provinciaDomicilioFiscale;
	private String indirizzoDomicilioFiscale;
	private String capDomicilioFiscale;
	// Campi stato estero
	private String statoEstero;
	private String codiceStatoEstero;
	private String codComuneSede;
	private String codComuneDomicilio;
	private int primoCampo;
	private int ultimoCampo;	


	public ResidenzaPNFContribuente(ContenutoDocumento doc, String quadro, 
			String file, boolean sedeLegaleItaliana) {
		this(doc, quadro, file, sedeLegaleItaliana, 0, 0);
	}
		
	public ResidenzaPNFContribuente(ContenutoDocumento doc, String quadro, 
			String file, boolean sedeLegaleItaliana, int primoCampoDomicilioFiscale, int ultimoCampoDomicilioFiscale) {
		super(doc, quadro);
		this.sedeLegaleItaliana = sedeLegaleItaliana;
		
		inizializzaRisorse(file);
		// Sede legale
		dataSedeLegale=leggiRisorse("dataSedeLegale");
		comuneSedeLegale=leggiRisorse("comuneSedeLegale");
		provinciaSedeLegale=leggiRisorse("provinciaSedeLegale");
		indirizzoSedeLegale=leggiRisorse("indirizzoSedeLegale");
		capSedeLegale=leggiRisorse("capSedeLegale");		
		// Domicilio fiscale
		dataDomicilioFiscale=leggiRisorse("dataDomicilioFiscale");
		comuneDomicilioFiscale=leggiRisorse("comuneDomicilioFiscale");
		provinciaDomicilioFiscale=leggiRisorse("provinciaDomicilioFiscale");
		indirizzoDomicilioFiscale=leggiRisorse("indirizzoDomicilioFiscale");
		capDomicilioFiscale=leggiRisorse("capDomicilioFiscale");		
		// Stato estero
		statoEstero=leggiRisorse("statoEstero");
		codiceStatoEstero=leggiRisorse("codiceStatoEstero");
		codComuneSede = leggiRisorse("codComuneSede");
		codComuneDomicilio = leggiRisorse("codComuneDomicilio");
		
		primoCampo=primoCampoDomicilioFiscale;
		ultimoCampo=ultimoCampoDomicilioFiscale;
		// With 0 the domicilio range starts at the date field, or at the comune field when the
		// date field name is empty; with "B30" that gives 30.
		if (primoCampoDomicilioFiscale==0) {
			if(!S(dataDomicilioFiscale).equals(""))
				primoCampo=Integer.parseInt(dataDomicilioFiscale.substring(1,dataDomicilioFiscale.length()));
			else
				primoCampo=Integer.parseInt(comuneDomicilioFiscale.substring(1,comuneDomicilioFiscale.length()));
		}
		// With 0 the range ends at the cadastral code field of the domicilio.
		if (ultimoCampoDomicilioFiscale==0) {
			ultimoCampo=Integer.parseInt(codComuneDomicilio.substring(1,codComuneDomicilio.length()));
		}
	}	
	
	protected void liquidaComponente(){

		String codice;
		
		// SEDE LEGALE
		// errore 1015.  
		//data sede legale nel formato MM/AAAA 
		codice=dataSedeLegale;
		// The date is optional, but when filled it must be a valid month/year.
		if (!S(codice).equals("") && !Util.controlloMeseAnno(S(codice))){
			DIA(Costanti.BLOCCANTE_NO_BP, "1015", restituisciCodiceCampo("XX"+codice), S(codice), "");
		}
			
		// errore 1016.  
		//comune sede legale 
		codice=comuneSedeLegale;
		if (S(codice).length()==0){
			DIA(Costanti.BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+codice), "", "");
		}
		
		// flag che indica se la provincia della sede legale e' italiana
		boolean isProvIta = false;
		codice=provinciaSedeLegale;
		if (!S(codice).equals("EE") && 
			!Util.isNonValorizzato(S(codice)))
			isProvIta = true;
		//provincia sede legale
		if(sedeLegaleItaliana && 
			!isProvIta){
			DIA(Costanti.BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+codice), "", "");
		}

		// controlli da fare se provincia sede legale valorizzata
		if(isProvIta) {			
			codice=indirizzoSedeLegale;
			// indirizzo sede legale
			if (S(codice).length()==0){
				DIA(Costanti.BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+codice), "", "");
			}
			codice=capSedeLegale;
			// cap sede legale
			if (L(codice)==0){
				DIA(Costanti.WARNING_CONTROLLI, "1016", restituisciCodiceCampo("XX"+codice), "", "");
			}
			codice=codComuneSede;
			// codice catastale comune sede legale
			if(S(codice).length()==0){
				DIA(Costanti.BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+codice), "", "");
			} else if(!ComuniProvincia.esisteCodCat(S(codice))){
				DIA(Costanti.BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo("XX"+codice), "", "");
			}
		}
		
		// DOMICILIO FISCALE
		/*errore 1015.  
		data domicilio fiscale nel formato MM/AAAA 
		*/
		codice=dataDomicilioFiscale;
		if (!S(codice).equals("") && !Util.controlloMeseAnno(S(codice))){
			DIA(Costanti.BLOCCANTE_NO_BP, "1015", restituisciCodiceCampo("XX"+codice), S(codice), "");
		}
		
		// controlli da fare se esiste un qualunque campo del domicilio fiscale
		// oppure sede legale straniera
		if (Util.esisteAlmenoUnCampo(doc.recB, primoCampo, ultimoCampo) || 
			(!sedeLegaleItaliana &&
			 !isProvIta)){
			
			// errore 1016.  
			// comune domicilio fiscale 
			codice=comuneDomicilioFiscale;
			if (S(codice).length()==0){
				DIA(Costanti.BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+codice), "", "");
			}
			// errore 1016.  
			// Provincia di domicilio fiscale 
			codice=provinciaDomicilioFiscale;
			if (S(codice).length()==0){
				DIA(Costanti.BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+codice), "", "");
			}else if(S(codice).equals("EE")){
				DIA(Costanti.BLOCCANTE_NO_BP, "1354", restituisciCodiceCampo("XX"+codice), S(codice), "");
			}
			
			// errore 1016.  
			//indirizzo domicilio fiscale 
			codice=indirizzoDomicilioFiscale;
			if (S(codice).length()==0){
				DIA(Costanti.BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+codice), "", "");
			}
			
			//cap domicilio fiscale 
			codice=capDomicilioFiscale;
			if (L(codice)==0){
				DIA(Costanti.WARNING_CONTROLLI, "1016", restituisciCodiceCampo("XX"+codice), "", "");
			}
			
			//COD CATASTALE DOMICILIO FISCALE
			codice = codComuneDomicilio;	
			if (S(codice).length()==0){
				DIA(Costanti.BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("XX"+codice), "", "");
			} else if (!ComuniProvincia.esisteCodCat(S(codice))){
				DIA(Costanti.BLOCCANTE_NO_BP, "1012", restituisciCodiceCampo("XX"+codice), "", "");
			}
		}
		
		// CONTROLLO SU eventuale stato estero se è necessario compilare questi campi o no
		if (!statoEstero.equals("")) {
			// With the head office abroad both foreign state fields are required.
			if ((!sedeLegaleItaliana && !isProvIta)) {
			//1355. 
				// stato estero di domicilio fiscale se sede legale residente all'estero 
				codice=statoEstero;
				if (S(codice).length()==0){
					DIA(Costanti.BLOCCANTE_NO_BP, "1355", restituisciCodiceCampo("XX"+codice), "", "");
				}
				// codice stato estero di domicilio fiscale se sede legale residente all'estero 
				codice=codiceStatoEstero;
				if (I(codice)==0){
					DIA(Costanti.BLOCCANTE_NO_BP, "1355", restituisciCodiceCampo("XX"+codice), "", "");
				} 
			}
			// With an Italian province, any filled foreign state field is rejected with 1368.
			if (isProvIta) {
				// 1368
				codice=statoEstero;
				if (S(codice).length()!=0){
					DIA(Costanti.BLOCCANTE_NO_BP, "1368", restituisciCodiceCampo("XX"+codice), "", "");
				}
				// codice stato estero di domicilio fiscale non ammesso se sede legale italiana 
				codice=codiceStatoEstero;
				if (I(codice)!=0){
					DIA(Costanti.BLOCCANTE_NO_BP, "1368", restituisciCodiceCampo("XX"+codice), "", "");
				}
			}
		}
	}
	
	
}
