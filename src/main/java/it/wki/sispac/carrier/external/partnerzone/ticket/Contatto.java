/**
 * Contatto.java
 *
 * A contact of a customer (SAP code) for a service.
 */

package it.wki.sispac.carrier.external.partnerzone.ticket;

/**
 * Axis bean serialized as urn:DefaultNamespace Contatto. The property names from its getters and
 * setters are the element names on the wire, so renaming one changes the message.
 */
public class Contatto  implements java.io.Serializable {
    private java.lang.String nome;

    private java.lang.String telUfficio1;

    private java.lang.String telUfficio2;

    private java.lang.String telUfficio3;

    private java.lang.String telPersonale;

    private java.lang.String email;

    /**
     * Kept as the string received; nothing here parses or checks it.
     */
    private java.lang.String obsoleto;

    /**
     * The bean deserializer needs this public no-argument constructor to build each element of a
     * decoded Contatto[].
     */
    public Contatto() {
    }


    /**
     * Gets the nome value for this Contatto.
     */
    public java.lang.String getNome() {
        return nome;
    }


    /**
     * Sets the nome value for this Contatto.
     */
    public void setNome(java.lang.String nome) {
        this.nome = nome;
    }


    /**
     * Gets the telUfficio1 value for this Contatto.
     */
    public java.lang.String getTelUfficio1() {
        return telUfficio1;
    }


    /**
     * Sets the telUfficio1 value for this Contatto.
     */
    public void setTelUfficio1(java.lang.String telUfficio1) {
        this.telUfficio1 = telUfficio1;
    }


    /**
     * Gets the telUfficio2 value for this Contatto.
     */
    public java.lang.String getTelUfficio2() {
        return telUfficio2;
    }


    /**
     * Sets the telUfficio2 value for this Contatto.
     */
    public void setTelUfficio2(java.lang.String telUfficio2) {
        this.telUfficio2 = telUfficio2;
    }


    /**
     * Gets the telUfficio3 value for this Contatto.
     */
    public java.lang.String getTelUfficio3() {
        return telUfficio3;
    }


    /**
     * Sets the telUfficio3 value for this Contatto.
     */
    public void setTelUfficio3(java.lang.String telUfficio3) {
        this.telUfficio3 = telUfficio3;
    }


    /**
     * Gets the telPersonale value for this Contatto.
     */
    public java.lang.String getTelPersonale() {
        return telPersonale;
    }


    /**
     * Sets the telPersonale value for this Contatto.
     */
    public void setTelPersonale(java.lang.String telPersonale) {
        this.telPersonale = telPersonale;
    }


    /**
     * Gets the email value for this Contatto.
     */
    public java.lang.String getEmail() {
        return email;
    }


    /**
     * Sets the email value for this Contatto.
     */
    public void setEmail(java.lang.String email) {
        this.email = email;
    }


    /**
     * Gets the obsoleto value for this Contatto.
     */
    public java.lang.String getObsoleto() {
        return obsoleto;
    }


    /**
     * Sets the obsoleto value for this Contatto.
     */
    public void setObsoleto(java.lang.String obsoleto) {
        this.obsoleto = obsoleto;
    }

}
