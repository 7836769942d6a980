/*
 * Checks the residence fields of a document and fills rate fields from a table looked up by
 * cadastral code. At construction, field codes are read through leggiRisorse. liquidaComponente
 * then raises diagnostics through DIA for missing or inconsistent fields. Each cadastral code is
 * resolved through getAddizionaleBean, which loads the shared table on first use. Rates for the
 * tax-year code are written first; if presentation-year fields exist and their code is valid, that
 * year's rates overwrite the shared RV017 fields.
 */
package it.zallavo.entrate.sco.modUNICOPF2016.frontespizio;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.common.v4.UtilizzaRisorsa;
import it.zallavo.entrate.dic.liquidatori2025.ResidenzaPF;
import it.zallavo.entrate.sco.pf2017.AliquoteBean;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ResidenzaPFContribuente extends ResidenzaPF 
{
	private String dataVariazioneResidenza = leggiRisorse("dataVariazioneResidenza");
	private String casellaResidenza = leggiRisorse("casellaResidenza");
	private String comune_0101_anno_imposta = leggiRisorse("comune_0101_anno_imposta");
	private String provincia_0101_anno_imposta = leggiRisorse("provincia_0101_anno_imposta");
	private String codcat_0101_anno_imposta = leggiRisorse("codcat_0101_anno_imposta");
	
	private String comune_0101_anno_presentazione = leggiRisorse("comune_0101_anno_presentazione");
	private String provincia_0101_anno_presentazione = leggiRisorse("provincia_0101_anno_presentazione");
	private String codcat_0101_anno_presentazione = leggiRisorse("codcat_0101_anno_presentazione");
	
	private String codicePaeseEstero = leggiRisorse("codicePaeseEstero");
	private String codiceCarica = leggiRisorse("codiceCarica");
	
	/**
	 * Both bounds are parsed as ints at construction, so a non-numeric resource value throws
	 * NumberFormatException.
	 */
	private int inizioResEstero = Integer.parseInt(leggiRisorse("inizioResEstero"));
	private int fineResEstero = Integer.parseInt(leggiRisorse("fineResEstero"));
	
	/**
	 * Field initializers run after the super constructor returns, so comuneResidenza and
	 * frazioneResidenza must already be set by then. Dropping the leading letter leaves the
	 * number; a code of "B41" would give 41.
	 */
	private int inizioResidenza = Integer.parseInt(comuneResidenza.substring(1, comuneResidenza.length()));
	private int fineResidenza = Integer.parseInt(frazioneResidenza.substring(1, frazioneResidenza.length()));
	
	public ResidenzaPFContribuente(Trace d, ContenutoDocumento doc, String quadro, String file) 
	{
		super(d, doc, quadro, file);
	}
	
	protected void liquidaComponente()
	{
		String codice;
		
		// The residence checks below are skipped entirely when L(codiceCarica) returns 2.
		if(L(codiceCarica) != 2)
		{
			boolean variazioneAnagrafica_primaDich = false;
			
			if(doc.esisteCampo(dataVariazioneResidenza) || doc.esisteCampo(casellaResidenza))
				variazioneAnagrafica_primaDich = true;
			
			// With neither a change date nor the box, every field from inizioResidenza to
			// fineResidenza that is present raises its own 4529 diagnostic.
			if(!variazioneAnagrafica_primaDich)
			{
				for(int i = inizioResidenza; i <= fineResidenza; i++)
				{
					codice = "B" + i;
					
					if(doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "4529", "XX" + codice, S(codice));
				}
			}
			else
			{
				// When the foreign-address range is empty, the address must be filled. Equal,
				// non-empty municipality and address values raise a CONFERMA-level 1012.
				controllaResidenza();
				codice = indirizzoResidenza;
				
				if(!Util.esisteAlmenoUnCampo(doc.recB, inizioResEstero, fineResEstero)) 	
				{	
					if(S(codice).length() == 0)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "");
						
					if(S(comuneResidenza).length() != 0 && S(indirizzoResidenza).length() != 0 && S(comuneResidenza).equals(S(indirizzoResidenza)))
						DIA(d.getInf().CONFERMA, "1012", "XX" + codice, S(codice));
					}
			}
		}
		
		codice = dataVariazioneResidenza;
		// Data variazione presente ma non compresa tra 01/01 dell'anno di riferimento e 31/12 dell'anno di presentazione
		if(doc.esisteCampo(codice) && !Util.isData1compresatraData2eData3(S(codice), "0101" + d.getInf().getAnnoRiferimento(), "3112" +  d.getInf().getAnnoPresentazione()))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "XX" + codice, S(codice));
		
		codice = comune_0101_anno_imposta;
		if(S(codice).length() == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "");
		
		codice = provincia_0101_anno_imposta;
		// An empty province passes one more empty argument than the other 1016 calls. The value
		// "EE" is rejected with 1012.
		if(S(codice).length() == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "", "");
		else if(S(codice).equals("EE"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "XX" + codice, S(codice));
		
		AliquoteBean aliqBean;
		// aliquota stays 0 when saldo_tipologia is -1. In that case, none of the branches below
		// match, so the fields keep their reset values.
		double aliquota = 0;
		codice = codcat_0101_anno_imposta;
		
		if(S(codice).length() == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "");
		else 
		{
			aliqBean = getAddizionaleBean(S(codice));
			
			if(aliqBean.saldo_tipologia != -1)
				aliquota = aliqBean.saldo_aliquota_unica;
			else
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "XX" + codice, S(codice));
				
			// The fields are reset before the type decides which one to set. Type 1 marks MV009002
			// with "*". Types 0 and 2 write the rate with a comma decimal, so 0.8 becomes "0,8".
			// Type 3 sets RV009001 to 1.0.
			inserisciCampo("RV00900100000001", 0.0);
			inserisciCampo("MV00900200000001", "");
			inserisciCampo("RV00900200000001", 0.0);
			
			if(aliqBean.saldo_tipologia == 1)
				inserisciCampo("MV00900200000001", "*");
			else if(aliqBean.saldo_tipologia == 0 || aliqBean.saldo_tipologia == 2)
				inserisciCampo("RV00900200000001", String.valueOf(aliquota).replace('.', ','));
			else if(aliqBean.saldo_tipologia == 3)
				inserisciCampo("RV00900100000001", 1.0);
			
			// The RV017 pair follows the same mapping, but type 1 leaves both fields at zero.
			inserisciCampo("RV01700300000001", 0.0);
			inserisciCampo("RV01700400000001", 0.0);
			
			if(aliqBean.saldo_tipologia == 0 || aliqBean.saldo_tipologia == 2)
				inserisciCampo("RV01700400000001", String.valueOf(aliquota).replace('.', ','));
			else if(aliqBean.saldo_tipologia == 3)
				inserisciCampo("RV01700300000001", 1.0);
		}
		
		// The presentation-year checks run only if some field exists between the numeric parts of
		// the municipality and cadastral codes. This relies on those codes bounding a contiguous
		// range.
		if(Util.esisteAlmenoUnCampo(doc.recB, Integer.parseInt(comune_0101_anno_presentazione.substring(1)), Integer.parseInt(codcat_0101_anno_presentazione.substring(1))))
		{	
			codice = comune_0101_anno_presentazione;
			
			if(S(codice).length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "");
			
			codice = provincia_0101_anno_presentazione;
			if(S(codice).length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "", "");
			else if(S(codice).equals("EE"))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "XX" + codice, S(codice));
			
			codice = codcat_0101_anno_presentazione;
			if(S(codice).length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codice, "");
			
			// The year times 10000 plus 101 gives a YYYYMMDD number for 1 January of the
			// presentation year.
			if(!ComuniProvincia.esisteCodCatResidenza(S(codcat_0101_anno_presentazione), d.getInf().getAnnoPresentazione() * 10000 + 101))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "XX" + codcat_0101_anno_presentazione, S(codcat_0101_anno_presentazione));
			else
			{			
				// These writes replace the RV017 values set from the tax-year code, so a valid
				// presentation-year code takes precedence.
				aliqBean = getAddizionaleBean(S(codice));
									
				if(aliqBean.saldo_tipologia != -1)
					aliquota = aliqBean.saldo_aliquota_unica;
				else
					DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "XX" + codice, S(codice));
							
				inserisciCampo("RV01700300000001", 0.0);
				inserisciCampo("RV01700400000001", 0.0);
				
				if(aliqBean.saldo_tipologia == 0 || aliqBean.saldo_tipologia == 2)
					inserisciCampo("RV01700400000001", String.valueOf(aliquota).replace('.', ','));
				else if(aliqBean.saldo_tipologia == 3)
					inserisciCampo("RV01700300000001", 1.0);
			}
		}
		
		// When the change date equals "0211" followed by the reference year, each of the three
		// presentation-year fields must exist. Otherwise it raises 4530 at level 4.
		if(S(dataVariazioneResidenza).equals("0211" + d.getInf().getAnnoRiferimento()))
		{
			codice = comune_0101_anno_presentazione;
			
			if(!doc.esisteCampo(codice))
				DIA(4, "4530", "XX" + codice, S(codice));
			
			codice = provincia_0101_anno_presentazione;
			
			if(!doc.esisteCampo(codice))
				DIA(4, "4530", "XX" + codice, S(codice));
			
			codice = codcat_0101_anno_presentazione;
			
			if(!doc.esisteCampo(codice))
				DIA(4, "4530", "XX" + codice, S(codice));
		}
		
		codice = indirizzoResidenza;
		
		if(Util.esisteAlmenoUnCampo(doc.recB, inizioResEstero, fineResEstero))
			// Se l'indirizzo all'estero presente, codice paese obbligatorio
			if(L(codicePaeseEstero) == 0) 
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XX" + codicePaeseEstero, "");
	}
	
	/**
	 * tabCatastali is created only on the first call and reused afterwards. The code's description
	 * is split on '*' into the parts given to AliquoteBean.
	 */
	protected AliquoteBean getAddizionaleBean(String codcat)
	{
		if(tabCatastali == null)
			tabCatastali = new UtilizzaRisorsa("addizionali_comunali_16");
		
		return new AliquoteBean(codcat, tabCatastali.getDescrizione(codcat).split("\\*"));
	}
}
