/*
 * Runs validation checks on the DA section of a declaration and reports each failed check through
 * DIA with a severity, a numeric code, the field key involved and a taxpayer code value.
 * liquidaComponente drives the whole run. It picks the value attached to every report and, in
 * control mode (currentSystem 1), runs the 8035 and 8021 checks. It then copies B-prefixed header
 * fields into DA through inserisciSostituto and runs the cancellation/replacement checks when B10
 * or B11 is "1". Sub-sections 001, 003 and 002 are checked last, in that order. Many checks switch
 * severity or code depending on whether currentSystem is 0 or 1.
 */
package it.zallavo.entrate.sco.modCUR2016;

import it.zallavo.entrate.dic.common.v4.BaseTelem;
import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.CodiceFiscaleLegacy;
import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modCUR.ModelloCUR16;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Field keys are built as section + row + column + an eight-digit suffix; for example "DA" + "001"
 * + "002" + "00000001" gives DA00100200000001, the same layout the literal keys use.
 */
public class QuadroDA extends Quadro implements ConstantCUR16 {

	/**
	 * Order matters here: inserisciSostituto runs before the sub-section 001 checks, so the DA001
	 * fields read there hold the copied B values. riga is reassigned for each sub-section, and
	 * every check after the 7041/7042 block still uses riga "002".
	 */
	protected void liquidaComponente() {
		String cfDichiarante = this.S("B2").trim();
		String riga;

		// Only codes 0 and 1 are distinguished; any other currentSystem value leaves both flags
		// false, so both sets of mode-specific branches are skipped.
		boolean assistenza = (d.getInf().currentSystem == 0);
		boolean controllo = (d.getInf().currentSystem == 1);

		String cfSostitutoDA = "DA00100100000001";
		String codCamCfPerc = "DA00200100000001";
		// In control mode the value attached to every report comes from DA99900100000001 instead
		// of the DA002 code field; it is trimmed before use.
		String dat = controllo ? "DA99900100000001" : "DA00200100000001";
		String valueCfPerc = doc.dich.prendiValoreCampo(dat).trim();

		// 8035
		if (controllo && !valueCfPerc.equals(S("DA00200100000001"))) {
			// Raised when the control-mode value differs from the content of the DA002 code field.
			DIA(d.getInf().BLOCCANTE_NO_BP, "8035", "", "", "", "", valueCfPerc);
		}

		// 8021
		if (controllo)
			liquidaEsistenzaCTDB(valueCfPerc);

		// inserisco i campi del sostituto nel quadro DA
		this.inserisciSostituto();

		// ANNULLAMENTO/SOSTITUZIONE
		if (this.S("B10").equals("1") || this.S("B11").equals("1"))
			liquidaAnnullamentoSostituzione(valueCfPerc);

		// sottoquadro 001
		riga = "001";

		// The sub-section 001 checks run only in control mode; assistenza skips them but still
		// reaches the Protocollo check below.
		if (d.getInf().currentSystem == 1) {

			// Codice fiscale/partita IVA sostituto
			if (this.S(cfSostitutoDA).trim().length() == 0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", cfSostitutoDA, "", "",
						"", valueCfPerc);
			else {
				// Checks are layered: format first (1013), then equality with the trimmed B2 code
				// (5012), so a code failing the format check never reaches 5012.
				if (!Util.controlloCFlegacy(this.S(cfSostitutoDA).trim()))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1013", cfSostitutoDA, "",
							"", "", valueCfPerc);
				else if (!this.S(cfSostitutoDA).trim().equals(cfDichiarante))
					DIA(d.getInf().BLOCCANTE_NO_BP, "5012", cfSostitutoDA, "",
							"", "", valueCfPerc);

				// Cognome/Denominazione
				if ((this.S("DA" + riga + "002" + "00000001")).trim().length() == 0)
					DIA(d.getInf().WARNING_CONTROLLI, "1016", "DA" + riga + "002"
							+ "00000001", "", "", "", valueCfPerc);

				// Nome
				if (CodiceFiscaleLegacy.isCodiceFiscalePF(this.S(cfSostitutoDA)
						.trim())) {
					// The name is only required when isCodiceFiscalePF classifies the code as a
					// person's code.
					if ((this.S("DA" + riga + "003" + "00000001")).trim()
							.length() == 0)
						DIA(d.getInf().WARNING_CONTROLLI, "1016", "DA" + riga
								+ "003" + "00000001", "", "", "", valueCfPerc);
					else if (this.S(cfSostitutoDA).trim().length() == 16) {
						// The cross-check of the code against surname and name runs only for
						// 16-character codes with a non-blank name; any non-zero result becomes
						// warning 5001.
						int errore = ModelloCUR16.verificaCongruenzaCFCognNome(S(
								cfSostitutoDA).trim(), this.S(
								"DA" + riga + "002" + "00000001").trim(),
								S("DA" + riga + "003" + "00000001").trim());
						if (errore != 0) {
							DIA(d.getInf().WARNING_CONTROLLI, "5001",
									cfSostitutoDA, "", "", "", valueCfPerc);
						}
					}
				}
			}

			// Comune o Stato estero di nascita
			if (!doc.dich.esisteCampo(quadro, riga, "004", "00000001")) {
				DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "004"
						+ "00000001", "", "", "", valueCfPerc);
			}

			// Data di nascita
			if (!doc.dich.esisteCampo(quadro, riga, "005", "00000001")) {
				DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "005"
						+ "00000001", "", "", "", valueCfPerc);
			}

			// Telefono
			if (doc.dich.esisteCampo(quadro, riga, "008", "00000001"))
				if (!Util.isNumericoAssoluto(this.S(
						quadro + riga + "008" + "00000001").trim()))
					DIA(d.getInf().BLOCCANTE_NO_BP, "1011", quadro + riga
							+ "008" + "00000001", "", "", "", valueCfPerc);

			// Indirizzo di posta elettronica
			if (doc.dich.esisteCampo(quadro, riga, "009", "00000001"))
				if (!this.S(quadro + riga + "009" + "00000001").trim()
						.matches("\\s*|"
								+ "[a-zA-Z0-9._%\\-]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,4}"))
					DIA(d.getInf().WARNING_CONTROLLI, "1019", quadro + riga
							+ "009" + "00000001", "", "", "", valueCfPerc);

		}

		// Protocollo
		if (doc.esisteCampo("DA" + riga + "011" + "00000001")) {
			// A present Protocollo must be exactly three characters long and pass
			// Util.isNumericoAssoluto; both checks share code 1012, so a value failing both
			// reports 1012 twice.
			if ((this.S("DA" + riga + "011" + "00000001")).trim().length() != 3)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "DA" + riga + "011"
						+ "00000001", "", "", "", valueCfPerc);
			if (!Util.isNumericoAssoluto(this.S("DA" + riga + "011" + "00000001")
					.trim()))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1012", "DA" + riga + "011"
						+ "00000001", "", "", "", valueCfPerc);
		}

		// sottoquadro 003
		riga = "003";

		// Comune
		if (!doc.dich.esisteCampo(quadro, riga, "002", "00000001")) {
			DIA(d.getInf().WARNING_CONTROLLI, "5011", quadro + riga + "002"
					+ "00000001", "", "", "", valueCfPerc);
		}

		// Data
		if (!doc.dich.esisteCampo(quadro, riga, "001", "00000001")) {
			DIA(d.getInf().WARNING_CONTROLLI, "5010", quadro + riga + "001"
					+ "00000001", "", "", "", valueCfPerc);

		}

		// controllo data >= 01/01/2016
		if (assistenza
				&& !Util.isData1MaggioreUgualeData2(S("DA00300100000001"),
						"01012016")) {
			// Only in assistenza mode, a DA003 date that is not on or after 01012016 gives warning
			// 7043.
			DIA(d.getInf().WARNING_CONTROLLI, "7043", quadro + riga + "001"
					+ "00000001", "", "", "", valueCfPerc);
		}

		// sottoquadro 002
		riga = "002";

		// Codice fiscale
		if (!doc.dich.esisteCampo(quadro, riga, "001", "00000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + "001"
					+ "00000001", "", "", "", valueCfPerc);
		else {

			// Cognome/Denominazione
			if (!doc.dich.esisteCampo(quadro, riga, "002", "00000001"))
				DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga + "002"
						+ "00000001", "", "", "", valueCfPerc);

			// Name, sex, birth date and columns 006 and 007 are required only when the code is
			// classified as a person's code.
			if (CodiceFiscaleLegacy.isCodiceFiscalePF(this.S(
					quadro + riga + "001" + "00000001").trim())) {

				// Nome
				if (!doc.dich.esisteCampo(quadro, riga, "003", "00000001")) {
					DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga
							+ "003" + "00000001", "", "", "", valueCfPerc);
				}

				// Sesso
				if (!doc.dich.esisteCampo(quadro, riga, "004", "00000001")) {
					DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga
							+ "004" + "00000001", "", "", "", valueCfPerc);
				}

				// Data di nascita
				if (!doc.dich.esisteCampo(quadro, riga, "005", "00000001")) {
					DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga
							+ "005" + "00000001", "", "", "", valueCfPerc);
				}

				if (!doc.dich.esisteCampo(quadro, riga, "006", "00000001")) {
					DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga
							+ "006" + "00000001", "", "", "", valueCfPerc);
				}

				if (!doc.dich.esisteCampo(quadro, riga, "007", "00000001")) {
					DIA(d.getInf().WARNING_CONTROLLI, "1016", quadro + riga
							+ "007" + "00000001", "", "", "", valueCfPerc);
				}

				if (this.S(codCamCfPerc).trim().length() == 16) {
					// The full CF check needs a 16-character code and a birth date whose first
					// eight characters pass isNumericoAssoluto; for example "15031980" gives
					// giorno 15, mese 3 and anno "1980", which CF checks together with surname,
					// name and sex.
					if (doc.dich.esisteCampo("DA00200500000001") && this.S("DA00200500000001").length() >= 8
							&& Util.isNumericoAssoluto(this.S("DA00200500000001").substring(0, 8))) {
						// la data di nascita e' nel formato GGMMAAAA
						int giorno = Integer.parseInt(this.S("DA00200500000001")
								.substring(0, 2));
						int mese = Integer.parseInt(this.S("DA00200500000001")
								.substring(2, 4));
						String anno = this.S("DA00200500000001").substring(4, 8);
						String sesso = this.S("DA00200400000001");
						CF codfisc = new CF(this.S(codCamCfPerc).trim(),
								this.S("DA00200200000001").trim(),
								this.S("DA00200300000001").trim(), anno, mese,
								giorno, sesso);
						// Any non-zero return code from CF is reported as warning 5001 on the code
						// field.
						int errore = codfisc.getCfCodiceRitorno();
						if (errore != 0) {
							DIA(d.getInf().WARNING_CONTROLLI, "5001",
									"DA00200100000001", "", "", "", valueCfPerc);
						}
					}
				}

			}
		}

		// Severity used for 7041 and 7042: blocking in control mode, a warning otherwise.
		int codErrore = d.getInf().currentSystem == 1 ? d.getInf().BLOCCANTE_NO_BP : d
				.getInf().WARNING_CONTROLLI;
		// annotazione AA
		if (!doc.dich.esisteCampo(quadro, riga, "009", "00000001")
				&& new UtilityCUR(d, doc).isAnnotazionePresente("AA"))
			DIA(d.getInf().WARNING_CONTROLLI, "6022", "DA00200900000001",
					"", "", "", valueCfPerc);

		// errore 7041
		boolean esisteRedditoDip = false;
		if ((doc.dich.esisteCampo("DB", "001", "001", "00000001"))
				|| (doc.dich.esisteCampo("DB", "001", "002", "00000001")))
			esisteRedditoDip = true;
		// 7041: a value of 1 in DA00201000000001 requires DB001003 to be absent and at least one
		// of DB001001, DB001002 or DB001004 to be present; otherwise the error is reported.
		boolean condizione1 = (!doc.dich.esisteCampo("DB", "001", "003",
				"00000001"))
				&& (esisteRedditoDip || doc.dich.esisteCampo("DB", "001",
						"004", "00000001"));
		if (!condizione1 && I("DA00201000000001") == 1)
			DIA(codErrore, "7041", "DA00201000000001", "", "", "",
					valueCfPerc);

		// errore 7042
		boolean condizione2 = ((doc.dich.esisteQuadro("DC")
				|| doc.dich.esisteQuadro("DF") || doc.dich
					.esisteQuadro("DN")) && (!doc.dich.esisteQuadro("DB") || doc.dich
				.esisteQuadro("DB") && doc.dich.esisteCampo("DB00157200000001")));
		// 7042: a value of 2 requires at least one of sections DC, DF or DN, and either no DB
		// section or a DB section that has field DB00157200000001.
		if (!condizione2 && I("DA00201000000001") == 2) {
			DIA(codErrore, "7042", "DA00201000000001", "", "", "",
					valueCfPerc);
		}

		// sottoquadro 002
		boolean esisteDB = doc.dich.esisteQuadro("DB");
		boolean noZ = !this.S("DA00200800000001").equals("Z");
		boolean isN = this.S("AU00100100000001").equals("N");
		// By Java precedence the condition reads (noZ && esisteDB && DB001021 present) || isN, so
		// AU00100100000001 equal to "N" on its own triggers the 5006 and 5005 checks.
		if (noZ && esisteDB
				&& doc.dich.esisteCampo("DB", "001", "021", "00000001")
				|| isN) {
			// DA00202000000001
			if ((!doc.dich.esisteCampo(quadro, riga, "020", "00000001") || (!doc.dich
					.esisteCampo(quadro, riga, "021", "00000001"))))
				DIA(d.getInf().WARNING_CONTROLLI, "5006",
						"DA00202000000001", "", "", "", valueCfPerc);
			// DA00202200000001
			// in assistenza e' un warning, altrimenti e' bloccante
			if (!doc.dich.esisteCampo(quadro, riga, "022", "00000001"))
				if (assistenza)
					DIA(d.getInf().WARNING_CONTROLLI, "5005",
							"DA00202000000001", "", "", "", valueCfPerc);
				else
					DIA(d.getInf().BLOCCANTE_NO_BP, "5005",
							"DA00202200000001", "", "", "", valueCfPerc);
		}

		// A present 022 code must be four characters long and known to
		// ComuniProvincia.esisteCodCat. Both failures share code 5007 and carry the value, and the
		// lookup is skipped when the length is already wrong.
		if (doc.dich.esisteCampo(quadro, riga, "022", "00000001")) {
			String codCat = this.S(quadro + riga + "022" + "00000001")
					.trim();
			if (codCat.length() != 4) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro + riga
						+ "022" + "00000001", codCat, "", "", valueCfPerc);
			} else if (!ComuniProvincia.esisteCodCat(codCat)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro + riga
						+ "022" + "00000001", codCat, "", "", valueCfPerc);
			}
		}

		// Column 025 becomes required once column 023 is present.
		if (doc.dich.esisteCampo(quadro, riga, "023", "00000001")
				&& !doc.dich.esisteCampo(quadro, riga, "025", "00000001"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "DA00202500000001", "",
					"", "", valueCfPerc);

		// Column 025 gets the same length and lookup checks as 022.
		if (doc.dich.esisteCampo(quadro, riga, "025", "00000001")) {
			String codCat = this.S(quadro + riga + "025" + "00000001")
					.trim();
			if (codCat.length() != 4) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro + riga
						+ "025" + "00000001", codCat, "", "", valueCfPerc);
			} else if (!ComuniProvincia.esisteCodCat(codCat)) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "5007", quadro + riga
						+ "025" + "00000001", codCat, "", "", valueCfPerc);
			}
		}

		// If any of columns 040 to 043 is filled, column 044 must be filled too, otherwise warning
		// 5009 is raised.
		String[] sottocampi2 = { "040", "041", "042", "043" };
		if (doc.dich.esisteAlmenoUnCampo(quadro, riga, sottocampi2,
				"00000001")
				&& !doc.dich.esisteCampo(quadro, riga, "044", "00000001"))
			DIA(d.getInf().WARNING_CONTROLLI, "5009", quadro + riga + "044"
					+ "00000001", "", "", "", valueCfPerc);

	}

	// ----------------------------------------------------------------------------
	// Controlla se esiste il CT
	// ----------------------------------------------------------------------------
	private void liquidaEsistenzaCTDB(String valueCfPerc) {
		// 8021 fires only when there is no B10 or B11 field, B25 is not "1", a DB section exists,
		// and the trimmed B2 code is absent from the BaseTelem sostituti table.
		if (!doc.esisteCampo("B10")
				&& !doc.esisteCampo("B11") && !this.S("B25").equals("1")
				&& doc.dich.esisteQuadro("DB")
				&& !BaseTelem.getInstance().getTabellaSostituti().esisteCodice(this.S("B2").trim())) {

			DIA(d.getInf().BLOCCANTE_NO_BP, "8021", "", "", "", "", valueCfPerc);

		}
	}

	/**
	 * Called only when B10 or B11 is "1". Most checks report one code in assistenza mode and the
	 * next code in control mode, and leave out the field key in control mode.
	 */
	private void liquidaAnnullamentoSostituzione(String valueCfPerc) {
		// Unlike liquidaComponente, this method treats any currentSystem value other than 0 as
		// control mode.
		boolean assistenza = d.getInf().currentSystem == 0;
		// protocollo della dichiarazione oggetto di annullamento/sostituzione
		if (!doc.dich.esisteCampo("DA99900300000001"))
			// DA99900300000001
			if (assistenza)
				DIA(d.getInf().BLOCCANTE_NO_BP, "7013", "DA99900300000001", "",
						"", "", valueCfPerc);
			else
				DIA(d.getInf().BLOCCANTE_NO_BP, "7014", "", "", "", "",
						valueCfPerc);
		else if (!controllaProtocollo(this.S("DA99900300000001")))
			DIA(d.getInf().BLOCCANTE_NO_BP, "7023", "", "", "", "", valueCfPerc);

		// data della dichiarazione oggetto di annullamento/sostituzione
		if (!doc.dich.esisteCampo("DA99900400000001"))
			// DA99900400000001
			if (assistenza)
				DIA(d.getInf().BLOCCANTE_NO_BP, "7015", "DA99900400000001", "",
						"", "", valueCfPerc);
			else
				DIA(d.getInf().BLOCCANTE_NO_BP, "7016", "", "", "", "",
						valueCfPerc);

		// tipo provento dichiarazione oggetto di variazione
		if (!doc.dich.esisteCampo("DA99900500000001"))
			// DA99900500000001
			if (assistenza)
				DIA(d.getInf().BLOCCANTE_NO_BP, "7017", "DA99900500000001", "",
						"", "", valueCfPerc);
			else
				DIA(d.getInf().BLOCCANTE_NO_BP, "7018", "", "", "", "",
						valueCfPerc);
		else {
			// Congruenza tra campi annullamento sostituzione
			if (this.S("B10").equals("1") && this.S("B11").equals("0")
					&& !this.S("DA99900500000001").equals("A"))
				if (assistenza)
					DIA(d.getInf().BLOCCANTE_NO_BP, "7019",
							"DA99900500000001", "", "", "", valueCfPerc);
				else
					DIA(d.getInf().BLOCCANTE_NO_BP, "7020", "", "", "", "",
							valueCfPerc);
			// B10 and B11 must agree with the type field: "1"/"0" requires A and "0"/"1" requires
			// S; other combinations, such as both "1", pass both checks.
			if (this.S("B10").equals("0") && this.S("B11").equals("1")
					&& !this.S("DA99900500000001").equals("S"))
				if (assistenza)
					DIA(d.getInf().BLOCCANTE_NO_BP, "7021",
							"DA99900500000001", "", "", "", valueCfPerc);
				else
					DIA(d.getInf().BLOCCANTE_NO_BP, "7022", "", "", "", "",
							valueCfPerc);
		}
		// Type A together with any of the sections DB, DC, DF, DN or AU gives 7024 as a warning in
		// assistenza mode and 7025 otherwise.
		if (this.S("DA99900500000001").equals("A")
				&& (doc.dich.esisteQuadro("DB") || doc.dich.esisteQuadro("DC")
						|| doc.dich.esisteQuadro("DF")
						|| doc.dich.esisteQuadro("DN") || doc.dich
							.esisteQuadro("AU")))
			if (assistenza)
				DIA(d.getInf().WARNING_CONTROLLI, "7024", "", "", "", "",
						valueCfPerc);
			else
				DIA(d.getInf().BLOCCANTE_NO_BP, "7025", "", "", "", "",
						valueCfPerc);

		// 8028: in control mode, type S requires at least one of those five sections.
		if (d.getInf().currentSystem == 1
				&& this.S("DA99900500000001").equals("S")
				&& !doc.dich.esisteQuadro("DB")
				&& !doc.dich.esisteQuadro("DC") && !doc.dich.esisteQuadro("DF")
				&& !doc.dich.esisteQuadro("DN") && !doc.dich.esisteQuadro("AU"))
			DIA(d.getInf().BLOCCANTE_NO_BP, "8028", "", "", "", "", valueCfPerc);
	}

	// ------------------------------------------------------------
	// Inserisce nel quadro DA i campi anagrafici del sostituto (B2)
	// ------------------------------------------------------------
	public void inserisciSostituto() {
		// Copies B fields into DA001 columns 001 to 010 and DA003 column 002. Column 002 takes B12
		// when that field exists and B14 otherwise.
		inserisciCampo("DA00100100000001", this.S("B2"));
		if (doc.esisteCampo("B12"))
			inserisciCampo("DA00100200000001", this.S("B12"));
		else
			inserisciCampo("DA00100200000001", this.S("B14"));
		inserisciCampo("DA00100300000001", this.S("B13"));
		inserisciCampo("DA00100400000001", this.S("B32"));
		inserisciCampo("DA00100500000001", this.S("B33"));
		inserisciCampo("DA00100600000001", this.S("B34"));
		inserisciCampo("DA00100700000001", this.S("B35"));
		inserisciCampo("DA00100800000001", this.S("B16"));
		inserisciCampo("DA00100900000001", this.S("B15"));
		inserisciCampo("DA00101000000001", this.S("B36"));

		inserisciCampo("DA00300200000001", this.S("B26"));
	}

	private boolean controllaProtocollo(String protocollo) {
		// A valid protocol is 17 characters: YYMMDDhhmmss followed by a five-digit number. For
		// example "16031510302500001" gives data_invio "15032016", ora "10", min "30", sec "25"
		// and num "00001".
		boolean delta_giorni = false;
		String dataInizio = "01012016";
		String datafine = Util.getDataCorrente();
		boolean protOK = true;
		String data_invio = "";
		String ora_invio = "";
		String min_invio = "";
		String sec_invio = "";
		String num_invio = "";

		if ((protocollo.trim().length() == 17)
				&& (!protocollo.equals("00000000000000000"))) {
			// The date is rebuilt in DDMM20YY order so that it matches the format of dataInizio
			// and can be checked by Util.controlloData.
			data_invio = protocollo.substring(4, 6)
					+ protocollo.substring(2, 4) + "20"
					+ protocollo.substring(0, 2);
			ora_invio = protocollo.substring(6, 8);
			min_invio = protocollo.substring(8, 10);
			sec_invio = protocollo.substring(10, 12);
			num_invio = protocollo.substring(12, 17);
			// The checks run in sequence and stop at the first failure: a valid date, then hours
			// up to 47, minutes and seconds up to 59, and a non-zero sequence number, each also
			// passing isNumericoAssoluto.
			if ((!Util.isNumericoAssoluto(data_invio))
					|| (data_invio.equals("00000000"))
					|| (!Util.controlloData(data_invio)))
				protOK = false;
			else if ((!Util.isNumericoAssoluto(ora_invio))
					|| (Util.valoreDouble(ora_invio) > 47))
				protOK = false;
			else if ((!Util.isNumericoAssoluto(min_invio))
					|| (Util.valoreDouble(min_invio) > 59))
				protOK = false;
			else if ((!Util.isNumericoAssoluto(sec_invio))
					|| (Util.valoreDouble(sec_invio) > 59))
				protOK = false;
			else if ((!Util.isNumericoAssoluto(num_invio))
					|| (Util.valoreDouble(num_invio) == 0))
				protOK = false;
			else {
				// Last, the date must fall between 01012016 and the current date from
				// Util.getDataCorrente, as judged by isData1compresatraData2eData3.
				delta_giorni = Util.isData1compresatraData2eData3(data_invio,
						dataInizio, datafine);
				if (!delta_giorni)
					protOK = false;
			}
		} else
			protOK = false;
		return protOK;
	}

	/**
	 * Passes "DA" to Quadro as the section code, together with the name of the section to process.
	 */
	public QuadroDA(Trace trace, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(trace, doc, "DA", quadroDaLiquidare);
	}

}
