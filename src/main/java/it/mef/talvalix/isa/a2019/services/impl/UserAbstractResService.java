/*
 * Base for services on the resource database, configured through
 * UserResDbEntityManagerConfiguration.
 */
package it.mef.talvalix.isa.a2019.services.impl;

import it.mef.talvalix.isa.a2019.services.exceptions.InitServiceException;

public class UserAbstractResService extends AbstractResService {

	public UserAbstractResService() throws InitServiceException {
		super(new UserResDbEntityManagerConfiguration());
	}

}
