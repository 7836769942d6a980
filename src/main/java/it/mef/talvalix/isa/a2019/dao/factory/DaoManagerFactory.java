package it.mef.talvalix.isa.a2019.dao.factory;

import it.mef.talvalix.isa.a2019.dao.client.DaoManager;
import it.mef.talvalix.isa.a2019.dao.client.costanti.Costanti;
import it.mef.talvalix.isa.a2019.dao.enums.DaoImplementationsEnum;
import it.mef.talvalix.isa.a2019.dao.exception.UnsupportedDaoException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Same convention as DaoFactory, but the constructor signature is fixed to (String,
 * EntityManagerConfiguration) rather than derived from an argument.
 */
public class DaoManagerFactory {

    /**
     * <p>
     * Istanzia un DaoManager in base al tipo di DAO
     * </p>
     * <p>
     * Questa Factory compone il nome dell'implementazione del DaoManager
     * aggiungendo DaoImplementationsEnum.name() al nome dell'interfaccia, la
     * recupera dal classloader e ne ritorna una istanza usabile. NB:
     * l'implementazione deve avere un costruttore pubblico che riceve
     * (String, EntityManagerConfiguration)
     * </p>
     * <p>
     * Il metodo e' thread safe poiche' utilizza esclusivamente variabili locali
     * (non static)
     * </p>
     *
     * @param tipoDao tipo di dao richiesto (= suffisso dell'implementazione)
     * @param dataSource data source passato al costruttore dell'implementazione
     * @param emConfig configurazione dell'entity manager passata al costruttore
     * dell'implementazione
     * @return istanza dell'implementazione di DaoManager richiesta
     *
     * @throws UnsupportedDaoException se non esiste una implementazione
     * richiesta dell'interfaccia
     *
     */
    public static DaoManager getDaoManager(DaoImplementationsEnum tipoDao,
    		String dataSource, EntityManagerConfiguration emConfig) throws UnsupportedDaoException {
    	// DaoManager lives in ...dao.client, so the class searched is
    	// ...dao.impl.DaoManagerJPAImpl.
    	Class<DaoManager> daoInterface = DaoManager.class;
        // Every reflection failure becomes UnsupportedDaoException with the cause attached; the
        // [err.N] numbering does not match DaoFactory's for the same exception type.
        try {
            // Recupero la classe dal loader
            Class clazz = Class.forName(getNomeClasseImplementazione(daoInterface, tipoDao));

            // Istanzio un oggetto utilizzando la classe recuperata
            Constructor constructor = clazz.getConstructor(new Class<?> [] {String.class, EntityManagerConfiguration.class});

            // Ritorno direttamente l'istanza completamente valorizzata...
            return (DaoManager) constructor.newInstance(new Object[] {dataSource, emConfig});

        } catch (ClassNotFoundException e) {
            // Message shows interface plus enum name, not the full implementation class name.
            StringBuffer buff = new StringBuffer()
                    .append("Implementazione ").append(daoInterface.getName())
                    .append(tipoDao)
                    .append(" non supportata");
            throw new UnsupportedDaoException(buff.toString(), e);
        } catch (NoSuchMethodException e) {
            StringBuffer buff = new StringBuffer()
                    .append("[err.1] Sono stati riscontrati problemi nell'instanziare la classe richiesta ")
                    .append(daoInterface.getName()).append(tipoDao);
            throw new UnsupportedDaoException(buff.toString(), e);
        } catch (SecurityException e) {
            StringBuffer buff = new StringBuffer()
                    .append("[err.2] Sono stati riscontrati problemi nell'instanziare la classe richiesta ")
                    .append(daoInterface.getName()).append(tipoDao);
            throw new UnsupportedDaoException(buff.toString(), e);
        } catch (InstantiationException e) {
            StringBuffer buff = new StringBuffer()
                    .append("[err.3] Sono stati riscontrati problemi nell'instanziare la classe richiesta ")
                    .append(daoInterface.getName()).append(tipoDao);
            throw new UnsupportedDaoException(buff.toString(), e);
        } catch (IllegalAccessException e) {
            StringBuffer buff = new StringBuffer()
                    .append("[err.4] Sono stati riscontrati problemi nell'instanziare la classe richiesta ")
                    .append(daoInterface.getName()).append(tipoDao);
            throw new UnsupportedDaoException(buff.toString(), e);
        } catch (IllegalArgumentException e) {
            StringBuffer buff = new StringBuffer()
                    .append("[err.5] Sono stati riscontrati problemi nell'instanziare la classe richiesta ")
                    .append(daoInterface.getName()).append(tipoDao);
            throw new UnsupportedDaoException(buff.toString(), e);
        } catch (InvocationTargetException e) {
            StringBuffer buff = new StringBuffer()
                    .append("[err.6] Sono stati riscontrati problemi nell'instanziare la classe richiesta ")
                    .append(daoInterface.getName()).append(tipoDao);
            throw new UnsupportedDaoException(buff.toString(), e);
        }
    }
    
    /**
     * Restituisce il nome della classe dell'implementazione tenendo conto delle
     * costanti {@link Costanti#SUFFISSO_IMPL} e {@link Costanti#SUB_PKG_IMPL}
     *
     * @param daoInterface interfaccia di partenza
     * @param tipoDao tipologia di Dao da utilizzare (concatenata al nome
     * dell'interfaccia nel package impl parallelo a quello dell'interfaccia)
     *
     * @return nome della classe da costruire
     */
    private static String getNomeClasseImplementazione(Class daoInterface,
            DaoImplementationsEnum tipoDao) {
        
        // Same derivation as in DaoFactory: parent package plus ".impl.", then simple name, enum
        // name, "Impl".
        String packageName = daoInterface.getPackage().getName().substring(0, daoInterface.getPackage().getName().lastIndexOf(".")) + Costanti.SUB_PKG_IMPL;
        
        StringBuffer buff = new StringBuffer()
                .append(packageName).append(daoInterface.getSimpleName())
                .append(tipoDao)
                .append(Costanti.SUFFISSO_IMPL);
        return buff.toString();
        
    }
}
