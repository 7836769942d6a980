/*
 * Validates the NR section by field presence and cross-field rules, reporting each problem through
 * DIA with a severity and a numeric code; no values are computed. liquidaComponente checks rows
 * 001 to 027 on the first module. It then visits every module up to getNumMaxMod for rows 028 and
 * 029, and calls controllaCongruenzaCFDatiAnagrafici for each module that has row 028. That helper
 * builds a CF from row 028 columns and turns its return code into warnings. Many requirements
 * depend on what L gives for row 001 column 7.
 */
package it.zallavo.entrate.sco.modRPF2019.integrale;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.liquidatori.v4.Quadro;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroNR extends Quadro 
{
	@Override
	protected void liquidaComponente()
	{
		int c,m;
		String codice,modello;
		
		// Sez I

		String riga = "001";
		// 1
		codice = quadro + riga + Util.formNum(3,1) + Util.formNum(8,1);
		// Each code here is built from quadro, row, column and a module suffix formed from 1, as
		// the literal "NR028001" plus module shows for row 028. So rows 001 to 027 are checked on
		// the first module only.
		if (! (doc.esisteCampo(codice)))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");						
		}
		// 2
		codice = quadro + riga + Util.formNum(3,2) + Util.formNum(8,1);
		// Column 2 becomes required only when L gives 2 for column 1.
		if ((L(quadro + riga + Util.formNum(3,1) + Util.formNum(8,1))==2) && (! (doc.esisteCampo(codice))))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");						
		}
		// When L gives 0 for row 001 column 7, columns 3 and 4 are required and at least one of
		// columns 5 and 6 must exist. The same switch guards rows 002, 005 and 008 to 027 below.
		if (L(quadro + riga + Util.formNum(3,7) + Util.formNum(8,1))==0)
		{
			// 3 4
			for (c=3;c<=4;c++)
			{
				codice = quadro + riga + Util.formNum(3,c) + Util.formNum(8,1);
				if (! (doc.esisteCampo(codice)))
				{
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}					
			}
			// 5
			codice = quadro + riga + Util.formNum(3,5) + Util.formNum(8,1);
			if (! ((doc.esisteCampo(codice))) && ((! (doc.esisteCampo(quadro + riga + Util.formNum(3,6) + Util.formNum(8,1))))))
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			}
		}
			
		// 3
		codice = quadro + riga + Util.formNum(3,3) + Util.formNum(8,1);
		// A present column 3 below 2017 is reported at CONFERMA level with its value.
		if ((doc.esisteCampo(codice)) && (L(codice)<2017))
		{
			DIA(d.getInf().CONFERMA, "1012",codice,S(codice)); 
		}
		// 4
		codice = quadro + riga + Util.formNum(3,4) + Util.formNum(8,1);
		// Column 4 is compared with column 3 minus 2. With column 3 at 2018, a column 4 of 2015 is
		// reported and 2016 is not.
		if ((doc.esisteCampo(codice)) && (L(codice)<(L(quadro + riga + Util.formNum(3,3) + Util.formNum(8,1))-2)))
		{
			DIA(d.getInf().CONFERMA, "1012",codice,S(codice)); 
		}
		// 5
		codice = quadro + riga + Util.formNum(3,5) + Util.formNum(8,1);
		// Columns 5 and 6 exclude each other. With the switch at 0, the earlier check also needs
		// one of them, so exactly one is allowed.
		if ((doc.esisteCampo(codice)) && (doc.esisteCampo(quadro + riga + Util.formNum(3,6) + Util.formNum(8,1))))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP, "4011", codice,S(codice));
		}

		riga = "002";
		// 1
		if (L(quadro + ("001") + Util.formNum(3, 7) + Util.formNum(8, 1)) == 0)
		{
			codice = quadro + riga + Util.formNum(3,1) + Util.formNum(8,1);
			// Row 002 needs column 1 or column 2, and the check after this one forbids both.
			if ((! (doc.esisteCampo(codice))) && ((! (doc.esisteCampo(quadro + riga + Util.formNum(3,2) + Util.formNum(8,1))))))
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, S(codice));
			}
		}
		codice = quadro + riga + Util.formNum(3,1) + Util.formNum(8,1);
		if ((doc.esisteCampo(codice)) && (doc.esisteCampo(quadro + riga + Util.formNum(3,2) + Util.formNum(8,1))))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"4011",codice,S(codice)); 
		}
				
		riga = "003";
		// Rows 003 and 004 may not both be present.
		if (doc.esisteQuadroRiga(quadro, riga) && doc.esisteQuadroRiga(quadro, "004"))
		{
			DIA(d.getInf().BLOCCANTE_NO_BP,"4012",codice,""); 
		}
		// 1
		for (c=3;c<=4;c++)
		{
			// Rows 003 and 004 follow one rule set. Columns 1 and 2 exclude each other. Columns 3
			// and 4 are forbidden when both 1 and 2 are absent, and required otherwise. Column 5
			// is required when column 2 exists and forbidden when it does not.
			riga = Util.formNum(3,c);
			// 2
			codice = quadro + riga + Util.formNum(3,1) + Util.formNum(8,1);
			if ((doc.esisteCampo(codice)) && (doc.esisteCampo(quadro + riga + Util.formNum(3,2) + Util.formNum(8,1))))
			{
				DIA(d.getInf().BLOCCANTE_NO_BP,"4011",codice,S(codice)); 
			}
			if (! ((doc.esisteCampo(codice))) && ((! (doc.esisteCampo(quadro + riga + Util.formNum(3,2) + Util.formNum(8,1))))))
			{
				// 3
				codice = quadro + riga + Util.formNum(3,3) + Util.formNum(8,1);
				if (doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "4013", codice, S(codice));
				// 4
				codice = quadro + riga + Util.formNum(3,4) + Util.formNum(8,1);
				if (doc.esisteCampo(codice)) DIA(d.getInf().BLOCCANTE_NO_BP, "4013", codice, S(codice));
			}
			else
			{
				// 3
				codice = quadro + riga + Util.formNum(3,3) + Util.formNum(8,1);
				if (! (doc.esisteCampo(codice))) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				// 4
				codice = quadro + riga + Util.formNum(3,4) + Util.formNum(8,1);
				if (! (doc.esisteCampo(codice))) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			}
			// 5
			if ((doc.esisteCampo(quadro + riga + Util.formNum(3,2) + Util.formNum(8,1))))
			{
				codice = quadro + riga + Util.formNum(3,5) + Util.formNum(8,1);
				if (! ((doc.esisteCampo(codice)))) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			}
			else
			{
				codice = quadro + riga + Util.formNum(3,5) + Util.formNum(8,1);
				if ((doc.esisteCampo(codice))) DIA(d.getInf().BLOCCANTE_NO_BP, "4014", codice, S(codice));
			}
		}
		
		// 5
		if (L(quadro + ("001") + Util.formNum(3, 7) + Util.formNum(8, 1)) == 0)
		{
			riga = "005";
			codice = quadro + riga + Util.formNum(3,1) + Util.formNum(8,1);
			if (! (doc.esisteCampo(codice)))
			{
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
			}
		}
		// 6
		for (c=8;c<=27;c++)
		{
			riga = Util.formNum(3,c);
			// Rows 008 to 027 are checked only while the row 001 column 7 switch is 0. Each such
			// row needs exactly one of columns 1 and 2.
			if (L(quadro + ("001") + Util.formNum(3, 7) + Util.formNum(8, 1)) == 0)
			{
				codice = quadro + riga + Util.formNum(3,1) + Util.formNum(8,1);
				if ((! (doc.esisteCampo(codice))) && ((! (doc.esisteCampo(quadro + riga + Util.formNum(3,2) + Util.formNum(8,1))))))
				{
					DIA(d.getInf().BLOCCANTE_NO_BP, "4015", codice, "");
				}
				if ((doc.esisteCampo(codice)) && (doc.esisteCampo(quadro + riga + Util.formNum(3,2) + Util.formNum(8,1))))
				{
					DIA(d.getInf().BLOCCANTE_NO_BP,"4011",codice,S(codice)); 
				}
			}
		}

		
		// Module m gives the suffix formNum(8, m), so rows 028 and 029 are checked separately in
		// every module.
		for (m=1;m<=getNumMaxMod();m++)
		{
			modello = Util.formNum(8, m);
			
			// 7
			riga = "028";
			if (doc.dich.esisteQuadroRigaModello(quadro, riga, modello)) 
			{
				for (c=1;c<=7;c++)
				{
					// Column 5 is left out, so row 028 requires columns 1 to 4, 6 and 7.
					if (c!=5)
					{
						codice = quadro + riga + Util.formNum(3,c) + modello;
						if (! (doc.esisteCampo(codice))) DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");						
					}
				}
				
				// 8
				controllaCongruenzaCFDatiAnagrafici(modello);				
			}
			riga = "029";
			// Row 029 is checked in the same module as row 028 and its column 8.
			if (doc.dich.esisteQuadroRigaModello(quadro, "028", modello) && (L(quadro + "028008" + modello)==0))
			{
				// Row 029 column 1 is required only in modules that have row 028 and whose row 028
				// column 8 gives 0 from L.
				codice = quadro + riga + Util.formNum(3,1) + modello;
				if (! (doc.esisteCampo(codice)))
				{
					DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
				}
			}
		}
	}

	/**
	 * Fixes the quadro code to "NR" and passes doc and quadroDaLiquidare on to Quadro.
	 */
	public QuadroNR(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
	{
		super(d, doc, "NR", quadroDaLiquidare);
	}
	
	/**
	 * Returns without any report if a needed substring or number cannot be taken. Otherwise CF
	 * return codes 5, 6 and 7 each raise a warning on the related column, and codes 10 and 11 do
	 * so only when ASSISTENZA is set.
	 */
	private void controllaCongruenzaCFDatiAnagrafici(String modulo)
	{
		String sesso = "M";
		CF c;
		try
		{
			// Characters 9 and 10 of column 1 are parsed as a number, and a value above 40 sets
			// sesso to "F". For example, "45" gives "F" and "12" keeps "M".
			if (Integer.parseInt(S("NR028001" + modulo).substring(9, 11)) > 40) sesso = "F";

			// Column 6 is parsed as ddMMyyyy, for example "15031980" gives day 15, month 3, year
			// "1980"; a shorter or non-numeric code or date skips the check.
			c = new CF(S("NR028001" + modulo), S("NR028002" + modulo), S("NR028003" + modulo), S("NR028006" + modulo).substring(4,8), Integer.parseInt(S("NR028006" + modulo).substring(2, 4)), Integer.parseInt(S("NR028006" + modulo).substring(0, 2)), sesso, S("NR028004" + modulo), S("NR028005" + modulo));
		}
		catch (IndexOutOfBoundsException | NumberFormatException e)
		{
			// Only index and number-format errors are caught here; any other exception propagates.
			return;
		}
		
		// Codes 5 and 6 are reported against column 2, and code 7 against column 6.
		if (c.getCfCodiceRitorno() == 5) 
		{
			DIA(d.getInf().WARNING_CONTROLLI, "1385","NR028002" + modulo, "","");			
		}
						
		if (c.getCfCodiceRitorno() == 6) 
		{
			DIA(d.getInf().WARNING_CONTROLLI, "1383","NR028002" + modulo, "","");
		}
			
		if (c.getCfCodiceRitorno() == 7) 
		{
			DIA(d.getInf().WARNING_CONTROLLI, "1384","NR028006" + modulo, "","");
		}

		// Codes 10 and 11, reported against columns 4 and 5, produce nothing unless ASSISTENZA is
		// true.
		if (d.getInf().ASSISTENZA==true)
		{
			if (c.getCfCodiceRitorno() == 10) 
			{
				DIA(d.getInf().WARNING_CONTROLLI, "1386","NR028004" + modulo, "","");
			}
			if (c.getCfCodiceRitorno() == 11) 
			{
				DIA(d.getInf().WARNING_CONTROLLI, "1387","NR028005" + modulo, "","");
			}		
		}

	}	

}
