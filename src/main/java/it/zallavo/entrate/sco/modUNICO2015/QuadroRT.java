/*
 * Cross-checks the RT section: each step sets the inherited codiceCampo to a field code and
 * computes the expected amount in calcolato from other fields. It then hands both to a check
 * helper with a message code and a severity, CONFERMA or BLOCCANTE_NO_BP. preliquidaComponente
 * recomputes derived amounts with equality-and-insert or upper-bound checks, with a loop over
 * modules whose codes end in an eight-digit module number. liquidaComponente applies upper-bound
 * and alternative-field checks. Each method runs the inherited version first, then
 * inizializzaVariabili.
 */
package it.zallavo.entrate.sco.modUNICO2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICO2016.generale.LiquidazioneGenerale;

public class QuadroRT extends LiquidazioneGenerale
{
	public QuadroRT (Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning)
	{
		super( d, doc, "RT", quadroDaLiquidare);
		this.usaWarning = usaWarning;
	}

	protected void preliquidaComponente() 
	{
		super.preliquidaComponente();
		
		// Runs after the inherited preliquidation, so whatever inizializzaVariabili resets is
		// reset before any RT check below.
		inizializzaVariabili();
		
		codiceCampo = "RT00300100000001";
		// Both branches compute the same amount; whether RT002001 is absent only picks between an
		// equality-and-insert check with 5926 and an upper-bound check with 5927.
		if( checkAssente ( D("RT00200100000001") ) )
		{//se non ci sono i dati di prospetto parte 1 riportiamo l'eventuale eccedenza di spesa
			calcolato = round( abs ( seNegativo ( D("RT00100100000001") - D("RT00200300000001" ) ) ) );
			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5926", d.getInf().CONFERMA);
		}else
		{
			calcolato = round( abs ( seNegativo ( D("RT00100100000001") - D("RT00200300000001" ) ) ) );
			controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "5927", d.getInf().CONFERMA);
		}
		
		codiceCampo = "RT00300200000001";
		// RT003002 is checked only when RT002001 is absent; otherwise no step in this method
		// targets it.
		if( checkAssente ( D("RT00200100000001") ) )
		{
			calcolato = round( sePositivo ( D("RT00100100000001") - D("RT00200300000001") ) );
			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5929", d.getInf().CONFERMA);
		}//if
		
		codiceCampo = "RT00400400000001";
		// RT004004 gets two checks: it must equal the sum of columns 1 to 3 of row 4, and it is
		// then bounded by sePositivo of RT003002 minus RT005002.
		calcolato = round( D("RT00400100000001") + D("RT00400200000001") + D("RT00400300000001") );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5930", d.getInf().BLOCCANTE_NO_BP);
		calcolato = round( sePositivo( D("RT00300200000001") - D("RT00500200000001") ) );
		controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "5931", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT00600100000001";
		// RT006001 is handled before RT007001 and RT010001 because their formulas read it through
		// D.
		calcolato = round( sePositivo( D("RT00300200000001") - D("RT00400400000001") - D("RT00500200000001") ) );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5932", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT00700100000001";
		// Rate applied to RT006001: 1000 there gives round(200.0).
		calcolato = round( D("RT00600100000001") * 0.20 );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5933", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT01000100000001";
		// Takes the RT007001 amount, subtracts RT008001 and adds RT009002 before sePositivo and
		// rounding.
		calcolato = round( sePositivo( D("RT00700100000001") //20%
				- D("RT00800100000001")
				+ D("RT00900200000001")
		) );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5954", d.getInf().BLOCCANTE_NO_BP);
		
		// Rows 21 to 29 largely mirror the checks on rows 3 to 10 with their own message codes.
		// Presence is tested with L instead of D, and all three checks on row 23 report 5956.
		// RT027001 uses 0.26, so 1000 in RT026001 gives round(260.0).
		codiceCampo = "RT02300100000001";
		if( checkAssente ( L("RT02200100000001") ) )
		{
			calcolato = round( abs ( seNegativo ( D("RT02100100000001") - D("RT02200300000001" ) ) ) );
			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5956", d.getInf().CONFERMA);
		}else
		{
			calcolato = round( abs ( seNegativo ( D("RT02100100000001") - D("RT02200300000001" ) ) ) );
			controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "5956", d.getInf().CONFERMA);
		}
		
		codiceCampo = "RT02300200000001";
		if( checkAssente ( L("RT02200100000001") ) )
		{
			calcolato = round( sePositivo ( D("RT02100100000001") - D("RT02200300000001") ) );
			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5956", d.getInf().CONFERMA);
		}//if
		
		codiceCampo = "RT02400400000001";
		calcolato = round( D("RT02400100000001") + D("RT02400200000001") + D("RT02400300000001") );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5934", d.getInf().BLOCCANTE_NO_BP);
		calcolato = round( sePositivo( D("RT02300200000001") - D("RT02500200000001") ) );
		controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "5935", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT02600100000001";
		calcolato = round( sePositivo( D("RT02300200000001") - D("RT02400400000001") - D("RT02500200000001") ) );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5936", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT02700100000001";
		calcolato = round( D("RT02600100000001") * 0.26 );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5937", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT02900100000001";
		calcolato = round( sePositivo( D("RT02700100000001") - D("RT02800100000001") ) );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5938", d.getInf().BLOCCANTE_NO_BP);
		
		// controlli per ciascun modulo
		for (int m = 1; m <= getNumMaxMod(); m++)
		{
			// Each module m from 1 to getNumMaxMod() has its own fields for rows 61 to 66,
			// addressed by appending mod, the eight-digit form of m. Steps outside the loop total
			// them through sum, such as sum("RT063001") for RT094005.
			mod = Util.formNum(8, m);
			
			codiceCampo = "RT063001" + mod;
			
			if( checkAssente ( L( "RT062001" + mod ) ) ) //se non c'è rigo 62-1
			{
				calcolato = round( abs ( seNegativo ( D("RT061002" + mod) - D("RT062002" + mod ) ) ) );
				controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5965", d.getInf().CONFERMA);
			}else
			{
				calcolato = round( abs ( seNegativo ( D("RT061002" + mod) - D("RT062002" + mod ) ) ) );
				controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "5966", d.getInf().CONFERMA);
			}//if
			
			codiceCampo = "RT063002" + mod;
			
			if( checkAssente ( L( "RT062001" + mod ) ) ) //se non c'è rigo 62-1
			{
				calcolato = round( sePositivo ( D("RT061002" + mod) - D("RT062002" + mod ) ) );
				controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5968", d.getInf().CONFERMA);
			}//if
			
			codiceCampo = "RT065001" + mod;
			calcolato = round( sePositivo( D("RT063002" + mod) - D("RT064001" + mod) ) );
			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5939", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RT066001" + mod;
			
			// The rate depends on whether RT061001 of the same module is absent: 1000 in RT065001
			// gives round(497.2) when it is, round(400.0) otherwise.
			if( checkAssente ( L("RT061001" + mod) ) ) //se non c'è rigo 61-1
			{
				calcolato = round( D("RT065001" + mod) * 0.49720 );
				controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5940", d.getInf().BLOCCANTE_NO_BP);
			}else
			{
				calcolato = round( D("RT065001" + mod) * 0.40 );
				controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5941", d.getInf().BLOCCANTE_NO_BP);
			}//if
			
		}//for
		
		codiceCampo = "RT08500100000001";
		if( checkAssente ( L("RT08300100000001") ) )
		{
			// Both branches compute RT081001 plus RT082001 minus RT083002 and RT084001; presence
			// of RT083001 picks equality-and-insert with 5971 or an upper bound with 5972.
			calcolato = round( abs ( seNegativo ( D("RT08100100000001") + D("RT08200100000001") - D("RT08300200000001" ) - D("RT08400100000001")  ) ) );
			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5971", d.getInf().CONFERMA);
		}else
		{
			calcolato = round( abs ( seNegativo ( D("RT08100100000001") + D("RT08200100000001") - D("RT08300200000001" ) - D("RT08400100000001")  ) ) );
			controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "5972", d.getInf().CONFERMA);
		}
		
		codiceCampo = "RT08500200000001";
		if( checkAssente ( L("RT08300100000001") ) )
		{
			calcolato = round( sePositivo ( D("RT08100100000001") + D("RT08200100000001") - D("RT08300200000001" ) - D("RT08400100000001") ) );
			controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5974", d.getInf().CONFERMA);
		}
		
		codiceCampo = "RT08700100000001";
		calcolato = round( sePositivo( D("RT08500200000001")
				- D("RT08600100000001") )
		);
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5976", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT09200500000001";
		// The inner round(sePositivo(RT122002 - RT122001)) repeats the RT122003 formula from the
		// last step of this method instead of reading that field, which is checked only at the
		// end. RT024002 and RT024003 enter scaled by 1.3, and the sums over RT121005 and RT121006
		// are subtracted, each in its own term.
		calcolato = round( sePositivo( 
						D("RT00300100000001")
						- D("RT02400200000001")*1.3
						- sum("RT121005")
						+ sePositivo( 
							round( sePositivo( D("RT12200200000001") - D("RT12200100000001") ) )
							- D("RT00400300000001")
							- D("RT02400300000001")*1.3
							- sum("RT121006") ) ) );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "6551", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT09300500000001";
		calcolato = round( sePositivo( D("RT02300100000001")
				- D("RT00400200000001")
		) );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5978", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT09400500000001";
		calcolato = round( sum("RT063001") );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5979", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT09500500000001";
		calcolato = round( D("RT08500100000001"));
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5980", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT10300300000001";
		calcolato = round( 
				sePositivo( D("RT10300100000001")
				- D("RT10300200000001")
				- D("RT00800100000001")
				- D("RT02800100000001")
			) );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5942", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT10400100000001";
		calcolato = round( sum("RT067001") + D("RT08800100000001") );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5943", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT10500300000001";
		// Dividing by 100d keeps the percentage in floating point: 2000 in RT105001 and 15 in
		// RT105002 give round(300.0).
		calcolato = round( D("RT10500100000001") * ( D("RT10500200000001") / 100d ) );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5944", d.getInf().CONFERMA);
		
		codiceCampo = "RT10500500000001";
		calcolato = round( sePositivo( D("RT10500300000001") - D("RT10500400000001") ) );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5945", d.getInf().CONFERMA);
		
		codiceCampo = "RT12100300000001";
		calcolato = round( sePositivo( D("RT12100100000001") - D("RT12100200000001") ) );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5946", d.getInf().CONFERMA);
		
		codiceCampo = "RT12100700000001";
		// Subtracts the sums over columns 4, 5 and 6 of row 121 from RT121003, which the step just
		// above has checked.
		calcolato = round( sePositivo( D("RT12100300000001") - sum("RT121004") - sum("RT121005") - sum("RT121006") ) );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5947", d.getInf().CONFERMA);
		
		codiceCampo = "RT12100800000001";
		calcolato = round( D("RT12100700000001") * 0.20 );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5948", d.getInf().CONFERMA);
		
		codiceCampo = "RT12200300000001";
		calcolato = round( sePositivo( D("RT12200200000001") - D("RT12200100000001") ) );
		controllaUguaglianzaEIns( false, codiceCampo, "NP", calcolato, "5949", d.getInf().CONFERMA);
	}//preliquidaComponente
	
	/**
	 * Unlike preliquidaComponente, no step here uses controllaUguaglianzaEIns; every check is an
	 * upper bound or an alternative-field check.
	 */
	protected void liquidaComponente() 
	{
		super.liquidaComponente();
		
		inizializzaVariabili();
	
		codiceCampo = "RT00300100000001";
		calcolato = round( D("RT00300200000001") );
		// controllaCampoAlternativo pairs a column-1 field with its column-2 counterpart: RT003001
		// with RT003002 here, then RT023001 with RT023002, RT063001 with RT063002 in each module,
		// and RT085001 with RT085002.
		controllaCampoAlternativo( false, codiceCampo, "NP", calcolato, "5925", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT00400200000001";
		calcolato = round( D("RT02300100000001") );
		controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "5950", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT00400300000001";
		calcolato = round( D("RT12200300000001") );
		controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "5951", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT00500100000001";
		calcolato = round( D("RT00500200000001") );
		controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "5952", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT00800100000001";
		// RT008001 is bounded by min of RT007001 and sePositivo(RT103001 - RT103002). The RT028001
		// bound below subtracts RT008001 too: if RT103001 minus RT103002 is 500 and RT008001 holds
		// 300, that bound is built from 200, also capped by RT027001.
		calcolato = round( min ( D("RT00700100000001"), 
				sePositivo( D("RT10300100000001") - D("RT10300200000001") ) ) );
		controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "5953", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT02300100000001";
		calcolato = round( D("RT02300200000001") );
		controllaCampoAlternativo( false, codiceCampo, "NP", calcolato, "5955", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT02400200000001";
		// Arithmetic of the two factors used in this class: 1000 × 0.7692 = 769.2, and 769.2 ×
		// 1.3, the factor applied to RT024002 in RT092005 and RT121005, gives 999.96.
		calcolato = round( D("RT00300100000001")*(0.7692) );
		controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "5960", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT02400300000001";
		// The bound uses what RT122003 leaves after RT004003, scaled by the same 0.7692.
		calcolato = round( (D("RT12200300000001")-D("RT00400300000001"))*(0.7692) );
		controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "5961", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT02500100000001";
		calcolato = round( D("RT02500200000001") );
		controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "5962", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT02800100000001";
		calcolato = round( min( D("RT02700100000001"), 
				sePositivo( D("RT10300100000001") - D("RT10300200000001") - D("RT00800100000001")  ) ) );
		controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "5963", d.getInf().BLOCCANTE_NO_BP);
		
		for (int m=1;m<=getNumMaxMod();m++)
		{
			mod   = Util.formNum(8,m);
			
			
			codiceCampo = "RT063001" + mod;
			calcolato = round( D("RT063002" + mod) );
			controllaCampoAlternativo( false, codiceCampo, "NP", calcolato, "5964", d.getInf().BLOCCANTE_NO_BP);
			
			codiceCampo = "RT064001" + mod;
			calcolato = round( D("RT063002" + mod) );
			controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "5969", d.getInf().BLOCCANTE_NO_BP);
			
		}//for
		
		codiceCampo = "RT08500100000001";
		calcolato = round( D("RT08500200000001"));
		controllaCampoAlternativo( false, codiceCampo, "NP", calcolato, "5970", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT08600100000001";
		calcolato = round( D("RT08500200000001"));
		controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "5975", d.getInf().BLOCCANTE_NO_BP);
		
		codiceCampo = "RT10300200000001";
		calcolato = round( D("RT10300100000001") );
		controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "5981", d.getInf().BLOCCANTE_NO_BP);
		
		// The bounds for RT121005 and RT121006 are built only from fields with module 00000001, so
		// every module is compared against the same limit.
		for (int m=1;m<=getNumMaxMod();m++)
		{
			mod   = Util.formNum(8,m);
			
			codiceCampo = "RT121005" + mod;
			calcolato = round( sePositivo( D("RT00300100000001")-D("RT02400200000001")*(1.3) ) );
			// These per-module bounds report at CONFERMA, while the other bounds in this method
			// use BLOCCANTE_NO_BP.
			controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "5982", d.getInf().CONFERMA);
			
			
			codiceCampo = "RT121006" + mod;
			calcolato = round( sePositivo( D("RT12200300000001")-D("RT00400300000001")-D("RT02400300000001")*(1.3)) );
			controllaMinoreUguale( false, codiceCampo, "NP", calcolato, "5983", d.getInf().CONFERMA);
			
		}//for
		
	}//liquidaComponente

}//classe
