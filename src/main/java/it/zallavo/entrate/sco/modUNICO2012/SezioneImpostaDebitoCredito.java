/*
 * Splits a signed computed amount into a debit field and a credit field. A positive amount goes to
 * debit, and zero or a negative amount goes to credit as its magnitude. Both fields are written,
 * and a mismatch with the document raises diagnostic 1018 at severity rc.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneImpostaDebitoCredito extends Sezione {
	/**
	 * Uses severity 16 when none is given.
	 */
	public SezioneImpostaDebitoCredito(Trace d, ContenutoDocumento doc, String quadro, 
			String codice_debito, String codice_credito, long calcolato) {
		this(d, doc, quadro, codice_debito, codice_credito, calcolato, 16);
	}

	public SezioneImpostaDebitoCredito(Trace d, ContenutoDocumento doc, String quadro, 
			String codice_debito, String codice_credito, long calcolato, int rc) {
		super(d, doc, quadro);
		this.codice_debito = codice_debito;
		this.codice_credito = codice_credito;
		this.calcolato = calcolato;
		this.rc = rc;
	}
	@Override
	protected void liquidaComponente() {
		long credito = 0;
		long debito = 0;
		// A zero amount leaves both debit and credit at 0.
		if (calcolato > 0) {
			debito = calcolato;
		}
		else {
			credito = Math.abs(calcolato);
		}
		String codice = codice_debito;
		inserisciCampo(codice, debito);
		if (L(codice) != debito) {
			// Only the first eight characters of the field code are passed with the diagnostic.
			DIA(rc, "1018", codice.substring(0, 8), S(codice), debito);
		}
		
		codice = codice_credito;
		inserisciCampo(codice, credito);
		if (L(codice) != credito) {
			DIA(rc, "1018", codice.substring(0, 8), S(codice), credito);
		}
	}
	String codice_debito, codice_credito;
	long calcolato;
	int rc;
}
