/*
 * Checks a section of five stored fields, using an exemption value, three tax-code fields and a
 * signature, and reports inconsistent combinations through DIA calls with numeric codes. The
 * constructor sets banchePoste when tipoFornitore is 7 or 8. liquidaComponente stops early on an
 * empty section. When banchePoste is set, it reports only code 1397. Otherwise it runs independent
 * checks that can each add a report.
 */
package it.zallavo.entrate.sco.liquidatori2019;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class VistoConformita extends Sezione {

	private String esonero;
	private String CF_resp_CAF;
	private String CF_CAF;
	private String CF_prof;
	private String firma;
	boolean banchePoste = false;

	public VistoConformita(Trace d, ContenutoDocumento doc, String quadro,
			String CF_resp_CAF, String CF_CAF, 
			String CF_prof, String firma,
			int tipoFornitore) {
		// Passes "" as esonero, so codiceesonero stays 0 in liquidaComponente.
		this(d, doc, quadro, "", CF_resp_CAF, CF_CAF, CF_prof, firma, tipoFornitore);
	}

	public VistoConformita(Trace d, ContenutoDocumento doc, String quadro,
			String esonero,
			String CF_resp_CAF, String CF_CAF, String CF_prof, String firma,
			int tipoFornitore) {
		super(d, doc, quadro);
		this.esonero = esonero;
		this.CF_resp_CAF = CF_resp_CAF;
		this.CF_CAF = CF_CAF;
		this.CF_prof = CF_prof;
		this.firma = firma;
		// fornitori di tipo banca o poste
		if (tipoFornitore == 7 ||
				tipoFornitore == 8)
			this.banchePoste = true;
	}

	@Override
	protected void liquidaComponente() {

		int codiceesonero = 0;
		String codice = this.esonero;
		// Only a value of "1" gives codiceesonero 1; for example "2" leaves it 0.
		if (!codice.equals("") && S(codice).equals("1")) {
			codiceesonero = 1;
		}

		// The exemption alone is enough to get past this return: esonero "1" with every other
		// field blank still reaches the checks.
		if (S(CF_resp_CAF).equals("") && L(CF_CAF) == 0L 
				&& S(CF_prof).equals("") && L(firma) == 0L && codiceesonero == 0) {
			return;
		}

		if (this.banchePoste) {
			DIA(16, "1397", "XXB", "");
			return;
		}

		// CF_Resp_CAF
		codice = CF_resp_CAF;
		// The else makes the two reports exclusive: an empty responsible code with a non-zero
		// CF_CAF gives 1016, and otherwise a value passing Util.isNumericoAssoluto gives 1013.
		if (L(CF_CAF) != 0 && S(codice).length() == 0)
			DIA(16, "1016",
					restituisciCodiceCampo("XX" + codice), "");
		else
			if ( Util.isNumericoAssoluto(S(codice)) )
				DIA(16, "1013",
						restituisciCodiceCampo("XX" + codice),
						S(codice));

		// Firma Visto di Conformità
		codice = firma;
		// The signature report uses the level in WARNING_CONTROLLI, which
		// ModelloIRA19.liquidaAssistenza sets to 16.
		if (L(codice) == 0)
			DIA(d.getInf().WARNING_CONTROLLI, "1310",
					restituisciCodiceCampo("XX" + codice), "");
		else if (S(CF_resp_CAF).length() == 0 && S(CF_prof).length() == 0)
			DIA(16, "1016",
					restituisciCodiceCampo("XX" + CF_resp_CAF), "");

		// CF_CAF
		codice = CF_CAF;	
		if (S(CF_resp_CAF).length() != 0 && L(codice) == 0)
			DIA(16, "1016",	restituisciCodiceCampo("XX" + codice), "");

		codice = CF_prof;	
		if ((S(CF_resp_CAF).length() != 0 || L(CF_CAF) != 0) && S(codice).length() != 0)
			DIA(16, "1365",	restituisciCodiceCampo("XX" + codice), "");

		// codice still holds CF_prof here, so the numeric test applies to it.
		if (S(codice).length() != 0 && Util.isNumericoAssoluto(S(codice)))
			DIA(16, "1013", restituisciCodiceCampo("XX" + codice), S(codice));

	}

}
