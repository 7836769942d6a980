/*
 * Converts tax-payment data held in the inherited _dati to and from two file layouts: a raw 770
 * declaration (FileMod770) and an F77 file (FileF77). Each constructor fills _dati and resets the
 * shared StruttureF24 state with the supply code. The 770 path runs through importData and
 * getRigaF24, and the F77 path through loadFileF77 and getRiga; both map fixed record fields into
 * typed RigaF24 rows. getFileF77 works the other way: storeRecA and storeRecM write the header
 * records, and splitRecV packs rows into balanced V records through getMaxImporto, clonazioneRiga,
 * storeRecordV and impostaRiga. Only a non-temporary result is validated and hashed.
 */
package zallavo.BQJCB102.f77;

import zallavo.BQJCB102.config.ListaAltriEnti;
import zallavo.BQJCB102.config.ListaCausaliInps;
import zallavo.BQJCB102.config.ListaEntiAccise;
import zallavo.BQJCB102.config.ListaTributiAccise;
import zallavo.BQJCB102.config.ListaTributiEntiLocali;
import zallavo.BQJCB102.config.ListaTributiErario;
import zallavo.BQJCB102.config.ListaTributiIvaUe;
import zallavo.BQJCB102.config.ListaTributiRegioni;
import zallavo.BQJCB102.main.CtrlFile;
import zallavo.BQJCB102.strutture.AnagPF;
import zallavo.BQJCB102.strutture.AnagPNF;
import zallavo.BQJCB102.strutture.Anagrafica;
import zallavo.BQJCB102.strutture.DatiF77;
import zallavo.BQJCB102.strutture.DatiPagamento;
import zallavo.BQJCB102.strutture.RigaAccise;
import zallavo.BQJCB102.strutture.RigaAltri;
import zallavo.BQJCB102.strutture.RigaEnti;
import zallavo.BQJCB102.strutture.RigaErario;
import zallavo.BQJCB102.strutture.RigaF24;
import zallavo.BQJCB102.strutture.RigaInail;
import zallavo.BQJCB102.strutture.RigaInps;
import zallavo.BQJCB102.strutture.RigaIva;
import zallavo.BQJCB102.strutture.RigaPredeterminato;
import zallavo.BQJCB102.strutture.RigaRegioni;
import zallavo.BQJCB102.strutture.RigaSemplificato;
import zallavo.BQJCB102.strutture.StrCausaleInps;
import zallavo.BQJCB102.strutture.StrErroreF24;
import zallavo.BQJCB102.strutture.StrTributoAccise;
import zallavo.BQJCB102.strutture.StrTributoEntiLoc;
import zallavo.BQJCB102.strutture.StrTributoErario;
import zallavo.BQJCB102.strutture.StrTributoIvaUe;
import zallavo.BQJCB102.strutture.StrTributoRegioni;
import zallavo.BQJCB102.utility.FactoryF24;
import zallavo.BQJCB102.utility.ValoreAmmesso;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.Origine;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;
import talvalix.BQJAA000.utility.Stringhe;
import talvalix.utility.Context;
import talvalix.utility.Logger;

public class FactoryF77 extends FactoryF24 {

    /**
     * FactoryF77 destinato ad accogliere i dati importati da un modello 770.
     */
    public FactoryF77(byte[] fileContent, boolean withPaymentGenerate) throws CtrlSysException {
        // The shared F24 structures are reset with the A record's COD_FORN before importData reads
        // that same field again, so the reset has already happened even when importData then
        // rejects the code.
        FileMod770 fileInput = new FileMod770(fileContent);
        StruttureF24.reset(Origine.F24OnLine, fileInput.getRecA().getFieldContent("COD_FORN"));
        importData(fileInput, withPaymentGenerate);
    }
    
    /**
     * FactoryF77 destinato ad accogliere in input i dati provenienti da un file F77.
     */
    public FactoryF77(String xmlF77File) throws CtrlSysException {
        // Parsing and loading come first and the reset follows, using the enum name of the supply
        // code that the loaded file declares; a file with no payments throws before any reset
        // happens.
        FileF77 fileF77 = new FileF77(xmlF77File);
        loadFileF77(fileF77);
        StruttureF24.reset(Origine.F24OnLine, fileF77.getCodForn().name());
    }

    /**
     * Adopts the given DatiF77 as the payment data without checks; a null argument fails at
     * getCodiceFornitura with a NullPointerException.
     */
    public FactoryF77(DatiF77 datiF77) throws CtrlSysException {
        _dati = datiF77;
        StruttureF24.reset(Origine.F24OnLine, datiF77.getCodiceFornitura().name());
    }
    
    /**
     * Replaces _dati with a new DatiF77 built from the parsed file: the A record gives the
     * supplier, and each payment contributes its N records, the taxpayer and header fields from
     * its M record, and RigaF24 rows read from its V records.
     */
    private void loadFileF77(FileF77 fileF77) throws CtrlSysException {
        if (fileF77 == null) {
            throw new CtrlSysException("L'oggetto FileF77 non e' valorizzato.");
        }
        
        // An empty file is rejected before _dati is assigned, so a failed load never leaves a
        // half-built data object behind.
        if (fileF77.getNumeroPagamentiF77() == 0) {
            throw new CtrlSysException("File non valido.");
        }
        
        _dati = new DatiF77();
        // A file not marked as controlled is loaded as temporary, which later makes splitRecV skip
        // its balance check and getFileF77 skip validation and hashing.
        _dati.setTemporaneo(!fileF77.isControllato());
        ((DatiF77)_dati).setCodiceFornitura(fileF77.getCodForn());
        _dati.setFlagOrigine(fileF77.getFlagOrigine());
        _dati.setFornitore(getFornitore(fileF77.getRecA()));
        for (PagamentoF77 pagamentoF77 : fileF77.getPagamentiF77()) {
            DatiPagamentoF77 datiPagamentoF77 = new DatiPagamentoF77();
            // N records are added unchanged to the payment's list; getFileF77 later hands the same
            // list back to the output PagamentoF77.
            for (Record recordN : pagamentoF77.getRecsN()) {
                datiPagamentoF77.getRecordsN().add(recordN);
            }
            
            Record recordM = pagamentoF77.getRecM();
            String esercizio = recordM.getFieldContent("ESERC_CAV");
            Anagrafica contribuente = getContribuente(pagamentoF77.getRecM());
            // Only an ESERC_CAV value of exactly "1" sets the flag; storeRecM writes it back only
            // for taxpayers that are not natural persons.
            datiPagamentoF77.setContribuente(contribuente, esercizio.equals("1"));
            datiPagamentoF77.setCodiceIdentificativo(recordM.getFieldContent("COD_IDENTIFICATIVO").trim());
            datiPagamentoF77.setCfCoobbligato(recordM.getFieldContent("CF_COOBBLIGATO").trim());
            datiPagamentoF77.setIban(recordM.getFieldContent("IBAN").trim());
            // Dashes are stripped, so a dashed day-month-year value becomes the plain eight-digit
            // form with its order kept as found.
            datiPagamentoF77.setDataVersamento(recordM.getFieldContent("DT_VERSAMENTO").replaceAll("[-]", ""));
            
            for (Record recordV : pagamentoF77.getRecsV()) {
                // The first V record fixes the model type for the whole payment; V records
                // carrying a different TIPO_MOD are skipped entirely, so one payment never mixes
                // layouts.
                if (datiPagamentoF77.getTipoModello().isEmpty()) {
                    datiPagamentoF77.setTipoModello(recordV.getFieldContent("TIPO_MOD"));
                }
                
                if (!recordV.getFieldContent("TIPO_MOD").equals(datiPagamentoF77.getTipoModello())) {
                    continue;
                }
                
                // The slot counts read here (28 V slots for model 8; otherwise 6 E, 4 I, 4 R, 4 L,
                // then 7 A for model B or 3 N and 2 M) equal the per-section limits splitRecV
                // enforces when it writes V records. Blank slots make getRiga return null, which
                // is passed to addRiga as it is.
                if (datiPagamentoF77.getTipoModello().equals("8")) {
                    for (int r = 1; r <= 28; r++) {
                        datiPagamentoF77.addRiga(getRiga(recordV, "V", r));
                    }
                } else {
                    for (int r = 1; r <= 6; r++) {
                        datiPagamentoF77.addRiga(getRiga(recordV, "E", r));
                    }
                    for (int r = 1; r <= 4; r++) {
                        datiPagamentoF77.addRiga(getRiga(recordV, "I", r));
                    }
                    for (int r = 1; r <= 4; r++) {
                        datiPagamentoF77.addRiga(getRiga(recordV, "R", r));
                    }
                    for (int r = 1; r <= 4; r++) {
                        datiPagamentoF77.addRiga(getRiga(recordV, "L", r));
                    }
                    if (datiPagamentoF77.getTipoModello().equals("B")) {
                        for (int r = 1; r <= 7; r++) {
                            datiPagamentoF77.addRiga(getRiga(recordV, "A", r));
                        }                        
                    } else {
                        for (int r = 1; r <= 3; r++) {
                            datiPagamentoF77.addRiga(getRiga(recordV, "N", r));
                        }
                        for (int r = 1; r <= 2; r++) {
                            datiPagamentoF77.addRiga(getRiga(recordV, "M", r));
                        }
                    }
                }
            }

            // A payment with no V records still gets model type A, so splitRecV later has a known
            // record layout.
            if (datiPagamentoF77.getTipoModello().isEmpty()) {
                datiPagamentoF77.setTipoModello("A");
            }
            
            _dati.getPagamenti().add(datiPagamentoF77);
        }
    }

    /**
     * Builds the taxpayer from a 770 B record, choosing only by the length of the trimmed fiscal
     * code: exactly 11 characters gives a non-natural person with a name field, any other length,
     * including an empty code, a natural person with birth data, phone and e-mail.
     */
    private Anagrafica getContribuente770(Record recordB) throws CtrlSysException {
        String cfForn = recordB.getFieldContent("CONTR_CF").trim();
        if (cfForn.length() == 11) {
            AnagPNF anagPnf = new AnagPNF();
            anagPnf.setCodiceFiscale(recordB.getFieldContent("CONTR_CF").trim());
            anagPnf.setDenominazione(recordB.getFieldContent("CONTR_DENOMINAZIONE").trim());
            return anagPnf;
        } else {
            AnagPF anagPf = new AnagPF();
            anagPf.setCodiceFiscale(recordB.getFieldContent("CONTR_CF").trim());
            anagPf.setCognome(recordB.getFieldContent("CONTR_COGNOME").trim());
            anagPf.setNome(recordB.getFieldContent("CONTR_NOME").trim());
            anagPf.setSesso(recordB.getFieldContent("CONTR_SESSO").trim());
            anagPf.setData_nascita(recordB.getFieldContent("CONTR_DATA_NASC").trim());
            anagPf.setComune_nascita(recordB.getFieldContent("CONTR_COM_NASC").trim());
            anagPf.setProvincia_nascita(recordB.getFieldContent("CONTR_PROV_NASC").trim());
            anagPf.setTelefono(recordB.getFieldContent("CONTR_TELEFONO").trim());
            anagPf.setE_mail(recordB.getFieldContent("CONTR_EMAIL").trim());
            return anagPf;
        }
    }

    /**
     * Same length rule as for the taxpayer, applied to the A record's FORN_ fields; the
     * natural-person branch copies no phone or e-mail, so storeRecA writes back only the fields
     * set here.
     */
    private Anagrafica getFornitore(Record recordA) throws CtrlSysException {
        String cfForn = recordA.getFieldContent("FORN_CF").trim();
        if (cfForn.length() == 11) {
            AnagPNF anagPnf = new AnagPNF();
            anagPnf.setCodiceFiscale(recordA.getFieldContent("FORN_CF").trim());
            anagPnf.setDenominazione(recordA.getFieldContent("FORN_DENOM").trim());
            return anagPnf;
        } else {
            AnagPF anagPf = new AnagPF();
            anagPf.setCodiceFiscale(recordA.getFieldContent("FORN_CF").trim());
            anagPf.setCognome(recordA.getFieldContent("FORN_COGN").trim());
            anagPf.setNome(recordA.getFieldContent("FORN_NOME").trim());
            anagPf.setSesso(recordA.getFieldContent("FORN_SESSO").trim());
            anagPf.setData_nascita(recordA.getFieldContent("FORN_DT_NASC").trim());
            anagPf.setComune_nascita(recordA.getFieldContent("FORN_COM_NASC").trim());
            anagPf.setProvincia_nascita(recordA.getFieldContent("FORN_PROV_NASC").trim());
            return anagPf;
        }
    }

    /**
     * Same length rule for an F77 M record; its field names differ from the 770 B record
     * (CONTR_DENOM, CONTR_DT_NASC, CONTR_TEL, and VERSANTE_EMAIL for the e-mail) and match the
     * names storeRecM writes.
     */
    private Anagrafica getContribuente(Record recordM) throws CtrlSysException {
        String cfContrib = recordM.getFieldContent("CONTR_CF").trim();
        if (cfContrib.length() == 11) {
            AnagPNF anagPnf = new AnagPNF();
            anagPnf.setCodiceFiscale(recordM.getFieldContent("CONTR_CF").trim());
            anagPnf.setDenominazione(recordM.getFieldContent("CONTR_DENOM").trim());
            return anagPnf;
        } else {
            AnagPF anagPf = new AnagPF();
            anagPf.setCodiceFiscale(recordM.getFieldContent("CONTR_CF").trim());
            anagPf.setCognome(recordM.getFieldContent("CONTR_COGN").trim());
            anagPf.setNome(recordM.getFieldContent("CONTR_NOME").trim());
            anagPf.setSesso(recordM.getFieldContent("CONTR_SESSO").trim());
            anagPf.setData_nascita(recordM.getFieldContent("CONTR_DT_NASC").trim());
            anagPf.setComune_nascita(recordM.getFieldContent("CONTR_COM_NASC").trim());
            anagPf.setProvincia_nascita(recordM.getFieldContent("CONTR_PROV_NASC").trim());
            anagPf.setTelefono(recordM.getFieldContent("CONTR_TEL").trim());
            anagPf.setE_mail(recordM.getFieldContent("VERSANTE_EMAIL").trim());
            return anagPf;
        }
    }
    
    /**
     * 
     * @param recordV
     * @param sezione E = erario, I = inps, R = regioni, L = enti locali, N = inail, M = altri enti, A = accise, V = iva
     * @param nRow numero della riga nella sezione (da 1)
     */
    private RigaF24 getRiga(Record recordV, String sezione, int nRow) throws CtrlSysException {
        // Field names are built from the section letter, the row number and the column, so erario
        // row 3 debit is read from E_R3_C5. A null result means a blank key field or a section
        // that the model type does not carry.
        String sNumRow = Integer.toString(nRow);
        String tipoMod = recordV.getFieldContent("TIPO_MOD");

        // Model 8 handles only section V; any other section requested for it reaches the final
        // null.
        if (tipoMod.equals("8")) {
            if (sezione.equals("V")) {
                String codTributo = recordV.getFieldContent("V_R".concat(sNumRow).concat("_C3")).trim();
                // codTributo is already trimmed, so a field holding only spaces counts as empty
                // and the slot yields null.
                if (codTributo.trim().isEmpty()) {
                    return null;
                }
                RigaIva rIva = new RigaIva();
                rIva.setCodTributo(codTributo);
                // An IOException from the code list is swallowed: the row is still built, only
                // without office or act.
                try {
                StrTributoIvaUe strTrib = ListaTributiIvaUe.getTributo(codTributo);
                if (strTrib != null) {
                    // Office and act are single record-level fields, so every row of the same V
                    // record whose code accepts them, as required or optional, copies the same
                    // value.
                    if (strTrib.withCodUfficio() == ValoreAmmesso.SI || strTrib.withCodUfficio() == ValoreAmmesso.Facoltativo) {
                        rIva.setCodUfficio(recordV.getFieldContent("COD_UFF").trim());
                    }                
                    if (strTrib.withCodAtto() == ValoreAmmesso.SI || strTrib.withCodAtto() == ValoreAmmesso.Facoltativo) {
                        rIva.setCodAtto(recordV.getFieldContent("COD_ATTO").trim());
                    }                
                }
                } catch (IOException ex) {
                }
                // VAT rows carry type, identifier, year and debit only; there is no credit column
                // for this section.
                rIva.setTipo(recordV.getFieldContent("V_R".concat(sNumRow).concat("_C1")).trim());
                rIva.setElemIdent(recordV.getFieldContent("V_R".concat(sNumRow).concat("_C2")).trim());
                rIva.setAnnoRif(recordV.getFieldContent("V_R".concat(sNumRow).concat("_C4")).trim());
                rIva.setDebito(recordV.getFieldContent("V_R".concat(sNumRow).concat("_C5")).trim());

                return rIva;
            }
        } else {
            if (sezione.equals("E")) {
                String codTributo = recordV.getFieldContent("E_R".concat(sNumRow).concat("_C1")).trim();
                if (codTributo.trim().isEmpty()) {
                    return null;
                }
                RigaErario rErario = new RigaErario();
                rErario.setCodTributo(codTributo);
                try {
                    // Codes missing from the main erario list are looked up again among the
                    // crediti PA codes; if both lookups give null, no office, act or certificate
                    // is set.
                    StrTributoErario strTrib = ListaTributiErario.getTributo(codTributo);
                    if (strTrib == null) {
                        strTrib = ListaTributiErario.getTributoCreditiPA(codTributo);
                    }
                    if (strTrib != null) {
                        if (strTrib.withCodUfficio() == ValoreAmmesso.SI || strTrib.withCodUfficio() == ValoreAmmesso.Facoltativo) {
                            rErario.setCodUffFinanziario(recordV.getFieldContent("COD_UFF").trim());
                        }                
                        if (strTrib.withCodAtto() == ValoreAmmesso.SI || strTrib.withCodAtto() == ValoreAmmesso.Facoltativo) {
                            rErario.setCodAtto(recordV.getFieldContent("COD_ATTO").trim());
                        }  
                        // Column 2 is read as the certificate number only for codes flagged as
                        // crediti PA with compensation flag 2; for any other code that column is
                        // ignored.
                        if (strTrib.getCreditiPA().equals("S") && strTrib.getFlagCompen().equals("2")) { // Richiede il protocollo telematico di certificazione crediti
                            rErario.setNumCert(recordV.getFieldContent("E_R".concat(sNumRow).concat("_C2")).trim());
                        }
                    }
                } catch (IOException ex) {
                }
                // Amounts are copied as text; splitRecV later parses debit and credit as whole
                // numbers, so non-numeric content there makes that parse throw.
                rErario.setRegioneProvincia(recordV.getFieldContent("E_R".concat(sNumRow).concat("_C3")).trim());
                rErario.setAnnoRif(recordV.getFieldContent("E_R".concat(sNumRow).concat("_C4")).trim());
                rErario.setDebito(recordV.getFieldContent("E_R".concat(sNumRow).concat("_C5")).trim());
                rErario.setCredito(recordV.getFieldContent("E_R".concat(sNumRow).concat("_C6")).trim());
                
                return rErario;
            } else if (sezione.equals("I")) { 
                // INPS rows are keyed on the causale in column 2, so a row that has a sede but no
                // causale is dropped.
                String causale = recordV.getFieldContent("I_R".concat(sNumRow).concat("_C2")).trim();
                if (causale.trim().isEmpty()) {
                    return null;
                }
                RigaInps rInps = new RigaInps();
                rInps.setCodSede(recordV.getFieldContent("I_R".concat(sNumRow).concat("_C1")).trim());
                rInps.setCausale(causale);
                rInps.setMatricola(recordV.getFieldContent("I_R".concat(sNumRow).concat("_C3")).trim());
                rInps.setRifDa(recordV.getFieldContent("I_R".concat(sNumRow).concat("_C4")).trim());
                rInps.setRifA(recordV.getFieldContent("I_R".concat(sNumRow).concat("_C5")).trim());
                rInps.setDebito(recordV.getFieldContent("I_R".concat(sNumRow).concat("_C6")).trim());
                rInps.setCredito(recordV.getFieldContent("I_R".concat(sNumRow).concat("_C7")).trim());
                
                return rInps;
            } else if (sezione.equals("R")) {
                // Regional rows are keyed on the tax code in column 2, not on the region code in
                // column 1.
                String codTributo = recordV.getFieldContent("R_R".concat(sNumRow).concat("_C2")).trim();
                if (codTributo.trim().isEmpty()) {
                    return null;
                }
                RigaRegioni rRegioni = new RigaRegioni();
                rRegioni.setCodRegione(recordV.getFieldContent("R_R".concat(sNumRow).concat("_C1")).trim());
                rRegioni.setCodTributo(codTributo);
                rRegioni.setRateazione(recordV.getFieldContent("R_R".concat(sNumRow).concat("_C3")).trim());
                rRegioni.setAnnoRif(recordV.getFieldContent("R_R".concat(sNumRow).concat("_C4")).trim());
                rRegioni.setDebito(recordV.getFieldContent("R_R".concat(sNumRow).concat("_C5")).trim());
                rRegioni.setCredito(recordV.getFieldContent("R_R".concat(sNumRow).concat("_C6")).trim());
                
                return rRegioni;
            } else if (sezione.equals("L")) { 
                // Local-entity rows keep their tax code in column 8, after the entity code, four
                // checkbox columns, the property count and the ICI credit.
                String codTributo = recordV.getFieldContent("L_R".concat(sNumRow).concat("_C8")).trim();
                if (codTributo.trim().isEmpty()) {
                    return null;
                }
                RigaEnti rEnti = new RigaEnti();
                rEnti.setCodEnte(recordV.getFieldContent("L_R".concat(sNumRow).concat("_C1")).trim());
                // Checkbox columns count as set only when the untrimmed content is exactly "1";
                // blank or any other value gives false.
                rEnti.setChkRavvedimento(recordV.getFieldContent("L_R".concat(sNumRow).concat("_C2")).equals("1"));
                rEnti.setChkImmobVariati(recordV.getFieldContent("L_R".concat(sNumRow).concat("_C3")).equals("1"));
                rEnti.setChkAcconto(recordV.getFieldContent("L_R".concat(sNumRow).concat("_C4")).equals("1"));
                rEnti.setChkSaldo(recordV.getFieldContent("L_R".concat(sNumRow).concat("_C5")).equals("1"));
                rEnti.setNumImmobili(recordV.getFieldContent("L_R".concat(sNumRow).concat("_C6")).trim());
                rEnti.setCreditoICI(recordV.getFieldContent("L_R".concat(sNumRow).concat("_C7")).trim());
                rEnti.setCodTributo(codTributo);
                rEnti.setRateazione(recordV.getFieldContent("L_R".concat(sNumRow).concat("_C9")).trim());
                rEnti.setAnnoRif(recordV.getFieldContent("L_R".concat(sNumRow).concat("_C10")).trim());
                rEnti.setDebito(recordV.getFieldContent("L_R".concat(sNumRow).concat("_C11")).trim());
                rEnti.setCredito(recordV.getFieldContent("L_R".concat(sNumRow).concat("_C12")).trim());
                try {
                    StrTributoEntiLoc strTribEnti = ListaTributiEntiLocali.getTributo(codTributo);
                    if (strTribEnti != null) {
                        // IDENT_OPERAZ is a record-level field copied into the row whenever the
                        // tax code's setting is anything other than NO; an unknown code leaves it
                        // unset.
                        if (strTribEnti.withIdOperazione() != ValoreAmmesso.NO) {
                            rEnti.setIdOperazione(recordV.getFieldContent("IDENT_OPERAZ").trim());                
                        }
                    }
                } catch (IOException ex) {
                }
                
                return rEnti;
            } else if (tipoMod.equals("B")) {
                if (sezione.equals("A")) {
                    // An excise row needs both entity and tax code, because the code list lookup
                    // below uses the pair as its key.
                    String codEnte = recordV.getFieldContent("A_R".concat(sNumRow).concat("_C1")).trim();
                    String codTributo = recordV.getFieldContent("A_R".concat(sNumRow).concat("_C3")).trim();
                    if (codEnte.trim().isEmpty() || codTributo.trim().isEmpty()) {
                        return null;
                    }
                    RigaAccise rAccise = new RigaAccise();
                    rAccise.setCodEnte(codEnte);
                    rAccise.setSiglaProv(recordV.getFieldContent("A_R".concat(sNumRow).concat("_C2")).trim());
                    rAccise.setCodTributo(codTributo);
                    rAccise.setIdentificativo(recordV.getFieldContent("A_R".concat(sNumRow).concat("_C4")).trim());
                    try {
                    // Excise office and act come from their own record-level fields, separate from
                    // the COD_UFF and COD_ATTO used by erario and VAT rows.
                    StrTributoAccise strTribAcc = ListaTributiAccise.getTributo(codEnte,codTributo);
                    if (strTribAcc != null) {
                        if (strTribAcc.withCodUfficio() == ValoreAmmesso.SI || strTribAcc.withCodUfficio() == ValoreAmmesso.Facoltativo) {
                            rAccise.setCodUff(recordV.getFieldContent("COD_UFF_ACCISE").trim());
                        }                
                        if (strTribAcc.withCodAtto() == ValoreAmmesso.SI || strTribAcc.withCodAtto() == ValoreAmmesso.Facoltativo) {
                            rAccise.setCodAtto(recordV.getFieldContent("COD_ATTO_ACCISE").trim());
                        }                
                    }
                    } catch (IOException ex) {
                    }
                    rAccise.setRateazione(recordV.getFieldContent("A_R".concat(sNumRow).concat("_C5")).trim());
                    rAccise.setPeriodoRif(recordV.getFieldContent("A_R".concat(sNumRow).concat("_C6")).trim());
                    rAccise.setDebito(recordV.getFieldContent("A_R".concat(sNumRow).concat("_C7")).trim());
                    
                    return rAccise;
                }                
            } else { // tipoMod A
                if (sezione.equals("N")) { 
                    String codSede = recordV.getFieldContent("N_R".concat(sNumRow).concat("_C1")).trim();
                    if (codSede.trim().isEmpty()) {
                        return null;
                    }
                    RigaInail rInail = new RigaInail();
                    rInail.setCodSede(codSede);
                    rInail.setNroPosAss(recordV.getFieldContent("N_R".concat(sNumRow).concat("_C2")).trim());
                    rInail.setCodControlloPA(recordV.getFieldContent("N_R".concat(sNumRow).concat("_C3")).trim());
                    rInail.setNroRif(recordV.getFieldContent("N_R".concat(sNumRow).concat("_C4")).trim());
                    rInail.setCausale(recordV.getFieldContent("N_R".concat(sNumRow).concat("_C5")).trim());
                    rInail.setDebito(recordV.getFieldContent("N_R".concat(sNumRow).concat("_C6")).trim());
                    rInail.setCredito(recordV.getFieldContent("N_R".concat(sNumRow).concat("_C7")).trim());

                    return rInail;
                } else if (sezione.equals("M")) {
                    // The other-entity code is one record-level field shared by both M rows; a row
                    // is dropped when either that code or its own causale is blank.
                    String codEnte = recordV.getFieldContent("M_CODICE").trim();
                    String causale = recordV.getFieldContent("M_R".concat(sNumRow).concat("_C2")).trim();
                    if (codEnte.trim().isEmpty() || causale.trim().isEmpty()) {
                        return null;
                    }
                    RigaAltri rAltri = new RigaAltri();
                    rAltri.setCodEnte(codEnte);
                    rAltri.setCodSede(recordV.getFieldContent("M_R".concat(sNumRow).concat("_C1")).trim());
                    rAltri.setCausale(causale);
                    rAltri.setCodPosAss(recordV.getFieldContent("M_R".concat(sNumRow).concat("_C3")).trim());
                    rAltri.setRifDa(recordV.getFieldContent("M_R".concat(sNumRow).concat("_C4")).trim());
                    rAltri.setRifA(recordV.getFieldContent("M_R".concat(sNumRow).concat("_C5")).trim());
                    rAltri.setDebito(recordV.getFieldContent("M_R".concat(sNumRow).concat("_C6")).trim());
                    rAltri.setCredito(recordV.getFieldContent("M_R".concat(sNumRow).concat("_C7")).trim());
                    
                    return rAltri;
                }
            }
        }
        // Also reached for model 8 with a section other than V, and for section A outside model B.
        return null;
    }

    /**
     * Turns a single 770 declaration into one temporary payment whose B record taxpayer also
     * becomes the supplier. When withPaymentGenerate is true, typed ST fields found in the N
     * records are grouped into RigoMod770 rows and converted to F24 rows; otherwise the payment
     * carries only the N records.
     */
    private void importData(FileMod770 fileInput, boolean withPaymentGenerate) throws CtrlSysException {
        if (fileInput == null) {
            throw new CtrlSysException("L'oggetto FileInput non e' valorizzato!");
        }
        
        // Exactly one declaration is accepted: none and more than one both throw before _dati is
        // touched.
        if (fileInput.getDichiarazioni().size() == 0) {
            throw new CtrlSysException("Moduli 770 non valorizzati!");
        }

        if (fileInput.getDichiarazioni().size() > 1) {
            throw new CtrlSysException("File Multi-Dichiarazione 770 non gestito!");
        }
        
        String codForn = fileInput.getRecA().getFieldContent("COD_FORN");
        // F24A0 is rejected here; any other code that is not a FileF77.Fornitura constant makes
        // valueOf below throw IllegalArgumentException instead of CtrlSysException.
        if (codForn.equals("F24A0")) {
            throw new CtrlSysException("Codice Fornitura non valido in questo contesto!");
        }
        
        Anagrafica contribuente = getContribuente770(fileInput.getDichiarazioni().get(0).getRecB());
        
        _dati = new DatiF77();
        // Imported data are always temporary, so getFileF77 neither validates nor hashes them
        // unless setTemporaneo(false) is called first, after which splitRecV also checks the
        // balance.
        _dati.setTemporaneo(true);
        ((DatiF77)_dati).setCodiceFornitura(FileF77.Fornitura.valueOf(codForn));
        _dati.setFlagOrigine(Origine.F24OnLine);
        _dati.setFornitore(contribuente);
        
        // Stamps each payment with the day of import in ddMMyyyy form.
        SimpleDateFormat frmDt = new SimpleDateFormat("ddMMyyyy");
        
        for (Mod770 dichiarazione : fileInput.getDichiarazioni()) {
            DatiPagamentoF77 datiPagamentoF77 = new DatiPagamentoF77();
            // Model type is fixed to A, so split V records use the VA layout.
            datiPagamentoF77.setTipoModello("A");
            datiPagamentoF77.setTipoOperazione(dichiarazione.getRecB().getFieldContent("TIPO_OPERAZIONE"));
            datiPagamentoF77.setProtTelem(dichiarazione.getRecB().getFieldContent("PROT_TELEM"));
            datiPagamentoF77.setProgTelem(dichiarazione.getRecB().getFieldContent("PROG_TELEM"));
            datiPagamentoF77.setDataVersamento(frmDt.format(new Date()));
            
            for (Record recordN : dichiarazione.getRecsN()) {
                datiPagamentoF77.getRecordsN().add(recordN);
            }
            
            // No exercise flag can be taken from a 770 declaration, so it is always false here.
            datiPagamentoF77.setContribuente(contribuente,false);
            
            if (withPaymentGenerate) {
                // Maps PROG_MOD to a map from three-character row strings to RigoMod770, so values
                // of the same row spread over several N records or fields merge into one object.
                HashMap<String, HashMap<String, RigoMod770>> moduli = new HashMap<>();
                for (Record recordN : datiPagamentoF77.getRecordsN()) {
                    String progMod = recordN.getFieldContent("PROG_MOD");
                    HashMap<String, RigoMod770> righi = moduli.get(progMod);
                    if (righi == null) {
                        righi = new HashMap<>();
                        moduli.put(progMod, righi);
                    }
                    // code and value are reused for every field; value is reassigned before any
                    // use, so its initial empty string never reaches a setter.
                    String code, value = "";
                    for (String fieldName : recordN.getStructure().keySet()) {
                        StrField field = recordN.getStructure().get(fieldName);
                        value = recordN.getFieldContent(field);
                        if (value.trim().length() == 0) {
                            continue;
                        }
                        // Fields whose descriptor code starts with an asterisk hold an 8-character
                        // field code followed by the value. For content ST003001 plus "  ABC" the
                        // row is "003", that is 3, the column "001", and "ABC" becomes the tax
                        // code of row 3. Content shorter than 8 characters throws
                        // StringIndexOutOfBoundsException; non-digit row characters throw
                        // NumberFormatException.
                        if (field.getCodice().charAt(0) == '*') {
                            code = value.substring(0, 8);
                            value = value.substring(8).trim();
                            // Only ST codes with a non-blank value are used; everything else in
                            // the N record survives only in the raw records.
                            if (code.startsWith("ST") && value.trim().length() > 0) {
                                String sRow = code.substring(2, 5);
                                int row = Integer.parseInt(sRow);
                                // Rows outside 1 to 26 are ignored, and so are column codes other
                                // than those listed below.
                                if (row >= 1 && row <= 26) {
                                    String col = code.substring(5, 8);
                                    RigoMod770 rigoMod770 = righi.get(sRow);
                                    if (rigoMod770 == null) {
                                        rigoMod770 = new RigoMod770();
                                        righi.put(sRow, rigoMod770);
                                    }
                                    if (col.equals("001")) {
                                        rigoMod770.setCodiceTributo(value);
                                    } else if (col.equals("A02")) {
                                        rigoMod770.setCodiceComune(value);
                                    } else if (col.equals("B02")) {
                                        rigoMod770.setCodiceRegione(value);
                                    } else if (col.equals("003")) {
                                        rigoMod770.setPeriodoRif(value);
                                    } else if (col.equals("004")) {
                                        rigoMod770.setRitenuteOperate(value);
                                    } else if (col.equals("005")) {
                                        rigoMod770.setImportoVersate(value);
                                    } else if (col.equals("006")) {
                                        rigoMod770.setInteressi(value);
                                    } else if (col.equals("007")) {
                                        rigoMod770.setRavvedimento(value);
                                    } else if (col.equals("008")) {
                                        rigoMod770.setNote(value);
                                    }
                                }
                            }
                        }
                    }
                }
                // HashMap iteration order is unspecified, so rows are added in no guaranteed
                // module or row order; splitRecV later picks them by amount anyway.
                for (String progMod : moduli.keySet()) {
                    HashMap<String, RigoMod770> righi = moduli.get(progMod);
                    for (String sRow : righi.keySet()) {
                        RigoMod770 rigoMod770 = righi.get(sRow);
                        // getRigaF24 throws for any tax code found in none of its three lists,
                        // which aborts the whole import.
                        datiPagamentoF77.addRiga(getRigaF24(rigoMod770));
                    }
                }
            }
            
            _dati.getPagamenti().add(datiPagamentoF77);
        }
    }
    
    /**
     * Converts one 770 row into an F24 row by trying the erario list, then local entities, then
     * regions; the first list holding the tax code decides the row type. Only the debit is set,
     * from the paid amount. IOExceptions from the lists are rethrown as CtrlSysException with the
     * same message.
     */
    private RigaF24 getRigaF24(RigoMod770 rigoMod770) throws CtrlSysException {
        try {
            int currentYear = Calendar.getInstance().get(Calendar.YEAR);
            StrTributoErario te = ListaTributiErario.getTributo(rigoMod770.getCodiceTributo());
            if (te != null) {
                RigaErario re = new RigaErario();
                re.setCodTributo(te.getCodTributo());
                // The period type splits into a four-character rate format and a year format; year
                // format 0000 means the row carries no reference year.
                String formatoRate = te.getTipoPeriodo().substring(0,4);
                String formatoAnno = te.getTipoPeriodo().substring(4);
                if (formatoAnno.equals("0000")) {
                    // non c'è l'anno di riferimento
                } else {
                    // For erario the year is the last four characters of a period longer than four
                    // characters, so a six-character period gives its last four; shorter periods
                    // fall back to the current calendar year.
                    if (rigoMod770.getPeriodoRif().length() > 4) {
                        re.setAnnoRif(rigoMod770.getPeriodoRif().substring(rigoMod770.getPeriodoRif().length() - 4));
                    } else {
                        re.setAnnoRif(currentYear);
                    }
                }
                // Rate format NNMM takes the first four characters of an eight-character period,
                // otherwise rate 1 of 1; format 00MM turns a six-character period into "00" plus
                // its first two characters, so a period starting "05" gives "0005", otherwise
                // "0012". Any other rate format sets nothing.
                if (formatoRate.equals("NNMM")) {
                    if (rigoMod770.getPeriodoRif().length() == 8) {
                        re.setRegioneProvincia(rigoMod770.getPeriodoRif().substring(0, 4));
                    } else {
                        re.setRateazione(1,1);
                    }
                } else if (formatoRate.equals("00MM")) {
                    if (rigoMod770.getPeriodoRif().length() == 6) {
                        re.setRegioneProvincia("00".concat(rigoMod770.getPeriodoRif().substring(0, 2)));
                    } else {
                        re.setRegioneProvincia("0012");
                    }
                }
                // getCentesimi turns the euro text into cents; the credit keeps whatever default
                // the new row has.
                re.setDebito(getCentesimi(rigoMod770.getImportoVersate()));
                
                return re;
            }
            
            StrTributoEntiLoc tl = ListaTributiEntiLocali.getTributo(rigoMod770.getCodiceTributo());
            if (tl != null) {
                RigaEnti rel = new RigaEnti();
                // The entity code comes from the row's codice comune; ravvedimento is set only for
                // the exact value "1".
                rel.setCodEnte(rigoMod770.getCodiceComune());
                rel.setCodTributo(tl.getCodTributo());
                if (rigoMod770.getRavvedimento().equals("1")) {
                    rel.setChkRavvedimento(true);
                }
                String formatoRate = tl.getTipoPeriodo().substring(0,4);
                String formatoAnno = tl.getTipoPeriodo().substring(4);
                if (formatoAnno.equals("0000")) {
                    // non c'è l'anno di riferimento
                } else {
                    // Unlike erario rows, local-entity and regional rows always take the current
                    // calendar year, whatever the period holds.
                    rel.setAnnoRif(currentYear);
                }
                if (formatoRate.equals("NNMM")) {
                    if (rigoMod770.getPeriodoRif().length() == 8) {
                        rel.setRateazione(rigoMod770.getPeriodoRif().substring(0, 4));
                    } else {
                        rel.setRateazione(1,1);
                    }
                } else if (formatoRate.equals("00MM")) {
                    if (rigoMod770.getPeriodoRif().length() == 6) {
                        rel.setRateazione("00".concat(rigoMod770.getPeriodoRif().substring(0, 2)));
                    } else {
                        rel.setRateazione("0012");
                    }
                }
                rel.setDebito(getCentesimi(rigoMod770.getImportoVersate()));
                
                return rel;
            }
            
            StrTributoRegioni tr = ListaTributiRegioni.getTributo(rigoMod770.getCodiceTributo());
            if (tr != null) {
                RigaRegioni rr = new RigaRegioni();
                rr.setCodRegione(rigoMod770.getCodiceRegione());
                rr.setCodTributo(tr.getCodTributo());
                String formatoRate = tr.getTipoPeriodo().substring(0,4);
                String formatoAnno = tr.getTipoPeriodo().substring(4);
                if (formatoAnno.equals("0000")) {
                    // non c'è l'anno di riferimento
                } else {
                    rr.setAnnoRif(currentYear);
                }
                if (formatoRate.equals("NNMM")) {
                    if (rigoMod770.getPeriodoRif().length() == 8) {
                        rr.setRateazione(rigoMod770.getPeriodoRif().substring(0, 4));
                    } else {
                        rr.setRateazione(1,1);
                    }
                } else if (formatoRate.equals("00MM")) {
                    if (rigoMod770.getPeriodoRif().length() == 6) {
                        rr.setRateazione("00".concat(rigoMod770.getPeriodoRif().substring(0, 2)));
                    } else {
                        rr.setRateazione("0012");
                    }
                }
                rr.setDebito(getCentesimi(rigoMod770.getImportoVersate()));
                
                return rr;
            }
        } catch (IOException ex) {
            throw new CtrlSysException(ex.getMessage());
        }
        
        // Reached when no list holds the code; the message quotes it.
        throw new CtrlSysException("Codice Tributo '".concat(rigoMod770.getCodiceTributo()).concat("' sconosciuto!"));
    }
    
    /**
     * Builds the output file from _dati: an A record from the supplier, then for each F77 payment
     * an M record, its original N records and the V records from splitRecV, then the Z record
     * counts. _isControllato starts false and turns true only after non-temporary data pass
     * validation and get their hash.
     */
    public FileF77 getFileF77() throws CtrlSysException {
        _isControllato = false;
        FileF77 fileF77 = new FileF77(((DatiF77)_dati).getCodiceFornitura());
        storeRecA(fileF77.getRecA());
        int numRecN, numRecV;
        numRecN = numRecV = 0;
        long saldoTotale = 0;
        for (DatiPagamento datiPagamento : _dati.getPagamenti()) {
            // Payments of other types are skipped entirely: they add no records and no balance.
            if (!(datiPagamento instanceof DatiPagamentoF77)) {
                continue;
            }
            DatiPagamentoF77 datiPagamentoF77 = (DatiPagamentoF77)datiPagamento;
            // Payment balances are summed so the A record can flag a file whose overall balance is
            // zero.
            saldoTotale += datiPagamentoF77.getSaldoFinale();
            PagamentoF77 pagamentoF77 = new PagamentoF77();
            // Each payment gets a fresh MC record; splitRecV copies its PROG_MOD into every V
            // record it builds.
            pagamentoF77.setRecM(new Record(Record.Type.MC));
            storeRecM(datiPagamentoF77, pagamentoF77.getRecM());
            if (datiPagamento instanceof DatiPagamentoF77) {
                pagamentoF77.setRecsN(((DatiPagamentoF77)datiPagamento).getRecordsN());
            }
            numRecN += pagamentoF77.getRecsN().size();
            // Payments with no F24 rows produce no V records; their M and N records are still
            // written.
            if (datiPagamentoF77.getRigheF24() != null && datiPagamentoF77.getRigheF24().size() > 0) {
                splitRecV(datiPagamentoF77, pagamentoF77, _dati.isTemporaneo());
                numRecV += pagamentoF77.getRecsV().size();
            }
            fileF77.addPagamentoF77(pagamentoF77);
        }
        // V and N counts are summed over the F77 payments written, while the M count is the size
        // of the whole payment list.
        fileF77.getRecZ().setFieldContent("N_REC_V", Integer.toString(numRecV));
        fileF77.getRecZ().setFieldContent("N_REC_M", Integer.toString(_dati.getPagamenti().size()));
        fileF77.getRecZ().setFieldContent("N_REC_N", Integer.toString(numRecN));
        SimpleDateFormat frm = new SimpleDateFormat("ddMMyyyy");
        fileF77.getRecA().setFieldContent("FLAG_SALDO_ZERO", saldoTotale == 0 ? "1" : "0");
        // Version and date come from the main application when available; if reading them throws
        // anything, the controls module version and date are written instead and FLAG_COMP_CONTR
        // becomes "1".
        try {
            fileF77.getRecA().setFieldContent("FLAG_COMP_CONTR", "0");
            fileF77.getRecA().setFieldContent("VER_PACCH_COMPILAZ", Context.getMainApplication().version);
            fileF77.getRecA().setFieldContent("DT_PACCH_COMPILAZ", frm.format(Context.getMainApplication().date));
        } catch(Throwable t) {
            fileF77.getRecA().setFieldContent("FLAG_COMP_CONTR", "1");
            fileF77.getRecA().setFieldContent("VER_MOD_CONTROLLI", CtrlFile.getApplVers());
            fileF77.getRecA().setFieldContent("DT_MOD_CONTROLLI", frm.format(CtrlFile.getApplData()));
        }
        // These A record fields are written again after the loop with the same fixed values
        // storeRecA set; the hash field stays blank until validation succeeds.
        fileF77.getRecA().setFieldContent("NUM_INVII_TELEM", "001");
        fileF77.getRecA().setFieldContent("FLAG_ORIGINE", "A");
        fileF77.getRecA().setFieldContent("FLAG_TRASM_ENTRATEL", "0");
        fileF77.getRecA().setFieldContent("HASH_CODE_CONTR", "        ");
        // Only non-temporary data are validated. Errors of any type except 'I' are logged at debug
        // level, and a maximum return code above 4 throws. Any CtrlSysException from validation is
        // logged and replaced by one generic message asking the user to check and confirm the data
        // again.
        if (!_dati.isTemporaneo()) {
            try {
                F77Controllo ctrl = new F77Controllo(fileF77);
                Vector<StrErroreF24> errori = ctrl.validate();
                for (StrErroreF24 errore : errori) {
                    if (errore.getTipo() != 'I') {
                        Logger.debug(errore.toPrinterString(false,false));
                    }
                }
                if (ctrl.getMaxRc() > 4) {
                    throw new CtrlSysException("Il file contiene errori di tipo grave!");
                }
            } catch (CtrlSysException t) {
                Logger.error(t);
                String msg = "Il presente documento contiene degli errori che non consentono la\n"
                        + "produzione del file telematico.\n"
                        + "Prima di ripetere l'operazione occorre verificare i dati introdotti,\n"
                        + "confermando nuovamente tutti i pannelli utilizzati.";
                throw new CtrlSysException(msg);
            }
            // The hash is computed after every record field has been written, while
            // HASH_CODE_CONTR still holds blanks; changing any field afterwards leaves the stored
            // hash out of step with the content.
            String hashCode = fileF77.computeHash();
            fileF77.getRecA().setFieldContent("HASH_CODE_CONTR", hashCode);
            _isControllato = true;
        }
        
        return fileF77;
    }
    
    /**
     * Payments of other types are ignored, so an empty list or one holding only non-F77 payments
     * gives false.
     */
    @Override
    public boolean isPrintable() {
        // Un documento M è stampabile se contiene almeno un riga F24
        for (DatiPagamento datiPagamento : _dati.getPagamenti()) {
            if (!(datiPagamento instanceof DatiPagamentoF77)) {
                continue;
            }
            DatiPagamentoF77 datiPagamentoF77 = (DatiPagamentoF77)datiPagamento;
            if (datiPagamentoF77.getRigheF24() != null && datiPagamentoF77.getRigheF24().size() > 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Fills the A record from the supplier: fixed flags first, then either the natural-person or
     * the non-natural-person identity fields. A null supplier or any other Anagrafica subtype
     * throws, so _dati must already hold a supplier when getFileF77 runs.
     */
    private void storeRecA(Record recA) throws CtrlSysException {
        if (_dati.getFornitore() == null) {
            throw new CtrlSysException("storeRecA(): Anagrafica del fornitore non impostata.");
        }
        
        SimpleDateFormat frm = new SimpleDateFormat("ddMMyyyy");
        recA.setFieldContent("FLAG_ORIGINE", "A");
        recA.setFieldContent("VER_PACCH_COMPILAZ", Context.getMainApplication().version);
        recA.setFieldContent("DT_PACCH_COMPILAZ", frm.format(Context.getMainApplication().date));
        recA.setFieldContent("NUM_INVII_TELEM", "001");
        recA.setFieldContent("FLAG_TRASM_ENTRATEL", "0");
        recA.setFieldContent("FLAG_COMP_CONTR", "0");
        // FLAG_CONTROLLATO is set to "0" here and nothing else in this class changes it.
        recA.setFieldContent("FLAG_CONTROLLATO", "0");
        recA.setFieldContent("HASH_CODE_CONTR", "        ");
        if (_dati.getFornitore() instanceof AnagPF) {
            AnagPF pf = (AnagPF)_dati.getFornitore();
            recA.setFieldContent("FORN_TIPO", pf.getTipoSoggetto());
            recA.setFieldContent("FORN_CF", pf.getCodiceFiscale());
            recA.setFieldContent("FORN_COGN", pf.getCognome());
            recA.setFieldContent("FORN_NOME", pf.getNome());
            recA.setFieldContent("FORN_SESSO", pf.getSesso());
            recA.setFieldContent("FORN_DT_NASC", pf.getData_nascita());
            recA.setFieldContent("FORN_COM_NASC", pf.getComune_nascita());
            recA.setFieldContent("FORN_PROV_NASC", pf.getProvincia_nascita());
        } else if (_dati.getFornitore() instanceof AnagPNF) {
            AnagPNF pnf = (AnagPNF)_dati.getFornitore();
            recA.setFieldContent("FORN_TIPO", pnf.getTipoSoggetto());
            recA.setFieldContent("FORN_CF", pnf.getCodiceFiscale());
            recA.setFieldContent("FORN_DENOM", pnf.getDenominazione());
        } else {
            throw new CtrlSysException("storeRecA(): Anagrafica fornitore non gestita.");
        }
    }
    
    /**
     * Writes one M record from a payment: natural persons get birth data, phone and e-mail; other
     * taxpayers get the exercise flag, name and phone. A null taxpayer throws before anything is
     * written; an unhandled subtype throws after the header fields.
     */
    private void storeRecM(DatiPagamentoF77 pagamento, Record recM) throws CtrlSysException {
        if (pagamento.getContribuente() == null) {
            throw new CtrlSysException("storeRecM(): Anagrafica del contribuente non impostata.");
        }
        
        recM.setFieldContent("SPAZIO_UTENTE2", pagamento.getRifCliente());
        recM.setFieldContent("TIPO_OPERAZIONE", pagamento.getTipoOperazione());
        recM.setFieldContent("PROT_TELEMATICO", pagamento.getProtTelem());
        recM.setFieldContent("PROG_TELEMATICO", pagamento.getProgTelem());
        if (pagamento.getContribuente() instanceof AnagPF) {
            AnagPF pf = (AnagPF)pagamento.getContribuente();
            recM.setFieldContent("CONTR_CF", pf.getCodiceFiscale());
            recM.setFieldContent("CONTR_COGN", pf.getCognome());
            recM.setFieldContent("CONTR_NOME", pf.getNome());
            recM.setFieldContent("CONTR_DT_NASC", pf.getData_nascita());
            recM.setFieldContent("CONTR_SESSO", pf.getSesso());
            recM.setFieldContent("CONTR_COM_NASC", pf.getComune_nascita());
            recM.setFieldContent("CONTR_PROV_NASC", pf.getProvincia_nascita());
            recM.setFieldContent("CONTR_TEL", pf.getTelefono());
            recM.setFieldContent("VERSANTE_EMAIL", pf.getE_mail());
        } else if (pagamento.getContribuente() instanceof AnagPNF) {
            recM.setFieldContent("ESERC_CAV", pagamento.isEsercizioACavallo() ? "1" : "0");
            AnagPNF pnf = (AnagPNF)pagamento.getContribuente();
            recM.setFieldContent("CONTR_CF", pnf.getCodiceFiscale());
            recM.setFieldContent("CONTR_DENOM", pnf.getDenominazione());
            recM.setFieldContent("CONTR_TEL", pnf.getTelefono());
        } else {
            throw new CtrlSysException("storeRecM(): Anagrafica del contribuente non gestita.");
        }
        recM.setFieldContent("COD_IDENTIFICATIVO", pagamento.getCodiceIdentificativo());
        recM.setFieldContent("CF_COOBBLIGATO", pagamento.getCfCoobbligato());
        recM.setFieldContent("CF_FIDUCIARIO", pagamento.getCfFiduciario());
        recM.setFieldContent("IBAN", pagamento.getIban());
        // The displayed balance is written only for non-temporary data; when the formatted euro
        // text is longer than 15 characters its dot separators are removed so it fits.
        if (!_dati.isTemporaneo()) {
            String saldo = Stringhe.formattaEuro(pagamento.getSaldoFinale());
            if (saldo.length() > 15) {
                saldo = Stringhe.replace(saldo, ".", "");
            }
            recM.setFieldContent("DISPLAY_SALDO_TOT", saldo);
        }
        // The M record takes a dashed date, while splitRecV writes the V record dates in ddMMyyyy
        // form.
        SimpleDateFormat frmDT10 = new SimpleDateFormat("dd-MM-yyyy");
        recM.setFieldContent("DT_VERSAMENTO", frmDT10.format(pagamento.getDataVersamento()));
    }
    
    /**
     * Splits one payment's F24 rows into V records. Rows go into a credit list if they have any
     * positive credit, else into a debit list if they have a positive debit; rows with neither are
     * dropped. Rows are then picked greedily by largest amount under section limits and office,
     * act, entity and operation rules; when nothing more fits, the last row may be split so the
     * record balance stays between zero and the remaining payment balance, and the record is
     * written.
     */
    public static void splitRecV(DatiPagamentoF77 datiPagamento, PagamentoF77 pagamento, boolean isTemporaneo) throws CtrlSysException {
        // Estraggo righe distribuendo dapprima quelle a credito, inoltre somma totali dare e avere
        Vector<RigaF24> crediti = new Vector<RigaF24>();
        Vector<RigaF24> debiti = new Vector<RigaF24>();
        long totCredito = 0;
        long totDebito = 0;
        int nCrediti = 0;
        int nDebiti = 0;
        for (RigaF24 rF24 : datiPagamento.getRigheF24()) {
            // Amounts must parse as whole numbers; a blank or non-numeric credit or debit throws
            // NumberFormatException here.
            if (Long.parseLong(rF24.getCredito()) > 0) {
                crediti.addElement(rF24);
                totCredito += Long.parseLong(rF24.getCredito());
            } else if (Long.parseLong(rF24.getDebito()) > 0) {
                debiti.addElement(rF24);
                totDebito += Long.parseLong(rF24.getDebito());
            }
        }
        // Verifica quadratura fra saldo e contenuto (solo se non si tratta di un dichiarativo temporaneo)
        long saldoFinale = 0;
        // Non-temporary data must hold some amount, and debits minus credits must equal the
        // payment's declared balance: debits of 150 and credits of 100 require a balance of 50.
        if (!isTemporaneo) {
            if (totDebito + totCredito == 0) {
                throw new CtrlSysException("splitRecV(): Nessun importo rilevato.");
            }           
            saldoFinale = totDebito - totCredito;
            if (saldoFinale != datiPagamento.getSaldoFinale()) {
                throw new CtrlSysException("splitRecV(): Squadratura su Saldo Finale.");
            }
        }

        SimpleDateFormat frmDT8 = new SimpleDateFormat("ddMMyyyy");

        // noTipoRiga lists the section letters the current record may not take: model A bars
        // excise and VAT, model B bars INAIL, other entities and VAT, model 8 allows only VAT.
        // Letters are appended as sections fill up.
        String tipoRecV = datiPagamento.getTipoModello();
        Vector<RigaF24> importiRecV = new Vector<RigaF24>();
        int rErario, rInps, rRegioni, rEntiLoc, rInail, rAltri, rAccise, rIva;
        rErario = rInps = rRegioni = rEntiLoc = rInail = rAltri = rAccise = rIva = 0;
        String noTipoRiga = "";
        if (tipoRecV.equals("A")) {
            noTipoRiga = "'A','V'";
        } else if (tipoRecV.equals("B")) {
            noTipoRiga = "'N','M','V'";
        } else if (tipoRecV.equals("8")) {
            noTipoRiga = "'E','I','R','L','N','M','A'";
        }
        String eraCodUff, eraCodAtto, accCodUff, accCodAtto, codEnteAltri, idOperazione;
        // The first erario or VAT row with an office or act fixes those of the whole record, and
        // accCodUff and accCodAtto do the same for excise rows; the all-zero act string marks the
        // absence of an act.
        eraCodUff = ""; // Codice Ufficio principale
        eraCodAtto = "00000000000"; // Protocollo Atto principale
        accCodUff = "";
        accCodAtto = "00000000000";
        codEnteAltri = "";
        idOperazione = "";
        // noPrimaCasa turns true once a local-entity row with an ICI credit enters the record;
        // codEnteAltri and idOperazione hold the entity and operation id that later rows must
        // match.
        boolean noPrimaCasa = false;
        long saldoCorrente = 0;
        RigaF24 lastCredito = null;
        RigaF24 lastDebito = null;
        RigaF24 selectedRow = null;
        nCrediti = crediti.size();
        nDebiti = debiti.size();
        while (nCrediti + nDebiti > 0) {
            // Estraggo la riga con importo abs maggiore che rispetti vincoli di compatibilità e, se non c'è nulla, provo con la riga di segno opposto
            selectedRow = null;
            // For temporary data the running balance restarts at zero on each pass, so a
            // compatible credit is always taken first and no row is ever split; records close only
            // when limits or compatibility stop selection.
            if (isTemporaneo) {
                saldoCorrente = 0;
            }
            // With a balance of zero or more the largest compatible credit is preferred; if none
            // fits, a debit is taken only while the balance is below the payment balance. A
            // negative balance always asks for a debit. Trace: credit 120 and debits 100 and 50
            // give -120, then -20, then 30, and the last record carries 30.
            if (saldoCorrente >= 0 && nCrediti > 0) {
                selectedRow = getMaxImporto(crediti, noTipoRiga, noPrimaCasa, eraCodUff, eraCodAtto, accCodUff, accCodAtto, codEnteAltri, idOperazione);
                if (selectedRow != null) {
                    lastCredito = selectedRow;
                    crediti.remove(selectedRow);
                }
                if (selectedRow == null && saldoCorrente < saldoFinale) {
                    selectedRow = getMaxImporto(debiti, noTipoRiga, noPrimaCasa, eraCodUff, eraCodAtto, accCodUff, accCodAtto, codEnteAltri, idOperazione);
                    if (selectedRow != null) {
                        lastDebito = selectedRow;
                        debiti.remove(selectedRow);
                    }
                }
            } else { // Oppure provo prima con la stessa riga di segno opposto (il ciclo inizia con saldoCorrente=0 e primo riporto<=0)
                selectedRow = getMaxImporto(debiti, noTipoRiga, noPrimaCasa, eraCodUff, eraCodAtto, accCodUff, accCodAtto, codEnteAltri, idOperazione);
                if (selectedRow != null) {
                    lastDebito = selectedRow;
                    debiti.remove(selectedRow);
                }                
            }
            // The picked row moves the running balance and its section counter. Reaching 6 erario,
            // 4 INPS, 4 regional, 4 local, 3 INAIL, 2 other-entity, 7 excise or 28 VAT rows bars
            // that section for the rest of the record.
            if (selectedRow != null) {
                saldoCorrente -= Long.parseLong(selectedRow.getCredito());
                saldoCorrente += Long.parseLong(selectedRow.getDebito());
                if (selectedRow instanceof RigaErario) { // Tipo riga E
                    if (++rErario == 6) noTipoRiga += "'E'";
                    // Only the first non-blank office and the first act that is not all zeros are
                    // kept; getMaxImporto has already made later rows agree with them.
                    if (eraCodUff.trim().length() == 0) eraCodUff = ((RigaErario)selectedRow).getCodUffFinanziario();
                    if (eraCodAtto.equals("00000000000")) eraCodAtto = ((RigaErario)selectedRow).getCodAtto();
                } else if (selectedRow instanceof RigaInps) { // Tipo riga I
                    if (++rInps == 4) noTipoRiga += "'I'";
                } else if (selectedRow instanceof RigaRegioni) { // Tipo riga R
                    if (++rRegioni == 4) noTipoRiga += "'R'";
                } else if (selectedRow instanceof RigaEnti) { // Tipo riga L
                    if (++rEntiLoc == 4) noTipoRiga += "'L'";
                    // Once a local row with an ICI credit is in the record, getMaxImporto refuses
                    // further rows with an ICI credit.
                    if (Long.parseLong(((RigaEnti)selectedRow).getCreditoICI()) > 0) noPrimaCasa = true;
                    if (idOperazione.trim().length() == 0) {
                        idOperazione = ((RigaEnti)selectedRow).getIdOperazione();
                    }
                } else if (selectedRow instanceof RigaInail) { // Tipo riga N
                    if (++rInail == 3) noTipoRiga += "'N'";
                } else if (selectedRow instanceof RigaAltri) { // Tipo riga M
                    if (++rAltri == 2) noTipoRiga += "'M'";
                    // The other-entity code is overwritten with each M row, but getMaxImporto
                    // admits only rows of the same entity once it is set.
                    codEnteAltri = ((RigaAltri)selectedRow).getCodEnte();
                } else if (selectedRow instanceof RigaAccise) { // Tipo riga A
                    if (++rAccise == 7) noTipoRiga += "'A'";
                    if (accCodUff.trim().length() == 0) accCodUff = ((RigaAccise)selectedRow).getCodUff();
                    if (accCodAtto.equals("00000000000")) accCodAtto = ((RigaAccise)selectedRow).getCodAtto();
                } else if (selectedRow instanceof RigaIva) { // Tipo riga V
                    if (++rIva == 28) noTipoRiga += "'V'";
                    if (eraCodUff.trim().length() == 0) eraCodUff = ((RigaIva)selectedRow).getCodUfficio();
                    if (eraCodAtto.equals("00000000000")) eraCodAtto = ((RigaIva)selectedRow).getCodAtto();
                }
                importiRecV.addElement(selectedRow);
            } else {
                // Non ci sono righe compatibili
                // Verifica quadratura su riporto avuto ripartendo da crediti
                if (saldoCorrente < 0 && lastCredito != null) {
                    // Nothing fits and the record is in credit. A last credit equal to the
                    // overdraft goes back to the credit list whole; a larger one is cut, with a
                    // clone carrying the overdraft back and the original keeping the rest. Trace:
                    // an INPS credit of 100 and three INPS debits of 30 fill the section at -10,
                    // so a clone of 10 returns and the original keeps 90.
                    if (Long.parseLong(lastCredito.getCredito()) == Math.abs(saldoCorrente)) {
                        // Se riga avere (ultima) è = a riporto spostala nuovamente nell'array dei crediti
                        crediti.addElement(lastCredito);
                        importiRecV.removeElement(lastCredito);
                        // If removing the credit leaves the record empty, a lone credit row would
                        // form the payment, so a readable section name is built for the error
                        // message.
                        if (importiRecV.size() == 0) {
                            String tipoRiga = "Erario";
                            if (lastCredito instanceof RigaInps) {
                                tipoRiga = "INPS";
                            } else if (lastCredito instanceof RigaRegioni) {
                                tipoRiga = "Regioni";
                            } else if (lastCredito instanceof RigaEnti) {
                                tipoRiga = "Enti Locali";
                            } else if (lastCredito instanceof RigaInail) {
                                tipoRiga = "INAIL";
                            } else if (lastCredito instanceof RigaAltri) {
                                String codEnte= ((RigaAltri)lastCredito).getCodEnte();
                                try {
                                    tipoRiga = ListaAltriEnti.getEnte(codEnte).getDescrizione();
                                } catch (IOException ex) {
                                    tipoRiga = "Altri Enti: Codice '"+codEnte+"'";
                                }
                            } else if (lastCredito instanceof RigaAccise) {
                                String codEnte= ((RigaAccise)lastCredito).getCodEnte();
                                try {
                                    tipoRiga = ListaEntiAccise.getEnte(codEnte).getDescrizione();
                                } catch (IOException ex) {
                                    tipoRiga = "ACCISE: Ente '"+codEnte+"'";
                                }
                            }
                            throw new CtrlSysException("Squadatura Contabile: Non è possibile creare un pagamento " +
                                    "contenente la sola riga "+tipoRiga+" con importo a credito di "+Stringhe.formattaEuro(lastCredito.getCredito())+".");
                        }
                    } else {
                        // Se riga avere (ultima) è > a riporto crea nuova riga avere a cui stornare importo, spostala con il riporto nell'array dei crediti
                        RigaF24 appo = clonazioneRiga(lastCredito, 0, Math.abs(saldoCorrente));
                        crediti.addElement(appo);
                        // Storno riga originale
                        String sImporto = "000000000000000" + Long.toString(Long.parseLong(lastCredito.getCredito()) + saldoCorrente);
                        // saldoCorrente is negative here, so adding it reduces the original credit
                        // by the overdraft; the result is rewritten as 15 zero-padded digits.
                        lastCredito.setCredito(sImporto.substring(sImporto.length() - 15));
                        if (lastCredito instanceof RigaInps) {
                            RigaInps rigaInps = ((RigaInps)lastCredito);
                            String causale = rigaInps.getCausale().trim();
                            StrCausaleInps strCaus = null;
                            try {
                                strCaus = ListaCausaliInps.getCausale(causale);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            // For INPS causali with matricola format 3 the matricola depends on
                            // the amount, so it is recomputed for both the reduced original and
                            // the clone, from whole euros of the credit, four characters of the
                            // start period from index 2, and the sede.
                            if (strCaus != null && strCaus.getFormatMatr().equals("3")) {
                                // alg. calcolo cifre controllo matricola
                                String matricola;
                                long impEuro;
                                String anno;
                                String sede;
                                matricola = rigaInps.getMatricola(); // riga originale
                                impEuro = (long)Math.floor(Long.parseLong(rigaInps.getCredito()) / 100d);
                                anno = rigaInps.getRifDa().substring(2, 6);
                                sede = rigaInps.getCodSede();
                                matricola = Stringhe.calcMatrINPS3(matricola, causale, impEuro, anno, sede);
                                rigaInps.setMatricola(matricola);
                                // riga clonata
                                rigaInps = (RigaInps)appo;
                                matricola = rigaInps.getMatricola();
                                impEuro = (long)Math.floor(Long.parseLong(rigaInps.getCredito()) / 100d);
                                anno = rigaInps.getRifDa().substring(2, 6);
                                sede = rigaInps.getCodSede();
                                matricola = Stringhe.calcMatrINPS3(matricola, causale, impEuro, anno, sede);
                                rigaInps.setMatricola(matricola);
                            }
                        }
                    }
                    // After the credit side is settled the record balance is exactly zero.
                    saldoCorrente = 0;
                } else if (saldoCorrente > saldoFinale && lastDebito != null) {
                    // Verifica quadratura su riporto avuto ripartendo da debiti
                    if (Long.parseLong(lastDebito.getDebito()) == saldoCorrente - saldoFinale) {
                        // Se riga dare (ultima) è = a riporto spostala nuovamente nell'array dei debiti
                        debiti.addElement(lastDebito);
                        // The record overshot the remaining payment balance; a last debit equal to
                        // the excess goes back to the debit list whole.
                        importiRecV.removeElement(lastDebito);
                    } else {
                        // Se riga dare (ultima) è > a riporto crea nuova riga dare a cui cedere eccedenza, spostala con il riporto nell'array dei debiti
                        RigaF24 appo = clonazioneRiga(lastDebito, saldoCorrente - saldoFinale, 0);
                        debiti.addElement(appo);
                        // Storno riga originale
                        String sImporto = "000000000000000" + Long.toString(Long.parseLong(lastDebito.getDebito()) - Long.parseLong(appo.getDebito()));
                        lastDebito.setDebito(sImporto.substring(sImporto.length() - 15));
                        if (lastDebito instanceof RigaInps) {
                            RigaInps rigaInps = ((RigaInps)lastDebito);
                            String causale = rigaInps.getCausale().trim();
                            StrCausaleInps strCaus = null;
                            try {
                                strCaus = ListaCausaliInps.getCausale(causale);
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            }
                            if (strCaus != null && strCaus.getFormatMatr().equals("3")) {
                                // alg. calcolo cifre controllo matricola
                                String matricola;
                                long impEuro;
                                String anno;
                                String sede;
                                matricola = rigaInps.getMatricola(); // riga originale
                                // Same matricola recomputation as on the credit side, here from
                                // whole euros of the debit.
                                impEuro = (long)Math.floor(Long.parseLong(rigaInps.getDebito()) / 100d);
                                anno = rigaInps.getRifDa().substring(2, 6);
                                sede = rigaInps.getCodSede();
                                matricola = Stringhe.calcMatrINPS3(matricola, causale, impEuro, anno, sede);
                                rigaInps.setMatricola(matricola);
                                // riga clonata
                                rigaInps = (RigaInps)appo;
                                matricola = rigaInps.getMatricola();
                                impEuro = (long)Math.floor(Long.parseLong(rigaInps.getDebito()) / 100d);
                                anno = rigaInps.getRifDa().substring(2, 6);
                                sede = rigaInps.getCodSede();
                                matricola = Stringhe.calcMatrINPS3(matricola, causale, impEuro, anno, sede);
                                rigaInps.setMatricola(matricola);
                            }
                        }
                    }
                    // The record now carries exactly the remaining payment balance.
                    saldoCorrente = saldoFinale;
                }
                // Tutte le righe sono ora compatibili, crea un nuovo record fino ad esaurimento saldo
                saldoFinale -= saldoCorrente;
                // saldoFinale now holds what later records still have to carry. At most 2500 V
                // records per payment are allowed, checked before each new one is built.
                if (pagamento.getRecsV().size() == 2500) {
                    throw new CtrlSysException("splitRecV(): Superato il numero massimo di 2500 Record di tipo V gestibili.");
                }
                Record recV = null;
                // The record layout follows the model type; an unexpected type throws here, since
                // the section filter above simply stayed empty for it.
                if (tipoRecV.equals("A")) {
                    recV = new Record(Record.Type.VA);
                } else if (tipoRecV.equals("B")) {
                    recV = new Record(Record.Type.VB);
                } else  if (tipoRecV.equals("8")) {
                    recV = new Record(Record.Type.V8);
                } else {
                    throw new CtrlSysException("Tipologia di Record V non prevista!");
                }
                // Each V record repeats the taxpayer code, the M record's module number and the
                // client reference, linking it to its payment.
                recV.setFieldContent("CONTR_CF", datiPagamento.getContribuente().getCodiceFiscale());
                recV.setFieldContent("PROG_MOD", pagamento.getRecM().getFieldContent("PROG_MOD"));
                recV.setFieldContent("SPAZIO_UTENTE2", datiPagamento.getRifCliente());
                // SALDO is the record's own balance, which after the adjustments above lies
                // between zero and the remaining payment balance for non-temporary data.
                recV.setFieldContent("SALDO", Long.toString(saldoCorrente));
                recV.setFieldContent("DT_VERSAMENTO", frmDT8.format(datiPagamento.getDataVersamento()));
                storeRecordV(importiRecV, recV);
                pagamento.getRecsV().add(recV);
                // Per-record state is reset so the next record starts empty with the model's base
                // section filter; the credit and debit lists keep the rows not yet placed.
                importiRecV = new Vector<RigaF24>();
                rErario = rInps = rRegioni = rEntiLoc = rInail = rAltri = rAccise = rIva = 0;
                saldoCorrente = 0;
                noTipoRiga = "";
                if (tipoRecV.equals("A")) {
                    noTipoRiga = "'A','V'";
                } else if (tipoRecV.equals("B")) {
                    noTipoRiga = "'N','M','V'";
                } else if (tipoRecV.equals("8")) {
                    noTipoRiga = "'E','I','R','L','N','M','A'";
                }
                eraCodUff = "";
                eraCodAtto = "00000000000";
                accCodUff = "";
                accCodAtto = "00000000000";
                noPrimaCasa = false;
                codEnteAltri = "";
                idOperazione = "";
                lastCredito = null;
                lastDebito = null;
            }
            nCrediti = crediti.size();
            nDebiti = debiti.size();
        }
        // Righe residue: ultimo record V
        if (importiRecV.size() > 0) {
            // Rows left when both lists run out form the last record with the running balance,
            // without the split step, since by then every row has been placed.
            if (pagamento.getRecsV().size() == 2500) {
                throw new CtrlSysException("splitRecV(): Superato il numero massimo di 2500 Record di tipo V gestibili.");
            }
            Record recV = null;
            if (tipoRecV.equals("A")) {
                recV = new Record(Record.Type.VA);
            } else if (tipoRecV.equals("B")) {
                recV = new Record(Record.Type.VB);
            } else  if (tipoRecV.equals("8")) {
                recV = new Record(Record.Type.V8);
            } else {
                throw new CtrlSysException("Tipologia di Record V non prevista!");
            }
            recV.setFieldContent("CONTR_CF", datiPagamento.getContribuente().getCodiceFiscale());
            recV.setFieldContent("PROG_MOD", pagamento.getRecM().getFieldContent("PROG_MOD"));
            recV.setFieldContent("SPAZIO_UTENTE2", datiPagamento.getRifCliente());
            recV.setFieldContent("TIPO_MOD", datiPagamento.getTipoModello());
            recV.setFieldContent("SALDO", Long.toString(saldoCorrente));
            recV.setFieldContent("DT_VERSAMENTO", frmDT8.format(datiPagamento.getDataVersamento()));
            storeRecordV(importiRecV, recV);
            pagamento.getRecsV().add(recV);
        }
    }
    
    /**
     * Returns the row with the largest positive amount the record can still take, or null. Rows
     * are skipped when their section is barred, when their office or act clashes with those
     * already fixed, when erario and excise offices or acts would both appear, or when a second
     * ICI credit, another operation id or another other-entity code would enter. Ties keep the
     * first row: credits 30, 80, 80 pick the first 80.
     */
    private static RigaF24 getMaxImporto(Vector<RigaF24> elencoRighe, String noTipoRiga, boolean noPrimaCasa, String eraCodUff, String eraCodAtto, String accCodUff, String accCodAtto, String CodEnteAltri, String IDOperazione) {
        RigaF24 selected = null;
        long oldCredito, oldDebito, current;
        oldCredito = oldDebito = current = 0;
        for (RigaF24 rF24 : elencoRighe) {
            // S and P are never added to the filter in this class, so simplified and predetermined
            // rows always pass this test.
            if (rF24 instanceof RigaErario && noTipoRiga.indexOf("E") > -1 ||
                rF24 instanceof RigaInps && noTipoRiga.indexOf("I") > -1 ||
                rF24 instanceof RigaRegioni && noTipoRiga.indexOf("R") > -1 ||
                rF24 instanceof RigaEnti && noTipoRiga.indexOf("L") > -1 ||
                rF24 instanceof RigaInail && noTipoRiga.indexOf("N") > -1 ||
                rF24 instanceof RigaAltri && noTipoRiga.indexOf("M") > -1 ||
                rF24 instanceof RigaAccise && noTipoRiga.indexOf("A") > -1 ||
                rF24 instanceof RigaIva && noTipoRiga.indexOf("V") > -1 ||
                rF24 instanceof RigaSemplificato && noTipoRiga.indexOf("S") > -1 ||
                rF24 instanceof RigaPredeterminato && noTipoRiga.indexOf("P") > -1) {
                continue;
            }
            if (rF24 instanceof RigaErario) {
                RigaErario riga = (RigaErario)rF24;
                // An erario row with an office or act is refused once the record has an excise
                // office or act; excise rows get the mirror check below.
                if ((riga.getCodUffFinanziario().trim().length() > 0 && accCodUff.trim().length() > 0) ||
                    (!riga.getCodAtto().equals("00000000000") && !accCodAtto.equals("00000000000"))) {
                    continue;
                }
                // Once the record has an erario office or act, a row is refused if it has a
                // different non-blank office or a different act that is not all zeros; a row
                // without either always fits. Record office ABC refuses a row with XYZ but accepts
                // a blank one.
                if ((eraCodUff.trim().length() > 0 || !eraCodAtto.equals("00000000000")) &&
                    (riga.getCodUffFinanziario().trim().length() > 0 && eraCodUff.trim().length() > 0 && !riga.getCodUffFinanziario().equals(eraCodUff) ||
                    !riga.getCodAtto().equals("00000000000") && !eraCodAtto.equals("00000000000") && !riga.getCodAtto().equals(eraCodAtto))) {
                    continue;
                }
            }
            if (rF24 instanceof RigaEnti) {
                RigaEnti riga = (RigaEnti)rF24;
                if ((noPrimaCasa && Long.parseLong(riga.getCreditoICI()) > 0)) {
                    continue;
                }
                // Rows without an operation id fit any record; rows with one must match the
                // record's id once it is set.
                if (riga.getIdOperazione().trim().length() > 0 && IDOperazione.trim().length() > 0 && !riga.getIdOperazione().equals(IDOperazione)) {
                    continue;
                }
            }
            if (rF24 instanceof RigaAltri && CodEnteAltri.trim().length() > 0) {
                RigaAltri riga = (RigaAltri)rF24;
                if (riga instanceof RigaAltri && !riga.getCodEnte().equals(CodEnteAltri)) {
                    continue;
                }
            }
            // VAT rows follow the erario office and act rule but have no excise cross-check.
            if (rF24 instanceof RigaIva) {
                if ((eraCodUff.trim().length() > 0 || !eraCodAtto.equals("00000000000"))) {
                    RigaIva riga = (RigaIva)rF24;
                    if (riga.getCodUfficio().trim().length() > 0 && eraCodUff.trim().length() > 0 && !riga.getCodUfficio().equals(eraCodUff) ||
                        !riga.getCodAtto().trim().equals("00000000000") && !eraCodAtto.trim().equals("00000000000") && !riga.getCodAtto().equals(eraCodAtto)) {
                        continue;
                    }
                }
            }
            if (rF24 instanceof RigaAccise) {
                RigaAccise riga = (RigaAccise)rF24;
                if ((riga.getCodUff().trim().length() > 0 && eraCodUff.trim().length() > 0) ||
                    (!riga.getCodAtto().equals("00000000000") && !eraCodAtto.equals("00000000000"))) {
                    continue;
                }
                if ((accCodUff.trim().length() > 0 || !accCodAtto.equals("00000000000")) && 
                    (riga.getCodUff().trim().length() > 0 && accCodUff.trim().length() > 0 && !riga.getCodUff().equals(accCodUff) ||
                    !riga.getCodAtto().equals("00000000000") && !accCodAtto.equals("00000000000") && !riga.getCodAtto().equals(accCodAtto))) {
                    continue;
                }
            }
            // Debit and credit maxima are tracked separately and selected is the last row that
            // beats either; debit-list rows never carry a credit, because any row with a credit
            // went to the credit list.
            current = Long.parseLong(rF24.getDebito());
            if (current > 0 && current > oldDebito) {
                oldDebito = current;
                selected = rF24;
            }
            current = Long.parseLong(rF24.getCredito());
            if (current > 0 && current > oldCredito) {
                oldCredito = current;
                selected = rF24;
            }
        }
        
        return selected;
    }
    
    /**
     * Creates a row of the same type from the source's string form plus the office, act, entity or
     * operation id that its type needs, then sets debit and credit to the given amounts as 15
     * zero-padded digits, so a credit of 10 becomes 000000000000010. Any type not handled here,
     * such as predetermined rows, throws.
     */
    private static RigaF24 clonazioneRiga(RigaF24 rF24, long nuovoDebito, long nuovoCredito) throws CtrlSysException {
        RigaF24 newRigaF24 = null;
        if (rF24 instanceof RigaErario) {
            newRigaF24 = new RigaErario('A', ((RigaErario)rF24).getString(), ((RigaErario)rF24).getCodUffFinanziario(), ((RigaErario)rF24).getCodAtto());
        }
        if (rF24 instanceof RigaInps) {
            newRigaF24 = new RigaInps(((RigaInps)rF24).getString());
        }
        if (rF24 instanceof RigaRegioni) {
            newRigaF24 = new RigaRegioni(((RigaRegioni)rF24).getString());
        }
        if (rF24 instanceof RigaEnti) {
            newRigaF24 = new RigaEnti(((RigaEnti)rF24).getString(),((RigaEnti)rF24).getIdOperazione());
        }
        if (rF24 instanceof RigaInail) {
            newRigaF24 = new RigaInail(((RigaInail)rF24).getString());
        }
        if (rF24 instanceof RigaAltri) {
            newRigaF24 = new RigaAltri(((RigaAltri)rF24).getCodEnte(), ((RigaAltri)rF24).getString());
        }
        if (rF24 instanceof RigaAccise) {
            newRigaF24 = new RigaAccise('B', ((RigaAccise)rF24).getString(), ((RigaAccise)rF24).getCodUff(), ((RigaAccise)rF24).getCodAtto());
        }
        if (rF24 instanceof RigaIva) {
            RigaIva rigaIva = new RigaIva(((RigaIva)rF24).getString(), ((RigaIva)rF24).getCodUfficio(), ((RigaIva)rF24).getCodAtto());
            rigaIva.setCodUfficio(((RigaIva)rF24).getCodUfficio());
            rigaIva.setCodAtto(((RigaIva)rF24).getCodAtto());
            newRigaF24 = rigaIva;
        }
        if (rF24 instanceof RigaSemplificato) {
            newRigaF24 = new RigaSemplificato(((RigaSemplificato)rF24).getString(), ((RigaSemplificato)rF24).getCodUfficio(), ((RigaSemplificato)rF24).getCodAtto(), ((RigaSemplificato)rF24).getIdOperazione());
        }
        if (newRigaF24 == null) {
            throw new CtrlSysException("Impossibile clonare l'oggetto '"+rF24.getClass().getName()+"'!");
        }
        String debito = "000000000000000"+nuovoDebito;
        debito = debito.substring(debito.length() - 15);
        newRigaF24.setDebito(debito);
        String credito = "000000000000000"+nuovoCredito;
        credito = credito.substring(credito.length() - 15);
        newRigaF24.setCredito(credito);

        return newRigaF24;
    }
    
    /**
     * Writes the record's rows section by section, numbering each section from 1 in list order,
     * then the section totals: debit and credit only when non-zero, sign N when credits exceed
     * debits else P, and the absolute difference. Erario debits of 150 and credits of 200 give
     * E_SG_SA N and E_TO_SA 50.
     */
    private static void storeRecordV(Vector<RigaF24> importiRecV, Record recV) throws CtrlSysException {
        int rErario, rInps, rRegioni, rEntiLoc, rInail, rAltri, rAccise, rIva;
        rErario = rInps = rRegioni = rEntiLoc = rInail = rAltri = rAccise = rIva = 0;
        long tErarioC, tErarioD, tInpsC, tInpsD, tRegioniC, tRegioniD, tEntiLocC, tEntiLocD,
             tInailC, tInailD, tAltriC, tAltriD, tAcciseD, tIvaD;
        tErarioC = tErarioD = tInpsC = tInpsD = tRegioniC = tRegioniD = tEntiLocC = tEntiLocD =
        tInailC = tInailD = tAltriC = tAltriD = tAcciseD = tIvaD = 0;
        for (RigaF24 selectedRow : importiRecV) {
            if (selectedRow instanceof RigaErario) { // Tipo riga E
                rErario++;
                tErarioC += Long.parseLong(selectedRow.getCredito());
                tErarioD += Long.parseLong(selectedRow.getDebito());
                impostaRiga(rErario, selectedRow, recV);
            } else if (selectedRow instanceof RigaInps) { // Tipo riga I
                rInps++;
                tInpsC += Long.parseLong(selectedRow.getCredito());
                tInpsD += Long.parseLong(selectedRow.getDebito());
                impostaRiga(rInps, selectedRow, recV);
            } else if (selectedRow instanceof RigaRegioni) { // Tipo riga R
                rRegioni++;
                tRegioniC += Long.parseLong(selectedRow.getCredito());
                tRegioniD += Long.parseLong(selectedRow.getDebito());
                impostaRiga(rRegioni, selectedRow, recV);
            } else if (selectedRow instanceof RigaEnti) { // Tipo riga L
                rEntiLoc++;
                tEntiLocC += Long.parseLong(selectedRow.getCredito());
                tEntiLocD += Long.parseLong(selectedRow.getDebito());
                impostaRiga(rEntiLoc, selectedRow, recV);
            } else if (selectedRow instanceof RigaInail) { // Tipo riga N
                rInail++;
                tInailC += Long.parseLong(selectedRow.getCredito());
                tInailD += Long.parseLong(selectedRow.getDebito());
                impostaRiga(rInail, selectedRow, recV);
            } else if (selectedRow instanceof RigaAltri) { // Tipo riga M
                rAltri++;
                tAltriC += Long.parseLong(selectedRow.getCredito());
                tAltriD += Long.parseLong(selectedRow.getDebito());
                impostaRiga(rAltri, selectedRow, recV);
            } else if (selectedRow instanceof RigaAccise) { // Tipo riga A
                rAccise++;
                tAcciseD += Long.parseLong(selectedRow.getDebito());
                impostaRiga(rAccise, selectedRow, recV);
            } else if (selectedRow instanceof RigaIva) { // Tipo riga V
                rIva++;
                tIvaD += Long.parseLong(selectedRow.getDebito());
                impostaRiga(rIva, selectedRow, recV);
            }
        }
        // A section whose debit and credit totals are both zero gets no total fields at all.
        if (tErarioD + tErarioC != 0) {
            if (tErarioD != 0) {
                recV.setFieldContent("E_TO_DE", Long.toString(tErarioD));
            }
            if (tErarioC != 0) {
                recV.setFieldContent("E_TO_CR", Long.toString(tErarioC));
            }
            recV.setFieldContent("E_SG_SA", tErarioC > tErarioD ? "N" : "P");
            recV.setFieldContent("E_TO_SA", Long.toString(Math.abs(tErarioD - tErarioC)));
        }
        if (tInpsD + tInpsC != 0) {
            if (tInpsD != 0) {
                recV.setFieldContent("I_TO_DE", Long.toString(tInpsD));
            }
            if (tInpsC != 0) {
                recV.setFieldContent("I_TO_CR", Long.toString(tInpsC));
            }
            recV.setFieldContent("I_SG_SA", tInpsC > tInpsD ? "N" : "P");
            recV.setFieldContent("I_TO_SA", Long.toString(Math.abs(tInpsD - tInpsC)));
        }
        if (tRegioniD + tRegioniC != 0) {
            if (tRegioniD != 0) {
                recV.setFieldContent("R_TO_DE", Long.toString(tRegioniD));
            }
            if (tRegioniC != 0) {
                recV.setFieldContent("R_TO_CR", Long.toString(tRegioniC));
            }
            recV.setFieldContent("R_SG_SA", tRegioniC > tRegioniD ? "N" : "P");
            recV.setFieldContent("R_TO_SA", Long.toString(Math.abs(tRegioniD - tRegioniC)));
        }
        if (tEntiLocD + tEntiLocC != 0) {
            if (tEntiLocD != 0) {
                recV.setFieldContent("L_TO_DE", Long.toString(tEntiLocD));
            }
            if (tEntiLocC != 0) {
                recV.setFieldContent("L_TO_CR", Long.toString(tEntiLocC));
            }
            recV.setFieldContent("L_SG_SA", tEntiLocC > tEntiLocD ? "N" : "P");
            recV.setFieldContent("L_TO_SA", Long.toString(Math.abs(tEntiLocD - tEntiLocC)));
        }
        if (tInailD + tInailC != 0) {
            if (tInailD != 0) {
                recV.setFieldContent("N_TO_DE", Long.toString(tInailD));
            }
            if (tInailC != 0) {
                recV.setFieldContent("N_TO_CR", Long.toString(tInailC));
            }
            recV.setFieldContent("N_SG_SA", tInailC > tInailD ? "N" : "P");
            recV.setFieldContent("N_TO_SA", Long.toString(Math.abs(tInailD - tInailC)));
        }
        if (tAltriD + tAltriC != 0) {
            if (tAltriD != 0) {
                recV.setFieldContent("M_TO_DE", Long.toString(tAltriD));
            }
            if (tAltriC != 0) {
                recV.setFieldContent("M_TO_CR", Long.toString(tAltriC));
            }
            recV.setFieldContent("M_SG_SA", tAltriC > tAltriD ? "N" : "P");
            recV.setFieldContent("M_TO_SA", Long.toString(Math.abs(tAltriD - tAltriC)));
        }
        // Excise and VAT rows add debits only, so their sign is fixed to P and their balance
        // equals the debit total.
        if (tAcciseD != 0) {
            recV.setFieldContent("A_TO_DE", Long.toString(tAcciseD));
            recV.setFieldContent("A_SG_SA", "P");
            recV.setFieldContent("A_TO_SA", Long.toString(tAcciseD));
        }
        if (tIvaD != 0) {
            recV.setFieldContent("V_TO_DE", Long.toString(tIvaD));
            recV.setFieldContent("V_SG_SA", "P");
            recV.setFieldContent("V_TO_SA", Long.toString(tIvaD));
        }
    }

    /**
     * Copies one row into the numbered slot of its section, e.g. the second INPS row into I_R2_C1
     * to I_R2_C7. Record-level office, act, operation id and M entity code come from whichever row
     * carries them; getMaxImporto keeps them equal within a record, so later rows write the same
     * value again.
     */
    private static void impostaRiga(int progRiga, RigaF24 rF24, Record recV) throws CtrlSysException {
        if (rF24 instanceof RigaErario) { // Tipo riga E
            RigaErario rErario = (RigaErario)rF24;
            if (rErario.getCodUffFinanziario().trim().length() > 0) {
                recV.setFieldContent("COD_UFF", rErario.getCodUffFinanziario());
            }
            // The act is parsed as a number, so the all-zero marker writes nothing and a
            // non-numeric act throws NumberFormatException.
            if (Long.parseLong(rErario.getCodAtto()) > 0) {
                recV.setFieldContent("COD_ATTO", rErario.getCodAtto());
            }
            recV.setFieldContent(String.format("E_R%d_C1",progRiga), rErario.getCodTributo());
            recV.setFieldContent(String.format("E_R%d_C2",progRiga), rErario.getNumCert());
            recV.setFieldContent(String.format("E_R%d_C3",progRiga), rErario.getRatRegProv());
            recV.setFieldContent(String.format("E_R%d_C4",progRiga), rErario.getAnnoRif());
            recV.setFieldContent(String.format("E_R%d_C5",progRiga), rErario.getDebito());
            recV.setFieldContent(String.format("E_R%d_C6",progRiga), rErario.getCredito());
        } else if (rF24 instanceof RigaInps) { // Tipo riga I
            RigaInps rInps = (RigaInps)rF24;
            recV.setFieldContent(String.format("I_R%d_C1",progRiga), rInps.getCodSede());
            recV.setFieldContent(String.format("I_R%d_C2",progRiga), rInps.getCausale());
            recV.setFieldContent(String.format("I_R%d_C3",progRiga), rInps.getMatricola());
            recV.setFieldContent(String.format("I_R%d_C4",progRiga), rInps.getRifDa());
            recV.setFieldContent(String.format("I_R%d_C5",progRiga), rInps.getRifA());
            recV.setFieldContent(String.format("I_R%d_C6",progRiga), rInps.getDebito());
            recV.setFieldContent(String.format("I_R%d_C7",progRiga), rInps.getCredito());
        } else if (rF24 instanceof RigaRegioni) { // Tipo riga R
            RigaRegioni rRegioni = (RigaRegioni)rF24;
            recV.setFieldContent(String.format("R_R%d_C1",progRiga), rRegioni.getCodRegione());
            recV.setFieldContent(String.format("R_R%d_C2",progRiga), rRegioni.getCodTributo());
            recV.setFieldContent(String.format("R_R%d_C3",progRiga), rRegioni.getRateazione());
            recV.setFieldContent(String.format("R_R%d_C4",progRiga), rRegioni.getAnnoRif());
            recV.setFieldContent(String.format("R_R%d_C5",progRiga), rRegioni.getDebito());
            recV.setFieldContent(String.format("R_R%d_C6",progRiga), rRegioni.getCredito());
        } else if (rF24 instanceof RigaEnti) { // Tipo riga L
            RigaEnti rEnti = (RigaEnti)rF24;
            if (rEnti.getIdOperazione().trim().length() > 0) {
                recV.setFieldContent("IDENT_OPERAZ", rEnti.getIdOperazione());
            }
            recV.setFieldContent(String.format("L_R%d_C1",progRiga), rEnti.getCodEnte());
            recV.setFieldContent(String.format("L_R%d_C2",progRiga), rEnti.getChkRavvedimento());
            recV.setFieldContent(String.format("L_R%d_C3",progRiga), rEnti.getChkImmobVariati());
            recV.setFieldContent(String.format("L_R%d_C4",progRiga), rEnti.getChkAcconto());
            recV.setFieldContent(String.format("L_R%d_C5",progRiga), rEnti.getChkSaldo());
            recV.setFieldContent(String.format("L_R%d_C6",progRiga), rEnti.getNumImmobili());
            recV.setFieldContent(String.format("L_R%d_C7",progRiga), rEnti.getCreditoICI());
            recV.setFieldContent(String.format("L_R%d_C8",progRiga), rEnti.getCodTributo());
            recV.setFieldContent(String.format("L_R%d_C9",progRiga), rEnti.getRateazione());
            recV.setFieldContent(String.format("L_R%d_C10",progRiga), rEnti.getAnnoRif());
            recV.setFieldContent(String.format("L_R%d_C11",progRiga), rEnti.getDebito());
            recV.setFieldContent(String.format("L_R%d_C12",progRiga), rEnti.getCredito());
        } else if (rF24 instanceof RigaInail) { // Tipo riga N
            RigaInail rInail = (RigaInail)rF24;
            recV.setFieldContent(String.format("N_R%d_C1",progRiga), rInail.getCodSede());
            recV.setFieldContent(String.format("N_R%d_C2",progRiga), rInail.getNroPosAss());
            recV.setFieldContent(String.format("N_R%d_C3",progRiga), rInail.getCodControlloPA());
            recV.setFieldContent(String.format("N_R%d_C4",progRiga), rInail.getNroRif());
            recV.setFieldContent(String.format("N_R%d_C5",progRiga), rInail.getCausale());
            recV.setFieldContent(String.format("N_R%d_C6",progRiga), rInail.getDebito());
            recV.setFieldContent(String.format("N_R%d_C7",progRiga), rInail.getCredito());
        } else if (rF24 instanceof RigaAltri) { // Tipo riga M
            RigaAltri rAltri = (RigaAltri)rF24;
            // M_CODICE is taken from the first M row only; the second must share its entity.
            if (progRiga == 1) {
                recV.setFieldContent("M_CODICE", rAltri.getCodEnte());
            }
            recV.setFieldContent(String.format("M_R%d_C1",progRiga), rAltri.getCodSede());
            recV.setFieldContent(String.format("M_R%d_C2",progRiga), rAltri.getCausale());
            recV.setFieldContent(String.format("M_R%d_C3",progRiga), rAltri.getCodPosAss());
            recV.setFieldContent(String.format("M_R%d_C4",progRiga), rAltri.getRifDa());
            recV.setFieldContent(String.format("M_R%d_C5",progRiga), rAltri.getRifA());
            recV.setFieldContent(String.format("M_R%d_C6",progRiga), rAltri.getDebito());
            recV.setFieldContent(String.format("M_R%d_C7",progRiga), rAltri.getCredito());
        } else if (rF24 instanceof RigaAccise) { // Tipo riga A
            RigaAccise rAccise = (RigaAccise)rF24;
            if (rAccise.getCodUff().trim().length() > 0) {
                recV.setFieldContent("COD_UFF_ACCISE", rAccise.getCodUff());
            }
            if (Long.parseLong(rAccise.getCodAtto()) > 0) {
                recV.setFieldContent("COD_ATTO_ACCISE", rAccise.getCodAtto());
            }
            recV.setFieldContent(String.format("A_R%d_C1",progRiga), rAccise.getCodEnte());
            recV.setFieldContent(String.format("A_R%d_C2",progRiga), rAccise.getSiglaProv());
            recV.setFieldContent(String.format("A_R%d_C3",progRiga), rAccise.getCodTributo());
            recV.setFieldContent(String.format("A_R%d_C4",progRiga), rAccise.getIdentificativo());
            recV.setFieldContent(String.format("A_R%d_C5",progRiga), rAccise.getRateazione());
            recV.setFieldContent(String.format("A_R%d_C6",progRiga), rAccise.getPeriodoRif());
            recV.setFieldContent(String.format("A_R%d_C7",progRiga), rAccise.getDebito());
        } else if (rF24 instanceof RigaIva) { // Tipo riga V
            RigaIva rIva = (RigaIva)rF24;
            if (rIva.getCodUfficio().trim().length() > 0) {
                recV.setFieldContent("COD_UFF", rIva.getCodUfficio());
            }
            if (Long.parseLong(rIva.getCodAtto()) > 0) {
                recV.setFieldContent("COD_ATTO", rIva.getCodAtto());
            }
            recV.setFieldContent(String.format("V_R%d_C1",progRiga), rIva.getTipo());
            recV.setFieldContent(String.format("V_R%d_C2",progRiga), rIva.getElemIdent());
            recV.setFieldContent(String.format("V_R%d_C3",progRiga), rIva.getCodTributo());
            recV.setFieldContent(String.format("V_R%d_C4",progRiga), rIva.getAnnoRif());
            recV.setFieldContent(String.format("V_R%d_C5",progRiga), rIva.getDebito());
        }
    }
    
    /**
     * Turns Italian-formatted euro text into cents: dots are dropped and the comma becomes the
     * decimal point, so 1.234,56 gives 123456. Digits beyond cents are cut off by longValue, and
     * empty or non-numeric text throws NumberFormatException.
     */
    private static long getCentesimi(String importoVP) {
        BigDecimal bd = new BigDecimal(importoVP.replaceAll("[.]","").replaceAll("[,]","."));
        return bd.multiply(new BigDecimal("100")).longValue();
    }
    
    /**
     * Both accessors delegate to _dati, so changing the flag here changes whether getFileF77
     * validates and whether splitRecV checks balances.
     */
    @Override
    public boolean isTemporaneo() {
        return _dati.isTemporaneo();
    }
    @Override
    public void setTemporaneo(boolean isTemporaneo) {
        _dati.setTemporaneo(isTemporaneo);
    }
}
