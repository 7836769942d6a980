/*
 * Each constant names a DAOFactory subclass that DAOFactory.getDAOFactory loads by reflection, so
 * that class needs a public no-argument constructor.
 */
package it.zallavo.entrate.sco.dao.v1;

public enum SourceType {
	DB_SOURCE("it.zallavo.entrate.sco.irapcontrolli.mdb.db.DbDAOFactory"),
	FILE_SOURCE("it.zallavo.entrate.sco.dao.fileImpl.FileDAOFactory");
	
	private final String factoryClassName;

	SourceType(String factoryClassName) {
		this.factoryClassName = factoryClassName;
	}
	
	public String getFactoryClassName() {
		return this.factoryClassName;
	}
}
