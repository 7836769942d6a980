/*
 * Splits one signed amount into a debit field and a credit field of a quadro. Positive amounts go
 * to the debit code and anything else goes to credit. Each field is filled, and diagnostic 1018 is
 * raised at level rc when the value read back for it differs from the amount derived.
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneImpostaDebitoCredito extends Sezione {
	
	String codice_debito, codice_credito;
	long calcolato;
	int rc;

	public SezioneImpostaDebitoCredito(ContenutoDocumento doc, String quadro, String codice_debito, String codice_credito, long calcolato)
	{
		// Without an explicit level, the mismatch diagnostic uses Costanti.BLOCCANTE_NO_BP.
		this(doc, quadro, codice_debito, codice_credito, calcolato, Costanti.BLOCCANTE_NO_BP);
	}
	
	public SezioneImpostaDebitoCredito(ContenutoDocumento doc, String quadro, String codice_debito, String codice_credito, long calcolato, int rc)
	{
		super(doc, quadro);
		this.codice_debito = codice_debito;
		this.codice_credito = codice_credito;
		this.calcolato = calcolato;
		this.rc = rc;
	}
	
	protected void liquidaComponente() 
	{
		// imposta a debito o a credito in funzione del segno del calcolato
		
		long credito = 0;
		long debito = 0;
		
		// Zero takes the else branch and gives 0 for both fields; for example -250 gives debito 0
		// and credito 250.
		if(calcolato > 0)
			debito = calcolato;
		else
			credito = Math.abs(calcolato);
		
		// debito
		
		String codice = codice_debito;
		inserisciCampo(codice, debito );
		if(L(codice) != debito)
			DIA(rc, "1018", codice.substring(0, 8), S(codice), debito);
		
		// credito 
		codice = codice_credito;
		inserisciCampo(codice, credito );
		if(L(codice) != credito)
			DIA(rc, "1018", codice.substring(0, 8), S(codice), credito);
	}
}
