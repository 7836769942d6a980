package it.wki.sispac.carrier.external.ipsoasite;

import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * Client of the profile service (profile.asmx); the WSDL location is given by the caller.
 */
@WebServiceClient(name = "Profile", targetNamespace = "http://wki.it/profile/")
public class Profile
    extends Service
{

    /**
     * The caller supplies the WSDL location. The service QName must match the one declared in that
     * WSDL.
     */
    public Profile(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    @WebEndpoint(name = "ProfileSoap")
    public ProfileSoap getProfileSoap() {
        // If this port QName is not in the WSDL, getPort fails.
        return super.getPort(new QName("http://wki.it/profile/", "ProfileSoap"), ProfileSoap.class);
    }

}
