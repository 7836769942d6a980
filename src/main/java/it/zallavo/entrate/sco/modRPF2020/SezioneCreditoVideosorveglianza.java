/*
 * Works out a credit as column 1 minus column 2 of row CR017 in module 1, less what another quadro
 * already uses, floored at zero. In LM the result is capped by tetto and only compared with the
 * declared value. In any other quadro it is written to codice_credito, and a mismatch is reported
 * with the caller's rc.
 */
package it.zallavo.entrate.sco.modRPF2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCreditoVideosorveglianza extends Sezione {

	private String codice_credito;	
	private long credito_altro_quadro;
	private long tetto;
	private int rc;

	public SezioneCreditoVideosorveglianza ( Trace d, ContenutoDocumento doc,
			String quadro, String codice_credito,  long credito_altro_quadro, int rc ) {
		// Omitting tetto sets it to 0, so in LM the allowed credit becomes 0.
		this( d, doc, quadro, codice_credito,  credito_altro_quadro, 0l, rc );
	}

	public SezioneCreditoVideosorveglianza ( Trace d, ContenutoDocumento doc, String quadro, 
			String codice_credito, long credito_altro_quadro, long tetto, int rc ) {
		super( d, doc, quadro  );
		this.codice_credito = codice_credito;
		this.credito_altro_quadro = credito_altro_quadro;
		this.tetto = tetto;
		this.rc = rc;
	}

	protected void liquidaComponente( ) {
		long calcolato = 0;
		long totale_credito = 0;
		totale_credito = L( "CR01700100000001" ) - L( "CR01700200000001" );

		String codice = codice_credito;
		calcolato = totale_credito - credito_altro_quadro;
		if ( calcolato < 0 ) calcolato = 0;
		if (quadro.equals("LM")) {
			if (calcolato > tetto) calcolato = tetto;
			if (D(codice) > calcolato) DIA(d.getInf().BLOCCANTE_NO_BP, "1027", codice.substring(0,8), S(codice), calcolato);
		} else {
			inserisciCampo( codice, calcolato );
			if (L(codice) != calcolato) DIA( rc, "1018", codice.substring( 0, 8 ),  S(codice), calcolato );
		}
	}

}
