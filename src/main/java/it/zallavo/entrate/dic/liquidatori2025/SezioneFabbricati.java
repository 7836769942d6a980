/*
 * Validates and computes a quadro's building section. It walks every module and, within each,
 * every row, grouping consecutive rows into one building: a row with no continuation field starts
 * a new building. Each row is checked by controlliRiga, and its amounts accumulate through
 * liquidaRiga into a shared DatiFabbricati. At each building boundary, and once after the loop,
 * liquidaFabbricato writes the building totals onto the building's first row. The fields hold
 * column codes that are concatenated with quadro, formatted row and formatted module to form field
 * keys. They also hold state that persists across these calls: day counters, the start of the
 * current building and the RB rounding total.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.calcolo2025.DatiFabbricati;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneFabbricati extends Sezione {

	/**
	 * Set when any row of the current building has utilizzo 16 or 17. Cleared when a new building
	 * starts, and read by liquidaFabbricato to raise 1258 on buildings spanning several rows.
	 */
	boolean esisteUtilizzo16, esisteUtilizzo17;

	/**
	 * Sum of absolute differences between declared and rounded computed values, quadro RB only;
	 * stored among the calculated values at the end of liquidaComponente.
	 */
	double tolleranzaTotale = 0;

	/**
	 * Column codes; a field key is quadro, then the row formatted by Util.formNum to width 3, then
	 * the column code, then the module formatted to width 8.
	 */
	protected String s_Rendita,  	// 001
	s_Utilizzo,        				// 002
	s_Giorni,          				// 003
	s_Percentuale,                  // 004
	s_CodiceCanone,
	s_Canone,          				// 006
	s_Spese = "",
	s_CasiPart,
	s_Continuazione,
	s_Imponibile,
	s_Cod_Comune,
	s_Immobili_storici = "";
	public String s_CedolareSecca;
	protected String s_EsenzioneIMU,
	s_Imponibile21,
	s_Imponibile10,
	s_Imponibile26,
	s_AbPrincipale_IMU,
	s_ImmobiliNonLocati,
	s_AbPrincipale_NO_IMU,
	s_altriDati;

	double rivalutazione = 105d;
	/**
	 * Row and module where the current building began; 0 until the first row of the section is
	 * met.
	 */
	int primaRigaFabbricato = 0;
	int primoModelloFabbricato = 0;
	/**
	 * Period end as a yyyymmdd integer, passed to the comune code check in controlliRiga.
	 */
	int data_fine_periodo_imposta;


	/**
	 * Days of rows with utilizzo 5 in the current building; reset at each new building.
	 */
	protected double giorniDeduzione5 = 0;
	/**
	 * Days summed over the current building's rows, compared with TOT_GIORNI for warning 1213.
	 */
	double giorni = 0; //per controlli
	/**
	 * Summed over all buildings of the section, since the new-building reset in liquidaComponente
	 * leaves it untouched.
	 */
	protected double TotGiorniAbitazionePrincipale = 0;

	/**
	 * Days field key of the latest row at which TotGiorniAbitazionePrincipale was above 365.
	 */
	protected String coordinateAbPrinc = "";
	/**
	 * Comune code of the current building's first row, compared with each continuation row for
	 * 1208.
	 */
	protected String memCodCat = " ";

	protected boolean ires = false;

	public SezioneFabbricati(
		final Trace t,
		final ContenutoDocumento cc,
		final String quadro,
		final long numRyMx,
		final int primaR,
		final int ultimaR,
		final String data_fine_periodo_imposta) {
		super(t, cc, quadro, numRyMx, primaR, ultimaR);

		s_Rendita = "001";
		s_Utilizzo = "002";
		s_Giorni = "003";
		s_Percentuale = "004";
		s_Canone = "006";
		s_CasiPart = "007";
		s_Continuazione = "008";
		s_Cod_Comune = "009";
		s_CedolareSecca = "011";
		s_EsenzioneIMU = "012";
		s_Imponibile = "013";
		s_Imponibile21 = "014";
		s_Imponibile10 = "015";
		s_Imponibile26 = "016";
		s_AbPrincipale_IMU = "017";
		s_ImmobiliNonLocati = "018";
		s_AbPrincipale_NO_IMU = "019";
		s_altriDati = "020";

		// Reorders characters 0-1, 2-3 and 4-7, so "31122024" becomes 20241231; a string shorter
		// than 8 characters or with non-digits throws.
		this.data_fine_periodo_imposta =
			Integer.parseInt(
				data_fine_periodo_imposta.substring(4, 8)
				+ data_fine_periodo_imposta.substring(2, 4)
				+ data_fine_periodo_imposta.substring(0, 2));
	}

	@Override
	protected void preliquidaComponente() {
		// Clears computed columns on every row before liquidation: the imponibile only for quadro
		// RB, the non-leased column whenever its code is non-empty.
		for(int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
			if(quadro.equals("RB"))
				doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_Imponibile);
			if(!s_ImmobiliNonLocati.equalsIgnoreCase(""))
				doc.dich.eliminaQuadroRigaColonna(quadro + Util.formNum(3, indriga) + s_ImmobiliNonLocati);
		}
	}

	@Override
	protected void liquidaComponente() {
		final String s_ultimaRiga = Util.formNum(3, ultimaRiga);
		String rigaPrecedente = "", modelloPrecedente = "";
		double memRendita = 0;
		double memCasiParticolari = 0;
		boolean utilizzo16 = false, codCatAssente = false, codCatPresente = false;

		//ires
		int TOT_GIORNI = 365;
		// ires widens the day limit for warning 1213 from 365 to 729.
		if(ires) TOT_GIORNI = 729;
		//ires

		DatiFabbricati fabbricati = new DatiFabbricati(doc, quadro, s_Immobili_storici,
				s_Rendita, s_Utilizzo,
				s_Giorni, s_Percentuale,
				s_Canone, s_Spese, 
				s_CasiPart, s_Continuazione,
				s_EsenzioneIMU, s_CedolareSecca,
				s_Imponibile,
				s_ImmobiliNonLocati,
				primaRiga,
				ultimaRiga, ires);

		// Row 1 of module 1 has no earlier row to continue, so any continuation value there raises
		// 1218.
		if(D(quadro + "001"+ s_Continuazione +"00000001") > 0)
			DIA(d.getInf().CONFERMA, "1218", quadro + "001"+ s_Continuazione +"00000001", ""); //Per i dati storici non va indicato il codice di continuazione

		// Modules form the outer loop, so all rows of module 1 run before module 2, and a building
		// can run from the last rows of one module into the first rows of the next.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			final String modello = Util.formNum(8, indmod);
			for(int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
				final String riga = Util.formNum(3, indriga);
				final String codiceContinuazione = quadro + riga + s_Continuazione + modello;
				final String codiceUtilizzo = quadro + riga + s_Utilizzo + modello;

				if(doc.dich.esisteQuadroRigaModello(quadro + riga + modello)) {
					if(d.getInf().ASSISTENZA && D(codiceContinuazione) == 1) {
						// On row 1 the previous row is ultimaRiga of the preceding module; for
						// example, row 1 of module 3 looks at the last row of module 2. A missing
						// previous row gives warning 1217 in assistance mode.
						if(indriga == 1) {
							rigaPrecedente = s_ultimaRiga;
							modelloPrecedente = Util.formNum(8, indmod - 1);
						}else {
							rigaPrecedente = Util.formNum(3, indriga - 1);
							modelloPrecedente = modello;
						}
						if(!doc.dich.esisteQuadroRigaModello(quadro + rigaPrecedente + modelloPrecedente)) DIA(d.getInf().WARNING_CONTROLLI, "1217", codiceContinuazione, "");
					}

					// Verifica che vi sia un mod.19/20 precedente nel caso in cui ci sono + mod. 19/20 per la stessa unita immobiliare 
					if(D(codiceContinuazione) == 1) {
						// A continuation row whose rendita differs from the building's first row
						// raises 1219. It does not if casi particolari 3 appears on the first row,
						// this row or the row before, or if utilizzo 16 with cedolare is on the
						// first row, this row or the prior module's last row.
						if(indriga == 1
								&& indmod > 1
								&& D(quadro + riga + s_Rendita + modello) != memRendita
								&& memCasiParticolari != 3
								&& D(quadro + riga + s_CasiPart + modello) != 3
								&& D(quadro + Util.formNum(3, ultimaRiga) + s_CasiPart + Util.formNum(8, indmod - 1)) != 3
								&& (L(codiceUtilizzo) != 16 || L(quadro + riga + s_CedolareSecca + modello) == 0)
								&& (L(quadro + Util.formNum(3, ultimaRiga) + s_Utilizzo + Util.formNum(8, indmod - 1)) != 16 || L(quadro + Util.formNum(3, ultimaRiga) + s_CedolareSecca + Util.formNum(8, indmod - 1)) == 0)
								&& utilizzo16 == false)
							DIA(d.getInf().CONFERMA, "1219", quadro + riga + s_Rendita + modello, "");
						if(indriga != 1
								&& D(quadro + riga + s_Rendita + modello) != memRendita
								&& memCasiParticolari != 3
								&& D(quadro + riga + s_CasiPart + modello) != 3
								&& D(quadro + Util.formNum(3, indriga - 1) + s_CasiPart + modello) != 3
								&& (L(codiceUtilizzo) != 16 || L(quadro + riga + s_CedolareSecca + modello) == 0)
								&& utilizzo16 == false)
							DIA(d.getInf().CONFERMA, "1219", quadro + riga + s_Rendita + modello, "");

						// The comune code on a continuation row must match memCodCat, else 1208.
						// Rows of one building that mix present and absent codes raise 1209,
						// because both flags persist until the next non-continuation row resets
						// them.
						if(doc.dich.esisteCampo(quadro + riga + s_Cod_Comune + modello)) {
							if(!S(quadro + riga + s_Cod_Comune + modello).equals(memCodCat))
								DIA(d.getInf().BLOCCANTE_NO_BP, "1208", quadro + riga + s_Cod_Comune + modello, "");
						}

						if(doc.dich.esisteCampo(quadro + riga + s_Cod_Comune + modello))
							codCatPresente = true;
						else
							codCatAssente = true;

						if(codCatPresente && codCatAssente) DIA(d.getInf().BLOCCANTE_NO_BP, "1209", quadro + riga + s_Cod_Comune + modello, "");
					}
					else {
						// A row whose continuation value is not 1 stores the reference rendita,
						// casi particolari, utilizzo-16-with-cedolare flag and comune code for the
						// continuation rows that follow.
						memRendita = L(quadro + riga + s_Rendita + modello);
						memCasiParticolari = L(quadro + riga + s_CasiPart + modello);
						utilizzo16 = L(codiceUtilizzo) == 16 && L(quadro + riga + s_CedolareSecca + modello) != 0;

						memCodCat = S(quadro + riga + s_Cod_Comune + modello);
						codCatAssente = false;
						codCatPresente = false;
					}

					// The boundary test looks at field presence, not at the value 1. The previous
					// building is settled before the counters reset, because liquidaFabbricato and
					// the 1213 check read giorni and the utilizzo flags.
					if(!doc.dich.esisteCampo(codiceContinuazione)) {
						if(primaRigaFabbricato != 0) {

							liquidaFabbricato(fabbricati, primaRigaFabbricato, primoModelloFabbricato);

							if(giorni > TOT_GIORNI)
								DIA(d.getInf().WARNING_CONTROLLI, "1213", quadro + Util.formNum(3, primaRigaFabbricato) + s_Giorni + Util.formNum(8, primoModelloFabbricato), "");
						}

						primaRigaFabbricato = indriga; 
						primoModelloFabbricato = indmod;
						esisteUtilizzo16 = false;
						esisteUtilizzo17 = false;
						//nuovo fabbricato, riazzera i valori
						giorni = 0;
						giorniDeduzione5 = 0;
						fabbricati.azzeraVariabiliFabbricato();
					}

					// Checks run on every existing row, but amounts accumulate only when utilizzo
					// is above 0.
					controlliRiga(riga, modello);

					final double utilizzo = D(quadro + riga + s_Utilizzo + modello);

					if(utilizzo == 16) esisteUtilizzo16 = true;
					if(utilizzo == 17) esisteUtilizzo17 = true;

					if(utilizzo > 0)
						liquidaRiga(fabbricati, indriga, indmod);
				}
			}
		}

		// Settles the last building, which no later boundary row flushes.
		liquidaFabbricato(fabbricati, primaRigaFabbricato, primoModelloFabbricato);

		// Controllo giorni
		if(giorni > TOT_GIORNI)
			DIA(d.getInf().WARNING_CONTROLLI, "1213", quadro + Util.formNum(3, primaRigaFabbricato) + s_Giorni + Util.formNum(8, primoModelloFabbricato), "");

		controlliParticolariFuoriCiclo();

		// Inseriamo tolleranza  totale
		getCalcolati().inserisci("tolleranzaTotale", tolleranzaTotale);
	}

	/**
	 * Runs once after all buildings; does nothing here and can be overridden.
	 */
	protected void controlliParticolariFuoriCiclo() {
	}

	/**
	 * Raises diagnostics for one row only; it writes no values.
	 */
	protected void controlliRiga(String riga, String modello) {
		final int utilizzo = I(quadro + riga + s_Utilizzo + modello);
		final int cedolare = I(quadro + riga + s_CedolareSecca + modello);

		if(D(quadro + riga + s_Rendita + modello) == 0 && D(quadro + riga + s_CasiPart + modello) != 3) DIA(d.getInf().CONFERMA, "1016", quadro + riga + s_Rendita + modello, "");
		if(D(quadro + riga + s_Utilizzo + modello) == 0) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + s_Utilizzo + modello, "");
		// Utilizzo 16 and 17 must carry no days or percentage (1667, 1668), while every other
		// utilizzo needs both (1016).
		if(D(quadro + riga + s_Giorni + modello) == 0 && D(quadro + riga + s_Utilizzo + modello) != 16 && D(quadro + riga + s_Utilizzo + modello) != 17) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + s_Giorni + modello, "");
		if(D(quadro + riga + s_Giorni + modello) > 0 && (D(quadro + riga + s_Utilizzo + modello) == 16 || D(quadro + riga + s_Utilizzo + modello) == 17)) DIA(d.getInf().BLOCCANTE_NO_BP, "1667", quadro + riga + s_Giorni + modello, "");
		if(D(quadro + riga + s_Percentuale + modello) == 0 && D(quadro + riga + s_Utilizzo + modello) != 16 && D(quadro + riga + s_Utilizzo + modello) != 17) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + riga + s_Percentuale + modello, "");
		if(D(quadro + riga + s_Percentuale + modello) > 0 && (D(quadro + riga + s_Utilizzo + modello) == 16 || D(quadro + riga + s_Utilizzo + modello) == 17)) DIA(d.getInf().BLOCCANTE_NO_BP, "1668", quadro + riga + s_Percentuale + modello, "");

		// Utilizzi 3, 4, 8, 11, 12 and 14 expect a canone unless casi particolari is 4 or 7
		// (1214); a canone with any other utilizzo except 18 raises 1215.
		if(D(quadro + riga + s_Canone + modello) == 0 && D(quadro + riga + s_CasiPart + modello) != 4 && D(quadro + riga + s_CasiPart + modello) != 7 && (D(quadro + riga + s_Utilizzo + modello) == 3 || D(quadro + riga + s_Utilizzo + modello) == 4 || D(quadro + riga + s_Utilizzo + modello) == 8 || D(quadro + riga + s_Utilizzo + modello) == 11 || D(quadro + riga + s_Utilizzo + modello) == 12 || D(quadro + riga + s_Utilizzo + modello) == 14))
			DIA(d.getInf().CONFERMA , "1214", quadro + riga + s_Canone + modello, "");
		if(D(quadro + riga + s_Canone + modello) > 0 && D(quadro + riga + s_Utilizzo + modello) != 3 && D(quadro + riga + s_Utilizzo + modello) != 4 && D(quadro + riga + s_Utilizzo + modello) != 8 && D(quadro + riga + s_Utilizzo + modello) != 11 && D(quadro + riga + s_Utilizzo + modello) != 12 && D(quadro + riga + s_Utilizzo + modello) != 14 && D(quadro + riga + s_Utilizzo + modello) != 18)
			DIA(d.getInf().CONFERMA , "1215", quadro + riga + s_Canone + modello, "");
		// Casi particolari 1 and 3 are accepted only with utilizzo 9.
		if(D(quadro + riga + s_Utilizzo + modello) != 9 && (D(quadro + riga + s_CasiPart + modello) == 1 || D(quadro + riga + s_CasiPart + modello) == 3))
			DIA(d.getInf().CONFERMA , "1216", quadro + riga + s_CasiPart + modello, "");

		// Controllo casi particolari
		final boolean immobileNonLocato = !((D(quadro + riga + s_Utilizzo + modello) == 3 || D(quadro + riga + s_Utilizzo + modello) == 4 || D(quadro + riga + s_Utilizzo + modello) == 8 || D(quadro + riga + s_Utilizzo + modello) == 11 || D(quadro + riga + s_Utilizzo + modello) == 12 || D(quadro + riga + s_Utilizzo + modello) == 14 || D(quadro + riga + s_Utilizzo + modello) == 18)) ;

		// Casi particolari 4 to 8 are accepted only with the leased utilizzi 3, 4, 8, 11, 12, 14
		// and 18.
		if(D(quadro + riga + s_CasiPart + modello) == 4 && immobileNonLocato) DIA(d.getInf().CONFERMA, "1203", quadro + riga + s_CasiPart + modello,"");
		if(D(quadro + riga + s_CasiPart + modello) == 5 && immobileNonLocato) DIA(d.getInf().CONFERMA, "1204", quadro + riga + s_CasiPart + modello, "");
		if(D(quadro + riga + s_CasiPart + modello) == 6 && immobileNonLocato) DIA(d.getInf().CONFERMA, "1205", quadro + riga + s_CasiPart + modello, "");
		if(D(quadro + riga + s_CasiPart + modello) == 7 && immobileNonLocato) DIA(d.getInf().CONFERMA, "1223", quadro + riga + s_CasiPart + modello, "");
		if(D(quadro + riga + s_CasiPart + modello) == 8 && immobileNonLocato) DIA(d.getInf().CONFERMA, "1224", quadro + riga + s_CasiPart + modello, "");

		// Controllo al codice categoria
		if(doc.dich.esisteCampo(quadro + riga + s_Cod_Comune + modello) && !ComuniProvincia.esisteCodCatResidenza(S(quadro + riga + s_Cod_Comune + modello), data_fine_periodo_imposta)) 
			DIA(16, "1012", quadro + riga + s_Cod_Comune + modello, S(quadro + riga + s_Cod_Comune + modello));
		// A missing comune code is accepted only on continuation rows.
		if(!doc.dich.esisteCampo(quadro + riga + s_Cod_Comune + modello) && L(quadro + riga + s_Continuazione + modello) == 0) DIA(d.getInf().BLOCCANTE_NO_BP, "1207", quadro + riga + s_Cod_Comune + modello, "");

		controlliParticolari(riga, modello);

		int altriDati = I(quadro + riga + s_altriDati + modello);
		// The condition groups as (utilizzo neither 8 nor 12) or no cedolare, so altri dati 1
		// needs utilizzo 8 or 12 with cedolare; utilizzo 8 with cedolare 0 raises 1202. Altri dati
		// 2 needs utilizzo 3 or 11.
		if(altriDati == 1 && (utilizzo != 8 && utilizzo != 12 || cedolare == 0)) DIA(d.getInf().BLOCCANTE_NO_BP, "1202", quadro + riga + s_altriDati + modello, "");
		if(altriDati == 2 && (utilizzo != 3 && utilizzo != 11)) DIA(d.getInf().BLOCCANTE_NO_BP, "1229", quadro + riga + s_altriDati + modello, "");
	}

	/**
	 * Extra per-row checks; does nothing here and can be overridden.
	 */
	protected void controlliParticolari(String riga, String modello) {}

	@Override
	protected void controllaMoltiplicazione(String codice_campo, double calcolato,
		int rcErrore, int tolleranza) {

		// For declared 1000 and computed 1003.6, rounding gives 1004 and a difference of 4, added
		// to tolleranzaTotale; 1018 is raised with tolerance 3 but not with 5.
		if(quadro.equals("RB")) {
			calcolato = Math.round(calcolato);

			double differenza = Math.abs(L(codice_campo) - calcolato);

			tolleranzaTotale += differenza;

			if(differenza > tolleranza) DIA(rcErrore, "1018", codice_campo, S(codice_campo), calcolato);

		}
	}

	protected void liquidaRiga(DatiFabbricati fabbricati, int indriga, int indmod) {
		// Index 0 is the rendita and index 1 the canone; here they only decide whether days of
		// utilizzo 11 or 12 count.
		double[] importi = fabbricati.calcolaRiga(indriga, indmod);

		double rendita = importi[0];
		double canone = importi[1];


		String modello = Util.formNum(8, indmod);
		String riga = Util.formNum(3, indriga);

		// abitazione principale
		if(D(quadro + riga + s_Utilizzo + modello) == 1 ||
			D(quadro + riga + s_Utilizzo + modello) == 6) {

			TotGiorniAbitazionePrincipale += D(quadro + riga + s_Giorni + modello);

			if(TotGiorniAbitazionePrincipale > 365) {
				coordinateAbPrinc = (quadro + riga + s_Giorni + modello);
			}
		}else {
			// Days of utilizzo 11 or 12 count only when rendita is at least canone, but the
			// coordinate is updated whenever the running total is above 365.
			if(D(quadro + riga + s_Utilizzo + modello) == 11 ||
				D(quadro + riga + s_Utilizzo + modello) == 12 ){

				if(rendita >= canone) {
					TotGiorniAbitazionePrincipale += D(quadro + riga + s_Giorni + modello);

				}
				// Prendiamo in considerazione le coordinate con utilizzo 11 e 12 
				if(TotGiorniAbitazionePrincipale > 365) {
					coordinateAbPrinc = (quadro + riga + s_Giorni + modello);
				}
			}
		}

		// Deduzione 5% per utilizzo 5
		if (D(quadro + riga + s_Utilizzo + modello) == 5) giorniDeduzione5 += D(quadro + riga + s_Giorni + modello);

		// Controllo giorni
		giorni = giorni + D(quadro + riga + s_Giorni + modello);
	}

	/**
	 * Does nothing here and can be overridden.
	 */
	protected void impostaVariabiliAltriCasi(double rendita, double renditaUtilizzoAgevolato) {
	}

	/**
	 * Returns 0 here; can be overridden.
	 */
	protected double calcolaLimiteSpesa(String riga, String modello) {
		return 0;
	}

	/**
	 * Writes the ordinary taxable amount to the imponibile column and the non-taxed amount to the
	 * non-leased column, checking each against the declared value with the given tolerance.
	 */
	protected void inserisciImporti(String riga, String modello, int tolleranza, long tassazione_ordinaria, long immobili_non_locati, long cedolare_21, long cedolare_26, long cedolare_10, long abitazione_principale_IMU, long abitazione_principale_NO_IMU) {

		String codice = quadro + riga + s_Imponibile + modello;

		inserisciCampo(codice, tassazione_ordinaria);
		controllaMoltiplicazione(codice, tassazione_ordinaria, d.getInf().CONFERMA, tolleranza);

		codice = quadro + riga + s_ImmobiliNonLocati + modello;

		inserisciCampo(codice, immobili_non_locati);
		controllaMoltiplicazione(codice, immobili_non_locati, d.getInf().CONFERMA, tolleranza);

	}

	protected void liquidaFabbricato(
		final DatiFabbricati fabbricati, 
		final int primaRigaFabbricato, 
		final int primoModelloFabbricato) {

		// Totals are computed once for the whole building, then rounded with Math.round.
		fabbricati.calcolaFabbricato();

		long cedolare_21 = Math.round(fabbricati.getImponibileFabbricatoCedolareAliquotaOrdinaria());
		long cedolare_26 = Math.round(fabbricati.getImponibileFabbricatoCedolareAliquota26());
		long cedolare_10 = Math.round(fabbricati.getImponibileFabbricatoCedolareAliquotaAgevolata());
		long tassazione_ordinaria = Math.round(fabbricati.getImponibile_Fabbricato_Tassazione_Ordinaria());
		long abitazione_principale_IMU = Math.round(fabbricati.getReddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione());
		long immobili_non_locati = Math.round(fabbricati.getReddito_Fabbricato_Non_Assoggettato_aTassazione());
		long abitazione_principale_NO_IMU = Math.round(fabbricati.getReddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria());

		final int ultimaRigaFabbricato = fabbricati.getUltimaRigaFabbricato();
		final int ultimoModelloFabbricato = fabbricati.getUltimoModelloFabbricato();

		// Tolerance is 5 for a building spanning several rows or modules and 3 for a single row; a
		// multi-row building with utilizzo 16 or 17 raises 1258 on its first row's utilizzo.
		int tolleranza = 5;

		//verifica di quadratura
		if (!((primoModelloFabbricato == ultimoModelloFabbricato) && (primaRigaFabbricato == ultimaRigaFabbricato))) {
			//fabbricato su piu righe / modelli
			if (esisteUtilizzo16) DIA(d.getInf().CONFERMA, "1258", quadro + Util.formNum(3, primaRigaFabbricato) + s_Utilizzo + Util.formNum(8, primoModelloFabbricato), "");
			if (esisteUtilizzo17) DIA(d.getInf().CONFERMA, "1258", quadro + Util.formNum(3, primaRigaFabbricato) + s_Utilizzo + Util.formNum(8, primoModelloFabbricato), "");
		} else tolleranza = 3;

		// With primaRiga 1 and ultimaRiga 4, a building from row 3 of module 1 to row 2 of module
		// 2 visits rows 3-4 of module 1, then rows 1-2 of module 2.
		for(int m = primoModelloFabbricato; m <= ultimoModelloFabbricato; m++) {
			final String modello = Util.formNum(8, m);

			int _primaRigaFabbricato = primaRigaFabbricato;
			int _ultimaRigaFabbricato = ultimaRiga;

			if(m != primoModelloFabbricato) _primaRigaFabbricato = primaRiga;
			if(m == ultimoModelloFabbricato) _ultimaRigaFabbricato = ultimaRigaFabbricato;

			for(int indriga = _primaRigaFabbricato; indriga <= _ultimaRigaFabbricato; indriga++) {
				final String riga = Util.formNum(3, indriga);

				inserisciImporti(riga, modello, tolleranza, tassazione_ordinaria, immobili_non_locati, cedolare_21, cedolare_26, cedolare_10, abitazione_principale_IMU, abitazione_principale_NO_IMU);

				// Gli importi vanno solo sulla prima riga del fabbricato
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
