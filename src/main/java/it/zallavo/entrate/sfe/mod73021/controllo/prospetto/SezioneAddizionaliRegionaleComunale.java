package it.zallavo.entrate.sfe.mod73021.controllo.prospetto;

import it.zallavo.entrate.bdf.common.ComuniProvincia;
import it.zallavo.entrate.sco.calcolo2021.DatiFamiliariAcarico;
import it.zallavo.entrate.sco.calcolo2021.DatiLavoroDipAssimilati;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.sco.pf2020.AddizionaleComunale;
import it.zallavo.entrate.sco.pf2021.AddizionaleRegionale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiQuadro;
import it.zallavo.entrate.sfe.mod73021.calcolo.costanti.Lavoro;
import it.zallavo.entrate.sfe.mod73020.calcolo.DatiAttivitaSportive;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiProspettoSoggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.ControlloQuadro;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.costanti.RigaProspetto;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.IndexDomicilioAcconto;
import it.zallavo.entrate.sfe.mod73021.controllo.quadri.QuadroContabile;

/**
 * Checks the regional and municipal surcharge section of the prospectus for one subject column.
 * Rows are addressed relative to primaRiga, in order: regional due, regional computed, regional
 * withholdings, regional surpluses, municipal balance, municipal withholdings, municipal
 * surpluses, municipal advance, then the row carried from quadro C.
 */
public class SezioneAddizionaliRegionaleComunale extends ControlloQuadro implements Lavoro, RigaProspetto {

	// indica la riga iniziale di addizionale regionale
	private int primaRiga;

	public SezioneAddizionaliRegionaleComunale(Trace d, ContenutoDocumento doc, String quadro, DatiQuadro datiQuadro,
			int primaRiga, Soggetto soggetto) {
		super(d, doc, quadro, datiQuadro, soggetto);
		this.primaRiga = primaRiga;
	}

	@Override
	protected void liquidaComponente() {
		long calcolato = 0;

		DatiProspettoSoggetto datiProspetto = (DatiProspettoSoggetto) datiContabili;
		int colonna = datiProspetto.getNumColonna();
		String codice = creaCodiceQuadroMod1(primaRiga, colonna);

		/*
		 * La quota relativa all'addizionale regionale, se la differenza tra l'imposta
		 * lorda e le detrazioni e' inferiore a euro 11, e' pari a zero.
		 */
		calcolato = L(14, colonna);
		// A negative regional share is clamped to zero before the threshold test. The threshold
		// can still zero a positive value.
		if (calcolato < 0) {
			calcolato = 0;
		}
		long differenza = datiProspetto.getImpostaLorda();
		// Gross tax less deduction rows 21 to 40 and row 53. For example, 500 gross less 495 of
		// deductions leaves 5, which is at most 10, so the regional share becomes zero.
		for (int i = 21; i <= 40; i++) {
			differenza -= L(i, colonna);
		}
		differenza -= L(53, colonna);
		if (differenza <= 10) {
			calcolato = 0;
		}

		inserisciCampo(codice, calcolato);
		// Here D is compared exactly. The withholdings row below tolerates a difference of 1.
		if (D(codice) != calcolato) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		}

		String quadroC = QuadroContabile.QUADROC.getValore(this.soggetto);
		String quadroF = QuadroContabile.QUADROF.getValore(this.soggetto);
		String quadroD = QuadroContabile.QUADROD.getValore(this.soggetto);
		String quadroFam = QuadroContabile.QUADROP.getValore(this.soggetto);
		DatiFrontespizio datiFrontespizio = new DatiFrontespizio(this.doc);

		String data_nascita = datiFrontespizio.getDataNascita(this.soggetto);

		String provincia_residenza = datiFrontespizio.getProvinciaResidenza(this.soggetto);

		String provinciaAcconto = datiFrontespizio.getProvinciaResidenzaAcconto(this.soggetto);

		// casi particolari
		int casiPart = datiFrontespizio.getCasiPart(this.soggetto);

		String codice_catastale_saldo = datiFrontespizio.getCodiceComuneAliquota(this.soggetto);

		String codice_catastale_acconto = datiFrontespizio.getCodiceComuneAliquotaAcconto(this.soggetto);

		long cedolare_Secca = L(6, colonna);

		// imponibile della riga 71 usato per le agevolazioni
		long imponibile_per_agevolazioni = L(71, colonna);

		// familiari a carico
		DatiFamiliariAcarico fac = new DatiFamiliariAcarico(doc, quadroFam, true,
				datiProspetto.getRedditoRiferimento() - L(creaCodiceMod1(quadro, 12, colonna)));

		int numeroFigli = fac.restituisciNumeroFigli();

		String regione = ComuniProvincia.getRegDaProv(provincia_residenza);
		/*
		 * stessi figli a carico di dichiarante e coniuge: si somma l'imponibile di
		 * entrambe le colonne
		 */
		if (regione.equals("21")) {
			if (fac.stessiFigliDichiaranteConiuge() && casiPart == 1) {
				imponibile_per_agevolazioni = L(71, 1) + L(71, 2);
			}
		}

		long compensiPerAttSportiveDilettantistiche = new DatiAttivitaSportive(doc).calcTotaleCompensi(quadroD);
		long compensiAssoggettatiRitenuta = new DatiAttivitaSportive(doc).calcCompensiAssoggettatiRitenuta(quadroD);

		// eta' del soggetto nell'anno di riferimento
		int etaSoggetto = new DatiFrontespizio(doc).calcolaEtaSoggetto(this.soggetto,
				d.getInf().getAnnoRiferimento());

		// The regional calculation writes from primaRiga + 1 and takes primaRiga itself as its
		// input amount. It therefore depends on the rows written above.
		AddizionaleRegionale addizionaleRegionale = new AddizionaleRegionale(d, doc, quadro, primaRiga + 1, colonna,
				L(quadro, primaRiga, colonna), provincia_residenza, // prov_res
				fac, cedolare_Secca, casiPart, imponibile_per_agevolazioni, compensiAssoggettatiRitenuta,
				compensiPerAttSportiveDilettantistiche, etaSoggetto, provinciaAcconto);
		addizionaleRegionale.liquida();

		// ritenute ed eccedenze dell'addizionale regionale

		int numMod = doc.dich.maxModuliDaQuadro(quadroF);

		long eccedenzeAnniPrecReg = 0;
		long eccedenzeAnniPrecCom = 0;
		long ritenuteReg = 0;
		long ritenuteCom = 0;

		// Surpluses and withholdings are summed across every module of quadro F. The municipal
		// totals are reused further down.
		for (int i = 1; i <= numMod; i++) {
			eccedenzeAnniPrecReg = eccedenzeAnniPrecReg + L(quadroF, 4, 6, i);
			eccedenzeAnniPrecCom = eccedenzeAnniPrecCom + L(quadroF, 4, 8, i);
			ritenuteReg = ritenuteReg + L(quadroF, 2, 3, i);
			ritenuteCom = ritenuteCom + L(quadroF, 2, 4, i);
		}

		codice = creaCodiceQuadroMod1(primaRiga + 2, colonna);
		/*
		 * ritenute dell'addizionale regionale: riga 10 del quadro C, ritenute del
		 * quadro F, ritenute sui compensi sportivi e, se concorrono, quelle sui
		 * redditi LSU
		 */
		calcolato = L(quadroC, 10, 1) + ritenuteReg;
		// The colonna == 1 flag tells the helper whether this is the first column.
		calcolato += new DatiAttivitaSportive(doc).calcRitenuteAddRegATitoloAcconto(quadroF, quadroFam, quadroD, quadroC,
				colonna == 1, d.getInf().getAnnoRiferimento(), etaSoggetto);

		// LSU_concorre is computed once and used twice: to add quadro F row 2 column 8 to the
		// regional withholdings, and to subtract LSU income from employment income.
		boolean LSU_concorre = new DatiLavoroDipAssimilati(doc).lsuConcorre(datiProspetto.calcSommaRedditi(), quadroC);
		if (LSU_concorre) {
			calcolato += L(quadroF, 2, 8);
		}
		inserisciCampo(codice, calcolato);
		// A difference of up to 1 against the declared value is accepted here. The other rows
		// require exact equality.
		if (Math.abs(L(codice) - calcolato) > 1) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
		}

		codice = creaCodiceQuadroMod1(primaRiga + 3, colonna);
		/*
		 * differenza tra la colonna 8 e la colonna 9 della riga 3 del quadro F,
		 * addizionata delle eccedenze dell'addizionale regionale degli anni precedenti
		 */

		calcolato = L(quadroF, 3, 8) - L(quadroF, 3, 9) + eccedenzeAnniPrecReg;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) {
			DIA(16, "1018", codice, S(codice), calcolato);
		}

		/*
		 * ADDIZIONALE COMUNALE ALL'IRPEF A SALDO
		 */

		numMod = doc.dich.maxModuliDaQuadro(quadroD);

		long redditi_diversi = 0;

		for (int i = 1; i <= numMod; i++) {
			// Quadro D row 5 entries whose column 1 code is 4 are excluded from the sundry income.
			if (I(quadroD, 5, 1, i) != 4) {
				redditi_diversi += L(quadroD, 5, 2, i);
			}
		}

		// reddito di lavoro dipendente
		long reddito_lav_dip = L(4, colonna);
		long totLsu = new DatiLavoroDipAssimilati(doc).calcTotaleRedditiLsu(quadroC);

		// i redditi LSU che concorrono si escludono dal reddito di lavoro dipendente
		if (LSU_concorre) {
			reddito_lav_dip -= totLsu;
		}

		// codice agevolazione saldo
		int codice_agevolazione = 0;

		// The checks run in order, so the later ones win. A value of 1 or 2 in quadro F row 7
		// column 2 overrides the code 1 set by a positive column 1.
		if (D(quadroF, 7, 1) > 0) {
			codice_agevolazione = 1;
		}
		if (I(quadroF, 7, 2) == 1) {
			codice_agevolazione = 2;
		}
		if (I(quadroF, 7, 2) == 2) {
			codice_agevolazione = 3;
		}

		// reddito da pensione e assimilati
		long totRedditoPensione = new DatiLavoroDipAssimilati(doc).calcTotaleRedditiPensioni(quadroC);
		// redditi della sezione II del quadro C
		long totRedditoLavDipSezII = new DatiLavoroDipAssimilati(doc).calcTotaleRedditiSezII(quadroC, 6, 8);

		// Balance run: writes primaRiga + 4 using the balance cadastral code and quadro F row 7
		// columns 1 and 2. The boolean true marks it as the balance run.
		Riga addizionaleComunale = new AddizionaleComunale(d, doc, quadro, primaRiga + 4, colonna, L(11, colonna),
				L(13, colonna), L(71, colonna), L(1, colonna) + L(2, colonna), L(3, colonna) + L(7, colonna),
				totRedditoPensione, totRedditoLavDipSezII, reddito_lav_dip, L(12, colonna), redditi_diversi,
				codice_catastale_saldo, // codice catastale saldo
				data_nascita, codice_agevolazione, creaCodiceMod1(quadroF, 7, 1), "", "", "", true,
				creaCodiceMod1(quadroF, 7, 2), numeroFigli, L(6, colonna));

		addizionaleComunale.liquida();

		/*
		 * ritenute dell'addizionale comunale: righe 11 e 12 del quadro C, riga 1
		 * colonna 3 del quadro F, ritenute del quadro F e ritenute sui compensi
		 * sportivi
		 */

		codice = creaCodiceQuadroMod1(primaRiga + 5, colonna);

		long ritenuteAttSportive = 0;
		DatiAttivitaSportive das = new DatiAttivitaSportive(doc);

		// Municipal withholdings on sports compensation are computed only when there is some
		// compensation. Otherwise they stay at 0.
		if (das.calcTotaleCompensi(quadroD) > 0) {
			ritenuteAttSportive = das.calcRitenuteAddComATitoloAcconto(quadroD, quadroF, colonna == 1,
					codice_catastale_saldo);
		}

		calcolato = L(quadroC, 11, 1) + L(quadroC, 12, 1) + L(quadroF, 1, 3) + ritenuteCom + ritenuteAttSportive;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) {
			DIA(16, "1018", codice, S(codice), calcolato);
		}

		codice = creaCodiceQuadroMod1(primaRiga + 6, colonna);
		/*
		 * differenza tra la colonna 11 e la colonna 12 della riga 3 del quadro F,
		 * addizionata delle eccedenze dell'addizionale comunale degli anni precedenti
		 */

		calcolato = L(quadroF, 3, 11) - L(quadroF, 3, 12) + eccedenzeAnniPrecCom;
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) {
			DIA(16, "1018", codice, S(codice), calcolato);
		}

		// For a deceased taxpayer the advance row is forced to 0 and no municipal advance
		// calculation runs.
		if (datiFrontespizio.isDefunto()) {
			// contribuente deceduto: l'acconto dell'addizionale comunale e' pari a zero
			codice = creaCodiceQuadroMod1(primaRiga + 7, colonna);

			calcolato = 0;

			inserisciCampo(codice, calcolato);
			if (L(codice) != calcolato) {
				DIA(d.getInf().CONFERMA, "1018", codice, S(codice), calcolato);
			}
		} else {

			// codice agevolazione acconto
			codice_agevolazione = 0;

			// Same override order as the balance code, but using quadro F row 7 columns 3 and 4.
			if (D(quadroF, 7, 3) > 0) {
				codice_agevolazione = 1;
			}
			if (I(quadroF, 7, 4) == 1) {
				codice_agevolazione = 2;
			}
			if (I(quadroF, 7, 4) == 2) {
				codice_agevolazione = 3;
			}

			String codice_imponibile = creaCodiceMod1(quadroF, 7, 3);

			boolean presenzaCodiceAcconto = new DatiFrontespizio(doc)
					.esisteCampo(IndexDomicilioAcconto.CODCAT.getValue(this.soggetto));

			// codice catastale per l'acconto assente
			if (!presenzaCodiceAcconto) {
				// si usa l'imponibile del saldo
				codice_imponibile = creaCodiceMod1(quadroF, 7, 1);
			}

			// Advance run: writes primaRiga + 7 with false, and adds quadro F row 6 columns 3 and
			// 4. Its arguments otherwise mirror the balance run.
			addizionaleComunale = new AddizionaleComunale(d, doc, quadro, primaRiga + 7, colonna, L(11, colonna),
					L(13, colonna), L(71, colonna), L(1, colonna) + L(2, colonna), L(3, colonna) + L(7, colonna),
					totRedditoPensione, totRedditoLavDipSezII, reddito_lav_dip, L(12, colonna), redditi_diversi,
					codice_catastale_acconto, // codice catastale acconto
					data_nascita, codice_agevolazione, codice_imponibile, "", creaCodiceMod1(quadroF, 6, 3),
					creaCodiceMod1(quadroF, 6, 4), false, creaCodiceMod1(quadroF, 7, 4), numeroFigli, L(6, colonna));

			addizionaleComunale.liquida();
		}

		codice = creaCodiceQuadroMod1(primaRiga + 8, colonna);
		// importo della riga 13 della sezione I del quadro C
		calcolato = L(quadroC, 13, 1);
		inserisciCampo(codice, calcolato);
		if (L(codice) != calcolato) {
			// This row reports error code "1017", while the other rows use "1018".
			DIA(16, "1017", codice, S(codice), calcolato);
		}
	}

}
