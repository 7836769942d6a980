/*
 * Builds the layout of record P: three name fields taken from the model map by field code, surname
 * then given name then company name, followed by a blank alphanumeric filler of 1648 characters.
 * The list order is the order in which the fields are written.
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

public class TracciatoRecordPProvider extends TracciatoProvider{

    public List<SpecificaCampo> getTracciatoRecordP(ModelloIsa modelloIsa){
        final Map<String, Model> mappaTuttiModel = modelloIsa.getMappaTuttiModel();
        final List <SpecificaCampo> lista = new ArrayList<>();
        //cognome
        final Model modelCognome = mappaTuttiModel.get(CodiceCampo.CHICOGNO.name());
        //nome
        final Model modelNome = mappaTuttiModel.get(CodiceCampo.CHINOMEE.name());
        //denominazione
        final Model modelDenominazione = mappaTuttiModel.get(CodiceCampo.CHIDENOM.name());
        // A single null adaptation is passed to every field, so none of them gets the tabular
        // adaptation that record Q uses.
        Adattamento adattamentoPosizionale = null;
        lista.add(new SpecificaCampo(modelCognome.getCodice(), modelCognome, adattamentoPosizionale));
        lista.add(new SpecificaCampo(modelNome.getCodice(), modelNome, adattamentoPosizionale));
        lista.add(new SpecificaCampo(modelDenominazione.getCodice(), modelDenominazione, adattamentoPosizionale));
        // Anonymous padding of 1648 characters with an empty constant, which brings record P up to
        // its fixed length.
        lista.add(new SpecificaCampo(getModelAlfanumerico(null, null, 1648), adattamentoPosizionale, ""));
        return lista;
    }


}
