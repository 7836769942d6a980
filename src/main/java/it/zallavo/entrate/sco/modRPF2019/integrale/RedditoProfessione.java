/*
 * Computes the professional income field RE023001 from quadro RE values. It is zeroed in
 * preliquidation, then recomputed and checked against the declared value with a tolerance.
 */
package it.zallavo.entrate.sco.modRPF2019.integrale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class RedditoProfessione extends Sezione {

	public RedditoProfessione(Trace d, ContenutoDocumento doc, String quadro) {
		super(d, doc, quadro);
	}

	protected void preliquidaComponente() {
		inserisciCampo(reddito_professionista, 0.0);
	}

	protected void liquidaComponente() {
		double reddito = 0;
		double comodo = 0;
		// gestione casella: liquidazione volontaria a 50% del reddito
		int tolleranza = 0;
		double aliquota = 100;
		
		
		
		// When RE021003 is positive and the quadro's row 1 column 1 box equals 1, only half the
		// difference between columns 3 and 2 counts, with tolerance 1; e.g. 1000 and 200 give 400.
		if (L("RE02100300000001") > 0 && I(quadro + "000001" + "00000001")==1) {
			tolleranza=1;
			aliquota=50;
		}

		comodo=(D("RE02100300000001")-D("RE02100200000001"))*aliquota/100;
		reddito = comodo
		- L("RE02100100000001")+D("RE02100100000001")*.1
		+ L("RE00200100000001")
		+ L("RE02100200000001");

		
		inserisciCampo(reddito_professionista, reddito);

		if (L("RE02100100000001") != 0)	tolleranza = 1;
		
		controllaMoltiplicazione(reddito_professionista, reddito, d.getInf().BLOCCANTE_NO_BP, tolleranza);
		
	}

	private String reddito_professionista = "RE02300100000001";
}
