package it.zallavo.entrate.sfe.services.v2;

import it.zallavo.entrate.dic.common.v4.Util;
import it.zallavo.entrate.dic.resources.v4.RecordParser;
import it.zallavo.entrate.sco.xmlconverter.util.SchemaComponents;
import it.zallavo.entrate.sfe.diagnostica.xml.v2.TraceXml;
import it.zallavo.entrate.dic.documento.v4.ContenutoDocumento;
import it.zallavo.entrate.sfe.modDTF.ModelloDTF17;
import it.zallavo.entrate.talvalix.xml.reader.messaggio.model.Documento;

import java.util.List;

/**
 * gestisce il controllo per documento Dtf
 * 
 */
public class ControlloServiceDTF extends ControlloService {

	public int controllaContenuto(Documento documento, ModelloDTF17 modello, SchemaComponents schemaComponents)
			throws ServiceException {
		// Without period or presentation dates those fields of record B are set to empty strings.
		return controllaContenuto(documento, modello, schemaComponents, null, null, null);
	}

	/**
	 * viene eseguito il controllo di un documento DTF
	 * 
	 */
	public int controllaContenuto(Documento documento, ModelloDTF17 modello, SchemaComponents schemaComponents,
			String dataDa, String dataA, String dataPres) throws ServiceException {
		int rc = 0;
		DocumentoServiceDTF docSvc = new DocumentoServiceDTF();
		String codiceDocumento = modello.getModName();
		try {
			// Inizializzo l'oggetto gestione errori per la tipologia di documento trattato:
			modello.riempiControlli();
			// The document identifier must be numeric or parseInt throws.
			modello.getDiagnostici().setStartRec(Integer.parseInt(documento.getIdentificativo()));
			// Creo il contenuto del documento:
			ContenutoDocumento contenutoDoc = docSvc.getContenutoDocumento(documento, codiceDocumento);
			RecordParser recordB = contenutoDoc.getRecB();
			modello.setRecordB(recordB);
			// Imposto le date da e a del periodo e la data di presentazione:
			modello.getRecordB().impostaValore(dataDa == null ? "" : dataDa, 68);
			modello.getRecordB().impostaValore(dataA == null ? "" : dataA, 69);
			modello.getRecordB().impostaValore(dataPres == null ? "" : dataPres, 77);
			// Imposto la mappa della dichiarazione:
			modello.setDichiarazione(contenutoDoc.getDich());
			List<String> ids = ((TraceXml) modello.getDiagnostici()).getIds();
			String docId = documento.getIdentificativo();
			// Duplicate identifiers within the same trace are flagged, but checking continues.
			if (ids.contains(docId)) {
				rc = modello.getDiagnostici().DIA(rc, 16, modello.BS(2), Util.formNum(4, COD_ERR_ID_NON_UNIVOCO), "",
						"", "");
			} else {
				ids.add(docId);
			}
			// Richiamo i metodi per l'esecuzione dei controlli fissi:
			rc = Util.aggRc(rc, modello.preliquidaFissaB());
			// Richiamo i metodi per l'esecuzione dei controlli sui campi singoli:
			rc = Util.aggRc(rc, modello.preliquida());
			// Richiamo i metodi per l'esecuzione dei controlli complessi:
			rc = Util.aggRc(rc, modello.liquida());
			return rc;
		} catch (Exception e) {
			e.printStackTrace();
			throw new ServiceException(e);
		}
	}

}
