/*
 * Describes the user position database to the entity-manager factory: a database named posdb in a
 * db directory under the root from Costanti, with platform path separators and pooling on. Unlike
 * the resource configuration, which returns null for both, it also supplies a URL suffix and extra
 * persistence properties.
 */
package it.mef.talvalix.isa.a2019.services.impl;

import it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration;
import it.mef.talvalix.isa.a2019.lib.costanti.Costanti;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class UserPosDbEntityManagerConfiguration implements EntityManagerConfiguration {

	/**
	 * Taken from File.separatorChar, so paths use the separator of the running platform.
	 */
	private static final char FILE_SEPARATOR_CHAR = File.separatorChar;
	
	public UserPosDbEntityManagerConfiguration() {
		super();
	}

	/* (non-Javadoc)
	 * @see it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration#getDbPathSeparator()
	 */
	@Override
	public char getDbPathSeparator() {
		return FILE_SEPARATOR_CHAR;
	}

	/* (non-Javadoc)
	 * @see it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration#getDbRootDirPath()
	 */
	@Override
	public String getDbRootDirPath() {
		return Costanti.DB_ISA_ROOT_DIR_POS;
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
		return "posdb";
	}

	/* (non-Javadoc)
	 * @see it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration#getSubSubProtocol()
	 */
	@Override
	public String getSubSubProtocol() {
		return "";
	}

	/* (non-Javadoc)
	 * @see it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration#getDbUrlEnd()
	 */
	@Override
	public String getDbUrlEnd() {
		return ";create=true";
	}

	/* (non-Javadoc)
	 * @see it.mef.talvalix.isa.a2019.dao.factory.EntityManagerConfiguration#getUlterioriProperty()
	 */
	@Override
	public Map<String, String> getUlterioriProperty() {
		// A new map on each call, so a caller changing it doesn't affect later calls.
		Map<String, String> ulterioriProperty = new HashMap<String, String>();
		// The standard JPA schema-generation property set to create makes the persistence provider
		// create the schema objects from the entity mappings.
		ulterioriProperty.put("javax.persistence.schema-generation.database.action", "create");
		return ulterioriProperty;
	}

	@Override
	public boolean datasourcePooling() {
		return true;
	}
}
