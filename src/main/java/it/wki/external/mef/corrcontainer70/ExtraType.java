/*
 * One Extra detail line whose values are all XML attributes, with no element content: an account
 * string and up to three decimal amounts.
 */
package it.wki.external.mef.corrcontainer70;

import java.math.BigDecimal;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExtraType", namespace = "http://wki/corrispettivi/v1.0")
public class ExtraType {

    /**
     * Conto and ImportoParziale are marked required in the binding. No namespace is given and the
     * package sets no attribute form, so all four attributes are written unqualified.
     */
    @XmlAttribute(name = "Conto", required = true)
    protected String conto;
    @XmlAttribute(name = "ImportoParziale", required = true)
    protected BigDecimal importoParziale;
    /**
     * Optional amounts: when one is null, JAXB omits the attribute entirely instead of writing
     * zero.
     */
    @XmlAttribute(name = "NonRiscossoOmaggio")
    protected BigDecimal nonRiscossoOmaggio;
    @XmlAttribute(name = "Imposta")
    protected BigDecimal imposta;

    public String getConto() {
        return conto;
    }

    public void setConto(String value) {
        this.conto = value;
    }

    public BigDecimal getImportoParziale() {
        return importoParziale;
    }

    public void setImportoParziale(BigDecimal value) {
        this.importoParziale = value;
    }

    public BigDecimal getNonRiscossoOmaggio() {
        return nonRiscossoOmaggio;
    }

    public void setNonRiscossoOmaggio(BigDecimal value) {
        this.nonRiscossoOmaggio = value;
    }

    public BigDecimal getImposta() {
        return imposta;
    }

    public void setImposta(BigDecimal value) {
        this.imposta = value;
    }

}
