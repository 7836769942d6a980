/*
 * Runs a two-step cadastral survey against a remote SOAP report service, chosen by whether the
 * input carries a physical or legal person. A reservation sends the person's tax code and returns
 * a reserve id of the form messageId@index. A later check sends that index back, turns the report
 * into the local cadastral format, counts buildings and lands, and saves a PDF presentation next
 * to the local file. Each request goes through buildMessage and buildSoapRequest, and each reply
 * is read the same way: header through JAXB, then the escaped XML inside the body through
 * parseDocument. Whatever the outcome, the finally block of execute writes the operation log and a
 * status-200 output.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.cadastral.CadastralFromPeFi;
import it.wki.sispac.carrier.cadastral.CadastralFromPeGi;
import it.wki.sispac.carrier.external.crif.Message;
import it.wki.sispac.carrier.external.crif.MessageCredentials;
import it.wki.sispac.carrier.external.crif.MessageProduct;
import it.wki.sispac.carrier.external.crif.MessageResponse;
import it.wki.sispac.carrier.external.crif.MessageTransform;
import it.wki.sispac.carrier.external.crif.response.xml.PresentationPSDOC.PresentationResponse;
import it.wki.sispac.carrier.external.crif.response.xml.ReportCatastaleCAU.BloccoDatiCatastali;
import it.wki.sispac.carrier.external.crif.response.xml.ReportCatastaleCAU.ReportCatastaleRPResponse;
import it.wki.sispac.carrier.external.crif.response.xml.ReportCatastaleCAU.XMLReaderWithNamespaceCorrection;
import it.wki.sispac.carrier.net.CrifEndpoint;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.telemimport.engine.PJCoordinator;
import it.wki.sispac.carrier.telemimport.handler.PJXmlHandler;
import it.wki.sispac.carrier.util.OperationLogWriter;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierOutputs;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.CrifSurveyType;
import it.wki.sispac.carrier.xml.carrieroutput.CadastralSurveyResultType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPElement;
import javax.xml.soap.SOAPEnvelope;
import javax.xml.soap.SOAPHeader;
import javax.xml.soap.SOAPMessage;
import javax.xml.soap.SOAPPart;
import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.ws.WebServiceException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import it.wki.carrier.support.CarrierUtils;

/**
 * Keeps per-execution state in fields: execute sets endpoint, idLicense and idApplication before
 * anything else, and logOperation and requestPdfPresentation read them later in the same run.
 */
public class CadastralSurveyCommand extends AbstractCarrierCommand implements CarrierCommand {
	
	/**
	 * Set from the input environment at the start of every execute; buildMessage takes the service
	 * credentials from it and the calls take the URL from it.
	 */
	private CrifEndpoint endpoint = null;
	/**
	 * Read by logOperation; if it or idApplication is blank, nothing is written to the operation
	 * log.
	 */
	private String idLicense;
	private String idApplication;
	
	private static final Logger logger = Logger.getLogger(CadastralSurveyCommand.class.getName());
	
	@Override
	public final String getCommandName() {
		return "cadastral-survey";
	}

	public CadastralSurveyCommand(final CarrierSession session, final CarrierInput data) {
		super(session,data);
	}
	
	/**
	 * The reservation branch wraps every failure as code 500. The check branch keeps the code of a
	 * CommandException and maps other exceptions to 50000. Code 51000 means the report is not
	 * ready yet and also suppresses the database log.
	 */
	@Override
	public final void execute() 
		throws CarrierException, IOException, CommandException {
		
		CrifSurveyType crifCadastralSurvey = getInput().getOperation().getCrifCadastralSurvey();		
		// getReserve().getIdentity() is read before the branch is chosen, so the input must carry
		// a reserve identity even for a check request.
		idLicense = crifCadastralSurvey.getReserve().getIdentity().getIdLicense();
		idApplication = crifCadastralSurvey.getReserve().getIdentity().getIdApplication();
		
		String sapCode = crifCadastralSurvey.getReserve().getSapCode();
		
		// Stays "KO" unless a branch runs to its end; the finally block logs whatever value it
		// holds.
		String responseResult = "KO";
		// Defaults to the current time and is replaced only by the report's DE value in the check
		// branch; the finally block always formats it into the output.
		Date responseDate = new Date();
		// Holds the remote report index. The reservation stores it after the "@" of the reserve
		// id, and the check recovers it from there; it is also passed to the operation log.
		String indexList = null;
		
		CadastralSurveyResultType crifCadastralSurveyResult = new CadastralSurveyResultType();		
		// Must run before the try, because both branches and requestPdfPresentation build their
		// messages from this endpoint.
		endpoint = CrifEndpoint.forEnvironment(crifCadastralSurvey.getEnvironment());
		
		//ATTENZIONE: E' NECESSARIO PRIMA DI USCIRE DEVI CHIAMARE LA SCRITTURA DEL LOG NEL DATABASE --> logOperation(...)
		boolean restrictedSession = false;
		
		// The try exists only to pair with the finally below, which logs and writes the result on
		// success and on failure alike.
		try {
			// Either person present means a new reservation; with neither, the input must carry a
			// check with a reserve id instead.
			if (getInput().getOperation().getCrifCadastralSurvey().getReserve().getPhysicalPerson() != null || getInput().getOperation().getCrifCadastralSurvey().getReserve().getLegalPerson() != null) {
				//PRENOTAZIONE
				try {
					String faultCode;
					String mId;
					
					// Loops only when the service reports a duplicated message id. Each pass calls
					// buildTimestampedId again, so the retry goes out under a fresh GId/MId taken
					// from the current time.
					do {
						faultCode = null;
						
						// The id is the license id followed by a timestamp and the current
						// millisecond, and it serves as both GId and MId of the request.
						String gId = buildTimestampedId(getInput().getOperation().getCrifCadastralSurvey().getReserve().getIdentity().getIdLicense());
						logger.log(Level.FINE,"Avviata analisi esito di una prenotazione catastale.");
						
						Message message = buildMessage(endpoint, "RECatastaleRP", gId);
						
						String requestXml = null;
						
						if(getInput().getOperation().getCrifCadastralSurvey().getReserve().getPhysicalPerson() != null) {
							String requestXmlTemplate = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+
							"<au:CAURequest xmlns:au=\"urn:crif-anagraficaunica:2006-11-28\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"+
							"    <au:PF N=\"@@N@@\" C=\"@@C@@\" CF=\"@@CF@@\"/>"+
							"    <rc:ReportCatastaleRP xmlns:rc=\"urn:crif-reportcatastale:2020-01-01\">"+
							"       <rc:CR>Catastale</rc:CR>"+
							"    </rc:ReportCatastaleRP>"+
							"</au:CAURequest>";
							
							String CF = crifCadastralSurvey.getReserve().getPhysicalPerson().getTaxCode();
							
							// Only the CF value is trimmed. The C and N attributes take characters
							// 0-2 and 3-5 of the untrimmed code, so "AAABBBCCC" gives C="AAA" and
							// N="BBB". The code must be at least six characters long, or substring
							// throws.
							requestXml = requestXmlTemplate.replace("@@CF@@", escapeXml(CF.trim()));
							requestXml = requestXml.replace("@@C@@", escapeXml(CF.substring(0, 3)));					
							requestXml = requestXml.replace("@@N@@", escapeXml(CF.substring(3, 6)));
						}
						else {				
							String requestXmlTemplate = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+
							"<au:CAURequest xmlns:au=\"urn:crif-anagraficaunica:2006-11-28\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">"+
							"    <au:PG RSD=\"@@RSD@@\" CF=\"@@CF@@\"/>"+
							"<au:I Co=\"@@CO@@\" P=\"@@P@@\"/>"+
							"    <rc:ReportCatastaleRP xmlns:rc=\"urn:crif-reportcatastale:2020-01-01\">"+
							"       <rc:CR>Catastale</rc:CR>"+
							"    </rc:ReportCatastaleRP>"+
							"</au:CAURequest>";
							
							String CF = crifCadastralSurvey.getReserve().getLegalPerson().getTaxCode();
							
							// RSD, CO and P are filled with constants, so only the tax code varies
							// between legal-person requests.
							requestXml = requestXmlTemplate.replace("@@CF@@", escapeXml(CF.trim()));
							//valori fissi per la persona giuridica
							requestXml = requestXml.replace("@@RSD@@", "AA");
							requestXml = requestXml.replace("@@CO@@", "Roma");					
							requestXml = requestXml.replace("@@P@@", "RM");
							
						}
						
						if(requestXml == null) {
							throw new CommandException(500, "Errore durante la composizione della richiesta al servizio catastale!");
						}
						
						// The template text goes into the MGRequest element as a text node, so it
						// travels escaped inside the body. The namespace argument becomes the PNs
						// attribute of the header's P element.
						SOAPMessage req = buildSoapRequest(message, requestXml, "urn:crif-reportcatastale:2020-01-01");
						
						SOAPConnectionFactory sfc = SOAPConnectionFactory.newInstance();
						SOAPConnection connection = sfc.createConnection();
										
						// A new SAAJ connection is created for every attempt of the loop.
						SOAPMessage rsp = connection.call(req, endpoint.getEndpoint(getInput().getProxy()));
						
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						CarrierUtils.logMessage(logger, "Response SOAP Message = "+baos.toString());
						
						//recupero l'envelope di risposta
						SOAPPart sp = rsp.getSOAPPart();
						SOAPEnvelope oEnvelope = sp.getEnvelope();
						SOAPHeader oHeader = oEnvelope.getHeader();
						// The response header's first child is read as a MessageResponse, and mId
						// is taken from it before any fault check, so the reserve id carries the
						// id the service returned.
						Node xmlMessage = oHeader.getFirstChild();
						
						Unmarshaller unmarshaller;
					
						unmarshaller = JAXBContext.newInstance(MessageResponse.class).createUnmarshaller();
				
						@SuppressWarnings("unchecked")
						JAXBElement<MessageResponse> element = (JAXBElement<MessageResponse>) unmarshaller.unmarshal(xmlMessage);
						
						mId = element.getValue().getMId();
						
						SOAPBody oBody = oEnvelope.getBody();
						
						//controllo la presenza di errori
						if(oBody.getFault() != null) {
							// A fault code equal to q0:DM, or a fault string containing
							// "Duplicated MessageID", sets faultCode and repeats the loop. Any
							// other coded fault ends the reservation.
							if(oBody.getFault().getFaultCode() != null) {
								if(oBody.getFault().getFaultCode().equals("q0:DM") 
								   || oBody.getFault().getFaultString().contains("Duplicated MessageID")) {
									//messaggio duplicato: si ripete la richiesta
									faultCode = oBody.getFault().getFaultCode();
								}
								else {
									throw new CommandException(500, oBody.getFault().getFaultString());
								}
							}
						}
						else {
							//controllo la presenza di errori
							if(oBody == null 
								|| oBody.getFirstChild() == null 
								|| oBody.getFirstChild().getFirstChild() == null) {
								
								throw new CommandException(50000, "La ricerca non ha prodotto alcun risultato!");
							}
							
							// The payload is the text content of the body's second-level element.
							// That text is itself an XML document, so it has to be parsed again.
							Node xmlBody = oBody.getFirstChild().getFirstChild();
							
							// parseDocument returns null on any parse error, which the next check
							// turns into the "no result" exception.
							Document oDocument = parseDocument(xmlBody.getTextContent());
							
							if(oDocument == null || oDocument.getFirstChild() == null || oDocument.getFirstChild().getFirstChild() == null) {
								throw new CommandException(50000, "La ricerca non ha prodotto alcun risultato!");
							}
							
							Node tmp0;
							ReportCatastaleRPResponse oResponse;
							
							tmp0 = oDocument.getFirstChild().getFirstChild();
							
							// If the service answers with an RId element, the report is still
							// being prepared, and the RId text becomes the index.
							if(tmp0.getNodeName().equals("RId")) {
								indexList = tmp0.getTextContent();
							}else {
								// Otherwise the full report came back, and the index is read from
								// the C field of the first DP entry.
								oResponse = unmarshalReport(oDocument,"", "urn:crif-reportcatastale:2020-01-01");
								
								//controllo la presenza di errori
								if(oResponse.getE() != null) {
									String message1 = "Errore generico";
									if(oResponse.getE().getD() != null) {
										message1 = oResponse.getE().getD();
									}
									
									throw new CommandException(500, message1);
								}
								
								// Each level of the chain is checked for null or emptiness. If any
								// level is missing, indexList stays null and the reserve id ends
								// in "@null".
								if(getInput().getOperation().getCrifCadastralSurvey().getReserve().getPhysicalPerson() != null) {
									if(oResponse.getPF() != null) {
										if(oResponse.getPF().getBDC() != null) {
											if(oResponse.getPF().getBDC().getI().size() > 0) {
												if(oResponse.getPF().getBDC().getI().get(0).getDP() != null) {
													if(oResponse.getPF().getBDC().getI().get(0).getDP().getC() != null) {
													indexList = oResponse.getPF().getBDC().getI().get(0).getDP().getC();
													}
												}
											}
										}
									}
								}
								else if(getInput().getOperation().getCrifCadastralSurvey().getReserve().getLegalPerson() != null) {
									if(oResponse.getPG() != null) {
										if(oResponse.getPG().size() > 0) {
											if(oResponse.getPG().get(0).getBDC() != null) {
												if(oResponse.getPG().get(0).getBDC().getI().size() > 0) {
													if(oResponse.getPG().get(0).getBDC().getI().get(0).getDP() != null) {
														if(oResponse.getPG().get(0).getBDC().getI().get(0).getDP().getC() != null) {
															indexList = oResponse.getPG().get(0).getBDC().getI().get(0).getDP().getC();
														}
													}
												}
											}
										}
									}
								}
							}
							
						}
						
					}while(faultCode != null);				
					
					
					// The result object is replaced here, so a reservation output carries only the
					// Reserve part and no Check part.
					CadastralSurveyResultType.Reserve crifCadastralSurveyResultReserve = new CadastralSurveyResultType.Reserve();
					crifCadastralSurveyResult = new CadastralSurveyResultType();
					
					crifCadastralSurveyResult.setReserve(crifCadastralSurveyResultReserve);
					
					// The reserve id joins the response message id and the index with "@". The
					// check branch splits it back at the same character.
					crifCadastralSurveyResult.getReserve().setRequestId(mId+"@"+indexList);
					
					responseResult = "OK";
					
				}  catch (Exception e) {
					throw new CommandException(500, e.getMessage());
				}
				
			}else {
				//RICERCA
				if (crifCadastralSurvey.getCheck().getReserveId() != null) {
					
					// The reserve id must contain "@". Without it, tmp[1] throws before the inner
					// try, so the exception leaves execute without being wrapped, although the
					// finally block still runs.
					String[] tmp = crifCadastralSurvey.getCheck().getReserveId().split("@");
					String reserveMessageId = tmp[0];
					// The index passes through CarrierUtils.padLeft with width 16 and '0' before
					// it is sent back as the RId.
					indexList = CarrierUtils.padLeft(tmp[1], 16, '0');
					
					// The new message id takes its prefix from the first six characters of the
					// reserve message id, which must therefore be at least six long.
					String gId = buildTimestampedId(reserveMessageId.substring(0, 6));
					
					Message message1 = buildMessage(endpoint, "RECatastaleRP", gId);
					
					// The RId request uses the report's own namespace, while the call below
					// declares the get-status namespace as PNs.
					String rId = "<RId xmlns=\"urn:crif-ip-report:2007-02-09\">" + escapeXml(indexList) + "</RId>";
					
					try {
						
						// The same service call and response reading as the reservation follow.
						// The difference is that the header outcome must report "Success." before
						// the body is read.
						SOAPMessage req = buildSoapRequest(message1, rId, "urn:crif-reportintegrati-getstatus:2020-01-01");
						
						SOAPConnectionFactory sfc = SOAPConnectionFactory.newInstance();
						SOAPConnection connection = sfc.createConnection();
											
						SOAPMessage rsp = connection.call(req, endpoint.getEndpoint(getInput().getProxy()));				
						
						ByteArrayOutputStream baos = new ByteArrayOutputStream();
						rsp.writeTo(baos);
						CarrierUtils.logMessage(logger, "Response SOAP Message = "+baos.toString());
						
						//recupero l'envelope di risposta
						SOAPPart sp = rsp.getSOAPPart();
						SOAPEnvelope oEnvelope = sp.getEnvelope();
						
						//controllo l'esito della ricezione del messaggio
						SOAPHeader oHeader = oEnvelope.getHeader();
						// A reply without a header element is treated as an empty search result.
						if(oHeader == null || oHeader.getFirstChild() == null) {
							throw new CommandException(50000, "La ricerca non ha prodotto alcun risultato!");
						}
						
						Node xmlMessage = oHeader.getFirstChild();
						Unmarshaller unmarshaller;
					
						unmarshaller = JAXBContext.newInstance(MessageResponse.class).createUnmarshaller();
						
						@SuppressWarnings("unchecked") 
						JAXBElement<MessageResponse> element = (JAXBElement<MessageResponse>) unmarshaller.unmarshal(xmlMessage);
						
						String description = "KO";
						// If any level of this chain is missing, description stays "KO", which
						// fails the equality test below and becomes the exception message.
						if(element != null
							&& element.getValue()!=null
							&& element.getValue().getP() != null
							&& element.getValue().getP().size() > 0
							&& element.getValue().getP().get(0).getR() != null
							&& element.getValue().getP().get(0).getR().getD() != null) {
							
							description = element.getValue().getP().get(0).getR().getD();
							// On success, gId is overwritten with the message id the service
							// returned. That value ends up as the internal code of the check
							// result.
							gId = element.getValue().getMId();
						}
						
						// The comparison is exact and case-sensitive, including the final period.
						if(!description.equals("Success.")) {
							throw new CommandException(50000, description);
						}
						
						SOAPBody oBody = oEnvelope.getBody();
						
						//controllo la presenza di errori
						if(oBody == null 
							|| oBody.getFirstChild() == null 
							|| oBody.getFirstChild().getFirstChild() == null) {
							
							throw new CommandException(50000, "La ricerca non ha prodotto alcun risultato!");
						}
						
						Node xmlBody = oBody.getFirstChild().getFirstChild();
											
						CarrierUtils.logMessage(logger, "Response Body" + xmlBody.getTextContent());
						
						Document oDocument = parseDocument(xmlBody.getTextContent());
						
						if(oDocument == null || oDocument.getFirstChild() == null || oDocument.getFirstChild().getFirstChild() == null) {
							throw new CommandException(50000, "La ricerca non ha prodotto alcun risultato!");
						}
						
						Node tmp0;
						ReportCatastaleRPResponse oResponse;
						
						// The first child of the parsed document's root decides the case. An RId
						// element means the report is not ready, and anything else is unmarshalled
						// as the report.
						tmp0 = oDocument.getFirstChild().getFirstChild();
						
						//il servizio restituisce ancora l'RId: report non ancora disponibile
						if(tmp0.getNodeName() != null && tmp0.getNodeName().equals("RId")) {
							// Code 51000 is caught below and sets restrictedSession, so a
							// not-ready answer skips the database log but still writes an output.
							throw new CommandException(51000,"Sistema temporaneamente occupato riprovare pi" + 'ù' + " tardi");
						}
						
						// The empty prefix and the report namespace are passed to the
						// namespace-correcting reader that JAXB reads through.
						oResponse = unmarshalReport(oDocument,"", "urn:crif-reportcatastale:2020-01-01");
						
						//controllo la presenza di errori
						if(oBody.getFault() != null && oBody.getFault().getFaultCode() != null) {
							// A coded SOAP fault is checked only after the report is unmarshalled,
							// and it ends the check with code 50000 and the fault string.
							throw new CommandException(50000, oBody.getFault().getFaultString());
						}
						
						// An E element in the report means the service rejected the request. Its D
						// text becomes the message, or "Errore generico" if D is absent.
						if(oResponse.getE() != null) {
							String message = "Errore generico";
							if(oResponse.getE().getD() != null) {
								message = oResponse.getE().getD();
							}
							
							throw new CommandException(50000, message);
						}
						
						//RISULTATO					
						logger.log(Level.FINE,"Avviata analisi del rapporto catastale.");
						crifCadastralSurveyResult.setCheck(new CadastralSurveyResultType.Check());
						// gId now holds the message id returned in the response header, not the id
						// this request was sent with.
						crifCadastralSurveyResult.getCheck().setInternalCode(gId);
						
						int numBuilding = 0;
						int numLand = 0;
						// A single coordinator is created for the report, and its
						// convertFromObject writes the converted cadastral data to the check's
						// local file path.
						PJCoordinator pjcoord = new PJCoordinator(null, "CADASTRAL");				
						
						if(oResponse.getPF() != null) {
							ReportCatastaleRPResponse.PF oPf = oResponse.getPF();
							
							BloccoDatiCatastali oBdc = oPf.getBDC();
							
							if(oBdc != null 
							   && oBdc.getI().isEmpty() == false) {
								if(oBdc.getI().get(0).getVS().isEmpty() == false) {
									CadastralFromPeFi parser = new CadastralFromPeFi(oBdc.getI().get(0).getVS().get(0).getPeFi());
									
									// resetListXmlItems is called immediately before every
									// convertFromObject call; keep that pairing in any new branch.
									PJXmlHandler.resetListXmlItems();
									pjcoord.convertFromObject(parser.getCadastral(), getInput().getOperation().getCrifCadastralSurvey().getCheck().getLocalFile());
									
									if(parser.getCadastral().getBuilding() != null) {
										numBuilding = parser.getCadastral().getBuilding().size(); 
									}
									
									if(parser.getCadastral().getLand() != null) {
										numLand = parser.getCadastral().getLand().size();
									}		
								}else {
									//analisi vuota
									List l = new ArrayList();
									// An empty VS list still produces an output file, converted
									// from an empty list, with zero buildings and zero lands.
									CadastralFromPeFi parser = new CadastralFromPeFi(l);
									
									PJXmlHandler.resetListXmlItems();
									pjcoord.convertFromObject(parser.getCadastral(), getInput().getOperation().getCrifCadastralSurvey().getCheck().getLocalFile());
								}
							
							}
						}
						else {
							if(oResponse.getPG() != null) {
								// An empty PG list makes next() throw NoSuchElementException,
								// which the generic catch below turns into code 50000.
								Iterator<ReportCatastaleRPResponse.PG> i = oResponse.getPG().iterator();
								
								//si considera solo il primo elemento PG
								ReportCatastaleRPResponse.PG oPg = i.next();
								
								BloccoDatiCatastali oBdc = oPg.getBDC();
								// Unlike the PF path, BDC is not null-checked here before getI()
								// is called.
								if(oBdc.getI().isEmpty() == false) {
									if(oBdc.getI().get(0).getVS().isEmpty() == false) {						
										CadastralFromPeGi parser = new CadastralFromPeGi(oBdc.getI().get(0).getVS().get(0).getPeGi());
										
										PJXmlHandler.resetListXmlItems();
										pjcoord.convertFromObject(parser.getCadastral(),getInput().getOperation().getCrifCadastralSurvey().getCheck().getLocalFile());
										
										if(parser.getCadastral().getBuilding() != null) {
											numBuilding = parser.getCadastral().getBuilding().size(); 
										}
										
										if(parser.getCadastral().getLand() != null) {
											numLand = parser.getCadastral().getLand().size();
										}
										
									}else {
										//analisi vuota
										List l = new ArrayList();
										CadastralFromPeGi parser = new CadastralFromPeGi(l);
		
										PJXmlHandler.resetListXmlItems();
										pjcoord.convertFromObject(parser.getCadastral(), getInput().getOperation().getCrifCadastralSurvey().getCheck().getLocalFile());
									}
								}
							}		
						}
						
						
						// The total is the sum of the two counts: 3 buildings and 2 lands give a
						// total of 5.
						crifCadastralSurveyResult.getCheck().setTotal(numBuilding + numLand);
						crifCadastralSurveyResult.getCheck().setBuilding(numBuilding);
						crifCadastralSurveyResult.getCheck().setLand(numLand);
						
						if(oResponse.getDE() != null) {
							// DE is converted through a GregorianCalendar to a Date. The finally
							// block formats it in the default time zone.
							responseDate = oResponse.getDE().toGregorianCalendar().getTime();
						}
						
						// The PDF request is keyed by the reserve message id. Any failure there,
						// including a not-ready 51000, fails the whole check even though the
						// report file has already been written.
						requestPdfPresentation(endpoint, getInput().getOperation().getCrifCadastralSurvey(), reserveMessageId);
						
						responseResult = "OK";
						
					} catch (CommandException ce) {
						// Only the not-ready code suppresses the operation log. Every other code
						// is rethrown unchanged, and the log is written with result "KO".
						if(ce.getCode() == 51000) {
							restrictedSession = true;
						}
						
						throw new CommandException(ce.getCode(), ce.getMessage());
					} catch (Exception e) {
						// Any non-command exception, such as JAXB, SOAP or I/O errors, becomes
						// code 50000 with the original message, which may be null.
						throw new CommandException(50000, e.getMessage());
					}
					
				} else {
					// A check without a reserve id fails with the same message as a request that
					// could not be composed.
					throw new CommandException(50000, "Errore durante la composizione della richiesta al servizio catastale!");
				}
			}
			
		}finally {
			
			// Skipped only for 51000 in the check branch, so a retried poll does not leave a log
			// row each time.
			if(!restrictedSession) {
				//SCRIVO LOG RISULTATO
				logOperation("CRIF", sapCode, responseResult, indexList, "v1");
			}
		
			// Formats with no separators, so 14:05:09 becomes a string ending in 140509, in the
			// JVM's default time zone.
			SimpleDateFormat outputFormat = new SimpleDateFormat("yyyyMMddHHmmss");
			crifCadastralSurveyResult.setResponseDate(outputFormat.format(responseDate));
			
			// The output always carries status 200, even when an exception is propagating. The
			// failure travels only as the thrown exception and as the missing Reserve or Check
			// part.
			writeResult(crifCadastralSurveyResult);
		}
		
	}
	
	/**
	 * Builds a new JAXBContext for ReportCatastaleRPResponse on every call. It unmarshals from the
	 * namespace-correcting reader, not from the DOM.
	 */
	private ReportCatastaleRPResponse unmarshalReport(final Document doc, final String prefix, final String namespace) 
			throws TransformerFactoryConfigurationError, TransformerConfigurationException, TransformerException, 
			XMLStreamException, FactoryConfigurationError, JAXBException {
		
		XMLReaderWithNamespaceCorrection x = createNamespaceReader(doc, prefix, namespace);
		Unmarshaller oUnmarshaller = JAXBContext.newInstance(ReportCatastaleRPResponse.class).createUnmarshaller();
		return (ReportCatastaleRPResponse) oUnmarshaller.unmarshal(x);
	}
	
	/**
	 * Serializes only the root's first child with an identity Transformer and reparses the bytes
	 * as a StAX stream, wrapped so that the given prefix and namespace are applied. The caller
	 * must have checked that the root and its first child exist.
	 */
	private static XMLReaderWithNamespaceCorrection createNamespaceReader(
			final Document doc, final String prefix, final String namespace) 
			throws TransformerFactoryConfigurationError,
			TransformerConfigurationException, TransformerException,
			XMLStreamException, FactoryConfigurationError {
		
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		
		StreamResult sr = new StreamResult(bos);
		
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer t = tf.newTransformer();
		// Taking the first child skips the wrapping root element, so JAXB sees the report element
		// itself as its document root.
		DOMSource source = new DOMSource(doc.getFirstChild().getFirstChild());
		t.transform(source, sr);		
		
		// DOM -> inputStream
		final byte[] docb = bos.toByteArray();
		// The serialize-and-reparse round trip is what turns the DOM node into the XMLStreamReader
		// that the wrapper takes.
		final ByteArrayInputStream bisReparse = new ByteArrayInputStream(docb);
		
		XMLInputFactory xif = XMLInputFactory.newInstance();
		XMLStreamReader xsr = xif.createXMLStreamReader(bisReparse);
		XMLReaderWithNamespaceCorrection x = new XMLReaderWithNamespaceCorrection(
				xsr, prefix, namespace);
		return x;
	}
	
	/**
	 * Returns the prefix, then CarrierUtils.formatDate of the current time, then the current
	 * millisecond as an unpadded number. Two calls within the same millisecond produce the same
	 * id.
	 */
	private static String buildTimestampedId(final String idPhysicalPerson) {
	
		long unixTime = System.currentTimeMillis();
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		
		Date date = new Date(unixTime);
		Calendar calendar = Calendar.getInstance();					
		calendar.setTime(date);  
		// The millisecond is appended without zero padding, so 7 ms adds "7" and 70 ms adds "70",
		// and the id length varies.
		int millis = calendar.get(Calendar.MILLISECOND);
	
		return idPhysicalPerson + CarrierUtils.formatDate(date) + millis;
	}	
	
	/**
	 * Asks for a PDF of the report identified by mids, checks the header and body the same way the
	 * check branch does, and writes the bytes to the local file path with ".pdf" appended. The
	 * requested message id is the first six characters of mids plus a timestamp.
	 */
	private Message requestPdfPresentation(CrifEndpoint endpoint, CrifSurveyType crifCadastralSurvey, String mids) throws CommandException {
		
		String gId = buildTimestampedId(mids.substring(0, 6));
		
		Message message = buildMessage(endpoint, "PresentationPSDOC", gId);

		CarrierUtils.logMessage(logger, "Creazione PDF del rapporto catastale");
		
		try {
			
			String requestXml = null;
			
			String requestXmlTemplate = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+
					"<PresentationRequest L=\"it-IT\" CT=\"Plain\" SId=\"SI8\" PId=\"RECatastaleRP\" PNs=\"urn:crif-getpresentation:2007-10-15\" FId=\"Pdf\" MId=\"@@MId@@\" />";						
				
			//Sostituisco i tag nel template
			requestXml = requestXmlTemplate.replace("@@MId@@", escapeXml(mids));					
	
			// The request template has no person data; only the MId attribute varies, and it is
			// escaped before insertion.
			SOAPMessage req = buildSoapRequest(message, requestXml, "urn:crif-presentation:2006-11-28");
					
			SOAPConnectionFactory sfc = SOAPConnectionFactory.newInstance();
			SOAPConnection connection = sfc.createConnection();
								
			SOAPMessage rsp = connection.call(req, endpoint.getEndpoint(getInput().getProxy()));
			
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			rsp.writeTo(baos);
			CarrierUtils.logMessage(logger, "Response PDF SOAP Message = "+baos.toString());
			
			//recupero l'envelope di risposta
			SOAPPart sp = rsp.getSOAPPart();
			SOAPEnvelope oEnvelope = sp.getEnvelope();
			
			//controllo l'esito della ricezione del messaggio
			SOAPHeader oHeader = oEnvelope.getHeader();
			// A missing header is reported as "no PDF" with code 50000, like every failure in this
			// method.
			if(oHeader == null || oHeader.getFirstChild() == null) {
				throw new CommandException(50000, "La ricerca non ha prodotto alcun pdf!");
			}
			
			Node xmlMessage = oHeader.getFirstChild();
			Unmarshaller unmarshaller;
			
			unmarshaller = JAXBContext.newInstance(MessageResponse.class).createUnmarshaller();
			
			@SuppressWarnings("unchecked") 
			JAXBElement<MessageResponse> element = (JAXBElement<MessageResponse>) unmarshaller.unmarshal(xmlMessage);
			
			String description = "KO";
			if(element != null
					&& element.getValue()!=null
					&& element.getValue().getP() != null
					&& element.getValue().getP().size() > 0
					&& element.getValue().getP().get(0).getR() != null
					&& element.getValue().getP().get(0).getR().getD() != null) {

				// Unlike the check branch, the response MId is not read here; only the outcome
				// text matters.
				description = element.getValue().getP().get(0).getR().getD();
			}
					
			if(!description.equals("Success.")) {
				throw new CommandException(50000, description);
			}
			
			SOAPBody oBody = oEnvelope.getBody();
			
			//controllo la presenza di errori
			if(oBody == null 
				|| oBody.getFirstChild() == null 
				|| oBody.getFirstChild().getFirstChild() == null) {
				
				throw new CommandException(50000, "La ricerca non ha prodotto alcun pdf!");
			}
			
			Node xmlBody = oBody.getFirstChild().getFirstChild();
				
			String responseBody = xmlBody.getTextContent(); 
			
			Document oDocument = parseDocument(responseBody);
			
			if(oDocument == null || oDocument.getFirstChild() == null || oDocument.getFirstChild().getFirstChild() == null) {
				throw new CommandException(50000, "La ricerca non ha prodotto alcun pdf!");
			}
			
			Node tmp0;
			PresentationResponse oResponse;
			
			tmp0 = oDocument.getFirstChild().getFirstChild();
			
			// An RId in place of the presentation means the PDF is not ready. The resulting 51000
			// reaches execute, which then skips the database log.
			if(tmp0.getNodeName() != null && tmp0.getNodeName().equals("RId")) {
				throw new CommandException(51000,"Sistema temporaneamente occupato riprovare pi" + 'ù' + " tardi");
			}
			
			// Both prefix and namespace are passed empty for the presentation response.
			XMLReaderWithNamespaceCorrection x = createNamespaceReader(oDocument, "", "");
			Unmarshaller oUnmarshaller = JAXBContext.newInstance(PresentationResponse.class).createUnmarshaller();
			oResponse = (PresentationResponse) oUnmarshaller.unmarshal(x);
			
			//controllo la presenza di errori
			if(oBody.getFault() != null && oBody.getFault().getFaultCode() != null) {
				throw new CommandException(50000, oBody.getFault().getFaultString());
			}
			
			// E is a list here. Only its first entry's D is reported, and "Errore generico" is
			// used when D is missing.
			if(oResponse.getE().isEmpty() == false) {
				String message1 = "Errore generico";
				if(oResponse.getE().get(0).getD() != null) {
					message1 = oResponse.getE().get(0).getD();
				}
				
				throw new CommandException(50000, message1);
			}
			
			OutputStream os = null;
			
			try {
	
				// An existing file is overwritten. The path is the check's localFile, the same
				// base path the cadastral conversion wrote to.
				File file = new File(crifCadastralSurvey.getCheck().getLocalFile() + ".pdf");
				os = new FileOutputStream(file);
				
				// The PDF content is taken from the DP value in R and written in one call; a
				// missing R or DP throws and becomes code 50000.
				os.write(oResponse.getR().getDP().getValue());
				
				CarrierUtils.logMessage(logger, "Fine Creazione PDF del rapporto catastale");
				
			} catch (IOException e) {
				throw new CommandException(500, e.getMessage());
			} finally {
				if (os != null) {
					try {
						os.close();
					} catch (IOException e) {
						throw new CommandException(500, e.getMessage());
					}
				}
			}
			
			
		} catch(CommandException ce) {
			// A CommandException keeps its code, so I/O failures keep 500 and not-ready answers
			// keep 51000. Anything else becomes 50000.
			throw new CommandException(ce.getCode(), ce.getMessage());
		}catch (Exception e) {
			throw new CommandException(50000, e.getMessage());
		}
				
			
		return message;
	}
	
	/**
	 * The same id fills both GId and MId. The product id is passed in, while the SId and the
	 * transform namespace are constants.
	 */
	private static Message buildMessage(final CrifEndpoint endpoint, final String product, final String mId) {
		Message message = new Message();
		
		message.setGId(mId);
		message.setMId(mId);
		
		MessageCredentials c = new MessageCredentials();
		
		c.setUId(endpoint.getUserId());
		c.setUPwd(endpoint.getPassword());
		message.setC(c);
		
		GregorianCalendar gcal = new GregorianCalendar();
		
		DatatypeFactory dtf;
		try {
			dtf = DatatypeFactory.newInstance();
			// If DatatypeFactory cannot be created, the error is only printed and MTs stays unset,
			// and buildSoapRequest then reads getMTs().
			message.setMTs(dtf.newXMLGregorianCalendar(gcal));
		} catch (DatatypeConfigurationException e) {
			e.printStackTrace();
		}  

		MessageTransform tx = new MessageTransform();
		tx.setTxNs("urn:crif-messagegateway:2006-08-23");			
		message.setTx(tx);
		
		MessageProduct productToMessage = new MessageProduct();
		productToMessage.setPId(product);
		productToMessage.setSId("SI8");
		// buildSoapRequest reads only this first product entry.
		message.getP().add(productToMessage);
		
		return message;
	}
		
	//CREAZIONE RESPONSE
	private void writeResult(final CadastralSurveyResultType result) 
	throws CommandException, CarrierException, IOException {
		// Wraps the result in an output with status 200 and writes it to the session.
		CarrierOutput out =
			CarrierOutputs.createOutput(getSession(), 200L, CarrierUtils.describeStatus(200L));
		
		out.setCadastralSurveyResult(result);
		
		CarrierOutputs.writeOutput(getSession(), out);
	}	
	
	/**
	 * Builds the gateway envelope: a Message header with GId, MId and MTs, plus credentials C,
	 * product P and transform Tx, and a body holding the request as escaped text in MGRequest. It
	 * logs the request with the credentials masked.
	 */
	private static SOAPMessage buildSoapRequest(final Message message, final String request, final String pNs) throws Exception {
        MessageFactory messageFactory = MessageFactory.newInstance();
        SOAPMessage soapMessage = messageFactory.createMessage();
        SOAPPart soapPart = soapMessage.getSOAPPart();

        SOAPEnvelope envelope = soapPart.getEnvelope();
        SOAPHeader header = envelope.getHeader();
        
        MimeHeaders headers = soapMessage.getMimeHeaders();
        // Every request, whatever its product, uses the same SOAPAction header.
        headers.setHeader("SOAPAction", "urn:crif-messagegateway:2006-08-23/ProcessMessage");

        // Create and specify header and add namespaces
        SOAPElement msg = header.addChildElement(envelope.createName("Message", "h", "urn:crif-message:2006-08-23"));
       
        // These attributes copy the Message object, so all three fields must be set, as
        // buildMessage does.
        msg.setAttribute("GId", message.getGId().toString());
        msg.setAttribute("MId", message.getMId().toString());
        msg.setAttribute("MTs", message.getMTs().toString());
        msg.setAttribute("xmlns", "urn:crif-message:2006-08-23");
        msg.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        msg.setAttribute("xmlns:xsd", "http://www.w3.org/2001/XMLSchema");

        SOAPElement c = msg.addChildElement("C"); 
        c.setAttribute("UPwd", message.getC().getUPwd());
        c.setAttribute("UId", message.getC().getUId());
        c.setAttribute("UD", "");            
        
        SOAPElement p = msg.addChildElement("P");
        p.setAttribute("SId", message.getP().get(0).getSId());
        p.setAttribute("PId", message.getP().get(0).getPId());
        // PNs comes from the argument, not from the Message, so one product id can go out with
        // different payload namespaces.
        p.setAttribute("PNs", pNs);
        
        SOAPElement t = msg.addChildElement("Tx");
        t.setAttribute("TxNs", message.getTx().getTxNs());
        
        // Create and specify body and add it  
        
        SOAPBody body = envelope.getBody();             
        body.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
        body.setAttribute("xmlns:xsd", "http://www.w3.org/2001/XMLSchema");
        
        SOAPElement ar=msg.addChildElement("MGRequest");          
        ar.addNamespaceDeclaration("", "urn:crif-messagegateway:2006-08-23");
        // The request XML is added as a text node, so its markup is escaped on the wire. The
        // service's reply carries its payload the same way, which is why responses are parsed
        // twice.
        ar.addTextNode(request);        
        body.addChildElement(ar);        
        
        soapMessage.saveChanges();
        
       
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
		soapMessage.writeTo(baos);

		
        // Every occurrence of the password and of the user id is replaced with asterisks before
        // the request is logged.
        CarrierUtils.logMessage(logger, "Request SOAP Message = "+baos.toString().replace(message.getC().getUPwd(), "********").replace(message.getC().getUId(), "********"));
       

        return soapMessage;
    }
	
	/**
	 * Escapes the five XML special characters so that values inserted into the templates cannot
	 * break the markup. For example, A&B becomes A&amp;B.
	 */
	private static String escapeXml(final String value) {
		// A null value throws NullPointerException here. Callers always pass a tax code, an index
		// or a message id.
		StringBuilder sb = new StringBuilder(value.length());
		for (char ch : value.toCharArray()) {
			switch (ch) {
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&apos;"); break;
				default: sb.append(ch);
			}
		}
		return sb.toString();
	}
	
	/**
	 * Returns null on any failure, with the stack trace printed. A document with a DOCTYPE is
	 * rejected by the feature set below and also yields null, so every caller checks for null.
	 */
	private static Document parseDocument(final String xml) {
		Document doc = null;
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// nessuna DTD ammessa: evita la risoluzione di entita' esterne
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			DocumentBuilder builder = factory.newDocumentBuilder();
			// The string is read through a StringReader, so any encoding in the XML declaration
			// has no effect on decoding.
			doc = builder.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return doc;
	}	
	
	/**
	 * Writes one row to the operation log through OperationLogWriter. It never throws: every
	 * exception is caught and logged at INFO, so a logging failure cannot change the outcome of
	 * execute.
	 */
	private void logOperation(final String operationType, final String requestEntity, 
			final String responseResult, final String indexList, final String sispacReleaseVersion) {
		
		// Both ids come from the reserve identity read at the start of execute. If either is
		// blank, nothing is written.
		if(CarrierUtils.isBlank(idApplication) || CarrierUtils.isBlank(idLicense)) {
			logger.log(Level.INFO, "idApplication o idLicense non valorizzati; l'operazione non sara' tracciata.");
		}else {
			Date date = new Date(); 
			
			OperationLogWriter logWriterComponent = new OperationLogWriter();
			logWriterComponent.setIdApplication(idApplication);
			logWriterComponent.setIdLicense(idLicense);
			logWriterComponent.setDate(date);
			logWriterComponent.setOperationType(operationType);
			logWriterComponent.setRequestEntity(requestEntity);
			logWriterComponent.setResponseResult(responseResult);
			logWriterComponent.setIndexList(indexList);
			logWriterComponent.setReleaseVersion(sispacReleaseVersion);
			
			try {
				// A false return is silent; only a true result is logged with the full parameter
				// list.
				boolean ret = logWriterComponent.write();
				
				if(ret == true) {
					logger.log(Level.INFO, "Scritto il log dell' operazione - ("+ idApplication + ", " + idLicense + ", " + date + ", " + operationType + ", " +requestEntity+ ", " +responseResult+ ", " +indexList+ ", " +sispacReleaseVersion+")");
				}
				
			}catch(CommandException ce) {
				// Each of the three catches logs at INFO with the same message prefix and the
				// exception text.
				logger.log(Level.INFO, "Attenzione: si e' verificato un errore in fase di scrittura del log: " + ce.getMessage());
			}catch(WebServiceException wse) {
				logger.log(Level.INFO, "Attenzione: si e' verificato un errore in fase di scrittura del log: " + wse.getMessage());
			}catch (Exception e) {
				logger.log(Level.INFO, "Attenzione: si e' verificato un errore in fase di scrittura del log: " +e.getMessage());
			}
		}
	}
}
