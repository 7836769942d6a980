/*
 * Checks that the required fields of quadro AC are filled in each module, and does nothing when
 * the quadro is absent. Row 1 is checked in every module, while rows 2 to 8 are checked only when
 * that row exists in the module. Missing fields raise 1016, and a row-2 column-1 value whose first
 * four characters are not a known cadastral code raises 1097. Severity differs by column: some
 * gaps block the return and others only ask for confirmation.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.ComuniProvincia;
import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Quadro;

/**
	Liquidatore del Documento Quadro AC
*/
public class QuadroAC extends Quadro
{

    public QuadroAC(Trace d, ContenutoDocumento doc, String quadroDaLiquidare)
    {
        super(d, doc, "AC", quadroDaLiquidare);
    }


    protected void liquidaComponente()
    {
      if (doc.dich.esisteQuadro(quadro))
      {
       for (int indmod = 1; indmod <= getNumMaxMod(); indmod++)
		{
		  String modulo = Util.formNum(8, indmod);

		//AC001
          if ((!doc.dich.esisteCampo("AC001001"+ modulo)) || (S("AC001001"+ modulo).equals("00000000000")))
              DIA(d.getInf().BLOCCANTE_NO_BP, "1016","AC001001"+ modulo,"");

		  // Columns 002 to 005 of row 1 only ask for confirmation when missing, unlike column 001.
		  for (int i = 2; i<= 5; i++)
		  {
			 if (!doc.dich.esisteCampo("AC00100" + i + modulo))
			    DIA(d.getInf().CONFERMA, "1016", "AC00100" + i + modulo,"");
		  }
		//AC002
		if (doc.dich.esisteQuadroRigaModello("AC", "002",modulo))
		{
		   String codice = "AC002001"+ modulo;

          // The checks are chained with else-if so at most one diagnostic is raised for the field.
          // The length test comes before substring(0, 4), so a value shorter than four characters
          // gets 1097 instead of throwing.
          if (!doc.esisteCampo(codice))
              DIA(d.getInf().BLOCCANTE_NO_BP, "1016", restituisciCodiceCampo(codice), "");
          else if (S(codice).length() < 4)
              DIA(d.getInf().BLOCCANTE_NO_BP, "1097", restituisciCodiceCampo(codice), S(codice));
          else if (!ComuniProvincia.esisteCodCat(S(codice).substring(0, 4)))
              DIA(d.getInf().BLOCCANTE_NO_BP, "1097", restituisciCodiceCampo(codice), S(codice));

		  for (int i = 2; i<= 5; i++)
		  {
			// Column 004 of row 2 is skipped, so it may be left empty.
			if ( i != 4)
		  	{
			   if (!doc.dich.esisteCampo("AC00200" + i + modulo))
			       DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "AC00200" + i + modulo,"");
			}
		  }
         // Column A06 of row 2 passes the literal 4 as its severity instead of a d.getInf()
         // constant.
         if (!doc.dich.esisteCampo("AC002A06" + modulo))
            DIA(4, "1016", "AC002A06" + modulo,"");
		}

		//AC003
		if (doc.dich.esisteQuadroRigaModello("AC", "003",modulo))
		{
		  for (int i = 1; i<= 3; i++)
		  {
		       if ((!doc.dich.esisteCampo("AC00300" + i + modulo)))
				DIA(d.getInf().BLOCCANTE_NO_BP, "1016", "AC00300" + i + modulo,"");
		  }
		}

       for (int indriga = 4; indriga <= 8; indriga++)
		{
          String riga = Util.formNum(3, indriga);

		if (doc.dich.esisteQuadroRigaModello("AC", riga,modulo))
		{
           // Column 001 is required only when column 011 is also missing, so a row with only
           // column 011 filled passes. A missing or eleven-zero column 001 together with a missing
           // 011 blocks the return.
           if ((!doc.dich.esisteCampo("AC", riga, "001", modulo) || S("AC"+riga+"001"+modulo).equals("00000000000"))&&(!doc.dich.esisteCampo("AC", riga, "011", modulo)))
		   DIA(d.getInf().BLOCCANTE_NO_BP, "1016","AC"+riga+"001"+modulo,"");

           if ((!doc.dich.esisteCampo("AC", riga, "002", modulo)))
               DIA(d.getInf().CONFERMA, "1016","AC"+riga+"002"+modulo,"");
           if ((!doc.dich.esisteCampo("AC", riga, "012", modulo)))
               DIA(d.getInf().CONFERMA, "1016","AC"+riga+"012"+modulo,"");
		}
		}
		}
      }
	}
}
