/*
 * Requires columns 001 and 002, read as long values, to be either both zero or both nonzero on
 * every row from primaRiga to ultimaRiga in every module up to getNumMaxMod().
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class SezioneComuneAquila extends Sezione {


    public SezioneComuneAquila(Trace trace, ContenutoDocumento doc, String quadro, long numMaxMod, int primaRiga, int ultimaRiga) {
        super(trace, doc, quadro, numMaxMod, primaRiga, ultimaRiga);
    }

    @Override
    protected void liquidaComponente() {

        for(int indModulo = 1; indModulo <= getNumMaxMod(); indModulo ++) {

            String modulo = Util.formNum(8, indModulo);
            
            for(int i = primaRiga; i <= ultimaRiga; i++)
            {
                String quadroRiga = quadro + Util.formNum(3, i);
                String codiceImponibile = quadroRiga + "001" + modulo;
                String codiceImposta = quadroRiga + "002" + modulo;
                // Whichever side of the pair is zero while the other is not gets blocking 1016.
                // For example, 001 = 1000 with 002 = 0 flags 002, and both zero raises nothing.
                if (L(codiceImponibile) != 0 && L(codiceImposta) == 0)
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceImposta, "");
                if (L(codiceImposta) != 0 && L(codiceImponibile) == 0)
                    DIA(d.getInf().BLOCCANTE_NO_BP, "1016", codiceImponibile, "");
            }
        }
    }
}
