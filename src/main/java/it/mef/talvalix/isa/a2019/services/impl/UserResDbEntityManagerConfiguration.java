/*
 * Describes the resource database to the entity-manager factory: a database named resdb in a db
 * directory under a package-style root, addressed with the classpath: sub-subprotocol, with
 * pooling on. Paths use '/' whatever the platform.
 */
package it.mef.talvalix.isa.a2019.services.impl;

import it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration;

import java.util.Map;

public class UserResDbEntityManagerConfiguration implements EntityManagerConfiguration {

	public UserResDbEntityManagerConfiguration() {
		super();
	}

	/* (non-Javadoc)
	 * @see it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration#getDbPathSeparator()
	 */
	@Override
	public char getDbPathSeparator() {
		// Fixed to '/' rather than the platform separator, matching the slash-separated root path
		// below on any operating system.
		return '/';
	}

	/* (non-Javadoc)
	 * @see it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration#getDbRootDirPath()
	 */
	@Override
	public String getDbRootDirPath() {
		return "it/mef/talvalix/isa/a2019/risorse";
	}

	/* (non-Javadoc)
	 * @see it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration#getDbDirName()
	 */
	@Override
	public String getDbDirName() {
		return "db";
	}

	/* (non-Javadoc)
	 * @see it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration#getDbName()
	 */
	@Override
	public String getDbName() {
		return "resdb";
	}

	/* (non-Javadoc)
	 * @see it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration#getSubSubProtocol()
	 */
	@Override
	public String getSubSubProtocol() {
		return "classpath:";
	}

	/* (non-Javadoc)
	 * @see it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration#getDbUrlEnd()
	 */
	@Override
	public String getDbUrlEnd() {
		// Null, where the position configuration returns a suffix; no suffix is supplied for this
		// database.
		return null;
	}

	/* (non-Javadoc)
	 * @see it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration#getUlterioriProperty()
	 */
	@Override
	public Map<String, String> getUlterioriProperty() {
		// Null as well, where the position configuration supplies a schema-generation property.
		return null;
	}

	@Override
	public boolean datasourcePooling() {
		return true;
	}
}
