/*
 * Reads income figures from module 1 of either the PL (balance) or the PR prospect for a given
 * column. They are summed into income totals and a reference income. A separate amount is excluded
 * from the total income unless the other income exceeds 9296.
 */
package it.zallavo.entrate.sfe.mod730.calcolo;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiProspettoLiquidazione {
	private ContenutoDocumento documento;

	public static final String mod1="00000001";

	public DatiProspettoLiquidazione(ContenutoDocumento documento) {
		super();
		this.documento = documento;
	}
	
	/**
	 * Adds rows 001 to 005 of the chosen column. Missing fields count as whatever documento.L
	 * returns for them.
	 */
	public long calcSommaRedditi(String colonna, boolean isSaldo) {
		String prospetto=(isSaldo)?"PL":"PR";
		String mod1="00000001";
		//TERRENI
		long reddTerreni=documento.L(new StringBuilder(prospetto).append("001").append(colonna).append(mod1).toString());
		//ESTIMO
		long reddEstimo=documento.L(new StringBuilder(prospetto).append("002").append(colonna).append(mod1).toString());
		//FABBRICATI
		long reddFabbricati=documento.L(new StringBuilder(prospetto).append("003").append(colonna).append(mod1).toString());
		//ALLOGGI
		long reddAlloggi=documento.L(new StringBuilder(prospetto).append("004").append(colonna).append(mod1).toString());
		//ALTRI		
		long reddAltri=documento.L(new StringBuilder(prospetto).append("005").append(colonna).append(mod1).toString());
		
		return reddTerreni+reddEstimo+reddFabbricati+reddAlloggi+reddAltri;
	}
	
	/**
	 * The regional surcharge base in row 011 plus the two flat-rate amounts in row 006. These sit
	 * in columns A01/B01 for "001" and in A02/B02 for any other column.
	 */
	public long calcRedditoRiferimento(String colonna, boolean isSaldo) {
		String prospetto=(isSaldo)?"PL":"PR";
		String mod1="00000001";
		String colCedolare21="";
		String colCedolare19="";
		if(colonna.equals("001")) {
			colCedolare21="A01";
			colCedolare19="B01";
		}else {
			colCedolare21="A02";
			colCedolare19="B02";
		}
		//ADDIZIONALE REGIONALE
		long reddAddRegionale=documento.L(new StringBuilder(prospetto).append("011").append(colonna).append(mod1).toString());
		//CEDOLARE SECCA 21
		long cedolareSecca21=documento.L(new StringBuilder(prospetto).append("006").append(colCedolare21).append(mod1).toString());
		//CEDOLARE SECCA 19
		long cedolareSecca19=documento.L(new StringBuilder(prospetto).append("006").append(colCedolare19).append(mod1).toString());
		
		return reddAddRegionale+cedolareSecca21+cedolareSecca19;
	}
	
	public boolean lsuConcorre(String colonna, boolean isSaldo, long redditoLsu) {				
		return lsuConcorre(calcSommaRedditi(colonna, isSaldo), redditoLsu);
	}
	
	private boolean lsuConcorre(long sommaRedditi, long redditoLsu) {
		// Strictly greater. For example, a sum of 12000 with 3000 excluded leaves 9000, which
		// gives false.
		if(sommaRedditi-redditoLsu>9296) 
			return true;		
		return false;
	}
	
	/**
	 * Same test, always on the PL prospect.
	 */
	public boolean lsuConcorre(String colonna, long redditoLsu) {
		return lsuConcorre(colonna, true, redditoLsu);
	}
	
	public long calcRedditoComplessivo(String colonna, boolean isSaldo, long redditoLsu) {
		long retValue;
		String prospetto=(isSaldo)?"PL":"PR";
		// Row 007 is added before the threshold test, so the test here runs on a larger sum than
		// the public lsuConcorre uses. When the test fails, the amount is subtracted.
		retValue=calcSommaRedditi(colonna, isSaldo)+documento.L(new StringBuilder(prospetto).append("007").append(colonna).append(mod1).toString());
		if(!lsuConcorre(retValue, redditoLsu))
			retValue-=redditoLsu;
		return Math.round(retValue);
	}
	
	/**
	 * True as soon as any of PR rows 001 to 057 in the column is non-zero.
	 */
	public boolean presenzaPR(String col) {
		for(int indriga=1;indriga<=57;indriga++) {
			if(documento.D(new StringBuilder("PR").append(Util.formNum(3, indriga)).append(col).append(mod1).toString())!=0)
				return true;
		}
		return false;
	}
	

}
