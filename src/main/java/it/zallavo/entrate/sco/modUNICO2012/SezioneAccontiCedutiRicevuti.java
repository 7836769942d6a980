/*
 * Checks the rows of a multi-module section, starting with the superclass checks built from
 * columns 1 to 4. For every module and row, a date in column 3 must fall between data_inizio and
 * data_fine; otherwise the blocking diagnostic 4525 is raised. With trasparenza, column 1 must be
 * purely numeric when column 2 is 1; otherwise diagnostic 5552 is raised.
 */
package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ColonneSezioneTuttePresenti;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

public class SezioneAccontiCedutiRicevuti extends ColonneSezioneTuttePresenti
{

        /**
         * The two dates bound the date check; trasparenza turns on the column 1/column 2 rule.
         */
        private String data_inizio,data_fine;
        private boolean trasparenza;

        protected void liquidaComponente()
    {
         // Effettuo innanzitutto i controlli previsti dalla superclasse
                 super.liquidaComponente();
                 // The outer loop runs over modules from 1 and the inner loop over rows
                 // primaRiga..ultimaRiga, both bounds included.
                 for (int ind=1;ind<=getNumMaxMod();ind++)
                    for (int riga=primaRiga;riga<=ultimaRiga;riga++)
                    {
                            // Only a column 3 that is present is checked; an empty date raises no
                            // 4525.
                            String codice=quadro+Util.formNum(3,riga)+"003"+Util.formNum(8,ind);
                            // Data compresa tra quella di inizio e di fine
                            if((doc.dich.esisteCampo(codice))&&!Util.isData1compresatraData2eData3(S(codice),data_inizio,data_fine))
                               DIA(d.getInf().BLOCCANTE_NO_BP,"4525",codice,S(codice));
                            // Con trasparenza, il codice fiscale deve essere numerico se la colonna 2 vale 1
                            if(trasparenza)
                            {
                              String codiceCF=quadro+Util.formNum(3,riga)+"001"+Util.formNum(8,ind);
                              // The numeric rule applies only when column 2 equals exactly 1; any
                              // other value skips it.
                              int trasp=I(quadro+Util.formNum(3,riga)+"002"+Util.formNum(8,ind));
                              if(trasp==1)
                                if(!Util.isNumericoAssoluto(S(codiceCF)))
                                  DIA(d.getInf().CONFERMA,"5552",codiceCF,S(codiceCF));
                            }
                    }
    }

        public SezioneAccontiCedutiRicevuti(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String data_inizio, String data_fine, boolean trasparenza)
        {
                // Columns 1 to 4 and the value 14 go to ColonneSezioneTuttePresenti, which runs
                // its own checks before this class's.
                super(d, doc, quadro, numMaxMod, primaRiga, ultimaRiga, new int[]{1, 2, 3, 4}, 14);
        this.data_inizio=data_inizio;
        this.data_fine=data_fine;
        this.trasparenza=trasparenza;
        }

        public SezioneAccontiCedutiRicevuti(Trace d, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga, String data_inizio, String data_fine)
        {
           // Without the flag, trasparenza is false and only the date check runs.
           this(d,doc,quadro,numMaxMod,primaRiga,ultimaRiga,data_inizio,data_fine,false);
        }

}
