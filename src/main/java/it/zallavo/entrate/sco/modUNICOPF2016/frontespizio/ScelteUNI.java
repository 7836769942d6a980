/*
 * Builds a section made of four choice subsections, added in a fixed order. The first is Scelte,
 * which takes the first field and the fields for choices not made and anomalies. Then come
 * ScelteCinque with its file, ScelteDue with its first field, and ScelteDueAssCult with its file.
 */
package it.zallavo.entrate.sco.modUNICOPF2016.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.pf2017.Scelte;
import it.zallavo.entrate.sco.pf2017.ScelteCinque;
import it.zallavo.entrate.sco.pf2016.ScelteDue;
import it.zallavo.entrate.sco.pf2016.ScelteDueAssCult;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class ScelteUNI extends Sezione 
{
	public ScelteUNI(Trace d, ContenutoDocumento doc, String quadro, int primoCampoScelte8, int campoScelte8_sceltaNonEffettuate, int campoScelte8_anomalia, String file5permille, int primoCampoScelte2, String file2permilleAss)
	{
		super(d, doc, quadro);
		
		// The subsections are added in this order, which is the order the section holds them.
		aggiungi(new Scelte(d, doc, primoCampoScelte8, campoScelte8_sceltaNonEffettuate, campoScelte8_anomalia));
		aggiungi(new ScelteCinque(d, doc, file5permille));
		aggiungi(new ScelteDue(d, doc, primoCampoScelte2));
		aggiungi(new ScelteDueAssCult(d, doc, file2permilleAss));
	}
}
