/*
 * Liquidates the ethical tax row, reading only module 00000001 of its own quadro. Col.2 is
 * computed as 25% of col.1, and col.3 is checked against RV066006 summed over every module. The
 * net tax is col.2 - col.3 + col.4 - col.5, and SezioneImpostaDebitoCredito splits it into debit
 * and credit. Those go to columns 6 and 7, or to columns 7 and 8 when suspended advance payments
 * are present.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.RigaTassaEtica;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaDebitoCredito;

/**
 * Riga della tassa etica per il modello SC: la colonna 3 è confrontata con la
 * somma del campo RV066006 su tutti i moduli.
 */
public class RigaTassaEticaSC extends RigaTassaEtica {

	/**
	 * Number of modules over which RV066006 is summed.
	 */
	private long numMaxModuli = 0;

	public RigaTassaEticaSC(Trace d, ContenutoDocumento doc, String quadro, int riga, long numMaxModuli) {
		super(d, doc, quadro, riga);
		this.numMaxModuli = numMaxModuli;
	}

	public RigaTassaEticaSC(Trace d, ContenutoDocumento doc, String quadro, int riga, boolean presenza_acconti_sospesi, long numMaxModuli) {
		super(d, doc, quadro, riga, presenza_acconti_sospesi);
		this.numMaxModuli = numMaxModuli;
	}

	protected void liquidaComponente() {

		String codice = quadro + riga + "002" + "00000001";
		// colonna 2: 25% della colonna 1
		long calcolato = Math.round(D(quadro + riga + "001" + "00000001") * 0.25);
		this.inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);

		codice = quadro + riga + "003" + "00000001";
		String[] campiDaSommare = new String[] { "RV066006" };
		// Summed across modules 1 to numMaxModuli, unlike the other columns, which read only the
		// first module.
		calcolato = sommaCampiSuTuttiIModuli(this.numMaxModuli, campiDaSommare);
		controllaMaggioreUguale(codice, calcolato, d.getInf().CONFERMA);

		String codice_debito = quadro + riga + "006" + "00000001";
		String codice_credito = quadro + riga + "007" + "00000001";

		if (presenza_acconti_sospesi) {
			// ACCONTI SOSPESI

			codice = quadro + riga + "003" + "00000001";
			// With suspended advance payments, col.3 may not be smaller than col.4.
			if (L(codice) < L(quadro + riga + "004" + "00000001"))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1408", codice, S(codice));

			// The extra column shifts the debit and credit outputs one position to the right.
			codice_debito = quadro + riga + "007" + "00000001";
			codice_credito = quadro + riga + "008" + "00000001";
		}

		// imposta netta: col.2 - col.3 + col.4 - col.5
		calcolato =
				L(quadro + riga + "002" + "00000001")
				- L(quadro + riga + "003" + "00000001")
				+ L(quadro + riga + "004" + "00000001")
				- L(quadro + riga + "005" + "00000001");

		// The section receives the net amount and the two target field codes, and decides which of
		// them the amount goes into.
		Sezione sez = new SezioneImpostaDebitoCredito(d, doc, quadro, codice_debito, codice_credito, calcolato);
		sez.liquida();
	}
}
