/*
 * Checks one row of liberal donations to parties. Column 1 must lie between 30 and 30000 when
 * non-zero. Column 5 is recomputed as the rounded 26% of column 1, written and compared. It must
 * then also match the sum of columns 2 to 4. Every mismatch is blocking.
 */
package it.zallavo.entrate.sco.modUNICOSC2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneErogazioniLiberaliAiPartiti extends Sezione{
	public SezioneErogazioniLiberaliAiPartiti(Trace d, ContenutoDocumento doc, String quadro, int primaRiga){
		super( d, doc, quadro, primaRiga);
	}
	protected void liquidaComponente(){
		String riga=	Util.formNum( 3, primaRiga );

		// Column 1 of module 1; for example, quadro RS with primaRiga 156 gives RS15600100000001.
		String codice = quadro+riga+"001"+"00000001";
		// The 30 to 30000 range applies only when column 1 is non-zero.
		if(L(codice) !=0){
			controllaCampoCompresoTra( codice,
									   30.0, 30000.0, 
									   d.getInf().BLOCCANTE_NO_BP
									 );
		}

		codice = quadro+riga+"005"+"00000001";
		// Column 5 is 26% of column 1, e.g. 1000 * 0.26 = 260.
		double calcolato = Math.round( L(quadro+riga+"001"+"00000001") * 0.26 );
		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );

		long calcolato2 = L(quadro+riga+"002"+"00000001")
						+ L(quadro+riga+"003"+"00000001")
						+ L(quadro+riga+"004"+"00000001");
		// Column 5 must also equal the sum of columns 2 to 4.
		if(calcolato2!=L(codice)){
			// The diagnostic carries the expected sum and the current column 5 value, with 1830
			// passed as a further code.
			DIA( d.getInf().BLOCCANTE_NO_BP, "1829",
					 codice, String.valueOf(calcolato2), S(codice), d.getInf().getNomeModello(), new String[] { codice }, "1830"
				   );
		}
	}
}
