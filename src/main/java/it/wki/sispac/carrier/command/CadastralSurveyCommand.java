/*
 * Runs a cadastral survey against a remote cadastral web service in one of two modes, chosen by
 * whether the input carries a reserve or a check. A reserve builds a CadastralRequest from
 * physical-person or legal-person fields, submits it with the credential and an identity label,
 * and returns the request id when the status is OK. A check asks for the status of a reserve id.
 * When that work is finished, it saves the PDF, converts the parsed XML report into the local file
 * and counts buildings and land. Both modes end by writing a 200 output with the result and a
 * response date.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.cerved.CadastralRequest;
import it.wki.sispac.carrier.cerved.CervedException;
import it.wki.sispac.carrier.external.cerved.cadastral.response.S2XResponse;
import it.wki.sispac.carrier.external.cerved.wsservice.CatStatoOut;
import it.wki.sispac.carrier.external.cerved.wsservice.CatVisuraOut;
import it.wki.sispac.carrier.external.cerved.wsservice.Credential;
import it.wki.sispac.carrier.external.cerved.wsservice.VisureCatastaliWS;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.CervedClient;
import it.wki.sispac.carrier.net.CervedEndpoint;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.telemimport.engine.PJCoordinator;
import it.wki.sispac.carrier.telemimport.handler.PJXmlHandler;
import it.wki.sispac.carrier.util.Base64Encoder;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CadastralReserveLPType;
import it.wki.sispac.carrier.xml.carrierinput.CadastralReservePPType;
import it.wki.sispac.carrier.xml.carrierinput.CadastralSurveyType;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrieroutput.CadastralSurveyResultType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

public class CadastralSurveyCommand extends AbstractCarrierCommand2 implements CarrierCommand {

	private static final Logger logger = Logger.getLogger(CadastralSurveyCommand.class.getName());
	
	@Override
	public final String getCommandName() {
		return "cadastral-survey";
	}
	
	public CadastralSurveyCommand(CarrierSession session, CarrierInput input) {
		super(session, input);
	
	}

	@Override
	public final void execute2() throws CarrierException, IOException, CommandFailure {

		CadastralSurveyType survey = getInput2().getOperation()
				.getCadastralSurvey();
		
		VisureCatastaliWS endpoint = null;
		
		// la data di ritorno e' quella dello stampato quindi e' impostata all'inizio, a meno che
		// non sia un check in lavorazione
		Date stampDate = new Date();
		
		CadastralSurveyResultType result = null;
		
		// The service port is picked by turning the survey's environment value into an endpoint
		// label, and the coupon and security code are copied into the credential sent with each
		// call.
		CervedClient client = CervedClient.getInstance();
		endpoint = client.getVisureService(CervedEndpoint.fromLabel(survey.getEnvironment().value()));
		Credential cred = new Credential();
		cred.setCoupon(survey.getCredential().getCoupon());
		cred.setSecurityCode(survey.getCredential().getSecurityCode());
		
		if (survey.getReserve() != null) {
			
			String licenseId = survey.getReserve().getIdentity().getIdLicense();
			String operatorId = survey.getReserve().getIdentity().getIdOperator();
			String trademarkId = survey.getReserve().getIdentity().getIdTrademark();
			
			CadastralSurveyType cs = getInput2().getOperation().getCadastralSurvey();
			CadastralRequest crequest = null;

			// The request type is "PF" when a physical person is given and "PG" otherwise, and
			// each field is stored under a fixed key.
			if (cs.getReserve().getPhysicalPerson() != null) {
				
				crequest = new CadastralRequest("PF");
				
				CadastralReservePPType rp
					= cs.getReserve().getPhysicalPerson();
				crequest.setValue("surname", rp.getSurname());
				crequest.setValue("name", rp.getName());
				// Sex is optional, so its key is set only when it is present.
				if (rp.getSex() != null)
					crequest.setValue("sex",
							rp.getSex().value());
				crequest.setValue("birth_place", rp.getBirthPlace());
				crequest.setValue("birth_place_code", rp.getBirthPlaceCode());
				crequest.setValue("birth_district_code",
						rp.getBirthDistrictCode());
				crequest.setValue("birth_date", rp.getBirthDate());
				crequest.setValue("tax_code", rp.getTaxCode());
				crequest.setValue("tax_code_type", rp.getTaxCodeType());

			} else {

				crequest = new CadastralRequest("PG");
				
				CadastralReserveLPType lp = cs.getReserve().getLegalPerson();
				
				crequest.setValue("company", lp.getCompany());
				crequest.setValue("registered_office", lp.getRegisteredOffice());
				crequest.setValue("office_place_code", lp.getOfficePlaceCode());
				crequest.setValue("office_district_code", lp.getOfficeDistrictCode());
				crequest.setValue("creation_date", lp.getCreationDate());
				crequest.setValue("office_tax_code", lp.getTaxCode());
				crequest.setValue("office_tax_code_type", lp.getTaxCodeType());
				crequest.setValue("legal", lp.getLegal());
				
			}
			
			// These reserve fields are added for both person types, after the branch.
			crequest.setValue("district_code_request", cs.getReserve()
					.getDistrictCodeRequest());
			crequest.setValue("ndg_request", cs.getReserve().getNdgRequest());
			crequest.setValue("sectors_request", cs.getReserve()
					.getSectorsRequest());
			crequest.setValue("dossier_request", cs.getReserve()
					.getDossierRequest());

			crequest.setValue("description_request", cs.getReserve()
					.getDescriptionRequest());
			crequest.setValue("request_type", cs.getReserve().getRequestType());
			crequest.setValue("product_type", cs.getReserve().getProductType());
			// The SAP code travels as an extra parameter rather than a value, prefixed with three
			// zero fields: sap code "X" gives "UOB=0,0,0,X".
			crequest.addParam("sap_code", "UOB=0,0,0,"
					+ cs.getReserve().getSapCode());

			// eseguo la richiesta restituendo l'id della medesima
			final CadastralRequest finalRequest = crequest;

			// The survey timeout is handed to the client to apply to this endpoint before the
			// call.
			client.applyTimeoutIfSet(endpoint, survey.getTimeout());
			// The identity ids are trimmed and are assumed not to be null. The built request goes
			// as the request record; the rendered options are wrapped in colons, for example ":X:"
			// for a render of "X".
			CatVisuraOut response = endpoint.richiediVisura(cred, finalRequest.build(), "(Licenza:" + licenseId.trim() + " - Studio:" + trademarkId.trim() + " - Operatore:" + operatorId.trim() + ")", null, ":" + finalRequest.render() + ":", finalRequest.getType());
			// Success needs a non-null response whose status equals "OK" in any case. Any other
			// status becomes failure 50000, with the error code and description copied into a
			// CatStatoOut so that errorMessage can format them.
			if (response != null && response.getStatus().equalsIgnoreCase("OK")) {
				
				logger.fine("Avviata analisi esito di una prenotazione catastale.");
				
				result = new CadastralSurveyResultType();
				CadastralSurveyResultType.Reserve out = new CadastralSurveyResultType.Reserve();
				result.setReserve(out);
				result.getReserve().setRequestId(response.getIdRichiesta());
				
			} else {
				
				logger.fine("Errore nella prenotazione catastale.");
				
				CatStatoOut out = new CatStatoOut();
				out.setErrorDescription(response.getErrorDescription());
				out.setErrorCode(response.getErrorCode());
				throw new CommandFailure(50000L, CadastralSurveyCommand.errorMessage(out));
				
			}
			
		} else {
			
			// The outcome depends on the position of the status in its enum: positions 0 and 1
			// raise 51000, 2 builds the result, and 3 raises 50000 with the service error, so
			// reordering the enum constants changes the behaviour.
			CatStatoOut response = endpoint.richiediStato(cred, survey.getCheck().getReserveId());
			switch (response.getStatus().ordinal()) {
				
				// sospendo la risposta, in attesa che si definisca lo stampato
				case 0:
				case 1:
					logger.fine("Richiesta in elaborazione.");
					throw new CommandFailure(51000L);
					
				case 2:
					// se richiesto salva il pdf
					if (survey.getCheck() != null) {
						OutputStream os = null;
						try {
							 // The PDF is written to the check's local file name plus ".pdf", so
							 // "out" becomes "out.pdf"; a write or close failure is reported as
							 // code 500.
							 File f = new File(survey.getCheck()
									 .getLocalFile() + ".pdf");
							 os = new FileOutputStream(f);
							 os.write(response.getPdf());
							} catch (IOException e) {
								throw new CommandFailure(500L, e.getMessage());
							} finally {
								try {
									if (os != null) os.close();
								} catch (IOException ioe) {
									throw new CommandFailure(500L, ioe.getMessage());
								}
						}
					}
					// proseguo con l'xml
					try {
						// A parse failure, caught below, becomes failure 50000 with no message.
						S2XResponse s2x = CadastralRequest.parseResponse(response.getXml());
						result = new CadastralSurveyResultType();
						logger.fine("Avviata analisi del rapporto catastale.");
						CadastralSurveyResultType.Check out = new CadastralSurveyResultType.Check();
						result.setCheck(out);
						int buildingCount = 0;
						int landCount = 0;
						// The internal code is copied only when the survey list, its request and
						// the customer reference code are all non-null.
						if (s2x.getS2XData().getCadastralReportRoot()
								.getCadastralReportContent().getSurveyList() != null) {
							if (s2x.getS2XData().getCadastralReportRoot()
									.getCadastralReportContent().getSurveyList()
									.getRequest() != null) {
								if (s2x.getS2XData().getCadastralReportRoot()
										.getCadastralReportContent().getSurveyList()
										.getRequest().getCustomerReferenceCode() != null)
									result
											.getCheck()
											.setInternalCode(
													s2x.getS2XData()
															.getCadastralReportRoot()
															.getCadastralReportContent()
															.getSurveyList().getRequest()
															.getCustomerReferenceCode());
							}
							// The survey list is wrapped by the encoder, the handler's item list
							// is reset, and the encoder's result is converted into the check's
							// local file. The building and land counts come from that same result,
							// and a null list counts as zero.
							PJCoordinator coordinator = new PJCoordinator(null, "CADASTRAL");
							Base64Encoder encoder = new Base64Encoder(s2x.getS2XData().getCadastralReportRoot()
									.getCadastralReportContent().getSurveyList());
							PJXmlHandler.resetListXmlItems();
							coordinator.convertFromObject(encoder.getResult(), getInput2().getOperation().getCadastralSurvey().getCheck().getLocalFile());
							if (encoder.getResult().getBuilding() != null)
								buildingCount = encoder.getResult().getBuilding().size();
							if (encoder.getResult().getLand() != null)
								landCount = encoder.getResult().getLand().size();
						} else {
							logger.info("Il rapporto catastale non ha prodotto alcun risultato.");
						}
						// The total adds both counts, so 3 buildings and 2 land parcels give 5;
						// with no survey list all three stay 0.
						result.getCheck().setTotal(buildingCount + landCount);
						result.getCheck().setBuilding(buildingCount);
						result.getCheck().setLand(landCount);
						// data di stampa
						SimpleDateFormat sdateFormat = new SimpleDateFormat("yyyy MM dd HH:mm:ss");
						try {
							stampDate = sdateFormat.parse(s2x.getS2XStatus().getS2XTime().getValue());
						} catch (ParseException pe) {
							// resta la data impostata all'inizio
						}
					} catch (CervedException ipse) {
						throw new CommandFailure(50000L, null);
					}
					break;
					
				// A failed status reports the service's own code and description through
				// errorMessage.
				case 3:
					throw new CommandFailure(50000L, CadastralSurveyCommand.errorMessage(response));
				
				default:
					break;
			}
		}
		
		// The response date is written without separators as "yyyyMMddHHmmss", so a service
		// timestamp only loses its spaces and colons.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		result.setResponseDate(dateFormat.format(stampDate));
		
		// gestisco la risposta di avvenuto recupero del file
		CarrierOutput output = CarrierResponses.createOutput(getSession(),
				200L, CarrierUtils
						.describeCode(200L));
		// The result is attached to a 200 output whose message comes from describeCode, and the
		// output is then written to the session.
		output.setCadastralSurveyResult(result);
		CarrierResponses.writeOutput(getSession(), output);
		
	}
	
	/**
	 * Builds "code-description", so code "E1" with description "bad" gives "E1-bad". Code
	 * AUT00001, matched in any case, is replaced by a fixed message asking the user to check the
	 * coupon and security code in the configurator.
	 */
	private static String errorMessage(CatStatoOut response) {
		String errorCode = response.getErrorCode();
		String errorDescr = response.getErrorDescription();
		String message = errorCode + "-" + errorDescr;
		if (errorCode.equalsIgnoreCase("AUT00001"))
			message = "Coupon o codice di sicurezza errati, verificare nel configuratore di aver correttamente inserito i dati.";
		return message;
	}

}
