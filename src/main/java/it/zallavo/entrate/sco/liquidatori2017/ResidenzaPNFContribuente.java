package it.zallavo.entrate.sco.liquidatori2017;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * This class validates the legal seat and the fiscal domicile of a taxpayer that is not a natural
 * person.
 */
public class ResidenzaPNFContribuente extends Sezione{
	private boolean sedeLegaleItaliana;
	private String dataSedeLegale;
	private String comuneSedeLegale;
	private String provinciaSedeLegale;
	private String indirizzoSedeLegale;
	private String capSedeLegale;
	private String dataDomicilioFiscale;
	private String comuneDomicilioFiscale;
	private String provinciaDomicilioFiscale;
	private String indirizzoDomicilioFiscale;
	private String capDomicilioFiscale;
	private String statoEstero;
	private String codiceStatoEstero;
	private String codComuneSede;
	private String codComuneDomicilio;
	private int primoCampo;
	private int ultimoCampo;
  
	/**
	 * Controlli della sede legale e del domicilio fiscale.
	 * Il valore di BP vale quello definito da BLOCCANTE_NO_BP.
	 * @param d Trace
	 * @param doc Documento che si sta liquidando
	 * @param quadro Prefisso delle risorse
	 * @param file Nome del file di proprietà da cui si deve prendere il testo del campo
	 * @param sedeLegaleItaliana true se la sede legale è in Italia e false altrimenti
	 */
	public ResidenzaPNFContribuente(Trace d, ContenutoDocumento doc, String quadro, String file, boolean sedeLegaleItaliana){
		this(d, doc, quadro, file, sedeLegaleItaliana, 0, 0);
	}
	
	/**
	 *
	 * @param d Trace
	 * @param doc Documento che si sta liquidando
	 * @param quadro Prefisso delle risorse
	 * @param file Nome del file di proprietà da cui si deve prendere il testo del campo
	 * @param sedeLegaleItaliana true se la sede legale è in Italia e false altrimenti
	 * @param primoCampoDomicilioFiscale Primo campo da controllare (in Int) del dizionario specifico ("B"+N.campo)
	 * @param ultimoCampoDomicilioFiscale Ultimo campo da controllare (in Int) del dizionario specifico ("B"+N.campo) per verificare la sua esistenza
	 */
	public ResidenzaPNFContribuente(Trace d, ContenutoDocumento doc, String quadro, String file, boolean sedeLegaleItaliana, int primoCampoDomicilioFiscale, int ultimoCampoDomicilioFiscale){
		super(d,doc,quadro);
		this.sedeLegaleItaliana=sedeLegaleItaliana;
		inizializzaRisorse(file);
		
		dataSedeLegale = leggiRisorse("dataSedeLegale");
		comuneSedeLegale = leggiRisorse("comuneSedeLegale");
		provinciaSedeLegale = leggiRisorse("provinciaSedeLegale");
		indirizzoSedeLegale = leggiRisorse("indirizzoSedeLegale");
		capSedeLegale = leggiRisorse("capSedeLegale");
		dataDomicilioFiscale = leggiRisorse("dataDomicilioFiscale");
		comuneDomicilioFiscale = leggiRisorse("comuneDomicilioFiscale");
		provinciaDomicilioFiscale = leggiRisorse("provinciaDomicilioFiscale");
		indirizzoDomicilioFiscale = leggiRisorse("indirizzoDomicilioFiscale");
		capDomicilioFiscale = leggiRisorse("capDomicilioFiscale");
		statoEstero = leggiRisorse("statoEstero");
		codiceStatoEstero = leggiRisorse("codiceStatoEstero");
		codComuneSede = leggiRisorse("codComuneSede");
		codComuneDomicilio = leggiRisorse("codComuneDomicilio");
		
		primoCampo=primoCampoDomicilioFiscale;
		ultimoCampo=ultimoCampoDomicilioFiscale;
		// When no range is given, the domicile range starts at the date field. If the date field
		// is empty, it starts at the municipality instead, and it always ends at the municipal
		// code, taking the numbers from keys such as "B30" giving 30. An explicit non-zero bound
		// overrides each end separately.
		if(primoCampoDomicilioFiscale==0){
			if(!S(dataDomicilioFiscale).equals(""))	primoCampo=Integer.parseInt(dataDomicilioFiscale.substring(1,dataDomicilioFiscale.length()));
			else primoCampo = Integer.parseInt(comuneDomicilioFiscale.substring(1,comuneDomicilioFiscale.length()));
		}
		if(ultimoCampoDomicilioFiscale==0) ultimoCampo = Integer.parseInt(codComuneDomicilio.substring(1,codComuneDomicilio.length()));
	}

	@Override
	protected void liquidaComponente(){
		//Controlli Sede Legale
		String codice=dataSedeLegale;
		if(!S(codice).equals("") && !Util.controlloMeseAnno(S(codice)))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1015",restituisciCodiceCampo("XX"+codice),S(codice),"");
		
		codice=comuneSedeLegale;
		if(S(codice).length()==0)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"","");

		boolean isProvIta=false;
		codice=provinciaSedeLegale;
		if(!S(codice).equals("EE")&&!Util.isNonValorizzato(S(codice)))
			isProvIta=true;
		
		// A legal seat that is declared Italian needs a filled, non-"EE" province. An empty
		// province fails here too.
		if(sedeLegaleItaliana && !isProvIta)
			DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"","");
		
		if(isProvIta){
			codice=indirizzoSedeLegale;
			if(S(codice).length()==0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"","");

			codice=capSedeLegale;
			// A missing CAP only raises a warning, while a missing address or cadastral code
			// blocks.
			if(L(codice)==0)
				DIA(d.getInf().WARNING_CONTROLLI,"1016",restituisciCodiceCampo("XX"+codice),"","");
			if(d.getInf().ASSISTENZA && !Util.controlloCAP(S(codice)))
				DIA(d.getInf().WARNING_CONTROLLI,"1012",restituisciCodiceCampo("XX"+codice),"","");
			
			codice=codComuneSede;
			if(S(codice).length()==0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"","");
			else if(!ComuniProvincia.esisteCodCat(S(codice)))
				DIA(d.getInf().BLOCCANTE_NO_BP,"1012",restituisciCodiceCampo("XX"+codice),"","");
		}
	    
		//Controlli DomicilioFiscale
		codice=dataDomicilioFiscale;
		if(!S(codice).equals("")&&!Util.controlloMeseAnno(S(codice)))
			DIA(d.getInf().BLOCCANTE_NO_BP,"1015",restituisciCodiceCampo("XX"+codice),S(codice),"");
		
		// The fiscal domicile is checked when any of its fields is filled, or when the legal seat
		// is foreign. In that case the domicile becomes mandatory and cannot itself be "EE", which
		// is reported as 1354.
		if(Util.esisteAlmenoUnCampo(doc.recB,primoCampo,ultimoCampo) || (!sedeLegaleItaliana && !isProvIta)){
			codice=comuneDomicilioFiscale;
			if(S(codice).length()==0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"","");

			codice=provinciaDomicilioFiscale;
			if(S(codice).length()==0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"","");
			else if(S(codice).equals("EE"))
				DIA(d.getInf().BLOCCANTE_NO_BP,"1354",restituisciCodiceCampo("XX"+codice),S(codice),"");
			
			codice=indirizzoDomicilioFiscale;
			if(S(codice).length()==0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"","");

			codice=capDomicilioFiscale;
			if(L(codice)==0)
				DIA(d.getInf().WARNING_CONTROLLI,"1016",restituisciCodiceCampo("XX"+codice),"","");
			if(d.getInf().ASSISTENZA && !Util.controlloCAP(S(codice)))
				DIA(d.getInf().WARNING_CONTROLLI,"1012",restituisciCodiceCampo("XX"+codice),"","");
			
			codice=codComuneDomicilio;
			if(S(codice).length()==0)
				DIA(d.getInf().BLOCCANTE_NO_BP,"1016",restituisciCodiceCampo("XX"+codice),"","");
			else if(!ComuniProvincia.esisteCodCat(S(codice)))
				DIA(d.getInf().BLOCCANTE_NO_BP,"1012",restituisciCodiceCampo("XX"+codice),"","");
		}

		//Residenza estera -> stato estero
		if(!statoEstero.equals("")){
			if(!sedeLegaleItaliana && !isProvIta){
				codice=statoEstero;
				if(S(codice).length()==0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"1355",restituisciCodiceCampo("XX"+codice),"","");

				codice=codiceStatoEstero;
				if(I(codice)==0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"1355",restituisciCodiceCampo("XX"+codice),"","");
			}

			if(isProvIta){
				codice=statoEstero;
				if(S(codice).length()!=0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"1368",restituisciCodiceCampo("XX"+codice),"","");

				codice=codiceStatoEstero;
				if(I(codice)!=0)
					DIA(d.getInf().BLOCCANTE_NO_BP,"1368",restituisciCodiceCampo("XX"+codice),"","");
			}
		}
	}
}
