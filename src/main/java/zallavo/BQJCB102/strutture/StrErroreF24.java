package zallavo.BQJCB102.strutture;

import zallavo.BQJCB102.utility.ChkErrori;

import java.io.Serializable;
import java.util.StringTokenizer;

import talvalix.BQJAA000.models.CtrlSysException;
import talvalix.BQJAA000.models.StrField;
import talvalix.BQJAA000.models.StruttureF24;
import talvalix.BQJAA000.utility.Stringhe;

/**
 * Struttura di impiego standard in tutte le applicazioni che generano messaggi
 * di errore nell'ambito della validazione di un F24. <br>
 * 	&#167;TIPO-COD#RECORD-TYPE#PROG_RECORD#PROG_PAGAM#PROG_MODELLO#PROG_RIGA#FIELD#VALORE#SUGGERIMENTI#<br>
 * Separatore = #	
 */
public class StrErroreF24 implements Serializable {
    
    private static final long serialVersionUID = -1198403980988724698L;

    // Tipo di errore - I/W/E/S
    private char _type = 0x00;

    // Codice dell'errore
    private int _cod = 0;

    // Tipo del record di appartenenza
    private String _recordType = ".";

    // Numero del record di riferimento [0-n]
    private int _progRecord = 0;

    // Numero del pagamento di riferimento [0-n]
    private int _progPagam = 0;

    // Numero progressivo riga di modello
    private int _progModello = 0;

    // Numero progressivo riga di dettaglio
    private int _progRiga = 0;

    // Nome del campo di riferimento
    private String _fieldName = ".";

    // Valore del campo
    private String _value = ".";

    // Suggerimenti per la correzione
    private String _suggerimenti = ".";
    
    // Da usare in caso di linee che sforano lo standard
    String spaces = "                                                                                ";
    
    // Indicatore di inizio riga errore
	public static char START_LINE = (char)0xA7;
	
	// Separatore di campo per scrittura su file di errori
	public static char FIELD_SEPARATOR = '#';
	
    /**
     * Costruttore base
     * 
     * @param type
     *            char Tipo di errore
     * @param cod
     *            int Codice numerico dell'errore
     * @param recordType
     *            String Tipo del record di riferimento
     * @param fieldName
     *            String Nome del campo di riferimento
     * @param value
     *            String Valore fornito
     */
    public StrErroreF24(char type, int cod, String recordType,
            String fieldName, String value) {
        super();

        this._type = type;
        this._cod = cod;
        this._recordType = (recordType != null) ? recordType
                : "<non specificato>";
        this._fieldName = (fieldName != null) ? fieldName : "<non specificato>";
        this._value = (value != null) ? value : "<non specificato>";

        // Non c'e' il controllo sulle righe, sui record n., ecc perche' il
        // messaggio esiste comunque anche a fronte di errori il cui dato
        // informativo risulta ipotetico (es. progressivo riga non numerico)

        // Controlla tipo errore
        if (_type != 'I' && // Informativo
                _type != 'W' && _type != 'E') {
            // Se giunge un tipo non censito, lo forza a 'S' (scarto)
            _type = 'S';
        }
        // Controlla codice errore
        if (_cod < 0 || _cod > 999) {
            // Se giunge un codice fuori range, lo forza a 999
            _cod = 999;
        }
    }

    /**
     * Costruttore per errori non mappati con i campi (es. errori aree di
     * ingresso)
     * 
     * @param tipo
     *            char Tipo di errore
     * @param cod
     *            int Codice numerico dell'errore
     */
    public StrErroreF24(char tipo, int cod) {
        _type = tipo;
        _cod = cod;
    }
    
    /**
     * Costruttore per errori non mappati col tracciato
     * 
     * @param msg
     *            String SUGGERIMENTI
     */
    public StrErroreF24(String msg) {
        // Merito di errore fisso per casi particolari
        _type = 'I';
        _cod = 4;
        _suggerimenti = msg;
    }
    
    /**
     * Converte la stringa in un oggetto struttura StrErroreF24.
     * 
     * @param record
     *            Stringa da convertire
     * @return Struttura errore F24.
     */
    public static StrErroreF24 parse(String record) {
        // Field defaults mirror the "." placeholders written by toCodeString, so a record with
        // fewer tokens than expected keeps them for the missing trailing fields.
        char type = 0x00;
        int cod = 0;
        String recordType = ".";
        int progRecord = 0;
        int progPagam = 0;
        int progModello = 0;
        int progRiga = 0;
        String fieldName = ".";
        String value = ".";
        String suggerimenti = ".";

        String campo;
        // StringTokenizer skips empty tokens, so "##" collapses and shifts every later field one
        // place left; toCodeString writes "." instead of empty text to keep each position filled.
        StringTokenizer tokenizer = new StringTokenizer(record, Character.toString(FIELD_SEPARATOR));
        if (tokenizer.hasMoreTokens()){
        	campo = tokenizer.nextToken();
        	// The first token starts with START_LINE, so the type is the second character; a token
        	// of one character throws StringIndexOutOfBoundsException.
        	type = campo.charAt(1);
        }
        if (tokenizer.hasMoreTokens()){
        	campo = tokenizer.nextToken();
        	// Integer.parseInt throws NumberFormatException on a non-numeric token; it is not
        	// caught here, so the whole parse fails.
        	cod = Integer.parseInt(campo);
        }
        if (tokenizer.hasMoreTokens())
        	recordType = tokenizer.nextToken();
        if (tokenizer.hasMoreTokens()){
        	campo = tokenizer.nextToken();
        	progRecord = Integer.parseInt(campo);
        }
        if (tokenizer.hasMoreTokens()){
        	campo = tokenizer.nextToken();
        	progPagam = Integer.parseInt(campo);
        }
        if (tokenizer.hasMoreTokens()){
        	campo = tokenizer.nextToken();
        	progModello = Integer.parseInt(campo);
        }
        if (tokenizer.hasMoreTokens()){
        	campo = tokenizer.nextToken();
        	progRiga = Integer.parseInt(campo);
        }
        if (tokenizer.hasMoreTokens())
        	fieldName = tokenizer.nextToken();
        if (tokenizer.hasMoreTokens())
        	value = tokenizer.nextToken();
        if (tokenizer.hasMoreTokens())
        	suggerimenti = tokenizer.nextToken().trim();
        
        // The "." placeholders are turned back into empty strings, undoing what toCodeString does,
        // so a write followed by a parse keeps empty fields empty.
        if (recordType.equals(".")){
        	recordType = "";
        }
        if (fieldName.equals(".")){
        	fieldName = "";
        }
        if (value.equals(".")){
        	value = "";
        }
        if (suggerimenti.equals(".")){
        	suggerimenti = "";
        }
        // Going through the five-argument constructor reapplies its normalisation: an unknown type
        // becomes 'S' and a code outside 0-999 becomes 999.
        StrErroreF24 errore = new StrErroreF24(type, cod, recordType, fieldName, value);
        
        errore.setProgRecord(progRecord); 
        errore.setProgPagam(progPagam);
        errore.setProgModello(progModello);
        errore.setProgRiga(progRiga);
        // addSuggerimenti is used instead of direct assignment so that CR and LF are replaced; the
        // field starts as "." so nothing is prepended.
        errore.addSuggerimenti(suggerimenti);
        return errore;
    }
    
    /**
     * Conversione in stringa qualificata dal tipo di utilizzo previsto
     * 
     * @return String riga errore per scrittura su file
     */
    public String toCodeString() {
    	// Layout: START_LINE, type, then ten fields each closed by '#'. For example, type E, code
    	// 12, record "M" and the rest empty gives §E#12#M#0#0#0#0#.#.#.# ("." stands for empty
    	// text).
    	String riga = 
    		Character.toString(START_LINE)+								        // Separatore linea
    		this._type + FIELD_SEPARATOR +                                      // Tipo errore prefissato dal tracciato
            this._cod + Character.toString(FIELD_SEPARATOR) +                   // Codice errore in carattere
            ((_recordType.equals("")) ? "." : _recordType) +                             // Tipo del record di riferimento
            Character.toString(FIELD_SEPARATOR) + this._progRecord + Character.toString(FIELD_SEPARATOR) + // Numero del record di riferimento [0-n]
            this._progPagam + Character.toString(FIELD_SEPARATOR) +             // Numero del pagamento di riferimento [0-n]
            this._progModello + Character.toString(FIELD_SEPARATOR) +           // Numero del modello di riferimento
            this._progRiga + Character.toString(FIELD_SEPARATOR) +              // Numero della riga di riferimento
            ((_fieldName.equals("")) ? "." : _fieldName) +                                     // Nome del campo di riferimento
            Character.toString(FIELD_SEPARATOR) + ((_value.equals("")) ? "." : _value) +       // Valore fornito
            Character.toString(FIELD_SEPARATOR) +
            ((_suggerimenti.equals("")) ? "." : _suggerimenti).replaceAll(Character.toString(FIELD_SEPARATOR) ,"-") + // Suggerimenti
            Character.toString(FIELD_SEPARATOR);                                // Separatore di campo
        return riga;
    }

    /**
     * Conversione in stringa errore per la stampa
     * 
     * @param withSectionDescr
     *            boolean Se specificato, antepone la descrizione di sezione (se
     *            appena cambiata, rispetto al messaggio d'errore precedente)
     * @param withRowDescr
     *            boolean Se specificato, antepone la descrizione della riga (se
     *            appena cambiata, rispetto al messaggio d'errore precedente)
     * @return String riga errore in formato stampabile
     */
    public String toPrinterString(boolean withSectionDescr, boolean withRowDescr) {

        String msg = "";
        String riga = "";

        // Prima di tutto imposta sezione e riga
        if (withSectionDescr && _recordType.length() > 0 &&
                _fieldName.length() > 0) {
            String sez = "";
            try {
                // Record type "N" has no StruttureF24 lookup; its section label is built from the
                // model number.
                if (_recordType.equals("N"))
                    sez = "Ritenute operate - Modulo ".concat(Integer.toString(_progModello));
                else
                    sez = StruttureF24
                        .getStrField(_recordType, _fieldName).getSezione();
            }
            catch (CtrlSysException e) {
            }
            if (sez.length() > 0) {
                msg += "|                                                                              |\r\n";
                if (_recordType.equals("N"))
                    riga = "+-->" + sez +
                        "<---------------------------------------------------------------------------------------------------------";
                else
                    riga = "+-->" + StruttureF24.getDescSezione(sez) +
                    "<------------------------------------------------------------------------------------------";
                // The dashed tail is always long enough for substring(0, 79); a shorter tail would
                // throw StringIndexOutOfBoundsException.
                msg += riga.substring(0, 79) + '+' + '\r' + '\n';
            }
        }

        if (withRowDescr && _progRiga > 0) {
            // A blank framing line is added only when no section header was asked for, so two
            // blank lines are never stacked.
            if (!withSectionDescr)
                msg += "|                                                                              |\r\n";
            riga = "+->Riga n." + _progRiga +
            "<--------------------------------------------------------------------------------";
            msg += riga.substring(0, 79) + '+' + '\r' + '\n';
        }

        // Poi scrive il messaggio vero e proprio
        if (_type == 'I') {
        	// Informative messages replace msg completely, so any section or row header built
        	// above is dropped.
        	msg = getErrorDescription();
        	if(msg.trim().length()==0){
        		msg = _suggerimenti;
        	}
        	return split(msg);
        }
        else if (_type == 'W') {
            // When a row header has already been written, it serves as the separator and no blank
            // line is added.
            if (!withRowDescr)
                msg += "|                                                                              |\r\n";
            riga = "ATTENZIONE! ";
        }
        else if (_type == 'E') {
            if (!withRowDescr)
                msg += "|                                                                              |\r\n";
            riga = "ERRORE! ";
        }
        else if (_type == 'S') {
            if (!withRowDescr)
                msg += "|                                                                              |\r\n";
            riga = "ERRORE GRAVE! ";
        }

        // Type 'I' has already returned, so riga here holds the W/E/S prefix, or stays empty for a
        // type that is none of these.
        if (_recordType.equals("N"))
        	riga += getErrorDescription() + 
            " per il campo " + _fieldName;
        else
	        riga += getErrorDescription() +
	            " per il campo " + StruttureF24.getDescField(_recordType, _fieldName);

        // Se necessario indica il valore contenuto nel campo
        if (_value.replaceAll(" ", "").length() > 0) {
            // Sostituisce i bytes di controllo e quelli non ASCII
            // con il carattere ?
            byte[] chars = _value.getBytes();
            for (int i = 0; i < chars.length; i++) {
                if (chars[i] < 32 || chars[i] == 255) {
                    chars[i] = 63;
                }
            }
            riga += " valorizzato con '" + new String(chars) + "'";
        }
        else {
            // A value made only of spaces, or an empty value, is reported as spaces instead of
            // being quoted.
            riga += " valorizzato a SPAZI";
        }
        // Aggiunge eventuali informazioni addizionali
        if (_suggerimenti.trim().length() > 0)
            riga += ", " + _suggerimenti.replaceAll(Character.toString(FIELD_SEPARATOR) ,"-") + ".";
        
        // Trailing padding makes sure split always has at least 78 characters to cut.
        riga += spaces;
        
        msg += split(riga);
        
        // Aggiunge, se disponibile, il riferimento alle specifiche tecniche
        String cfr = getCfr();
        if (cfr.length() > 0) {
            msg += split(cfr);
        }
        return msg;

    }

    /**
     * Aggiunge informazioni di suggerimento al messaggio d'errore
     * 
     * @param messaggio
     *            String Info da aggiungere
     */
    public void addSuggerimenti(String messaggio) {
    	// Appends to the suggestions with ", " between entries unless the new text already starts
    	// with a comma; the "." placeholder is cleared first. A null messaggio throws
    	// NullPointerException.
    	String msg = messaggio;
        if (_suggerimenti.equals("."))
            _suggerimenti = "";

        if (_suggerimenti.length() > 0 && !msg.startsWith(",")) {
            _suggerimenti += ", ";
        }

        // CR and LF become '?' so the text stays on one line of the error file.
        msg = Stringhe.replace(msg, "\r", "?");
        msg = Stringhe.replace(msg, "\n", "?");
        
        _suggerimenti += msg;
    }

    /**
     * @param pr
     *            The _progRecord to set.
     */
    public void setProgRecord(int pr) {
        this._progRecord = pr;
    }
    
    /**
     * @param pr
     *            The _progPagam to set.
     */
    public void setProgPagam(int pr) {
        this._progPagam = pr;
    }
    
    /**
     * @param pr
     *            The progModello to set.
     */
    public void setProgModello(int pr) {
        this._progModello = pr;
    }

    /**
     * @return progRiga.
     */
    public int getProgRiga() {
        return this._progRiga;
    }
    
    /**
     * @return progPagam.
     */
    public int getProgPagam() {
        return this._progPagam;
    }
    
    /**
     * @param pr
     *            The _progRiga to set.
     */
    public void setProgRiga(int pr) {
        this._progRiga = pr;
    }

    /**
     * @return _recordType
     */
    public String getRecordType() {
        return _recordType;
    }
    
    /**
     * @param newRecordType
     * 			  The _recordType to set
     */
    public void setRecordType(String newRecordType){
    	_recordType = newRecordType;
    }
    
    /**
     * @param newFieldName
     *            The _fieldName to set.
     */
    public void setFieldName(String newFieldName) {
        _fieldName = newFieldName;
    }
    
    /**
     * @return _fieldName
     */
    public String getFieldName() {
        return _fieldName;
    }

    /**
     * @return cod
     */
    public int getCodice() {
        return _cod;
    }
    
    /**
     * @return tipo
     */
    public char getTipo() {
        return _type;
    }
    
    /**
     * @return codice della sezione
     */
    public String getCodSezione() {
        if (_recordType.length() == 0 || _fieldName.length() == 0) {
            // Non identificabile
            return "";
        } else {
            // "TOTALE COMPENSAZIONI" gets no section code even when the lookup would find one.
            if (_fieldName.equals("TOTALE COMPENSAZIONI")) {
                // Considerato appartenente al totale dei pagamenti
                return "";
            } else {
                String sezCod = "";
                try {
                    if (_recordType.equals("N"))
                        return "A";
                    sezCod = StruttureF24.getStrField(_recordType, _fieldName).getSezione();
                }
                catch (CtrlSysException e) {
                    // On a failed lookup the trace is printed and an empty section code is
                    // returned.
                    e.printStackTrace();
                }
                return sezCod;
            }
        }
    }

    /**
     * @return descrSezione
     */
    public String getDescrSezione() {
        if (_recordType.length() == 0 || _fieldName.length() == 0) {
            // Non identificabile
            return "";
        } else {
            String sezCod = "";
            try {
                if (_recordType.equals("N"))
                    return "Ritenute operate - Modulo ".concat(Integer.toString(_progModello));
                sezCod = StruttureF24.getStrField(_recordType, _fieldName).getSezione();
            }
            catch (CtrlSysException e) {
                e.printStackTrace();
            }
            return StruttureF24.getDescSezione(sezCod);
        }
    }

    /**
     * @return value
     */
    public String getValore() {
        return _value;
    }

    /**
     * @return suggerimenti
     */
    public String getSuggerimenti() {
        return _suggerimenti;
    }

    /**
     * Restituisce la descrizione del codice di errore mediante interrogazione di
     * ChkErrori.
     * 
     * @return Descrizione dell'errore.
     */
    private String getErrorDescription() {
        String rc = "000" + Integer.toString(_cod);
        // The code is padded to three digits after the type, e.g. type 'E' and code 7 give "E007".
        rc = this._type + rc.substring(rc.length() - 3);
        return ChkErrori.getDescrizione(rc);
    }

    /**
     * Restituisce il riferimento alle specifiche tecniche del campo.
     * 
     * @return Riferimento alle specifiche tecniche, vuoto se non disponibile.
     */
    private String getCfr() {
        try {
            String cfr = "";
            StrField field = StruttureF24.getStrField(_recordType, _fieldName);
            // Positions are shown counting from 1, so getInizio() of 0 appears as "da posizione
            // 1". An empty record type throws StringIndexOutOfBoundsException at charAt(0).
            cfr = "(Rif. Specifiche Tecniche => Record '" + _recordType.charAt(0) +
                "' da posizione " + (field.getInizio() + 1) + " per " + field.getLunghezza() + " bytes)";
            return cfr;
        }
        catch (CtrlSysException e) {
            return "";
        }
    }

    /**
     * Suddivide il messaggio di errore in righe da 80 caratteri per la stampa.
     * 
     * @param riga
     * @return String
     */
    private String split(String riga) {
    	
    	// Ritorna subito se non il messaggio non esiste
    	if (riga==null) {
    		return "";
    	}
    	if (riga.trim().length()==0) {
    		return "";
    	}

    	// Ritorna se formato già corretto
        if (riga.length()==80){
        	return riga+ '\r' + '\n';
        }    	
    	
        String righe = "";
        // Padding keeps substring(0,78) and charAt(78) in range on every loop pass.
        String appo = riga + spaces;
        
        // Se inizia con separatore considera riga non splittabile
        if (appo.charAt(0) == '-') {
        	// Text starting with '-' is cut at exactly 78 characters, framed by "* " and " *",
        	// without looking for word breaks.
        	while(appo.trim().length()>0){
        		appo = "* "+appo;
        		righe += appo.substring(0,78) + " *" + '\r' + '\n';
        		// The remainder is padded again each time; the loop stops once only blanks are
        		// left.
        		appo = appo.substring(78) + spaces;
        	}
        } else {
	        // Se riga splittabile la taglia nei diversi segmenti
        	boolean isFirstLine = true;
        	String allinea = "    ";

        	// Continua a tagliare finche' riga non esaurita
	        while(appo.trim().length()>0){
	        	// Prima riga inizia con '+>', le altre con '|'
	        	if(isFirstLine){
	        		appo = "+>"+appo;
	        		isFirstLine = false;
	        	} else {
	        		appo = "|"+allinea+appo;
	        	}
	        	// Punto di taglio di default
	        	int idx = 78;
	        	// Riempimento di default 
	        	String fill = " ";
	        	// Cerca delimitatore di spezzatura ubicato preferibilmente
	        	// nell'ultima parte del segmento
	        	for(int j=idx;j>70;j--){
	        		char c = appo.charAt(j);
	        		if(" :',".indexOf(c)>-1){
	        			idx = j;
	        			// The fill brings each line to 79 characters before the closing '|'; for
	        			// example a cut at j=75 gives 4 spaces: 75 + 4 = 79.
	        			fill = "                    ".substring(0,78-j+1);
	        			break;
	        		}
	        	}
	        	righe += appo.substring(0,idx) + fill +
	        			 (char)0x7C + '\r' + '\n';
	        	// Imposta residuo
	        	appo = appo.substring(idx).trim() + spaces;
	        }
        }
        return righe;
    }

    /**
     * Formatta l'errore per l'uso in web-messages
     */
    public String toWebString() {
        String riga = "";
        if (_type == 'W') {
            riga = "ATTENZIONE! ";
        }
        else if (_type == 'E') {
            riga = "ERRORE! ";
        }
        else if (_type == 'S') {
            riga = "ERRORE GRAVE! ";
        }
        else {
            // Errori informativi e tipi non previsti non sono riportati
            return "";
        }

        riga += getErrorDescription();

        if (_recordType != null && _fieldName != null) {
            if (_recordType.equals("N"))
                riga += " per il campo " + _fieldName;
            else
                riga += " per il campo " + StruttureF24.getDescField(_recordType, _fieldName);
        }

        // The "." check only matches a suggestion that was never set; empty suggestions still
        // produce ": ".
        riga += _suggerimenti.equals(".") ? "." : ": " + _suggerimenti;

        return riga;
    }
    
}
