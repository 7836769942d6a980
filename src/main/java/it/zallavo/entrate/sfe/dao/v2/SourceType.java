/*
 * Maps each data source to the fully qualified name of the factory class that
 * DAOFactory.getDAOFactory loads; a class missing at run time ends in NON_ACCESSIBILE.
 */
package it.zallavo.entrate.sfe.dao.v2;

public enum SourceType {

    DB_SOURCE("it.zallavo.entrate.sco.irapcontrolli.mdb.db.DbDAOFactory"),

    FILE_SOURCE("it.zallavo.entrate.sfe.dao.v2.fileImpl.FileDAOFactory");

    private final String factoryClassName;

    SourceType(String factoryClassName) {
        this.factoryClassName = factoryClassName;
    }

    public String getFactoryClassName() {
        return this.factoryClassName;
    }
}
