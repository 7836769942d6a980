package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ColonneSezioneTuttePresenti;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

public class SezioneCanoneRAI extends ColonneSezioneTuttePresenti
{

    protected void liquidaComponente()
    {
      super.liquidaComponente();
    }

    public SezioneCanoneRAI(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga)
    {
         // Columns 2 to 6 and column 8 must be filled in together, with blocking severity.
         super(d, doc, "RS", numMaxMod, primaRiga, ultimaRiga, new int[]{2, 3, 4, 5, 6, 8}, d.getInf().BLOCCANTE_NO_BP);
    }

}
