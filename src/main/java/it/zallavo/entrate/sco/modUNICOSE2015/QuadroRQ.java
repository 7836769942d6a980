/*
 * Checks the RQ section's row 062 chain and rows 070 and 080. preliquidaComponente recomputes each
 * derived cell of row 062 from the cells before it and from RS and TR amounts, then compares the
 * result with the declared value. liquidaComponente checks required fields and upper and lower
 * bounds, and ends with super.postliquida(). Both run the superclass step and inizializzaVariabili
 * first, and every check reads codiceCampo and calcolato, which are set just before it. The stored
 * usaWarning is passed to some checks, while others always pass false.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICOSE2015.generale.QuadroRQGenerale;

public class QuadroRQ extends QuadroRQGenerale
	{
	
	public QuadroRQ( Trace d , ContenutoDocumento doc , String quadroDaLiquidare , boolean usaWarning )
		{
		super( d , doc, quadroDaLiquidare , usaWarning );
		this.usaWarning=usaWarning;
		}

	@Override
	protected void preliquidaComponente()
		{
		
		super.preliquidaComponente();
		inizializzaVariabili();

		//RQ06200200000001 [Quadro RS]
		codiceCampo="RQ06200200000001";
		// Column 002 is capped by column 001: with 001 at 3000 and the RS amounts adding to 5000,
		// the expected value is 3000.
		calcolato=round(
		min( D("RS16400100000001")+D("RS16700100000001")+D("RS16700200000001")+D("RS16700300000001")
		,D("RQ06200100000001") ));
		controllaUguaglianzaEIns( usaWarning , codiceCampo , "NP" , calcolato , "6423" , d.getInf().BLOCCANTE_NO_BP );

		//RQ06200300000001
		codiceCampo="RQ06200300000001";
		calcolato=round(
		min( D("RS08500200000001")
		,sePositivo( D("RQ06200100000001")-D("RQ06200200000001") )) );
		controllaUguaglianzaEIns( usaWarning , codiceCampo , "NP" , calcolato , "6424" , d.getInf().BLOCCANTE_NO_BP );

		//RQ06200400000001
		codiceCampo="RQ06200400000001";
		// Each step reads the cells checked just before it (002 feeds 003, 003 feeds 004, 004
		// feeds 005), so the statements keep that order.
		calcolato=round(
		sePositivo( D("RQ06200100000001")-D("RQ06200200000001")-D("RQ06200300000001")
		+D("RS17500100000001"))); 
		controllaUguaglianzaEIns( usaWarning , codiceCampo , "NP" , calcolato , "6425" , d.getInf().BLOCCANTE_NO_BP );
		
		//RQ06200500000001
		codiceCampo="RQ06200500000001";
		// A column 004 of 10000 gives 1050 plus the amount in RS175 column 002.
		calcolato=round(D("RQ06200400000001")*0.105+D("RS17500200000001"));
		controllaUguaglianzaEIns( usaWarning , codiceCampo , "NP" , calcolato , "6426" , d.getInf().BLOCCANTE_NO_BP );
		
		//RQ06200800000001
		codiceCampo="RQ06200800000001";
		
		// Column 008 is only computed when the TR002 column 001 total is 2; otherwise it is
		// expected to be 0.
		if( sum("TR002001")==2 )
			{
			calcolato=round( min( sum("TR002003"), sePositivo(D("RQ06200500000001")-D("RQ06200700000001")) ) );
			controllaUguaglianzaEIns( usaWarning , codiceCampo , "NP" , calcolato , "6429" , d.getInf().BLOCCANTE_NO_BP );
			}
			else
				{
				calcolato=0;
				controllaUguaglianzaEIns( usaWarning , codiceCampo , "NP" , calcolato , "6300" , d.getInf().BLOCCANTE_NO_BP );
				}
		
		//RQ06200900000001
		codiceCampo="RQ06200900000001";
		calcolato=round(
		sePositivo(D("RQ06200500000001")-D("RQ06200700000001")) );
		controllaUguaglianzaEIns( false /*non interrompe*/, codiceCampo , "NP" , calcolato , "6430" , d.getInf().BLOCCANTE_NO_BP );
	
		//RQ06201500000001
		codiceCampo="RQ06201500000001";
		// Column 015 follows the same rule, driven by the TR003 totals and capped by the balance
		// that columns 016 and 017 split.
		if( sum("TR003001")==2 )
			{
			calcolato=round( 
					min( sum("TR003003")
					,sePositivo(D("RQ06200900000001")
						 -D("RQ06200800000001")
						 -D("RQ06201000000001")
						 -D("RQ06201100000001")
						 -D("RQ06201200000001")
						 +D("RQ06201300000001")
						 -D("RQ06201400000001")) 
					) );
			controllaUguaglianzaEIns( usaWarning , codiceCampo , "NP" , calcolato , "6433" , d.getInf().BLOCCANTE_NO_BP );
			}
			else
				{
				calcolato=0;
				controllaUguaglianzaEIns( usaWarning , codiceCampo , "NP" , calcolato , "6300" , d.getInf().BLOCCANTE_NO_BP );
				}
		
		//RQ06201600000001
		codiceCampo="RQ06201600000001";
		// Columns 016 and 017 split one balance, 009 − 008 − 010 − 011 − 012 + 013 − 014: one
		// through sePositivo, the other through abs of seNegativo.
		calcolato=round( 
				sePositivo(D("RQ06200900000001")
				 -D("RQ06200800000001")
				 -D("RQ06201000000001")
				 -D("RQ06201100000001")
				 -D("RQ06201200000001")
				 +D("RQ06201300000001")
				 -D("RQ06201400000001") ) );
		controllaUguaglianzaEIns( false , codiceCampo , "NP" , calcolato , "6434" , d.getInf().BLOCCANTE_NO_BP );
		
		//RQ06201700000001
		codiceCampo="RQ06201700000001";
		calcolato=round( 
				abs( 
					seNegativo(D("RQ06200900000001")
					 -D("RQ06200800000001")
					 -D("RQ06201000000001")
					 -D("RQ06201100000001")
					 -D("RQ06201200000001")
					 +D("RQ06201300000001")
					 -D("RQ06201400000001") )
				) );
		controllaUguaglianzaEIns( false , codiceCampo , "NP" , calcolato , "6435" , d.getInf().BLOCCANTE_NO_BP );
		
		//RQ07000200000001
		codiceCampo="RQ07000200000001";
		// The expected value is 20% of column 001; for example, 1500 gives 300.
		calcolato=round(D("RQ07000100000001")*20/100);
		controllaUguaglianzaEIns( false , codiceCampo , "NP" , calcolato , "6436" , d.getInf().BLOCCANTE_NO_BP );
		}

	@Override
	protected void liquidaComponente()
		{
		super.liquidaComponente();
		inizializzaVariabili();

		//RQ06200100000001
		codiceCampo="RQ06200100000001";
		// Column 001 must be nonzero unless isSoggettoOperativo holds; the empty branch adds no
		// check for that case.
		if( isSoggettoOperativo())
			{}
			else
				{
				calcolato=0;
				controllaCampoDiversoDa( false /*non interrompe*/, codiceCampo , "NP" , calcolato ,"6325",d.getInf().CONFERMA );
				}
		
		//RQ06200600000001
		codiceCampo="RQ06200600000001";
		calcolato=round(
		min(sum("RS171002")
				+D("RS17200200000001")
				+D("RS17200300000001")
				+D("RS17200400000001")
		,D("RQ06200500000001"))); 
		controllaMinoreUguale( usaWarning , codiceCampo , "NP" , calcolato , "6427" , d.getInf().BLOCCANTE_NO_BP );
		
		//RQ06200700000001
		codiceCampo="RQ06200700000001";
		// Column 006 was just required not to exceed the smaller of the RS171–RS172 total and
		// column 005. When that check passes, this range's minimum never exceeds its maximum.
		controllaCampoCompresoTra( false /*non interrompe*/, codiceCampo , "NP" , "6428" , d.getInf().CONFERMA , D("RQ06200600000001")/*minimo*/,D("RQ06200500000001")/*massimo*/ );
		
		codiceCampo="RQ06201100000001";
		calcolato=round(
				sum("RU007004")
				+sum("RU007005")
				+D("RU04800100000001")
				+D("RU04800200000001")
				+D("RU04800300000001")
				+D("RU04800400000001")
				+D("RU04800500000001")
				+D("RU04800600000001")
				+
		 		D("RU04900100000001")
		 		+D("RU04900200000001")
		 		+D("RU04900300000001")
				+D("RU04900400000001")
				+D("RU04900500000001")
				+D("RU04900600000001")
				+D("RU40400400000001")
				+D("RU40400500000001") );
		controllaMinoreUguale( usaWarning , codiceCampo , "NP" , calcolato , "6431" , d.getInf().BLOCCANTE_NO_BP );
				
		// RQ062011 is checked twice: first against the RU total above, then, when column 009 is
		// present, against 009 − 008 − 010 through sePositivo. When column 009 is absent, it must
		// equal 0.
		codiceCampo="RQ06201100000001";
		if( checkPresente(D("RQ06200900000001")))
			{
			calcolato=round(sePositivo(
					D("RQ06200900000001")
					-D("RQ06200800000001")
					-D("RQ06201000000001")	
			));
		controllaMinoreUguale( false/*non interrompe*/, codiceCampo , "NP" , calcolato , "6432" , d.getInf().CONFERMA );
		}
		else
		{
		calcolato=0;
		controllaUguaglianza( false/*non interrompe*/, codiceCampo , "NP" , calcolato , "6300" , d.getInf().CONFERMA );
		}
		
		// Columns 001 and 002 of RQ080 require each other: whichever is present, the other must be
		// nonzero.
		codiceCampo="RQ08000100000001";
		if(checkPresente(D("RQ08000200000001")))
			{
			calcolato=0;
			controllaCampoDiversoDa( false /*non interrompe*/, codiceCampo , "NP" , calcolato ,"6325", d.getInf().BLOCCANTE_NO_BP );
			}
		codiceCampo="RQ08000200000001";
		if(checkPresente(D("RQ08000100000001")))
			{
			calcolato=0;
			controllaCampoDiversoDa( false /*non interrompe*/, codiceCampo , "NP" , calcolato ,"6325", d.getInf().BLOCCANTE_NO_BP );
			}

		super.postliquida();
		
		}
	}
