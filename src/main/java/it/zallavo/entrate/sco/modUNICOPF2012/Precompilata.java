/*
 * Decides whether a Dichiarazione qualifies as a mini model. It scans column 002 of the RA and RB
 * rows in every module, then checks for RP rows 004 or 005 and for a CR quadro. The first
 * disqualifying finding returns false.
 */
package it.zallavo.entrate.sco.modUNICOPF2012;

import it.zallavo.entrate.sco.generale2012.Dichiarazione;
import it.zallavo.entrate.sco.generale2012.Util;

public class Precompilata
{
    Dichiarazione dich;

    public Precompilata(Dichiarazione _dich)
    {
        dich=_dich;
    }
    public boolean isMini()
    {
        //RA002
        for (int m=1;m<=dich.maxModuliDaQuadro("RA");m++)
        {
            for (int r=1;r<=10;r++)
            {
                // Each code joins the quadro letters, the row number formatted by Util.formNum
                // with 3, column "002" and the module number formatted with 8.
                String codice="RA" + Util.formNum(3,r)+"002"+Util.formNum(8,m);

                // Only 0, 1, 3 or 4 pass in RA rows 1 to 10. A non-numeric value makes parseInt
                // throw NumberFormatException, so isMini ends without a result.
                if ( Integer.parseInt(dich.prendiValoreCampo(codice))!=0 &&
                     Integer.parseInt(dich.prendiValoreCampo(codice))!=1 &&
                     Integer.parseInt(dich.prendiValoreCampo(codice))!=3 &&
                     Integer.parseInt(dich.prendiValoreCampo(codice))!=4)
                {
                    return false;      //no MiniModello
                }
            }
        }
        //RB002
        for (int m=1;m<=dich.maxModuliDaQuadro("RB");m++)
        {
            for (int r=1;r<=6;r++)
            {
                String codice="RB" + Util.formNum(3,r)+"002"+Util.formNum(8,m);

                // RB works the other way round: 6, 8, 14 or 15 in rows 1 to 6 disqualify, and any
                // other value passes.
                if ( Integer.parseInt(dich.prendiValoreCampo(codice))==6||
                     Integer.parseInt(dich.prendiValoreCampo(codice))==8||
                     Integer.parseInt(dich.prendiValoreCampo(codice))==14||
                     Integer.parseInt(dich.prendiValoreCampo(codice))==15)
                {
                    return false;      //no MiniModello
                }
            }
        }
        //RP
        if (  dich.esisteQuadroRiga("RP","004")||
              dich.esisteQuadroRiga("RP","005"))
        {
            return false;      //no MiniModello
        }

        //CR
        if (dich.esisteQuadro("CR"))
        {
            return false;      //no MiniModello
        }
        
    return true;    //sono MiniModello ufficiale
    }

    public Dichiarazione getDichiarazione()
    {
        return dich;
    }
    public void setDichiarazione(Dichiarazione dich) {
        this.dich = dich;
    }
}
