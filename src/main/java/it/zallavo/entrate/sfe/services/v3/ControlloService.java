/*
 * Offers XSD validation of message text and runs the liquidation checks on a single document. Both
 * controllaContenuto variants follow the same order. They load the model's controls, set the
 * starting record from the document identifier, convert the document, and hand its B record and
 * declaration to the model. They then check the identifier against the list kept by the TraceXml
 * diagnostics and run preliquidaFissaB, preliquida and liquida, merging each return code with
 * Util.aggRc. Any exception, including a non-numeric identifier or diagnostics that are not
 * TraceXml, is wrapped in ServiceException.
 */
package it.zallavo.entrate.sfe.services.v3;

import it.zallavo.entrate.sfe.services.v2.ServiceException;
import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.dic.common.v5.Util;
import it.zallavo.entrate.dic.liquidatori.v5.ModelloLiquidazione;
import it.zallavo.entrate.dic.resources.v5.RecordParser;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.debugging.v2.MapDebugger;
import it.zallavo.entrate.sfe.diagnostica.xml.v3.TraceXml;
import it.zallavo.entrate.dic.documento.v5.ContenutoDocumento;
import it.zallavo.entrate.talvalix.sfe.xml.esito.v2.diagnostico.DgnSchema;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;
import it.zallavo.entrate.talvalix.xml.reader.validation.ScoValidationElement;
import it.zallavo.entrate.talvalix.xml.reader.validation.ScoValidator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ControlloService {

    /**
     * Written as four digits with Util.formNum in the duplicate-identifier diagnostic.
     */
    public static int COD_ERR_ID_NON_UNIVOCO = 1058;

    /**
     * Only IOException is wrapped here; other exceptions from the validator propagate unchanged.
     */
    public boolean validaMessaggio(String contenutoMessaggio, String xsdLocation) throws ServiceException {
        try {
            ScoValidator fornituraValidator = new ScoValidator(xsdLocation);
            return fornituraValidator.validateWithoutHandler(contenutoMessaggio);
        } catch (IOException e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Each validation element becomes a DgnSchema. If there are no validation errors, the list
     * comes back empty, and any exception is wrapped.
     */
    public List<IDiagnostico> validaContenuto(String contenuto, String xsdLocation) throws ServiceException {
        try {
            ScoValidator validator = new ScoValidator(xsdLocation);
            List<ScoValidationElement> list = validator.validate(contenuto);
            List<IDiagnostico> dgnList = new ArrayList<IDiagnostico>();
            for (int i = 0; i < list.size(); i++) {
                dgnList.add(new DgnSchema(list.get(i)));
            }
            return dgnList;
        } catch (Exception e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Controlli non implementati: restituisce sempre una lista vuota
     * 
     * @param content
     * @param xslLocation
     * @return lista vuota
     * @throws ServiceException
     */
    @Deprecated
    public List<IDiagnostico> controllaContenuto(String content, String xslLocation) throws ServiceException {
        return new ArrayList<IDiagnostico>();
    }

    /**
     * Esegue i controlli di liquidazione sul documento
     * 
     * @param documento
     * @param modello
     * @param schemaComponents
     * @return codice di ritorno
     * @throws ServiceException
     */
    public int controllaContenuto(Documento documento, ModelloLiquidazione modello, SchemaComponents schemaComponents) throws ServiceException {
        int rc = 0;
        DocumentoService docSvc = new DocumentoService();
        String codiceDocumento = modello.getModName();
        try {
            modello.riempiControlli();
            // Integer.parseInt throws on a non-numeric identifier, which ends up wrapped by the
            // catch below.
            modello.getDiagnostici().setStartRec(Integer.parseInt(documento.getIdentificativo()));
            // trasformo nella classe di BS
            ContenutoDocumento contenutoDoc = docSvc.getContenutoDocumento(documento, codiceDocumento);
            RecordParser recordB = contenutoDoc.getRecB();
            modello.setRecordB(recordB);
            modello.setDichiarazione(contenutoDoc.getDich());
            // recupero la lista degli identificativi presenti
            List<String> ids = ((TraceXml) modello.getDiagnostici()).getIds();
            // aggiungo alla lista l'identificativo corrente
            String docId = documento.getIdentificativo();
            // A duplicate identifier gets severity 16 with code 1058 and is not added to the list
            // again. Processing still continues to the liquidation phases.
            if (ids.contains(docId)) {
                // documento duplicato
                rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), Util.formNum(4, COD_ERR_ID_NON_UNIVOCO), "", "", "");
            } else {
                ids.add(docId);
            }
            // The phases run in a fixed order, each folded into rc by Util.aggRc, so a duplicate
            // diagnostic recorded above remains in the result.
            rc = Util.aggRc(rc, modello.preliquidaFissaB());
            rc = Util.aggRc(rc, modello.preliquida());
            rc = Util.aggRc(rc, modello.liquida());
            return rc;
        } catch (Exception e) {
            throw new ServiceException(e);
        }
    }

    /**
     * Same flow as the Documento variant, but the identifier is read from the map's "UID" entry. A
     * missing entry makes parseInt throw.
     */
    public int controllaContenuto(Map<String, String> documento, ModelloLiquidazione modello, SchemaComponents schemaComponents)
            throws ServiceException {
        int rc = 0;
        DocumentoService docSvc = new DocumentoService();
        String codiceDocumento = modello.getModName();
        try {
            modello.riempiControlli();
            String docId = documento.get("UID");
            modello.getDiagnostici().setStartRec(Integer.parseInt(docId));
            ContenutoDocumento contenutoDoc = docSvc.getContenutoDocumento(documento, codiceDocumento);
            RecordParser recordB = contenutoDoc.getRecB();
            modello.setRecordB(recordB);
            modello.setDichiarazione(contenutoDoc.getDich());

            // recupero la lista degli identificativi presenti
            List<String> ids = ((TraceXml) modello.getDiagnostici()).getIds();
            // aggiungo alla lista l'identificativo corrente
            if (ids.contains(docId)) {
                // documento duplicato
                rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), Util.formNum(4, COD_ERR_ID_NON_UNIVOCO), "", "", "");
            } else {
                ids.add(docId);
            }
            rc = Util.aggRc(rc, modello.preliquidaFissaB());
            rc = Util.aggRc(rc, modello.preliquida());
            rc = Util.aggRc(rc, modello.liquida());
            return rc;
        } catch (Exception e) {
            throw new ServiceException(e);
        }
    }
    
    /**
     * Writes the map through MapDebugger only when debugging is enabled, using a "_conv" suffix
     * with the current milliseconds. Any exception is swallowed.
     */
    private void debug(Map<String, String> dichiarazione, String modName) {
        try {
            // il controllo bisognerebbe farlo nell'MapDebugger
            if (MapDebugger.isDebugEnabled()) {
                MapDebugger debugger = new MapDebugger(dichiarazione, modName, new StringBuilder("_conv").append(System.currentTimeMillis()).toString());
                debugger.write();
            }
        } catch (Exception e) {
        }
    }
}
