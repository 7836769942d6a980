/*
 * Runs one elaboration over a data map. It first saves the precalcolate values, fills model
 * defaults, builds the Chiave, then replaces the map with the result of cambiaChiavi over the
 * model's codice-to-id mapping. PezzaSuElaborazione then writes declaration fields. Diagnostics
 * run only on request. Any validation result skips the calculation; otherwise CalcoloAnnoCorrente
 * computes variables that EsitoApplicazioneApi2 turns into an esito bean. The saved precalcolate
 * values are restored into the final map before it is returned inside ElaborazioneOutput.
 */
package it.mef.talvalix.isa.a2019.services.calcolo;

import it.zallavo.talvalix.isa.beans.output.esitoapplicazione.beans.EsitoOutputBean;
import it.zallavo.talvalix.isa.esitoapplicazione.main.api.EsitoApplicazioneApi2;
import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.codici.MappingSvc;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.Chiave;
import it.mef.talvalix.isa.a2019.lib.isa.chiave.ChiaveIsaSvc;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.lib.util.PosizioneUtil;
import it.mef.talvalix.isa.a2019.lib.validation.ValidationResult;
import it.mef.talvalix.isa.a2019.services.precalcolate.PrecalcolateUtil;
import it.mef.talvalix.isa.a2019.services.validation.controlli.DiagnosticiSvc;
import it.talvalix.isa.calcolo.CalcoloAnnoCorrente;
import it.talvalix.isa.calcolo.CalcoloResult;
import it.talvalix.isa.calcolo.util.CalcoliTrasversaliParser;
import it.talvalix.isa.calcolo.util.ISAUtilitiesParser;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Servizio esposto per effettuare l'elaborazione ISA, con eventuali controlli diagnostici
 *
 */
public class ElaborazioneSvc {

    private static final String MSG_ISA_ELABORATO = "Isa elaborato.";
    private static final String MSG_ISA_NON_ELABORATO = "Isa non elaborato.";

    public ElaborazioneSvc() {
        super();
    }

    /**
     * dati is both modified and reassigned here, so the map in the output may not be the instance
     * the caller passed.
     */
    public ElaborazioneOutput elabora(String modelloDichiarazione, String anno, final String codiceModello,
                                      final ModelloIsa modelloIsa, Map<String, Object> dati, boolean effettuaControlli) throws Exception {
        MappingSvc mappingSvc = new MappingSvc();
        Map<String, String> mappingCodiceId = modelloIsa.getMappingsCodiceId();

        // This must run before defaults and remapping, so the restore at the end puts back what
        // was saved here.
        Map<String, Object> salvataggioPrecalcolate = PrecalcolateUtil.predisponiPrecalcolateConSalvataggio(modelloIsa, dati, mappingCodiceId);

        // aggiungo valori di default modello a dati in input
        PosizioneUtil.aggiungiValoriDefaultCampiModello(modelloIsa, dati);

        // creo la chiave per ogni elaborazione
        Chiave chiave = ChiaveIsaSvc.creaChiave(modelloDichiarazione, anno, codiceModello, dati);

        // From here on every put and read, and the map returned in the output, use the map
        // returned by cambiaChiavi.
        dati = mappingSvc.cambiaChiavi(mappingCodiceId, dati);

        //////////////////////////////////
        // PEZZA
        //////////////////////////////////
        PezzaSuElaborazione pezzaSuElaborazione = new PezzaSuElaborazione();
        // This runs after remapping, so the keys it writes are not passed through cambiaChiavi.
        // The two reads below depend on the values it stores.
        pezzaSuElaborazione.pezza(modelloDichiarazione, anno, codiceModello, dati);

        // ANNO holds anno minus one, as stored by PezzaSuElaborazione. TIPO_DITTA holds the income
        // type of the declaration model.
        BigDecimal bdAnno = (BigDecimal)dati.get(CodiceCampo.ANNO.name());
        BigDecimal tipoDitta = (BigDecimal)dati.get(ISAUtilitiesParser.TIPO_DITTA);

        // effettuo controlli
        List<ValidationResult> listaValidationResult = null;

        if (effettuaControlli) {
            try {
                DiagnosticiSvc diagnosticiSvc = new DiagnosticiSvc();
                listaValidationResult = diagnosticiSvc.eseguiControlliPosizione(modelloIsa, chiave, dati, tipoDitta);
            } catch (Exception e) {
                // Any diagnostic failure is rethrown as CalcoloException with the original as its
                // cause.
                throw new CalcoloException(e);
            }
        }

        ElaborazioneResult elaborazioneResult = null;

        EsitoOutputBean esitoOutputBean = null;

        // se ci sono errori di validazione non si calcola l'esito
        if(listaValidationResult!=null && listaValidationResult.size()!=0) {
            // Any validation result, whatever its content, blocks the calculation and leaves
            // esitoOutputBean null.
            elaborazioneResult = new ElaborazioneResult(chiave, MSG_ISA_NON_ELABORATO);
        } else {

            // TODO: forse meglio aggiungere questi campi alla scheda di default
            if(!dati.containsKey(CalcoliTrasversaliParser.NUMERO_ANNI_7) ||
                    dati.get(CalcoliTrasversaliParser.NUMERO_ANNI_7) == null) {
                // A missing key and a null value are treated alike: both become zero before the
                // calculation.
                dati.put(CalcoliTrasversaliParser.NUMERO_ANNI_7, BigDecimal.ZERO);
            }

            // effettuo calcolo su anno corrente
            CalcoloAnnoCorrente calcAC = new CalcoloAnnoCorrente(dati);
            // The calculation reads the remapped and patched map, including the default added
            // above.
            CalcoloResult cr = calcAC.eseguiCalcolo();

            // calcolo l'esito
            EsitoApplicazioneApi2 esitoApplicazioneApi = new EsitoApplicazioneApi2(codiceModello, cr.getVariabili(), bdAnno.intValue());

            // The esito is built from the model code, the calculated variables and ANNO as an int.
            esitoOutputBean = esitoApplicazioneApi.generaEsito();

            elaborazioneResult = new ElaborazioneResult(chiave, MSG_ISA_ELABORATO);
        }

        // Runs on both branches, but not when an exception was thrown earlier in the method.
        PrecalcolateUtil.ripristinaSalvataggioPrecalcolate(salvataggioPrecalcolate, dati);

        ElaborazioneOutput elaborazioneOutput = new ElaborazioneOutput(elaborazioneResult, listaValidationResult, esitoOutputBean, dati);

        return elaborazioneOutput;
    }

}
