package it.gov.telrelio.specifichetecniche.sco.common;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Diagnostico_Controllo_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Diagnostico_Controllo_Type", propOrder = { "fieldName", "fieldValue", "calcValue" })
public class DiagnosticoControlloType
    extends DiagnosticoType
{

    // All three diagnostic details are optional and may be null. They sit in the XML after the
    // inherited ReturnCode, Message and MessageKey.
    @XmlElement(name = "FieldName")
    protected String fieldName;
    @XmlElement(name = "FieldValue")
    protected String fieldValue;
    // Kept as text even when it holds a number, so no numeric conversion or rounding is applied.
    @XmlElement(name = "CalcValue")
    protected String calcValue;

    /**
     * Gets the value of the fieldName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFieldName() {
        return fieldName;
    }

    /**
     * Sets the value of the fieldName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFieldName(String value) {
        this.fieldName = value;
    }

    /**
     * Gets the value of the fieldValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFieldValue() {
        return fieldValue;
    }

    /**
     * Sets the value of the fieldValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFieldValue(String value) {
        this.fieldValue = value;
    }

    /**
     * Gets the value of the calcValue property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCalcValue() {
        return calcValue;
    }

    /**
     * Sets the value of the calcValue property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCalcValue(String value) {
        this.calcValue = value;
    }

}
