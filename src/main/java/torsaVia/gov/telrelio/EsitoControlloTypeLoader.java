/*
 * Caches the EsitoControlloType class object and loads classes by name, rethrowing a missing class
 * as NoClassDefFoundError with the original cause.
 */
package torsaVia.gov.telrelio;

class EsitoControlloTypeLoader {

    static Class esitoControlloTypeClass;

    static Class loadClass(String fqcn) {
        try {
            return Class.forName(fqcn);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
