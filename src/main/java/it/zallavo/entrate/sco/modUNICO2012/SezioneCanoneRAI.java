package it.zallavo.entrate.sco.modUNICO2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ColonneSezioneTuttePresenti;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;

public class SezioneCanoneRAI extends ColonneSezioneTuttePresenti
{
    private String casella;

    protected void liquidaComponente()
    {
      super.liquidaComponente();
      if (casella == null)
        return;
      // With the front-page box set to 2, column 8 is required on every row filled in.
      for (int indmod = 1; indmod <= getNumMaxMod(); indmod++) {
        String modulo = Util.formNum(8, indmod);
        for (int indriga = primaRiga; indriga <= ultimaRiga; indriga++) {
          String codice = quadro + Util.formNum(3, indriga) + "008" + modulo;
          if (doc.dich.esisteQuadroRigaModello(quadro + Util.formNum(3, indriga) + modulo)
              && !doc.esisteCampo(codice) && I(casella) == 2)
            DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codice, "");
        }
      }
    }

    public SezioneCanoneRAI(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga)
    {
         // Columns 2 to 6 and column 8 must be filled in together, with blocking severity.
         super(d, doc, "RS", numMaxMod, primaRiga, ultimaRiga, new int[]{2, 3, 4, 5, 6, 8}, d.getInf().BLOCCANTE_NO_BP);
    }

    /**
     * The form with the front-page box of the fee: columns 2 to 6 go together, column 8 only when
     * the box is 2.
     */
    public SezioneCanoneRAI(Trace d, ContenutoDocumento doc, long numMaxMod, int primaRiga, int ultimaRiga, String casella)
    {
         super(d, doc, "RS", numMaxMod, primaRiga, ultimaRiga, new int[]{2, 3, 4, 5, 6}, d.getInf().BLOCCANTE_NO_BP);
         this.casella = casella;
    }

}
