/*
 * Builds the layout of record Q from three sources in a fixed order: the model's own field codes,
 * then the precalculated fields sorted by code, then the outcome fields of each applicable
 * outcome. Every field gets the same AdattamentoTabellare, built from the available width. The
 * model and precalculated fields go through a filter on their transfer marker; the outcome fields
 * are added as they are.
 */
package it.mef.talvalix.isa.a2019.services.ae.trasferimento.records.pqr.tracciati;

import it.mef.talvalix.isa.a2019.lib.isa.TipoRecord;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Esito;
import it.mef.talvalix.isa.a2019.lib.isa.modello.Model;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.Adattamento;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.records.AdattamentoTabellare;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.specifiche.SpecificaCampo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TracciatoRecordQProvider {

    /**
     * Appende a larghezza corente larghezzaDisponibile
     */
    public List<SpecificaCampo> getTracciatoRecordQ(int larghezzaDisponibile, ModelloIsa modelloIsa, TipologiaReddito tipologiaRedditoPosizione){
        final List <SpecificaCampo> listaSpecificaCampi = new ArrayList<>();
        //Creo un adattamento tabellare
        final Adattamento adattamentoTabellare = new AdattamentoTabellare(larghezzaDisponibile);
        final Map<String, Model> mappaTuttiModel = modelloIsa.getMappaTuttiModel();
        //Puo contenere anche campi vuoti (non solo di TIPO_RECORD_Q)
        final List<String> listaCodiciCampoModello = modelloIsa.getListaCodiciCampoModello();
        final List<Esito> listaEsito = modelloIsa.getListaEsito();
        //CampiModel
        creaSpecificaCampo(listaSpecificaCampi, listaCodiciCampoModello, mappaTuttiModel, adattamentoTabellare);
        //CampiPrecalcolati
        final Map<String, Model> mappaPrecalcolate =  modelloIsa.getPrecalcolateSpecifiche().getMappaCampi();
        final List<String> listaCodiciCampoPrecalcolate = new ArrayList<>(mappaPrecalcolate.keySet());
        // Sorting by natural String order makes the order of the precalculated fields independent
        // of how the map iterates its keys.
        Collections.sort(listaCodiciCampoPrecalcolate);// potrei anche dare un ordinamento diverso
        // The sorted codes are resolved in mappaTuttiModel, not in mappaPrecalcolate, so each
        // precalculated code must also be a key of the full map.
        creaSpecificaCampo(listaSpecificaCampi, listaCodiciCampoPrecalcolate,  mappaTuttiModel, adattamentoTabellare);
        //CampiEsito
        for(Esito esito : listaEsito) {
            TipologiaReddito tipologiaRedditoEsito = esito.getTipoReddito();
            boolean deveAggiungereCampi = false;
            // An outcome without an income type applies to every position; otherwise it must equal
            // the position's type. For example, with position type X, outcomes typed null and X
            // are added and one typed Y is skipped. If the position type is null, every typed
            // outcome is skipped.
            if(tipologiaRedditoEsito == null) {
                deveAggiungereCampi = true;
            }else if (tipologiaRedditoEsito.equals(tipologiaRedditoPosizione)) {
                deveAggiungereCampi = true;
            }
            if(deveAggiungereCampi) {
                final List<Model> listaCampiEsito = esito.getListaCampi();
                // Outcome fields skip the transfer-marker filter, so each one is added even if it
                // is marked for another record.
                creaSpecificaCampo(listaSpecificaCampi, listaCampiEsito, adattamentoTabellare);
            }
        }
        return listaSpecificaCampi;
    }

    /**
     * Keeps a model only when its transfer marker is null or equals the record-Q type string, so
     * fields marked for another record are dropped. A code absent from the map yields a null model
     * and a NullPointerException.
     */
    private void creaSpecificaCampo(final List<SpecificaCampo> listaSpecificaCampi, final List<String> listaCodici, final Map<String, Model> mappaTuttiModel, final Adattamento adattamento){
        for(String codice : listaCodici) {
            final Model model = mappaTuttiModel.get(codice);
            String trasferimento = model.getTrasferimento();
            if(trasferimento == null || (trasferimento != null && trasferimento.equals(TipoRecord.TIPO_RECORD_Q.getTipoRecord()))) {
                listaSpecificaCampi.add(new SpecificaCampo(model.getCodice(), model, adattamento));
            }
        }
    }

    /**
     * Overload for outcome fields that adds every model in list order without filtering.
     */
    private void creaSpecificaCampo(final List<SpecificaCampo> listaSpecificaCampi, final List<Model> listaCampi, final Adattamento adattamento){
        for(Model model : listaCampi) {
            listaSpecificaCampi.add(new SpecificaCampo(model.getCodice(), model, adattamento));
        }
    }

}
