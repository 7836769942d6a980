/*
 * Shared base for the webdesk document-download command. The constructor reads the download
 * section of the request, obtains the download web-service port for the requested environment with
 * the request timeout, and builds the credential sent with calls. Subclasses reach the port and
 * the input through the protected getters and report their outcome with sendResult, which wraps it
 * in a 200 response for the stored session. The password is taken from the BPWDPS environment
 * variable, decrypted, when that variable is set, and from the request otherwise.
 */
package it.wki.sispac.carrier.command;

import it.wki.sispac.carrier.external.webdesk.downloaddoc6.Credential;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.IWSDownloadDoc6;
import it.wki.sispac.carrier.external.webdesk.downloaddoc6.ObjectFactory;
import it.wki.sispac.carrier.gestionestampe.support.CarrierUtils;
import it.wki.sispac.carrier.net.WebdeskEnvironment;
import it.wki.sispac.carrier.net.WebdeskServiceFactory;
import it.wki.sispac.carrier.session.CarrierSession;
import it.wki.sispac.carrier.util.BPCrypt;
import it.wki.sispac.carrier.xml.CarrierException;
import it.wki.sispac.carrier.xml.CarrierResponses;
import it.wki.sispac.carrier.xml.carrierinput.CarrierInput;
import it.wki.sispac.carrier.xml.carrierinput.WebdeskDownloadDoc4Type;
import it.wki.sispac.carrier.xml.carrieroutput.CarrierOutput;
import it.wki.sispac.carrier.xml.carrieroutput.WebdeskDownloadFileResultType;

import java.io.IOException;
import java.util.logging.Logger;

import javax.xml.bind.JAXBElement;

/**
 * Classe specifica per l'esecuzione del comando "webdesk-download-doc"
 */
public abstract class WebDeskDownloadAbstract
{

    private static final Logger logger = 
                        Logger.getLogger(WebDeskDownloadAbstract.class.getName());
    
    
    /**
     * Used only in the constructor to build the credential and its elements.
     */
    private ObjectFactory objectFactory = null;
    private WebdeskDownloadDoc4Type downloadInput = null;
    private IWSDownloadDoc6 service = null;
    private CarrierSession session = null;

    /**
     * Static, so it is not an override; it returns the fixed command name.
     */
    public static String getCommandName()
    {
        return "webdesk-download-doc";
    }
    
    protected final IWSDownloadDoc6 getService()
    {
        return service;
    }

    protected final WebdeskDownloadDoc4Type getDownloadInput()
    {
        return downloadInput;
    }

    /**
     * Costruttore
     *
     * @param sess - Sessione corrente
     * @param input - Input relativo a questo comando
     */
    public WebDeskDownloadAbstract(CarrierSession sess, CarrierInput input)
    {
        this.session = sess;
        
        // The request must carry this download section; without it the timeout lookup just below
        // throws.
        downloadInput = input.getOperation().getWebdeskDownloadDoc3();
        
        // The timeout is set as the default on the shared factory instance before the port is
        // requested, then applied again directly to this port.
        WebdeskServiceFactory.getInstance().setDefaultTimeout(downloadInput.getTimeout());
        
        // The environment enum's string value is mapped to the webdesk environment used to pick
        // the endpoint.
        this.service = WebdeskServiceFactory.getInstance().getWsDownloadDoc6(
                WebdeskEnvironment.fromString(downloadInput.getEnvironment().value()));
        logger.info("Ottenuto l'accesso al web-service.");
        WebdeskServiceFactory.getInstance().applyTimeout(service, downloadInput.getTimeout());

        this.objectFactory = new ObjectFactory();
        this.credential = objectFactory.createCredential();
        
        JAXBElement<String> studio = objectFactory.createCredentialStudio(downloadInput.getCredentials().getStudio());
        JAXBElement<String> login = objectFactory.createCredentialLogin(downloadInput.getCredentials().getLogin());
        JAXBElement<String> password;

        // A non-empty environment variable overrides the password in the request; an empty value
        // counts as unset.
        String bwdp = System.getenv("BPWDPS");
        if (bwdp == null || bwdp.isEmpty())
        {
            password = objectFactory.createCredentialPassword(downloadInput.getCredentials().getPassword());
        }
        else
        {
            password = objectFactory.createCredentialPassword(BPCrypt.decrypt(bwdp));
        }
        
        this.credential.setStudio(studio);
        this.credential.setLogin(login);
        this.credential.setPassword(password);
    }

    /**
     * Package-private and declared after the constructor, but its null initializer runs before the
     * constructor body, so the assignment made there is kept.
     */
    Credential credential = null;
    
    protected final void sendResult(WebdeskDownloadFileResultType fileResult)
            throws CommandFailure, CarrierException, IOException
    {
        // The response is written to the session given at construction.
        CarrierOutput result = CarrierResponses.createResponse(this.session, 
                200L, CarrierUtils.describeCode(200L));
        result.setWebdeskDownloadFileResult(fileResult);
        CarrierResponses.writeResponse(this.session, result);
    }

    /**
     * Stati di un documento sul WebDesk, con il valore che il servizio usa.
     */
    public enum WDState
    {
        /**
         * Each constant carries the numeric value passed here, which differs from its ordinal
         * (DA_ACQUISIRE has ordinal 0 but value 2).
         */
        DA_ACQUISIRE(2),
        IN_ACQUISIZIONE(3),
        ACQUISITO(4),
        SCARTATO(5);

        private final int stateValue;

        WDState(int stateValue)
        {
            this.stateValue = stateValue;
        }

        /**
         * Returns the value passed to the constructor, not ordinal().
         */
        public int getStateValue()
        {
            return stateValue;
        }
    }
}
