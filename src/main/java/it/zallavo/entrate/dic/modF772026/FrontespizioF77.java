/*
 * Runs the front-page checks of the 2026 F77 model on the document's B fields and records each
 * failure as a blocking diagnostic with its code. The taxpayer code in B2 decides the path: a
 * natural-person code requires surname, name, birth data and sex and a congruence check, otherwise
 * the company name in B15 is required. The phone, mail and representative-code checks apply to
 * both paths. impostaCodiceCampo builds the field code for the first group of diagnostics.
 */
package it.zallavo.entrate.dic.modF772026;

import it.zallavo.entrate.dic.common.v5.CodiceFiscaleLegacy;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Frontespizio;
import it.zallavo.entrate.dic.modF77.ModelloF7726;

/**
 * Gestisce il FRONTESPIZIO del modello F77
 */
public class FrontespizioF77 extends Frontespizio implements Costanti {

	/**
	 * Supplier type and code from the four-argument constructor. These fields hide the int
	 * constants of the same names in Costanti, and the two-argument constructor leaves them null.
	 */
	String TIPO_FORNITORE;
	String CF_FORNITORE;
	

	@SuppressWarnings("javadoc")
	public FrontespizioF77(Trace trace, ContenutoDocumento doc, String tipoFornitore, String cfFornitore) {
		super(trace, doc, "AN");
		TIPO_FORNITORE = tipoFornitore;
		CF_FORNITORE = cfFornitore;
	}

	@SuppressWarnings("javadoc")
	public FrontespizioF77(Trace trace, ContenutoDocumento doc) {
		super(trace, doc, "AN");
	}

	@Override
	protected void liquidaComponente() {
		String codice = "B2";
		if (!doc.esisteCampo(codice))
			DIA(d.getInf().BLOCCANTE_NO_BP, "5031",
					impostaCodiceCampo(codice), "");
		else {
			if (!Util.controlloCFlegacy(S(codice)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "5032",
						impostaCodiceCampo(codice), "");
		}

		if (CodiceFiscaleLegacy.isCodiceFiscalePF(S(codice))) {
			if (!doc.esisteCampo("B13")) 
				DIA(d.getInf().BLOCCANTE_NO_BP, "5033",
						impostaCodiceCampo("B13"), "");
			if (!doc.esisteCampo("B14")) 
				DIA(d.getInf().BLOCCANTE_NO_BP, "5034",
						impostaCodiceCampo("B14"), "");
			if (!doc.esisteCampo("B16")) 
				DIA(d.getInf().BLOCCANTE_NO_BP, "5036",
						impostaCodiceCampo("B16"), "");
			if (!doc.esisteCampo("B18")) 
				DIA(d.getInf().BLOCCANTE_NO_BP, "5038",
						impostaCodiceCampo("B18"), "");
			if (!doc.esisteCampo("B19")) 
				DIA(d.getInf().BLOCCANTE_NO_BP, "5037",
						impostaCodiceCampo("B19"), "");
			int errore;
			// Only a code that is 16 characters long after trimming is compared with surname,
			// name, birth date, sex and birth place. Any non-zero result other than the tolerated
			// ones raises 5039 on B13.
			if (S(codice).trim().length() == 16) {
				errore = ModelloF7726.verificaCongruenzaCFCognNome(S("B2").trim(), S("B13").trim(),
						S("B14").trim(), S("B18").trim(), S("B19").trim(),
						S("B16").trim(), S("B17").trim());

				if (errore != 0) {
					// gli errori 9, 10 e 11 non bloccano il controllo
					if (errore != 9 && errore != 10 && errore != 11) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "5039",
								impostaCodiceCampo("B13"), "");
					}
				}
			}
		} else {
			if (!doc.esisteCampo("B15"))
					DIA(d.getInf().BLOCCANTE_NO_BP, "5040",
						impostaCodiceCampo("B15"), "");
		}
		
		// A surname or a name given together with a company name is rejected, whatever kind of
		// code is in B2.
		if (doc.esisteCampo("B13") && doc.esisteCampo("B15")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5041",
					impostaCodiceCampo("B13"), "");
		}

		if (doc.esisteCampo("B14") && doc.esisteCampo("B15")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5042",
					impostaCodiceCampo("B14"), "");
		}
		
		if (doc.esisteCampo("B22") && 
				!Util.isNumericoAssoluto(S("B22").trim())) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "5043",
					restituisciCodiceCampo("B22"), "");
		}

		if (doc.esisteCampo("B21") && !S("B21").trim().
				matches("[a-zA-Z0-9._%\\-'&quot;?^~=]+@[a-zA-Z0-9.\\-]+\\.[a-zA-Z]{2,64}")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "5044",
						restituisciCodiceCampo("B21"), "");
		}

		// A record counts as a legal person only when B2 is all digits and B13 is blank. In that
		// case the representative code in B28 becomes mandatory.
		boolean isPF = true;
		
		if (Util.isNumericoAssoluto(S("B2").trim()) && 
				S("B13").trim().length() == 0) {
			isPF = false;
		}
		
		if (!isPF && S("B28").trim().length() == 0) {		
				DIA(d.getInf().BLOCCANTE_NO_BP, "5047",
						restituisciCodiceCampo("B28"), "");
		}

		if (doc.esisteCampo("B28") && !CodiceFiscaleLegacy.isCodiceFiscalePF(S("B28").trim())) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "5045",
						restituisciCodiceCampo("B28"), "");
		}
		// This comparison runs even when B28 is absent, so any B28 whose trimmed text equals the
		// trimmed B2 raises 5046.
		if (S("B28").trim().equals(S("B2").trim())) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "5046",
						restituisciCodiceCampo("B28"), "");
		}

	}

	/**
	 * Pads a two-character code and prefixes XX. For example, "B2" becomes "B02" and then "XXB02",
	 * while "B13" is not padded and becomes "XXB13".
	 */
	protected String impostaCodiceCampo(String codice) {
		if (codice.length() == 2) {
			// aggiunge lo zero iniziale al numero del campo
			codice = codice.substring(0, 1) + "0" + codice.substring(1, 2);
		}
		// aggiunge la base iniziale
		codice =  "XX" + codice;
		return codice;
	}

}
