/*
 * Derives the income type from the declaration-model code in the data, then hands the stream, ISA
 * model and data to TrasferimentoIsaV2019, which writes the transfer to the caller's stream.
 */
package it.mef.talvalix.isa.a2019.services.impl;

import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.lib.isa.modello.TipologiaReddito;
import it.mef.talvalix.isa.a2019.services.TrasferimentoService;
import it.mef.talvalix.isa.a2019.services.ae.trasferimento.TrasferimentoIsaV2019;
import it.mef.talvalix.isa.a2019.services.exceptions.InitServiceException;
import it.mef.talvalix.isa.a2019.services.exceptions.ServiceException;

import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.Map;

public class TrasferimentoServiceImpl extends UserAbstractPosService implements TrasferimentoService {

	public TrasferimentoServiceImpl() throws InitServiceException {
		super();
	}
	
	@Override
	public void trasferimentoPosizione(OutputStream os, ModelloIsa modelloIsa, Map<String, Object> dati)
			throws ServiceException {
		// CHIMODIC must be present and hold a BigDecimal: otherwise this fails before the try and
		// is not wrapped in ServiceException. intValue drops any fractional part.
		BigDecimal bdModelloDichiarazione = (BigDecimal) dati.get(CodiceCampo.CHIMODIC.name());			
		ModelloDichiarazione modDichWrapper = new ModelloDichiarazione(bdModelloDichiarazione.intValue());
		TipologiaReddito tipologiaRedditoPosizione = modDichWrapper.getTipoReddito();
		try {
			TrasferimentoIsaV2019 trasferimentoIsa = new TrasferimentoIsaV2019();
			trasferimentoIsa.trasferisci(os, modelloIsa, tipologiaRedditoPosizione, dati);
		}
		catch(Exception e) {
			throw new ServiceException(e);
		}
	}

}
