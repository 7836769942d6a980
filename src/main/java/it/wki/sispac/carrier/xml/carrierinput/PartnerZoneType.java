/*
 * Binds a PartnerZone request: an environment element, an optional timeout attribute and two
 * optional request blocks, add-ticket and get-infos. The binding does not make the two blocks
 * exclude each other, so both, one or none may be set, and the reading code decides what to do.
 * AddTicket nests an optional Contact, while GetInfos carries required info-type, codice-sap and
 * pj-file elements plus an optional codice-servizio. No element order is declared in any of the
 * four types.
 */
package it.wki.sispac.carrier.xml.carrierinput;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PartnerZoneType", propOrder = {})
public class PartnerZoneType {
    // Unannotated, so field access binds it to a child element named environment.
    protected String environment;
    // Read from an attribute rather than a child element, so timeout="30" gives 30; boxed, so a
    // missing attribute leaves null rather than 0.
    @XmlAttribute(name = "timeout")
    protected Integer timeout;
    // Null when add-ticket is absent; callers test this and getInfos to see which request was
    // sent.
    @XmlElement(name = "add-ticket")
    protected PartnerZoneType.AddTicket addTicket;
    @XmlElement(name = "get-infos")
    protected PartnerZoneType.GetInfos getInfos;

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String value) {
        this.environment = value;
    }

    // Returns the raw boxed value; callers must choose their own default when it is null.
    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        this.timeout = value;
    }

    public PartnerZoneType.AddTicket getAddTicket() {
        return addTicket;
    }

    public void setAddTicket(PartnerZoneType.AddTicket value) {
        this.addTicket = value;
    }

    public PartnerZoneType.GetInfos getGetInfos() {
        return getInfos;
    }

    public void setGetInfos(PartnerZoneType.GetInfos value) {
        this.getInfos = value;
    }


    /**
     * Dati del ticket da aprire in PartnerZone.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class AddTicket {

        // Unannotated fields such as argomento, email, link, problema, prodotto, sistema and
        // contact bind to child elements named exactly after the field.
        protected String argomento;
        @XmlElement(name = "nome-file")
        protected String nomeFile;
        // codice-sap is the only element marked required in AddTicket; every other element is
        // optional and stays null when absent.
        @XmlElement(name = "codice-sap", required = true)
        protected String codiceSap;
        @XmlElement(name = "codice-servizio")
        protected String codiceServizio;
        @XmlElement(name = "codice-raccordo-prodotto")
        protected String codiceRaccordoProdotto;
        protected String email;
        protected String link;
        // Both priorities are kept as strings, so no numeric range or ordering is enforced here.
        @XmlElement(name = "priorita-app")
        protected String prioritaApp;
        @XmlElement(name = "priorita-utente")
        protected String prioritaUtente;
        protected String problema;
        protected String prodotto;
        protected String sistema;
        // The contact element is optional, and getContact returns null when it is missing.
        protected PartnerZoneType.AddTicket.Contact contact;

        public String getArgomento() {
            return argomento;
        }

        public void setArgomento(String value) {
            this.argomento = value;
        }

        public String getNomeFile() {
            return nomeFile;
        }

        public void setNomeFile(String value) {
            this.nomeFile = value;
        }

        public String getCodiceSap() {
            return codiceSap;
        }

        public void setCodiceSap(String value) {
            this.codiceSap = value;
        }

        public String getCodiceServizio() {
            return codiceServizio;
        }

        public void setCodiceServizio(String value) {
            this.codiceServizio = value;
        }

        public String getCodiceRaccordoProdotto() {
            return codiceRaccordoProdotto;
        }

        public void setCodiceRaccordoProdotto(String value) {
            this.codiceRaccordoProdotto = value;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String value) {
            this.email = value;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String value) {
            this.link = value;
        }

        public String getPrioritaApp() {
            return prioritaApp;
        }

        public void setPrioritaApp(String value) {
            this.prioritaApp = value;
        }

        public String getPrioritaUtente() {
            return prioritaUtente;
        }

        public void setPrioritaUtente(String value) {
            this.prioritaUtente = value;
        }

        public String getProblema() {
            return problema;
        }

        public void setProblema(String value) {
            this.problema = value;
        }

        public String getProdotto() {
            return prodotto;
        }

        public void setProdotto(String value) {
            this.prodotto = value;
        }

        public String getSistema() {
            return sistema;
        }

        public void setSistema(String value) {
            this.sistema = value;
        }

        public PartnerZoneType.AddTicket.Contact getContact() {
            return contact;
        }

        public void setContact(PartnerZoneType.AddTicket.Contact value) {
            this.contact = value;
        }


        /**
         * Contatto recuperato durante la richiesta.
         */
        @XmlAccessorType(XmlAccessType.FIELD)
        @XmlType(name = "", propOrder = {})
        public static class Contact {

            // nome and email bind to elements of the same name; the hyphenated elements below need
            // explicit names.
            protected String nome;
            protected String email;
            @XmlElement(name = "telefono-personale")
            protected String telefonoPersonale;
            // Three office phone slots numbered 1 to 3, each independent and optional, so a gap
            // such as only telefono-ufficio2 being set is allowed.
            @XmlElement(name = "telefono-ufficio1")
            protected String telefonoUfficio1;
            @XmlElement(name = "telefono-ufficio2")
            protected String telefonoUfficio2;
            @XmlElement(name = "telefono-ufficio3")
            protected String telefonoUfficio3;
            @XmlElement(name = "persona-extra")
            protected String personaExtra;

            public String getNome() {
                return nome;
            }

            public void setNome(String value) {
                this.nome = value;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String value) {
                this.email = value;
            }

            public String getTelefonoPersonale() {
                return telefonoPersonale;
            }

            public void setTelefonoPersonale(String value) {
                this.telefonoPersonale = value;
            }

            public String getTelefonoUfficio1() {
                return telefonoUfficio1;
            }

            public void setTelefonoUfficio1(String value) {
                this.telefonoUfficio1 = value;
            }

            public String getTelefonoUfficio2() {
                return telefonoUfficio2;
            }

            public void setTelefonoUfficio2(String value) {
                this.telefonoUfficio2 = value;
            }

            public String getTelefonoUfficio3() {
                return telefonoUfficio3;
            }

            public void setTelefonoUfficio3(String value) {
                this.telefonoUfficio3 = value;
            }

            public String getPersonaExtra() {
                return personaExtra;
            }

            public void setPersonaExtra(String value) {
                this.personaExtra = value;
            }

        }
    }

    /**
     * Richiesta dei contatti e/o dell'url di creazione ticket, scritti nel file PJ.
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {})
    public static class GetInfos {

        // info-type, codice-sap and pj-file are marked required for the schema; codice-servizio is
        // the only optional element.
        @XmlElement(name = "info-type", required = true)
        protected String infoType;
        @XmlElement(name = "codice-sap", required = true)
        protected String codiceSap;
        @XmlElement(name = "codice-servizio")
        protected String codiceServizio;
        // Holds the PJ file path as plain text; this class neither opens nor checks it.
        @XmlElement(name = "pj-file", required = true)
        protected String pjFile;

        // Plain accessors; GetInfos and AddTicket each have codiceSap and codiceServizio, but the
        // two pairs are separate fields with no link between them.
        public String getInfoType() {
            return infoType;
        }

        public void setInfoType(String value) {
            this.infoType = value;
        }

        public String getCodiceSap() {
            return codiceSap;
        }

        public void setCodiceSap(String value) {
            this.codiceSap = value;
        }

        public String getCodiceServizio() {
            return codiceServizio;
        }

        public void setCodiceServizio(String value) {
            this.codiceServizio = value;
        }

        public String getPjFile() {
            return pjFile;
        }

        public void setPjFile(String value) {
            this.pjFile = value;
        }

    }
}
