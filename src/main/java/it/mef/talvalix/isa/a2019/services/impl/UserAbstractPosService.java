/*
 * Base for services on the user position database: the no-argument constructor uses
 * UserPosDbEntityManagerConfiguration, while the other accepts any configuration.
 */
package it.mef.talvalix.isa.a2019.services.impl;

import it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration;
import it.mef.talvalix.isa.a2019.services.exceptions.InitServiceException;

public class UserAbstractPosService extends AbstractPosService {

	public UserAbstractPosService(EntityManagerConfiguration entityManagerConfiguration) throws InitServiceException {
		super(entityManagerConfiguration);
	}

	public UserAbstractPosService() throws InitServiceException {
		super(new UserPosDbEntityManagerConfiguration());
	}

}
