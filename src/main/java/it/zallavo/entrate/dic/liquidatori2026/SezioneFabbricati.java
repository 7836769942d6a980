/*
 * Validates and computes the buildings section of a declaration quadro, where one building may
 * span several consecutive rows and continue into later modules. preliquidaComponente first clears
 * the output columns. liquidaComponente then walks every module and row in order, runs the per-row
 * checks and feeds each used row to a shared DatiFabbricati. When a row without a continuation
 * field appears, it closes the previous building through liquidaFabbricato. Per-building state
 * (start row and module, day counters, usage flags) lives in fields reset at each new building,
 * while the principal-home day total and the sum of rounding differences persist for the whole
 * section.
 */
package it.zallavo.entrate.dic.liquidatori2026;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.calcolo2026.DatiFabbricati;
import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;

public class SezioneFabbricati extends Sezione {
	/**
	 * Set when any row of the current building has usage 16 (17 for the next field); reset at each
	 * new building and used in liquidaFabbricato to raise 1258 on multi-row buildings.
	 */
	boolean esisteUtilizzo16;
	boolean esisteUtilizzo17;
	/**
	 * Running sum, over RB fields only, of absolute differences between declared and rounded
	 * computed values; stored as "tolleranzaTotale" at the end of liquidaComponente.
	 */
	double tolleranzaTotale = 0;
	/**
	 * Column codes: a field key is quadro + three-digit row + column code + eight-digit module, as
	 * in the literal "001" ... "00000001" key checked for continuation.
	 */
	protected String s_Rendita = "001";
	protected String s_Utilizzo = "002";
	protected String s_Giorni = "003";
	protected String s_Percentuale = "004";
	protected String s_CodiceCanone;
	protected String s_Canone = "006";
	/**
	 * An empty code marks a column this section lacks; preliquidaComponente skips clearing when
	 * s_ImmobiliNonLocati is empty.
	 */
	protected String s_Spese = "";
	protected String s_CasiPart = "007";
	protected String s_Continuazione = "008";
	protected String s_Imponibile = "013";
	protected String s_Cod_Comune = "009";
	protected String s_Immobili_storici = "";
	public String s_CedolareSecca = "011";
	protected String s_EsenzioneIMU = "012";
	protected String s_Imponibile21 = "014";
	protected String s_Imponibile10 = "015";
	protected String s_Imponibile26 = "016";
	protected String s_AbPrincipale_IMU = "017";
	protected String s_ImmobiliNonLocati = "018";
	protected String s_AbPrincipale_NO_IMU = "019";
	protected String s_altriDati = "020";
	double rivalutazione = 105;
	/**
	 * Row and module where the building being accumulated starts; zero means no building has been
	 * opened yet, so the first new building liquidates nothing before it.
	 */
	int primaRigaFabbricato = 0;
	int primoModelloFabbricato = 0;
	/**
	 * Period end as a yyyyMMdd integer, passed to the municipality-code validity check.
	 */
	int data_fine_periodo_imposta;
	/**
	 * Days of usage-5 rows in the current building, reset with each new building.
	 */
	protected double giorniDeduzione5 = 0;
	/**
	 * Total days of the current building's rows; compared with TOT_GIORNI after the building is
	 * liquidated.
	 */
	double giorni = 0;
	/**
	 * Principal-home days summed over the whole section, not reset per building; coordinateAbPrinc
	 * holds the field key of the last row added while the total exceeds 365.
	 */
	protected double TotGiorniAbitazionePrincipale = 0;
	protected String coordinateAbPrinc = "";
	/**
	 * Cadastral municipality code of the current building's first row, compared with each
	 * continuation row to raise 1208.
	 */
	protected String memCodCat = " ";
	/**
	 * When true the day limit becomes 729 instead of 365; also passed to DatiFabbricati.
	 */
	protected boolean ires = false;

	public SezioneFabbricati(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String data_fine_periodo_imposta) {
		super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		// Reorders a ddMMyyyy string into yyyyMMdd and parses it, so later comparisons are
		// numeric; a string shorter than eight characters throws here.
		this.data_fine_periodo_imposta = Integer.parseInt(data_fine_periodo_imposta.substring(4, 8) + data_fine_periodo_imposta.substring(2, 4) + data_fine_periodo_imposta.substring(0, 2));
	}

	@Override
	protected void preliquidaComponente() {
		// Clears computed columns for every row in the range before liquidation, so earlier values
		// do not remain; the imponibile column is cleared only for quadro RB.
		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
			if (quadro.equals("RB")) {
				doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_Imponibile);
			}
			if (!s_ImmobiliNonLocati.equalsIgnoreCase(""))
				doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_ImmobiliNonLocati);
		}
	}

	@Override
	protected void liquidaComponente() {
		String s_ultimaRiga = Util.formNum(3, ultimaRiga);
		String rigaPrecedente = "";
		String modelloPrecedente = "";
		double memRendita = 0;
		double memCasiParticolari = 0;
		boolean utilizzo16 = false;
		boolean codCatAssente = false;
		boolean codCatPresente = false;

		// Upper bound for one building's total days.
		int TOT_GIORNI = 365;
		if (ires) TOT_GIORNI = 729;

		// One DatiFabbricati serves the whole section: calcolaRiga accumulates each used row,
		// calcolaFabbricato totals them, and azzeraVariabiliFabbricato clears it between
		// buildings.
		DatiFabbricati fabbricati = new DatiFabbricati(doc, quadro, s_Immobili_storici, s_Rendita, s_Utilizzo, s_Giorni, s_Percentuale, s_Canone, s_Spese, s_CasiPart, s_Continuazione, s_EsenzioneIMU, s_CedolareSecca, s_Imponibile, s_ImmobiliNonLocati, primaRiga, ultimaRiga, ires);

		// The first row of module 1 cannot continue a previous building, so a continuation value
		// there raises 1218.
		if (D(quadro + "001" + s_Continuazione + "00000001") > 0)
			DIA(d.getInf().CONFERMA, "1218", quadro + "001" + s_Continuazione + "00000001", "");

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modello = Util.formNum(8, indmod);
			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				String riga = Util.formNum(3, indriga);
				String codiceContinuazione = quadro + riga + s_Continuazione + modello;
				String codiceUtilizzo = quadro + riga + s_Utilizzo + modello;

				if (doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
					// In assistance mode a continuation row needs a predecessor: for row 1 the
					// last row of the previous module, otherwise the row above in the same module;
					// if that row is absent, warning 1217.
					if (d.getInf().ASSISTENZA && D(codiceContinuazione) == 1) {
						if (indriga == 1) {
							rigaPrecedente = s_ultimaRiga;
							modelloPrecedente = Util.formNum(8, indmod - 1);
						} else {
							rigaPrecedente = Util.formNum(3, indriga - 1);
							modelloPrecedente = modello;
						}
						if (!doc.dich.esisteQuadroRigaModello(quadro + rigaPrecedente + modelloPrecedente))
							DIA(d.getInf().WARNING_CONTROLLI, "1217", codiceContinuazione, "");
					}

					// Continuation rows are checked against the values memorized from the
					// building's first row: a different rendita raises 1219 unless particular case
					// 3 or usage 16 with cedolare applies, and the cadastral code must match
					// (1208) and be present on every row or on none (1209).
					if (D(codiceContinuazione) == 1) {
						// For row 1 the previous row is the last row of the previous module, so
						// its particular case, usage and cedolare are read from there.
						if (indriga == 1 && indmod > 1 && D(quadro + riga + s_Rendita + modello) != memRendita && memCasiParticolari != 3 && D(quadro + riga + s_CasiPart + modello) != 3
								&& D(quadro + Util.formNum(3, ultimaRiga) + s_CasiPart + Util.formNum(8, indmod - 1)) != 3 && (L(codiceUtilizzo) != 16 ||
								L(quadro + riga + s_CedolareSecca + modello) == 0) && (L(quadro + Util.formNum(3, ultimaRiga) + s_Utilizzo + Util.formNum(8, indmod - 1)) != 16 ||
								L(quadro + Util.formNum(3, ultimaRiga) + s_CedolareSecca + Util.formNum(8, indmod - 1)) == 0) && !utilizzo16) { // secondo controllo su campi mod prec
							DIA(d.getInf().CONFERMA, "1219", quadro + riga + s_Rendita + modello, "");
						}
						if (indriga != 1 && D(quadro + riga + s_Rendita + modello) != memRendita && memCasiParticolari != 3 && D(quadro + riga + s_CasiPart + modello) != 3
								&& D(quadro + Util.formNum(3, indriga - 1) + s_CasiPart + modello) != 3 && (L(codiceUtilizzo) != 16 ||
								L(quadro + riga + s_CedolareSecca + modello) == 0) && !utilizzo16) {
							DIA(d.getInf().CONFERMA, "1219", quadro + riga + s_Rendita + modello, "");
						}
						if (doc.dich.esisteCampo(quadro + riga + s_Cod_Comune + modello) && !S(quadro + riga + s_Cod_Comune + modello).equals(memCodCat))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1208", quadro + riga + s_Cod_Comune + modello, "");
						if (doc.dich.esisteCampo(quadro + riga + s_Cod_Comune + modello))
							codCatPresente = true;
						else
							codCatAssente = true;
						if (codCatPresente && codCatAssente)
							DIA(d.getInf().BLOCCANTE_NO_BP, "1209", quadro + riga + s_Cod_Comune + modello, "");
					} else {
						// A row that is not a continuation becomes the reference: its rendita,
						// particular case, usage 16 with cedolare and cadastral code are compared
						// with the following continuation rows.
						memRendita = L(quadro + riga + s_Rendita + modello);
						memCasiParticolari = L(quadro + riga + s_CasiPart + modello);
						utilizzo16 = L(codiceUtilizzo) == 16 && L(quadro + riga + s_CedolareSecca + modello) != 0;
						memCodCat = S(quadro + riga + s_Cod_Comune + modello);
						codCatAssente = false;
						codCatPresente = false;
					}

					// Presence, not value, of the continuation field decides the building
					// boundary, while the checks above test for the value 1.
					if (!doc.dich.esisteCampo(codiceContinuazione)) { // inizia un nuovo fabbricato: si liquida il precedente
						if (primaRigaFabbricato != 0) {
							liquidaFabbricato(fabbricati, primaRigaFabbricato, primoModelloFabbricato);
							// Example: a building with two rows of 200 days totals 400 > 365, so
							// 1213 is flagged on the first row's days field.
							if (giorni > TOT_GIORNI)
								DIA(d.getInf().WARNING_CONTROLLI, "1213", quadro + Util.formNum(3, primaRigaFabbricato) + s_Giorni + Util.formNum(8, primoModelloFabbricato), "");
						}
						primaRigaFabbricato = indriga;
						primoModelloFabbricato = indmod;
						esisteUtilizzo16 = false;
						esisteUtilizzo17 = false;
						giorni = 0;
						giorniDeduzione5 = 0;
						fabbricati.azzeraVariabiliFabbricato();
					}

					// Checks run on every existing row, but only rows with a positive usage are
					// computed.
					controlliRiga(riga, modello);

					double utilizzo = D(quadro + riga + s_Utilizzo + modello);
					if (utilizzo == 16)
						esisteUtilizzo16 = true;
					if (utilizzo == 17)
						esisteUtilizzo17 = true;
					if (utilizzo > 0) {
						liquidaRiga(fabbricati, indriga, indmod);
					}
				}
			}
		}
		// The loop closes a building only when the next one starts, so the last building is
		// liquidated here after all modules.
		liquidaFabbricato(fabbricati, primaRigaFabbricato, primoModelloFabbricato);
		if (giorni > TOT_GIORNI)
			DIA(d.getInf().WARNING_CONTROLLI, "1213", quadro + Util.formNum(3, primaRigaFabbricato) + s_Giorni + Util.formNum(8, primoModelloFabbricato), "");

		// Hook run once after all buildings, before the accumulated differences are published.
		controlliParticolariFuoriCiclo();

		getCalcolati().inserisci("tolleranzaTotale", tolleranzaTotale);
	}

	protected void controlliParticolariFuoriCiclo() {
	}

	protected void controlliRiga(String riga, String modello) {
		// Usages 16 and 17 must leave days and percentage empty (1667, 1668); every other usage
		// requires them (1016).
		int utilizzo = I(quadro + riga + s_Utilizzo + modello);
		int cedolare = I(quadro + riga + s_CedolareSecca + modello);
		if (D(quadro + riga + s_Rendita + modello) == 0 && D(quadro + riga + s_CasiPart + modello) != 3)
			DIA(d.getInf().CONFERMA, "1016", quadro + riga + s_Rendita + modello, "");
		if (D(quadro + riga + s_Utilizzo + modello) == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + s_Utilizzo + modello, "");
		if (D(quadro + riga + s_Giorni + modello) == 0 && D(quadro + riga + s_Utilizzo + modello) != 16 && D(quadro + riga + s_Utilizzo + modello) != 17)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + s_Giorni + modello, "");
		if (D(quadro + riga + s_Giorni + modello) > 0 && (D(quadro + riga + s_Utilizzo + modello) == 16 || D(quadro + riga + s_Utilizzo + modello) == 17))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1667", quadro + riga + s_Giorni + modello, "");
		if (D(quadro + riga + s_Percentuale + modello) == 0 && D(quadro + riga + s_Utilizzo + modello) != 16 && D(quadro + riga + s_Utilizzo + modello) != 17)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + s_Percentuale + modello, "");
		if (D(quadro + riga + s_Percentuale + modello) > 0 && (D(quadro + riga + s_Utilizzo + modello) == 16 || D(quadro + riga + s_Utilizzo + modello) == 17))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1668", quadro + riga + s_Percentuale + modello, "");
		// Usages 3, 4, 8, 11, 12 and 14 need a rent (1214) unless particular case is 4 or 7; a
		// rent with any other usage except 18 raises 1215.
		if (D(quadro + riga + s_Canone + modello) == 0 && D(quadro + riga + s_CasiPart + modello) != 4 && D(quadro + riga + s_CasiPart + modello) != 7 &&
				(D(quadro + riga + s_Utilizzo + modello) == 3 ||
						D(quadro + riga + s_Utilizzo + modello) == 4 ||
						D(quadro + riga + s_Utilizzo + modello) == 8 ||
						D(quadro + riga + s_Utilizzo + modello) == 11 ||
						D(quadro + riga + s_Utilizzo + modello) == 12 ||
						D(quadro + riga + s_Utilizzo + modello) == 14))
			DIA(d.getInf().CONFERMA, "1214", quadro + riga + s_Canone + modello, "");
		if (D(quadro + riga + s_Canone + modello) > 0 && D(quadro + riga + s_Utilizzo + modello) != 3 &&
				D(quadro + riga + s_Utilizzo + modello) != 4 &&
				D(quadro + riga + s_Utilizzo + modello) != 8 &&
				D(quadro + riga + s_Utilizzo + modello) != 11 &&
				D(quadro + riga + s_Utilizzo + modello) != 12 &&
				D(quadro + riga + s_Utilizzo + modello) != 14 &&
				D(quadro + riga + s_Utilizzo + modello) != 18)
			DIA(d.getInf().CONFERMA, "1215", quadro + riga + s_Canone + modello, "");
		// Particular cases 1 and 3 are accepted only with usage 9.
		if (D(quadro + riga + s_Utilizzo + modello) != 9 && (D(quadro + riga + s_CasiPart + modello) == 1 || D(quadro + riga + s_CasiPart + modello) == 3))
			DIA(d.getInf().CONFERMA, "1216", quadro + riga + s_CasiPart + modello, "");
		// True when usage is none of 3, 4, 8, 11, 12, 14, 18; particular cases 4 to 8 each require
		// one of those usages.
		boolean immobileNonLocato = D(quadro + riga + s_Utilizzo + modello) != 3 && D(quadro + riga + s_Utilizzo + modello) != 4 && D(quadro + riga + s_Utilizzo + modello) != 8 && D(quadro + riga + s_Utilizzo + modello) != 11 && D(quadro + riga + s_Utilizzo + modello) != 12 && D(quadro + riga + s_Utilizzo + modello) != 14 && D(quadro + riga + s_Utilizzo + modello) != 18;
		if (D(quadro + riga + s_CasiPart + modello) == 4 && immobileNonLocato)
			DIA(d.getInf().CONFERMA, "1203", quadro + riga + s_CasiPart + modello, "");
		if (D(quadro + riga + s_CasiPart + modello) == 5 && immobileNonLocato)
			DIA(d.getInf().CONFERMA, "1204", quadro + riga + s_CasiPart + modello, "");
		if (D(quadro + riga + s_CasiPart + modello) == 6 && immobileNonLocato)
			DIA(d.getInf().CONFERMA, "1205", quadro + riga + s_CasiPart + modello, "");
		if (D(quadro + riga + s_CasiPart + modello) == 7 && immobileNonLocato)
			DIA(d.getInf().CONFERMA, "1223", quadro + riga + s_CasiPart + modello, "");
		if (D(quadro + riga + s_CasiPart + modello) == 8 && immobileNonLocato)
			DIA(d.getInf().CONFERMA, "1224", quadro + riga + s_CasiPart + modello, "");
		// The code is validated against the municipality list as of the period end; an unknown
		// code raises 1012 at level 16, passing the code itself.
		if (doc.dich.esisteCampo(quadro + riga + s_Cod_Comune + modello) && !ComuniProvincia.esisteCodCatResidenza(S(quadro + riga + s_Cod_Comune + modello), data_fine_periodo_imposta))
			DIA(16, "1012", quadro + riga + s_Cod_Comune + modello, S(quadro + riga + s_Cod_Comune + modello));
		// A row that does not continue a building must carry its own cadastral code.
		if (!doc.dich.esisteCampo(quadro + riga + s_Cod_Comune + modello) && L(quadro + riga + s_Continuazione + modello) == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1207", quadro + riga + s_Cod_Comune + modello, "");
		controlliParticolari(riga, modello);
		// Other-data value 1 requires usage 8 or 12 with cedolare set (1202); value 2 requires
		// usage 3 or 11 (1229).
		int altriDati = I(quadro + riga + s_altriDati + modello);
		if (altriDati == 1 && ((utilizzo != 8 && utilizzo != 12) || cedolare == 0))
			DIA(d.getInf().BLOCCANTE_NO_BP, "1202", quadro + riga + s_altriDati + modello, "");
		if (altriDati == 2 && utilizzo != 3 && utilizzo != 11)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1229", quadro + riga + s_altriDati + modello, "");
	}

	protected void controlliParticolari(String riga, String modello) {
	}

	@Override
	protected void controllaMoltiplicazione(String codice_campo, double calcolato, int rcErrore, int tolleranza) {
		// Only RB fields are compared. Example: declared 1000, computed 1003.6 rounds to 1004,
		// difference 4 is added to tolleranzaTotale; with tolerance 3 this raises 1018, with 5 it
		// passes.
		if (quadro.equals("RB")) {
			calcolato = Math.round(calcolato);
			double differenza = Math.abs(L(codice_campo) - calcolato);
			tolleranzaTotale += differenza;
			if (differenza > tolleranza) DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);
		}
	}

	protected void liquidaRiga(DatiFabbricati fabbricati, int indriga, int indmod) {
		// calcolaRiga accumulates the row into the building and returns its rendita at index 0 and
		// rent at index 1.
		double[] importi = fabbricati.calcolaRiga(indriga, indmod);

		double rendita = importi[0];
		double canone = importi[1];
		String modello = Util.formNum(8, indmod);
		String riga = Util.formNum(3, indriga);
		// Se l'utilizzo è 1 o 6, i giorni vanno sempre conteggiati
		if (D(quadro + riga + s_Utilizzo + modello) == 1 || D(quadro + riga + s_Utilizzo + modello) == 6) {
			TotGiorniAbitazionePrincipale += D(quadro + riga + s_Giorni + modello);
			// coordinateAbPrinc is overwritten on each row past 365, so it ends on the last such
			// row.
			if (TotGiorniAbitazionePrincipale > 365) {
				coordinateAbPrinc = quadro + riga + s_Giorni + modello;
			}
		} else {
			// Usages 11 and 12 count as principal-home days only when the rendita is at least the
			// rent.
			if (D(quadro + riga + s_Utilizzo + modello) == 11 || D(quadro + riga + s_Utilizzo + modello) == 12) {
				if (rendita >= canone)
					TotGiorniAbitazionePrincipale += D(quadro + riga + s_Giorni + modello);
				if (TotGiorniAbitazionePrincipale > 365) {
					coordinateAbPrinc = quadro + riga + s_Giorni + modello;
				}
			}
		}
		if (D(quadro + riga + s_Utilizzo + modello) == 5) giorniDeduzione5 += D(quadro + riga + s_Giorni + modello);
		// Days of every computed row count toward the building total, whatever the usage.
		giorni += D(quadro + riga + s_Giorni + modello);
	}

	protected void impostaVariabiliAltriCasi(double rendita, double renditaUtilizzoAgevolato) {
	}

	/**
	 * Default spending limit is zero.
	 */
	protected double calcolaLimiteSpesa(String riga, String modello) {
		return 0.0;
	}

	/**
	 * Writes the ordinary-taxation and non-let amounts into this row's columns, checking each with
	 * controllaMoltiplicazione; rows after the building's first receive zero amounts and zero
	 * tolerance.
	 */
	protected void inserisciImporti(String riga, String modello, int tolleranza, long tassazione_ordinaria, long immobili_non_locati, long cedolare_21, long cedolare_26, long cedolare_10, long abitazione_principale_IMU, long abitazione_principale_NO_IMU) {
		String codice = quadro + riga + s_Imponibile + modello;
		inserisciCampo(codice, tassazione_ordinaria);
		controllaMoltiplicazione(codice, tassazione_ordinaria, d.getInf().CONFERMA, tolleranza);
		codice = quadro + riga + s_ImmobiliNonLocati + modello;
		inserisciCampo(codice, immobili_non_locati);
		controllaMoltiplicazione(codice, immobili_non_locati, d.getInf().CONFERMA, tolleranza);
	}

	// Gli importi del fabbricato vanno sulla prima riga, le righe successive ricevono zero
	protected void liquidaFabbricato(DatiFabbricati fabbricati, int primaRigaFabbricato, int primoModelloFabbricato) {
		// Totals are rounded to whole units before being written.
		fabbricati.calcolaFabbricato();
		long cedolare_21 = Math.round(fabbricati.getImponibileFabbricatoCedolareAliquotaOrdinaria());
		long cedolare_26 = Math.round(fabbricati.getImponibileFabbricatoCedolareAliquota26());
		long cedolare_10 = Math.round(fabbricati.getImponibileFabbricatoCedolareAliquotaAgevolata());
		long tassazione_ordinaria = Math.round(fabbricati.getImponibile_Fabbricato_Tassazione_Ordinaria());
		long abitazione_principale_IMU = Math.round(fabbricati.getReddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione());
		long immobili_non_locati = Math.round(fabbricati.getReddito_Fabbricato_Non_Assoggettato_aTassazione());
		long abitazione_principale_NO_IMU = Math.round(fabbricati.getReddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria());
		int ultimaRigaFabbricato = fabbricati.getUltimaRigaFabbricato();
		int ultimoModelloFabbricato = fabbricati.getUltimoModelloFabbricato();
		// Single-row buildings get tolerance 3, multi-row ones 5; a multi-row building with usage
		// 16 or 17 on any row raises 1258 on its first row.
		int tolleranza = 5;
		if (primoModelloFabbricato == ultimoModelloFabbricato && primaRigaFabbricato == ultimaRigaFabbricato)
			tolleranza = 3;
		else {
			if (esisteUtilizzo16)
				DIA(d.getInf().CONFERMA, "1258", quadro + Util.formNum(3, primaRigaFabbricato) + s_Utilizzo + Util.formNum(8, primoModelloFabbricato), "");
			if (esisteUtilizzo17)
				DIA(d.getInf().CONFERMA, "1258", quadro + Util.formNum(3, primaRigaFabbricato) + s_Utilizzo + Util.formNum(8, primoModelloFabbricato), "");
		}
		// The first module starts at the building's first row and later modules at primaRiga;
		// every module but the last runs to ultimaRiga. Example: rows 1 to 4 per module, building
		// from module 1 row 3 to module 2 row 1 visits (1,3), (1,4), (2,1).
		for (int m = primoModelloFabbricato; m <= ultimoModelloFabbricato; m++) {
			String modello = Util.formNum(8, m);
			int _primaRigaFabbricato = primaRigaFabbricato;
			int _ultimaRigaFabbricato = ultimaRiga;
			if (m != primoModelloFabbricato)
				_primaRigaFabbricato = primaRiga;
			if (m == ultimoModelloFabbricato)
				_ultimaRigaFabbricato = ultimaRigaFabbricato;

			for (int indriga = _primaRigaFabbricato; indriga <= _ultimaRigaFabbricato; indriga++) {
				String riga = Util.formNum(3, indriga);
				inserisciImporti(riga, modello, tolleranza, tassazione_ordinaria, immobili_non_locati, cedolare_21, cedolare_26, cedolare_10, abitazione_principale_IMU, abitazione_principale_NO_IMU);
				// After the first row every amount and the tolerance drop to zero, so following
				// rows must match zero exactly.
				cedolare_21 = 0;
				cedolare_26 = 0;
				cedolare_10 = 0;
				tassazione_ordinaria = 0;
				abitazione_principale_IMU = 0;
				abitazione_principale_NO_IMU = 0;
				immobili_non_locati = 0;
				tolleranza = 0;
			}
		}
	}
}
