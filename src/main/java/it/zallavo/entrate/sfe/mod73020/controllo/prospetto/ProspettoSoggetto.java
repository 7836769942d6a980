/*
 * Computes and checks one subject's column of the tax-summary rows. Each liquida method derives a
 * row value for that column from the return's sections (C, D, E, G, P and the front page) and from
 * summary rows filled earlier. It stores the value with inserisciCampo, reads the field back, and
 * raises a diagnostic code when the two differ by more than a tolerance. liquidaRiepilogoRedditi
 * and liquidaCalcoloIRPEFAltriDati2 drive the income and the deduction/credit sequences. The
 * second must call its steps in row order, because each credit's available tax is row 16 or row 50
 * minus the rows filled before it. Subclasses supply the income, deduction, foreign-credit and
 * withholding steps, and a saldo run differs from an acconto run mainly in whether residual rows
 * are written.
 */
package it.zallavo.entrate.sfe.mod73020.controllo.prospetto;

import it.zallavo.entrate.sco.calcolo2020.DatiFamiliariAcarico;
import it.zallavo.entrate.sco.calcolo2020.DatiLavoroDipAssimilati;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.liquidatori2020.CanoniDiLocazione;
import it.zallavo.entrate.sco.pf2020.DetrazioniLavoro;
import it.zallavo.entrate.sco.pf2020.ImpostaLorda;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73020.calcolo.DatiAgevCampione;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroD;
import it.zallavo.entrate.sfe.mod73020.calcolo.DatiQuadroE;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.controllo.QuadroDoc;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.IndexCasella;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.OneriDeducibili;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.OneriDetraibili;
import it.zallavo.entrate.sfe.mod73020.controllo.costanti.RigaProspetto;
import it.zallavo.entrate.sfe.mod73020.controllo.enums.IndexAnagrafica;
import it.zallavo.entrate.sfe.mod73020.controllo.enums.OnereNonAbbattutoSezI;
import it.zallavo.entrate.sfe.mod73020.controllo.enums.OnereNonAbbattutoSezVI;
import it.zallavo.entrate.sfe.mod73020.controllo.quadri.QuadroContabile;

/**
 * Besides the inherited field accessors (D, L, I, S by row and column or by quadro, row, column
 * and module), the implemented interfaces contribute constants only through their names here;
 * every method works on the column returned by getNumColonna of the DatiProspettoSoggetto held in
 * datiContabili.
 */
public abstract class ProspettoSoggetto extends ControlloQuadro implements Costanti730, IndexCasella,
		RigaProspetto, OneriDetraibili, OneriDeducibili {

	/**
	 * Mode constants for callers; inside this class the mode is passed around as the boolean
	 * isSaldo instead.
	 */
	public static final int CALC_SALDO = 0;
	public static final int CALC_ACCONTO = 1;
	/**
	 * Shared global store: liquidaPLEsclusione reads exclusion flags from it and
	 * calcolaRighi_28_136 writes the row 28 tolerance into it.
	 */
	protected Globali varGlob;
	/**
	 * Rates handed unchanged to the subclass's liquidaCreditoImpostaEstero.
	 */
	private double[] aliquote;

	public ProspettoSoggetto(Trace d, ContenutoDocumento doc, String idProspetto, Soggetto soggetto,
			Globali varGlob, double[] aliquote) {
		// Every method below casts datiContabili to DatiProspettoSoggetto, so the object built
		// here from the same document, subject and prospetto id is what later supplies the column
		// number and the row totals.
		super(d, doc, idProspetto, new DatiProspettoSoggetto(doc, soggetto, idProspetto), soggetto);
		this.varGlob = varGlob;
		this.aliquote = aliquote;
	}

	// controllo 1019
	public void controlloNumeroModuliCompilati() {
		// Starting from zero means a document with no modules in any section falls back to the
		// default module count read from the subject's registry index.
		int max = 0;
		for (QuadroContabile nomeQuadro : QuadroContabile.values()) {
			// Takes the highest module number used across every section listed in QuadroContabile
			// for this subject.
			max = Math.max(max, doc.getMaxModulo(getIdQuadro(nomeQuadro)));
		}
		// Max modulo 730
		int index = IndexAnagrafica.MAXMOD.getValue(soggetto);
		// Max modulo di default
		int defaultModulo = IndexAnagrafica.MAXMODDEFAULT.getValue(soggetto);

		int calcolato = max > 0 ? max : defaultModulo;

		DatiFrontespizio datiFrontespizio = new DatiFrontespizio(doc);
		String codice = datiFrontespizio.getCodiceCampo(index);
		// The computed count is written first and then read back through I(index); warning 1019
		// reports the front-page field when the stored number differs, together with the raw
		// maximum found.
		datiFrontespizio.inserisciValore(String.valueOf(calcolato), index);

		if (calcolato != datiFrontespizio.I(index)) {
			DIA(d.getInf().WARNING_CONTROLLI, "1019", codice, datiFrontespizio.S(index), max);
		}
	}

	protected void liquidaImpostaLorda() {
		int col = ((DatiProspettoSoggetto)datiContabili).getNumColonna();

		// Row 12 is added to the building income here and is also passed separately below as the
		// main-home deduction.
		double reddFabbricati = D(3, col) + D(12, col);
		double reddTerreni = D(2, col) + D(1, col);
		String quadroD = getIdQuadro(QuadroContabile.QUADROD);
		// Row 6 is reduced by the flat-rate-tax total that DatiQuadroD computes for section D, so
		// only the remaining part reaches ImpostaLorda.
		double reddCedolare = D(6, col) - new DatiQuadroD(doc, quadroD).calcolaTotaleCedolare();
		double reddSportivi = D(15, col);
		double reddComplessivo = D(11, col);
		double deduzioneAbitazione = D(12, col);
		double redditoImponibile = D(14, col);
		
		String quadroC = getIdQuadro(QuadroContabile.QUADROC);
		DatiLavoroDipAssimilati datiQuadroC = new DatiLavoroDipAssimilati(doc);
		
		// Pension income entitled to the deduction is reduced by two abatements from
		// DatiAgevCampione and then floored at zero; for example 8000 of pension income with
		// abatements of 5000 and 4000 gives 8000 - 9000 = -1000, which becomes 0.
		long redditiDetrazionePensione = datiQuadroC.calcTotaleRedditiDetrazioniPensione(quadroC);
		DatiAgevCampione datiCampione = new DatiAgevCampione(doc,soggetto);
		redditiDetrazionePensione -= datiCampione.calcImportoAbbattimento(datiQuadroC.calcImportoAgevolabilePensione(quadroC));
		redditiDetrazionePensione -= datiCampione.calcImportoAbbattimentoPensioneOrfani();
		if ( redditiDetrazionePensione < 0 ) {
			redditiDetrazionePensione = 0;
		}
		

		// ImpostaLorda writes the gross tax into row 16 of this column; the last argument is
		// section C row 5 column 2, read as an int.
		ImpostaLorda il = new ImpostaLorda(d, doc, quadro, 16, col,
				reddTerreni,
				reddFabbricati,
				reddCedolare,
				reddComplessivo,
				deduzioneAbitazione,
				redditoImponibile,
				reddSportivi,
				redditiDetrazionePensione,
				I(quadroC, 5, 2) );
		// Rows 11, 14, 6, 2, 1, 3, 12 and 15 must already be filled, since their values were
		// captured above before this call.
		il.liquida();
	}

	protected void liquidaRedditoImponibile() {
		int col = ((DatiProspettoSoggetto)datiContabili).getNumColonna();

		String codice = creaCodiceQuadroMod1(14, col);
		// Taxable income is total income minus rows 12 and 13, floored at zero: 20000 - 1500 - 800
		// gives 17700, while 1000 - 1500 - 0 gives 0. A mismatch is blocking (code 2118).
		double comodo = D(11, col) - D(12, col) - D(13, col);
		if (comodo < 0) {
			comodo = 0;
		}

		inserisciCampo(codice, comodo);

		if (D(codice) != comodo) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "2118", codice, S(codice), comodo);
		}
	}
	
	protected void liquidaRedditoRiferimento() {
		int col = ((DatiProspettoSoggetto)datiContabili).getNumColonna();

		String codice = creaCodiceQuadroMod1(137, col);
		// The flat-rate rent amounts in row 6 are read from columns A01/B01 for the declaring
		// subject and from A02/B02 for the other subject, always in module 1.
		String colCedolareOrd = "A01";
		String colCedolareAgev = "B01";
		if ( !isSoggettoDichiarante() ) {
			colCedolareOrd = "A02";
			colCedolareAgev = "B02";
		}
		String quadroRigaCedolare = quadro + Codice.creaRiga(6);
		// Row 137 = row 11 plus both row 6 amounts; with row 11 at 30000 and row 6 amounts of 4000
		// and 1000, row 137 becomes 35000.
		long comodoLong = L(11, col) + 
				L(quadroRigaCedolare + colCedolareOrd + Codice.creaModulo(1)) +
				L(quadroRigaCedolare + colCedolareAgev + Codice.creaModulo(1));

		inserisciCampo(codice, comodoLong);

		if (L(codice) != comodoLong) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodoLong);
		}
	}

	protected void liquidaRedditoComplessivo() {
		String quadroC = getIdQuadro(QuadroContabile.QUADROC);
		int col = ((DatiProspettoSoggetto)datiContabili).getNumColonna();
		DatiProspettoSoggetto datiProspetto = (DatiProspettoSoggetto) datiContabili;

		String codice = creaCodiceQuadroMod1(11, col);
		// The income sum comes from DatiProspettoSoggetto and row 7 is added to it.
		long sommaRedditi = datiProspetto.calcSommaRedditi();
		DatiLavoroDipAssimilati datiLavoro = new DatiLavoroDipAssimilati(doc);
		long redditiLsu = datiLavoro.calcTotaleRedditiLsu(quadroC);
		long retValue = sommaRedditi + L(7, col);

		// LSU income stays in the total only when lsuConcorre accepts it for this income sum;
		// otherwise it is subtracted, so 25000 + 0 with 3000 of non-qualifying LSU gives 22000.
		if (!datiLavoro.lsuConcorre(sommaRedditi, redditiLsu) ) {
			retValue -= redditiLsu;
		}

		inserisciCampo(codice, retValue);

		if (L(codice) != retValue) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), retValue);
		}
	}

	/**
	 * Runs the deduction and credit sequence for rows 21 to 60; isSaldo is true for the balance
	 * run and false for the advance run, and mostly controls whether residual rows (131 and up)
	 * are written.
	 */
	public void liquidaCalcoloIRPEFAltriDati2(boolean isSaldo) {
		String quadroE = getIdQuadro(QuadroContabile.QUADROE);
		DatiProspettoSoggetto datiProspetto = (DatiProspettoSoggetto) datiContabili;
		int col = ((DatiProspettoSoggetto)datiContabili).getNumColonna();
		long comodo = 0;

		// Detrazioni per familiari a carico
		liquidaFamiliariACarico();
		// Detrazioni per lavoro
		liquidaDetrazioniLavoro(isSaldo);

		if (d.getInf().ASSISTENZA && isSaldo) {
			new DatiQuadroE(doc, quadroE).aggiornaOneriSezione(OnereNonAbbattutoSezI.values(), datiProspetto, 8, 10);
		}
		// Detractions come first (rows 21 to 40), then credits 41 to 45, then rows 48 and 50,
		// because calcolaTotaleDetrazioni and the credit capacities read these rows as already
		// stored.
		liquidaDetrazioniOneri_Sezione_I();

		liquidaDetrazioniOneri_Sezione_III_IV();

		liquidaDetrazioniOneri_Sezione_V();

		if (d.getInf().ASSISTENZA && isSaldo) {
			new DatiQuadroE(doc, quadroE).aggiornaOneriSezione(OnereNonAbbattutoSezVI.values(), datiProspetto, 83,
					83);
		}
		liquidaDetrazioniOneri_Sezione_VI(isSaldo);

		// Credits 41 to 45 must run in this order: each calcolaRighi method subtracts the credit
		// rows before its own from row 16 to find what tax is left to absorb it.
		liquidaCreditoImpostaRiacquistoPrimaCasa(isSaldo);

		liquidaCreditoImpostaIncrementoOccupazione(isSaldo);

		liquidaCreditoImpostaAnticipazioneFondiPensione(isSaldo);

		liquidaCreditoImpostaMediazioni(isSaldo);

		liquidaCreditoImpostaNegoziazione(isSaldo);

		liquidaTotaleDetrazioniECrediti();

		// From here on credits are absorbed against net tax (row 50) rather than gross tax,
		// through calcolaCapienzaCreditoImposta.
		liquidaImpostaNetta();

		liquidaCreditoAltriImmmSismaAbruzzo();

		liquidaCreditoAbitazioneSismaAbruzzo(isSaldo);

		liquidaCreditoImpostaEstero(aliquote);

		liquidaCreditoImpostaErogazioniCultura(isSaldo);

		liquidaCreditoImpostaErogazioniScuola(isSaldo);

		liquidaCreditoImpostaVideosorveglianza(isSaldo);

		liquidaAltriCrediti(isSaldo);

		liquidaCreditiResidui();

		liquidaRitenute();

		// rigo 60
		String codice = creaCodiceQuadroMod1(60, col);
		// Row 60 is net tax minus rows 51 to 59 as totalled by calcolaTotaleRighe; it can be
		// negative since no floor is applied here.
		long totale = datiProspetto.calcolaTotaleRighe(51, 59);
		comodo = L(50, col) - totale;
		inserisciCampo(codice, comodo);

		if (D(codice) != comodo) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
		}
	}

	private void liquidaCreditoImpostaErogazioniCultura(boolean isSaldo) {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		String quadroG = getIdQuadro(QuadroContabile.QUADROG);

		// Righi 54, 160
		String codiceErogazioni = creaCodiceMod1(quadroG, 9, 1);
		// The 65% credit on section G row 9 column 1 is capped at 15% of taxable income and split
		// into three yearly instalments: 3000 gives 1950, against a cap of 1500 on 10000 of row
		// 14, so min is 1500 and the yearly instalment 500.
		double creditoErogazioni = 0.65 * L(codiceErogazioni);
		double limiteCredito = 0.15 * L(14, col);
		double creditoArtBonus = Math.min(creditoErogazioni, limiteCredito);

		long rataCredito = Math.round(creditoArtBonus / 3);
		// Row 160 stores the current and previous instalments in columns 2 and 1 for the declaring
		// subject, and in columns 4 and 3 for the other subject.
		String codiceRataAnno = creaCodiceQuadroMod1(160, isSoggettoDichiarante() ? 2 : 4);
		String codiceRataAnnoPrec = creaCodiceQuadroMod1(160, isSoggettoDichiarante() ? 1 : 3);
		long rataAnnoPrec = L(quadroG, 9, 3);

		long capienza = calcolaCapienzaCreditoImposta(54);
		String codiceCreditoImposta = creaCodiceQuadroMod1(54, col);
		String codiceResiduo = creaCodiceQuadroMod1(130, col);
		long creditoImposta = 0;
		long residuo = 0;

		// The credit claimed this year is this instalment plus section G row 9 columns 2, 3 and 4;
		// whatever exceeds the capacity left for row 54 becomes the residual in row 130.
		long totaleCredito = rataCredito + L(quadroG, 9, 2) + rataAnnoPrec + L(quadroG, 9, 4);
		if (capienza >= totaleCredito) {
			creditoImposta = totaleCredito;
		} else {
			creditoImposta = capienza;
			residuo = totaleCredito - capienza;
		}
		inserisciCampo(codiceCreditoImposta, creditoImposta);
		controllaMoltiplicazione(codiceCreditoImposta, creditoImposta, d.getInf().CONFERMA);

		if (isSaldo) {
			inserisciCampo(codiceResiduo, residuo);
			controllaMoltiplicazione(codiceResiduo, residuo, d.getInf().CONFERMA);
			inserisciCampo(codiceRataAnno, rataCredito);
			controllaMoltiplicazione(codiceRataAnno, rataCredito, d.getInf().CONFERMA);
			inserisciCampo(codiceRataAnnoPrec, rataAnnoPrec);
			// The previous-year instalment is checked by direct comparison and diagnostic 1018
			// rather than through controllaMoltiplicazione like the other fields.
			if (L(codiceRataAnnoPrec) != rataAnnoPrec) {
				DIA(d.getInf().CONFERMA, "1018", codiceRataAnnoPrec, S(codiceRataAnnoPrec), rataAnnoPrec);
			}
		}
	}

	private void liquidaCreditoImpostaErogazioniScuola(boolean isSaldo) {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		String quadroG = getIdQuadro(QuadroContabile.QUADROG);

		// Righi 55, 150
		String codiceErogazioni = creaCodiceMod1(quadroG, 10, 1);
		double creditoErogazioni = 0.5 * L(codiceErogazioni);
		double creditoAnnoPrec = 0.65 * L(quadroG, 10, 2);
		// Each instalment is a third of a percentage: 50% of current school gifts and 65% of
		// previous-year ones. Each third is rounded separately; for example 600 gives round(300/3)
		// = 100, and 300 gives round(195/3) = 65. Section G row 10 column 3 is then added as is.
		long creditoScuola = Math.round(creditoErogazioni / 3) + Math.round(creditoAnnoPrec / 3) + L(quadroG, 10, 3);

		long capienza = calcolaCapienzaCreditoImposta(55);
		String codiceCreditoImposta = creaCodiceQuadroMod1(55, col);
		String codiceResiduo = creaCodiceQuadroMod1(150, col);
		long creditoImposta = 0;
		long residuo = 0;

		if (capienza >= creditoScuola) {
			creditoImposta = creditoScuola;
		} else {
			creditoImposta = capienza;
			residuo = creditoScuola - capienza;
		}
		inserisciCampo(codiceCreditoImposta, creditoImposta);
		controllaMoltiplicazione(codiceCreditoImposta, creditoImposta, d.getInf().CONFERMA);

		if (isSaldo) {
			inserisciCampo(codiceResiduo, residuo);
			controllaMoltiplicazione(codiceResiduo, residuo, d.getInf().CONFERMA);
		}
	}

	/**
	 * Capacity for a credit row is net tax (row 50) minus every row from 51 up to but excluding
	 * that row, floored at zero. For row 54 with row 50 = 1000 and rows 51 to 53 = 200, 300 and
	 * 600, it returns 0 rather than -100.
	 */
	private long calcolaCapienzaCreditoImposta(int rigaCreditoImposta) {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		long retValue = L(50, col);
		for (int i = 51; i < rigaCreditoImposta; i++) {
			retValue -= L(i, col);
		}

		return retValue < 0 ? 0 : retValue;
	}

	private void liquidaCreditoAbitazioneSismaAbruzzo(boolean isSaldo) {
		// Righi 52 e 133
		String quadroG = getIdQuadro(QuadroContabile.QUADROG);
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		int numMaxMod = doc.getMaxModulo(quadroG);

		long totCreditoAbruzzoCasa = 0;
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			// Each module's section G row 5 column 3 is spread over 20 instalments and rounded per
			// module, which is why the tolerance below grows with the number of modules.
			totCreditoAbruzzoCasa += Math.round(D(quadroG, 5, 3, indmod) / 20);
		}
		totCreditoAbruzzoCasa += D(quadroG, 5, 4);

		long capienza =  calcolaCapienzaCreditoImposta(52);
		int tolleranza52 = numMaxMod;
		int tolleranza133 = numMaxMod;
		long PL052 = 0;
		long PL133 = 0;
		
		// Only the row actually holding a value keeps a tolerance of one unit per module. With
		// capacity 100 and a total of 150, row 52 gets 100 (tolerance 0) and row 133 gets 50
		// (tolerance numMaxMod).
		if (capienza >= totCreditoAbruzzoCasa) {
			PL052 = totCreditoAbruzzoCasa;
			PL133 = 0;
			tolleranza133 = 0;
		} else {
			PL052 = capienza;
			PL133 = totCreditoAbruzzoCasa - capienza;
			tolleranza52 = 0;
		}
		if (PL133 < 0) {
			PL133 = 0;
		}

		String codice = creaCodiceQuadroMod1(52, col);
		inserisciCampo(codice, PL052);
		
		if (Math.abs(I(codice) - PL052) > tolleranza52 )
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), PL052);

		if (isSaldo) {
			codice = creaCodiceQuadroMod1(133, col);
			inserisciCampo(codice, PL133);
			if (Math.abs(I(codice) - PL133) > tolleranza133 )
				DIA(d.getInf().CONFERMA, "1018", codice, S(codice), PL133);
		}
	}

	private void liquidaCreditoAltriImmmSismaAbruzzo() {
		// Rigo 51
		String quadroG = getIdQuadro(QuadroContabile.QUADROG);
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		int numMaxMod = doc.getMaxModulo(quadroG);
		int totCreditoAbruzzoAltri = 0;
		int rate = 0;
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			rate = I(quadroG, 6, 4, indmod);
			// Only modules whose instalment count in section G row 6 column 4 is 5 or 10
			// contribute; any other value, including 0, is skipped, which also avoids dividing by
			// zero.
			if (rate == 5 || rate == 10) {
				totCreditoAbruzzoAltri += Math.round(D(quadroG, 6, 5, indmod) / rate);
			}
		}
		// Row 50 must already be stored (liquidaImpostaNetta runs first); the credit is capped at
		// it, and the tolerance drops to zero when the cap applies.
		long impostaNetta = I(50, col);
		double comodo = Math.min(totCreditoAbruzzoAltri, impostaNetta);
		int tolleranza =  totCreditoAbruzzoAltri > impostaNetta ? 0 : numMaxMod;
		

		String codice = creaCodiceQuadroMod1(51, col);
		inserisciCampo(codice, comodo);
		
		// A stored value below the computed one earns one extra unit of tolerance; for example 2
		// modules, computed 150 and stored 147 gives tolerance 3, so no diagnostic.
		if ( I(codice) < comodo ) tolleranza++;
		if ( Math.abs((I(codice) - comodo) ) > tolleranza )
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
	}

	private void liquidaImpostaNetta() {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		// Rigo 50
		String codice = creaCodiceQuadroMod1(50, col);
		// Net tax is gross tax minus total detractions and credits, floored at zero; a mismatch is
		// blocking.
		long impostaNetta = L(16, col) - L(48, col);
		impostaNetta = impostaNetta < 0 ? 0 : impostaNetta;
		inserisciCampo(codice, impostaNetta);
		if (L(codice) != impostaNetta) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), impostaNetta);
		}
	}
	
	private void liquidaTotaleDetrazioniECrediti() {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		// Rigo 48
		String codice = creaCodiceQuadroMod1(48, col);
		// Row 48 = detractions (rows 21 to 33 and 37 to 40) plus credits 41 to 45, so those credit
		// rows must be stored before this runs.
		double tot = calcolaTotaleDetrazioni();
		for (int i = 41; i <= 45; i++) {
			tot += D(i, col);
		}
		inserisciCampo(codice, tot);
		
		if (D(codice) != tot) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "2836", codice, S(codice), tot);
		}
	}

	private void liquidaCreditoImpostaMediazioni(boolean isSaldo) {
		// Index 0 is the part of the credit absorbed by tax and goes to row 44; index 1 is the
		// residual for row 135, written only on a balance run.
		double[] comodo2 = calcolaRighi_44_135();
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		// Rigo 44
		String codice = creaCodiceQuadroMod1(44, col);
		inserisciCampo(codice, comodo2[0]);
		if (D(codice) != comodo2[0]) {
			DIA(d.getInf().CONFERMA, "2118", codice, S(codice), comodo2[0]);
		}
		
		if (isSaldo) {
			// Rigo 135
			codice = creaCodiceQuadroMod1(135, col);
			inserisciCampo(codice, comodo2[1]);
			if (D(codice) != comodo2[1]) {
				DIA(d.getInf().CONFERMA, "2118", codice, S(codice), comodo2[1]);
			}
		}
		
	}

	private void liquidaCreditoImpostaNegoziazione(boolean isSaldo) {
		double A = 0, K = 0, creditoCapiente = 0, residuo = 0;
		String quadroG = getIdQuadro(QuadroContabile.QUADROG);
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		double credito =  0;
		int numMaxMod = doc.getMaxModulo(quadroG);
		for(int indmod=1; indmod<=numMaxMod; indmod++) {
			// Sums section G row 11 columns 1 plus 2 minus 3 across all modules, then floors the
			// total, not each module, at zero.
			credito += D(quadroG, 11, 1, indmod) + 
					D(quadroG, 11, 2, indmod) - 
					D(quadroG, 11, 3, indmod);	
		}
		if(credito<0)
			credito = 0;
		double tot = calcolaTotaleDetrazioni();
		// Capacity for row 45 is gross tax minus detractions and credits 41 to 44. With row 16 =
		// 5000, totals of 4800 and a credit of 300, A = 200, K = -100, so 200 is absorbed and 100
		// goes to row 151.
		for (int r = 41; r <=  44; r++) {
			tot += D(r, col);
		}
		A = D(16, col) - tot;
		if (A <= 0) {
			creditoCapiente = 0;
			residuo = credito;
		} else {
			K = A - credito;
			if (K >= 0) {
				creditoCapiente = credito;
				residuo = 0;
			} else {
				creditoCapiente = A;
				residuo = credito - A;
			}
		}

		// Rigo 45
		String codice = creaCodiceQuadroMod1(45, col);
		inserisciCampo(codice, creditoCapiente);
		
		if (D(codice) != creditoCapiente) {
			DIA(d.getInf().CONFERMA, "2118", codice, S(codice), creditoCapiente);
		}

		if (isSaldo) {
			// Rigo 151
			codice = creaCodiceQuadroMod1(151, col);
			inserisciCampo(codice, residuo);
			if (D(codice) != residuo) {
				DIA(d.getInf().CONFERMA, "2118", codice, S(codice), residuo);
			}
		}
	}
	
	private void liquidaCreditoImpostaVideosorveglianza(boolean isSaldo) {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		String quadroG = getIdQuadro(QuadroContabile.QUADROG);

		// Righi 56, 152
		long creditoRichiesto = Math.max(L(quadroG, 12, 2) - L(quadroG, 12, 3), 0L);

		long capienza = calcolaCapienzaCreditoImposta(56);
		String codiceCreditoImposta = creaCodiceQuadroMod1(56, col);
		String codiceResiduo = creaCodiceQuadroMod1(152, col);
		long creditoImposta = 0;
		long residuo = 0;

		if (capienza >= creditoRichiesto) {
			creditoImposta = creditoRichiesto;
		} else {
			creditoImposta = capienza;
			residuo = creditoRichiesto - capienza;
		}
		inserisciCampo(codiceCreditoImposta, creditoImposta);
		controllaMoltiplicazione(codiceCreditoImposta, creditoImposta, d.getInf().CONFERMA);

		if (isSaldo) {
			inserisciCampo(codiceResiduo, residuo);
			controllaMoltiplicazione(codiceResiduo, residuo, d.getInf().CONFERMA);
		}
	}

	private void liquidaCreditoImpostaAnticipazioneFondiPensione(boolean isSaldo) {
		// Index 0 goes to row 43 and index 1, the unabsorbed residual, to row 134 on a balance run
		// only.
		double[] comodo2 = calcolaRighi_43_134();
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		// Rigo 43
		String codice = creaCodiceQuadroMod1(43, col);
		inserisciCampo(codice, comodo2[0]);
		if (D(codice) != comodo2[0]) {
			DIA(d.getInf().CONFERMA, "2118", codice, S(codice), comodo2[0]);
		}

		if (isSaldo) {
			// Rigo 134
			codice = creaCodiceQuadroMod1(134, col);
			inserisciCampo(codice, comodo2[1]);
			if (D(codice) != comodo2[1]) {
				DIA(d.getInf().CONFERMA, "2118", codice, S(codice), comodo2[1]);
			}
		}
	}

	private void liquidaCreditoImpostaIncrementoOccupazione(boolean isSaldo) {
		String quadroG = getIdQuadro(QuadroContabile.QUADROG);
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		// Rigo 42
		String codice = creaCodiceQuadroMod1(42, col);

		double comodo = 0;
		if (isSaldo) {
			// On a balance run the row 42 value already present is checked against the gross
			// credit G7c1 - G7c2 before being overwritten; a larger value raises blocking
			// diagnostic 1027.
			comodo = D(quadroG, 7, 1) - D(quadroG, 7, 2);
			if (comodo < 0) {
				comodo = 0;
			}
			if (D(codice) > comodo) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), comodo);
			}
		}

		// The absorbed amount then replaces row 42 in both modes.
		double[] comodo2 = calcolaRighi_42_132();
		inserisciCampo(codice, comodo2[0]);
		if (D(codice) != comodo2[0]) {
			DIA(d.getInf().CONFERMA, "2118", codice, S(codice), comodo2[0]);
		}

		if (isSaldo) {
			// Rigo 132
			codice = creaCodiceQuadroMod1(132, col);
			inserisciCampo(codice, comodo2[1]);
			if (D(codice) != comodo2[1]) {
				DIA(d.getInf().CONFERMA, "2118", codice, S(codice), comodo2[1]);
			}
		}
	}

	private void liquidaCreditoImpostaRiacquistoPrimaCasa(boolean isSaldo) {
		double[] comodo2 = { 0, 0 };
		String quadroG = getIdQuadro(QuadroContabile.QUADROG);
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		// Rigo 41
		String codice = creaCodiceQuadroMod1(41, col);

		double comodo = 0;
		if (isSaldo) {
			// On a balance run the gross credit G1c1 + G1c2 - G1c3, floored at zero, is stored
			// first, and blocking 1027 is raised when row 41 exceeds it.
			comodo = D(quadroG, 1, 1) + D(quadroG, 1, 2) - 
					D(quadroG, 1, 3);
			if (comodo < 0) {
				comodo = 0;
			}
			inserisciCampo(codice, comodo);
			
			if (D(codice) > comodo) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), comodo);
			}
		}

		// Row 41 is then overwritten with the part of the credit absorbed by gross tax; the
		// residual goes to row 131 on a balance run.
		comodo2 = calcolaRighi_41_131();
		inserisciCampo(codice, comodo2[0]);
		if (D(codice) != comodo2[0]) {
			DIA(d.getInf().CONFERMA, "2118", codice, S(codice), comodo2[0]);
		}
		if (isSaldo) {
			// Rigo 131
			codice = creaCodiceQuadroMod1(131, col);
			inserisciCampo(codice, comodo2[1]);
			if (D(codice) != comodo2[1]) {
				DIA(d.getInf().CONFERMA, "2118", codice, S(codice), comodo2[1]);
			}
		}
	}

	private void liquidaDetrazioniOneri_Sezione_VI(boolean isSaldo) {
		String QuadroE = getIdQuadro(QuadroContabile.QUADROE);
		int tolleranza = 1;
		double rigoCod1 = 0, rigoCod2 = 0, borsa = 0, agricoli = 0;
		// A 1 in section E row 81 column 1 adds a fixed 1000 to row 38.
		if (D(QuadroE, 81, 1) == 1) {
			borsa = 1000;
		} else {
			borsa = 0;
		}

		int numMaxMod = doc.getMaxModulo(QuadroE);
		// Section E row 83 amounts (column 2) are split by the code in column 1: code 1 and code 2
		// go to separate totals, and any other code is ignored.
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			if (D(QuadroE, 83, 1, indmod) == 1) {
				rigoCod1 += D(QuadroE, 83, 2, indmod);
			}
			if (D(QuadroE, 83, 1, indmod) == 2) {
				rigoCod2 += D(QuadroE, 83, 2, indmod);
			}
		}

		DatiProspettoSoggetto datiProspetto = (DatiProspettoSoggetto) datiContabili;
		int col = ((DatiProspettoSoggetto)datiContabili).getNumColonna();

		// Oneri Non Abbattuti
		OnereNonAbbattutoSezVI onere = OnereNonAbbattutoSezVI.DONAZIONIGALLIERA;

		// On an advance run the code-2 total is replaced by the DONAZIONIGALLIERA field of module
		// 1, capped at that onere's limit for this prospetto.
		if (!isSaldo) {
			rigoCod2 = Math.min(L(QuadroE + onere.getCampo() + Codice.creaModulo(1)), onere.getLimite(datiProspetto));
		}

		// Row 38 allows one unit of tolerance; for example borsa 1000 + 200.4 + 99.3 rounds to
		// 1300.
		double comodo = Math.round(borsa + rigoCod1 + rigoCod2);

		String codice = creaCodiceQuadroMod1(38, col);
		inserisciCampo(codice, comodo);
		
		if (Math.abs(D(codice) - comodo) > tolleranza) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
		}
	}

	private void liquidaDetrazioniOneri_Sezione_V() {
		int col = ((DatiProspettoSoggetto)datiContabili).getNumColonna();
		String codice = creaCodiceQuadroMod1(37, col);
		String quadroE = getIdQuadro(QuadroContabile.QUADROE);

		CanoniDiLocazione cl = new CanoniDiLocazione(d, doc, quadroE, 71, 72);

		// CanoniDiLocazione computes the rent detractions from section E rows 71 and 72, given the
		// code of this column's row 137.
		double comodo = cl.calcolaDetrazioni(creaCodiceQuadroMod1(137, col));
		// The agricultural detraction is 19% of section E row 82 column 1, rounded and capped at
		// 1200: 5000 gives 950, while 8000 gives 1520, capped to 1200.
		double agricoli = Math.min(1200L, Math.round(D(quadroE, 82, 1) * 0.19));

		String data_nascita = "";
		DatiFrontespizio frontespizio = new DatiFrontespizio(doc);
		data_nascita = frontespizio.getDataNascita(soggetto);

		// Age defaults to 120 when the birth date is not exactly 8 characters; its last four
		// characters are taken as the year. Any age of 35 or more, including the default, removes
		// the agricultural part.
		int eta = 120;
		if (data_nascita.length() == 8) {
			eta = d.getInf().getAnnoRiferimento() - Util.valoreInt(data_nascita.substring(4, 8));
		}

		if (eta >= 35) {
			agricoli = 0;
		}

		comodo += agricoli;

		inserisciCampo(codice, comodo);
		// Compared after rounding, with a tolerance of 4 units.
		if (Math.abs(I(codice) - Math.round(comodo)) > 4) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), Math.round(comodo));
		}
	}

	private void liquidaDetrazioniLavoro(boolean isSaldo) {
		DatiProspettoSoggetto datiProspetto = (DatiProspettoSoggetto) datiContabili;
		int col = ((DatiProspettoSoggetto)datiContabili).getNumColonna();
		// Reference income for detractions is row 137 minus row 12, floored at zero: 18000 - 2000
		// gives 16000.
		long redditoDiRiferimento = L(137, col) - L(12, col);
		if (redditoDiRiferimento < 0) {
			redditoDiRiferimento = 0;
		}
		String quadroC = getIdQuadro(QuadroContabile.QUADROC);
		String data_nascita = "";
		DatiFrontespizio frontespizio = new DatiFrontespizio(doc);
		data_nascita = frontespizio.getDataNascita(soggetto);

		DatiAgevCampione datiCampione = new DatiAgevCampione(doc,soggetto);
		DatiLavoroDipAssimilati datiLavoroDipAssimilati = new DatiLavoroDipAssimilati(doc);
		
		// Each of the four qualifying income amounts from section C (permanent and fixed-term
		// employment, pension, orphans' pension) is turned into an abatement by DatiAgevCampione
		// before reaching DetrazioniLavoro.
		long importoAbbattimentoLavDipIndeter = datiCampione.calcImportoAbbattimento(datiLavoroDipAssimilati.calcImportoAgevolabileLavDipIndeter(quadroC));
		long importoAbbattimentoLavDipDeter = datiCampione.calcImportoAbbattimento(datiLavoroDipAssimilati.calcImportoAgevolabileLavDipDeter(quadroC));
		long importoAbbattimentoPensione = datiCampione.calcImportoAbbattimento(datiLavoroDipAssimilati.calcImportoAgevolabilePensione(quadroC));
		long importoAbbattimentoPensioneOrfani = datiCampione.calcImportoAbbattimento(datiLavoroDipAssimilati.calcImportoAgevolabilePensioneOrfani(quadroC));

		// DetrazioniLavoro writes from row 25 of this prospetto using section C row 5; the subject
		// type is passed plus one, so type 0 becomes 1.
		DetrazioniLavoro dl = new DetrazioniLavoro(d, doc, quadro, 25, redditoDiRiferimento, quadroC, 5,
				data_nascita, datiProspetto.calcSommaRedditi(),
				verificaCondizionePerDetrazioneAltriRedditi(isSaldo),
				verificaCondizionePerDetrazioneAssegnoConiuge(),
				(soggetto.getTipo()+1),
				importoAbbattimentoLavDipIndeter,
				importoAbbattimentoLavDipDeter,
				importoAbbattimentoPensione,
				importoAbbattimentoPensioneOrfani);
		dl.liquida();
	}

	private void liquidaFamiliariACarico() {
		String quadroFAC = getIdQuadro(QuadroContabile.QUADROP);
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		// Reads row 137 of column 2 - tipo: a type 0 subject reads column 2, a type 1 subject
		// reads column 1.
		double redditoComplessivo = D(137, 1 - soggetto.getTipo() + 1);
		long redditoDiRiferimento = L(137, col) - L(12, col);
		if (redditoDiRiferimento < 0) {
			redditoDiRiferimento = 0;
		}

		String codice = creaCodiceQuadroMod1(21, col);
		DatiFamiliariAcarico fac = new DatiFamiliariAcarico(doc, quadroFAC, true, redditoDiRiferimento);

		// detrazione coniuge a carico
		long detrazioneConiugeAcarico = fac.calcolaDetrazioneConiuge();
		// When that row 137 exceeds 2841 the spouse detraction in row 21 is forced to zero,
		// whatever DatiFamiliariAcarico computed.
		if (redditoComplessivo > 2841) {
			detrazioneConiugeAcarico = 0;
		}

		inserisciCampo(codice, detrazioneConiugeAcarico);
		if (Math.abs(L(codice) - detrazioneConiugeAcarico) > 1) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), detrazioneConiugeAcarico);
		}
		// For the declaring subject, warning 2708 is raised when both row 21 of this column and
		// row 21 of column 2 are positive.
		if (isSoggettoDichiarante() && L(codice) > 0 && L(21, 2) > 0) {
			DIA(d.getInf().CONFERMA, "2708", codice, "", "");
		}

		// figli a carico
		// detrazione figli a carico
		codice = creaCodiceQuadroMod1(22, col);
		// Index 0 of the children result goes to row 22 (tolerance 2) and index 1 to row 23
		// (tolerance 1).
		long[] detrFigliAcarico = fac.calcolaDetrazioneFigli();
		inserisciCampo(codice, detrFigliAcarico[0]);
		if (Math.abs(detrFigliAcarico[0] - L(codice)) > 2) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), detrFigliAcarico[0]);
		}

		// ulteriore detrazione per i figli
		codice = creaCodiceQuadroMod1(23, col);
		inserisciCampo(codice, detrFigliAcarico[1]);
		if (Math.abs(detrFigliAcarico[1] - L(codice)) > 1) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), detrFigliAcarico[1]);
		}

		// detrazione per altri familiari a carico
		codice = creaCodiceQuadroMod1(24, col);
		long detrAltri = fac.calcolaDetrazioneAltri();
		inserisciCampo(codice, detrAltri);
		if (Math.abs(detrAltri - L(codice)) > 2) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), detrAltri);
		}

	}

	/**
	 * Returns true when income other than employment is present. That covers section C rows 6 to 8
	 * with column 1 at 0, section D row 3, and section D row 5; on a balance run row 5 only counts
	 * when its column 1 is not 4. Amounts flagged with code 5 are totalled apart.
	 */
	private boolean verificaCondizionePerDetrazioneAltriRedditi(boolean isSaldo) {
		boolean detrAltriRedditi = false;
		long altriRedditiCampione = 0;
		long altriRedditi = 0;

		// Quadro C
		String quadroC = getIdQuadro(QuadroContabile.QUADROC);
		String quadroD = getIdQuadro(QuadroContabile.QUADROD);

		int numMaxMod = doc.getMaxModulo(quadroC);

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			for (int j = 6; j <= 8; j++) {
				long reddito = L(quadroC, j, 2, indmod);
				if (reddito > 0) {
					if (L(quadroC, j, 1, indmod) == 0) {
						detrAltriRedditi = true;
						if (I(quadroC, j, 3, indmod) == 5) {
							altriRedditiCampione += reddito;
						} else {
							altriRedditi += reddito;
						}
					}
				}
			}
		}

		numMaxMod = doc.getMaxModulo(quadroD);

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			long reddito = L(quadroD, 3, 2, indmod);
			if (reddito > 0) {
				detrAltriRedditi = true;
				if (I(quadroD, 3, 0, indmod) == 5) {
					altriRedditiCampione += reddito;
				} else {
					altriRedditi += reddito;
				}
			}
			reddito = L(quadroD, 5, 2, indmod);
			if (reddito > 0) {
				if (!isSaldo) {
					detrAltriRedditi = true;
				} else if (I(quadroD, 5, 1, indmod) != 4) {
					detrAltriRedditi = true;
				}
				if (I(quadroD, 5, 0, indmod) == 5) {
					altriRedditiCampione += reddito;
				} else {
					altriRedditi += reddito;
				}
			}
		}

		// When every such amount carries code 5 and their total fits within the two abatements,
		// the condition is cleared. For example 3000 of code-5 income against abatements of 2000 +
		// 1500 returns false.
		if (altriRedditi == 0 && altriRedditiCampione > 0) {
			DatiAgevCampione datiCampione = new DatiAgevCampione(doc, soggetto);
			if (altriRedditiCampione <= datiCampione.calcImportoAbbattimentoAltriRedditi()
					+ datiCampione.calcImportoAbbattimentoAssimilatiLavDip()) {
				detrAltriRedditi = false;
			}
		}

		return detrAltriRedditi;
	}

	/**
	 * Same scan as above, limited to section C rows 6 to 8 with column 1 equal to 1, checked
	 * against the spouse-allowance abatement instead.
	 */
	private boolean verificaCondizionePerDetrazioneAssegnoConiuge() {
		boolean detrAltriRedditi = false;
		long altriRedditiCampione = 0;
		long altriRedditi = 0;

		// Quadro C
		String quadroC = getIdQuadro(QuadroContabile.QUADROC);
		int numMaxMod = doc.getMaxModulo(quadroC);

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			for (int j = 6; j <= 8; j++) {
				long reddito = L(quadroC, j, 2, indmod);
				if (reddito > 0) {
					if (L(quadroC, j, 1, indmod) == 1) {
						detrAltriRedditi = true;
						if (I(quadroC, j, 3, indmod) == 5) {
							altriRedditiCampione += reddito;
						} else {
							altriRedditi += reddito;
						}
					}
				}
			}
		}
		if (altriRedditi == 0 && altriRedditiCampione > 0) {
			DatiAgevCampione datiCampione = new DatiAgevCampione(doc, soggetto);
			if (altriRedditiCampione <= datiCampione.calcImportoAbbattimentoAssegnoConiuge()) {
				detrAltriRedditi = false;
			}
		}

		return detrAltriRedditi;
	}

	/**
	 * Calcola l'importo della detrazione del rigo 28 e, nel rigo 136, il totale
	 * delle spese mediche rateizzate.
	 * 
	 * @return detrazione del rigo 28 e spese mediche rateizzate
	 */
	protected long[] calcolaRighi_28_136() {
		// Amounts are gathered at the 19% rate in detraz19 and converted to tax only at the end,
		// one rounding per rate.
		double detraz19 = 0;
		double totaleSpeseRateizzate = 0;
		long[] retValue = {0,0};
		boolean rateizzazione = false;
		String quadroE = getIdQuadro(QuadroContabile.QUADROE);
		double somma_netto_franchigia, totaleSpeseMediche;

		// spese mediche: importi dichiarati
		double dichiarato11 = D(quadroE, 1, 1);
		double dichiarato12 = D(quadroE, 1, 2);
		double dichiarato21 = D(quadroE, 2, 1);
		double dichiarato31 = D(quadroE, 3, 1);
		somma_netto_franchigia = dichiarato11 + dichiarato12 + dichiarato21;

		// The first three medical amounts are reduced together by a 129 deductible, floored at
		// zero, before E3c1 is added; for example 100 + 50 + 0 becomes 21.
		somma_netto_franchigia -= 129;
		if (somma_netto_franchigia < 0) {
			somma_netto_franchigia = 0;
		}
		totaleSpeseMediche = somma_netto_franchigia + dichiarato31;


		// rateizzazione solo se richiesta e se le spese superano 15494
		if ( (D(creaCodiceMod1(quadroE, 0,0)) != 0)
				&& ( (dichiarato11 + dichiarato12 + dichiarato21 + dichiarato31) > 15494 ) ) {
			totaleSpeseRateizzate = totaleSpeseMediche;
			rateizzazione = true;
		} else {
			totaleSpeseRateizzate = 0;
			rateizzazione = false;
		}

		detraz19 += (rateizzazione ? totaleSpeseMediche / 4 : totaleSpeseMediche);

		// rigo 5, rateizzabile
		double rata = 0;
		double dichiarato51 = D(creaCodiceMod1(quadroE, 5, 1));
		// Row 5 is counted in quarters when its column 0 flag is non-zero, otherwise in full.
		if ( D(creaCodiceMod1(quadroE, 5, 0)) != 0 ) {
			rata = dichiarato51 /4;
			detraz19 += rata;
		} else {
			detraz19 += dichiarato51;
		}

		// rigo 6 in quattro rate (moduli 1-3) e rigo 7
		detraz19 += (D(quadroE, 6, 1) / 4);
		detraz19 += (D(quadroE, 6, 1, 2) / 4);
		detraz19 += (D(quadroE, 6, 1, 3) / 4);
		detraz19 += D(quadroE, 7, 1); 

		int numMaxMod = doc.getMaxModulo(quadroE);
		double spesaRichiesta = 0;
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			Util.formNum(8, indmod);
			// Per module, row 4 column 1 is quartered when its column 0 is non-zero; row 14
			// columns 3 and 4 are added in full.
			spesaRichiesta = D(quadroE, 4, 1, indmod);
			if ( D(quadroE, 4, 0, indmod) != 0 ) {
				detraz19 += (spesaRichiesta / 4);
			} else {
				detraz19 += spesaRichiesta;
			}
			//attività sportive rateizzate
			detraz19 += (D(quadroE, 14, 3, indmod) + D(quadroE, 14, 4, indmod));
		}

		// calcola le altre detrazioni
		double [] detraz = calcolaImportoAltreDetrazioni(quadroE, numMaxMod);
		// The subclass's calcolaImportoAltreDetrazioni returns amounts indexed by rate percentage;
		// indexes 19, 26, 30 and 35 are used.
		detraz19 += detraz[19];

		int tolleranzaDetrazioni = 0;

		if (detraz19 > 0)
			tolleranzaDetrazioni = 3;
		
		// For example detraz19 = 1000 and detraz[26] = 500 give 190 + 130 = 320, with the 30% and
		// 35% terms at zero.
		retValue[0] = Math.round(detraz19 * 0.19) + Math.round(detraz[26] * 0.26) + Math.round(detraz[30] * 0.30) + Math.round(detraz[35] * 0.35);
		retValue[1] = Math.round(totaleSpeseRateizzate);

		// A tolerance of 3 is published under a key built from this column whenever any 19% amount
		// exists, otherwise 0.
		varGlob.scriviImporto("tolleranzapl028" + ((DatiProspettoSoggetto) datiContabili).getColonnaSoggetto(), tolleranzaDetrazioni);

		return retValue;
	}

	private double[] calcolaRighi_41_131() {
		double[] crediti = { 0, 0 };
		double A = 0, K = 0, creditoVenditaPrimaCasa = 0, residuo = 0;
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		String QuadroG = getIdQuadro(QuadroContabile.QUADROG);

		// The gross credit is G1c1 + G1c2 - G1c3, floored at zero; only detractions reduce the
		// capacity, since this is the first credit row.
		double Credito = D(QuadroG, 1, 1) + D(QuadroG, 1, 2) - 
				D(QuadroG, 1, 3);
		if (Credito < 0) {
			Credito = 0;
		}
		double rigo_16 = D(16, col);
		double tot = calcolaTotaleDetrazioni();

		A = rigo_16 - tot;
		if (A <= 0) {
			creditoVenditaPrimaCasa = 0;
			residuo = Credito;
		} else {
			K = A - Credito;
			if (K >= 0) {
				creditoVenditaPrimaCasa = Credito;
				residuo = 0;
			} else {
				creditoVenditaPrimaCasa = A;
				residuo = Credito - A;
			}
		}

		crediti[0] = creditoVenditaPrimaCasa;
		crediti[1] = residuo;
		return crediti;
	}

	private double[] calcolaRighi_42_132() {
		double[] crediti = { 0, 0 };
		double A = 0, Z = 0, creditoIncrementoOccupazione = 0, residuo = 0;
		String quadroG = getIdQuadro(QuadroContabile.QUADROG);
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		double Credito = D(quadroG, 7, 1) - D(quadroG, 7, 2);
		if (Credito < 0) {
			Credito = 0;
		}
		double rigo_16 = D(16, col);
		double tot = calcolaTotaleDetrazioni();
		// Row 41 is stored before this runs, and it reduces the capacity available for this
		// credit.
		tot += D(41, col);
		A = rigo_16 - tot;
		if (A <= 0) {
			creditoIncrementoOccupazione = 0;
			residuo = Credito;
		} else {
			Z = A - Credito;
			if (Z >= 0) {
				creditoIncrementoOccupazione = Credito;
				residuo = 0;
			} else {
				creditoIncrementoOccupazione = A;
				residuo = Credito - A;
			}
		}

		crediti[0] = creditoIncrementoOccupazione;
		crediti[1] = residuo;
		return crediti;
	}

	private double[] calcolaRighi_43_134() {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		double[] crediti = { 0, 0 };
		double A = 0, K = 0, Credito_Capiente = 0, residuo = 0, Credito = 0;
		double rigo_lorda;
		String quadroG = getIdQuadro(QuadroContabile.QUADROG);
		int numMaxMod = doc.getMaxModulo(quadroG);
		// Sums section G row 3 columns 4 plus 5 minus 6 over all modules.
		for(int indmod=1; indmod<= numMaxMod; indmod++) {
				Credito += D(quadroG, 3, 4, indmod) + 
					D(quadroG, 3, 5, indmod) - 
					D(quadroG, 3, 6, indmod);
		}
		if (Credito < 0) {
			Credito = 0;
		}

		rigo_lorda = D(16, col);
		double tot = calcolaTotaleDetrazioni();

		tot = tot + D(41, col) + D(42, col);
		A = rigo_lorda - tot;
		if (A <= 0) {
			Credito_Capiente = 0;
			residuo = Credito;
		} else {
			K = A - Credito;
			if (K >= 0) {
				Credito_Capiente = Credito;
				residuo = 0;
			} else {
				Credito_Capiente = A;
				residuo = Credito - A;
			}
		}
		crediti[0] = Credito_Capiente;
		crediti[1] = residuo;
		return crediti;
	}

	private double[] calcolaRighi_44_135() {
		double[] crediti = { 0, 0 };
		double A = 0, K = 0, Credito_Capiente = 0, residuo = 0, Credito = 0,rigo_lorda;
		double totCredito = 0;
		double totF24 = 0;  
		String quadroG = getIdQuadro(QuadroContabile.QUADROG);
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		
		int maxModulo = doc.getMaxModulo(quadroG);
		for(int i=1;i<=maxModulo;i++) {
			// Only modules whose section G row 15 column 1 is code 1 count here: amount in column
			// 2, minus F24 use in column 3.
			if (I(quadroG, 15, 1,i)  == 1) {
				totCredito += D(quadroG, 15, 2,i);
				totF24 +=  D(quadroG, 15, 3,i);
			}	
		}
		
		Credito = totCredito - totF24;
		if (Credito < 0) {
			Credito = 0;
		}

		rigo_lorda = D(16, col);
		double tot = calcolaTotaleDetrazioni();

		tot = tot + D(41, col) + D(42, col) + D(43, col);
		A = rigo_lorda - tot;
		if (A <= 0) {
			Credito_Capiente = 0;
			residuo = Credito;
		} else {
			K = A - Credito;
			if (K >= 0) {
				Credito_Capiente = Credito;
				residuo = 0;
			} else {
				Credito_Capiente = A;
				residuo = Credito - A;
			}
		}
		crediti[0] = Credito_Capiente;
		crediti[1] = residuo;
		return crediti;
	}

	/**
	 * Rows 34 to 36 are not part of this total.
	 */
	private double calcolaTotaleDetrazioni() {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		double tot = 0;
		for (int r = 21; r <= 33; r++) {
			tot += D(r, col);
		}
		for (int r = 37; r <= 40; r++) {
			tot += D(r, col);
		}
		return tot;
	}

	/**
	 * Returns two amounts. Index 0 is the unused part of row 37 and index 1 the part absorbed by
	 * gross tax after rows 21 to 27. With row 16 = 1000, those rows at 800 and row 37 = 500,
	 * capacity 200 gives {300, 200}; a capacity of 0 or less gives {500, 0}.
	 */
	private long[] calcolaResiduoDetrazioniRigo37() {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		String quadroD = getIdQuadro(QuadroContabile.QUADROD);	
		// Nessun residuo se il rigo 11 è zero e il quadro D contiene solo redditi esclusi
		if (L(11,col) != 0 ||
				(doc.dich.ricavaValoreDaQuadroRigaCol( quadroD + Codice.creaRiga(4) + Codice.creaColonna(4) ).size() > 0 &&
				!new DatiQuadroD(doc,quadroD).presenzaSoloSportiviNoImponibili() &&
				!new DatiQuadroD(doc,quadroD).presenzaSoloLocazioniCedolare() ) ||
				( doc.dich.ricavaValoreDaQuadroRigaCol( quadroD + Codice.creaRiga(5) + Codice.creaColonna(2) ).size() > 0 && 
				( doc.dich.ricavaValoreDaQuadroRigaCol( quadroD + Codice.creaRiga(5) + Codice.creaColonna(2)  ).size() == 0 ||
				!new DatiQuadroD(doc,quadroD).presenzaSoloNatanti()))) {

			long totale_detrazione_1 = 0; 
			long detrazioniInquilini = L(37, col);

			for (int r = 21; r <= 27; r++) {
				totale_detrazione_1 += D(r, col);
			}

			long capienza = L(16, col) - totale_detrazione_1;

			if (capienza <= 0) {
				return new long[] { detrazioniInquilini, 0 };
			} else if (capienza >= detrazioniInquilini) {
				return new long[] { 0, detrazioniInquilini };
			} else {
				return new long[] { detrazioniInquilini - capienza, capienza };
			}
		}
		return new long[] { 0, 0 };
	}

	private long calcolaResiduoDetrazioniRigoFigliAcarico() {
		String quadroD = getIdQuadro(QuadroContabile.QUADROD);
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		// Nessun residuo se il rigo 11 è zero e il quadro D contiene solo redditi esclusi
		if (L(11,col) != 0 ||
				(doc.dich.ricavaValoreDaQuadroRigaCol( quadroD + Codice.creaRiga(4) + Codice.creaColonna(4) ).size() > 0 &&
				!new DatiQuadroD(doc,quadroD).presenzaSoloSportiviNoImponibili() &&
				!new DatiQuadroD(doc,quadroD).presenzaSoloLocazioniCedolare() ) ||
				( doc.dich.ricavaValoreDaQuadroRigaCol( quadroD + Codice.creaRiga(5) + Codice.creaColonna(2) ).size() > 0 && 
				( doc.dich.ricavaValoreDaQuadroRigaCol( quadroD + Codice.creaRiga(5) + Codice.creaColonna(2)  ).size() == 0 ||
				!new DatiQuadroD(doc,quadroD).presenzaSoloNatanti()))) {

			long totale_detrazione_2 = 0;

			for (int r = 21; r <= 33; r++) {
				totale_detrazione_2 += D(r, col);
			}
			// Only the absorbed part of row 37 counts, in place of the full row 37.
			totale_detrazione_2 += calcolaResiduoDetrazioniRigo37()[1];
			for (int r = 38; r <= 40; r++) {
				totale_detrazione_2 += D(r, col);
			}

			// Here capacity is the excess of detractions over gross tax, and the residual is
			// capped by row 23. For example totals of 3000 against row 16 = 2500 give 500, and
			// with row 23 = 300 the method returns 300.
			long capienza = totale_detrazione_2 - L(16, col);
			long ulterioreDetrFigli = L(23, col);

			if (capienza <= 0) {
				return 0;
			} else if (capienza >= ulterioreDetrFigli) {
				return ulterioreDetrFigli;
			} else {
				return capienza;
			}
		}
		return 0;
	}

	public int liquidaPLEsclusione() {
		// Sized so indexes up to 139 fit; only 79 to 86 and 134 to 139 are set, the rest stay 0.
		int[] flagEsclusione = new int[140];
		int rc = 0;

		/* Utilizzo Cod Dich */
		flagEsclusione[79] = (int) varGlob.ricavaImporto("RecBDic");
		flagEsclusione[80] = (int) varGlob.ricavaImporto("RecBSost");
		flagEsclusione[81] = (int) varGlob.ricavaImporto("RecBTutore");
		flagEsclusione[82] = (int) varGlob.ricavaImporto("AD");
		flagEsclusione[83] = (int) varGlob.ricavaImporto("BD");
		flagEsclusione[84] = (int) varGlob.ricavaImporto("CD");
		flagEsclusione[85] = (int) varGlob.ricavaImporto("DD");
		flagEsclusione[86] = (int) varGlob.ricavaImporto("FD");
		flagEsclusione[134] = (int) varGlob.ricavaImporto("RecBCon");
		flagEsclusione[135] = (int) varGlob.ricavaImporto("AC");
		flagEsclusione[136] = (int) varGlob.ricavaImporto("BC");
		flagEsclusione[137] = (int) varGlob.ricavaImporto("CC");
		flagEsclusione[138] = (int) varGlob.ricavaImporto("DC");
		flagEsclusione[139] = (int) varGlob.ricavaImporto("FC");
		
		

		// The range string lists the same indexes filled above; controlloCodiciEclusione returns
		// rc as it received it, so the result depends only on Util.aggRc.
		rc = Util.aggRc(rc, controlloCodiciEclusione(rc, flagEsclusione, "79-86,134-139,"));

		return rc;

	}

	private int controlloCodiciEclusione(int rc, int[] flagEsclusione, String range) {
		int valori[] = Util.generaValoriDaRange(range);
		for (int i = 0; i < valori.length; i++) {
			// Field B followed by the index is checked against its flag. B = 1 with a flag below
			// 12 reports 1019 with expected "0", and B = 0 with a flag of exactly 12 reports
			// expected "1". Indexes of 100 or more are labelled with the last two digits, so 134
			// becomes "XXX34".
			if (I("B" + valori[i]) == 1 && flagEsclusione[valori[i]] < 12) {
				// B valorizzato ma mancanza di codici di esclusione
				DIA(d.getInf().WARNING_CONTROLLI, "1019", valori[i] < 100 ? ("XXB" + valori[i]) : "XXX" + valori[i] % 100, S("B" + valori[i]), "0");
			}
			if (I("B" + valori[i]) == 0 && flagEsclusione[valori[i]] == 12) {
				// Codici di esclusione valorizzati ma B non valorizzato (uguale a 1)
				DIA(d.getInf().WARNING_CONTROLLI, "1019", valori[i] < 100 ? ("XXB" + valori[i]) : "XXX" + valori[i] % 100, S("B" + valori[i]), "1");
			}
		}
		return rc;
	}

	/*
	 * Restituisce l'id del quadro del documento riferito al soggetto.
	 * 
	 * @param quadroDocumento - quadro documento
	 * 
	 * @return restituisce l'idQuadro
	 * 
	 */
	protected String getIdQuadro(QuadroDoc quadroDocumento) {
		// The section id depends on the subject, so the same QuadroDoc constant can give a
		// different id for each subject.
		return quadroDocumento.getValore(soggetto);
	}

	//###############################################################################################
	//REDDITI TERRENI
	//###############################################################################################

	protected abstract void liquidaTerreni();

	//###############################################################################################
	//REDDITI FABBRICATI
	//###############################################################################################


	protected abstract void liquidaFabbricati();

	//###############################################################################################
	//REDDITI LAVORO DIPENDENTE
	//###############################################################################################
	protected abstract void liquidaLavoroDip();
	
	protected abstract void liquidaAttivitaSportive();

	/**
	 * Income rows are filled in this order, land, buildings, employment, then other income; total
	 * income (row 11) is not computed here.
	 */
	public void liquidaRiepilogoRedditi() {
		liquidaTerreni();
		liquidaFabbricati();
		liquidaLavoroDip();
		liquidaAltriRedditi();
	}
	
	private void liquidaCreditiResidui() {
		// Row 58 = unused part of row 37 plus the extra children residual; a mismatch is blocking.
		long calcolato = calcolaResiduoDetrazioniRigo37()[0] + calcolaResiduoDetrazioniRigoFigliAcarico();
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		String codice = creaCodiceQuadroMod1(58, col);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}
	
	//ALTRI REDDITI
	protected void liquidaAltriRedditi() {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		String codice = creaCodiceQuadroMod1(5, col);
		String quadroD = getIdQuadro(QuadroContabile.QUADROD);
		int eta = new DatiFrontespizio(doc).calcolaEtaSoggetto(soggetto, d.getInf().getAnnoRiferimento());
		// The subclass computes gross other income from section D for the subject's age in the
		// reference year.
		long comodo = calcolaAltriRedditi(quadroD, eta);

		DatiAgevCampione datiAgevolazioneCampione = new DatiAgevCampione(doc, soggetto);

		long importoAbbattimento = datiAgevolazioneCampione.calcImportoAbbattimentoAttSportiveCampione();
		int tolleranza = 0;
		// Each of the three abatements that applies takes off its amount and adds one unit of
		// tolerance, so the check allows from 3 up to 6 units.
		if (importoAbbattimento > 0) {
			tolleranza++;
			comodo -= importoAbbattimento;
		}

		importoAbbattimento = datiAgevolazioneCampione.calcImportoAbbattimentoAltriRedditiConDetr();
		
		// The second abatement cannot exceed the total that DatiQuadroD gives for this income with
		// detractions.
		importoAbbattimento = Math.min(importoAbbattimento, new DatiQuadroD(doc,quadroD).calcTotaleAltriRedditiCampioneConDetr(eta) );
		
		if (importoAbbattimento > 0) {
			tolleranza++;
			comodo -= importoAbbattimento;
		}

		importoAbbattimento = datiAgevolazioneCampione.calcImportoAbbattimentoRedditiDiversi();
		if (importoAbbattimento > 0) {
			tolleranza++;
			comodo -= importoAbbattimento;
		}

		if (comodo < 0)
			comodo = 0;
		inserisciCampo(codice, comodo);

		if (Math.abs(L(codice) - comodo) > 3 + tolleranza)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
	}

	protected void liquidaAltriCrediti(boolean isSaldo) {
		String quadroG = getIdQuadro(QuadroContabile.QUADROG);
		int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		// Row 57 starts from section G row 2 column 1 and adds section G row 15 amounts with code
		// 2; codes other than 2, 3 and 4 are ignored.
		double calcolato = D(quadroG, 2, 1);
		double creditoApe = 0;
		
		double creditoSport = 0;
		double totaleSport = 0;
		
		double totaleAmianto = 0;
		double creditoAmianto = 0;

		int maxMod = doc.getMaxModulo(quadroG);

		for (int i = 1; i <= maxMod; i++) {
			int cod = I(quadroG, 15, 1, i);
			double importo = D(quadroG, 15, 2, i);
			switch (cod) {
				case 2:	// APE
					creditoApe += importo;
					break;
				case 3:	// ATTIVITA FISICHE SPORTIVE
					totaleSport += importo;
					break;
				case 4:	// RIMOZIONE AMIANTO
					totaleAmianto += importo;
					break;
				default: // ALTRO
					break;
			}
		}

		calcolato += creditoApe;

		String codiceRataSport = creaCodiceQuadroMod1(158, colonna);
		String codiceResiduoSport = creaCodiceQuadroMod1(154, colonna);
		String codiceRataAmianto = creaCodiceQuadroMod1(159, colonna);
		String codiceResiduoAmianto = creaCodiceQuadroMod1(155, colonna);
		String codice = creaCodiceQuadroMod1(57, colonna);

		// Sport and asbestos credits are each 65% of their total, capped at 20% of taxable income
		// and taken as thirds. With row 14 = 10000 the cap is 2000, and 900 of sport spending
		// gives 585, so an instalment of 195.
		double limite = D(14, colonna) * 0.2;
		long residuoSport = 0, residuoAmianto = 0;

		//PALESTRE (SPORT)
		creditoSport = Math.min(totaleSport * 0.65, limite);
		long rataCreditoSport = Math.round(creditoSport / 3);

		long capienza = calcolaCapienzaCreditoImposta(57);
		long importoRigo57Sport = 0;
		long importoRigo57Amianto = 0;
		if (capienza >= rataCreditoSport) {
			importoRigo57Sport = rataCreditoSport;
		} else {
			importoRigo57Sport = capienza;
			residuoSport = rataCreditoSport - capienza;
		}
		calcolato += importoRigo57Sport;

		//AMIANTO
		creditoAmianto = Math.min(totaleAmianto * 0.65, limite);
		long rataCreditoAmianto = Math.round(creditoAmianto / 3);

		// The asbestos instalment is absorbed only by capacity left after the sport instalment, so
		// sport takes precedence when tax is short.
		capienza -= importoRigo57Sport;
		if (capienza < 0)
			capienza = 0;
		if (capienza >= rataCreditoAmianto) {
			importoRigo57Amianto = rataCreditoAmianto;
		} else {
			importoRigo57Amianto = capienza;
			residuoAmianto = rataCreditoAmianto - capienza;
		}
		calcolato += importoRigo57Amianto;

		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);

		// Residual and instalment rows for sport (154, 158) and asbestos (155, 159) are written on
		// a balance run only.
		if (isSaldo) {
			inserisciCampo(codiceResiduoSport, residuoSport);
			controllaMoltiplicazione(codiceResiduoSport, residuoSport, d.getInf().CONFERMA);
			inserisciCampo(codiceRataSport, rataCreditoSport);
			controllaMoltiplicazione(codiceRataSport, rataCreditoSport, d.getInf().CONFERMA);
			inserisciCampo(codiceResiduoAmianto, residuoAmianto);
			controllaMoltiplicazione(codiceResiduoAmianto, residuoAmianto, d.getInf().CONFERMA);
			inserisciCampo(codiceRataAmianto, rataCreditoAmianto);
			controllaMoltiplicazione(codiceRataAmianto, rataCreditoAmianto, d.getInf().CONFERMA);
		}
	}

	protected long calcolaDeduzioneErogazioniLiberali() {
		String quadroE = getIdQuadro(QuadroContabile.QUADROE);
		int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		// The first section E row 36 amount is capped at 10% of row 137, rounded, and the second
		// is added in full. For example row 137 = 30000 caps 5000 to 3000, and adding 200 gives
		// 3200.
		long limiteDeducibile = Math.round(0.1 * D(137, colonna));
		return Math.min(L(quadroE, 36, 1), limiteDeducibile) + L(quadroE, 36, 2);
	}

	/* ###################################################################################### */
	/* ALTRI REDDITI */
	/* ###################################################################################### */
	protected abstract long calcolaAltriRedditi(String quadro, int eta);

	protected abstract void liquidaCalcoloIRPEFAltriDati1();

	/* ###################################################################################### */
	/* ONERI AMMESSI IN DIMINUZIONE DEL REDDITO COMPLESSIVO */
	/* ###################################################################################### */

	protected abstract void liquidaOneriDeducibili();

	/* ###################################################################################### */
	/* DETRAZIONI */
	/* ###################################################################################### */
	// Sezioni I

	protected abstract void liquidaDetrazioniOneri_Sezione_I();

	// Sezioni III e IV
	protected abstract void liquidaDetrazioniOneri_Sezione_III_IV();

	protected abstract void liquidaCreditoImpostaEstero(double[] aliquote);

	protected abstract void liquidaRitenute();


	protected abstract double[] calcolaImportoAltreDetrazioni(String quadroE, int numMaxMod);

}
