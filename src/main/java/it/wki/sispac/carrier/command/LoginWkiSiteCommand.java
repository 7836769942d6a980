/*
 * Logs a user into a web site picked by an opera code and replies with the site URL, session keys
 * and ticket in a LoginWkiSiteResult. execute2 copies the input into fields, and famigliaOpere
 * maps the code to a family. FISCO codes go to loginMyFisco, which reuses a live ssckey or logs in
 * over XML-RPC and checks entitlements. IPSOA codes go to loginMyIpsoa, which uses the profile
 * SOAP service. OSRA codes go to loginAssistente, which logs in over XML-RPC and may federate a
 * session over HTTP. Each path returns a string map whose keys createResponse reads. The XML-RPC
 * client is built lazily with an endpoint chosen from opera, so opera must be set before the first
 * XML-RPC call.
 */
package it.wki.sispac.carrier.command;

import com.google.gson.Gson;

import it.wki.sispac.carrier.command.status.Status;
import it.wki.sispac.carrier.external.ipsoasite.Cookie;
import it.wki.sispac.carrier.external.ipsoasite.LoginResult;
import it.wki.sispac.carrier.external.ipsoasite.ProfileSoap;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.HttpClientFactory;
import it.wki.sispac.carrier.net.ProfileClient;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.LoginWkiSiteType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.LoginWkiSiteResultType;
import it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory;

import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Logger;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.util.EncodingUtil;
import org.apache.xmlrpc.XmlRpcException;
import org.apache.xmlrpc.client.XmlRpcClient;
import org.apache.xmlrpc.client.XmlRpcClientConfigImpl;
import org.apache.xmlrpc.client.XmlRpcHttpTransportException;

/**
 * Comando per il login ai vari siti.
 */
public class LoginWkiSiteCommand extends AbstractCarrierCommand2 implements CarrierCommand {

	/**
	 * The four code lists are disjoint, so famigliaOpere matches at most one of them.
	 */
	private static final String[] fiscoSpecialCodes = new String[]{"90","92","AX","AV","AW","H0"};
	/**
	 * For opera AW the user must hold every one of these codes, not AW itself.
	 */
	private static final String[] fiscoRequiredCodes = new String[]{"A1","A2","A3","A4","A6","A7","A8","A9","L1","L2","L3"}; // AW opera ombrello
	private static final String[] ipsoaCodes = new String[]{"CU","MI"};
	private static final String[] osraCodes = new String[]{"IX0A","IX0I","IX0J","IX0K","IX0O","IX0P","IX27"};

	private final static Logger logger = Logger.getLogger(LoginWkiSiteCommand.class.getName());
	
	private String login;
	private String password;
	private String ssckeyAo = null;
	private String ssckeyFi = null;
	private String opera;
	private String loginFisco = null;
	private String passwordFisco = null;
	private String wkiTicket = null;
	private Boolean forceLinkLogin = false;
	
	/**
	 * Built on first use by getXmlRpcClient2 and reused for every XML-RPC call of this instance.
	 */
	private XmlRpcClient xmlRpcClient = null;
	private ObjectFactory objectFactory = null;
	
	
	/**
	 * Costruttore del comando.
	 * 
	 * @param session
	 *            la sessione del Carrier.
	 * @param xmlIn
	 *            l'input parsato a partire dal messaggio xml ricevuto in
	 *            ingresso.
	 */
	public LoginWkiSiteCommand(CarrierSession session, CarrierInput xmlIn) {
		super(session, xmlIn);
	}
	
	
	
	/**
	 * Esegue il login al sito indicato dall'opera e invia il risultato.
	 */
	@Override
	public final void execute2()
	throws CarrierException, IOException, CommandFailure
	{
		LoginWkiSiteType loginData = getInput2().getOperation().getLoginWkiSite();
		
		login = loginData.getLogin();
		password = loginData.getPassword();
		ssckeyAo = loginData.getSsckeyAo();
		ssckeyFi = loginData.getSsckeyFi();
		opera = loginData.getOpera();
		loginFisco = loginData.getLoginFisco();
		passwordFisco = loginData.getPasswordFisco();
		wkiTicket = loginData.getWkiTicket();
		forceLinkLogin = loginData.isForceLinkLogin();
		
		HashMap<String, String> loginResult = null;
		
		// An unrecognised or null opera yields NONE and a 404 failure before any network call.
		switch (famigliaOpere(opera)) {
		case FISCO:
			loginResult = loginMyFisco();
			break;
		case IPSOA:
			loginResult = loginMyIpsoa();
			break;
		case OSRA:
			loginResult = loginAssistente();
			break;
		case NONE:
			throw new CommandFailure(404L);
		default:
			break;
		}
		
		
		createResponse(loginResult);

		// Dropped so the next response builds a fresh factory.
		objectFactory=null;
	}
	
	
	/**
	 * Metodo propietario del command. Esegue il login al sito richiesto
	 * Le info specifiche di ogni opera sono recuperate tramite getOpereInfo
	 * */
	private HashMap<String, String> loginMyFisco()
	throws CommandFailure
	{
		logger.info("Richiamato login MY FISCO");
		
		HashMap<String, String> map = new HashMap<String, String>();
		String ssckey = null;
		// A supplied FISCO key is validated first: 0 reuses it, 1003 falls through to a fresh
		// credential login, 3 or 4 fails with 30000, and any other code fails with 90000.
		if (!CarrierUtils.isBlank(ssckeyFi)) {
			logger.info("ssckey non e' nullo, verifico se il token e' valido.");
			int returnCode = keepaliveSsckeyFi();
			if (returnCode == 0) {
				logger.info("ssckeyToken valido");
				ssckey = ssckeyFi;
			} else {
				logger.info("ssckeyToken non valido");
				switch (returnCode) {
				case 1003:
					break;
				case 3: // Utente non abilitato.
				case 4:
					logger.warning("Utente non abilitato, codice errore " + returnCode);
					throw new CommandFailure(30000L);
				default: // Errore in fase di validazione
					logger.warning("Errore in fase di validazione, codice errore " + returnCode);
					throw new CommandFailure(90000L);
				}
			}
		}
					
		// Entered when no key was supplied or the key was reported as 1003.
		if (ssckey == null) {
			logger.info("Esegui il login");
			HashMap<String, Object> loginResult = loginWithCredentials(loginFisco, passwordFisco);
			// Here the mere presence of ERRORE is a failure, whatever its value.
			if (loginResult.containsKey("ERRORE")) {
				logger.warning("Errore in fase di validazione: " + loginResult.get("ERRORE"));
				throw new CommandFailure(401L);
			}
			ssckey = loginResult.get("SSCKEY").toString();
			String opere = loginResult.get("OPERE").toString();
			
			// The opere string lists the user's codes separated by spaces. Example: "A1 90" with
			// opera "90" passes; with opera "AW" it fails, since A2 and the other required codes
			// are missing.
			Vector<String> opereVector = splitOpere(opere);
			if (opera.equals("AW")) { // AW lavora in un diverso contesto
				for (int i=0; i<fiscoRequiredCodes.length; i++) {
					boolean codicePresente = false;
					if (opereVector.contains(fiscoRequiredCodes[i]))
						codicePresente = true;
					if (codicePresente==false) {
						logger.warning("Utente non abilitato");
						throw new CommandFailure(30000L);
					}
				}
			} else { // Procedura standard
				if (!opereVector.contains(opera))
					{
					logger.warning("Utente non abilitato");
					throw new CommandFailure(30000L);
					}
			}
		}
		
		
		
		// Opera 90 also needs an MD5 from get_opera_md5, appended as AUTH. getOpereInfo returns
		// description at index 0 and a host/path without scheme at index 1.
		if (opera.equals("90")) {
			logger.info("Generazione URL, e' necessario anche il calcolo dell'MD5");
			String md5 = getOpereMd5(ssckey, opera);
			Object[] infos = getOpereInfo(opera);
			String baseurl = infos[1].toString();
			String descrizione = infos[0].toString();
			String url = "http://"+baseurl+"&SSCKEY="+ssckey+"&AUTH="+md5;
			map.put("DESCRIZIONE", descrizione);
			map.put("SSCKEY_FI", ssckey);
			map.put("URL", url);
		} else if (opera.equals("H0")) { // My Fisco
			logger.info("Generazione URL, baseUrl e' fissa");
			String baseurl = "http://portal-a.example/cgi-bin/SmartLogin?URL=http://portal-a.example";
			String descrizione = "My Fisco";
			String url = baseurl+"&SSCKEY="+ssckey;
			map.put("DESCRIZIONE", descrizione);
			map.put("SSCKEY_FI", ssckey);
			map.put("URL", url);
		} else { // Procedura standard
			logger.info("Generazione URL");
			Object[] infos = getOpereInfo(opera);
			String urlPath = infos[1].toString();
			String url = "http://"+urlPath+"&SSCKEY="+ssckey;
			String descrizione = infos[0].toString();
			map.put("DESCRIZIONE", descrizione);
			map.put("SSCKEY_FI", ssckey);
			map.put("URL", url);
		}

		return(map);
	}
	
	
	/**
	 * Esegue il login all'Assistente.
	 * */
	private HashMap<String, String> loginAssistente()
	throws CommandFailure
	{
		HashMap<String, String> map = new HashMap<String, String>();
		logger.info("Richiamato login Assistente OSRA");
		HashMap<String, Object> loginResult = loginWithCredentials(login, password);
		// An ERRORE of 0 counts as success; any other value must be an Integer, or the cast fails.
		if (loginResult.containsKey("ERRORE") && ((Integer)loginResult.get("ERRORE")).intValue() !=0) {
			logger.warning("Errore in fase di validazione: "+loginResult.get("ERRORE"));
			throw new CommandFailure(401L);
		}
		String ssckey = loginResult.get("SSCKEY").toString();
		String ckey = loginResult.get("CKEY").toString();
		// A non-blank ticket from the server replaces the one given in the input; otherwise the
		// input ticket is returned.
		if (loginResult.get("WKITICKET") != null) {
			String ticket = loginResult.get("WKITICKET").toString();
			if(!CarrierUtils.isBlank(ticket))
				this.wkiTicket = ticket;
		}
		
		// con le credenziali fisco si richiede la federazione della sessione
		if (forceLinkLogin && !CarrierUtils.isBlank(loginFisco) && !CarrierUtils.isBlank(passwordFisco)) {
			
			NameValuePair[] data = null;
			data = new NameValuePair[] {
					new NameValuePair("ckey",ckey),
					new NameValuePair("login",login),
					new NameValuePair("opera","90"),
					new NameValuePair("passwd",passwordFisco),
					new NameValuePair("new_login",loginFisco),
					new NameValuePair("cfg_name","leggiditalia.cfg"),
					new NameValuePair("ssckey",ssckey)};
			fetchCatastaleSession(data);
		}
		
		
		
		String url = loginResult.get("URL").toString();
		map.put("WKITICKET", wkiTicket);
		map.put("SSCKEY_AO", ssckey);
		map.put("URL", url);
		return(map);
	}
	

	
	
	/**
	 * Gestore del login al sito tramite il servizio di profilo
	 * */
	@SuppressWarnings("unchecked")
	private HashMap<String, String> loginMyIpsoa()
	throws CommandFailure
	{
		logger.info("Esegui il login - MY SITO");
		
		HashMap<String, String> map = new HashMap<String, String>();
		String wKITicket = null;
		ProfileSoap ps = ProfileClient.getInstance().getProfileSoap2();
		
		// Falls back to the loopback address when the local host name cannot be resolved.
		String ipClient = "127.0.0.1";
		try {
			ipClient = InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e) {
			logger.warning("Si e' verificata un'eccezione: "+e.getMessage()+"; viene utilizzato l'indirizzo localhost come parametro del metodo loginByUsernamePasswordV2.");
		}
		
		LoginResult dlogin = ps.loginByUsernamePasswordV2(login, password, 1005, ipClient);

		List<Object> cookieList = dlogin.getCookies().getAnyType();

		Iterator cookieIterator = cookieList.iterator();
		Cookie catastale = null;

		// Stops at the first cookie named WKITICKET; without one, the ticket stays null.
		while (cookieIterator.hasNext()) {
		    catastale = (Cookie)cookieIterator.next();

		    if (catastale.getName().equals("WKITICKET")) {
		    	wKITicket = catastale.getValue();
		    	logger.info("wkiticket trovato");
			    break;
		    }

		}
		
		// A questo punto abbiamo il WKITicket
		// si ricostruisce l'URL a seconda dell'opera
		String descrizione = null;
		String url = null;
		String baseurl = null;
		// The IPSOA family holds only CU and MI, and each selects its base URL and description
		// here.
		if (opera.equals("CU")) {
			baseurl = "http://www.portal-b.example/shared/run.aspx?codprod=00079182&";
			descrizione = "Check-up";
		} else if (opera.equals("MI")) {
			baseurl = "http://www.portal-b.example/shared/run.aspx?";
			descrizione = "My Sito";
		}
		url = baseurl+"wkiticket"+"="+wKITicket;
		logger.info("url ricavato: "+baseurl);
		map.put("WKITICKET", wKITicket);
		map.put("DESCRIZIONE", descrizione);
		map.put("URL", url);
		return(map);
	}
	
	
	
	
	/**
	 * Esegue il login con le credenziali indicate; un errore XML-RPC diventa una CommandFailure.
	 * 
	 * @param login
	 * @param password
	 * @throws CommandFailure 
	 */
	@SuppressWarnings("unchecked")
	private HashMap<String, Object> loginWithCredentials(String login, String password)
	throws CommandFailure
	{
		logger.info("Richiamato login utente/password MY FISCO/ASSISTENTE");
		HashMap<String, Object> resultMap = null;
		
		// Either credential being null fails with 401 before any remote call.
		if(login==null || password==null)
			throw new CommandFailure(401L);
		try {
			// OSRA codes call login_from_software with the AO key (empty when absent) and the
			// opera; all others call login with just the credentials.
			switch (famigliaOpere(opera)) {
			case OSRA:
				Object[] argsO = new Object[] {login, password, ssckeyAo==null? "":ssckeyAo, opera};
				resultMap = (HashMap<String, Object>) getXmlRpcClient2().execute("login_from_software", argsO);
				break;
			default:
				Object[] args = new Object[] {login, password};
				resultMap = (HashMap<String, Object>) getXmlRpcClient2().execute("login", args);
				break;
			}
		} catch (XmlRpcException e) {
			// handleXmlRpcError always throws, so the method returns only after a successful
			// execute.
			handleXmlRpcError(e);
		}
		return(resultMap);
	}

	
	
	/**
	 * HTTP transport errors become 500 with the HTTP status and message; every other XML-RPC error
	 * becomes 30010.
	 */
	private static void handleXmlRpcError(XmlRpcException e)
	throws CommandFailure
	{
		if (e instanceof XmlRpcHttpTransportException) {
			XmlRpcHttpTransportException xmlrpcEx = (XmlRpcHttpTransportException)e;
			logger.warning("Transport error: "+xmlrpcEx.getStatusCode()+" - "+xmlrpcEx.getStatusMessage());
			throw new CommandFailure(500L, "Transport error: "+xmlrpcEx.getStatusCode()+" - "+xmlrpcEx.getStatusMessage());
		} else {
			logger.warning("XmlRpcException: "+e.getMessage());
			throw new CommandFailure(30010L);
		}
	}

	
	
	/**
	 * Builds a XmlRpcClient object.
	 * @throws CommandFailure */
	private XmlRpcClient getXmlRpcClient2()
	throws CommandFailure
	{
		// Endpoint chosen by the family of opera when the client is first built. A later change of
		// opera would not switch servers.
		if (xmlRpcClient == null) {
			XmlRpcClientConfigImpl config = new XmlRpcClientConfigImpl();
			config.setEnabledForExtensions(true);
			config.setEnabledForExceptions(true);
			try {
				switch (famigliaOpere(opera)) {
				case OSRA:
					URL serverURL = new URL("http://rpc-b.example/cgi-bin/osrasm.py");
					config.setServerURL(serverURL);
					break;
				default:
					serverURL = new URL("http://rpc-a.example/cgi-bin/smosrap.py");
					config.setServerURL(serverURL);
					break;
				}
				this.xmlRpcClient = new XmlRpcClient();
				xmlRpcClient.setConfig(config);
				// Installs a custom type factory bound to this command and client.
				xmlRpcClient.setTypeFactory(new CarrierTypeFactory(this, xmlRpcClient));
			} catch (MalformedURLException e) {
				logger.warning("getXmlRpcClient() - MalformedURLException: "+e.getMessage());
				throw new CommandFailure(30010L);
			}
		}
		return(xmlRpcClient);
	}
	
	
	/**
	 * Returning the codes of the operas.
	 * */
	private static Vector<String> splitOpere(String opere)
	{
		logger.info("Richiamato metodo getCodiciOpere");
		// Splits on spaces and drops empty tokens: "A1  A2 90" gives [A1, A2, 90].
		StringTokenizer st = new StringTokenizer(opere," ");
		Vector<String> opereVector = new Vector<String>();
		while (st.hasMoreElements()){
			opereVector.add(st.nextToken());
		}
		return(opereVector);
	}
	
	
	@SuppressWarnings("unchecked")
	private String getOpereMd5(String ssckey, String opera)
	throws CommandFailure
	{
		logger.info("Richiamato metodo getMd5");
		Object[] args = new Object[] {ssckey, opera};
		HashMap<String, Object> resultMap = null;
		try {
			resultMap = (HashMap<String, Object>) getXmlRpcClient2().execute("get_opera_md5", args);
		} catch (XmlRpcException e) {
			handleXmlRpcError(e);
		}
		String md5 = (String)resultMap.get("MD5");
		return(md5);
	}
	
	
	@SuppressWarnings("unchecked")
	private Object[] getOpereInfo(String opera)
	throws CommandFailure
	{
		logger.info("Richiamato metodo getOpereInfo");
		Object[] args = new Object[] {opera};
		HashMap<String, Object> resultMap = null;
		try {
			resultMap = (HashMap<String, Object>) getXmlRpcClient2().execute("get_opere_info", args);
		} catch (XmlRpcException e) {
			handleXmlRpcError(e);
		}
		// get_opere_info returns a map keyed by the opera code whose value is the description/URL
		// array.
		return((Object[])resultMap.get(opera));
	}
	
	
	private int keepaliveSsckeyFi()
	throws CommandFailure
	{
		return(keepaliveSsc(ssckeyFi));
	}
	
	
	
	private int keepaliveSsc(String ssckey)
	throws CommandFailure
	{
		logger.info("Richiamato metodo keepaliveSsc");
		int returnCode = -1;
		String ipClient = null;
		try {
			InetAddress addr = InetAddress.getLocalHost();
			ipClient = addr.getHostAddress(); 
		} catch (UnknownHostException e) {
			logger.info("Si e' verificata una UnknownHostException, il parametro ipClient non viene utilizzato");
		}
		Object[] args=null;
		// The client IP is sent only when it could be resolved, so the call has one or two
		// arguments.
		if (ipClient != null)
			args = new Object[] {ssckey, ipClient};
		else
			args = new Object[] {ssckey};
		try {
			Integer intObj = (Integer) getXmlRpcClient2().execute("keepalive_ssc", args);
			returnCode = intObj.intValue();
		} catch (XmlRpcException e) {
			handleXmlRpcError(e);
		}
		// A failed call never reaches here, since handleXmlRpcError always throws.
		return(returnCode);
	}
	
	
	/**
	 * Returns the family of the selected opera.
	 * */
	private static OperaFamily famigliaOpere(String opere)
	{
		logger.info("Richiamato metodo famigliaOpere");
		// Matching ignores case and every list is scanned. A null code matches nothing and stays
		// NONE.
		OperaFamily famiglia = OperaFamily.NONE;
		for (int i=0; i<ipsoaCodes.length; i++) {
			if (ipsoaCodes[i].equalsIgnoreCase(opere)) {
				famiglia = OperaFamily.IPSOA;
			}
		}
		for (int i=0; i<fiscoSpecialCodes.length; i++) {
			if (fiscoSpecialCodes[i].equalsIgnoreCase(opere)) {
				famiglia = OperaFamily.FISCO;
			}
		}
		for (int i=0; i<osraCodes.length; i++) {
			if (osraCodes[i].equalsIgnoreCase(opere)) {
				famiglia = OperaFamily.OSRA;
			}
		}
		return(famiglia);
	}	
	
	
	

	
	/**
     * Building OUTPUT to send back the information.
     * */
	private void createResponse(HashMap<String, String> resultdata) throws CarrierException
	{
		if (objectFactory==null)
			objectFactory = new ObjectFactory();
		
		LoginWkiSiteResultType resultType = objectFactory.createLoginWkiSiteResultType();
		// The input opera is echoed as the code; keys a login path did not set come out as null
		// fields.
		resultType.setCode(opera);
		resultType.setDescription(resultdata.get("DESCRIZIONE"));
		resultType.setSiteUrl(resultdata.get("URL"));
		resultType.setSsckeyAo(resultdata.get("SSCKEY_AO"));
		resultType.setSsckeyFi(resultdata.get("SSCKEY_FI"));
		resultType.setWkiTicket(resultdata.get("WKITICKET"));

		CarrierOutput xmlOut = CarrierResponses.createOutput(getSession(), 200L, CarrierUtils.describeCode(200L));
		xmlOut.setLoginWkiSiteResult(resultType);
		CarrierResponses.sendOutput(getSession(), xmlOut);
	}
	
	
	
	@Override
	public final String getCommandName()
	{
		return("login-wki-site");
	}
	
	
	
	
	/**
	 * Calls the SSO-create command with the form-encoded parameters as a GET through the session
	 * proxy, and fails with 500 on any non-200 status or I/O error. The body's outermost {...}
	 * span is parsed as a Status JSON object, and the method returns an empty string.
	 */
	private String fetchCatastaleSession(final NameValuePair[] request) throws CommandFailure {
		String ssckeyFi = "";
		
		StringBuffer urlBuffer = null;
		urlBuffer = new StringBuffer("http://guide.portal-b.example/cgi-bin/AjaxCmd?command=control_panel&action=sso_create&");
		// Parameters are URL-encoded as ISO-8859-1 and appended to the query string.
		urlBuffer.append(EncodingUtil.formUrlEncode(request, "ISO-8859-1"));
		HttpMethod method = new GetMethod(urlBuffer.toString());
		
		Integer statusCode = 0;
		
		HttpClient client = HttpClientFactory.getInstance().createHttpClient(this.getSession().getProxy(), statusCode);	
		
		try {
			statusCode = client.executeMethod(method);
			
			if(statusCode != HttpStatus.SC_OK){
				//Errore nella connessione!
				throw new CommandFailure(500L, method.getStatusText());
			}
						
		} catch (HttpException e) {
			throw new CommandFailure(500L, method.getStatusText());
		} catch (IOException e) {
			throw new CommandFailure(500L, method.getStatusText());
		}
		
		logger.fine("Connessione al servizio catastale avvenuta correttamente.");
		
		String response;
		try {
			response = method.getResponseBodyAsString();
			
			int leftBracket = response.indexOf('{');
			int rightBracket = response.lastIndexOf('}');
			
			String jResponse = response.substring(leftBracket, rightBracket + 1);
			Gson gson = new Gson();
			gson.fromJson(jResponse, Status.class);
			logger.info("Non e' stata federata la sessione!");
			
		} catch (IOException e) {
			throw new CommandFailure(500L, method.getStatusText());
		}
		
		
		return ssckeyFi;
	}
	
}
