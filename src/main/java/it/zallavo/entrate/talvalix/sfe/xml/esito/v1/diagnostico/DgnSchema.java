/*
 * Adapts a schema-validation error to IDiagnostico by copying its message, element path, row and
 * column at construction. It has no message key and reports return code 0; the editor stamps its
 * own code on schema diagnostics.
 */
package it.zallavo.entrate.talvalix.sfe.xml.esito.v1.diagnostico;

import it.zallavo.entrate.controllo.IDiagnostico;
import it.zallavo.entrate.talvalix.xml.reader.validation.ScoValidationElement;

public class DgnSchema implements IDiagnostico {

	private String message;
	private String path;
	private int line;
	private int col;

	public DgnSchema(ScoValidationElement err){
		this.message = err.getMessage();
		this.path = err.getElementPath();
		this.line = err.getRiga();
		this.col = err.getColonna();
	}

	public int getLine() {
		return line;
	}


	public int getCol() {
		return col;
	}

	@Override
	public String getMessage() {
		return message;
	}

	@Override
	public String getMessageKey() {
		return null;
	}

	@Override
	public int getReturnCode() {
		return 0;
	}

	public String getPath() {
		return path;
	}
}
