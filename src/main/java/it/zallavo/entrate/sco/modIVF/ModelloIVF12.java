/*
 * Checks IVF declarations and recalculates their VAT totals in two modes. In assistance mode,
 * liquidaAssistenza picks a path by quadro: "AN" validates record B field by field, and "AF"
 * recomputes the AF totals and writes them back through inserisciCampo. Both paths report each
 * failure through d.DIA and thread the running return code. In supply mode, liquida walks
 * ListaDocumenti and checks each document's frontespizio and optional QuadroAF into an
 * ErrorDocument, then drops documents whose MaxRC exceeds 8. The fields cfForn and tipoForn are
 * set once per supply in liquida, and cfContr once per document in liquidaDocumento, before the
 * helpers that read them run.
 */
package it.zallavo.entrate.sco.modIVF;

import it.zallavo.entrate.sco.data.CompositeDataElement;
import it.zallavo.entrate.sco.data.DataElement;
import it.zallavo.entrate.sco.data.Explorer;
import it.zallavo.entrate.sco.data.Fornitura;
import it.zallavo.entrate.sco.diagnostica.Diagnostica;
import it.zallavo.entrate.sco.diagnostica.ErrorDocument;
import it.zallavo.entrate.sco.diagnostica.ErrorLiquidation;
import it.zallavo.entrate.sco.engine.Modello;
import it.zallavo.entrate.sco.generale2012.Assistenza;
import it.zallavo.entrate.sco.generale2012.BaseTelem;
import it.zallavo.entrate.dic.common.v4.CF;
import it.zallavo.entrate.sco.generale2012.DataTalvalix;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.liquidatori2012.ModelloLiquidazione;
import it.zallavo.entrate.sco.resources.RecordParser;

import java.util.Enumeration;
import java.util.Vector;

public class ModelloIVF12 extends ModelloLiquidazione implements Assistenza,Modello{
    
    /**
     * Set by liquidaAssistenza: true when BaseTelem.currentSystem is 0 or 3, false for any other
     * system.
     */
    boolean assistenza = false;
    /**
     * Fiscal code of the document being checked. liquidaDocumento overwrites it for each document,
     * and liquidaPF and liquidaPropria read it.
     */
    String cfContr = "";
    /**
     * Supplier fiscal code and supplier type, read from Identificativi at the start of liquida.
     * tipoForn 10 makes the commitment section mandatory in liquidaFrontespizio.
     */
    String cfForn = "";
    int tipoForn = 0;
    
    @Override
    public String getVersione() {
        return "1.0.0";
    }

    /**
     * Writes only when currentSystem is 0; on any other system the call does nothing, so later L()
     * reads return the stored value. Codes starting with 'X' go into record B at the position
     * parsed from the characters after index 3, so "XXB09" writes position 9. Any other code goes
     * to dich under the full code. The value is rounded first, so 12.5 is stored as 13.
     */
    public void inserisciCampo(String codice,double valore){
        if(BaseTelem.currentSystem == 0){
            if(codice.charAt(0) == 'X')
                getRecordB().impostaValore(String.valueOf(Math.round(valore)),Integer.parseInt(codice.substring(3)));
            else
                dich.scriviValoreCampo(codice,Math.round(valore));
        }
    }
    
    @Override
    public boolean isDatiIncoerentiBanchePoste() {
        return false;
    }

    @Override
    public void liquidaAssistenza(String quadro, String modulo) {
        // Systems 0 and 3 set assistance on; every other system value sets it off.
        assistenza = (BaseTelem.currentSystem == 0)  ? true : (BaseTelem.currentSystem == 3) ? true : false;
        // The trimmed fiscal code from B field 2 is the key passed to every d.DIA call in both
        // assistance paths.
        codFiscDichiarante = BS(2).trim();
        // Both inherited thresholds take 16, the same severity every d.DIA call in this class
        // passes.
        CODWARNING = 16;
        codGravConferma = 16;

        // Only "AN" and "AF" trigger work; any other quadro value returns without checks.
        if(quadro.equals("AN"))
            this.liquidaTRecBAssistenza();
        if(quadro.equals("AF"))
            this.liquidaAF();
       
    }
    /**
     * Recomputes the first AF module. Each derived field is written with its computed value, then
     * read back through L and compared. A mismatch, possible when inserisciCampo did not write, is
     * reported with the stored and computed values.
     */
    public int liquidaAF()
    {
        int rc = 0;
        // Every field code is the eight-character code followed by this module number, so only
        // module 00000001 is handled.
        String mod = "00000001";
        long AF022001Calc = 0,AF025001Calc = 0,AF026001Calc = 0,AF026002Calc = 0,AF033001Calc = 0,AF034001Calc = 0;
        // Derived fields are zeroed before any sum is built, so on system 0 a stale value cannot
        // leak into a later total read back with L.
        inserisciCampo("AF022001" + mod,0);
        inserisciCampo("AF025001" + mod,0);
        inserisciCampo("AF026001" + mod,0);
        inserisciCampo("AF026002" + mod,0);
        inserisciCampo("AF033001" + mod,0);
        inserisciCampo("AF034001" + mod,0);
        
        
        // AF020001 must mirror AF010002. A difference is reported with code 1018 instead of the
        // 3500 used for computed totals.
        inserisciCampo("AF020001" + mod, L("AF010002" + mod));

        if(L("AF020001" + mod) != L("AF010002" + mod))
            rc=d.DIA(rc,16,codFiscDichiarante,"1018","AF020001" + mod,L("AF020001" + mod), L("AF010002" + mod));
        
        // AF022001 is the sum of AF020001 and AF021001, both read back from the stored fields.
        AF022001Calc = L("AF020001" + mod) + L("AF021001" + mod);
        inserisciCampo("AF022001" + mod,AF022001Calc);
                
        if(L("AF022001" + mod) != AF022001Calc)
            rc=d.DIA(rc,16,codFiscDichiarante,"3500","AF022001" + mod,L("AF022001" + mod), AF022001Calc);

        // AF025001 is the sum of AF023001 and AF024001.
        AF025001Calc = L("AF023001" + mod) + L("AF024001" + mod);
        inserisciCampo("AF025001" + mod,AF025001Calc);

        if(L("AF025001" + mod) != AF025001Calc)
                  rc=d.DIA(rc,16,codFiscDichiarante,"3500","AF025001" + mod, L("AF025001" + mod), AF025001Calc);
        
        // The two AF026 fields split a signed difference, so at most one is nonzero. With AF022001
        // = 1000 and AF025001 = 300, AF026001 = 700 and AF026002 = 0; with the values swapped,
        // AF026002 = 700.
        AF026001Calc = Math.max(0,L("AF022001" + mod) - L("AF025001" + mod));
        inserisciCampo("AF026001" + mod,AF026001Calc);

        AF026002Calc = Math.max(0,L("AF025001" + mod) - L("AF022001" + mod));
        inserisciCampo("AF026002" + mod,AF026002Calc);
        
        if(L("AF026001" + mod) != AF026001Calc)
                 rc=d.DIA(rc,16,codFiscDichiarante,"3500","AF026001" + mod, L("AF026001" + mod), AF026001Calc);
        
        if(L("AF026002" + mod) != AF026002Calc)
                 rc=d.DIA(rc,16,codFiscDichiarante,"3500","AF026002" + mod, L("AF026002" + mod), AF026002Calc);

        // Balance = AF026001 + AF027001..AF029001 − AF026002 − AF030001..AF032001. A positive
        // balance goes to AF033001, and its negation goes to AF034001 on the next step. Example:
        // 700 + 100 − 200 gives AF033001 = 600 and AF034001 = 0. The AF026 values are read back
        // through L, so this order must follow their writes.
        AF033001Calc = Math.max(0,-L("AF026002" + mod) - L("AF030001" + mod) - L("AF031001" + mod) - L("AF032001" + mod) + L("AF026001" + mod) + L("AF027001" + mod) + L("AF028001" + mod) + L("AF029001" + mod));
        inserisciCampo("AF033001" + mod,AF033001Calc);

        AF034001Calc = Math.max(0,L("AF026002" + mod) + L("AF030001" + mod) + L("AF031001" + mod) + L("AF032001" + mod) - L("AF026001" + mod) - L("AF027001" + mod) - L("AF028001" + mod) - L("AF029001" + mod));
        inserisciCampo("AF034001" + mod,AF034001Calc);

        if(L("AF033001" + mod) != AF033001Calc)
            rc=d.DIA(rc,16,codFiscDichiarante,"3500","AF033001" + mod, L("AF033001" + mod), AF033001Calc);

        if(L("AF034001" + mod) != AF034001Calc)
            rc=d.DIA(rc,16,codFiscDichiarante,"3500","AF034001" + mod,  L("AF034001" + mod), AF034001Calc);

        return rc;
    }
    
    
    
    /**
     * Checks record B and writes nothing. Each failed rule calls d.DIA with severity 16, a message
     * code, and the field tag "XXB" plus its position, threading rc through every call. The rules
     * run independently, so one record can collect many messages.
     */
    public int liquidaTRecBAssistenza()
    {
        int rc = 0;
        codFiscDichiarante = BS(2).trim();

        String cogn = BS(15).trim();
        String nome = BS(16).trim();
        String denom = BS(21).trim();
        String dataNascita = BS(18).trim();
        String sesso = BS(17).trim();
        String comNasc = BS(19).trim();
        String provNasc = BS(20).trim();

        // The fields being "present" decide the layout: any of 15–20 marks the natural-person
        // section, and 21 or 22 marks the other-subject section. Having both is reported as code
        // 3102.
        boolean sezPersFisica = Util.esisteAlmenoUnCampo(recordB, new int[]{15,16,17,18,19,20});
        boolean sezAltriSogg = Util.esisteAlmenoUnCampo(recordB, new int[]{21,22});

        /**
         * Controlli di congruenza e di contenuto sull'intero quadro.
         */
        /**
         * Controllo sul Codice Fiscale del dichiarante.
         */
        if (codFiscDichiarante.length() == 0)
            rc = d.DIA(rc, 16, codFiscDichiarante, "1014", "XXB02", "", "");
        /**
         * Controlli di esistenza ed informativi del comune di domicilio
         * fiscale.
         */
        if (BS(9).length() == 0)
            rc = d.DIA(rc, 16, codFiscDichiarante, "3108", "XXB09", "", "");
        // BS(9) is not trimmed here. An empty value fails this rule as well as the one above, so
        // it raises both 3108 and 1020.
        if (BS(9).length() != 3)
            rc = d.DIA(rc, 16, codFiscDichiarante, "1020", "XXB09", "", "");
        if (BL(11) == 0)
            rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB11", "", "");
        /**
         * Sezione alternativa alla compilazione della sezione della persona
         * fisica: presenza in parallelo dei campi.
         */
        if (sezPersFisica && sezAltriSogg)
            rc = d.DIA(rc, 16, codFiscDichiarante, "3102", "XXB", "", "");
        /**
         * Controlli informativi ed esistenza del Codice Fiscale e di tutte
         * le informazioni sull'anagrafica del dichiarante.
         */
        // Se il dichiarante non è persona fisica (codice fiscale numerico)
        if (Util.isNumericoAssoluto(codFiscDichiarante)) {
            // A numeric fiscal code only needs the company name in field 21; the personal fields
            // 15–20 are not required.
            if (denom.length() == 0)
                rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB21", "", "");
        }
        else {
            if (cogn.length() == 0)
                rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB15", "", "");
            if (nome.length() == 0)
                rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB16", "", "");
            // BI(18) equal to 0 counts as a missing date. A nonzero date is then checked for
            // validity and reported as 1015 when invalid.
            if (BI(18) == 0)
                rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB18", "", "");
            else {
                if (!Util.controlloData(dataNascita))
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1015", "XXB18", "", "");
            }
            if (sesso.length() == 0)
                rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB17", "", "");
            if (comNasc.length() == 0)
                rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB19", "", "");
            if (provNasc.length() == 0)
                rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB20", "", "");
            /**
             * Controlli di congruenza fra campi per il Dichiarante.
             */
            CF c;
            // The birth date is read as DDMMYYYY: day at 0-2, month at 2-4, year at 4-8. The
            // comparison runs only when the date is present and passes controlloData.
            if (BI(18) != 0 && Util.controlloData(dataNascita)) {
            c = new CF(codFiscDichiarante, cogn, nome, dataNascita.substring(4, 8), Integer.parseInt(dataNascita.substring(2, 4)), Integer.parseInt(dataNascita.substring(0, 2)), sesso, comNasc, provNasc);
            // Return codes 5, 6, 7, 10 and 11 are reported against fields 15, 16, 18, 19 and 20.
            // Any other return code produces no message.
            if (c.getCfCodiceRitorno() == 5)
                rc = d.DIA(rc, 16, codFiscDichiarante, "1385", "XXB15", "", "");
            if (c.getCfCodiceRitorno() == 6)
                rc = d.DIA(rc, 16, codFiscDichiarante, "1383", "XXB16", "", "");
            if (c.getCfCodiceRitorno() == 7)
                rc = d.DIA(rc, 16, codFiscDichiarante, "1384", "XXB18", "", "");
            if (c.getCfCodiceRitorno() == 10)
                rc = d.DIA(rc, 16, codFiscDichiarante, "1386", "XXB19", "", "");
            if (c.getCfCodiceRitorno() == 11)
                rc = d.DIA(rc, 16, codFiscDichiarante, "1387", "XXB20", "", "");
            }
        }
        /**
         * Controlli informativi su E-mail presenza/formato e
         * presenza/numericità del numero telefonico
         */
        String email = BS(12).trim();
        // Each email rule reports code 1019 on its own, so one bad address can raise several
        // messages.
        if (email.length() != 0) {
            char[] mail = email.toCharArray();
            char chiocciola = '@';
            char punto = '.';
            
            // Addresses shorter than five characters are rejected outright.
            if (email.length() < 5) { /*l'e-mail meno corta possibile è "a@a.a"*/
                rc = d.DIA(rc, 16, codFiscDichiarante, "1019", "XXB12", "", "");
            }
            if (mail[0] == chiocciola || mail[mail.length - 1] == chiocciola) {
                rc = d.DIA(rc, 16, codFiscDichiarante, "1019", "XXB12", "", "");
            }
            if (mail[0] == punto || mail[mail.length - 1] == punto) {
                rc = d.DIA(rc, 16, codFiscDichiarante, "1019", "XXB12", "", "");
            }

            int numChiocciole = 0;
            int numPunti = 0;
            int indexOfChiocciola = 0;
            int indexOfPunto = 0;
            for (int i = 0; i < mail.length; i++) {
                if (mail[i] == chiocciola) {
                    numChiocciole++;
                    indexOfChiocciola = i;
                }
                if (numChiocciole > 1) {
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1019", "XXB12", "", "");
                }
                if (mail[i] == punto) {
                    numPunti++;
                    indexOfPunto = i;
                }
            }

            if (numChiocciole == 0) {
                rc = d.DIA(rc, 16, codFiscDichiarante, "1019", "XXB12", "", "");
            }

            if (numPunti == 0) {
                rc = d.DIA(rc, 16, codFiscDichiarante, "1019", "XXB12", "", "");
            }

            if (indexOfChiocciola > indexOfPunto) {
                rc = d.DIA(rc, 16, codFiscDichiarante, "1019", "XXB12", "", "");
            }

        }
        // Phone fields 13 and 14 are checked only when non-blank, and the numeric test runs on the
        // untrimmed value.
        if (BS(13).trim().length() != 0 && !Util.isNumericoAssoluto(BS(13))) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "1011", "XXB13", "", "");
        }
        if (BS(14).trim().length() != 0 && !Util.isNumericoAssoluto(BS(14))) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "1011", "XXB14", "", "");
        }
        /**
         * Rappresentante in via provvisoria.
         */
        if (sezAltriSogg && BI(22) == 0) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB22", "", "");
        }
        /**
         * Firmatario della dichiarazione
         */
        boolean sezRappFirmDich = Util.esistenzaTuttiCampi(recordB, new int[]{23, 24, 25, 26, 27, 28, 29, 30, 31}, true);
        // If the signer section fails the all-fields test, 3103 is reported on XXB23 and every
        // signer check below is skipped.
        if (!sezRappFirmDich) {
            rc = d.DIA(rc, 16, codFiscDichiarante, "3103", "XXB23", "", "");
        }
        else {
            /**
             * Controlli relativi ai dati anagrafici di un firmatario
             */
            String cfRapp = BS(23).trim();
            String cogn_Rapp = BS(26).trim();
            String nomeRapp = BS(27).trim();
            String sessoRapp = BS(28).trim();
            String dataNascitaRapp = BS(29).trim();
            String comRapp = BS(30).trim();
                
            String provRapp = BS(31).trim();
            /**
             * Controlli di congruenza fra campi per firmatario della
             * dichiarazio
             */
            CF c;
            // The signer birth date is split like the declarant's, DDMMYYYY. substring(4, 8) needs
            // at least eight characters, and the parsed parts must be digits, or the call throws.
            c = new CF(cfRapp, cogn_Rapp, nomeRapp, dataNascitaRapp.substring(4, 8), Integer.parseInt(dataNascitaRapp.substring(2, 4)), Integer.parseInt(dataNascitaRapp.substring(0, 2)), sessoRapp, comRapp, provRapp);
            
            // The signer's surname, name and date mismatches use codes 3104–3106. The comune and
            // province mismatches reuse the declarant codes 1386 and 1387.
            if (c.getCfCodiceRitorno() == 5)
                rc = d.DIA(rc, 16, codFiscDichiarante, "3104", "XXB26", "", "");
            if (c.getCfCodiceRitorno() == 6)
                rc = d.DIA(rc, 16, codFiscDichiarante, "3105", "XXB27", "", "");
            if (c.getCfCodiceRitorno() == 7)
                rc = d.DIA(rc, 16, codFiscDichiarante, "3106", "XXB29", "", "");
            if (c.getCfCodiceRitorno() == 10)
                rc = d.DIA(rc, 16, codFiscDichiarante, "1386", "XXB30", "", "");
            if (c.getCfCodiceRitorno() == 11)
                rc = d.DIA(rc, 16, codFiscDichiarante, "1387", "XXB31", "", "");
            /**
             * Almeno dei dati di contatto(E-mail o telefono) deve essere
             * presente.
             */
            String emailRapp = BS(32).trim();
            String telRapp = BS(33).trim();
            
            // The signer needs an email or a phone. If both are blank, 3112 is reported on XXB33.
            if (emailRapp.length() == 0 && telRapp.length() == 0) {
                rc = d.DIA(rc, 16, codFiscDichiarante, "3112", "XXB33", "", "");
            }
            /**
             * Controlli informativi sul campo E-mail
             */
            if (emailRapp.length() != 0) {
                // Same address rules as the declarant email, reported against XXB32.
                char[] mail = emailRapp.toCharArray();
                char chiocciola = '@';
                char punto = '.';
                
                if (emailRapp.length() < 5) { /*l'e-mail meno corta possibile è "a@a.a"*/
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1019", "XXB32", "", "");
                }
                if (mail[0] == chiocciola || mail[mail.length - 1] == chiocciola) {
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1019", "XXB32", "", "");
                }
                if (mail[0] == punto || mail[mail.length - 1] == punto) {
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1019", "XXB32", "", "");
                }

                int numChiocciole = 0;
                int numPunti = 0;
                int indexOfChiocciola = 0;
                int indexOfPunto = 0;
                for (int i = 0; i < mail.length; i++) {
                    if (mail[i] == chiocciola) {
                        numChiocciole++;
                        indexOfChiocciola = i;
                    }
                    if (numChiocciole > 1) {
                        rc = d.DIA(rc, 16, codFiscDichiarante, "1019", "XXB32", "", "");
                    }
                    if (mail[i] == punto) {
                        numPunti++;
                        indexOfPunto = i;
                    }
                }

                if (numChiocciole == 0) {
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1019", "XXB32", "", "");
                }

                if (numPunti == 0) {
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1019", "XXB32", "", "");
                }

                if (indexOfChiocciola > indexOfPunto) {
                    rc = d.DIA(rc, 16, codFiscDichiarante, "1019", "XXB32", "", "");
                }
            }
            /**
             * Controllo informativo sul campo telefono
             */
            if (telRapp.length() != 0 && !Util.isNumericoAssoluto(telRapp))
                rc = d.DIA(rc, 16, codFiscDichiarante, "1011", "XXB33", "", "");
        }
        /**
         * Controlli sui dati relativi ai professionisti impegnati alla
         * trasmissione.
         */
        /* Tutti i seguenti dati devono essere presenti. */
        if (BS(34).trim().length() == 0)
            rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB34", "", "");
        // Fields 34, 35 and 36 must all be filled. Fields 34 and 35 are tested after trimming, and
        // field 36 as a nonzero number.
        if (BS(35).trim().length() == 0)
            rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB35", "", "");
        if (BI(36) == 0)
            rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB36", "", "");
        // The characters of field 36 after the first four must equal field 8. The comparison runs
        // only when field 36 has at least four characters.
        if (BS(36).length() >= 4 && !BS(8).equals(BS(36).substring(4)))
            rc = d.DIA(rc, 16, codFiscDichiarante, "3115", "XXB36", "", "");
        
        /**
         * Sezione relativa a colui che presenta la dichiarazione, ma non è stato
         * Il soggetto che ha effettuato la dichiarazione.
         */
        boolean sezPresDich = Util.esisteAlmenoUnCampo(recordB, 38, 42);
        // The commitment checks on fields 38, 40 and 41 run only when sezPresDich found data in
        // that section.
        String codFiscAmm = BS(38).trim();        
        String dataImpegno = BS(41).trim();
        // Se è presente Presenza Dichiarazione
        if (sezPresDich)
        {
            if (codFiscAmm.length() == 0) 
                rc = d.DIA(rc, 16, codFiscDichiarante, "1014", "XXB38", "", "");
            if (BI(40) == 0)
                rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB40", "", "");
            // data impegno
            if (BI(41) == 0)
                rc = d.DIA(rc, 16, codFiscDichiarante, "1016", "XXB41", "", "");
            else {
                // The future-date test runs only for a non-empty, numeric and valid date. A zero
                // date was already reported as missing above.
                if (dataImpegno.length() != 0 && Util.isNumericoAssoluto(dataImpegno))
                {
                    if (Util.controlloData(dataImpegno))
                    {
                        DataTalvalix dataCorrente = new DataTalvalix(Util.getDataCorrente());           
                        // Both dates become integers with year, month and day in fixed-width
                        // positions, so comparing the integers orders the dates.
                        int dataCorr = Integer.parseInt(Util.formNum(4,dataCorrente.getAnno()) + Util.formNum(2,dataCorrente.getMese()) + Util.formNum(2,dataCorrente.getGiorno()));
                        DataTalvalix dataInserita = new DataTalvalix(dataImpegno);            
                        int dataIns = Integer.parseInt(Util.formNum(4,dataInserita.getAnno()) + Util.formNum(2,dataInserita.getMese()) + Util.formNum(2,dataInserita.getGiorno()));
                        // A commitment date after today is reported with code 3107.
                        if (dataIns > dataCorr)
                            rc = d.DIA(rc, 16, codFiscDichiarante, "3107", "XXB41", "", "");
                    }
                }
            }
        }
        return rc;
    }

    @Override    
    public void liquida(Fornitura f, Diagnostica diag, Integer percentuale) {
        DataElement listaDoc = f.get("ListaDocumenti");
        cfForn = Explorer.getS(f, "Identificativi.CodiceFiscaleFornitore");
        // TipoFornitore must parse as an integer; any other value throws NumberFormatException
        // before any document is checked.
        tipoForn = Integer.parseInt(Explorer.getS(f, "Identificativi.TipoFornitore"));
        boolean rimuoviDoc = false;
        // Holds one flag per document in list order, so index i of ind matches position i of
        // listaDoc.
        Vector ind = new Vector();
        int ctr = 0;
        int appoggio = 0;
                Enumeration l = listaDoc.dataElements();
                while(l.hasMoreElements())
                {	
            ctr++;
            // Integer progress: ctr = 2 of 3 documents gives 200 / 3 = 66.
            appoggio = Math.round((ctr*100) / (listaDoc.size()));
                        percentuale = new Integer(appoggio);
                        DataElement documento = (DataElement) l.nextElement();   
                        rimuoviDoc = liquidaDocumento(documento, diag); 
			if (rimuoviDoc)	
                    ind.add(Boolean.TRUE);
                        else
                    ind.add(Boolean.FALSE);
                }
                // Removal runs from the last index backwards, so deleting an element never shifts
                // the positions still to be visited. The identity test works because only the
                // Boolean.TRUE and Boolean.FALSE constants are stored.
                for(int i=listaDoc.size()-1;i>=0;i--) {
                        if (ind.get(i) == Boolean.TRUE)	
                listaDoc.remove(i); 
		}
    }
   
    private boolean liquidaDocumento(DataElement documento, Diagnostica diag) {

        // cfContr must be set before liquidaFrontespizio, because liquidaPF and liquidaPropria
        // compare against it.
        cfContr = documento.get("CodiceFiscaleContribuente").S();
        ErrorDocument ed = new ErrorDocument(cfContr);
        
        DataElement frontespizio = documento.get("Frontespizio");
        
        DataElement quadroAF = documento.get("QuadroAF");
        
        // A bad contributor code is recorded at severity 16, but the other checks still run.
        if(!Util.controlloCF(cfContr))
            scriviDiagn(ed,16,"CodiceFiscaleContribuente","Codice fiscale errato", cfContr);
        liquidaFrontespizio(frontespizio, ed);
        
        // QuadroAF is optional; Frontespizio is used without a null test.
        if(quadroAF != null)
            liquidaQuadroAF(quadroAF, ed);
        
                
                // The document is added to diag only when it has errors. It is marked for removal
                // only when MaxRC also exceeds 8, so documents whose MaxRC stays at 8 or below are
                // reported but kept.
                if (ed.get("ListaErrori").size() > 0) {
                      diag.add(ed);
                    if (ed.get("MaxRC").I() > 8)
                        return true;
                }

        return false;
    }

    /**
     * Each total is computed from declared values and compared with its declared counterpart, and
     * scriviDiagn receives the computed value before the declared one. Later steps read declared
     * values, so a wrong declared subtotal is flagged once and does not spread into later checks.
     */
    private void liquidaQuadroAF(DataElement quadroAF, ErrorDocument ed) {
        
        long IVATotDebito = 0;
        long IVATotDetraibile = 0;
        long IVADovuta = 0;
        long IVACredito = 0;
        long IVAFinaleDebito = 0;
        long IVAFinaleCredito = 0;
        long IVAImponibili = 0;
        
        CompositeDataElement SezOper = (CompositeDataElement)quadroAF.get("SezioneOperazioni");
        CompositeDataElement SezLiquid = (CompositeDataElement)quadroAF.get("SezioneLiquidazione");
        
        IVAImponibili = Explorer.getL(SezOper, "ImpostaImponibili");
        // The taxable VAT in SezioneOperazioni must equal IVAImponibili in SezioneLiquidazione.
        if(IVAImponibili != Explorer.getL(SezLiquid, "IVAImponibili"))
            scriviDiagn(ed,16,Explorer.getParents(SezLiquid) + ".IVAImponibili","Calcolo Errato",IVAImponibili,Explorer.getL(SezLiquid, "IVAImponibili"));
        
        IVATotDebito = Explorer.getL(SezLiquid, "IVAImponibili") + Explorer.getL(SezLiquid, "IVAParticolare");
        if(IVATotDebito != Explorer.getL(SezLiquid, "IVATotDebito"))
            scriviDiagn(ed,16,Explorer.getParents(SezLiquid) + ".IVATotDebito","Calcolo Errato",IVATotDebito,Explorer.getL(SezLiquid, "IVATotDebito"));
        
        IVATotDetraibile = Explorer.getL(SezLiquid, "IVADetrazione") + Explorer.getL(SezLiquid, "IVA34Bis");
        if(IVATotDetraibile != Explorer.getL(SezLiquid, "IVATotDetraibile"))
            scriviDiagn(ed,16,Explorer.getParents(SezLiquid) + ".IVATotDetraibile","Calcolo Errato",IVATotDetraibile,Explorer.getL(SezLiquid, "IVATotDetraibile"));
        
        // IVADovuta and IVACredito split the difference between debit and deductible VAT. With
        // 1000 and 1200, IVADovuta = 0 and IVACredito = 200.
        IVADovuta = Math.max(Explorer.getL(SezLiquid, "IVATotDebito") - Explorer.getL(SezLiquid, "IVATotDetraibile"),0);
        if(IVADovuta != Explorer.getL(SezLiquid, "IVADovuta"))
            scriviDiagn(ed,16,Explorer.getParents(SezLiquid) + ".IVADovuta","Calcolo Errato",IVADovuta,Explorer.getL(SezLiquid, "IVADovuta"));
        
        IVACredito = Math.max(Explorer.getL(SezLiquid, "IVATotDetraibile") - Explorer.getL(SezLiquid, "IVATotDebito"),0);
        if(IVACredito != Explorer.getL(SezLiquid, "IVACredito"))
            scriviDiagn(ed,16,Explorer.getParents(SezLiquid) + ".IVACredito","Calcolo Errato",IVACredito,Explorer.getL(SezLiquid, "IVACredito"));
        
        // Final balance = IVADovuta − IVACredito − CreditoAnnoPrec − CreditiPeriodici −
        // TotVersPeriodici + RimborsiInfrannuali + CreditoCompensato + InteressiDovuti. A positive
        // balance goes to IVAFinaleDebito, and the next step takes the negated value for
        // IVAFinaleCredito. Example: 500 − 100 − 300 = 100 gives debito 100 and credito 0.
        IVAFinaleDebito = Math.max(Explorer.getL(SezLiquid, "IVADovuta") - Explorer.getL(SezLiquid, "IVACredito") - Explorer.getL(SezLiquid, "CreditoAnnoPrec") - Explorer.getL(SezLiquid, "CreditiPeriodici") - Explorer.getL(SezLiquid, "TotVersPeriodici") + Explorer.getL(SezLiquid, "RimborsiInfrannuali") + Explorer.getL(SezLiquid, "CreditoCompensato") + Explorer.getL(SezLiquid, "InteressiDovuti"),0);
        if(IVAFinaleDebito != Explorer.getL(SezLiquid, "IVAFinaleDebito") )
            scriviDiagn(ed,16,Explorer.getParents(SezLiquid) + ".IVAFinaleDebito","Calcolo Errato",IVAFinaleDebito,Explorer.getL(SezLiquid, "IVAFinaleDebito"));
        
        IVAFinaleCredito = Math.max(-(Explorer.getL(SezLiquid, "IVADovuta") - Explorer.getL(SezLiquid, "IVACredito") - Explorer.getL(SezLiquid, "CreditoAnnoPrec") - Explorer.getL(SezLiquid, "CreditiPeriodici") - Explorer.getL(SezLiquid, "TotVersPeriodici") + Explorer.getL(SezLiquid, "RimborsiInfrannuali") + Explorer.getL(SezLiquid, "CreditoCompensato") + Explorer.getL(SezLiquid, "InteressiDovuti")),0);
        if(IVAFinaleCredito != Explorer.getL(SezLiquid, "IVAFinaleCredito") )
            scriviDiagn(ed,16,Explorer.getParents(SezLiquid) + ".IVAFinaleCredito","Calcolo Errato",IVAFinaleCredito,Explorer.getL(SezLiquid, "IVAFinaleCredito"));
        
    }

    private void liquidaFrontespizio(DataElement frontespizio, ErrorDocument ed) {
        
        DataElement PF = frontespizio.get("DatiAnagrafici").get("PF");
        DataElement Intemediario = frontespizio.get("SezioneImpegno");
        DataElement Curatore = frontespizio.get("CuratoreFallimentare");
        String Piva = frontespizio.get("DatiContribuente").get("PartitaIVA").S(); 
        String anno = frontespizio.get("Anno").S();
        // The year of the judgment is every character from index 4 on, matching the DDMMYYYY
        // layout used for other dates. The chained get calls assume CuratoreFallimentare and its
        // Sentenza exist.
        String annoSentenza = frontespizio.get("CuratoreFallimentare").get("Sentenza").get("DataSentenza").S().substring(4);
        
        if(!Util.controlloPI(Piva))
            scriviDiagn(ed,16,"PartitaIVA","Partita Iva errata",Piva);
        
        // The declaration year must equal that year as a string, so any extra characters in the
        // date cause a mismatch.
        if(!anno.equals(annoSentenza))
            scriviDiagn(ed,16,"Anno","deve essere uguale all' anno della sentenza",anno);
        
        if (PF != null)
            liquidaPF(PF, ed);
        
        
        // The curator checks run only when the curator's fiscal code is not purely numeric.
        if(!Util.isNumericoAssoluto(frontespizio.get("CuratoreFallimentare").get("CodFiscFall").S()))
            liquidaCuratore(Curatore,ed);
        
        // Supplier rules apply only without a commitment section: type 10 is then an error, and
        // any other type must match the contributor or the curator.
        if(Intemediario == null)
        {    
            if(tipoForn == 10)
                scriviDiagn(ed,16,"TipoFornitore","In presenza di tipo fornitore = 10 è obbligatoria la sezione dell'impegno a trasmettere",tipoForn);
            else
                liquidaPropria(frontespizio,ed);
        }
        
    }

    private void liquidaPropria(DataElement frontespizio, ErrorDocument ed) {
        
        String cfCuratore = frontespizio.get("CuratoreFallimentare").get("CodFiscFall").S();
        
        // The supplier passes when its fiscal code equals either the contributor's or the
        // curator's.
        if(!cfForn.equals(cfContr) && !cfForn.equals(cfCuratore))
            scriviDiagn(ed,16,"CodiceFiscaleFornitore","Il codice fiscale del fornitore deve essere uguale al codice fiscale del contribuente o del curatore ",cfForn);
    }

    private void liquidaPF(DataElement PF, ErrorDocument ed) {
        
            String cogn = PF.get("Cognome").S();
            String nome = PF.get("Nome").S();
            String dataNascita = PF.get("DataNascita").S(); 
            String sesso = PF.get("Sesso").S();
            String comune = PF.get("ComuneNascita").S();
            String provincia = PF.get("ProvNascita").S();

            // Only alphanumeric fiscal codes are compared with personal data. Mismatches are
            // recorded at severity 4, so they alone never raise MaxRC above 8.
            if(!Util.isNumericoAssoluto(cfContr))
            {
                // Unlike the record-B paths, the year here is everything after index 4, not a
                // fixed four characters.
                CF c = new CF(cfContr, cogn, nome, dataNascita.substring(4), Integer.parseInt(dataNascita.substring(2, 4)), Integer.parseInt(dataNascita.substring(0, 2)), sesso, comune, provincia);
                
                if (c.getCfCodiceRitorno() == 5)
                    scriviDiagn(ed, 4, "Cognome del contribuente", "Incongruenza tra codice fiscale e cognome", cogn);
                if (c.getCfCodiceRitorno() == 6)
                    scriviDiagn(ed, 4, "Nome del contribuente", "Incongruenza tra codice fiscale e nome", nome);
                if (c.getCfCodiceRitorno() == 7)
                    scriviDiagn(ed, 4, "Sesso del contribuente", "Incongruenza tra codice fiscale e sesso o data di nascita", sesso);
                if (c.getCfCodiceRitorno() == 10)
                    scriviDiagn(ed, 4, "Comune di nascita del Contribuente", "Incongruenza tra codice fiscale e il comune di nascita", comune);
                if (c.getCfCodiceRitorno() == 11)
                    scriviDiagn(ed, 4, "Provincia di nascita del Contribuente", "Incongruenza tra codice fiscale e il provincia di nascita", provincia);
            }
    }

    private void liquidaCuratore(DataElement Curatore, ErrorDocument ed) {

        String cfCuratore = Curatore.get("CodFiscFall").S();
        String cognCuratore = Curatore.get("CognomeFall").S();
        String nomeCuratore  = Curatore.get("NomeFall").S();
        String dataNascitaCuratore = Curatore.get("DataNascitaFall").S();
        String sessoCuratore = Curatore.get("SessoFall").S();
        String comuneCuratore = Curatore.get("ComuneNascFall").S();
        // The province is optional and passed to CF as an empty string when absent. Mismatches are
        // recorded at severity 4, but a missing email and phone is recorded at 16.
        String provinciaCuratore = Curatore.get("ProvNascitaFall") == null ? "" : Curatore.get("ProvNascitaFall").S();
        DataElement email = Curatore.get("ResidenzaFall").get("MailResFall");
        DataElement telefono = Curatore.get("ResidenzaFall").get("TelCelFall");
        
        CF c = new CF(cfCuratore, cognCuratore, nomeCuratore, dataNascitaCuratore.substring(4), Integer.parseInt(dataNascitaCuratore.substring(2, 4)), Integer.parseInt(dataNascitaCuratore.substring(0, 2)), sessoCuratore, comuneCuratore, provinciaCuratore);
        
        if (c.getCfCodiceRitorno() == 5)
            scriviDiagn(ed, 4, "Cognome del Curatore Fallimentare", "Incongruenza tra codice fiscale e cognome", cognCuratore);
        if (c.getCfCodiceRitorno() == 6)
            scriviDiagn(ed, 4, "Nome del Curatore Fallimentare", "Incongruenza tra codice fiscale e nome", nomeCuratore);
        if (c.getCfCodiceRitorno() == 7)
            scriviDiagn(ed, 4, "Sesso del Curatore Fallimentare", "Incongruenza tra codice fiscale e sesso o data di nascita", sessoCuratore);
        if (c.getCfCodiceRitorno() == 10)
            scriviDiagn(ed, 4, "Comune di Nascita del Curatore Fallimentare", "Incongruenza tra codice fiscale e il comune di nascita", comuneCuratore);
        if (c.getCfCodiceRitorno() == 11)
            scriviDiagn(ed, 4, "Provincia di Nascita del Curatore Fallimentare", "Incongruenza tra codice fiscale e il provincia di nascita", provinciaCuratore);
        
        if(email == null && telefono == null)
            scriviDiagn(ed,16,"Email o Telefono del Curatore Fallimentare","Deve essere presente o l' Email o Il Telefono","");
        
    }

    @Override
    public void resetSezioneIntermediario(RecordParser recB, String[] datiIntermediario) {

        // datiIntermediario needs at least three elements: [1] and [2] fill fields 38 and 39, and
        // [0] selects the branch.
        recB.impostaValore(datiIntermediario[1], 38);
        recB.impostaValore(datiIntermediario[2], 39);
        // Type "13" marks the commitment as signed with today's date and leaves field 42 as it is.
        // Any other type zeroes fields 40 and 41 and blanks field 42.
        if(datiIntermediario[0].equals("13"))
        {
            recB.impostaValore("1", 40);
            recB.impostaValore(Util.getDataCorrente(), 41);
        }
        else
        {
            recB.impostaValore("0", 40);
            recB.impostaValore("0", 41);
            recB.impostaValore("", 42);
        }
        
    }
    /**
     * The computed value comes before the declared one, and every caller passes them in that
     * order.
     */
    private void scriviDiagn(ErrorDocument ed,int rc,String field,String descrizione,long calcolato,long dichiarato) {
        
        ErrorLiquidation er = new ErrorLiquidation(rc, field, descrizione, calcolato, dichiarato);
        ed.add(er);
    }
    
    private void scriviDiagn(ErrorDocument ed,int rc,String field,String descrizione, String dichiarato) {
        
        ErrorLiquidation er = new ErrorLiquidation(rc, field, descrizione, dichiarato);
        ed.add(er);
    }
    
    private void scriviDiagn(ErrorDocument ed,int rc,String field,String descrizione, long dichiarato) {
        
        ErrorLiquidation er = new ErrorLiquidation(rc, field, descrizione);
        ed.add(er);
    }

    @Override
    public int liquida() {
        return 0;
    }
    
}
