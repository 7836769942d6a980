/*
 * Builds the header record layout as a fixed sequence of twelve fields: the declarant's tax code,
 * a numeric counter, the four SPUT fields, the CAF tax code, the activity code, the model year, a
 * second numeric field, the declaration model and the model code. Ten come from the model map by
 * field code and two are anonymous unsigned numeric fields built by the base class, each with the
 * constant 1. The writing order is the order of the add calls, not the order of the lookups above.
 * Each looked-up code must be present in the map, because a null entry makes getCodice throw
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

public class TracciatoTestaProvider extends TracciatoProvider{


    public List<SpecificaCampo> getTracciatoRecordTesta(ModelloIsa modelloIsa){
        final Map<String, Model> mappaTuttiModel = modelloIsa.getMappaTuttiModel();
        final List <SpecificaCampo> lista = new ArrayList<>();

        //codiceFiscaleDichiarante
        final Model modelCF = mappaTuttiModel.get(CodiceCampo.CHICFDIC.name());
        //codiceAttivita
        final Model modelCodiceAttivita = mappaTuttiModel.get(CodiceCampo.Y0100101.name());
        //annoModelloDichiarazio
        final Model modelAnnoModello = mappaTuttiModel.get(CodiceCampo.CHIANNOM.name());
        //modelloDichiarazione (770/UNICO/730)
        final Model modelModelloDichiarazione = mappaTuttiModel.get(CodiceCampo.CHIMODIC.name());
        //cfCaf
        final Model modelCFCaf = mappaTuttiModel.get(CodiceCampo.CHICFCAF.name());
        //codiceModello (770/UNICO)/
        final Model modelCodiceModello = mappaTuttiModel.get(CodiceCampo.CHICOMOD.name());
        //sputnnnn
        final Model modelSput1 = mappaTuttiModel.get(CodiceCampo.SPUT0001.name());
        final Model modelSput2 = mappaTuttiModel.get(CodiceCampo.SPUT0002.name());
        final Model modelSput3 = mappaTuttiModel.get(CodiceCampo.SPUT0003.name());
        final Model modelSput4 = mappaTuttiModel.get(CodiceCampo.SPUT0004.name());
        // The null adaptation is shared by every field, as in the other fixed-position records.
        final Adattamento adattamentoPosizionale = null;

        lista.add(new SpecificaCampo(modelCF.getCodice(), modelCF, adattamentoPosizionale));
        // Anonymous field 8 wide with 0 decimals and no sign, holding the constant 1, placed right
        // after the tax code.
        lista.add(new SpecificaCampo(getModelNumerico(null, null, 8, 0,false), adattamentoPosizionale, 1));
        lista.add(new SpecificaCampo(modelSput1.getCodice(), modelSput1, adattamentoPosizionale));
        lista.add(new SpecificaCampo(modelSput2.getCodice(), modelSput2, adattamentoPosizionale));
        lista.add(new SpecificaCampo(modelSput3.getCodice(), modelSput3, adattamentoPosizionale));
        lista.add(new SpecificaCampo(modelSput4.getCodice(), modelSput4, adattamentoPosizionale));
        lista.add(new SpecificaCampo(modelCFCaf.getCodice(), modelCFCaf, adattamentoPosizionale));
        lista.add(new SpecificaCampo(modelCodiceAttivita.getCodice(), modelCodiceAttivita, adattamentoPosizionale));
        lista.add(new SpecificaCampo(modelAnnoModello.getCodice(), modelAnnoModello, adattamentoPosizionale));
        // Anonymous field 2 wide, unsigned and with 0 decimals, holding the constant 1, placed
        // between the model year and the declaration model.
        lista.add(new SpecificaCampo(getModelNumerico(null, null, 2, 0, false), adattamentoPosizionale, 1));
        lista.add(new SpecificaCampo(modelModelloDichiarazione.getCodice(), modelModelloDichiarazione, adattamentoPosizionale));
        lista.add(new SpecificaCampo(modelCodiceModello.getCodice(), modelCodiceModello, adattamentoPosizionale));
        return lista;
    }


}
