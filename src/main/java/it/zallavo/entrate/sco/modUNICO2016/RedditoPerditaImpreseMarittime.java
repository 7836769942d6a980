/*
 * Splits a signed maritime-business amount into income, when positive, or loss, as the absolute
 * value otherwise. It then checks the income row and the loss row, raising diagnostics at the
 * severity rc given by the caller.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RedditoPerditaImpreseMarittime extends Sezione
{

	String impreseMarittime, rigoReddito, rigoPerdita;
	private int rc;

	/**
	 * @param d
	 * @param doc
	 * @param quadro
	 * @param impreseMarittime
	 * @param rigoReddito
	 * @param rigoPerdita
	 * @param rc
	 */
	public RedditoPerditaImpreseMarittime( Trace d, ContenutoDocumento doc, String quadro,
			String impreseMarittime, String rigoReddito, String rigoPerdita, int rc )
	{
		super( d, doc, quadro );
		this.impreseMarittime = impreseMarittime;
		this.rigoReddito = rigoReddito;
		this.rigoPerdita = rigoPerdita;
		// Severity level passed to every DIA call.
		this.rc = rc;
	}

	@Override
	protected void liquidaComponente( )
	{
		String diagn="1017";
		long reddito=0, perdita=0;
		
		// Zero goes to the else branch, so both values stay 0. Example: −500 gives income 0 and
		// loss 500.
		if( L( impreseMarittime )>0 ) reddito=L( impreseMarittime );
			else perdita = Math.abs( L( impreseMarittime ) );
		
		String codice = rigoReddito;
		// Only a stored income below the computed one is flagged; a larger value passes.
		if( L( codice )<reddito ) DIA( this.rc, "4180", codice, S( codice ), reddito );
		
		codice = rigoPerdita;
		// In assistance mode the loss diagnostic becomes 4181 unless rc is 4; otherwise it stays
		// 1017.
		if( this.d.getInf().ASSISTENZA && rc!=4 ) diagn="4181";  
		// The loss row must match exactly.
		if( L( codice )!=perdita ) DIA( this.rc, diagn, codice, S( codice ), perdita );
	} 	

}
