/*
 * Document metadata bean carried inside PostDocumentIn and marshalled by JAXB through field
 * access. It pairs codes for the structure, group, customer, company and operator with the
 * document's name, type, year and fileUploadId. It also holds three boolean status flags, each
 * with its own date. No element order is declared, and the bean holds no logic: every accessor
 * reads or writes one field.
 */
package it.wki.sispac.carrier.external.rs.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.datatype.XMLGregorianCalendar;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "document")
public class Document {

    @XmlElement(name = "structureCode")
    protected String structureCode;
    @XmlElement(name = "groupCode")
    protected String groupCode;
    @XmlElement(name = "customerCode")
    protected String customerCode;
    @XmlElement(name = "codiceFiscale")
    protected String codiceFiscale;
    @XmlElement(name = "partitaIva")
    protected String partitaIva;
    @XmlElement(name = "companyName")
    protected String companyName;
    @XmlElement(name = "operatorCode")
    protected String operatorCode;
    @XmlElement(name = "documentName")
    protected String documentName;
    @XmlElement(name = "documentType")
    protected String documentType;
    /**
     * Uses the same element name as the id returned by getFileUploadId and sent in UploadFileIn;
     * this bean does not check that the two match.
     */
    @XmlElement(name = "fileUploadId")
    protected String fileUploadId;
    /**
     * The dates here are XMLGregorianCalendar values, and a null one omits its element.
     */
    @XmlElement(name = "uploadDate")
    protected XMLGregorianCalendar uploadDate;
    /**
     * Boxed, so a null year omits the element, while the three primitive flags below are always
     * written.
     */
    @XmlElement(name = "documentYear")
    protected Integer documentYear;
    @XmlElement(name = "subModelId")
    protected String subModelId;
    /**
     * A primitive boolean defaults to false and is always serialized, so an unset flag looks the
     * same as an explicit false.
     */
    @XmlElement(name = "visible")
    protected boolean visible;
    @XmlElement(name = "archived")
    protected boolean archived;
    /**
     * The element name must equal the service schema's. Nothing ties this date to the archived
     * flag, so archived can be true while the date is null.
     */
    @XmlElement(name = "archiviationDate")
    protected XMLGregorianCalendar archiviationDate;
    /**
     * As with archived, this flag and historicizingDate are set independently of each other.
     */
    @XmlElement(name = "historicized")
    protected boolean historicized;
    @XmlElement(name = "historicizingDate")
    protected XMLGregorianCalendar historicizingDate;

    public String getStructureCode() {
        return structureCode;
    }

    public void setStructureCode(String value) {
        this.structureCode = value;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String value) {
        this.groupCode = value;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String value) {
        this.customerCode = value;
    }

    public String getCodiceFiscale() {
        return codiceFiscale;
    }

    public void setCodiceFiscale(String value) {
        this.codiceFiscale = value;
    }

    public String getPartitaIva() {
        return partitaIva;
    }

    public void setPartitaIva(String value) {
        this.partitaIva = value;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String value) {
        this.companyName = value;
    }

    public String getOperatorCode() {
        return operatorCode;
    }

    public void setOperatorCode(String value) {
        this.operatorCode = value;
    }

    public String getDocumentName() {
        return documentName;
    }

    public void setDocumentName(String value) {
        this.documentName = value;
    }

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String value) {
        this.documentType = value;
    }

    public String getFileUploadId() {
        return fileUploadId;
    }

    public void setFileUploadId(String value) {
        this.fileUploadId = value;
    }

    public XMLGregorianCalendar getUploadDate() {
        return uploadDate;
    }

    public void setUploadDate(XMLGregorianCalendar value) {
        this.uploadDate = value;
    }

    public Integer getDocumentYear() {
        return documentYear;
    }

    /**
     * Accepts null, which clears the year so that it is not sent.
     */
    public void setDocumentYear(Integer value) {
        this.documentYear = value;
    }

    public String getSubModelId() {
        return subModelId;
    }

    public void setSubModelId(String value) {
        this.subModelId = value;
    }

    /**
     * JAXB reads the fields directly, so these is-prefixed getter names do not affect the XML.
     */
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean value) {
        this.visible = value;
    }

    public boolean isArchived() {
        return archived;
    }

    public void setArchived(boolean value) {
        this.archived = value;
    }

    public XMLGregorianCalendar getArchiviationDate() {
        return archiviationDate;
    }

    public void setArchiviationDate(XMLGregorianCalendar value) {
        this.archiviationDate = value;
    }

    public boolean isHistoricized() {
        return historicized;
    }

    public void setHistoricized(boolean value) {
        this.historicized = value;
    }

    public XMLGregorianCalendar getHistoricizingDate() {
        return historicizingDate;
    }

    public void setHistoricizingDate(XMLGregorianCalendar value) {
        this.historicizingDate = value;
    }

}
