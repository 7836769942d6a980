/*
 * Liquidates quadro DI by running the superclass calculations and component liquidation. It then
 * checks every module up to getNumMaxMod, rows 1 to 20, and requires the needed fields in each row
 * that holds data. Last, it calls the superclass postliquida step.
 */
package it.zallavo.entrate.sco.modRedditiSC2020;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.sco.modRedditiSC2020.generale.QuadroDIGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

/**
 * Il riquadro si occupa di liquidare il quadro DI
 *
 */
public class QuadroDI extends QuadroDIGenerale {

    public QuadroDI(Trace d, ContenutoDocumento doc, String quadroDaLiquidare, boolean usaWarning) {
        super(d, doc, quadroDaLiquidare, usaWarning);
        this.usaWarning = usaWarning;
    }


  /**
   * Preliquida il componente
   */
  @Override
  protected void preliquidaComponente() {
    super.preliquidaComponente();
  }

  /**
   * Permette di liquidare i campi calcolati
   */
  @Override
  protected void liquidaCalcolati() {
    super.liquidaCalcolati();
    // Calls inizializzaVariabili after the superclass computation, so liquidaComponente runs it
    // here and again after super.liquidaComponente.
    inizializzaVariabili();

  }

    @Override
    protected void liquidaComponente() {
        liquidaCalcolati();
        super.liquidaComponente();

        inizializzaVariabili();



        String mod = null;

        for (int m = 1; m <= this.getNumMaxMod(); m++) {
            // The module suffix is m formatted by Util.formNum(8, …) and is appended to every
            // field code checked in the row loop.
            mod = Util.formNum(8, m);
            // rigaI, riga and codiceCampo are inherited fields that each pass overwrites; getRiga
            // turns the row index into the code used in field names.
            for (rigaI = 1; rigaI <= 20; rigaI++) {

                riga = getRiga(rigaI);

                // Codice Ateco
                codiceCampo = "DI"+riga+"002" + mod;
                if (isPresenteDatoNelRigo("DI" + riga, mod)) { //non controllo l'ateco quando non presidiati i campi specifici
                    controllaPresenza(false, codiceCampo, "AN", d.getInf().BLOCCANTE_NO_BP);
                }

                // Ammontare
                codiceCampo = "DI"+riga+"003" + mod;
                if (isPresenteDatoNelRigo("DI" + riga, mod))
                    controllaPresenza(false, codiceCampo, "DA", d.getInf().BLOCCANTE_NO_BP);



                // Numero di addetti
                codiceCampo = "DI"+riga+"004" + mod;
                // Columns 004 and 005 are alternatives: each is required only when the other is
                // zero. When both are zero, both presence checks run, and a value in either one is
                // enough.
                if (D("DI"+riga+"005" + mod)==0 && isPresenteDatoNelRigo("DI" + riga, mod))
                    controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);

                // Incremento addetti
                codiceCampo = "DI"+riga+"005" + mod;
                if (D("DI"+riga+"004" + mod)==0 && isPresenteDatoNelRigo("DI" + riga, mod))
                    controllaPresenza(false, codiceCampo, "NP", d.getInf().BLOCCANTE_NO_BP);
            }
        }


        // Runs only after every module and row has been checked.
        super.postliquida();

    }

}
