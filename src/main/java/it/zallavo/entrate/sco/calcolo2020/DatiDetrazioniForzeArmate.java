/*
 * Computes a deduction from three amounts summed over every module of quadroC, each read by a key
 * built with Util.formNum(8, m).
 */
package it.zallavo.entrate.sco.calcolo2020;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class DatiDetrazioniForzeArmate
{
	static long DETRAZIONE = 507;
	protected ContenutoDocumento documento;
	String quadroC;
	
	public DatiDetrazioniForzeArmate(ContenutoDocumento documento, String _quadroC)
	{
		this.documento = documento;
		quadroC = _quadroC;
	}			

	public long calcolaDetrazione()
	{		
		long totale1 = 0;
		long totale2 = 0;
		long totale3 = 0;
		for (int m = 1; m <= documento.getMaxModulo(quadroC); m++)
		{
			totale1 += documento.L(quadroC + "015001" + Util.formNum(8, m));
			totale2 += documento.L(quadroC + "015002" + Util.formNum(8, m));
			totale3 += documento.L(quadroC + "015003" + Util.formNum(8, m));
		}
		
		// The first two amounts count up to 507, net of the third. Example: 300, 100, 200 gives
		// 507 − 200 = 307.
		return Math.max(0, Math.min(DETRAZIONE, totale1 + totale2 + totale3) - totale3);
	}
}
