/*
 * Groups frontispiece box checks as child sections added in the constructor, in order. Three
 * TipoDichiarazione children tie sections RW, VO and AC to boxes B12, B13 and B14. A CasellaISA
 * child handles B15. A QuadriCompilati child maps a list of section codes to fields. The class
 * does all its work at construction. prog_invio and num_invio pass unchanged to each child that
 * accepts them.
 */
package it.zallavo.entrate.sco.modRPF2019.frontespizio;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;
import it.zallavo.entrate.dic.liquidatori2025.QuadriCompilati;
import it.zallavo.entrate.dic.liquidatori2025.TipoDichiarazione;
import it.zallavo.entrate.sco.modRPF2019.costanti.AltreCostanti;
import it.zallavo.entrate.sco.modRedditi2020.CasellaISA;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/*
 * Elaborazione delle caselle dei quadri compilati del frontespizio
 */
public class CaselleQuadriCompilati extends Sezione {

	public CaselleQuadriCompilati(Trace d,
								  ContenutoDocumento doc) {
		// The short form passes 0 for both submission numbers.
		this(d, doc, 0, 0);

	}

	public CaselleQuadriCompilati(Trace d,
								  ContenutoDocumento doc,
								  int prog_invio,
								  int num_invio) {
		super(d, doc, "AN");

		Sezione sezRW;
		sezRW = new TipoDichiarazione(d, doc, "AN",new String[] {"RW"}, prog_invio,num_invio, "B12");
		aggiungi(sezRW);

		Sezione sezVO;
		sezVO= new TipoDichiarazione(d, doc, "AN",new String[] {"VO"}, prog_invio,num_invio, "B13");
		aggiungi(sezVO);
		
		Sezione sezAC;
		sezAC= new TipoDichiarazione(d, doc, "AN",new String[] {"AC"}, prog_invio,num_invio, "B14");
		aggiungi(sezAC);
		
		Sezione sezISA;
		sezISA = new CasellaISA(d, doc, "AN","B15", AltreCostanti.isa );
		aggiungi(sezISA);

		Sezione quadri_redditi;
		// The list is positional, so ZZ entries keep places that no real section occupies;
		// removing or reordering entries shifts every later mapping. The values 108 and 145 are
		// passed along with the list.
		quadri_redditi= new QuadriCompilati(d, doc, "AN",new String[] {
				"RA", "RB", "RC", "RD", "RE", "RF", "RG", "RH",
				"ZZ", "ZZ", 
				"RL", "RM", "RN", "ZZ", "RP", "RQ", "RR", "RS", "RT", "RU", "RV", "RX",
				"CS", 
				"ZZ", 
				"FA", "CR", 
				"CE", 
				"LM",
				"TR", "FC", 
				"ZZ", "ZZ", "ZZ", "ZZ",
				"DI", "ZZ", "LC", "NR" 
		}, 108, 145, prog_invio,num_invio);

		aggiungi(quadri_redditi);		


	}

}
