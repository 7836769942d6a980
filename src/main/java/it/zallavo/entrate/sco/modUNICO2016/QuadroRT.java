/*
 * Checks the RT section of the return after the shared liquidation step has run, field by field.
 * Each block sets codiceCampo, builds an expected value in calcolato from other RT fields, and
 * passes both to a comparison helper with a message code and a severity. Later formulas read
 * fields that earlier blocks check, for example the 20% step reads RT00600100000001 right after
 * its own check, so the blocks are kept in this order. A loop repeats one group of checks for
 * every module, and the totals after it add those per-module fields together. RT09300500000001 is
 * seeded with zero before liquidation and computed near the end.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRT extends LiquidazioneGenerale
{
	public QuadroRT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)
	{
		super(d,doc,"RT",quadroDaLiquidare);
		super.usaWarning=usaWarning;
	}

	/**
	 * Runs before liquidaComponente. It seeds RT09300500000001 with 0.0 so the field has a value
	 * before the check at the end of liquidaComponente recomputes it.
	 */
	protected void preliquidaComponente() {
		super.preliquidaComponente();
		inserisciCampo("RT09300500000001",0.0);//calcolato tra i calcolati controllati
	}

	protected void liquidaComponente()
	{
	   // The parent's liquidation runs first, then inizializzaVariabili, so these checks start
	   // from its results and from reset working variables.
	   super.liquidaComponente();

	   inizializzaVariabili();

	//controlli interni
	//campo RT00300100000001
	codiceCampo="RT00300100000001";
	calcolato=round(D("RT00300200000001"));
	controllaCampoAlternativo(false,codiceCampo,"NP",calcolato,"5925",d.getInf().BLOCCANTE_NO_BP);
	// The same field gets two checks. The first compares it with its alternative field. The second
	// takes the negative side of RT001 minus RT00200300000001 as a magnitude, and the severity and
	// comparison depend on whether RT00200100000001 is filled in: equality when it is absent,
	// upper bound when it is present.
	calcolato=round(abs(seNegativo(D("RT00100100000001")-D("RT00200300000001"))));
	if (checkAssente(D("RT00200100000001"))) {
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5926",d.getInf().CONFERMA);
	} else {
		controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"5927",d.getInf().CONFERMA);
	}
	//campo RT00300200000001

	codiceCampo="RT00300200000001";
	// The mirror of the check above, only when RT00200100000001 is absent: the positive side of
	// the same difference must equal this field.
	if (checkAssente(D("RT00200100000001"))) {
		calcolato=round(sePositivo(D("RT00100100000001")-D("RT00200300000001")));
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5929",d.getInf().CONFERMA);
	}
	//campo RT00400200000001
	codiceCampo="RT00400200000001";
	calcolato=round(D("RT02300100000001"));
	controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"5950",d.getInf().BLOCCANTE_NO_BP);
	//campo RT00400300000001
	codiceCampo="RT00400300000001";
	calcolato=round(D("RT00400100000001")+D("RT00400200000001"));
	controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5930",d.getInf().BLOCCANTE_NO_BP);
	//campo RT00400300000001-2
	calcolato=round(sePositivo(D("RT00300200000001")-D("RT00500200000001")));
	controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"5931",d.getInf().BLOCCANTE_NO_BP);
	//campo RT00500100000001
	codiceCampo="RT00500100000001";
	calcolato=round(D("RT00500200000001"));
	controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"5952",d.getInf().BLOCCANTE_NO_BP);
	//campo RT00600100000001
	codiceCampo="RT00600100000001";
	calcolato=round(sePositivo(D("RT00300200000001")-D("RT00400300000001")-D("RT00500200000001")));
	controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5932",d.getInf().BLOCCANTE_NO_BP);
	//campo RT00700100000001
	codiceCampo="RT00700100000001";
	// For example, 1000 in RT00600100000001 gives 200 before rounding. The trailing true argument
	// appears only on the checks whose formula scales by a fractional factor.
	calcolato=round(D("RT00600100000001")*0.2);
	controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5933",d.getInf().BLOCCANTE_NO_BP,true);
	//campo RT00800100000001
	codiceCampo="RT00800100000001";
	// The bound is the smaller of the amount just computed and the RT103 pool still open (column 1
	// minus column 2). Pool 500 and 100 with RT007 at 300 gives a bound of 300.
	calcolato=round(min(D("RT00700100000001"),D("RT10300100000001")-D("RT10300200000001")));
	controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"5953",d.getInf().BLOCCANTE_NO_BP);
	//campo RT01000100000001
	codiceCampo="RT01000100000001";
	calcolato=round(sePositivo(D("RT00700100000001")-D("RT00800100000001")+D("RT00900200000001")));
	controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5954",d.getInf().BLOCCANTE_NO_BP);
	//campo RT01100100000001
	codiceCampo="RT01100100000001";
	// Reports message 1812 with the field's value when this field is non-zero while
	// RT00100100000001 is zero.
	if (L(codiceCampo)!=0 && L("RT00100100000001")==0)
	    DIA(d.getInf().BLOCCANTE_NO_BP,"1812",codiceCampo,S(codiceCampo),"");
	//campo RT02300100000001
	codiceCampo="RT02300100000001";
	calcolato=round(D("RT02300200000001"));
	controllaCampoAlternativo(false,codiceCampo,"NP",calcolato,"5955",d.getInf().BLOCCANTE_NO_BP);
	// Same pattern as RT00300100000001, on rows 21 to 23. Presence is tested here on the value
	// read with L.
	calcolato=round(abs(seNegativo(D("RT02100100000001")-D("RT02200300000001"))));
	if (checkAssente(L("RT02200100000001"))) {
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5956",d.getInf().CONFERMA);
	} else {
		controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"5956",d.getInf().CONFERMA);
	}
	//campo RT02300200000001
	codiceCampo="RT02300200000001";
	if (checkAssente(L("RT02200100000001"))) {
		calcolato=round(sePositivo(D("RT02100100000001")-D("RT02200300000001")));
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5956",d.getInf().CONFERMA);
	}
	//campo RT02400200000001
	codiceCampo="RT02400200000001";
	// Upper bound with a tolerance of 1. With RT00300100000001 at 1000 the bound is 769.2 before
	// rounding.
	calcolato=round(D("RT00300100000001")*0.7692);
	controllaMinoreUgualeConToll(false,codiceCampo,"NP",calcolato,1,"5960",d.getInf().BLOCCANTE_NO_BP);
	//campo RT02400300000001
	codiceCampo="RT02400300000001";
	calcolato=round(D("RT02400100000001")+D("RT02400200000001"));
	controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5934",d.getInf().BLOCCANTE_NO_BP);
	calcolato=round(sePositivo(D("RT02300200000001")-D("RT02500200000001")));
	controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"5935",d.getInf().BLOCCANTE_NO_BP);
	//campo RT02500100000001
	codiceCampo="RT02500100000001";
	calcolato=round(D("RT02500200000001"));
	controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"5962",d.getInf().BLOCCANTE_NO_BP);
	//campo RT02600100000001
	codiceCampo="RT02600100000001";
	calcolato=round(sePositivo(D("RT02300200000001")-D("RT02400300000001")-D("RT02500200000001")));
	controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5936",d.getInf().BLOCCANTE_NO_BP);
	//campo RT02700100000001
	codiceCampo="RT02700100000001";
	// For example, 1000 in RT02600100000001 gives 260 before rounding.
	calcolato=round(D("RT02600100000001")*0.26);
	controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5937",d.getInf().BLOCCANTE_NO_BP,true);
	//campo RT02800100000001
	codiceCampo="RT02800100000001";
	// Shares the RT103 pool with RT00800100000001, which is subtracted first. With a pool of 500
	// and 100 and RT008 at 300, the bound is min(RT027, 100).
	calcolato=round(min(D("RT02700100000001"),D("RT10300100000001")-D("RT10300200000001")-D("RT00800100000001")));
	controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"5963",d.getInf().BLOCCANTE_NO_BP);
	//campo RT02900100000001
	codiceCampo="RT02900100000001";
	calcolato=round(sePositivo(D("RT02700100000001")-D("RT02800100000001")));
	controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5938",d.getInf().BLOCCANTE_NO_BP);
	//campo RT03000100000001
	codiceCampo="RT03000100000001";
	if (L(codiceCampo)!=0 && L("RT02100100000001")==0)
	    DIA(d.getInf().BLOCCANTE_NO_BP,"1812",codiceCampo,S(codiceCampo),"");

	//campi relativi agli anni in tabella
	for (int m=1;m<=getNumMaxMod();m++)
	{
	  mod=Util.formNum(8,m);
	  //campo RT063001
	  codiceCampo="RT063001"+mod;
	  calcolato=round(D("RT063002"+mod));
	  controllaCampoAlternativo(false,codiceCampo,"NP",calcolato,"5964",d.getInf().BLOCCANTE_NO_BP);
	  // Per-module version of the same two-step pattern: alternative field, then equality or upper
	  // bound, chosen by whether RT062001 of the same module is absent.
	  calcolato=round(abs(seNegativo(D("RT061002"+mod)-D("RT062002"+mod))));
	  if (checkAssente(L("RT062001"+mod))) {
		  controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5965",d.getInf().CONFERMA);
	  } else {
		  controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"5966",d.getInf().CONFERMA);
	  }
	  //campo'RT063002'
	  codiceCampo="RT063002"+mod;
	  if (checkAssente(L("RT062001"+mod))) {
		  calcolato=round(sePositivo(D("RT061002"+mod)-D("RT062002"+mod)));
		  controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5968",d.getInf().CONFERMA);
	  }
	  //campo RT064001
	  codiceCampo="RT064001"+mod;
	  calcolato=round(D("RT063002"+mod));
	  controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"5969",d.getInf().BLOCCANTE_NO_BP);
	  //campo RT065001
	  codiceCampo="RT065001"+mod;
	  calcolato=round(sePositivo(D("RT063002"+mod)-D("RT064001"+mod)));
	  controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5939",d.getInf().BLOCCANTE_NO_BP);
	  //campo RT066001
	  codiceCampo="RT066001"+mod;
	  // The factor depends on RT061001 for this module: 0.4972 when it is absent, 0.4 otherwise.
	  // For example, 1000 gives 497.2 or 400 before rounding.
	  if (checkAssente(L("RT061001"+mod)))
	  {
		  calcolato=round(D("RT065001"+mod)*0.4972);
		  controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5940",d.getInf().BLOCCANTE_NO_BP,true);
	  } else {
	   	  calcolato=round(D("RT065001"+mod)*0.4);
	   	  controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5941",d.getInf().BLOCCANTE_NO_BP,true);
	  }
	  //campo RT069001
	  codiceCampo="RT069001"+mod;
	  // Same 1812 rule as the other column-1 checks, tied to RT061002 of the same module.
	  if (L(codiceCampo)!=0 && L("RT061002"+mod)==0)
	   	  DIA(d.getInf().BLOCCANTE_NO_BP,"1812",codiceCampo,S(codiceCampo),"");
	}

	//campo RT08500100000001
	codiceCampo="RT08500100000001";
	calcolato=round(D("RT08500200000001"));
	controllaCampoAlternativo(false,codiceCampo,"NP",calcolato,"5970",d.getInf().BLOCCANTE_NO_BP);
	// Here the base is RT081 plus RT082 minus RT08300200000001 and RT084. The equality or bound
	// choice depends on whether RT08300100000001 is absent.
	calcolato=round(abs(seNegativo(D("RT08100100000001")+D("RT08200100000001")-D("RT08300200000001")-D("RT08400100000001"))));
	if (checkAssente(L("RT08300100000001"))) {
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5971",d.getInf().CONFERMA);
	} else {
		controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"5972",d.getInf().CONFERMA);
	}
	//campo RT08500200000001
	codiceCampo="RT08500200000001";
	if (checkAssente(L("RT08300100000001"))) {
	  	calcolato=round(sePositivo(D("RT08100100000001")+D("RT08200100000001")-D("RT08300200000001")-D("RT08400100000001")));
	  	controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5974",d.getInf().CONFERMA);
	  }
	  //campo RT08600100000001
	codiceCampo="RT08600100000001";
	calcolato=round(D("RT08500200000001"));
	controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"5975",d.getInf().BLOCCANTE_NO_BP);
	//campo RT08700100000001
	codiceCampo="RT08700100000001";
	calcolato=round(sePositivo(D("RT08500200000001")-D("RT08600100000001")));
	controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5976",d.getInf().BLOCCANTE_NO_BP);
	//campo RT09200500000001
	codiceCampo="RT09200500000001";
	// Links to the bound on RT02400200000001 above. With RT003 at 1000 and RT024 col 2 at 769,
	// 769×1.3 = 999.7, which leaves 0.3 before rounding.
	calcolato=round(sePositivo(D("RT00300100000001")-D("RT02400200000001")*1.3));
	controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"4000",d.getInf().BLOCCANTE_NO_BP,true);
	//campo RT09300500000001
	codiceCampo="RT09300500000001";
	// Replaces the zero seeded in preliquidaComponente. The field is RT023 minus RT004 column 2,
	// floored by sePositivo.
	calcolato=round(sePositivo(D("RT02300100000001")-D("RT00400200000001")));
	controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5978",d.getInf().BLOCCANTE_NO_BP);
	//campo RT09400500000001
	codiceCampo="RT09400500000001";
	// sum is passed the prefix without a module suffix, so it adds the per-module RT063001 values
	// checked in the loop.
	calcolato=round(sum("RT063001"));
	controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5979",d.getInf().BLOCCANTE_NO_BP);
	//campo RT09500500000001
	codiceCampo="RT09500500000001";
	calcolato=round(D("RT08500100000001"));
	controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5980",d.getInf().BLOCCANTE_NO_BP);
	//campo RT10300200000001
	codiceCampo="RT10300200000001";
	calcolato=round(D("RT10300100000001"));
	controllaMinoreUguale(false,codiceCampo,"NP",calcolato,"5981",d.getInf().BLOCCANTE_NO_BP);
	//campo RT10300300000001
	codiceCampo="RT10300300000001";
	// The part of the RT103 pool left after both uses. With 500, 100, 300 and 50 the result is 50.
	calcolato=round(sePositivo(D("RT10300100000001")-D("RT10300200000001")-D("RT00800100000001")-D("RT02800100000001")));
	controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5942",d.getInf().BLOCCANTE_NO_BP);
	//campo RT10400100000001
	codiceCampo="RT10400100000001";
	// Per-module RT067001 values plus RT08800100000001.
	calcolato=round(sum("RT067001")+D("RT08800100000001"));
	controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5943",d.getInf().BLOCCANTE_NO_BP);
	//campo RT10500300000001
	codiceCampo="RT10500300000001";
	// The second field is a percentage and is divided by 100: 2000 at 15 gives 300.
	calcolato=round(D("RT10500100000001")*(D("RT10500200000001")/100));
	controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5944",d.getInf().CONFERMA,true);
	//campo RT10500500000001
	codiceCampo="RT10500500000001";
	calcolato=round(sePositivo(D("RT10500300000001")-D("RT10500400000001")));
	controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"5945",d.getInf().CONFERMA);






	}

}
