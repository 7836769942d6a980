/*
 * Computes and checks the tax summary rows for one subject of a 730 return. Each step derives a
 * row from other summary rows and from the return's sections, passes it to inserisciCampo, reads
 * the field back, and raises a DIA diagnostic when it differs by more than a tolerance. Rows are
 * addressed by number plus the subject's column, taken from the DatiProspettoSoggetto built in the
 * constructor. liquidaCalcoloIRPEFAltriDati2 fixes the order of the deduction and credit steps,
 * because later rows read values earlier steps wrote. Subclasses supply the section-specific steps
 * declared abstract at the end.
 */
package it.zallavo.entrate.sfe.mod73021.controllo.prospetto;

import it.zallavo.entrate.sco.calcolo2021.DatiFamiliariAcarico;
import it.zallavo.entrate.sco.calcolo2021.DatiLavoroDipAssimilati;
import it.zallavo.entrate.dic.common.v4.Globali;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.liquidatori2020.CanoniDiLocazione;
import it.zallavo.entrate.sco.pf2021.DeterminazioneUlterioreDetrazione;
import it.zallavo.entrate.sco.pf2020.DetrazioniLavoro;
import it.zallavo.entrate.sco.pf2020.ImpostaLorda;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Costanti730;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Lavoro;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiAgevCampione;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroD;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroE;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.QuadroDoc;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.IndexCasella;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.OneriDeducibili;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.OneriDetraibili;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.RigaProspetto;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.AltreSpese;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.IndexAnagrafica;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.OnereNonAbbattutoSezI;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.OnereNonAbbattutoSezVI;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroContabile;

public abstract class ProspettoSoggetto extends ControlloQuadro implements Costanti730, IndexCasella, RigaProspetto, OneriDetraibili, OneriDeducibili, Lavoro {

	public static final int CALC_SALDO = 0;
	public static final int CALC_ACCONTO = 1;

	/**
	 * Global store: liquidaPLEsclusione reads exclusion flags from it, and calcolaRighi_28_136
	 * writes a tolerance under a per-column key.
	 */
	protected Globali varGlob;
	/**
	 * Kept only so it can be passed to the subclass's liquidaCreditoImpostaEstero during
	 * liquidaCalcoloIRPEFAltriDati2.
	 */
	private double[] aliquote;

	/**
	 * The section ids below are resolved once per subject in the constructor. Lookups into another
	 * section pass one of them as their first argument.
	 */
	protected String id_fam;
	protected String id_terr;
	protected String id_fabbr;
	protected String id_lav_dip;
	protected String id_altri_redd;
	protected String id_oneri;
	protected String id_altri_dati;
	protected String id_crediti;
	protected String id_comp;
	protected String id_amm_cond;
	protected String id_ult;

	/**
	 * The DatiProspettoSoggetto built here becomes datiContabili in the parent. Every step casts
	 * it back to get the column number.
	 */
	public ProspettoSoggetto(Trace d, ContenutoDocumento doc, String idProspetto, Soggetto soggetto, Globali varGlob, double[] aliquote) {
		super(d, doc, idProspetto, new DatiProspettoSoggetto(doc, soggetto, idProspetto), soggetto);

		this.varGlob = varGlob;
		this.aliquote = aliquote;

		// getIdQuadro resolves each section for this subject, mapping sections P, A, B, C, D, E,
		// F, G, I, K and L onto these fields in that order.
		this.id_fam = getIdQuadro(QuadroContabile.QUADROP);
		this.id_terr = getIdQuadro(QuadroContabile.QUADROA);
		this.id_fabbr = getIdQuadro(QuadroContabile.QUADROB);
		this.id_lav_dip = getIdQuadro(QuadroContabile.QUADROC);
		this.id_altri_redd = getIdQuadro(QuadroContabile.QUADROD);
		this.id_oneri = getIdQuadro(QuadroContabile.QUADROE);
		this.id_altri_dati = getIdQuadro(QuadroContabile.QUADROF);
		this.id_crediti = getIdQuadro(QuadroContabile.QUADROG);
		this.id_comp = getIdQuadro(QuadroContabile.QUADROI);
		this.id_amm_cond = getIdQuadro(QuadroContabile.QUADROK);
		this.id_ult = getIdQuadro(QuadroContabile.QUADROL);
	}

	/**
	 * Sets the front-page module-count field to the highest module number used by any of this
	 * subject's sections. A warning 1019 is raised when the field's value then differs from the
	 * computed count.
	 */
	public void controlloNumeroModuliCompilati() {
		int max = 0;
		for (QuadroContabile q : QuadroContabile.values()) {
			max = Math.max(max, doc.getMaxModulo(getIdQuadro(q)));
		}

		int index = IndexAnagrafica.MAXMOD.getValue(soggetto);
		int defaultModulo = IndexAnagrafica.MAXMODDEFAULT.getValue(soggetto);

		// With 3 as the largest module in any section the field gets 3. If every section reports
		// 0, the MAXMODDEFAULT value for the subject is used instead.
		int calcolato = max > 0 ? max : defaultModulo;

		DatiFrontespizio datiFrontespizio = new DatiFrontespizio(doc);
		// The field code is fetched before writing, so the warning can name the field.
		String codice = datiFrontespizio.getCodiceCampo(index);
		datiFrontespizio.inserisciValore(String.valueOf(calcolato), index);
		if (calcolato != datiFrontespizio.I(index))
			DIA(d.getInf().WARNING_CONTROLLI, "1019", codice, datiFrontespizio.S(index), max);
	}

	/**
	 * Gathers income figures from summary rows and passes them, with target row 16 and this
	 * column, to ImpostaLorda, then runs its liquida.
	 */
	protected void liquidaImpostaLorda() {

		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		// Row 12 is added into the buildings income here and is also passed separately below as
		// deduzioneAbitazione.
		double reddFabbricati = D(3, col) + D(12, col);
		double reddTerreni = D(2, col) + D(1, col);

		// Row 6 minus the total that DatiQuadroD computes for section D.
		double reddCedolare = D(6, col) - new DatiQuadroD(doc, this.id_altri_redd).calcolaTotaleCedolare();

		double reddSportivi = D(15, col);

		double reddComplessivo = D(11, col);

		double deduzioneAbitazione = D(12, col);
		double redditoImponibile = D(14, col);
		//DETRAZIONI PENSIONI

		DatiLavoroDipAssimilati datiQuadroC = new DatiLavoroDipAssimilati(doc);

		// Pension income is reduced by two abatements and floored at zero. For example, 20000
		// minus 5000 minus 0 gives 15000, while abatements larger than the income give 0.
		long redditiDetrazionePensione = datiQuadroC.calcTotaleRedditiDetrazioniPensione(this.id_lav_dip);

		DatiAgevCampione datiCampione = new DatiAgevCampione(doc, soggetto);

		redditiDetrazionePensione = redditiDetrazionePensione - datiCampione.calcImportoAbbattimento(datiQuadroC.calcImportoAgevolabilePensione(this.id_lav_dip));
		redditiDetrazionePensione = redditiDetrazionePensione - datiCampione.calcImportoAbbattimentoPensioneOrfani();

		if (redditiDetrazionePensione < 0) {
			redditiDetrazionePensione = 0;
		}

		// The last argument is an integer read from section C, row 5, column 2.
		ImpostaLorda il = new ImpostaLorda(d, doc, quadro, 16, col, reddTerreni, reddFabbricati, reddCedolare, reddComplessivo, deduzioneAbitazione, redditoImponibile, reddSportivi, redditiDetrazionePensione, I(id_lav_dip, 5, 2));
		il.liquida();
	}

	/**
	 * Row 14 is row 11 minus rows 12 and 13, floored at zero, and a blocking 2118 is raised on
	 * mismatch. For example, 30000 − 1000 − 2500 = 26500; deductions above row 11 give 0.
	 */
	protected void liquidaRedditoImponibile() {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		String codice = creaCodiceQuadroMod1(14, col);

		double comodo = D(11, col) - D(12, col) - D(13, col);
		if (comodo < 0)
			comodo = 0;

		inserisciCampo(codice, comodo);
		if (D(codice) != comodo)
			DIA(d.getInf().BLOCCANTE_NO_BP, "2118", codice, S(codice), comodo);
	}

	/**
	 * Row 137 is row 11 plus the two amounts on this summary's row 6, module 1. The declarant uses
	 * columns A01 and B01; the other subject uses A02 and B02.
	 */
	protected void liquidaRedditoRiferimento() {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		String codice = creaCodiceQuadroMod1(137, col);

		String colCedolareOrd = "A01";
		String colCedolareAgev = "B01";
		if (!isSoggettoDichiarante()) {
			colCedolareOrd = "A02";
			colCedolareAgev = "B02";
		}

		// The row-6 code is assembled by hand here (quadro, row, column, module 1) rather than
		// through the row/column accessor, because the column is a lettered code.
		String quadroRigaCedolare = quadro + Codice.creaRiga(6);
		long comodoLong = L(11, col) + L(quadroRigaCedolare + colCedolareOrd + Codice.creaModulo(1)) + L(quadroRigaCedolare + colCedolareAgev + Codice.creaModulo(1));

		inserisciCampo(codice, comodoLong);
		if (L(codice) != comodoLong)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), comodoLong);
	}

	/**
	 * Row 11 is the income sum from DatiProspettoSoggetto plus row 7. The LSU incomes from section
	 * C are removed when lsuConcorre returns false for that sum.
	 */
	protected void liquidaRedditoComplessivo() {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		DatiProspettoSoggetto datiProspetto = ((DatiProspettoSoggetto) this.datiContabili);
		String codice = creaCodiceQuadroMod1(11, col);
		long sommaRedditi = datiProspetto.calcSommaRedditi();

		DatiLavoroDipAssimilati datiLavoro = new DatiLavoroDipAssimilati(doc);

		long redditiLsu = datiLavoro.calcTotaleRedditiLsu(this.id_lav_dip);
		long retValue = sommaRedditi + L(7, col);
		// For example, a sum of 18000, row 7 at 500 and 3000 of LSU income that does not concur
		// give 18000 + 500 − 3000 = 15500.
		if (!datiLavoro.lsuConcorre(sommaRedditi, redditiLsu)) {
			retValue = retValue - redditiLsu;
		}

		inserisciCampo(codice, retValue);
		if (L(codice) != retValue)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), retValue);
	}

	/**
	 * Order matters here. Rows 21 to 25 and 34 are written before the expense sections. Credits 41
	 * to 45 each read the rows before them. Row 48 totals them. Row 50 reads row 48. Credits 51 to
	 * 57 use what is left of row 50, and row 60 closes the sequence.
	 */
	public void liquidaCalcoloIRPEFAltriDati2(boolean isSaldo) {
		DatiProspettoSoggetto datiProspetto = ((DatiProspettoSoggetto) this.datiContabili);
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		long comodo = 0;

		liquidaFamiliariACarico();
		liquidaDetrazioniLavoro(isSaldo);
		liquidaUlterioreDetrazione();

		if (d.getInf().ASSISTENZA && isSaldo) {
			DatiQuadroE datiQuadroE = new DatiQuadroE(doc, id_oneri);
			datiQuadroE.aggiornaOneriSezione(OnereNonAbbattutoSezI.values(), datiProspetto, 8, 10);
		}

		liquidaDetrazioniOneri_Sezione_I();
		liquidaDetrazioniOneri_Sezione_III_IV();
		liquidaDetrazioniOneri_Sezione_V();
		// The same update for section VI (row 83) runs just before
		// liquidaDetrazioniOneri_Sezione_VI, which reads row 83.
		if (d.getInf().ASSISTENZA && isSaldo) {
			DatiQuadroE datiQuadroE = new DatiQuadroE(doc, id_oneri);
			datiQuadroE.aggiornaOneriSezione(OnereNonAbbattutoSezVI.values(), datiProspetto, 83, 83);
		}

		liquidaDetrazioniOneri_Sezione_VI(isSaldo);

		liquidaCreditoImpostaRiacquistoPrimaCasa(isSaldo);
		liquidaCreditoImpostaIncrementoOccupazione(isSaldo);
		liquidaCreditoImpostaAnticipazioneFondiPensione(isSaldo);
		liquidaCreditoImpostaMediazioni(isSaldo);
		liquidaCreditoImpostaNegoziazione(isSaldo);

		// Row 48 must follow rows 41 to 45 because it sums them, and liquidaImpostaNetta reads row
		// 48.
		liquidaTotaleDetrazioniECrediti();

		liquidaImpostaNetta();

		// Credits 51 onward are each capped against row 50 minus the rows already written before
		// them, so swapping these calls changes which credit gets absorbed.
		liquidaCreditoAltriImmmSismaAbruzzo();
		liquidaCreditoAbitazioneSismaAbruzzo(isSaldo);
		liquidaCreditoImpostaEstero(aliquote);

		liquidaCreditoImpostaErogazioniCultura(isSaldo);
		liquidaCreditoImpostaErogazioniScuola(isSaldo);

		liquidaCreditoImpostaVideosorveglianza(isSaldo);
		liquidaAltriCrediti(isSaldo);
		liquidaCreditiResidui();

		liquidaRitenute();

		// Row 60 is row 50 minus the sum of rows 51 to 59. For example, 5000 − 1200 = 3800; a
		// negative result is not floored.
		String codice = creaCodiceQuadroMod1(60, col);
		long totale = datiProspetto.calcolaTotaleRighe(51, 59);
		comodo = L(50, col) - totale;
		inserisciCampo(codice, comodo);
		if (D(codice) != comodo)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), comodo);
	}

	/**
	 * Computes the abatements on fixed-term and open-ended employment income. It then runs
	 * DeterminazioneUlterioreDetrazione with target row 34, rows 11 + 6, row 7 and the income sum.
	 */
	private void liquidaUlterioreDetrazione() {
		DatiProspettoSoggetto datiProspetto = ((DatiProspettoSoggetto) this.datiContabili);
		DatiLavoroDipAssimilati lavoroDip = new DatiLavoroDipAssimilati(doc);
		DatiAgevCampione datiCampione = new DatiAgevCampione(doc, soggetto);

		long importoAbbattimentoLavDipIndeter = datiCampione.calcImportoAbbattimento(lavoroDip.calcImportoAgevolabileLavDipIndeter(this.id_lav_dip));
		long importoAbbattimentoLavDipDeter = datiCampione.calcImportoAbbattimento(lavoroDip.calcImportoAgevolabileLavDipDeter(this.id_lav_dip));

		long sommaRedditi = datiProspetto.calcSommaRedditi();

		int colonna = datiProspetto.getNumColonna();

		DeterminazioneUlterioreDetrazione ud = new DeterminazioneUlterioreDetrazione(d, doc, id_amm_cond, Codice.crea(quadro, 34, colonna), id_lav_dip, 5, L(11, colonna) + L(6, colonna), L(7, colonna), sommaRedditi, 0L, importoAbbattimentoLavDipDeter, importoAbbattimentoLavDipIndeter);
		ud.liquida();
	}

	/**
	 * Row 54 takes a credit equal to the lesser of 65% of section G row 9 column 1 and 15% of row
	 * 14, spread over three instalments. Carried amounts from columns 2, 3 and 4 are added, and
	 * the total is capped by the capacity left for row 54.
	 */
	private void liquidaCreditoImpostaErogazioniCultura(boolean isSaldo) {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		String codiceErogazioni = creaCodiceMod1(id_crediti, 9, 1);

		// For example, 9000 × 0.65 = 5850 against a limit of 0.15 × 30000 = 4500. The minimum is
		// 4500 and the instalment is 1500.
		double creditoErogazioni = 0.65 * L(codiceErogazioni);
		double limiteCredito = 0.15 * L(14, col);

		double creditoArtBonus = Math.min(creditoErogazioni, limiteCredito);

		long rataCredito = Math.round(creditoArtBonus / 3);

		// Colonne delle rate: 1-2 per il dichiarante, 3-4 per l'altro soggetto
		int a1 = isSoggettoDichiarante() ? 2 : 4;
		// a1 receives the current-year instalment and a2 the previous year's.
		int a2 = isSoggettoDichiarante() ? 1 : 3;

		String codiceRataAnno = creaCodiceQuadroMod1(160, a1);
		String codiceRataAnnoPrec = creaCodiceQuadroMod1(160, a2);
		long rataAnnoPrec = L(id_crediti, 9, 3);

		long capienza = calcolaCapienzaCreditoImposta(54);
		String codiceCreditoImposta = creaCodiceQuadroMod1(54, col);
		String codiceResiduo = creaCodiceQuadroMod1(130, col);

		long creditoImposta = 0;
		long residuo = 0;
		// With the 1500 instalment, zero carried columns and a capacity of 1000, row 54 gets 1000
		// and row 130 gets a residual of 500.
		long totaleCredito = rataCredito + L(id_crediti, 9, 2) + rataAnnoPrec + L(id_crediti, 9, 4);

		if (capienza >= totaleCredito) {
			creditoImposta = totaleCredito;
		} else {
			creditoImposta = capienza;
			residuo = totaleCredito - capienza;
		}

		inserisciCampo(codiceCreditoImposta, creditoImposta);
		controllaMoltiplicazione(codiceCreditoImposta, creditoImposta, d.getInf().CONFERMA);
		// The bound uses the uncapped 65% amount, not the one limited by row 14, plus the carried
		// columns.
		controllaMinoreUguale(codiceCreditoImposta, creditoErogazioni + L(id_crediti, 9, 2) + rataAnnoPrec + L(id_crediti, 9, 4), d.getInf().BLOCCANTE_NO_BP, "1027");

		// Residuals and instalment rows are written only when computing the balance.
		if (isSaldo) {
			inserisciCampo(codiceResiduo, residuo);
			controllaMoltiplicazione(codiceResiduo, residuo, d.getInf().CONFERMA);

			inserisciCampo(codiceRataAnno, rataCredito);
			controllaMoltiplicazione(codiceRataAnno, rataCredito, d.getInf().CONFERMA);
			inserisciCampo(codiceRataAnnoPrec, rataAnnoPrec);
			if (L(codiceRataAnnoPrec) != rataAnnoPrec)
				DIA(d.getInf().CONFERMA, "1018", codiceRataAnnoPrec, S(codiceRataAnnoPrec), rataAnnoPrec);
		}
	}

	/**
	 * Row 55 takes one third of 50% of section G row 10 column 1, plus column 2, capped by the
	 * capacity left for row 55; any excess goes to row 150 for the balance. For example, 3000
	 * gives 500. With capacity 200, row 55 gets 200 and the residual is 300.
	 */
	private void liquidaCreditoImpostaErogazioniScuola(boolean isSaldo) {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		String codiceErogazioni = creaCodiceMod1(id_crediti, 10, 1);

		double creditoErogazioni = 0.5 * L(codiceErogazioni);

		long creditoScuola = Math.round((creditoErogazioni / 3)) + L(id_crediti, 10, 2);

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
	 * Capacity for a credit row is row 50 minus rows 51 up to the row before it, floored at zero.
	 * For row 54 with row 50 = 2000 and rows 51–53 = 300, 0 and 500, the capacity is 1200. Those
	 * rows must already have been written.
	 */
	private long calcolaCapienzaCreditoImposta(int rigaCreditoImposta) {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		long retValue = L(50, col);
		for (int i = 51; i < rigaCreditoImposta; i++) {
			retValue -= L(i, col);
		}

		return retValue < 0 ? 0 : retValue;
	}

	/**
	 * Row 52 sums, over every section G module, row 5 column 3 divided by 20 and rounded, then
	 * adds row 5 column 4. It caps the total at the capacity for row 52, and the excess goes to
	 * row 133 in balance mode.
	 */
	private void liquidaCreditoAbitazioneSismaAbruzzo(boolean isSaldo) {

		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		int numMaxMod = doc.getMaxModulo(id_crediti);
		long totCreditoAbruzzoCasa = 0;

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			// Rounded per module, so 40000 in column 3 contributes 2000.
			totCreditoAbruzzoCasa += Math.round(D(id_crediti, 5, 3, indmod) / 20);
		}
		totCreditoAbruzzoCasa += D(id_crediti, 5, 4);

		long capienza = calcolaCapienzaCreditoImposta(52);

		// Each module adds one rounding, so the allowed difference equals the module count. It is
		// reset to zero for the row set exactly: row 133 when capacity covers the total, and row
		// 52 when it does not.
		int tolleranza52 = numMaxMod;
		int tolleranza133 = numMaxMod;

		long PL052 = 0;
		long PL133 = 0;

		//se capiente		
		if (capienza >= totCreditoAbruzzoCasa) {
			PL052 = totCreditoAbruzzoCasa;
			PL133 = 0;
			tolleranza133 = 0;
		} else {
			PL052 = capienza;
			PL133 = totCreditoAbruzzoCasa - capienza;
			tolleranza52 = 0;
		}

		if (PL133 < 0) PL133 = 0;

		String codice = creaCodiceQuadroMod1(52, col);
		inserisciCampo(codice, PL052);
		if (Math.abs(I(codice) - PL052) > tolleranza52)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), PL052);

		if (isSaldo) {
			codice = creaCodiceQuadroMod1(133, col);
			inserisciCampo(codice, PL133);
			if (Math.abs(I(codice) - PL133) > tolleranza133)
				DIA(d.getInf().CONFERMA, "1018", codice, S(codice), PL133);
		}

	}

	/**
	 * Row 51 sums, over section G modules, row 6 column 5 divided by the instalment count in
	 * column 4. It caps the sum at row 50 itself, not at a computed capacity.
	 */
	private void liquidaCreditoAltriImmmSismaAbruzzo() {

		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		int numMaxMod = doc.getMaxModulo(id_crediti);
		int totCreditoAbruzzoAltri = 0;

		int rate = 0;

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			rate = I(id_crediti, 6, 4, indmod);
			// Only counts of 5 or 10 contribute, so a zero count never reaches the division.
			if (rate == 5 || rate == 10) {
				totCreditoAbruzzoAltri += Math.round(D(id_crediti, 6, 5, indmod) / rate);
			}
		}

		long impostaNetta = I(50, col);
		// For example, 30000 over 10 instalments gives 3000. With row 50 at 2000, row 51 gets 2000
		// and the tolerance is 0, because the value was capped.
		double comodo = Math.min(totCreditoAbruzzoAltri, impostaNetta);

		int tolleranza = totCreditoAbruzzoAltri > impostaNetta ? 0 : numMaxMod;

		String codice = creaCodiceQuadroMod1(51, col);
		inserisciCampo(codice, comodo);
		// A declared value below the computed one gets one extra unit of tolerance.
		if (I(codice) < comodo)
			tolleranza++;
		if (Math.abs(I(codice) - comodo) > tolleranza)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
	}

	/**
	 * Row 50 is row 16 minus row 48, floored at zero, then reduced by half of the share tied to
	 * campione income (campione net income over row 11).
	 */
	private void liquidaImpostaNetta() {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		String codice = creaCodiceQuadroMod1(50, col);

		long impostaNetta = 0;

		DatiAgevCampione datiAgevCampione = new DatiAgevCampione(doc, this.soggetto);
		long totRedditiCampioneNetto = datiAgevCampione.calcTotaleRedditiCampioneNetto();

		long redditoComplessivo = L(11, col);

		// A blocking 2608 is raised when campione income exceeds row 11, but the computation still
		// continues.
		if (totRedditiCampioneNetto > redditoComplessivo) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "2608", quadro, "", "");
		}

		// When row 11 is zero or negative, row 50 stays 0 and the ratio is never divided by zero.
		if (redditoComplessivo > 0L) {
			double percImpostaCampione = totRedditiCampioneNetto / (double) redditoComplessivo;
			long impostaNettaAnteAgev = L(16, col) - L(48, col);
			impostaNettaAnteAgev = impostaNettaAnteAgev < 0 ? 0 : impostaNettaAnteAgev;
			// For example, 10000 − 2000 = 8000, and a ratio of 6000/24000 = 0.25 gives 2000
			// eligible. Half of that, 1000, is removed, leaving 7000.
			double impostaAgevolabile = impostaNettaAnteAgev * percImpostaCampione;
			double riduzioneImposta = impostaAgevolabile * 0.5;
			impostaNetta = Math.round(impostaNettaAnteAgev - riduzioneImposta);
			impostaNetta = impostaNetta < 0 ? 0 : impostaNetta;
		}

		inserisciCampo(codice, impostaNetta);
		if (L(codice) != impostaNetta)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1018", codice, S(codice), impostaNetta);

	}

	/**
	 * Row 48 is the deduction total (rows 21–34 and 37–40) plus credit rows 41 to 45, checked with
	 * a blocking 2836.
	 */
	private void liquidaTotaleDetrazioniECrediti() {

		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		String codice = creaCodiceQuadroMod1(48, col);

		double tot = calcolaTotaleDetrazioni();

		for (int i = 41; i <= 45; i++) {
			tot = tot + D(i, col);
		}

		inserisciCampo(codice, tot);
		if (D(codice) != tot)
			DIA(d.getInf().BLOCCANTE_NO_BP, "2836", codice, S(codice), tot);
	}

	/**
	 * Writes row 44 and, for the balance, residual row 135 from calcolaRighi_44_135; mismatches
	 * give a confirmation 2118.
	 */
	private void liquidaCreditoImpostaMediazioni(boolean isSaldo) {
		double[] comodo2 = calcolaRighi_44_135();

		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		String codice = creaCodiceQuadroMod1(44, col);
		inserisciCampo(codice, comodo2[0]);
		if (D(codice) != comodo2[0])
			DIA(d.getInf().CONFERMA, "2118", codice, S(codice), comodo2[0]);

		if (isSaldo) {
			codice = creaCodiceQuadroMod1(135, col);
			inserisciCampo(codice, comodo2[1]);
			if (D(codice) != comodo2[1])
				DIA(d.getInf().CONFERMA, "2118", codice, S(codice), comodo2[1]);
		}
	}

	/**
	 * Row 45 takes the section G row 11 credit (columns 1 + 2 − 3 over all modules, floored at
	 * zero). It is limited by row 16 minus the deduction total and rows 41 to 44, and the rest
	 * goes to row 151.
	 */
	private void liquidaCreditoImpostaNegoziazione(boolean isSaldo) {
		double A = 0;
		double K = 0;
		double creditoCapiente = 0;
		double residuo = 0;

		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		double credito = 0;
		int numMaxMod = doc.getMaxModulo(id_crediti);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			credito = credito + D(id_crediti, 11, 1, indmod) + D(id_crediti, 11, 2, indmod) - D(id_crediti, 11, 3, indmod);
		}

		if (credito < 0) {
			credito = 0;
		}

		double tot = calcolaTotaleDetrazioni();

		for (int r = 41; r <= 44; r++) {
			tot += D(r, col);
		}

		// For example, row 16 at 5000 and deductions plus credits of 4600 leave 400. A credit of
		// 700 then splits into 400 and a residual of 300.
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

		String codice = creaCodiceQuadroMod1(45, col);
		inserisciCampo(codice, creditoCapiente);
		if (D(codice) != creditoCapiente)
			DIA(d.getInf().CONFERMA, "2118", codice, S(codice), creditoCapiente);

		if (isSaldo) {
			codice = creaCodiceQuadroMod1(151, col);
			inserisciCampo(codice, residuo);
			if (D(codice) != residuo)
				DIA(d.getInf().CONFERMA, "2118", codice, S(codice), residuo);
		}
	}

	/**
	 * Row 56 takes section G row 12 column 1 minus column 3, floored at zero and capped by the
	 * capacity for row 56; the excess goes to row 152.
	 */
	private void liquidaCreditoImpostaVideosorveglianza(boolean isSaldo) {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		long creditoRichiesto = Math.max(L(id_crediti, 12, 1) - L(id_crediti, 12, 3), 0L);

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

	/**
	 * Writes row 43 and, for the balance, residual row 134 from calcolaRighi_43_134.
	 */
	private void liquidaCreditoImpostaAnticipazioneFondiPensione(boolean isSaldo) {
		double[] comodo2 = calcolaRighi_43_134();

		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		String codice = creaCodiceQuadroMod1(43, col);
		inserisciCampo(codice, comodo2[0]);
		if (D(codice) != comodo2[0])
			DIA(d.getInf().CONFERMA, "2118", codice, S(codice), comodo2[0]);

		if (isSaldo) {
			codice = creaCodiceQuadroMod1(134, col);
			inserisciCampo(codice, comodo2[1]);
			if (D(codice) != comodo2[1])
				DIA(d.getInf().CONFERMA, "2118", codice, S(codice), comodo2[1]);
		}
	}

	/**
	 * For the balance, the declared row 42 is first tested against section G row 7 column 1 minus
	 * column 2, floored at zero. This runs before the row is written, so it sees the declared
	 * value, and exceeding it is blocking 1027.
	 */
	private void liquidaCreditoImpostaIncrementoOccupazione(boolean isSaldo) {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		String codice = creaCodiceQuadroMod1(42, col);

		if (isSaldo) {
			double comodo = D(id_crediti, 7, 1) - D(id_crediti, 7, 2);
			if (comodo < 0)
				comodo = 0;
			if (D(codice) > comodo)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), comodo);
		}

		// Row 42 is then set to the part of the credit absorbed by tax, and row 132 to the rest.
		double[] comodo2 = calcolaRighi_42_132();

		inserisciCampo(codice, comodo2[0]);
		if (D(codice) != comodo2[0])
			DIA(d.getInf().BLOCCANTE_NO_BP, "2118", codice, S(codice), comodo2[0]);

		if (isSaldo) {
			codice = creaCodiceQuadroMod1(132, col);
			inserisciCampo(codice, comodo2[1]);
			if (D(codice) != comodo2[1])
				DIA(d.getInf().CONFERMA, "2118", codice, S(codice), comodo2[1]);
		}
	}

	/**
	 * For the balance, row 41 is first written with the uncapped credit (section G row 1 columns 1
	 * + 2 − 3, floored at zero) and checked. It is then written again with the capped value from
	 * calcolaRighi_41_131.
	 */
	private void liquidaCreditoImpostaRiacquistoPrimaCasa(boolean isSaldo) {
		double[] comodo2 = new double[] { 0, 0 };

		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		String codice = creaCodiceQuadroMod1(41, col);

		if (isSaldo) {
			double comodo = (D(id_crediti, 1, 1) + D(id_crediti, 1, 2)) - D(id_crediti, 1, 3);
			if (comodo < 0)
				comodo = 0;

			inserisciCampo(codice, comodo);
			if (D(codice) > comodo)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), comodo);
		}

		comodo2 = calcolaRighi_41_131();
		inserisciCampo(codice, comodo2[0]);
		if (D(codice) != comodo2[0])
			DIA(d.getInf().BLOCCANTE_NO_BP, "2118", codice, S(codice), comodo2[0]);

		if (isSaldo) {
			codice = creaCodiceQuadroMod1(131, col);
			inserisciCampo(codice, comodo2[1]);
			if (D(codice) != comodo2[1])
				DIA(d.getInf().CONFERMA, "2118", codice, S(codice), comodo2[1]);
		}
	}

	/**
	 * Row 38 is an income-scaled amount plus the section E row 83 amounts, grouped by the code in
	 * column 1. Codes 1 and 3 go to one sum and code 2 to the other; other codes are skipped. The
	 * check allows a tolerance of 1.
	 */
	private void liquidaDetrazioniOneri_Sezione_VI(boolean isSaldo) {
		int tolleranza = 1;
		double rigoCod1 = 0;
		double rigoCod2 = 0;
		double detrazioneDaRapportare = 0;

		int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		// Only when section E row 81 column 1 is 1. Reference income at most 120000 gives 1000,
		// between 120000 and 240000 a linear share, and from 240000 upward 0.
		if (D(id_oneri, 81, 1) == 1) {
			long redditoRiferimento = L(137, colonna) - L(12, colonna);

			if (redditoRiferimento <= 120000) {
				detrazioneDaRapportare = 1000;
			} else if (redditoRiferimento > 120000 && redditoRiferimento < 240000) {
				// Long arithmetic truncates before Math.round. For 180000 the result is 60000 ×
				// 1000 / 120000 = 500; for 130001 it is 109999000 / 120000, which truncates to
				// 916.
				detrazioneDaRapportare = Math.round((240000L - redditoRiferimento) * 1000L / 120000L);
			}

		}

		int numMaxMod = doc.getMaxModulo(id_oneri);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			if (D(id_oneri, 83, 1, indmod) == 1 || D(id_oneri, 83, 1, indmod) == 3) {
				rigoCod1 += D(id_oneri, 83, 2, indmod);
			}
			if (D(id_oneri, 83, 1, indmod) == 2) {
				rigoCod2 += D(id_oneri, 83, 2, indmod);
			}
		}

		DatiProspettoSoggetto datiProspetto = (DatiProspettoSoggetto) this.datiContabili;
		OnereNonAbbattutoSezVI onere = OnereNonAbbattutoSezVI.DONAZIONIGALLIERA;

		// For the advance, the code-2 sum is replaced by the DONAZIONIGALLIERA field in module 1,
		// capped at that item's limit for this summary.
		if (!isSaldo) {
			rigoCod2 = Math.min(L(id_oneri + onere.getCampo() + Codice.creaModulo(1)), onere.getLimite(datiProspetto));
		}

		double comodo = Math.round(detrazioneDaRapportare + rigoCod1 + rigoCod2);

		String codice = creaCodiceQuadroMod1(38, colonna);
		inserisciCampo(codice, comodo);
		if (Math.abs(D(codice) - comodo) > tolleranza)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
	}

	/**
	 * Row 37 adds the CanoniDiLocazione deduction (section E rows 71 and 72, measured against row
	 * 137) to an amount of 19% of section E row 82 column 1. That second amount is capped at 1200
	 * and kept only for subjects under 35.
	 */
	private void liquidaDetrazioniOneri_Sezione_V() {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		String codice = creaCodiceQuadroMod1(37, col);

		CanoniDiLocazione cl = new CanoniDiLocazione(d, doc, id_oneri, 71, 72);
		double comodo = cl.calcolaDetrazioni(creaCodiceQuadroMod1(137, col));

		// For example, 5000 gives 950, while 7000 gives 1330, which is capped to 1200.
		double agricoli = Math.min(1200L, Math.round(D(id_oneri, 82, 1) * 0.19));

		String data_nascita = "";

		DatiFrontespizio frontespizio = new DatiFrontespizio(doc);
		data_nascita = frontespizio.getDataNascita(soggetto);

		int eta = 120;

		// Characters 5 to 8 of an eight-character birth date are taken as the year. Any other
		// length leaves the age at 120, which drops the amount.
		if (data_nascita.length() == 8) {
			eta = d.getInf().getAnnoRiferimento() - Util.valoreInt(data_nascita.substring(4, 8));
		}

		if (eta >= 35) {
			agricoli = 0;
		}

		comodo += agricoli;
		inserisciCampo(codice, comodo);
		// The check uses a tolerance of 4 against the rounded value.
		if (Math.abs(I(codice) - Math.round(comodo)) > 4)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), Math.round(comodo));
	}

	/**
	 * Passes the reference income (row 137 minus row 12, floored at zero), four abatements, the
	 * birth date, the income sum and two eligibility flags to DetrazioniLavoro with target row 25.
	 */
	private void liquidaDetrazioniLavoro(boolean isSaldo) {
		DatiProspettoSoggetto datiProspetto = ((DatiProspettoSoggetto) this.datiContabili);
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		long redditoDiRiferimento = L(137, col) - L(12, col);
		if (redditoDiRiferimento < 0) {
			redditoDiRiferimento = 0;
		}

		DatiFrontespizio frontespizio = new DatiFrontespizio(doc);
		String data_nascita = frontespizio.getDataNascita(soggetto);

		DatiAgevCampione datiCampione = new DatiAgevCampione(doc, soggetto);
		DatiLavoroDipAssimilati datiLavoroDipAssimilati = new DatiLavoroDipAssimilati(doc);

		long importoAbbattimentoLavDipIndeter = datiCampione.calcImportoAbbattimento(datiLavoroDipAssimilati.calcImportoAgevolabileLavDipIndeter(this.id_lav_dip));
		long importoAbbattimentoLavDipDeter = datiCampione.calcImportoAbbattimento(datiLavoroDipAssimilati.calcImportoAgevolabileLavDipDeter(this.id_lav_dip));
		long importoAbbattimentoPensione = datiCampione.calcImportoAbbattimento(datiLavoroDipAssimilati.calcImportoAgevolabilePensione(this.id_lav_dip));
		long importoAbbattimentoPensioneOrfani = datiCampione.calcImportoAbbattimento(datiLavoroDipAssimilati.calcImportoAgevolabilePensioneOrfani(this.id_lav_dip));

		DetrazioniLavoro dl = new DetrazioniLavoro(d, doc, quadro, 25, redditoDiRiferimento, this.id_lav_dip, 5, data_nascita, datiProspetto.calcSommaRedditi(), verificaCondizionePerDetrazioneAltriRedditi(isSaldo), verificaCondizionePerDetrazioneAssegnoConiuge(), soggetto.getTipo() + 1, importoAbbattimentoLavDipIndeter, importoAbbattimentoLavDipDeter, importoAbbattimentoPensione, importoAbbattimentoPensioneOrfani);
		dl.liquida();

		// These checks read rows 25 to 27 after dl.liquida(), and flag anything above 1880 as
		// blocking 1027.
		if (L(25, col) > 1880) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", creaCodiceQuadroMod1(25, col), S(25, col), 1880L);
		}

		if (L(26, col) > 1880) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", creaCodiceQuadroMod1(26, col), S(26, col), 1880L);
		}

		if (L(27, col) > 1880) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", creaCodiceQuadroMod1(27, col), S(27, col), 1880L);
		}
	}

	/**
	 * Writes rows 21 to 24 from DatiFamiliariAcarico built on section P and the reference income.
	 * Row 21 is zeroed when the other column's row 137 exceeds 2841.
	 */
	private void liquidaFamiliariACarico() {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		// 1 − tipo + 1 picks the other column: tipo 0 reads column 2 and tipo 1 reads column 1.
		double redditoComplessivo = D(137, 1 - soggetto.getTipo() + 1);
		long redditoDiRiferimento = L(137, col) - L(12, col);

		if (redditoDiRiferimento < 0) {
			redditoDiRiferimento = 0;
		}

		String codice = creaCodiceQuadroMod1(21, col);

		DatiFamiliariAcarico fac = new DatiFamiliariAcarico(doc, id_fam, true, redditoDiRiferimento);
		long detrazioneConiugeAcarico = fac.calcolaDetrazioneConiuge();

		if (redditoComplessivo > 2841)
			detrazioneConiugeAcarico = 0;

		inserisciCampo(codice, detrazioneConiugeAcarico);
		if (Math.abs(L(codice) - detrazioneConiugeAcarico) > 1)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), detrazioneConiugeAcarico);

		// Raised only from the declarant's side, when both columns carry an amount on row 21.
		if (this.isSoggettoDichiarante() && L(codice) > 0 && L(21, 2) > 0)
			DIA(d.getInf().CONFERMA, "2708", codice, "", "");

		// A row 21 value above 800 is blocking 1027.
		if (L(codice) > 800)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice, S(codice), 800L);

		codice = creaCodiceQuadroMod1(22, col);
		// Element 0 feeds row 22 (tolerance 2) and element 1 feeds row 23 (tolerance 1).
		long[] detrFigliAcarico = fac.calcolaDetrazioneFigli();
		inserisciCampo(codice, detrFigliAcarico[0]);
		if (Math.abs(detrFigliAcarico[0] - L(codice)) > 2)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), detrFigliAcarico[0]);

		codice = creaCodiceQuadroMod1(23, col);
		inserisciCampo(codice, detrFigliAcarico[1]);
		if (Math.abs(detrFigliAcarico[1] - L(codice)) > 1)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), detrFigliAcarico[1]);

		codice = creaCodiceQuadroMod1(24, col);
		long detrAltri = fac.calcolaDetrazioneAltri();
		inserisciCampo(codice, detrAltri);
		if (Math.abs(detrAltri - L(codice)) > 2)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), detrAltri);
	}

	/**
	 * Returns true when qualifying other income exists. Qualifying income is section C rows 6–8
	 * with column 2 positive and column 1 equal to 0, or section D rows 3 or 5 with column 2
	 * positive. For the balance, a section D row 5 whose column 1 is 4 does not set the flag.
	 */
	private boolean verificaCondizionePerDetrazioneAltriRedditi(boolean isSaldo) {
		boolean detrAltriRedditi = false;
		long altriRedditiCampione = 0;
		long altriRedditi = 0;

		int numMaxMod = doc.getMaxModulo(id_lav_dip);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			for (int j = 6; j <= 8; j++) {
				long reddito = L(id_lav_dip, j, 2, indmod);
				if (reddito > 0 && L(id_lav_dip, j, 1, indmod) == 0) {
					detrAltriRedditi = true;
					// Code 5 in the type column marks campione income, which is kept apart so it
					// can be offset by its abatements below.
					if (I(id_lav_dip, j, 3, indmod) == 5) {
						altriRedditiCampione += reddito;
					} else {
						altriRedditi += reddito;
					}
				}
			}
		}

		numMaxMod = doc.getMaxModulo(id_altri_redd);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			long reddito = L(id_altri_redd, 3, 2, indmod);
			if (reddito > 0) {
				detrAltriRedditi = true;
				if (I(id_altri_redd, 3, 0, indmod) == 5) {
					altriRedditiCampione += reddito;
				} else {
					altriRedditi += reddito;
				}
			}

			reddito = L(id_altri_redd, 5, 2, indmod);
			if (reddito > 0) {
				if (!isSaldo) {
					detrAltriRedditi = true;
				} else {
					if (I(id_altri_redd, 5, 1, indmod) != 4) {
						detrAltriRedditi = true;
					}
				}
				if (I(id_altri_redd, 5, 0, indmod) == 5) {
					altriRedditiCampione += reddito;
				} else {
					altriRedditi += reddito;
				}
			}
		}

		// When only campione income exists and its total fits within the two abatements, the flag
		// is cleared. For example, 4000 against 3000 + 1500 gives false.
		if (altriRedditi == 0 && altriRedditiCampione > 0) {
			DatiAgevCampione datiCampione = new DatiAgevCampione(doc, soggetto);

			if (altriRedditiCampione <= datiCampione.calcImportoAbbattimentoAltriRedditi() + datiCampione.calcImportoAbbattimentoAssimilatiLavDip()) {
				detrAltriRedditi = false;
			}
		}

		return detrAltriRedditi;
	}

	/**
	 * Works like the check above, but counts section C rows 6–8 whose column 1 is 1, and compares
	 * campione income with the spouse-allowance abatement.
	 */
	private boolean verificaCondizionePerDetrazioneAssegnoConiuge() {
		boolean detrAltriRedditi = false;
		long altriRedditiCampione = 0;
		long altriRedditi = 0;

		int numMaxMod = doc.getMaxModulo(id_lav_dip);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			for (int j = 6; j <= 8; j++) {
				long reddito = L(id_lav_dip, j, 2, indmod);
				if (reddito > 0 && L(id_lav_dip, j, 1, indmod) == 1) {
					detrAltriRedditi = true;
					if (I(id_lav_dip, j, 3, indmod) == 5) {
						altriRedditiCampione += reddito;
					} else {
						altriRedditi += reddito;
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
	 * Returns the 19%-type deduction amount in element 0 and the medical spending split into
	 * instalments in element 1. It also stores a tolerance of 4 under tolleranzapl028 plus the
	 * column when any 19% base exists, and 0 otherwise.
	 */
	protected long[] calcolaRighi_28_136() {
		double detraz19 = 0;
		double detraz19DaRapportare = 0;

		double rata = 0;
		double totaleSpeseRateizzate = 0;

		long[] retValue = new long[] { 0, 0 };

		double[] detraz;
		double[] detrazDaRapportare;

		int tolleranzaDetrazioni;

		boolean rateizzazione = false;

		double dichiarato11 = D(id_oneri, 1, 1);
		double dichiarato12 = D(id_oneri, 1, 2);
		double dichiarato21 = D(id_oneri, 2, 1);
		double dichiarato31 = D(id_oneri, 3, 1);

		// Section E rows 1 and 2 are reduced by 129 and floored at zero before row 3 is added. For
		// example, 100 + 50 + 30 − 129 = 51, plus 20 gives 71.
		double somma_netto_franchigia = dichiarato11 + dichiarato12 + dichiarato21 - 129;

		if (somma_netto_franchigia < 0) {
			somma_netto_franchigia = 0;
		}

		double totaleSpeseMediche = somma_netto_franchigia + dichiarato31;

		// When the section E instalment flag is set and the gross total exceeds 15494, only a
		// quarter enters this year and the whole amount is returned in element 1.
		if (D(creaCodiceMod1(id_oneri, 0, 0)) != 0 && dichiarato11 + dichiarato12 + dichiarato21 + dichiarato31 > 15494) {
			totaleSpeseRateizzate = totaleSpeseMediche;
			rateizzazione = true;
		} else {
			totaleSpeseRateizzate = 0;
			rateizzazione = false;
		}

		detraz19 += rateizzazione ? totaleSpeseMediche / 4 : totaleSpeseMediche;

		rata = 0;
		double dichiarato51 = D(creaCodiceMod1(id_oneri, 5, 1));
		if (D(creaCodiceMod1(id_oneri, 5, 0)) != 0) {
			rata = dichiarato51 / 4;
			detraz19 += rata;
		} else {
			detraz19 += dichiarato51;
		}

		// Row 6 is taken in quarters from three reads, the last two from modules 2 and 3; row 7
		// counts in full.
		detraz19 += D(id_oneri, 6, 1) / 4 + D(id_oneri, 6, 1, 2) / 4 + D(id_oneri, 6, 1, 3) / 4 + D(id_oneri, 7, 1);

		int numMaxMod = doc.getMaxModulo(id_oneri);
		double spesaRichiesta = 0;
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			Util.formNum(8, indmod);
			// Section E row 4 counts one quarter per module when that module's flag column is set.
			// Columns 3 and 4 of row 14 go into the income-scaled base.
			spesaRichiesta = D(id_oneri, 4, 1, indmod);
			if (D(id_oneri, 4, 0, indmod) != 0) {
				detraz19 += spesaRichiesta / 4;
			} else {
				detraz19 += spesaRichiesta;
			}

			detraz19DaRapportare += D(id_oneri, 14, 3, indmod) + D(id_oneri, 14, 4, indmod);
		}

		// Indexed by percentage, of which 19, 26, 30, 35 and 90 are used.
		detraz = new double[100];
		detrazDaRapportare = new double[100];

		calcolaImportoAltreDetrazioni(id_oneri, numMaxMod, detraz, detrazDaRapportare);

		detraz19DaRapportare += detrazDaRapportare[19];

		// detrazioni da rapportare al reddito: 19%, 26% e 90%
		double totaleDetrazDaRapportare = (detraz19DaRapportare * 0.19) + detrazDaRapportare[26] * 0.26 + detrazDaRapportare[90] * 0.9;

		long detrazDaRapportareSpettante = Math.round(totaleDetrazDaRapportare);

		int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		long redditoRiferimento = L(137, colonna) - L(12, colonna);

		// Between 120000 and 240000 the scaled total shrinks linearly: 1900 at 180000 gives 60000
		// × 1900 / 120000 = 950. From 240000 upward it is 0.
		if (redditoRiferimento > 120000 && redditoRiferimento < 240000) {
			detrazDaRapportareSpettante = Math.round((240000 - redditoRiferimento) * totaleDetrazDaRapportare / (double) 120000);
		} else if (redditoRiferimento >= 240000) {
			detrazDaRapportareSpettante = 0;
		}

		detraz19 += detraz[19];

		tolleranzaDetrazioni = 0;
		if (detraz19 > 0) {
			tolleranzaDetrazioni = 4;
		}

		// Each rate is rounded separately before summing.
		retValue[0] = Math.round(detraz19 * 0.19) + Math.round(detraz[26] * 0.26) + Math.round(detraz[30] * 0.30) + Math.round(detraz[35] * 0.35) + detrazDaRapportareSpettante;

		retValue[1] = Math.round(totaleSpeseRateizzate);

		varGlob.scriviImporto("tolleranzapl028" + ((DatiProspettoSoggetto) datiContabili).getColonnaSoggetto(), tolleranzaDetrazioni);

		return retValue;
	}

	/**
	 * Splits the section G row 1 credit (columns 1 + 2 − 3, floored at zero) into the part covered
	 * by row 16 minus the deduction total, and the residual.
	 */
	private double[] calcolaRighi_41_131() {
		double[] crediti = new double[] { 0, 0 };

		double A = 0;
		double K = 0;
		double creditoVenditaPrimaCasa = 0;
		double residuo = 0;

		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		double Credito = D(id_crediti, 1, 1) + D(id_crediti, 1, 2) - D(id_crediti, 1, 3);

		if (Credito < 0) {
			Credito = 0;
		}

		double rigo_16 = D(16, col);

		double tot = calcolaTotaleDetrazioni();

		// For example, 5000 − 4200 = 800 available, so a credit of 1000 gives 800 and a residual
		// of 200. With none available, all 1000 is residual.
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

	/**
	 * Same split for section G row 7 columns 1 − 2, with row 41 also subtracted from the available
	 * tax.
	 */
	private double[] calcolaRighi_42_132() {
		double[] crediti = new double[] { 0, 0 };

		double A = 0;
		double Z = 0;
		double creditoIncrementoOccupazione = 0;
		double residuo = 0;

		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		double Credito = D(id_crediti, 7, 1) - D(id_crediti, 7, 2);

		if (Credito < 0) {
			Credito = 0;
		}

		double rigo_16 = D(16, col);
		double tot = calcolaTotaleDetrazioni();

		tot = tot + D(41, col);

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

	/**
	 * Same split for section G row 3 columns 4 + 5 − 6 summed over modules, after rows 41 and 42.
	 */
	private double[] calcolaRighi_43_134() {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		double[] crediti = new double[] { 0, 0 };

		double A = 0;
		double K = 0;
		double Credito_Capiente = 0;
		double residuo = 0;

		double Credito = 0;

		int numMaxMod = doc.getMaxModulo(id_crediti);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			Credito += D(id_crediti, 3, 4, indmod) + D(id_crediti, 3, 5, indmod) - D(id_crediti, 3, 6, indmod);
		}

		if (Credito < 0) {
			Credito = 0;
		}

		double rigo_lorda = D(16, col);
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

	/**
	 * Same split for section G row 15, counting only modules whose column 1 is 1 (column 2 minus
	 * column 3), after rows 41 to 43.
	 */
	private double[] calcolaRighi_44_135() {
		double[] crediti = new double[] { 0, 0 };

		double A = 0;
		double K = 0;
		double Credito_Capiente = 0;
		double residuo = 0;

		double Credito = 0;
		double totCredito = 0;
		double totF24 = 0;

		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		int maxModulo = doc.getMaxModulo(id_crediti);
		for (int i = 1; i <= maxModulo; i++) {
			if (I(id_crediti, 15, 1, i) == 1) {
				totCredito += D(id_crediti, 15, 2, i);
				totF24 += D(id_crediti, 15, 3, i);
			}
		}

		Credito = totCredito - totF24;
		if (Credito < 0) {
			Credito = 0;
		}

		double rigo_lorda = D(16, col);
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
	 * Sums deduction rows 21–34 and 37–40; rows 35 and 36 are not included.
	 */
	private double calcolaTotaleDetrazioni() {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		double tot = 0;
		for (int r = 21; r <= 34; r++) {
			tot += D(r, col);
		}

		for (int r = 37; r <= 40; r++) {
			tot += D(r, col);
		}

		return tot;
	}

	/**
	 * Returns the unused and used parts of row 37, in that order, measured against row 16 minus
	 * rows 21 to 27.
	 */
	private long[] calcolaResiduoDetrazioniRigo37() {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		// With row 11 at zero, and section D row 4 column 4 absent or covered by the three
		// presence checks, and row 5 column 2 absent or only boats, both parts are 0.
		if (L(11, col) == 0 && (doc.dich.ricavaValoreDaQuadroRigaCol(id_altri_redd + Codice.creaRiga(4) + Codice.creaColonna(4)).size() == 0 || new DatiQuadroD(doc, id_altri_redd).presenzaSoloSportiviNoImponibili() || new DatiQuadroD(doc, id_altri_redd).presenzaSoloLocazioniCedolare())
				&& (doc.dich.ricavaValoreDaQuadroRigaCol(id_altri_redd + Codice.creaRiga(5) + Codice.creaColonna(2)).size() == 0 || (doc.dich.ricavaValoreDaQuadroRigaCol(id_altri_redd + Codice.creaRiga(5) + Codice.creaColonna(2)).size() > 0 && new DatiQuadroD(doc, id_altri_redd).presenzaSoloNatanti()))) {
			return new long[] { 0, 0 };
		}

		long totale_detrazione_1 = 0;

		long detrazioniInquilini = L(37, col);

		for (int r = 21; r <= 27; r++) {
			totale_detrazione_1 += D(r, col);
		}

		long capienza = L(16, col) - totale_detrazione_1;

		if (capienza <= 0)
			return new long[] { detrazioniInquilini, 0 };

		// For example, row 16 at 1000 and rows 21–27 at 700 leave 300, so a row 37 of 500 returns
		// {200, 300}.
		if (capienza >= detrazioniInquilini) {
			return new long[] { 0, detrazioniInquilini };
		}

		return new long[] { detrazioniInquilini - capienza, capienza };
	}

	/**
	 * Returns how much of row 23 exceeds row 16. It adds rows 21–34, the used part of row 37 and
	 * rows 38–40, subtracts row 16, and caps the result at row 23.
	 */
	private long calcolaResiduoDetrazioniRigoFigliAcarico() {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		if (L(11, col) == 0 && (doc.dich.ricavaValoreDaQuadroRigaCol(id_altri_redd + Codice.creaRiga(4) + Codice.creaColonna(4)).size() == 0 || new DatiQuadroD(doc, id_altri_redd).presenzaSoloSportiviNoImponibili() || new DatiQuadroD(doc, id_altri_redd).presenzaSoloLocazioniCedolare())
				&& (doc.dich.ricavaValoreDaQuadroRigaCol(id_altri_redd + Codice.creaRiga(5) + Codice.creaColonna(2)).size() == 0 || (doc.dich.ricavaValoreDaQuadroRigaCol(id_altri_redd + Codice.creaRiga(5) + Codice.creaColonna(2)).size() > 0 && new DatiQuadroD(doc, id_altri_redd).presenzaSoloNatanti()))) {
			return 0;
		}

		long totale_detrazione_2 = 0;

		for (int r = 21; r <= 34; r++) {
			totale_detrazione_2 += D(r, col);
		}

		totale_detrazione_2 += calcolaResiduoDetrazioniRigo37()[1];

		for (int r = 38; r <= 40; r++) {
			totale_detrazione_2 += D(r, col);
		}

		long capienza = totale_detrazione_2 - L(16, col);

		long ulterioreDetrFigli = L(23, col);

		// For example, 3000 − 2500 = 500 against a row 23 of 800 returns 500; a result of zero or
		// below returns 0.
		if (capienza <= 0)
			return 0;

		if (capienza >= ulterioreDetrFigli) {
			return ulterioreDetrFigli;
		}

		return capienza;
	}

	/**
	 * Loads exclusion flags from the global store into slots indexed by box number and compares
	 * them with boxes 79–86 and 134–139.
	 */
	public int liquidaPLEsclusione() {
		int[] flagEsclusione = new int[140];

		int rc = 0;

		// inserisco i flag di esclusione negli indici del vettore; il valore 12 vale TRUE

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

		rc = Util.aggRc(rc, controlloCodiciEclusione(rc, flagEsclusione, "79-86,134-139,"));

		return rc;
	}

	/**
	 * Warns 1019 when box B<n> is 1 but the flag is under 12, or when the box is 0 but the flag is
	 * 12. Numbers of 100 and up are reported as XXX plus the last two digits, so 134 becomes
	 * XXX34. rc is returned as received.
	 */
	private int controlloCodiciEclusione(int rc, int[] flagEsclusione, String range) {
		int[] valori = Util.generaValoriDaRange(range);

		for (int i = 0; i < valori.length; i++) {
			if (I("B" + valori[i]) == 1 && flagEsclusione[valori[i]] < 12) {
				DIA(d.getInf().WARNING_CONTROLLI, "1019", valori[i] < 100 ? "XXB" + valori[i] : "XXX" + (valori[i] % 100), S("B" + valori[i]), "0");
			}

			if (I("B" + valori[i]) == 0 && flagEsclusione[valori[i]] == 12) {
				DIA(d.getInf().WARNING_CONTROLLI, "1019", valori[i] < 100 ? "XXB" + valori[i] : "XXX" + (valori[i] % 100), S("B" + valori[i]), "1");
			}
		}
		return rc;
	}

	/**
	 * Section ids depend on the subject, so each subject gets its own set.
	 */
	protected String getIdQuadro(QuadroDoc quadroDocumento) {
		return quadroDocumento.getValore(soggetto);
	}

	/**
	 * Runs the subclass's land, buildings and employment steps, then the shared other-income step.
	 */
	public void liquidaRiepilogoRedditi() {
		liquidaTerreni();
		liquidaFabbricati();
		liquidaLavoroDip();

		liquidaAltriRedditi();
	}

	/**
	 * Row 58 is the unused part of row 37 plus the child-deduction excess. It is checked to be no
	 * more than rows 23 + 37, as blocking 1027.
	 */
	private void liquidaCreditiResidui() {

		long calcolato = calcolaResiduoDetrazioniRigo37()[0] + calcolaResiduoDetrazioniRigoFigliAcarico();

		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();
		String codice = creaCodiceQuadroMod1(58, col);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().CONFERMA);
		controllaMinoreUguale(codice, D(23, col) + D(37, col), d.getInf().BLOCCANTE_NO_BP, "1027");
	}

	/**
	 * Row 5 is the subclass's other-income amount, reduced by up to three campione abatements.
	 * Each applied abatement adds 1 to a base tolerance of 3.
	 */
	protected void liquidaAltriRedditi() {
		int col = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		String codice = creaCodiceQuadroMod1(5, col);

		int eta = new DatiFrontespizio(doc).calcolaEtaSoggetto(soggetto, d.getInf().getAnnoRiferimento());
		long comodo = calcolaAltriRedditi(id_altri_redd, eta);

		DatiAgevCampione datiAgevolazioneCampione = new DatiAgevCampione(doc, soggetto);

		long importoAbbattimento = datiAgevolazioneCampione.calcImportoAbbattimentoAttSportiveCampione();
		int tolleranza = 0;
		if (importoAbbattimento > 0) {
			tolleranza++;
			comodo -= importoAbbattimento;
		}

		importoAbbattimento = datiAgevolazioneCampione.calcImportoAbbattimentoAltriRedditiConDetr();
		// The second abatement is capped by section D's campione total for the subject's age.
		importoAbbattimento = Math.min(importoAbbattimento, new DatiQuadroD(doc, id_altri_redd).calcTotaleAltriRedditiCampioneConDetr(eta));
		if (importoAbbattimento > 0) {
			tolleranza++;
			comodo -= importoAbbattimento;
		}

		importoAbbattimento = datiAgevolazioneCampione.calcImportoAbbattimentoRedditiDiversi();
		if (importoAbbattimento > 0) {
			tolleranza++;
			comodo -= importoAbbattimento;
		}

		// For example, 10000 − 800 − 1200 − 0 = 8000 with a tolerance of 5; a negative result
		// becomes 0.
		if (comodo < 0)
			comodo = 0;

		inserisciCampo(codice, comodo);

		if (Math.abs(L(codice) - comodo) > 3 + tolleranza)
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), comodo);
	}

	/**
	 * Row 57 is section G row 2 column 1 plus the section G row 15 items by code in column 1. Code
	 * 2 is added directly. Codes 3, 4 and 5 share one capacity, used in that order, and their
	 * excesses go to rows 154, 155 and 156.
	 */
	protected void liquidaAltriCrediti(boolean isSaldo) {
		int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		double calcolato = D(id_crediti, 2, 1);

		double creditoApe = 0;
		double creditoSport = 0;
		double totaleSport = 0;
		double totaleAmianto = 0;
		double creditoAmianto = 0;
		long totaleResiduoSport = 0;
		long totaleRataPrecSport = 0;
		long totaleMonopattini = 0;

		int maxMod = doc.getMaxModulo(id_crediti);
		for (int i = 1; i <= maxMod; i++) {
			int cod = I(id_crediti, 15, 1, i);
			double importo = D(id_crediti, 15, 2, i);
			// Codes other than 2 to 5 are ignored here.
			switch (cod) {
				case 2:
					creditoApe += importo;
					break;
				case 3:
					totaleSport += importo;
					totaleResiduoSport += L(id_crediti, 15, 3, i);
					totaleRataPrecSport += L(id_crediti, 15, 4, i);
					break;
				case 4:
					totaleAmianto += importo;
					break;
				case 5:
					totaleMonopattini += importo;
					break;
			}
		}

		// These amounts are added without touching the capacity used below.
		calcolato += creditoApe;

		// Colonne delle rate: 1-2 per il dichiarante, 3-4 per l'altro soggetto
		int a1 = isSoggettoDichiarante() ? 2 : 4;
		int a2 = isSoggettoDichiarante() ? 1 : 3;

		String codiceRataSportAnno = creaCodiceQuadroMod1(158, a1);
		String codiceRataSportAnnoPrec = creaCodiceQuadroMod1(158, a2);

		String codiceResiduoSport = creaCodiceQuadroMod1(154, colonna);
		String codiceRataAmianto = creaCodiceQuadroMod1(159, colonna);
		String codiceResiduoAmianto = creaCodiceQuadroMod1(155, colonna);
		String codiceResiduoMonopattini = creaCodiceQuadroMod1(156, colonna);

		String codice = creaCodiceQuadroMod1(57, colonna);

		// Both the code 3 and code 4 credits are limited to 20% of row 14.
		double limite = D(14, colonna) * 0.2;

		long residuoSport = 0;
		long residuoAmianto = 0;
		long residuoMonopattini = 0;

		// For example, 6000 × 0.65 = 3900 within a limit of 20% of 25000 = 5000, so the yearly
		// instalment is 1300.
		creditoSport = Math.min(totaleSport * 0.65, limite);
		long rataCreditoSport = Math.round(creditoSport / 3);

		long capienza = calcolaCapienzaCreditoImposta(57);

		long importoRigo57Sport = 0;
		long importoRigo57Amianto = 0;
		long importoRigo57Monopattini = 0;

		// The code 3 share also carries its residual (column 3) and previous instalment (column
		// 4).
		long totaleCreditoSport = rataCreditoSport + totaleResiduoSport + totaleRataPrecSport;

		if (capienza >= totaleCreditoSport) {
			importoRigo57Sport = totaleCreditoSport;
		} else {
			importoRigo57Sport = capienza;
			residuoSport = totaleCreditoSport - capienza;
		}
		calcolato += importoRigo57Sport;

		// For code 4 only the instalment competes for what code 3 leaves.
		creditoAmianto = Math.min(totaleAmianto * 0.65, limite);
		long rataCreditoAmianto = Math.round(creditoAmianto / 3);
		// Aggiorna capienza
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

		capienza -= importoRigo57Amianto;
		if (capienza < 0)
			capienza = 0;

		// Code 5 is taken in full, without a rate or limit, against what remains.
		if (capienza >= totaleMonopattini) {
			importoRigo57Monopattini = totaleMonopattini;
		} else {
			importoRigo57Monopattini = capienza;
			residuoMonopattini = totaleMonopattini - capienza;
		}
		calcolato += importoRigo57Monopattini;

		inserisciCampo(codice, calcolato);
		// Unlike the other credit rows, a mismatch on row 57 is blocking.
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// Instalments and residuals go to columns and rows that exist only in the balance.
		if (isSaldo) {
			inserisciCampo(codiceResiduoSport, residuoSport);
			controllaMoltiplicazione(codiceResiduoSport, residuoSport, d.getInf().CONFERMA);
			inserisciCampo(codiceRataSportAnnoPrec, totaleRataPrecSport);
			controllaMoltiplicazione(codiceRataSportAnnoPrec, totaleRataPrecSport, d.getInf().CONFERMA);

			inserisciCampo(codiceRataSportAnno, rataCreditoSport);
			controllaMoltiplicazione(codiceRataSportAnno, rataCreditoSport, d.getInf().CONFERMA);
			inserisciCampo(codiceResiduoAmianto, residuoAmianto);
			controllaMoltiplicazione(codiceResiduoAmianto, residuoAmianto, d.getInf().CONFERMA);
			inserisciCampo(codiceRataAmianto, rataCreditoAmianto);
			controllaMoltiplicazione(codiceRataAmianto, rataCreditoAmianto, d.getInf().CONFERMA);
			inserisciCampo(codiceResiduoMonopattini, residuoMonopattini);
			controllaMoltiplicazione(codiceResiduoMonopattini, residuoMonopattini, d.getInf().CONFERMA);
		}
	}

	/**
	 * The first section E row 36 amount is capped at 10% of row 137, and columns 2 and 3 are added
	 * in full. For example, 5000 against 40000 gives 4000 plus the other two.
	 */
	protected long calcolaDeduzioneErogazioniLiberali() {
		int colonna = ((DatiProspettoSoggetto) datiContabili).getNumColonna();

		long limiteDeducibile = Math.round(0.1 * D(137, colonna));
		return Math.min(L(id_oneri, 36, 1), limiteDeducibile) + L(id_oneri, 36, 2) + L(id_oneri, 36, 3);
	}

	/**
	 * Routes each nonzero code on section E rows 8–10 of every module into a percentage bucket:
	 * detraz for full amounts, detrazDaRapportare for amounts later scaled by income.
	 */
	protected void calcolaImportoAltreDetrazioni(String quadroE, int numMaxMod, double[] detraz, double[] detrazDaRapportare) {
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			for (int indriga = 8; indriga <= 10; indriga++) {
				int codiceOnere = I(quadroE, indriga, 1, indmod);
				if (codiceOnere != 0) {
					double importoOnere = D(quadroE, indriga, 2, indmod);
					if (codiceOnere == AltreSpese.EROGAZIONIONLUS.getCodice()) {
						// erogazioni in favore di ONLUS
						detrazDaRapportare[26] += importoOnere;
					} else if (codiceOnere == AltreSpese.EROGAZIONIPARTITI.getCodice()) {
						// partiti politici
						detraz[26] += importoOnere;
					} else if (codiceOnere == AltreSpese.EROGAZIONIONLUSISCRITTE.getCodice() || codiceOnere == AltreSpese.EROGAZIONICOVID.getCodice()) {
						// erogazioni ONLUS iscritte e COVID
						detraz[30] += importoOnere;
					} else if (codiceOnere == AltreSpese.EROGAZIONIVOLONTARIATO.getCodice()) {
						// erogazioni in favore del volontariato
						detraz[35] += importoOnere;
					} else if (codiceOnere == 81) {
						// Code 81 goes into the 90 bucket, which calcolaRighi_28_136 weights at
						// 0.9 and scales by income.
						detrazDaRapportare[90] += importoOnere;
					} else if (codiceOnere == AltreSpese.SPESEVETERINARIE.getCodice()) {
						// veterinarie
						detrazDaRapportare[19] += Math.max(0, importoOnere - 129);
					} else {
						// Any other code is passed to the overridable hook below.
						calcolaImportoAltriCodici(codiceOnere, importoOnere, detraz, detrazDaRapportare);
					}
				}
			}
		}
	}

	/**
	 * Codes in the listed ranges go into the income-scaled 19% bucket; any other code goes into
	 * the full 19% bucket.
	 */
	protected void calcolaImportoAltriCodici(int codiceOnere, double importoOnere, double[] detraz, double[] detrazDaRapportare) {
		if (codiceOnere >= AltreSpese.SPESEISTRUZIONE.getCodice() && codiceOnere <= AltreSpese.SPESECANONI.getCodice() || codiceOnere == AltreSpese.EROGAZIONIASD.getCodice() || codiceOnere >= 25 && codiceOnere <= 27
				|| codiceOnere >= 30 && codiceOnere <= 31
				|| codiceOnere >= 35 && codiceOnere <= 36
				|| codiceOnere >= AltreSpese.PREMIDISABILI.getCodice() && codiceOnere <= AltreSpese.ABBONAMENTITRASPORTO.getCodice() || codiceOnere >= 43 && codiceOnere <= 44) {
			detrazDaRapportare[19] += importoOnere;
		} else
			detraz[19] += importoOnere;
	}

	/**
	 * liquidaRiepilogoRedditi calls this and the next two subclass steps, in that order.
	 */
	protected abstract void liquidaTerreni();

	protected abstract void liquidaFabbricati();

	protected abstract void liquidaLavoroDip();

	protected abstract void liquidaAttivitaSportive();

	protected abstract void liquidaDetrazioniOneri_Sezione_III_IV();

	/**
	 * Receives the rates array given to the constructor, and runs after row 50 is set.
	 */
	protected abstract void liquidaCreditoImpostaEstero(double[] aliquote);

	/**
	 * Runs after row 58 and before row 60 is derived from rows 51 to 59.
	 */
	protected abstract void liquidaRitenute();

	protected abstract void liquidaCalcoloIRPEFAltriDati1();

	protected abstract void liquidaOneriDeducibili();

	protected abstract void liquidaDetrazioniOneri_Sezione_I();

	/**
	 * The returned amount becomes row 5 after liquidaAltriRedditi subtracts the campione
	 * abatements.
	 */
	protected abstract long calcolaAltriRedditi(String id_altri_redd, int eta);
}
