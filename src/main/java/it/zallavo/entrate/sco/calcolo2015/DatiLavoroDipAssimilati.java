/*
 * Sums and tests income amounts stored in a document's quadro fields. Each method walks every
 * module of the given quadro and rows 1 to 3, or a caller-given row range for section II. A field
 * key is the quadro code, a three-character row from Util.formNum, a column code and an
 * eight-character module number. Column 001 holds an income type code, which is compared with the
 * TIPO_REDDITO constants, and column 003 holds the amount. calcTotaleRedditiBonus combines the
 * per-type totals, applying the MAX_FRONTALIERI franchise and the lsuConcorre threshold on LSU
 * income.
 */
package it.zallavo.entrate.sco.calcolo2015;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiLavoroDipAssimilati
{
	public static final int TIPO_REDDITO_PENSIONE=1;
	public static final int TIPO_REDDITO_LAVORO=2;
	public static final int TIPO_REDDITO_LSU=3;
	public static final int TIPO_REDDITO_FRONTALIERI=4;
	public static final int MAX_FRONTALIERI=6700;
	public static final int MAX_LSU=9296;
	public static final String mod1="00000001";
	public final static int				REDDITO_MAX_BONUS		= 26000;
	public final static int				REDDITO_SOGLIA_BONUS	= 24000;
	public final static int				IMPORTO_MAX_BONUS		= 640;
	
	/**
	 * Every method reads its field values from this document at call time, so totals reflect its
	 * current contents.
	 */
	private ContenutoDocumento documento;
	
	public DatiLavoroDipAssimilati(ContenutoDocumento documento)
	{
		this.documento=documento;
	}
	/**
	 * Sums column 003 of rows 1-3 in every module, whatever the type code, and returns 0 when the
	 * quadro has no modules.
	 */
	public long calcTotaleRedditiSezI(String quadroC)
	{
		long retValue=0;
		int indmod;
		int indriga;
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
		for (indmod=1; indmod<=numMaxMod; indmod++)
		{	
			for (indriga=1; indriga<=3; indriga++)
			{
				retValue+=documento.L(quadroC+Util.formNum(3,indriga)+"003"+Util.formNum(8,indmod));
			}
		}
		return retValue;
	}

	
	/**
	 * Same walk as calcTotaleRedditiSezI, but it adds column 003 only where the row's type code
	 * equals TIPO_REDDITO_PENSIONE.
	 */
	public long calcTotaleRedditiPensioni(String quadroC)
	{
		long retValue=0;
		int indmod;
		int indriga;
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
		for (indmod=1; indmod<=numMaxMod; indmod++)
		{	
			String mioModello=Util.formNum(8,indmod);
			for (indriga=1; indriga<=3; indriga++)
			{
				String miaRiga=Util.formNum(3,indriga);
				int tipoReddito = documento.I(quadroC+miaRiga+"001"+mioModello);
				if(tipoReddito == TIPO_REDDITO_PENSIONE)
				{
					retValue+=documento.L(quadroC+miaRiga+"003"+mioModello);
				}
			}
		}
		return retValue;
	}
	
	/**
	 * Counts only rows typed TIPO_REDDITO_LSU, and the total feeds lsuConcorre.
	 */
	public long calcTotaleRedditiLsu(String quadroC)
	{
		long retValue=0;
		int indmod;
		int indriga;
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
		for (indmod=1; indmod<=numMaxMod; indmod++)
		{	
			String mioModello=Util.formNum(8,indmod);
			for (indriga=1; indriga<=3; indriga++)
			{
				String miaRiga=Util.formNum(3,indriga);
				int tipoReddito = documento.I(quadroC+miaRiga+"001"+mioModello);
				if(tipoReddito == TIPO_REDDITO_LSU)
				{
					retValue+=documento.L(quadroC+miaRiga+"003"+mioModello);
				}
			}
		}
		return retValue;
	}
	
	/**
	 * Section II amounts sit in column 002, summed over rows primaRiga to ultimaRiga inclusive, so
	 * a range with primaRiga greater than ultimaRiga sums nothing.
	 */
	public long calcTotaleRedditiSezII(String quadroC, int primaRiga, int ultimaRiga)
	{
		long retValue=0;
		int indmod;
		int indriga;
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
		for (indmod=1; indmod<=numMaxMod; indmod++)
		{	
			for (indriga=primaRiga; indriga<=ultimaRiga; indriga++)
			{
				retValue+=documento.L(quadroC+Util.formNum(3,indriga)+"002"+Util.formNum(8,indmod));
			}
		}
		return retValue;
	}
	
	/**
	 * Stops at the first row typed TIPO_REDDITO_FRONTALIERI in any module, and gives false when
	 * none is found or there are no modules.
	 */
	public boolean presenzaFrontalieri(String quadroC)
	{
		int indmod;
		int indriga;
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
		for (indmod=1; indmod<=numMaxMod; indmod++)
		{
			String mioModello=Util.formNum(8,indmod);
			for (indriga=1; indriga<=3; indriga++)
			{
				String miaRiga=Util.formNum(3,indriga);
				int tipoReddito=documento.I(quadroC+miaRiga+"001"+mioModello);
				if(tipoReddito==TIPO_REDDITO_FRONTALIERI)
					{return true;}
			}
		}
		return false;
	}
	
	public long calcTotaleRedditiFrontalieri(String quadroC)
	{
		long retValue=0;
		int indmod;
		int indriga;
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
		for (indmod=1; indmod<=numMaxMod; indmod++)
		{	String modello=Util.formNum(8,indmod);
			for (indriga=1; indriga<=3; indriga++)
			{
				String quadroRiga=quadroC+Util.formNum(3,indriga);
				// The type code is read here with L rather than I, and the long still matches the
				// int constant 4.
				long tipoReddito=documento.L(quadroRiga+"001"+modello);
				if (tipoReddito==TIPO_REDDITO_FRONTALIERI)
					retValue+=documento.L(quadroRiga+"003"+modello);
			}
		}
		// Subtracts the MAX_FRONTALIERI franchise and floors the result at zero: a total of 10000
		// gives 3300, and 5000 gives 0.
		retValue=retValue-MAX_FRONTALIERI;
		if (retValue<0) retValue=0;	
		return retValue;
	}
	public boolean presenzaRedditiDaLavoro(String quadroC)
	{
		int indmod;
		int indriga;
		// The module count comes from documento.getMaxModulo, not from dich.maxModuliDaQuadro as
		// in the other methods.
		int numMaxMod = documento.getMaxModulo(quadroC);
		for (indmod=1; indmod<=numMaxMod; indmod++)
		{
			String mioModello=Util.formNum(8,indmod);
			for (indriga=1; indriga<=3; indriga++)
			{
				String miaRiga=Util.formNum(3,indriga);
				int tipoReddito=documento.I(quadroC+miaRiga+"001"+mioModello);
				// Any positive type other than pension counts, including lavoro, LSU, frontalieri
				// or another code, while rows with type 0 or a negative type are ignored.
				if(tipoReddito>0)
					if (tipoReddito!=TIPO_REDDITO_PENSIONE)
						return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the sum of lavoro and frontalieri incomes, plus the lsu income when it concurs
	 */
	public long calcTotaleRedditiBonus(String quadroC, long sommaRedditi)
	{
		// The frontalieri part is already reduced by MAX_FRONTALIERI, and LSU is added only when
		// lsuConcorre finds the remaining income large enough.
		long retValue=calcTotaleRedditiLavoro(quadroC)+calcTotaleRedditiFrontalieri(quadroC);
		long totaleRedditiLsu = calcTotaleRedditiLsu(quadroC);
		if(lsuConcorre(sommaRedditi, totaleRedditiLsu))
			retValue = retValue + totaleRedditiLsu;
		return retValue;
	}
	
	public long calcTotaleRedditiLavoro(String quadroC)
	{
		long retValue=0;
		int indmod;
		int indriga;
		int numMaxMod = documento.dich.maxModuliDaQuadro(quadroC);
		for (indmod=1; indmod<=numMaxMod; indmod++)
		{	
			String mioModello=Util.formNum(8,indmod);
			for (indriga=1; indriga<=3; indriga++)
			{
				String miaRiga=Util.formNum(3,indriga);
				int tipoReddito=documento.I(quadroC+miaRiga+"001"+mioModello);
				if(tipoReddito==TIPO_REDDITO_LAVORO)
					retValue+=documento.L(quadroC+miaRiga+"003"+mioModello);
			}
		}
		return retValue;
	}
	
	/**
	 * Tells if Lsu income should be added to bonus' income
	 */
	public boolean lsuConcorre(long sommaRedditi, long redditoLsu){
		// Strict test on income without LSU: sommaRedditi 20000 with LSU 5000 leaves 15000, which
		// exceeds 9296, so the result is true, while a remainder of exactly 9296 gives false.
		if(sommaRedditi - redditoLsu > MAX_LSU)
				return true;
		else
			return false;
	}
	
	/**
	 * Tells if Lsu income should be added to bonus' income
	 */
	public boolean lsuConcorre(long sommaRedditi, String quadroC){
		// Totals the quadro's LSU income first, then applies the same threshold test.
		return lsuConcorre(sommaRedditi, calcTotaleRedditiLsu(quadroC));
	}
	

}
