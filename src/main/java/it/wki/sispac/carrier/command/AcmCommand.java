/*
 * Runs one of three operations against an active content SOAP service, chosen from the input's acm
 * section: a product document list, a read mark, or a customer mask lookup. execute2 builds the
 * SOAP client for the requested version and environment and applies the timeout. It then checks
 * the three requests in that order and runs only the first one present. Each successful call
 * writes a carrier output with code 200, and any exception inside a call is turned by sendError
 * into an output with code 20000 that carries the exception message. If none of the three requests
 * is present, nothing is written.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.external.acm.v20.ActiveContentElement;
import it.wki.sispac.carrier.external.acm.v20.ActiveContentManagerSoap;
import it.wki.sispac.carrier.external.acm.v20.ActiveContentResponse;
import it.wki.sispac.carrier.net.AcmV2Factory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.CustomerMaskType;
import it.wki.sispac.carrier.xml.carrierinput.GetProductDocumentListType;
import it.wki.sispac.carrier.xml.carrierinput.MarkReadingType;
import it.wki.sispac.carrier.xml.carrieroutput.AcmResultType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;
import it.wki.sispac.carrier.xml.carrieroutput.ProductDocumentListType;
import it.wki.sispac.carrier.xml.carrieroutput.ProductDocumentType;
import it.wki.sispac.carrier.xml.CarrierException;

import java.io.IOException;
import java.util.logging.Logger;

import org.apache.commons.codec.binary.Base64;

public class AcmCommand extends AbstractCarrierCommand2 {

	private static final Logger logger = Logger.getLogger(AcmCommand.class.getName());

	public AcmCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	}

	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {

		GetProductDocumentListType lista = getInput2().getOperation().getAcm().getGetProductDocumentList();
		MarkReadingType lettura = getInput2().getOperation().getAcm().getMarkReading();
		CustomerMaskType mask = getInput2().getOperation().getAcm().getGetCustomerMask();
		// Environment.valueOf needs the input's environment text to match a constant name exactly;
		// otherwise it throws IllegalArgumentException here, outside every try block, so no error
		// output is written.
		ActiveContentManagerSoap soap = AcmV2Factory.getInstance().createActiveContentManagerSoap(
				getInput2().getOperation().getAcm().getVersion(),
				AcmV2Factory.Environment.valueOf(getInput2().getOperation().getAcm().getEnvironment()));
		AcmV2Factory.getInstance().applyTimeout(soap, getInput2().getOperation().getAcm().getTimeout());
		

		// The branches are exclusive: when a document list request is present, a read mark or mask
		// in the same input is ignored.
		if (lista != null) {

			// When the BPPENN environment variable is set and not empty, its decrypted value
			// replaces the password sent in the request; otherwise the input's own password is
			// used. The same rule repeats in the other two branches.
			String p2 = System.getenv("BPPENN");
			if (p2 != null && !p2.isEmpty()) {
				lista.setPwd(BPCrypt.decrypt(p2));
			}

			logger.fine("Chiamo il metodo getContent");

			ActiveContentResponse response = null;
			try {

				// A type of "saas", in any letter case, selects getLUContentSaas, and any other
				// type uses getLUContent. A null query date or key code is sent as an empty
				// string.
				if (getInput2().getOperation().getAcm().getType().equalsIgnoreCase("saas"))
					response = soap.getLUContentSaas(
						lista.getLogin(), 
						lista.getPwd(), 
						lista.getQDate() == null ? "" : lista.getQDate(), 
						lista.getKeyCode() == null ? "" : lista.getKeyCode());
				else
					response = soap.getLUContent(
						lista.getLogin(), 
						lista.getPwd(), 
						lista.getQDate() == null ? "" : lista.getQDate(), 
						lista.getKeyCode() == null ? "" : lista.getKeyCode());

				logger.fine("Chiamata al metodo getContent eseguita con successo.");

				ExtraInfoDecoder decoder = new ExtraInfoDecoder(getSession());
				
				// The list is created and attached before the response is checked, so a response
				// with no elements still yields a 200 output with an empty document list.
				CarrierOutput output = CarrierResponses.createOutput(getSession(), 200L, null);
				ObjectFactory factory = new ObjectFactory();
				AcmResultType acm = factory.createAcmResultType();
				output.setAcmResult(acm);
				ProductDocumentListType pdoList = factory.createProductDocumentListType();
				acm.setProductDocumentList(pdoList);

				if (response != null && response.getContentList() != null && response.getContentList().getActiveContentElement() != null) {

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
						// Every document gets the response-level timestamp with a "TS:" prefix, so
						// all documents from one call share the same value.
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
						pdo.setSaasMask(ace.getSAASMASK());

						if (ace.getEXTRAINFO() != null) {
							// EXTRAINFO arrives Base64 encoded; the raw bytes go to the decoder
							// created once per call above.
							pdo.setExtrainfo(decoder.decode(Base64.decodeBase64(ace.getEXTRAINFO())));
						}
						// Only for type "liveinfo" (any case) with a notification: the url and
						// size set above are overwritten with the attachment's path and size, and
						// the notification fields are copied into a new Notifica.
						if (ace.getNotifica() != null && ace.getTIPO() != null && ace.getTIPO().equalsIgnoreCase("liveinfo")) {

							ProductDocumentType.Notifica notifica = new ProductDocumentType.Notifica();
							pdo.setUrl(ace.getNotifica().getAllegatoPath());
							pdo.setDimensione(ace.getNotifica().getAllegatoDimensione());
							notifica.setApplicativi(ace.getNotifica().getApplicativi());
							notifica.setCheckNonRipetere(ace.getNotifica().isCheckNonRipetere());
							notifica.setDataFineValidita(ace.getNotifica().getDataFineValidita());
							notifica.setDataInizioValidita(ace.getNotifica().getDataInizioValidita());
							notifica.setFrequenzaNotifica(ace.getNotifica().getFrequenzaNotifica());
							notifica.setRegistraLettura(ace.getNotifica().isRegistraLettura());

							pdo.setNotifica(notifica);

						}
						pdoList.getErroreOrDocumento().add(pdo);
					}
				}

				CarrierResponses.writeOutput(getSession(), output);

			}

			catch (Exception e) {
				logger.fine("Errore applicativo durante la chiamata al metodo getACMList.");
				sendError(e.getMessage());
				return;
			}

		} else if (lettura != null) {

			String px = System.getenv("BPPENN");
			if (px != null && !px.isEmpty()) {
				lettura.setPwd(BPCrypt.decrypt(px));
			}

			logger.fine("Chiamo il metodo markReading");

			try {

				// The call's result is not used; success is a bare 200 output without an acm
				// result.
				soap.markReading(lettura.getLogin(), lettura.getPwd(), lettura.getIdObject(),
						lettura.getOperatorCode());

				CarrierOutput output = CarrierResponses.createOutput(getSession(), 200L, null);
				CarrierResponses.writeOutput(getSession(), output);

			}

			catch (Exception e) {
				logger.fine("Errore applicativo durante la chiamata al metodo markReading.");
				sendError(e.getMessage());
			}
			return;
		} else if (mask != null) {

			String pz = System.getenv("BPPENN");
			if (pz != null && !pz.isEmpty()) {
				mask.setPwd(BPCrypt.decrypt(pz));
			}

			try {

				// The string returned by getSaasIdentity is passed through unchanged as the
				// customer mask.
				String customerMask = soap.getSaasIdentity(mask.getLogin(), mask.getPwd(), mask.getKeyCode());

				CarrierOutput output = CarrierResponses.createOutput(getSession(), 200L, null);
				ObjectFactory factory = new ObjectFactory();
				AcmResultType acm = factory.createAcmResultType();
				output.setAcmResult(acm);
				acm.setCustomerMask(customerMask);
				CarrierResponses.writeOutput(getSession(), output);
			}

			catch (Exception e) {
				logger.fine("Errore applicativo durante la chiamata al metodo getSaasIdentity.");
				sendError(e.getMessage());
			}
		}
	}

	@Override
	public final String getCommandName() {
		// The same name is reported whichever of the three operations runs.
		return "getProductDocumentList";
	}

	/**
	 * Error output uses code 20000 and puts the message as the only entry of the document list,
	 * where successful calls put documents. A CarrierException or IOException raised while writing
	 * it propagates to the caller.
	 */
	private void sendError(String message) throws CarrierException, IOException {

		CarrierOutput output = CarrierResponses.createOutput(getSession(), 20000L, null);
		ObjectFactory factory = new ObjectFactory();
		AcmResultType acm = factory.createAcmResultType();
		output.setAcmResult(acm);
		ProductDocumentListType pdoList = factory.createProductDocumentListType();
		acm.setProductDocumentList(pdoList);
		pdoList.getErroreOrDocumento().add(message);
		CarrierResponses.writeOutput(getSession(), output);
	}
}
