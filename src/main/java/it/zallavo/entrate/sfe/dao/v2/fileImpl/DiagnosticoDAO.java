/*
 * Manages a diagnostic file by path. createDiagnostico opens an output stream on it,
 * updateDiagnostico writes the content through the Diagnostico's stream, and closeDiagnostico
 * closes that stream, so calls go in that order. deleteDiagnostico works on the path alone.
 */
package it.zallavo.entrate.sfe.dao.v2.fileImpl;

import it.zallavo.entrate.sfe.dao.v2.DAOErrorCode;
import it.zallavo.entrate.sfe.dao.v2.DAOException;
import it.zallavo.entrate.sfe.dao.v2.model.Diagnostico;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DiagnosticoDAO {

	public Diagnostico createDiagnostico(final String reference) throws DAOException{
		Diagnostico retValue;
		try {
			// FileOutputStream creates the file or truncates an existing one. A path that cannot
			// be opened, such as a directory, is reported as NOT_FOUND.
			retValue = new Diagnostico(reference, new FileOutputStream(reference));
		} catch (FileNotFoundException e) {
			throw new DAOException(e, DAOErrorCode.NOT_FOUND);
		}
		return retValue;
	}


	public void updateDiagnostico(final Diagnostico diagnostico) throws DAOException{
		try {
			// getBytes uses the platform default charset.
			diagnostico.getStream().write(diagnostico.getContenuto().getBytes());
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		}
	}

	public boolean deleteDiagnostico(final String reference) {
		// Returns false, without throwing, when the file is missing or cannot be deleted.
		return  new File(reference).delete();	}

	public void closeDiagnostico(final Diagnostico diagnostico) throws DAOException{
		try {
			diagnostico.getStream().close();
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
	}
}
