/*
 * Manages a diagnostic output file through the stream that a Diagnostico object carries.
 * createDiagnostico opens the file and wraps its stream, updateDiagnostico writes the object's
 * current content to that stream, and closeDiagnostico closes it, so calls are expected in the
 * order create, any updates, then close. Stream failures are rethrown as DAOException with an
 * error code.
 */
package it.zallavo.entrate.sco.dao.fileImpl;

import it.zallavo.entrate.sco.dao.v1.DAOErrorCode;
import it.zallavo.entrate.sco.dao.v1.DAOException;
import it.zallavo.entrate.sco.model.v1.Diagnostico;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DiagnosticoDAO{

	public Diagnostico createDiagnostico(String path) throws DAOException{
		Diagnostico retValue = null;
		try {
			// A FileOutputStream creates or truncates the file at the path; a path that cannot be
			// opened for writing raises FileNotFoundException, which is reported as NOT_FOUND.
			retValue = new Diagnostico(path, new FileOutputStream(path));
		} catch (FileNotFoundException e) {
			throw new DAOException(e, DAOErrorCode.NOT_FOUND);
		}
		return retValue;
	}
	
	public void updateDiagnostico(Diagnostico diagnostico) throws DAOException{
		try {
			// Each call writes the whole current content, encoded with the platform default
			// charset, at the stream's current position.
			diagnostico.getStream().write(diagnostico.getContenuto().getBytes());
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		}
	}
	
	public boolean deleteDiagnostico(String path){
		return new File(path).delete();
	}
	
	public void closeDiagnostico(Diagnostico diagnostico) throws DAOException{
		try {
			diagnostico.getStream().close();
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
	}
}
