package it.zallavo.entrate.sco.mod7302012;

import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Liquidatore;

/**
 * Esegue i controlli di coerenza del record M.
 */
public class RecordM extends Liquidatore {
	public RecordM(Trace d, ContenutoDocumento doc) {
		super(d, doc);
	}

	/**
	 * Esegue i controlli specifici del record M.
	 *
	 */
	@Override
	protected void liquidaComponente() {
		// The local variable refers to the same document as the field, only shortening the calls
		// below.
		ContenutoDocumento doc=this.doc;
		verificaRiportoAN(1, "B2");

		verificaRiportoNP(2, "B13");
		verificaRiportoNP(3, "B14");

		// B162 == 2: campi 7-23 compilati, altrimenti devono essere vuoti
		if (I("B162") == 2) {
			verificaCampoObbligatorioAN(7);
			verificaCampoObbligatorioAN(8);
			// The cadastral code is looked up only when field 9 is present, so a missing field
			// raises only 1016, not a second 1017.
			if (verificaCampoObbligatorioAN(9))
				verificaCodiceCatastale(9);
			verificaCampoObbligatorioAN(11);
			verificaCampoObbligatorioAN(14);
			// se uno dei campi 15-19 è presente diventano obbligatori anche gli altri
			if (doc.esisteCampo(creaCodiceCampoFM(15))
					|| doc.esisteCampo(creaCodiceCampoFM(16))
					|| doc.esisteCampo(creaCodiceCampoFM(17))
					|| doc.esisteCampo(creaCodiceCampoFM(18))
					|| doc.esisteCampo(creaCodiceCampoFM(19))) {
				verificaCampoObbligatorioAN(22);
				verificaCampoObbligatorioAN(15);
				verificaCampoObbligatorioAN(16);
				verificaCampoObbligatorioAN(17);
				verificaCampoObbligatorioAN(18);
				if (verificaCampoObbligatorioAN(19))
					verificaCodiceCatastale(19);
			}
		} else {
			// With B162 other than 2, every column from 7 to 23 must be empty; columns 10 and 17
			// are numeric and are checked by value.
			verificaCampoObbligatorioVuotoAN(7);
			verificaCampoObbligatorioVuotoAN(8);
			verificaCampoObbligatorioVuotoAN(9);
			verificaCampoObbligatorioVuotoNU(10);
			verificaCampoObbligatorioVuotoAN(11);
			verificaCampoObbligatorioVuotoAN(12);
			verificaCampoObbligatorioVuotoAN(13);
			verificaCampoObbligatorioVuotoAN(14);
			verificaCampoObbligatorioVuotoAN(15);
			verificaCampoObbligatorioVuotoAN(16);
			verificaCampoObbligatorioVuotoNU(17);
			verificaCampoObbligatorioVuotoAN(18);
			verificaCampoObbligatorioVuotoAN(19);
			verificaCampoObbligatorioVuotoAN(20);
			verificaCampoObbligatorioVuotoAN(21);
			verificaCampoObbligatorioVuotoAN(22);
			verificaCampoObbligatorioVuotoAN(23);
		}

		// B162 == 3: campi 24-34 compilati, altrimenti devono essere vuoti
		if (I("B162") == 3) {
			verificaRiportoAN(24, "B170");
			verificaRiportoAN(25, "B171");
			verificaRiportoAN(26, "B172");
			verificaCampoObbligatorioAN(27);
			verificaCampoObbligatorioAN(28);
			if (verificaCampoObbligatorioAN(29)) {
				verificaCodiceCatastale(29);
			}
			verificaCampoObbligatorioAN(31);
			verificaCampoObbligatorioAN(34);
		} else {
			// With B162 other than 3, columns 24-34 must be empty; column 30 is checked by value.
			verificaCampoObbligatorioVuotoAN(24);
			verificaCampoObbligatorioVuotoAN(25);
			verificaCampoObbligatorioVuotoAN(26);
			verificaCampoObbligatorioVuotoAN(27);
			verificaCampoObbligatorioVuotoAN(28);
			verificaCampoObbligatorioVuotoAN(29);
			verificaCampoObbligatorioVuotoNU(30);
			verificaCampoObbligatorioVuotoAN(31);
			verificaCampoObbligatorioVuotoAN(32);
			verificaCampoObbligatorioVuotoAN(33);
			verificaCampoObbligatorioVuotoAN(34);
		}

		// B162 == 4: campi 35-47 compilati, altrimenti devono essere vuoti
		if (I("B162") == 4) {
			verificaRiportoAN(35, "B177");
			verificaRiportoAN(36, "B178");
			verificaCampoObbligatorioAN(37);
			verificaCampoObbligatorioAN(38);
			if (verificaCampoObbligatorioAN(39)) {
				verificaCodiceCatastale(39);
			}
			verificaCampoObbligatorioAN(41);
			// With B162 equal to 4, columns 45-47 are carried over from B179-B181, while column 44
			// must only be present.
			verificaRiportoAN(45, "B179");
			verificaRiportoAN(46, "B180");
			verificaRiportoAN(47, "B181");
			verificaCampoObbligatorioAN(44);
		} else {
			// With B162 other than 4, columns 35-47 must be empty; columns 35 and 40 are checked
			// by value.
			verificaCampoObbligatorioVuotoNU(35);
			verificaCampoObbligatorioVuotoAN(36);
			verificaCampoObbligatorioVuotoAN(37);
			verificaCampoObbligatorioVuotoAN(38);
			verificaCampoObbligatorioVuotoAN(39);
			verificaCampoObbligatorioVuotoNU(40);
			verificaCampoObbligatorioVuotoAN(41);
			verificaCampoObbligatorioVuotoAN(42);
			verificaCampoObbligatorioVuotoAN(43);
			verificaCampoObbligatorioVuotoAN(44);
			verificaCampoObbligatorioVuotoAN(45);
			verificaCampoObbligatorioVuotoAN(46);
			verificaCampoObbligatorioVuotoAN(47);
		}

		verificaRiportoAN(48, "B59");
		verificaRiportoAN(49, "B73");
		// The sede code is checked only when field 49 exists, since an absent field has already
		// been compared by the carry-over check above it.
		if (doc.esisteCampo(creaCodiceCampoFM(49)))
			verificaCodiceSedeSostituto(49);

		verificaRiportoAN(50, "B60");
		verificaRiportoAN(51, "B61");
		verificaRiportoAN(52, "B62");
		verificaRiportoAN(53, "B63");
		verificaRiportoAN(54, "B64");
		// The cadastral code in column 55 is optional; it is checked only when the field is
		// present.
		if (doc.esisteCampo(creaCodiceCampoFM(55)))
			verificaCodiceCatastale(55);
		verificaRiportoAN(56, "B68");
		verificaRiportoAN(57, "B65");
		verificaRiportoAN(58, "B66");
		verificaRiportoAN(59, "B67");
		verificaRiportoAN(60, "B69");
		verificaRiportoAN(61, "B70");
		verificaRiportoAN(62, "B71");
		verificaRiportoAN(63, "B72");

		verificaRiportoAN(64, "B18");
		verificaRiportoAN(65, "B19");
		verificaRiportoAN(66, "B20");
		verificaRiportoNP(67, "B21");
		verificaRiportoAN(68, "B22");
		verificaRiportoAN(69, "B23");

		// When B13 is "1", columns 131-156 are only checked for sign and totals. Otherwise columns
		// 70-130 must equal the PL fields they are carried over from, and the column triples must
		// add up.
		boolean isIntegrativaTipo1=S("B13").equals("1");
		if (!isIntegrativaTipo1){
			verificaRiportoNP(70, "PL09100600000001");
			verificaRiportoNP(71, "PL11100600000001");
			verificaCampoCalcolato(70, 71, 72);
			verificaRiportoNP(73, "PL09100400000001");
			verificaRiportoNP(74, "PL11100400000001");
			verificaCampoCalcolato(73, 74, 75);
			verificaCodiceRegioneAddizionale(76, 'D');
			verificaRiportoNP(77, "PL09200600000001");
			verificaCodiceRegioneAddizionale(78, 'C');
			verificaRiportoNP(79, "PL11200600000001");
			verificaCampoCalcolato(77, 79, 80);
			verificaCodiceRegioneAddizionale(81, 'D');
			verificaRiportoNP(82, "PL09200400000001");
			verificaCodiceRegioneAddizionale(83, 'C');
			verificaRiportoNP(84, "PL11200400000001");
			verificaCampoCalcolato(82, 84, 85);
			verificaCodiceComuneAddizionale(86, "B30");
			verificaRiportoNP(87, "PL09300600000001");
			verificaCodiceComuneAddizionale(88, "B96");
			verificaRiportoNP(89, "PL11300600000001");
			verificaCampoCalcolato(87, 89, 90);
			verificaCodiceComuneAddizionale(91, "B30");
			verificaRiportoNP(92, "PL09300400000001");
			verificaCodiceComuneAddizionale(93, "B96");
			verificaRiportoNP(94, "PL11300400000001");
			verificaCampoCalcolato(92, 94, 95);
			verificaRiportoNP(96, "PL09400600000001");
			verificaRiportoNP(97, "PL11400600000001");
			verificaCampoCalcolato(96, 97, 98);
			verificaRiportoNP(99, "PL09500600000001");
			verificaRiportoNP(100, "PL11500600000001");
			verificaCampoCalcolato(99, 100, 101);
			verificaRiportoNP(102, "PL09600600000001");
			verificaRiportoNP(103, "PL11600600000001");
			verificaCampoCalcolato(102, 103, 104);
			// Municipality field B37 is used when it exists, otherwise B30; field B103 or B96 is
			// chosen the same way at column 107.
			verificaCodiceComuneAddizionale(105,
					doc.esisteCampo("B37") ? "B37" : "B30");
			verificaRiportoNP(106, "PL09700600000001");
			verificaCodiceComuneAddizionale(107,
					doc.esisteCampo("B103") ? "B103" : "B96");
			verificaRiportoNP(108, "PL11700600000001");
			verificaCampoCalcolato(106, 108, 109);
			verificaRiportoNP(110, "PL09800600000001");
			verificaRiportoNP(111, "PL11800600000001");
			verificaCampoCalcolato(110, 111, 112);
			verificaRiportoNP(113, "PL09900600000001");
			verificaRiportoNP(114, "PL11900600000001");
			verificaCampoCalcolato(113, 114, 115);
			verificaRiportoNP(116, "PL09900400000001");
			verificaRiportoNP(117, "PL11900400000001");
			verificaCampoCalcolato(116, 117, 118);
			verificaRiportoNP(119, "PL10000600000001");
			verificaRiportoNP(120, "PL12000600000001");
			verificaCampoCalcolato(119, 120, 121);
			verificaRiportoNP(122, "PL10100600000001");
			verificaRiportoNP(123, "PL12100600000001");
			verificaCampoCalcolato(122, 123, 124);
			verificaRiportoNP(125, "PL10200600000001");
			verificaRiportoNP(126, "PL12200600000001");
			verificaCampoCalcolato(125, 126, 127);
			verificaRiportoNP(128, "PL15200100000001");
			verificaRiportoNP(129, "PL15100100000001");
			verificaRiportoNP(130, "PL15100000000001");
		} else {
			verificaCampoNP(131);
			verificaCampoNP(132);
			verificaCampoCalcolato(131, 132, 133);
			verificaCodiceRegioneAddizionale(134, 'D');
			verificaCampoNP(135);
			verificaCodiceRegioneAddizionale(136, 'C');
			verificaCampoNP(137);
			verificaCampoCalcolato(135, 137, 138);

			verificaCodiceComuneAddizionale(139, "B30");
			verificaCampoNP(140);
			verificaCodiceComuneAddizionale(141, "B96");
			verificaCampoNP(142);
			verificaCampoCalcolato(140, 142, 143);
			verificaCampoNP(144);
			verificaCampoNP(145);
			verificaCampoCalcolato(144, 145, 146);
			verificaCampoNP(147);
			verificaCampoNP(148);
			verificaCampoCalcolato(147, 148, 149);
			verificaCampoNP(150);
			verificaCampoNP(151);
			verificaCampoCalcolato(150, 151, 152);
			verificaCampoNP(153);
			verificaCampoNP(154);
			verificaCampoCalcolato(153, 154, 155);
			// Column 156 must carry no value. It is judged by Util.isNonValorizzato on its content
			// rather than by whether the field exists, as numeric fields are elsewhere in this
			// class.
			verificaCampoObbligatorioVuotoNU(156);
		}
	}

	/**
	 * Verifica che il campo passato, di tipo alfanumerico, sia uguale al campo
	 * con codice codiceCalcolato.
	 * Se non lo è genera una diagnostica.
	 *
	 * @param colM colonna del tracciato di input con dentro il campo alfanumerico del record M
	 * @param codiceCalcolato codice del campo alfanumerico riportato
	 */
	private void verificaRiportoAN(int colM, String codiceCalcolato) {

		String codiceM = creaCodiceCampoFM(colM);
		String sCalcolato = S(codiceCalcolato).trim();
		// A missing field in M is compared as an empty string, so it matches a carried-over value
		// that is blank after trim and raises 1017 otherwise.
		String sDichiarato = doc.esisteCampo(codiceM) ? S(codiceM).trim() : "";
		if (!sDichiarato.equals(sCalcolato)) {
			DIA(16, "1017", codiceM, sDichiarato, sCalcolato);
		}
	}

	/**
	 * Verifica che il campo codiceCalcolato di tipo NU sia uguale
	 * al campo passato nel record FM.
	 * Se non lo è genera una diagnostica.
	 *
	 * @param colM colonna del record M dove è posizionato il campo intero
	 * @param codiceCalcolato codice del campo intero riportato
	 */
	private void verificaRiportoNU(int colM, String codiceCalcolato) {

		verificaRiportoNU(colM, L(codiceCalcolato));

	}

	/**
	 * Verifica che il valore passato come lCalcolato sia uguale
	 * al campo passato nel record FM.
	 * Se non lo è genera una diagnostica.
	 *
	 * @param colM colonna del record M dove è posizionato il campo intero
	 * @param lCalcolato long da verificare con il campo del record M
	 */
	private void verificaRiportoNU(int colM, long lCalcolato) {

		String codiceM = creaCodiceCampoFM(colM);
		String sDichiarato = S(codiceM).trim();
		long lDichiarato = 0;
		if (verificaCampoNU(colM)) {
			lDichiarato = L(codiceM);
		}
		if (lCalcolato != lDichiarato) {
			DIA(16,	"1017",
					codiceM,
					sDichiarato,
					lCalcolato);
		}
	}

	/**
	 * Verifica che il campo codiceCalcolato di tipo NP sia uguale
	 * al campo passato nel record FM.
	 * Se non lo è genera una diagnostica.
	 *
	 * @param colM colonna del record M dove è posizionato il campo intero
	 * @param codiceCalcolato codice del campo intero riportato
	 */
	private void verificaRiportoNP(int colM, String codiceCalcolato) {

		verificaRiportoNP(colM, L(codiceCalcolato));

	}

	/**
	 * Verifica che il valore passato come lCalcolato sia uguale al campo
	 * passato nel record FM.
	 * Se non lo è genera una diagnostica.
	 *
	 * @param colM colonna del record M dove è posizionato il campo intero
	 * @param lCalcolato long da verificare con il campo del record M
	 */
	private void verificaRiportoNP(int colM, long lCalcolato) {

		String codiceM = creaCodiceCampoFM(colM);
		String sDichiarato = S(codiceM).trim();
		long lDichiarato = 0;
		// If the field fails the NP check, its declared value counts as 0. A malformed field
		// therefore raises 1011 or 1078, and raises 1017 as well only when the carried-over value
		// is not 0.
		if (verificaCampoNP(colM)) {
			lDichiarato = L(codiceM);
		}
		if (lCalcolato != lDichiarato) {
			DIA(16,	"1017",
					codiceM,
					sDichiarato,
					lCalcolato);
		}
	}

	/**
	 * Verifica che il campo passato sia di tipo NU, cioè che sia un numero assoluto.
	 * Se non lo è genera una diagnostica.
	 *
	 * @param colM colonna del record M
	 * @return true se il campo è numerico, false se non lo è
	 */
	private boolean verificaCampoNU(int colM) {
		String codiceM = creaCodiceCampoFM(colM);
		String sDichiarato = S(codiceM).trim();
		if (!Util.isNumericoAssoluto(sDichiarato)){
			DIA(16, "1011", codiceM, sDichiarato);
			return false;
		}
		return true;
	}

	/**
	 * Verifica che il campo passato sia di tipo NP, cioè che sia un numero positivo.
	 * Se non lo è genera una diagnostica.
	 *
	 * @param colM colonna del record M
	 * @return true se il campo è numerico positivo, false se non lo è
	 */
	private boolean verificaCampoNP(int colM) {
		String codiceM = creaCodiceCampoFM(colM);
		// The NU check must come first. Long.parseLong is reached only after
		// Util.isNumericoAssoluto has accepted the string, so a non-numeric field gets diagnostic
		// 1011 instead of throwing; a negative value then gets 1078.
		if (verificaCampoNU(colM)) {
			String sDichiarato = S(codiceM).trim();
			if (Long.parseLong(sDichiarato) < 0) {
				DIA(16,
						"1078",
						codiceM,
						sDichiarato);
				return false;
			}
			return true;
		} else
			return false;
	}

	/**
	 * Verifica che il campo sia Obbligatorio, cioè che sia presente nel record M.
	 * In caso negativo genera una diagnostica.
	 *
	 * @param colM colonna del record M
	 * @return true se esiste il campo nel record M, false se non esiste
	 */
	private boolean verificaCampoObbligatorioAN(int colM) {
		String codiceM = creaCodiceCampoFM(colM);
		// A missing mandatory field uses the BLOCCANTE_NO_BP severity, not 16 as the value checks
		// do; the return value lets the caller skip later checks on the same field.
		if (!doc.esisteCampo(codiceM)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceM, "");
			return false;
		}
		return true;
	}

	/**
	 * Verifica che il campo sia obbligatoriamente vuoto, cioè che non sia presente nel record M.
	 * Se invece è presente genera una diagnostica.
	 *
	 * @param colM colonna del record M
	 * @return true se non esiste il campo nel record M, false se esiste
	 */
	private boolean verificaCampoObbligatorioVuotoAN(int colM) {
		String codiceM = creaCodiceCampoFM(colM);
		// The AN fields are judged by presence alone: any field that exists raises 1012, whatever
		// its content.
		if (doc.esisteCampo(codiceM)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceM, "");
			return false;
		}
		return true;
	}

	/**
	 * Verifica che il campo numerico sia obbligatoriamente vuoto, cioè non valorizzato nel record M.
	 * Se invece è valorizzato genera una diagnostica.
	 *
	 * @param colM colonna del record M
	 * @return true se il campo non è valorizzato, false se lo è
	 */
	private boolean verificaCampoObbligatorioVuotoNU(int colM) {
		String codiceM = creaCodiceCampoFM(colM);
		String sDichiarato = S(codiceM).trim();
		if (!Util.isNonValorizzato(sDichiarato)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceM, "");
			return false;
		}
		return true;
	}

	/**
	 * Verifica che il campo colM sia un codice catastale di residenza valido.
	 *
	 * @param colM colonna del record M
	 */
	private void verificaCodiceCatastale(int colM) {
		String codiceM = creaCodiceCampoFM(colM);
		String sDichiarato = S(codiceM).trim();
		// The code is trimmed before the lookup, so padding spaces do not cause a 1017.
		if (!ComuniProvincia.esisteCodCatResidenza(sDichiarato)) {
			DIA(16,	"1017",
					codiceM,
					sDichiarato);
		}
	}

	/**
	 * Controlla che il codice sede sostituto nel record M sia di tre cifre.
	 *
	 * @param colM colonna del record M
	 */
	private void verificaCodiceSedeSostituto(int colM) {
		String codiceM = creaCodiceCampoFM(colM);
		String sDichiarato = S(codiceM).trim();
		// The length test returns before the loop, so charAt never goes past the string. Any
		// non-digit raises 1017 once and stops.
		if (sDichiarato.length() != 3) {
			DIA(16,	"1017",
					codiceM,
					sDichiarato);
			return;
		}
		for (int i = 0; i < 3; i++)
			if (!Character.isDigit(sDichiarato.charAt(i))) {
				DIA(16,	"1017",
						codiceM,
						sDichiarato);
				return;
			}
	}

	/**
	 * Verifica correttezza dei codici delle regioni addizionali
	 *
	 * @param colM colonna del codice della regione
	 * @param soggetto specifica chi è il soggetto
	 */
	private void verificaCodiceRegioneAddizionale(int colM, char soggetto) {
		String codiceAddizionale = creaCodiceCampoFM(colM);
		// The amount is always in the column after the region code. An amount without a code
		// raises 1016 and stops here, so the region comparison never runs on an absent code.
		String codiceImporto = creaCodiceCampoFM(colM + 1);
		boolean addizionalePresente = doc
				.esisteCampo(codiceAddizionale);
		if (doc.esisteCampo(codiceImporto) && !addizionalePresente) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceAddizionale,
					"");
			return;
		}
		if (addizionalePresente) {
			String sDichiarato = S(codiceAddizionale).trim();
			long lDichiarato = 0;
			if (verificaCampoNP(colM)) {
				lDichiarato = L(codiceAddizionale);
			}
			// The soggetto 'D' reads provinces B33, then B29. Any other value reads B99, then B95.
			// The second province is used only when the first is blank after trim.
			String provRes = soggetto == 'D' ? S("B33").trim() : S("B99")
					.trim(); // provincia di residenza
			if (provRes.length() == 0)
				provRes = soggetto == 'D' ? S("B29").trim() : S("B95").trim(); // provincia alternativa se la prima è vuota
			String codRegioneCalc = ComuniProvincia.getRegDaProv(provRes); // regione dalla tabella
			// When ComuniProvincia finds no region for the province, the expected code is 0, so a
			// declared code is then reported with 1017.
			long lCalcolato = codRegioneCalc.length() == 0 ? 0 : Long
					.parseLong(codRegioneCalc);
			if (lDichiarato != lCalcolato) {
				DIA(16, "1017", codiceAddizionale, sDichiarato, lCalcolato);
			}
		}
	}

	/**
	 * Somma i campi col1 e col2 in M e controlla che il totale sia uguale alla colonna colCampo.
	 *
	 * @param col1 colonna di M del primo addendo
	 * @param col2 colonna di M del secondo addendo
	 * @param colCampo colonna di M del totale
	 */
	private void verificaCampoCalcolato(int col1, int col2, int colCampo) {
		String codiceM = creaCodiceCampoFM(colCampo);
		String sDichiarato = S(codiceM).trim();
		long lDichiarato = 0;
		// The total is validated as NP, but the addends are only read. A non-numeric addend counts
		// as 0, because the calls before each verificaCampoCalcolato have already flagged it. For
		// example, 120 and 30 require a declared total of 150; otherwise 1018 reports the value
		// 150.
		if (verificaCampoNP(colCampo))
			lDichiarato = L(codiceM);
		long lCol1 = 0;
		long lCol2 = 0;
		String codice1 = creaCodiceCampoFM(col1);
		String codice2 = creaCodiceCampoFM(col2);
		if (Util.isNumericoAssoluto(S(codice1)))
			lCol1 = L(codice1);
		if (Util.isNumericoAssoluto(S(codice2)))
			lCol2 = L(codice2);
		long lCalcolato = lCol1 + lCol2;
		if (lDichiarato != lCalcolato)
			DIA(16,	"1018",
					codiceM,
					sDichiarato,
					lCalcolato);
	}

	/**
	 * Crea il codice per andare a cercare il campo nella colonna colM del record M
	 *
	 * @param colM colonna del record M
	 * @return codice campo
	 */
	private String creaCodiceCampoFM(int colM) {
		// Builds the field code for a column of record M: "FM001", then the column as three
		// characters from Util.formNum, then "00000001". Every check in this class depends on this
		// layout, so a column can be checked only if its code matches the input trace.
		return new StringBuilder("FM001").append(Util.formNum(3, colM)).append("00000001").toString();
	}

	/**
	 * Verifica che il codice comune dell'addizionale sia presente se c'è l'importo
	 * e che sia uguale al campo codiceCalcolato.
	 *
	 * @param colM colonna del codice del comune
	 * @param codiceCalcolato codice del campo riportato
	 */
	private void verificaCodiceComuneAddizionale(int colM,
			String codiceCalcolato) {
		String codiceAddizionale = creaCodiceCampoFM(colM);
		// This follows the same rule as the regional surcharge: an amount at colM + 1 without a
		// municipality code raises 1016, and a code that is present must equal the carried-over
		// field.
		String codiceImporto = creaCodiceCampoFM(colM + 1);
		boolean addizionalePresente = doc
				.esisteCampo(codiceAddizionale);
		if (doc.esisteCampo(codiceImporto) && !addizionalePresente) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceAddizionale,
					"");
			return;
		}
		if (addizionalePresente) {
			verificaRiportoAN(colM, codiceCalcolato);
		}

	}

}
