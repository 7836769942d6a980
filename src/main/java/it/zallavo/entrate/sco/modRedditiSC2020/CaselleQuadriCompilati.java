/*
 * Builds the checks for the AN section. It adds one declaration-type check each for box B13 (VO)
 * and box B14 (AC), an ISA check on box B15 fed from the run's `isa` value, and a check that ties
 * boxes B108 to B156 to quadro codes.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.QuadriCompilati;
import it.zallavo.entrate.dic.liquidatori2025.TipoDichiarazione;
import it.zallavo.entrate.sco.modRedditi2020.CasellaISA;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Controllo della compilazione o meno dei quadri.
 */
public class CaselleQuadriCompilati extends Sezione{

	/**
	 * Uses zero for both the send progressive and the send count.
	 */
	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc){
		this(d, doc, 0, 0);
	}
	
	public CaselleQuadriCompilati(Trace d, ContenutoDocumento doc, int prog_invio, int num_invio){
		super(d, doc, "AN");
		
		//Tipo dichiarazione
		boolean is_integrativa = I("B22")==1 || I("B23")==1;
		Sezione sezVO = new TipoDichiarazione(d, doc, "AN", new String[]{"VO"}, prog_invio, num_invio, "B13");
		aggiungi(sezVO);
		Sezione sezAC = new TipoDichiarazione(d, doc, "AN", new String[]{"AC"}, prog_invio, num_invio, "B14");
		aggiungi(sezAC);
		
		// Assumes the trace's info object is an InfRedditi; any other type throws
		// ClassCastException here.
		CasellaISA casellaIsa = new CasellaISA(d, doc, "AN", "B15", ((InfRedditi) d.getInf()).isa);
		aggiungi(casellaIsa);
		//Caselle dei quadri compilati (caselle da B108 a B156)
		Sezione quadri_redditi = new QuadriCompilati(d, doc, "AN",new String[]{"RA","RB","ZZ",   "ZZ",
																								 "ZZ",   "RF","ZZ",   "RH",
																								 "RI",   "RK","RL",   "RM",
																								 "RN",   "RO","ZZ",   "RQ",
																								 "ZZ",   "RS","RT",   "RU",
																								 "RV",   "RX","RJ",   "RZ",
																								 "ZZ",   "ZZ","CE",   "ZZ",
																								 "TR",   "FC","TN",   "GN",
																								 "GC",   "OP","DI",   "NI",
																								 "ZZ",   "ZZ","ZZ",   "ZZ",
																								 "ZZ",   "ZZ","ZZ",   "ZZ",
																								 "ZZ",   "ZZ","ZZ",   "ZZ",
																								 "PN"}, 108, 156,  prog_invio,num_invio);
		// The code array above holds 49 entries, one per box from 108 to 156 in order. For
		// example, entry 0 maps B108 to RA and the last entry maps B156 to PN.
		aggiungi(quadri_redditi);
	}

}
