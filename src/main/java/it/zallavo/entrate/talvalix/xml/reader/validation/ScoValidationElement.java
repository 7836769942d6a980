/*
 * Turns one schema-validation message from the SAX parser into an error record with line, column,
 * error type, field name and localized text. Each constructor stores the raw message and passes it
 * to getFormattedMessage. That method takes the error type from the text before the first colon,
 * pulls out the quoted tokens with _getCodesForMessage, picks the field name from them by error
 * type, and looks the type up in the message bundle with the tokens as arguments. Equality
 * compares only line, column and error type, which the error handlers rely on to skip repeats.
 */
package it.zallavo.entrate.talvalix.xml.reader.validation;

import it.zallavo.entrate.sfe.logging.v2.XmlReaderLogger;

import java.util.ArrayList;
import java.util.List;

/** ScoValidationElement. */
public class ScoValidationElement {

    /**
     * Line and column from the parse exception; together with errorType they decide equality.
     */
    private int riga;
    private int colonna;
    private String message;
    private String code;
    private String errorType;
    private String nomecampo;
    
    /**
     * Identificativo.
     */
    private String id;
    
    /**
     * Kept unformatted because message may later be extended; the handlers reformat this raw text
     * when folding an entry into the next one.
     */
    private String originalMessage;
    
    /**
     * ElementPath.
     */
    private String elementPath;
    
    /**
     * Enumerazione delle chiavi di errori.
     */
    public enum ErrorKey {
    	/**
    	 * Each key is the code that opens a validation message before the first colon, and also
    	 * the key looked up in the message bundle.
    	 */
    	ELEMENT_1("cvc-elt.1"),
    	COMPLEX_TYPE_2_4_A("cvc-complex-type.2.4.a"),
    	COMPLEX_TYPE_2_4_B("cvc-complex-type.2.4.b"),
    	COMPLEX_TYPE_2_4_D("cvc-complex-type.2.4.d"),
    	COMPLEX_TYPE_4("cvc-complex-type.4"),
    	COMPLEX_TYPE_3_2_2("cvc-complex-type.3.2.2"),
    	TYPE_3_1_1("cvc-type.3.1.1"),
    	TYPE_3_1_2("cvc-type.3.1.2"),
    	TYPE_3_1_3("cvc-type.3.1.3"),
    	DATA_TYPE_1_2_1("cvc-datatype-valid.1.2.1"),
    	ATTRIBUTE_3("cvc-attribute.3"),
    	PATTERN_VALID("cvc-pattern-valid"),
    	ENUMERATION("cvc-enumeration-valid");
    	
    	private final String key;
    	
    	ErrorKey(String key) {
    	    this.key = key; 
    	}
    	
    	public String getDescription() {
    		return key;
    	}
    }
    
    public String getOriginalMessage() {
        return originalMessage;
    }
    public void setOriginalMessage(String originalMessage) {
        this.originalMessage = originalMessage;
    }
    public String getCode() {
	return code;
    }
    public void setCode(String code) {
	this.code = code;
    }

    public String getNomecampo() {
	return nomecampo;
    }

    public void setNomecampo(String nomecampo) {
	this.nomecampo = nomecampo;
    }

    public String getErrorType() {
	return errorType;
    }

    public void setErrorType(String errorType) {
	this.errorType = errorType;
    }

    public int getRiga() {
	return riga;
    }

    public void setRiga(int riga) {
	this.riga = riga;
    }

    public int getColonna() {
	return colonna;
    }

    public void setColonna(int colonna) {
	this.colonna = colonna;
    }

    public String getMessage() {
	return message;
    }

    public void setMessage(String message) {
	this.message = message;
    }
    
    public ScoValidationElement(int riga, int colonna, String message) throws Exception {
	super();
	this.riga = riga;
	this.colonna = colonna;
	this.originalMessage = message;
	this.message = getFormattedMessage(message);
    }

    /**
     * Used by ScoHandler to pass the current element's path; the other constructors leave
     * elementPath null.
     */
    public ScoValidationElement(int riga, int colonna, String message, String identificativo, String elementPath) throws Exception {
	super();
	this.riga = riga;
	this.colonna = colonna;
	this.id = identificativo;
	this.originalMessage = message;
	this.message = getFormattedMessage(message);
	this.elementPath = elementPath;
    }

    
    /**
     * Costruttore ScoValidationElement.
     * 
     * @param riga riga
     * @param colonna colonna
     * @param message message 
     * @param identificativo identificativo
     * @throws Exception Eccezione generica
     */
    public ScoValidationElement(int riga, int colonna, String message, String identificativo) throws Exception {
    super();
    this.riga = riga;
    this.colonna = colonna;
    this.id = identificativo;
    this.originalMessage = message;
    this.message = getFormattedMessage(message);
    }
    
    
    public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	//Traduzione messaggi xsd validation
    /**
     * Metodo getFormattedMessage.
     * 
     * @param mess messaggio
     * @return stringa
     * @throws Exception eccezione
     */
    public String getFormattedMessage(String mess) throws Exception {
	// Precondition: mess must contain a colon. Because errorType is set here, every constructed
	// element has it for equals to compare.
	this.errorType = mess.substring(0, mess.indexOf(":"));
	List<String> elems = _getCodesForMessage(mess);
	// With no quoted tokens the raw message is returned and nomecampo stays null, which makes the
	// handlers fold this entry into the next error.
	if (elems == null || elems.size() == 0) {
	    return mess;
	} else {
	    // assumiamo che il primo elemento della lista contenga sempre il
		// nome del campo!!!!
	    // caso cvc-attribute.3 il secondo elemento della lista corrisponde
		// al nome dell'attributo,
	    // il terzo al codice dell'entità (Es. il nome di tipo complesso, ad
		// esempio ir:Imprese)
	    if (errorType
		    .equals(ScoValidationElement.ErrorKey.ATTRIBUTE_3.getDescription())) {
		// Needs at least three tokens; tokens [v, cod, ir:Imprese] give ir:Imprese@cod.
		this.nomecampo = elems.get(2) + "@" + elems.get(1);
	    } else if (errorType.equals(ScoValidationElement.ErrorKey.DATA_TYPE_1_2_1.getDescription()) 
		    		|| errorType.equals(ScoValidationElement.ErrorKey.COMPLEX_TYPE_2_4_A.getDescription()) 
		    		|| errorType.equals(ScoValidationElement.ErrorKey.COMPLEX_TYPE_2_4_B.getDescription()) 
		    		|| errorType.equals(ScoValidationElement.ErrorKey.COMPLEX_TYPE_2_4_D.getDescription()) 
		    		|| errorType.equals(ScoValidationElement.ErrorKey.ELEMENT_1.getDescription()) 
		    		|| errorType.equals(ScoValidationElement.ErrorKey.ENUMERATION.getDescription())
		    		|| errorType.equals(ScoValidationElement.ErrorKey.TYPE_3_1_1.getDescription())
		    		|| errorType.equals(ScoValidationElement.ErrorKey.TYPE_3_1_2.getDescription())) {
		// For these types the first quoted token is the field name.
		this.nomecampo = elems.get(0);
	    } else if (errorType.equals(ScoValidationElement.ErrorKey.COMPLEX_TYPE_4.getDescription()) 
		    		|| errorType.equals(ScoValidationElement.ErrorKey.COMPLEX_TYPE_3_2_2.getDescription())
		    		|| errorType.equals(ScoValidationElement.ErrorKey.TYPE_3_1_3.getDescription())) {
		// For these types the second token is the field name, so at least two are needed; any
		// other type leaves nomecampo null.
		this.nomecampo = elems.get(1);
	    }
	    
	    String[] values = new String[elems.size()];
	    elems.toArray(values);
	    // The tokens fill the numbered placeholders of the bundle text for this type, in the
	    // default locale. When the bundle yields no text, ScoBundle returns null and the raw
	    // message is kept.
	    String msg = ScoBundle.getMessage(errorType, values, null);
	    if (msg == null) {
	        return mess;
	    } else {
	        return msg;
	    }
	}
    }
    
    /**
     * Main per TEST.
     * 
     * @param args args
     * @throws Exception Ecezione generate
     */
    public static void main (String[] args) throws Exception{
	// Runs a sample message through the constructor and then the token parser; the trace in
	// _getCodesForMessage follows this string.
	String prova = "cvc-complex-type.2.3.c: Invalid content was found starting with element 'ir:SoggettiDiversiDaPF'. One of '{\"urn:www.telrelio.gov.it:specificheTecniche:sco:irap:v1\":CodiceRegione}' is expected.";
	XmlReaderLogger.debug(new ScoValidationElement(0, 0, prova).getMessage());
	_getCodesForMessage(prova);
    }
    
    /**
     * Restituisce i codici del messaggio.
     * 
     * @param input input
     * @return output
     * @throws Exception eccezione
     */
    public static List<String> _getCodesForMessage(String input) throws Exception {
	List<String> res = new ArrayList<String>();
	// Null or blank input gives null rather than an empty list; getFormattedMessage treats both
	// alike.
	if ( input == null || input.trim().equals("") ) {
	    return null;
	} else {
	    int index = 0;
	    int indexTo = 0; 
	    int indexDotted = 0;
	    String appo = "";
	    // Each pass takes the next token that starts after a space and a quote, then cuts the
	    // input past its closing quote. For the message in main, pass one yields
	    // ir:SoggettiDiversiDaPF and pass two yields CodiceRegione from the braces part. Pass
	    // three finds no space and quote and stops.
	    while ( input.length() != 0 ) {
		input = input.trim();
		index = input.indexOf(" '");
		if (index == -1) {
		    break;
		} else {
		    // A token ends at a quote followed by a space or by a period, whichever comes first,
		    // so 'ir:SoggettiDiversiDaPF'. ends before the period.
		    indexTo = input.indexOf("' ", index + 2);
		    indexDotted = input.indexOf("'.", index + 2);
		    if (indexTo < 0 || (indexDotted > 0 && indexDotted < indexTo) ) {
			indexTo = indexDotted;
		    } 
		    if (!input.substring(index,indexTo).equals("")) {
			appo = input.substring(index + 2, indexTo);
		    }
		    // Skips the closing quote and the space or period after it.
		    input = input.substring(indexTo + 2);
		    // A token in braces lists expected elements as {"uri":name}, comma-separated. Only
		    // each name after the last quote and colon is kept, joined by a comma and space, so
		    // {"u":A,"u":B} becomes A, B.
		    if (appo.startsWith("{\"")) {
			String resString = "";
			appo = appo.substring(1, appo.lastIndexOf("}"));
			String[] splitted = appo.split(",");
			for (String split:splitted) {
			    if (resString.equals("")){
				resString += split.substring(split.lastIndexOf("\"") + 2);
			    } else {
				resString += ", " + split.substring(split.lastIndexOf("\"") + 2);
			    }
			}
			appo = resString;
		    }
		    res.add(appo);
		    appo = "";
		}
	    }
	    return res;
	}
    }
    
    @Override
    public boolean equals(Object obj){
	// Two entries are equal when line, column and error type match, whatever their message, id or
	// path; the handlers' contains check uses this.
	if (obj instanceof ScoValidationElement) {
	    if (((ScoValidationElement)obj).getColonna() == this.getColonna() && ((ScoValidationElement)obj).getRiga() == this.getRiga() && ((ScoValidationElement)obj).getErrorType().equals(this.getErrorType()))
	    	return true;
	}
	return false;
    }
    
    @Override
    public String toString(){
	// Prints code, field name and message on separate lines; position, id and path are left out.
	StringBuilder out = new StringBuilder();
	out.append("\ncodice: " + this.getCode()).append("\nnome campo: " + this.getNomecampo()).append("\nmessaggio: " + this.getMessage());
	return out.toString();
    }

	/**
	 * Null unless the element was built with the five-argument constructor.
	 */
	public String getElementPath() {
		return elementPath;
	}
    
}
