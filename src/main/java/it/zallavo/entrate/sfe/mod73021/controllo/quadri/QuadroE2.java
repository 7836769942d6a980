/*
 * Checks sections III to VI of quadro E for one subject, then runs the congruence check for the
 * whole quadro. liquidaComponente calls the four section methods in fixed order, and then
 * ControlloCongrQuadroE2 with a severity that depends on assistance mode. The section methods work
 * on the document, quadro code and accounting data inherited from ControlloQuadroE, and signal
 * problems through DIA with a severity, a message code and the offending field. Section III sums
 * amounts per year across modules and section V sums day counts, so these caps are checked only
 * after the module loop ends; section IV returns d.restituisciRC().
 */
package it.zallavo.entrate.sfe.mod73021.controllo.quadri;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Riga;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2020.SezioneDatiRistrutturazione;
import it.zallavo.entrate.sco.pf2020.Ristrutturazione;
import it.zallavo.entrate.sco.pf2021.SezioneSpeseRiqualificazioneEnergetica;
import it.zallavo.entrate.sco.pf2020.SpeseArredoGiovani;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.mod73021.calcolo.DatiFrontespizio;
import it.zallavo.entrate.sfe.mod73021.calcolo.quadri.DatiQuadroE;
import it.zallavo.entrate.sfe.mod73021.controllo.Soggetto;
import it.zallavo.entrate.sfe.mod73021.controllo.enums.OnereNonAbbattutoSezVI;

public class QuadroE2 extends ControlloQuadroE {

	public QuadroE2(final Trace d, final ContenutoDocumento doc, final Soggetto soggetto) {
		super(d, doc, soggetto);
	}

	@Override
	protected void liquidaComponente() {
		liquidaESezIII();

		liquidaESezIV();

		liquidaESezV();

		liquidaESezVI();

		// In assistance mode the congruence check gets severity 4; otherwise it gets the CONFERMA
		// severity.
		int rcAppo = d.getInf().ASSISTENZA ? 4 : d.getInf().CONFERMA;
		new ControlloCongrQuadroE2(d, doc, soggetto, rcAppo).liquida();
	}

	public void liquidaESezIII() {
		// Modules run from 1 to this maximum, so a quadro with no modules makes the loop body
		// never run.
		int numMaxMod = doc.getMaxModulo(quadro);
		Riga riga;

		// There is one slot per year from 1 to annoRiferimento; for example, with annoRiferimento
		// 2020, year 2019 lands in slot 2018, and years at or below zero or after the reference
		// year are not added.
		final int annoRiferimento = d.getInf().getAnnoRiferimento();
		// importi di ricarica accumulati per anno (indice = anno - 1)
		final long[] importoRicaricaAnno = new long[annoRiferimento];

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			// Rows 41 to 43 are settled one by one, and only when the row exists in this module.
			for (int indriga = 41; indriga <= 43; indriga++) {
				if (datiContabili.esisteQuadroRigaModulo(quadro, indriga, indmod)) {
					riga = new Ristrutturazione(d, doc, quadro, indriga, indmod);
					riga.liquida();
				}
			}

			// When row 56 is present, all three of its columns must be filled, or 1016 is raised
			// on each missing one.
			if (datiContabili.esisteQuadroRigaModulo(quadro, 56, indmod)) {
				String codice;
				for (int j = 1; j <= 3; j++) {
					codice = creaCodiceQuadro(56, j, indmod);
					if (!doc.esisteCampo(codice))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "", "");
				}
				final int codiceRicarica = I(56, 1, indmod);
				// Only recharge codes 2 and 3 add their amount to the yearly total; code 3 also
				// requires the year to equal the reference year, or it gets 2605.
				if (codiceRicarica == 2 || codiceRicarica == 3) {
					final int anno = I(56, 2, indmod);
					if (anno > 0 && anno <= annoRiferimento)
						importoRicaricaAnno[anno - 1] += L(56, 3, indmod);
					if (codiceRicarica == 3 && anno != annoRiferimento)
						DIA(d.getInf().CONFERMA, "2605", creaCodiceQuadro(56, 1, indmod), "", "");

				}
			}

			String codiceRata;
			String codiceSpesa;
			long importoSpesa;
			// j takes the values 1 and 3, pairing rate column 1 with spending column 2 and rate
			// column 3 with spending column 4.
			for (int j = 1; j <= 3; j += 2) {
				codiceRata = creaCodiceQuadro(57, j, indmod);
				codiceSpesa = creaCodiceQuadro(57, j + 1, indmod);
				importoSpesa = L(codiceSpesa);

				if (importoSpesa > 0) {
					if (!doc.esisteCampo(codiceRata))
						DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceRata, "", "");

					// Each spending column is capped at 10000 on its own; the cap is passed with
					// the value for the message.
					if (importoSpesa > 10000)
						DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceSpesa, String.valueOf(importoSpesa), 10000L);
				}
			}

			codiceRata = creaCodiceQuadro(59, 1, indmod);
			codiceSpesa = creaCodiceQuadro(59, 2, indmod);

			// A positive spending amount in row 59 needs its rate column.
			if (L(codiceSpesa) > 0 && !doc.esisteCampo(codiceRata))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceRata, "", "");

		}

		// The 3000 cap applies per year across all modules; for example, 1800 and 1500 for the
		// same year in two modules sum to 3300 and raise 1027 once, always on the module 1 field.
		for (int i = 0; i < importoRicaricaAnno.length; i++) {
			if (importoRicaricaAnno[i] > 3000)
				DIA(d.getInf().BLOCCANTE_NO_BP, "1027", creaCodiceQuadroMod1(56, 3),
						String.valueOf(importoRicaricaAnno[i]), 3000L);
		}

		// Passes rows 51 to 53 and 41 to 43 along with the module count.
		Sezione sez = new SezioneDatiRistrutturazione(d, doc, quadro, numMaxMod, 51, 53, 41, 43);
		sez.liquida();

		// The subject's age is computed with 2016 as the reference year, and row 58 is checked
		// with it.
		new SpeseArredoGiovani(d, doc, quadro, 58,
				new DatiFrontespizio(doc).calcolaEtaSoggetto(soggetto, 2016), false).liquida();
	}

	public int liquidaESezIV() {
		SezioneSpeseRiqualificazioneEnergetica sezioneSpeseRiqEnerg = new SezioneSpeseRiqualificazioneEnergetica(d,
				doc, quadro, doc.getMaxModulo(quadro), 61, true);
		sezioneSpeseRiqEnerg.liquida();
		return d.restituisciRC();
	}

	public void liquidaESezV() {
		String tipologiaPrincipale;
		String nGiorniPrincipale;
		String percPrincipale;
		String nGiorniLavoro;
		String percLavoro;

		int giorniPrincipale = 0;
		int giorniLavoro = 0;

		int numMaxMod = doc.getMaxModulo(quadro);
		for (int indmod = 1; indmod <= numMaxMod; indmod++) {

			tipologiaPrincipale = creaCodiceQuadro(71, 1, indmod);
			nGiorniPrincipale = creaCodiceQuadro(71, 2, indmod);
			percPrincipale = creaCodiceQuadro(71, 3, indmod);
			nGiorniLavoro = creaCodiceQuadro(72, 1, indmod);
			percLavoro = creaCodiceQuadro(72, 2, indmod);

			// Days and percentage go in pairs: a count without a percentage gets 2886, and a
			// percentage without a count gets 2887; the same applies to row 72.
			if (L(nGiorniPrincipale) != 0 && D(percPrincipale) == 0.0d) {
				DIA(d.getInf().CONFERMA, "2886", nGiorniPrincipale, "", "");
			}
			if (L(nGiorniPrincipale) == 0 && D(percPrincipale) != 0.0d) {
				DIA(d.getInf().CONFERMA, "2887", percPrincipale, "", "");
			}
			if (L(nGiorniLavoro) != 0 && D(percLavoro) == 0.0d) {
				DIA(d.getInf().CONFERMA, "2886", nGiorniLavoro, "", "");
			}
			if (L(nGiorniLavoro) == 0 && D(percLavoro) != 0.0d) {
				DIA(d.getInf().CONFERMA, "2887", percLavoro, "", "");
			}

			// A missing type with days or percentage gets 1016 on the type; a type present with
			// days or percentage missing gets 1016 on the missing one.
			if (L(tipologiaPrincipale) == 0 && (L(nGiorniPrincipale) != 0 || D(percPrincipale) != 0.0d)) {
				DIA(d.getInf().CONFERMA, "1016", tipologiaPrincipale, "", "");
			}
			if (L(tipologiaPrincipale) != 0 && L(nGiorniPrincipale) == 0) {
				DIA(d.getInf().CONFERMA, "1016", nGiorniPrincipale, "", "");
			}
			if (L(tipologiaPrincipale) != 0 && D(percPrincipale) == 0.0d) {
				DIA(d.getInf().CONFERMA, "1016", percPrincipale, "", "");
			}

			// Days are summed over all modules before the 365-day checks.
			giorniPrincipale += I(nGiorniPrincipale);
			giorniLavoro += I(nGiorniLavoro);
		}


		if (giorniPrincipale > 365) {
			DIA(d.getInf().CONFERMA, "2846", creaCodiceQuadroMod1(71, 2), "", "");
		}
		if (giorniLavoro > 365) {
			DIA(d.getInf().CONFERMA, "2846", creaCodiceQuadroMod1(72, 1), "", "");
		}

		// 2956 is raised only when each total is within 365 but both together exceed it; for
		// example, 200 and 200 give 400, while 400 and 0 give just 2846.
		if (giorniPrincipale <= 365 && giorniLavoro <= 365
				&& giorniPrincipale + giorniLavoro > 365) {
			DIA(d.getInf().BLOCCANTE_NO_BP, "2956", quadro, "", "");
		}

	}

	public void liquidaESezVI() {
		String campoOnere[] = new String[5];
		long importoOnere[] = new long[5];
		int contatore[] = new int[5];

		String codice;
		long importo = 0;
		long limite;
		int codice_onere;



		String codiceaffittoAgricoli = creaCodiceQuadroMod1(82, 1);
		// Row 82 column 1 of module 1 is capped at 6318.
		if (L(codiceaffittoAgricoli) > 6318)
			DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codiceaffittoAgricoli, S(codiceaffittoAgricoli), 6318L);

		for (int indmod = 1; indmod <= doc.getMaxModulo(quadro); indmod++) {
			codice = creaCodiceQuadro(83, 2, indmod);
			codice_onere = I(creaCodiceQuadro(83, 1, indmod));

			// In assistance mode each module's burden is also registered on the accounting data
			// under its code.
			if (isAssistenza())
				((DatiQuadroE) datiContabili).addOnere(codice, codice_onere, OnereNonAbbattutoSezVI.values());

			importo = L(codice);

			// A code without an amount, or an amount without a code, raises a warning but is still
			// summed below.
			if (codice_onere != 0 && importo == 0)
				DIA(d.getInf().WARNING_CONTROLLI, "2946", codice, "", "");

			if (codice_onere == 0 && importo != 0)
				DIA(d.getInf().WARNING_CONTROLLI, "2947", codice, "", "");

			// Amounts are summed per burden code; campoOnere keeps the field of the last module
			// seen with that code, and that field is the one passed on.
			importoOnere[codice_onere] += importo;
			campoOnere[codice_onere] = codice;
		}

		final int maxLiberaliCPresenti = 1;
		for (int i = 0; i < contatore.length; i++) {
			if (contatore[i] > maxLiberaliCPresenti) {
				DIA(d.getInf().WARNING_CONTROLLI, "2600", campoOnere[i], "", "");
			}
		}

		// Burden code 3 is checked against 100 and code 4 against 400, using the totals built
		// above.
		limite = 100;
		codice_onere = 3;
		controllaLimiteOnere(campoOnere, importoOnere, limite, codice_onere);

		limite = 400;
		codice_onere = 4;
		controllaLimiteOnere(campoOnere, importoOnere, limite, codice_onere);

		// The section congruence check runs only outside assistance mode.
		if (!isAssistenza()) {
			controllaCongruenzaOneriSezione(OnereNonAbbattutoSezVI.values(), campoOnere, importoOnere, "PL");

		}

	}

}
