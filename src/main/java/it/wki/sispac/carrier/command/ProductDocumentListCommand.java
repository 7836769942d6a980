/*
 * Fetches a product document list from the content manager's SOAP service and turns it into the
 * carrier's output XML. Login, password, date and key code come from the input's
 * getProductDocumentList section, and an environment variable can replace the password. It calls
 * getContent on the service stub for the requested version and copies each returned element, field
 * by field, into a ProductDocumentType. A failing call is not thrown: it is written as a 20000
 * reply whose list holds the error message instead of documents.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.external.acm.ActiveContentManagerSoap;
import it.wki.sispac.carrier.external.acm.v20.ActiveContentElement;
import it.wki.sispac.carrier.external.acm.v20.ActiveContentResponse;
import it.wki.sispac.carrier.net.ActiveContentClient;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.GetProductDocumentListType;
import it.wki.sispac.carrier.xml.carrieroutput.AcmResultType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;
import it.wki.sispac.carrier.xml.carrieroutput.ProductDocumentListType;
import it.wki.sispac.carrier.xml.carrieroutput.ProductDocumentType;
import java.io.IOException;
import java.util.logging.Logger;

/**
 * Product document list from the ACM before 2.0 (any acmtype other than "liveupdate"), through
 * ActiveContentClient; the reply has the same shape as AcmCommand's.
 */
public class ProductDocumentListCommand extends AbstractCarrierCommand2 {

	private static final Logger logger = Logger.getLogger(ProductDocumentListCommand.class.getName());

	public ProductDocumentListCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {
		GetProductDocumentListType lista = getInput2().getOperation().getAcm().getGetProductDocumentList();
		// When BPPENN is set and not empty, its value is decrypted with BPCrypt and overwrites the
		// password from the input. Otherwise the input password is used as is.
		String p2 = System.getenv("BPPENN");
		if (p2 != null && !p2.isEmpty()) {
			lista.setPwd(BPCrypt.decrypt(p2));
		}
		ActiveContentManagerSoap soap = ActiveContentClient.getInstance().getAcmService(getInput2().getOperation().getAcm().getVersion());
		logger.fine("Chiamo il metodo getContent");
		ActiveContentResponse response;
		try {
			// A null date or key code is sent as an empty string, so those two arguments never
			// reach the service as null.
			response = soap.getContent(lista.getLogin(), lista.getPwd(),
					lista.getQDate() == null ? "" : lista.getQDate(),
					lista.getKeyCode() == null ? "" : lista.getKeyCode());
		} catch (Exception e) {
			logger.fine("Errore applicativo durante la chiamata al metodo getContent.");
			// Any exception from getContent, checked or not, ends up here. The list gets
			// e.getMessage(), which may be null, and the method returns without throwing.
			CarrierOutput output = CarrierResponses.createOutput(getSession(), 20000L, null);
			ObjectFactory factory = new ObjectFactory();
			AcmResultType acm = factory.createAcmResultType();
			output.setAcmResult(acm);
			ProductDocumentListType pdoList = factory.createProductDocumentListType();
			acm.setProductDocumentList(pdoList);
			pdoList.getErroreOrDocumento().add(e.getMessage());
			CarrierResponses.writeOutput(getSession(), output);
			return;
		}
		CarrierOutput output = CarrierResponses.createOutput(getSession(), 200L, null);
		ObjectFactory factory = new ObjectFactory();
		AcmResultType acm = factory.createAcmResultType();
		output.setAcmResult(acm);
		ProductDocumentListType pdoList = factory.createProductDocumentListType();
		acm.setProductDocumentList(pdoList);
		// A null response or a null content list gives a 200 reply with an empty document list.
		if (response != null && response.getContentList() != null) {
			for (ActiveContentElement ace : response.getContentList().getActiveContentElement()) {
				ProductDocumentType pdo = factory.createProductDocumentType();
				pdo.setCodsezione(ace.getCODSEZIONE());
				pdo.setCodtab(ace.getCODTAB());
				pdo.setCodoggetto(ace.getCODOGGETTO());
				pdo.setCodagg(ace.getCODAGG());
				pdo.setDescrizione(ace.getDESCRIZIONE());
				pdo.setDescrizioneestesa(ace.getDESCRIZIONEESTESA());
				pdo.setDataemissione(ace.getDATAEMISSIONE());
				pdo.setDataobj(ace.getDATAOBJ());
				// Every document gets the same response-level timestamp with the prefix TS:, so a
				// timestamp of 1500 gives "TS:1500".
				pdo.setTimestamp("TS:" + response.getTimestamp());
				pdo.setTipo(ace.getTIPO());
				pdo.setUrl(ace.getURL());
				pdo.setDimensione(ace.getDIMENSIONE());
				pdo.setAlgorithm(ace.getALGORITHM());
				pdo.setHash(ace.getHASH());
				pdo.setIdprodotto(ace.getIDPRODOTTO());
				pdo.setTipoprodotto(ace.getTIPOPRODOTTO());
				pdo.setVersione(ace.getVERSIONE());
				pdo.setVisibilita(ace.getVISIBILITA());
				// The list type admits both errors and documents. On success it holds only
				// ProductDocumentType entries, in the order the service returned them.
				pdoList.getErroreOrDocumento().add(pdo);
			}
		}
		CarrierResponses.writeOutput(getSession(), output);
	}

	@Override
	public final String getCommandName() {
		return "getProductDocumentList";
	}
}
