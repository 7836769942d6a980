/*
 * Caches the EsitoDocControlloType class object and loads classes by name, converting a missing
 * class into NoClassDefFoundError with the original cause.
 */
package torsaVia.gov.telrelio;

class EsitoDocControlloTypeLoader {

    static Class esitoDocControlloTypeClass;

    static Class loadClass(String fqcn) {
        try {
            return Class.forName(fqcn);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
