/*
 * Wraps the invoice hub's REST operations. Most public methods fill a map of path parameters,
 * usually with the product fixed to "BP", and pass it with an optional byte body to the inherited
 * restConsumeService. The returned string is then read with Gson, which each call sets up as a
 * plain parser, as a parser with a fixed date pattern, or with a registered Date adapter.
 * inviaFattura works differently. It inspects the file to choose CAdES, XAdES or plain XML and
 * sends it through the SOAP client of the configured environment. It asks getFattureByBpointId
 * whether the hub already holds the invoice, either before sending (on request) or after a failed
 * send.
 */
package it.wki.sispac.carrier.external.wkisdirest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import it.wki.sispac.carrier.command.CommandFailure;
import it.wki.sispac.carrier.external.wkisdi.InviaFatturaCodes;
import it.wki.sispac.carrier.external.wkisdi.InviaFatturaResult;
import it.wki.sispac.carrier.external.wkisdi.ObjectFactory;
import it.wki.sispac.carrier.external.wkisdi.WkAppServiceV10Soap;
import it.wki.sispac.carrier.net.WkAppServiceClient;
import it.wki.sispac.carrier.net.WkAppServiceEnvironment;
import it.wki.sispac.carrier.util.FileUtils2;
import it.wki.sispac.carrier.xml.carrierinput.WKISdIRestType;

import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class WkRestService extends WkRestServiceAbstract {
	private final static String HUBWKI_DATE_FORMAT_1 = "yyyy-MM-dd";
	private final static String HUBWKI_DATE_FORMAT_2 = "yyyy-MM-dd'T'HH:mm:ss"; // es.: 2017-07-21T17:32:28
	/**
	 * Product code that most calls send as "prodotto"; inviaFattura also combines it with the
	 * document identifier to build the SOAP auth token.
	 */
	private final static String HUBWKI_PRODUCT = "BP";
	
	/**
	 * The full timestamp pattern comes before the date-only one.
	 */
	static final String[] HUBWKI_DATE_FORMATS = { HUBWKI_DATE_FORMAT_2, HUBWKI_DATE_FORMAT_1 };

	/**
	 * Leaves rootUrl unset; because it is private, code outside the class must use the URL
	 * constructor.
	 */
	private WkRestService() throws CommandFailure {
		
	}

	/**
	 * Stores the service root in the inherited rootUrl field without checking it.
	 */
	public WkRestService(String externalUrl) throws CommandFailure {
		this.rootUrl = externalUrl;
	}	
	
	/**
	 * Downloads the outcome notices for one invoice. The licence, producer invoice id and file
	 * name go into the path, no body is sent, and DateDeserializer reads every Date field of the
	 * JSON array reply.
	 */
	public ScaricaEsitiFattureResponse[] scaricaEsitiFatture(String licenseNumber, String idFattProd, String codDestinatarioFile) throws CommandFailure, FileNotFoundException, IOException {
		Map<String, String> pathParams = new HashMap<>();
		pathParams.put("prodotto", HUBWKI_PRODUCT);
		pathParams.put("licenza", licenseNumber);
		pathParams.put("idFatturaProd", idFattProd);
		pathParams.put("nomeFileFattura", codDestinatarioFile);
	
		String oRes = (String) restConsumeService(ServiceMethod.SCARICAESITOFATTURAV2, pathParams, null);
		
	    GsonBuilder gsonBuilder = new GsonBuilder();
	    gsonBuilder.registerTypeAdapter(java.util.Date.class, new DateDeserializer());
	    Gson gson = gsonBuilder.create();
	    
		return gson.fromJson(oRes, ScaricaEsitiFattureResponse[].class);		
	}
	
	/**
	 * idFattProd is sent under "nomeFileFattura", not under "idFatturaProd".
	 */
	public byte[] scaricaFattureAttive(String licenseNumber, String idFattProd) throws CommandFailure, FileNotFoundException, IOException {
		Map<String, String> pathParams = new HashMap<>();
		pathParams.put("prodotto", HUBWKI_PRODUCT);
		pathParams.put("licenza", licenseNumber);
		pathParams.put("nomeFileFattura", idFattProd);
		
		final String oRes = (String) restConsumeService(ServiceMethod.DOWNLOADBILL, pathParams, null);
		
		// The reply is a JSON string literal, so its quotes are stripped before Base64 decoding;
		// e.g. "\"QUJD\"" becomes QUJD, which decodes to the three bytes of ABC.
		return org.apache.ws.commons.util.Base64.decode(oRes.replace("\"", ""));
	}
	
	/**
	 * Lists what the hub holds for a document id: applServer fills "licenza" and bPointId fills
	 * "idFatturaProd". Reply dates must match yyyy-MM-dd'T'HH:mm:ss.
	 */
	public GetFattureByBpointIdResponse getFattureByBpointId(String applServer, String bPointId) throws CommandFailure, FileNotFoundException, IOException {
		GsonBuilder gbldr = new GsonBuilder();
		Gson gson = gbldr.setDateFormat(HUBWKI_DATE_FORMAT_2).create();
		
		Map<String, String> pathParams = new HashMap<>();
		pathParams.put("prodotto", HUBWKI_PRODUCT);
		pathParams.put("licenza", applServer);
		pathParams.put("idFatturaProd", bPointId);
		
		String oRes = (String) restConsumeService(ServiceMethod.GETLISTBILLFROMBPOINTID, pathParams, null);
		
		return (gson.fromJson(oRes, GetFattureByBpointIdResponse.class));
	}		
	
	/**
	 * Sends one invoice file and returns its hub file name and progressive. With useExistentFiles
	 * set, it may return an earlier delivery instead of sending again, and after a failed send it
	 * may recover the result in a similar way.
	 */
	public InviaFatturaResponse inviaFattura(String pProgrInvio, String pCodDestinatarioFile, String pNomeFile, WKISdIRestType pRestConnParams, boolean useExistentFiles) throws CommandFailure, FileNotFoundException, IOException {
		// The whole file is read first, so a missing path fails with an IOException before any
		// format check or network call.
		byte[] attachment = Files.readAllBytes(Paths.get(pNomeFile));
		String domIdentifier = pProgrInvio;

		// definisco la tipologia dell'allegato o del body
		AttachmentFormat requiredFormat = AttachmentFormat.PlainXml;
		
		// A .p7m extension, in any letter case, selects CAdES without parsing the bytes.
		if (FileUtils2.getExtension(pNomeFile).toLowerCase().equals("p7m")) {
			requiredFormat = AttachmentFormat.CADES;
		} else {
			try {
				DocumentBuilderFactory builderFactory = DocumentBuilderFactory.newInstance();
				// disabilito la risoluzione di entità e DTD esterni
				builderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
				builderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				builderFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				builderFactory.setExpandEntityReferences(false);
				DocumentBuilder db = builderFactory.newDocumentBuilder();
				// Only configuration and SAX errors become a CommandFailure; an IOException from
				// parse reaches the caller.
				Document doc = db.parse(new ByteArrayInputStream(attachment));
				// Matching is on the literal name ds:Signature because the factory is left
				// non-namespace-aware, so a signature with another prefix does not count.
				NodeList nl = doc.getElementsByTagName("ds:Signature");
				if (nl.getLength() > 0) {
					requiredFormat = AttachmentFormat.XADES;
				}
			} catch (ParserConfigurationException ex) {
				throw new CommandFailure(500L, "Il file non e' un xml valido!");
			} catch (SAXException ex) {
				throw new CommandFailure(500L, "Il file non e' un xml valido!");
			}
		}
		// Only plain XML gets the suffix; e.g. progressive 00042 is sent as 00042.xml, while
		// signed files keep 00042.
		if (requiredFormat == AttachmentFormat.PlainXml) {
			domIdentifier += ".xml";
		}

		// The SOAP port is picked by the environment name in the connection parameters and gets
		// their timeout before any call below.
		WkAppServiceV10Soap soap = WkAppServiceClient.getInstance().getSoap(WkAppServiceEnvironment.forName(pRestConnParams.getEnvironment()));
		WkAppServiceClient.getInstance().setTimeout(soap, pRestConnParams.getTimeout());
		
		InviaFatturaResult result = null;
		
		// ++ verifico se esiste già il risultato
		try {
			if ( useExistentFiles ) {	
				// pProgrInvio is passed as the licence and pCodDestinatarioFile as the invoice id.
				GetFattureByBpointIdResponse existentFiles = getFattureByBpointId(pProgrInvio, pCodDestinatarioFile);
			
				if (existentFiles == null || existentFiles.getpLista() == null || existentFiles.getpLista().length <= 0) {
					// -- verifico se esiste già il risultato
				} else {
					/*
					 * dalla riga si ricava il nome file  
					 * -- dal nome file si ricava progressivo file
					 * -- e ricevuta il 
					 */
					String nomeFileTrovato = null;
					java.util.Date ricevutaIlTrovato = null;
					// Among entries with a non-empty file name, keeps the one with the earliest
					// receipt date; on equal dates the first one seen stays.
					for (GetFattureByBpointIdResponseList el : existentFiles.getpLista()) {					
						if ( (el.getNomeFile() == null)  ||  (el.getNomeFile().isEmpty()) ) continue;
						if ( nomeFileTrovato == null ) {
							nomeFileTrovato = el.getNomeFile();
							ricevutaIlTrovato = el.getRicevutaIl();
						} else if ( el.getRicevutaIl().compareTo(ricevutaIlTrovato) < 0 ) {
							nomeFileTrovato = el.getNomeFile();
							ricevutaIlTrovato = el.getRicevutaIl();
						}
					}
					if ( nomeFileTrovato != null ) {
						// Takes the first run of exactly five letters or digits that follows an
						// underscore and precedes an underscore or dot; e.g.
						// IT01234567890_A1b2C.xml gives A1b2C. Without a match, no result is set
						// and the invoice is sent.
						Pattern p = Pattern.compile("(?<=\\_)([a-zA-Z0-9]{5}?)(?=\\_|\\.)");
						Matcher m = p.matcher(nomeFileTrovato);
						if ( m.find() ) {
							result = new ObjectFactory().createInviaFatturaResult();
							result.setNomeFile(nomeFileTrovato);
							result.setProgressivoFile(m.group());
							result.setRetCode(InviaFatturaCodes.OK);						
						}
					}
				}
			}
		} catch (Exception ex) {
			// -- in caso di errore continuo comunque con l'invio
		}
			
		// result is still null when reuse is off, nothing usable was found, or the lookup threw,
		// so the invoice is sent.
		if (result == null) {
			try {
				// The token is built from the identifier actually sent, including any .xml suffix.
				result = soap.inviaFattura(WkAppServiceClient.buildAuthToken(HUBWKI_PRODUCT, domIdentifier), HUBWKI_PRODUCT, domIdentifier, pCodDestinatarioFile, attachment);
			} catch (Exception ex) {
				/*
				 * In caso di errore nell'invio attendo e verifico, tramite il bPointId, se la fattura
				 * risulta comunque ricevuta, così da recuperarne il nome file; altrimenti rilancio l'errore.
				 */
				domIdentifier.replaceAll(".xml", "");
	
				try {
					// Waits two seconds before asking the hub whether the failed send was received
					// anyway.
					Thread.sleep(2000);
				} catch (InterruptedException ie) {
				}
				result = null;
				try {
					// Recovery is stricter than the reuse check: exactly one entry with a
					// non-empty name must come back, and that name must match the progressive
					// pattern. Errors in this lookup are ignored.
					GetFattureByBpointIdResponse tesResult = getFattureByBpointId(pProgrInvio, pCodDestinatarioFile);
					if (tesResult != null && tesResult.getpLista() != null && tesResult.getpLista().length == 1 && tesResult.getpLista()[0].getNomeFile() != null && !tesResult.getpLista()[0].getNomeFile().isEmpty()) {
						Pattern p = Pattern.compile("(?<=\\_)([a-zA-Z0-9]{5}?)(?=\\_|\\.)");
						Matcher m = p.matcher(tesResult.getpLista()[0].getNomeFile());
						if (m.find()) {
							result = new ObjectFactory().createInviaFatturaResult();
							result.setNomeFile(tesResult.getpLista()[0].getNomeFile());
							result.setProgressivoFile(m.group());
							result.setRetCode(InviaFatturaCodes.OK);
						}
					}
				} catch (Exception e) {
				}
				
				if (result == null) {
					// When nothing is recovered, the original send exception is rethrown, not a
					// lookup error.
					throw ex;
				}
			}
		}		
		// A return code other than OK becomes a CommandFailure carrying the hub's message.
		if (result.getRetCode() != InviaFatturaCodes.OK) {
			throw new CommandFailure(500L, result.getErrMessage());
		}
		
		// Only file name and progressive are copied out; the return code was already checked
		// above.
		InviaFatturaResponse retObj = new InviaFatturaResponse();
		retObj.setNomeFile(result.getNomeFile());
		retObj.setProgressivoFile(result.getProgressivoFile());

		return retObj;
	}
	
	/**
	 * Posts the EULA data as UTF-8 JSON with yyyy-MM-dd dates and no path parameters, and returns
	 * the reply text unparsed.
	 */
	public String eulaEx(DatiEula datiEula) throws CommandFailure {
		String retValue = null;
		GsonBuilder gbldr = new GsonBuilder();
		Gson gson = gbldr.setDateFormat(HUBWKI_DATE_FORMAT_1).create();
	
		try {
			retValue = (String) restConsumeService(ServiceMethod.EULAEX, null, gson.toJson(datiEula).getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new CommandFailure(500L, e.getMessage());
		}
		return retValue;
	}
	
	/**
	 * codDestinatario goes under "validationCode". An empty body array is passed rather than null,
	 * and the reply uses default Gson date handling.
	 */
	public ValidateResponse[] validate(String licenseNumber, String codDestinatario, String identificativoEULA) throws CommandFailure {
		  Map<String, String> urlParams = new HashMap<String, String>();
		  urlParams.put("prodotto", HUBWKI_PRODUCT);
		  urlParams.put("licenza", licenseNumber);
		  urlParams.put("validationCode", codDestinatario);
		  urlParams.put("idEula", identificativoEULA);
	
		  String res = (String) restConsumeService(ServiceMethod.VALIDATE, urlParams, new byte[] {});
	
		  return new Gson().fromJson(res, ValidateResponse[].class);
	}	
	
	/**
	 * Request and reply use different date handling: the search data is written with the full
	 * timestamp pattern, while the reply's Date fields go through JsonDateParser. pProdotto fills
	 * "licenza".
	 */
	public BillMetadata[] getListPendingPassiveBillV2(String pProdotto, String pCodDestinatario, GetListPendingPassiveBillRequestV2 pDatiRicerca) throws CommandFailure {
		  Map<String, String> urlParams = new HashMap<String, String>();
		  urlParams.put("prodotto", HUBWKI_PRODUCT);
		  urlParams.put("licenza", pProdotto);
		  urlParams.put("codiceDestinatario", pCodDestinatario);
		  GsonBuilder gbldr = new GsonBuilder();
		  
		  Gson gsonMet = gbldr.setDateFormat(HUBWKI_DATE_FORMAT_2).create();		  
		  GsonBuilder gsonBuilder = new GsonBuilder();
		  gsonBuilder.registerTypeAdapter(Date.class, new JsonDateParser());
	
		  String res = null;

		  try {
			  res = (String) restConsumeService(ServiceMethod.GETLISTPENDINGPASSIVEBILLV2, urlParams, gsonMet.toJson(pDatiRicerca).getBytes("UTF-8"));
		  } catch (UnsupportedEncodingException e) {
			  throw new CommandFailure(500L, e.getMessage());
		  }

		  Gson gson = gsonBuilder.create();
		  return (gson.fromJson(res, BillMetadata[].class));
	}
	
	/**
	 * Every path value comes from the request's company info and invoice id; getIdFatturaRx() must
	 * be non-null because toString() is called on it before the request.
	 */
	public GetPassiveBillResponse getPassiveBill(GetPassiveBillRequest pDati) throws CommandFailure {
	  Map<String, String> urlParams = new HashMap<String, String>();
	  urlParams.put("prodotto", pDati.getCompanyInfo().getProduct());
	  urlParams.put("licenza", pDati.getCompanyInfo().getLicense());
	  urlParams.put("codiceDestinatario", pDati.getCompanyInfo().getTargetCode());
	  urlParams.put("partitaIva", pDati.getCompanyInfo().getpIva());
	  urlParams.put("idFatturaRx", pDati.getIdFatturaRx().toString());

	  String res = (String) restConsumeService(ServiceMethod.GETLASTPASSIVEBILLV2, urlParams, null);

	  return new Gson().fromJson(res, GetPassiveBillResponse.class);
	}
	
	/**
	 * Only product and licence are sent; DateDeserializer reads the Date fields of the reply
	 * array.
	 */
	public GetStatusResponse[] getStatus(GetStatusRequest pDati) throws CommandFailure {
		Map<String, String> urlParams = new HashMap<String, String>();
		urlParams.put("prodotto", pDati.getProdotto());
		urlParams.put("licenza", pDati.getLicenza());
		
		String res = (String) restConsumeService(ServiceMethod.GETSTATUS, urlParams, null);
		
		GsonBuilder gsonBuilder = new GsonBuilder();
	    gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
		Gson gson = gsonBuilder.create();
	    return gson.fromJson(res, GetStatusResponse[].class);
	}
	
	/**
	 * Posts pAllegato as the body through ServiceMethod.GETSTATUS, with pFormat's toString() as
	 * "format", so pFormat must be non-null. pCodDestinatario fills "licenza" and pProdotto fills
	 * "idFatturaProd".
	 */
	public GetStatusResponse[] invioFatture(String pCodDestinatario, String pProdotto, byte[] pAllegato, AttachmentFormat pFormat) throws CommandFailure {		
		Map<String, String> urlParams = new HashMap<String, String>();
		urlParams.put("prodotto", HUBWKI_PRODUCT);
		urlParams.put("licenza", pCodDestinatario);
		urlParams.put("idFatturaProd", pProdotto);
		urlParams.put("format", pFormat.toString());
		
		String res = (String) restConsumeService(ServiceMethod.GETSTATUS, urlParams, pAllegato);
		
		GsonBuilder gsonBuilder = new GsonBuilder();
	    gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
		Gson gson = gsonBuilder.create();
	    return gson.fromJson(res, GetStatusResponse[].class);
	}


}
