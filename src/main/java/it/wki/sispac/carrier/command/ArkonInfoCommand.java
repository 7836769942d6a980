/*
 * Runs the arkon-info operation against an ARKon v4 SOAP service built from the request's URL and
 * timeout. The password comes from the ARKONPWD environment variable, decrypted, or else from the
 * request credentials. In list-all mode it authenticates, fetches every document for the given
 * year, model and submodel, and writes their metadata as records of a print-job result file. The
 * documents mode opens the same result file, and a request with neither section fails with code
 * 500. A 200 output is written only after the chosen branch completes.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.external.arkon.v4r2.ArkServiceV4Soap;
import it.wki.sispac.carrier.external.arkon.v4r2.TEsito;
import it.wki.sispac.carrier.external.arkon.v4r2.TicketWS;
import it.wki.sispac.carrier.external.arkon.v4r2.WKIDocumentoMetadati;
import it.wki.sispac.carrier.external.arkon.v4r2.WKIGetDocumentiRequest;
import it.wki.sispac.carrier.external.arkon.v4r2.WKIGetDocumentiResponse;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.ArkonClient;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.tengine.engine.PrintJobLiteFired;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.ArkOnInfoType;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.IOException;
import java.util.logging.Logger;

public class ArkonInfoCommand extends AbstractCarrierCommand2 {

	private static final Logger logger = Logger.getLogger(ArkonInfoCommand.class.getName());
	private ArkOnInfoType arkOnInfo;
	/**
	 * Static, but created again on every run from that run's URL, with its timeout.
	 */
	private static ArkServiceV4Soap arkonService = null;

	public ArkonInfoCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
		arkOnInfo = null;
	}

	@Override
	public final String getCommandName() {
		return "arkon-info";
	}

	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {
		logger.info("Avvio comando di recupero info ARKon");
		CarrierInput input = this.getInput2();
		arkOnInfo = input.getOperation().getArkonInfo();

		arkonService = ArkonClient.getInstance().getArkonService(arkOnInfo.getUrl());
		ArkonClient.getInstance().applyTimeout(arkonService, arkOnInfo.getTimeout());
		logger.info("Eseguita inizializzazione");

		// A set, non-empty ARKONPWD takes precedence and is stored encrypted; an unset or empty
		// variable falls back to the password in the request.
		String pwd = System.getenv("ARKONPWD");
		if (pwd != null && !pwd.isEmpty()) {
			pwd = BPCrypt.decrypt(pwd);
		} else {
			pwd = arkOnInfo.getCredentials().getPassword();
		}

		logger.info("Eseguita autenticazione");

		if (arkOnInfo.getListAll() != null) {
			// A ticket is requested only in list-all mode, and it is used for the single document
			// query below.
			TicketWS ticket = arkonService.getAuthenticationTicket(arkOnInfo.getCredentials().getLogin(), pwd,
					arkOnInfo.getCredentials().getIdStudio());

			// Any outcome other than OK stops the command with code 500, carrying the service
			// error id and description.
			if (ticket.getEsito() != TEsito.OK) {
				throw new CommandFailure(500L, ticket.getIdError() + " - " + ticket.getDescrizioneErrore());
			}

			WKIGetDocumentiRequest getDocsRequest = new WKIGetDocumentiRequest();
			getDocsRequest.setAnno(new Integer(arkOnInfo.getListAll().getYear()));
			getDocsRequest.setCodiceModello(arkOnInfo.getListAll().getModule());
			getDocsRequest.setCodiceSottoModello(arkOnInfo.getListAll().getSubmodule());
			getDocsRequest.setCodiceStudio(arkOnInfo.getCredentials().getIdStudio());
			// Requests the full extraction of the matching documents.
			getDocsRequest.setIsEstrazioneFull(true);

			WKIGetDocumentiResponse getDocsResponse = arkonService.getDocumentiAziendaAnno(ticket.getIdTicket(),
					getDocsRequest);
			// try-with-resources closes the result file even if writing a record throws.
			try (PrintJobLiteFired pjres = new PrintJobLiteFired(arkOnInfo.getPjResultFile(), "ARKONINFORESULT")) {
				// The result file opens with a 7001 header record carrying "arkon01".
				pjres.write("7001", "arkon01");
				for (WKIDocumentoMetadati metadati : getDocsResponse.getDocumentoMetadati().getWKIDocumentoMetadati()) {
					// Each document starts with a 7100 record, followed by fields 0001 to 0014 in
					// a fixed order.
					pjres.write("7100", "");
					pjres.write("0001", new Long(metadati.getIdDocumento()).toString());
					pjres.write("0002", metadati.getNomeFile());
					// The corruption flag is written as the literal text TRUE or FALSE.
					pjres.write("0003", metadati.isMayBeCorruptedPdf() ? "TRUE" : "FALSE");
					pjres.write("0004", metadati.getTipologia());
					pjres.write("0005", metadati.getIndice1());
					pjres.write("0006", metadati.getIndice2());
					pjres.write("0007", metadati.getIndice3());
					pjres.write("0008", metadati.getIndice4());
					pjres.write("0009", metadati.getIndice5());
					pjres.write("0010", metadati.getIndice6());
					pjres.write("0011", metadati.getIndice7());
					pjres.write("0012", metadati.getIndice8());
					pjres.write("0013", metadati.getIndice9());
					pjres.write("0014", metadati.getIndice10());
				}
			}
		}

		else if (arkOnInfo.getDocuments() != null) {

			try (PrintJobLiteFired pjres = new PrintJobLiteFired(arkOnInfo.getPjResultFile(), "ARKONINFORESULT")) {
				pjres.write("7001", "arkon01");
				for (String id : arkOnInfo.getDocuments().getGuid()) {

				}
			}


		} else {
			// caso non gestito
			throw new CommandFailure(500L, "Chiamata arkon-info con parametri errati!");

		}

		// Reached only when one of the two branches completed, so a 200 code is never written
		// after a failure.
		CarrierOutput out = CarrierResponses.createOutput(getSession(), 200L,
				CarrierUtils.describeCode(200L));
		CarrierResponses.writeOutput(getSession(), out);

	}
}
