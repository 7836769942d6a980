/*
 * Checks a single-row section for donations: a non-zero amount in column 001 must be between 30
 * and 30000. Column 005 is written as 26% of that amount, and columns 002 to 004 must add up
 * exactly to column 005.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneErogazioniLiberaliAiPartiti extends Sezione {

	public SezioneErogazioniLiberaliAiPartiti( Trace d, ContenutoDocumento doc, String quadro, int primaRiga )
	{
		super( d, doc, quadro, primaRiga );
	}


	protected void liquidaComponente()
	{		
		/* 	Dichiarazione variabili */
		String riga;
		String	codice;
		double	 	calcolato;
		long   		calcolato2;
		
		riga = Util.formNum( 3, primaRiga );
		codice = quadro + riga + "001" + "00000001";
				
		/* 	Se compilato, l'importo deve essere compreso tra 30 e 30000 */		
		if ( L(codice) != 0 )
			controllaCampoCompresoTra( codice, 30.0, 30000.0, d.getInf().BLOCCANTE_NO_BP );	

		/* 	Calcola credito d'imposta */
		codice = quadro + riga + "005" + "00000001";
		// Worked example: a column 001 of 1000 gives 1000 × 0.26 = 260. A column 001 of 0 gives 0.
		calcolato = Math.round( L(quadro + riga + "001" + "00000001") * 0.26 );									
		
		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );

		/* 	La somma delle colonne da 002 a 004 deve coincidere con il credito d'imposta */
		calcolato2 = L(quadro + riga + "002" + "00000001") +
								 L(quadro + riga + "003" + "00000001") +
								 L(quadro + riga + "004" + "00000001");
		
		// The check compares against the value just written to column 005. The sum and the column
		// 005 value are passed to the diagnostic as strings.
		if ( calcolato2 != L(codice) ) 
			DIA( d.getInf().BLOCCANTE_NO_BP, "1829", codice,  String.valueOf(calcolato2),
            									  S(codice), d.getInf().getNomeModello(), new String[] {codice}, "1830" );			
  }
}
