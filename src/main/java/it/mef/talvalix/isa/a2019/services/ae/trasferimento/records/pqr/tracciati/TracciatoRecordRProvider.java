/*
 * Builds the layout of record R, a single field holding the H0100101 model from the model map,
 * with a null adaptation. The map must contain that code, or getCodice throws
 * NullPointerException.
 */
package it.mef.talvalix.isa.a2019.services.ae.trasferimento.records.pqr.tracciati;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.Adattamento;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.specifiche.SpecificaCampo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TracciatoRecordRProvider extends TracciatoProvider {

    public List<SpecificaCampo> getTracciatoRecordR(ModelloIsa modelloIsa){
        final List <SpecificaCampo> lista = new ArrayList<>();
        final Map<String, Model> mappaTuttiModel = modelloIsa.getMappaTuttiModel();
        //recordIniziale
        final Model modelH0100101 = mappaTuttiModel.get(CodiceCampo.H0100101.name());
        Adattamento adattamentoPosizionale = null;
        lista.add(new SpecificaCampo(modelH0100101.getCodice(), modelH0100101, adattamentoPosizionale));
        return lista;
    }

}
