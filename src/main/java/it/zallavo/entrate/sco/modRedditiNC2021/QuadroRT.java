package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRTGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Checks for the RT section of this model: each rule sets codiceCampo and calcolato, then calls a
 * controlla* method. Later rules read fields that earlier rules checked or inserted, so the order
 * of the blocks matters.
 */
public class QuadroRT extends QuadroRTGenerale{


	/**
	 * Costruttore.
	 * @param d trace della liquidazione.
	 * @param doc contenuto del documento.
	 * @param quadroDaLiquidare quadro da liquidare.
	 * @param usaWarning indica se usare i warning.
	 */
	public QuadroRT(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, quadroDaLiquidare, usaWarning);
		// usaWarning is passed to super and also stored again here.
		this.usaWarning = usaWarning;
	}

	@Override
	protected void preliquidaComponente() {
		// Overridden only to delegate. Kept so the hook is visible next to the other overrides.
		super.preliquidaComponente();
	}


	@Override
	protected void liquidaCalcolati() {
		// inizializzaVariabili runs after the parent's computed values so that no working state is
		// left over for liquidaComponente.
		super.liquidaCalcolati();

		inizializzaVariabili();

	}

	@Override
	protected void liquidaComponente() {

		// Computed values are prepared before the parent's checks and the RT rules read them.
		// inizializzaVariabili then resets the shared working fields before the first rule.
		liquidaCalcolati();

		super.liquidaComponente();

		inizializzaVariabili();

		//RT3 col 1 alternativo a col 2
		codiceCampo =  "RT00300100000001";
		// Column 1 and column 2 exclude each other. The other column's value is the reference, so
		// filling both is rejected as blocking.
		calcolato = round(sePositivo(D("RT00300200000001")));
		controllaCampoAlternativo(false,codiceCampo,"NP",calcolato,"6646", d.getInf().BLOCCANTE_NO_BP);
	
		//RT3 col 1 = |RT1 - RT2 col 3| se RT2 col 1 assente, altrimenti non superiore
		codiceCampo =  "RT00300100000001";
		// This applies only when column 2 is empty. seNegativo keeps only a negative difference,
		// so column 1 holds a loss as a positive amount. Example: RT1 = 1000 and RT2 col 3 = 1500
		// give 500. A gain gives 0.
		if(checkAssente(L("RT00200100000001")) && checkAssente(D("RT00300200000001")))
		{
			calcolato = round(sePositivo(abs(seNegativo(D("RT00100100000001") - D("RT00200300000001")))));
			controllaUguaglianza(false, codiceCampo,"NP",calcolato,"6647", d.getInf().CONFERMA);
		}
		else if(checkPresente(L("RT00200100000001")) && checkAssente(D("RT00300200000001")))
		{
			// When RT2 col 1 is filled, the same amount is only an upper limit, not an exact
			// value.
			calcolato = round(sePositivo(abs(seNegativo(D("RT00100100000001") - D("RT00200300000001")))));
			controllaMinoreUguale(false, codiceCampo,"NP",calcolato,"6648", d.getInf().CONFERMA);
		}
	
		//RT3 col 2 alternativo a col 1
		codiceCampo =  "RT00300200000001";
		calcolato = round(sePositivo(D("RT00300100000001")));
		controllaCampoAlternativo(false,codiceCampo,"NP",calcolato,"6649", d.getInf().BLOCCANTE_NO_BP);
	
		//RT3 col 2 = RT1 - RT2 col 3 se RT2 col 1 e RT3 col 1 assenti
		codiceCampo =  "RT00300200000001";
		if(checkAssente(L("RT00200100000001")) && checkAssente(D("RT00300100000001")))
		{
			// Column 2 keeps only a positive result. Example: RT1 = 1500 and RT2 col 3 = 1000 give
			// 500.
			calcolato = round(sePositivo(D("RT00100100000001") - D("RT00200300000001")));
			controllaUguaglianzaEIns(false, codiceCampo,"NP",calcolato,"6650", d.getInf().CONFERMA);
		}
		
		//RT4 col 2 <= RT23 col 1
		codiceCampo =  "RT00400200000001";
		calcolato = round(sePositivo(D("RT02300100000001")));
		controllaMinoreUguale(false, codiceCampo,"NP",calcolato,"6651", d.getInf().BLOCCANTE_NO_BP);

		//RT4 col 3 = col 1 + col 2
		codiceCampo =  "RT00400300000001";
		calcolato = round(sePositivo(D("RT00400100000001")+D("RT00400200000001")));
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6652", d.getInf().BLOCCANTE_NO_BP);

		//RT4 col 3 <= RT3 col 2 - RT5 col 2
		calcolato = round(sePositivo(sePositivo(D("RT00300200000001")-D("RT00500200000001"))));
		controllaMinoreUguale(false, codiceCampo,"NP",calcolato,"6653", d.getInf().BLOCCANTE_NO_BP);

		//RT5 col 1 <= RT5 col 2
		codiceCampo =  "RT00500100000001";
		calcolato = round(sePositivo(D("RT00500200000001")));
		controllaMinoreUguale(false, codiceCampo,"NP",calcolato,"6654", d.getInf().BLOCCANTE_NO_BP);

		//RT5 col 2 <= RT3 col 2 - RT4 col 3
		codiceCampo =  "RT00500200000001";
		// RT5 and RT4 bound each other against RT3 col 2. Together with RT6 below, they cannot
		// exceed RT3 col 2.
		calcolato = round(sePositivo(D("RT00300200000001")-D("RT00400300000001")));
		controllaMinoreUguale(false, codiceCampo,"NP",calcolato,"6655", d.getInf().BLOCCANTE_NO_BP);

		//RT6 = RT3 col 2 - RT4 col 3 - RT5 col 2
		codiceCampo =  "RT00600100000001";
		calcolato = round(sePositivo(D("RT00300200000001")-D("RT00400300000001")-D("RT00500200000001")));
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6656", d.getInf().BLOCCANTE_NO_BP);

		//RT7 = RT6 * 20%
		codiceCampo =  "RT00700100000001";
		// 20% of RT6. Example: 1000 gives 200.
		calcolato = round(sePositivo(D("RT00600100000001")*0.2));
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6657", d.getInf().BLOCCANTE_NO_BP, true);
		
		//RT8 <= min(RT7, RT103 col 1 - RT103 col 2)
		codiceCampo =  "RT00800100000001";
		// The credit is bounded by the tax and by the residue of RT103 (col 1 minus col 2).
		// Example: RT7 = 200 and a residue of 150 give 150.
		calcolato = round(sePositivo(min(D("RT00700100000001"),sePositivo(D("RT10300100000001")-D("RT10300200000001")))));
		controllaMinoreUguale(false, codiceCampo,"NP",calcolato,"6658", d.getInf().BLOCCANTE_NO_BP);

		//RT10 = RT7 - RT8
		codiceCampo =  "RT01000100000001";
		calcolato = round(sePositivo(D("RT00700100000001")-D("RT00800100000001")));
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6659", d.getInf().BLOCCANTE_NO_BP);
	
		//RT11 assente se RT1 assente
		codiceCampo = "RT01100100000001";
		if(checkAssente(D("RT00100100000001")))
			controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().CONFERMA);
	
		//RT23 col 1 alternativo a col 2
		codiceCampo =  "RT02300100000001";
		calcolato = round(sePositivo(D("RT02300200000001")));
		controllaCampoAlternativo(false,codiceCampo,"NP",calcolato,"6660", d.getInf().BLOCCANTE_NO_BP);

		//RT23 col 1 = |RT21 - RT22 col 3| se RT22 col 1 assente, altrimenti non superiore
		codiceCampo =  "RT02300100000001";
		if(checkAssente(L("RT02200100000001")) && checkAssente(D("RT02300200000001")))
		{
			calcolato = round(sePositivo(abs(seNegativo(D("RT02100100000001") - D("RT02200300000001")))));
			controllaUguaglianza(false, codiceCampo,"NP",calcolato,"6661", d.getInf().CONFERMA);
		}
		else if(checkPresente(L("RT02200100000001")) && checkAssente(D("RT02300200000001")))
		{
			calcolato = round(sePositivo(abs(seNegativo(D("RT02100100000001") - D("RT02200300000001")))));
			controllaMinoreUguale(false, codiceCampo,"NP",calcolato,"6662", d.getInf().CONFERMA);
		}

		//RT23 col 2 alternativo a col 1
		codiceCampo =  "RT02300200000001";
		calcolato = round(sePositivo(D("RT02300100000001")));
		controllaCampoAlternativo(false,codiceCampo,"NP",calcolato,"6663", d.getInf().BLOCCANTE_NO_BP);
	
		//RT23 col 2 = RT21 - RT22 col 3 se RT22 col 1 e RT23 col 1 assenti
		codiceCampo =  "RT02300200000001";
		if(checkAssente(L("RT02200100000001")) && checkAssente(D("RT02300100000001")))
		{
			calcolato = round(sePositivo(D("RT02100100000001") - D("RT02200300000001")));
			controllaUguaglianzaEIns(false, codiceCampo,"NP",calcolato,"6664", d.getInf().CONFERMA);
		}

		//RT24 col 2 <= RT3 col 1 * 76,92%
		codiceCampo =  "RT02400200000001";
		// Example: RT3 col 1 = 1000 gives an upper bound of 769.20 before rounding.
		calcolato = round(sePositivo(D("RT00300100000001")*0.7692));
		controllaMinoreUguale(false, codiceCampo,"NP",calcolato,"6665", d.getInf().BLOCCANTE_NO_BP);

		//RT24 col 3 <= somma RT63 col 1
		codiceCampo =  "RT02400300000001";
		// sum adds RT63 col 1 over the modules filled in the loop below.
		calcolato = round(sePositivo(sum("RT063001")));
		controllaMinoreUguale(false, codiceCampo,"NP",calcolato,"6666", d.getInf().BLOCCANTE_NO_BP);

		//RT24 col 4 >= col 1 + col 2 + col 3
		codiceCampo =  "RT02400400000001";
		calcolato = round(sePositivo(D("RT02400100000001")+D("RT02400200000001")+D("RT02400300000001")));
		// Lower bound on column 4. Its upper bound follows with the same codiceCampo.
		controllaMaggioreUguale(false, codiceCampo,"NP",calcolato,"6667", d.getInf().BLOCCANTE_NO_BP);

		//RT24 col 4 <= RT23 col 2 - RT25 col 2
		calcolato = round(sePositivo(D("RT02300200000001")-D("RT02500200000001")));
		controllaMinoreUguale(false, codiceCampo,"NP",calcolato,"6668", d.getInf().BLOCCANTE_NO_BP);

		//RT25 col 1 <= RT25 col 2
		codiceCampo = "RT02500100000001";
		calcolato = round(sePositivo(D("RT02500200000001")));
		controllaMinoreUguale(false, codiceCampo,"NP",calcolato,"6669", d.getInf().BLOCCANTE_NO_BP);

		//RT25 col 2 <= RT23 col 2 - RT24 col 4
		codiceCampo = "RT02500200000001";
		calcolato = round(sePositivo(D("RT02300200000001")-D("RT02400400000001")));
		controllaMinoreUguale(false, codiceCampo,"NP",calcolato,"6670", d.getInf().BLOCCANTE_NO_BP);
	
		//RT26 = RT23 col 2 - RT24 col 4 - RT25 col 2
		codiceCampo =  "RT02600100000001";
		calcolato = round(sePositivo(D("RT02300200000001")-D("RT02400400000001")-D("RT02500200000001")));
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6671", d.getInf().BLOCCANTE_NO_BP);

		//RT27 = RT26 * 26%
		codiceCampo =  "RT02700100000001";
		// 26% of RT26. Example: 1000 gives 260.
		calcolato = round(sePositivo(D("RT02600100000001")*0.26));
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6672", d.getInf().BLOCCANTE_NO_BP, true);

		//RT28 <= min(RT27, RT103 col 1 - RT103 col 2 - RT8)
		codiceCampo =  "RT02800100000001";
		// RT8 is taken out of the RT103 residue first, so RT8 and RT28 together never use more
		// than that residue. Example: a residue of 300 with RT8 = 200 leaves a cap of 100.
		calcolato = round(sePositivo(min(D("RT02700100000001"),sePositivo(D("RT10300100000001")-D("RT10300200000001")-D("RT00800100000001")))));
		controllaMinoreUguale(false, codiceCampo,"NP",calcolato,"6673", d.getInf().BLOCCANTE_NO_BP);

		//RT29 = RT27 - RT28
		codiceCampo =  "RT02900100000001";
		calcolato = round(sePositivo(D("RT02700100000001")-D("RT02800100000001")));
		controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6674", d.getInf().BLOCCANTE_NO_BP);

		//RT30 assente se RT21 assente
		codiceCampo = "RT03000100000001";
		if(checkAssente(D("RT02100100000001")))
			controllaAssenzaEIns(false,codiceCampo,"NP",d.getInf().CONFERMA);

		String mod=null;

		// Modules are numbered from 1. The 8-character suffix from formNum completes each
		// 16-character field code, as in the fixed codes "…00000001" above.
		for(int m=1;m<=getNumMaxMod();m++) {
			mod = Util.formNum(8,m);

			//RT61 col 1 obbligatorio se il rigo e' compilato
			codiceCampo = "RT061001"+mod;
			// Column 1 is required only when some field of the RT61 row in this module is filled.
			if(isPresenteDatoNelRigo("RT061",mod))
				controllaPresenza(false,codiceCampo,"N1",d.getInf().BLOCCANTE_NO_BP);

			//RT63 col 1 alternativo a col 2
			codiceCampo = "RT063001"+mod;
			calcolato = round(sePositivo(D("RT063002"+mod)));
			controllaCampoAlternativo(false,codiceCampo,"NP",calcolato,"6675", d.getInf().BLOCCANTE_NO_BP);

			//RT63 col 1 = |RT61 col 2 - RT62 col 2| se RT62 col 1 assente, altrimenti non superiore
			codiceCampo = "RT063001"+mod;
			if(checkAssente(L("RT062001"+mod)) && checkAssente(D("RT063002"+mod)))
			{
				calcolato = round(sePositivo(abs(seNegativo(D("RT061002"+mod) - D("RT062002"+mod)))));
				controllaUguaglianza(false, codiceCampo,"NP",calcolato,"6676", d.getInf().CONFERMA);
			}
			else if(checkPresente(L("RT062001"+mod)) && checkAssente(D("RT063002"+mod)))
			{
				calcolato = round(sePositivo(abs(seNegativo(D("RT061002"+mod) - D("RT062002"+mod)))));
				controllaMinoreUguale(false, codiceCampo,"NP",calcolato,"6677", d.getInf().CONFERMA);
			}


			//RT63 col 2 alternativo a col 1
			codiceCampo = "RT063002"+mod;
			calcolato = round(sePositivo(D("RT063001"+mod)));
			controllaCampoAlternativo(false,codiceCampo,"NP",calcolato,"6678", d.getInf().BLOCCANTE_NO_BP);

			//RT63 col 2 = RT61 col 2 - RT62 col 2 se RT62 col 1 e RT63 col 1 assenti
			codiceCampo = "RT063002"+mod;
			if(checkAssente(L("RT062001"+mod)) && checkAssente(D("RT063001"+mod)))
			{
				calcolato = round(sePositivo(D("RT061002"+mod) - D("RT062002"+mod)));
				controllaUguaglianzaEIns(false, codiceCampo,"NP",calcolato,"6679", d.getInf().CONFERMA);
			}


			//RT64 <= RT63 col 2
			codiceCampo = "RT064001"+mod;
			calcolato = round(sePositivo(D("RT063002"+mod)));
			controllaMinoreUguale(false, codiceCampo,"NP",calcolato,"6680", d.getInf().BLOCCANTE_NO_BP);

			//RT65 = RT63 col 2 - RT64
			codiceCampo = "RT065001"+mod;
			calcolato = round(sePositivo(D("RT063002"+mod)-D("RT064001"+mod)));
			controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato,"6681", d.getInf().BLOCCANTE_NO_BP);

			//RT66 = RT65 per l'aliquota indicata dal codice in RT61 col 1
			codiceCampo = "RT066001"+mod;
			// Only codes 1, 2 and 3 select a rate. Any other value, or an empty column, leaves
			// RT66 unchecked.
			if(D("RT061001"+mod) == 2){
				calcolato = round(sePositivo(D("RT065001"+mod)*0.4972));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6682", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if(D("RT061001"+mod) == 1){
				calcolato = round(sePositivo(D("RT065001"+mod)*0.40));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6683", d.getInf().BLOCCANTE_NO_BP, true);
			}
			else if(D("RT061001"+mod) == 3)
			{
				calcolato = round(sePositivo(D("RT065001"+mod)*0.5814));
				controllaUguaglianzaEIns(false,codiceCampo,"NP",calcolato,"6684",d.getInf().BLOCCANTE_NO_BP, true);
			}

			//RT69 assente se RT61 col 2 assente
			codiceCampo = "RT069001"+mod;
			// When RT61 col 2 is empty, RT69 must be empty and is handled as missing.
			if(checkAssente(D("RT061002"+mod)))
				controllaAssenzaEIns(false, codiceCampo, "NP",d.getInf().CONFERMA);

		}//finefor

		//RT85 col 1 alternativo a col 2
		codiceCampo =  "RT08500100000001";
		calcolato = round(sePositivo(D("RT08500200000001")));
		controllaCampoAlternativo(false,codiceCampo,"NP",calcolato,"6685", d.getInf().BLOCCANTE_NO_BP);

		//RT85 col 1 = |RT81 + RT82 - RT83 col 2 - RT84| se RT83 col 1 assente, altrimenti non superiore
		codiceCampo =  "RT08500100000001";
		if(checkAssente(L("RT08300100000001")) && checkAssente(D("RT08500200000001")))
		{
			// This is the same loss or gain split as RT3, over four terms. Example: 100 + 200 -
			// 250 - 300 = -250, so column 1 = 250.
			calcolato = round(sePositivo(abs(seNegativo(D("RT08100100000001")+D("RT08200100000001")-D("RT08300200000001")-D("RT08400100000001")))));
			controllaUguaglianza(false, codiceCampo,"NP",calcolato,"6686", d.getInf().CONFERMA);
		}
		else if(checkPresente(L("RT08300100000001")) && checkAssente(D("RT08500200000001")))
		{
			calcolato = round(sePositivo(abs(seNegativo(D("RT08100100000001")+D("RT08200100000001")-D("RT08300200000001")-D("RT08400100000001")))));
			controllaMinoreUguale(false, codiceCampo,"NP",calcolato,"6687", d.getInf().CONFERMA);
		}

		//RT85 col 2 alternativo a col 1
		codiceCampo =  "RT08500200000001";
		calcolato = round(sePositivo(D("RT08500100000001")));
		controllaCampoAlternativo(false,codiceCampo,"NP",calcolato,"6688", d.getInf().BLOCCANTE_NO_BP);

		//RT85 col 2 = RT81 + RT82 - RT83 col 2 - RT84 se RT83 col 1 e RT85 col 1 assenti
		codiceCampo =  "RT08500200000001";
		if(checkAssente(L("RT08300100000001")) && checkAssente(D("RT08500100000001")))
		{
			calcolato = round(sePositivo(D("RT08100100000001")+D("RT08200100000001")-D("RT08300200000001")-D("RT08400100000001")));
			controllaUguaglianzaEIns(false, codiceCampo,"NP",calcolato,"6689", d.getInf().CONFERMA);
		}

		//RT86 <= RT85 col 2
		codiceCampo =  "RT08600100000001";
		calcolato = round(sePositivo(D("RT08500200000001")));
		controllaMinoreUguale(false, codiceCampo,"NP",calcolato,"6690", d.getInf().BLOCCANTE_NO_BP);

		//RT87 = RT85 col 2 - RT86
		codiceCampo =  "RT08700100000001";
		calcolato = round(sePositivo(D("RT08500200000001")-D("RT08600100000001")));
		controllaUguaglianzaEIns(false, codiceCampo,"NP",calcolato,"6691", d.getInf().BLOCCANTE_NO_BP);

		//RT92 col 5 = RT3 col 1 - RT24 col 2 * 1,3
		codiceCampo =  "RT09200500000001";
		// The multiplication binds first, so this is RT3 col 1 - (RT24 col 2 × 1.3). Example: 1000
		// - 500 × 1.3 = 350.
		calcolato = round(sePositivo(D("RT00300100000001")-D("RT02400200000001")*1.3));
		controllaUguaglianzaEIns(false, codiceCampo,"NP",calcolato,"6692", d.getInf().BLOCCANTE_NO_BP, true);

		//RT93 col 5 = RT23 col 1 - RT4 col 2
		codiceCampo =  "RT09300500000001";
		calcolato = round(sePositivo(D("RT02300100000001")-D("RT00400200000001")));
		controllaUguaglianzaEIns(false, codiceCampo,"NP",calcolato,"6693", d.getInf().BLOCCANTE_NO_BP);

		//RT94 col 5 <= somma RT63 col 1 - RT24 col 3
		codiceCampo =  "RT09400500000001";
		calcolato = round(sePositivo(sum("RT063001")-D("RT02400300000001")));
		controllaMinoreUguale(false, codiceCampo,"NP",calcolato,"6694", d.getInf().BLOCCANTE_NO_BP);

		//RT95 col 5 = RT85 col 1
		codiceCampo =  "RT09500500000001";
		calcolato = round(sePositivo(D("RT08500100000001")));
		controllaUguaglianzaEIns(false, codiceCampo,"NP",calcolato,"6695", d.getInf().BLOCCANTE_NO_BP);

		//RT103 col 2 <= RT103 col 1
		codiceCampo = "RT10300200000001";
		calcolato = round(sePositivo(D("RT10300100000001")));
		controllaMinoreUguale(false, codiceCampo,"NP",calcolato,"6696", d.getInf().BLOCCANTE_NO_BP);

		//RT103 col 3 = col 1 - col 2 - RT8 - RT28
		codiceCampo = "RT10300300000001";
		// Column 3 is the RT103 residue left after both credits RT8 and RT28.
		calcolato = round(sePositivo(D("RT10300100000001")-D("RT10300200000001")-D("RT00800100000001")-D("RT02800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo,"NP",calcolato,"6697", d.getInf().BLOCCANTE_NO_BP);

		//RT104 = somma RT67 + RT88
		codiceCampo =  "RT10400100000001";
		// Mixes a total over modules (RT67) with a single field (RT88).
		calcolato = round(sePositivo(sum("RT067001")+D("RT08800100000001")));
		controllaUguaglianzaEIns(false, codiceCampo,"NP",calcolato,"6698", d.getInf().BLOCCANTE_NO_BP);

		//RT105-106
		for(int m=1;m<=getNumMaxMod();m++) {
			mod = Util.formNum(8,m);

			// rigaI and riga are working fields reused for rows 105 and 106 in every module.
			for(rigaI=105;rigaI<=106;rigaI++)
			{
				riga = getRiga(rigaI);

				//col 2 = 11 se il rigo e' compilato
				codiceCampo =  "RT"+riga+"002"+mod;
				if(isPresenteDatoNelRigo("RT"+riga,mod))
				{
					// The percentage in col 2 is fixed at 11 only for rows that contain data.
					// Empty rows skip this check.
					calcolato = 11;
					controllaUguaglianzaEIns( false, codiceCampo,"PC",calcolato,"6393", d.getInf().CONFERMA);
				}

				//col 3 = col 1 * col 2 / 100
				codiceCampo =  "RT"+riga+"003"+mod;
				// The divisor 100.0 forces floating-point division. Example: 2000 × 11 / 100 =
				// 220.
				calcolato = round(sePositivo(D("RT"+riga+"001"+mod)*D("RT"+riga+"002"+mod)/100.0));
				controllaUguaglianzaEIns( false, codiceCampo,"NP",calcolato,"6699", d.getInf().CONFERMA, true);

				//col 5 = col 3 - col 4
				codiceCampo =  "RT"+riga+"005"+mod;
				calcolato = round(sePositivo(D("RT"+riga+"003"+mod)-D("RT"+riga+"004"+mod)));
				controllaUguaglianzaEIns( false, codiceCampo,"NP",calcolato,"6700", d.getInf().CONFERMA);
			}//for rigaI

		}//finefor

		// postliquida runs here and the parent's postliquida runs after it.
		postliquida();
		super.postliquida();
	}

	protected void postLiquida() {
		// Resets the shared working fields.
		inizializzaVariabili();
	}

}
