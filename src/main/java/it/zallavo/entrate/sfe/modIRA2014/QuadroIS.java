/*
 * Checks and recomputes the fields of the IS section of a declaration, where each field code joins
 * the section code, a three-digit row, a three-digit column and an eight-digit module number, as
 * literals such as "IS00200300000001" show. The caller is expected to run preliquidaComponente
 * first, which zeroes the computed fields. liquidaComponente then checks value pairs, writes each
 * derived total with inserisciCampo and compares it against L of the same code. It hands several
 * row ranges to section objects and finishes with liquidaCongruenza, which cross-checks IS against
 * the IQ, IP, IC, IE and IK sections and against IR rows. Row ranges for the other sections come
 * from a map that is built on first use and cached in a field.
 */
package it.zallavo.entrate.sfe.modIRA2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA2014.quadroIS.SezioneDeduzioneDetrazioneRegionale;
import it.zallavo.entrate.sfe.modIRA2014.quadroIS.SezioneErroriContabiliIrap;
import it.zallavo.entrate.sfe.modIRA2014.sezioni.SezioneGeie;
import it.zallavo.entrate.sfe.modIRA2014.sezioni.SezioneOperazioniStraordinarie;

import java.util.LinkedHashMap;

/**
 * Quadro IS.
 * 
 */
public class QuadroIS extends QuadroNonCompilabileConImmobiliSeqEsenti {

	/**
	 * Cache of row ranges, keyed by section code and then section number (1 to 5), with each value
	 * holding a start and end row or nothing at all; it stays null until getEstremiSezione first
	 * needs it.
	 */
	private LinkedHashMap<String,LinkedHashMap<Integer,Integer[]>> mappaQuadroIRA;
	
	/**
	 * Costruttore.
	 */
	public QuadroIS(final Trace d, final ContenutoDocumento doc, final String quadroDaLiquidare) {
		// Fixes the section code to "IS", so this.quadro is "IS" in every field code built below.
		super(d, doc, "IS", quadroDaLiquidare);
	}

	@Override
	protected void liquidaCongruenza(final int rc) {
		
		// The parent checks run first; when seized exempt properties are present, none of the
		// IS-specific checks below apply.
		super.liquidaCongruenza(rc);
		
		if (hasImmobiliSequestratiEsenti())
			return;
		
		// The flat-rate deduction checks run at the same level rc, before the cached section flags
		// are read.
		liquidaDeduzioneForfettaria(rc);

		// si inseriscono questi "cached", necessari per le verifiche sotto
		
		// IQSEZIV
		final boolean esisteIQSezioneIV = esisteSezione("IQ", 4);
		
		// IPSEZIV
		final boolean esisteIPSezioneIV = esisteSezione("IP", 4);

		// ICSEZII
		final boolean esisteICSezioneII = esisteSezione("IC", 2);
		
		// ICSEZIII
		final boolean esisteICSezioneIII = esisteSezione("IC", 3);
		
		// IESEZIV
		final boolean esisteIESezioneIV = esisteSezione("IE", 4);
		
		// IKSEZII
		final boolean esisteIKSezioneII = esisteSezione("IK", 2);

		// IKSEZIII
		final boolean esisteIKSezioneIII = esisteSezione("IK", 3);
		
		// 4633
		if (doc.esisteSezione(this.quadro, 11, 12) && !esisteICSezioneII)
			DIA(rc, "4633", this.quadro, "");
		
		// 4662
		if (doc.dich.esisteQuadroRiga(this.quadro, Util.formNum(3, 13))
									&& !esisteICSezioneIII)
			DIA(rc, "4662", this.quadro, "");
		
		// 4737
		final int naturaGiuridica = I("B34");
		// Legal nature codes 1–3, 24–26 and 30–43 require some content in the 15–19 range of IS;
		// for any other code, or when B34 is zero, 4737 is never raised.
		if (!doc.esisteSezione(this.quadro, 15, 19)
				&& (naturaGiuridica >= 1 && naturaGiuridica <= 3
				|| naturaGiuridica >= 24 && naturaGiuridica <= 26
				|| naturaGiuridica >= 30 && naturaGiuridica <= 43))
			DIA(rc, "4737", this.quadro, "");
		
		// 4613
		if ((esisteIQSezioneIV || esisteIPSezioneIV || esisteIESezioneIV || esisteIKSezioneIII)
				&& L(this.quadro+"033001"+"00000001") != 0)
			DIA(rc, "4613", this.quadro+"033001"+"00000001",
					"");
		
		// 4614
		if (!esisteIKSezioneII
				&& L(this.quadro+"034001"+"00000001") != 0)
			DIA(rc, "4614", this.quadro+"034001"+"00000001",
					"");

		// Each flag records whether any module holds the matching section number (1 to 5) in an
		// odd column of row 035.
		boolean presenzaSezioneI = false;
		boolean presenzaSezioneII = false;
		boolean presenzaSezioneIII = false;
		boolean presenzaSezioneIV = false;
		boolean presenzaSezioneV = false;

		// The loop visits columns 1, 3, 5, 7 and 9 of row 035 in every module, and a flag stays
		// true once set. For example, if module 2 column 3 holds 4, then presenzaSezioneIV becomes
		// true and 4695 cannot fire.
		for (int j = 1; j < doc.dich.maxModuliDaQuadro(this.quadro) + 1; j++) {
			final String modulo = Util.formNum(8, j);

			for (int i = 1; i < 10 + 1; i = i + 2) {
				String quadroRiga = this.quadro + "035";
				final String codiceSezione = quadroRiga + Util.formNum(3, i) + modulo;

				if (!presenzaSezioneI)
					presenzaSezioneI = (L(codiceSezione) == 1);

				if (!presenzaSezioneII)
					presenzaSezioneII = (L(codiceSezione) == 2);

				if (!presenzaSezioneIII)
					presenzaSezioneIII = (L(codiceSezione) == 3);

				if (!presenzaSezioneIV)
					presenzaSezioneIV = (L(codiceSezione) == 4);

				if (!presenzaSezioneV)
					presenzaSezioneV = (L(codiceSezione) == 5);
			}
		}

		// 4685
		if (esisteSezioneSuQuadroProduzione(1)
				&& !presenzaSezioneI)
			DIA(rc, "4685", this.quadro, "");
		
		// 4688
		if (esisteSezioneSuQuadroProduzione(2)
				&& !presenzaSezioneII)
			DIA(rc, "4688", this.quadro, "");
		
		// 4692
		if (esisteSezioneSuQuadroProduzione(3)
				&& !presenzaSezioneIII)
			DIA(rc, "4692", this.quadro, "");
		
		// 4695
		if (esisteSezioneSuQuadroProduzione(4)
				&& !presenzaSezioneIV)
			DIA(rc, "4695", this.quadro, "");
		
		// 4616
		if (esisteSezioneSuQuadroProduzione(5)
				&& !presenzaSezioneV)
			DIA(rc, "4616", this.quadro, "");
		
		// 4749
		liquidaCongruenzaTotaleCreditoRicevuto();
	}

	/**
	 * Liquida deduzione forfettizzata.
	 * @param rc
	 * 			Lvello di controllo
	 */
	private void liquidaDeduzioneForfettaria(final int rc) {
		// Set once any IR row 1–8 in any module carries one of the listed region codes; the outer
		// loop then stops early and the inner break ends the row scan.
		boolean esisteCodice = false;

		for (int j = 1; j < doc.dich.maxModuliDaQuadro(this.quadro) + 1
						&& !esisteCodice; j++) {
			final String modulo = Util.formNum(8, j);

			int primaColonnaIR;
			int ultimaColonnaIR;

			// righi da IR01 a IR08
			primaColonnaIR = 1;
			ultimaColonnaIR = 8;
			
			for (int i = primaColonnaIR; i <= ultimaColonnaIR; i++) {
				final int regione = I("IR"+Util.formNum(3, i)+"001"+modulo);
				
				if (regione == 1 || regione == 2 || regione == 4
						|| regione == 5 || regione == 12 || regione == 14
						|| regione == 15 || regione == 16) {
					esisteCodice = true;
					break;
				}
			}
		}

		// 4716
		final String codice = "IS00200300000001";
		// The per-subject cap depends on the region scan. With IS002001 = 3 the limit is 45600
		// when a listed region was found and 31800 otherwise, and IS002003 above that raises 4716.
		final long limite = L("IS00200100000001")
						* (esisteCodice ? 15200 : 10600);
		if (L(codice) > limite)
			DIA(rc, "4716", codice, S(codice),
					limite);

		// 1406
		final long col2 = L("IS00200200000001");
		// Column 2 of row 002 may not exceed column 3 of the same row.
		if (col2 > L(codice))
			DIA(rc, "1406", codice, S(codice),
					col2);
	}

	/**
	 * Liquida congruenza totale del credito Ricevuto.
	 */
	private void liquidaCongruenzaTotaleCreditoRicevuto() {
		final String totaleCreditoRicevuto = this.quadro + "038001"
						+ "00000001";

		// Running sum of column 006 of rows IR032 to IR040 across all IR modules.
		long A = 0;
		for (int j = 1; j < doc.dich.maxModuliDaQuadro("IR") + 1; j++) {
			final String modulo = Util.formNum(8, j);

			for (int k = 32; k <= 40; k++) {
				final String eccedenzaPrecDic = "IR" + Util.formNum(3, k)
								+ Util.formNum(3, 6) + modulo;
				A += L(eccedenzaPrecDic);
			}
		}

		// For example, two IR modules whose column-6 values total 500, plus IR023001 = 200, give a
		// limit of 700, so an IS038001 of 750 raises 4749.
		final long limiteA_IR23 = A + L("IR02300100000001");
		if (L(totaleCreditoRicevuto) > limiteA_IR23)
			// 4749
			DIA(d.getInf().CONFERMA, "4749",
					totaleCreditoRicevuto, S(totaleCreditoRicevuto),
					String.valueOf(limiteA_IR23), d.getInf().getNomeModello(),
					new String[] { totaleCreditoRicevuto,
							"IR023001 + colonna 6 dei righi da IR32 a IR40 su tutti i moduli" },
					"1027");

	}

	/**
	 * Zeroing the computed fields first means a value left over from an earlier pass cannot feed
	 * into the next round of checks.
	 */
	protected void preliquidaComponente() {
		
		// pulisce tutti i campi calcolati del quadro
		ripulisciCalcolati();
		
	}
	
	/**
	 * Ripulisce tutti i campi calcolati del quadro.
	 */
	protected void ripulisciCalcolati() {

		// IS006001
		inserisciCampo("IS00600100000001", "0");

		// IS008001
		inserisciCampo("IS00800100000001", "0");

		// IS014004
		inserisciCampo("IS01400400000001", "0");

		// IS014006
		inserisciCampo("IS01400600000001", "0");

		// IS019003
		inserisciCampo("IS01900300000001", "0");
	}

	@Override
	protected void liquidaComponente() {

		// Parent processing comes first; with seized exempt properties, nothing below runs,
		// including the section objects and liquidaCongruenza.
		super.liquidaComponente();
		
		if (hasImmobiliSequestratiEsenti())
			return;
		
		final boolean esisteImmobiliSequestratiEsenti = hasImmobiliSequestratiEsenti();
		
		String codice = this.quadro + "001" + "002" + "00000001";

		// 4615
		if (L(this.quadro+"001"+"001"+"00000001") == 0
				&& L(codice) != 0)
			DIA(d.getInf().CONFERMA, "4615", codice,
					"");

		// A zero in IS002001 means that columns 002 and 003 of row 002, and column 002 of row 003,
		// must also be empty, each one raising 4624.
		final boolean assenzaSoggetti = L(this.quadro+"002"+"001"+"00000001") == 0;

		// 4624
		codice = this.quadro + "002" + "002" + "00000001";
		if (assenzaSoggetti && L(codice) != 0)
			DIA(d.getInf().CONFERMA, "4624", codice,
					"");

		// 4624
		codice = this.quadro + "002" + "003" + "00000001";
		if (assenzaSoggetti && L(codice) != 0)
			DIA(d.getInf().CONFERMA, "4624", codice,
					"");

		// 4624
		codice = this.quadro + "003" + "002" + "00000001";
		if (assenzaSoggetti && L(codice) != 0)
			DIA(d.getInf().CONFERMA, "4624", codice,
					"");

		final String codiceNumeroSoggetti = this.quadro + "005001" + "00000001";
		final boolean assenzaSoggetti2 = L(codiceNumeroSoggetti) == 0;

		final String codiceDedApprendisti = this.quadro + "004003" + "00000001";
		final long dedApprendisti = L(codiceDedApprendisti);

		// 4736
		codice = this.quadro + "004002" + "00000001";
		// Column 002 of row 004 may not exceed column 003 of the same row.
		if (L(codice) > dedApprendisti)
			DIA(d.getInf().CONFERMA, "4736", codice,
					"");

		// 4647
		if (assenzaSoggetti2 && dedApprendisti != 0)
			DIA(d.getInf().CONFERMA, "4647",
					codiceDedApprendisti, "");

		// 4647
		codice = this.quadro + "005002" + "00000001";
		if (assenzaSoggetti2 && L(codice) != 0)
			DIA(d.getInf().CONFERMA, "4647", codice,
					"");

		// 1027
		final long maxDeduzioni = Math.min(L(codiceNumeroSoggetti) * 1850, 9250);
		if (L(codice) > maxDeduzioni)
			DIA(d.getInf().CONFERMA, "1027", codice,
					S(codice), maxDeduzioni);

		// IS006001
		long calcolato = L(this.quadro + "001002" + "00000001")
				+ L(this.quadro + "002003" + "00000001")
				+ L(this.quadro + "003002" + "00000001")
				+ L(this.quadro + "004003" + "00000001")
				+ L(this.quadro + "005002" + "00000001");
		codice = this.quadro + "006001" + "00000001";
		
		// The total of the five deduction columns is written first and then read back as
		// sommaDichiarata, which feeds the IS008001 subtraction.
		inserisciCampo(codice, calcolato);
		final long sommaDichiarata = L(codice);
		if (sommaDichiarata != calcolato)
			// 1018
			DIA(d.getInf().CONFERMA, "1018", codice,
					S(codice), calcolato);

		// IS008001
		calcolato = sommaDichiarata - L(this.quadro + "007001" + "00000001");
		// Negative results are floored at zero. For example, 300 minus 500 stores 0.
		if (calcolato < 0)
			calcolato = 0;
		codice = this.quadro + "008001" + "00000001";
		
		inserisciCampo(codice, calcolato);
		
		if (L(codice) != calcolato)
			// 1018
			DIA(d.getInf().CONFERMA, "1018", codice,
					S(codice), calcolato);

		// IS014004
		calcolato = L(this.quadro + "014001" + "00000001")
				- L(this.quadro + "014002" + "00000001")
				- L(this.quadro + "014003" + "00000001");
		codice = this.quadro + "014004" + "00000001";
		
		inserisciCampo(codice, calcolato);
		
		if (L(codice) != calcolato)
			// 1018
			DIA(d.getInf().CONFERMA, "1018", codice,
					S(codice), calcolato);

		final boolean assenzaCampo = L(codice) <= 0;
		codice = this.quadro + "014005" + "00000001";
		if (assenzaCampo
				&& L(codice) != 0)
			// 4678
			DIA(d.getInf().CONFERMA, "4678", codice,
					"");

		// IS014006
		calcolato = L(this.quadro + "014001" + "00000001")
				- L(this.quadro + "014002" + "00000001");
		// Only a shortfall is stored, as a positive amount. For example, 100 minus 250 stores 150,
		// while 250 minus 100 stores 0.
		calcolato = calcolato < 0 ? Math.abs(calcolato) : 0;
		codice = this.quadro + "014006" + "00000001";
		
		inserisciCampo(codice, calcolato);
		
		if (L(codice) != calcolato)
			// 1018
			DIA(d.getInf().CONFERMA, "1018", codice,
					S(codice), calcolato);

		// 4679
		if (!esisteImmobiliSequestratiEsenti && 
				L(this.quadro + "017000" + "00000001") != 0
				&& (doc.esisteSezione(this.quadro, 15, 16) || doc.esisteSezione(this.quadro, 18, 19) || L(this.quadro + "017001" + "00000001") != 0))
			DIA(d.getInf().BLOCCANTE_NO_BP, "4679", this.quadro,
					"");

		// IS019003
		codice = this.quadro + "019003" + "00000001";
		calcolato = 0;
		// The sum covers column 001 of rows 15, 16 and 17 (the bound 15 + 3 is exclusive), and
		// then row 018 column 001 is subtracted, with the result floored at zero.
		for (int i = 15; i < 15 + 3; i++) {
			final String currCodice = this.quadro + Util.formNum(3, i) + "001"
					+ "00000001";
			calcolato += L(currCodice);
		}
		calcolato = calcolato
				- L(this.quadro + "018001" + "00000001");
		if (calcolato < 0)
			calcolato = 0;

		inserisciCampo(codice, calcolato);
		
		if (L(codice) != calcolato)
			// 1018
			DIA(d.getInf().CONFERMA, "1018", codice,
					S(codice), calcolato);

		// 4690
		if (L(codice) != L(this.quadro + "019001" + "00000001")
				+ L(this.quadro + "019002" + "00000001"))
			DIA(d.getInf().CONFERMA, "4690", codice,
					"");

		final int maxModuli = doc.dich.maxModuliDaQuadro(this.quadro);
		for (int j = 1; j < maxModuli + 1; j++) {
			final String modulo = Util.formNum(8, j);

			// righi da IS020 a IS028, a gruppi di tre
			for (int i = 20; i < 26 + 1; i = i + 3) {
				String quadroRiga = this.quadro + Util.formNum(3, i);
				String currCodice = quadroRiga + "001" + modulo;

				// 4720
				if (!doc.esisteCampo(currCodice)
						&& (doc.dich.esisteQuadroRigaModello(this.quadro,
								Util.formNum(3, i + 1), modulo)
								|| doc.dich
										.esisteQuadroRigaModello(this.quadro,
												Util.formNum(3, i + 2),
												modulo) || L(this.quadro
								+ Util.formNum(3, i) + "002" + modulo) != 0))
					DIA(d.getInf().CONFERMA, "4720", currCodice,
							"");

				quadroRiga = this.quadro + Util.formNum(3, i + 1);
				currCodice = quadroRiga + "004" + modulo;

				// IS021004 / IS024004 / IS027004
				calcolato = L(this.quadro + Util.formNum(3, i + 1) + "001"
						+ modulo)
						+ L(this.quadro + Util.formNum(3, i + 1) + "002"
								+ modulo)
						- L(this.quadro + Util.formNum(3, i + 1) + "003"
								+ modulo);
				if (calcolato < 0)
					calcolato = 0;

				inserisciCampo(currCodice, calcolato);
				
				if (L(currCodice) != calcolato)
					// 1018
					DIA(d.getInf().CONFERMA, "1018", currCodice,
							S(currCodice), calcolato);

				currCodice = quadroRiga + "008" + modulo;

				// IS021008 / IS024008 / IS027008
				calcolato = L(this.quadro + Util.formNum(3, i + 1) + "005"
						+ modulo)
						+ L(this.quadro + Util.formNum(3, i + 1) + "006"
								+ modulo)
						- L(this.quadro + Util.formNum(3, i + 1) + "007"
								+ modulo);
				if (calcolato < 0)
					calcolato = 0;

				inserisciCampo(currCodice, calcolato);
				
				if (L(currCodice) != calcolato)
					// 1018
					DIA(d.getInf().CONFERMA, "1018", currCodice,
							S(currCodice), calcolato);
			}
		}

		// IS032002
		codice = "IS03200200000001";
		// Column 002 may not exceed column 001; this check and 4679 are the only ones here raised
		// at BLOCCANTE_NO_BP.
		if (L(codice) > L("IS03200100000001"))
			// 4738
			DIA(d.getInf().BLOCCANTE_NO_BP, "4738",
					this.quadro,S(codice),
					"");

		// 4632
		if (L(this.quadro + "033001" + "00000001") != 0
				&& L(this.quadro + "033002" + "00000001") != 0)
			DIA(d.getInf().CONFERMA, "4632",
					this.quadro + "033001" + "00000001", "");

		// 4632
		if (L(this.quadro + "034001" + "00000001") != 0
				&& L(this.quadro + "034002" + "00000001") != 0)
			DIA(d.getInf().CONFERMA, "4632",
					this.quadro + "034001" + "00000001", "");

		// operazioni straordinarie
		final SezioneOperazioniStraordinarie op = new SezioneOperazioniStraordinarie(
				d, doc, quadro, 36, 38);
		op.liquida();
		
		// eventi geie
		final SezioneGeie geie = new SezioneGeie(d, doc, quadro, 39, 42);
		geie.liquida();

		// deduzione detrazione Regionale
		final SezioneDeduzioneDetrazioneRegionale deduzioneDetrazioneRegionale = new SezioneDeduzioneDetrazioneRegionale(d, doc, quadro, 43, 45);
		deduzioneDetrazioneRegionale.liquida();
		
		// rettifiche
		final SezioneErroriContabiliIrap erroriContabili = new SezioneErroriContabiliIrap(d, doc, quadro, 56, 79, 8);
		erroriContabili.liquida();
		
		// rettifiche ZFU
		final ZFUIrap zfuRegione = new ZFUIrap(d, doc, quadro, 80, 83, 1, 2, "B50");
		zfuRegione.liquida();
		
		// si liquida la compatibilità dei vari campi tra i vari livelli
		liquidaCongruenza(d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA);
		
	}

	/**
	 * Returns true at the first of IQ, IP, IC, IE and IK that has the given section. Section 4 of
	 * IC is always skipped, and IK sections 4 and 5 have empty ranges, so they never count.
	 */
	private boolean esisteSezioneSuQuadroProduzione(final int sezioneNum) {
		boolean esiste = false;
		final String[] quadri = new String[] {"IQ", "IP", "IC", "IE", "IK"};
		for (int j = 0; j < quadri.length; j++) {
			final String q = quadri[j];
			final boolean isQuadroIC = q.equals("IC");
			if (isQuadroIC && sezioneNum == 4)
				continue;
			
			esiste = esisteSezione(q, sezioneNum);
			if (esiste) {
				break;
			}
		}
		return esiste;
	}

	private boolean esisteSezione(final String quadro, final int sezioneNum) {
		boolean esiste = false;
		
		final Integer[] limiti = getEstremiSezione(quadro, sezioneNum);
		// An empty array, from an unknown section code or number, or from an IK entry without
		// rows, makes the result false without a call to doc.esisteSezione.
		if (limiti.length > 0) {
			final int inizio = limiti[0];
			final int fine = limiti[1];
			esiste = doc.esisteSezione(quadro, inizio, fine);
			if (esiste) {
				return true;
			}
		}
		return esiste;
	}

	private Integer[] getEstremiSezione(final String quadro, final int sezioneNum) {
		// The map is built on the first call and reused afterwards; an empty map is rebuilt as
		// well.
		if (mappaQuadroIRA == null || mappaQuadroIRA.size() == 0) {
			mappaQuadroIRA = initMappaQuadro();
		}
		try {
			final LinkedHashMap<Integer, Integer[]> quadroMap = mappaQuadroIRA.get(quadro);
			if (quadroMap != null) {
				final Integer[] intArr = quadroMap.get(sezioneNum);
				if (intArr != null) {
					return intArr;
				}
			}
		} catch (final Exception e) {
		}
		// Unknown section codes or numbers give an empty array instead of null, so callers only
		// need to test the length.
		return new Integer[0];
	}

	/**
	 * Each inner map lists sections 1 to 5 with inclusive start and end rows. For example, IP
	 * section 2 spans rows 13 to 45.
	 */
	private LinkedHashMap<String, LinkedHashMap<Integer, Integer[]>> initMappaQuadro() {
		final LinkedHashMap<String, LinkedHashMap<Integer, Integer[]>> map = new LinkedHashMap<String, LinkedHashMap<Integer, Integer[]>>();
		
		// IQ
		LinkedHashMap<Integer, Integer[]> sezioni = new LinkedHashMap<Integer, Integer[]>();
		sezioni.put(1, new Integer[] {1, 11});
		sezioni.put(2, new Integer[] {13, 40});
		sezioni.put(3, new Integer[] {41, 44});
		sezioni.put(4, new Integer[] {46, 48});
		sezioni.put(5, new Integer[] {50, 52});
		map.put("IQ", sezioni);
		
		// IP
		sezioni = new LinkedHashMap<Integer, Integer[]>();
		sezioni.put(1, new Integer[] {1, 11});
		sezioni.put(2, new Integer[] {13, 45});
		sezioni.put(3, new Integer[] {47, 50});
		sezioni.put(4, new Integer[] {52, 54});
		sezioni.put(5, new Integer[] {56, 58});
		map.put("IP", sezioni);
		
		
		// IC
		sezioni = new LinkedHashMap<Integer, Integer[]>();
		sezioni.put(1, new Integer[] {1, 14});
		sezioni.put(2, new Integer[] {15, 36});
		sezioni.put(3, new Integer[] {37, 42});
		sezioni.put(4, new Integer[] {43, 58});
		sezioni.put(5, new Integer[] {59, 63});
		map.put("IC", sezioni);
		
		// IE
		sezioni = new LinkedHashMap<Integer, Integer[]>();
		sezioni.put(1, new Integer[] {1, 4});
		sezioni.put(2, new Integer[] {6, 32});
		sezioni.put(3, new Integer[] {34, 37});
		sezioni.put(4, new Integer[] {39, 41});
		sezioni.put(5, new Integer[] {43, 45});
		map.put("IE", sezioni);

		// IK
		sezioni = new LinkedHashMap<Integer, Integer[]>();
		sezioni.put(1, new Integer[] {1, 5});
		sezioni.put(2, new Integer[] {6, 21});
		sezioni.put(3, new Integer[] {22, 25});
		// IK has no rows for sections 4 and 5, so esisteSezione reports them as absent.
		sezioni.put(4, new Integer[] {});
		sezioni.put(5, new Integer[] {});
		map.put("IK", sezioni);
		
		return map;
	}
	
}
