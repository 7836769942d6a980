package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*
 * Modello Redditi 2020
 */
public class QuadroTR extends Quadro {

	public QuadroTR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare) {
		super(d, doc, "TR", quadroDaLiquidare);
	}

	// *****************************************************************************
	// Parte automatica
	// *****************************************************************************
	@Override
	protected void preliquidaComponente() {
	}

	// *****************************************************************************
	// Parte operativa
	// *****************************************************************************
	@Override
	protected void liquidaComponente() {

		String nMod = "";
		long calcolato = 0;

		String codice = "";

		// ************************************
		// CONTROLLI e inserimento DIRETTI
		// ************************************

		// Rigo TR1, colonna 1: se il valore e' diverso da zero,
		// viene confrontato con gli importi del rigo RF031 (36 colonne) o con il quadro RG

		codice = "TR00100100000001";

		// The TR1 check runs only when TR1 column 1 is non-zero. An empty TR1 is not checked
		// against RF or RG.
		if (L(codice) != 0) {
			// RF031 holds 36 columns, read as 18 pairs of code and amount.
			controllaPlusvalenzaUnitaria(codice, 36, "RF031");
		}

		// Rigo TR1, colonna 2 <= TR1, colonna 1

		controllaMinoreUguale("TR00100200000001", D("TR00100100000001"), d.getInf().BLOCCANTE_NO_BP);

		// Rigo TR2
		// TR2, colonna 1, obbligatoria se e' presente un dato nel rigo
		// TR2, colonna 2 <= TR2, colonna 1
		// TR2, colonna 3, obbligatoria se e' presente un dato nel rigo

		String codicePlusvalenzaUnitaria = "";
		String codiceFiscale = "";

		// The TR2 checks run separately on each module up to getNumMaxMod().
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			nMod = Util.formNum(8, indmod);

			codicePlusvalenzaUnitaria = "TR002001";
			codiceFiscale = "TR002003";

			// controlla obbligatorieta' colonna 1
			controllaCampoObbligatorioSePresenteDatoNelRigo(codicePlusvalenzaUnitaria, "TR002", nMod);

			// TR2, colonna 2 <= TR2, colonna 1
			controllaMinoreUguale("TR002002" + nMod, D("TR002001" + nMod), d.getInf().BLOCCANTE_NO_BP);

			// controlla cod fisc (colonna 3)
			controllaCampoObbligatorioSePresenteDatoNelRigo(codiceFiscale, "TR002", nMod);
		}

		// Rigo TR3, colonna 1 = TR1, colonna 1 + TR2, colonna 1 (di ogni modulo)
		codice = "TR00300100000001";
		// TR3 col. 1 is TR1 col. 1 plus the sum of TR2 col. 1 over all modules. For example, 100 +
		// (40 + 60) = 200.
		calcolato = L("TR00100100000001") +
				sommaCampoPerTuttiIModuli("TR002001");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// Rigo TR3, colonna 2 = TR1, colonna 2 + TR2, colonna 2 (di ogni modulo)
		codice = "TR00300200000001";
		calcolato = L("TR00100200000001") +
				sommaCampoPerTuttiIModuli("TR002002");
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// Rigo TR4
		// TR4 colonna 1, obbligatoria se TR4 colonna 2 e' maggiore di zero
		// TR4 colonna 2 <= TR3 colonna 2
		// TR4 colonna 3 <= TR4 colonna 2

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {

			nMod = Util.formNum(8, indmod);

			// Rigo TR4, colonna 1 obbligatoria se e' presente il campo in col. 2
			controllaCampoObbligatorioSeEsisteAltroCampo("TR004001" + nMod, "TR004002" + nMod);

			// Rigo TR4, colonna 2 <= TR3, colonna 2
			controllaMinoreUguale("TR004002" + nMod, D("TR00300200000001"), d.getInf().BLOCCANTE_NO_BP);

			// Rigo TR4, colonna 3 <= rigo TR4, colonna 2
			controllaMinoreUguale("TR004003" + nMod, D("TR004002" + nMod), d.getInf().BLOCCANTE_NO_BP);

		}

		// Rigo TR5
		// Colonna 1 obbligatoria se colonna 2 e' maggiore di zero
		// Colonna 2 <= TR3 colonna 1
		// Colonna 3 <= colonna 2
		// Colonna 4 <= colonna 3

		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			nMod = Util.formNum(8, indmod);

			// colonna 1 obbligatoria se e' presente colonna 2
			controllaCampoObbligatorioSeEsisteAltroCampo("TR005001" + nMod, "TR005002" + nMod);

			// colonna 2 <= TR3, colonna 1
			controllaMinoreUguale("TR005002" + nMod, D("TR00300100000001"), d.getInf().BLOCCANTE_NO_BP);

			// colonna 3 <= colonna 2
			controllaMinoreUguale("TR005003" + nMod, D("TR005002" + nMod), d.getInf().BLOCCANTE_NO_BP);

			// colonna 4 <= colonna 3
			controllaMinoreUguale("TR005004" + nMod, D("TR005003" + nMod), d.getInf().BLOCCANTE_NO_BP);
		}

	}

	/**
	 * Controlla che il campo sia pari alla somma degli importi del rigo RF indicato
	 * con codice 39 (piu' RJ9, colonna 1 se presente il quadro RJ) oppure,
	 * in assenza del quadro RF, a RG10, colonna 5.
	 *
	 */
	private void controllaPlusvalenzaUnitaria(String codiceCampo, int nColonna_totale, String codiceRiga) {

		String codice = "";
		String importo = "";
		double calcolato = 0;

		if (doc.esisteQuadro("RF")) {
			// cicla sulle coppie codice (dispari) / importo (pari)
			for (int i = 1; i <= nColonna_totale / 2; i++) {
				importo = codiceRiga + Util.formNum(3, 2 * i) + "00000001";
				codice = codiceRiga + Util.formNum(3, 2 * i - 1) + "00000001";
				// se il codice della coppia e' 39
				if (L(codice) == 39) {
					calcolato += D(importo);
				}
			}
			// When RJ is present, two checks run on the same field: 3712 with RJ9 included, then
			// 3713 with the same total. A mismatch therefore raises both messages.
			if (doc.esisteQuadro("RJ")) {
				// somma anche RJ9, colonna 1
				calcolato += L("RJ00900100000001");
				controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP, "3712");
			}
			controllaUguaglianza(codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP, "3713");
		} else if (doc.esisteQuadro("RG")) {
			// RG is used only when RF is missing. With neither section present, nothing is
			// checked.
			controllaUguaglianza(codiceCampo, L("RG01000500000001"), d.getInf().BLOCCANTE_NO_BP, "3714");
		}

	}

	// ****************************************************************
	// Fine Parte operativa
	// ****************************************************************

	// ****************************
	// Funzioni ausiliarie
	// ****************************

	/**
	 * Restituisce la somma di tutti gli i-esimi campi presenti nei moduli utilizzati
	 * 
	 * @param codiceCampo
	 */
	private long sommaCampoPerTuttiIModuli(String codiceCampo) {
		String nMod = "";
		long somma = 0;
		// per tutti i moduli compilati
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			nMod = Util.formNum(8, indmod);

			// Sums over modules 1 to getNumMaxMod(), with the module number padded to eight
			// digits.
			somma += L(codiceCampo + nMod);
		}
		return somma;
	}

	/**
	 * Controlla l'obbligatorieta' di <code>codiceCampo</code> se il valore di
	 * <code>codiceCampoCheck</code> e' maggiore di zero
	 * 
	 * @param codiceCampo      Campo da rendere obbligatorio
	 * @param codiceCampoCheck Campo da verificare
	 */
	private void controllaCampoObbligatorioSeEsisteAltroCampo(String codiceCampo, String codiceCampoCheck) {
		// Only a strictly positive value makes the field required. Zero or negative values do not.
		if (L(codiceCampoCheck) > 0) {
			controllaCampoObbligatorio(codiceCampo);
		}
	}
}
