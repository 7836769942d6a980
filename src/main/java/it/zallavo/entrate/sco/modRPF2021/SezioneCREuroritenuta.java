/*
 * Derives column 004 of a CR row in module 1 from columns 001 to 003, writes it, and checks the
 * declared value against it at CONFERMA. Nothing is done when module 1 lacks the row.
 */
package it.zallavo.entrate.sco.modRPF2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class SezioneCREuroritenuta extends Sezione {

	public SezioneCREuroritenuta(Trace d, ContenutoDocumento doc,
			long numMaxMod, int primaRiga) {
		super(d, doc, "CR", numMaxMod, primaRiga);
	}
	
	@Override
	protected void liquidaComponente() {
		String codice;
		String riga=Util.formNum(3, primaRiga);
		long calcolato=0;
		/*
		 * La sezione è valorizzata se esiste il modulo 1
		 */
		if( doc.dich.esisteQuadroRigaModello(quadro, riga, "00000001") )
		{
			/* controllo dell'uguaglianza tra il contenuto del campo e quello calcolato */
			codice=quadro+riga+"004"+"00000001";
			// Column 004 is column 001 plus column 002 minus column 003, floored at zero. For
			// example, 500 + 200 - 900 gives -200, which is stored as 0.
			calcolato=L(quadro+riga+"001"+"00000001")
					+ L(quadro+riga+"002"+"00000001")
					- L(quadro+riga+"003"+"00000001");
			if (calcolato < 0)
				calcolato = 0;
			inserisciCampo(codice, calcolato);
			controllaUguaglianza(codice, calcolato,d.getInf().CONFERMA); 
		}
	}

}
