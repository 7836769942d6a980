/*
 * Checks the RS rows from primaRiga to ultimaRiga in every module. preliquidaComponente first
 * clears column 10 of each row so that liquidaComponente can write it afresh. Every row that
 * exists must have a non-zero column 2 and a column 3, and column 5 cannot go with a column 1 of 1
 * or 2. When crediti is set, a column 1 of 3 or 4 excludes columns 6 to 10. Columns 8 and 9 are
 * also bounded by running totals, and column 10 is derived as 6 + 7 - 8 - 9.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class SezioneCFC extends Sezione
{

    /**
     * The first constructor sets crediti to true; only the second can turn off the column 6 to 10
     * checks.
     */
    private boolean crediti;

    protected void liquidaComponente()
    {
                // calcolato is shared across rows and modules but is reassigned before each use,
                // so no total carries over between rows.
                double calcolato=0;
        for (int ind=1;ind<=getNumMaxMod();ind++)
        {
                    String modulo=Util.formNum(8,ind);
                                // Rows absent from a module are skipped entirely, so only rows
                                // that were filled in are checked.
                                for (int riga=primaRiga;riga<=ultimaRiga;riga++)
                        if(doc.dich.esisteQuadroRigaModello(quadro+Util.formNum(3,riga)+modulo))
                            {
                                // Column 2 fails when it is missing or when its value is the
                                // string of eleven zeros.
                                String riga_att=Util.formNum(3,riga);
                                // Colonna 2 obbligatoria e non nulla
                                if(!doc.dich.esisteCampo(quadro+riga_att+"002"+modulo)||(S(quadro+riga_att+"002"+modulo).equals("00000000000")))
                        DIA(d.getInf().CONFERMA,"1016",quadro+riga_att+"002"+modulo,"");
                          // Colonna 3 obbligatoria
                          if(!doc.dich.esisteCampo(quadro+riga_att+"003"+modulo))
                          DIA(d.getInf().CONFERMA,"1016",quadro+riga_att+"003"+modulo,"");
                          // La colonna 1 non può avere i valori 1 o 2 se è compilata la colonna 5
                          if(((L(quadro+riga_att+"001"+modulo)==1)||(L(quadro+riga_att+"001"+modulo)==2))&&doc.dich.esisteCampo(quadro+riga_att+"005"+modulo))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "4345", quadro+riga_att+"005"+modulo, "");
                          // Without crediti, only the column 2, column 3 and column 5 checks run.
                          if(crediti)
                          {
                                // Con il valore 3 o 4 nella colonna 1 le colonne da 6 a 10 non vanno compilate
                          if(((L(quadro+riga_att+"001"+modulo)==3)||(L(quadro+riga_att+"001"+modulo)==4))&&(doc.dich.esisteCampo(quadro+riga_att+"006"+modulo)||doc.dich.esisteCampo(quadro+riga_att+"007"+modulo)||doc.dich.esisteCampo(quadro+riga_att+"008"+modulo)||doc.dich.esisteCampo(quadro+riga_att+"009"+modulo)||doc.dich.esisteCampo(quadro+riga_att+"010"+modulo)))
                            DIA(d.getInf().BLOCCANTE_NO_BP, "5001", quadro+riga_att+"001"+modulo, "");
                                // Colonna 8 <= colonna 6
                                String codice=quadro+riga_att+"008"+modulo;
                                // Worked case: column 6 = 1000, column 7 = 200, column 8 = 300.
                                // Column 8 stays within 1000, so no diagnostic.
                                calcolato=D(quadro+riga_att+"006"+modulo);
                                if(D(codice)>calcolato)
                                  DIA(d.getInf().CONFERMA,"1027",codice,S(codice),calcolato);
                                // Colonna 9 <= colonna 6 + colonna 7 - colonna 8
                                codice=quadro+riga_att+"009"+modulo;
                                // Continuing the example, the limit is 1000 + 200 - 300 = 900; a
                                // column 9 of 400 passes.
                                calcolato=D(quadro+riga_att+"006"+modulo)+D(quadro+riga_att+"007"+modulo)-D(quadro+riga_att+"008"+modulo);
                                if(D(codice)>calcolato)
                                  DIA(d.getInf().CONFERMA,"1027",codice,S(codice),calcolato);
                                // Colonna 10 = colonna 6 + colonna 7 - colonna 8 - colonna 9
                                codice=quadro+riga_att+"010"+modulo;
                                // This reuses the value from the column 9 limit, so subtracting
                                // column 9 gives column 10; in the example, 900 - 400 = 500.
                                calcolato-=D(quadro+riga_att+"009"+modulo);
                                // The derived value is inserted first and compared right after, so
                                // 1018 reflects column 10 as it stands once the insertion is done.
                                inserisciCampo(codice,calcolato);
                                if(D(codice)!=calcolato)
                                  DIA(d.getInf().CONFERMA,"1018",codice,S(codice),calcolato);
                          }
                          }
                }

            }

    /**
     * Delegates with crediti set to true.
     */
    public SezioneCFC(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga)
    {
                this(d,doc,numMaxMod,primaRiga,ultimaRiga,true);
            }

    public SezioneCFC(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga, boolean crediti)
    {
        super(d, doc, "RS", numMaxMod, primaRiga, ultimaRiga);
        this.crediti=crediti;
    }

        protected void preliquidaComponente()
    {
                 // Column 10 keys here have no module part, unlike those in liquidaComponente, and
                 // are cleared for every row before the checks run.
                 for (int riga=primaRiga;riga<=ultimaRiga;riga++)
                    doc.dich.eliminaQuadroRigaColonna(quadro+Util.formNum(3,riga)+"010");
    }

}
