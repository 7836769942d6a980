/*
 * Builds the section for quadro "AN" that ties groups of quadro codes to the front-page boxes that
 * declare them. The short constructor delegates with prog_invio and num_invio at 0, and the full
 * one passes both values to every quadro-list component it adds with aggiungi. A single
 * is_integrativa flag is worked out once from boxes B23 and B24. It is handed to every child after
 * the first TipoDichiarazione, so it must be computed before any of them is built.
 */
package it.zallavo.entrate.sco.modUNICOSC2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2017.QuadriCompilati;
import it.zallavo.entrate.sco.liquidatori2014.TipoDichiarazione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2014.StudiParametri;
import it.zallavo.entrate.sco.modUNICO2016.TipoDichiarazioneIVA;
import it.zallavo.entrate.sco.modUNICO2016.TipoDichiarazioneVO;

public class CaselleQuadriCompilati extends Sezione {

	public CaselleQuadriCompilati(Trace d,ContenutoDocumento doc){
		this(d,doc,0,0);
	}
	public CaselleQuadriCompilati(Trace d,ContenutoDocumento doc, int prog_invio, int num_invio){
		super(d,doc,"AN");
		boolean is_integrativa = (I("B23")==1 || I("B24")==1);
		aggiungi(new TipoDichiarazione(d,doc,
			"AN",
			new String[] { "RF","RH","RI","RK","RM","RN","RO","RQ","RS","RJ","RU","RV","RX","RZ","CE","TR","FC","TN","GN","GC","NI", "PN" },
			prog_invio,
			num_invio,
			"B9"
		));
		// VO gets its own box B13 plus B11 and B20, which the IVA component below also receives in
		// a different order.
		aggiungi(new TipoDichiarazioneVO(d,doc,
			"AN",
			new String[] { "VO" },
			prog_invio,
			num_invio,
			"B13",
			is_integrativa,
			"B11",
			"B20"
		));
		aggiungi(new TipoDichiarazioneIVA(d,doc,
			"AN",
			new String[] { "VA","VB","VC","VD","VE","VF","VH","VJ","VK","VL","VT" },
			prog_invio,
			num_invio,
			"B11",
			"B13",
			"B20",
			is_integrativa,
			"B28",
			"B157"
		));
		aggiungi(new TipoDichiarazione(d,doc,
			"AN",
			new String[] { "AC" },
			prog_invio,
			num_invio,
			"B14",
			is_integrativa
		));		
		// The studi and parametri lists come from d.getInf() cast to InfUnico, so a Trace whose
		// info object is another type fails here with ClassCastException.
		aggiungi(new StudiParametri(d,doc,"AN","B15","B16", ((InfUnico)d.getInf()).studi, ((InfUnico)d.getInf()).parametri, is_integrativa ) );		
		aggiungi(new TipoDichiarazione(d,doc,
			"AN",
			new String[] { "NS" },
			prog_invio,
			num_invio,
			"B17",
			is_integrativa
		));		

		// caselle B108..B156: un quadro per casella, "ZZ" dove non corrisponde alcun quadro
		aggiungi(new QuadriCompilati(d,doc,
					"AN",
					new String[] { "ZZ","ZZ","ZZ","ZZ","ZZ","RF","ZZ","RH","RI","RK","ZZ","RM","RN","RO","ZZ","RQ","ZZ","RS","ZZ","RU","RV","RX","RJ","RZ","ZZ","ZZ","CE","ZZ","TR","FC","TN","GN","GC","ZZ","ZZ","NI","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","ZZ","PN" },
					108,
					156,
					prog_invio,
					num_invio,
					is_integrativa)
		);
	}

}
