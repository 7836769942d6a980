/**
 * Ticket.java
 *
 * A ticket opened in PartnerZone: subject, problem, product, priorities, optional attachment and contact.
 */

package it.wki.sispac.carrier.external.partnerzone.ticket;

/**
 * Axis bean serialized as urn:DefaultNamespace Ticket. Every getter and setter pair is a wire
 * element, so renaming one changes the request the server sees.
 */
public class Ticket  implements java.io.Serializable {
    /**
     * The password travels inside the ticket body, whereas getContacts takes it as a separate
     * parameter.
     */
    private java.lang.String psw;

    private java.lang.String area;

    private java.lang.String argomento;

    /**
     * File name of the attachment held in base64File. The two are set separately, and nothing here
     * ties one to the other.
     */
    private java.lang.String nomefile;

    /**
     * Holds the attachment bytes. SOAP encodes byte[] as base64 text on the wire, so bytes that
     * are already base64 get encoded a second time.
     */
    private byte[] base64File;

    private java.lang.String codiceSAP;

    private java.lang.String codiceServizio;

    private java.lang.String codiceRaccordoProdotto;

    private java.lang.String email;

    private java.lang.String link;

    private java.lang.String modulo;

    /**
     * Priorities are plain strings; no range or format is checked here.
     */
    private java.lang.String prioritaApp;

    private java.lang.String prioritaUtente;

    private java.lang.String problema;

    private java.lang.String prodotto;

    private java.lang.String sistema;

    private java.lang.String sottomodulo;

    /**
     * The contatto* fields repeat Contatto's fields in flat form. The caller copies them one by
     * one; nothing links this ticket to a Contatto object.
     */
    private java.lang.String contattoNome;

    private java.lang.String contattoEmail;

    private java.lang.String contattoTelPersonale;

    private java.lang.String contattoTelUfficio1;

    private java.lang.String contattoTelUfficio2;

    private java.lang.String contattoTelUfficio3;

    /**
     * Has no counterpart in Contatto.
     */
    private java.lang.String contattoExtraPersona;

    /**
     * The bean deserializer needs a public no-argument constructor.
     */
    public Ticket() {
    }


    /**
     * Gets the psw value for this Ticket.
     */
    public java.lang.String getPsw() {
        return psw;
    }


    /**
     * Sets the psw value for this Ticket.
     */
    public void setPsw(java.lang.String psw) {
        this.psw = psw;
    }


    /**
     * Gets the area value for this Ticket.
     */
    public java.lang.String getArea() {
        return area;
    }


    /**
     * Sets the area value for this Ticket.
     */
    public void setArea(java.lang.String area) {
        this.area = area;
    }


    /**
     * Gets the argomento value for this Ticket.
     */
    public java.lang.String getArgomento() {
        return argomento;
    }


    /**
     * Sets the argomento value for this Ticket.
     */
    public void setArgomento(java.lang.String argomento) {
        this.argomento = argomento;
    }


    /**
     * Gets the nomefile value for this Ticket.
     */
    public java.lang.String getNomefile() {
        return nomefile;
    }


    /**
     * Sets the nomefile value for this Ticket.
     */
    public void setNomefile(java.lang.String nomefile) {
        this.nomefile = nomefile;
    }


    /**
     * Gets the base64File value for this Ticket.
     */
    public byte[] getBase64File() {
        // Returns the stored array itself, so changes made through it alter what is sent.
        return base64File;
    }


    /**
     * Sets the base64File value for this Ticket.
     */
    public void setBase64File(byte[] base64File) {
        // Keeps the caller's array as is. Changing it after this call still changes the ticket.
        this.base64File = base64File;
    }


    /**
     * Gets the codiceSAP value for this Ticket.
     */
    public java.lang.String getCodiceSAP() {
        return codiceSAP;
    }


    /**
     * Sets the codiceSAP value for this Ticket.
     */
    public void setCodiceSAP(java.lang.String codiceSAP) {
        this.codiceSAP = codiceSAP;
    }


    /**
     * Gets the codiceServizio value for this Ticket.
     */
    public java.lang.String getCodiceServizio() {
        return codiceServizio;
    }


    /**
     * Sets the codiceServizio value for this Ticket.
     */
    public void setCodiceServizio(java.lang.String codiceServizio) {
        this.codiceServizio = codiceServizio;
    }


    /**
     * Gets the codiceRaccordoProdotto value for this Ticket.
     */
    public java.lang.String getCodiceRaccordoProdotto() {
        return codiceRaccordoProdotto;
    }


    /**
     * Sets the codiceRaccordoProdotto value for this Ticket.
     */
    public void setCodiceRaccordoProdotto(java.lang.String codiceRaccordoProdotto) {
        this.codiceRaccordoProdotto = codiceRaccordoProdotto;
    }


    /**
     * Gets the email value for this Ticket.
     */
    public java.lang.String getEmail() {
        return email;
    }


    /**
     * Sets the email value for this Ticket.
     */
    public void setEmail(java.lang.String email) {
        this.email = email;
    }


    /**
     * Gets the link value for this Ticket.
     */
    public java.lang.String getLink() {
        return link;
    }


    /**
     * Sets the link value for this Ticket.
     */
    public void setLink(java.lang.String link) {
        this.link = link;
    }


    /**
     * Gets the modulo value for this Ticket.
     */
    public java.lang.String getModulo() {
        return modulo;
    }


    /**
     * Sets the modulo value for this Ticket.
     */
    public void setModulo(java.lang.String modulo) {
        this.modulo = modulo;
    }


    /**
     * Gets the prioritaApp value for this Ticket.
     */
    public java.lang.String getPrioritaApp() {
        return prioritaApp;
    }


    /**
     * Sets the prioritaApp value for this Ticket.
     */
    public void setPrioritaApp(java.lang.String prioritaApp) {
        this.prioritaApp = prioritaApp;
    }


    /**
     * Gets the prioritaUtente value for this Ticket.
     */
    public java.lang.String getPrioritaUtente() {
        return prioritaUtente;
    }


    /**
     * Sets the prioritaUtente value for this Ticket.
     */
    public void setPrioritaUtente(java.lang.String prioritaUtente) {
        this.prioritaUtente = prioritaUtente;
    }


    /**
     * Gets the problema value for this Ticket.
     */
    public java.lang.String getProblema() {
        return problema;
    }


    /**
     * Sets the problema value for this Ticket.
     */
    public void setProblema(java.lang.String problema) {
        this.problema = problema;
    }


    /**
     * Gets the prodotto value for this Ticket.
     */
    public java.lang.String getProdotto() {
        return prodotto;
    }


    /**
     * Sets the prodotto value for this Ticket.
     */
    public void setProdotto(java.lang.String prodotto) {
        this.prodotto = prodotto;
    }


    /**
     * Gets the sistema value for this Ticket.
     */
    public java.lang.String getSistema() {
        return sistema;
    }


    /**
     * Sets the sistema value for this Ticket.
     */
    public void setSistema(java.lang.String sistema) {
        this.sistema = sistema;
    }


    /**
     * Gets the sottomodulo value for this Ticket.
     */
    public java.lang.String getSottomodulo() {
        return sottomodulo;
    }


    /**
     * Sets the sottomodulo value for this Ticket.
     */
    public void setSottomodulo(java.lang.String sottomodulo) {
        this.sottomodulo = sottomodulo;
    }


    /**
     * Gets the contattoNome value for this Ticket.
     */
    public java.lang.String getContattoNome() {
        return contattoNome;
    }


    /**
     * Sets the contattoNome value for this Ticket.
     */
    public void setContattoNome(java.lang.String contattoNome) {
        this.contattoNome = contattoNome;
    }


    /**
     * Gets the contattoEmail value for this Ticket.
     */
    public java.lang.String getContattoEmail() {
        return contattoEmail;
    }


    /**
     * Sets the contattoEmail value for this Ticket.
     */
    public void setContattoEmail(java.lang.String contattoEmail) {
        this.contattoEmail = contattoEmail;
    }


    /**
     * Gets the contattoTelPersonale value for this Ticket.
     */
    public java.lang.String getContattoTelPersonale() {
        return contattoTelPersonale;
    }


    /**
     * Sets the contattoTelPersonale value for this Ticket.
     */
    public void setContattoTelPersonale(java.lang.String contattoTelPersonale) {
        this.contattoTelPersonale = contattoTelPersonale;
    }


    /**
     * Gets the contattoTelUfficio1 value for this Ticket.
     */
    public java.lang.String getContattoTelUfficio1() {
        return contattoTelUfficio1;
    }


    /**
     * Sets the contattoTelUfficio1 value for this Ticket.
     */
    public void setContattoTelUfficio1(java.lang.String contattoTelUfficio1) {
        this.contattoTelUfficio1 = contattoTelUfficio1;
    }


    /**
     * Gets the contattoTelUfficio2 value for this Ticket.
     */
    public java.lang.String getContattoTelUfficio2() {
        return contattoTelUfficio2;
    }


    /**
     * Sets the contattoTelUfficio2 value for this Ticket.
     */
    public void setContattoTelUfficio2(java.lang.String contattoTelUfficio2) {
        this.contattoTelUfficio2 = contattoTelUfficio2;
    }


    /**
     * Gets the contattoTelUfficio3 value for this Ticket.
     */
    public java.lang.String getContattoTelUfficio3() {
        return contattoTelUfficio3;
    }


    /**
     * Sets the contattoTelUfficio3 value for this Ticket.
     */
    public void setContattoTelUfficio3(java.lang.String contattoTelUfficio3) {
        this.contattoTelUfficio3 = contattoTelUfficio3;
    }


    /**
     * Gets the contattoExtraPersona value for this Ticket.
     */
    public java.lang.String getContattoExtraPersona() {
        return contattoExtraPersona;
    }


    /**
     * Sets the contattoExtraPersona value for this Ticket.
     */
    public void setContattoExtraPersona(java.lang.String contattoExtraPersona) {
        this.contattoExtraPersona = contattoExtraPersona;
    }

}
