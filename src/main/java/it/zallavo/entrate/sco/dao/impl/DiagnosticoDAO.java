/*
 * Manages a diagnostic output file through the stream held by a Diagnostico. Calls run in order:
 * createDiagnostico opens the file, creating or truncating it; each updateDiagnostico writes the
 * current content in the platform default charset after whatever was already written;
 * closeDiagnostico releases the stream. deleteDiagnostico removes the file by path.
 */
package it.zallavo.entrate.sco.dao.impl;

import it.zallavo.entrate.sco.dao.DAOErrorCode;
import it.zallavo.entrate.sco.dao.DAOException;
import it.zallavo.entrate.sco.model.Diagnostico;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class DiagnosticoDAO {

	public Diagnostico createDiagnostico(String reference) throws DAOException {
		try {
			return new Diagnostico(reference,new FileOutputStream(reference));
		} catch (FileNotFoundException e) {
			throw new DAOException(e, DAOErrorCode.NOT_FOUND);
		}
	}

	
	public void updateDiagnostico(Diagnostico diagnostico) throws DAOException {
		try {
			diagnostico.getStream().write(diagnostico.getContenuto().getBytes());
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ACCESSIBILE);
		}
	}

	
	public boolean deleteDiagnostico(String reference) {
		File file = new File(reference);
		return (file.delete());
	}

	
	public void closeDiagnostico(Diagnostico diagnostico) throws DAOException {
		try {
			diagnostico.getStream().close();
		} catch (IOException e) {
			throw new DAOException(e, DAOErrorCode.NON_ELABORABILE);
		}
	}
}
