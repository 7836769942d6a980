package it.zallavo.entrate.sfe.diagnostica.xml.v3;

import it.zallavo.entrate.controllo.DgnControllo;
import it.zallavo.entrate.dic.common.v5.Information;
import it.zallavo.entrate.dic.common.v5.Trace;

import java.util.ArrayList;
import java.util.List;

/**
 * Intercetta e memorizza le linee del diagnostico di fornitura trasmesso: ogni DIA diventa un
 * DgnControllo nella lista, che DiagnosticoService scrive e svuota documento per documento.
 */
public class TraceXml extends Trace {

    List<String> ids = new ArrayList<String>();

    /**
     * @return the ids
     */
    public List<String> getIds() {
        return this.ids;
    }

    public void newIstance(Information informazione) {
        inf = informazione;
    }

    @Override
    public void superDia(int rcNew, String CF, String codiceErrore, String codiceCampo, String vDic, String vCal,
            String vCal2, String cfPerc) {
        dgnList.add(new DgnControllo(CF, codiceErrore, rcNew, codiceCampo, vDic, vCal));
        aggiornaRC(rcNew);
    }
}
