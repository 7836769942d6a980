/*
 * Checks and liquidates the ST section of one declaration module, reading every field through a
 * key built as section + row + field + module. liquidaComponente first checks the declarant tax
 * code, then hands each present row of 2–13, 14–25 and, for model "770" only, 27–37 to
 * RigaVersamentiSostituti770 with group number 1, 2 or 3. For model "77S", rows 2–13 also go
 * through verificaSTCodiciTributoSempl, which checks the tax code against the note field and the
 * BI(58)/BI(59) flags. Every diagnostic goes through the shared Trace d, and its accumulated code
 * is folded into the returned rc.
 */
package it.zallavo.entrate.sco.mod7702016;

import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.documento.v4.Dichiarazione;

/**
 * Classe: QuadroST.java
 * 
 */
public class QuadroST extends Quadri770 {

	/** Campi in input */
	private String tipo_modello;

	/**
	 * Costruttore
	 * 
	 * @param codFiscDichiarante
	 *            codice fiscale dichiarante
	 * @param codGravDatiIncoerenti
	 *            codice errore per dati incoerenti
	 * @param dich
	 *            documento dichiarazione
	 * @param recordA
	 *            dati generali dichiarazione
	 * @param recordB
	 *            dati delle righe del modello
	 * @param codGravConferma
	 *            codice errore necessaria conferma
	 * @param d
	 *            riferimento alla classe per tracciare e gestire gli errori e gli alert riscontrati durante la
	 *            liquidazione
	 * @param assistenza
	 *            sistema assistenza
	 * @param controlli
	 *            sistema controlli
	 * @param codErrore
	 *            codice errore
	 * @param tipo_modello
	 *            tipo modello (770Semplificato 2016/770Ordinario2016)
	 */
	public QuadroST(final String codFiscDichiarante, final int codGravDatiIncoerenti, final Dichiarazione dich,
			final RecordParser recordA, final RecordParser recordB, final int codGravConferma, final Trace d,
			boolean assistenza, boolean controlli, int codErrore, String tipo_modello) {
		super(codFiscDichiarante, codGravDatiIncoerenti, dich, recordA, recordB, codGravConferma, d, assistenza,
				controlli, codErrore);

		// Only "77S" and "770" trigger any model-specific branch below; any other value gets just
		// the shared row liquidation.
		this.tipo_modello = tipo_modello;

	}

	/**
	 * *****************************************************************************************
	 * 
	 * @name: liquidaComponente
	 * @description: qudro ST
	 * @param String
	 *            modulo
	 * @return int rc
	 * ******************************************************************************************
	 */
	public int liquidaComponente(String modulo, Globali varGlob) {
		int rc = 0;
		String quadro = "ST";
		String riga = "";
		// Integer.parseInt throws NumberFormatException if modulo is not purely numeric, before
		// any check runs.
		int modCorrente = Integer.parseInt(modulo);

		// Each check's code is folded into rc with Util.aggRc, so one failing check does not hide
		// the others.
		rc = Util.aggRc(rc, confrontaCF(quadro, modulo, "", "001001"));

		// CONTROLLO ASSENZA DATI CODICE FISCALE DICHIARANTE QUADRO 002 CON ASSENZA QUADRO 001
		if (dich.esisteCampo(quadro + "001" + "002" + modulo) && !dich.esisteCampo(quadro + "001" + "001" + modulo))
			rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "1300", quadro + "001" + "002" + modulo, "", "");
		// QUADRO ST-RIGHE DA 2 A 13
		for (int indriga = 2; indriga <= 13; indriga++) {
			riga = Util.formNum(3, indriga);
			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				// A fresh ContenutoDocumento wraps recordB and dich for each present row.
				ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
				// Group 1 marks rows 2–13; rows 14–25 use group 2 and rows 27–37 group 3, with the
				// same section, row number and module.
				Riga r = new RigaVersamentiSostituti770(d, doc, "ST", indriga, modCorrente, 1, tipo_modello);
				r.liquida();

				if (tipo_modello.equals("77S")) {
					// CONTROLLI SPECIFICI
					String codTrib = S(quadro + riga + "011" + modulo); // codice_tributo
					// The liquidation above runs first, so tax-code diagnostics come after any
					// raised for the row itself.
					rc = Util.aggRc(rc, verificaSTCodiciTributoSempl(quadro, riga, modulo, codTrib));

				}

			}

		}

		// QUADRO ST-RIGHE DA 14 A 25
		for (int indriga = 14; indriga <= 25; indriga++) {
			riga = Util.formNum(3, indriga);
			if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
				ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
				Riga r = new RigaVersamentiSostituti770(d, doc, "ST", indriga, modCorrente, 2, tipo_modello);
				r.liquida();
			}

			
		} // fine for per righe da 14 a 25

		// QUADRO ST-RIGHE DA 27 A 37 (SOLO PER QUADRO ST 770)
		if (tipo_modello.equals("770")) {
			// Row 026 gates the 27–37 section: without identification code 002, filling any of
			// fields 001, 003, 004 or 005 raises 6106 at the confirmation level.
			boolean codId = dich.esisteCampo(quadro, "026", "002", modulo); // presenza campo CODICE_IDENTIFICATIVO
																			// "026002"
			if (!codId && dich.esisteAlmenoUnCampo(quadro, "026", new String[] { "001", "003", "004", "005" }, modulo))
				rc = d.DIA(rc, codGravConferma, codFiscDichiarante, "6106", quadro + "026002" + modulo, "", "", "", "");

			// Once the code is present, fields 004 and 005 become mandatory and are checked
			// independently, so both can be reported.
			if (codId)
				rc = Util.aggRc(rc, campoObbligatorio(quadro, "026", "004", modulo, "", codGravDatiIncoerenti)); 
			if (codId)
				rc = Util.aggRc(rc, campoObbligatorio(quadro, "026", "005", modulo, "", codGravDatiIncoerenti)); 

			for (int indriga = 27; indriga <= 37; indriga++) {
				riga = Util.formNum(3, indriga);
				if (dich.esisteQuadroRigaModello(quadro, riga, modulo)) {
					ContenutoDocumento doc = new ContenutoDocumento(recordB, dich);
					// The literal "770" equals tipo_modello here, since this block only runs for
					// that model.
					Riga r = new RigaVersamentiSostituti770(d, doc, "ST", indriga, modCorrente, 3, "770");
					r.liquida();
				}
			}
		}

		// --------------------------------------------------------------------------------------
		// INPUT
		// -----------------------
		if (tipo_modello.equals("77S")) {
			// The 77S model sets prospST and also stores the module number in prevModST; the 770
			// model sets only quadroST.
			varGlob.scriviImporto("prospST", 1.0);
			varGlob.scriviImporto("prevModST", modCorrente);
		}
		if (tipo_modello.equals("770")) {
			varGlob.scriviImporto("quadroST", 1.0);
		}

		// --------------------------------------------------------------------------------------

		rc = Util.aggRc(rc, d.restituisciRC());
		// rc includes whatever the row liquidators reported through d, not only this method's own
		// checks.
		return rc;
	}

	/**
	 * *****************************************************************************************
	 * 
	 * @name: verificaSTCodiciTributoSempl
	 * @description: qudro ST
	 * @param String
	 *            quadro , String riga, String modulo, String codTrib
	 * @return int rc
	 * ******************************************************************************************
	 */
	public int verificaSTCodiciTributoSempl(String quadro, String riga, String modulo, String codTrib) {
		int rc = 0;
		String campo_nota = "ST" + riga + "010" + modulo; // NOTE "010"
		String campo_codice_tributo = "ST" + riga + "011" + modulo; // codice_tributo
		String campo_tesoreria = "ST" + riga + "012" + modulo; // tesoreria "012"
		codTrib = S("ST" + riga + "011" + modulo);

		// -------------------------------------------------------------
		if (dich.esisteCampo(campo_codice_tributo) && !dich.esisteCampo(campo_tesoreria)) {
			// All checks below apply only when tax code 011 is filled and treasury field 012 is
			// empty; otherwise the method returns 0.
			boolean isNotaC = verificaUguaglianza(S(campo_nota), "C", true);

			// A note equal to "C", per verificaUguaglianza, requires tax code 1040; any other code
			// raises 6110.
			if (isNotaC && !S(campo_codice_tributo).equals("1040")) {
				// Called from liquidaComponente, quadro is always "ST", so the report names the
				// tax-code field and its value; any other section reports against "TT".
				if (quadro.equals("ST"))
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6110", campo_codice_tributo,
							S(campo_codice_tributo), "", "", "");
				else
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6110", "TT", "", "");
			}

			// Code 1040 without note "C" is reported as 6114 only when BI(58) is 1.
			if (!isNotaC && S(campo_codice_tributo).equals("1040") && BI(58) == 1) {
				if (quadro.equals("ST"))
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6114", campo_codice_tributo,
							S(campo_codice_tributo), "", "", "");
				else
					rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6114", "TT", "", "");
			}

			// VERIFICA APPARTENENZA DEL CODICE TRIBUTO AGLI ELENCHI AMMESSI
			String codiciTributoDip[] = { "1001", "1002", "1004", "1012", "1013", "1018", "1033", "1039", "1049",
					"1053", "1054", "1055", "1056", "1057", "1059", "1250", "1301", "1302", "1305", "1307", "1312",
					"1601", "1602", "1604", "1606", "1612", "1613", "1616", "1618", "1619", "1630", "1655", "1680",
					"1685", "1686", "1687", "1688", "1689", "1690", "1691", "1692", "1693", "1694", "1712", "1713",
					"1845", "1846", "1901", "1902", "1904", "1905", "1907", "1908", "1912", "1913", "1914", "1916",
					"1920", "1921", "4201", "4330", "4331", "4630", "4631", "4730", "4731", "4930", "4931", "4932",
					"4933", "1803", "1040", "100E", "102E", "107E", "110E", "111E", "112E", "114E", "115E", "116E",
					"117E", "118E", "119E", "120E", "121E", "122E", "123E", "129E", "130E", "131E", "132E", "133E",
					"134E", "135E", "136E", "141E", "142E", "143E", "144E", "145E", "146E", "147E", "148E", "192E",
					"5004", "5005", "5006", "5007", "5008", "5019", "5024" };
			// Several codes, such as 1039, 1040, 1049, 5004–5008, 5024, 107E and 112E, appear in
			// both lists.
			String codiciTributoAut[] = { "1019", "1020", "1038", "1039", "1040", "1049", "1051", "5004", "5005",
					"5006", "5007", "5008", "5024", "107E", "104E", "112E" };

			// With both flags 0, a code passes if it is in either list; 6115 is raised only when
			// both lookups fail.
			if (BI(58) == 0 && BI(59) == 0) {
				if (!controllaCodiciAlfa("ST", riga, "011", modulo, codiciTributoDip)) {
					if (!controllaCodiciAlfa("ST", riga, "011", modulo, codiciTributoAut)) {
						if (quadro.equals("ST"))
							rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6115", campo_codice_tributo,
									S(campo_codice_tributo), "", "", "");
						else
							rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6116", "TT", "", "");
					}
				}
			}

			// BI(58) set to 1 limits accepted codes to the first list, reported as 6117.
			if (BI(58) == 1) {
				if (!controllaCodiciAlfa("ST", riga, "011", modulo, codiciTributoDip)) {
					if (quadro.equals("ST"))
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6117", campo_codice_tributo,
								S(campo_codice_tributo), "", "", "");
					else
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6116", "TT", "", "");
				}
			}

			// This test is independent of the previous one, so with both flags at 1 a code must
			// appear in both lists. For example, 1019 passes the BI(59) check but fails the BI(58)
			// check with 6117, while 1040 passes both.
			if (BI(59) == 1) {
				if (!controllaCodiciAlfa("ST", riga, "011", modulo, codiciTributoAut)) {
					if (quadro.equals("ST"))
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6118", campo_codice_tributo,
								S(campo_codice_tributo), "", "", "");
					else
						rc = d.DIA(rc, codGravDatiIncoerenti, codFiscDichiarante, "6116", "TT", "", "");
				}
			}

		}

		// Returns only this method's own diagnostics; the caller folds them into its rc.
		return rc;
	}

}
