/*
 * Checks the personal-data fields of a tax code holder. Field codes come from a resource file, and
 * each value is fetched through S or L during liquidation. The constructor stores the codes and
 * marks the tax code as absent or present. liquidaComponente checks the tax code first. Then,
 * unless controlloDaFare exempts the record, it requires surname, name, birth place, birth date
 * and sex and cross-checks them against the tax code with the CF class.
 */
package it.zallavo.entrate.sco.liquidatori2011;

import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.sco.generale2012.Util;

public class AnagraficaPF extends Sezione {
    int tipoFornitore;
    protected String CF;
    protected String cognome;
    protected String nome;
    private String comuneNascita;
    private String provinciaNascita;
    private String dataNascita;
    private String sesso;
    protected int rc;
    /**
     * Severity for the surname and name diagnostics; rc is used for the tax code and the other
     * fields, and the public constructor sets both to the same value.
     */
    protected int rcFinestra;
    protected boolean isCfAssente = false;
    /**
     * Set for supplier types 7 and 8, which ease the required-field checks.
     */
    protected boolean banchePoste = false;

    /**
     * Costruttore che non accetta rc per finestra diversa da rc globale
     */
    public AnagraficaPF(ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc) {
        this(doc, quadro, tipoFornitore, file, rc, rc);
    }

    /**
     * Costruttore che accetta rc per finestra diversa da rc globale
     */
    protected AnagraficaPF(ContenutoDocumento doc, String quadro, int tipoFornitore, String file, int rc,
            int rcFinestra) {
        super(doc, quadro);
        inizializzaRisorse(file);
        this.tipoFornitore = tipoFornitore;

        CF = leggiRisorse("CF");
        cognome = leggiRisorse("cognome");
        nome = leggiRisorse("nome");
        comuneNascita = leggiRisorse("comuneNascita");
        provinciaNascita = leggiRisorse("provinciaNascita");
        dataNascita = leggiRisorse("dataNascita");
        sesso = leggiRisorse("sesso");
        this.rc = rc;
        this.rcFinestra = rcFinestra;
        if (tipoFornitore == 7 || tipoFornitore == 8)
            banchePoste = true;
        // Called from the constructor, so an override may use only fields assigned above it, such
        // as CF.
        impostaCFAssente();
    } // fine del costruttore

    @Override
    protected void liquidaComponente() {

        String codice;
        boolean controlloDaFare = controlloDaFare();

        liquidaCF();

        if (controlloDaFare) {
            codice = cognome;
            if (S(codice).length() == 0)
                DIA(rcFinestra, "1016", restituisciCodiceCampo("XX" + codice), "");

            codice = nome;
            if (S(codice).length() == 0)
                DIA(rcFinestra, "1016", restituisciCodiceCampo("XX" + codice), "");

            codice = comuneNascita;
            if (S(codice).length() == 0)
                DIA(rc, "1016", restituisciCodiceCampo("XX" + codice), "");

            codice = dataNascita;
            if (L(codice) == 0)
                DIA(rc, "1016", restituisciCodiceCampo("XX" + codice), "");

            codice = sesso;
            if (S(codice).length() == 0)
                DIA(rc, "1016", restituisciCodiceCampo("XX" + codice), "");

            controllaCongruenzaCFDatiAnagrafici();
        } // fine if (fare liquidazione)

    }

    /**
     * True unless banchePoste is set and the tax code is present and passes Util.controlloCF; a
     * valid code lets types 7 and 8 skip the field checks.
     */
    private boolean controlloDaFare() {
        boolean errore = true;
        if (banchePoste) {
            if (isCfAssente || !Util.controlloCF(S(CF))) {
            } else {
                errore = false;
            }
        }
        return errore;
    }

    protected void impostaCFAssente() {
        if (S(CF).length() == 0)
            isCfAssente = true;
    } // fine del metodo

    protected void liquidaCF() {
        String codice = CF;
        boolean errore = true;
        // With banchePoste, a missing tax code is accepted when all five personal fields are
        // filled; otherwise an absent code raises 1016.
        if (banchePoste) {
            if (S(cognome).length() <= 0 || S(nome).length() <= 0 || S(comuneNascita).length() <= 0
                    || L(dataNascita) <= 0 || S(sesso).length() <= 0)
                errore = true;
            else
                errore = false;
        }
        if (errore)
            if (isCfAssente)
                DIA(rc, "1016", restituisciCodiceCampo("XX" + codice), "");
    } // fine del metodo

    private void controllaCongruenzaCFDatiAnagrafici() {
        String appoggio = "";
        // Diagnostic field codes get the "XX" prefix only when the tax code's field code starts
        // with 'B'.
        if ((CF).charAt(0) == 'B')
            appoggio = "XX";
        String diagn_cognome = appoggio + cognome;
        String diagn_nome = appoggio + nome;
        String diagn_data = appoggio + dataNascita;
        String diagn_sesso = appoggio + sesso;
        String diagn_comune = appoggio + comuneNascita;
        String diagn_prov = appoggio + provinciaNascita;
        String data = "00000000";
        // An empty date becomes "00000000", so zeros are passed. Characters 5-8 go as year text,
        // and characters 3-4 and 1-2 are parsed as integers.
        if (L(dataNascita) != 0)
            data = S(dataNascita);
        CF c = new CF(S(CF), S(cognome), S(nome), data.substring(4, 8), Integer.parseInt(data.substring(2, 4)),
                Integer.parseInt(data.substring(0, 2)), S(sesso), S(comuneNascita), S(provinciaNascita));
        // Each CF return code gives a warning on one field. Codes 7 and 8 share 1384, and codes 10
        // and 11 are reported only when Costanti.ASSISTENZA is set.
        if (c.getCfCodiceRitorno() == 5)
            DIA(Costanti.WARNING_CONTROLLI, "1385", restituisciCodiceCampo(diagn_cognome), "", "");
        if (c.getCfCodiceRitorno() == 6)
            DIA(Costanti.WARNING_CONTROLLI, "1383", restituisciCodiceCampo(diagn_nome), "", "");
        if (c.getCfCodiceRitorno() == 7)
            DIA(Costanti.WARNING_CONTROLLI, "1384", restituisciCodiceCampo(diagn_data), "", "");
        if (c.getCfCodiceRitorno() == 8)
            DIA(Costanti.WARNING_CONTROLLI, "1384", restituisciCodiceCampo(diagn_sesso), "", "");
        if (Costanti.ASSISTENZA) {
            if (c.getCfCodiceRitorno() == 10)
                DIA(Costanti.WARNING_CONTROLLI, "1386", restituisciCodiceCampo(diagn_comune), "", "");
            if (c.getCfCodiceRitorno() == 11)
                DIA(Costanti.WARNING_CONTROLLI, "1387", restituisciCodiceCampo(diagn_prov), "", "");
        }
    } // fine controllaCongruenzaCFDatiAnagrafici

}
