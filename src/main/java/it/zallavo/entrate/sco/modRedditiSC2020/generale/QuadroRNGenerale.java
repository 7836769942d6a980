/*
 * Liquidates the RN quadro (total income) on top of the shared liquidation base. Before
 * liquidation, output fields are reset and the TN and GC quadri are removed, plus GN unless
 * isEnteNonResPost holds. Liquidation itself only sets the income-or-loss and transparency totals.
 * Afterwards, postliquida checks RN010, RN011, RN015 and RN023 to RN025 against values from the
 * RS, RQ, RK and TR quadri, then runs the RS post-liquidation when RS exists.
 */
package it.zallavo.entrate.sco.modRedditiSC2020.generale;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditi2020.InfRedditi;
import it.zallavo.entrate.sco.modRedditiSC2020.QuadroRS;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * REDDITO COMPLESSIVO
 */
public class QuadroRNGenerale extends QuadroLiquidazioneG{ 
	
	@Override
	protected void determinaREDDITO_IMP() {
	}
	

	
	@Override
	protected void preliquidaComponente() {
		//PRELIQUIDA
		inizializzaCampiOutput(getQuadro(), getNumMaxMod());
		doc.dich.eliminaQuadro("TN");
		if (!isEnteNonResPost())
			doc.dich.eliminaQuadro("GN");
		doc.dich.eliminaQuadro("GC");
	}

	protected void liquidaCalcolati() {
		double calcolato=0;
		
		// Diagnostic 5071 fires only when B20 is zero: for a post non-resident entity if B12 is 2
		// or B19 is 1, otherwise if any of B19 or B18 is 1 or B12 is 2.
		if (L("B20")==0 && (isEnteNonResPost() && (L("B12")==2 || L("B19")==1) || (!isEnteNonResPost() && (L("B19")==1 || L("B18")==1 || L("B12")==2)))) 					
			DIA(((InfRedditi)d.getInf()).BLOCCANTE_NO_BP, "5071", "RN", "", "");
	}
			

	@Override
	protected void liquidaComponente() {
		
		impostaREDDITO_PERDITA();
		impostaTOT_REDDITO_DA_TRASPARENZA();

	}	
	
	
	
	/**
	 * RN
	 */
	public QuadroRNGenerale(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
		super(d, doc, "RN", quadroDaLiquidare);
		
	}

	
	@Override
	protected void setIsAggiungibile() {
		// RN can be added when it already exists, or when the return is neither consolidated nor
		// transparent and TRUST is not 2.
		if ( doc.esisteQuadro("RN") || (!((InfRedditi)d.getInf()).CONSOLIDATO && !((InfRedditi)d.getInf()).TRASPARENZA && ((InfRedditi)d.getInf()).TRUST != 2))
			isAggiungibile= true;
	
	}	
	
	
	/**
	 * Controlli di coerenza post liquidazione.
	 */	
	@Override
	public void postliquida() {
//		COERENZA QUADRI
		coerenzaQuadri();
		//RIGO RN01000600000001
		codiceCampo="RN01000600000001";
		// Upper bound for RN010 column 6 is RN009 column 1 less RS184 column 4, floored at zero;
		// for example 1000 minus 300 allows at most 700.
		calcolato = round(sePositivo(D("RN00900100000001") - D("RS18400400000001"))); 
		controllaMinoreUguale(false, codiceCampo, "NP",calcolato, d.getInf().BLOCCANTE_NO_BP);

		//non inferiore alla somma delle colonne da 1 a 5 del rigo RN010
		calcolato = round(sePositivo(D("RN01000100000001")+D("RN01000200000001")+D("RN01000300000001")+D("RN01000400000001")+D("RN01000500000001")));
		controllaMaggioreUguale(false, codiceCampo, "NP",calcolato, d.getInf().BLOCCANTE_NO_BP);

		//CALCOLATO DA RN01000100000001
		codiceCampo="RN01000100000001";
		// This check runs only when RN011 column 2 exceeds RS184 column 4, and it compares the sum
		// of RS173 columns 1 to 3 against the computed value, raising 5349.
		if (D("RN01100200000001") > D("RS18400400000001")) {
			calcolato = round(sePositivo(sePositivo(sum("RS171002")+D("RS17200200000001")+D("RS17200300000001")+D("RS17200400000001")-
					(D("RN01100200000001")+D("RN01000100000001")-D("RS18400400000001")+D("RQ06201400000001")+
							D("RQ06201100000001")+D("RQ04301400000001")+D("RQ04301100000001")))));
			controllaMinoreUguale(false, codiceCampo, D("RS17300100000001")+D("RS17300200000001")+D("RS17300300000001"), "NP", calcolato, "5349", d.getInf().CONFERMA);
		}

		//RN01500100000001
		codiceCampo = "RN01500100000001";
		//Se RN02300300000001 e' presente il campo deve essere assente
		//altrimenti 
		if (checkPresente(D("RN02300300000001")))
			controllaAssenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
		else { 
			// Reached only when RN023 column 3 is absent, so RN015 column 1 may not exceed RN015
			// column 2.
			calcolato = round(sePositivo(D("RN01500200000001")));
			controllaMinoreUguale(false, codiceCampo, "NP", calcolato, "7224", d.getInf().BLOCCANTE_NO_BP );
		} 

		//CALCOLATO DA RN02300100000001 imposta rateizzata
		codiceCampo = "RN02300100000001";
		double valoreImpRateizzata=0;
		int valoreTipoImpTR2=1;

		valoreImpRateizzata = getImpostaRateizzataTR2(valoreTipoImpTR2, "TR002001" , "TR002003");

		// The instalment is capped by the net tax balance; for example a balance of 500 with 300
		// from TR gives 300, and a negative balance gives 0.
		calcolato = round(sePositivo(min(valoreImpRateizzata, sePositivo(D("RN01700100000001")-D("RN01800100000001")-D("RN01900100000001")+
				D("RN02000100000001")+D("RN02100100000001")-D("RN02200600000001")))));

		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);

		//RN02300200000001 non superiore a RN02300300000001
		codiceCampo = "RN02300200000001";
		calcolato = round(sePositivo(D("RN02300300000001")));
		controllaMinoreUguale(false, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);

		//CALCOLATO DA RN02300300000001
		codiceCampo = "RN02300300000001";
		// Column 3 is the balance left after the instalment: 500 minus 300 gives 200.
		calcolato = round(sePositivo(D("RN01700100000001")-D("RN01800100000001")-D("RN01900100000001")+
				D("RN02000100000001")+D("RN02100100000001")-D("RN02200600000001")-D("RN02300100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);


		//CALCOLATO DA RN02400100000001
		codiceCampo = "RN02400100000001";
		// A negative balance becomes a credit here; for example -400 gives 400.
		calcolato = round(sePositivo(abs(seNegativo(D("RN01700100000001")-D("RN01800100000001")-D("RN01900100000001")+
				D("RN02000100000001")+D("RN02100100000001")-D("RN02200600000001")))));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().BLOCCANTE_NO_BP);

		//CALCOLATO DA RN02500100000001
		codiceCampo = "RN02500100000001";
		// RN025 column 1 must equal the RK001 column 1 total set by the RK liquidation and also
		// stay within RN024 column 1.
		calcolato = round(sePositivo(D("RK00100100000001")));
		controllaUguaglianzaEIns(false, codiceCampo, "NP", calcolato, d.getInf().CONFERMA);

		//non superiore a RN02400100000001
		calcolato = round(sePositivo(D("RN02400100000001")));
		controllaMinoreUguale(false,codiceCampo,"NP", calcolato, d.getInf().CONFERMA);

		//postliquida del quadro RS
		if(doc.esisteQuadro("RS")) {
			QuadroRS q = new QuadroRS(d, doc, "RS", false);
			q.postliquida();
		}
	}
	
}
