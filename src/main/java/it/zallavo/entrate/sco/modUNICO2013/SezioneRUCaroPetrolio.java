/*
 * Settles a fuel-cost credit section whose rows are fixed at 22 to 28 and do not depend on
 * primaRiga. The received amount in row 22 column 2 is checked first. The transferred row is
 * checked only outside UPF and USP, then the refund row. The residual in row 28 is recomputed last
 * from the rows checked before it.
 */
package it.zallavo.entrate.sco.modUNICO2013;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

import java.util.Hashtable;

public class SezioneRUCaroPetrolio extends SezioneRUConCodiceCredito {

	public SezioneRUCaroPetrolio(Hashtable<String, String> codiciRic, Hashtable<String, String> codiciSezioniPresenti, Trace d,ContenutoDocumento doc,
			String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String tipoMod, String codiceCredito) {
		super(codiciRic, codiciSezioniPresenti, d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, tipoMod, codiceCredito);
	}

	@Override
	protected void liquidaComponente() {
		String col = getCodice(22, 2);
		long valore_campo = L(col);
		// Error code 4883 is passed along with the received amount.
		liquidaCIRicevuto(valore_campo, col, "4883");
		if (!isModelloUPF() && !isModelloUSP())
			liquidaCITrasferito();
		liquidaCIRimborso();
		liquidaCIResiduo();

	}

	private void liquidaCIResiduo() {
		// Residual in column 2 = rows 22+23+25 less rows 24+26, floored at zero; e.g.
		// 100+50+0−30−200 = −80 gives 0.
		int colonna = 2;
		long calcolato = somma(new int[] { 22, 23, 25 }, colonna, quadro,
				"00000001")
				- somma(new int[] { 24, 26 }, colonna, quadro, "00000001");
		String col = getCodice(28, colonna);
		calcolato = Math.max(0,calcolato);
		// The value is written into row 28 before both comparisons.
		inserisciCampo(col, calcolato);
		controllaUguaglianza(col, calcolato, d.getInf().BLOCCANTE_NO_BP);
		long valore_campo = L(col);
		valoreUgualeRispettoAlControllo(valore_campo, calcolato, col);
	}

	private void liquidaCIRimborso() {
		int colonna = 1;
		// The refund in row 27 column 1 may not exceed rows 23+25 less rows 24+26 in column 1, so
		// it uses the transfer settled just before.
		long controllo = somma(new int[] { 23, 25 }, colonna, quadro, "00000001")
				- somma(new int[] { 24, 26 }, colonna, quadro, "00000001");
		String col = getCodice(27, colonna);
		long valore_campo = L(col);
		valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo,
				col);
	}

	private void liquidaCITrasferito() {
		int colonna = 1;
		// Column 1 is bounded by rows 23+25 less rows 24+27, and column 2 by rows 22+23+25 less
		// row 24 in column 2.
		long controllo = somma(new int[] { 23, 25 }, colonna, quadro, "00000001")
				- somma(new int[] { 24, 27 }, colonna, quadro, "00000001");
		String col1 = getCodice(26, colonna);
		long valore_campo = L(col1);
		valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo,
				col1);
		long totale = valore_campo;

		colonna = 2;
		controllo = somma(new int[] { 22, 23, 25 }, colonna, quadro, "00000001")
				- getValore(24, 2);
		String col2 = getCodice(26, colonna);
		valore_campo = L(col2);
		valoreDeveEssereInferioreRispettoAlControllo(valore_campo, controllo,
				col2);
		// Both columns together must equal the transfers recorded under this code for year "2012";
		// the error focus goes to a filled column chosen by getCampoFocusValorizzato.
		totale = L(col1) + L(col2);
		String focus = getCampoFocusValorizzato(col1, col2);
		long importo_trasferito = liquidaRUCreditiTrasferiti(CODICE_CREDITO, "2012");
		valoreUgualeRispettoAlControllo(totale, importo_trasferito, focus,
				codiceErroreTrasferiti);
	}

}
