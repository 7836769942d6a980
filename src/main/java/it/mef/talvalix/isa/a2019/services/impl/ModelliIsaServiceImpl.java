/*
 * Answers ISA model queries by delegating to a JPA DAO obtained for each call from the shared DAO
 * manager, and runs a congruence check on a declaration model, activity code and fiscal code. The
 * check stops at the first failing stage: excluded activity gives COD_ATT_ESCLUSO, anything but
 * one matching ISA model gives COD_ATT_NON_VALIDO, and a declaration model absent for that person
 * type or an ISA model not found by id gives KO. Otherwise the result is OK with the ISA code.
 */
package it.mef.talvalix.isa.a2019.services.impl;

import it.mef.talvalix.isa.a2019.beans.EsitoCheckCongruenzaBean;
import it.mef.talvalix.isa.a2019.beans.ModelliDichiarazioniBean;
import it.mef.talvalix.isa.a2019.beans.ModelliIsaBean;
import it.mef.talvalix.isa.a2019.dao.client.ModelliDichiarazioniDao;
import it.mef.talvalix.isa.a2019.dao.client.ModelliIsaDao;
import it.mef.talvalix.isa.a2019.dao.enums.DaoImplementationsEnum;
import it.mef.talvalix.isa.a2019.dao.exception.UnsupportedDaoException;
import it.mef.talvalix.isa.a2019.dao.factory.DaoFactory;
import it.mef.talvalix.isa.a2019.lib.ateco.TIPOLOGIA_ATECO;
import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.lib.util.numeri.NumeriUtil;
import it.mef.talvalix.isa.a2019.services.ModelliIsaService;
import it.mef.talvalix.isa.a2019.services.exceptions.InitServiceException;

import java.util.List;

public class ModelliIsaServiceImpl extends UserAbstractResService implements ModelliIsaService {

	public ModelliIsaServiceImpl() throws InitServiceException {
		super();
	}

	@Override
	public ModelliIsaBean findById(String codiceIsa, String codiceAttivita, String tipoReddito)
			throws UnsupportedDaoException {
		ModelliIsaDao dao = DaoFactory.getDao(ModelliIsaDao.class, DaoImplementationsEnum.JPA,
				getDaoManager());
		return dao.findById(codiceIsa, codiceAttivita, tipoReddito);
	}

	@Override
	public List<ModelliIsaBean> findAllCodiciAttivita(String tipoReddito) throws UnsupportedDaoException {
		ModelliIsaDao dao = DaoFactory.getDao(ModelliIsaDao.class, DaoImplementationsEnum.JPA,
				getDaoManager());
		return dao.findAllCodiciAttivita(tipoReddito);
	}

	@Override
	public List<ModelliIsaBean> findAllCodiciAttivitaFull() throws UnsupportedDaoException {
		ModelliIsaDao dao = DaoFactory.getDao(ModelliIsaDao.class, DaoImplementationsEnum.JPA,
				getDaoManager());
		return dao.findAllCodiciAttivitaFull();
	}

	@Override
	public List<ModelliIsaBean> findByCodiciAttivitaModDich(String modDich, String codiceAttivita)
			throws UnsupportedDaoException {
		ModelliIsaDao dao = DaoFactory.getDao(ModelliIsaDao.class, DaoImplementationsEnum.JPA,
				getDaoManager());
		return dao.findByCodiciAttivitaModDich(modDich, codiceAttivita);
	}

	@Override
	public EsitoCheckCongruenzaBean checkCongruenza(String modDich, String codiceAttivita, String codFis) throws UnsupportedDaoException {

		// Stays null until a single matching ISA model supplies it.
		String codiceIsa = null;
		// Viene verificato in base al codice attivita se è escluso:
		ModelloDichiarazione modelloDichiarazione = new ModelloDichiarazione(modDich);
		// Classification uses the declaration model as well as the activity code; only the escluso
		// outcome ends the check at this point.
		TIPOLOGIA_ATECO tipoAteco = TIPOLOGIA_ATECO.getTipologiaAteco(codiceAttivita, modelloDichiarazione);
		if (tipoAteco.equals(TIPOLOGIA_ATECO.escluso)) {
			EsitoCheckCongruenzaBean esito = new EsitoCheckCongruenzaBean();
			esito.setEsito("COD_ATT_ESCLUSO");
			return esito;
		}
		// Verifica del codice attività per valore codificato, esistenza e tipologia modello dichiarazioni
		List<ModelliIsaBean> listaModelliIsaBean = findByCodiciAttivitaModDich(modDich, codiceAttivita);
		// Exactly one row is required: null, zero or several matches all fall through to
		// COD_ATT_NON_VALIDO.
		if (listaModelliIsaBean != null && listaModelliIsaBean.size() == 1) {
			codiceIsa = listaModelliIsaBean.get(0).getCodiceIsa();
			// Verifica della presenza del modello dichiarazioni
			ModelloDichiarazione modelloDichiarazioneObj = new ModelloDichiarazione(modDich);
			ModelliDichiarazioniDao dDao = DaoFactory.getDao(ModelliDichiarazioniDao.class,
					DaoImplementationsEnum.JPA, getDaoManager());
			// When NumeriUtil.isNumeric accepts the fiscal code the person flag becomes 0,
			// otherwise 1, and that flag is part of the model presence check.
			boolean isPersonaFisica = !NumeriUtil.isNumeric(codFis);
			ModelliDichiarazioniBean modDichBean = new ModelliDichiarazioniBean();
			modDichBean.setIDModDich(modelloDichiarazioneObj.getValoreModelloDichiarazione());
			modDichBean.setPersonaFisica(isPersonaFisica ?  1 : 0);
			if (!dDao.isModelloPresente(modDichBean)) {
				EsitoCheckCongruenzaBean esito = new EsitoCheckCongruenzaBean();
				esito.setEsito("KO");
				return esito;
			}
			// Verifica di esistenza del modello ISA
			ModelliIsaDao iDao = DaoFactory.getDao(ModelliIsaDao.class, DaoImplementationsEnum.JPA,
					getDaoManager());
			// The ISA code comes from the single match above, and the income type is passed in its
			// string encoding.
			ModelliIsaBean modelliIsaBean = iDao.findById(codiceIsa, codiceAttivita,
					modelloDichiarazioneObj.getTipoReddito().getStringaCodificata());
			
			if (modelliIsaBean == null) {
				EsitoCheckCongruenzaBean esito = new EsitoCheckCongruenzaBean();
				esito.setEsito("KO");
				return esito;
			} 
			
			EsitoCheckCongruenzaBean esito = new EsitoCheckCongruenzaBean();
			esito.setCodiceIsa(codiceIsa);
			esito.setEsito("OK");
			// Only models flagged as double income set the Y0100201 field code as the income type
			// field on the result; otherwise it stays unset.
			if(modelliIsaBean.getDoppioReddito()){
				esito.setCodiceCampoTipologiaReddito(CodiceCampo.Y0100201.name());
			}
			return esito;

		} else {
			EsitoCheckCongruenzaBean esito = new EsitoCheckCongruenzaBean();
			esito.setEsito("COD_ATT_NON_VALIDO");
			return esito;
		}
	}
	
}
