/*
 * Splits one signed computed amount into a debt field and a credit field, writes each with
 * inserisciCampo, then re-reads it and raises "1018" with severity rc when the stored value
 * differs. The shorter constructor sets rc to BLOCCANTE_NO_BP.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneImpostaDebitoCredito extends Sezione { 
	String codice_debito;
	String codice_credito;
	long calcolato;
	int rc;
	public SezioneImpostaDebitoCredito(Trace d,ContenutoDocumento doc,String quadro, String codice_debito, String codice_credito, long calcolato) {
		this(d,doc,quadro,codice_debito,codice_credito,calcolato,d.getInf().BLOCCANTE_NO_BP);
	}
	public SezioneImpostaDebitoCredito(Trace d,ContenutoDocumento doc,String quadro, String codice_debito, String codice_credito, long calcolato,int rc) {
		super(d,doc,quadro);
		this.codice_debito = codice_debito;
		this.codice_credito = codice_credito;
		this.calcolato = calcolato;
		this.rc = rc;
	}
	protected void liquidaComponente() {
		// For example, calcolato -300 stores 0 as debt and 300 as credit.
		long credito = 0;
		long debito = 0;
		
		// A positive amount is debt and anything else is credit, so exactly one of the two fields
		// ends up nonzero; zero leaves both at 0.
		if (calcolato > 0)
			debito = calcolato;
		else 
			credito = Math.abs(calcolato);
		
		String codice = codice_debito;
		inserisciCampo(codice,debito);
		// The error is tied to the first 8 characters of the field code, so both codes must be at
		// least 8 characters long or substring throws.
		if (L(codice) != debito) 
			DIA(rc, "1018", codice.substring(0,8), S(codice), debito);
		
		codice = codice_credito;
		inserisciCampo(codice,credito);
		if (L(codice) != credito) 
			DIA(rc, "1018", codice.substring(0,8), S(codice), credito);
	}
}
