package it.zallavo.talvalix.isa.beans.output.esitoapplicazione.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java per esitoComplessivoOutputType complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto previsto contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="esitoComplessivoOutputType">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="esito" type="{http://www.telrelio.it/superindicatoreafidabilita}esitoOutputType"/>
 *         &lt;element name="listaDettaglioIndicatore" type="{http://www.telrelio.it/superindicatoreafidabilita}listaDettaglioIndicatoriOutputType"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "esitoComplessivoOutputType", propOrder = {
    "esito",
    "listaDettaglioIndicatore"
})
public class EsitoComplessivoOutputType {

    // Both children are required, and they marshal in propOrder order: esito first, then
    // listaDettaglioIndicatore. Leaving either null produces XML that does not conform to the
    // schema, although JAXB does not reject it by default.
    @XmlElement(required = true)
    protected EsitoOutputType esito;
    @XmlElement(required = true)
    protected ListaDettaglioIndicatoriOutputType listaDettaglioIndicatore;

    /**
     * Recupera il valore della proprietà esito.
     * 
     * @return
     *     possible object is
     *     {@link EsitoOutputType }
     *     
     */
    public EsitoOutputType getEsito() {
        return esito;
    }

    /**
     * Imposta il valore della proprietà esito.
     * 
     * @param value
     *     allowed object is
     *     {@link EsitoOutputType }
     *     
     */
    public void setEsito(EsitoOutputType value) {
        this.esito = value;
    }

    /**
     * Recupera il valore della proprietà listaDettaglioIndicatore.
     * 
     * @return
     *     possible object is
     *     {@link ListaDettaglioIndicatoriOutputType }
     *     
     */
    public ListaDettaglioIndicatoriOutputType getListaDettaglioIndicatore() {
        return listaDettaglioIndicatore;
    }

    /**
     * Imposta il valore della proprietà listaDettaglioIndicatore.
     * 
     * @param value
     *     allowed object is
     *     {@link ListaDettaglioIndicatoriOutputType }
     *     
     */
    public void setListaDettaglioIndicatore(ListaDettaglioIndicatoriOutputType value) {
        this.listaDettaglioIndicatore = value;
    }

}
