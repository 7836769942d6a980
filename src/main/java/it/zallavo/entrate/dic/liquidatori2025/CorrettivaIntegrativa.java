/*
 * Checks that the declaration carries at most one of the correttiva, integrativa and
 * integrativa_art2 indicators, and reports code 1878 when correttiva or integrativa_art2 is
 * combined with integrativa_err_contabili. The five-argument constructor passes "" for the art2
 * and error-accounting field codes.
 */
package it.zallavo.entrate.dic.liquidatori2025;

import it.zallavo.entrate.dic.common.v4.Trace;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.dic.liquidatori.v4.Sezione;

public class CorrettivaIntegrativa extends Sezione {

    private String correttiva;
    private String integrativa;
    private String integrativa_art2;
    private String integrativa_err_contabili;

    public CorrettivaIntegrativa(Trace trace, ContenutoDocumento doc, String quadro, String correttiva, String integrativa) {
        this(trace, doc, quadro, correttiva, integrativa, "", "");
    }

    public CorrettivaIntegrativa(Trace trace, ContenutoDocumento doc, String quadro, String correttiva, String integrativa, String integrativa_art2, String integrativa_err_contabili) {
        super(trace, doc, quadro);
        this.correttiva = correttiva;
        this.integrativa = integrativa;
        this.integrativa_art2 = integrativa_art2;
        this.integrativa_err_contabili = integrativa_err_contabili;
    }

    @Override
    protected void liquidaComponente() {
        // The first two indicators are summed as read, while integrativa adds exactly 1 whenever
        // it is non-zero. So correttiva 1 with integrativa 1 gives 2 and fires 1440, and
        // integrativa alone gives 1 and passes.
        int totale = I(correttiva) + I(integrativa_art2);
        if(totale > 0 && I(integrativa_err_contabili) > 0) {
            DIA(d.getInf().CONFERMA, "1878", "XXB", "","" );
        }
        String codice_errore = "1440";
        if(I(integrativa) != 0) {
            totale = totale + 1;
        }
        if(totale > 1) {
            DIA(d.getInf().BLOCCANTE_NO_BP, codice_errore, "XXB", "","" );
        }
    }

}
