/*
 * Checks a tax row using module 1 fields only. Field 002 is computed as a quarter of 001,
 * inserted, and checked. Field 003 is compared with RV066005 summed over numMaxModuli modules. The
 * net of 002 − 003 + 004 − 005 is then passed to SezioneImpostaDebitoCredito, whose debit and
 * credit fields are 006 and 007, or 007 and 008 when presenza_acconti_sospesi is set.
 */
package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.modRedditi2019.RQ.RigaTassaEtica;
import it.zallavo.entrate.sco.modRedditi2020.SezioneImpostaDebitoCredito;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RigaTassaEticaSC extends RigaTassaEtica {

	/**
	 * This is the module count used when summing RV066005 for field 003.
	 */
	private long numMaxModuli = 0;
	public RigaTassaEticaSC(Trace d, ContenutoDocumento doc, String quadro, int riga, long numMaxModuli) {
		super(d, doc, quadro, riga, d.getInf().BLOCCANTE_NO_BP);
		this.numMaxModuli = numMaxModuli;
	}
	
	public RigaTassaEticaSC(Trace d, ContenutoDocumento doc, String quadro, int riga, boolean presenza_acconti_sospesi, long numMaxModuli) {
		super(d, doc, quadro, riga, presenza_acconti_sospesi, d.getInf().BLOCCANTE_NO_BP);
		this.numMaxModuli = numMaxModuli;
	}

	protected void liquidaComponente() {
		String codice = quadro + riga + "002" + "00000001";
		// For example, an 001 value of 1000 gives 250. Math.round on a double returns a long.
		long calcolato = Math.round (D(quadro+riga+"001"+"00000001") * 0.25d);

		inserisciCampo(codice, calcolato);
		controllaMoltiplicazione (codice, (double) calcolato, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro + riga + "003" + "00000001";
		String campiDaSommare[] = {"RV066005"};
		calcolato = sommaCampiSuTuttiIModuli (numMaxModuli, campiDaSommare);
		// A shortfall is flagged at CONFERMA level, not as a blocking error.
		controllaMaggioreUguale(codice, calcolato, d.getInf().CONFERMA);

		String codice_debito = quadro + riga + "006" + "00000001";
		String codice_credito = quadro + riga + "007" + "00000001";
		// With suspended advances, field 003 below field 004 raises blocking error 1408. The debit
		// and credit destinations also shift one field to the right.
		if (presenza_acconti_sospesi) {
			codice = quadro + riga + "003" + "00000001";
			if (L(codice) < L(quadro+riga+"004"+"00000001")) {
				DIA(d.getInf().BLOCCANTE_NO_BP, "1408", codice, S(codice));
			}
			codice_debito = quadro + riga + "007" + "00000001";
			codice_credito = quadro + riga + "008" + "00000001";
		}
		
		// This reads field 002 after the insertion above. For example, 250 − 100 + 0 − 50 gives
		// 100.
		calcolato = L(quadro + riga + "002" + "00000001") 
				  - L(quadro + riga + "003" + "00000001") 
				  + L(quadro + riga + "004" + "00000001")
				  - L(quadro + riga + "005" + "00000001");
		
		Sezione sez = new SezioneImpostaDebitoCredito (d, doc, quadro, 
													   codice_debito, 
													   codice_credito, 
													   calcolato);
		sez.liquida();
	}
}
