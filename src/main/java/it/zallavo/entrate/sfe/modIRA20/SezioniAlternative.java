package it.zallavo.entrate.sfe.modIRA20;

import it.zallavo.entrate.dic.common.v5.Trace;
import it.zallavo.entrate.dic.liquidatori.v5.Liquidatore;
import it.zallavo.entrate.dic.liquidatori.v5.Sezione;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;

public class SezioniAlternative extends Liquidatore {
    private Sezione[] sezioni;
    private String codiceErrore;

    public SezioniAlternative(Trace d, ContenutoDocumento doc, Sezione[] sezioni, String codiceErrore) {
        super(d,doc);
        this.d = d;
        this.sezioni = sezioni;
        this.codiceErrore = codiceErrore;
    }

    /**
     * Only one of the given sections may be filled in. The error is reported once, for any
     * two filled sections in the array, adjacent or not.
     */
    protected void liquidaComponente(){
        super.liquidaComponente();
        boolean esisteSezione = false;
        boolean esisteCurrSezione = false;
        for (int i = 0; i < sezioni.length; i++){
            esisteCurrSezione = doc.esisteSezione(sezioni[i].getQuadro(), sezioni[i].getPrimaRiga(), sezioni[i].getUltimaRiga());
            if (esisteCurrSezione && esisteSezione == true){
                DIA(d.getInf().CONFERMA, codiceErrore, "", "");
                return;
            }
            // Once a filled section is seen the flag stays set, so an empty section between two
            // filled ones does not reset it.
            esisteSezione = esisteSezione || esisteCurrSezione;
        }
    }
}
