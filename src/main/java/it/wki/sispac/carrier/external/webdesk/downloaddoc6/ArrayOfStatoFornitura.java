package it.wki.sispac.carrier.external.webdesk.downloaddoc6;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 * Vettore di StatiFornitura
 * 
 * <p>
 * Classe Java per ArrayOfStatoFornitura complex type.
 * 
 * <p>
 * Il seguente frammento di schema specifica il contenuto previsto contenuto in
 * questa classe.
 * 
 * <pre>
 * &lt;complexType name="ArrayOfStatoFornitura">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services}StatoFornitura" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ArrayOfStatoFornitura", namespace = "http://schemas.datacontract.org/2004/07/WKI.WebSuite.Services", propOrder = { "statoFornitura" })
public class ArrayOfStatoFornitura {

    // Entries may be null because each StatoFornitura element is nillable.
    @XmlElement(name = "StatoFornitura", nillable = true)
    protected List<StatoFornitura> statoFornitura;

    /**
     * Gets the value of the statoFornitura property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the statoFornitura property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getStatoFornitura().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link StatoFornitura }
     * 
     * 
     */
    public List<StatoFornitura> getStatoFornitura() {
        // Lazy creation, so callers can add states straight to the returned list without a setter.
        if (statoFornitura == null) {
            statoFornitura = new ArrayList<StatoFornitura>();
        }
        return this.statoFornitura;
    }
}
