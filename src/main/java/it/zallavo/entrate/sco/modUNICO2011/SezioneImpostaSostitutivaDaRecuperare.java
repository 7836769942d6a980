/*
 * Fills three rows of quadro RQ starting at primaRiga. The first two rows each get column 2 as 16%
 * of their column 1, and the third gets column 2 as the sum of those two results; each is checked
 * at level BLOCCANTE_NO_BP, and then a MaggioreSommaColonne rule runs on the total row. Field
 * codes join quadro, a Util.formNum(3, ...) row, a three-character column and module "00000001".
 */
package it.zallavo.entrate.sco.modUNICO2011;

import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2011.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2011.Costanti;
import it.zallavo.entrate.sco.liquidatori2011.MaggioreSommaColonne;
import it.zallavo.entrate.sco.liquidatori2011.Riga;
import it.zallavo.entrate.sco.liquidatori2011.Sezione;

public class SezioneImpostaSostitutivaDaRecuperare extends Sezione {

	protected void liquidaComponente() 
	{
		// (8) 16 % di (7) 
		String riga = Util.formNum(3, primaRiga);
		String codice = quadro + riga + "002" + "00000001";
		// Math.round goes to the nearest unit, so 1234 * 0.16 = 197.44 becomes 197.
		long calcolato = Math.round(L(quadro + riga + "001" + "00000001") * 0.16);
		inserisciCampo(codice, calcolato );
		controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
			
		// (10) 16 % di (9) 
		riga = Util.formNum(3, primaRiga+1);
		codice = quadro + riga + "002" + "00000001";
		calcolato = Math.round(L(quadro + riga + "001" + "00000001") * 0.16);
		inserisciCampo(codice, calcolato );
		controllaMoltiplicazione(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
	
		// (11) = (8)+(10) 
		riga = Util.formNum(3, primaRiga+2);
		codice = quadro +riga + "002" + "00000001";
		// Reads back the two column-2 fields set above, so those steps must run first.
		calcolato = L(quadro + Util.formNum(3, primaRiga) + "002" + "00000001") + 
					L(quadro + Util.formNum(3, primaRiga+1) + "002" + "00000001");
		inserisciCampo(codice, calcolato );
		controllaUguaglianza(codice, calcolato, Costanti.BLOCCANTE_NO_BP);
		
		Riga r = new MaggioreSommaColonne(doc, quadro, primaRiga+2, 2, Costanti.BLOCCANTE_NO_BP);
		r.liquida();
	}
	
	public SezioneImpostaSostitutivaDaRecuperare(ContenutoDocumento doc, int primaRiga) 
	{
		super(doc, "RQ", primaRiga);
	}
}
