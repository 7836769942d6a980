/*
 * Checks and computes a section of building rows from a declaration, keyed as section code +
 * three-position row + three-position column code + eight-position model. liquidaComponente scans
 * every model and row in order and groups rows into buildings: a row with no continuation field
 * opens a new one. Each row is checked by controlliRiga and, when its utilizzo is positive, added
 * by liquidaRiga into instance totals. When the next building opens, or after the scan,
 * liquidaFabbricato turns those totals into rounded amounts on the quadroB rows, and
 * azzeraVariabiliFabbricato clears them. preliquidaComponente must run first so that output
 * columns are rebuilt, and several protected hooks do nothing in this class.
 */
package it.zallavo.entrate.sco.liquidatori2014;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

import java.util.Vector;

public class SezioneFabbricati extends Sezione {

	/**
	 * Column codes appended after the row number to address each field; the constructor fills them
	 * and, being protected, a subclass can replace them.
	 */
	protected String s_Rendita; // 001
	protected String s_Utilizzo; // 002
	protected String s_Giorni; // 003
	protected String s_Percentuale; // 004
	protected String s_CodiceCanone;
	protected String s_Canone; // 006
	protected String s_CasiPart; // 007
	protected String s_Continuazione; // 008
	protected String s_Imponibile; // 013
	protected String s_Cod_Comune; // 009
	/**
	 * Left empty here, so liquidaRiga skips the historic-building test unless a subclass sets a
	 * column code.
	 */
	protected String s_Immobili_storici = "";
	protected String s_IMU; // 010
	public String s_CedolareSecca; // 011
	protected String s_EsenzioneIMU; // 012
	protected String s_Imponibile21; // 014
	protected String s_Imponibile15; // 015
	protected String s_AbPrincipale_IMU; // 016
	protected String s_ImmobiliNonLocati; // 017
	protected String s_AbPrincipale_NO_IMU; // 018

	/**
	 * Section whose rows receive the computed amounts: "RB" keeps its own code, "BD" maps to "XB"
	 * and any other section to "YB" (see the constructor).
	 */
	protected String quadroB;
	
	/**
	 * Used as rivalutazione / 100 in liquidaRiga, so each rendita is multiplied by 1.05.
	 */
	double rivalutazione = 105;

	/**
	 * Raised by liquidaComponente when any row of the building being collected has utilizzo 16 or
	 * 17, and cleared per building; liquidaFabbricato warns with 1258 when such a building spans
	 * more than one row.
	 */
	boolean esisteUtilizzo16;
	boolean esisteUtilizzo17;
	
	/**
	 * Sum of every absolute difference found by controllaMoltiplicazione over the whole run; it is
	 * not cleared per building, and liquidaComponente publishes it at the end.
	 */
	double tolleranzaTotale=0.0d; // variabile per le tolleranze di calcolo

	/**
	 * Last row and model that reached liquidaRiga in the current building. Rows with utilizzo 0
	 * never move them, so a building with no such row keeps 0 and liquidaFabbricato writes nothing
	 * for it.
	 */
	protected int ultimaRigaFabbricato = 0;
	protected int ultimoModelloFabbricato = 0;
	/**
	 * First row and model of the building being collected; primaRigaFabbricato 0 means no building
	 * has been opened yet.
	 */
	int primaRigaFabbricato = 0;
	int primoModelloFabbricato = 0;

	/**
	 * Per-building rendita and canone totals, split by tax treatment, filled by liquidaRiga and
	 * zeroed by azzeraVariabiliFabbricato.
	 */
	protected double TotaleRenditaTassazioneOrdinaria = 0;
	protected double TotaleCanoneTassazioneOrdinaria = 0;
	protected double TotaleRenditaTassazioneOrdinariaAgevolata = 0;
	protected double TotaleCanoneTassazioneOrdinariaAgevolata = 0;
	double TotaleRenditaAbPrincTassazioneOrdinaria = 0;
	double TotaleCanoneAbPrincTassazioneOrdinaria = 0;
	double TotaleRenditaAbPrincTassazioneOrdinariaAgevolata = 0;
	double TotaleCanoneAbPrincTassazioneOrdinariaAgevolata = 0;
	double TotaleRenditaCedolareOrdinaria = 0;
	double TotaleCanoneCedolareOrdinaria = 0;
	double TotaleRenditaCedolareAgevolata = 0;
	double TotaleCanoneCedolareAgevolata = 0;
	
	double TotaleRenditaAbPrincCedolare_CanoneLibero = 0;
	double TotaleCanoneAbPrincCedolare_CanoneLibero = 0;
	
	double TotaleRenditaAbPrincCedolare_CanoneConcordato = 0;
	double TotaleCanoneAbPrincCedolare_CanoneConcordato = 0;
	double TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato = 0;
	
	double TotaleCanoneAbPrincCedolare = 0;
	protected double TotaleCanoneEquoCanoneZero = 0;
	
	/**
	 * Marks which utilizzo values (3, 4, 8, 14) appeared on rows without cedolare, combined
	 * through Util.aggRc; determinaImportiAffitto chooses its formula by comparing it with 1, 3
	 * and 4.
	 */
	protected int flagTipoCalcolo = 0;
	int flagTipoCalcoloAbPrinc = 0;
	/**
	 * giorniDeduzione5 sums the days of utilizzo 5 rows and giorni all days of the current
	 * building. TotGiorniAbitazionePrincipale and coordinateAbPrinc span all buildings and are
	 * never reset per building.
	 */
	double giorniDeduzione5 = 0;
	double giorni = 0;
	double TotGiorniAbitazionePrincipale = 0;
	String coordinateAbPrinc = "";
	int mem_casi_particolari_IMU = 0;
	boolean ab_principale = false;
	
	/**
	 * Per-building income buckets filled by liquidaRiga; liquidaFabbricato rounds them into the
	 * amounts it writes.
	 */
	double Imponibile_Fabbricato_Tassazione_Ordinaria = 0.0;
	double Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione = 0.0;
	double Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria = 0.0;
	double Reddito_Fabbricato_Non_Assoggettato_aTassazione = 0.0;
	
	/** Set by the companies' (IRES) subclasses: one building's days may then reach 729, as in the later years' section. */
	protected boolean ires = false;

	// variabili di gestione per la cedolare secca	
	double ImponibileFabbricatoCedolareAliquotaOrdinaria = 0.0;
	/**
	 * Rounded by liquidaFabbricato and passed to inserisciImporti as cedolare_21 and cedolare_15.
	 */
	double ImponibileFabbricatoCedolareAliquotaAgevolata = 0.0;
	
	public SezioneFabbricati(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
		s_Rendita = "001";
		s_Utilizzo = "002";
		s_Giorni = "003";
		s_Percentuale = "004";
		s_Canone = "006";
		s_CasiPart = "007";
		s_Continuazione = "008";	
		s_Cod_Comune = "009";
		s_IMU = "010";
		s_CedolareSecca = "011";
		s_EsenzioneIMU = "012";
		s_Imponibile = "013";
		s_Imponibile21 = "014";
		s_Imponibile15 = "015";
		s_AbPrincipale_IMU = "016";
		s_ImmobiliNonLocati = "017";
		s_AbPrincipale_NO_IMU = "018"; 

		// Chooses the output section: for example "BD" rows are read from BD but their computed
		// columns 013 and 017 are written under "XB".
		if (quadro.equals("RB"))
			quadroB = quadro;
		else
			if (quadro.equals("BD"))
				quadroB = "XB";
			else
				quadroB = "YB";
	}
	/**
	 * For each row in range, removes the quadroB imponibile and immobili-non-locati columns, so
	 * that only values written by this run's liquidaFabbricato remain afterwards.
	 */
	@Override
	protected void preliquidaComponente() {
		for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
			doc.dich.eliminaQuadroRigaColonna(quadroB + Util.formNum(3, indriga) + s_Imponibile);
			doc.dich.eliminaQuadroRigaColonna(quadroB + Util.formNum(3, indriga) + s_ImmobiliNonLocati);
		}
	}
	
	/**
	 * Runs the row scan described above. Per-building days are checked against 365 (729 when ires
	 * is set). Total main-home days and each building's utilizzo 5 days are compared only after
	 * all buildings are closed.
	 */
	@Override
	protected void liquidaComponente() {		
		Vector<String> giorniPert = new Vector<>();
		String mioModello, miaRiga;
		String s_ultimaRiga = Util.formNum(3, ultimaRiga);
		String rigaPrecedente = "";
		String modelloPrecedente = "";
		double memRendita = 0.0d;
		double memCasiParticolari = 0.0d;
		boolean utilizzo16 = false;
		String memCodCat = " ";
		boolean codCatAssente=false;
		boolean codCatPresente=false;

		// Row 001 of model 1 has a positive continuation value, yet no earlier row exists for it
		// to continue.
		if( D(quadro + "001" + s_Continuazione + "00000001") > 0 )
			DIA(d.getInf().CONFERMA, "1218", quadro + "001" + s_Continuazione +"00000001", "");
				
		// Models run from 1 to getNumMaxMod and rows from primaRiga to ultimaRiga inside each, so
		// a building may run from the last rows of one model into the first rows of the next.
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {

			mioModello = Util.formNum(8, indmod);

			for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {

				miaRiga = Util.formNum(3, indriga);

				if (!doc.dich.esisteQuadroRigaModello(quadro + miaRiga + mioModello))
					continue;

				if (d.getInf().ASSISTENZA) {

					if (D(quadro + miaRiga + s_Continuazione + mioModello) == 1) {

						// The predecessor of row 1 is the last row of the previous model. For
						// example, row 1 of model 3 looks at row ultimaRiga of model 2, and row 1
						// of model 1 looks at model 0, which is reported as missing.
						if (indriga == 1) {
							rigaPrecedente = s_ultimaRiga;
							modelloPrecedente = Util.formNum(8, indmod - 1);
						} else {
							rigaPrecedente = Util.formNum(3, indriga - 1);
							modelloPrecedente = mioModello;
						}

						if (!doc.dich.esisteQuadroRigaModello(quadro + rigaPrecedente + modelloPrecedente)) {
							DIA(d.getInf().WARNING_CONTROLLI, "1217", quadro + miaRiga + s_Continuazione + mioModello, "");
						}	
					}
				}

				// A row whose continuation is not 1 stores the reference values: rendita, casi
				// particolari, the utilizzo 16 with cedolare 1 combination, and the comune code.
				// Later continuation rows are compared against these.
				if (!(D(quadro + miaRiga + s_Continuazione + mioModello) == 1)) {
									
					memRendita = L(quadro + miaRiga + s_Rendita + mioModello);
					memCasiParticolari = L(quadro + miaRiga + s_CasiPart + mioModello);
					utilizzo16 = L(quadro + miaRiga + s_Utilizzo + mioModello) == 16 && L(quadro + miaRiga + s_CedolareSecca + mioModello) == 1;

					memCodCat  = S(quadro + miaRiga + s_Cod_Comune + mioModello); 
					codCatAssente = false;
					codCatPresente = false;

				} else {

					// On the first row of a later model, a rendita different from the stored one
					// raises 1219. The check is skipped when the stored row, this row or the last
					// row of the previous model has casi particolari 3, or when this row, that
					// last row or the stored row has utilizzo 16 with cedolare 1.
					if (indriga == 1 && indmod > 1) {
						if (D(quadro + miaRiga + s_Rendita + mioModello) != memRendita) {
							if (memCasiParticolari != 3 && !(D(quadro + miaRiga + s_CasiPart	+ mioModello) == 3)) {
								if( !(D(quadro + Util.formNum(3, ultimaRiga) + s_CasiPart + Util.formNum(8, indmod - 1)) == 3)) {
									if ((L(quadro + miaRiga + s_Utilizzo + mioModello)	== 16) && (L(quadro + miaRiga + s_CedolareSecca	+ mioModello) == 1));	
									else if ((L(quadro + Util.formNum(3, ultimaRiga) + s_Utilizzo + Util.formNum(8, indmod - 1)) == 16)	&& (L(quadro + Util.formNum(3, ultimaRiga) + s_CedolareSecca + Util.formNum(8, indmod - 1)) == 1));	
									else if (!utilizzo16)
										DIA(d.getInf().CONFERMA, "1219", quadro + miaRiga + s_Rendita + mioModello, "");
								}
							}
						}
					}

					// The same rendita comparison for continuation rows inside a model, checking
					// casi particolari 3 on the row just above.
					if (indriga != 1) {
						if (D(quadro + miaRiga + s_Rendita + mioModello) != memRendita) {
							if (memCasiParticolari != 3 && !(D(quadro + miaRiga	+ s_CasiPart + mioModello) == 3)) {
								if (!(D(quadro + Util.formNum(3, indriga - 1) + s_CasiPart + mioModello) == 3)) {
									if ((L(quadro + miaRiga + s_Utilizzo + mioModello) == 16) && (L(quadro + miaRiga + s_CedolareSecca + mioModello) == 1));	
									else if (!utilizzo16)
										DIA(d.getInf().CONFERMA, "1219", quadro + miaRiga + s_Rendita + mioModello, "");
								}
							}
						}
					}

					// A continuation row that has a comune code must repeat the one stored from
					// the building's first row.
					if (doc.dich.esisteCampo(quadro + miaRiga + s_Cod_Comune + mioModello))
						if (!S(quadro + miaRiga + s_Cod_Comune + mioModello).equals(memCodCat))
							DIA(d.getInf().BLOCCANTE_NO_BP, "1208", quadro + miaRiga + s_Cod_Comune + mioModello, "");

					// The flags are cleared on each non-continuation row and set only by
					// continuation rows, so 1209 fires when those rows mix present and absent
					// comune codes.
					if (doc.dich.esisteCampo(quadro + miaRiga + s_Cod_Comune + mioModello))
						codCatPresente = true;
					else
						codCatAssente = true;
					
					if (codCatPresente && codCatAssente)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1209", quadro + miaRiga + s_Cod_Comune + mioModello, "");
					
				}

				// una riga senza continuazione apre un nuovo fabbricato: si liquida il precedente
				if (!doc.dich.esisteCampo(quadro + miaRiga + s_Continuazione + mioModello)) {
					 
					if (primaRigaFabbricato != 0) {
						liquidaFabbricato(primaRigaFabbricato, primoModelloFabbricato);
						if (giorni > (ires ? 729 : 365))
							DIA(d.getInf().WARNING_CONTROLLI, "1213", quadro + Util.formNum(3, primaRigaFabbricato) + s_Giorni + Util.formNum(8, primoModelloFabbricato), "");
						giorniPert.addElement(String.valueOf(giorniDeduzione5));
					}
					primaRigaFabbricato = indriga;
					primoModelloFabbricato = indmod;
					azzeraVariabiliFabbricato();
				}

				// Every present row is checked, including one with utilizzo 0. That row gets 1016
				// from controlliRiga but adds nothing, because liquidaRiga needs a positive
				// utilizzo.
				controlliRiga(miaRiga, mioModello);
				
				double utilizzo = D(quadro + miaRiga + s_Utilizzo + mioModello);
				if (utilizzo == 16)  esisteUtilizzo16 = true;
				if (utilizzo == 17)  esisteUtilizzo17 = true;
				
				if (utilizzo > 0)
					liquidaRiga(indriga, indmod);

			}
		}

		// Closes the last building, which the loop never reaches because no following row opens a
		// new one.
		liquidaFabbricato(primaRigaFabbricato, primoModelloFabbricato);
		if (giorni > (ires ? 729 : 365))
			DIA(d.getInf().WARNING_CONTROLLI, "1213", quadro + Util.formNum(3, primaRigaFabbricato) + s_Giorni + Util.formNum(8, primoModelloFabbricato), "");

		controlliParticolariFuoriCiclo();
		
		// Adds the last building's utilizzo 5 days, so the list holds one entry per building.
		giorniPert.addElement(String.valueOf(giorniDeduzione5));	
		// The main-home day total is reported at the row key saved by liquidaRiga and capped at
		// 365 before comparing each building's utilizzo 5 days with it. For example, entries of
		// 200 and 100 against a total of 150 raise 1221 once, for 200.
		if (TotGiorniAbitazionePrincipale > 365) {
			DIA(d.getInf().CONFERMA, "1220", coordinateAbPrinc, "");
			TotGiorniAbitazionePrincipale = 365;
		}
		
		if (giorniPert.size() > 0) {
			giorniDeduzione5 = 0.0d;
			for (String giorniDeduzione : giorniPert) {
				giorniDeduzione5 = Util.valoreDouble(giorniDeduzione);
				if (giorniDeduzione5 > TotGiorniAbitazionePrincipale)
					DIA(d.getInf().CONFERMA, "1221", quadro, Util.format(giorniDeduzione5), TotGiorniAbitazionePrincipale);
			}
		}
			
		
		// Publishes the accumulated rounding differences for later use through getCalcolati.
		getCalcolati().inserisci("tolleranzaTotale", tolleranzaTotale);
	}

	/**
	 * Hook called once after all buildings are closed; empty in this class.
	 */
	protected void controlliParticolariFuoriCiclo() {
		
	}
	
	/**
	 * Checks one row; each check compares field values and reports a code, and the method ends
	 * with the controlliParticolari hook.
	 */
	protected void controlliRiga(String miaRiga, String mioModello) {
		// A zero rendita is accepted only with casi particolari 3; utilizzo must always be
		// non-zero.
		if (D(quadro + miaRiga + s_Rendita + mioModello) == 0) {
			if (!(D(quadro + miaRiga + s_CasiPart + mioModello) == 3))
				DIA(d.getInf().CONFERMA, "1016", quadro + miaRiga + s_Rendita + mioModello, "");
		}
		if (D(quadro + miaRiga + s_Utilizzo + mioModello) == 0)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + miaRiga + s_Utilizzo + mioModello, "");
		// Giorni and percentuale are required for every utilizzo except 16 and 17, and must stay
		// zero for those two (1667, 1668).
		if (D(quadro + miaRiga + s_Giorni + mioModello) == 0) {
			if (!((D(quadro + miaRiga + s_Utilizzo + mioModello) == 16) || (D(quadro + miaRiga + s_Utilizzo + mioModello) == 17)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + miaRiga + s_Giorni + mioModello, "");
		}
		if (D(quadro + miaRiga + s_Giorni + mioModello) > 0) {
			if ((D(quadro + miaRiga + s_Utilizzo + mioModello) == 16) || (D(quadro + miaRiga + s_Utilizzo + mioModello) == 17))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1667", quadro + miaRiga + s_Giorni + mioModello, "");
		}
		if (D(quadro + miaRiga + s_Percentuale + mioModello) == 0) {
			if (!((D(quadro + miaRiga + s_Utilizzo + mioModello) == 16) || (D(quadro + miaRiga + s_Utilizzo + mioModello) == 17)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", quadro + miaRiga + s_Percentuale + mioModello, "");
		}
		if (D(quadro + miaRiga + s_Percentuale + mioModello) > 0) {
			if ((D(quadro + miaRiga + s_Utilizzo + mioModello) == 16) || (D(quadro + miaRiga + s_Utilizzo + mioModello) == 17))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1668", quadro + miaRiga + s_Percentuale + mioModello, "");
		}
		// Utilizzo 3, 4, 8, 11, 12 and 14 expect a canone unless casi particolari is 4. A positive
		// canone is accepted only with those values or 18.
		if (D(quadro + miaRiga + s_Canone + mioModello) == 0) {
			if (!(D(quadro + miaRiga + s_CasiPart + mioModello) == 4))
				if (D(quadro + miaRiga + s_Utilizzo + mioModello) == 3
						|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 4
						|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 8
						|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 11
						|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 12
						|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 14)
					DIA(d.getInf().CONFERMA, "1214", quadro + miaRiga + s_Canone + mioModello, "");
		}
		if (D(quadro + miaRiga + s_Canone + mioModello) > 0) {
			if (!(D(quadro + miaRiga + s_Utilizzo + mioModello) == 3
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 4
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 8
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 11
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 12
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 14
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 18))
				DIA(d.getInf().CONFERMA, "1215", quadro + miaRiga + s_Canone
						+ mioModello, "");
		}
		// Casi particolari 1 and 3 are accepted only with utilizzo 9; values 4, 5 and 6 need a
		// utilizzo from the canone group (3, 4, 8, 11, 12, 14, 18).
		if (!(D(quadro + miaRiga + s_Utilizzo + mioModello) == 9)) {
			if (D(quadro + miaRiga + s_CasiPart + mioModello) == 1
					|| D(quadro + miaRiga + s_CasiPart + mioModello) == 3)
				DIA(d.getInf().CONFERMA, "1216", quadro + miaRiga + s_CasiPart
						+ mioModello, "");
		}
		if (D(quadro + miaRiga + s_CasiPart + mioModello) == 4) {
			if (!(D(quadro + miaRiga + s_Utilizzo + mioModello) == 3
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 4
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 8
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 11
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 12
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 14
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 18))
				DIA(d.getInf().CONFERMA, "1203", quadro + miaRiga + s_CasiPart
						+ mioModello, "");
		}
		if (D(quadro + miaRiga + s_CasiPart + mioModello) == 5) {
			if (!(D(quadro + miaRiga + s_Utilizzo + mioModello) == 3
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 4
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 8
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 11
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 12
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 14
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 18))
				DIA(d.getInf().CONFERMA, "1204", quadro + miaRiga + s_CasiPart
						+ mioModello, "");
		}
		if (D(quadro + miaRiga + s_CasiPart + mioModello) == 6) {
			if (!(D(quadro + miaRiga + s_Utilizzo + mioModello) == 3
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 4
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 8
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 11
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 12
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 14
					|| D(quadro + miaRiga + s_Utilizzo + mioModello) == 18))
				DIA(d.getInf().CONFERMA, "1205", quadro + miaRiga + s_CasiPart
						+ mioModello, "");
		}
		// The IMU field may not appear on a continuation row. Where it is present, the row also
		// needs a rendita (unless casi particolari is 3) and a utilizzo.
		if (L(quadro + miaRiga + s_IMU + mioModello) > 0) {
			if (L(quadro + miaRiga + s_Continuazione + mioModello) == 1)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1200", quadro + miaRiga + s_IMU + mioModello, "");
		}
		if (L(quadro + miaRiga + s_IMU + mioModello) > 0) {
			if (((L(quadro + miaRiga + s_Rendita + mioModello) == 0) && ((!(L(quadro + miaRiga + s_CasiPart + mioModello) == 3))))
					|| L(quadro + miaRiga + s_Utilizzo + mioModello) == 0 )
				DIA(d.getInf().BLOCCANTE_NO_BP, "1201", quadro + miaRiga + s_IMU + mioModello, "");
		}
		

		// In assistance mode, a first row with a rendita but no IMU value gets a level 4 notice.
		if (d.getInf().ASSISTENZA && L(quadro + miaRiga + s_IMU + mioModello) == 0 && L(quadro + miaRiga + s_Continuazione + mioModello) == 0
				&& L(quadro + miaRiga + s_Rendita + mioModello) != 0)
			DIA(4, "1222", quadro + miaRiga + s_IMU + mioModello, "");
		
		// A comune code present must be known to ComuniProvincia.esisteCodCat; the report carries
		// the code itself. A row with continuation 0 must have one.
		if (doc.dich.esisteCampo(quadro + miaRiga + s_Cod_Comune + mioModello)) {
			if (!ComuniProvincia.esisteCodCat(S(quadro + miaRiga + s_Cod_Comune + mioModello)))
				DIA(16, "1012", quadro + miaRiga + s_Cod_Comune + mioModello, S(quadro + miaRiga + s_Cod_Comune + mioModello));
		}
		
		if (!doc.dich.esisteCampo(quadro + miaRiga + s_Cod_Comune + mioModello))
			if (L(quadro + miaRiga + s_Continuazione + mioModello)==0)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1207", quadro + miaRiga + s_Cod_Comune + mioModello, "");

		
		controlliParticolari(miaRiga, mioModello);
		
	}
	
	protected void controlliParticolari(String miaRiga, String mioModello) {
		
	}
	
	/**
	 * Only section "RB" is checked; any other section returns before comparing and adds nothing to
	 * tolleranzaTotale. The computed value is rounded and compared with the stored field. For
	 * example, a stored 1000 against 1002.4 gives 1002, a difference of 2, which passes a
	 * tolerance of 3 but fails a tolerance of 0.
	 */
	@Override
	protected void controllaMoltiplicazione(String codice_campo, double calcolato, int rcErrore, int tolleranza) {
		
		if (quadro.equals("RB"))
				calcolato = Math.round(calcolato);
		else
			return;
		
		double differenza = Math.abs(L(codice_campo)-calcolato);
		tolleranzaTotale+=differenza; 
		if (differenza>tolleranza) 
		{
			DIA(rcErrore , "1018",codice_campo, S(codice_campo),calcolato);
		}
	}
	
	
	/**
	 * Computes one row's rendita and canone shares and adds them to the building's buckets,
	 * totals, flags and day counters.
	 */
	protected void liquidaRiga(int indriga, int indmod) {
		double rendita = 0.0d;
		double renditaUtilizzoAgevolato = 0.0d;		
		double canone = 0.0d;
		double canoneUtilizzoAgevolato = 0.0d;

		String modello = Util.formNum(8, indmod);
		String riga = Util.formNum(3, indriga);

		// Stays false unless a subclass supplies a column code and that field is non-zero; only
		// then does utilizzo 2 avoid the 4/3 uplift.
		boolean isImmobiliStorici = false;
		if (!s_Immobili_storici.equals(""))
			if (L(quadro + riga + s_Immobili_storici + modello) != 0)
				isImmobiliStorici = true;

		// Extends the building's end to this row, which liquidaFabbricato uses as the last row to
		// write.
		ultimaRigaFabbricato = indriga;
		ultimoModelloFabbricato = indmod;

		// rendita × giorni / 365 × percentuale / 100 × 1.05. For example, 1000 for 365 days at 50
		// gives 525, and for 182 days it gives about 261.78.
		rendita = (((D(quadro + riga + s_Rendita + modello) * D(quadro + riga + s_Giorni + modello) / 365) * D(quadro + riga + s_Percentuale
				+ modello)) / 100)
				* rivalutazione / 100;
		
		// Utilizzo 2 raises the value by 4/3 (525 becomes 700), utilizzo 9 with casi particolari 1
		// zeroes it, and utilizzo 15 keeps 70%. Utilizzo 16 and 17 take the bare rendita without
		// days, share or revaluation. Casi particolari 6 then zeroes any of these.
		if ((D(quadro + riga + s_Utilizzo + modello) == 2) && (!isImmobiliStorici))
			rendita = rendita * 4 / 3;
		else if ((D(quadro + riga + s_Utilizzo + modello) == 9) && (D(quadro + riga + s_CasiPart + modello) == 1))
			rendita = 0;
		// 30% da sottrarre rendita
		else if (D(quadro + riga + s_Utilizzo + modello) == 15)
			rendita = rendita * 0.7d;
		else if (D(quadro + riga + s_Utilizzo + modello) == 16 || D(quadro + riga + s_Utilizzo + modello) == 17)
			rendita = D(quadro + riga + s_Rendita + modello);

		if (D(quadro + riga + s_CasiPart + modello) == 6)
				rendita = 0;
		
		// Utilizzo 1 and 5 go to the main-home buckets, the taxed one when esenzione is 0. The
		// other listed utilizzo values go to the building buckets, and values outside these lists
		// (such as 3, 4, 8, 11, 12, 14) add nothing here, since they are handled through the
		// canone totals below.
		if (!(L(quadro + riga + s_Utilizzo + modello) == 1 || L(quadro + riga + s_Utilizzo + modello) == 5)) {
			
			// Utilizzo 6 splits in halves. For example, 525 with esenzione 0 puts 262.5 in taxable
			// income and 262.5 in taxed main-home income.
			if (L(quadro + riga + s_Utilizzo + modello) == 6) {

				if (L(quadro + riga + s_EsenzioneIMU + modello) == 0) {
					Imponibile_Fabbricato_Tassazione_Ordinaria += rendita / 2;
					Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria += rendita / 2;
				} else {
					Reddito_Fabbricato_Non_Assoggettato_aTassazione += rendita / 2;
					Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione += rendita / 2;
				}

			} else if ((L(quadro + riga + s_Utilizzo + modello) == 2 || L(quadro + riga + s_Utilizzo + modello) == 9 || L(quadro + riga + s_Utilizzo + modello) == 10 || L(quadro + riga + s_Utilizzo + modello) == 15)) {
			
				// For utilizzo 2, 9, 10 and 15 the esenzione decides: 0 is untaxed, 1 is taxed, 3
				// splits half and half, and any other value adds nothing.
				if (L(quadro + riga + s_EsenzioneIMU + modello) == 0)
					Reddito_Fabbricato_Non_Assoggettato_aTassazione += rendita;
				else if (L(quadro + riga + s_EsenzioneIMU + modello) == 1)
					Imponibile_Fabbricato_Tassazione_Ordinaria += rendita;
				else if (L(quadro + riga + s_EsenzioneIMU + modello) == 3) {
					Reddito_Fabbricato_Non_Assoggettato_aTassazione += rendita / 2;
					Imponibile_Fabbricato_Tassazione_Ordinaria += rendita / 2;
				}
				
			} else  if (L(quadro + riga + s_Utilizzo + modello) == 16)
				Imponibile_Fabbricato_Tassazione_Ordinaria += rendita;
			else  if (L(quadro + riga + s_Utilizzo + modello) == 17)
				Reddito_Fabbricato_Non_Assoggettato_aTassazione += rendita;
				
		} else {
			if (L(quadro + riga + s_EsenzioneIMU + modello) == 0)
				Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria += rendita;
			else
				Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione += rendita;
		}
			
		// canone in percentuale di possesso
		double percentualeCanone = D(quadro + riga + s_Percentuale + modello) / 100;
		// The canone follows the ownership share, except with casi particolari 5, which takes it
		// in full. calcolaLimiteSpesa is then subtracted, and the result is floored at 0 and
		// zeroed for casi particolari 6.
		if (D(quadro + riga + s_CasiPart + modello) == 5)
			percentualeCanone = 1.0d;
		canone = D(quadro + riga + s_Canone + modello) * percentualeCanone;

		// detrazione spese
		canone = canone - calcolaLimiteSpesa(riga, modello);
		if (canone < 0)
			canone = 0;

		if (D(quadro + riga + s_CasiPart + modello) == 6)
				canone = 0;
		
		// Utilizzo 4 with casi particolari 4 and no canone keeps the rendita aside;
		// determinaImportiAffitto may use it as the taxable amount.
		if ((D(quadro + riga + s_Utilizzo + modello) == 4)
				&& (D(quadro + riga + s_CasiPart + modello) == 4) && (canone == 0))
			TotaleCanoneEquoCanoneZero += rendita;

		// 30% da sottrarre canone
		if ((D(quadro + riga + s_Utilizzo + modello) != 8) && (D(quadro + riga + s_Utilizzo + modello) != 12) && (D(quadro + riga + s_Utilizzo + modello) != 14)) {
			// Utilizzo 8, 12 and 14 get reduced values at 70%; for example, a canone of 1000
			// becomes 700.
			renditaUtilizzoAgevolato = rendita;
			canoneUtilizzoAgevolato = canone;
		} else {
			renditaUtilizzoAgevolato = (rendita * 0.7);
			canoneUtilizzoAgevolato = (canone * 0.7);
		}
			
		// Without cedolare, utilizzo 3, 4, 8 and 14 feed the ordinary rent totals, 11 and 12 feed
		// the main-home rent totals, and every other value goes to the impostaVariabiliAltriCasi
		// hook.
		if (I(quadro + riga + s_CedolareSecca + modello) == 0) {

			if ((D(quadro + riga + s_Utilizzo + modello) != 3) && (D(quadro + riga + s_Utilizzo + modello) != 4)
					&& (D(quadro + riga + s_Utilizzo + modello) != 8) && (D(quadro + riga + s_Utilizzo + modello) != 14)) {
				
				if ((D(quadro + riga + s_Utilizzo + modello) != 11) && (D(quadro + riga + s_Utilizzo + modello) != 12)) {
					impostaVariabiliAltriCasi(rendita, renditaUtilizzoAgevolato);
				} else {
					TotaleRenditaAbPrincTassazioneOrdinaria += rendita;
					TotaleCanoneAbPrincTassazioneOrdinaria += canone;
					TotaleRenditaAbPrincTassazioneOrdinariaAgevolata += renditaUtilizzoAgevolato;
					TotaleCanoneAbPrincTassazioneOrdinariaAgevolata += canoneUtilizzoAgevolato;
				}
				
			} else {
				TotaleRenditaTassazioneOrdinaria += rendita;
				TotaleCanoneTassazioneOrdinaria += canone;
				TotaleRenditaTassazioneOrdinariaAgevolata += renditaUtilizzoAgevolato;
				TotaleCanoneTassazioneOrdinariaAgevolata += canoneUtilizzoAgevolato;
			}
			
		} else {
			
			// With cedolare, rows are split by utilizzo: 8 (full amounts), 11, 12 (plus a 70%
			// rendita) and all others.
			if (D(quadro + riga + s_Utilizzo + modello) == 8) {
				// senza 30%
				TotaleRenditaCedolareAgevolata += rendita;
				TotaleCanoneCedolareAgevolata += canone;
			} else { 
				if (D(quadro + riga + s_Utilizzo + modello) == 11) {
					// Cedolare su ab. princ., canone libero
					TotaleRenditaAbPrincCedolare_CanoneLibero += rendita;
					TotaleCanoneAbPrincCedolare_CanoneLibero += canone;
				} else { 
					if (D(quadro + riga + s_Utilizzo + modello) == 12) {	
						// Cedolare su ab. princ., canone concordato
						TotaleRenditaAbPrincCedolare_CanoneConcordato += rendita;
						TotaleCanoneAbPrincCedolare_CanoneConcordato += canone;
						TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato += rendita*0.7;
					} else {
						TotaleRenditaCedolareOrdinaria += rendita;
						TotaleCanoneCedolareOrdinaria += canone;
					}
				}
			}
		}
		
		// Rent flags are recorded only for rows without cedolare, so a building rented wholly
		// under cedolare leaves flagTipoCalcolo at 0.
		if (I(quadro + riga + s_CedolareSecca + modello) == 0) {

			if (D(quadro + riga + s_Utilizzo + modello) == 4)
				flagTipoCalcolo = Util.aggRc(flagTipoCalcolo, 1);
			
			if (D(quadro + riga + s_Utilizzo + modello) == 3) 
				flagTipoCalcolo = Util.aggRc(flagTipoCalcolo, 3);
			
			if ((D(quadro + riga + s_Utilizzo + modello) == 8) || (D(quadro + riga + s_Utilizzo + modello) == 14))
				flagTipoCalcolo = Util.aggRc(flagTipoCalcolo, 4);

			if (D(quadro + riga + s_Utilizzo + modello) == 11)
				flagTipoCalcoloAbPrinc = Util.aggRc(flagTipoCalcoloAbPrinc, 1);
				
			if (D(quadro + riga + s_Utilizzo + modello) == 12)
				flagTipoCalcoloAbPrinc = Util.aggRc(flagTipoCalcoloAbPrinc, 2);
				
		}

		// Utilizzo 1 and 6 always add their days to the main-home total. Utilizzo 11 and 12 add
		// them only when rendita is at least canone. The saved key is overwritten each time the
		// total exceeds 365, so it points to the latest such row.
		if ((D(quadro + riga + s_Utilizzo + modello) == 1) || (D(quadro + riga + s_Utilizzo + modello) == 6)){
			TotGiorniAbitazionePrincipale += D(quadro + riga + s_Giorni + modello);
			if (TotGiorniAbitazionePrincipale > 365)
				coordinateAbPrinc = quadro + riga + s_Giorni + modello;
		} 
		else if ( (D(quadro + riga + s_Utilizzo + modello) == 11) || (D(quadro + riga + s_Utilizzo + modello) == 12) ) {
			// I trovati importi significativi per la rendita catastale lo posso aggiungere ai gioni di abitazione princiaple
			if (rendita >= canone)
				TotGiorniAbitazionePrincipale += D(quadro + riga + s_Giorni + modello);
		 	if (TotGiorniAbitazionePrincipale > 365)
				coordinateAbPrinc = quadro + riga + s_Giorni + modello;
		}
		
		// Utilizzo 5 days are kept apart so liquidaComponente can compare them with the capped
		// main-home total.
		if (D(quadro + riga + s_Utilizzo + modello) == 5)
			giorniDeduzione5 += D(quadro + riga + s_Giorni + modello);
		
		// Every liquidated row adds its days, even for utilizzo 16 and 17, which controlliRiga
		// requires to have none.
		giorni += D(quadro + riga + s_Giorni + modello); 
		
	}

	/**
	 * Receives rendita and its reduced value for rows not covered by the cases above; empty here,
	 * so those rows add nothing in this class.
	 */
	protected void impostaVariabiliAltriCasi(double rendita, double renditaUtilizzoAgevolato) {
	}
	
	/**
	 * Amount subtracted from a row's canone share; always 0 here.
	 */
	protected double calcolaLimiteSpesa(String riga, String modello) {
		return 0;
	}
	
	/**
	 * Clears everything tied to one building. tolleranzaTotale, TotGiorniAbitazionePrincipale,
	 * coordinateAbPrinc and the building's first row and model are left alone, since they span
	 * buildings or are set right after this call.
	 */
	private void azzeraVariabiliFabbricato() {
		esisteUtilizzo16 = false;
		esisteUtilizzo17 = false;
		
		giorni = 0; // gestisco anche i 365 giorni
		giorniDeduzione5 = 0.0d;
		flagTipoCalcolo = 0;
		flagTipoCalcoloAbPrinc = 0;
		ultimaRigaFabbricato = 0;
		ultimoModelloFabbricato = 0;
		mem_casi_particolari_IMU = 0;
		ab_principale = false;

		TotaleRenditaTassazioneOrdinaria = 0;
		TotaleCanoneTassazioneOrdinaria = 0;
		TotaleRenditaTassazioneOrdinariaAgevolata = 0;
		TotaleCanoneTassazioneOrdinariaAgevolata = 0;
		TotaleRenditaAbPrincTassazioneOrdinaria = 0;
		TotaleCanoneAbPrincTassazioneOrdinaria = 0;
		TotaleRenditaAbPrincTassazioneOrdinariaAgevolata = 0;
		TotaleCanoneAbPrincTassazioneOrdinariaAgevolata = 0;
		TotaleCanoneEquoCanoneZero = 0;
		
		TotaleRenditaCedolareOrdinaria = 0;
		TotaleCanoneCedolareOrdinaria = 0;
		TotaleRenditaCedolareAgevolata = 0;
		TotaleCanoneCedolareAgevolata = 0;
		
		TotaleRenditaAbPrincCedolare_CanoneLibero = 0;
		TotaleCanoneAbPrincCedolare_CanoneLibero = 0;
		
		TotaleRenditaAbPrincCedolare_CanoneConcordato = 0;
		TotaleCanoneAbPrincCedolare_CanoneConcordato = 0;
		TotaleRenditaAbPrincCedolare_CanoneConcordato_agevolato = 0;
		
		Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione = 0.0;
		Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria = 0.0;
		Reddito_Fabbricato_Non_Assoggettato_aTassazione = 0.0;
		Imponibile_Fabbricato_Tassazione_Ordinaria = 0.0;
		
		ImponibileFabbricatoCedolareAliquotaOrdinaria =  0.0;
	    ImponibileFabbricatoCedolareAliquotaAgevolata = 0.0;

	}

	/**
	 * Writes the taxed amount to column 013 and the untaxed one to column 017 on one quadroB row,
	 * checking each against the tolerance; the other amounts are not written by this method.
	 */
	protected void inserisciImporti(String riga, String modello, int tolleranza, long tassazione_ordinaria, long immobili_non_locati, long cedolare_21, long cedolare_15, long abitazione_principale_IMU, long abitazione_principale_NO_IMU) {
		
		String codice;
		
		codice = quadroB + riga + s_Imponibile + modello;
		inserisciCampo(codice, tassazione_ordinaria);
		controllaMoltiplicazione(codice, tassazione_ordinaria, d.getInf().CONFERMA, tolleranza);
			
		codice = quadroB + riga + s_ImmobiliNonLocati + modello;
		inserisciCampo(codice, immobili_non_locati);
		controllaMoltiplicazione(codice, immobili_non_locati, d.getInf().CONFERMA, tolleranza);
		
	}
	
	/**
	 * Adds the rent part of the building's taxable income according to flagTipoCalcolo. Flag 4
	 * adds the 70% value of whichever is larger; for example, rendita 1000 and canone 1200 add
	 * 840. Flag 3 adds the larger of rendita and canone, and flag 1 adds the canone; any other
	 * flag adds nothing.
	 */
	protected void determinaImportiAffitto() {
		
		// With no ordinary canone and flag 0 or 1, the rendita kept aside is used only when every
		// other bucket is still zero.
		if ((TotaleCanoneTassazioneOrdinaria == 0) && (flagTipoCalcolo <= 1)) {
			if ((TotaleCanoneEquoCanoneZero > 0) && (Imponibile_Fabbricato_Tassazione_Ordinaria == 0) && (Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione == 0) && (Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria == 0) && (Reddito_Fabbricato_Non_Assoggettato_aTassazione == 0))
				Imponibile_Fabbricato_Tassazione_Ordinaria = TotaleCanoneEquoCanoneZero;
		} else if (flagTipoCalcolo == 4) {
			if (TotaleRenditaTassazioneOrdinaria >= TotaleCanoneTassazioneOrdinaria) {
				Imponibile_Fabbricato_Tassazione_Ordinaria += TotaleRenditaTassazioneOrdinariaAgevolata;
			} else {
				Imponibile_Fabbricato_Tassazione_Ordinaria += TotaleCanoneTassazioneOrdinariaAgevolata;
			}
		} else if (flagTipoCalcolo == 3)
			Imponibile_Fabbricato_Tassazione_Ordinaria += Math.max(TotaleRenditaTassazioneOrdinaria, TotaleCanoneTassazioneOrdinaria);
		else if (flagTipoCalcolo == 1)
			Imponibile_Fabbricato_Tassazione_Ordinaria += TotaleCanoneTassazioneOrdinaria;
		
	}

	/**
	 * Finishes one building: computes the rent part, rounds each bucket with Math.round, and
	 * writes the amounts from its first row to its last, possibly across several models.
	 */
	protected void liquidaFabbricato(int primaRigaFabbricato, int primoModelloFabbricato) {

		determinaImportiAffitto();
		
		// inizializzo campi		
		long cedolare_21 = Math.round(ImponibileFabbricatoCedolareAliquotaOrdinaria);
		long cedolare_15 =  Math.round(ImponibileFabbricatoCedolareAliquotaAgevolata);
		long tassazione_ordinaria = Math.round(Imponibile_Fabbricato_Tassazione_Ordinaria);
		long abitazione_principale_IMU = Math.round(Reddito_Fabbricato_Abitazione_Principale_Non_Assoggettato_aTassazione);
		long immobili_non_locati = Math.round(Reddito_Fabbricato_Non_Assoggettato_aTassazione);
		long abitazione_principale_NO_IMU = Math.round(Reddito_Fabbricato_Abitazione_Principale_Tassazione_Ordinaria);

		String riga;
		String modello;
		int tolleranza=5;
		
		// A building of one row may differ by 3 after rounding, and the first row of a longer one
		// by 5. Longer buildings also get 1258 once for each of utilizzo 16 and 17 found in them.
		if ((primoModelloFabbricato == ultimoModelloFabbricato) && (primaRigaFabbricato == ultimaRigaFabbricato))
			tolleranza = 3;
		else {
			if (esisteUtilizzo16) DIA(d.getInf().CONFERMA, "1258", quadro + Util.formNum(3, primaRigaFabbricato) + s_Utilizzo + Util.formNum(8, primoModelloFabbricato), "");
			if (esisteUtilizzo17) DIA(d.getInf().CONFERMA, "1258", quadro + Util.formNum(3, primaRigaFabbricato) + s_Utilizzo + Util.formNum(8, primoModelloFabbricato), "");
		}

		// Only the first model starts at the building's first row and only the last stops at its
		// last row; models in between run from primaRiga to ultimaRiga. For example, a start at
		// row 4 of model 1, an end at row 2 of model 2 and ultimaRiga 6 cover rows 4–6 and then
		// primaRiga–2.
		for (int m = primoModelloFabbricato; m <= ultimoModelloFabbricato; m++) {

			modello = Util.formNum(8, m);
			int _primaRigaFabbricato = primaRigaFabbricato;
			int _ultimaRigaFabbricato = ultimaRiga;
			if (m != primoModelloFabbricato)
				_primaRigaFabbricato = primaRiga;
			if (m == ultimoModelloFabbricato)
				_ultimaRigaFabbricato = ultimaRigaFabbricato;

			for (int indriga = _primaRigaFabbricato; indriga <= _ultimaRigaFabbricato; indriga++) {
				
				riga = Util.formNum(3, indriga);

				inserisciImporti(riga, modello, tolleranza, tassazione_ordinaria, immobili_non_locati, cedolare_21, cedolare_15, abitazione_principale_IMU, abitazione_principale_NO_IMU);
				
				// gli importi vengono caricati solo sulla prima riga del fabbricato
				cedolare_21 = 0;
				// After the first row every amount and the tolerance drop to 0, so the building's
				// total appears once and the later rows must hold exactly zero.
				cedolare_15 = 0;
				tassazione_ordinaria = 0;
				abitazione_principale_IMU = 0;
				abitazione_principale_NO_IMU = 0;
				immobili_non_locati = 0;
				tolleranza = 0;

			}
		}
	}
	
}
