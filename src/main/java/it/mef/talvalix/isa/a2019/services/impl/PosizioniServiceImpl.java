/*
 * Implements the position service: reading, saving, numbering and deleting stored positions
 * through a JPA PosizioniDao, and loading them in bulk from precomputed files, JSON backups or
 * telematic files. Every DAO method first looks up the DAO through DaoFactory, bound to the
 * manager from getDaoManager() in the superclass. The precomputed flow works in two steps:
 * getListaPrecalcolate parses a file, and uploadPrecalcolati turns each entry into a position.
 * restoreTelematico reads each declaration from a file, maps it to field data, and stores it
 * through MemorizzaUtil, which is given this service.
 */
package it.mef.talvalix.isa.a2019.services.impl;

import it.mef.talvalix.isa.a2019.beans.PosizioniBean;
import it.mef.talvalix.isa.a2019.beans.esito.EsitoPosizioneBean;
import it.mef.talvalix.isa.a2019.dao.client.PosizioniDao;
import it.mef.talvalix.isa.a2019.dao.enums.DaoImplementationsEnum;
import it.mef.talvalix.isa.a2019.dao.exception.UnsupportedDaoException;
import it.mef.talvalix.isa.a2019.dao.factory.DaoFactory;
import it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration;
import it.mef.talvalix.isa.a2019.lib.codici.CodiceCampo;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloDichiarazione;
import it.mef.talvalix.isa.a2019.lib.isa.modello.ModelloIsa;
import it.mef.talvalix.isa.a2019.lib.isa.result.IsaResult;
import it.mef.talvalix.isa.a2019.lib.util.JsonUtil;
import it.mef.talvalix.isa.a2019.lib.validation.ValidationResult;
import it.mef.talvalix.isa.a2019.lib.xml.io.jaxbed.base.builder.IsaJaxbBuilder;
import it.mef.talvalix.isa.a2019.services.PosizioniService;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.Dichiarativo;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.Mapper;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.pqr.MapperPQR;
import it.mef.talvalix.isa.a2019.services.ae.elaborazione.records.pqr.SchedarioPQR;
import it.mef.talvalix.isa.a2019.services.calcolo.CalcoloException;
import it.mef.talvalix.isa.a2019.services.exceptions.InitServiceException;
import it.mef.talvalix.isa.a2019.services.exceptions.ServiceException;
import it.mef.talvalix.isa.a2019.services.memorizza.MemorizzaUtil;
import it.mef.talvalix.isa.a2019.services.precalcolate.PrecalcolataBean;
import it.mef.talvalix.isa.a2019.services.precalcolate.PrecalcolateReader;
import it.mef.talvalix.isa.a2019.services.reader.PosizioneJsonReader;
import it.mef.talvalix.isa.a2019.services.utility.PosizioneHelper;
import it.mef.talvalix.isa.a2019.services.validation.ValidationService;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class PosizioniServiceImpl extends UserAbstractPosService implements PosizioniService {
	private static final Logger LOGGER = Logger.getLogger(PosizioniServiceImpl.class.getName());

	/**
	 * The argument is cast before reaching the superclass, so an object that is not an
	 * EntityManagerConfiguration fails here with ClassCastException.
	 */
	public PosizioniServiceImpl(Object entityManagerConfiguration) throws InitServiceException {
		super((EntityManagerConfiguration) entityManagerConfiguration);
	}

	public PosizioniServiceImpl() throws InitServiceException {
	}

	@Override
	public PosizioniBean findByChiave(PosizioniBean chiave) throws UnsupportedDaoException {

		PosizioniDao dao = DaoFactory.getDao(PosizioniDao.class, DaoImplementationsEnum.JPA, getDaoManager());

		return dao.findByChiave(chiave);
	}

	@Override
	public PosizioniBean getPrecalcolo(PosizioniBean chiave) throws UnsupportedDaoException {

		PosizioniDao dao = DaoFactory.getDao(PosizioniDao.class, DaoImplementationsEnum.JPA, getDaoManager());

		return dao.getPrecalcolo(chiave);
	}

	@Override
	public List<PosizioniBean> searchPosizioni(PosizioniBean posizioni) throws UnsupportedDaoException {

		PosizioniDao dao = DaoFactory.getDao(PosizioniDao.class, DaoImplementationsEnum.JPA, getDaoManager());

		return dao.searchPosizioni(posizioni);
	}

	@Override
	public void save(PosizioniBean posizione) throws UnsupportedDaoException {

		PosizioniDao dao = DaoFactory.getDao(PosizioniDao.class, DaoImplementationsEnum.JPA, getDaoManager());

		// A null or zero document number marks a new document, so a number is taken from the DAO
		// before saving; for example, a bean with 0 gets getNextNumeroDocumento's value, while a
		// bean with 5 keeps 5.
		if (posizione.getNumeroDocumento() == null
				|| posizione.getNumeroDocumento().compareTo(new Integer(0)) == 0) {
			Integer numeroDocumento = dao.getNextNumeroDocumento(posizione);
			posizione.setNumeroDocumento(numeroDocumento);
		}
		dao.save(posizione);
	}

	@Override
	public void saveDaInterattivo(PosizioniBean posizione) throws Exception {
		// The helper prepares the bean first, so save can still assign a number if the prepared
		// bean lacks one.
		PosizioneHelper.preparaSalvaStampaInterattivo(posizione);
		save(posizione);
	}

	@Override
	public void deletePosizione(PosizioniBean posizione) throws UnsupportedDaoException {

		PosizioniDao dao = DaoFactory.getDao(PosizioniDao.class, DaoImplementationsEnum.JPA, getDaoManager());

		dao.deletePosizione(posizione);
	}

	@Override
	public EsitoPosizioneBean calcoloPosizione(Map<String, Object> dati) throws CalcoloException {

		// Pure computation: no DAO or transaction-bound state is touched.
		return PosizioneHelper.calcoloPosizione(dati);
	}

	@Override
	public List<PrecalcolataBean> getListaPrecalcolate(String fileName) throws ServiceException {

		PrecalcolateReader precalcolateReader = new PrecalcolateReader();
		List<PrecalcolataBean> listaPrecalcolate = null;

		try {
			// Any failure is rethrown as ServiceException. This includes a null list, whose size()
			// call throws inside the try.
			listaPrecalcolate = precalcolateReader.creaListaPrecalcolate(fileName);
			LOGGER.log(Level.FINEST,
					"PosizioniServiceImpl.getListaPrecalcolate: listaPrecalcolate.size=" + listaPrecalcolate.size());

			return listaPrecalcolate;
		} catch (Exception exc) {
			throw new ServiceException(exc);
		}
	}

	@Override
	public void uploadPrecalcolati(List<PrecalcolataBean> listaPrecalcolate) throws UnsupportedDaoException {

		PosizioniDao dao = DaoFactory.getDao(PosizioniDao.class, DaoImplementationsEnum.JPA, getDaoManager());

		// Each precomputed entry becomes one new row. The activity code is an empty string, and
		// the elements are stored as JSON bytes in the platform default charset.
		for (PrecalcolataBean precalcolataBean : listaPrecalcolate) {

			PosizioniBean posizione = new PosizioniBean();
			posizione.setCodiceFiscale(precalcolataBean.getCodiceFiscale());
			posizione.setCodiceAttivita("");
			posizione.setTipoReddito(precalcolataBean.getTipoReddito());
			posizione.setCodiceIsa(precalcolataBean.getCodiceModello());
			posizione.setJsonPrecalcolo(JsonUtil.objToJson(precalcolataBean.getElementi()).getBytes());
			// Zero is kept because dao.save is called directly, bypassing the numbering in save().
			posizione.setNumeroDocumento(0);
			posizione.setDataModifica(new Date());

			dao.save(posizione);
		}
		LOGGER.log(Level.FINEST, "PosizioniServiceImpl.uploadPrecalcolati(List<PrecalcolataBean>): FINITO");
	}

	@Override
	public int getNextNumeroDocumento(PosizioniBean chiave) throws UnsupportedDaoException {

		PosizioniDao dao = DaoFactory.getDao(PosizioniDao.class, DaoImplementationsEnum.JPA, getDaoManager());

		return dao.getNextNumeroDocumento(chiave);
	}

	@Override
	public List<PosizioniBean> searchPrecompilate() throws UnsupportedDaoException {

		PosizioniDao dao = DaoFactory.getDao(PosizioniDao.class, DaoImplementationsEnum.JPA, getDaoManager());

		return dao.searchPrecompilate();
	}

	@Override
	public void restorePosizione(InputStream is) throws ServiceException, UnsupportedDaoException {
		PosizioneJsonReader posizioneJsonReader = new PosizioneJsonReader();
		try {
			// A null bean from the reader saves nothing and returns without error.
			PosizioniBean posizione = posizioneJsonReader.readJsonPosizione(is);
			if (posizione != null) {
				// A fresh number is always assigned, overwriting any number read from the JSON.
				posizione.setNumeroDocumento(getNextNumeroDocumento(posizione));
				PosizioniDao dao = DaoFactory.getDao(PosizioniDao.class, DaoImplementationsEnum.JPA, getDaoManager());
				dao.save(posizione);
			}
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "Errore nel restore della posizione", e);
			// Every failure is wrapped, including UnsupportedDaoException from the DAO lookup.
			throw new ServiceException(e);
		}
	}

	@Override
	public List<PosizioniBean> findAllPosizioni() throws UnsupportedDaoException {
		PosizioniDao dao = DaoFactory.getDao(PosizioniDao.class, DaoImplementationsEnum.JPA, getDaoManager());
		return dao.findAll();
	}

	@Override
	public List<IsaResult> restoreTelematico(String fileName) throws UnsupportedDaoException, ServiceException {
		// The year is fixed and passed both to the model builder and to memorizza.
		String anno = "2019";
		List<IsaResult> listaResult = new ArrayList<IsaResult>();
		try {
			SchedarioPQR schedario = new SchedarioPQR(new FileInputStream(fileName));
			// The first declaration is read before the validation list is fetched from the same
			// schedario.
			Dichiarativo dichiarativo = schedario.dichiarativoSuccessivo();
			ValidationService dichiarativoVS = schedario.getValidationService();
			List<ValidationResult> listaValidationResultDichiarativo = dichiarativoVS
					.getListaValidationResult();
			// The declarations are stored only when the file produced no validation results.
			// Otherwise those results are returned, and nothing is stored.
			if (listaValidationResultDichiarativo.size() == 0) {
				while (dichiarativo != null) {
					String codiceModello = dichiarativo.getModello();
					IsaJaxbBuilder isaJaxbBuilder = new IsaJaxbBuilder(anno, codiceModello);
					ModelloIsa modelloIsa = isaJaxbBuilder.buildModelloIsa();
					// Records are mapped without per-record validation.
					boolean validazioneRecords = false;
					Mapper mapper = new MapperPQR(modelloIsa, validazioneRecords);
					Map<String, Object> dati = mapper.creMappa(dichiarativo);
					
					// The CHIMODIC field must be present and a BigDecimal, or the cast or
					// intValue() call throws and the whole restore is wrapped as ServiceException.
					BigDecimal modelloDichiarazione = (BigDecimal) dati.get(CodiceCampo.CHIMODIC.name());
					
					ModelloDichiarazione modDichWrapper = new ModelloDichiarazione(modelloDichiarazione.intValue());
					MemorizzaUtil memorizzaUtil = new MemorizzaUtil();
					List<IsaResult> listaMemorizzazioneResult = memorizzaUtil.memorizza(this, modelloIsa, modDichWrapper.getStringaModelloDichiarazione(), anno, dati);
					// Storage messages are only logged, one per line, and are not added to
					// listaResult, so a restore that stores data returns an empty list.
					if (listaMemorizzazioneResult != null && listaMemorizzazioneResult.size() > 0) {
						StringBuilder sbMsg = new StringBuilder();
						for (IsaResult isaResult : listaMemorizzazioneResult) {
							if (isaResult != null) {
								sbMsg.append("\r\n");
								sbMsg.append(isaResult.getMessaggio());
							}
						}
						LOGGER.log(Level.WARNING,sbMsg.toString());
					}
					// The loop ends when the schedario returns null.
					dichiarativo = schedario.dichiarativoSuccessivo();
				}
			} else {
				listaResult.addAll(listaValidationResultDichiarativo);
				// addAll has already copied the references, so clearing the schedario's list
				// leaves the returned results intact.
				listaValidationResultDichiarativo.clear();
			}
		} catch (Exception e) {
			LOGGER.log(Level.SEVERE, "Errore nel restore del file telematico", e);
			throw new ServiceException(e);
		}
		return listaResult;
	}
}
