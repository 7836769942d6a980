/*
 * Validates one row of a donations section, reading only module 00000001: field 001 is
 * range-checked, field 005 is derived from 001 and written back, and the stored 005 is then
 * compared with the sum of fields 002 to 004.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneErogazioniLiberaliAiPartiti extends Sezione {

	public SezioneErogazioniLiberaliAiPartiti(Trace d, ContenutoDocumento doc, String quadro, int primaRiga) {
		super(d, doc, quadro, primaRiga);
	}

	@Override
	protected void liquidaComponente() {
		String codice;
		double calcolato;
		long calcolato2;
		// Every key below combines this row with module 00000001, so rows in later modules are
		// never read.
		String riga = Util.formNum(3, primaRiga);
		
		codice = quadro+riga+"001"+"00000001";
		// Field 001, when nonzero, must lie between 30 and 30000.
		if (L(codice)!=0)
		   controllaCampoCompresoTra(codice, 30d, 30000d, d.getInf().BLOCCANTE_NO_BP);
		
		codice = quadro+riga+"005"+"00000001";
		// Field 005 is 26% of 001 rounded: 1000 gives 260.
		calcolato = Math.round(L(quadro+riga+"001"+"00000001")*0.26);
		inserisciCampo(codice, calcolato);
		controllaUguaglianza(codice, calcolato, d.getInf().BLOCCANTE_NO_BP);   
		
		// Summed as a long, so the comparison with 005 is exact rather than within a tolerance.
		calcolato2 = L(quadro+riga+"002"+"00000001")
					+ 	 L(quadro+riga+"003"+"00000001")
				   	+	L(quadro+riga+"004"+"00000001");
		
	// The sum of 002, 003 and 004 must equal 005 as it is stored after the insert above.
	if (calcolato2!=L(codice))	
         DIA(d.getInf().BLOCCANTE_NO_BP, "1829", codice, String.valueOf(calcolato2), S(codice), d.getInf().getNomeModello(), new String[] {codice}, "1830");
		
	}

}
