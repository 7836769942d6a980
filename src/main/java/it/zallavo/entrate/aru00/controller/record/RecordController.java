package it.zallavo.entrate.aru00.controller.record;

import it.zallavo.entrate.aru00.util.Campo;
import it.zallavo.entrate.aru00.util.CodiceFiscaleUtils;
import it.zallavo.entrate.aru00.util.ConversionUtils;
import it.zallavo.entrate.aru00.util.Variabili;
import it.zallavo.entrate.aru00.util.legacy.CodiceFiscale;
import it.zallavo.entrate.aru00.writer.DiagnosticWriter;
import it.zallavo.entrate.aru00.writer.WriterException;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Base for per-record validators. Field positions from Campo are 1-based, so every buffer index
 * subtracts 1; a field at position 5 with length 3 covers buffer indexes 4..6.
 */
public abstract class RecordController {

    // stringa di lettere maiuscole
    protected static final String CARATTERI_LETTERE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ"; //$NON-NLS-1$
    // stringa di caratteri consentiti in un campo alfabetico
    protected static final String CARATTERI_ALFABETICI = " ABCDEFGHIJKLMNOPQRSTUVWXYZ"; //$NON-NLS-1$
    // stringa di caratteri consentiti in un campo numerico
    protected static final String CARATTERI_NUMERICI = "1234567890"; //$NON-NLS-1$
    // stringa di caratteri simbolici consentiti in un campo alfanumerico
    protected static final String CARATTERI_SIMBOLICI = "!\"#$%&'()*+,-./:;<=>?@[\\]^_`"; //$NON-NLS-1$
    // stringa di caratteri consentiti in un campo alfanumerico
    protected static final String CARATTERI_ALFANUMERICI = " ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "1234567890" + //$NON-NLS-1$ //$NON-NLS-2$
                "!\"#$%&'()*+,-./:;<=>?@[\\]^_`"; //$NON-NLS-1$

    protected static final String CARATTERI_ALFANUM = " ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "1234567890"; //$NON-NLS-1$ //$NON-NLS-2$

    protected static final String CARATTERI_LETTERE_NUM = "ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "1234567890"; //$NON-NLS-1$ //$NON-NLS-2$

    // Calendario condiviso usato per la validazione delle date
    private static final Calendar internalDateObject = new GregorianCalendar();

    protected static final Variabili var = new Variabili();

    int tipoInv = 0;

    char tipoComunicaz;

    public abstract List<Campo> getCampi();

    protected abstract void checkRecordData(int recordNum, char[] recordBuffer, DiagnosticWriter writer)
                throws WriterException, DiscardFileException;

    public abstract char getTipoRecord();

    /**
     * The order matters. Validity flags are reset first, then mandatory, type and domain checks
     * run, and each can invalidate fields. The domain check skips fields already invalidated, and
     * checkRecordData runs last, so it can rely on isValid() reflecting every generic check.
     */
    public void checkRecord(int recordNum, char[] recordBuffer, DiagnosticWriter writer)
                throws WriterException, DiscardFileException {
        // Without this reset, a field invalidated by the previous record would stay invalid and
        // silently skip the domain and cross-field checks for this record.
        revalidateFields();
        checkMandatoryFields(recordNum, recordBuffer, writer);
        checkDataType(recordNum, recordBuffer, writer);
        checkValueDomain(recordNum, recordBuffer, writer);
        checkRecordData(recordNum, recordBuffer, writer);
    }

    protected void revalidateFields() {
        for (Campo c : getCampi()) {
            c.revalidate();
        }
    }

    /**
     * Error type codes passed in are 1 for mandatory, 2 for data type and 3 for value domain.
     * Returning true makes the caller throw DiscardFileException after writing the diagnostic.
     */
    protected boolean isBlockingErr(final int errType, final Campo campo) {
        // per default, i controlli sono permissivi
        return false;
    }

    /**
     * A mandatory field is reported with "012" when it is empty per isEmptyField. For DT fields,
     * all zeros count as empty too.
     */
    private void checkMandatoryFields(final int recordNum, final char[] recordBuffer, final DiagnosticWriter writer)
                throws WriterException, DiscardFileException {
        for (Campo c : getCampi()) {
            if (c.isObbligatorio()) {
                if (isEmptyField(recordBuffer, c)) {
                    c.invalidate();
                    writer.writeScartoRecord(recordNum, getTipoRecord(), "012", c); //$NON-NLS-1$
                    // 1 = errore di obbligatorieta'
                    if (isBlockingErr(1, c)) {
                        throw new DiscardFileException();
                    }
                }
            }
        }
    }

    private void checkDataType(final int recordNum, final char[] recordBuffer, final DiagnosticWriter writer)
                throws WriterException, DiscardFileException {
        for (Campo c : getCampi()) {
            checkDataType(recordNum, recordBuffer, c, writer);
        }
    }

    /**
     * Controlla il tipo di dato alfanumerico in un campo. Il dato numerico in campo alfanumerico e' consentito
     */
    private void checkDataType(final int recordNum, final char[] recordBuffer, final Campo campo, final DiagnosticWriter writer)
                throws WriterException, DiscardFileException {

        boolean checkFailed = false;
        // AN accepts letters, digits, space and the symbol set. The content must not start with a
        // space unless the field is entirely blank.
        if ("AN".equals(campo.getTipoDato())) {
            if (!isAlphanumeric(recordBuffer, campo) || !checkAlignmentLeft(recordBuffer, campo)) {
                campo.invalidate();
                writer.writeScartoRecord(recordNum, getTipoRecord(), "010", campo); //$NON-NLS-1$
                checkFailed = true;
            }
        } else if ("CF".equals(campo.getTipoDato())) {
            // A blank CF field passes here. Whether it is required is left to the mandatory check.
            if (!isEmptySpace(recordBuffer, campo) && !checkCodFisc(recordBuffer, campo)) {
                campo.invalidate();
                writer.writeScartoRecord(recordNum, getTipoRecord(), "014", campo); //$NON-NLS-1$
                checkFailed = true;
            }
        } else if ("NU".equals(campo.getTipoDato())) {
            // NU rejects a fully blank field. All zeros is accepted, otherwise the content must be
            // numeric and end in a non-space. For example, "  123" passes, "123  " fails, and
            // "00000" passes.
            if (isEmptySpace(recordBuffer, campo) || (!isEmptyAll(recordBuffer, campo) && !isNumeric(recordBuffer, campo))
                        || !checkAlignmentRight(recordBuffer, campo)) {
                campo.invalidate();
                writer.writeScartoRecord(recordNum, getTipoRecord(), "010", campo); //$NON-NLS-1$
                checkFailed = true;
            }
        } else if ("PT".equals(campo.getTipoDato())) {
            // PT is like NU except that a fully blank field is accepted.
            if ((!isEmptyAll(recordBuffer, campo) && !isNumeric(recordBuffer, campo))
                        || !checkAlignmentRight(recordBuffer, campo)) {
                campo.invalidate();
                writer.writeScartoRecord(recordNum, getTipoRecord(), "010", campo); //$NON-NLS-1$
                checkFailed = true;
            }
        } else if ("DT".equals(campo.getTipoDato())) {
            // DT accepts all spaces or all zeros as an empty date. Otherwise the date must be a
            // real calendar date.
            if (!isEmptyAll(recordBuffer, campo) && !checkDate(recordBuffer, campo)) {
                campo.invalidate();
                writer.writeScartoRecord(recordNum, getTipoRecord(), "010", campo); //$NON-NLS-1$
                checkFailed = true;
            }
        } else if ("PR".equals(campo.getTipoDato())) {
            // PR accepts only uppercase letters and spaces, blank included.
            if (!isAlpha(recordBuffer, campo)) {
                campo.invalidate();
                writer.writeScartoRecord(recordNum, getTipoRecord(), "010", campo); //$NON-NLS-1$
                checkFailed = true;
            }
        }

        // 2 = errore di tipo dato
        if (checkFailed && isBlockingErr(2, campo)) {
            throw new DiscardFileException();
        }
    }

    private void checkValueDomain(final int recordNum, final char[] recordBuffer, final DiagnosticWriter writer)
                throws WriterException, DiscardFileException {
        for (Campo c : getCampi()) {
            checkValueDomain(recordNum, recordBuffer, c, writer);
        }
    }

    /**
     * Runs only on fields still valid after the type check. A null domain list means any value is
     * allowed.
     */
    private void checkValueDomain(final int recordNum, final char[] recordBuffer, final Campo campo, final DiagnosticWriter writer)
                throws WriterException, DiscardFileException {
        
        final String[] valori = campo.getValoriAmmessi();

        if (!campo.isValid()) {
            return;
        }

        if (valori == null) {
            // non e' stato stabilito un dominio per i valori
            return;
        }

        // se e' vuoto, ed era obbligatorio, si controlla a parte se e' vuoto
        if (isEmptySpace(recordBuffer, campo)) {
            return;
        }

        for (String val : valori) {
            // Matching is exact over the full field length. Domain values must therefore be padded
            // to the field length, because a shorter string never matches.
            if (equals(recordBuffer, campo.getPosizioneIniziale() - 1, campo.getLunghezza(), val)) {
                // valore trovato, allora ok
                return;
            }
        }

        // valore non trovato
        campo.invalidate();
        writer.writeScartoRecord(recordNum, getTipoRecord(), "011", campo); //$NON-NLS-1$
        // 3 = errore di dominio del dato
        if (isBlockingErr(3, campo)) {
            throw new DiscardFileException();
        }

    }

    /**
     * Controlla che un campo non contenga dati
     */
    protected boolean isEmptyField(final char[] recordBuffer, final Campo campo) {
        if ("DT".equals(campo.getTipoDato())) {
            // i campi data possono anche contenere tutti zeri, se vuoti
            return isEmptyAll(recordBuffer, campo);
        }

        return isEmptySpace(recordBuffer, campo);
    }

    /**
     * Controlla che un campo numerico non contenga dati
     */
    protected boolean isEmptyNum(final char[] recordBuffer, final Campo campo) {
        for (int idx = campo.getPosizioneIniziale() - 1; idx < campo.getPosizioneIniziale() - 1 + campo.getLunghezza(); idx++) {
            if (recordBuffer[idx] != '0' && recordBuffer[idx] != ' ') {
                return false;
            }
        }

        return true;
    }

    /**
     * Controlla che un campo alfanumerico o alfabetico non contenga dati (contiene solo spazi)
     */
    protected boolean isEmptySpace(final char[] recordBuffer, final Campo campo) {
        for (int idx = campo.getPosizioneIniziale() - 1; idx < campo.getPosizioneIniziale() - 1 + campo.getLunghezza(); idx++) {
            if (recordBuffer[idx] != ' ') {
                return false;
            }
        }

        return true;
    }

    /**
     * Controlla che un campo contenga tutti zero
     */
    protected boolean isEmptyZero(final char[] recordBuffer, final Campo campo) {
        for (int idx = campo.getPosizioneIniziale() - 1; idx < campo.getPosizioneIniziale() - 1 + campo.getLunghezza(); idx++) {
            if (recordBuffer[idx] != '0') {
                return false;
            }
        }

        return true;
    }

    /**
     * Controlla che un campo non contenga dati (contiene solo zeri o solo spazi)
     */
    protected boolean isEmptyAll(final char[] recordBuffer, final Campo campo) {
        return isEmptySpace(recordBuffer, campo) || isEmptyZero(recordBuffer, campo);
    }

    /**
     * Controlla che un campo contenga solo caratteri alfanumerici ammessi
     */
    protected boolean isAlphanumeric(final char[] recordBuffer, final Campo campo) {

        for (int idx = campo.getPosizioneIniziale() - 1; idx < campo.getPosizioneIniziale() - 1 + campo.getLunghezza(); idx++) {
            if (CARATTERI_ALFANUMERICI.indexOf(recordBuffer[idx]) == -1) {
                return false;
            }
        }

        return true;
    }

    /**
     * Controlla che un campo contenga solo lettere e cifre, seguite eventualmente da spazi finali
     */
    protected boolean isAlphanum(final char[] recordBuffer, final Campo campo) {
        int idxSpazio = 0;
        int idxAlfanum = 0;
        for (int idx = campo.getPosizioneIniziale() - 1; idx < campo.getPosizioneIniziale() - 1 + campo.getLunghezza(); idx++) {

            if (CARATTERI_ALFANUM.indexOf(recordBuffer[idx]) == -1) {
                return false;
            }

            if (recordBuffer[idx] == ' ') {
                // These hold absolute buffer indexes, so a non-space after the latest space makes
                // idxAlfanum larger than idxSpazio.
                idxSpazio = idx;
            } else {
                idxAlfanum = idx;
            }

            // dopo uno spazio non possono esserci altri caratteri
            if (idxAlfanum > idxSpazio && idxSpazio > 0) {
                return false;
            }

        }

        return true;
    }

    /**
     * A value is rejected if it starts with '_'. Otherwise it must be uppercase letters, digits or
     * '_', optionally followed by trailing whitespace only. For example, "AB_12  " passes and
     * "_AB" fails.
     */
    protected boolean isIdRapporto(final String elemento) {
        if (elemento.startsWith("_")) {
            return false;
        }
        // Se contiene solo valori di questo tipo ad ex. 0912345678 va bene
        if (Pattern.matches("^([A-Z0-9]|_)+\\s*$", elemento)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Letters and digits, then at most one trailing block of spaces. For example, "OK1  " passes
     * and "O K" fails. An all-blank field passes.
     */
    protected boolean isEsito(final char[] recordBuffer, final Campo campo) {

        // Ammesso solo un blocco di spazi finale
        boolean isSpace = false;

        for (int idx = campo.getPosizioneIniziale() - 1; idx < campo.getPosizioneIniziale() - 1 + campo.getLunghezza(); idx++) {
            if (recordBuffer[idx] == ' ') {
                if (!isSpace) {
                    isSpace = true;
                }
            } else {
                // solo lettere e cifre
                if (CARATTERI_LETTERE_NUM.indexOf(recordBuffer[idx]) == -1) {
                    return false;
                }
                // Se e' un carattere valido e avevo gia' dei solo spazi
                if (isSpace) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * No spaces are allowed at all, so a padded value such as "AB  " fails.
     */
    protected boolean isLettereNumeri(final char[] recordBuffer, final Campo campo) {
        // se contiene dei valori fuori dalla lista, il campo non e' valido

        for (int idx = campo.getPosizioneIniziale() - 1; idx < campo.getPosizioneIniziale() - 1 + campo.getLunghezza(); idx++) {
            if (CARATTERI_LETTERE_NUM.indexOf(recordBuffer[idx]) == -1) {
                return false;
            }
        }

        return true;
    }

    /**
     * Controlla che un campo contenga solo lettere e spazi
     */
    protected boolean isAlpha(final char[] recordBuffer, final Campo campo) {

        for (int idx = campo.getPosizioneIniziale() - 1; idx < campo.getPosizioneIniziale() - 1 + campo.getLunghezza(); idx++) {
            if (CARATTERI_ALFABETICI.indexOf(recordBuffer[idx]) == -1) {
                return false;
            }
        }

        return true;
    }

    /**
     * Controlla che un campo numerico contenga dati numerici
     */
    protected boolean isNumeric(final char[] recordBuffer, final Campo campo) {
        boolean minusPossible = true;

        for (int idx = campo.getPosizioneIniziale() - 1; idx < campo.getPosizioneIniziale() - 1 + campo.getLunghezza(); idx++) {
            if (recordBuffer[idx] == ' ' && minusPossible) {
                continue;
            }

            if (recordBuffer[idx] >= '0' && recordBuffer[idx] <= '9') {
                minusPossible = false;
            } else if (recordBuffer[idx] == '-' && minusPossible) {
                minusPossible = false;
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Controlla che un campo contenga solo dati numerici (non possono esserci '+' o '-')
     */
    protected boolean isStrictlyNumeric(final char[] recordBuffer, final Campo campo) {

        for (int idx = campo.getPosizioneIniziale() - 1; idx < campo.getPosizioneIniziale() - 1 + campo.getLunghezza(); idx++) {
            if (recordBuffer[idx] < '0' || recordBuffer[idx] > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * Controlla un campo codice fiscale alfanumerico
     */
    protected boolean checkCodFisc(final char[] recordBuffer, final Campo campo) {
        // innanzitutto, deve essere allineato a sinistra
        if (!checkAlignmentLeft(recordBuffer, campo)) {
            return false;
        }

        final String cf = new String(recordBuffer, campo.getPosizioneIniziale() - 1, campo.getLunghezza());
        if (CodiceFiscale.isCodiceFiscalePF(cf.trim())) {
            return true;
        } else if (CodiceFiscale.isPIVA_O_CodiceFiscalePG(cf.trim())) {
            return true;
        }

        return false;
    }

    /**
     * Controlla un campo data
     */
    protected boolean checkDate(final char[] recordBuffer, final Campo campo) {

        try {

            final int giorno = ConversionUtils.charArrayToInt(recordBuffer, campo.getPosizioneIniziale() - 1, 2);
            // Calendar months are 0-based, so "03" becomes 2.
            final int mese = ConversionUtils.charArrayToInt(recordBuffer, campo.getPosizioneIniziale() + 1, 2) - 1; // il mese parte da 0
            final int anno = ConversionUtils.charArrayToInt(recordBuffer, campo.getPosizioneIniziale() + 3, 4);

            // una data non valida viene normalizzata dal calendario su un'altra data
            internalDateObject.clear();
            internalDateObject.set(anno, mese, giorno);

            final int annoCheck = internalDateObject.get(Calendar.YEAR);
            final int giornoCheck = internalDateObject.get(Calendar.DAY_OF_MONTH);
            final int meseCheck = internalDateObject.get(Calendar.MONTH);
            if (anno == annoCheck && mese == meseCheck && giorno == giornoCheck) {
                return true;
            } else {
                return false;
            }

        } catch (final NumberFormatException nfEx) {
            return false;
        }

    }

    /**
     * Both fields are read as DDMMYYYY and rebuilt as YYYYMMDD, so numeric order matches date
     * order. For example, "15032020" becomes 20200315. Returns 1 if the first date is later, 2 if
     * it is earlier, and 0 if the dates are equal or either string is empty.
     */
    protected int confrontaDate(final char[] recordBuffer, final Campo campo1, final Campo campo2) {
        int res = 0;
        final String giorno1 = ConversionUtils.charArrayToString(recordBuffer, campo1.getPosizioneIniziale() - 1, 2);
        final String mese1 = ConversionUtils.charArrayToString(recordBuffer, campo1.getPosizioneIniziale() + 1, 2);
        final String anno1 = ConversionUtils.charArrayToString(recordBuffer, campo1.getPosizioneIniziale() + 3, 4);
        final String data1 = anno1 + mese1 + giorno1;

        final String giorno2 = ConversionUtils.charArrayToString(recordBuffer, campo2.getPosizioneIniziale() - 1, 2);
        final String mese2 = ConversionUtils.charArrayToString(recordBuffer, campo2.getPosizioneIniziale() + 1, 2);
        final String anno2 = ConversionUtils.charArrayToString(recordBuffer, campo2.getPosizioneIniziale() + 3, 4);
        final String data2 = anno2 + mese2 + giorno2;

        if (!data1.isEmpty() && !data2.isEmpty()) {
            if ((Integer.parseInt(data1)) > (Integer.parseInt(data2))) {
                // la prima data e' successiva alla seconda
                res = 1;
            } else if ((Integer.parseInt(data1)) < (Integer.parseInt(data2))) {
                // la prima data e' precedente alla seconda
                res = 2;
            }
        }
        return res;
    }

    /**
     * The start index is 0-based. A length mismatch between len and val fails immediately, without
     * looking at the buffer.
     */
    protected boolean equals(final char[] recordBuffer, final int start, final int len, final String val) {
        if (len != val.length()) {
            return false;
        }

        final char[] strBuffer = new char[len];
        val.getChars(0, len, strBuffer, 0);
        for (int idx = 0; idx < len; idx++) {
            if (recordBuffer[start + idx] != strBuffer[idx]) {
                return false;
            }
        }

        return true;
    }

    /**
     * Compares len characters from two buffers at independent 0-based offsets. With len 0 it
     * returns true.
     */
    protected boolean equals(final char[] recordBuffer, final int start, final int len, final char[] buffer, final int start2) {
        for (int idx = 0; idx < len; idx++) {
            if (recordBuffer[start + idx] != buffer[start2 + idx]) {
                return false;
            }
        }

        return true;
    }

    /**
     * Only the first character is inspected, so interior or trailing spaces are not judged here.
     * An NU field starting with '0' is treated as not left-aligned.
     */
    protected boolean checkAlignmentLeft(final char[] recordBuffer, final Campo campo) {
        // allineato a sinistra = tutti i caratteri pieni all'inizio del campo, e non dopo
        if (isEmptySpace(recordBuffer, campo)) {
            // tutto vuoto va bene
            return true;
        }

        if (campo.getTipoDato().equals("NU")) {
            if (recordBuffer[campo.getPosizioneIniziale() - 1] == '0') {
                return false;
            }
        }

        // se il primo carattere non e' uno spazio, e' tutto allineato a sinistra
        if (recordBuffer[campo.getPosizioneIniziale() - 1] != ' ') {
            return true;
        }

        return false;
    }

    /**
     * Only the last character is inspected. For example, "  12" passes and "12  " fails.
     */
    protected boolean checkAlignmentRight(final char[] recordBuffer, final Campo campo) {
        // allineato a destra = tutti i caratteri pieni alla fine del campo, e non prima
        if (isEmptySpace(recordBuffer, campo)) {
            // tutto vuoto va bene
            return true;
        }

        // se l'ultimo carattere non e' uno spazio, e' tutto allineato a destra
        if (recordBuffer[campo.getPosizioneIniziale() - 1 + campo.getLunghezza() - 1] != ' ') {
            return true;
        }

        return false;
    }

    /**
     * Controlla le anagrafiche quando CF non e' valorizzato. Per una persona fisica verifica che nome, sesso, data di nascita e comune di
     * nascita siano compilati e che comune e provincia di domicilio fiscale siano vuoti; per una persona giuridica verifica che comune e
     * provincia di domicilio fiscale siano compilati e che i dati di nascita siano vuoti.
     *
     * @return 0 qualora si verifichino degli errori o il tipo di anagrafica da trattare non sia specificato; 1 se il soggetto contemplato nel
     *         record appartiene alla categoria delle persone fisiche; 2 se il soggetto contemplato nel record appartiene alla categoria delle
     *         persone giuridiche.
     */
    protected int checkAnagNoCF(final int recordNum, final char[] recordBuffer, final Campo denominazione, final Campo comuneDomFisc,
                final Campo provDomFisc, final Campo cognome, final Campo nome, final Campo sesso, final Campo dataNascita,
                final Campo comuneNascita, final Campo provNascita, final DiagnosticWriter writer) throws WriterException {

        final boolean anagPG = !isEmptySpace(recordBuffer, denominazione);
        final boolean anagPF = !isEmptySpace(recordBuffer, cognome);
        int res = 0;

        // Se non e' indicata l'anagrafica (PF o PG) da trattare
        if (!anagPF && !anagPG) {
            // Campo non compilato
            writer.writeScartoRecord(recordNum, getTipoRecord(), "017", null); //$NON-NLS-1$
            return 0;
        }

        // Qualora siano indicati entrambi i campi DENOMINAZIONE e COGNOME ...
        if (anagPF && anagPG) {
            writer.writeScartoRecord(recordNum, getTipoRecord(), "015", null); //$NON-NLS-1$
            return 0;
        }

        // Anagrafica PF
        if (anagPF) {
            // validare i campi COGNOME, NOME, DATA DI NASCITA, SESSO e
            // COMUNE DI NASCITA
            if (!cognome.isValid() || !nome.isValid() || !dataNascita.isValid() || !sesso.isValid() || !comuneNascita.isValid()) {
                return 0;
            }
            res = 1;

            // Se il campo NOME e' vuoto
            if (isEmptySpace(recordBuffer, nome)) {
                writer.writeScartoRecord(recordNum, getTipoRecord(), "016", nome); //$NON-NLS-1$
                res = 0;
            }

            // Se il campo SESSO e' vuoto
            if (isEmptySpace(recordBuffer, sesso)) {
                writer.writeScartoRecord(recordNum, getTipoRecord(), "016", sesso); //$NON-NLS-1$
                res = 0;
            }

            // Se la data di nascita e' vuota o e' pari a 01/01/0001 (minvaldate)
            if (isEmptySpace(recordBuffer, dataNascita)
                        || ConversionUtils
                                    .charArrayToString(recordBuffer, dataNascita.getPosizioneIniziale() - 1, dataNascita.getLunghezza())
                                    .equals("01010001")) { //$NON-NLS-1$
                writer.writeScartoRecord(recordNum, getTipoRecord(), "016", dataNascita); //$NON-NLS-1$
                res = 0;
            }

            // Se il campo COMUNE DI NASCITA e' vuoto
            if (isEmptySpace(recordBuffer, comuneNascita)) {
                writer.writeScartoRecord(recordNum, getTipoRecord(), "016", comuneNascita); //$NON-NLS-1$
                res = 0;
            }

            // Se il campo COMUNE DI DOMICILIO FISCALE non e' vuoto
            if (!isEmptySpace(recordBuffer, comuneDomFisc)) {
                // Campo compilato
                writer.writeScartoRecord(recordNum, getTipoRecord(), "015", comuneDomFisc); //$NON-NLS-1$
                res = 0;
            }

            // Se il campo PROVINCIA DI DOMICILIO FISCALE non e' vuoto
            if (!isEmptySpace(recordBuffer, provDomFisc)) {
                // Campo compilato
                writer.writeScartoRecord(recordNum, getTipoRecord(), "015", provDomFisc); //$NON-NLS-1$
                res = 0;
            }

        } else {

            // validare i campi DENOMINAZIONE, COMUNE DI DOMICILIO FISCALE
            if (!denominazione.isValid() || !comuneDomFisc.isValid()) {
                return 0;
            }
            res = 2;

            // Se il campo COMUNE e' vuoto
            if (isEmptySpace(recordBuffer, comuneDomFisc)) {
                writer.writeScartoRecord(recordNum, getTipoRecord(), "019", comuneDomFisc); //$NON-NLS-1$
                res = 0;
            }

            // Se il campo PROVINCIA e' vuoto
            if (isEmptySpace(recordBuffer, provDomFisc)) {
                writer.writeScartoRecord(recordNum, getTipoRecord(), "019", provDomFisc); //$NON-NLS-1$
                res = 0;
            }

            // Se il campo NOME non e' vuoto
            if (!isEmptySpace(recordBuffer, nome)) {
                // Campo compilato
                writer.writeScartoRecord(recordNum, getTipoRecord(), "015", nome); //$NON-NLS-1$
                res = 0;
            }

            // Se il campo SESSO non e' vuoto
            if (!isEmptySpace(recordBuffer, sesso)) {
                // Campo compilato
                writer.writeScartoRecord(recordNum, getTipoRecord(), "015", sesso); //$NON-NLS-1$
                res = 0;
            }

            // Se la data di nascita non e' vuota ed e' diversa da 01/01/0001 (minvaldate)
            if (!isEmptySpace(recordBuffer, dataNascita)
                        && !ConversionUtils
                                    .charArrayToString(recordBuffer, dataNascita.getPosizioneIniziale() - 1, dataNascita.getLunghezza())
                                    .equals("01010001")) { //$NON-NLS-1$
                // Campo compilato
                writer.writeScartoRecord(recordNum, getTipoRecord(), "015", dataNascita); //$NON-NLS-1$
                res = 0;
            }

            // Se il campo COMUNE DI NASCITA non e' vuoto
            if (!isEmptySpace(recordBuffer, comuneNascita)) {
                // Campo compilato
                writer.writeScartoRecord(recordNum, getTipoRecord(), "015", comuneNascita); //$NON-NLS-1$
                res = 0;
            }

            // Se il campo PROVINCIA DI NASCITA non e' vuoto
            if (!isEmptySpace(recordBuffer, provNascita)) {
                // Campo compilato
                writer.writeScartoRecord(recordNum, getTipoRecord(), "015", provNascita); //$NON-NLS-1$
                res = 0;
            }
        }
        return res;
    }

    /**
     * Controlla che la sequenza ininterrotta di campi anagrafici sia corretta secondo le oggettive caratteristiche anagrafiche del soggetto.
     *
     * @return false qualora si verifichino degli errori oppure se il soggetto non e' una persona fisica; true se il soggetto
     *         contemplato nel record appartiene alla categoria delle persone fisiche.
     */
    protected boolean checkAnagrafiche(final int recordNum, final char[] recordBuffer, final Campo codFiscPIVA, final Campo denominazione,
                final Campo comuneDomFisc, final Campo provDomFisc, final Campo cognome, final Campo nome, final Campo sesso,
                final Campo dataNascita, final Campo comuneNascita, final Campo provNascita, final DiagnosticWriter writer)
                throws WriterException {

        if (!codFiscPIVA.isValid()) {
            return false;
        }

        // distingue tra persona fisica e persona giuridica
        final boolean isCodFiscPF = CodiceFiscaleUtils.isCodiceFiscalePF(recordBuffer, codFiscPIVA.getPosizioneIniziale() - 1);

        return checkCongruenzaAnagPFPG(isCodFiscPF, recordNum, recordBuffer, codFiscPIVA, cognome, nome, sesso, dataNascita, comuneNascita,
                    provNascita, denominazione, comuneDomFisc, provDomFisc, writer);
    }

    /**
     * Controlla che i dati anagrafici presenti siano coerenti con il tipo di soggetto (persona fisica o giuridica).
     *
     * @return false qualora si verifichino degli errori oppure se il soggetto non e' una persona fisica; true se il soggetto
     *         contemplato nel record appartiene alla categoria delle persone fisiche.
     */
    protected boolean checkCongruenzaAnagPFPG(final boolean isCodFiscPF, final int recordNum, final char[] recordBuffer,
                final Campo codFiscPIVA, final Campo cognome, final Campo nome, final Campo sesso, final Campo dataNascita,
                final Campo comuneNascita, final Campo provNascita, final Campo denominazione, final Campo comuneDomFisc,
                final Campo provDomFisc, final DiagnosticWriter writer) throws WriterException {

        boolean benFormato = true;
        boolean result = false;

        if (isCodFiscPF) { // Anagrafica PF
            // This repeats the guard in checkAnagrafiche because subclasses may call this method
            // directly.
            if (!codFiscPIVA.isValid()) {
                return false;
            }
            if (!cognome.isValid() || !nome.isValid() || !dataNascita.isValid() || !sesso.isValid() || !comuneNascita.isValid()) {
                return false;
            }

            // Se il campo COGNOME e' vuoto
            if (isEmptySpace(recordBuffer, cognome)) {
                writer.writeScartoRecord(recordNum, getTipoRecord(), "016", cognome); //$NON-NLS-1$
                benFormato = false;
            }

            // Se il campo NOME e' vuoto
            if (isEmptySpace(recordBuffer, nome)) {
                writer.writeScartoRecord(recordNum, getTipoRecord(), "016", nome); //$NON-NLS-1$
                benFormato = false;
            }

            // Se il campo SESSO e' vuoto
            if (isEmptySpace(recordBuffer, sesso)) {
                writer.writeScartoRecord(recordNum, getTipoRecord(), "016", sesso); //$NON-NLS-1$
                benFormato = false;
            }

            // Se la data di nascita e' vuota o e' pari a 01/01/0001 (minvaldate)
            if (isEmptySpace(recordBuffer, dataNascita)
                        || ConversionUtils
                                    .charArrayToString(recordBuffer, dataNascita.getPosizioneIniziale() - 1, dataNascita.getLunghezza())
                                    .equals("01010001")) { //$NON-NLS-1$
                writer.writeScartoRecord(recordNum, getTipoRecord(), "016", dataNascita); //$NON-NLS-1$
                benFormato = false;
            }

            // Se il campo COMUNE DI NASCITA e' vuoto nel caso di persona fisica
            if (isEmptySpace(recordBuffer, comuneNascita)) {
                writer.writeScartoRecord(recordNum, getTipoRecord(), "016", comuneNascita); //$NON-NLS-1$
            }

            // Se il campo DENOMINAZIONE e' compilato
            if (!isEmptySpace(recordBuffer, denominazione)) {
                writer.writeScartoRecord(recordNum, getTipoRecord(), "021", denominazione); //$NON-NLS-1$
            }

            // Se il campo COMUNE DI DOMICILIO FISCALE e' compilato
            if (!isEmptySpace(recordBuffer, comuneDomFisc)) {
                writer.writeScartoRecord(recordNum, getTipoRecord(), "021", comuneDomFisc); //$NON-NLS-1$
            }

            // Se il campo PROVINCIA DI DOMICILIO FISCALE e' compilato
            if (!isEmptySpace(recordBuffer, provDomFisc)) {
                writer.writeScartoRecord(recordNum, getTipoRecord(), "021", provDomFisc); //$NON-NLS-1$
            }

            // The tax code is computed only when the required personal fields are all present. The
            // returned value is not used here.
            if (benFormato) {
                // Calcoliamo codice fiscale da cognome, nome, sesso e data di
                // nascita.
                CodiceFiscaleUtils.calcCodiceFiscale(recordBuffer, cognome, nome, sesso, dataNascita);
                result = true;
            }

        } else { // Anagrafica PG
            // Se il campo DENOMINAZIONE e' vuoto
            if (isEmptySpace(recordBuffer, denominazione)) {
                writer.writeScartoRecord(recordNum, getTipoRecord(), "019", denominazione); //$NON-NLS-1$
            }

            // Se il campo COMUNE DI DOMICILIO FISCALE e' vuoto
            if (isEmptySpace(recordBuffer, comuneDomFisc)) {
                writer.writeScartoRecord(recordNum, getTipoRecord(), "019", comuneDomFisc); //$NON-NLS-1$
            }

            // Se il campo COGNOME e' compilato nel caso di persona giuridica
            if (!isEmptySpace(recordBuffer, cognome)) {
                writer.writeScartoRecord(recordNum, getTipoRecord(), "020", cognome); //$NON-NLS-1$
            }

            // Se il campo NOME e' compilato nel caso di persona giuridica
            if (!isEmptySpace(recordBuffer, nome)) {
                writer.writeScartoRecord(recordNum, getTipoRecord(), "020", nome); //$NON-NLS-1$
            }

            // Se il campo SESSO e' compilato nel caso di persona giuridica
            if (!isEmptySpace(recordBuffer, sesso)) {
                writer.writeScartoRecord(recordNum, getTipoRecord(), "020", sesso); //$NON-NLS-1$
            }

            // Se la data di nascita e' diversa da vuota e da 01/01/0001
            // (minvaldate) nel caso di persona giuridica
            if (!isEmptySpace(recordBuffer, dataNascita)
                        && !ConversionUtils
                                    .charArrayToString(recordBuffer, dataNascita.getPosizioneIniziale() - 1, dataNascita.getLunghezza())
                                    .equals("01010001")) { //$NON-NLS-1$
                writer.writeScartoRecord(recordNum, getTipoRecord(), "020", dataNascita); //$NON-NLS-1$

            }

            // Se il campo COMUNE DI NASCITA non e' uguale a blank nel caso di
            // persona giuridica
            if (!isEmptySpace(recordBuffer, comuneNascita)) {
                writer.writeScartoRecord(recordNum, getTipoRecord(), "020", comuneNascita); //$NON-NLS-1$
            }

            // Se il campo PROVINCIA DI NASCITA non e' uguale a blank nel caso
            // di persona giuridica
            if (!isEmptySpace(recordBuffer, provNascita)) {
                writer.writeScartoRecord(recordNum, getTipoRecord(), "020", provNascita); //$NON-NLS-1$
            }
        }

        return result;
    }

    // Controlla che almeno Cognome, Nome, Sesso, Data nascita e Comune di
    // nascita siano compilati
    protected boolean checkPresenzaAnagPF(final int recordNum, final char[] recordBuffer, final Campo cognome, final Campo nome,
                final Campo sesso, final Campo dataNascita, final Campo comuneNascita, final Campo provNascita,
                final DiagnosticWriter writer) throws WriterException {
        boolean result = false;

        // Se il campo COGNOME e' vuoto
        if (isEmptySpace(recordBuffer, cognome)) {
            writer.writeScartoRecord(recordNum, getTipoRecord(), "016", cognome); //$NON-NLS-1$
        }

        // Se il campo NOME e' vuoto
        if (isEmptySpace(recordBuffer, nome)) {
            writer.writeScartoRecord(recordNum, getTipoRecord(), "016", nome); //$NON-NLS-1$
        }

        // Se il campo SESSO e' vuoto
        if (isEmptySpace(recordBuffer, sesso)) {
            writer.writeScartoRecord(recordNum, getTipoRecord(), "016", sesso); //$NON-NLS-1$
        }

        // Se la data di nascita e' vuota o e' pari a 01/01/0001 (minvaldate)
        if (isEmptySpace(recordBuffer, dataNascita)
                    || ConversionUtils
                                .charArrayToString(recordBuffer, dataNascita.getPosizioneIniziale() - 1, dataNascita.getLunghezza())
                                .equals("01010001")) { //$NON-NLS-1$
            writer.writeScartoRecord(recordNum, getTipoRecord(), "016", dataNascita); //$NON-NLS-1$
        }

        // Se il campo COMUNE DI NASCITA e' vuoto
        if (isEmptySpace(recordBuffer, comuneNascita)) {
            writer.writeScartoRecord(recordNum, getTipoRecord(), "016", comuneNascita); //$NON-NLS-1$
        } else {
            result = true;
        }

        return result;
    }

}
