/*
 * Builds the list of checks for section AN from the declaration's boxes. The constructor works out
 * the integrativa flag once, from B23 or B24 equal to 1, and then registers components through
 * aggiungi. Most of them are tied to the quadri they cover and to the box that should mark those
 * quadri. The flag, prog_invio and num_invio are handed on unchanged to the components that take
 * them.
 */
package it.zallavo.entrate.sco.modUNICOPF2014;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2017.QuadriCompilati;
import it.zallavo.entrate.sco.liquidatori2014.TipoDichiarazione;
import it.zallavo.entrate.sco.modUNICO2014.StudiParametri;
import it.zallavo.entrate.sco.modUNICO2016.TipoDichiarazioneIVA;
import it.zallavo.entrate.sco.modUNICO2016.TipoDichiarazioneVO;

public class CaselleQuadriCompilati extends Sezione {

	/**
	 * With no sending data, prog_invio and num_invio are both passed on as 0.
	 */
	public CaselleQuadriCompilati (Trace d, ContenutoDocumento doc) {
		this (d, doc, 0, 0);
	}
	
	public CaselleQuadriCompilati (Trace d, ContenutoDocumento doc, int prog_invio, int num_invio) {
		super (d, doc, "AN");
		//Dichiarazione integrativa (casella B23 o B24)
		boolean is_integrativa = (I("B23")==1 || I("B24")==1);	
		// When B10 is set, only the QuadriCompilati check below is added.
		if (I("B10")==0) {
			// The main income quadri are checked against box B9, and unlike the later
			// TipoDichiarazione entries this one gets no integrativa flag.
			aggiungi (new TipoDichiarazione(d,doc,"AN", new String[] {"RA","RB","RC","RD","RE","RF","RG","RH","RL","RM","RN","RP","RQ","RR","RS","RT","RU","RV","RX","FA","LM","CR","CE","TR","FC","CS"}, prog_invio, num_invio, "B9"));
			// The VO check reads B11 and B20 as well as its own box B13.
			aggiungi (new TipoDichiarazioneVO(d,doc,"AN",new String[] {"VO"},prog_invio, num_invio,"B13",is_integrativa,"B11","B20"));
			//Dichiarazione IVA
			aggiungi (new TipoDichiarazioneIVA(d,doc,"AN",new String[] {"VA","VB","VC","VE","VF","VH","VJ","VL","VT"},prog_invio, num_invio,"B11","B13","B20",is_integrativa,"B28","B157"));
			aggiungi (new TipoDichiarazione(d,doc,"AN", new String[] {"RW"}, prog_invio, num_invio, "B12", is_integrativa));
			aggiungi (new TipoDichiarazione(d,doc,"AN", new String[] {"AC"}, prog_invio, num_invio, "B14", is_integrativa));
			// Studi and parametri use two boxes, B15 and B16, together with the lists held in
			// AltreCostanti.
			aggiungi (new StudiParametri(d,doc,"AN","B15","B16",AltreCostanti.studi, AltreCostanti.parametri, is_integrativa));
			aggiungi (new TipoDichiarazione(d,doc,"AN", new String[] {"NS"}, prog_invio, num_invio, "B17",is_integrativa));
		}
		
		// The "ZZ" entries keep positions in the list aligned with boxes 108 to 137, so the list
		// must stay thirty entries long and in this order.
		aggiungi (new QuadriCompilati(d, doc,"AN",new String[] {"RA","RB","RC","RD","RE","RF","RG","RH","ZZ","ZZ","RL","RM","RN","ZZ","RP","RQ","RR","RS","RT","RU","RV","RX","CS", "ZZ","FA","CR", "CE","LM", "TR", "FC"}, 108, 137, prog_invio, num_invio,is_integrativa));
		
	}
}
