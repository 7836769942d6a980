/*
 * Liquidates the row for module 00000001 only. It fills and checks 002 and 003, then hands the
 * balance and the two target field codes to SezioneImpostaDebitoCredito and runs its liquida.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modUNICO2016.RigaTassaEtica;
import it.zallavo.entrate.sco.modUNICO2016.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

 /**
 * Liquida la riga della tassa etica.<br>
 * 001. base imponibile<br>
 * 002. imposta dovuta, pari al 0.25 del campo 001<br>
 * 003. confrontato con la somma del campo RV066006 su tutti i moduli<br>
 * 004. con acconti sospesi non puo' superare il campo 003<br>
 * Il saldo (002 - 003 + 004 - 005) va nei campi 006/007, oppure 007/008 se presenti acconti sospesi.
 */

public class RigaTassaEticaSC extends RigaTassaEtica {
	/**
	 * The number of modules over which RV066006 is summed for the check on 003.
	 */
	private long numMaxModuli=0;
	/**
	 * This constructor leaves presenza_acconti_sospesi to the superclass.
	 */
	public RigaTassaEticaSC(Trace d, ContenutoDocumento doc, String nomeQuadro, int riga, long _numMaxModuli) {
		super(d, doc, nomeQuadro, riga);
		numMaxModuli =_numMaxModuli;
	}
	public RigaTassaEticaSC(Trace d, ContenutoDocumento doc, String nomeQuadro, int riga, boolean _presenza_acconti_sospesi, long _numMaxModuli) {
		super(d, doc, nomeQuadro, riga, _presenza_acconti_sospesi);
		numMaxModuli =_numMaxModuli;
	}

	protected void liquidaComponente() {
		
		String codice = quadro + riga + "002" + "00000001";
		// For example, 001 = 10001 gives 2500.25, rounded to 2500; the value is inserted before
		// controllaMoltiplicazione compares it.
		long calcolato = Math.round(D(quadro + riga + "001" + "00000001") * 0.25);
		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro + riga + "003" + "00000001";
		String[] campiDaSommare = { "RV066006" };
		calcolato = sommaCampiSuTuttiIModuli(numMaxModuli, campiDaSommare);
		// A failed comparison only asks for confirmation (CONFERMA level).
		controllaMaggioreUguale(codice, calcolato, d.getInf().CONFERMA);

		String codice_debito = quadro + riga + "006" + "00000001";
		String codice_credito = quadro + riga + "007" + "00000001";
		if (presenza_acconti_sospesi) {
			codice = quadro + riga + "003" + "00000001";
			// When 003 is smaller than 004, 1408 is raised on 003; the balance targets then move
			// from 006/007 to 007/008.
			if (L(codice) < L(quadro + riga + "004" + "00000001")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1408", codice, S(codice));
			}
			codice_debito = quadro + riga + "007" + "00000001";
			codice_credito = quadro + riga + "008" + "00000001";
		}

		// For example, 2500 - 1000 + 0 - 300 = 1200 is passed to the section with the chosen debit
		// and credit codes.
		calcolato = L(quadro + riga + "002" + "00000001")
				- L(quadro + riga + "003" + "00000001")
				+ L(quadro + riga + "004" + "00000001")
				- L(quadro + riga + "005" + "00000001");
				
		Sezione sez = new SezioneImpostaDebitoCredito(d, doc, quadro, codice_debito, codice_credito, calcolato);
		sez.liquida();

	}

}
