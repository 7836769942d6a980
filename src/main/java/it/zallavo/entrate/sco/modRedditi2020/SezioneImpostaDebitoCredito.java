/*
 * Splits one signed computed amount into a debit field and a credit field. It writes both with
 * inserisciCampo and reports 1018 on any field whose stored value then differs. The short
 * constructor uses BLOCCANTE_NO_BP as the severity.
 */
package it.zallavo.entrate.sco.modRedditi2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaDebitoCredito extends Sezione {
	String codice_debito, codice_credito;
	long calcolato;
	int rc;

	public SezioneImpostaDebitoCredito(Trace d, ContenutoDocumento doc, String quadro, String codice_debito, String codice_credito, long calcolato) {
		this(d, doc, quadro, codice_debito, codice_credito, calcolato, d.getInf().BLOCCANTE_NO_BP);
	}

	public SezioneImpostaDebitoCredito(Trace d, ContenutoDocumento doc, String quadro, String codice_debito, String codice_credito, long calcolato, int rc) {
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
		// Only a strictly positive amount is a debit; zero or a negative amount goes to credit.
		// For example, −250 gives debit 0 and credit 250, and 0 gives both 0.
		if (calcolato>0)
			debito = calcolato;
		else 
			credito = Math.abs(calcolato);
		
		String codice = codice_debito;
		inserisciCampo(codice, debito, rc);
		// The first eight characters of the code (quadro, row, column) identify the field in the
		// message.
		if (L(codice)!=debito) DIA(rc, "1018", codice.substring(0, 8), S(codice), debito);
		
		codice= codice_credito;
		inserisciCampo(codice, credito, rc);
		if (L(codice)!=credito) DIA(rc, "1018", codice.substring(0, 8), S(codice), credito);
		
	}

}
