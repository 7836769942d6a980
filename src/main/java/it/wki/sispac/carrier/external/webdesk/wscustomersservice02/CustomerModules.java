package it.wki.sispac.carrier.external.webdesk.wscustomersservice02;

import it.wki.sispac.carrier.external.webdesk.wsservice04.ArrayOfstring;
import it.wki.sispac.carrier.external.webdesk.wsservice04.Customer;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per CustomerModules complex type: il Customer del data contract WebSuite
 * (WSService04) con in piu' l'elenco degli indirizzi email dell'operatore.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CustomerModules", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = {
    "emailList",
    "modules"
})
public class CustomerModules extends Customer
{

    // A JAXBElement wrapper lets a null field leave EmailList out, while a nil JAXBElement sends
    // it as nil. Its QName must be EmailList in the WebSuite namespace to match this reference.
    @XmlElementRef(name = "EmailList", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfstring> emailList;

    /**
     * Imposta il valore della proprietà emailList.
     */
    public void setEmailList(JAXBElement<ArrayOfstring> value) {
        // Passing null omits the element from the request.
        this.emailList = value;
    }


    // These two elements are written after the inherited Customer elements, in propOrder order.
    // Modules follows EmailList.
    @XmlElementRef(name = "Modules", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", type = JAXBElement.class, required = false)
    protected JAXBElement<ArrayOfguid> modules;

    // Passing null omits Modules from the request. The customer is then sent with no modules
    // element at all.
    public void setModules(JAXBElement<ArrayOfguid> value) {
        this.modules = value;
    }
}
