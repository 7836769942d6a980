/*
 * Abstract base service whose DAO manager is opened on the derby-openjpa-res persistence unit; any
 * failure during setup surfaces from this constructor as InitServiceException.
 */
package it.mef.talvalix.isa.a2019.services.impl;

import it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration;
import it.mef.talvalix.isa.a2019.services.exceptions.InitServiceException;

/**
 * Service di astratto per la connessione alle risorse
 *
 *
 */
public abstract class AbstractResService extends AbstractService {

	public AbstractResService(EntityManagerConfiguration entityManagerConfiguration) throws InitServiceException {
		super("derby-openjpa-res", entityManagerConfiguration);
	}

}
