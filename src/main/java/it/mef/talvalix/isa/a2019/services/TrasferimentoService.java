/*
 * Declares trasferimentoPosizione, which takes a ModelloIsa and a map of String keys to values and
 * writes to the given OutputStream. Failures surface as ServiceException.
 */
package it.mef.talvalix.isa.a2019.services;

import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.services.exceptions.ServiceException;

import java.io.OutputStream;
import java.util.Map;

public interface TrasferimentoService {
	public void trasferimentoPosizione(OutputStream output, ModelloIsa modelloIsa, Map<String, Object> elementoKeyValue) throws ServiceException;
}
