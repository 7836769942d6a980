/*
 * Frontespizio section that checks the pair of boxes given for national and worldwide type, as B19
 * and B20.
 */
package it.zallavo.entrate.sco.modCNM2012;

import it.zallavo.entrate.sco.generale2012.Trace;
import it.zallavo.entrate.sco.liquidatori2012.ContenutoDocumento;
import it.zallavo.entrate.sco.liquidatori2012.Sezione;

public class NazionaleMondiale extends Sezione {

    private String nazionale;
    private String mondiale;
    
    public NazionaleMondiale(Trace d, ContenutoDocumento doc, String quadro,
            String nazionale, String mondiale) {
        super(d, doc, quadro);
        this.nazionale = nazionale;
        this.mondiale = mondiale;
    }

    @Override
    protected void liquidaComponente() {
        // Reports 5719 at level BLOCCANTE_NO_BP only when both boxes read 0. Either one being set
        // passes.
        if (I(nazionale) == 0 && I(mondiale) == 0) {
            DIA(((InfCNM) d.getInf()).BLOCCANTE_NO_BP, "5719", "XXB", "", "");
        }

        
    }

}
