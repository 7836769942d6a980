package it.wki.external.mef.anno2020.modp73;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Visto di conformita' rilasciato dal Responsabile del CAF (P03/A e SI)
 * 
 * <p>Classe Java per Visto_Conformita_Type complex type.
 * 
 * <p>Il seguente frammento di schema specifica il contenuto atteso contenuto in questa classe.
 * 
 * <pre>
 * &lt;complexType name="Visto_Conformita_Type"&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;choice&gt;
 *           &lt;element name="VistoCAF" minOccurs="0"&gt;
 *             &lt;complexType&gt;
 *               &lt;complexContent&gt;
 *                 &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *                   &lt;sequence&gt;
 *                     &lt;element ref="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}CFResp"/&gt;
 *                     &lt;element ref="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}CF_CAF"/&gt;
 *                   &lt;/sequence&gt;
 *                 &lt;/restriction&gt;
 *               &lt;/complexContent&gt;
 *             &lt;/complexType&gt;
 *           &lt;/element&gt;
 *           &lt;element name="CFprofessionista" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Type_CF"/&gt;
 *         &lt;/choice&gt;
 *         &lt;element name="Firma" type="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}Type_FlagSN"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Visto_Conformita_Type", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", propOrder = {
    "vistoCAF",
    "cFprofessionista",
    "firma"
})
public class VistoConformitaType {

    /** Dati identificativi del CAF */
    @XmlElement(name = "VistoCAF")
    protected VistoConformitaType.VistoCAF vistoCAF;
    
    /** Codice fiscale del professionista iscritto all’Albo */
    @XmlElement(name = "CFprofessionista")
    protected String cFprofessionista;
    
    /** Soggetti tenuti all’apposizione del visto di conformità
          se incaricati alla sottoscrizione della dichiarazione
          0 = Non rilasciato visto di conformità
          1 = Rilasciato visto di conformità */
    @XmlElement(name = "Firma")
    protected byte firma;

    // VistoCAF and CFprofessionista form a schema choice. Nothing here stops both from being set,
    // and JAXB would then marshal both.
    public VistoConformitaType.VistoCAF getVistoCAF() {
        return vistoCAF;
    }

    // Passing null omits the VistoCAF element. The choice can then only be met through
    // CFprofessionista.
    public void setVistoCAF(VistoConformitaType.VistoCAF vistoCAF) {
        this.vistoCAF = vistoCAF;
    }

    // Null omits CFprofessionista. Leave it null when VistoCAF is used, because the two are
    // alternatives in the schema choice.
    public String getCFprofessionista() {
        return cFprofessionista;
    }

    public void setCFprofessionista(String cFprofessionista) {
        this.cFprofessionista = cFprofessionista;
    }

    // The field is a primitive byte, so Firma is always marshalled. An instance that was never set
    // writes 0, which means no visto was issued.
    public byte getFirma() {
        return firma;
    }

    // Per the field comment, only 0 and 1 carry meaning. Other byte values pass through unchecked.
    public void setFirma(byte firma) {
        this.firma = firma;
    }


    /**
     * <p>Classe Java per anonymous complex type.
     * 
     * <p>Il seguente frammento di schema specifica il contenuto atteso contenuto in questa classe.
     * 
     * <pre>
     * &lt;complexType&gt;
     *   &lt;complexContent&gt;
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
     *       &lt;sequence&gt;
     *         &lt;element ref="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}CFResp"/&gt;
     *         &lt;element ref="{urn:www.telrelio.gov.it:specificheTecniche:sco:common}CF_CAF"/&gt;
     *       &lt;/sequence&gt;
     *     &lt;/restriction&gt;
     *   &lt;/complexContent&gt;
     * &lt;/complexType&gt;
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "cfResp",
        "cfcaf"
    })
    public static class VistoCAF {

        /** Codice fiscale del responsabile del CAF */
        @XmlElement(name = "CFResp", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", required = true)
        protected String cfResp;
        
        /** Codice fiscale CAF */
        @XmlElement(name = "CF_CAF", namespace = "urn:www.telrelio.gov.it:specificheTecniche:sco:common", required = true)
        protected String cfcaf;

        // CFResp is marked required, yet a null here is not rejected when setting. It only
        // produces an invalid document when marshalled.
        public String getCFResp() {
            return cfResp;
        }

        public void setCFResp(String cfResp) {
            this.cfResp = cfResp;
        }

        // CF_CAF is qualified in the common namespace. This is declared explicitly because the
        // package default namespace is p73.
        public String getCFCAF() {
            return cfcaf;
        }

        public void setCFCAF(String cfcaf) {
            this.cfcaf = cfcaf;
        }

    }

}
