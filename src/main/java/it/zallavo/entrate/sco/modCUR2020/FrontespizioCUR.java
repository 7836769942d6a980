package it.zallavo.entrate.sco.modCUR2020;

import it.zallavo.entrate.dic.common.v5.CodiceFiscaleLegacy;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.liquidatori2026.ImpegnoTrasmettere;
import it.zallavo.entrate.sco.modCUR.ModelloCUR20;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

/** Implementa il frontespizio del Modello CUR
 * 
 */
public class FrontespizioCUR extends Sezione implements ConstantCUR20{
	/**
	 * A null array is tolerated here and treated as having no C or G records.
	 */
	private int[] ctrCertOp = null;//array dei contatori dei certificati presenti nel documento

	public FrontespizioCUR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, int tipo_fornitore, String cf_fornitore, int[] ctrCertOp) {
		super(d, doc, "AN");
		// The commitment-to-transmit subsection is registered at construction, so it belongs to
		// this section's children.
		aggiungi(new ImpegnoTrasmettere(d, doc, getQuadro(), "CUR20_ImpegnoTrasmettere",tipo_fornitore, cf_fornitore,"01012017"));		
		this.ctrCertOp=ctrCertOp;
	}

	@Override
	protected void liquidaComponente() {
		boolean esisteRecC;
		boolean esisteRecG;
		boolean controllo = (d.getInf().currentSystem == 1);
		// Index 0 counts C records and index 1 counts G records; both are forced false when no
		// counters were passed.
		if (ctrCertOp == null) esisteRecC = false; else esisteRecC=(ctrCertOp[0]>0);
		if (ctrCertOp == null) esisteRecG = false; else esisteRecG=(ctrCertOp[1]>0);
		
		// FRONTESPIZIO - SEZIONE IDENTIFICATIVO DEL SOGGETTO PERCIPIENTE - CF dichiarante
		if ( S("B2").trim().length() == 0 ) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B2"),"");// Campo codice fiscale mancante
		else if ( !Util.controlloCFlegacy(S("B2").trim())) DIA(d.getInf().BLOCCANTE_NO_BP, "1013", restituisciCodiceCampo("B2"),"");//Campo codice fiscale errato
			
		// Coerenza tra campo B25 e presenza dei record C
		if (controllo) {
			// B25 must be present exactly when C records exist, and this pairing is checked only
			// in mode 1.
			if (esisteRecC   && !doc.esisteCampo("B25"))    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B25"),"");// Campo soggetto dati anagrafici mancante
			if (!esisteRecC && doc.esisteCampo("B25"))    DIA(d.getInf().BLOCCANTE_NO_BP, "1019", restituisciCodiceCampo("B25"),"");// Errore: campo soggetto dati anagrafici (valorizzato diversamente da null)
		}
		
		//il campo B26 deve valere "1"
		if(!S("B26").trim().equals("1")) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B26"),"");
		
		// Accertamento Cognome - Nome, solo se il codice fiscale e' di persona fisica
		if (CodiceFiscaleLegacy.isCodiceFiscalePF(S("B2").trim())) {
			if ( S("B12").trim().length() == 0 )DIA(d.getInf().WARNING_CONTROLLI,"1016",restituisciCodiceCampo("B12"),"");//Campo ${0} obbligatorio
			if ( S("B13").trim().length() == 0 ) DIA(d.getInf().WARNING_CONTROLLI,"1016",restituisciCodiceCampo("B13"),"");//Campo ${0} obbligatorio
			//Controllo sul Nome e Cognome solo su codice Fiscale
			if (S("B2").trim().length() == 16) {
				// The surname/first-name consistency check needs a 16-character code, so 11-digit
				// codes skip it.
				int errore = ModelloCUR20.verificaCongruenzaCFCognNome(S("B2").trim(),S("B12").trim(),S("B13").trim());// cf cognome nome
				if (errore != 0)    DIA(d.getInf().WARNING_CONTROLLI,"5001",restituisciCodiceCampo("B2"),"");
			}
		}else{
			if ( S("B14").trim().length() == 0 )DIA(d.getInf().WARNING_CONTROLLI,"5002",restituisciCodiceCampo("B14"),"");//Denominazione obbligatoria
		}
			
		// B14 together with B12 raises 5003 and B14 together with B13 raises 5076; both are
		// reported against the B12 code.
		if ( S("B14").trim().length() != 0 )    if (S("B12").trim().length() != 0) DIA(d.getInf().WARNING_CONTROLLI,"5003",restituisciCodiceCampo("B12"),"");// Denominazione compresa insieme a Nome e Cognome
		if ( S("B14").trim().length() != 0 )   if (S("B13").trim().length() != 0) DIA(d.getInf().WARNING_CONTROLLI,"5076",restituisciCodiceCampo("B12"),"");// Denominazione compresa insieme a Nome e Cognome	
		// se in assistenza - controlli sulla presenza dei campi B32 e B33
		if (d.getInf().currentSystem == 0) {
			// B32 and B33 presence is checked only in mode 0; there, the listed B33 values are
			// rejected as blocking.
			if ( !doc.esisteCampo("B32") ) DIA(d.getInf().WARNING_CONTROLLI,"1016",restituisciCodiceCampo("B32"),"");// Campo mancante
			if ( !doc.esisteCampo("B33") ) {DIA(d.getInf().WARNING_CONTROLLI,"1016",restituisciCodiceCampo("B33"),"");// Campo mancante
			} else if ( S("B33").trim().equals("CI")
					|| S("B33").trim().equals("OG")
					|| S("B33").trim().equals("OT")
					|| S("B33").trim().equals("VS")) 
				DIA(d.getInf().BLOCCANTE_NO_BP, "5024", restituisciCodiceCampo("B33"),"");//Valore non valido
		}
		//il campo B16 deve essere numerico
		if( doc.esisteCampo("B16"))	if ( !Util.isNumericoAssoluto(S("B16").trim())) DIA(d.getInf().BLOCCANTE_NO_BP, "1011", restituisciCodiceCampo("B16"),"");
		// Controllo campo indirizzo email
		if( doc.esisteCampo("B15"))	if ( !S("B15").trim().matches("\\s*|[a-zA-Z0-9._%\\-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}")) DIA(d.getInf().BLOCCANTE_NO_BP, "1019", restituisciCodiceCampo("B15"),"");
		
		// Controllo per persone Fisiche/Giuridiche
		boolean isPF=true;// di default e' persona fisica
		// The subject is taken as non-natural only when B2 is all digits and B12 is empty, and
		// only then is B18 required.
		if(Util.isNumericoAssoluto(S("B2").trim())&&S("B12").trim().length()==0  ) isPF=false;// e'  persona giuridica
		if (!isPF) {
			if ( S("B18").trim().length() == 0 )    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B18"),"");//Campo Codice Fiscale mancante
		}

		// A present B18 must have the natural-person format, even when it is blank.
		if ( doc.esisteCampo("B18") && !CodiceFiscaleLegacy.isCodiceFiscalePF(S("B18").trim()) ) DIA(d.getInf().BLOCCANTE_NO_BP, "1312", restituisciCodiceCampo("B18"),"");
		if ( (doc.esisteCampo("B19") || doc.esisteCampo("B20") || doc.esisteCampo("B21") || doc.esisteCampo("B22")) 
				&& !doc.esisteCampo("B18"))    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B18"),"");//Campo Codice Fiscale mancante
				
		// Everything below applies only when B18 holds non-blank text after trimming.
		if ( S("B18").trim().length() != 0 ) {
			if ( !Util.controlloCFlegacy(S("B18").trim()) )    DIA(d.getInf().BLOCCANTE_NO_BP, "1013", restituisciCodiceCampo("B18"),"");//Codice Fiscale errato
			
			if ( S("B18").trim().equals(S("B2").trim()) )    DIA(d.getInf().BLOCCANTE_NO_BP, "5004", restituisciCodiceCampo("B18"),"");//il codice fiscale B18 deve differire da quello in B2

			if ( S("B20").trim().length() == 0 )    DIA(d.getInf().WARNING_CONTROLLI,"1016",restituisciCodiceCampo("B20"),"");// Campo obbligatorio
			if ( S("B21").trim().length() == 0 )    DIA(d.getInf().WARNING_CONTROLLI,"1016",restituisciCodiceCampo("B21"),"");// Campo obbligatorio
			
			if (S("B18").trim().length() == 16) {
				// B20 and B21 are passed untrimmed here, unlike B12 and B13 above.
				int errore = ModelloCUR20.verificaCongruenzaCFCognNome(S("B18").trim(),S("B20"),S("B21"));// cf cognome nome
				if (errore != 0)  DIA(d.getInf().WARNING_CONTROLLI,"5001",restituisciCodiceCampo("B18"),"");
			}
			// B19 counts as missing when its integer value is 0.
			if ( I("B19") == 0 )  DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo("B19"),"");//Campo obbligatorio	
		} 	

	}//liquida
}
