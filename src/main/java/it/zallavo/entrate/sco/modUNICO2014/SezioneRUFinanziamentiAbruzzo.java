/*
 * Settles the RU section for the Abruzzo financing credit on module 1 only, with two value columns
 * per row. The received amount is the sum of both columns of row 32, handed to the inherited
 * received-credit settlement with error 4873. Row 36, the transferred amount, is capped per column
 * by rows 31+32+33+35 minus 34. Its two columns together must match the transfers found for the
 * credit code. Row 37, the residual, is recomputed per column, written back and compared with the
 * declared value.
 */
package it.zallavo.entrate.sco.modUNICO2014;

import it.zallavo.entrate.sco.modUNICO2016.SezioneRUConCodiceCredito;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRUFinanziamentiAbruzzo extends SezioneRUConCodiceCredito {

	public SezioneRUFinanziamentiAbruzzo(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, int confermaRC, Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod, String codiceCredito) {
		super(codiciRic, codiciSezioniPresenti, confermaRC, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod, codiceCredito);
	}

	@Override
	protected void liquidaComponente() {
		// Codes join quadro, a three-digit row, a three-digit column and the module, so with
		// quadro RU row 32 column 1 gives "RU03200100000001".
		String col1 = quadro + Util.formNum(3, 32) + Util.formNum(3, 1) + "00000001";
		String col2 = quadro + Util.formNum(3, 32) + Util.formNum(3, 2) + "00000001";
		long valore_campo = L(col1) + L(col2);
		liquidaCIRicevuto(valore_campo, col1, "4873");
		liquidaCITrasferito();
		liquidaCIResiduo();
	}

	private void liquidaCITrasferito() {
		int rigaPrincipale = 36;
		int colonna = 1;
		// With rigaPrincipale 36, rows 31, 32, 33 and 35 are added and row 34 subtracted, matching
		// the formula text passed for message 1831.
		long controllo = 	somma(new int[]{rigaPrincipale-5, rigaPrincipale-4, rigaPrincipale-3, rigaPrincipale-1}, colonna, quadro, "00000001") - getValore(rigaPrincipale-2, colonna);
		String col1 = quadro + Util.formNum(3, rigaPrincipale) + Util.formNum(3, colonna) + "00000001";
		long valore_campo = L(col1);
		valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo, col1, "1831", new String[]{"RU031001 + RU032001 + RU033001 + RU035001 - RU034001"});

		colonna = 2;
		controllo = 	somma(new int[]{rigaPrincipale-5, rigaPrincipale-4, rigaPrincipale-3, rigaPrincipale-1}, colonna, quadro, "00000001") - getValore(rigaPrincipale-2, colonna);
		String col2 = quadro + Util.formNum(3, rigaPrincipale) + Util.formNum(3, colonna) + "00000001";
		valore_campo = L(col2);
		valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo, col2, "1831", new String[]{"RU031002 + RU032002 + RU033002 + RU035002 - RU034002"});

		long importo_trasferito = liquidaRUCreditiTrasferiti(CODICE_CREDITO);
		long totale = L(col1) + L(col2);
		// Both columns are added before the comparison with the transfers for the credit code, and
		// a mismatch is reported on column 1.
		valoreUgualeRispettoAlControllo(totale, importo_trasferito, col1, codiceErroreTrasferiti);
	}

	private void liquidaCIResiduo() {
		int rigaPrincipale = 37;
		int[] listaColonne = {1,2};

		for (int i = 0; i < listaColonne.length; i++) {
			int colonna = listaColonne[i];
			// For row 37: add rows 31, 32, 33 and 35, and subtract rows 34 and 36.
			int[] daSommare = new int[]{rigaPrincipale-6, rigaPrincipale-5, rigaPrincipale-4, rigaPrincipale-2};
			int[] daSottrarre = new int[]{rigaPrincipale-3, rigaPrincipale-1};
			long calcolato = somma(daSommare, colonna, quadro, "00000001") - somma(daSottrarre, colonna, quadro, "00000001");

			String codice = quadro + Util.formNum(3, rigaPrincipale) + Util.formNum(3, colonna) + "00000001";
			// A negative result is floored, so 100 available minus 150 used gives 0, not -50.
			calcolato = Math.max(0, calcolato);
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

			long valore_campo = L(codice);
			// After the write, the stored field is compared once more with the computed value
			// under error 4836.
			valoreUgualeRispettoAlControllo(valore_campo, calcolato, codice, "4836");
		}
	}



// end class
}
