/*
 * Base service whose DAO manager is opened on the derby-openjpa-pos persistence unit; unlike the
 * resource variant it is not abstract, so it can be instantiated directly.
 */
package it.mef.talvalix.isa.a2019.services.impl;

import it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration;
import it.mef.talvalix.isa.a2019.services.exceptions.InitServiceException;

/**
 * Service astratto di apertura connessione Pos
 *
 *
 */
public class AbstractPosService extends AbstractService {

	public AbstractPosService(EntityManagerConfiguration entityManagerConfiguration) throws InitServiceException {
		super("derby-openjpa-pos", entityManagerConfiguration);
	}

}
