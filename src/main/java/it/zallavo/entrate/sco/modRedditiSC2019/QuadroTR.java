/*
 * Runs the TR checks. liquidaCalcolati first calls the parent, then derives TR00100400000001 from
 * TR00100100000001 plus the TR001002 total and checks it under code 7526. liquidaComponente calls
 * liquidaCalcolati before the parent pass, then walks modules 1 to getNumMaxMod() checking rows
 * TR1 to TR6, and finishes with postliquida. Every check shares the inherited fields codiceCampo
 * and calcolato, so each step sets codiceCampo before its check call. TR002002 and TR003002 are
 * checked against each other, and the rule used depends on whether TR00000100000001 is present.
 */
package it.zallavo.entrate.sco.modRedditiSC2019;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroTRGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroTR extends QuadroTRGenerale 
{

	protected void preliquidaComponente()
	{
		super.preliquidaComponente();
	}

	protected void liquidaCalcolati()
	{
		super.liquidaCalcolati();
		inizializzaVariabili();
		// The value passed to round is sePositivo of TR001001 plus the TR001002 total returned by
		// sum. For example, 1000 plus a total of 500 gives 1500 before those two calls.
		codiceCampo = "TR00100400000001";	calcolato = round(sePositivo(D("TR00100100000001") + sum("TR001002")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, "7526", d.getInf().BLOCCANTE_NO_BP);	
	}
	protected void liquidaComponente()
	{		/* Controlli dei solo quadri TR (esclusi calcolati) */
		// This runs ahead of the module loop because rows TR2 and TR3 below read TR00100400000001.
		liquidaCalcolati();
		super.liquidaComponente();

        // This resets the shared codiceCampo and calcolato after the parent pass, before the loop
        // reuses them.
        inizializzaVariabili();
        String mod = null;
        for(int m = 1; m <= getNumMaxMod() ; m++)
        {
        	// The module number is formatted to eight characters by Util.formNum. Each field code
        	// below appends it to a six-digit row and field prefix.
        	mod = Util.formNum(8, m);

        	/* RIGO TR1 */
        	codiceCampo = "TR001002" + mod; if (checkPresente(S("TR001003" + mod))) 					controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
        	codiceCampo = "TR001003" + mod; if (checkPresente(D("TR001002" + mod))) 					controllaPresenza(false, codiceCampo, "CN", d.getInf().BLOCCANTE_NO_BP);

        	/* RIGO TR2 */
        	codiceCampo = "TR002001" + mod; if (checkPresente(D("TR002002" + mod))) 					controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
        	// When TR00000100000001 is absent and this module has no TR003002, the TR002002 total
        	// must equal TR001004 (7527). If TR003002 is present, TR002002 must be absent. When
        	// TR00000100000001 is present, the TR002002 total must equal TR001004 minus the
        	// TR003002 total (7528). For example, 1500 minus 600 gives 900.
        	codiceCampo = "TR002002" + mod; if (checkAssente(L("TR00000100000001"))) { 				if (checkAssente(D("TR003002" + mod))) { calcolato = round(sePositivo(D("TR00100400000001"))); controllaUguaglianza(false, codiceCampo, sum("TR002002"), "NP", calcolato, "7527", d.getInf().BLOCCANTE_NO_BP);} else if (checkPresente(D("TR003002" + mod))) { controllaAssenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);} } if (checkPresente(L("TR00000100000001"))) { calcolato = round(sePositivo((D("TR00100400000001") - sum("TR003002")))); controllaUguaglianza(false, codiceCampo, sum("TR002002"), "NP", calcolato, "7528", d.getInf().BLOCCANTE_NO_BP);}
        	// The module's TR002003 is compared, under code 7529, with the module's TR002002 after
        	// sePositivo and round.
        	codiceCampo = "TR002003" + mod;																calcolato = round(sePositivo(D("TR002002" + mod)));			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7529", d.getInf().BLOCCANTE_NO_BP);	
        				
        	
        	/* RIGO TR3 */
        	codiceCampo = "TR003001" + mod; if (checkPresente(D("TR003002" + mod))) 					controllaPresenza(false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
        	// This mirrors the TR002002 rule with the two rows swapped, using codes 7530 and 7531.
        	// In the case where TR002002 is present, it calls controllaAssenzaEIns instead.
        	codiceCampo = "TR003002" + mod; if (checkAssente(L("TR00000100000001"))) { 					if (checkAssente(D("TR002002" + mod))) { calcolato = round(sePositivo(D("TR00100400000001"))); controllaUguaglianza(false, codiceCampo, sum("TR003002"), "NP", calcolato, "7530", d.getInf().BLOCCANTE_NO_BP);} else if (checkPresente(D("TR002002" + mod))) { controllaAssenzaEIns(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP); } } if (checkPresente(L("TR00000100000001"))) { calcolato = round(sePositivo((D("TR00100400000001") - sum("TR002002")))); controllaUguaglianza(false, codiceCampo, sum("TR003002"), "NP", calcolato, "7531", d.getInf().BLOCCANTE_NO_BP);}
        	// TR003003 and TR003004 form a chain: TR003004 is compared with TR003003 (7533), which
        	// is in turn compared with TR003002 (7532).
        	codiceCampo = "TR003003" + mod; 															calcolato = round(sePositivo(D("TR003002" + mod)));			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7532", d.getInf().BLOCCANTE_NO_BP);
        	codiceCampo = "TR003004" + mod;																calcolato = round(sePositivo(D("TR003003" + mod)));			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7533", d.getInf().BLOCCANTE_NO_BP);
        	
        	/* RIGO TR4 */
        	codiceCampo = "TR004003" + mod; if (isPresenteDatoNelRigo("TR004", mod))  controllaPresenza (false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);	
        	// TR004004 and TR004005 are both compared with TR004001 and share code 7534.
        	codiceCampo = "TR004004" + mod;																calcolato = round(sePositivo(D("TR004001" + mod)));			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7534", d.getInf().BLOCCANTE_NO_BP);
        	codiceCampo = "TR004005" + mod;																calcolato = round(sePositivo(D("TR004001" + mod)));			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7534", d.getInf().BLOCCANTE_NO_BP);
        	codiceCampo = "TR004007" + mod;																calcolato = round(sePositivo(D("TR004006" + mod)));			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7535", d.getInf().BLOCCANTE_NO_BP);

        	/* RIGO TR5 */
        	codiceCampo = "TR005001" + mod; if (isPresenteDatoNelRigo("TR005", mod)) controllaPresenza (false, codiceCampo, "CF", d.getInf().BLOCCANTE_NO_BP);
        	codiceCampo = "TR005002" + mod; if (isPresenteDatoNelRigo("TR005", mod)) controllaPresenza (false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
        	codiceCampo = "TR005003" + mod; if (isPresenteDatoNelRigo("TR005", mod)) controllaPresenza (false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);
        	codiceCampo = "TR005004" + mod; if (isPresenteDatoNelRigo("TR005", mod)) controllaPresenza (false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

        	/* RIGO TR6 */
        	codiceCampo = "TR006001" + mod; if (isPresenteDatoNelRigo("TR006", mod))  controllaPresenza (false, codiceCampo, "CF", d.getInf().BLOCCANTE_NO_BP);	
        	codiceCampo = "TR006002" + mod; if (isPresenteDatoNelRigo("TR006", mod))  controllaPresenza (false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);	
        	codiceCampo = "TR006003" + mod; if (isPresenteDatoNelRigo("TR006", mod))  controllaPresenza (false, codiceCampo, "N1", d.getInf().BLOCCANTE_NO_BP);	
        	codiceCampo = "TR006004" + mod; if (isPresenteDatoNelRigo("TR006", mod))  controllaPresenza (false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);	

           
        	
        }
		super.postliquida();
	
	 }


	
	public QuadroTR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// The flag is stored here again after the parent constructor has received it.
		this.usaWarning = usaWarning;
	}

}
