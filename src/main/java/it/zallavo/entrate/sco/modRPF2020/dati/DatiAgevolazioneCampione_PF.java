package it.zallavo.entrate.sco.modRPF2020.dati;

import it.zallavo.entrate.sco.calcolo2020.DatiAgevolazioneCampione;
import it.zallavo.entrate.sco.calcolo2020.DatiLavoroDipAssimilati;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.enums2025.CodiciCampione;
import it.zallavo.entrate.sco.modRedditi2020.TipologiaRedditiCampione;
import it.zallavo.entrate.dic.documento.v4.Codice;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiAgevolazioneCampione_PF extends DatiAgevolazioneCampione {
	long totaleAbbattimento;
	long totaleAgevolabile;
	long importoAgevAltriRedditiConDetr;
	long importoAttSportiveCampione;
	String MOD1 = "00000001";

	/**
	 * This constructor does not set redditiCampione or either total, so both totals stay 0 on this
	 * path.
	 */
	public DatiAgevolazioneCampione_PF(ContenutoDocumento documento, String quadro) {
		super(documento);
	}

	/*
	 * Durante la costruzione vengono calcolati i valori agevolabili utilizzati in
	 * piu' occasioni
	 */
	public DatiAgevolazioneCampione_PF(ContenutoDocumento documento) {
		super(documento);
		// redditiCampione must be set before the totals are computed below.
		this.redditiCampione = TipologiaRedditiCampione.values();
		importoAgevAltriRedditiConDetr = getImportoAgevolabileAltriRedditiConDetr();
		importoAttSportiveCampione = documento.L("RL021002" + MOD1);
		
		totaleAbbattimento = calcTotaleAbbattimento("RP", "RC", 90, 7, 8,
				importoAttSportiveCampione, importoAgevAltriRedditiConDetr,
				getImportoAgevolabileAttivitaSportiveCampione());
		totaleAgevolabile = calcTotaleAgevolabile("RP", "RC", 90, 7, 8, importoAttSportiveCampione,
				importoAgevAltriRedditiConDetr, getImportoAgevolabileAttivitaSportiveCampione());
	}

	public long calcImportoAbbattimentoFabbricati(CodiciCampione codiceQuadro, long deduzione) {
		// The deduction is taken from the agevolabile amount before the proportion is applied, and
		// the result is floored at 0.
		return calcImportoAbbattimento(totaleAbbattimento,
				Math.max(0, calcImportoAgevolabile("RP", 90, codiceQuadro) - deduzione),
				totaleAgevolabile);
	}

	public long calcImportoAbbattimento(CodiciCampione codiceQuadro) {
		return calcImportoAbbattimento(totaleAbbattimento,
				calcImportoAgevolabile("RP", 90, codiceQuadro), totaleAgevolabile);
	}

	public long calcImportoAbbattimentoLavoroDipendente() {
		// The open-ended and fixed-term employment amounts are abated separately and then summed.
		return calcImportoAbbattimento(totaleAbbattimento,
				new DatiLavoroDipAssimilati(documento).calcImportoAgevolabileLavDipIndeter("RC"),
				totaleAgevolabile)
				+ calcImportoAbbattimento(totaleAbbattimento,
						new DatiLavoroDipAssimilati(documento).calcImportoAgevolabileLavDipDeter("RC"),
						totaleAgevolabile);
	}

	/**
	 * Abbattimento su pensione dipendente, su pensione assimilato e su pensione
	 * superstite
	 */
	public long calcImportoAbbattimentoPensione() {
		long agevolazioneOrfani = calcImportoAbbattimento(totaleAbbattimento,
				new DatiLavoroDipAssimilati(documento).calcImportoAgevolabilePensioneOrfani("RC"),
				totaleAgevolabile);

		return calcImportoAbbattimento(totaleAbbattimento,
				new DatiLavoroDipAssimilati(documento).calcImportoAgevolabilePensione("RC"), totaleAgevolabile)
				+ agevolazioneOrfani
				+ Math.min(1000, new DatiLavoroDipAssimilati(documento).calcTotaleRedditiPensioniOrfani("RC")
						- agevolazioneOrfani);
	}

	/**
	 * Restituisce l'abbattimento previsto per gli assegni al coniuge
	 */
	public long calcImportoAbbattimentoAssegnoConiuge() {
		return calcImportoAbbattimento(totaleAbbattimento, getImportoAgevolabileAssegnoConiuge(), totaleAgevolabile);
	}

	/**
	 * Restituisce l'abbattimento previsto per i redditi assimilati a lavoro
	 * dipendente
	 */
	public long calcImportoAbbattimentoRedditiAssimilatiLavDip() {
		return calcImportoAbbattimento(totaleAbbattimento, getImportoAgevolabileRedditiAssimilatiLavDip(),
				totaleAgevolabile);
	}

	/**
	 * Restituisce l'abbattimento previsto per i redditi soggetti a tassazione
	 * ordinaria e per i quali si ha diritto a detrazioni
	 */
	public long calcImportoAbbattimentoAltriRedditiDiversiConDetr() {
		long maxImportoAgevolabileAltriRedditiConDetr = importoAgevAltriRedditiConDetr;
		return calcImportoAbbattimento(totaleAbbattimento, maxImportoAgevolabileAltriRedditiConDetr, totaleAgevolabile);
	}

	/**
	 * Restituisce l'abbattimento previsto per i redditi diversi
	 */
	public long calcImportoAbbattimentoRedditiDiversi() {
		long importoAgevolabileRedditiDiversi = calcImportoAgevolabileRedditiDiversi("RP", 90,
				importoAttSportiveCampione, importoAgevAltriRedditiConDetr);
		return calcImportoAbbattimento(totaleAbbattimento, importoAgevolabileRedditiDiversi, totaleAgevolabile);
	}

	/**
	 * Restituisce l'abbattimento previsto sui redditi da Attivita Sportive
	 */
	public long calcImportoAbbattimentoAttivitaSportiveCampione() {
		return calcImportoAbbattimento(totaleAbbattimento, getImportoAgevolabileAttivitaSportiveCampione(),
				totaleAgevolabile);
	}

	/**
	 * Calcola il totale agevolabile da attività sportive, al netto della quota
	 * proporzionale calcolata sui proventi
	 */
	private long getImportoAgevolabileAttivitaSportiveCampione() {
		// quota di RL021002 sul totale dei proventi, rapportata a 30658
		long quotaCampione = Math.round(
				(documento.D("RL021002" + MOD1))
						/ (documento.D("RL021001" + MOD1) + documento.D("RL021002" + MOD1)) * 30658);
		// The result is floored at zero when the proportional share is larger than the field
		// amount.
		return Math.max(0, importoAttSportiveCampione - quotaCampione);
	}

	/**
	 * Calcola il totale agevolabile su redditi diversi con detrazioni (righi con
	 * codice 5 o 7 in colonna 1).<br>
	 * Vengono restituiti i redditi agevolabili, non ancora abbattuti.
	 */
	public long getImportoAgevolabileAltriRedditiConDetr() {
		String campi[] = { "RL014002", "RL015002", "RL016002", "RL025002", "RL026003", "RL027002" };
		long importo = 0;
		// Modules are numbered from 1 and formatted as 8 digits, for example 1 becomes "00000001".
		for (int indmod = 1; indmod <= documento.dich.maxModuliDaQuadro("RL"); indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int c = 0; c < campi.length; c++) {
				// Column 1 of the same row and module is the code. The field prefix, quadro plus
				// row, is reused with column "001".
				if (documento.I(campi[c].substring(0, 5) + "001" + modulo) == 5
						|| documento.I(campi[c].substring(0, 5) + "001" + modulo) == 7) {
					importo += documento.L(campi[c] + modulo);
				}
			}
		}
		return importo;
	}

	/**
	 * Calcola il totale dei redditi imponibili assimilati a lavoro dipendente
	 * (righi RC7-RC8 con colonna 1 pari a 0 e colonna 3 pari a 5).<br>
	 * Da tenere presente che il totale restituito è quello imponibile e non già
	 * abbattuto
	 */
	private long getImportoAgevolabileRedditiAssimilatiLavDip() {
		long importo = 0;
		for (int indmod = 1; indmod <= documento.dich.maxModuliDaQuadro("RC"); indmod++) {
			String modulo = Util.formNum(8, indmod);
			// Only rows 7 and 8 are read. Column 1 equal to 0 marks assimilated income and column
			// 3 equal to 5 selects the campione case.
			for (int r = 7; r <= 8; r++) {
				if (documento.I("RC" + Codice.creaRiga(r) + "001" + modulo) == 0
						&& documento.I("RC" + Codice.creaRiga(r) + "003" + modulo) == 5) {
					importo += documento.L("RC" + Codice.creaRiga(r) + "002" + modulo);
				}
			}
		}
		return importo;
	}

	/**
	 * Calcola il totale dei redditi imponibili degli assegni al coniuge (righi
	 * RC7-RC8 con colonna 1 pari a 1 e colonna 3 pari a 5).<br>
	 * Da tenere presente che il totale restituito è quello imponibile e non già
	 * abbattuto
	 */
	private long getImportoAgevolabileAssegnoConiuge() {
		long importo = 0;
		for (int indmod = 1; indmod <= documento.dich.maxModuliDaQuadro("RC"); indmod++) {
			String modulo = Util.formNum(8, indmod);
			for (int r = 7; r <= 8; r++) {
				// Same rows as the assimilated income, but column 1 equal to 1 marks the spousal
				// allowance.
				if (documento.I("RC" + Codice.creaRiga(r) + "001" + modulo) == 1
						&& documento.I("RC" + Codice.creaRiga(r) + "003" + modulo) == 5) {
					importo += documento.L("RC" + Codice.creaRiga(r) + "002" + modulo);
				}
			}
		}
		return importo;
	}
}
