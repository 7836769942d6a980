package it.zallavo.entrate.talvalix.sfe.xml.esito.v2.diagnostico;

import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.talvalix.xml.reader.validation.ScoValidationElement;

/**
 * Classe che costruisce un elemento di diagnostica relativo a problemi su xsd.
 * 
 */
public class DgnSchema implements IDiagnostico {

    /**
     * Messaggio di errore prodotto.
     */
    private String message;

    /**
     * Path dell'elemento xml che ha generato l'avviso/allerta
     */
    private String path;

    /**
     * Riga.
     */
    private int line;

    /**
     * Colonna.
     */
    private int col;

    /**
     * @param element
     *            custom xml element containing informations about schema
     *            fields.
     */
    public DgnSchema(final ScoValidationElement element) {
        super();
        // Values are copied once at construction; later changes to the element are not reflected
        // here.
        message = element.getMessage();
        path = element.getElementPath();
        line = element.getRiga();
        col = element.getColonna();
    }

    /**
     * @return the line
     */
    public int getLine() {
        return line;
    }

    /**
     * @return the col
     */
    public int getCol() {
        return col;
    }

    /**
     * Restituisce il messaggio di errore.
     * 
     * @return the message
     */
    @Override
    public String getMessage() {
        return this.message;
    }

    /**
     * 
     * @return null
     */
    @Override
    public String getMessageKey() {
        // No message key exists for schema diagnostics, so callers must accept null here.
        return null;
    }

    /**
     * Retrieve the error code associated to this diagnostic.
     * 
     * @return sempre 0.
     */
    @Override
    public int getReturnCode() {
        // Always 0; the editor does not use this value and writes RC_SCARTO_FORN instead for
        // schema diagnostics.
        return 0;
    }

    /**
     * @return the path
     */
    public String getPath() {
        return path;
    }
}
