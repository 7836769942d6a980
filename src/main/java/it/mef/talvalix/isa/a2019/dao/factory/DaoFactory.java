package it.mef.talvalix.isa.a2019.dao.factory;

import it.mef.talvalix.isa.a2019.dao.client.DaoManager;
import it.mef.talvalix.isa.a2019.dao.client.costanti.Costanti;
import it.mef.talvalix.isa.a2019.dao.enums.DaoImplementationsEnum;
import it.mef.talvalix.isa.a2019.dao.exception.UnsupportedDaoException;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Builds DAO implementations by reflection from naming conventions, with no registry. Stateless,
 * so concurrent calls share nothing.
 */
public class DaoFactory {

    /**
     * <p>
     * Istanzia una DAO in base al tipo di interfaccia richiesta ed al tipo di
     * DAO
     * </p>
     * <p>
     * Questa Factory compone il nome dell'implementazione del DAO aggiungendo
     * DaoImplementationsEnum.name() al nome dell'interfaccia, la recupera dal
     * classloader e ne ritorna una istanza usabile. NB: l'implementazione
     * deve avere un costruttore pubblico che riceve la prima interfaccia
     * implementata dal DaoManager
     * </p>
     * <p>
     * Il metodo e' thread safe poiche' utilizza esclusivamente variabili locali
     * (non static)
     * </p>
     *
     * @param daoInterface interfaccia del dao richiesto
     * @param tipoDao tipo di dao richiesto (= suffisso dell'implementazione)
     * @param daoManager istanza di DaoManager passata al costruttore
     * dell'implementazione
     * @return oggetto impl dell'oggetto avente l'interfaccia richiesta, gia' del tipo
     * dell'interfaccia Dao
     *
     * @throws UnsupportedDaoException se non esiste una implementazione
     * richiesta dell'interfaccia
     *
     */
    public static <T> T getDao(Class<T> daoInterface,
            DaoImplementationsEnum tipoDao, DaoManager daoManager) throws UnsupportedDaoException {
        // Every reflection failure is wrapped in the checked UnsupportedDaoException; the [err.N]
        // tag in the message tells which one occurred.
        try {
            // Recupero la classe dal loader
            Class clazz = Class.forName(getNomeClasseImplementazione(daoInterface, tipoDao));

            // Istanzio un oggetto utilizzando la classe recuperata
            Constructor constructor = clazz.getConstructor(daoManager.getClass().getInterfaces()[0]);

            // Ritorno direttamente l'istanza completamente valorizzata...
            return daoInterface.cast(constructor.newInstance(daoManager));

        } catch (ClassNotFoundException e) {
            // Name printed here is interface plus enum name, without the package change or "Impl",
            // so it differs from the class actually searched.
            StringBuffer buff = new StringBuffer()
                    .append("Implementazione ").append(daoInterface.getName())
                    .append(tipoDao)
                    .append(" non supportata");
            // The ClassNotFoundException is not attached as cause here, unlike the other branches.
            throw new UnsupportedDaoException(buff.toString());
        } catch (InstantiationException e) {
            StringBuffer buff = new StringBuffer()
                    .append("[err.1] Sono stati riscontrati problemi nell'instanziare la classe richiesta ")
                    .append(daoInterface.getName()).append(tipoDao);
            throw new UnsupportedDaoException(buff.toString(), e);
        } catch (IllegalAccessException e) {
            StringBuffer buff = new StringBuffer()
                    .append("[err.2] Sono stati riscontrati problemi nell'instanziare la classe richiesta ")
                    .append(daoInterface.getName()).append(tipoDao);
            throw new UnsupportedDaoException(buff.toString(), e);
        } catch (IllegalArgumentException e) {
            StringBuffer buff = new StringBuffer()
                    .append("[err.3] Sono stati riscontrati problemi nell'instanziare la classe richiesta ")
                    .append(daoInterface.getName()).append(tipoDao);
            throw new UnsupportedDaoException(buff.toString(), e);
        } catch (InvocationTargetException e) {
            StringBuffer buff = new StringBuffer()
                    .append("[err.4] Sono stati riscontrati problemi nell'instanziare la classe richiesta ")
                    .append(daoInterface.getName()).append(tipoDao);
            throw new UnsupportedDaoException(buff.toString(), e);
        } catch (NoSuchMethodException e) {
            StringBuffer buff = new StringBuffer()
                    .append("[err.5] Sono stati riscontrati problemi nell'instanziare la classe richiesta ")
                    .append(daoInterface.getName()).append(tipoDao);
            throw new UnsupportedDaoException(buff.toString(), e);
        } catch (SecurityException e) {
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
        
        // Drops the last package segment and adds ".impl.". Example: interface in ...dao.client
        // with JPA gives ...dao.impl.ComuniDaoJPAImpl. An interface in the default package has no
        // dot, so lastIndexOf returns -1 and substring throws.
        String packageName = daoInterface.getPackage().getName().substring(0, daoInterface.getPackage().getName().lastIndexOf(".")) + Costanti.SUB_PKG_IMPL;
        
        // Appending the enum uses its toString, which here equals name().
        StringBuffer buff = new StringBuffer()
                .append(packageName).append(daoInterface.getSimpleName())
                .append(tipoDao)
                .append(Costanti.SUFFISSO_IMPL);
        return buff.toString();
    }
    
}
