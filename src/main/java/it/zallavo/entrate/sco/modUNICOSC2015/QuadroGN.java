/*
 * Checks the GN section in two phases. preliquidaComponente validates each module's year fields
 * and derives three totals. liquidaComponente compares GN fields with values built from other
 * sections of the document (RS, RQ, RF, RK, CE, TR). Each check sets the shared fields codiceCampo
 * and calcolato, then hands them to a controlla call with an error code and a severity.
 */
package it.zallavo.entrate.sco.modUNICOSC2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICOSC2015.generale.QuadroGNGenerale;

public class QuadroGN extends QuadroGNGenerale{

	public QuadroGN(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// Stored for the checks that pass usaWarning; the per-module checks and the fixed limit on
		// GN018001 pass false.
		this.usaWarning = usaWarning;
	}
	
	@Override
	protected void preliquidaComponente() {
		super.preliquidaComponente();

		inizializzaVariabili();
		
		for (int m=1; m<=this.getNumMaxMod(); m++){ 


			mod = Util.formNum(8,m);

			codiceCampo = "GN016002" + mod;
			// GN016001 equal to 5 checks the year against 2012 (code 7003); above 5, e.g. 6, the
			// year goes through controllaUguaglianzaEIns with 2015 (code 7004); below 5 nothing is
			// checked.
			if (D("GN016001" + mod) == 5)
			{
				calcolato = 2012;
				controllaMaggioreUguale(false, codiceCampo, "DA", calcolato,"7003",d.getInf().BLOCCANTE_NO_BP);
			}
			if (D("GN016001" + mod) > 5)
			{
				calcolato = 2015;
				controllaUguaglianzaEIns(false, codiceCampo, "DA", calcolato,"7004",d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "GN016003" + mod;
			// Runs after the year step, so it reads GN016002 as that step leaves it; any year but
			// 2013 checks GN016003 against 0.
			if ( L("GN016002" + mod) != 2013)
			{
				calcolato = 0;
				controllaUguaglianzaEIns(false, codiceCampo, "CB", calcolato,"7005",d.getInf().BLOCCANTE_NO_BP);
			}
		}

		codiceCampo = "GN02100300000001";
		// GN021003 is derived before GN021005 because the next total subtracts it.
		calcolato = round(sommaCondizionata(4,"RK10","RK11",2,1));
		controllaUguaglianzaEIns(false, codiceCampo,"NP",calcolato,"7013",d.getInf().CONFERMA);

		codiceCampo = "GN02100500000001";
		// Adds fields 001, 002 and 004 and subtracts 003, e.g. 100+20-30+5 = 95, before sePositivo
		// and rounding.
		calcolato = round(sePositivo(D("GN02100100000001") + D("GN02100200000001") -  D("GN02100300000001") + D("GN02100400000001"))); 
		controllaUguaglianzaEIns(false,codiceCampo,"NP", calcolato, "7014",d.getInf().CONFERMA);

		codiceCampo = "GN02200300000001";
		// Uses the smaller of TR001004 and GN006005, e.g. 400 and 250 give 250.
		calcolato = round(min(D("TR00100400000001"),D("GN00600500000001")));
		controllaUguaglianzaEIns(usaWarning,codiceCampo, "NP", calcolato, "7017",d.getInf().BLOCCANTE_NO_BP);
	}


	@Override
	protected void liquidaComponente() {

		super.liquidaComponente();

		inizializzaVariabili();
		
		//-------------------------------------------------------
		// verifica campi
		//-------------------------------------------------------

		codiceCampo = "GN01500100000001"; 
		// The limit adds the total from sum over RS171002 to three RS172 fields, then subtracts
		// two RQ fields before sePositivo.
		calcolato = round(sePositivo(sum("RS171002") + D("RS17200200000001") + D("RS17200300000001") +  D("RS17200400000001") - D("RQ04301300000001") - D("RQ06200800000001")));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7000",d.getInf().BLOCCANTE_NO_BP);

		codiceCampo = "GN01500200000001"; 
		calcolato = round(sum("RS156002"));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP", calcolato, "7001",d.getInf().BLOCCANTE_NO_BP);

		for (int m=1; m<=this.getNumMaxMod(); m++){ 

			mod = Util.formNum(8,m);

			codiceCampo = "GN016001" + mod;
			// Only for a module with GN016005 present is GN016001 checked against 0.
			if (checkPresente(D("GN016005" + mod))){
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "N1", calcolato,"7002",d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "GN016005" + mod;
			if (checkPresente(D("GN016004" + mod))){
				calcolato = round(D("GN016004" + mod));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7006",d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "GN016006" + mod;
			// GN016006 and GN016008 are each checked against 0 when the other is present.
			if (checkPresente(D("GN016008" + mod))){
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "DA", calcolato,"7002",d.getInf().BLOCCANTE_NO_BP);
			}

			codiceCampo = "GN016008" + mod;
			if (checkPresente(L("GN016006" + mod))){
				calcolato = 0;
				controllaCampoDiversoDa(false, codiceCampo, "NP", calcolato,"7002",d.getInf().BLOCCANTE_NO_BP);
			}

			// codiceCampo still holds GN016008, so a present GN016007 checks that field against
			// it.
			if (checkPresente(D("GN016007" + mod))){
				calcolato = round(D("GN016007" + mod));
				controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7007",d.getInf().BLOCCANTE_NO_BP);
			}

		}

		codiceCampo = "GN01700100000001";
		calcolato = round(D("CE02600100000001") + D("RF06800300000001"));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato,"7008",d.getInf().CONFERMA);

		codiceCampo = "GN01800100000001";
		// A fixed limit of 80000, passed with false instead of usaWarning.
		calcolato =  80000;             
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato,"7009",d.getInf().CONFERMA);

		codiceCampo = "GN01800200000001";
		calcolato = round(D("RF06800400000001"));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato,"7010",d.getInf().CONFERMA);

		codiceCampo = "GN01900100000001";
		calcolato = round(D("RF06800500000001") + sum("RS108002") );
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato,"7011",d.getInf().CONFERMA);


		codiceCampo = "GN02100200000001";
		// A takes RK017004 only when RK017002 equals 1, else 0; e.g. 1000 + 300 + sums of 50 and
		// 20 give 1370.
		if (D("RK01700200000001") == 1)
			A = D("RK01700400000001");
		else
			A = 0;
		calcolato = round(D("RF06800700000001") + A +  sum("RK018004") + sum("RK019004"));
		controllaMaggioreUguale(usaWarning, codiceCampo, "NP", calcolato,"7012",d.getInf().CONFERMA);

		codiceCampo = "GN02200100000001";
		// Both terms use GN006004 as the threshold: with RS113013 = 500, RS113012 = 200 and
		// GN006004 = 300, the inner differences are 200 and -100 before sePositivo.
		calcolato = round(sePositivo(D("RS11301300000001") - D("GN00600400000001")) - 
				sePositivo(D("RS11301200000001") - D("GN00600400000001")));
		controllaMinoreUguale(usaWarning, codiceCampo, "NP",calcolato, "7015", d.getInf().CONFERMA);

		codiceCampo = "GN02200200000001";
		// A is reused here as the sum of four RS fields, overwriting its value from the GN021002
		// step.
		A = D("RS16400100000001") + D("RS16500200000001") + D("RS16500300000001") + D("RS16500400000001");
		calcolato = round(sePositivo(A - D("GN00600300000001")) - sePositivo(D("RS16500500000001") - D("GN00600300000001")));
		controllaMinoreUguale(usaWarning,codiceCampo, "NP",calcolato, "7016", d.getInf().CONFERMA);

		
		super.postliquida();
	}

	

}
