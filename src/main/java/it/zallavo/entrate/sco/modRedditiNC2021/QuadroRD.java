/*
 * Liquidates quadro RD by reusing QuadroRDGenerale and adding no checks of its own. It only fixes
 * the order of steps: derived values, then the generic liquidation, then a reset of the working
 * variables, then the parent's postliquida.
 */
package it.zallavo.entrate.sco.modRedditiNC2021;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.sco.modRedditiNC2020.generale.QuadroRDGenerale;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;

public class QuadroRD extends QuadroRDGenerale {

    public QuadroRD(Trace d, ContenutoDocumento doc,String quadroDaLiquidare, boolean usaWarning)
    {
        super(d,doc,quadroDaLiquidare,usaWarning);
        this.usaWarning =usaWarning;

    }

    @Override
    protected void preliquidaComponente() {
        super.preliquidaComponente();

    }

    @Override
    protected void liquidaCalcolati()
    {

        super.liquidaCalcolati();

        inizializzaVariabili();


    }

    @Override
    protected void liquidaComponente() {

        liquidaCalcolati();

        super.liquidaComponente();

        // The reset happens before postliquida, so postliquida runs with cleared working
        // variables.
        inizializzaVariabili();
        
        super.postliquida();

    }

    
}
