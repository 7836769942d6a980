/*
 * Validates and recomputes the fields of the IS quadro in a declaration document, and reports
 * numbered diagnostics at a chosen severity. Field keys are the quadro, a three-digit row, a
 * three-digit column and an eight-digit modulo, as in IS00200200000001. liquidaComponente runs the
 * row checks and fills computed totals through inserisciCampo. It then delegates rows 37-45, 80-83
 * and 201 to section helpers and calls liquidaCongruenza, which checks the IS quadro against the
 * IQ, IP, IC, IE, IK and IR quadri and rebuilds the row 85-87 credit split. The regional code
 * checks look codes up in ElaboraAliquote multimaps and rewrite the region fields as they go, so
 * the order of the three helper calls matters.
 */
package it.zallavo.entrate.sfe.modIRA20.liquidatori;

import com.google.common.collect.Multimap;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.sfe.modIRA20.QuadroNonCompilabileConImmobiliSeqEsenti;
import it.zallavo.entrate.sfe.modIRA20.ZFUIrap;
import it.zallavo.entrate.sfe.modIRA20.liquidatori.quadroIS.AiutiDiStatoIRA;
import it.zallavo.entrate.sfe.modIRA20.sezioni.SezioneGeie;
import it.zallavo.entrate.sfe.modIRA20.sezioni.SezioneOperazioniStraordinarie;
import it.zallavo.entrate.sfe.utility.ElaboraAliquote;
import it.zallavo.entrate.sfe.utility.Utility;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuadroIS extends QuadroNonCompilabileConImmobiliSeqEsenti {

	/**
	 * Built on first use by getEstremiSezione: maps a quadro code to section number and then to a
	 * {first row, last row} pair; an empty array means the section has no rows.
	 */
	private LinkedHashMap<String, LinkedHashMap<Integer, Integer[]>> mappaQuadroIRA;

	/**
	 * Passes "IS" and the quadro to liquidate to the base class; everything else is built lazily
	 * or per call.
	 */
	public QuadroIS(final Trace d, final ContenutoDocumento doc, final String quadroDaLiquidare) {
		super(d, doc, "IS", quadroDaLiquidare);
	}

	@Override
	protected void liquidaComponente() {
		// When hasImmobiliSequestratiEsenti is true, every IS-specific check below is skipped,
		// including the call to liquidaCongruenza further down.
		super.liquidaComponente();
		if (hasImmobiliSequestratiEsenti()) {
			return;
		}
	
		String codice;
		Long limite;
	
		// Row 1 column 2 filled while row 1 column 1 is zero raises 4871 on column 1.
		if (L(quadro + "001002" + "00000001") != 0 && L(quadro + "001001" + "00000001") == 0) {
			DIA(d.getInf().CONFERMA, "4871", quadro + "001001" + "00000001", "");
		}

		hasImmobiliSequestratiEsenti();
	
		codice = quadro + "001" + "002" + "00000001";
		if (L(quadro + "001" + "001" + "00000001") == 0 && L(codice) != 0) {
			DIA(d.getInf().CONFERMA, "4615", codice, "");
		}
	
		// A zero in row 2 column 1 disables column 2 of rows 2 and 3; the flag is then reused,
		// with a new value, for row 5.
		boolean assenzaSoggetti = L(quadro + "002" + "001" + "00000001") == 0;
	
		// Controllo su sottoriga 2 dalla riga 2
		codice = quadro + "002" + "002" + "00000001";
		if (assenzaSoggetti && L(codice) != 0) {
			DIA(d.getInf().CONFERMA, "4624", codice, "");
		}
	
		// Controllo su sottoriga 2 dalla riga 3
		codice = quadro + "003" + "002" + "00000001";
		if (assenzaSoggetti && L(codice) != 0) {
			DIA(d.getInf().CONFERMA, "4624", codice, "");
		}
	
		// From here on, assenzaSoggetti means row 5 column 1 is zero; it gates row 4 column 3 and
		// row 5 column 2.
		final String codiceNumeroSoggetti = quadro + "005001" + "00000001";
		// Riga 5 = 5001
		assenzaSoggetti = L(codiceNumeroSoggetti) == 0;
	
		final String codiceDedApprendisti = quadro + "004003" + "00000001";
		final long dedApprendisti = L(codiceDedApprendisti);
	
		final String deduzioneSpeseRicercaSvil = quadro + "004002" + "00000001";
		// Row 4 column 2 may not exceed row 4 column 3, which is also held in dedApprendisti.
		if (L(deduzioneSpeseRicercaSvil) > dedApprendisti) {
			DIA(d.getInf().CONFERMA, "4736", deduzioneSpeseRicercaSvil, "");
		}
	
		if (L(quadro + "004002" + "00000001") > L(quadro + "004003" + "00000001")) {
			DIA(d.getInf().CONFERMA, "4757", quadro + "004002" + "00000001", "");
		}
	
		// Controllo su sottoriga 3 dalla riga 4
		if (assenzaSoggetti && dedApprendisti != 0) {
			DIA(d.getInf().CONFERMA, "4647", codiceDedApprendisti, "");
		}
	
		// Controllo su sottoriga 2 dalla riga 5
		codice = quadro + "005002" + "00000001";
		if (assenzaSoggetti && L(codice) != 0) {
			DIA(d.getInf().CONFERMA, "4647", codice, "");
		}
	
		// Si considera la riga 6
		if (L(quadro + "006001" + "00000001") == 0 && L(quadro + "006002" + "00000001") != 0) {
			DIA(d.getInf().CONFERMA, "4767", quadro + "006001" + "00000001", "");
		}
	
		// The cap grows by 15000 per unit in row 6 column 1; with 2 units the limit is 30000, so
		// 30001 in column 2 raises 4674 and reports both values.
		limite = L(quadro + "006001" + "00000001") * 15000;
		if (L(quadro + "006002" + "00000001") > limite) {
			DIA(d.getInf().CONFERMA, "4674", quadro + "006002" + "00000001", S(quadro + "006002" + "00000001"), limite);
		}
	
		// Unlike most checks here, this one is raised at BLOCCANTE_NO_BP severity.
		if (L(quadro + "007002" + "00000001") > L(quadro + "007003" + "00000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4757", quadro + "007002" + "00000001", "");
		}
	
		// Si considera la riga 7 = 7001
		if (L(quadro + "007001" + "00000001") == 0 && L(quadro + "007003" + "00000001") != 0) {
			DIA(d.getInf().CONFERMA, "4754", quadro + "007001" + "00000001", "");
		}
	
		// The cap is 1850 per unit of row 5 column 1, up to 9250: 3 units give 5550, 6 units give
		// 11100 and are capped at 9250. codice still holds row 5 column 2 from the check above.
		final long maxDeduzioni = Math.min(L(codiceNumeroSoggetti) * 1850, 9250);
		if (L(codice) > maxDeduzioni) {
			DIA(d.getInf().CONFERMA, "1027", codice, S(codice), maxDeduzioni);
		}
	
		// Row 8 is the sum of the deduction columns of rows 1 to 7: column 2 of rows 1, 2, 3, 5
		// and 6, and column 3 of rows 4 and 7.
		long sommaDeduzioniCalcolato = L(quadro + "001002" + "00000001") + L(quadro + "002002" + "00000001") + L(quadro + "003002" + "00000001")
				+ L(quadro + "004003" + "00000001") + L(quadro + "005002" + "00000001") + L(quadro + "006002" + "00000001") + L(quadro + "007003" + "00000001");
	
		final String sommaDeduzioni = quadro + "008001" + "00000001";
		// The computed total goes through inserisciCampo first, and the field is then compared
		// with it, so 1018 fires only when the stored value still differs from the sum.
		inserisciCampo(sommaDeduzioni, sommaDeduzioniCalcolato);
		final long sommaDichiarata = L(sommaDeduzioni);
	
		if (sommaDichiarata != sommaDeduzioniCalcolato) {
			DIA(d.getInf().CONFERMA, "1018", sommaDeduzioni, S(sommaDeduzioni), sommaDeduzioniCalcolato);
		}
	
		// in ogni caso la riga 10 va calcolata a partire dalla riga 8 e dalla
		// riga 9 liquidate che possono dunque contenere valori
		sommaDeduzioniCalcolato = sommaDichiarata;
		// As the existing note says, row 10 starts from the row 8 value now in the field, not the
		// fresh sum, and a negative value is clamped to 0 before row 9 is subtracted.
		if (sommaDeduzioniCalcolato < 0) {
			sommaDeduzioniCalcolato = 0;
		}
	
		final String totaleDeduzioni = quadro + "010001" + "00000001";
		/* Riga 9 = 9001; */
		final String sommaEccedenze = quadro + "009001" + "00000001";
		// Row 10 is the clamped row 8 value minus row 9; for example 5000 - 1200 = 3800. It is not
		// clamped again, so row 9 above row 8 leaves row 10 negative.
		inserisciCampo(totaleDeduzioni, sommaDeduzioniCalcolato - L(sommaEccedenze));
		// se la differenza tra corretto e dichiarato è > 0
		if (Math.abs(L(totaleDeduzioni) - (sommaDeduzioniCalcolato - L(sommaEccedenze))) > 0) {
			DIA(d.getInf().CONFERMA, "1018", codice, S(totaleDeduzioni), sommaDeduzioniCalcolato - L(sommaEccedenze));
		}
	
		// si calcola sommaDeduzioni sulla 20
		final String valoreProduzione = quadro + "020001" + "00000001";
		sommaDeduzioniCalcolato = 0;
		// The loop covers rows 16, 17 and 18, column 1 of the first modulo.
		for (int i = 16; i < 19; i++) {
			final String currCodice = quadro + Util.formNum(3, i) + "001" + "00000001";
			sommaDeduzioniCalcolato = sommaDeduzioniCalcolato + L(currCodice);
		}
	
		// Row 19 is subtracted and the result clamped: 100 + 50 + 30 - 200 gives -20, so row 20
		// becomes 0.
		sommaDeduzioniCalcolato = sommaDeduzioniCalcolato - L(quadro + "019001" + "00000001");
		if (sommaDeduzioniCalcolato < 0) {
			sommaDeduzioniCalcolato = 0;
		}
	
		inserisciCampo(valoreProduzione, sommaDeduzioniCalcolato);
		if (L(valoreProduzione) != sommaDeduzioniCalcolato) {
			DIA(d.getInf().CONFERMA, "1018", valoreProduzione, S(valoreProduzione), sommaDeduzioniCalcolato);
		}
	
		// Rows 21-26 are repeated per modulo, so every modulo up to maxModuliDaQuadro is checked.
		final int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		for (int j = 1; j < maxModuli + 1; j++) {
			final String modulo = Util.formNum(8, j);
	
			// i takes only 21 and 24; each pass treats row i as a header, row i+1 as the computed
			// row, and row i+2 only as evidence that the block is in use.
			for (int i = 21; i < 27; i = i + 3) {
				String currCodice;
				String quadroRiga = quadro + Util.formNum(3, i);
	
				currCodice = quadroRiga + "001" + modulo;
				// Row i column 1 is required (4720) when row i+1 or i+2 exists in this modulo, or
				// when row i column 2 is nonzero.
				if (!doc.esisteCampo(currCodice) && (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, i + 1), modulo)
						|| doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, i + 2), modulo) || L(quadro + Util.formNum(3, i) + "002" + modulo) != 0)) {
					DIA(d.getInf().CONFERMA, "4720", currCodice, "");
				}
	
				quadroRiga = quadro + Util.formNum(3, i + 1);
	
				currCodice = quadroRiga + "004" + modulo;
				// Column 4 is columns 1 + 2 - 3, floored at 0: 800 + 200 - 1500 gives 0, not -500.
				long currCalcolato = L(quadroRiga + "001" + modulo) + L(quadroRiga + "002" + modulo) - L(quadroRiga + "003" + modulo);
				if (currCalcolato < 0) {
					currCalcolato = 0;
				}
	
				inserisciCampo(currCodice, currCalcolato);
				if (L(currCodice) != currCalcolato) {
					DIA(d.getInf().CONFERMA, "1018", currCodice, S(currCodice), currCalcolato);
				}
	
				currCodice = quadroRiga + "008" + modulo;
				// Column 8 uses the same rule on columns 5, 6 and 7.
				currCalcolato = L(quadroRiga + "005" + modulo) + L(quadroRiga + "006" + modulo) - L(quadroRiga + "007" + modulo);
				if (currCalcolato < 0) {
					currCalcolato = 0;
				}
	
				inserisciCampo(currCodice, currCalcolato);
				if (L(currCodice) != currCalcolato) {
					DIA(d.getInf().CONFERMA, "1018", currCodice, S(currCodice), currCalcolato);
				}
			}
		}
	
		// Row 32 column 2 may not exceed column 1; the keys are written out in full with the IS
		// prefix, and the diagnostic is attached to the quadro itself.
		codice = "IS03200200000001";
		if (L(codice) > L("IS03200100000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4738", quadro, S(codice), "");
		}
	
		// Rows 33, 34 and 35 each accept only one of their two columns; having both filled raises
		// 4632 on column 1.
		if (L(quadro + "033001" + "00000001") != 0 && L(quadro + "033002" + "00000001") != 0) {
			// Riga 33 * Colonna 2
			DIA(d.getInf().CONFERMA, "4632", quadro + "033001" + "00000001", "");
		}
	
		if (L(quadro + "034001" + "00000001") != 0 && L(quadro + "034002" + "00000001") != 0) {
			// Riga 34 * Colonna 2
			DIA(d.getInf().CONFERMA, "4632", quadro + "034001" + "00000001", "");
		}
	
		if (L(quadro + "035001" + "00000001") != 0 && L(quadro + "035002" + "00000001") != 0) {
			DIA(d.getInf().CONFERMA, "4632", quadro + "035001" + "00000001", "");
		}
	
		// Rows 37-39 and 40-42 are handed to section objects, which do their own liquidation.
		final SezioneOperazioniStraordinarie op = new SezioneOperazioniStraordinarie(d, doc, quadro, 37, 39);
		op.liquida();
	
		final SezioneGeie geie = new SezioneGeie(d, doc, quadro, 40, 42);
		geie.liquida();
	
		// Rows 43-45 share column 1 as the region code, with deduction, detrazione and credit
		// codes in columns 2, 3 and 4. Each helper stops at the first unknown code and returns
		// false; the results are not used here.
		controllaDeduzioni(quadro, 43, 45, 1, 2);
		controllaDetrazioni(quadro, 43, 45, 1, 3);
		controllaCreditiImposta(quadro, 43, 45, 1, 4);
	
		// controllo che se sulla colonna 5 è stato dichiarato qualcosa almeno un
		// valore tra le colonne 2, 3 e 4 deve essere presente
		for (int j = 1; j < maxModuli + 1; j++) {
			final String modulo = Util.formNum(8, j);
	
			for (int i = 43; i < 46; i++) {
				final String quadroRiga = quadro + Util.formNum(3, i);
	
				final String CodiceDeduzione = quadroRiga + "002" + modulo;
				final String CodiceDetrazione = quadroRiga + "003" + modulo;
				final String CodiceCredito = quadroRiga + "004" + modulo;
				final String CodiceValore = quadroRiga + "005" + modulo;
	
				if (doc.esisteCampo(CodiceValore)) {
					if (!doc.esisteCampo(CodiceDeduzione) && !doc.esisteCampo(CodiceDetrazione) && !doc.esisteCampo(CodiceCredito)) {
						DIA(d.getInf().CONFERMA, "4898", CodiceValore, S(CodiceValore));
					}
				}
			}
		}
	
		// Rows 80-83 are handled by ZFUIrap with columns 1 and 2 and field B23.
		final ZFUIrap zfuRegione = new ZFUIrap(d, doc, quadro, 80, 83, 1, 2, "B23");
		zfuRegione.liquida();
	
		// The cross-quadro checks run at severity 4 when ASSISTENZA is set, and at CONFERMA
		// otherwise.
		liquidaCongruenza(d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA);
	
		// RIGA 88 - COLONNA 2
		final String codCredResiduodaRiportare = quadro + "088002" + "00000001";
		// riga 88 - Colonna 1 - quadro IS
		// riga 22 - colonna 2 - quadro IR
		final long credResiduodaRiportare = L(quadro + "088001" + "00000001") - L("IR02200200000001");
		// Row 88 column 2 is row 88 column 1 minus IR row 22 column 2, for example 3000 - 1000 =
		// 2000. No clamp is applied and no mismatch is reported.
		inserisciCampo(codCredResiduodaRiportare, credResiduodaRiportare);
	
		final String riga091 = "IS091";
		// For row 91, columns 4 + 5 may not exceed column 1 minus column 2: 1000 - 300 = 700, so
		// 400 + 400 = 800 raises 4809.
		if (L(riga091 + "001" + "00000001") - L(riga091 + "002" + "00000001") < L(riga091 + "004" + "00000001") + L(riga091 + "005" + "00000001")) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4809", riga091 + "004" + "00000001", "", "");
		}
	
		// liquidaCongruenza repeats this rows 92-96 block with 4818 raised at BLOCCANTE_NO_BP and
		// 4810 always at CONFERMA, so an edit to the checks here may need to be made in both
		// places.
		if (doc.esisteSezione("IS", 92, 96)) {
			boolean isCodRegione = false;
			boolean isAmministrazione = false;
			long totErroriContabili = 0;
			long totCredito = 0;
	
			// The totals run over every modulo and every row from 92 to 96, whether or not that
			// row exists in the modulo.
			for (int i = 1; i < doc.dich.maxModuliDaQuadro(quadro) + 1; i++) {
				final String mod = Util.formNum(8, i);
				for (int x = 92; x <= 96; x++) {// 92 93 94 95 96
					final String periodoImposta = quadro + Util.formNum(3, x) + "002" + mod;
					final String codRegione = quadro + Util.formNum(3, x) + "003" + mod;
					final String erroriContabili = quadro + Util.formNum(3, x) + "004" + mod;
					final String maggiorCredito = quadro + Util.formNum(3, x) + "005" + mod;
	
					// Any row with a positive region code sets the flag and is left out of the
					// totals; only rows without a region code add to row 97.
					if (L(codRegione) > 0) {
						isCodRegione = true;
					} else {
						totErroriContabili = totErroriContabili + L(erroriContabili);
						totCredito = totCredito + L(maggiorCredito);
					}
	
					if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, x), mod)) {
						// The tax period must lie between 2013 and 2017 inclusive; an empty period
						// fails this test too, since it lies outside the range.
						if (L(periodoImposta) < 2013 || L(periodoImposta) > 2017) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "4812", periodoImposta, "", "");
						}
						if (L(erroriContabili) != 0 && L(codRegione) != 0) {
							DIA(d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA, "4818", erroriContabili, "", "");
						}
						// il controllo sul codice regione è supportato più in
						// alto
						if (doc.esisteCampo(periodoImposta) && !doc.esisteCampo(erroriContabili) && !doc.esisteCampo(maggiorCredito)) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "4819", periodoImposta, "", "");
						}
					}
				}
			}
	
			// An IK section 1 (rows 1-5 in the section table) with no region code anywhere in rows
			// 92-96 raises 4810.
			if (esisteSezione("IK", 1)) {
				isAmministrazione = true;
			}
			if (isAmministrazione && !isCodRegione) {
				DIA(d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA, "4810", quadro + Util.formNum(3, 92) + "003" + "00000001", "");
			}
	
			// Row 97 columns 4 and 5 receive the totals and are then checked against them.
			inserisciCampo(quadro + Util.formNum(3, 97) + "004" + "00000001", totErroriContabili);
			inserisciCampo(quadro + Util.formNum(3, 97) + "005" + "00000001", totCredito);
	
			// verifiche sulla riga 97
			if (L(quadro + Util.formNum(3, 97) + "004" + "00000001") != totErroriContabili) {
				DIA(d.getInf().CONFERMA, "1018", quadro + Util.formNum(3, 97) + "004" + "00000001",
						S(quadro + Util.formNum(3, 97) + "004" + "00000001"), totErroriContabili);
			}
			if (L(quadro + Util.formNum(3, 97) + "005" + "00000001") != totCredito) {
				DIA(d.getInf().CONFERMA, "1018", quadro + Util.formNum(3, 97) + "005" + "00000001",
						S(quadro + Util.formNum(3, 97) + "005" + "00000001"), totCredito);
			}
		}
	
		// Row 201 is handed to AiutiDiStatoIRA at CONFERMA severity.
		new AiutiDiStatoIRA(d, doc, d.getInf().CONFERMA, 201).liquida();
	
		final int maxMod = doc.dich.maxModuliDaQuadro(quadro);
	
		// The flag becomes true if IR column 1 holds 10 in any of rows 1-8 of any modulo; the
		// break leaves only the inner loop, and the outer loop keeps going but the flag stays
		// true.
		boolean esisteValore10 = false;
		for (int k = 1; k < maxMod + 1; k++) {
			final String mod = Util.formNum(8, k);
			for (int i = 1; i < 9; i++) {
				final String riga = Util.formNum(3, i);
				final String codiceRegione = "IR" + riga + "001" + mod;
				if (L(codiceRegione) == 10) {
					esisteValore10 = true;
					break;
				}
			}
		}
	
		// Row 210 is checked per modulo: column 1 is the aliquota code and column 2 is the amount.
		for (int j = 1; j < maxMod + 1; j++) {
			final String modulo = Util.formNum(8, j);
			final String riga = Util.formNum(3, 210);
	
			if (doc.esisteQuadroRigaModello(quadro, riga, modulo)) {
				final String codiceAliquota = quadro + riga + "001" + modulo;
				final String importo = quadro + riga + "002" + modulo;
				// An aliquota code without a region 10 in IR raises 4865.
				if (doc.esisteCampo(codiceAliquota) && !esisteValore10) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4865", codiceAliquota, "", "");
				}
	
				final Multimap<String, String> mappaAliquote = ElaboraAliquote.getMappaAliquote();
				// An aliquota code missing from the region 10 list raises 4887. The value "XX" is
				// exempt from the lookup, as in RipartizioneRegionale.
				if (esisteValore10 && doc.esisteCampo(codiceAliquota) && !S(codiceAliquota).equals("XX")
						&& !controllaCodiceAliquota(10, codiceAliquota, mappaAliquote)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4887", codiceAliquota, S(codiceAliquota));
				}
	
				// Code and amount must be present together: a code alone raises 4869 on the
				// amount, and an amount alone raises 4870 on the code.
				if (doc.esisteCampo(codiceAliquota) && !doc.esisteCampo(importo)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4869", importo, "", "");
				}
	
				if (!doc.esisteCampo(codiceAliquota) && doc.esisteCampo(importo)) {
					DIA(d.getInf().BLOCCANTE_NO_BP, "4870", codiceAliquota, "", "");
				}
	
				if (doc.esisteCampo(importo)) {
					// The sample list is rebuilt from all row 210 moduli on each pass; entries are
					// keyed by the code text.
					final Map<String, Long> listaCampione = getListaCampioneNormalizzata();
					final Long importoNormalizzato = listaCampione.get(S(codiceAliquota));
					if (importoNormalizzato != null) {
						inserisciCampo(importo, importoNormalizzato);
						// A code missing from the list leaves the amount untouched. Otherwise the
						// normalized amount is inserted and a remaining gap of more than 1 unit
						// raises 4868.
						if (Math.abs(L(importo) - importoNormalizzato) > 1) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "4868", importo, S(importo), importoNormalizzato);
						}
					}
				}
			}
		}
	}

	@Override
	protected void liquidaCongruenza(final int rc) {
		// Runs the base checks first, and then returns early on the same exempt-property condition
		// as liquidaComponente.
		super.liquidaCongruenza(rc);
		if (hasImmobiliSequestratiEsenti()) {
			return;
		}
	
		// The row 2 cap check is raised at BLOCCANTE_NO_BP no matter which rc is passed.
		liquidaDeduzioneForfettaria(rc);
	
		final boolean esisteIQSezioneIV = esisteSezione("IQ", 4);
		final boolean esisteIPSezioneIV = esisteSezione("IP", 4);
		final boolean esisteICSezioneII = esisteSezione("IC", 2);
		final boolean esisteICSezioneIII = esisteSezione("IC", 3);
		final boolean esisteICSezioneV = esisteSezione("IC", 5);
		final boolean esisteICSezioneVI = esisteSezione("IC", 6);
		final boolean esisteIESezioneIV = esisteSezione("IE", 4);
		final boolean esisteIKSezioneII = esisteSezione("IK", 2);
		final boolean esisteIKSezioneIII = esisteSezione("IK", 3);
	
		// Rows 13-14 require IC section 2 (rows 15-30), and row 15 requires IC section 3 (rows
		// 37-42).
		if (doc.esisteSezione(quadro, 13, 14) && !esisteICSezioneII) {
			DIA(rc, "4633", quadro, "");
		}
	
		if (doc.dich.esisteQuadroRiga(quadro, Util.formNum(3, 15)) && !esisteICSezioneIII) {
			DIA(rc, "4662", quadro, "");
		}
	
		// B25 is compared as an integer; since && binds tighter than ||, the 23 case requires B26
		// == 8 while the other ranges do not.
		final int naturaGiuridica = I("B25");
		if (!doc.esisteSezione(quadro, 16, 20) && ((naturaGiuridica >= 1 && naturaGiuridica <= 3)
				|| (naturaGiuridica >= 24 && naturaGiuridica <= 26) || (naturaGiuridica >= 30 && naturaGiuridica <= 43)
				|| naturaGiuridica == 23 && I("B26") == 8)) {
			// La sezione va compilata quando la natura giuridica del
			// contribuente è una tra queste
			// 1, 2, 3, 23 (se B26 è 8), 24, 25, 26, 30-43
			DIA(rc, "4737", quadro, "");
		}
	
		// Column 000 of row 18 excludes any value in column 1 of rows 16-20; this check always
		// uses CONFERMA rather than rc.
		if (L(quadro + "018000" + "00000001") != 0 && (L(quadro + "016001" + "00000001") != 0 || L(quadro + "017001" + "00000001") != 0 || L(quadro + "018001" + "00000001") != 0
				|| L(quadro + "019001" + "00000001") != 0 || L(quadro + "020001" + "00000001") != 0)) {
			DIA(d.getInf().CONFERMA, "4882", quadro + "018000" + "00000001", "");
		}
	
		// Row 33 column 1 is not allowed when IQ, IP or IE section 4, or IK section 3, is present.
		if ((esisteIQSezioneIV || esisteIPSezioneIV || esisteIESezioneIV || esisteIKSezioneIII) && L(quadro + "033001" + "00000001") != 0) {
			DIA(rc, "4613", quadro + "033001" + "00000001", "");
		}
	
		// Each flag records whether section number n is declared in row 36 of any modulo.
		boolean presenzaSezioneI = false;
		boolean presenzaSezioneII = false;
		boolean presenzaSezioneIII = false;
		boolean presenzaSezioneIV = false;
		boolean presenzaSezioneV = false;
		boolean presenzaSezioneVI = false;
	
		for (int j = 1; j < doc.dich.maxModuliDaQuadro(quadro) + 1; j++) {
			final String modulo = Util.formNum(8, j);
	
			// Columns 1, 3, 5, 7 and 9 of row 36 hold section numbers; the even columns are not
			// read here.
			for (int i = 1; i < 11; i = i + 2) {
				final String quadroRiga = quadro + "036";
				final String codiceSezione = quadroRiga + Util.formNum(3, i) + modulo;
	
				if (!presenzaSezioneI) {
					// The guards latch each flag once true, so a later column holding a different
					// number cannot reset it.
					presenzaSezioneI = L(codiceSezione) == 1;
				}
	
				if (!presenzaSezioneII) {
					presenzaSezioneII = L(codiceSezione) == 2;
				}
	
				if (!presenzaSezioneIII) {
					presenzaSezioneIII = L(codiceSezione) == 3;
				}
	
				if (!presenzaSezioneIV) {
					presenzaSezioneIV = L(codiceSezione) == 4;
				}
	
				if (!presenzaSezioneV) {
					presenzaSezioneV = L(codiceSezione) == 5;
				}
	
				if (!presenzaSezioneVI) {
					presenzaSezioneVI = L(codiceSezione) == 6;
				}
			}
		}
	
		// A section that exists in any production quadro must be declared in row 36, or its
		// diagnostic is raised.
		if (esisteSezioneSuQuadroProduzione(1) && !presenzaSezioneI) {
			DIA(rc, "4685", quadro, "");
		}
	
		if (esisteSezioneSuQuadroProduzione(2) && !presenzaSezioneII) {
			DIA(rc, "4688", quadro, "");
		}
	
		if (esisteSezioneSuQuadroProduzione(3) && !presenzaSezioneIII) {
			DIA(rc, "4692", quadro, "");
		}
	
		// Section 4 is looked up only in IQ, IP and IE; IK's section 4 has no rows in the table
		// and IC is left out.
		if (esisteSezioneSuQuadroProduzioneIQIPIE(4) && !presenzaSezioneIV) {
			DIA(rc, "4695", quadro, "");
		}
	
		if (esisteSezioneSuQuadroProduzione(5) && !presenzaSezioneV) {
			DIA(rc, "4616", quadro, "");
		}
	
		if (esisteSezioneSuQuadroProduzione(6) && !presenzaSezioneVI) {
			DIA(rc, "4637", quadro, "");
		}
	
		// Inizio controllo crediti agevolazioni anni precedenti
	
		final String rigaACE1 = "IS085";
		final String rigaACE2 = "IS086";
		final String rigaACE3 = "IS087";
		final String IRcreditoACE = "IR02200100000001";
	
		// Row 87 may differ from the computed value by up to 2 units before 1018 is raised.
		final int tolleranza = 2;
		// Row 85 columns 1-5 are each divided into fifths, and the IR row 22 column 1 credit is
		// taken from the fifths in order. A is the first fifth left after that credit, floored at
		// 0.
		final long A = Math.max(0, Math.round(L(rigaACE1 + "001" + "00000001") / 5F - L(IRcreditoACE)));
		// B depends on whether the first fifth covered the IR credit: if so, B is the second
		// fifth; otherwise the unused part is carried on. For c1 = c2 = 1000 and IR = 300, 200 -
		// 300 < 0, so B = 200 + 200 - 300 = 100 and A = 0.
		final long B = (L(rigaACE1 + "001" + "00000001") / 5F - L(IRcreditoACE)) >= 0
				? Math.round(L(rigaACE1 + "002" + "00000001") / 5F)
				: Math.round(L(rigaACE1 + "001" + "00000001") / 5F + L(rigaACE1 + "002" + "00000001") / 5F - L(IRcreditoACE));
		final long B1 = B < 0 ? 0 : B;
		// C compares the first two fifths with the IR credit: with the example above, 400 - 300 =
		// 100 >= 0, so C is just column 3 / 5.
		final long C = (L(rigaACE1 + "001" + "00000001") + L(rigaACE1 + "002" + "00000001")) / 5F - L(IRcreditoACE) >= 0
				? Math.round(L(rigaACE1 + "003" + "00000001") / 5F)
				: Math.round(L(rigaACE1 + "003" + "00000001") / 5F + (L(rigaACE1 + "002" + "00000001") / 5F + L(rigaACE1 + "001" + "00000001") / 5F - L(IRcreditoACE)));
		final long C1 = C < 0 ? 0 : C;
		// D and E follow the same pattern over three and four fifths, but require the remainder to
		// be strictly above 0 before taking the plain fifth.
		final long D = (L(rigaACE1 + "001" + "00000001") + L(rigaACE1 + "002" + "00000001") + L(rigaACE1 + "003" + "00000001")) / 5F - L(IRcreditoACE) > 0
				? Math.round(L(rigaACE1 + "004" + "00000001") / 5F)
				: Math.round(L(rigaACE1 + "004" + "00000001") / 5F + (L(rigaACE1 + "003" + "00000001") / 5F + L(rigaACE1 + "002" + "00000001") / 5F + L(rigaACE1 + "001" + "00000001") / 5F - L(IRcreditoACE)));
		final long D1 = D < 0 ? 0 : D;
		// Each of B, C, D and E is floored at 0 in its *1 variant, while A is floored inside
		// Math.max.
		final long E = (L(rigaACE1 + "001" + "00000001") + L(rigaACE1 + "002" + "00000001") + L(rigaACE1 + "003" + "00000001") + L(rigaACE1 + "004" + "00000001")) / 5F - L(IRcreditoACE) > 0
				? Math.round(L(rigaACE1 + "005" + "00000001") / 5F)
				: Math.round(L(rigaACE1 + "005" + "00000001") / 5F + L(rigaACE1 + "004" + "00000001") / 5F
						+ (L(rigaACE1 + "003" + "00000001") / 5F + L(rigaACE1 + "002" + "00000001") / 5F
								+ L(rigaACE1 + "001" + "00000001") / 5F - L(IRcreditoACE)));
	
		final long E1 = E < 0 ? 0 : E;
	
		// Row 86 caps shrink by one fifth per column: column 1 may hold at most 4/5 of row 85
		// column 1, so 1000 gives 800; columns 2, 3 and 4 allow 3/5, 2/5 and 1/5.
		long maxCredResiduoQuartoPerPrecedenteDaIrap18 = Math.round(D(rigaACE1 + "001" + "00000001") * 4 / 5);
		if (L(rigaACE2 + "001" + "00000001") > maxCredResiduoQuartoPerPrecedenteDaIrap18) {
			DIA(rc, "4829", rigaACE2 + "001" + "00000001", S(rigaACE2 + "001" + "00000001"), maxCredResiduoQuartoPerPrecedenteDaIrap18);
		}
	
		long maxCredResiduoTerzoPerPrecedenteDaIrap18 = Math.round(D(rigaACE1 + "002" + "00000001") * 3 / 5);
		if (L(rigaACE2 + "002" + "00000001") > maxCredResiduoTerzoPerPrecedenteDaIrap18) {
			DIA(rc, "4830", rigaACE2 + "002" + "00000001", S(rigaACE2 + "002" + "00000001"), maxCredResiduoTerzoPerPrecedenteDaIrap18);
		}
	
		long maxCredResiduoSecondoPerPrecedenteDaIrap18 = Math.round(D(rigaACE1 + "003" + "00000001") * 2 / 5);
		if (L(rigaACE2 + "003" + "00000001") > maxCredResiduoSecondoPerPrecedenteDaIrap18) {
			DIA(rc, "4831", rigaACE2 + "003" + "00000001", S(rigaACE2 + "003" + "00000001"),
					maxCredResiduoSecondoPerPrecedenteDaIrap18);
		}
	
		long maxCredResiduoPrimoPerPrecedenteDaIrap18 = Math.round(D(rigaACE1 + "004" + "00000001") * 1 / 5);
		if (L(rigaACE2 + "004" + "00000001") > maxCredResiduoPrimoPerPrecedenteDaIrap18) {
			DIA(rc, "4832", rigaACE2 + "004" + "00000001", S(rigaACE2 + "004" + "00000001"), maxCredResiduoPrimoPerPrecedenteDaIrap18);
		}
	
		// Calcolo e inserimento campi riga 87
		inserisciCampo(rigaACE3 + "001" + "00000001", L(rigaACE2 + "001" + "00000001") + A);
		// Row 87 column k is row 86 column k plus that column's fifth: with row 86 at 800 and A =
		// 0, column 1 is 800.
		if (Math.abs(L(rigaACE3 + "001" + "00000001") - (Math.round(L(rigaACE2 + "001" + "00000001") + A))) > tolleranza) {
			DIA(rc, "1018", rigaACE3 + "001" + "00000001", S(rigaACE3 + "001" + "00000001"), Math.round(L(rigaACE2 + "001" + "00000001") + A));
		}
	
		inserisciCampo(rigaACE3 + "002" + "00000001", L(rigaACE2 + "002" + "00000001") + B1);
		if (Math.abs(L(rigaACE3 + "002" + "00000001") - (Math.round(L(rigaACE2 + "002" + "00000001") + B1))) > tolleranza) {
			DIA(rc, "1018", rigaACE3 + "002" + "00000001", S(rigaACE3 + "002" + "00000001"),	Math.round(L(rigaACE2 + "002" + "00000001") + B1));
		}
	
		inserisciCampo(rigaACE3 + "003" + "00000001", L(rigaACE2 + "003" + "00000001") + C1);
		if (Math.abs(L(rigaACE3 + "003" + "00000001") - (Math.round(L(rigaACE2 + "003" + "00000001") + C1))) > tolleranza) {
			DIA(rc, "1018", rigaACE3 + "003" + "00000001", S(rigaACE3 + "003" + "00000001"),	Math.round(L(rigaACE2 + "003" + "00000001") + C1));
		}
	
		inserisciCampo(rigaACE3 + "004" + "00000001", L(rigaACE2 + "004" + "00000001") + D1);
		if (Math.abs(L(rigaACE3 + "004" + "00000001") - (Math.round(L(rigaACE2 + "004" + "00000001") + D1))) > tolleranza) {
			DIA(rc, "1018", rigaACE3 + "004" + "00000001", S(rigaACE3 + "004" + "00000001"),	Math.round(L(rigaACE2 + "004" + "00000001") + D1));
		}
	
		// Column 5 of row 87 is E1 alone; row 86 has no fifth column in these checks.
		inserisciCampo(rigaACE3 + "005" + "00000001", E1);
		if (Math.abs(L(rigaACE3 + "005" + "00000001") - E1) > tolleranza) {
			DIA(rc, "1018", rigaACE3 + "005" + "00000001", S(rigaACE3 + "005" + "00000001"), E1);
		}
		// The row 39 limit uses severity 4 under ASSISTENZA, independent of rc.
		liquidaCongruenzaTotaleCreditoRicevuto(d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA);
		
		// Re-runs the rows 92-96 totals and checks; here 4818 is blocking and 4810 uses CONFERMA.
		if (doc.esisteSezione("IS", 92, 96)) {
			boolean isCodRegione = false;
			long totErrori = 0;
			long totCredito = 0;
	
			for (int i = 1; i < doc.dich.maxModuliDaQuadro(quadro) + 1; i++) {
				final String mod = Util.formNum(8, i);
				for (int x = 92; x <= 96; x++) {// 92 93 94 95 96
					final String periodoImposta = quadro + Util.formNum(3, x) + "002" + mod;
					final String codRegione = quadro + Util.formNum(3, x) + "003" + mod;
					final String erroriContabili = quadro + Util.formNum(3, x) + "004" + mod;
					final String maggiorCredito = quadro + Util.formNum(3, x) + "005" + mod;
	
					if (L(codRegione) > 0) {
						isCodRegione = true;
					} else {
						totErrori = totErrori + L(erroriContabili);
						totCredito = totCredito + L(maggiorCredito);
					}
	
					if (doc.dich.esisteQuadroRigaModello(quadro, Util.formNum(3, x), mod)) {
						if (L(periodoImposta) < 2013 || L(periodoImposta) > 2017) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "4812", periodoImposta, "", "");
						}
						if (L(erroriContabili) != 0 && L(codRegione) != 0) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "4818", erroriContabili, "", "");
						}
						// il controllo sul codice regione è supportato più in
						// alto
						if (doc.esisteCampo(periodoImposta) && !doc.esisteCampo(erroriContabili) && !doc.esisteCampo(maggiorCredito)) {
							DIA(d.getInf().BLOCCANTE_NO_BP, "4819", periodoImposta, "", "");
						}
					}
				}
			}
			boolean isAmministrazione = false;
			if (esisteSezione("IK", 1)) {
				isAmministrazione = true;
			}
			if (isAmministrazione && !isCodRegione) {
				DIA(d.getInf().CONFERMA, "4810", quadro + Util.formNum(3, 92) + "003" + "00000001", "");
			}
	
			inserisciCampo(quadro + Util.formNum(3, 97) + "004" + "00000001", totErrori);
			inserisciCampo(quadro + Util.formNum(3, 97) + "005" + "00000001", totCredito);
	
			// verifiche sulla riga 97
			if (L(quadro + Util.formNum(3, 97) + "004" + "00000001") != totErrori) {
				DIA(d.getInf().CONFERMA, "1018", quadro + Util.formNum(3, 97) + "004" + "00000001", S(quadro + Util.formNum(3, 97) + "004" + "00000001"), totErrori);
			}
			if (L(quadro + Util.formNum(3, 97) + "005" + "00000001") != totCredito) {
				DIA(d.getInf().CONFERMA, "1018", quadro + Util.formNum(3, 97) + "005" + "00000001", S(quadro + Util.formNum(3, 97) + "005" + "00000001"), totCredito);
			}
			
			// 4814 is raised only under ASSISTENZA when rc is below BLOCCANTE_NO_BP, the IR quadro
			// exists and rows 92-96 carry a positive credit total.
			if (d.getInf().ASSISTENZA && rc < d.getInf().BLOCCANTE_NO_BP && doc.dich.esisteQuadro("IR") && totCredito > 0) {
				DIA(rc, "4814", "", "", "");
			}
	
		}
	}
	

	/**
	 * Row 2 column 2 may hold at most 13500 per unit of row 2 column 1: 2 units allow 27000.
	 */
	private void liquidaDeduzioneForfettaria(final int rc) {
		final String codice = "IS00200200000001";
		final long limite = L("IS00200100000001") * 13500;
		if (L(codice) > limite) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "4716", codice, S(codice), limite);
		}
	}

	/**
	 * Row 39 column 1 may not exceed the sum of column 6 of IR rows 32-40 over every IR modulo,
	 * plus IR row 23 column 1: 1000 + 500 allows 1500, so 1600 raises 4766.
	 */
	private void liquidaCongruenzaTotaleCreditoRicevuto(final int rc) {
		final String totaleCreditoRicevuto = quadro + "039001" + "00000001";
		long A = 0;
		for (int j = 1; j < doc.dich.maxModuliDaQuadro("IR") + 1; j++) {
			final String modulo = Util.formNum(8, j);
	
			for (int k = 32; k <= 40; k++) {// righe da 32 a 40 del quadro IR
				final String eccedenzaPrecDic = "IR" + Util.formNum(3, k) + Util.formNum(3, 6) + modulo;
				A += L(eccedenzaPrecDic);
			}
		}
		final long limiteA_IR23 = A + L("IR02300100000001");
		if (L(totaleCreditoRicevuto) > limiteA_IR23) {
			DIA(rc, "4766", totaleCreditoRicevuto, "", "");
		}
	}

	@Override
	protected void preliquidaComponente() {
		// Resets the three totals that liquidaComponente recomputes: rows 8, 10 and 20, column 1
		// of the first modulo.
		ripulisciCalcolati();
	}

	protected void ripulisciCalcolati() {
		inserisciCampo("IS00800100000001", "0");
		inserisciCampo("IS01000100000001", "0");
		inserisciCampo("IS02000100000001", "0");
	}

	/**
	 * True as soon as any of IQ, IP, IC, IE or IK has the given section; a section number missing
	 * from a quadro's table counts as absent.
	 */
	private boolean esisteSezioneSuQuadroProduzione(final int sezioneNum) {
		final String[] quadri = { "IQ", "IP", "IC", "IE", "IK" };
		for (int j = 0; j < quadri.length; j++) {
			final String q = quadri[j];
			final boolean esiste = esisteSezione(q, sezioneNum);
			if (esiste) {
				return true;
			}
		}
		return false;
	}
	
	
	/**
	 * Same lookup, limited to IQ, IP and IE; used only for section 4.
	 */
	private boolean esisteSezioneSuQuadroProduzioneIQIPIE(final int sezioneNum) {
		final String[] quadri = { "IQ", "IP", "IE"};
		for (int j = 0; j < quadri.length; j++) {
			final String q = quadri[j];
			final boolean esiste = esisteSezione(q, sezioneNum);
			if (esiste) {
				return true;
			}
		}
		return false;
	}

	/**
	 * An empty bounds array, whether for an unknown quadro or section or for IK sections 4 and 5,
	 * returns false without asking the document.
	 */
	private boolean esisteSezione(final String quadro, final int sezioneNum) {
		final Integer[] limiti = getEstremiSezione(quadro, sezioneNum);
		if (limiti.length > 0) {
			final int inizio = limiti[0];
			final int fine = limiti[1];
			final boolean esiste = doc.esisteSezione(quadro, inizio, fine);
			if (esiste) {
				return true;
			}
		}
		return false;
	}
	
	
	
	private Integer[] getEstremiSezione(final String quadro, final int sezioneNum) {
		// The map is built on the first call, and again whenever it is found empty.
		if (mappaQuadroIRA == null || mappaQuadroIRA.size() == 0) {
			mappaQuadroIRA = initMappaQuadro();
		}
		// Both a missing quadro and a missing section, and any exception during the lookup, fall
		// through to the empty array.
		try {
			LinkedHashMap<Integer, Integer[]> quadroMap = mappaQuadroIRA.get(quadro);
			if (quadroMap != null) {
				Integer[] intArr = quadroMap.get(sezioneNum);
				if (intArr != null) {
					return intArr;
				}
			}
		} catch (Exception e) {
		}
		return new Integer[] {};
	}

	/**
	 * Row ranges per section for each production quadro. In IC, rows 31-36 fall in no section, and
	 * only IC has a section 6.
	 */
	private LinkedHashMap<String, LinkedHashMap<Integer, Integer[]>> initMappaQuadro() {
		final LinkedHashMap<String, LinkedHashMap<Integer, Integer[]>> map = new LinkedHashMap<>();
	
		LinkedHashMap<Integer, Integer[]> sezioni = new LinkedHashMap<>();
		sezioni.put(1, new Integer[] { 1, 12 });
		sezioni.put(2, new Integer[] { 13, 39 });
		sezioni.put(3, new Integer[] { 41, 44 });
		sezioni.put(4, new Integer[] { 46, 48 });
		sezioni.put(5, new Integer[] { 50, 52 });
		map.put("IQ", sezioni);
	
		sezioni = new LinkedHashMap<>();
		sezioni.put(1, new Integer[] { 1, 12 });
		sezioni.put(2, new Integer[] { 13, 45 });
		sezioni.put(3, new Integer[] { 47, 50 });
		sezioni.put(4, new Integer[] { 52, 54 });
		sezioni.put(5, new Integer[] { 56, 58 });
		map.put("IP", sezioni);
	
		sezioni = new LinkedHashMap<>();
		sezioni.put(1, new Integer[] { 1, 14 });
		sezioni.put(2, new Integer[] { 15, 30 });
		sezioni.put(3, new Integer[] { 37, 42 });
		sezioni.put(4, new Integer[] { 43, 58 });
		sezioni.put(5, new Integer[] { 59, 62 });
		sezioni.put(6, new Integer[] { 63, 63 });
		map.put("IC", sezioni);
	
		sezioni = new LinkedHashMap<>();
		sezioni.put(1, new Integer[] { 1, 4 });
		sezioni.put(2, new Integer[] { 6, 32 });
		sezioni.put(3, new Integer[] { 34, 37 });
		sezioni.put(4, new Integer[] { 39, 41 });
		sezioni.put(5, new Integer[] { 43, 45 });
		map.put("IE", sezioni);
	
		sezioni = new LinkedHashMap<>();
		sezioni.put(1, new Integer[] { 1, 5 });
		sezioni.put(2, new Integer[] { 6, 21 });
		sezioni.put(3, new Integer[] { 22, 25 });
		// Empty ranges make esisteSezione return false for IK sections 4 and 5.
		sezioni.put(4, new Integer[] {});
		sezioni.put(5, new Integer[] {});
		map.put("IK", sezioni);
	
		return map;
	}

	/**
	 * Questa funzione serve a controllare i codici di deduzione riferiti ai
	 * vari Regimi o Agevolazioni.
	 */
	private boolean controllaDeduzioni(final String quadro, final int primaRiga, final int ultimaRiga, final int colonnaRegione, final int colonnaDeduzione) {

		// Returns false right after the first code missing from the region's list, which skips all
		// remaining rows and moduli; otherwise it returns true.
		final int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		final Multimap<String, String> mappaDeduzioni = ElaboraAliquote.getMappaDeduzioni();

		for (int j = 1; j < maxModuli + 1; j++) {
			final String modulo = Util.formNum(8, j);

			for (int k = primaRiga; k < ultimaRiga + 1; k++) {
				final String codiceRegione = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaRegione) + modulo;
				final String codiceDeduzione = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaDeduzione) + modulo;

				// The trimmed text of the code is used for the lookup; the raw field value is used
				// later by controllaAgevolazioneSeEAiuto.
				String deduzione = S(codiceDeduzione).trim();
				String codRegione = S(codiceRegione);

				// An absent regione field reads as "0", so this runs for every row and modulo without
				// throwing; Integer.parseInt throws only on a non-numeric value.
				if (Integer.parseInt(codRegione) < 10) {
					// Single-digit regions are padded to two digits for the map key: "4" becomes
					// "04". "0" already starts with 0 and is left as it is.
					if (!codRegione.startsWith("0")) {
						codRegione = "0".concat(codRegione);
					}
				}

				// The prefix makes the key match the map entries: a code of 12 becomes DEDU12.
				if (doc.esisteCampo(codiceDeduzione) && !deduzione.startsWith("DEDU")) {
					deduzione = "DEDU" + deduzione;
				}

				final String codiceDetrazione = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaDeduzione + 1) + modulo;
				final String codiceCredito = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaDeduzione + 2) + modulo;

				if (doc.esisteCampo(codiceRegione) && doc.esisteCampo(codiceDeduzione)) {
					// The map is keyed by the padded region; the result is cast to List.
					final List<String> deduRegione = (List<String>) mappaDeduzioni.get(codRegione);

					// The entry searched for is the code's last character, "=", and the prefixed
					// code: DEDU12 gives "2=DEDU12".
					final String codUgualeDedu = (deduzione.substring(deduzione.length() - 1)) + "=" + deduzione;

					if (!deduRegione.contains(codUgualeDedu)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4888", codiceDeduzione, deduzione);
						// The blocking 4888 ends the whole scan, so later rows and moduli get no
						// check at all.
						return false;
					} else {
						if (controllaAgevolazioneSeEAiuto(codiceRegione, "DEDU", I(codiceDeduzione)) && !doc.esisteQuadroRiga("IS", "201")) {
							DIA(d.getInf().CONFERMA, "4901", codiceDeduzione, "");
						}
					}

					// A row with a deduction code may not also carry a detrazione or a credit code
					// (4890).
					if (doc.esisteCampo(codiceDetrazione) || doc.esisteCampo(codiceCredito)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4890", codiceDeduzione, deduzione);
					}

					// After the lookups, the region field is rewritten with every "0" removed:
					// "05" becomes "5". The detrazione and credit helpers run later and read "5",
					// and their own padding turns it back into the "05" key.
					String keyRegione = S(codiceRegione);
					if(keyRegione.startsWith("0")) {
						keyRegione = keyRegione.replace("0", "");
						doc.inserisciCampo(codiceRegione, keyRegione);
					}
				}

				// A region with none of the three code columns raises 4804, attached to the
				// detrazione field.
				if (doc.esisteCampo(codiceRegione) && !doc.esisteCampo(codiceDeduzione) && !doc.esisteCampo(codiceDetrazione) && !doc.esisteCampo(codiceCredito)) {
					DIA(d.getInf().CONFERMA, "4804", codiceDetrazione, "", "");
				}
			}
		}
		return true;
	}

	/**
	 * Questa funzione serve a controllare i codici di detrazione riferiti ai
	 * vari Regimi o Agevolazioni.
	 */
	private boolean controllaDetrazioni(final String quadro, final int primaRiga, final int ultimaRiga, final int colonnaRegione, final int colonnaDetrazione) {
	
		// Same flow as controllaDeduzioni, with the DETR prefix and the detrazioni map; it lacks
		// the empty-row 4804 check.
		final int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		final Multimap<String, String> mappaDetrazioni = ElaboraAliquote.getMappaDetrazioni();
	
		for (int j = 1; j < maxModuli + 1; j++) {
			final String modulo = Util.formNum(8, j);
	
			for (int k = primaRiga; k < ultimaRiga + 1; k++) {
				final String codiceRegione = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaRegione) + modulo;
				final String codiceDetrazione = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaDetrazione) + modulo;
	
				String detrazione = S(codiceDetrazione).trim();
				String codRegione = S(codiceRegione);
	
				// Padding is needed again here because controllaDeduzioni may already have
				// stripped the leading zero from the field.
				if (Integer.parseInt(codRegione) < 10) {
					if (!codRegione.startsWith("0")) {
						codRegione = "0".concat(codRegione);
					}
				}
	
				if (doc.esisteCampo(codiceDetrazione) && !detrazione.startsWith("DETR")) {
					detrazione = "DETR" + detrazione;
				}
	
				// The sibling columns sit one to the left and one to the right of the detrazione
				// column.
				final String codiceDeduzione = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaDetrazione - 1) + modulo;
				final String codiceCredito = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaDetrazione + 1) + modulo;
	
				if (doc.esisteCampo(codiceRegione) && doc.esisteCampo(codiceDetrazione)) {
					final List<String> detraRegione = (List<String>) mappaDetrazioni.get(codRegione);
	
					final String codUgualeDetr = (detrazione.substring(detrazione.length() - 1)) + "=" + detrazione;
	
					if (!detraRegione.contains(codUgualeDetr)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4889", codiceDetrazione, detrazione);
						// As in controllaDeduzioni, the first unknown code stops the scan and
						// returns false.
						return false;
					} else {
						if (controllaAgevolazioneSeEAiuto(codiceRegione, "DETR", I(codiceDetrazione)) && !doc.esisteQuadroRiga("IS", "201")) {
							DIA(d.getInf().CONFERMA, "4901", codiceDetrazione, "");
						}
					}
	
					if (doc.esisteCampo(codiceDeduzione) || doc.esisteCampo(codiceCredito)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4890", codiceDetrazione, detrazione);
					}
	
					String keyRegione = S(codiceRegione);
					if(keyRegione.startsWith("0")) {
						keyRegione = keyRegione.replace("0", "");
						doc.inserisciCampo(codiceRegione, keyRegione);
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * Same flow for credit codes with the CRED prefix and the credits map; it has no exclusivity
	 * check (4890) and reports unknown codes as 4889.
	 */
	private boolean controllaCreditiImposta(final String quadro, final int primaRiga, final int ultimaRiga, final int colonnaRegione, final int colonnaCreditoImposta) {

		final int maxModuli = doc.dich.maxModuliDaQuadro(quadro);
		final Multimap<String, String> mappaCrediti = ElaboraAliquote.getMappaCrediti();

		for (int j = 1; j < maxModuli + 1; j++) {
			final String modulo = Util.formNum(8, j);

			for (int k = primaRiga; k < ultimaRiga + 1; k++) {
				final String codiceRegione = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaRegione) + modulo;
				final String codiceCredito = quadro + Util.formNum(3, k) + Util.formNum(3, colonnaCreditoImposta) + modulo;

				String credito = S(codiceCredito).trim();
				String codRegione = S(codiceRegione);

				if (Integer.parseInt(codRegione) < 10) {
					if (!codRegione.startsWith("0")) {
						codRegione = "0".concat(codRegione);
					}
				}

				if (doc.esisteCampo(codiceCredito) && !credito.startsWith("CRED")) {
					credito = "CRED" + credito;
				}

				if (doc.esisteCampo(codiceRegione) && doc.esisteCampo(codiceCredito)) {
					// The crediti map is looked up with the padded region, as in the other two
					// helpers.
					final List<String> detraRegione = (List<String>) mappaCrediti.get(codRegione);

					final String codUgualeDetr = (credito.substring(credito.length() - 1)) + "=" + credito;

					if (!detraRegione.contains(codUgualeDetr)) {
						DIA(d.getInf().BLOCCANTE_NO_BP, "4889", codiceCredito, credito);
						return false;
					} else {
						if (controllaAgevolazioneSeEAiuto(codiceRegione, "CRED", I(codiceCredito)) && !doc.esisteQuadroRiga("IS", "201")) {
							DIA(d.getInf().CONFERMA, "4901", codiceCredito, "");
						}
					}

					// Strips zeros from the region field, so all three helpers leave a region such
					// as "05" stored as "5".
					String keyRegione = S(codiceRegione);
					if(keyRegione.startsWith("0")) {
						keyRegione = keyRegione.replace("0", "");
						doc.inserisciCampo(codiceRegione, keyRegione);
					}
				}
			}
		}
		return true;
	}
	
	
	/**
	 * Region 0 always gives false. Otherwise the code's value is checked against the entries
	 * listed for that region number.
	 */
	private boolean controllaCodiceAliquota(final Integer regione, final String codiceAliquota, final Multimap<String, String> mappaAliquote) {
		if (regione != 0) {
			final List<String> aliRegione = (List<String>) mappaAliquote.get(regione.toString());
			// The map holds numeric codes without leading zeros, so "04" is looked up as "4".
			String codiceAliquotaVal = S(codiceAliquota);
			if (Utility.isNumericInteger(codiceAliquotaVal)) {
				codiceAliquotaVal = String.valueOf(Integer.parseInt(codiceAliquotaVal));
			}
	
			// The prefix test is only a filter; the exact match on the text before "=" keeps "4"
			// from matching an entry "41=...".
			for (String aliMappa : aliRegione) {
				if (aliMappa.startsWith(codiceAliquotaVal)) {
					final int beginIndex = aliMappa.indexOf("=");
					if (codiceAliquotaVal.equals(aliMappa.substring(0, beginIndex))) {
						return true;
					}
				}
			}
		}
		return false;
	}


	/**
	 * Costruisce la lista normalizzata degli importi agevolabili della riga
	 * 210, per codice aliquota.
	 */
	private Map<String, Long> getListaCampioneNormalizzata() {
		// Row 210 amounts share a floor of 26000. When 30% of the total is lower, the 26000 is
		// split by share instead of taking 30% of each amount.
		long minDeduz = 26000;
		final Map<String, Long> lista = new HashMap<>();
	
		int maxModulo = doc.dich.maxModuliDaQuadro("IS");
	
		long totaleAgevolabile = 0;
	
		for (int j = 1; j < maxModulo + 1; j++) {
			final String modulo = Util.formNum(8, j);
	
			// A code that repeats across moduli keeps only its last amount in the list, but every
			// amount is added to the total.
			if (doc.esisteQuadroRigaModello("IS", "210", modulo)) {
				final String codiceAliquota = S("IS" + "210001" + modulo);
				final long importo = L("IS" + "210002" + modulo);
				totaleAgevolabile += importo;
				lista.put(codiceAliquota, importo);
			}
		}
	
		// With no row 210 or a total of 0 or less, the raw amounts are returned unchanged.
		if (lista.size() > 0 && totaleAgevolabile > 0) {
			Iterator<String> it = lista.keySet().iterator();
			while (it.hasNext()) {
				String aliq = it.next();
				long imp = lista.get(aliq);
	
				// For 40000 and 20000 the total is 60000 and 30% is 18000 < 26000, so 40000 gets
				// min(40000, round(40000/60000*26000)) = 17333 and 20000 gets 8667. For a total of
				// 100000, 30% is 30000, so 40000 gets 12000.
				long deduz = Math.round(imp * 0.30);
				long newDeduz = Math.round(imp / (double) totaleAgevolabile * minDeduz);
				long totaleImportoAbbattimento = Math.round(totaleAgevolabile * 0.30);
	
				// The comparison uses the total, so every entry takes the same branch.
				if (totaleImportoAbbattimento < minDeduz) {
					lista.put(aliq, Math.min(imp, newDeduz));
				} else {
					lista.put(aliq, deduz);
				}
	
			}
		}
	
		return lista;
	}

	/**
	 * Verifica se il codice indicato, per la regione del campo, è censito come
	 * aiuto di stato.
	 */
	private boolean controllaAgevolazioneSeEAiuto(final String codiceRegione, final String tipo, final Integer codice) {
		// The region value is used as stored, without the two-digit padding the callers apply to
		// their own lookups.
		final Multimap<String, String> mappaAiutiRegioni = ElaboraAliquote.getMappaAiutiAgevolazioniRegione();
		final List<String> ageRegione = (List<String>) mappaAiutiRegioni.get(S(codiceRegione));
		for (String codUgualeDesc : ageRegione) {
			if (codUgualeDesc.contains("=")) {
				final int indexOfEquals = codUgualeDesc.indexOf("=");
				// Entries have the form "<TYPE><code>=..."; the text before "=" must equal the
				// upper-cased type plus the integer code, as in DEDU12. Entries without "=" are
				// skipped.
				if (codUgualeDesc.substring(0, indexOfEquals).equals(tipo.toUpperCase() + codice)) {
					return true;
				}
			}
		}
	
		return false;
	}
}
