/*
 * Checks the RM section one module at a time: preliquidaComponente recomputes derived amounts and
 * compares them with the declared ones, and liquidaComponente requires filled-in fields and keeps
 * values within bounds. Each runs the superclass step and inizializzaVariabili first. Each relies
 * on the inherited fields mod, rigaI, riga, codiceCampo and calcolato, which are set just before
 * every check. A field code joins 'RM', a three-character row, a three-character column and the
 * module from Util.formNum(8, m), as in literals like RM01000100000001. liquidaComponente ends
 * with super.postliquida().
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sco.modUNICOSE2015.generale.QuadroRMGenerale;

public class QuadroRM extends QuadroRMGenerale
	{
	
	public QuadroRM( Trace d , ContenutoDocumento doc , String quadroDaLiquidare , boolean usaWarning )
		{
		super( d , doc, quadroDaLiquidare , usaWarning );
		// Kept on this instance because liquidaComponente passes usaWarning to the rate range
		// check on rows 6 to 9.
		this.usaWarning=usaWarning;
		}

	/**
	 * <p>
	 * Preliquida tutti i moduli dichiarati nel quadro corrente. Viene chiamato il metodo <code>super.preliquidaComponente()</code> che preliquida, seguendo tutti i controlli, la componente.
	 */
	@Override
	protected void preliquidaComponente()
		{
		super.preliquidaComponente();
		inizializzaVariabili();
		
		for( int m=1; m<=getNumMaxMod(); m++ )
			{
			mod=Util.formNum(8,m);
			for( rigaI=1; rigaI<=3; rigaI++ )
				{
				riga=getRiga(rigaI);
				codiceCampo="RM"+riga+"005"+mod;
				// Column 005 is checked against column 003 times column 004 over 100 only while
				// column 006 is absent; for example, 1000 and 20 give an expected 200.
				if( checkAssente( L("RM"+riga+"006"+mod)) ) 
					{
					calcolato=round( D("RM"+riga+"003"+mod)*D("RM"+riga+"004"+mod)/100 );
					controllaUguaglianzaEIns( false , codiceCampo , "NP" , calcolato , "6339" , d.getInf().CONFERMA );
					}
				}//righe 1-2-3
			
			for( rigaI=6; rigaI<=9; rigaI++ )
				{
				riga=getRiga(rigaI);
				codiceCampo="RM"+riga+"004"+mod;
				// Column 004 is expected to be column 002 times column 003 over 100. Column 006 is
				// then checked against column 004 minus column 005, passed through sePositivo.
				calcolato=round( D("RM"+riga+"002"+mod)*D("RM"+riga+"003"+mod)/100);
				controllaUguaglianzaEIns( false , codiceCampo , "NP" , calcolato , "6341"	, d.getInf().CONFERMA );

				codiceCampo="RM"+riga+"006"+mod;
				calcolato=round( sePositivo( D("RM"+riga+"004"+mod)-D("RM"+riga+"005"+mod)) );
				controllaUguaglianzaEIns( false , codiceCampo , "NP" , calcolato , "6343"	, d.getInf().CONFERMA );
				}//righe 06-09
			}//moduli

		//*------------------------> __RM01000100000001_______

		codiceCampo="RM01000100000001";
		// The section total adds column 006 of rows 006 to 009 over all modules, so it follows the
		// per-module loop that checks those same cells.
		calcolato=
			round( sum("RM006006")
				+ sum("RM007006")
				+ sum("RM008006")
				+ sum("RM009006") );
		controllaUguaglianzaEIns( false , codiceCampo , "NP" , calcolato , "6344"	, d.getInf().BLOCCANTE_NO_BP );

		//*-----------------------> __RM01000500000001_____

		codiceCampo="RM01000500000001";
		// Columns 005 and 006 of RM010 take the same expression, 001 − 002 + 003 − 004: one
		// through sePositivo, the other through abs of seNegativo.
		calcolato=round(
				sePositivo( D("RM01000100000001")
 							-D("RM01000200000001")
 							+D("RM01000300000001")
 							-D("RM01000400000001")) );
		controllaUguaglianzaEIns( false , codiceCampo , "NP" , calcolato , "6345"	, d.getInf().BLOCCANTE_NO_BP );

		//*-----------------------> __RM01000600000001____
		
		codiceCampo="RM01000600000001";
		calcolato=round(abs(
				seNegativo( D("RM01000100000001")
				-D("RM01000200000001")
				+D("RM01000300000001")
				-D("RM01000400000001") )) );
		controllaUguaglianzaEIns( false , codiceCampo , "NP" , calcolato , "6346"	, d.getInf().BLOCCANTE_NO_BP );
		
		for( int m=1; m<=getNumMaxMod(); m++ )
			{
			mod=Util.formNum(8,m);
			for( rigaI=11; rigaI<=12; rigaI++ )
				{
				riga=getRiga(rigaI);
				codiceCampo="RM"+riga+"002"+mod;
				// The rate in column 002 is only checked on rows holding data. It must be 8 when
				// data1MaggioreDiData2 holds for the B63 value against 31/12/2014, and 4
				// otherwise.
				if( isPresenteDatoNelRigo("RM"+riga,mod) && data1MaggioreDiData2(S("B63"), "31/12/2014") )
					{
					calcolato=8;
					controllaUguaglianzaEIns( false , codiceCampo , "NP" , calcolato,"6347"	, d.getInf().BLOCCANTE_NO_BP );
					}
					else if( isPresenteDatoNelRigo("RM"+riga,mod)  )
						{
						calcolato=4;
						controllaUguaglianzaEIns( false , codiceCampo , "NP" , calcolato,"6348"	, d.getInf().BLOCCANTE_NO_BP );			
						}

				codiceCampo="RM"+riga+"003"+mod;
				if( isPresenteDatoNelRigo("RM"+riga,mod)  )
					{
					// With rate 8 and 5000 in column 001, the expected column 003 is
					// round(5000*8/100) = 400.
					calcolato=round( D("RM"+riga+"001"+mod)*D("RM"+riga+"002"+mod)/100 );
					controllaUguaglianzaEIns( false , codiceCampo , "NP" , calcolato,"6349"	, d.getInf().CONFERMA			 );			
					}

				codiceCampo="RM"+riga+"005"+mod;
				calcolato=round( sePositivo( D("RM"+riga+"003"+mod)-D("RM"+riga+"004"+mod)) );
				controllaUguaglianzaEIns( false , codiceCampo , "NP" , calcolato,"6350"	, d.getInf().CONFERMA			 );			
				}
			}
				
		
		}

	@Override
	protected void liquidaComponente()
		{
		super.liquidaComponente();
		inizializzaVariabili();
		for( int m=1; m<=getNumMaxMod(); m++ )
			{
			mod=Util.formNum(8,m);
			//* --------------------> RIGHE (001-002-003)
			for( rigaI=1; rigaI<=3; rigaI++ )
				{
				riga=getRiga(rigaI);
				// For rows 1 to 3, columns 001 to 004 must differ from zero once the row holds
				// data. Column 004 is exempt when column 006 is present, the same condition that
				// skips the column 005 recomputation.
				codiceCampo="RM"+riga+"001"+mod;
				if( isPresenteDatoNelRigo("RM"+riga,mod)  )
					{
					calcolato=0;
					controllaCampoDiversoDa( false /*non interrompe*/, codiceCampo , "AN" , calcolato ,"6325",d.getInf().CONFERMA);
					}
				
				codiceCampo="RM"+riga+"002"+mod;
				if( isPresenteDatoNelRigo("RM"+riga,mod)	 )
					{
					calcolato=0;
					controllaCampoDiversoDa( false /*non interrompe*/, codiceCampo , "N3" , calcolato ,"6325",d.getInf().CONFERMA);
					}
				
				codiceCampo="RM"+riga+"003"+mod;
				if( isPresenteDatoNelRigo("RM"+riga,mod)	 )
					{
					calcolato=0;
					controllaCampoDiversoDa( false /*non interrompe*/, codiceCampo , "NP" , calcolato ,"6325",d.getInf().CONFERMA);
					}

				codiceCampo="RM"+riga+"004"+mod;
				if( isPresenteDatoNelRigo("RM"+riga,mod) && checkAssente(L("RM"+riga+"006"+mod)) )
					{
					calcolato=0;
					controllaCampoDiversoDa( false /*non interrompe*/, codiceCampo , "PC" , calcolato ,"6325",d.getInf().CONFERMA);
					}
				}

			codiceCampo="RM005001"+mod;
			if( isPresenteDatoNelRigo("RM005",mod)  )
				{
				calcolato=0;
				controllaCampoDiversoDa( false /*non interrompe*/, codiceCampo , "NP" , calcolato ,"6325",d.getInf().CONFERMA);
				}

			codiceCampo="RM005002"+mod;
			if( isPresenteDatoNelRigo("RM005",mod)  )
				{
				calcolato=0;
				controllaCampoDiversoDa( false /*non interrompe*/, codiceCampo , "NP" , calcolato ,"6325",d.getInf().CONFERMA);
				}

			for( rigaI=6; rigaI<=9; rigaI++ )
				{
				riga=getRiga(rigaI);
				codiceCampo="RM"+riga+"001"+mod;
				if( isPresenteDatoNelRigo("RM"+riga,mod)  )
					{
					calcolato=0;
					controllaCampoDiversoDa( false /*non interrompe*/, codiceCampo , "CF" , calcolato ,"6325",d.getInf().CONFERMA);
					}
				
				codiceCampo="RM"+riga+"002"+mod;
				if( isPresenteDatoNelRigo("RM"+riga,mod)  )
					{
					calcolato=0;
					controllaCampoDiversoDa( false /*non interrompe*/, codiceCampo , "NP" , calcolato ,"6325",d.getInf().CONFERMA);
					}

				codiceCampo="RM"+riga+"003"+mod;
				double ALIQUOTA_RN=0;
				// The rate is RN019 as a percentage of RN016. It stays 0 when RN016 is not
				// positive, which avoids dividing by zero, and it is recomputed for every row of
				// every module.
				if(D("RN01600100000001")>0)
					{
					ALIQUOTA_RN=D("RN01900100000001")/D("RN01600100000001")*100;
					}

				if( isPresenteDatoNelRigo("RM"+riga,mod) )
					{
					// The allowed range runs from max(27, rate) to max(27, rate + 10.5): a rate of
					// 24 gives 27 to 34.5, and a rate of 30 gives 30 to 40.5.
					A=max(27,ALIQUOTA_RN);
					B=max(27,ALIQUOTA_RN+10.5);
					controllaCampoInclusoNelRange(usaWarning , codiceCampo , "PC" ,"6340",d.getInf().CONFERMA,new double[]{A,B}/* min,max*/);
					}

				codiceCampo="RM"+riga+"005"+mod;
				calcolato=round(D("RM"+riga+"004"+mod));
				controllaMinoreUguale(false/*non interrompe*/, codiceCampo , "NP" , calcolato , "6342" , d.getInf().BLOCCANTE_NO_BP );
				}//for righe 06-09

			}//for moduli

		for( rigaI=11; rigaI<=12; rigaI++ )
			{
			riga=getRiga(rigaI);
			}

		super.postliquida();
		}
	}
