/*
 * Checks and recomputes the start-up investment rows of a Sezione. liquidaComponente goes through
 * every module up to getNumMaxMod. For each module it has controllaRigaStartUpInnovative check the
 * three detail rows from primaRiga on and write their column 006. It then builds the summary rows
 * primaRiga+3 and primaRiga+4 on module 00000001 only. Those rows read the columns written in the
 * loop and fixed codes from the RN, RS and RQ quadri, so the steps must run in this order.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

/**
 * Classe di liquidazione della sezione Investimenti in start-up innovative
 * di UNICO SC 2014.
 * 
 */
public class SezioneInvestimentiStartUpInnovative extends Sezione {
	/**
	 * Costruttore.
	 * 
	 * @param d
	 *            Classe Trace
	 * @param doc
	 *            Documento dichiarativo completo
	 * @param quadro
	 *            Identificativo del quadro da liquidare
	 * @param numMaxMod
	 *            filtro dei moduli del quadro d'ingresso
	 * @param primaRiga
	 *            indice della riga da cui iniziare ad analizzare i campi del
	 *            modulo, se zero vi sono più righe a video della stessa sezione
	 */
	public SezioneInvestimentiStartUpInnovative(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod,
			int primaRiga) {
		super(d, doc, quadro, numMaxMod, primaRiga);
	}

	/**
	 * Handles one detail row of one module. When column 004 is zero, column 006 gets a rounded
	 * share of column 005, with the rate chosen by column 003; otherwise it is forced to 0.0. Both
	 * branches insert the value first and then check it with controllaUguaglianza.
	 */
	protected void controllaRigaStartUpInnovative(String nRiga, String modulo) {
		double calcolato = 0;
		// Columns 001, 003 and 005 become required as soon as the row carries any data.
		String[] codiciColonna = { "001", "003", "005" };
		String codiceQR = quadro + nRiga;
		for (String codiceColonna : codiciColonna) {
			String codice = quadro + nRiga + codiceColonna;
			controllaCampoObbligatorioSePresenteDatoNelRigo(codice, codiceQR, modulo);
		}
		if (L(quadro + nRiga + "004" + modulo) == 0) {
			// Only 1 and 2 select a rate. For example, column 005 = 1000 gives 270 for 1 and 200
			// for 2; any other value leaves calcolato at 0.
			if (L(quadro + nRiga + "003" + modulo) == 1) {
				// Casella 3 = 1
				calcolato = Math.round(D(quadro + nRiga + "005" + modulo) * 0.27);
			} else if (L(quadro + nRiga + "003" + modulo) == 2) {
				// Casella 3 = 2
				calcolato = Math.round(D(quadro + nRiga + "005" + modulo) * 0.20);
			}
			inserisciCampo(quadro + nRiga + "006" + modulo, calcolato);
			controllaUguaglianza(quadro + nRiga + "006" + modulo, calcolato, d.getInf().BLOCCANTE_NO_BP);
		} else {
			inserisciCampo(quadro + nRiga + "006" + modulo, 0.0);
			controllaUguaglianza(quadro + nRiga + "006" + modulo, 0.0, d.getInf().BLOCCANTE_NO_BP);
		}
	}

	protected void liquidaComponente() {
		double calcolato = 0.0;
		String[] arrayCodColonne = null;
		String codice = null;
		String nRiga = Util.formNum(3, primaRiga);
		String nRiga1 = Util.formNum(3, primaRiga + 1);
		String nRiga2 = Util.formNum(3, primaRiga + 2);
		String nRiga3 = Util.formNum(3, primaRiga + 3);
		String nRiga4 = Util.formNum(3, primaRiga + 4);
		String nRiga5 = Util.formNum(3, primaRiga + 5);
		String codiceQR = null;
		long somma = 0;

		// Controlli sulle righe dalla 1 alla 3
		for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
			String modulo = Util.formNum(8, indmod);

			for (int i = 0; i < 3; i++) {
				controllaRigaStartUpInnovative(getRiga(primaRiga + i), modulo);
			}

			// Controllo: casella 2 e 3 (campo 002 e 003) della riga - A - 1
			arrayCodColonne = new String[] { quadro + nRiga3 + "002", quadro + nRiga3 + "003" };
			// Columns 002 and 003 of row primaRiga+3 are required together: if either is filled in
			// this module, both must be.
			controllaCampiObbligatoriSePresenteAlmenoUnCampo(modulo, arrayCodColonne);
		}
		// Colonna 6 (campo 006) riga -A- 1
		codice = quadro + nRiga3 + "001" + "00000001";
		// Column 001 of row primaRiga+3 totals, over all modules, the column 006 values that
		// controllaRigaStartUpInnovative has already written.
		String[] campiDaSommare = { quadro + nRiga + "006", quadro + nRiga1 + "006", quadro + nRiga2 + "006" };
		calcolato = sommaCampiSuTuttiIModuli(getNumMaxMod(), campiDaSommare);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// riga -C- 1
		codice = quadro + nRiga3 + "004" + "00000001";
		String[] campiDaSommare2 = { quadro + nRiga3 + "001", quadro + nRiga3 + "003" };
		calcolato = sommaCampiSuTuttiIModuli(getNumMaxMod(), campiDaSommare2);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// riga -C- 2
		codice = quadro + nRiga3 + "005" + "00000001";
		// Column 005 keeps the part of column 004 that exceeds the positive part of RN006002 −
		// RS184001. For example, column 004 = 500, RN = 300 and RS = 100 give 500 − min(500, 200)
		// = 300.
		calcolato = getValoreSePositivo(L(quadro + nRiga3 + "004" + "00000001")
				- Math.min(L(quadro + nRiga3 + "004" + "00000001"),
						getValoreSePositivo(L("RN00600200000001") - L("RS18400100000001"))));
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// riga -C-4
		codice = quadro + nRiga3 + "006" + "00000001";

		// The sign of RQ062001 picks the case: positive subtracts the capped RQ062001 − RQ062002 −
		// RQ062003 from column 004, negative keeps all of column 004, and zero gives 0. The result
		// is then floored at zero.
		if (L("RQ06200100000001") > 0) {
			calcolato = D(quadro + nRiga3 + "004" + "00000001") - Math
					.min(L(quadro + nRiga3 + "004" + "00000001"),
							L("RQ06200100000001") - L("RQ06200200000001") - L("RQ06200300000001"));
		} else if (L("RQ06200100000001") < 0) {
			calcolato = D(quadro + nRiga3 + "004" + "00000001");
		} else if (L("RQ06200100000001") == 0) {
			calcolato = 0;
		}
		calcolato = getValoreSePositivo(calcolato);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// riga -C- 5
		codice = quadro + nRiga3 + "007" + "00000001";
		// Same pattern as column 006, but it applies only when B10 is non-zero and uses RQ043006 −
		// RQ043007 − RQ043008.
		if (L("B10") != 0) {
			calcolato = D(quadro + nRiga3 + "004" + "00000001") - Math
					.min(L(quadro + nRiga3 + "004" + "00000001"),
							L("RQ04300600000001") - L("RQ04300700000001") - L("RQ04300800000001"));
		} else {
			calcolato = 0;
		}
		calcolato = getValoreSePositivo(calcolato);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// riga -D- 1
		codice = quadro + nRiga4 + "001" + "00000001";
		String[] campiDaSommare3 = { quadro + nRiga + "005", quadro + nRiga1 + "005", quadro + nRiga2 + "005" };
		// Totals column 005 of the three detail rows, counting only rows whose column 004 is
		// non-zero and whose column 003 equals 1; the next step does the same for 2.
		somma = getValoreCampoInvestimentiInStartUp(campiDaSommare3, getNumMaxMod(), 1);
		inserisciCampo(codice, somma);
		controllaUguaglianza(codice, somma, d.getInf().BLOCCANTE_NO_BP);

		// riga -D- 2
		codice = quadro + nRiga4 + "002" + "00000001";
		somma = getValoreCampoInvestimentiInStartUp(campiDaSommare3, getNumMaxMod(), 2);
		inserisciCampo(codice, somma);
		controllaUguaglianza(codice, somma, d.getInf().BLOCCANTE_NO_BP);

		// riga -D- 3
		codice = quadro + nRiga4 + "003" + "00000001";
		// detrazione is shared by the three checks below, which only bound the fields and never
		// overwrite them. For example, columns 001 = 1000 and 002 = 2000 give 250 + 380 = 630, so
		// with RN009001 = 100 column 003 may not exceed 530.
		double detrazione = (D(quadro + nRiga4 + "001" + "00000001") * 0.25)
				+ (D(quadro + nRiga4 + "002" + "00000001") * 0.19);
		calcolato = Math.max(0, detrazione - D("RN00900100000001"));
		controllaMinoreUguale(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		// riga -D- 4
		codice = quadro + nRiga4 + "004" + "00000001";
		calcolato = Math.max(0, detrazione - D("RQ06200700000001"));
		// When RQ062001 is zero, the column is forced to zero instead of being bounded.
		if (L("RQ06200100000001") != 0) {
			controllaMinoreUguale(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		} else {
			inserisciCampo(codice, 0.0);
			controllaUguaglianza(codice, 0.0, d.getInf().BLOCCANTE_NO_BP);
		}

		// riga -D- 5
		codice = quadro + nRiga4 + "005" + "00000001";
		calcolato = Math.max(0, detrazione - D("RQ04301200000001"));
		if (L("B10") != 0) {
			controllaMinoreUguale(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		} else {
			inserisciCampo(codice, 0.0);
			controllaUguaglianza(codice, 0.0, d.getInf().BLOCCANTE_NO_BP);
		}
	}

	/**
	 * Sums the given fields over modules 1 to numMaxMod, taking a row's field only when its column
	 * 004 is non-zero and its column 003 equals valoreCasellaCol3. Returns 0 when numMaxMod is
	 * below 1.
	 */
	protected long getValoreCampoInvestimentiInStartUp(String[] arrayCampiDaSommare, long numMaxMod,
			int valoreCasellaCol3) {
		long sommaTot = 0;
		long sommaCampi = 0;

		for (int indmod = 1; indmod <= numMaxMod; indmod++) {
			String modulo = Util.formNum(8, indmod);
			sommaCampi = 0;
			String riga = null;
			for (String campo : arrayCampiDaSommare) {
				// Taking the row from each code assumes quadro is exactly two characters long.
				riga = campo.substring(2, 5);
				if ((L(quadro + riga + "004" + modulo) != 0) && (L(quadro + riga + "003" + modulo) == valoreCasellaCol3))
					sommaCampi += L(campo + modulo);
			}
			sommaTot += sommaCampi;
		}

		return sommaTot;
	}

}
