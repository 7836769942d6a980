/*
 * Authenticates a studio user against the Webdesk authentication service and answers with a login
 * URL that carries the returned token. execute reads studio, login and password from the request
 * and builds a SOAP credential from them. It then calls authenticate and appends the request's
 * Webdesk parameters to the environment's account URL. The result is written through the session
 * as a 200 output. Authentication faults and blank tokens end the command with a 401
 * CommandException instead of an output.
 */
package it.wki.sispac.carrier.command;

import it.wki.carrier.support.CarrierUtils;
import it.wki.sispac.carrier.external.webdesk.wsservice02.Credential;
import it.wki.sispac.carrier.external.webdesk.wsservice02.IWSService02;
import it.wki.sispac.carrier.external.webdesk.wsservice02.IWSService02AuthenticateWebSuiteWSFaultFaultFaultMessage;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierOutputs;
import it.wki.sispac.carrier.xml.carrierinput.AutologinWebdeskType;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.WebdeskParameterType;
import it.wki.sispac.carrier.xml.carrieroutput.AutologinWebdeskResultType;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.List;

import javax.xml.bind.JAXBElement;

/**
* Comando di autenticazione con il servizio autenticazione di Webdesk
*/

public final class AutologinWebdeskCommand extends AbstractCarrierCommand implements CarrierCommand {
  private String studio = null;
  private String login = null;
  private String password = null;
  private List<WebdeskParameterType> webdeskParameters = null;
  /**
   * Output object factory, created on demand in execute and set back to null once the output has
   * been written.
   */
  private it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory objectFactory = null;
    
  /**
  * Comando di autenticazione con il servizio autenticazione di Webdesk
  */
  public AutologinWebdeskCommand(final CarrierSession theSession, final CarrierInput theRequest)
  {
    super(theSession, theRequest);
  }
    
  @Override
  public final String getCommandName() {
    return "autologin-webdesk";
  }
  
  @Override
  public final void execute() throws CarrierException, IOException, CommandException {
    AutologinWebdeskType autologinWebdesk = getRequest().getOperation().getAutologinWebdesk();
    this.studio = autologinWebdesk.getStudio();
    this.login = autologinWebdesk.getLogin();
    this.password = autologinWebdesk.getPassword();
    String psSw;
    // When the BPWDPS environment variable is set and not empty, its decrypted value replaces the
    // password read from the request.
    if ((psSw = System.getenv("BPWDPS"))!=null && !psSw.isEmpty()) {
      this.password = BPCrypt.decrypt(psSw);
    }
    this.webdeskParameters = autologinWebdesk.getWebdeskParameter();
    
    AutologinWebdeskType params = getRequest().getOperation().getAutologinWebdesk();
    // The environment chosen in the request selects both the service endpoint and the account URL
    // used to build the login link.
    WebdeskEnvironment env = WebdeskEnvironment.fromString(params.getEnvironment().value());
        
    if (objectFactory==null) {
      objectFactory = new it.wki.sispac.carrier.xml.carrieroutput.ObjectFactory();
    }
    AutologinWebdeskResultType result = objectFactory.createAutologinWebdeskResultType();
    IWSService02 serv = WebdeskServiceFactory.getInstance().getWsService02(env);
    Credential cred = new Credential();
    it.wki.sispac.carrier.external.webdesk.wsservice02.ObjectFactory objFact = new it.wki.sispac.carrier.external.webdesk.wsservice02.ObjectFactory();
    
    JAXBElement<String> studio = objFact.createCredentialStudio(this.studio);
    JAXBElement<String> login = objFact.createCredentialLogin(this.login);
    JAXBElement<String> password = objFact.createCredentialPassword(this.password);
    cred.setStudio(studio);
    cred.setLogin(login);
    cred.setPassword(password);
        
    String token = null;
    try
    {
      token = serv.authenticate(cred);
    }
    catch(IWSService02AuthenticateWebSuiteWSFaultFaultFaultMessage exc)
    {
      // The Webdesk fault becomes a 401 whose message joins the fault's error code and its message
      // with " - ".
      throw new CommandException(401L, (String)exc.getFaultInfo().getCodeError().getValue()+" - "+(String)exc.getFaultInfo().getMessage().getValue());
    }
    // A call that returns normally but yields a blank token is treated like a failed login.
    if (CarrierUtils.isBlank(token)) {
      throw new CommandException(401L, "Token non recuperato");
    }
        
    // The token is added as the first query parameter, without URL encoding.
    StringBuffer url = new StringBuffer(env.getAccountUrl() + "?token=" + token);

            String pageParam = null;
            StringBuffer queryParams = new StringBuffer();
            // Parameters named exactly "page" (case-sensitive) are kept apart, and if there are
            // several the last one wins. Every other parameter goes into a query string that
            // starts with "?" and joins its entries with "&".
            for(WebdeskParameterType curParam : webdeskParameters) {
                if (curParam.getParam().equals("page")) {
                    pageParam = curParam.getParam()+"="+curParam.getValue();
                }
                else {
                    if (queryParams.length()>0) {
                        queryParams.append("&");
                    }
                    else {
                        queryParams.append("?");
                    }
                    queryParams.append(curParam.getParam());
                    queryParams.append("=");
                    queryParams.append(curParam.getValue());
                }
            }
            // The other parameters reach the URL only through the page parameter. For page=home,
            // a=1 and b=2, the query "?a=1&b=2" is URL-encoded as UTF-8 and appended, giving
            // "...?token=T&page=home%3Fa%3D1%26b%3D2". With no page parameter, nothing is added
            // after the token.
            if (pageParam != null) { // aggiungo alla fine il parametro page
                String encodedPage = pageParam;
                if (queryParams.length()>0) {
                    StringBuffer encodedRequest = new StringBuffer(URLEncoder.encode(queryParams.toString(), "UTF-8"));
                    encodedPage += encodedRequest.toString();
                }
                url.append("&");
                url.append(encodedPage);
            }
        result.setLoginUrl(url.toString());
        AutologinWebdeskResultType returnResult = result;
        // The result is attached to a 200 output whose message comes from
        // CarrierUtils.describeStatus.
        CarrierOutput anOutput = CarrierOutputs.createOutput(getSession(), 200L, CarrierUtils.describeStatus(200L));
        anOutput.setAutologinWebdeskResult(returnResult);
        CarrierOutputs.writeOutput(getSession(), anOutput);
        objectFactory = null;
  }
}
