/*
 * Flags missing fields in the RO section. For every module counted by maxModuliDaQuadro("RO") and
 * every row 001 to 009 that exists in it, liquidaComponente issues DIA with code 1016 when field
 * 02A or field 02B is missing.
 */
package it.zallavo.entrate.sco.modUNICOSE2015;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.sco.modUNICO2016.InfUnico;

public class QuadroRO extends Quadro
	{

	@Override
	protected void liquidaComponente()
		{
		
		int numMaxMod = doc.dich.maxModuliDaQuadro("RO");
		for (int mm = 1; mm <= numMaxMod; mm++)
			{
			String nMod = Util.formNum(8, mm);
			for (int rr = 1; rr <= 9; rr++)
				{
				String nRiga = Util.formNum(3, rr);
				if (doc.dich.esisteQuadroRigaModello("RO" + nRiga + nMod))
					{
					if (!doc.dich.esisteCampo("RO"+nRiga+"02A"+nMod))
						DIA(((InfUnico) d.getInf()).CONFERMA, "1016", "RO"+nRiga+"02A"+nMod, "", "");
					if (!doc.dich.esisteCampo("RO"+nRiga+"02B"+nMod))
						DIA(((InfUnico) d.getInf()).CONFERMA, "1016", "RO"+nRiga+"02B"+nMod, "", "");
					// Column 007 is flagged only when neither 007 nor 008 is present, so either
					// one satisfies the row.
					if (	
							(!doc.dich.esisteCampo("RO"+nRiga+"007"+nMod)
							&&
							!doc.dich.esisteCampo("RO"+nRiga+"008"+nMod))
						)
						DIA(((InfUnico) d.getInf()).CONFERMA, "1016", "RO"+nRiga+"007"+nMod, "", "");
					}
				}
			}
		
		}

	public QuadroRO( Trace d, ContenutoDocumento doc, String quadroDaLiquidare )
		{
		super(d, doc, "RO" , quadroDaLiquidare );
		}
	}
