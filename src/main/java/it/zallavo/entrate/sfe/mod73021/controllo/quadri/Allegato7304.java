package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Liquidatore;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexCasella;

/**
 * Liquidatore quadro FM.
 */
public class Allegato7304 extends Liquidatore
implements Costanti730, IndexCasella
{
	/** Tipo del fornitore del documento. */
	private int tipoFornitore;

	/**
	 * Costruttore.
	 * @param t			Trace.
	 * @param cd		Contenuto documento.
	 * @param tipofor 	Tipo fornitore.
	 */
	public Allegato7304(final Trace t, final ContenutoDocumento cd, final int tipofor) {
		super(t, cd);
		tipoFornitore = tipofor;
	}

	/** {@inheritDoc} */
	@Override
	protected void liquidaComponente() {
		String quadro = "FM";

		DatiFrontespizio frontespizio = new DatiFrontespizio(doc);

		boolean presenteQuadroM = doc.esisteQuadro(quadro);
		// Only integrativa value 1 counts as integrative here; any other value takes the ordinary
		// path.
		boolean isIntegrativaTipo1 = frontespizio.getIntegrativa() == 1;

		String codiceSostituto = frontespizio.getCfSostituto();
		int soggettoAssistenza = frontespizio.getTipoSoggettoAss();

		// A blank or all-space fiscal code counts as absent.
		boolean esisteCodiceSostituto = (codiceSostituto.trim().length() > 0);

		// verifica presenza modello non sostituto d'imposta o dipendente non sostituto d'imposta
		if (frontespizio.isModNoSost() || frontespizio.isDipNoSost()) {

			// se soggetto assistenza
			if (isAssistenza()) {

				// imposto la casella 199 a zero
				frontespizio.inserisciValore("0", 199);
				// esco
				return;

			}
			//se presente quadro M
			if (presenteQuadroM) {

				DIA(d.getInf().BLOCCANTE_NO_BP, "2657", "", "", "");
				return;

			}

		}

		// verifica Soggetto Assistenza valorizzato
		if (soggettoAssistenza == 0) {

			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "XXX99", "");
			return;

		}

		// verifica presenza Codice Fiscale Sostituto
		if (esisteCodiceSostituto) {

			// verifica se contribuente dichiara rettificativa
			boolean isRettificativa = frontespizio.I(14) != 0;

			// verifica presenza quadro se di contro e' segnalata rettificativa
			if (isRettificativa && !presenteQuadroM) {

				DIA(d.getInf().BLOCCANTE_NO_BP, "2992", "", "", "");
				return;

			}

			// verifica se esistano esiti da liquidazioni contabili
			// ma contribuente dichiara che la dichiarazione non è nè integrativa nè rettificativa
			if (!isIntegrativaTipo1 && !isRettificativa) {

				// The esiti check runs only when the return is neither integrative type 1 nor
				// rettificativa.
				boolean presenzaEsitiContabili = sonoPresentiEsiti();

				// esiti contabili presenti
				if (presenzaEsitiContabili) {

					// se soggetto assistenza
					if (isAssistenza()) {

						// imposto la casella 199 a zero
						frontespizio.inserisciValore("0", 199);
						// aggiungo riferimenti
						impostaSoggettoAgenzia();

					}
					// se non presente quadro M
					else if (!presenteQuadroM) {

						DIA(d.getInf().BLOCCANTE_NO_BP, "2653", "", "", "");
						return;

					}

				}
				// esiti contabili assenti
				else {

					// se soggetto assistenza
					if (isAssistenza()) {

						// imposto la casella 199 a uno
						frontespizio.inserisciValore("1", 199);
						return;

					}
					// se presente quadro M
					else if (presenteQuadroM) {

						DIA(d.getInf().BLOCCANTE_NO_BP, "2656", "", "", "");
						return;

					}

				}

			}

			// quadro M assente senza soggetto di assistenza
			if (!isAssistenza() && !presenteQuadroM && !frontespizio.isRecMAssente()) {

				DIA(d.getInf().BLOCCANTE_NO_BP, "2654", "", "", "");
				return;

			}

			// controllo sui campi integrativi/ordinari
			if (isAssistenza() || presenteQuadroM) {

				if (!isIntegrativaTipo1) {

					// The 2690 and 2691 diagnostics do not return, so the accounting checks still
					// run after them.
					if (esistonoCampiIntegrativi()) {

						DIA(d.getInf().BLOCCANTE_NO_BP, "2690", "", "", "");

					}

				}
				// controllo campi ordinari
				else {

					if (esistonoCampiOrdinari()) {

						DIA(d.getInf().BLOCCANTE_NO_BP, "2691", "", "", "");

					}

				}

				// verifica dei dati contabili del quadro FM

				liquidaDatiContabili();

			}

			// integrativa senza esiti contabili: richiesta conferma
			if (!isAssistenza() && presenteQuadroM && isIntegrativaTipo1) {

				// The 2104 diagnostic asks for confirmation instead of blocking. It is raised only
				// for integrative returns with the quadro present, no assistance subject and no
				// integrative esiti.
				if (!sonoPresentiEsitiIntegrativa()) {

					DIA(d.getInf().CONFERMA, "2104", "", "", "");

				}

			}

			// This return keeps returns with a substitute code away from the 2664 check below.
			return;

		}

		// quadro presente in assenza del codice fiscale sostituto
		if (presenteQuadroM || frontespizio.isRecMAssente()) {

			DIA(d.getInf().BLOCCANTE_NO_BP, "2664", "", "", "");
			return;

		}

	}

	/**
	 * Verifica se l'intermediario indica che esistono campi integrativi
	 * @return	true/false
	 */
	private boolean esistonoCampiIntegrativi() {

		String col;

		String MOD_1 = Codice.creaModulo(1);

		int[] campiNumerici = {
				131, 132, 133, 134, 135, 136, 137,
				138, 140, 142, 143, 144, 145, 146,
				147, 148, 149, 150, 151, 152
		};

		int[] campiAlfaNumerici = {139, 141};

		col = "";

		for (int i = 0; i < campiNumerici.length; i++) {

			col = Util.formNum(3, campiNumerici[i]);

			// Any exception while reading a numeric field is treated as "field filled", so an
			// unreadable value makes the method return true.
			try {

				if (L("FM001" + col + MOD_1) != 0) {

					return true;

				}

			} catch (Exception e) {

				return true;

			}

		}

		for (int i = 0; i < campiAlfaNumerici.length; i++) {

			col = Util.formNum(3, campiAlfaNumerici[i]);

			// An alphanumeric field counts as filled unless its text is exactly "0".
			if (!S("FM001" + col + MOD_1).equals("0")) {

				return true;

			}

		}

		return false;

	}

	/**
	 * Verifica se l'intermediario indica che esistono campi ordinari
	 * @return	true/false
	 */
	private boolean esistonoCampiOrdinari() {

		String col;

		String MOD_1 = Codice.creaModulo(1);

		int[] campiNumerici = {
				70, 71, 72, 73, 74, 75, 76,
				77, 78, 79, 80, 81, 82, 83,
				84, 85, 87, 89, 92, 94, 95,
				96, 97, 98, 99, 100, 101, 102,
				103, 104, 106, 108, 109, 110, 111,
				112, 113, 114, 115, 116, 117, 118,
				119, 120, 121, 122, 123, 124, 128,
				129
		};

		int[] campiAlfaNumerici = {86, 88, 91, 93, 105, 107};

		col = "";

		for (int i = 0; i < campiNumerici.length; i++) {

			col = Util.formNum(3, campiNumerici[i]);

			// As above, an exception while reading counts as a filled field.
			try {

				if (L("FM001" + col + MOD_1) != 0) {

					return true;

				}

			} catch (Exception e) {

				return true;

			}

		}

		for (int i = 0; i < campiAlfaNumerici.length; i++) {

			col = Util.formNum(3, campiAlfaNumerici[i]);

			// As above, an alphanumeric field counts as filled unless its text is exactly "0".
			if (!S("FM001" + col + MOD_1).equals("0")) {

				return true;

			}

		}

		return false;

	}

	/**
	 * Verifica se sono presenti esiti contabili della liquidazione
	 * @return	true/false
	 */
	private boolean sonoPresentiEsiti() {

		String MOD_1 = Codice.creaModulo(1);

		String campiEsiti[] = {
				"091005", "091007", "092005", "092007", "093005", "093007",
				"094007", "095007",
				"096007",
				"097007", "098007",
				"099005", "099007", "100007", "101007",
				"111005", "111007", "112005", "112007", "113005", "113007",
				"114007", "115007",
				"116007",
				"117007", "118007",
				"119005", "119007", "120007", "121007"
		};

		for (int i = 0; i < campiEsiti.length; i++) {

			// Only strictly positive amounts count as esiti; zero or negative values are ignored.
			if (L("PL" + campiEsiti[i] + MOD_1) > 0) {

				return true;

			}

		}

		return false;

	}

	/**
	 * Verifica se sono presenti esiti contabili della liquidazione integrativa
	 * @return	true/false
	 */
	private boolean sonoPresentiEsitiIntegrativa() {

		String MOD_1 = Codice.creaModulo(1);

		// The range checks columns 171 to 179 inclusive, each with suffix "005", e.g. "PL" + "171"
		// + "005" + module code.
		for (int i = 171; i < 180; i++) {

			if (L("PL" + Util.formNum(3, i) + "005" + MOD_1) > 0) {

				return true;

			}

		}

		return false;

	}

	/**
	 * Effettua la liquidazione dei dati contabili.
	 */
	private void liquidaDatiContabili() {

		int tipoAssistenza;

		ContenutoDocumento documento = this.doc;

		verificaRiportoAN(1, "B2");
		verificaRiportoNP(2, "B13");
		verificaRiportoNP(3, "B14");
		tipoAssistenza = I("B171");
		
		// Column 159 repeats the assistance type only when it is 1; every other type expects 0.
		if (tipoAssistenza == 1) {
			verificaRiportoNP(159, tipoAssistenza);
		} else {
			verificaRiportoNP(159, 0);
		}
		
		// campi del soggetto di assistenza di tipo 2
		if (tipoAssistenza == 2) {
			
			verificaRiportoAN(4, "B173" );
			verificaRiportoAN(5, "B174");
			verificaCampoObbligatorioAN(7);
			verificaCampoObbligatorioAN(8);
			if (verificaCampoObbligatorioAN(9)) {
				verificaCodiceCatastale(9);
			}
			verificaCampoObbligatorioAN(11);
			verificaCampoObbligatorioAN(14);
			
			// se uno dei campi 15-19 e' presente diventano obbligatori
			if (documento.esisteCampo(creaCodiceCampoFM(15))
					|| documento.esisteCampo(creaCodiceCampoFM(16))
					|| documento.esisteCampo(creaCodiceCampoFM(17))
					|| documento.esisteCampo(creaCodiceCampoFM(18))
					|| documento.esisteCampo(creaCodiceCampoFM(19))) {

				verificaCampoObbligatorioAN(22);
				verificaCampoObbligatorioAN(15);
				verificaCampoObbligatorioAN(16);
				verificaCampoObbligatorioAN(17);
				verificaCampoObbligatorioAN(18);
				// Column 19 is checked against the catastale table without a presence check of its
				// own, so a missing column 19 is checked as empty text.
				verificaCodiceCatastale(19);

			}

		} else {
			// For every type other than 2, the type-2 columns must be absent, or unvalued for the
			// numeric ones.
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

		// campi del soggetto di assistenza di tipo 3
		if (tipoAssistenza == 3) {
			verificaRiportoAN(24, "B179");
			verificaRiportoAN(25, "B180");
			verificaRiportoAN(26, "B181");
			verificaCampoObbligatorioAN(27);
			verificaCampoObbligatorioAN(28);
			if (verificaCampoObbligatorioAN(29)) {
				verificaCodiceCatastale(29);
			}
			verificaCampoObbligatorioAN(31);
			verificaCampoObbligatorioAN(34);

		} else {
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

		// campi del soggetto di assistenza di tipo 4
		if (tipoAssistenza == 4) {
			verificaRiportoAN(35, "B186");
			verificaRiportoAN(36, "B187");
			verificaCampoObbligatorioAN(37);
			verificaCampoObbligatorioAN(38);
			if (verificaCampoObbligatorioAN(39)) {
				verificaCodiceCatastale(39);
			}
			verificaCampoObbligatorioAN(41);
			verificaCampoObbligatorioAN(44);
			verificaRiportoAN(45, "B188");
			verificaRiportoAN(46, "B189");
			verificaRiportoAN(47, "B190");
			

		} else {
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

		// campi del soggetto di assistenza di tipo 5
		if (tipoAssistenza == 5) {
			// Type 5 fills the agency columns 157 and 158 only when isAssistenza also holds.
			// Otherwise those columns are left as declared.
			if (isAssistenza()) {
				impostaSoggettoAgenzia();
			}
		} else {
			// For types other than 5, columns 157 and 158 must be empty.
			verificaCampoObbligatorioVuotoNU(157);
			verificaCampoObbligatorioVuotoAN(158);
		}

		// riporti dal record B
		verificaRiportoAN(48, "B63");
		verificaRiportoAN(49, "B78");
		verificaRiportoAN(50, "B64");

		verificaRiportoAN(51, "B65");
		verificaRiportoAN(52, "B66");
		verificaRiportoAN(53, "B67");
		verificaRiportoAN(54, "B68");
		verificaRiportoAN(55, "B69");
		
		
		verificaRiportoAN(56, "B73");
		verificaRiportoAN(57, "B70");
		verificaRiportoAN(58, "B71");
		verificaRiportoAN(59, "B72");
		verificaRiportoAN(60, "B74");
		verificaRiportoAN(61, "B75");
		verificaRiportoAN(62, "B76");
		verificaRiportoAN(63, "B77");
		
		verificaRiportoAN(64, "B18");
		verificaRiportoAN(65, "B19");
		verificaRiportoAN(66, "B20");
		verificaRiportoAN(67, "B21");
		verificaRiportoAN(68, "B22");
		verificaRiportoAN(69, "B23");
		
		// The integrative flag is recomputed here from B13 and is not taken from the frontespizio.
		// B13 is also reported into column 2 above.
		boolean isIntegrativaTipo1 = S("B13").equals("1");

		// Ordinary and integrative columns are mutually exclusive. esistonoCampiOrdinari and
		// esistonoCampiIntegrativi check the opposite set for each case.
		if (!isIntegrativaTipo1) {
			
			// riporti dalla liquidazione ordinaria e relativi totali
			verificaRiportoNP(70, "PL09100700000001");
			verificaRiportoNP(71, "PL11100700000001");
			verificaCampoCalcolato(70, 71, 72);

			verificaRiportoNP(73, "PL09100500000001");
			verificaRiportoNP(74, "PL11100500000001");
			verificaCampoCalcolato(73, 74, 75);

			// addizionale regionale
			verificaRiportoNP(77, "PL09200700000001");
			verificaCodiceRegioneAddizionale(76, 'D');
			verificaRiportoNP(79, "PL11200700000001");
			verificaCodiceRegioneAddizionale(78, 'C');
			verificaCampoCalcolato(77, 79, 80);

			verificaRiportoNP(82, "PL09200500000001");
			verificaCodiceRegioneAddizionale(81, 'D');
			verificaRiportoNP(84, "PL11200500000001");
			verificaCodiceRegioneAddizionale(83, 'C');
			verificaCampoCalcolato(82, 84, 85);

			// addizionale comunale
			verificaRiportoNP(87, "PL09300700000001");
			verificaCodiceComuneAddizionale(86, "B30");
			verificaRiportoNP(89, "PL11300700000001");
			verificaCodiceComuneAddizionale(88, "B101");
			verificaCampoCalcolato(87, 89, 90);

			verificaRiportoNP(92, "PL09300500000001");
			verificaCodiceComuneAddizionale(91, "B30");
			verificaRiportoNP(94, "PL11300500000001");
			verificaCodiceComuneAddizionale(93, "B101");
			verificaCampoCalcolato(92, 94, 95);

			verificaRiportoNP(96, "PL09400700000001");
			verificaRiportoNP(97, "PL11400700000001");
			verificaCampoCalcolato(96, 97, 98);

			verificaRiportoNP(99, "PL09500700000001");
			verificaRiportoNP(100, "PL11500700000001");
			verificaCampoCalcolato(99, 100, 101);

			verificaRiportoNP(102, "PL09600700000001");
			verificaRiportoNP(103, "PL11600700000001");
			verificaCampoCalcolato(102, 103, 104);

			// codice comune: B37/B108 se presenti, altrimenti B30/B101
			verificaRiportoNP(106, "PL09700700000001");
			// The commune code comes from B37 or B108 when those fields exist, otherwise from B30
			// or B101.
			verificaCodiceComuneAddizionale(105, (doc.esisteCampo("B37")) ? "B37" : "B30");
			verificaRiportoNP(108, "PL11700700000001");
			verificaCodiceComuneAddizionale(107, (doc.esisteCampo("B108")) ? "B108" : "B101");
			verificaCampoCalcolato(106, 108, 109);

			verificaRiportoNP(110, "PL09800700000001");
			verificaRiportoNP(111, "PL11800700000001");
			verificaCampoCalcolato(110, 111, 112);

			verificaRiportoNP(113, "PL09900700000001");
			verificaRiportoNP(114, "PL11900700000001");
			verificaCampoCalcolato(113, 114, 115);

			verificaRiportoNP(116, "PL09900500000001");
			verificaRiportoNP(117, "PL11900500000001");
			verificaCampoCalcolato(116, 117, 118);

			verificaRiportoNP(119, "PL10000700000001");
			verificaRiportoNP(120, "PL12000700000001");
			verificaCampoCalcolato(119, 120, 121);

			verificaRiportoNP(122, "PL10100700000001");
			verificaRiportoNP(123, "PL12100700000001");
			verificaCampoCalcolato(122, 123, 124);

			verificaRiportoNP(128, "PL16300100000001");
			verificaRiportoNP(129, "PL16100100000001");
			verificaRiportoNP(130, "PL16100000000001");

		} else {

			// riporti dalla liquidazione integrativa e relativi totali
			verificaRiportoNP(131, "PL17100200000001");
			verificaRiportoNP(132, "PL17100400000001");
			verificaCampoCalcolato(131, 132, 133);

			// addizionale regionale
			verificaCodiceRegioneAddizionale(134, 'D');

			verificaRiportoNP(135, "PL17200200000001");
			verificaCodiceRegioneAddizionale(136, 'C');
			verificaRiportoNP(137, "PL17200400000001");
			verificaCampoCalcolato(135, 137, 138);

			// addizionale comunale
			verificaCodiceComuneAddizionale(139, "B30");
			verificaRiportoNP(140, "PL17300200000001");
			verificaCodiceComuneAddizionale(141, "B101");
			verificaRiportoNP(142, "PL17300400000001");
			verificaCampoCalcolato(140, 142, 143);

			verificaRiportoNP(144, "PL17400200000001");
			verificaRiportoNP(145, "PL17400400000001");
			verificaCampoCalcolato(144, 145, 146);

			verificaRiportoNP(147, "PL17500200000001");
			verificaRiportoNP(148, "PL17500400000001");
			verificaCampoCalcolato(147, 148, 149);

			verificaRiportoNP(150, "PL17600200000001");
			verificaRiportoNP(151, "PL17600400000001");
			verificaCampoCalcolato(150, 151, 152);
			
			// In the integrative case, column 156 must be unvalued.
			verificaCampoObbligatorioVuotoNU(156);
			
		}

	}

	/**
	 * Verifica la coerenza del campo con un riporto alfanumerico.
	 * @param colM				Colonna modulo.
	 * @param codiceCalcolato	Codice campo calcolato.
	 */
	private void verificaRiportoAN(final int colM, final String codiceCalcolato) {
		String codiceM = creaCodiceCampoFM(colM);

		String sCalcolato = S(codiceCalcolato).trim();
		inserisciCampo(codiceM, sCalcolato);

		String sDichiarato = doc.esisteCampo(codiceM) ? S(codiceM).trim() : "";

		if (!sDichiarato.equals(sCalcolato)) {
			DIA(16, "1017", codiceM, sDichiarato, sCalcolato);
		}
	}

	/**
	 * Verifica la coerenza del campo con un riporto numerico primitivo.
	 * @param colM				Colonna modulo.
	 * @param codiceCalcolato	Codice campo calcolato.
	 */
	private void verificaRiportoNP(final int colM, final String codiceCalcolato) {
		verificaRiportoNP(colM, L(codiceCalcolato));
	}

	/**
	 * Verifica la coerenza del campo con un riporto numerico primitivo.
	 * @param colM				Colonna modulo.
	 * @param lCalcolato		Valore campo calcolato.
	 */
	private void verificaRiportoNP(final int colM, final long lCalcolato) {
		String codiceM = creaCodiceCampoFM(colM);

		// The computed value is inserted into the FM field before the declared text is read back,
		// so both the diagnostic text and the comparison below use what the document holds after
		// this insertion.
		inserisciCampo(codiceM, lCalcolato);
		String sDichiarato = S(codiceM).trim();

		long lDichiarato = 0;
		// A declared value that is not a valid non-negative number counts as 0. It gets its own
		// 1011 or 1078 diagnostic, and it also gets a 1017 mismatch whenever the computed value is
		// not 0.
		if (verificaCampoNP(colM)) {
			lDichiarato = L(codiceM);
		}

		if (lCalcolato != lDichiarato) {
			DIA(16, "1017", codiceM, sDichiarato, lCalcolato);
		}
	}

	/**
	 * Verifica la conformità del campo numerico assoluto.
	 * @param colM			Colonna modulo.
	 * @return				true se campo corretto.
	 */
	private boolean verificaCampoNU(final int colM) {
		String codiceM = creaCodiceCampoFM(colM);
		String sDichiarato = S(codiceM).trim();

		if (!Util.isNumericoAssoluto(sDichiarato)) {
			DIA(16, "1011", codiceM, sDichiarato);
			return false;
		}

		return true;
	}

	/**
	 * Verifica la conformità del campo numerico non negativo.
	 * @param colM		Colonna modulo.
	 * @return			true se campo corretto.
	 */
	private boolean verificaCampoNP(final int colM) {
		String codiceM = creaCodiceCampoFM(colM);

		if (verificaCampoNU(colM)) {
			String sDichiarato = S(codiceM).trim();

			// Long.parseLong is reached only after verificaCampoNU has accepted the text as an
			// absolute number, so a malformed string is rejected there rather than thrown here.
			if (Long.parseLong(sDichiarato) < 0) {
				DIA(16, "1078", codiceM, sDichiarato);
				return false;
			}

			return true;
		}

		return false;
	}

	/**
	 * Verifica obbligatorietà del campo.
	 * @param colM	Colonna modulo.
	 * @return		true se campo presente.
	 */
	private boolean verificaCampoObbligatorioAN(final int colM) {
		String codiceM = creaCodiceCampoFM(colM);

		if (!doc.esisteCampo(codiceM)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceM, "");
			return false;
		}

		return true;
	}

	/**
	 * Verifica che il campo non sia presente.
	 * @param colM	Colonna modulo.
	 * @return		true se campo non presente.
	 */
	private boolean verificaCampoObbligatorioVuotoAN(final int colM) {
		String codiceM = creaCodiceCampoFM(colM);

		if (doc.esisteCampo(codiceM)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceM, "");
			return false;
		}

		return true;
	}

	/**
	 * Verifica che il campo numerico non sia valorizzato.
	 * @param colM	Colonna modulo.
	 * @return		true se campo non valorizzato.
	 */
	private boolean verificaCampoObbligatorioVuotoNU(final int colM) {
		String codiceM = creaCodiceCampoFM(colM);
		String sDichiarato = S(codiceM).trim();

		if (!Util.isNonValorizzato(sDichiarato)) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1012", codiceM, "");
			return false;
		}

		return true;
	}

	/**
	 * Verifica codice catastale residenza.
	 * @param colM				Colonna modulo.
	 */
	private void verificaCodiceCatastale(final int colM) {
		String codiceM = creaCodiceCampoFM(colM);
		String sDichiarato = S(codiceM).trim();

		// Validity of the catastale code is checked at today's date, so the same code can pass or
		// fail depending on when the check runs.
		if (!ComuniProvincia.esisteCodCatResidenza(sDichiarato, (int) Util.getDataCorrenteRovesciataNumerica())) {
			DIA(16, "1017", codiceM, sDichiarato);
		}
	}

	/**
	 * Verifica formato codice sede sostituto d'imposta.
	 * @param colM				Colonna modulo.
	 */
	private void verificaCodiceSedeSostituto(final int colM) {
		String codiceM = creaCodiceCampoFM(colM);
		String sDichiarato = S(codiceM).trim();

		if (sDichiarato.length() != 3) {
			DIA(16, "1017", codiceM, sDichiarato);
			return;
		}

		for (int i = 0; i < 3; i++) {
			if (!Character.isDigit(sDichiarato.charAt(i))) {
				DIA(16, "1017", codiceM, sDichiarato);
				return;
			}
		}
	}

	/**
	 * Verifica il codice regione per una addizionale.
	 * @param colM				Colonna modulo.
	 * @param soggetto			D = dichiarante, altrimenti coniuge.
	 */
	private void verificaCodiceRegioneAddizionale(final int colM, final char soggetto) {
		String codiceAddizionale = creaCodiceCampoFM(colM);
		String codiceImporto = creaCodiceCampoFM(colM + 1);

		String provRes = (soggetto == 'D') ? S("B29").trim() : S("B100").trim();

		String codRegioneCalc = ComuniProvincia.getRegDaProv(provRes);
		// When no region is found for the province, the expected code is 0. A region code that is
		// not numeric would make Long.parseLong throw here.
		long lCalcolato = (codRegioneCalc.length() == 0) ? 0 : Long.parseLong(codRegioneCalc);

		// The region code is written only when the matching amount column (colM + 1) exists.
		// Without an amount, the code column keeps whatever was declared.
		if (doc.esisteCampo(codiceImporto)) {
			inserisciCampo(codiceAddizionale, lCalcolato);
		}

		boolean addizionalePresente = doc.esisteCampo(codiceAddizionale);

		// An amount without its code is a blocking 1016, and no further check is made on this
		// pair.
		if (doc.esisteCampo(codiceImporto) && !addizionalePresente) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceAddizionale, "");
			return;
		}

		if (addizionalePresente) {
			long lDichiarato = 0;
			if (verificaCampoNP(colM)) {
				lDichiarato = L(codiceAddizionale);
			}

			String sDichiarato = S(codiceAddizionale).trim();
			if (lDichiarato != lCalcolato) {
				DIA(16, "1017", codiceAddizionale, sDichiarato, lCalcolato);
			}

		}
	}

	/**
	 * Verifica che il campo sia pari alla somma dei due campi indicati e lo inserisce.
	 * @param col1			Colonna modulo del primo campo da considerare, se valorizzato.
	 * @param col2			Colonna modulo del secondo campo da considerare, se valorizzato.
	 * @param colCampo		Colonna modulo del campo da verificare.
	 */
	private void verificaCampoCalcolato(final int col1, final int col2, final int colCampo) {
		String codiceM = creaCodiceCampoFM(colCampo);
		String sDichiarato = S(codiceM).trim();

		long lDichiarato = 0;
		long lCol1 = 0, lCol2 = 0;

		String codice1 = creaCodiceCampoFM(col1);
		String codice2 = creaCodiceCampoFM(col2);

		// An addend whose text is not an absolute number counts as 0 instead of blocking the sum.
		// For example, 120 in col1 with col2 missing gives an expected 120.
		if (Util.isNumericoAssoluto(S(codice1))) {
			lCol1 = L(codice1);
		}
		if (Util.isNumericoAssoluto(S(codice2))) {
			lCol2 = L(codice2);
		}

		// The expected total is inserted into the document before the declared total is validated,
		// just as in verificaRiportoNP.
		long lCalcolato = lCol1 + lCol2;
		inserisciCampo(codiceM, lCalcolato);

		if (verificaCampoNP(colCampo)) {
			lDichiarato = L(codiceM);
		}

		if (lDichiarato != lCalcolato) {
			DIA(16, "1018", codiceM, sDichiarato, lCalcolato);
		}
	}

	/**
	 * Costruisce il codice del campo.
	 * @param colM			Colonna modulo.
	 * @return				Codice campo.
	 */
	private String creaCodiceCampoFM(final int colM) {
		// Builds the code from the module prefix "FM001", the column, and a fixed "00000001"
		// suffix. For example, column 157 gives "FM00115700000001", the code written in
		// impostaSoggettoAgenzia.
		return "FM001" + Util.formNum(3, colM) + "00000001";
	}

	/**
	 * Verifica il codice comune per una addizionale.
	 * @param colM				Colonna modulo.
	 * @param codiceCalcolato	Codice calcolato.
	 */
	private void verificaCodiceComuneAddizionale(final int colM, final String codiceCalcolato) {
		String codiceAddizionale = creaCodiceCampoFM(colM);
		String codiceImporto = creaCodiceCampoFM(colM + 1);

		// This follows the same rule as the region code: the commune code is written only when the
		// amount column colM + 1 exists, and it is compared only when present.
		if (doc.esisteCampo(codiceImporto)) {
			inserisciCampo(codiceAddizionale, codiceCalcolato);
		}

		boolean addizionalePresente = doc.esisteCampo(codiceAddizionale);

		if (doc.esisteCampo(codiceImporto) && !addizionalePresente) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceAddizionale, "");
			return;
		}

		if (addizionalePresente) {
			verificaRiportoAN(colM, codiceCalcolato);
		}
	}

	/**
	 * Inserisce il codice e il recapito dell'agenzia.
	 */
	private void impostaSoggettoAgenzia() {
		// These are the same column 157 and 158 codes that liquidaDatiContabili requires to be
		// empty for types other than 5.
		doc.inserisciCampo("FM00115700000001", "1");
		doc.inserisciCampo("FM00115800000001", "800.12.34.56");
	}
}
