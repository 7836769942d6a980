/*
 * Builds the layout of the closing record as four anonymous alphanumeric fields of widths 15, 6, 1
 * and 2, each with a fixed constant and a null adaptation. Unlike the other layouts, it reads
 * nothing from the model.
 */
package it.mef.talvalix.isa.a2019.services.ae.trasferimento.records.pqr.tracciati;

import it.mef.talvalix.isa.a2019.services.ae.trasferimento.Adattamento;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.specifiche.SpecificaCampo;

import java.util.ArrayList;
import java.util.List;

public class TracciatoCodaProvider extends TracciatoProvider {
    
    private static final String LETTERA_FINE_RECORD = "A";
    /**
     * Carriage return plus line feed is two characters, which matches the width-2 field that
     * carries it.
     */
    private static final String FINE_RECORD = "\r\n";
    
    public List<SpecificaCampo> getTracciatoRecordCoda(){
        Adattamento adattamentoPosizionale = null;
        final List <SpecificaCampo> lista = new ArrayList<>();
        //totale (no check)
        lista.add(new SpecificaCampo(getModelAlfanumerico(null, null, 15), adattamentoPosizionale, ""));
        lista.add(new SpecificaCampo(getModelAlfanumerico(null, null, 6), adattamentoPosizionale, "010007"));
        //lettera fine record
        lista.add(new SpecificaCampo(getModelAlfanumerico(null, null, 1), adattamentoPosizionale, TracciatoCodaProvider.LETTERA_FINE_RECORD));
        //caratteri di fine record
        lista.add(new SpecificaCampo(getModelAlfanumerico(null, null, 2), adattamentoPosizionale, TracciatoCodaProvider.FINE_RECORD));
        return lista;
    }
    
    
}
