package it.gov.telrelio.specifichetecniche._73021.sco._730;

import it.gov.telrelio.specifichetecniche._73021.sco.sce.ScelteType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java per Dichiarazione_Dich_Type complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dichiarazione_Dich_Type", propOrder = {"frontespizio", "datiContabili", "fuoriAssistenza", "scelte"})
public class DichiarazioneDichType {

    // Uses the nested Frontespizio subclass rather than FrontespizioDichType directly, so values
    // must be built as DichiarazioneDichType.Frontespizio.
    @XmlElement(name = "Frontespizio", required = true)
    protected DichiarazioneDichType.Frontespizio frontespizio;
    @XmlElement(name = "DatiContabili", required = true)
    protected DatiContabiliType datiContabili;
    // Wraps FuoriAssistenzaQuadri together with the two anomaly flags; null means the whole
    // FuoriAssistenza element is absent.
    @XmlElement(name = "FuoriAssistenza")
    protected DichiarazioneDichType.FuoriAssistenza fuoriAssistenza;
    @XmlElement(name = "Scelte")
    protected ScelteType scelte;

    /**
     * Recupera il valore della proprietà frontespizio.
     *
     * @return
     * possible object is
     * {@link DichiarazioneDichType.Frontespizio }
     */
    public DichiarazioneDichType.Frontespizio getFrontespizio() {
        // May be null after unmarshalling even though the element is marked required.
        return frontespizio;
    }

    /**
     * Imposta il valore della proprietà frontespizio.
     *
     * @param value allowed object is
     *              {@link DichiarazioneDichType.Frontespizio }
     */
    public void setFrontespizio(DichiarazioneDichType.Frontespizio value) {
        this.frontespizio = value;
    }

    /**
     * Recupera il valore della proprietà datiContabili.
     *
     * @return
     * possible object is
     * {@link DatiContabiliType }
     */
    public DatiContabiliType getDatiContabili() {
        return datiContabili;
    }

    /**
     * Imposta il valore della proprietà datiContabili.
     *
     * @param value allowed object is
     *              {@link DatiContabiliType }
     */
    public void setDatiContabili(DatiContabiliType value) {
        this.datiContabili = value;
    }

    /**
     * Recupera il valore della proprietà fuoriAssistenza.
     *
     * @return
     * possible object is
     * {@link DichiarazioneDichType.FuoriAssistenza }
     */
    public DichiarazioneDichType.FuoriAssistenza getFuoriAssistenza() {
        return fuoriAssistenza;
    }

    /**
     * Imposta il valore della proprietà fuoriAssistenza.
     *
     * @param value allowed object is
     *              {@link DichiarazioneDichType.FuoriAssistenza }
     */
    public void setFuoriAssistenza(DichiarazioneDichType.FuoriAssistenza value) {
        this.fuoriAssistenza = value;
    }

    /**
     * Recupera il valore della proprietà scelte.
     *
     * @return
     * possible object is
     * {@link ScelteType }
     */
    public ScelteType getScelte() {
        return scelte;
    }

    /**
     * Imposta il valore della proprietà scelte.
     *
     * @param value allowed object is
     *              {@link ScelteType }
     */
    public void setScelte(ScelteType value) {
        this.scelte = value;
    }


    /**
     * <p>
     * Classe Java per anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class Frontespizio
            extends FrontespizioDichType {


    }


    /**
     * <p>
     * Classe Java per anonymous complex type.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {"fuoriAssistenzaQuadri", "anomaliaDatiSostituto",
            "anomaliaDatiRappresentante"})
    public static class FuoriAssistenza {

        @XmlElement(name = "FuoriAssistenzaQuadri")
        protected FuoriAssistenzaType fuoriAssistenzaQuadri;
        // Boxed Byte so an absent AnomaliaDatiSostituto stays null instead of defaulting to 0.
        @XmlElement(name = "AnomaliaDatiSostituto")
        protected Byte anomaliaDatiSostituto;
        @XmlElement(name = "AnomaliaDatiRappresentante")
        protected Byte anomaliaDatiRappresentante;

        /**
         * Recupera il valore della proprietà fuoriAssistenzaQuadri.
         *
         * @return
         * possible object is
         * {@link FuoriAssistenzaType }
         */
        public FuoriAssistenzaType getFuoriAssistenzaQuadri() {
            return fuoriAssistenzaQuadri;
        }

        /**
         * Imposta il valore della proprietà fuoriAssistenzaQuadri.
         *
         * @param value allowed object is
         *              {@link FuoriAssistenzaType }
         */
        public void setFuoriAssistenzaQuadri(FuoriAssistenzaType value) {
            this.fuoriAssistenzaQuadri = value;
        }

        /**
         * Recupera il valore della proprietà anomaliaDatiSostituto.
         *
         * @return
         * possible object is
         * {@link Byte }
         */
        public Byte getAnomaliaDatiSostituto() {
            // Null when the flag was absent; unboxing it without a check throws
            // NullPointerException.
            return anomaliaDatiSostituto;
        }

        /**
         * Imposta il valore della proprietà anomaliaDatiSostituto.
         *
         * @param value allowed object is
         *              {@link Byte }
         */
        public void setAnomaliaDatiSostituto(Byte value) {
            this.anomaliaDatiSostituto = value;
        }

        /**
         * Recupera il valore della proprietà anomaliaDatiRappresentante.
         *
         * @return
         * possible object is
         * {@link Byte }
         */
        public Byte getAnomaliaDatiRappresentante() {
            return anomaliaDatiRappresentante;
        }

        /**
         * Imposta il valore della proprietà anomaliaDatiRappresentante.
         *
         * @param value allowed object is
         *              {@link Byte }
         */
        public void setAnomaliaDatiRappresentante(Byte value) {
            this.anomaliaDatiRappresentante = value;
        }

    }

}
