/*
 * Checks and recomputes the TR section. Row 1 is a single entry, checked against RF or RG data
 * when its column 1 is nonzero. Row 2 repeats across modules 1 to getNumMaxMod. Row 3 stores the
 * totals of columns 1 and 2 over rows 1 and 2. Rows 4 and 5 are checked per module: column 2 of
 * each is capped by a row 3 total, and each later column is capped by the one before it.
 */
package it.zallavo.entrate.sco.modUNICO2016;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroTR extends Quadro {

	public QuadroTR( Trace d, ContenutoDocumento doc, String quadroDaLiquidare )
	{
		super( d, doc, "TR", quadroDaLiquidare );
	}

	@Override
	protected void preliquidaComponente( ) {}

	@Override
	protected void liquidaComponente( )
	{
		String nMod="";
		long calcolato=0;
		String codice = "";
				
		codice = "TR00100100000001";
		// Skipped when column 1 is zero; otherwise it is checked against the 36 RF031 columns.
		if( L( codice )!=0 ) controllaPlusvalenzaUnitaria( codice, 36, "RF031" );
		
		// Column 2 of row 1 may not exceed its column 1.
		controllaMinoreUguale( "TR00100200000001", D("TR00100100000001"), d.getInf().BLOCCANTE_NO_BP  );

		String codicePlusvalenzaUnitaria="", codiceFiscale="";
		for( int indmod=1; indmod<=getNumMaxMod(); indmod++ )
		{
			nMod = Util.formNum( 8, indmod );
			// Built without the module suffix, because the helper takes nMod separately.
			codicePlusvalenzaUnitaria = "TR002"+"001";
			codiceFiscale = "TR002"+"003";
			controllaCampoObbligatorioSePresenteDatoNelRigo( codicePlusvalenzaUnitaria, "TR002", nMod );
			controllaMinoreUguale( "TR002"+"002"+nMod, D( "TR002"+"001"+nMod ), d.getInf().BLOCCANTE_NO_BP  );
			controllaCampoObbligatorioSePresenteDatoNelRigo( codiceFiscale, "TR002", nMod );
		}
		
		codice = "TR00300100000001";
		// Example: row 1 column 1 = 100 plus module values 50 and 30 gives 180.
		calcolato = L( "TR00100100000001" )+sommaCampoPerTuttiIModuli( "TR002"+"001" );
		// The computed total is written first; the stored field is then compared with it at level
		// BLOCCANTE_NO_BP.
		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );

		codice = "TR00300200000001";
		calcolato = L( "TR00100200000001" )+sommaCampoPerTuttiIModuli( "TR002"+"002" );
		inserisciCampo( codice, calcolato );
		controllaUguaglianza( codice, calcolato, d.getInf().BLOCCANTE_NO_BP );

		for( int indmod=1; indmod<=getNumMaxMod(); indmod++ )
		{
			nMod = Util.formNum( 8, indmod );
			controllaCampoObbligatorioSeEsisteAltroCampo( "TR004"+"001"+nMod, "TR004"+"002"+nMod );
			// Row 4 is capped by row 3 column 2, while row 5 below is capped by row 3 column 1.
			controllaMinoreUguale( "TR004"+"002"+nMod, D( "TR00300200000001" ), d.getInf().BLOCCANTE_NO_BP );
			controllaMinoreUguale( "TR004"+"003"+nMod, D( "TR004"+"002"+nMod ), d.getInf().BLOCCANTE_NO_BP );
		}
		
		for( int indmod=1; indmod<=getNumMaxMod(); indmod++ )
		{
			nMod = Util.formNum( 8, indmod );
			controllaCampoObbligatorioSeEsisteAltroCampo( "TR005"+"001"+nMod, "TR005"+"002"+nMod );
			controllaMinoreUguale( "TR005"+"002"+nMod, D( "TR00300100000001" ), d.getInf().BLOCCANTE_NO_BP );
			controllaMinoreUguale( "TR005"+"003"+nMod, D( "TR005"+"002"+nMod ), d.getInf().BLOCCANTE_NO_BP );
			controllaMinoreUguale( "TR005"+"004"+nMod, D( "TR005"+"003"+nMod ), d.getInf().BLOCCANTE_NO_BP );
		}
	}
	
	/**
	 * With RF present, it reads nColonna_totale/2 code/amount pairs: odd columns hold codes and
	 * even columns hold amounts. For 36 columns that is 18 pairs, the first being 001/002 and the
	 * last 035/036. Amounts whose code is 39 are summed. With RJ also present, RJ009 column 1 is
	 * added and the field is checked under 5912, and then again under 5913 with the same sum.
	 * Without RF, RG010 column 5 is the reference (5914); with neither quadro, no check runs.
	 */
	private void controllaPlusvalenzaUnitaria( String codiceCampo, int nColonna_totale, String codiceRiga )
	{
		String codice="", importo="";
		double calcolato=0;

		if( doc.esisteQuadro( "RF" ) )
		{
			/* somma gli importi delle coppie codice/importo con codice 39 */
			for( int i=1; i<=nColonna_totale/2; i++ )
			{
				importo = codiceRiga+Util.formNum( 3, 2*i )+"00000001";
				codice = codiceRiga+Util.formNum( 3, (2*i)-1 )+"00000001";
				if( L( codice )==39 )
					calcolato+= D( importo );
			}
			
			if( doc.esisteQuadro( "RJ" ) )
			{
				calcolato += L( "RJ00900100000001" );
				controllaUguaglianza( codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP , "5912" );
			}
			controllaUguaglianza( codiceCampo, calcolato, d.getInf().BLOCCANTE_NO_BP , "5913" );
		}
		else if( doc.esisteQuadro( "RG" ) )
			controllaUguaglianza( codiceCampo, L( "RG01000500000001" ), d.getInf().BLOCCANTE_NO_BP , "5914" );
	}
	
	/**
	 * Adds the field over modules 1 to getNumMaxMod; with no modules the result is 0.
	 */
	private long sommaCampoPerTuttiIModuli( String codiceCampo )
	{
		String nMod="";
		long somma=0;
		for( int indmod=1; indmod<=getNumMaxMod(); indmod++ )
		{
			nMod = Util.formNum( 8, indmod );
			somma = somma+L( codiceCampo+nMod );
		}
		return somma;
	}
	
	/**
	 * Only a strictly positive check field makes the other field required.
	 */
	private void controllaCampoObbligatorioSeEsisteAltroCampo( String codiceCampo, String codiceCampoCheck )
	{
		if( L( codiceCampoCheck )>0 ) controllaCampoObbligatorio( codiceCampo );
	}
}
