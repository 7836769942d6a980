/*
 * Checks the header fields of record B and raises blocking diagnostics through DIA when the fiscal
 * code B2 is missing or malformed, when personal or company name fields are missing or conflict,
 * or when phone, email or representative code are invalid. Both constructors pass "AN" to the base
 * class, and only the four-argument one also keeps the supplier type and fiscal code.
 * liquidaComponente runs every check in one pass, and impostaCodiceCampo builds the field codes
 * attached to the name and fiscal code diagnostics.
 */
package it.zallavo.entrate.dic.modF772025;

import it.zallavo.entrate.dic.common.v4.CodiceFiscaleLegacy;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Frontespizio;
import it.zallavo.entrate.dic.modF77.ModelloF7725;

public class FrontespizioF77 extends Frontespizio implements Costanti{
	/**
	 * These String fields hide the int constants of the same names inherited from Costanti, and
	 * they stay null when the two-argument constructor is used.
	 */
	String TIPO_FORNITORE;
	String CF_FORNITORE;
	/**
	 * Liquida il frontespizio
	 * @param trace Contenitore informazioni aggiuntive per il record di telemaco
	 * @param doc Documento contenente le informazioni per invio documento telemaco
	 * @param tipoFornitore Tipo fornitore
	 * @param cfFornitore Codice fiscale fornitore
	 */
	public FrontespizioF77(final Trace trace,final ContenutoDocumento doc,final String tipoFornitore,final String cfFornitore) {
		super(trace,doc,"AN");
		TIPO_FORNITORE=tipoFornitore;
		CF_FORNITORE=cfFornitore;
	}
	/**
	 * Liquida il frontespizio
	 * @param trace Contenitore informazioni aggiuntive per il record di telemaco
	 * @param doc Documento contenente le informazioni per invio documento telemaco
	 */
    public FrontespizioF77(final Trace trace,final ContenutoDocumento doc) {
        super(trace,doc,"AN");
    }
	protected void liquidaComponente(){
		String codice="B2";
		// A missing B2 gives 5031, and only a present B2 goes on to the legacy fiscal code test,
		// which gives 5032 on failure.
		if (!doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP,"5031",impostaCodiceCampo(codice),"");
		else {
			if (!Util.controlloCFlegacy(S(codice))) 	DIA(d.getInf().BLOCCANTE_NO_BP,"5032",impostaCodiceCampo(codice),"");	
		}	
		// A natural-person code requires surname B13, name B14, birth town B16, birth date B18 and
		// sex B19, while any other code requires the company name B15 (5040).
		if (CodiceFiscaleLegacy.isCodiceFiscalePF(S(codice))) {
			if (!doc.esisteCampo("B13"))  DIA(d.getInf().BLOCCANTE_NO_BP,"5033",impostaCodiceCampo("B13"),"");
			if (!doc.esisteCampo("B14"))  DIA(d.getInf().BLOCCANTE_NO_BP,"5034",impostaCodiceCampo("B14"),"");
			if (!doc.esisteCampo("B16"))  DIA(d.getInf().BLOCCANTE_NO_BP,"5036",impostaCodiceCampo("B16"),"");
			if (!doc.esisteCampo("B18"))  DIA(d.getInf().BLOCCANTE_NO_BP,"5038",impostaCodiceCampo("B18"),"");
			if (!doc.esisteCampo("B19"))  DIA(d.getInf().BLOCCANTE_NO_BP,"5037",impostaCodiceCampo("B19"),"");
			// The consistency check runs only on the 16-character form; results 0, 9, 10 and 11
			// are accepted, and any other result raises 5039 against B13.
			if (S(codice).trim().length()==16) {
				final int errore = ModelloF7725.verificaCongruenzaCFCognNome(S("B2").trim(),S("B13").trim(),S("B14").trim(),S("B18").trim(),S("B19").trim(),S("B16").trim(),S("B17").trim());
				if (errore!=0 && errore!=9 && errore!=10 && errore!=11) DIA(d.getInf().BLOCCANTE_NO_BP,"5039",impostaCodiceCampo("B13"),"");	
			}
		} else {
			if (!doc.esisteCampo("B15"))  DIA(d.getInf().BLOCCANTE_NO_BP,"5040",impostaCodiceCampo("B15"),"");
		}
		// Surname or name together with company name is rejected whatever branch B2 took above.
		if (doc.esisteCampo("B13") && doc.esisteCampo("B15")) DIA(d.getInf().BLOCCANTE_NO_BP,"5041",impostaCodiceCampo("B13"),"");
		if (doc.esisteCampo("B14") && doc.esisteCampo("B15")) DIA(d.getInf().BLOCCANTE_NO_BP,"5042",impostaCodiceCampo("B14"),"");	
		if (doc.esisteCampo("B22") && !Util.isNumericoAssoluto(S("B22").trim())) DIA(d.getInf().BLOCCANTE_NO_BP,"5043",restituisciCodiceCampo("B22"),"");
		if (doc.esisteCampo("B21") && !S("B21").trim().matches("[a-zA-Z0-9._%\\-'&quot;?^~=]+@[a-zA-Z0-9.\\-]+\\.[a-zA-Z]{2,64}")) DIA(d.getInf().BLOCCANTE_NO_BP,"5044",restituisciCodiceCampo("B21"),"");
		boolean isPF=true;
		// B2 counts as a non-person only when it is all digits and B13 is blank, and such a
		// subject must supply B28 (5047).
		if (Util.isNumericoAssoluto(S("B2").trim()) && S("B13").trim().length()==0) isPF=false; 
		if (!isPF && S("B28").trim().length()==0) DIA(d.getInf().BLOCCANTE_NO_BP,"5047",restituisciCodiceCampo("B28"),"");	
		// A present B28 must be a natural-person code (5045) and must differ from B2 (5046).
		if (doc.esisteCampo("B28") && !CodiceFiscaleLegacy.isCodiceFiscalePF(S("B28").trim())) DIA(d.getInf().BLOCCANTE_NO_BP,"5045",restituisciCodiceCampo("B28"),"");	
		if (S("B28").trim().equals(S("B2").trim())) DIA(d.getInf().BLOCCANTE_NO_BP,"5046",restituisciCodiceCampo("B28"),"");
		
	}	
	
	
	// Codici di due caratteri diventano di tre (es. B2 -> B02), poi si antepone "XX"
	protected String impostaCodiceCampo(String codice){
		// A three-character code such as B13 is not padded and simply becomes XXB13.
		if (codice.length()==2) codice=codice.substring(0,1) + "0" + codice.substring(1,2);
		codice="XX" + codice;
        return codice;
	}	
}
