/*
 * Builds the "AN" section that checks the declaration-type boxes and the boxes listing the
 * filled-in quadri, by adding a fixed sequence of child checks to itself with aggiungi. Each child
 * gets a list of quadro codes and the box codes it checks. Both constructors compute the same
 * is_integrativa flag from boxes B23 and B24 and pass it to most children. They differ only in the
 * sending numbers: the first passes 0, 0 and the second forwards prog_invio and num_invio.
 */
package it.zallavo.entrate.sco.modUNICOSC2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.sco.liquidatori2017.QuadriCompilati;
import it.zallavo.entrate.sco.liquidatori2014.TipoDichiarazione;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;
import it.zallavo.entrate.sco.modUNICO2016.StudiParametri;
import it.zallavo.entrate.sco.modUNICO2016.TipoDichiarazioneIVA;
import it.zallavo.entrate.sco.modUNICO2016.TipoDichiarazioneVO;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Child checks run in the order they are added here, so the declaration-type boxes are checked
 * before the quadri-compilati range.
 */
public class CaselleQuadriCompilati extends Sezione {
	
	/**
	 * Builds the section with sending numbers 0, 0. The last child, QuadriCompilati, has a
	 * 49-entry code list and the range 108 to 156, which also holds 49 values (156 - 108 + 1). So
	 * the list has exactly one code for each value of that range.
	 */
	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc) {
		// The section is fixed to quadro "AN" whatever document is passed, so every I(...) read
		// below uses AN box codes.
		super(d,doc, "AN");
		
			//		TIPO DI DICHIARAZIONE OBBLIGATORIA

		boolean is_integrativa = I("B23")==1 || I("B24")==1;

		// The is_integrativa flag is true when either B23 or B24 reads exactly 1. This first
		// check, on box B9, is built without that flag, unlike the AC, NS, VO, IVA, studi and
		// quadri-compilati checks that follow.
		aggiungi(new TipoDichiarazione(d, doc, "AN", new String[]{"RA", "RB", "RH", "RL", "RT", "RF", "RH", "RI", "RK", "RM", "RN", "RO", "RQ", "RS", "RJ", "RU", "RV", "RX", "RZ", "CE", "TR", "FC", "TN", "GN", "GC", "NI", "PN"}, 0, 0, "B9"));
		
				//			TIPO DI DICHIARAZIONE IVA
		
		aggiungi(new TipoDichiarazioneVO(d, doc, "AN", new String[] {"VO"}, 0, 0, "B13", is_integrativa, "B11", "B20"));
		
				//			TIPO DI DICHIARAZIONE IVA
		aggiungi(new TipoDichiarazioneIVA(d, doc, "AN", new String[] {"VA", "VB", "VC", "VD", "VE", "VF", "VH", "VI", "VJ", "VK", "VL", "VT"}, 0, 0, "B11", "B13", "B20", is_integrativa, "B28", "B157"));
		
				//				QUADRO AC
				
		aggiungi(new TipoDichiarazione(d, doc, "AN", new String[] {"AC"}, 0, 0, "B14", is_integrativa));
		
				//				STUDI DI SETTORE
		aggiungi(new StudiParametri(d, doc, "AN", "B15", "B16", ((InfUnico) d.getInf()).studi, ((InfUnico) d.getInf()).parametri,	is_integrativa));
		
				//				NON INDICARE SOGGETTO NON RESIDENTE
		aggiungi(new TipoDichiarazione(d, doc, "AN", new String[] {"NS"}, 0, 0, "B17", is_integrativa));
		
				//				QUADRI COMPILATI
		aggiungi(new QuadriCompilati(d, doc, "AN", new String[]{"RA", "RB", "ZZ", "ZZ", "ZZ", "RF", "ZZ", "RH", "RI", "RK", "RL", "RM", "RN", "RO", "ZZ", "RQ", "ZZ", "RS", "RT", "RU", "RV", "RX", "RJ", "RZ", "ZZ", "ZZ", "CE", "ZZ", "TR", "FC", "TN", "GN", "GC", "OP", "ZZ", "NI", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "PN"},108, 156, 0, 0, is_integrativa));			
	}
	
	/**
	 * Same sequence of children as the other constructor, but each one that takes sending numbers
	 * gets the caller's prog_invio and num_invio instead of 0, 0.
	 */
	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc, int prog_invio, int num_invio) {
		super(d,doc, "AN");
		
		//		TIPO DI DICHIARAZIONE OBBLIGATORIA

		boolean is_integrativa = I("B23")==1 || I("B24")==1;
	
		// The caller's sending numbers reach every child here except StudiParametri, whose
		// constructor takes none.
		aggiungi(new TipoDichiarazione(d, doc, "AN", new String[]{"RA", "RB", "RH", "RL", "RT", "RF", "RH", "RI", "RK", "RM", "RN", "RO", "RQ", "RS", "RJ", "RU", "RV", "RX", "RZ", "CE", "TR", "FC", "TN", "GN", "GC", "NI", "PN"}, prog_invio, num_invio, "B9"));
	
	//			TIPO DI DICHIARAZIONE IVA

		aggiungi(new TipoDichiarazioneVO(d, doc, "AN", new String[] {"VO"}, prog_invio, num_invio, "B13", is_integrativa, "B11", "B20"));
		
		//			TIPO DI DICHIARAZIONE IVA
		aggiungi(new TipoDichiarazioneIVA(d, doc, "AN", new String[] {"VA", "VB", "VC", "VD", "VE", "VF", "VH", "VI", "VJ", "VK", "VL", "VT"}, prog_invio, num_invio, "B11", "B13", "B20", is_integrativa, "B28", "B157"));
		
		//				QUADRO AC
		
		aggiungi(new TipoDichiarazione(d, doc, "AN", new String[] {"AC"}, prog_invio, num_invio, "B14", is_integrativa));
		
		//				STUDI DI SETTORE
		aggiungi(new StudiParametri(d, doc, "AN",  "B15", "B16", ((InfUnico) d.getInf()).studi, ((InfUnico) d.getInf()).parametri, is_integrativa));
		
		//				NON INDICARE SOGGETTO NON RESIDENTE
		aggiungi(new TipoDichiarazione(d, doc, "AN", new String[] {"NS"}, prog_invio, num_invio, "B17", is_integrativa));
		
		//				QUADRI COMPILATI
		aggiungi(new QuadriCompilati(d, doc, "AN", new String[]{"RA", "RB", "ZZ", "ZZ", "ZZ", "RF", "ZZ", "RH", "RI", "RK", "RL", "RM", "RN", "RO", "ZZ", "RQ", "ZZ", "RS", "RT", "RU", "RV", "RX", "RJ", "RZ", "ZZ", "ZZ", "CE", "ZZ", "TR", "FC", "TN", "GN", "GC", "OP", "ZZ", "NI", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "ZZ", "PN"},108, 156, prog_invio, num_invio, is_integrativa));
	}
	
	
}
