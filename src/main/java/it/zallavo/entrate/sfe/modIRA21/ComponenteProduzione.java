/*
 * Represents one row range of a section as a production component, carrying a sign flag and a
 * module code.
 */
package it.zallavo.entrate.sfe.modIRA21;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class ComponenteProduzione extends Sezione implements CostantiIRAP {
    
    protected boolean positivo;
    protected String modulo;
    
    public ComponenteProduzione(Trace d, ContenutoDocumento doc, 
                                String quadro, int primaRiga, int ultimaRiga,
                                boolean positivo, String modulo) {
        super(d, doc, quadro, primaRiga, ultimaRiga);
        this.positivo = positivo;
        this.modulo = modulo;
        this.d = d;
    }
    
    public ComponenteProduzione(Trace d, ContenutoDocumento doc, 
                                String quadro, int riga, boolean positivo, String modulo) {
        this(d, doc, quadro, riga, riga, positivo, modulo);
    }
    
    public ComponenteProduzione(Trace d, ContenutoDocumento doc, 
                                String quadro, int riga, boolean positivo) {
        // The default module code is "00000001".
        this(d, doc, quadro, riga, positivo, "00000001");
    }
    
    public long getValore() {
        // Builds the field key from the section, the last row padded to three digits, column "001"
        // and the module. For example section "IQ", row 5 and the default module give
        // "IQ00500100000001".
        return L(quadro + Util.formNum(3, ultimaRiga) + coord1 + modulo);
    }
    
    public boolean isPositivo() {
        return positivo;
    }

}
