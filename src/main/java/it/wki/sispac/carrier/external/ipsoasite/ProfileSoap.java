/*
 * JAX-WS port of the profile service, with a single operation. XmlSeeAlso adds LoginResult and
 * Cookie to the binding context, so entries of the untyped cookie list that the response types as
 * Cookie can be read back as Cookie objects.
 */
package it.wki.sispac.carrier.external.ipsoasite;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Port of the profile service: login with user name and password, answering with the site's
 * cookies (among them WKITICKET).
 */
@WebService(name = "ProfileSoap", targetNamespace = "http://wki.it/profile/")
@XmlSeeAlso({ LoginResult.class, Cookie.class })
public interface ProfileSoap {

    // A wrapped document call. The four arguments go in this order as children of
    // LoginByUsernamePasswordV2, under the SOAPAction shown, and the result element is unwrapped
    // into a LoginResult. idApplication is a primitive, so it is always sent.
    @WebMethod(operationName = "LoginByUsernamePasswordV2", action = "http://wki.it/profile/LoginByUsernamePasswordV2")
    @WebResult(name = "LoginByUsernamePasswordV2Result", targetNamespace = "http://wki.it/profile/")
    @RequestWrapper(localName = "LoginByUsernamePasswordV2", targetNamespace = "http://wki.it/profile/")
    @ResponseWrapper(localName = "LoginByUsernamePasswordV2Response", targetNamespace = "http://wki.it/profile/")
    LoginResult loginByUsernamePasswordV2(
        @WebParam(name = "username", targetNamespace = "http://wki.it/profile/") String username,
        @WebParam(name = "password", targetNamespace = "http://wki.it/profile/") String password,
        @WebParam(name = "idApplication", targetNamespace = "http://wki.it/profile/") int idApplication,
        @WebParam(name = "ipClient", targetNamespace = "http://wki.it/profile/") String ipClient);

}
